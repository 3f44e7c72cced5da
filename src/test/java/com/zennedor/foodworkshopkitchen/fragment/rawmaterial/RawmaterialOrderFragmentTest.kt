/*
 * Tests the purchase order page, the third page of the raw-material tab. It covers the
 * findBuyInOrder list and its status colours, the search form with its pickers and the rule that
 * dates come in pairs, the failure and retry path, and the order detail screen. Each test opens
 * the tab, switches to page 2 and waits for the three seed orders, or for the error, before
 * acting.
 */
package com.zennedor.foodworkshopkitchen.fragment.rawmaterial

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.OrderInfoActivity
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class RawmaterialOrderFragmentTest : RawmaterialTab() {

    /**
     * Fixes the form class to SearchOrderActivity for this page.
     */
    private fun openForm(f: Fragment) = openForm(f, SearchOrderActivity::class.java)

    /** findBuyInOrder 列表（新的在前）：编号、带颜色的状态、金额、支付方式、操作人、时间；条目用 item_rawmaterial_order */
    @Test
    fun purchaseOrdersListed() {
        openTab()
        val items = items(page(2), 3)
        // items[2] is the oldest of the three orders, since the list puts new ones first.
        val p1 = text(items[2])
        for (s in listOf("订单编号：CG202405010001", "已入库", "支付总金额：￥3360.00", "支  付 方 式：支付宝",
                "李采购", "2024年05月01 09:30:00")) {
            assertTrue("$s 不在 $p1", p1.contains(s))
        }
        val status = items.map { it.findViewById<TextView>(R.id.tvStatus) }
        // An entered order's status is drawn in 0xFF4E99FF.
        assertEquals(0xFF4E99FF.toInt(), status[2].currentTextColor)
        assertEquals("未入库", status[1].text.toString()) // state 0
        assertEquals("未入库", status[0].text.toString()) // state 1
        // The newest row reads 未入库 in grey 0xFFCCCCCC.
        assertEquals(0xFFCCCCCC.toInt(), status[0].currentTextColor)
        assertTrue(text(items[1]).contains("微信") && text(items[0]).contains("余额"))
    }

    /** 搜索：支付方式、状态经选择器选出，101 带回后按条件重载；再开表单时状态等仍在 */
    @Test
    fun searchKeepsStatusOnReopen() {
        openTab()
        val od = page(2)
        items(od, 3)
        val form = openForm(od)
        click(form.findViewById(R.id.btnPayWay))
        // pick(0) picks the first option of each picker, which the asserts below show is 微信支付 and
        // 未入库.
        pick(0)
        click(form.findViewById(R.id.btnStatus))
        pick(0)
        assertEquals("微信支付", text(form, R.id.btnPayWay))
        assertEquals("未入库", text(form, R.id.btnStatus))
        submit(form)

        // Only one seed order matches both filters.
        assertTrue(text(items(od, 1)[0]).contains("CG202405080002"))
        val q = lastCall("findBuyIn")
        // 未入库 is sent as states=0,1, covering both underlying states, and 微信支付 is sent as
        // payType=1.
        assertTrue(q, q.contains("states=0,1") && q.contains("payType=1"))

        val again = openForm(od)
        assertEquals("未入库", text(again, R.id.btnStatus))
        assertEquals("微信支付", text(again, R.id.btnPayWay))
    }

    /** 日期须先选开始、再选结束；按日期筛选后没有单子显示空页 */
    @Test
    fun datesMustBePairedAndFilter() {
        openTab()
        val od = page(2)
        items(od, 3)
        val form = openForm(od)
        // The end date is refused until a start date is picked, and the search is refused until
        // both are set.
        click(form.findViewById(R.id.tvEnd))
        assertEquals("请先选择开始时间", toast())
        click(form.findViewById(R.id.tvStart))
        pick() // 今天
        click(form.findViewById(R.id.btnSearch))
        assertEquals("请选择结束时间", toast())
        assertFalse(form.isFinishing)
        click(form.findViewById(R.id.tvEnd))
        pick()
        val day = text(form, R.id.tvStart)
        // Both pickers confirmed today, so start and end hold the same day.
        assertEquals(day, text(form, R.id.tvEnd))
        submit(form)
        waitFor("空页") { shows(od.requireView(), "暂无数据") }
        val q = lastCall("findBuyIn")
        // A single day becomes a full-day range, from 00:00:00 to 23:59:59.
        assertTrue(q, q.contains("startTime=$day 00:00:00") && q.contains("endTime=$day 23:59:59"))
    }

    /** 出错：提示并显示“重试”，重试后列表出来 */
    @Test
    fun errorThenRetry() {
        // The failure is queued before the tab opens, so the first load of the order page fails.
        server.failNext("admin/cook/stock/findBuyIn", "服务器繁忙")
        openTab()
        val od = page(2)
        waitFor("出错页") { shows(od.requireView(), "重试") }
        assertEquals("服务器繁忙", toast())
        // The retry reloads the page, and the next findBuyIn succeeds with the three orders.
        retry(od.requireView())
        items(od, 3)
        assertFalse(shows(od.requireView(), "重试"))
    }

    /** 点单子进详情：findInOrderInfo 的明细，及编号、金额、方式、带秒的时间、状态、操作人 */
    @Test
    fun orderInfoShowsLinesAndTimes() {
        openTab()
        val od = page(2)
        items(od, 3)
        // Idling lets the list lay out, so a holder exists at position 0.
        idle(500)
        val row = list(od).findViewHolderForAdapterPosition(0)!!.itemView // 最新的 CG202405150003
        click(row.findViewById(R.id.layout))
        val info = Robolectric.buildActivity(OrderInfoActivity::class.java, nextStarted()).setup().get()
        val rc = info.findViewById<RecyclerView>(R.id.rcList)
        waitFor("明细") { rc.adapter?.itemCount == 1 }
        assertEquals("订单编号：CG202405150003", text(info, R.id.tvNum))
        assertEquals("支付总金额：￥480.00", text(info, R.id.tvPayMoney))
        assertEquals("支付方式：余额支付", text(info, R.id.tvPayWay))
        assertEquals("支付时间：2024年05月15日 10:15:00", text(info, R.id.tvPayTime))
        assertEquals("状 态：未入库", text(info, R.id.tvStatus))
        assertEquals("操 作 人：王主管", text(info, R.id.tvOpName))
        @Suppress("UNCHECKED_CAST")
        val a = rc.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The line is bound by hand, as items does, so its texts can be read no matter how the
        // list is laid out.
        val line = text(a.createViewHolder(rc, 0).also { a.bindViewHolder(it, 0) }.itemView)
        assertTrue(line, line.contains("原料编号：YL0004") && line.contains("八角") && line.contains("x8") && line.contains("￥60.00"))
    }
}
