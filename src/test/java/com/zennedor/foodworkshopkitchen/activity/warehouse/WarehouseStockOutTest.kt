/*
 * Checks the raw and special stock-out variants of one list activity. Both call findOutList, told
 * apart by a type parameter of 0 or 1. They open the same out-detail screen and use a search form
 * cut down to order number and time.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.view.View
import android.widget.EditText
import com.zennedor.foodworkshopkitchen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** 原料出库 / 特殊原料出库：列表（type 0/1）、详情、搜索 */
class WarehouseStockOutTest : WarehouseScreens() {

    @Test
    fun rawStockOutListOpensDetail() {
        val a = launch(WarehouseOutstorageActivity::class.java, lz("yl")).get()
        loaded(a, "admin/cook/inventory/findOutList", 2)
        assertEquals("原料出库", title(a))
        // lz yl is sent as type=0; tsyl, in the next test, is sent as type=1.
        assertTrue(lastCall("admin/cook/inventory/findOutList").contains("type=0"))
        val row = rows(list(a))[0]
        assertEquals(listOf("出库单号：CK202405120002", "库管小刘", "2024年05月12日 07:30:00"), texts(row))

        click(row.findViewById(R.id.layout))
        // The detail activity is built from the captured intent of the clicked row, whose id is
        // ro2.
        val d = Robolectric.buildActivity(WarehouseOutstoageOderInfoActivity::class.java, parcelled(nextStarted()!!)).setup().get()
        waitFor("明细") { list(d, R.id.rcList).adapter!!.itemCount == 1 }
        assertTrue(lastCall("admin/cook/inventory/findOutDetail").contains("id=ro2"))
        assertEquals("出库编号：CK202405120002", text(d, R.id.tvNum))
        assertEquals("出库时间：2024年05月12日 07:30:00", text(d, R.id.tvTime))
        // Stock-out detail hides the tvPayMoney line that stock-in detail fills.
        assertEquals(View.GONE, d.findViewById<View>(R.id.tvPayMoney).visibility)
        // Stock-out detail lines have no price text, unlike stock-in lines.
        assertEquals(listOf("原料编号  YL0003", "土豆", "蔬菜", "x20"), texts(rows(list(d, R.id.rcList))[0]))
    }

    @Test
    fun specialStockOutListAndSearchForm() {
        val a = launch(WarehouseOutstorageActivity::class.java, lz("tsyl")).get()
        loaded(a, "admin/cook/inventory/findOutList", 1)
        assertEquals("特殊原料出库", title(a))
        assertTrue(lastCall("admin/cook/inventory/findOutList").contains("type=1"))
        assertEquals("出库单号：TC202405070001", text(rows(list(a))[0], R.id.tvNo))

        // 原料出库的搜索表单只有出库单号和时间；搜索后仍按 type=1 查
        val s = openSearch(a)
        assertEquals("出库单号", text(s, R.id.tvLabel1))
        assertEquals("出库时间", text(s, R.id.tvLabel7))
        assertEquals(View.GONE, s.findViewById<View>(R.id.layoutTel).visibility)
        assertEquals(View.GONE, s.findViewById<View>(R.id.layoutName).visibility)
        s.findViewById<EditText>(R.id.etInputOrdNum).setText("9999")
        submitSearch(a, s)
        waitFor("暂无数据") { state(a) == "暂无数据" }
        // The search must keep the type that came from the launch extra; sending indentNum without
        // it would mix raw and special records.
        assertTrue(lastCall("admin/cook/inventory/findOutList").let { it.contains("indentNum=9999") && it.contains("type=1") })
    }
}
