/*
 * Presents a bottom-anchored list of filter labels, taken from one of two fixed label sets, and
 * reports the tapped label to a listener. setData picks the set by type and marks the matching
 * label as checked. The inner adapter renders each label and wires its click, which passes the
 * stored type and the label to OnSelectListener before closing the popup. setData relies on
 * onViewCreated having already created the adapter.
 */
package com.zennedor.foodworkshopkitchen.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.databinding.ItemPopupScreenBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.view.MyRecyclerView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 简述:选择项目
 */
class PopupScreen(context: Context) : BasePopupWindow(context) {
    /**
     * This label set is used when setData receives type "1", and datas2 serves every other type.
     */
    private var datas = arrayListOf<String>("全部", "报损", "报溢")
    private var datas2 = arrayListOf<String>("全部", "商品", "原料")
    private var adapter: ListAdapter? = null

    private var type = ""
    /**
     * Index of the checked row. indexOf yields -1 for a label that is not in the list, which
     * leaves no row checked.
     */
    private var selectedPosition:Int =0

    private var selectListener: OnSelectListener? = null
    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.layout_popup_screen)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rcList = contentView.findViewById<MyRecyclerView>(R.id.rcList)
        adapter =ListAdapter()
        rcList.adapter =adapter
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow()
    }

    //设置数据
    fun setData(type: String,  content: String) {
        this.type = type
        // Because of the safe call, the branch and its selectedPosition update are skipped
        // entirely while adapter is still null, although type has already been stored. Example:
        // type "1" with content 报损 selects datas and checks index 1.
        adapter?.setData(if ("1" == type) {
            selectedPosition =datas.indexOf(content)
            datas
        } else {
            selectedPosition =datas2.indexOf(content)
            datas2
        } )
    }

    //设置点击事件监听器
    fun setOnSelectListener(listener: OnSelectListener?) {
        this.selectListener = listener
    }


    /**
     * Declared inner so convert can read selectedPosition, type and selectListener and call
     * dismiss on the enclosing popup.
     */
    inner class ListAdapter : CommonRecyclerAdapter<String,ItemPopupScreenBinding>(context, R.layout.item_popup_screen) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemPopupScreenBinding?, t: String?) {
            if (viewBinding != null) {
                viewBinding.ctvLabel.text =t
                viewBinding.ctvLabel.isChecked =(holder?.layoutPosition == selectedPosition)
                viewBinding.ctvLabel.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View?) {
                        // A null label is reported as an empty string, and the listener fires
                        // before the popup dismisses.
                        selectListener?.onResult(type, t ?: "")
                        dismiss()
                    }
                })
            }
        }
    }

    //回调侦听器
    interface OnSelectListener {
        fun onResult(type: String, res: String)
    }
}
