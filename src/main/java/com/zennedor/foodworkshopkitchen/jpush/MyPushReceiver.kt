/*
 * Handles JPush events by passing each callback on to the JPushMessageReceiver base, so the base
 * class's default handling still runs. Only notification arrival and notification opening do more:
 * each reads the notification's extras string and logs it at verbose level.
 */
package com.zennedor.foodworkshopkitchen.jpush

import android.content.Context
import android.text.TextUtils

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.LogUtils

class MyPushReceiver : JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)

        // The safe call gives null when the message itself is null, so the log line below can
        // print null.
        val json = notificationMessage?.notificationExtras

        LogUtils.v("TAG--", "json=$json")
        if (TextUtils.isEmpty(json)) return
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)

        val json = notificationMessage?.notificationExtras

        // The json2 label separates this opened-notification log entry from the arrival entry,
        // which is logged as json.
        LogUtils.v("TAG--", "json2=$json")

    }

    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, notificationMessage)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
    }

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
    }
}
