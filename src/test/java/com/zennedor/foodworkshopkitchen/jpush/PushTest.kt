package com.zennedor.foodworkshopkitchen.jpush

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import cn.jpush.android.api.JPushInterface
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.foodworkshopkitchen.activity.home.EditInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stub.backend.KitchenServer

/**
 * 推送：清单里的接收器与服务收到替身交来的东西；登录设的、退出删的别名就是替身记下的那个
 */
class PushTest : AppTest() {

    @Test
    fun 清单里的推送接收器收到通知并记下附加字段_推送服务按动作可找到() {
        val pm = app.packageManager
        val service = pm.resolveService(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(PushService::class.java.name, service!!.serviceInfo.name)

        ShadowLog.clear()
        JPushInterface.deliverNotification(app, "{\"orderId\":\"A1\"}", false)
        JPushInterface.deliverNotification(app, "{\"orderId\":\"B2\"}", true)
        waitFor("接收器记下通知") { ShadowLog.getLogs().any { it.msg.contains("json2={\"orderId\":\"B2\"}") } }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("json={\"orderId\":\"A1\"}") })
    }

    @Test
    fun 登录设别名_退出删别名() {
        app.getSharedPreferences("yctx", 0).edit().putBoolean("isFirst", false).commit()
        val login = launch(LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.editTel).setText(KitchenServer.SEED_PHONE)
        click(login.findViewById(R.id.btnSend))
        waitFor("验证码") { server.lastCode(KitchenServer.SEED_PHONE) != null }
        login.findViewById<EditText>(R.id.editCode).setText(server.lastCode(KitchenServer.SEED_PHONE))
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        click(login.findViewById(R.id.btnLogin))
        waitFor("登录") { JPushInterface.getAlias() != null }
        assertEquals(server.account().get("id").asString, JPushInterface.getAlias())

        val edit = launch(EditInfoActivity::class.java).get()
        click(edit.findViewById(R.id.btnExit))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        click(dialog.findViewById(R.id.btnConfirm))
        assertNull(JPushInterface.getAlias())
    }
}
