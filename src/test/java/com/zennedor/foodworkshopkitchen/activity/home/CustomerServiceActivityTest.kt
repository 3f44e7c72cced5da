/*
 * Tests the customer-service screen, whose ExpandableListView shows three groups. open signs in,
 * launches the screen and waits for the three groups. button finds the call button of the visible
 * content row with a given number, so tests pick entries by number instead of by position. The
 * tests cover grouping and copying, phone validation with the permission step before dialling,
 * pull-to-refresh, the alert body, and the empty and failed states with retry.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.view.CusDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CustomerServiceActivityTest : HomeTest() {

    private lateinit var a: CustomerServiceActivity
    /**
     * A getter, so every use looks the list up in the current activity; after a relaunch it reads
     * the new screen's list.
     */
    private val ex get() = a.findViewById<ExpandableListView>(R.id.exList)

    private fun open() {
        signIn()
        a = launch(CustomerServiceActivity::class.java).get()
        waitFor("客服列表") { ex.expandableListAdapter.groupCount == 3 }
    }

    /**
     * Each row holds both a title layout and a content layout; which one is visible tells group
     * headers from entries.
     */
    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    /** 某号码那一行的按钮 */
    private fun button(number: String) = rows(ex).first {
        shown(it, R.id.layoutContent) && it.findViewById<TextView>(R.id.tvNumber).text == number
    }.findViewById<TextView>(R.id.btnCall)

    /** 分组为客服电话、微信号、QQ号并全部展开，点组标题不收起；微信号、QQ号（同一条路）复制到剪贴板 */
    @Test
    fun groupedExpandedAndCopy() {
        open()
        val titles = rows(ex).filter { shown(it, R.id.layoutTitle) }.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf("客服电话", "微信号", "QQ号"), titles)
        ex.performItemClick(rows(ex)[0], 0, 0)
        assertTrue((0 until 3).all { ex.isGroupExpanded(it) })

        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(button("cgf_kefu01"))
        assertEquals("cgf_kefu01", clip.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(toast()!!.contains("cgf_kefu01"))
    }

    /** 电话：号码不合法只提示；确认后先申请拨号权限，获准后拨号 */
    @Test
    fun phoneEntries() {
        open()
        click(button("0571-8888"))
        assertEquals("联系方式不合法", toast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })

        click(button("13600136000"))
        assertEquals("确认拨打电话?", dialogTitle())
        confirm()
        // Without CALL_PHONE granted, confirming must not start a call intent.
        assertNotEquals(Intent.ACTION_CALL, nextStarted()?.action)

        // Granting the permission through the shadow lets the second attempt reach the dial
        // intent.
        shadowOf(a.application).grantPermissions(Manifest.permission.CALL_PHONE)
        click(button("13600136000"))
        confirm()
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13600136000", call.dataString)
    }

    /** 下拉刷新重新取列表，取到后收起刷新头 */
    @Test
    fun pullToRefresh() {
        open()
        val srl = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Counts list requests, so the refresh can be shown to send a new one beyond the n made
        // while loading.
        val asked = { server.requests().count { it.contains("getCustomerServiceList") } }
        val n = asked()
        srl.autoRefresh()
        // Idles inside the condition so the refresh header can settle between checks; both a new
        // request and the None state are required.
        waitFor("刷新后收起") { idle(100); asked() > n && srl.state == RefreshState.None }
    }

    /** 确认弹窗带正文时显示正文 */
    @Test
    fun alertShowsContent() {
        open()
        CusDialog.showAlert(a, "确认拨打电话?", "13600136000", null)
        assertEquals("13600136000", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvContent))
    }

    /** 无客服显示空状态；请求失败显示失败状态，重试后加载 */
    @Test
    fun emptyAndErrorStates() {
        signIn()
        server.clear("customerService")
        a = launch(CustomerServiceActivity::class.java).get()
        val box = { a.findViewById<View>(R.id.multiStateContainer) }
        waitFor("空状态") { shows(box(), "暂无数据") }

        // Reset restores the list data; the queued failure hits only the next list request, so the
        // retry loads three groups.
        server.reset()
        server.failNext("app/customerServiceApi/getCustomerServiceList", "客服服务繁忙")
        a = launch(CustomerServiceActivity::class.java).get()
        waitFor("失败状态") { shows(box(), "加载失败") }
        assertEquals("客服服务繁忙", toast())
        retry(box())
        // isShown confirms the list itself is visible again, not only that the adapter holds three
        // groups.
        waitFor("重试后列表") { ex.expandableListAdapter.groupCount == 3 && ex.isShown }
    }
}
