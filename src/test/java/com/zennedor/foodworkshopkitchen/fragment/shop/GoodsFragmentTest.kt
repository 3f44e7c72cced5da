/*
 * Checks the goods page inside the shop tab: the two-page pager with its title indicator, goods
 * rows and the detail launch, the search form round trip with reset, and the error and empty
 * states. Each test enters through openShopTab, takes the GoodsFragment with page and waits for
 * its rows. It then reads text from rows bound by the app's adapter. Search reuses
 * SearchYuanliaoActivity, opened for result and handed back with deliver, after which the fragment
 * reloads findGoodsList with the returned filter.
 */
package com.zennedor.foodworkshopkitchen.fragment.shop

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchYuanliaoActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopCodegmActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopGoodsInfoActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** 底部“商品”页：两页与指示器、商品列表、商品搜索 */
class GoodsFragmentTest : ShopTabTest() {

    @Test
    fun 两页与指示器同步_码管理打开编码管理() {
        val shop = openShopTab()
        val root = shop.requireView()
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        // Titles come from the CommonNavigator's title container, one TextView per pager page, in
        // pager order.
        val titles = (root.findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator).titleContainer
        val title = { i: Int -> titles.getChildAt(i) as TextView }
        assertEquals(2, pager.adapter!!.count)
        assertEquals(listOf("商品", "销售订单"), (0..1).map { title(it).text.toString() })
        val pages = pager.adapter as FragmentPagerAdapter
        assertTrue(pages.getItem(0) is GoodsFragment && pages.getItem(1) is GoodsOrderFragment)
        // The selected title is #333333 and the unselected one #999999.
        assertEquals(Color.parseColor("#333333"), title(0).currentTextColor)
        assertEquals(Color.parseColor("#999999"), title(1).currentTextColor)

        // 点标题翻页，指示器随之变色
        click(title(1))
        assertEquals(1, pager.currentItem)
        assertEquals(Color.parseColor("#333333"), title(1).currentTextColor)
        assertEquals(Color.parseColor("#999999"), title(0).currentTextColor)
        // Setting currentItem directly must recolor too, so the indicator follows the pager and
        // not only title clicks.
        pager.currentItem = 0
        assertEquals(Color.parseColor("#333333"), title(0).currentTextColor)

        click(root.findViewById(R.id.btnCodeGm))
        // btnCodeGm must start ShopCodegmActivity.
        assertEquals(ShopCodegmActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun 商品列表各行_点行打开详情() {
        val goods = page<GoodsFragment>(openShopTab()).requireView()
        waitRows(goods, 3)
        val r = row(goods, 0)
        assertEquals("商品编号：SP0001", text(r, R.id.tvNo))
        assertEquals("商品名称：招牌卤鸭脖", text(r, R.id.tvName))
        assertEquals("商品分类：卤味", text(r, R.id.tvType))
        assertEquals("总  销  量：356", text(r, R.id.tvSales))
        assertEquals("库存数量：80", text(r, R.id.tvStock))
        assertEquals("销售价格：￥39.90", text(r, R.id.tvSellingPrice))
        // A red price in parentheses sits next to each price; row 0 has one for the selling price
        // and an empty one for promotion, while row 2 has a promotion one.
        assertEquals("(42.00)", text(r, R.id.tvSellingPriceRed))
        assertEquals("促销库存：20", text(r, R.id.tvPromotionStock))
        assertEquals("促销价格：￥35.00", text(r, R.id.tvPromotionPrice))
        assertEquals("", text(r, R.id.tvPromotionPriceRed))
        assertEquals("每日现卤", text(r, R.id.tvRemarks))
        assertEquals("(8.80)", text(row(goods, 2), R.id.tvPromotionPriceRed))

        click(r.findViewById(R.id.layout))
        val next = nextStarted()!!
        assertEquals(ShopGoodsInfoActivity::class.java.name, next.component!!.className)
        // The detail screen receives the goods id in the id extra.
        assertEquals("g1", next.getStringExtra("id"))
    }

    @Test
    fun 搜索用商品表单_回传后按条件重载_重置复原() {
        val goods = page<GoodsFragment>(openShopTab()).requireView()
        waitRows(goods, 3)
        click(goods.findViewById(R.id.btnSearch))
        val form = openForResult(main, SearchYuanliaoActivity::class.java)
        // The same form class as raw materials is relabelled for goods, and here rbStockless reads
        // as lowest sales.
        assertEquals("商品名称", text(form.window.decorView, R.id.tvLabel1))
        assertEquals("商品分类", text(form.window.decorView, R.id.tvLabel3))
        assertEquals("销量最低", text(form.window.decorView, R.id.rbStockless))
        // Waits for both categories, so the category picker has entries before the click.
        waitFor("分类载入") { form.typeDatas.size == 2 }

        // 选分类“卤味”、销量最低
        click(form.findViewById(R.id.btnType))
        pick()
        assertEquals("卤味", text(form.window.decorView, R.id.btnType))
        click(form.findViewById(R.id.rbStockless))
        click(form.findViewById(R.id.btnSearch))
        // Hands the form's result back through main, which the goods page must react to with a
        // reload.
        deliver(main, form)

        // saleSort=1 in the goods query reflects the rbStockless choice.
        waitFor("按条件重载") { server.requests().any { it.contains("findGoodsList") && it.contains("saleSort=1") } }
        waitRows(goods, 2)
        // Lowest sales first puts SP0002 before SP0001 among the two 卤味 goods.
        assertEquals(listOf("商品编号：SP0002", "商品编号：SP0001"), (0..1).map { text(row(goods, it), R.id.tvNo) })

        // 再开表单，带着上次的条件
        click(goods.findViewById(R.id.btnSearch))
        val again = openForResult(main, SearchYuanliaoActivity::class.java)
        assertEquals("卤味", text(again.window.decorView, R.id.btnType))
        assertTrue(again.findViewById<android.widget.RadioButton>(R.id.rbStockless).isChecked)

        // The list's reset drops the filter, and all three rows return.
        click(goods.findViewById(R.id.btnReset))
        waitRows(goods, 3)
    }

    @Test
    fun 载入失败提示并可重试_空列表显示暂无数据() {
        // Only the next findGoodsList call fails, with this message.
        server.failNext("admin/cook/goods/findGoodsList", "商品服务繁忙")
        val goods = page<GoodsFragment>(openShopTab()).requireView()
        waitFor("失败提示") { toast() == "商品服务繁忙" }
        assertTrue(shows(goods, "加载失败"))

        // Emptying goods makes the retry return nothing; the adapter has zero items while the
        // empty view shows.
        server.clear("goods")
        retry(goods)
        waitFor("空列表") { shows(goods, "暂无数据") }
        assertEquals(0, list(goods).adapter!!.itemCount)
    }
}
