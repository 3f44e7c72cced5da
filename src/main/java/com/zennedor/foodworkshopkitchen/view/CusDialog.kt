/*
 * Builds a centred confirm/cancel alert from the alert layout and returns it to the caller. The
 * shorter overload forwards with empty content. The title row is hidden when the title is empty,
 * and only the confirm button reports back through the callback.
 */
package com.zennedor.foodworkshopkitchen.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.zennedor.foodworkshopkitchen.R
import com.zennedor.library.BaseDialog
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback

object CusDialog {
    fun showAlert( context: Context, title: String, onCallback: OnCallback<String?>?): Dialog {
        return showAlert( context,title,"",onCallback)
    }
    fun showAlert( context: Context, title: String,content:String, onCallback: OnCallback<String?>?): Dialog {
        val dialog = BaseDialog.creatDialog(
            context,
            R.layout.layout_dialog_alert,
            Gravity.CENTER
        )
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle) //标题
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)//内容
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)//取消
        val btnConfirm = dialog.findViewById<TextView>(R.id.btnConfirm)//确定

        // An empty title sets the title view to GONE so the layout closes the gap. Otherwise it is
        // set to VISIBLE explicitly rather than relying on the layout's initial state.
        title.also { if(!TextUtils.isEmpty(it)){ tvTitle.visibility = View.VISIBLE;tvTitle.text = it }else{tvTitle.visibility = View.GONE} }
        tvContent?.text = content


        // Cancel only dismisses, so the callback is never invoked on this path.
        btnCancel?.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // The fixed string "1" is passed before dismissing, so the callback runs while the
                // dialog is still open.
                onCallback?.callback("1")
                dialog.dismiss()
            }
        })
        return dialog
    }
}
