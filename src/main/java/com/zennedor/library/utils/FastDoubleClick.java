/*
 * App-wide click throttle: it returns true for a call within 500 ms of the last accepted one.
 * Rejected calls do not move the timestamp, so tapping every 100 ms passes at 0 and again at 500
 * ms.
 */
package com.zennedor.library.utils;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class FastDoubleClick {

    private static final long INTERVAL = 500;
    private static long lastClickTime = 0;

    /**
     * @return true 距上次点击不足 500ms
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
