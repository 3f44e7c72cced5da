/* 替身(stand-in)：MultiStatePage 的 EmptyState —— 居中显示“暂无数据”的提示文字（代码建视图）。 */
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class EmptyState : MultiState() {

    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        TextView(context).apply {
            text = "暂无数据"
            textSize = 14f
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER
        }
}
