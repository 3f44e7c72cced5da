/*
 * Tests the flow log list with a page size of 3, so four records span two pages. A month picked
 * through the type button narrows the list, and reset restores it.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.bean.PageBean
import org.junit.Assert.assertEquals
import org.junit.Test

class RecordActivityTest : HomeTest() {

    /** 流水分页，支出记 -、收入记 +；选月份只看该月，重置后看全部 */
    @Test
    fun flowLogMonthFilterAndReset() {
        signIn()
        PageBean.PAGE_SIZE = 3
        val a = launch(RecordActivity::class.java).get()
        val list = a.findViewById<RecyclerView>(com.zennedor.library.R.id.list)
        val money = { rows(list).map { it.findViewById<TextView>(R.id.tvJfNum).text.toString() } }
        waitFor("第一页") { list.adapter!!.itemCount == 3 }
        loadMore(a.findViewById(R.id.include))
        waitFor("第二页") { list.adapter!!.itemCount == 4 }
        assertEquals(listOf("+299.00", "-500.00", "+798.00", "-480.00"), money())

        click(a.findViewById(R.id.btnType))
        // Month index 3 gives the "2024-04" label, so pick takes zero-based months here.
        pick(2024, 3) // 2024 年 4 月
        val type = a.findViewById<TextView>(R.id.tvType)
        assertEquals("2024-04", type.text.toString())
        waitFor("四月流水") { money() == listOf("-480.00") }

        click(a.findViewById(R.id.btnReset))
        assertEquals("全部", type.text.toString())
        // After reset the list reloads from the first page, so only 3 of the 4 records show.
        waitFor("全部流水") { list.adapter!!.itemCount == 3 }
    }
}
