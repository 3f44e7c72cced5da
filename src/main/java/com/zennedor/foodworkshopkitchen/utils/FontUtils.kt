/*
 * Styles part of a TextView's text with spans. Each method wraps the whole string in a
 * SpannableString, puts a size span, a color span or both on one range, and then replaces the
 * view's text. Sizes pass through DisplayUtil.sp2px, and AbsoluteSizeSpan reads the resulting int
 * as pixels.
 */
package com.zennedor.foodworkshopkitchen.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.zennedor.library.utils.DisplayUtil

object FontUtils {

    /**
     * 设置TextView字体的大小
     * @param fontSize 字体的大小
     * @param content 你要显示的TextView的内容
     * @param start 想要修改的字体开始的位置
     * @param end 想要修改的字体结束的位置
     */
    fun setTextFont(context: Context, textView: TextView, fontSize: Float, content: String, start: Int, end: Int) {
        // start and end are not checked, and end is exclusive. For content "12.5元" with start 0
        // and end 4, "12.5" is resized; a range outside the string makes setSpan throw.
        val s = SpannableString(content)
        val s2 = AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize))
        s.setSpan(s2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = s
    }

    fun firstRedTxt(context: Context, tv: TextView?, content: String) {
        if (TextUtils.isEmpty(content)) return
        // The empty check above makes substring(0, 1) safe. A null tv is skipped without error.
        tv?.let { setPartColor(context, it, Color.parseColor("#FC0D1B"), content, content.substring(0, 1)) }
    }

    fun setPartColor(context: Context, tv: TextView, color: Int, content: String, partContent: String) {
        // When content or the part is empty, or the part is not found, the method returns before
        // touching tv, so the view keeps its previous text.
        if (TextUtils.isEmpty(content)) return
        if (TextUtils.isEmpty(partContent)) return
        if (!content.contains(partContent)) return
        // Only the first occurrence is styled: in "a-b-a" with the part "a", the span covers index
        // 0 to 1.
        val index = content.indexOf(partContent)
        val s = SpannableString(content)
        val s2 = ForegroundColorSpan(color)
        s.setSpan(s2, index, index + partContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = s
    }

    fun setTextFontSizeAndColor(context: Context, textView: TextView, fontSize: Float, color: Int, content: String, partContent: String) {
        if (TextUtils.isEmpty(content)) return
        if (TextUtils.isEmpty(partContent)) return
        if (!content.contains(partContent)) return
        // Unlike setPartColor, this uses the last occurrence. In "¥10 x ¥10" the part "¥10" is
        // found at index 6, so both spans cover 6 to 9.
        val index = content.lastIndexOf(partContent)
        val s = SpannableString(content)
        val s2 = AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize))
        val s3 = ForegroundColorSpan(color)
        s.setSpan(s2, index, index + partContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(s3, index, index + partContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = s
    }
}
