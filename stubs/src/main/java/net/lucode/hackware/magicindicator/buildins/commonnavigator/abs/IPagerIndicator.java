/* 替身(stand-in)：MagicIndicator 的指示器接口 —— 只作 CommonNavigatorAdapter.getIndicator 的返回类型（应用给的是 null）。 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
