/*
 * Shows a short toast with the application context from any thread: on the main thread it shows at
 * once, and elsewhere it is posted to a main-looper handler. An empty message, or a missing
 * application context, is dropped silently.
 */
package com.zennedor.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zennedor.library.BaseApplication;

/**
 * Toast 提示
 */
public class IToastUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || BaseApplication.context == null) {
            return;
        }
        // A Toast needs a Looper thread, so calls from background threads are posted to the main
        // looper instead of being created in place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
