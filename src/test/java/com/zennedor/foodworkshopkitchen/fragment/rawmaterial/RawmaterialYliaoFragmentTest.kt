/*
 * Drives the raw-material tab against the backend double: the lists on both pages, the search form
 * round trip, both resets, paging by drag gestures, and the error and empty states. Each test
 * opens the tab and takes page(0) or page(1). It waits with rows for a row count, then asserts on
 * row text or on the query string of the last recorded call. The form is opened through the local
 * openForm in every case, so its category list is loaded before any click on the category button.
 */
package com.zennedor.foodworkshopkitchen.fragment.rawmaterial

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchYuanliaoActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * openTab, page, rows, lastCall, waitFor and server are used here without being declared in this
 * class, so they come from its superclass chain.
 */
class RawmaterialYliaoFragmentTest : RawmaterialTab() {

    /** 打开搜索表单，等分类列表 */
    private fun openForm(f: Fragment) = openForm(f, SearchYuanliaoActivity::class.java).also { form ->
        waitFor("分类列表") { form.typeDatas.isNotEmpty() }
    }

    private fun name(form: SearchYuanliaoActivity) = form.findViewById<EditText>(R.id.etInputName)

    /** 原料页查 findStockList，特殊原料页查 findStockSpecialList：编号、名称、分类、库存、备注 */
    @Test
    fun materialsAndSpecialMaterialsListed() {
        openTab()
        val r = rows(page(0), 4)
        for (s in listOf("原料编号：YL0001", "原料名称：猪五花肉", "原料分类：肉类", "库存数量：120", "冷鲜")) {
            assertTrue("$s 不在 ${r[0]}", r[0].contains(s))
        }
        val s = rows(page(1), 2)
        assertTrue(s[0], s[0].contains("原料编号：TS0001") && s[0].contains("秘制卤汁"))
        // The special page's first request starts from offset 0.
        assertTrue(lastCall("findStockSpecialList").contains("offset=0"))
    }

