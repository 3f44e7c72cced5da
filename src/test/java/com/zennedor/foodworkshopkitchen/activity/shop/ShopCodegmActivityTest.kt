/*
 * Tests the code management screen opened from the shop goods page. openCodegm goes through the
 * shop tab, so the screen is built from the intent that page started. The tests read the two code
 * rows and drive the search box by goods name, by code, with no match and with an empty query.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.widget.EditText
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.fragment.shop.ShopTabTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** 商品页的“码管理”：编码列表与搜索框 */
class ShopCodegmActivityTest : ShopTabTest() {

    /** 从商品页点“码管理”打开 */
    private fun openCodegm(): ShopCodegmActivity {
        val shop = openShopTab()
        click(shop.requireView().findViewById(R.id.btnCodeGm))
        return Robolectric.buildActivity(ShopCodegmActivity::class.java, nextStarted()).setup().get()
    }

    @Test
    fun 编码列表各行() {
        val root = openCodegm().window.decorView
        waitRows(root, 2)
        // 新建的在前
        val r = row(root, 1)
        assertEquals("商品编号：SP0001", text(r, R.id.tvNo))
        assertEquals("商品名称：招牌卤鸭脖", text(r, R.id.tvGoodsName))
        assertEquals("生成数量：200", text(r, R.id.tvNum))
        assertEquals("王主管", text(r, R.id.tvOpName))
        assertEquals("2024年05月03日 09:00:00", text(r, R.id.tvTime))
        assertEquals("商品编号：SP0002", text(row(root, 0), R.id.tvNo))
    }

    @Test
    fun 搜索框按编号或名称筛选_无结果显示暂无数据() {
        val codegm = openCodegm()
        val root = codegm.window.decorView
        waitRows(root, 2)
        val input = codegm.findViewById<EditText>(R.id.etInput)

        input.setText("鸡翅")
        click(codegm.findViewById(R.id.btnSearch))
        waitRows(root, 1)
        assertEquals("商品编号：SP0002", text(row(root, 0), R.id.tvNo))

        input.setText("SP0001")
        click(codegm.findViewById(R.id.btnSearch))
        // Waits on both the count and the row text, since the count was already 1 after the
        // previous search.
        waitFor("按编号筛选") { list(root).adapter!!.itemCount == 1 && text(row(root, 0), R.id.tvNo).endsWith("SP0001") }

        input.setText("没有这个")
        click(codegm.findViewById(R.id.btnSearch))
        waitFor("空列表") { shows(root, "暂无数据") }
        assertEquals(0, list(root).adapter!!.itemCount)

        // An empty query brings both rows back and clears the empty state.
        input.setText("")
        click(codegm.findViewById(R.id.btnSearch))
        waitRows(root, 2)
        assertTrue(!shows(root, "暂无数据"))
    }
}
