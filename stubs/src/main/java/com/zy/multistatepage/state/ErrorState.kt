/* 替身(stand-in)：MultiStatePage 的 ErrorState —— 显示“加载失败”和“重试”按钮，点按钮回调 retry 监听（代码建视图）。 */
package com.zy.multistatepage.state

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class ErrorState : MultiState() {

    private var retryListener: OnRetryClickListener? = null

    fun retry(retry: OnRetryClickListener) {
        retryListener = retry
    }

    override fun onCreateView(context: Context, container: MultiStateContainer): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                text = "加载失败"
                textSize = 14f
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
            })
            addView(Button(context).apply {
                text = "重试"
                setOnClickListener { retryListener?.retry() }
            })
        }

    fun interface OnRetryClickListener {
        fun retry()
    }
}
