package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.library.R as LR
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.KitchenServer

/** 进销存各界面测试共用：列表行、文字、最近一次请求、搜索页往返 */
abstract class WarehouseScreens : AppTest() {

    @Before
    fun login() = signIn()

    fun list(a: Activity, id: Int = LR.id.list): RecyclerView = a.findViewById(id)

    /** 排好版后的各行 */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int) = text(a.window.decorView, id)
    fun title(a: Activity) = text(a, LR.id.titleText)
    fun lz(v: String) = Bundle().apply { putString("lz", v) }

    /** 列表区显示的状态：内容、暂无数据、加载失败 */
    fun state(a: Activity): String {
        val c = a.findViewById<ViewGroup>(LR.id.multiStateContainer)
        val shown = (0 until c.childCount).map { c.getChildAt(it) }.first { it.visibility == View.VISIBLE }
        return if (shown === list(a)) "内容" else texts(shown).first()
    }

    /** 某接口最近一次请求的日志行（含参数） */
    fun lastCall(path: String) = server.requests().last { it.contains("/$path ") }

    fun loaded(a: Activity, path: String, n: Int) =
        waitFor("$path 返回 $n 行") { server.requests().any { it.contains("/$path ") } && list(a).adapter!!.itemCount == n }

    /** 把种子列表的第一条复制到共 n 条（分页用） */
    @Suppress("UNCHECKED_CAST")
    fun fill(listName: String, n: Int) = synchronized(server) {
        val f = KitchenServer::class.java.getDeclaredField("lists").apply { isAccessible = true }
        val l = (f.get(server) as Map<String, MutableList<JsonObject>>)[listName]!!
        while (l.size < n) l.add(l[0].deepCopy().apply { addProperty("id", "copy${l.size}") })
    }

    /** 点“搜索”，打开 ShopSearchOrderActivity（请求码 101） */
    fun openSearch(a: Activity): Pair<ShopSearchOrderActivity, Intent> {
        click(a.findViewById(R.id.btnSearch))
        val started = shadowOf(a).nextStartedActivityForResult
        check(started.requestCode == 101)
        val s = Robolectric.buildActivity(ShopSearchOrderActivity::class.java, parcelled(started.intent)).setup().get()
        return s to started.intent
    }

    /** 在搜索页点“搜索”，把结果交回列表页 */
    fun submitSearch(a: Activity, s: ShopSearchOrderActivity, request: Intent) {
        s.findViewById<View>(R.id.btnSearch).performClick()
        check(shadowOf(s).resultCode == 101 && s.isFinishing)
        shadowOf(a).receiveResult(request, 101, parcelled(shadowOf(s).resultIntent))
    }

    /** 点日期框，在日期选择器里直接点“确定”（选中今天） */
    fun pickToday(s: Activity, id: Int) {
        click(s.findViewById(id))
        ShadowDialog.getLatestDialog().findViewById<View>(LR.id.select).performClick()
    }
}
