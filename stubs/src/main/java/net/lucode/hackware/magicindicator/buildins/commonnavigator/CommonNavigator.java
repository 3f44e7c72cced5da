/* 替身(stand-in)：MagicIndicator 的 CommonNavigator —— 按适配器为每一项建一个标题视图放进 titleContainer，
 * 并把选中/滑动进度分发给各标题视图（isAdjustMode 为 true 时平分宽度，否则可横向滚动）。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private int selectedIndex = -1;
    private float lastScrollValue = -1f;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private void build() {
        removeAllViews();
        detach(titleContainer);
        detach(indicatorContainer);
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titleViews.clear();
        indicator = null;
        selectedIndex = -1;
        lastScrollValue = -1f;

        FrameLayout holder = new FrameLayout(getContext());
        holder.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.addView(titleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(holder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) return;

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) titleView, lp);
            }
            titleView.onDeselected(i, count);
            titleView.onLeave(i, count, 1f, true);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            onPageSelected(0);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (count > 0 && position >= 0 && position < count) {
            float value = position + positionOffset;
            boolean leftToRight = lastScrollValue < 0 || value >= lastScrollValue;
            lastScrollValue = value;
            for (int i = 0; i < count; i++) {
                IPagerTitleView titleView = titleViews.get(i);
                if (i == position) {
                    titleView.onLeave(i, count, positionOffset, leftToRight);
                } else if (i == position + 1) {
                    titleView.onEnter(i, count, positionOffset, leftToRight);
                } else {
                    titleView.onLeave(i, count, 1f, leftToRight);
                }
            }
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleViews.size();
        if (position >= 0 && position < count) {
            selectedIndex = position;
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
            scrollToSelected();
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private void scrollToSelected() {
        if (scrollView == null || selectedIndex < 0 || selectedIndex >= titleContainer.getChildCount()) return;
        final View child = titleContainer.getChildAt(selectedIndex);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int target = child.getLeft() - (scrollView.getWidth() - child.getWidth()) / 2;
                scrollView.smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }
}
