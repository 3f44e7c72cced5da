/*
 * Runs a withdrawal request screen: initData installs a filter on the amount field and calls
 * getDataInfo, which loads the withdrawable balance into money and the binding flag into
 * openIdApp. onClickView routes the buttons: the all button copies money into the field, the
 * choice button opens choiceMode, and submit calls withdrawal. choiceMode writes the chosen label
 * into tvMode, and withdrawal later maps that label to the request type. If "微信" is picked while
 * openIdApp is empty, showBindTips opens EditInfoActivity with request code 101, and
 * onActivityResult reloads the data so a newly bound openIdApp takes effect.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.HomeInfoBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWithdrawalBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.view.CusDialog
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils

/**
 * 申请提现
 */
class WithdrawalActivity : BasicActivity<ActivityWithdrawalBinding>(), IClickListener {

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * 可提现金额
     */
    var money = "0"
    /**
     * 微信提现标识
     */
    var openIdApp = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // The 13 caps the digits before the decimal point; the watcher also caps the whole value
        // at money.
        setPricePoint(viewBinding.etInputMoney, 13)
        getDataInfo()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(this)
        viewBinding.btnAll.setOnClickListener(this)
        viewBinding.btnChoice.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnAll -> {
                viewBinding.etInputMoney.setText(money)
                // Moves the cursor to the end of the inserted balance.
                viewBinding.etInputMoney.setSelection(viewBinding.etInputMoney.length())
            }

            R.id.btnChoice -> {

                choiceMode()
            }

            R.id.btnSubmit -> {
                withdrawal()
            }

