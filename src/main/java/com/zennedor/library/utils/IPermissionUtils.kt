/*
 * Requests runtime permissions through PermissionUtils, and calls the FullCallback at once if all
 * of them are already granted. When the library asks for an explanation, a non-empty tips string
 * shows a two-button dialog, and the user's choice decides whether the request continues. Without
 * tips, the request continues straight away.
 */
package com.zennedor.library.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.BaseDialog
import com.zennedor.library.R

/**
 * 权限申请
 */
object IPermissionUtils {

    /**
     * 请求权限
     *
     * @param onCallback 权限回调
     * @param permission 权限
     */
    fun requestPermission(onCallback: PermissionUtils.FullCallback, permission: Array<String?>) {
        // Passing null tips means the explain step never shows a dialog.
        requestPermission(onCallback, null, *permission)
    }

    /**
     * 请求权限
     *
     * @param onCallback 权限回调
     * @param tips       提示语
     * @param permission 权限
     */
    fun requestPermission(onCallback: PermissionUtils.FullCallback, tips: String?, vararg permission: String?) {
        // If all are already granted, onGranted gets the whole requested list and no request is
        // made.
        if (PermissionUtils.isGranted(*permission)) {
            onCallback.onGranted(permission.asList())
            return
        }
        PermissionUtils.permission(*permission)
            .explain { activity, denied, shouldRequest ->
                if (!TextUtils.isEmpty(tips)) {
                    // The request pauses until a dialog button calls shouldRequest.start.
                    showDialog(activity, tips, shouldRequest)
                } else {
                    shouldRequest.start(true)
                }
            }
            .callback(onCallback).request()
    }

    /**
     * 通用Dialog
     *
     * @param context       Activity
     * @param tips          提示语
     * @param shouldRequest request
     */
    private fun showDialog(context: Context, tips: String?, shouldRequest: PermissionUtils.OnExplainListener.ShouldRequest) {
        val alertDialog = BaseDialog.creatDialog(context, R.layout.layout_dialog, Gravity.CENTER)
        val tvTitle: TextView = alertDialog.findViewById(R.id.tvTitle)
        val btnCancel: TextView = alertDialog.findViewById(R.id.btnCancel)
        val btnOk: TextView = alertDialog.findViewById(R.id.btnOk)
        tips?.let { tvTitle.text = it }
        // The dialog is shown before the listeners are attached, and both buttons dismiss it
        // before resuming the request.
        alertDialog.show()
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
            // Passing false declines to continue the request.
            shouldRequest.start(false)
        }
        btnOk.setOnClickListener {
            alertDialog.dismiss()
            shouldRequest.start(true)
        }

    }
}
