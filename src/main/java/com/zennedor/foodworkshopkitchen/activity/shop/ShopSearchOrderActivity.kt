/*
 * Filter form for an order list: it reads a mode string ("from") and a HashMap of query parameters
 * from the launching intent, prefills the inputs and relabels or hides rows to suit that mode. On
 * search it writes the inputs back into the same map and returns it as the result. The map "prams"
 * is the shared state: initData fills it, the sort radio group and Reset change it, and the search
 * button adds the per-mode keys plus startTime and endTime. Dates are shown as day strings and
 * become full day-bounded times only when the result is built.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.databinding.ActivityShopSearchOrderBinding
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import java.util.Calendar

/**
 * One screen serves several order types. "from" selects which fields are shown and which map keys
 * they read and write.
 */
class ShopSearchOrderActivity : BasicActivity<ActivityShopSearchOrderBinding>() {


    /**
     * Holds the query parameters in both directions. It is replaced by the caller's map in
     * initData, so keys this screen never touches are passed back unchanged.
     */
    private var prams = HashMap<String, String>()

    /**
     * Stays empty unless the caller sets it, in which case every when below takes its empty else
     * branch and only the dates and saleSort reach the map.
     */
    private var from = ""
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        val extras = intent?.extras
        if (extras != null) {
            from = extras.getString("from", "")
            // Whenever extras exist, the caller must put a HashMap<String, String> under "data".
            // The cast is unchecked, and a missing entry or another type fails here.
            prams = extras.getSerializable("data") as HashMap<String, String>
            if (!TextUtils.isEmpty(prams["startTime"]) && !TextUtils.isEmpty(prams["endTime"])) {
                // The labels show only the part before the first space, so a stored "Y-M-D
                // hh:mm:ss" becomes "Y-M-D". Both are filled only when both keys are non-empty, so
                // a half range is not shown.
                viewBinding.tvStart.text = prams["startTime"]?.split(" ")?.get(0)
                viewBinding.tvEnd.text = prams["endTime"]?.split(" ")?.get(0)
            }
            // Each branch relabels the shared inputs so that the same EditTexts map to different
            // parameter keys. The search handler's when must use the same pairing of input to key.
            when (from) {
                "原料入库" -> {
                    viewBinding.tvLabel1.text = "入库单号"
                    viewBinding.tvLabel2.text = "采购进货单号"
                    viewBinding.tvLabel3.text = "采购人名称"
                    viewBinding.layoutPayWay.visibility = View.GONE
                    viewBinding.layoutStatus.visibility = View.GONE
                    viewBinding.layoutSort.visibility = View.GONE
                    viewBinding.tvLabel7.text = "入库时间"
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.line6.visibility = View.GONE
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                    viewBinding.etInputTel.setText(prams["buyIndentNumber"])
                    viewBinding.etInputName.setText(prams["buyUserName"])
                }
                "原料出库" -> {
                    viewBinding.tvLabel1.text = "出库单号"
                    // In this mode only the order number and the date range stay visible, and only
                    // indentNum is prefilled.
                    viewBinding.layoutTel.visibility = View.GONE
                    viewBinding.layoutName.visibility = View.GONE
                    viewBinding.layoutPayWay.visibility = View.GONE
                    viewBinding.layoutStatus.visibility = View.GONE
                    viewBinding.layoutSort.visibility = View.GONE
                    viewBinding.tvLabel7.text = "出库时间"
                    viewBinding.line2.visibility = View.GONE
                    viewBinding.line3.visibility = View.GONE
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.line6.visibility = View.GONE
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                }
                "特殊原料入库" -> {
                    viewBinding.tvLabel1.text = "入库单号"
                    viewBinding.tvLabel2.text = "供货方"
                    viewBinding.tvLabel3.text = "采购人名称"
                    viewBinding.layoutPayWay.visibility = View.GONE
                    viewBinding.layoutStatus.visibility = View.GONE
                    viewBinding.layoutSort.visibility = View.GONE
                    viewBinding.tvLabel7.text = "入库时间"
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.line6.visibility = View.GONE
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                    // The tel and name inputs are reused here for the "factory" and "purchaseName"
                    // keys.
                    viewBinding.etInputTel.setText(prams["factory"])
                    viewBinding.etInputName.setText(prams["purchaseName"])
                }
                "商品入库" -> {
                    viewBinding.tvLabel1.text = "入库单号"
                    viewBinding.layoutTel.visibility = View.GONE
                    viewBinding.layoutName.visibility = View.GONE
                    viewBinding.layoutPayWay.visibility = View.GONE
                    viewBinding.layoutStatus.visibility = View.GONE
                    viewBinding.layoutSort.visibility = View.GONE
                    viewBinding.tvLabel7.text = "入库时间"
                    viewBinding.line2.visibility = View.GONE
                    viewBinding.line3.visibility = View.GONE
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.line6.visibility = View.GONE
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                }
                "商品出库" -> {
                    viewBinding.tvLabel1.text = "出库单号"
                    // Only this mode makes layoutNo1 visible, and only it reads and writes
                    // cookRegionAgentGoodsIndentNum through etInputSaleOrdNum.
                    viewBinding.layoutNo1.visibility = View.VISIBLE
                    viewBinding.layoutPayWay.visibility = View.GONE
                    viewBinding.layoutStatus.visibility = View.GONE
                    viewBinding.layoutSort.visibility = View.GONE
                    viewBinding.tvLabel7.text = "出库时间"
                    viewBinding.line4.visibility = View.GONE
                    viewBinding.line5.visibility = View.GONE
                    viewBinding.line6.visibility = View.GONE
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                    viewBinding.etInputSaleOrdNum.setText(prams["cookRegionAgentGoodsIndentNum"])
                    viewBinding.etInputTel.setText(prams["regionAgentPhone"])
                    viewBinding.etInputName.setText(prams["regionAgentName"])
                }
                "销售订单" -> {
                    viewBinding.etInputOrdNum.setText(prams["indentNum"])
                    viewBinding.etInputTel.setText(prams["regionAgentPhone"])
                    viewBinding.etInputName.setText(prams["regionAgentName"])
                    // The stored codes are turned into the picker's display text. choiceMode
                    // offers the same three labels, and the search handler maps them back to "0",
                    // "1" and "2".
                    viewBinding.btnPayWay.text = when (prams["payType"]) {
                        "0" -> "支付宝支付"
                        "1" -> "微信支付"
                        "2" -> "余额支付"
                        else -> ""
                    }
                    // The state code "0,1" is a single value covering two states and is shown as
                    // one option. The search handler writes it back as the same string.
                    viewBinding.btnStatus.text = when (prams["states"]) {
                        "0,1" -> "未出库"
                        "2" -> "已出库"
                        else -> ""
                    }
                    // A missing or unknown saleSort falls back to the default radio button. That
                    // matches the group listener, which writes "" for rbDef.
                    when (prams["saleSort"]) {
                        "1" -> {
                            viewBinding.rbStockless.isChecked = true
                        }
                        "2" -> {
                            viewBinding.rbStockmany.isChecked = true
                        }
                        else -> {
                            viewBinding.rbDef.isChecked = true
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnPayWay.setOnClickListener { choiceMode() }
        viewBinding.btnStatus.setOnClickListener { choiceStatus() }
        viewBinding.tvStart.setOnClickListener { showData(viewBinding.tvStart) }
        // The end date needs a start date first, because showData uses the chosen start as the
        // lower bound of the end picker.
        viewBinding.tvEnd.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.tvStart.text.toString())) {
                IToastUtils.showToast("请先选择开始时间")
                return@setOnClickListener
            }
            showData(viewBinding.tvEnd)
        }
        // Clears every input whatever the mode, then empties the whole map, including keys that
        // came from the caller.
        viewBinding.btnReset.setOnClickListener {
            viewBinding.etInputOrdNum.setText("")
            viewBinding.etInputSaleOrdNum.setText("")
            viewBinding.etInputTel.setText("")
            viewBinding.etInputName.setText("")
            viewBinding.btnPayWay.setText("")
            viewBinding.btnStatus.setText("")
            viewBinding.tvStart.setText("")
            viewBinding.tvEnd.setText("")
            // Checking rbDef fires the group listener, which sets saleSort to "". The clear() that
            // follows removes that key as well, so after Reset saleSort is absent rather than
            // empty.
            viewBinding.group.check(R.id.rbDef)
            prams.clear()
        }
        // Reads every input first, then stores only those the current mode uses. It returns the
        // map with result code 101 and closes the screen.
        viewBinding.btnSearch.setOnClickListener {
            val inputOrdNum = viewBinding.etInputOrdNum.text.toString()
            val inputSaleOrdNum = viewBinding.etInputSaleOrdNum.text.toString()
            val inputTel = viewBinding.etInputTel.text.toString()
            val inputName = viewBinding.etInputName.text.toString()
            val payWay = viewBinding.btnPayWay.text.toString()
            // Any text other than the three picker labels, such as the empty text after Reset,
            // gives payType "". Only the "销售订单" branch stores payType.
            val payType = when (payWay) {
                "支付宝支付" -> "0"
                "微信支付" -> "1"
                "余额支付" -> "2"
                else -> ""
            }
            var start = viewBinding.tvStart.text.toString()
            var end = viewBinding.tvEnd.text.toString()
            // A start with no end is rejected. An end alone cannot occur through the UI, because
            // tvEnd refuses to open until a start exists.
            if (!TextUtils.isEmpty(start) and TextUtils.isEmpty(end)) {
                IToastUtils.showToast("请选择结束时间")
                return@setOnClickListener
            }
            // Widens the day strings to whole days: the start gets " 00:00:00" and the end gets "
            // 23:59:59", so the end day is included. Empty values stay empty.
            if (!TextUtils.isEmpty(start)) {
                start += " 00:00:00"
            }
            if (!TextUtils.isEmpty(end)) {
                end += " 23:59:59"
            }
            when (from) {
                "原料入库" -> {
                    prams["indentNum"] = inputOrdNum
                    prams["buyIndentNumber"] = inputTel
                    prams["buyUserName"] = inputName
                }
                "原料出库" -> {
                    prams["indentNum"] = inputOrdNum
                }
                "特殊原料入库" -> {
                    prams["indentNum"] = inputOrdNum
                    prams["factory"] = inputTel
                    prams["purchaseName"] = inputName
                }
                "商品入库" -> {
                    prams["indentNum"] = inputOrdNum
                }
                "商品出库" -> {
                    prams["indentNum"] = inputOrdNum
                    prams["cookRegionAgentGoodsIndentNum"] = inputSaleOrdNum
                    prams["regionAgentPhone"] = inputTel
                    prams["regionAgentName"] = inputName
                }
                "销售订单" -> {
                    // Converts the status label back to its code, the reverse of the mapping in
                    // initData. No selection gives "".
                    val status = when (viewBinding.btnStatus.text) {
                        "未出库" -> "0,1"
                        "已出库" -> "2"
                        else -> ""
                    }
                    prams["indentNum"] = inputOrdNum
                    prams["regionAgentPhone"] = inputTel
                    prams["regionAgentName"] = inputName
                    prams["payType"] = payType
                    prams["states"] = status
                }
                else -> {}
            }
            // Written in every mode, so an empty range overwrites any earlier dates with "".
            prams["startTime"] = start
            prams["endTime"] = end
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("data", prams)
            intent.putExtras(bundle)
            setResult(101, intent)
            finish()
        }
        // Writes saleSort into the map as soon as the selection changes, whatever the mode. The
        // search handler itself never reads the radio group.
        viewBinding.group.setOnCheckedChangeListener { _, checkedId ->
            val saleSort = when (checkedId) {
                R.id.rbDef -> ""
                R.id.rbStockless -> "1"
                R.id.rbStockmany -> "2"
                else -> ""
            }
            prams["saleSort"] = saleSort
        }
    }

    /**
     * Shows a single-column picker of payment labels. It preselects the index of the current
     * button text, and the chosen label is written straight to the button.
     */
    fun choiceMode() {
        val mode: MutableList<CharSequence> =
            arrayListOf("微信支付", "支付宝支付", "余额支付")

        SelectPickeUtils
            .getInstance(this)
            .showPickerView("请选择", mode, null) { options1, _, _, _ ->
                viewBinding.btnPayWay.text = mode[options1]
            }.setSelectOptions(mode.indexOf(viewBinding.btnPayWay.text))
    }

    /**
     * Same pattern as choiceMode, for the two status labels that the search handler maps to "0,1"
     * and "2".
     */
    fun choiceStatus() {
        val mode: MutableList<CharSequence> =
            arrayListOf("未出库", "已出库")

        SelectPickeUtils
            .getInstance(this)
            .showPickerView("请选择", mode, null) { options1, _, _, _ ->
                viewBinding.btnStatus.text = mode[options1]
            }.setSelectOptions(mode.indexOf(viewBinding.btnStatus.text))
    }


    /**
     * Opens a date picker for the given label. The range runs from a fixed 1950-01-01 up to now
     * and starts on the date already shown in the label, otherwise on today.
     */
    private fun showData(tvTime: TextView) {
        val startDate = Calendar.getInstance()
        startDate.set(1950, 0, 1)
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        val timeStr = tvTime.text.toString().trim()
        val startStr = viewBinding.tvStart.text.toString()
        // 结束日期的选择器以已选的开始日期为下限
        if (tvTime == viewBinding.tvEnd && !TextUtils.isEmpty(startStr)) {
            if (startStr.indexOf("-") >= 0) {
                val split = startStr.split("-")
                startDate.set(Calendar.YEAR, split[0].toInt())
                startDate.set(Calendar.MONTH, split[1].toInt() - 1)
                startDate.set(Calendar.DAY_OF_MONTH, split[2].toInt())
            }
        }
        // Preselects the label's current date in the same way. A label without a dash keeps
        // today's date.
        if (!TextUtils.isEmpty(timeStr)) {
            if (timeStr.indexOf("-") >= 0) {
                val split = timeStr.split("-")
                selectedDate.set(Calendar.YEAR, split[0].toInt())
                selectedDate.set(Calendar.MONTH, split[1].toInt() - 1)
                selectedDate.set(Calendar.DAY_OF_MONTH, split[2].toInt())
            }
        }
        // The chosen date is delivered through DateTextSelectListener bound to the label being
        // edited.
        SelectPickeUtils.getInstance(this).showDatePickerView(
            DateTextSelectListener(tvTime),
            startDate,
            endDate,
            selectedDate,
            null
        )
    }
}
