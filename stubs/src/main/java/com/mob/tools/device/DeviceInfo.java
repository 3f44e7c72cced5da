/* 替身(stand-in)：MobSDK 的 DeviceInfo 接口 —— 设备信息查询，方法即 DeviceInfoProvider 所实现的。 */
package com.mob.tools.device;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public interface DeviceInfo {
    String getDeviceId();

    String getDeviceIdBySlot(int slotIndex);

    String getSubscriberId();

    String getSystemProperty(String propName);

    String getSystemProperty(String key, String defaultValue);

    Enumeration<NetworkInterface> getNetworkInterfaces();

    List<ResolveInfo> queryIntentActivities(Intent intent, int flags);

    ResolveInfo resolveActivity(Intent intent, int flags);

    PackageInfo getPackageInfo(String pkg, int flags) throws PackageManager.NameNotFoundException;

    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener);

    Location getLastKnownLocation(String provider);

    int getPhoneType();

    int getNetworkType();

    Enumeration<InetAddress> getInetAddresses(NetworkInterface ni);

    ApplicationInfo getApplicationInfo(String pkg, int flags) throws PackageManager.NameNotFoundException;

    ApplicationInfo getApplicationInfo();
}
