/*
 * Takes AgreementActivity through first-run consent, its two agreement links and later launches,
 * checking the stored isFirst flag, the next screen started and the page each link opens. A link
 * starts WebActivity, which fetches the agreement body from the fake backend and loads it into a
 * WebView that AgentWeb adds at runtime. The tests wait for that view to appear before checking
 * the title, the HTML and its visibility.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.MyApplication
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.backend.KitchenServer

class AgreementActivityTest : AppTest() {

    private fun prefs() = app.getSharedPreferences("yctx", Context.MODE_PRIVATE)

    /** 说明文字里的两个协议链接 */
    private fun links(a: AgreementActivity): Array<ClickableSpan> {
        // The cast assumes the info text is a Spanned that carries the link spans.
        val text = a.viewBinding.tvInfo.text as Spanned
        return text.getSpans(0, text.length, ClickableSpan::class.java)
    }

    /** AgentWeb 放进 layoutWeb 的那个 WebView（不是布局自带的） */
    private fun agentWebView(a: WebActivity): WebView? =
        all(a.viewBinding.layoutWeb).filterIsInstance<WebView>().firstOrNull { it !== a.viewBinding.webView }

    /** 照链接启动的意图打开网页，等系统参数载入 */
    private fun openWeb(intent: Intent): WebActivity {
        val a = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        waitFor("系统参数载入") { agentWebView(a) != null }
        return a
    }

    @Test
    fun 首次启动_同意并继续后进入登录() {
        // Cleared first, so the later non-null check proves that agreeing is what sets it.
        MyApplication.api = null
        val a = launch(AgreementActivity::class.java).get()
        assertFalse(a.isFinishing)
        val info = a.viewBinding.tvInfo.text.toString()
        assertTrue(info, info.endsWith("查看完整版《用户协议》 和 《隐私政策》"))

        click(a.viewBinding.btnAgree)
        assertFalse(prefs().getBoolean("isFirst", true))
        assertNotNull(MyApplication.api) // 微信已注册
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun 协议链接打开网页_标题与系统参数2和3的正文() {
        val a = launch(AgreementActivity::class.java).get()
        val spans = links(a)
        assertEquals(2, spans.size)
        val expected = listOf("用户协议" to "<h3>用户协议</h3>", "隐私政策" to "<h3>隐私政策</h3>")
        spans.forEachIndexed { i, span ->
            span.onClick(a.viewBinding.tvInfo)
            val intent = nextStarted()!!
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            // The links are numbered from 2: the first span requests key 2, the second key 3.
            assertEquals((i + 2).toString(), intent.getStringExtra("key"))
            val web = openWeb(intent)
            assertEquals(expected[i].first, text(web, com.zennedor.library.R.id.titleText))
            val page = agentWebView(web)!!
            val loaded = shadowOf(page).lastLoadDataWithBaseURL
            assertTrue(loaded.data.contains(expected[i].second))
            assertEquals("text/html", loaded.mimeType)
            // 页面看得见：布局自带的 WebView（占满 layoutWeb）不挡在 AgentWeb 的页面前面
            assertEquals(View.GONE, web.viewBinding.webView.visibility)
            assertTrue(page.isShown)
            assertTrue((page.parent as View).height > 0)
        }
        // The request log keeps the query string, so a key=3 request proves the second link
        // fetched its own parameter.
        assertTrue(server.requests().any { it.contains("getCode") && it.contains("key=3") })
    }

    @Test
    fun 系统参数取不到时提示服务器的话() {
        // The message given here is exactly what the toast must show.
        server.failNext("distribution/common/getCode", "系统参数不存在")
        val web = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("title", "用户协议").putExtra("key", "2")).setup().get()
        waitFor("提示") { toast() == "系统参数不存在" }
        assertNull(agentWebView(web))
    }

    @Test
    fun 已登录时同意进入首页_取消只关闭() {
        SharedPreferencesUtils.setParam("token", KitchenServer.SEED_TOKEN)
        val a = launch(AgreementActivity::class.java).get()
        click(a.viewBinding.btnAgree)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)

        // Clearing the preferences removes isFirst, so the second launch asks again.
        prefs().edit().clear().commit()
        val b = launch(AgreementActivity::class.java).get()
        click(b.viewBinding.btnCancel)
        assertTrue(b.isFinishing)
        assertNull(nextStarted())
        assertTrue(prefs().getBoolean("isFirst", true)) // 下次还问
    }

    @Test
    fun 以后启动直接进登录或首页() {
        // With isFirst false the activity finishes at once and forwards: to login when there is no
        // token, and to the main screen once a token is saved.
        prefs().edit().putBoolean("isFirst", false).commit()
        val a = launch(AgreementActivity::class.java).get()
        assertTrue(a.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        SharedPreferencesUtils.setParam("token", KitchenServer.SEED_TOKEN)
        val b = launch(AgreementActivity::class.java).get()
        assertTrue(b.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
    }
}
