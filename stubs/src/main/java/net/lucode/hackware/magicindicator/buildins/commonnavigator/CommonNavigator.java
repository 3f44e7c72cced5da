/* 替身(stand-in)：MagicIndicator 的 CommonNavigator —— 按适配器为每一项建一个标题视图，放进可横向滚动的 titleContainer，
 * 并把选中/滑动进度分发给各标题视图。替身只有可滚动的布局（isAdjustMode 收下不用），也不放指示器（适配器给的是 null）。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        scrollView.addView(titleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // This stub only stores the adapter; MagicIndicator's setAdapter also registers a data-set
        // observer and refreshes the titles if the navigator is already attached, so later adapter
        // changes are not picked up here.
        this.adapter = adapter;
    }

    public boolean isAdjustMode() {
        return false;
    }

    public void setAdjustMode(boolean adjustMode) {
    }

    /**
     * Here the container exists from construction onward; in MagicIndicator it is only built when
     * the navigator is attached, so the library returns null before that.
     */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            onPageSelected(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (position < 0 || position >= count) return;
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleViews.get(i);
            if (i == position) {
                titleView.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                titleView.onEnter(i, count, positionOffset, true);
            } else {
                titleView.onLeave(i, count, 1f, true);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleViews.size();
        if (position < 0 || position >= count) return;
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = titleViews.get(i);
            if (i == position) {
                titleView.onSelected(i, count);
                titleView.onEnter(i, count, 1f, true);
            } else {
                titleView.onDeselected(i, count);
                titleView.onLeave(i, count, 1f, true);
            }
        }
        final View child = titleContainer.getChildAt(position);
        scrollView.post(() -> {
            int target = child.getLeft() - (scrollView.getWidth() - child.getWidth()) / 2;
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        });
    }
}
