/* 替身(stand-in)：MultiStatePage 的 SuccessState —— 表示显示容器里原有的内容。 */
package com.zy.multistatepage.state

import android.content.Context
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class SuccessState : MultiState() {
    override fun onCreateView(context: Context, container: MultiStateContainer): View = View(context)
}
