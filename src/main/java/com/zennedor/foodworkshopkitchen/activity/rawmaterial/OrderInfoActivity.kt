/*
 * Shows the items and payment summary of one purchase order. initData attaches an empty list
 * adapter, reads the order passed in the launching intent under "data", and requests that order's
 * items by its id. On success the items fill the list, and the order's own fields fill the header
 * texts, each styled with a grey label. The adapter must exist before the request is sent, because
 * the success callback writes to it. If no order is passed, nothing is requested.
 */
package com.zennedor.foodworkshopkitchen.activity.rawmaterial

import android.graphics.Color
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.PurchaseOrderBean
import com.zennedor.foodworkshopkitchen.bean.RawmaterialBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityRawmaterialOrderInfoBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemRawmaterialOrderInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils

class OrderInfoActivity : BasicActivity<ActivityRawmaterialOrderInfoBinding>() {

    /**
     * Order received from the intent. It stays null when the extra is absent, and then onSuccess
     * skips the header.
     */
    private var bean: PurchaseOrderBean? = null

    /**
     * Created in initData before findInOrderInfo runs, so the success callback can always reach
     * it.
     */
    private lateinit var adapter: ListAdapter
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter

        // Runs only when the extras hold a "data" entry. The cast assumes that entry is a
        // PurchaseOrderBean.
        intent?.extras?.getSerializable("data")?.run {
            bean = this as PurchaseOrderBean

            // A null id is still sent, as an empty string, rather than skipping the request.
            findInOrderInfo(bean?.id ?: "")
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }


    inner class ListAdapter() :
        CommonRecyclerAdapter<RawmaterialBean, ItemRawmaterialOrderInfoBinding>(
            this@OrderInfoActivity,
            R.layout.item_rawmaterial_order_info
        ) {
        /**
         * Fills one row. Because the binding is nullable, each assignment is simply skipped when
         * it is null.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemRawmaterialOrderInfoBinding?,
            bean: RawmaterialBean?
        ) {
            bean?.run {
                viewBinding?.tvNo?.text = "原料编号：$number"
                viewBinding?.tvName?.text = name
                viewBinding?.tvType?.text = constantName
                // Price gets a yuan sign and quantity an "x" prefix, so num 3 shows as "x3".
                viewBinding?.tvMoney?.text = "￥$price"
                viewBinding?.tvNum?.text = "x$num"
            }
        }

    }


    /**
     * Sends a single-parameter map {"id": id} through HttpRequest. The observer receives the
     * order's item list.
     */
    fun findInOrderInfo(id: String) {

        val map = HashMap<String, String>()
        map["id"] = id
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findInOrderInfo(map),
            object : MyObserver<List<RawmaterialBean>>(this) {
                override fun onSuccess(t: List<RawmaterialBean>?) {
                    // A null list leaves both the list and the header unchanged.
                    if (t != null) {
                        adapter.setData(t)
                        bean?.run {
                            // "0" maps to Alipay and "1" to WeChat. Any other value, including
                            // null, falls through to balance.
                            val type = when (payType) {
                                "0" -> "支付宝"
                                "1" -> "微信"
                                else -> "余额"
                            }

                            // Each call passes grey #999999, the full text and its leading label.
                            // Kotlin templates render a null field as the text "null".
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvNum,
                                Color.parseColor("#999999"),
                                "订单编号：${indentNum}",
                                "订单编号："
                            )
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvPayMoney,
                                Color.parseColor("#999999"),
                                "支付总金额：￥${totalPrice}",
                                "支付总金额："
                            )
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvPayWay,
                                Color.parseColor("#999999"),
                                "支付方式：${type}支付",
                                "支付方式："
                            )
                            // A missing createTimeUtc is formatted as 0 instead of being skipped.
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvPayTime,
                                Color.parseColor("#999999"),
                                "支付时间：${TimeUtils.getFormatTime(createTimeUtc ?: 0, "yyyy年MM月dd日 HH:mm:ss")}",
                                "支付时间："
                            )
                            // Only state "2" reads as stocked. Every other value, null included,
                            // reads as not stocked.
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvStatus,
                                Color.parseColor("#999999"),
                                "状 态：${if ("2" == state) "已入库" else "未入库"}",
                                "状 态："
                            )
                            FontUtils.setPartColor(
                                this@OrderInfoActivity,
                                viewBinding.tvOpName,
                                Color.parseColor("#999999"),
                                "操 作 人：${createUserName}",
                                "操 作 人："
                            )

                        }
                    }
                }

                // Only a toast is shown, and the list and header keep whatever they held before.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
