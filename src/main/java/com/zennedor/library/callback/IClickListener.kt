/*
 * Forwards each click to onClickView only when FastDoubleClick.isFastDoubleClick() returns false;
 * otherwise the click is ignored.
 */
package com.zennedor.library.callback

import android.view.View
import com.zennedor.library.utils.FastDoubleClick

/**
 * 使用防止连续点击的方式代替OnClick点击
 */
interface IClickListener : View.OnClickListener {
    public fun onClickView(view: View?)
    override fun onClick(v: View?) {
        if (!FastDoubleClick.isFastDoubleClick()) {
            onClickView(v)
        }
    }
}
