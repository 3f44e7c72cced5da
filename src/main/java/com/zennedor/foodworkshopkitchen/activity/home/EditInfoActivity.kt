/*
 * Lets the user edit the account's responsible-person name and contact phone, bind or unbind a
 * WeChat open id, log out, and open the user-agreement and privacy pages. initData fills the form
 * from the HomeInfoBean held by HomeFragment. onClickView routes every click registered in
 * addListener. submitData validates the form before sending editInfo. bindWechatOpenId serves both
 * binding and unbinding, and updates the label and the shared bean only after the server reports
 * success.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.jpush.android.api.JPushInterface
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.blankj.utilcode.util.LogUtils
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.LoginActivity
import com.zennedor.foodworkshopkitchen.activity.WebActivity
import com.zennedor.foodworkshopkitchen.bean.HomeInfoBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityEditInfoBinding
import com.zennedor.foodworkshopkitchen.fragment.HomeFragment
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.ShareUtils
import com.zennedor.foodworkshopkitchen.view.CusDialog
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.json.JSONObject

class EditInfoActivity :
    BasicActivity<ActivityEditInfoBinding>(), IClickListener {

    /**
     * Assigned from HomeFragment.infoBean, so this is the same object, not a copy. The openIdApp
     * changes made in bindWechatOpenId are therefore visible through HomeFragment too.
     */
    var infoBean: HomeInfoBean? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {

        infoBean = HomeFragment.infoBean
        viewBinding.etInputName.setText(infoBean?.masterName)
        viewBinding.etInputTel.setText(infoBean?.linkPhone)

        // The if-expression returns the label text, and each branch also sets the colour. An empty
        // or null openIdApp gives "未绑定" in #333333; otherwise the label is "已绑定" in #999999.
        // bindWechatOpenId later reads this label to decide which way to toggle.
        viewBinding.tvWxStatus.text = if (TextUtils.isEmpty(infoBean?.openIdApp)) {
            viewBinding.tvWxStatus.setTextColor(Color.parseColor("#333333"))
            "未绑定"
        } else {
            viewBinding.tvWxStatus.setTextColor(Color.parseColor("#999999"))
            "已绑定"
        }
    }

    /**
     * All six views share this activity as their listener, so every click ends up in onClickView.
     */
    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.tvWxStatus.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
        viewBinding.btnExit.setOnClickListener(this)
        viewBinding.btnAgree.setOnClickListener(this)
        viewBinding.btnPrivacy.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            //返回
            com.zennedor.library.R.id.btnTitleLeft -> finish()
            R.id.tvWxStatus -> {
                // A null bean or a null field becomes "", so both count as not bound.
                val openId = infoBean?.openIdApp ?: ""

                // When an id is already bound, the dialog only calls bindWechatOpenId with the
                // current id if it returns "1". The return stops the WeChat authorization below
                // from also starting.
                if (!TextUtils.isEmpty(openId)) {
                    CusDialog.showAlert(this, "确定解绑微信?", object : OnCallback<String?> {
                        override fun callback(t: String?) {
                            when (t) {
                                "1" -> bindWechatOpenId(openId)
                            }
                        }
                    })
                    return
                }

                ShareUtils.auth(object : PlatformActionListener {
                    override fun onComplete(
                        platform: Platform?,
                        action: Int,
                        data: HashMap<String, Any>?
                    ) {
                        // The platform's stored auth data is exported as a JSON string. Its
                        // "openid" value is then sent to the server, and nothing is sent when the
                        // export is empty.
                        val db = platform?.db
                        val authInfo = db?.exportData()
                        if (!TextUtils.isEmpty(authInfo)) {
                            val json = JSONObject(authInfo)
                            val openId = json.getString("openid")

                            bindWechatOpenId(openId)
                        }
                    }

                    override fun onError(platform: Platform?, action: Int, err: Throwable?) {
                        LogUtils.e("===授权错误=" + err?.toString())
                    }

                    override fun onCancel(platform: Platform?, action: Int) {
                        LogUtils.e("===授权取消=" + action)
                    }
                })
            }
            R.id.btnSubmit -> submitData()
            R.id.btnExit -> {
                CusDialog.showAlert(this, "确定退出当前账号？", object : OnCallback<String?> {
                    override fun callback(t: String?) {
                        when (t) {
                            "1" -> {
                                // 1001 is passed as the sequence argument of JPush's deleteAlias.
                                JPushInterface
                                    .deleteAlias(
                                        this@EditInfoActivity,
                                        1001
                                    )
                                // Stored preferences are cleared before LoginActivity starts.
                                // Every other activity is finished afterwards, with LoginActivity
                                // passed as the class to exclude.
                                SharedPreferencesUtils.clearData()
                                mystartActivity(LoginActivity::class.java)
                                ActivityCollector.finishAllExcludeList(LoginActivity::class.java)
                            }
                        }
                    }
                })

            }
            // Both buttons open WebActivity with a "title" and a "key" in the bundle. Only those
            // values differ: "2" for the agreement and "3" for the privacy page.
            R.id.btnAgree -> {
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "2")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnPrivacy -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "3")
                mystartActivity(WebActivity::class.java, bundle)
            }
        }
    }

    /**
     * The checks run in order and the first one that fails shows its toast and returns. For
     * example, a name "Li" with an empty phone shows "请输入联系方式" and sends nothing. A phone that
     * RegexUtils.isMobileNum rejects shows "请输入合法的联系方式".
     */
    fun submitData() {
        val chargeUser = viewBinding.etInputName.text.toString()
        val tel = viewBinding.etInputTel.text.toString()

        if (TextUtils.isEmpty(chargeUser)) {
            IToastUtils.showToast("请输入负责人")
            return
        } else if (TextUtils.isEmpty(tel)) {
            IToastUtils.showToast("请输入联系方式")
            return
        } else if (!RegexUtils.isMobileNum(tel)) {
            IToastUtils.showToast("请输入合法的联系方式")
            return
        }

        var map = HashMap<String, String>()
        // The id falls back to "" when the bean is null. The name and phone are sent exactly as
        // typed, without trimming.
        map["id"] = infoBean?.id ?: ""
        map["masterName"] = chargeUser
        map["linkPhone"] = tel

        HttpRequest.send(this, RetrofitUtils.getApiServer().editInfo(map),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    IToastUtils.showToast("修改成功")
                    // Result code 101 is set before finish so that the starting screen can tell an
                    // edit was saved. On failure the screen stays open with the server's message.
                    setResult(101)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * One endpoint is used in both directions. Unbinding sends the currently bound id, and binding
     * sends the id returned by authorization.
     */
    private fun bindWechatOpenId(openId: String) {
        var map = HashMap<String, String>()
        map["openIdApp"] = openId

        HttpRequest.send(
            this, RetrofitUtils.getApiServer().bindWechatOpenId(map),
            object : MyObserver<String>(this@EditInfoActivity) {
                override fun onSuccess(data: String?) {
                    // The direction is taken from the label text, not from the id. If the label
                    // reads "已绑定", success is treated as an unbind: openIdApp is cleared and the
                    // label becomes "未绑定". Otherwise the new id is stored and the label becomes
                    // "已绑定".
                    viewBinding.tvWxStatus.text = if ("已绑定" == viewBinding.tvWxStatus.text.toString()) {
                        viewBinding.tvWxStatus.setTextColor(Color.parseColor("#333333"))
                        infoBean?.openIdApp = ""
                        "未绑定"
                    } else {
                        viewBinding.tvWxStatus.setTextColor(Color.parseColor("#999999"))
                        infoBean?.openIdApp = openId
                        "已绑定"
                    }
                }

                // On failure only a toast is shown, so the label and the bean keep their previous
                // state.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
