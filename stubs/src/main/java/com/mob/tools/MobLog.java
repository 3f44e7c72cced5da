/* 替身(stand-in)：MobSDK 的 MobLog —— 把异常写到 Android 日志（d 为调试级，w 为警告级）。 */
package com.mob.tools;

import android.util.Log;

public class MobLog {
    private static final String TAG = "MobLog";
    private static final MobLog INSTANCE = new MobLog();

    public static MobLog getInstance() {
        return INSTANCE;
    }

    public int d(Throwable t) {
        return Log.d(TAG, Log.getStackTraceString(t));
    }

    public int w(Throwable t) {
        return Log.w(TAG, t);
    }
}
