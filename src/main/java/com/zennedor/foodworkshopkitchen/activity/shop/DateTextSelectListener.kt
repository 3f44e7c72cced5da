/*
 * Writes the date picked in a pickerview time dialog into the given TextView, formatted by
 * TimeUtils with the pattern yyyy-MM-dd; the View argument is ignored.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.library.utils.TimeUtils
import java.util.Date

class DateTextSelectListener(private val tvTime: TextView) : OnTimeSelectListener {

    override fun onTimeSelect(date: Date, v: View?) {
        tvTime.text = TimeUtils.getFormatTime(date, "yyyy-MM-dd")
    }
}
