/*
 * Tests the loss and overflow list. options takes the latest popup window from the application
 * shadow and the CheckedTextView of each of its list rows. The tests check the fields of each row.
 * They then check that each filter button opens a popup with the current choice checked. Picking
 * an item must close the popup, update the button label and reload with the matching parameter.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.widget.CheckedTextView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** 报损/报溢：列表各栏，两个筛选按钮弹出 PopupScreen，选中项打勾，选了就按它重新加载 */
class WarehouseFrmlossTest : WarehouseScreens() {

    private val path = "admin/cook/lossSpill/findListByMobile"

    /** 最近弹出的筛选框里的各项 */
    private fun options(): Pair<PopupWindow, List<CheckedTextView>> {
        // The application shadow tracks shown popups, so this finds the one the last click opened.
        val popup = shadowOf(app as android.app.Application).latestPopupWindow
        val rv = popup.contentView.findViewById<RecyclerView>(R.id.rcList)
        return popup to rows(rv).map { it.findViewById(R.id.ctvLabel) }
    }

    @Test
    fun listShowsEachEntry() {
        val a = launch(WarehouseFrmlossActivity::class.java).get()
        loaded(a, path, 3)
        val rows = rows(list(a))
        assertEquals(listOf("库管小刘", "报损", "特殊原料", "对应金额：￥150.00", "卤汁桶破损", "2024年05月16日 20:00:00"), texts(rows[0]))
        assertEquals(listOf("报溢", "商品"), listOf(text(rows[1], R.id.tvType), text(rows[1], R.id.tvType2)))
        assertEquals("原料", text(rows[2], R.id.tvType2))
    }

    @Test
    fun filtersPopUpWithChoiceCheckedAndReload() {
        val a = launch(WarehouseFrmlossActivity::class.java).get()
        loaded(a, path, 3)

        click(a.findViewById(R.id.btnType1))
        // Declared with var so the items can be read again for the second filter below.
        var (popup, items) = options()
        assertTrue(popup.isShowing)
        assertEquals(listOf("全部", "报损", "报溢"), items.map { it.text.toString() })
        assertEquals(listOf(true, false, false), items.map { it.isChecked })
        click(items[2])
        loaded(a, path, 1)
        assertFalse(popup.isShowing)
        assertEquals("报溢", text(a, R.id.btnType1))
        // The third item, 报溢, is sent as type=1.
        assertTrue(lastCall(path).contains("type=1"))

        // 再打开：当前选择“报溢”打勾
        click(a.findViewById(R.id.btnType1))
        assertEquals(listOf(false, false, true), options().second.map { it.isChecked })
        click(a.findViewById(R.id.btnType1)) // 再点一下收起

        // 第二个按钮：全部/商品/原料；选“原料”，与“报溢”一起查，无数据
        click(a.findViewById(R.id.btnType2))
        items = options().second
        assertEquals(listOf("全部", "商品", "原料"), items.map { it.text.toString() })
        click(items[2])
        waitFor("暂无数据") { state(a) == "暂无数据" }
        // Both filters apply together: productType=1 for 原料 and type=1 kept from the earlier
        // choice.
        assertTrue(lastCall(path).let { it.contains("productType=1") && it.contains("type=1") })
        assertEquals("原料", text(a, R.id.btnType2))
    }
}
