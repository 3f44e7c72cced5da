/*
 * Checks forced logout, which starts when a request is answered with 401. The first test makes the
 * server revoke tokens, so the home request gets HTTP 401. The second first queues a 500 failure,
 * which must leave the session and the main screen alone. It then queues a failure carrying code
 * 401, which must log out. assertLoggedOut holds the checks both 401 paths share: login cleared,
 * main screen finishing, expiry toast shown, and LoginActivity started in a new, cleared task.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.content.Intent
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** 强制下线：接口答 401 → MyObserver 广播 → MainActivity 注册的 OfflineReceiver 清 token 并打开登录 */
class OfflineTest : AppTest() {

    /**
     * Waits on both conditions together before checking the toast and the intent, so no check runs
     * between the token being cleared and the main screen finishing.
     */
    private fun assertLoggedOut(main: MainActivity) {
        waitFor("下线") { !AppUtils.isLogin() && main.isFinishing }
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"))
        val login: Intent = nextStarted()!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // NEW_TASK together with CLEAR_TASK makes the login screen replace the whole back stack
        // instead of sitting on top of the finished main screen.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun token失效后请求答401_清除token并回到登录() {
        server.revokeTokens()
        val main = startMain()
        assertLoggedOut(main)
        assertTrue(server.requests().any { it.contains("findHome") && it.contains("HTTP 401") })
    }

    @Test
    fun 应答体里的401也下线_其他失败不下线() {
        server.failNext("admin/cook/pcHome/findHome", "500", "服务器繁忙")
        val main = startMain()
        waitFor("首页请求失败") { ShadowToast.showedToast("服务器繁忙") }
        // Gives any late logout handling time to run, so the asserts below show that the 500
        // failure really did not log out.
        idle(500)
        assertTrue(AppUtils.isLogin())
        assertFalse(main.isFinishing)
        // Drains every started intent and fails if any of them opened LoginActivity.
        assertNull(generateSequence { nextStarted() }.firstOrNull {
            it.component?.className == LoginActivity::class.java.name })
        // Main is closed so the next startMain sends a fresh home request that meets the queued
        // 401.
        closeMain()

        server.failNext("admin/cook/pcHome/findHome", "401", "登录已过期")
        val again = startMain()
        waitFor("提示") { ShadowToast.showedToast("登录已过期") }
        assertLoggedOut(again)
    }
}
