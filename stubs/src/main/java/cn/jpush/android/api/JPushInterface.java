/* 替身(stand-in)：JPush 的 JPushInterface —— 不联网、不发送任何东西，只记下设置的别名；
 * 测试可用 getAlias() 读出当前别名（deleteAlias 后为 null），用 deliverNotification 把一条通知交给清单里的推送接收器。 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TYPE = "cn.jpush.android.TYPE";
    public static final String TYPE_ARRIVED = "arrived";
    public static final String TYPE_OPENED = "opened";

    private static volatile String alias;

    /** 替身没有日志输出可开关 */
    public static void setDebugMode(boolean debug) {
    }

    /** 替身没有要连接的推送服务 */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        // The sequence is ignored and no onAliasOperatorResult callback follows, unlike JPush,
        // which reports the alias result with that sequence to the app's JPushMessageReceiver.
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** 测试钩子：当前别名 */
    public static String getAlias() {
        return alias;
    }

    /** 测试钩子：像推送服务那样，把一条通知（附加字段 JSON）以本应用的广播交给清单里声明的接收器 */
    public static void deliverNotification(Context context, String extras, boolean opened) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extras);
        intent.putExtra(EXTRA_TYPE, opened ? TYPE_OPENED : TYPE_ARRIVED);
        context.sendBroadcast(intent);
    }
}
