/*
 * Gives the home sub-screen tests two dialog helpers that act on the most recently shown dialog.
 * They must run right after the action that opens that dialog.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.widget.TextView
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.foodworkshopkitchen.R
import org.robolectric.shadows.ShadowDialog

/** 首页各二级界面测试共用：确认弹窗 */
abstract class HomeTest : AppTest() {

    fun dialogTitle() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString()

    /** 点最近弹窗的“确定” */
    fun confirm() = click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm))
}
