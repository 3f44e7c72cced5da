/* 替身(stand-in)：Android-PickerView 的 OnOptionsSelectListener —— returnData() 时收到各级选中下标和被点的视图。 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
