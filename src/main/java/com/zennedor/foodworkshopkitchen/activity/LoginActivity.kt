/*
 * Logs the user in with a phone number and a verification code. The send button checks the number,
 * then getTimestamp and getCode run as a chain. The first response's data becomes part of the MD5
 * secret for the second request, and only the second request's success starts the resend timer.
 * The login button also needs the agreement checkbox ticked, then codeLogin posts the number and
 * code. On success it stores the token and user, sets the push alias and moves to MainActivity.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.utils.TimerCount
import com.zennedor.foodworkshopkitchen.bean.LoginInfoBean
import com.zennedor.foodworkshopkitchen.bean.MsgcodeBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityLoginBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.gson.GsonUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils

class LoginActivity : BasicActivity<ActivityLoginBinding>() ,IClickListener {

    /**
     * Built in initView around btnSend with 60 000 ms total and 1 000 ms steps; started after a
     * code is sent, cancelled in onDestroy.
     */
    private var timerCount: TimerCount? = null

    override fun initView() {

        // Static handle to the live screen; onDestroy sets it back to null.
        instance = this
        setImmerseLayout(true)
        timerCount  = TimerCount(viewBinding.btnSend, 1000 * 60L, 1000L)
        initLabel()
    }

    override fun initData() {
    }

    override fun addListener() {
        viewBinding.btnSend.setOnClickListener(this)
        viewBinding.btnLogin.setOnClickListener(this)
    }
    /*
        设置说明
         */
    private fun initLabel() {
        val cbAgreement = viewBinding.cbAgreement
        cbAgreement.setText("我已阅读并同意")
        //《用户协议》
        val userAgreement = SpannableString("《用户协议》")
        userAgreement.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // The checkbox's own text holds the links; this one sends key "2" to WebActivity,
                // and here links are not underlined, unlike the consent screen.
                viewBinding.cbAgreement.setHighlightColor(ContextCompat.getColor(this@LoginActivity, android.R.color.transparent));
                var bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "2")


                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) { // 重写此方法可以设置字体颜色
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 设置字体下划线[这里也可以设置下划线呢]
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme) // 修饰字体颜色
            }
        }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        cbAgreement.append(userAgreement)
        cbAgreement.append(SpannableString(" 和 "))
        //《隐私政策》
        val privacyPolicy = SpannableString("《隐私政策》")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewBinding.cbAgreement.setHighlightColor(ContextCompat.getColor(this@LoginActivity, android.R.color.transparent));
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "3")


                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) { // 重写此方法可以设置字体颜色
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 设置字体下划线[这里也可以设置下划线呢]
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme) // 修饰字体颜色
            }
        }, 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        cbAgreement.append(privacyPolicy)
        // LinkMovementMethod lets the checkbox text pass taps to the spans; without it the titles
        // would not respond.
        cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgreement.setLongClickable(false)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSend -> {
                // Spaces are stripped before checking, so "138 0000 0000" becomes "13800000000";
                // the empty check and then the format check each stop with a toast.
                var tel = viewBinding.editTel.text.toString().replace(" ", "");
                //手机验证码
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入正确的手机号")
                    return
                }
                getTimestamp(tel)
            }
            R.id.btnLogin -> {
                // The agreement is checked before any field, so an unticked box shows its toast
                // even when both fields are empty.
                if (!viewBinding.cbAgreement.isChecked) {
                    IToastUtils.showToast("请先阅读并同意协议")
                    return
                }
                var tel = viewBinding.editTel.text.toString().replace(" ", "");
                var code = viewBinding.editCode.text.toString().replace(" ", "");
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入正确的手机号")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    IToastUtils.showToast("请输入验证码")
                    return
                }
                // codeLogin reads both fields again instead of taking tel and code from here; it
                // strips them the same way, so the values match.
                codeLogin()

            }
        }
    }

    /*
    获取时间戳
     */
    private fun getTimestamp(tel: String?) {
        // Loading starts here, but success does not stop it; getCode stops it after its own
        // response, so the indicator spans both requests.
        startLoading()
        var map = HashMap<String, String>()
        map.put("phone", tel ?: "")
        HttpRequest.send(this, RetrofitUtils.getApiServer().getTimestamp(map),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null timestamp is passed on as an empty string, so the secret is then
                    // built from the number and the suffix alone.
                    getCode(tel, data ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            }
        )
    }

    /*
    获取验证码
     */
    private fun getCode(tel: String?, time: String?) {
        var map = HashMap<String, String>()
        map.put("account", tel ?: "")
        // The secret is the MD5 of number, timestamp and a fixed suffix joined in that order; for
        // "13800000000" and "1700000000" the input starts "138000000001700000000".
        var str = MD5Utils.MD5("${tel + time}" + "SECRET_SALT_PLACEHOLDER")
        map.put("secret", "${str ?: ""}")
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCode(map),
            object : MyObserver<MsgcodeBean>() {
                override fun onSuccess(data: MsgcodeBean?) {
                    // The timer starts only after the code request succeeds; the returned
                    // MsgcodeBean is not read.
                    timerCount?.start()
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }

            }
        )
    }

    fun codeLogin() {
        val tel = viewBinding.editTel.text.toString().replace(" ", "")
        val code = viewBinding.editCode.text.toString().replace(" ", "")
        val map = HashMap<String, String>()
        map["account"] = tel
        map["msgCode"] = code
        map["loginPort"] = "cook"
        HttpRequest.send(this, RetrofitUtils.getApiServer().codeLogin(map),
            object : MyObserver<LoginInfoBean>(this) {
                override fun onSuccess(data: LoginInfoBean?) {
                    IToastUtils.showToast("登录成功")
                    // A null body only shows the success toast and leaves the user on this screen.
                    if (data != null) {
                        // The push alias uses sequence 1001 and the user's id; the token and the
                        // whole bean as JSON are saved before switching to MainActivity.
                        JPushInterface.setAlias(this@LoginActivity, 1001, data.id);
                        SharedPreferencesUtils.setParam("token",data.token);
                        SharedPreferencesUtils.setParam("user",GsonUtils.gsonToString(data));
                        mystartActivity(MainActivity::class.java)
                        finish()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }
    companion object {
        var instance: LoginActivity? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel the timer and clear the static handle so neither keeps this screen after it is
        // destroyed.
        timerCount?.cancel()
        instance = null
    }

}
