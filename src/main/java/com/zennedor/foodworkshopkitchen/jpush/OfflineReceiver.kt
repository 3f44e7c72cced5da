/*
 * Handles the forced-logout broadcast: it shows the expiry toast and clears the saved token, so
 * AppUtils.isLogin turns false and requests send an empty token. It then opens LoginActivity in a
 * new task and calls ActivityCollector with LoginActivity excluded.
 */
package com.zennedor.foodworkshopkitchen.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils

/**
 * 强制下线（登录失效）
 */
class OfflineReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        IToastUtils.showToast("登录已失效，请重新登录")
        SharedPreferencesUtils.clearData("token")
        val login = Intent(context, LoginActivity::class.java)
        // NEW_TASK is required to start an activity from a receiver's non-Activity context, and
        // CLEAR_TASK discards the existing back stack.
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(login)
        ActivityCollector.finishAllExcludeList(LoginActivity::class.java)
    }
}
