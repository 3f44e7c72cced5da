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
        onCallback?.callback(null)
    }

    // Remaining time is shown in whole seconds, offset by one so the count never shows 0 while still ticking
    override fun onTick(millisUntilFinished: Long) {
        btnCode?.isEnabled = false
        btnCode?.text = "${(millisUntilFinished + 1000) / 1000}s后重发"
        onCallback?.callback(((millisUntilFinished + 1000) / 1000))
    }
}
