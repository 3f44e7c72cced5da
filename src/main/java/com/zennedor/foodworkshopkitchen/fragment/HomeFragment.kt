/*
 * Drives the home screen: it shows the account profile, the balance, an unread-message badge, and
 * in/out totals for an optional date range. initData fires two independent requests, getDataInfo
 * for the profile and numStatistics for the totals, and pull-to-refresh just repeats initData. The
 * startTime and endTime fields are the shared filter. The date pickers only fill the two text
 * views, and their text is copied into the fields when the end picker opens or Query is pressed,
 * while Reset clears both. Screens that return result code 101 trigger a profile reload.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.home.AccountDelActivity
import com.zennedor.foodworkshopkitchen.activity.home.CustomerServiceActivity
import com.zennedor.foodworkshopkitchen.activity.home.EditInfoActivity
import com.zennedor.foodworkshopkitchen.activity.home.MessageActivity
import com.zennedor.foodworkshopkitchen.activity.home.RecordActivity
import com.zennedor.foodworkshopkitchen.activity.home.WithdrawalActivity
import com.zennedor.foodworkshopkitchen.bean.HomeInfoBean
import com.zennedor.foodworkshopkitchen.databinding.FragmentHomeBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.badgeview.Badge
import com.zennedor.library.badgeview.QBadgeView
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.TimeUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar
import java.util.HashMap

class HomeFragment : BasicFragment<FragmentHomeBinding>(), IClickListener {

    /**
     * Badge pinned to the message button; it is null until initView runs, hence the safe calls.
     */
    private var badgeXttz: Badge? = null
    /**
     * Range bounds as yyyy-MM-dd text read from the two date views; null means that bound is left
     * out of both requests.
     */
    private var startTime: String?  = null
    private var endTime: String? = null

    /**
     * Static holder for the latest non-null profile response, shared by every instance and kept at
     * its old value when a request fails.
     */
    companion object {
        var infoBean: HomeInfoBean? = null
    }

    override fun initView() {
        val header = MaterialHeader(activity)
        viewBinding.refreshLayout.setPrimaryColorsId(R.color.theme)
        viewBinding.refreshLayout.setEnableHeaderTranslationContent(false) //是否下拉Header的时候向下平移列表或者内容
        viewBinding.refreshLayout.setRefreshHeader(header)
        // Only pull-down refresh is used; there is no paging, so load-more is off.
        viewBinding.refreshLayout.setEnableLoadMore(false)

        setImmerseLayout(viewBinding.layoutTitle, false)
        badgeXttz = QBadgeView(requireActivity()).bindTarget(viewBinding.btnMsg)
            .setBadgeBackgroundColor(Color.parseColor("#FF6767")).setBadgeGravity(Gravity.TOP or Gravity.END)
            .setShowShadow(false).setBadgeTextSize(8f, true)
            .setBadgePadding(3f, true)
        // Starts at zero so no count shows until getDataInfo reports msgNum.
        badgeXttz?.setBadgeNumber(0)
    }

    override fun initData() {
        getDataInfo()
        numStatistics()
    }

    override fun addListener() {
        viewBinding.btnMsg.setOnClickListener(this)
        viewBinding.btnLog.setOnClickListener(this)
        viewBinding.btnWithdrawal.setOnClickListener(this)
        viewBinding.tvPersonName.setOnClickListener(this)
        viewBinding.tvStart.setOnClickListener(this)
        viewBinding.tvEnd.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.btnQuery.setOnClickListener(this)
        viewBinding.btnKF.setOnClickListener(this)
        viewBinding.btnLogoff.setOnClickListener(this)
        // A pull reloads both the profile and the totals, keeping whatever date filter is in the
        // fields.
        viewBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            initData()
        })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnMsg -> mystartActivity(MessageActivity::class.java) //消息通知
            R.id.btnLog -> mystartActivity(RecordActivity::class.java) //操作日志
            // Both screens are opened for a result; onActivityResult reloads the profile when one
            // returns result code 101.
            R.id.btnWithdrawal -> mystartActivityForResult(WithdrawalActivity::class.java, 101) // 提现
            R.id.tvPersonName -> mystartActivityForResult(EditInfoActivity::class.java, null, 101) //编辑负责人
            R.id.tvStart -> showData(viewBinding.tvStart)
            R.id.tvEnd -> {
                // The start date is captured before the end picker opens so showData can use it as
                // the earliest selectable end date; with no start date the end picker never opens.
                startTime = viewBinding.tvStart.text.toString()
                if (TextUtils.isEmpty(startTime)) {
                    IToastUtils.showToast("请选择开始时间")
                    return
                }
                showData(viewBinding.tvEnd)
            }
            R.id.btnReset -> {
                // Clearing the views and the fields together, then reloading, returns the totals
                // to their unfiltered figures.
                viewBinding.tvStart.text = ""
                viewBinding.tvEnd.text = ""
                startTime = null
                endTime = null
                numStatistics()
            }
            R.id.btnQuery -> {
                startTime = viewBinding.tvStart.text.toString()
                endTime = viewBinding.tvEnd.text.toString()
                // Both bounds are needed; with either one missing no request is made and the
                // previous totals stay on screen.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    IToastUtils.showToast("")
                    return
                }
                numStatistics()
            }
            R.id.btnKF -> mystartActivity(CustomerServiceActivity::class.java) //客服
            R.id.btnLogoff -> mystartActivity(AccountDelActivity::class.java) //注销账号
        }
    }

    /**
     * Opens a date picker for the given view and writes the chosen day back as yyyy-MM-dd; the
     * range runs from the fixed lower bound up to today.
     */
    private fun showData(tvTime: TextView) {
        val calendar = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set(1950, 0, 1)
        val endDate = Calendar.getInstance()
        val time = tvTime.text.toString().trim()
        // For the end field, the lower bound moves up to the chosen start date, so an end before
        // the start cannot be picked. The month is reduced by one because Calendar months start at
        // 0, so a month field of 3 becomes index 2.
        if (tvTime == viewBinding.tvEnd && !TextUtils.isEmpty(startTime) && startTime!!.indexOf("-") >= 0) {
            val items = startTime!!.split("-").toTypedArray()
            startDate[Calendar.YEAR] = items[0].toInt()
            startDate[Calendar.MONTH] = items[1].toInt() - 1
            startDate[Calendar.DAY_OF_MONTH] = items[2].toInt()
        }
        // A date already in the field becomes the picker's initial selection; an empty field
        // leaves it on today.
        if (!TextUtils.isEmpty(time) && time.indexOf("-") >= 0) {
            val items = time.split("-").toTypedArray()
            calendar[Calendar.YEAR] = items[0].toInt()
            calendar[Calendar.MONTH] = items[1].toInt() - 1
            calendar[Calendar.DAY_OF_MONTH] = items[2].toInt()
        }
        SelectPickeUtils.getInstance(requireActivity()).showDatePickerView(OnTimeSelectListener { date, v ->
            tvTime.text = TimeUtils.getFormatTime(date, "yyyy-MM-dd")
        }, startDate, endDate, calendar, null)
    }

    /**
     * Loads the profile; startTime and endTime are sent as plain dates, without the time suffixes
     * that numStatistics adds.
     */
    fun getDataInfo(){
        val map = HashMap<String, String>() //用户账号信息
        if (startTime != null) map["startTime"] = startTime!!
        if (endTime != null) map["endTime"] = endTime!!
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().findHome(map),
            object : MyObserver<HomeInfoBean>() {
                override fun onSuccess(data: HomeInfoBean?) {
                    // The refresh spinner is stopped on both success and failure, so a pull never
                    // leaves it spinning.
                    closeRefresh(viewBinding.refreshLayout)
                    if (data != null) {
                        infoBean = data
                        viewBinding.tvName.setText(data.name ?: ""); //基本信息
                        // Null fields become empty text so the word null never shows; the account
                        // is passed through RegexUtils.shieldTel and shown in parentheses.
                        viewBinding.tvTel.setText("(" + RegexUtils.shieldTel(data.account ?: "") + ")");
                        viewBinding.tvPersonName.setText("负责人：" + (data.masterName ?: ""));
                        viewBinding.tvPersonTel.setText("联系电话\t\t" + (data.linkPhone ?: ""));
                        viewBinding.tvPersonCity.setText("所在地区\t\t" + (data.areaName ?: ""));
                        viewBinding.tvPersonAddress.setText("详细地址\t\t" + (data.address ?: ""));
                        viewBinding.tvMoney.setText(data.balance ?:""); //余额
                        badgeXttz?.setBadgeNumber(data.msgNum ?: 0) //未读消息
                    }
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Loads the in/out totals, widening the bounds to whole days: the start gets 00:00:00 and the
     * end gets 23:59:59, so equal start and end dates cover that entire day.
     */
    fun numStatistics(){
        val map = HashMap<String, String>()
        if (startTime != null) map["startTime"] = String.format("%s 00:00:00", startTime)
        if (endTime != null) map["endTime"] = String.format("%s 23:59:59", endTime)
        val observable = RetrofitUtils.getApiServer().numStatistics(map)
        HttpRequest.send(requireActivity(), observable, object : MyObserver<HomeInfoBean>(requireActivity()){
            override fun onSuccess(data: HomeInfoBean?) {
                if (data != null) {
                    // Missing totals show as 0 rather than as empty text.
                    viewBinding.tvJhNum.setText(data.inTotalSum ?: "0");
                    viewBinding.tvChNum.setText(data.outTotalSum ?: "0");
                }
            }

            // Unlike getDataInfo, this request does not close the refresh spinner; that is left to
            // the profile request.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so any screen that returns 101 reloads the profile,
        // whatever its request code was.
        if (101 == resultCode) {
            if (101 == resultCode) {
                getDataInfo()
            }
        }
    }
}
