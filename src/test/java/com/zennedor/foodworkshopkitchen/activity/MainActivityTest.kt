/*
 * Tests MainActivity after a signed-in start. It covers switching between the four bottom tabs
 * while each fragment instance is kept, and the two-press back exit. It also covers the EventBus
 * message that jumps to the goods tab, and the update prompt driven by the fake backend's
 * checkUpdate reply, followed through download progress to the install intent. Every start goes
 * through startMain, so the activity is destroyed after the test or earlier by an explicit
 * closeMain.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.bean.MessageEvent
import com.zennedor.foodworkshopkitchen.fragment.HomeFragment
import com.zennedor.foodworkshopkitchen.fragment.RawmaterialFragment
import com.zennedor.foodworkshopkitchen.fragment.ShoppingFragment
import com.zennedor.foodworkshopkitchen.fragment.WarehouseFragment
import com.zennedor.foodworkshopkitchen.utils.CMD
import com.zennedor.library.R
import com.zennedor.library.update.NumberProgressBar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class MainActivityTest : AppTest() {

    /**
     * Idling once lets anything posted during startup run before the test inspects the fragments.
     */
    private fun start(): MainActivity = startMain().also { shadowOf(Looper.getMainLooper()).idle() }

    /** 当前显示的 Fragment */
    private fun shown(a: MainActivity): Fragment? =
        a.supportFragmentManager.fragments.singleOrNull { it.isVisible }

    /** 底部四个按钮的选中状态：首页、原料、商品、进销存 */
    private fun tabs(a: MainActivity) = a.viewBinding.run {
        listOf(btnNavHome, btnNavRawmaterial, btnNavShopping, btnNavWarehouse).map { it.isChecked }
    }

    /** 等到检查更新的请求有了应答 */
    private fun waitUpdateChecked() =
        waitFor("检查更新") { server.requests().any { it.contains("checkUpdate") } }

    /**
     * btn_ok is required so that a loading dialog or any other dialog is not mistaken for the
     * update prompt.
     */
    private fun updateDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btn_ok) != null }

    @Test
    fun 打开首页_四个底部标签各自显示并保留其页面() {
        val a = start()
        val home = shown(a)
        assertTrue(home is HomeFragment)
        assertEquals(listOf(true, false, false, false), tabs(a))

        click(a.viewBinding.btnNavRawmaterial)
        assertTrue(shown(a) is RawmaterialFragment)
        assertEquals(listOf(false, true, false, false), tabs(a))
        click(a.viewBinding.btnNavShopping)
        assertTrue(shown(a) is ShoppingFragment)
        assertEquals(listOf(false, false, true, false), tabs(a))
        click(a.viewBinding.btnNavWarehouse)
        assertTrue(shown(a) is WarehouseFragment)
        assertEquals(listOf(false, false, false, true), tabs(a))

        // 回到首页：还是原来那个页面，没有重新创建
        click(a.viewBinding.btnNavHome)
        // Identity rather than type shows the home fragment was kept, and a total of four
        // fragments shows that no tab created a second one.
        assertTrue(shown(a) === home)
        assertEquals(listOf(true, false, false, false), tabs(a))
        assertEquals(4, a.supportFragmentManager.fragments.size)
    }

    @Test
    fun 返回键按一次提示_一秒内再按退出_隔久了重新提示() {
        val a = start()
        val back = { a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        back()
        assertEquals("再按一次回到桌面", toast())
        assertFalse(a.isFinishing)

        // 间隔按 System.currentTimeMillis 计（真实时钟）
        Thread.sleep(1100)
        // Clears the recorded toasts so that the next assertion must see a newly shown toast.
        ShadowToast.reset()
        back()
        assertEquals("再按一次回到桌面", toast())
        assertFalse(a.isFinishing)

        // A second press within the one-second window finishes the activity.
        back()
        assertTrue(a.isFinishing)
    }

    @Test
    fun 收到切换商品的消息切到商品标签_其他消息不切() {
        val a = start()
        // A message carrying any other command leaves the home tab in place.
        EventBus.getDefault().post(MessageEvent("other", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(a) is HomeFragment)

        EventBus.getDefault().post(MessageEvent(CMD.CMD_RESHOPE, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(a) is ShoppingFragment)
        assertEquals(listOf(false, false, true, false), tabs(a))
    }

    @Test
    fun 服务器版本较新时弹升级框_升级下载带进度并启动安装() {
        val a = start()
        waitFor("升级弹窗") { updateDialog() != null }
        val d = updateDialog()!!
        assertEquals("是否升级到1.0.3版本？", d.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("1. 修复已知问题\n2. 优化出入库列表", d.findViewById<TextView>(R.id.tv_update_info).text.toString())
        val npb = d.findViewById<NumberProgressBar>(R.id.npb)
        assertEquals(View.GONE, npb.visibility)

        click(d.findViewById(R.id.btn_ok))
        assertEquals(View.VISIBLE, npb.visibility)
        assertEquals(View.GONE, d.findViewById<View>(R.id.btn_ok).visibility)
        var install: Intent? = null
        // Polls until the activity starts something; download and install run asynchronously, so
        // this also waits for the file to be written.
        waitFor("启动安装") { install = shadowOf(a).nextStartedActivity; install != null }
        assertEquals(npb.max, npb.progress)
        assertFalse(d.isShowing)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The package name plus .fileprovider, the same authority installApk builds.
        assertEquals("com.zennedor.foodworkshopkitchen.fileprovider", install!!.data!!.authority)
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // 下载到的文件就是服务器给的安装包
        val file = File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_3.apk")
        assertEquals(32 * 1024L, file.length())
        assertTrue(server.requests().any { it.contains("/files/app.apk") })
    }

    @Test
    fun 服务器版本不比已装的新时不弹升级框() {
        // Lowering the server's version code to 2 must suppress the prompt.
        server.setVersionCode(2)
        start()
        waitUpdateChecked()
        // drain gives a late reply time to post a dialog, so the null check cannot pass just
        // because the reply has not arrived yet.
        drain()
        assertNull(updateDialog())
    }

    @Test
    fun 升级框的忽略和关闭都收起弹窗() {
        start()
        waitFor("升级弹窗") { updateDialog() != null }
        val d1 = updateDialog()!!
        click(d1.findViewById(R.id.tv_ignore))
        assertFalse(d1.isShowing)
        // Destroying the first activity and resetting ShadowDialog lets the second start show a
        // fresh prompt for updateDialog to find.
        closeMain()

        ShadowDialog.reset()
        start()
        waitFor("升级弹窗") { updateDialog() != null }
        val d2 = updateDialog()!!
        click(d2.findViewById(R.id.ll_close))
        assertFalse(d2.isShowing)
    }
}
