/*
 * Base class for the warehouse screen tests. It signs in before each test and adds lookups for the
 * list, the title and the visible state, a wait for a loaded list, a way to grow a seed list for
 * paging, and the round trip through the shared search page.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.library.R as LR
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import org.junit.Before
import stub.backend.KitchenServer

/** 进销存各界面测试共用：列表、显示的状态、分页数据、搜索页往返、选日期 */
abstract class WarehouseScreens : AppTest() {

    @Before
    fun login() = signIn()

    fun list(a: Activity, id: Int = LR.id.list): RecyclerView = a.findViewById(id)

    fun title(a: Activity) = text(a, LR.id.titleText)
    /**
     * The stock-in and stock-out tests launch the same activity with lz yl or tsyl and get
     * different titles and queries.
     */
    fun lz(v: String) = Bundle().apply { putString("lz", v) }

    /** 列表区显示的状态：内容、暂无数据、加载失败 */
    fun state(a: Activity): String {
        val c = a.findViewById<ViewGroup>(LR.id.multiStateContainer)
        // Takes the first visible child of the state container, which throws if none is visible;
        // when that child is the list the state is 内容, otherwise it is the first text of the state
        // view, such as 暂无数据 or 加载失败.
        val shown = (0 until c.childCount).map { c.getChildAt(it) }.first { it.visibility == View.VISIBLE }
        return if (shown === list(a)) "内容" else texts(shown).first()
    }

    fun loaded(a: Activity, path: String, n: Int) =
        waitFor("$path 返回 $n 行") { server.requests().any { it.contains("/$path ") } && list(a).adapter!!.itemCount == n }

    /** 把种子列表的第一条复制到共 n 条（分页用） */
    @Suppress("UNCHECKED_CAST")
    fun fill(listName: String, n: Int) = synchronized(server) {
        val f = KitchenServer::class.java.getDeclaredField("lists").apply { isAccessible = true }
        val l = (f.get(server) as Map<String, MutableList<JsonObject>>)[listName]!!
        while (l.size < n) l.add(l[0].deepCopy().apply { addProperty("id", "copy${l.size}") })
    }

    /** 点“搜索”，打开搜索页 */
    fun openSearch(a: Activity): ShopSearchOrderActivity {
        click(a.findViewById(R.id.btnSearch))
        return openForResult(a, ShopSearchOrderActivity::class.java)
    }

    /** 在搜索页点“搜索”，把结果交回列表页 */
    fun submitSearch(a: Activity, s: ShopSearchOrderActivity) {
        s.findViewById<View>(R.id.btnSearch).performClick()
        deliver(a, s)
    }

    /** 点日期框，在日期选择器里直接点“确定”（选中今天） */
    fun pickToday(s: Activity, id: Int) {
        click(s.findViewById(id))
        pick()
    }
}
