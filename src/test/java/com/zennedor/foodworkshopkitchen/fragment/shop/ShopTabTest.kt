package com.zennedor.foodworkshopkitchen.fragment.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.fragment.ShoppingFragment
import com.zennedor.library.R as LR
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * 商品页测试共用：登录后从主界面点底部“商品”进入，取两页 Fragment；列表行按应用的适配器绑定出来读文字。
 */
abstract class ShopTabTest : AppTest() {

    lateinit var main: MainActivity

    fun openShopTab(): ShoppingFragment {
        signIn()
        main = launch(MainActivity::class.java).get()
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

    fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()

    /** 列表的多状态容器里是否显示了这段提示（“暂无数据”“加载失败”） */
    fun shows(root: View, hint: String): Boolean {
        val out = ArrayList<View>()
        root.findViewsWithText(out, hint, View.FIND_VIEWS_WITH_TEXT)
        return out.any { it.isShown }
    }

    /** 取 Fragment 以 startActivityForResult 打开的界面并建起来（Intent 像跨进程那样经 Parcel 复制） */
    fun <A : Activity> openForResult(cls: Class<A>): A {
        val started = shadowOf(main).nextStartedActivityForResult
        assert(started.intent.component?.className == cls.name) { "打开的是 ${started.intent.component}" }
        lastRequest = started.intent
        return Robolectric.buildActivity(cls, parcelled(started.intent)).setup().get()
    }

    private var lastRequest: Intent? = null

    /** 把被打开界面的结果交回主界面（转给发起的 Fragment） */
    fun deliver(opened: Activity) {
        assert(opened.isFinishing)
        val s = shadowOf(opened)
        shadowOf(main).receiveResult(lastRequest, s.resultCode, parcelled(s.resultIntent))
    }

    /** 在最近的选择器对话框里把第 wheel 个可见滚轮拨到 value（像用户拨动一样通知监听），不点确定 */
    fun spin(wheel: Int, value: Int) {
        val wheels = ArrayList<NumberPicker>()
        collect(ShadowDialog.getLatestDialog().window!!.decorView, wheels)
        val w = wheels.filter { it.visibility == View.VISIBLE }[wheel]
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(w, value, true)
    }

    /** 点选择器的“确定” */
    fun confirmPicker() = click(ShadowDialog.getLatestDialog().window!!.decorView.findViewById(LR.id.select))

    private fun collect(v: View, out: MutableList<NumberPicker>) {
        if (v is NumberPicker) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
