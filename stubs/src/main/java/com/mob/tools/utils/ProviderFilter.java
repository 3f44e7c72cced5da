/* 替身(stand-in)：MobSDK 的 ProviderFilter —— 只放行系统已知的定位来源（gps / network / passive / fused）。 */
package com.mob.tools.utils;

import android.location.LocationManager;

public class ProviderFilter {
    private static final ProviderFilter INSTANCE = new ProviderFilter();

    public static ProviderFilter getInstance() {
        return INSTANCE;
    }

    public boolean accept(String provider) {
        return LocationManager.GPS_PROVIDER.equals(provider)
                || LocationManager.NETWORK_PROVIDER.equals(provider)
                || LocationManager.PASSIVE_PROVIDER.equals(provider)
                || LocationManager.FUSED_PROVIDER.equals(provider);
    }
}
