/* 替身(stand-in)：MagicIndicator 的导航器接口，MagicIndicator 把翻页事件转给它。 */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's detach, scroll-state and refresh callbacks.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
