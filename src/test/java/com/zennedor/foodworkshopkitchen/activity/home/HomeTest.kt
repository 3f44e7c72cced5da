package com.zennedor.foodworkshopkitchen.activity.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** 首页各二级界面测试共用：弹窗、滚轮、列表行、多状态页 */
abstract class HomeTest : AppTest() {

    fun dialogTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString()

    /** 点最近弹窗的“确定” */
    fun confirm() = click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))

    /** 把最近选择器里可见的滚轮依次拨到给定值，再点“确定” */
    fun pick(vararg values: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = all(root).filterIsInstance<NumberPicker>().filter { it.visibility == View.VISIBLE }
        val set = NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        set.isAccessible = true
        values.forEachIndexed { i, v -> set.invoke(wheels[i], v, true) }
        click(root.findViewById(com.zennedor.library.R.id.select))
    }

    fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** 上拉加载更多，等动画走完 */
    fun loadMore(srl: SmartRefreshLayout): Boolean = srl.autoLoadMore().also {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** 列表排出的行（给足高度重排一次） */
    fun rows(list: ViewGroup): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** 多状态页里看得见的文字（空、失败状态） */
    fun stateTexts(box: View) = all(box).filter { it is TextView && shown(it, box) }.map { (it as TextView).text.toString() }

    fun retry(box: View) = click(all(box).first { it is Button && it.text == "重试" })

    private fun shown(v: View, top: View): Boolean =
        v.visibility == View.VISIBLE && (v === top || shown(v.parent as View, top))
}
