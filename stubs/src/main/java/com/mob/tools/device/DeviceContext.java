/* 替身(stand-in)：MobSDK 的 DeviceContext —— getChecker().check(权限名) 回答本应用是否已获得该权限；
 * 没有授予时答 false，DeviceInfoProvider 便不去读电话标识（保持 null）。 */
package com.mob.tools.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceContext {
    private static DeviceContext instance;
    private final Context context;
    private final Checker checker;

    private DeviceContext(Context context) {
        this.context = context;
        checker = permission -> permission != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 同一个应用上下文共用一个实例 */
    public static synchronized DeviceContext getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new DeviceContext(app);
        }
        return instance;
    }

    public Checker getChecker() {
        return checker;
    }

    public interface Checker {
        boolean check(String permission);
    }
}
