/*
 * Shows the consent screen at launch and decides where the user goes next. initView reads the
 * "isFirst" flag from the "yctx" preferences. Once that flag is false, the screen routes straight
 * to MainActivity or LoginActivity, chosen by AppUtils.isLogin(), and finishes. Otherwise
 * initLabel builds the notice with two tappable titles that open WebActivity. The agree button
 * then stores the flag, sets up push and WeChat, and routes the same way, while cancel only
 * finishes the screen.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.zennedor.foodworkshopkitchen.MyApplication
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.databinding.ActivityLayoutAgreementBinding
import com.zennedor.foodworkshopkitchen.utils.AppUtils
import com.zennedor.library.BaseActivity
import com.zennedor.library.callback.IClickListener
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AgreementActivity: BaseActivity<ActivityLayoutAgreementBinding>() {

    /**
     * Taken from the same preferences in initView and null until then; the agree handler writes
     * the flag through it.
     */
    private var editor: SharedPreferences.Editor? = null

    override fun initView() {
        setImmerseLayout(true)
        initLabel()
        getSharedPreferences("yctx", MODE_PRIVATE)?.apply {
            editor = edit()
            // A missing key defaults to true, so a fresh install shows the notice; only a stored
            // false, written on agree, skips it.
            if (!getBoolean("isFirst",true)){
                if (AppUtils.isLogin()){
                    mystartActivity(MainActivity::class.java)
                }else{
                    mystartActivity(LoginActivity::class.java)
                }
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun addListener() {
        viewBinding.btnAgree.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View?) {
                editor?.putBoolean("isFirst",false)
                // commit writes synchronously, so the flag is stored before finish() and the next
                // launch takes the skip branch in initView.
                editor?.commit()
                JCoreInterface.setWakeEnable(this@AgreementActivity, false) //禁止极光唤醒
                JPushInterface.setDebugMode(false)//关闭DEBUG输出
                // On this screen push setup runs only after the agree tap; wake-up is disabled and
                // debug output turned off before init.
                JPushInterface.init(this@AgreementActivity)
                //提前注册微信
                val wxapi = WXAPIFactory.createWXAPI(this@AgreementActivity, "WX_APP_ID_PLACEHOLDER", true)
                // The created API is shared through MyApplication.api, then registered with the
                // same app id string passed to createWXAPI.
                MyApplication.api = wxapi
                MyApplication.api?.registerApp("WX_APP_ID_PLACEHOLDER")
                if (AppUtils.isLogin()){
                    mystartActivity(MainActivity::class.java)
                }else{
                    mystartActivity(LoginActivity::class.java)
                }
                finish()
            }
        })
        viewBinding.btnCancel.setOnClickListener {
            finish()
        }
    }

    /*
    设置说明
     */
    private fun initLabel(){
        val tvInfo = viewBinding.tvInfo
        // The fixed notice comes first; the two linked titles and the joining " 和 " are appended
        // after it, so the links end the text.
        tvInfo.setText("欢迎来到 馋工坊!\n我们将通过《馋工坊用户协议》和《隐私政策》帮助您了解我们为您提供的服务及收集、处理您个人信息的方式。点击[同意并继续]按钮代表您已同意前述协议及以下约定。\n查看完整版")
        //《用户协议》
        val userAgreement = SpannableString("《用户协议》")
        // The span covers the whole title, from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading onto text appended next to it.
        userAgreement.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                // A transparent highlight keeps the tapped title from showing a coloured
                // background; title and key "2" go to WebActivity in the bundle.
                tvInfo.setHighlightColor(ContextCompat.getColor(this@AgreementActivity, android.R.color.transparent));
                val bundle = Bundle()
                bundle.putString("title","用户协议")
                bundle.putString("key","2")
                mystartActivity(WebActivity::class.java,bundle)
            }
            override fun updateDrawState(ds: TextPaint) { // 重写此方法可以设置字体颜色
                super.updateDrawState(ds);
                ds.isUnderlineText = true; // 设置字体下划线[这里也可以设置下划线呢]
                ds.color = ContextCompat.getColor(this@AgreementActivity, R.color.theme) // 修饰字体颜色
            }
        }, 0, userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInfo.append(userAgreement)
        tvInfo.append(SpannableString(" 和 "))
        //《隐私政策》
        val privacyPolicy = SpannableString("《隐私政策》")
        privacyPolicy.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                tvInfo.setHighlightColor(ContextCompat.getColor(this@AgreementActivity, android.R.color.transparent));
                val bundle = Bundle()
                bundle.putString("title","隐私政策")
                bundle.putString("key","3")
                mystartActivity(WebActivity::class.java,bundle)
            }
            override fun updateDrawState(ds: TextPaint) { // 重写此方法可以设置字体颜色
                super.updateDrawState(ds);
                ds.isUnderlineText = true; // 设置字体下划线[这里也可以设置下划线呢]
                ds.color = ContextCompat.getColor(this@AgreementActivity, R.color.theme) // 修饰字体颜色
            }
        }, 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvInfo.append(privacyPolicy)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither title would respond.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        tvInfo.setLongClickable(false)
    }

    override fun findViewByLayout() = R.layout.activity_layout_agreement

}
