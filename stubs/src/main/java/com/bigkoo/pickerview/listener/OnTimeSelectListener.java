/* 替身(stand-in)：Android-PickerView 的 OnTimeSelectListener —— returnData() 时收到选中的日期和被点的视图。 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
