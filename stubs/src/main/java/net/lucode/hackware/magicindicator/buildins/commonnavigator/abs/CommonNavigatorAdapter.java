/* 替身(stand-in)：MagicIndicator 的 CommonNavigatorAdapter —— 告诉导航器标题个数、每个标题视图和指示器。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Lacks the library's data-change notification and title weights.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
