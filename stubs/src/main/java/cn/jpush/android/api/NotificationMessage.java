/* 替身(stand-in)：JPush 的 NotificationMessage —— 通知消息；MyPushReceiver 读它的 notificationExtras（附加字段 JSON）。 */
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * Only notificationExtras exists here; the JPush class also carries the title, content and
     * other fields.
     */
    public String notificationExtras;
}
