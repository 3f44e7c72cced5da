/* 替身(stand-in)：JPush 的 JPushMessageReceiver —— 推送回调的基类，应用重写需要的回调；
 * 替身不联网，只收 JPushInterface.deliverNotification 发来的本应用广播，按类型转给通知回调；各回调默认什么也不做。 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        String type = intent.getStringExtra(JPushInterface.EXTRA_TYPE);
        // Only the arrived and opened types reach a callback here, and other broadcasts are
        // dropped. So in this stub, onMessage, onRegister, onConnected, onCommandResult,
        // onNotifyMessageDismiss and the tag and alias result callbacks are never invoked. In the
        // real SDK, these callbacks are driven by its own broadcasts.
        if (JPushInterface.TYPE_ARRIVED.equals(type)) {
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.TYPE_OPENED.equals(type)) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }
}
