/*
 * RawmaterialTab gives the raw-material tab tests a shared way to reach the tab from the bottom
 * bar, switch pages by clicking titles, bind list rows to views and send a search form back to the
 * page. openTab must run first, because it sets main and tab. RawmaterialFragmentTest checks that
 * the title bar and the pager stay in step both when a title is clicked and when the page is
 * changed directly.
 */
package com.zennedor.foodworkshopkitchen.fragment.rawmaterial

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.fragment.RawmaterialFragment
import com.zennedor.foodworkshopkitchen.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonViewPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test

/** 原料页签的测试共用：像用户一样从首页底部“原料”按钮进入，按标题翻页，读列表条目 */
abstract class RawmaterialTab : AppTest() {
    lateinit var main: MainActivity
    lateinit var tab: RawmaterialFragment

    fun openTab() {
        main = startMain()
        click(main.findViewById(R.id.btnNavRawmaterial))
        tab = main.supportFragmentManager.findFragmentByTag("tag2") as RawmaterialFragment
    }

    /**
     * Read from the tab's view each time, so it needs openTab to have run.
     */
    val pager: ViewPager get() = tab.requireView().findViewById(R.id.viewPager)

    fun titles(): List<ScaleTransitionPagerTitleView> {
        // The titles are the children of the navigator's title container, one per page, in page
        // order.
        val nav = tab.requireView().findViewById<MagicIndicator>(R.id.magicIndicator).navigator as CommonNavigator
        val box = nav.titleContainer
        return (0 until box.childCount).map { box.getChildAt(it) as ScaleTransitionPagerTitleView }
    }

    /** 点标题切到第 index 页，返回该页的 Fragment */
    fun page(index: Int): Fragment {
        click(titles()[index])
        // Idling lets the page switch settle before the page is taken from the adapter.
        idle(500)
        return (pager.adapter as CommonViewPagerAdapter).getItem(index)
    }

    fun list(f: Fragment): RecyclerView = f.requireView().findViewById(com.zennedor.library.R.id.list)

    /** 等列表有 n 条，按 RecyclerView 的方式为每条建视图并绑定数据 */
    fun items(f: Fragment, n: Int): List<View> {
        val rv = list(f)
        waitFor("列表 $n 条") { rv.adapter?.itemCount == n }
        @Suppress("UNCHECKED_CAST")
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds each position into a fresh holder of view type 0, so rows that are not on screen
        // can be read too.
        return (0 until n).map { i -> a.createViewHolder(rv, 0).also { a.bindViewHolder(it, i) }.itemView }
    }

    fun rows(f: Fragment, n: Int): List<String> = items(f, n).map { text(it) }

    /** 视图里所有文字，用 | 连起来 */
    fun text(v: View): String = texts(v).joinToString("|")

    /** 点页面上的“搜索”，打开搜索表单 */
    fun <A : Activity> openForm(f: Fragment, cls: Class<A>): A {
        click(f.requireView().findViewById(R.id.btnSearch))
        return openForResult(main, cls)
    }

    /** 表单点“搜索”：带回条件，交回页面 */
    fun submit(form: Activity) {
        click(form.findViewById(R.id.btnSearch))
        deliver(main, form)
    }
}

class RawmaterialFragmentTest : RawmaterialTab() {

    private fun assertSelected(t: List<ScaleTransitionPagerTitleView>, sel: Int) {
        t.forEachIndexed { i, v ->
            assertEquals("标题 $i 颜色", if (i == sel) 0xFF333333.toInt() else 0xFF999999.toInt(), v.currentTextColor)
            assertEquals("标题 $i 缩放", if (i == sel) 1f else 0.75f, v.scaleX, 0.01f)
        }
    }

    /** 三页标题；点标题翻页，滑动翻页时标题跟着变 */
    @Test
    fun titlesFollowPagerBothWays() {
        openTab()
        val t = titles()
        assertEquals(listOf("原料", "特殊原料", "采购进货单"), t.map { it.text.toString() })
        assertSelected(t, 0)

        // Clicking the third title moves the pager to index 2.
        click(t[2])
        idle(1000)
        assertEquals(2, pager.currentItem)
        assertSelected(t, 2)

        pager.currentItem = 1 // 用户滑到第二页
        idle(1000)
        assertSelected(t, 1)
    }
}
