/*
 * Exercises the SMS-code login screen against the fake backend. sendCode enters the seed phone
 * number and waits until the server has recorded a code and the send button has switched to its
 * countdown. From there the tests log in, check that invalid input is rejected before any request,
 * follow the countdown of about a minute on the looper clock, and check that server error messages
 * appear as toasts.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.utils.AppUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.KitchenServer.SEED_PHONE
import java.time.Duration

class LoginActivityTest : AppTest() {

    @Before
    fun noAlias() {
        // Cleared before each test, so alias checks only see what the current test set.
        JPushInterface.deleteAlias(app, 0)
    }

    private fun open(): LoginActivity = launch(LoginActivity::class.java).get()

    /**
     * The latest dialog is treated as the loading indicator; it must be gone once a request has
     * finished.
     */
    private fun loading(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    /** 填手机号点发送，等到服务器发出验证码（按钮开始倒计时） */
    private fun sendCode(a: LoginActivity): String {
        a.viewBinding.editTel.setText(SEED_PHONE)
        click(a.viewBinding.btnSend)
        // Waiting for both conditions makes sure the reply was handled on the main thread, not
        // merely received by the server.
        waitFor("验证码发出") { server.lastCode(SEED_PHONE) != null && !a.viewBinding.btnSend.isEnabled }
        return server.lastCode(SEED_PHONE)!!
    }

    @Test
    fun 短信验证码登录_保存token并设推送别名后进入首页() {
        val a = open()
        val b = a.viewBinding
        b.editCode.setText(sendCode(a))
        b.cbAgreement.isChecked = true
        click(b.btnLogin)
        waitFor("登录") { a.isFinishing }

        assertEquals("登录成功", toast())
        assertTrue(AppUtils.isLogin())
        val token = SharedPreferencesUtils.getParam("token", "") as String
        assertTrue(SharedPreferencesUtils.getParam("user", "").toString().contains(token))
        assertEquals("1001", JPushInterface.getAlias())
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun 发送验证码_按钮倒计时一分钟后可重新发送() {
        val a = open()
        val btn = a.viewBinding.btnSend
        sendCode(a)
        assertFalse(loading())
        assertTrue(btn.text.toString().matches(Regex("\\d+s后重发")))
        assertTrue(server.requests().any { it.contains("getMsgCode") && it.contains("secret=") && it.contains("code=200") })

        // After 58 seconds of looper time the button is still counting down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertFalse(btn.isEnabled)
        assertTrue(btn.text.toString().endsWith("s后重发"))
        // Three more seconds, 61 in all, end the countdown and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("重新发送", btn.text.toString())
        assertTrue(btn.isEnabled)
    }

    @Test
    fun 发送验证码前校验手机号_不发请求() {
        val a = open()
        val sent = server.requests().size
        click(a.viewBinding.btnSend)
        assertEquals("请输入手机号", toast())
        // An eleven-digit number that the format check still rejects, which gives the second
        // message.
        a.viewBinding.editTel.setText("23800138000")
        click(a.viewBinding.btnSend)
        assertEquals("请输入正确的手机号", toast())
        // Neither rejected attempt reached the server.
        assertEquals(sent, server.requests().size)
        assertTrue(a.viewBinding.btnSend.isEnabled)
    }

    @Test
    fun 取时间戳或验证码失败_提示原因且不倒计时() {
        val a = open()
        val btn = a.viewBinding.btnSend
        val label = btn.text.toString()
        server.failNext("distribution/common/getTimestamp", "服务器繁忙")
        a.viewBinding.editTel.setText(SEED_PHONE)
        click(btn)
        waitFor("提示") { toast() == "服务器繁忙" }
        assertFalse(loading())

        server.failNext("distribution/common/getMsgCode", "400", "发送过于频繁")
        click(btn)
        waitFor("提示") { toast() == "发送过于频繁" }
        assertFalse(loading())
        // After both failures the button keeps its original label and is enabled, and no code is
        // stored for the number.
        assertTrue(btn.isEnabled)
        assertEquals(label, btn.text.toString())
        assertNull(server.lastCode(SEED_PHONE))
    }

    @Test
    fun 登录前校验协议与验证码_错误验证码提示服务器的话() {
        val a = open()
        val b = a.viewBinding
        val sent = server.requests().size
        b.editTel.setText(SEED_PHONE)
        b.editCode.setText("123456")
        click(b.btnLogin)
        assertEquals("请先阅读并同意协议", toast())
        b.cbAgreement.isChecked = true
        b.editCode.setText("")
        click(b.btnLogin)
        assertEquals("请输入验证码", toast())
        assertEquals(sent, server.requests().size)

        val code = sendCode(a)
        // Chooses a code that differs from the real one, so the login is certain to be rejected.
        b.editCode.setText(if (code == "000000") "000001" else "000000")
        click(b.btnLogin)
        waitFor("提示") { toast() == "验证码错误或已过期" }
        assertFalse(a.isFinishing)
        assertFalse(AppUtils.isLogin())
        // A rejected login sets no push alias and opens no screen.
        assertNull(JPushInterface.getAlias())
        assertNull(nextStarted())
    }
}