            com.zennedor.library.R.id.btnTitleLeft -> finish()
        }
    }

    /**
     * 选择提现类型
     */
    fun choiceMode() {
        // The list order fixes the picker indexes: options1 is 0 for "支付宝" and 1 for "微信".
        var mode = arrayListOf("支付宝", "微信")

        // The trailing setSelectOptions preselects the row whose label matches the current tvMode
        // text.
        SelectPickeUtils.getInstance(this).showPickerView(
            "请选择",
            mode,
            null,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    // Picking "微信" with no openIdApp leaves tvMode unchanged and prompts the user
                    // to bind first.
                    if ("微信" == mode[options1] && TextUtils.isEmpty(openIdApp)) {
                        showBindTips()
                        return
                    }
                    viewBinding.tvMode.text = mode.get(options1)
                    // The real-name and account inputs in layoutAli are shown only for "支付宝", the
                    // one mode whose submit needs them.
                    viewBinding.layoutAli.setVisibility(if ("支付宝" == mode.get(options1)) View.VISIBLE else View.GONE)
                }
            }
        ).setSelectOptions(mode.indexOf(viewBinding.tvMode.text))
    }


    /**
     * 控制金额输入处理
     */
    private fun setPricePoint(editText: EditText, max: Int) {

        // Each setText inside this watcher fires onTextChanged again, so every corrected value
        // passes through the same checks in a nested call.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 输入的文字，下面纠正后随之更新
                var text = s
                // The bold 20f style is used while the field holds text, and the 16f normal style
                // is used when it is empty.
                if (!TextUtils.isEmpty(editText.text)) {
                    editText.textSize = 20f
                    editText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    if (text.toString().contains(".")) {
                        // Keeps at most two decimals. For "12.345", the dot is at 2 and 6-1-2=3,
                        // so the text is cut to index 5, giving "12.34".
                        if (text!!.length - 1 - text.toString().indexOf(".") > 2) {
                            text = text.toString().subSequence(
                                0,
                                text.toString().indexOf(".") + 3
                            )
                            editText.setText(text)
                            editText.setSelection(editText.length())
                        }

                        val lisSub = text.split(".")
                        // Trims the integer part to max digits and keeps the fraction. With max
                        // 13, "12345678901234.5" becomes "1234567890123.5".
                        if (lisSub[0].length > max) {
                            editText.setText(
                                "${text.subSequence(0, max)}.${lisSub[1]}"
                            )
                            editText.setSelection(editText.length())
                        }
                    } else {
                        // Without a dot, the whole string is the integer part and is cut to max
                        // characters.
                        if (text!!.length > max) {
                            editText.setText(text.subSequence(0, max).toString())
                            editText.setSelection(editText.length())
                        }
                    }
                    // substring(0) returns the whole trimmed string, so this matches only a lone
                    // ".", which becomes "0." with the cursor after the dot.
                    if (text!!.toString().trim().substring(0) == "."
                    ) {
                        text = "0$text"
                        editText.setText(text)
                        editText.setSelection(2)

                    }

                    // Blocks leading zeros. "05" is cut back to "0", but "0.5" passes because its
                    // second character is the dot.
                    if (text.toString().startsWith("0")
                        && text.toString().trim().length > 1
                    ) {
                        if (text.toString().substring(1, 2) != ".") {
                            editText.setText(text.subSequence(0, 1).toString())
                            editText.setSelection(1)
                            return
                        }
                    }

                    // Any value above the loaded balance is replaced by money. With money "0",
                    // typing "5" yields "0". If either value cannot be parsed as a float, the
                    // field is cleared.
                    try {
                        if (editText.text.toString().toFloat() > money.toFloat()) {
                            editText.setText(money)
                            editText.setSelection(money.length)
                        }
                    } catch (e: Exception) {
                        editText.setText("")
                    }

                } else {
                    editText.textSize = 16f
                    editText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }


            override fun afterTextChanged(s: Editable?) {

            }

        });
    }

    /**
     * 提示先绑定微信
     */
    internal fun showBindTips() {
        CusDialog.showAlert(this@WithdrawalActivity, "请先绑定微信后进行提取", object : OnCallback<String?> {
            override fun callback(t: String?) {
                // Only the "1" result from the dialog continues to the edit screen. Request code
                // 101 ties this call to onActivityResult.
                if ("1" != t)
                    return
                mystartActivityForResult(EditInfoActivity::class.java, 101)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the data for any result code, so openIdApp is refreshed whether or not binding
        // finished.
        if (101 == requestCode) getDataInfo()
    }

    /**
     * 申请提现
     */
    fun withdrawal() {

        val mode = viewBinding.tvMode.text.toString()
        // type is "0" for "支付宝", "1" for "微信", and empty while no mode has been chosen.
        var type = when (mode) {
            "支付宝" -> "0"
            "微信" -> "1"
            else -> ""
        }

        // This local money is the typed amount and shadows the balance field of the same name.
        val money = viewBinding.etInputMoney.text.toString()
        // The amount is checked before the mode, so an empty or zero amount is reported first.
        if (TextUtils.isEmpty(money) || (money.toFloat() <= 0.0f)) {
            IToastUtils.showToast("请输入提取金额")
            return
        }
        if (TextUtils.isEmpty(type)) {
            IToastUtils.showToast("请选择提取方式")
            return
        }
        if (!TextUtils.isEmpty(money) && money.toFloat() > 0.0f) {
            var hashMap = HashMap<String, String>()
            hashMap.put("type", type)
            hashMap.put("money", money)
            // Only type "0" needs name and zfbAccount, and both must be non-empty before the
            // request is sent.
            if ("0" == type) {
                var realName = viewBinding.etInputName.text.toString()
                var account = viewBinding.etInputAli.text.toString()
                if (TextUtils.isEmpty(realName)) {
                    IToastUtils.showToast("请输入真实姓名")
                    return
                }
                if (TextUtils.isEmpty(account)) {
                    IToastUtils.showToast("请输入支付宝账号")
                    return
                }
                hashMap.put("name", realName)
                hashMap.put("zfbAccount", account)
            }
            HttpRequest.send(
                this,
                RetrofitUtils.getApiServer().withdrawal(hashMap),
                object : MyObserver<String>(this) {
                    override fun onSuccess(data: String?) {

                        IToastUtils.showToast("提取成功")
                        // Sets result code 101 before closing, so the opening screen can tell that
                        // a withdrawal succeeded.
                        setResult(101)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        IToastUtils.showToast(errorMsg)
                    }
                })
        } else {
            IToastUtils.showToast("请输入提取金额")
            return
        }
    }

    /**
     * 查询个人信息
     */
    fun getDataInfo() {
        // The findHome request is sent with an empty parameter map.
        val hashMap = HashMap<String, String>()
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findHome(hashMap),
            object : MyObserver<HomeInfoBean>(this) {
                override fun onSuccess(data: HomeInfoBean?) {
                    data?.apply {
                        // A null balance becomes "0" and a null openIdApp becomes "", so the
                        // amount cap and the "微信" check still have values to use.
                        this@WithdrawalActivity.money = balance ?: "0"
                        this@WithdrawalActivity.openIdApp = openIdApp ?: ""
                        viewBinding.tvMoney.text = "可提取金额：${this@WithdrawalActivity.money}"
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
