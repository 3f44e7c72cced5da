/*
 * Reports whether the system's active network is connected, using the application context. A
 * missing context, ConnectivityManager or active network each gives false. It uses the deprecated
 * NetworkInfo API, hence the warning suppression.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennedor.library.BaseApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 网络是否可用
     */
    @SuppressWarnings("deprecation")
    public static boolean isOpenNetwork() {
        if (BaseApplication.context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
