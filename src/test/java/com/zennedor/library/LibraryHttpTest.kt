/*
 * Exercises the library's OkHttpManager against the backend double with a signed-in account: async
 * GET, form POST, JSON POST and a synchronous POST, then its handling of a revoked token, an error
 * code and no network. Back records whichever callback fires, and done lets waitFor stop on
 * success, error or notNet alike. DownLoadUtils is checked with Listener, which keeps every
 * progress value and the final file or error.
 */
package com.zennedor.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.library.http.okhttp.DownLoadUtils
import com.zennedor.library.http.okhttp.HttpCallBack
import com.zennedor.library.http.okhttp.OkHttpManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * 库的网络调用：OkHttpManager 的四种请求（带请求头对着后端替身）与 DownLoadUtils 下载
 */
class LibraryHttpTest : AppTest() {

    /** 记下回调的结果 */
    private class Back : HttpCallBack<String> {
        var body: String? = null
        var error: Exception? = null
        var noNet = false
        override fun onSuccess(result: String) { body = result }
        override fun onError(e: Exception) { error = e }
        override fun notNet() { noNet = true }
        /**
         * True once any of the three callbacks has run.
         */
        val done get() = body != null || error != null || noNet
    }

    private class Listener : DownLoadUtils.OnDownloadListener {
        var before = false
        var file: File? = null
        var error: Exception? = null
        /**
         * Each onProgress call appends, so the last entry is the final fraction.
         */
        val progress = mutableListOf<Float>()
        var total = 0L
        override fun onBefore() { before = true }
        override fun onResponse(file: File) { this.file = file }
        override fun onError(exception: Exception) { error = exception }
        override fun onProgress(progress: Float, total: Long) { this.progress.add(progress); this.total = total }
    }

    private val http get() = OkHttpManager.getInstance(app)
    private fun url(path: String) = server.baseUrl() + path

    @Test
    fun 四种请求带着令牌与签名头到达后端并拿回应答() {
        // Signs in first so the requests carry a token.
        signIn()

        val get = Back()
        http.executGet(url("admin/cook/pcHome/findHome"), null, get)
        waitFor("GET 应答") { get.done }
        assertTrue(get.body!!.contains("\"code\":\"200\"") && get.body!!.contains("\"id\""))

        val post = Back()
        http.executPost(url("admin/cook/pcHome/save"), mapOf("masterName" to "王师傅"), post)
        waitFor("表单 POST 应答") { post.done }
        assertTrue(post.body!!.contains("修改成功"))
        // The server's account record shows the form field was stored.
        assertEquals("王师傅", server.account().get("masterName").asString)

        val json = Back()
        http.executPostJson(url("admin/cook/pcHome/save"), mapOf<String, Any>("linkPhone" to "13900001111"), null, json)
        waitFor("JSON POST 应答") { json.done }
        assertTrue(json.body!!.contains("修改成功"))
        assertEquals("13900001111", server.account().get("linkPhone").asString)

        // 同步请求：直接拿到 Response
        http.executsynchrPost(url("admin/cook/pcHome/readAllMsg"), HashMap(), null).use {
            assertEquals(200, it.code())
            assertTrue(it.body()!!.string().contains("\"code\":\"200\""))
        }
        // readAllMsg must have marked every message read.
        assertTrue(server.list("messages").all { it.get("isRead").asString == "1" })
    }

    @Test
    fun 令牌失效发本地广播_其他错误码报错_无网络走notNet() {
        signIn()
        val exits = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { exits.add(intent) }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(OkHttpManager.ACTION_FLAG))
        try {
            // Revoking tokens makes the next authenticated call fail as an expired login.
            server.revokeTokens()
            val expired = Back()
            http.executPost(url("admin/cook/pcHome/readAllMsg"), null, expired)
            waitFor("401 回调") { expired.done && exits.isNotEmpty() }
            assertEquals("账号异地登录!", expired.error!!.message)
            // The expired token must produce exactly one com.scys.exit local broadcast.
            assertEquals("com.scys.exit", exits.single().action)
            // Some message is still unread, so the refused request changed nothing.
            assertTrue(server.list("messages").any { it.get("isRead").asString == "0" })

            val missing = Back()
            http.executGet(url("admin/no/such"), null, missing)
            waitFor("404 回调") { missing.done }
            assertEquals("请求错误code=404", missing.error!!.message)
            // A 404 fails only the callback; the exit broadcast count stays at one.
            assertEquals(1, exits.size)
        } finally {
            // Unregisters even when an assertion above fails.
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        }

        // 断网：三种异步请求都只回调 notNet，不发请求
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the manager treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val sent = server.requests().size
        val backs = List(3) { Back() }
        http.executGet(url("admin/cook/pcHome/findHome"), null, backs[0])
        http.executPost(url("admin/cook/pcHome/save"), mapOf("masterName" to "断网"), backs[1])
        http.executPostJson(url("admin/cook/pcHome/save"), null, null, backs[2])
        waitFor("notNet") { backs.all { it.done } }
        assertTrue(backs.all { it.noNet && it.body == null && it.error == null })
        // The request count is unchanged, so nothing reached the server.
        assertEquals(sent, server.requests().size)
    }

    @Test
    fun 下载文件按给定名字保存并报告进度与成功() {
        val dir = File(app.cacheDir, "download")
        val l = Listener()
        DownLoadUtils.getInstance().download(url("files/menu.png"), dir.path, "菜单.png", l)
        waitFor("下载完成") { l.file != null || l.error != null }
        assertNull(l.error)
        assertTrue(l.before)
        assertEquals(File(dir, "菜单.png"), l.file)
        // The reported total equals the saved file's size.
        assertEquals(l.total, l.file!!.length())
        // Progress ends at exactly 1f.
        assertEquals(1f, l.progress.last())
        // 存下的就是替身给的 PNG
        val head = l.file!!.readBytes().copyOfRange(1, 4)
        assertEquals("PNG", String(head))
    }

    @Test
    fun 文件不存在报告失败_取消下载不再报告成功() {
        val dir = File(app.cacheDir, "download")
        val missing = Listener()
        DownLoadUtils.getInstance().download(url("files/none.txt"), dir.path, "none.txt", missing)
        waitFor("失败回调") { missing.file != null || missing.error != null }
        assertNull(missing.file)
        assertTrue(missing.error!!.message!!.contains("404"))
        // A failed download leaves no file under the given name.
        assertFalse(File(dir, "none.txt").exists())

        val canceled = Listener()
        DownLoadUtils.getInstance().download(url("files/app.apk"), dir.path, "app.apk", canceled)
        // Cancels right after starting; the wait still needs some callback, and it must not report
        // a file.
        DownLoadUtils.getInstance().cancelDownLoad()
        waitFor("取消回调") { canceled.file != null || canceled.error != null }
        assertNull(canceled.file)
    }
}
