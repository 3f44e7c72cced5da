/*
 * Tests the withdrawal screen, where the fake server offers 1288.50 to withdraw. open signs in,
 * launches the screen and waits for that amount. says clicks submit and compares the toast, so
 * each validation rule is checked in order. The tests cover the Alipay path down to a zero
 * balance, the amount input filter, the WeChat choice with and without a bound account, and
 * closing by the back arrow.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WithdrawalActivityTest : HomeTest() {

    private lateinit var a: WithdrawalActivity
    private fun et(id: Int) = a.findViewById<EditText>(id)
    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun open() {
        signIn()
        a = launch(WithdrawalActivity::class.java).get()
        waitFor("可提取金额") { text(R.id.tvMoney) == "可提取金额：1288.50" }
    }

    /** 提交依次检查金额、方式、姓名、账号（不发请求）；选支付宝、全部提取后余额扣减，带 101 返回 */
    @Test
    fun alipayWithdrawalChecksInOrder() {
        open()
        val submit = a.findViewById<View>(R.id.btnSubmit)
        val says = { msg: String -> click(submit); assertEquals(msg, toast()) }
        says("请输入提取金额")
        click(a.findViewById(R.id.btnAll))
        assertEquals("1288.50", text(R.id.etInputMoney))
        says("请选择提取方式")
        click(a.findViewById(R.id.btnChoice))
        // Index 0 of the method picker gives Alipay and index 1 WeChat, as the mode text checks
        // show.
        pick(0)
        assertEquals("支付宝", text(R.id.tvMode))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layoutAli).visibility)
        says("请输入真实姓名")
        et(R.id.etInputName).setText("张三")
        says("请输入支付宝账号")
        // None of the failed checks may reach the server.
        assertTrue(server.requests().none { it.contains("pcHome/reflect") })

        et(R.id.etInputAli).setText("zs@example.com")
        click(submit)
        waitFor("提现返回") { a.isFinishing }
        assertEquals("提取成功", toast())
        assertEquals(101, shadowOf(a).resultCode)
        // Withdrawing the full 1288.50 leaves the server balance at 0.00.
        assertEquals("0.00", server.balance())
    }

    /** 金额输入：最多两位小数、以点开头补 0、不留前导零、不超过可提取金额，整数部分超长时截断 */
    @Test
    fun amountRules() {
        open()
        // Sets the text and reads back what the input filter left, so each assertion sees the
        // filtered value.
        val typed = { s: String -> et(R.id.etInputMoney).setText(s); text(R.id.etInputMoney) }
        assertEquals("12.34", typed("12.345"))
        assertEquals("0.", typed("."))
        // "05" collapses to "0", not "5".
        assertEquals("0", typed("05"))
        assertEquals("1288.50", typed("1300"))
        // 粘贴整数部分超长的金额：截断后不越界
        assertEquals("1288.50", typed("123456789012345"))
        assertEquals("1288.50", typed("123456789012345.5"))
        assertEquals("1288.50", typed("50000.123"))
    }

    /** 选微信：未绑定时提示先绑定，确定后打开编辑资料（请求码 101），方式不变；已绑定时可选微信 */
    @Test
    fun wechatAsksToBind() {
        open()
        click(a.findViewById(R.id.btnChoice))
        pick(1)
        assertEquals("请先绑定微信后进行提取", dialogTitle())
        confirm()
        val next = shadowOf(a).nextStartedActivityForResult
        assertEquals(EditInfoActivity::class.java.name, next.intent.component!!.className)
        assertEquals(101, next.requestCode)
        // Confirming the bind prompt leaves the mode empty and the Alipay fields hidden.
        assertEquals("", text(R.id.tvMode))
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutAli).visibility)

        // 已绑定：微信可选，提交为 type 1
        RetrofitUtils.getApiServer().bindWechatOpenId(hashMapOf("openIdApp" to "wx-open-1")).blockingFirst()
        open()
        click(a.findViewById(R.id.btnChoice))
        pick(1)
        assertEquals("微信", text(R.id.tvMode))
        click(a.findViewById(R.id.btnAll))
        click(a.findViewById(R.id.btnSubmit))
        waitFor("提现返回") { a.isFinishing }
        // The submitted request carries type=1 for WeChat.
        assertTrue(lastCall("admin/cook/pcHome/reflect").contains("type=1"))
    }

    /** 标题栏返回键关闭提现与编辑资料 */
    @Test
    fun backArrowCloses() {
        open()
        click(a.findViewById(com.zennedor.library.R.id.btnTitleLeft))
        val e = launch(EditInfoActivity::class.java).get()
        click(e.findViewById(com.zennedor.library.R.id.btnTitleLeft))
        assertTrue(a.isFinishing && e.isFinishing)
    }
}
