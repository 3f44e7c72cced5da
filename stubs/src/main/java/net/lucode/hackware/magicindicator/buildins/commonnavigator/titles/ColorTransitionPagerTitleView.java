/* 替身(stand-in)：MagicIndicator 的 ColorTransitionPagerTitleView —— 滑动时文字颜色在 normalColor 与 selectedColor 之间渐变。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * The library leaves onSelected and onDeselected empty in this class, but this stub inherits them,
 * so the color jumps to its final value.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }

    /** 按比例 fraction(0..1) 从颜色 from 过渡到 to（ARGB 各通道线性插值） */
    private static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = mix(from >>> 24, to >>> 24, f);
        int r = mix((from >> 16) & 0xff, (to >> 16) & 0xff, f);
        int g = mix((from >> 8) & 0xff, (to >> 8) & 0xff, f);
        int b = mix(from & 0xff, to & 0xff, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
