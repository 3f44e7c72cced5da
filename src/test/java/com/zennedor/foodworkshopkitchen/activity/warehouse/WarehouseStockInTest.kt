/*
 * Covers raw and special stock-in, which share one list activity selected by the lz extra. It
 * checks the list rows, the detail screen and the endpoint it calls, the search form labels and
 * the parameters they send, and the reset button, which reloads without filters.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import com.zennedor.foodworkshopkitchen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date

/** 原料入库 / 特殊原料入库：列表、详情、搜索与重置 */
class WarehouseStockInTest : WarehouseScreens() {

    @Test
    fun rawStockInListOpensDetail() {
        val a = launch(WarehouseInstorageActivity::class.java, lz("yl")).get()
        loaded(a, "admin/cook/inventory/findStockInByMobile", 2)
        assertEquals("原料入库", title(a))
        val row = rows(list(a))[1] // 新的在前：第二行是 5 月 1 日那张
        assertEquals(listOf("入库单号：RK202405010001", "采购进货单号：CG202405010001", "库管小刘",
            "采购人名称：李采购", "进货总金额：￥3360.00", "2024年05月01日 15:00:00"), texts(row))

        click(row.findViewById(R.id.layout))
        // The detail activity is built from the captured intent, and it calls the endpoint that
        // matches the list that opened it.
        val d = Robolectric.buildActivity(WarehouseInstoageOderInfoActivity::class.java, parcelled(nextStarted()!!)).setup().get()
        // The raw stock-in record has two detail lines; only the first is read below.
        waitFor("明细") { list(d, R.id.rcList).adapter!!.itemCount == 2 }
        assertTrue(lastCall("admin/cook/inventory/findStockInDetail").contains("id=ri1"))
        assertEquals("入库编号：RK202405010001", text(d, R.id.tvNum))
        assertEquals("进货总金额：￥3360.00", text(d, R.id.tvPayMoney))
        assertEquals("入库时间：2024年05月01日 15:00:00", text(d, R.id.tvTime))
        // The first detail line's texts in view order, ending with the unit price and the
        // quantity.
        assertEquals(listOf("原料编号  YL0001", "猪五花肉", "肉类", "￥28.00", "x100"), texts(rows(list(d, R.id.rcList))[0]))
    }

    @Test
    fun specialStockInUsesItsOwnListDetailAndFields() {
        val a = launch(WarehouseInstorageActivity::class.java, lz("tsyl")).get()
        // lz tsyl switches the list endpoint to its special variant here, and the detail endpoint
        // below as well.
        loaded(a, "admin/cook/inventory/findStockSpecialInByMobile", 1)
        assertEquals("特殊原料入库", title(a))
        val row = rows(list(a))[0]
        // In special stock-in rows, the tvInOrderNum view shows the supplier rather than an order
        // number.
        assertEquals("供货方：总部中心仓", text(row, R.id.tvInOrderNum))
        assertEquals("采购人名称：李采购", text(row, R.id.tvPurchaserName))

        click(row.findViewById(R.id.layout))
        val d = Robolectric.buildActivity(WarehouseInstoageOderInfoActivity::class.java, parcelled(nextStarted()!!)).setup().get()
        waitFor("明细") { list(d, R.id.rcList).adapter!!.itemCount == 1 }
        assertTrue(lastCall("admin/cook/inventory/findStockSpecialInDetail").contains("id=si1"))
        // The detail header's tvNum also shows the supplier for this variant.
        assertEquals("供货方：总部中心仓", text(d, R.id.tvNum))

        // 特殊原料入库的搜索表单：第二、三项是供货方、采购人名称
        val s = openSearch(a)
        assertEquals(listOf("入库单号", "供货方", "采购人名称", "入库时间"),
            listOf(R.id.tvLabel1, R.id.tvLabel2, R.id.tvLabel3, R.id.tvLabel7).map { text(s, it) })
        // On this form etInputTel sits under the 供货方 label, and its value goes out as factory.
        s.findViewById<android.widget.EditText>(R.id.etInputTel).setText("城东")
        submitSearch(a, s)
        waitFor("暂无数据") { state(a) == "暂无数据" }
        assertTrue(lastCall("admin/cook/inventory/findStockSpecialInByMobile").contains("factory=城东"))
    }

    @Test
    fun searchFiltersKeepsValuesAndResetClears() {
        val a = launch(WarehouseInstorageActivity::class.java, lz("yl")).get()
        loaded(a, "admin/cook/inventory/findStockInByMobile", 2)
        val s = openSearch(a)
        assertEquals(listOf("入库单号", "采购进货单号", "采购人名称", "入库时间"),
            listOf(R.id.tvLabel1, R.id.tvLabel2, R.id.tvLabel3, R.id.tvLabel7).map { text(s, it) })
        // A partial order number and a partial purchaser name together narrow the seed data to one
        // row.
        s.findViewById<android.widget.EditText>(R.id.etInputOrdNum).setText("0002")
        s.findViewById<android.widget.EditText>(R.id.etInputName).setText("王")
        submitSearch(a, s)
        loaded(a, "admin/cook/inventory/findStockInByMobile", 1)
        assertEquals("入库单号：RK202405150002", text(rows(list(a))[0], R.id.tvNo))
        // The purchaser name goes out as buyUserName.
        assertTrue(lastCall("admin/cook/inventory/findStockInByMobile").contains("buyUserName=王"))

        // 再开搜索页：上次的条件还在；加上日期（今天）再搜，列表为空
        val s2 = openSearch(a)
        assertEquals("0002", text(s2, R.id.etInputOrdNum))
        assertEquals("王", text(s2, R.id.etInputName))
        // Adding today's date range to the kept filters matches nothing in the seed data.
        pickToday(s2, R.id.tvStart)
        pickToday(s2, R.id.tvEnd)
        submitSearch(a, s2)
        waitFor("暂无数据") { state(a) == "暂无数据" }
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertTrue(lastCall("admin/cook/inventory/findStockInByMobile").contains("startTime=$today 00:00:00"))

        // 重置：不带条件重新加载
        click(a.findViewById(R.id.btnReset))
        loaded(a, "admin/cook/inventory/findStockInByMobile", 2)
        assertEquals("内容", state(a))
        // The absence of indentNum shows that reset dropped the kept order number filter as well
        // as the dates.
        assertTrue(!lastCall("admin/cook/inventory/findStockInByMobile").contains("indentNum"))
    }
}
