/*
 * Counts down a fixed span and, depending on the constructor, either keeps a resend button
 * disabled with a seconds label or reports the seconds left to a callback.
 */
package com.zennedor.foodworkshopkitchen.activity.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.zennedor.library.callback.OnCallback

class TimerCount : CountDownTimer {

    private var btnCode: TextView? = null
    private var onCallback: OnCallback<Long?>? = null
    constructor(btnCode: TextView?, millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {
        this.btnCode = btnCode
    }

    constructor(callback: OnCallback<Long?>,millisInFuture: Long, countDownInterval: Long): super(millisInFuture, countDownInterval){
        onCallback=callback
    }

    override fun onFinish() {
        btnCode?.text = "重新发送"
        btnCode?.isEnabled = true
        // Null marks completion and cannot be mistaken for a tick value, which is at least 1.
        onCallback?.callback(null)
    }

    // 剩余时间按整秒显示，多加一秒，倒计时未结束时不显示 0
    override fun onTick(millisUntilFinished: Long) {
        btnCode?.isEnabled = false
        btnCode?.text = "${(millisUntilFinished + 1000) / 1000}s后重发"
        // Integer division rounds down, so 4500 ms left yields 5 and 999 ms yields 1.
        onCallback?.callback(((millisUntilFinished + 1000) / 1000))
    }
}
