/* 替身(stand-in)：JPush 的 JPushInterface —— 不联网、不发送任何东西，只记下设置的别名；
 * 测试可用 getAlias() 读出当前别名（deleteAlias 后为 null）。 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    /** 替身没有日志输出可开关 */
    public static void setDebugMode(boolean debug) {
    }

    /** 替身没有要连接的推送服务 */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** 测试钩子：当前别名 */
    public static String getAlias() {
        return alias;
    }
}
