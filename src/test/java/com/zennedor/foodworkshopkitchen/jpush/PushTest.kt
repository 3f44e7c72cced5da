/*
 * Checks the push wiring in the manifest: a service that resolves by its action, and a receiver
 * that logs the extra fields of delivered notifications.
 */
package com.zennedor.foodworkshopkitchen.jpush

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.zennedor.foodworkshopkitchen.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/**
 * 推送：清单里的接收器与服务收到替身交来的东西（登录设、退出删别名见 LoginActivityTest、EditInfoActivityTest）
 */
class PushTest : AppTest() {

    @Test
    fun 清单里的推送接收器收到通知并记下附加字段_推送服务按动作可找到() {
        val pm = app.packageManager
        // Resolution uses only the action and the package, so the manifest filter must declare
        // this action.
        val service = pm.resolveService(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(PushService::class.java.name, service!!.serviceInfo.name)

        // Clears the log so the waits below see only this test's lines.
        ShadowLog.clear()
        JPushInterface.deliverNotification(app, "{\"orderId\":\"A1\"}", false)
        JPushInterface.deliverNotification(app, "{\"orderId\":\"B2\"}", true)
        // The delivery with the true flag is logged as json2 and the other as json; the wait
        // covers the second, and the first is then checked.
        waitFor("接收器记下通知") { ShadowLog.getLogs().any { it.msg.contains("json2={\"orderId\":\"B2\"}") } }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("json={\"orderId\":\"A1\"}") })
    }
}
