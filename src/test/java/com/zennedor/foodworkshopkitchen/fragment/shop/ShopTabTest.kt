/*
 * Gives the shop tests one entry path: openShopTab starts the main screen, taps the bottom
 * shopping button and returns the fragment tagged tag3, keeping main for later result delivery.
 * page picks a child page by type. list, waitRows and row then work on the RecyclerView found by
 * the library's list id under any page root.
 */
package com.zennedor.foodworkshopkitchen.fragment.shop

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.fragment.ShoppingFragment
import com.zennedor.library.R as LR

/**
 * 商品页测试共用：登录后从主界面点底部“商品”进入，取两页 Fragment；列表行按应用的适配器绑定出来读文字。
 */
abstract class ShopTabTest : AppTest() {

    /**
     * Set by openShopTab; reading it before that throws.
     */
    lateinit var main: MainActivity

    fun openShopTab(): ShoppingFragment {
        main = startMain()
        click(main.findViewById(R.id.btnNavShopping))
        return main.supportFragmentManager.findFragmentByTag("tag3") as ShoppingFragment
    }

    inline fun <reified F : Fragment> page(shop: ShoppingFragment): F =
        shop.childFragmentManager.fragments.filterIsInstance<F>().first()

    fun list(root: View): RecyclerView = root.findViewById(LR.id.list)

    /** 等列表载入 n 行 */
    fun waitRows(root: View, n: Int) = waitFor("列表 $n 行") { list(root).adapter?.itemCount == n }

    /** 用应用的适配器建并绑定第 pos 行 */
    fun row(root: View, pos: Int): View {
        val rv = list(root)
        val a = rv.adapter!!
        val h = a.createViewHolder(rv, a.getItemViewType(pos))
        a.bindViewHolder(h, pos)
        return h.itemView
    }
}