    /** 搜索：分类从 findConstantList 经选择器选出，101 带回后按条件重载；再开表单回显上次条件 */
    @Test
    fun searchReloadsAndFormShowsLastParameters() {
        openTab()
        val yl = page(0)
        rows(yl, 4)
        val form = openForm(yl)
        assertEquals(listOf("肉类", "蔬菜", "调味料"), form.typeDatas.map { it!!.name }) // 只取启用的原料分类
        form.findViewById<EditText>(R.id.etInputNum).setText("YL")
        click(form.findViewById(R.id.btnType))
        // pick(0) takes the first picker entry, which is 肉类 given the order asserted above.
        pick(0)
        assertEquals("肉类", form.findViewById<TextView>(R.id.btnType).text.toString())
        // rbStockless is the sort choice that shows up as numSort=1 in the query checked below.
        click(form.findViewById(R.id.rbStockless))
        submit(form)

        // 只剩肉类，库存从少到多
        val r = rows(yl, 2)
        assertTrue(r[0].contains("鸡翅中") && r[1].contains("猪五花肉"))
        val q = lastCall("findStockList")
        // The category goes out by its id (constantId=c1), not by its name.
        assertTrue(q, q.contains("constantId=c1") && q.contains("number=YL") && q.contains("numSort=1"))

        // A second open must restore all three inputs from the filter the fragment kept after the
        // first submit.
        val again = openForm(yl)
        assertEquals("YL", again.findViewById<EditText>(R.id.etInputNum).text.toString())
        assertEquals("肉类", again.findViewById<TextView>(R.id.btnType).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rbStockless).isChecked)
    }

    /** 表单里的“重置”清空表单，带回的条件为空；列表上的“重置”丢掉条件 */
    @Test
    fun resetsClearFormAndFilter() {
        openTab()
        val yl = page(0)
        rows(yl, 4)
        var form = openForm(yl)
        name(form).setText("土豆")
        submit(form)
        // The name filter alone leaves one row.
        assertTrue(rows(yl, 1)[0].contains("土豆"))

        form = openForm(yl)
        assertEquals("土豆", name(form).text.toString())
        click(form.findViewById(R.id.btnReset))
        assertEquals("", name(form).text.toString())
        // Submitting the cleared form brings back all four rows, so an empty filter replaces the
        // old one.
        submit(form)
        rows(yl, 4)

        form = openForm(yl)
        name(form).setText("土豆")
        submit(form)
        rows(yl, 1)
        // The list-level btnReset drops the filter without the form, and the next query carries no
        // name parameter.
        click(yl.requireView().findViewById(R.id.btnReset))
        rows(yl, 4)
        assertFalse(lastCall("findStockList").contains("name="))
    }

    /** 用户拖动列表：up 为真时先滑到底再往上拉（加载更多），否则在顶部往下拉（刷新） */
    private fun drag(f: Fragment, up: Boolean) {
        // Scrolling 5000 px first puts the list at its bottom or top, so the drag below is read as
        // load-more or as refresh.
        if (up) list(f).scrollBy(0, 5000) else list(f).scrollBy(0, -5000)
        idle(200)
        // Touches go to the refresh layout from the fragment's binding, which wraps the list.
        val v = (f as RawmaterialYliaoFragment).viewBinding.include.refreshLayout
        val t0 = SystemClock.uptimeMillis()
        // Ten moves of 25 px make a 250 px drag from y=150: to y=-100 going up, to y=400 going
        // down.
        val dy = if (up) -25f else 25f
        // Every event shares down time t0; moves are 16 ms apart and UP lands at 200 ms.
        fun ev(action: Int, y: Float, dt: Long) = MotionEvent.obtain(t0, t0 + dt, action, 100f, y, 0)
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 150f, 0))
        for (i in 1..10) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 150f + i * dy, i * 16L))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 150f + 10 * dy, 200))
        // Leaves time for the request and the layout's finish animation to settle before callers
        // assert.
        idle(1000)
    }

    /** 分页：加载更多接着上次的条数取，最后一页后不再加载；下拉刷新从第一页取 */
    @Test
    fun loadMoreUntilNoMore() {
        // With page size 3 and four raw materials, the first load shows three rows and load-more
        // returns the single last one.
        PageBean.PAGE_SIZE = 3
        openTab()
        val yl = page(0)
        rows(yl, 3)
        drag(yl, up = true)
        val r = rows(yl, 4)
        assertTrue(r[3].contains("八角"))
        // The load-more offset equals the number of rows already shown.
        assertTrue(lastCall("findStockList").contains("offset=3"))
        idle(1000)
        val refresh = (yl as RawmaterialYliaoFragment).viewBinding.include.refreshLayout
        assertEquals(RefreshState.None, refresh.state) // 加载结束
        // Snapshots the request count: a drag after the last page must add no request.
        val n = server.requests().size
        drag(yl, up = true)
        assertEquals("没有更多时仍去加载", n, server.requests().size)
        // 下拉刷新从头取
        drag(yl, up = false)
        rows(yl, 3)
        // Refresh restarts at offset 0 and the list drops back to one page of three.
        assertTrue(lastCall("findStockList").contains("offset=0"))
        idle(1000)
        assertEquals(RefreshState.None, refresh.state)
    }

    /** 出错：提示并显示“重试”，重试重新请求；没有数据时显示空页 */
    @Test
    fun errorRetryAndEmpty() {
        // Only the first findStockList call fails; its message is expected as the toast.
        server.failNext("admin/cook/stock/findStockList", "服务器繁忙")
        openTab()
        val yl = page(0)
        waitFor("出错页") { shows(yl.requireView(), "重试") }
        assertEquals("服务器繁忙", toast())
        // Emptying rawMaterials makes the retry succeed with zero rows, which must show the empty
        // page and no retry button.
        server.clear("rawMaterials")
        retry(yl.requireView())
        waitFor("空页") { shows(yl.requireView(), "暂无数据") }
        assertFalse(shows(yl.requireView(), "重试"))
    }
}
