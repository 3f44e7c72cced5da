/* 替身(stand-in)：MobSDK 的 LooperHolder —— 持有一个后台线程的 Looper（第一次取时启动），供位置监听回调使用。 */
package com.mob.commons.looper;

import android.os.HandlerThread;
import android.os.Looper;

public class LooperHolder {
    private static final LooperHolder INSTANCE = new LooperHolder();
    private HandlerThread thread;

    public static LooperHolder getInstance() {
        return INSTANCE;
    }

    public synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("MobLooper");
            thread.start();
        }
        return thread.getLooper();
    }
}
