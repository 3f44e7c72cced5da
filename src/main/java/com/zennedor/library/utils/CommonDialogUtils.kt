/*
 * Builds a two-button dialog from layout_dialog, with the optional tips as its title text. Cancel
 * only dismisses it; OK dismisses it and then calls the callback with "1".
 */
package com.zennedor.library.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.zennedor.library.BaseDialog
import com.zennedor.library.R
import com.zennedor.library.callback.OnCallback

object CommonDialogUtils {
    fun showDialog(context: Context, tips: String?) {
        // Passes a null callback, so OK only dismisses the dialog.
        showDialog(context, tips, null)
    }

    fun showDialog(context: Context, tips: String?, callBack: OnCallback<String>?) {
        val alertDialog =
            BaseDialog.creatDialog(context, R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle: TextView = alertDialog.findViewById(R.id.tvTitle)
        val btnCancel: TextView = alertDialog.findViewById(R.id.btnCancel)
        val btnOk: TextView = alertDialog.findViewById(R.id.btnOk)
        // Null tips leave the layout's own title text.
        tips?.let { tvTitle.text = it }
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        btnOk.setOnClickListener {
            alertDialog.dismiss()
            callBack?.callback("1")
        }

    }

}
