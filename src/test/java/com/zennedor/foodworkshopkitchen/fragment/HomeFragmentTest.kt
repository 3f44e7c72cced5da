/*
 * Exercises the home tab of the main screen against the test server. It covers the shop and
 * account details, the unread badge, the in and out totals and their date range query, pull to
 * refresh with a failing request, and the buttons that open other screens, including the refresh
 * after a 101 result. Setup waits for the fragment tagged tag1 and then for both the account data
 * and the totals, so every test starts from a loaded screen. Date tests drive the picker dialog
 * through its three wheels.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.activity.home.AccountDelActivity
import com.zennedor.foodworkshopkitchen.activity.home.CustomerServiceActivity
import com.zennedor.foodworkshopkitchen.activity.home.EditInfoActivity
import com.zennedor.foodworkshopkitchen.activity.home.MessageActivity
import com.zennedor.foodworkshopkitchen.activity.home.RecordActivity
import com.zennedor.foodworkshopkitchen.activity.home.WithdrawalActivity
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.library.badgeview.QBadgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeFragmentTest : AppTest() {

    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun openHome() {
        server.setVersionCode(2) // 不弹升级框
        main = startMain()
        waitFor("首页") { main.supportFragmentManager.findFragmentByTag("tag1") != null }
        home = main.supportFragmentManager.findFragmentByTag("tag1") as HomeFragment
        waitFor("首页数据") { b().tvName.text.isNotEmpty() && b().tvJhNum.text.toString() == "358" }
    }

    /**
     * Looked up on each call, so it is only read after home has been set.
     */
    private fun b() = home.viewBinding

    /**
     * Counts every recorded request containing path, which tells whether an action sent a new
     * request.
     */
    private fun count(path: String) = server.requests().count { it.contains(path) }

    /**
     * True only while the latest dialog is showing and holds number wheels, so a toast or an
     * already closed picker does not count.
     */
    private fun pickerShowing() = ShadowDialog.getLatestDialog()?.let { it.isShowing && wheels(it).isNotEmpty() } == true

    /** 在日期选择框里把 年/月/日 滚到给定值并点确定，返回滚轮 */
    private fun pickDate(y: Int, m: Int, d: Int): List<NumberPicker> {
        assertTrue(pickerShowing())
        val dialog = ShadowDialog.getLatestDialog()!!
        val wheels = wheels(dialog)
        assertEquals(3, wheels.size)
        // The month is passed one lower than the calendar month.
        pick(y, m - 1, d)
        // Confirming must close the dialog before the wheels are returned for range checks.
        assertFalse(dialog.isShowing)
        return wheels
    }

    @Test
    fun 显示店铺信息_手机号中间打码_余额_未读角标和出入库合计() {
        assertEquals("馋工坊中央厨房（测试店）", b().tvName.text.toString())
        // The middle four digits of the shop phone are masked.
        assertEquals("(138****8000)", b().tvTel.text.toString())
        assertEquals("负责人：张师傅", b().tvPersonName.text.toString())
        assertEquals("联系电话\t\t13900139000", b().tvPersonTel.text.toString())
        assertEquals("所在地区\t\t浙江省杭州市西湖区", b().tvPersonCity.text.toString())
        assertEquals("详细地址\t\t文三路 100 号 1 楼", b().tvPersonAddress.text.toString())
        assertEquals("1288.50", b().tvMoney.text.toString())
        // The badge has no id lookup here; it is found as the QBadgeView sibling inside the
        // message button's parent.
        val badge = (b().btnMsg.parent as ViewGroup).let { p ->
            (0 until p.childCount).map { p.getChildAt(it) }.first { it is QBadgeView }
        }
        assertEquals(View.VISIBLE, badge.visibility)
        // The unread count is read from contentDescription.
        assertEquals("2", badge.contentDescription) // 两条未读
        assertEquals("358", b().tvJhNum.text.toString())
        assertEquals("52", b().tvChNum.text.toString())
    }

    @Test
    fun 先选结束时间提示_选开始再选结束后查询按区间统计_重置恢复全部() {
        click(b().tvEnd)
        assertEquals("请选择开始时间", toast())
        assertFalse(pickerShowing()) // 没有弹出日期选择

        click(b().tvStart)
        val startWheels = pickDate(2024, 5, 1)
        // The start picker's year wheel begins at 1950.
        assertEquals(1950, startWheels[0].minValue)
        assertEquals("2024-05-01", b().tvStart.text.toString())

        // 只有开始时间时查询不发请求
        val before = count("numStatistics")
        // drain lets any pending work finish, so an unchanged count means the query sent nothing.
        click(b().btnQuery)
        drain()
        assertEquals(before, count("numStatistics"))

        click(b().tvEnd)
        val endWheels = pickDate(2024, 5, 5)
        assertEquals(2024, endWheels[0].minValue) // 结束时间不早于开始时间
        assertEquals("2024-05-05", b().tvEnd.text.toString())

        click(b().btnQuery)
        // The range query swaps in the totals for the chosen days, 320 in and 20 out, replacing
        // 358 and 52.
        waitFor("区间统计") { b().tvJhNum.text.toString() == "320" }
        assertEquals("20", b().tvChNum.text.toString())
        val q = lastCall("numStatistics")
        // The start day goes out at its first second and the end day at its last second.
        assertTrue(q, q.contains("startTime=2024-05-01 00:00:00") && q.contains("endTime=2024-05-05 23:59:59"))

        // Reset clears both dates and reloads the totals without startTime, bringing back 358 and
        // 52.
        click(b().btnReset)
        assertEquals("", b().tvStart.text.toString())
        assertEquals("", b().tvEnd.text.toString())
        waitFor("全部统计") { b().tvJhNum.text.toString() == "358" }
        assertEquals("52", b().tvChNum.text.toString())
        assertFalse(lastCall("numStatistics").contains("startTime"))
    }

    @Test
    fun 下拉刷新重新取数_取账号失败时提示并收起刷新() {
        val homes = count("findHome")
        val nums = count("numStatistics")
        // Only the next findHome call fails; numStatistics still runs, which the wait below
        // requires.
        server.failNext("admin/cook/pcHome/findHome", "账号信息获取失败")
        b().refreshLayout.autoRefresh()
        // Idling lets the refresh animation and its timers run before the requests are checked and
        // again before the indicator is checked.
        idle(2000)
        waitFor("刷新请求") { count("findHome") > homes && count("numStatistics") > nums }
        waitFor("失败提示") { toast() == "账号信息获取失败" }
        idle(2000)
        // The refresh indicator must stop even though findHome failed.
        assertFalse(b().refreshLayout.isRefreshing)
        // 失败时原来显示的信息保留
        assertEquals("1288.50", b().tvMoney.text.toString())
    }

    @Test
    fun 各按钮打开对应界面() {
        val targets = listOf(
            b().btnMsg to MessageActivity::class.java,
            b().btnLog to RecordActivity::class.java,
            b().btnWithdrawal to WithdrawalActivity::class.java,
            b().tvPersonName to EditInfoActivity::class.java,
            b().btnKF to CustomerServiceActivity::class.java,
            b().btnLogoff to AccountDelActivity::class.java,
        )
        // Robolectric's nextStartedActivity removes the intent it returns, so each button is
        // checked against its own launch only.
        for ((button, cls) in targets) {
            click(button)
            assertEquals(cls.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun 编辑负责人或提现返回101时刷新账号_取消返回不刷新() {
        click(b().tvPersonName)
        val editIntent = shadowOf(main).nextStartedActivity
        // The edit screen is built from the captured intent, so its submit request and its result
        // code are real.
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.etInputName).setText("李师傅")
        click(edit.findViewById(R.id.btnSubmit))
        waitFor("修改成功") { edit.isFinishing }
        assertEquals(101, shadowOf(edit).resultCode)
        // The result is handed back to main by hand; 101 makes home reload the account and show
        // the new name.
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).resultCode, null)
        waitFor("刷新账号") { b().tvPersonName.text.toString() == "负责人：李师傅" }

        // 提现返回取消：不重新取账号；返回 101：重新取
        click(b().btnWithdrawal)
        val wIntent = shadowOf(main).nextStartedActivity
        val homes = count("findHome")
        // A cancelled result must not lead to another findHome request, even after drain.
        shadowOf(main).receiveResult(wIntent, Activity.RESULT_CANCELED, null)
        drain()
        assertEquals(homes, count("findHome"))
        click(b().btnWithdrawal)
        // A 101 result from the withdrawal screen does trigger findHome.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, 101, null)
        waitFor("提现后刷新") { count("findHome") > homes }
    }
}
