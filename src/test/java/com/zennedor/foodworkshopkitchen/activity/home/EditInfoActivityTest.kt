/*
 * Tests the profile screen reached by clicking the person name on the home screen. open sets
 * version code 1, waits for the home data and builds EditInfoActivity from the intent that was
 * started. The tests cover field checks and saving, WeChat binding through a settable authorised
 * open id, and logout clearing the push alias, the token and the screens. They also cover the
 * agreement rows that open WebActivity. Assertions read results back from the fake server's
 * account record.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import cn.sharesdk.wechat.friends.Wechat
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.activity.WebActivity
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class EditInfoActivityTest : HomeTest() {

    /**
     * Kept so logout can check that the main screen finished too.
     */
    private lateinit var main: MainActivity
    private lateinit var a: EditInfoActivity
    private fun et(id: Int) = a.findViewById<EditText>(id)
    private fun openId() = server.account().get("openIdApp").asString

    /**
     * Clears the authorised open id after each test, so a user bound in one test does not leak
     * into the next.
     */
    @After
    fun noWechatUser() = Wechat.setAuthorizedOpenId(null)

    /** 从首页点负责人进入 */
    private fun open() {
        server.setVersionCode(1)
        main = startMain()
        val name = main.findViewById<TextView>(R.id.tvPersonName)
        waitFor("首页资料") { name.text.toString() == "负责人：张师傅" }
        click(name)
        // Building from nextStarted() uses the intent the home screen actually sent.
        a = Robolectric.buildActivity(EditInfoActivity::class.java, nextStarted()).setup().get()
    }

    /** 带出负责人与电话；提交依次检查负责人为空、电话为空、电话不合法（不发请求）；保存后带 101 返回 */
    @Test
    fun checksThenSave() {
        open()
        assertEquals("张师傅", et(R.id.etInputName).text.toString())
        assertEquals("13900139000", et(R.id.etInputTel).text.toString())
        val submit = a.findViewById<TextView>(R.id.btnSubmit)
        // Clicks submit and expects exactly this toast; each call checks the next validation rule
        // in order.
        val says = { msg: String -> click(submit); assertEquals(msg, toast()) }
        et(R.id.etInputName).setText("")
        says("请输入负责人")
        et(R.id.etInputName).setText("李师傅")
        et(R.id.etInputTel).setText("")
        says("请输入联系方式")
        // Ten digits, one fewer than the accepted 13900139001 below, so this fails the format
        // check rather than the empty check.
        et(R.id.etInputTel).setText("1390013900")
        says("请输入合法的联系方式")
        assertTrue(server.requests().none { it.contains("pcHome/save") })

        et(R.id.etInputTel).setText("13900139001")
        click(submit)
        waitFor("保存返回") { a.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals(101, shadowOf(a).resultCode)
        assertEquals("李师傅", server.account().get("masterName").asString)
        assertEquals("13900139001", server.account().get("linkPhone").asString)
    }

    /** 微信：授权取消则不变；有授权用户则绑定；已绑定时确认后解绑 */
    @Test
    fun wechatBindAndUnbind() {
        open()
        val status = a.findViewById<TextView>(R.id.tvWxStatus)
        // No open id is authorised yet, so the click must leave the status unbound and send no
        // bind request.
        click(status)
        assertEquals("未绑定", status.text.toString())
        assertTrue(server.requests().none { it.contains("bindWechatOpenId") })

        Wechat.setAuthorizedOpenId("wx-open-1")
        click(status)
        waitFor("已绑定") { status.text.toString() == "已绑定" }
        assertEquals("wx-open-1", openId())

        click(status)
        assertEquals("确定解绑微信?", dialogTitle())
        confirm()
        waitFor("已解绑") { status.text.toString() == "未绑定" }
        assertEquals("", openId())
    }

    /** 退出登录：确认后删推送别名、清空保存的数据、打开登录并关掉其余界面 */
    @Test
    fun logout() {
        open()
        // Sets an alias first, so the null check below proves logout removed it.
        JPushInterface.setAlias(app, 1001, "13800138000")
        click(a.findViewById(R.id.btnExit))
        confirm()
        assertNull(JPushInterface.getAlias())
        assertEquals("", SharedPreferencesUtils.getParam("token", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(a.isFinishing && main.isFinishing)
    }

    /** 用户协议、隐私政策打开网页界面 */
    @Test
    fun agreementRows() {
        // Launched directly, without signing in or going through the home screen.
        a = launch(EditInfoActivity::class.java).get()
        for ((row, title, key) in listOf(Triple(R.id.btnAgree, "用户协议", "2"), Triple(R.id.btnPrivacy, "隐私政策", "3"))) {
            click(a.findViewById(row))
            val web = nextStarted()!!
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            // Compares title and key as one pair, so a failure shows both values.
            assertEquals(title to key, web.getStringExtra("title") to web.getStringExtra("key"))
        }
    }
}
