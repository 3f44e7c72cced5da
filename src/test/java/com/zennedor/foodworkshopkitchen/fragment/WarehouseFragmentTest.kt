/*
 * Opens the warehouse tab from the bottom bar and walks its grid of seven entries in order. For
 * each entry it checks the title, the icon, the activity that opens and its lz extra.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.warehouse.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** 首页底部“进销存”标签：七个入口，各带图标，点开对应界面并带上参数 */
class WarehouseFragmentTest : AppTest() {

    @Test
    fun gridOpensEachScreenWithItsExtras() {
        val main = startMain()
        click(main.findViewById(R.id.btnNavWarehouse))
        val fragment = main.supportFragmentManager.findFragmentByTag("tag4") as WarehouseFragment
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rcList)
        // Measuring and laying out the grid by hand creates its view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)

        // 标题、图标、打开的界面、lz 参数
        val expected = listOf(
            arrayOf("原料入库", R.drawable.icon_jxc_ylrk, WarehouseInstorageActivity::class.java, "yl"),
            arrayOf("原料出库", R.drawable.icon_jxc_ylck, WarehouseOutstorageActivity::class.java, "yl"),
            arrayOf("特殊原料入库", R.drawable.icon_jxc_ylrk, WarehouseInstorageActivity::class.java, "tsyl"),
            arrayOf("特殊原料出库", R.drawable.icon_jxc_ylck, WarehouseOutstorageActivity::class.java, "tsyl"),
            arrayOf("商品入库", R.drawable.icon_jxc_sprk, WarehouseGoodsInstorageActivity::class.java, null),
            arrayOf("商品出库", R.drawable.icon_jxc_spck, WarehouseGoodsOutstorageActivity::class.java, null),
            arrayOf("报损/报溢", R.drawable.icon_jxc_bs, WarehouseFrmlossActivity::class.java, null))
        assertEquals(7, grid.adapter!!.itemCount)
        expected.forEachIndexed { i, (title, icon, screen, lz) ->
            val item = grid.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(title, item.findViewById<TextView>(R.id.tvTitle).text.toString())
            // Icons are compared by constant state, because getDrawable returns a new Drawable on
            // every call while drawables from the same resource share their state.
            assertSame("$title 的图标", ContextCompat.getDrawable(main, icon as Int)!!.constantState,
                item.findViewById<ImageView>(R.id.icon).drawable.constantState)
            click(item.findViewById(R.id.layout))
            // nextStarted is read after each click, so every entry is matched with its own launch.
            val started = nextStarted()!!
            assertEquals(title as String, (screen as Class<*>).name, started.component!!.className)
            assertEquals(title, lz, started.getStringExtra("lz"))
        }
    }
}
