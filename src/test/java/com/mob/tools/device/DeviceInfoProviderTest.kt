/*
 * Checks that DeviceInfoProvider answers package, application, intent, system-property and network
 * queries with real values from the Robolectric runtime, and that each phone identifier it is
 * asked for comes back null.
 */
package com.mob.tools.device

import android.content.Intent
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.activity.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * 分享 SDK 的设备信息类（应用自己的覆盖版）：包、应用、网络的查询经 Android 回答，电话标识在此 SDK 版本上为 null
 */
class DeviceInfoProviderTest : AppTest() {

    @Test
    fun 回答包与应用与网络查询_电话标识为空() {
        val info = DeviceInfoProvider(app)
        val pkg = app.packageName

        assertEquals(pkg, info.getPackageInfo(pkg, 0).packageName)
        assertEquals(pkg, info.getApplicationInfo().packageName)
        assertEquals(pkg, info.getApplicationInfo(pkg, 0).packageName)
        val launcher = Intent(app, AgreementActivity::class.java)
        // single() also asserts that exactly one activity matches the explicit intent.
        assertEquals(AgreementActivity::class.java.name, info.queryIntentActivities(launcher, 0)!!.single().activityInfo.name)
        assertEquals(AgreementActivity::class.java.name, info.resolveActivity(launcher, 0)!!.activityInfo.name)
        assertEquals(android.os.Build.VERSION.SDK_INT.toString(), info.getSystemProperty("ro.build.version.sdk"))
        // A property that does not exist falls back to the default passed in.
        assertEquals("缺省", info.getSystemProperty("no.such.prop", "缺省"))

        val nis = info.getNetworkInterfaces()
        assertNotNull(nis)
        // The test needs the host to expose a loopback interface; first throws when there is none.
        val lo = nis.toList().first { it.isLoopback }
        assertTrue(info.getInetAddresses(lo)!!.toList().any { it.isLoopbackAddress })

        assertNull(info.getDeviceId())
        assertNull(info.getDeviceIdBySlot(0))
        assertNull(info.getSubscriberId())
        // 没有读电话状态的权限：网络类型不去问
        assertEquals(-1, info.getNetworkType())
    }
}
