/* 替身(stand-in)：Android-PickerView 的 IPickerViewData —— 选择器滚轮上显示的文字。 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
