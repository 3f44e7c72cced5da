/* 替身(stand-in)：JCore 的 JCoreInterface —— 替身不联网、不唤醒也不被唤醒，所以 setWakeEnable 无事可做。 */
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    /**
     * Empty body here, while JCore itself records whether the app may wake or be woken.
     */
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
