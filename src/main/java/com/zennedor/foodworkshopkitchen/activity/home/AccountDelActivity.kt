/*
 * Shows text from the server in a web view and lets the user delete their account after
 * confirming. On data init, getCode fetches a system code entry and loads its value into the web
 * view. The submit button opens an alert dialog, and its callback drives deleteAccount. If the
 * deletion succeeds, the stored token is cleared and the user goes to the login screen. If either
 * request fails, only the error message is shown as a toast.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.foodworkshopkitchen.bean.SystemCodeBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityAccountDelBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.view.CusDialog
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.WebViewUtil

class AccountDelActivity : BasicActivity<ActivityAccountDelBinding>() {
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        getCode("1")
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnSubmit.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                  CusDialog.showAlert(this@AccountDelActivity,"确认注销账号?",object :OnCallback<String?> {
                      override fun callback(t: String?) {
                          // Deletion starts only when the callback value is "1"; any other value,
                          // including null, leaves the account untouched.
                          if("1" == t){
                              deleteAccount()
                          }
                      }
                  })
            }
        })
    }

    fun getCode(key : String){
        // The same key goes in both the key and type parameters, so getCode("1") sends key=1 and
        // type=1.
        var params = HashMap<String,String>()
        params.put("key",key)
        params.put("type",key)

        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getSysCode(params),
                object : MyObserver<SystemCodeBean>(this){
                    override fun onSuccess(data: SystemCodeBean?) {
                        // A null response does nothing, and a null codeValue loads an empty string
                        // into the web view.
                        data?.let {
                            WebViewUtil.getInstance(viewBinding.webView,null).initData(data.codeValue?:"")
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        IToastUtils.showToast(errorMsg)
                    }

                })
    }

    fun deleteAccount(){
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().deleteAccount(),
            object : MyObserver<Any>(this){
                override fun onSuccess(data: Any?) {
                    IToastUtils.showToast("注销成功")
                    // The token is cleared only on success, so a failed deletion keeps the user on
                    // this screen with their session intact.
                    SharedPreferencesUtils.clearData("token")
                    mystartActivity(LoginActivity::class.java)
                    ActivityUtils.finishToActivity(LoginActivity::class.java, true)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }

            })
    }
}
