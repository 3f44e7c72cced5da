/*
 * Drives account deletion end to end. The notice text must reach the WebView, and the submit
 * button must raise a confirm dialog. After confirming, the test checks the server's account
 * state, the saved token and the screen that was started.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.webkit.WebView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountDelActivityTest : HomeTest() {

    /** 注销须知（系统文本 1）显示在网页里；确认注销后后台注销账号、清掉 token、打开登录 */
    @Test
    fun noticeAndDelete() {
        signIn()
        val a = launch(AccountDelActivity::class.java).get()
        val web = shadowOf(a.findViewById<WebView>(R.id.webView))
        waitFor("注销须知") { web.lastLoadDataWithBaseURL?.data?.contains("注销须知") == true }

        click(a.findViewById(R.id.btnSubmit))
        assertEquals("确认注销账号?", dialogTitle())
        confirm()
        waitFor("注销成功") { toast() == "注销成功" }
        // The fake server's account record reads state "0" once deletion went through.
        assertEquals("0", server.account().get("state").asString)
        assertEquals("", SharedPreferencesUtils.getParam("token", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
