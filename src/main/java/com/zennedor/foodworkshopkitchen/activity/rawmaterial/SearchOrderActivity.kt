/*
 * Filter screen for searching raw-material orders. It takes a HashMap of filter values from the
 * "data" extra and fills the inputs from it. The user then picks payment type, storage status, a
 * date range and a price sort, and the activity returns the updated map under "data" with result
 * code 101. The prams map is the shared state: initData loads it, the radio-group listener writes
 * the sort key into it, reset clears it and search writes the remaining keys. Labels and codes are
 * converted by matching when blocks in initData and the search handler, so the label strings must
 * stay identical in both places and in the pickers.
 */
package com.zennedor.foodworkshopkitchen.activity.rawmaterial

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.databinding.ActivityRawmaterialSearchOrderBinding
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import java.util.Calendar
import java.util.Date

class SearchOrderActivity : BasicActivity<ActivityRawmaterialSearchOrderBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    /**
     * Filter values kept between handlers; initData replaces this empty map with the one read from
     * the extras.
     */
    private var prams = HashMap<String, String>()

    override fun initData() {
        intent?.extras?.let {
            prams = it.getSerializable("data") as HashMap<String, String>
            viewBinding.etInputNum.setText(prams["indentNum"])
            // Payment codes "0", "1" and "2" become picker labels. An unknown or missing code
            // leaves the button blank, and search turns a blank back into "".
            viewBinding.btnPayWay.text = when (prams["payType"]) {
                "0" -> {
                    "支付宝支付"
                }

                "1" -> {
                    "微信支付"
                }

                "2" -> {
                    "余额支付"
                }

                else -> {
                    ""
                }
            }
            // Status code "0,1" covers two states under a single label, and search writes that
            // same combined string back.
            viewBinding.btnStatus.text = when (prams["states"]) {
                "0,1" -> {
                    "未入库"
                }

                "2" -> {
                    "已入库"
                }

                else -> {
                    ""
                }
            }
            // Any value other than "1" or "2", including a missing key, selects the default sort
            // button.
            when (prams["totalPriceSort"]) {
                "1"->{
                    viewBinding.rbStockless.isChecked=true
                }

                "2"->{
                    viewBinding.rbStockmany.isChecked=true
                }

                else->{
                    viewBinding.rbDef.isChecked=true
                }
            }
            var start = prams["startTime"]
            var end = prams["endTime"]
            // Stored times have the form "yyyy-MM-dd HH:mm:ss". Only the part before the first
            // space is shown, matching what showData parses and writes.
            if (!TextUtils.isEmpty(start)) start = start?.split(" ")?.get(0)
            if (!TextUtils.isEmpty(end)) end = end?.split(" ")?.get(0)
            viewBinding.tvStart.text = start
            viewBinding.tvEnd.text = end

        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnPayWay.setOnClickListener { choiceMode() }//支付方式
        viewBinding.btnStatus.setOnClickListener { choiceStatus() }//入库状态
        viewBinding.tvStart.setOnClickListener { showData(viewBinding.tvStart) }
        viewBinding.tvEnd.setOnClickListener {
            // An end date needs a start date first, because showData uses the start as the
            // earliest date the end picker allows.
            if (TextUtils.isEmpty(viewBinding.tvStart.text.toString())) {
                IToastUtils.showToast("请先选择开始时间")
                return@setOnClickListener
            }
            showData(viewBinding.tvEnd)
        }
        viewBinding.btnReset.setOnClickListener {
            viewBinding.etInputNum.setText("")
            viewBinding.btnPayWay.setText("")
            viewBinding.btnStatus.setText("")
            viewBinding.tvStart.setText("")
            viewBinding.tvEnd.setText("")
            // Checking rbDef fires the group listener, which puts "" under totalPriceSort. The
            // clear() that follows removes that key again, so after a reset the map is empty.
            viewBinding.group.check(R.id.rbDef)
            prams.clear()
        }
        viewBinding.btnSearch.setOnClickListener {
            val inputNum = viewBinding.etInputNum.text.toString()
            // Reverse of the label mapping in initData; the strings must match the picker labels
            // exactly.
            val payWay = when (viewBinding.btnPayWay.text.toString()) {
                "支付宝支付" -> {
                    "0"
                }

                "微信支付" -> {
                    "1"
                }

                "余额支付" -> {
                    "2"
                }

                else -> {
                    ""
                }
            }
            val status = when (viewBinding.btnStatus.text.toString()) {
                "未入库" -> {
                    "0,1"
                }

                "已入库" -> {
                    "2"
                }

                else -> {
                    ""
                }
            }

            var start = viewBinding.tvStart.text.toString()
            var end = viewBinding.tvEnd.text.toString()
            // A start date without an end date blocks the search.
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                IToastUtils.showToast("请选择结束时间")
                return@setOnClickListener
            }
            prams.put("indentNum", inputNum)
            prams.put("payType", payWay)
            prams.put("states", status)
            if (!TextUtils.isEmpty(start)) {
                // The start gets the first second of its day and the end gets the last second, so
                // the range covers both whole days.
                start = start + " " + "00:00:00"
            }
            prams.put("startTime", start)
            if (!TextUtils.isEmpty(end)) {
                end = end + " " + "23:59:59"
            }
            prams.put("endTime", end)
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("data", prams)
            intent.putExtras(bundle)

            // The caller reads the map from the "data" extra of this result.
            setResult(101, intent)
            finish()
        }
        viewBinding.group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbDef->{
                    prams.put("totalPriceSort","")
                }

                R.id.rbStockless->{
                    prams.put("totalPriceSort","1")
                }

                R.id.rbStockmany->{
                    prams.put("totalPriceSort","2")
                }
            }
        }
    }


    fun choiceMode() {
        // The picker order differs from the code order, but the chosen label is stored and search
        // maps it by text, so position does not matter.
        val mode = arrayListOf("微信支付","支付宝支付" ,"余额支付")
        SelectPickeUtils.getInstance(this).showPickerView("请选择",
            mode, null, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {

                    viewBinding.btnPayWay.text = mode[options1]
                }
            })
            .setSelectOptions(mode.indexOf(viewBinding.btnPayWay.text))
    }

    fun choiceStatus() {
        val mode = arrayListOf("未入库", "已入库")
        SelectPickeUtils.getInstance(this).showPickerView("请选择",
            mode, null, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {

                    viewBinding.btnStatus.text = mode[options1]
                }
            })
            .setSelectOptions(mode.indexOf(viewBinding.btnStatus.text))
    }

    /**
     * Opens a date picker whose range is 1950-01-01 to today. For the end field, the lower bound
     * is the chosen start date instead. The picker starts on the field's current date, or on today
     * when the field is empty.
     */
    private fun showData(tvTime: TextView) {

        val selectedDate = Calendar.getInstance()
        //控制时间范围
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1950, 0, 1)
        val endDate = Calendar.getInstance()
        val timeStr=tvTime.text.toString().trim()
        var selectTime = viewBinding.tvStart.text.toString()
        if (tvTime == viewBinding.tvEnd && !TextUtils.isEmpty(selectTime)){
            // Expects "yyyy-MM-dd". A value such as "yyyy-03-dd" splits into three parts, and
            // month 3 becomes Calendar month 2.
            if (selectTime.indexOf("-")>=0){
                val split = selectTime.split("-")
                startDate.set(Calendar.YEAR, split[0].toInt())
                startDate.set(Calendar.MONTH, split[1].toInt() - 1)
                startDate.set(Calendar.DATE, split[2].toInt())
            }
        }
        // A blank field, or one without "-", keeps today as the initial selection.
        if (!TextUtils.isEmpty(timeStr)&& timeStr.indexOf("-")>=0){
            val split = timeStr.split("-")
            selectedDate.set(Calendar.YEAR, split[0].toInt())
            selectedDate.set(Calendar.MONTH, split[1].toInt() - 1)
            selectedDate.set(Calendar.DATE, split[2].toInt())
        }
        SelectPickeUtils.getInstance(this).showDatePickerView(object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                // Written back in the same "yyyy-MM-dd" form that this method parses and that
                // search extends with a time of day.
                tvTime.text= TimeUtils.getFormatTime(date, "yyyy-MM-dd")
            }
        },startDate,endDate,selectedDate,null)
    }

}
