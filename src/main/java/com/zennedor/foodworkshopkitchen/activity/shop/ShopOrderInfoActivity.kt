/*
 * Shows one sales order, with its goods in a RecyclerView and its payment, status and operator
 * details in labelled text views. initData creates the adapter, then reads the "id" extra and,
 * only if it is present, calls findSaleOrderInfo. That method posts the id through HttpRequest and
 * the Retrofit API. On success, the cookRegionAgentGoodsIndentSon list feeds ListAdapter and the
 * cookRegionAgentGoodsIndent header fills the text fields; on failure, the error message is
 * toasted. The adapter is lateinit, so it must be assigned before any response can arrive.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.graphics.Color
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.SaleOrderInfoBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityShopOrderInfoBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemShopGoodsInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils

class ShopOrderInfoActivity : BasicActivity<ActivityShopOrderInfoBinding>() {

    lateinit var adapter: ListAdapter
    /**
     * Order id taken from the launching intent; it stays null when the extra is absent.
     */
    private var detailId: String? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter
        // With no "id" extra no request is sent, so this activity never fills the list or the
        // detail fields.
        intent?.extras?.getString("id")?.let {
            detailId = it
            findSaleOrderInfo()
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    fun findSaleOrderInfo() {
        val params = HashMap<String, String>()
        // Falls back to an empty id only if this is called directly while detailId is null;
        // initData never reaches here that way.
        params["id"] = detailId ?: ""
        HttpRequest.send(this, RetrofitUtils.getApiServer().findSaleOrderInfo(params),
            object : MyObserver<SaleOrderInfoBean>(this) {
                override fun onSuccess(data: SaleOrderInfoBean?) {
                    // Each part of the response is applied on its own, so a null goods list or a
                    // null header skips just that section.
                    data?.cookRegionAgentGoodsIndentSon?.let {
                        adapter.setData(it)
                    }
                    data?.cookRegionAgentGoodsIndent?.let {
                        // A null payPrice is shown as ￥0.
                        viewBinding.tvMoney.text = "￥${it.payPrice ?: 0}"
                        // Any payType other than "0" or "1", including null, gets the third label.
                        val payTypeStr = when (it.payType) {
                            "0" -> "支付宝"
                            "1" -> "微信"
                            else -> "余额"
                        }
                        // Each field is passed to FontUtils.setPartColor as its full text plus its
                        // label prefix, with grey #999999; the same call pattern repeats for the
                        // six fields below.
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvNum, Color.parseColor("#999999"),
                            "订单编号：${it.indentNum}", "订单编号："
                        )
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvPayMoney,
                            Color.parseColor("#999999"), "支付总金额：￥${it.totalPrice}", "支付总金额："
                        )
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvPayWay, Color.parseColor("#999999"),
                            "支付方式：$payTypeStr", "支付方式："
                        )
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvPayTime, Color.parseColor("#999999"),
                            "支付时间：${it.createTime ?: ""}", "支付时间："
                        )
                        // State "0" or "1" gives the first label; every other value, including
                        // null, gives the second, e.g. "2" shows 已出库.
                        val stateStr = if (it.state == "0" || it.state == "1") "未出库" else "已出库"
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvStatus, Color.parseColor("#999999"),
                            "状 态：$stateStr", "状 态："
                        )
                        FontUtils.setPartColor(
                            this@ShopOrderInfoActivity, viewBinding.tvOpName, Color.parseColor("#999999"),
                            "操 作 人：${it.userIdAdmin ?: ""}", "操 作 人："
                        )
                    }
                }

                // errorMsg goes to the toast as received, even when it is null.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Inner, so it can use the activity as the context for the adapter and for image loading.
     */
    inner class ListAdapter :
        CommonRecyclerAdapter<GoodsBean, ItemShopGoodsInfoBinding>(this@ShopOrderInfoActivity, R.layout.item_shop_goods_info) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemShopGoodsInfoBinding?,
            bean: GoodsBean?
        ) {
            viewBinding?.let {
                // A row is filled only when both the binding and the bean are non-null. Number,
                // price and num are interpolated without defaults, while name and type name fall
                // back to empty text; e.g. num 3 shows x3.
                if (bean != null) {
                    it.tvGoodsNo.text = "商品编号  ${bean.number}"
                    ImageLoadUtils.showImageViewNomer(this@ShopOrderInfoActivity, bean.coverImg, it.ivHead)
                    it.tvName.text = bean.name ?: ""
                    it.tvTypeName.text = bean.constantName ?: ""
                    it.tvPrice.text = "￥${bean.price}"
                    it.tvNum.text = "x${bean.num}"
                }
            }
        }
    }
}
