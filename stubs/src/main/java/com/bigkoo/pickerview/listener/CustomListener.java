/* 替身(stand-in)：Android-PickerView 的 CustomListener —— 选择器把自定义布局填充后的根视图交给它。 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
