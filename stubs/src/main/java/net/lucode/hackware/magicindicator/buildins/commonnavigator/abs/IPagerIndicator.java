/* 替身(stand-in)：MagicIndicator 的指示器接口（若适配器给出且是 View，CommonNavigator 把它叠在标题下并转发翻页事件）。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
