/*
 * Drives the goods stock-in and stock-out screens against the test server. Each list test waits
 * for the list request and its rows, clicks a row, builds the detail activity from the intent that
 * was started, then checks which detail endpoint was called and what the detail shows. Both
 * directions open the same detail activity, so the out test also checks that the in-detail
 * endpoint is never called. The search tests fill the shared search form, hand its result back to
 * the list, then reopen the form to check that the values come back.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.view.View
import android.widget.EditText
import com.zennedor.foodworkshopkitchen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date

/** 商品入库 / 商品出库：列表、共用的详情页（入库或出库明细）、搜索表单与日期 */
class WarehouseGoodsTest : WarehouseScreens() {

    /**
     * Computed from the device clock on each read, in the same yyyy-MM-dd form the request strings
     * use, so it matches the day that pickToday confirms.
     */
    private val today get() = SimpleDateFormat("yyyy-MM-dd").format(Date())

    @Test
    fun goodsInListOpensInDetail() {
        val a = launch(WarehouseGoodsInstorageActivity::class.java).get()
        loaded(a, "admin/cook/inventory/findGoodsInList", 2)
        assertEquals("商品入库", title(a))
        // Index 1 is the second row in display order; the expected list is the row's visible texts
        // in view order.
        val row = rows(list(a))[1]
        assertEquals(listOf("入库单号：SR202405020001", "库管小刘", "2024年05月02日 06:00:00"), texts(row))

        click(row.findViewById(R.id.layout))
        // The started intent is not run by itself, so the test builds the detail activity from it;
        // the record id carried in its extras decides what gets loaded.
        val d = Robolectric.buildActivity(WarehouseGoodsInstoageOderInfoActivity::class.java, parcelled(nextStarted()!!)).setup().get()
        waitFor("明细") { list(d, R.id.rcList).adapter!!.itemCount == 1 }
        // The id=gi1 parameter ties the detail request to the clicked row.
        assertTrue(lastCall("admin/cook/inventory/findGoodsInDetail").contains("id=gi1"))
        assertEquals("入库编号：SR202405020001", text(d, R.id.tvNum))
        assertEquals("入库时间：2024年05月02日 06:00:00", text(d, R.id.tvTime))
        assertEquals("操作人：库管小刘", text(d, R.id.tvOpName))
        val line = rows(list(d, R.id.rcList))[0]
        assertEquals("商品编号  SP0001", text(line, R.id.tvNo))
        assertEquals("货物编码：HW-SP0001-0001", text(line, R.id.tvGoodsNum))
        assertEquals("到期时间：2024年05月09日 06:00:00", text(line, R.id.tvExpTime))
    }

    @Test
    fun goodsOutListOpensOutDetail() {
        val a = launch(WarehouseGoodsOutstorageActivity::class.java).get()
        loaded(a, "admin/cook/inventory/findGoodsOutList", 1)
        assertEquals("商品出库", title(a))
        val row = rows(list(a))[0]
        assertEquals(listOf("出库单号：SC202405020001", "销售订单号：XS202405020001", "区域代理名称：城西区域代理",
            "区域代理手机号：13700137001", "库管小刘", "2024年05月02日 13:00:00"), texts(row))

        click(row.findViewById(R.id.layout))
        // This is the same detail activity class as in the stock-in test; only the endpoint it
        // calls and its label prefixes change.
        val d = Robolectric.buildActivity(WarehouseGoodsInstoageOderInfoActivity::class.java, parcelled(nextStarted()!!)).setup().get()
        waitFor("明细") { list(d, R.id.rcList).adapter!!.itemCount == 1 }
        assertTrue(lastCall("admin/cook/inventory/findGoodsOutDetail").contains("id=go1"))
        // Guards the branch choice: opening an out record must not also query the in-detail
        // endpoint.
        assertTrue(server.requests().none { it.contains("findGoodsInDetail") })
        assertEquals("出库编号：SC202405020001", text(d, R.id.tvNum))
        assertEquals("出库时间：2024年05月02日 13:00:00", text(d, R.id.tvTime))
    }

    @Test
    fun goodsInSearchDatesAreSearchedAndShownAgain() {
        val a = launch(WarehouseGoodsInstorageActivity::class.java).get()
        loaded(a, "admin/cook/inventory/findGoodsInList", 2)
        val s = openSearch(a)
        assertEquals(listOf("入库单号", "入库时间"), listOf(R.id.tvLabel1, R.id.tvLabel7).map { text(s, it) })
        // The layoutTel row is hidden on the goods stock-in form, so only the order number and the
        // dates are filled here.
        assertEquals(View.GONE, s.findViewById<View>(R.id.layoutTel).visibility)
        // 只选开始日期不能搜
        pickToday(s, R.id.tvStart)
        s.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("请选择结束时间", toast())
        pickToday(s, R.id.tvEnd)
        // With both dates set, the result goes back to the list and the list reloads; nothing in
        // the seed data falls on today, so the empty state appears.
        submitSearch(a, s)
        waitFor("暂无数据") { state(a) == "暂无数据" }
        // The end day is widened to its last second; the start day goes out as 00:00:00, which the
        // goods-out test checks.
        assertTrue(lastCall("admin/cook/inventory/findGoodsInList").contains("endTime=$today 23:59:59"))

        // 再开搜索页，日期照原样显示
        val s2 = openSearch(a)
        assertEquals(today, text(s2, R.id.tvStart))
        assertEquals(today, text(s2, R.id.tvEnd))
    }

    @Test
    fun goodsOutSearchFormKeepsAllFieldsAndDates() {
        val a = launch(WarehouseGoodsOutstorageActivity::class.java).get()
        loaded(a, "admin/cook/inventory/findGoodsOutList", 1)
        val s = openSearch(a)
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.layoutNo_1).visibility)
        // Each input goes out as its own parameter, as the assertion below shows: sale order
        // number as cookRegionAgentGoodsIndentNum, phone as regionAgentPhone, name as
        // regionAgentName.
        s.findViewById<EditText>(R.id.etInputSaleOrdNum).setText("XS2024")
        s.findViewById<EditText>(R.id.etInputTel).setText("1370013")
        s.findViewById<EditText>(R.id.etInputName).setText("城西")
        pickToday(s, R.id.tvStart)
        pickToday(s, R.id.tvEnd)
        submitSearch(a, s)
        waitFor("暂无数据") { state(a) == "暂无数据" }
        assertTrue(lastCall("admin/cook/inventory/findGoodsOutList").let {
            it.contains("cookRegionAgentGoodsIndentNum=XS2024") && it.contains("regionAgentPhone=1370013") &&
                it.contains("regionAgentName=城西") && it.contains("startTime=$today 00:00:00")
        })

        // 再开搜索页：各项与日期照原样显示
        val s2 = openSearch(a)
        // Reading the EditTexts and the date TextViews in one pass confirms the whole form is
        // refilled from the previous search.
        assertEquals(listOf("XS2024", "1370013", "城西", today, today),
            listOf(R.id.etInputSaleOrdNum, R.id.etInputTel, R.id.etInputName, R.id.tvStart, R.id.tvEnd).map { text(s2, it) })
    }
}
