/*
 * 替身(stand-in)：Material 的 AppBarLayout（没有可用的包）。本应用不用它，只是 SmartRefreshLayout 的
 * DesignUtil 会探测它，缺了这个类 SmartRefreshLayout 就无法挂到窗口上。只有 DesignUtil 调用的成员。
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    /** 不会滚动，偏移不变，监听收下不用 */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    /** 没有可折叠的子视图，可滚动的距离为 0 */
    public int getTotalScrollRange() {
        return 0;
    }
}
