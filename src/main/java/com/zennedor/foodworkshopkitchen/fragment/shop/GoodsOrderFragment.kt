/*
 * Shows a paged list of sale orders with pull-to-refresh, load-more, search and reset. initData
 * creates the QR popup and the adapter, then loads the first page. findSaleOrderList merges the
 * paging keys with searchParms, the shared filter map that the search screen result replaces and
 * the reset button clears. Each result switches the multi-state container between success, empty
 * and error views. Every row opens the detail screen or a QR popup of its order number. initData
 * must run before any load, because findSaleOrderList reads the lateinit adapter.
 */
package com.zennedor.foodworkshopkitchen.fragment.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.shop.ShopOrderInfoActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.SaleOrderBean
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialListBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemShopGoodsOrderBinding
import com.zennedor.foodworkshopkitchen.fragment.BasicFragment
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.foodworkshopkitchen.view.PopupQRcode
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 销售订单列表
 */
class GoodsOrderFragment : BasicFragment<FragmentRawmaterialListBinding>() {

    private lateinit var adapter: ListAdapter
    private lateinit var popupQRcode : PopupQRcode
    /**
     * Filter map sent with every request; it is passed to the search screen so that screen starts
     * from the current filters.
     */
    private val searchParms = HashMap<String, String>()

    override fun initView() {}

    override fun initData() {
        popupQRcode = PopupQRcode(requireActivity())
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        findSaleOrderList(true)
    }

    override fun addListener() {
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                val bundle = Bundle()
                bundle.putString("from", "销售订单")
                bundle.putSerializable("data", searchParms)
                // Request code 101 is checked in onActivityResult together with result code 101.
                mystartActivityForResult(ShopSearchOrderActivity::class.java,bundle, 101)
            }
        })
        viewBinding.btnReset.setOnClickListener {
            searchParms.clear()
            findSaleOrderList(true)
        }
        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findSaleOrderList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findSaleOrderList(false)
            }
        })
    }

    fun findSaleOrderList(refresh: Boolean) {
        // Load-more uses the number of rows already held as the offset, so with 40 rows loaded the
        // next request asks for offset 40; a refresh restarts at 0.
        val offset = if (refresh) 0 else adapter.data.size
        val parms = HashMap<String, String>()
        parms["limit"] = PageBean.PAGE_SIZE.toString()
        parms["offset"] = offset.toString()
        if (searchParms.isNotEmpty()) {
            // Search keys are added after limit and offset, so a search key with either name would
            // override the paging value.
            parms.putAll(searchParms)
        }
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().findSaleOrderList(parms), object : MyObserver<PageBean<SaleOrderBean>>() {
            override fun onSuccess(data: PageBean<SaleOrderBean>?) {
                // The success state is shown first so an earlier error or empty view is cleared,
                // and the refresh indicator closes even when the body is null.
                viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) { }
                closeRefresh(viewBinding.include.refreshLayout)
                // A null page or list leaves the current rows and the no-more-data flag unchanged.
                if (data == null || data.list == null) return
                if (refresh) {
                    adapter.setData(data.list)
                } else {
                    adapter.addData(data.list)
                }
                // The empty view appears only when no rows remain after the merge, so an empty
                // load-more page keeps a non-empty list visible.
                if (adapter.data.isEmpty()) {
                    viewBinding.include.multiStateContainer.show(EmptyState::class.java, true) { }
                }
                // Passing the server flag on every load also re-enables load-more after a refresh
                // that is not the last page.
                viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                val state = ErrorState()
                // Retry always reloads from the first page, even when the failed call was a
                // load-more.
                state.retry(object : ErrorState.OnRetryClickListener {
                    override fun retry() {
                        findSaleOrderList(true)
                    }
                })
                viewBinding.include.multiStateContainer.show(state)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Filters are applied only when both codes are 101 and the extras hold a non-null "data"
        // entry.
        if (requestCode == 101 && resultCode == 101 && data != null && data.extras != null && data.extras!!.getSerializable("data") != null) {
            searchParms.clear()
            // The result replaces the whole filter map, so filters missing from it are dropped.
            searchParms.putAll(data.extras!!.getSerializable("data") as HashMap<String, String>)
            findSaleOrderList(true)
        }
    }

    /**
     * Declared inner so rows can use the fragment's activity, popup and start methods.
     */
    private inner class ListAdapter() : CommonRecyclerAdapter<SaleOrderBean?, ItemShopGoodsOrderBinding?>(requireActivity(), R.layout.item_shop_goods_order) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemShopGoodsOrderBinding?, bean: SaleOrderBean?) {
            if (viewBinding == null || bean == null) return
            viewBinding.tvNo.text = "订单编号：" + bean.indentNum
            var payType = ""
            // "0" maps to 支付宝 and "1" maps to 微信; any other value, including null, shows 余额.
            payType = if (bean.payType == "0") {
                "支付宝"
            } else if (bean.payType == "1") {
                "微信"
            } else {
                "余额"
            }
            // Each call receives the full label text, its prefix as a separate argument, and a
            // grey color.
            FontUtils.setPartColor(requireActivity(), viewBinding.tvTel, Color.parseColor("#666666"), "区域代理手机号：" + bean.regionAgentPhone, "区域代理手机号：")
            FontUtils.setPartColor(requireActivity(), viewBinding.tvName, Color.parseColor("#666666"), "区域代理名称：" + bean.regionAgentName, "区域代理名称：")
            FontUtils.setPartColor(requireActivity(), viewBinding.tvPayMoney, Color.parseColor("#666666"), "支付总金额：￥" + bean.totalPrice, "支付总金额：")
            FontUtils.setPartColor(requireActivity(), viewBinding.tvPayWay, Color.parseColor("#666666"), "支  付 方 式：" + payType, "支  付 方 式：")
            // States "0" and "1" show 未出库 in grey, and any other value shows 已出库 in blue; the next
            // line repeats the same test, so both must change together.
            viewBinding.tvStatus.text = if (bean.state == "0" || bean.state == "1") "未出库" else "已出库"
            viewBinding.tvStatus.setTextColor(if (bean.state == "0" || bean.state == "1") Color.parseColor("#FFCCCCCC") else Color.parseColor("#FF4E99FF"))

            // 跳转到详情
            viewBinding.layout.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    val bundle = Bundle()
                    // A missing id is sent as an empty string, so the detail screen always
                    // receives the key.
                    bundle.putString("id", bean.id ?: "")
                    mystartActivity(ShopOrderInfoActivity::class.java, bundle)
                }
            })

            // 点击二维码图标，展示订单号二维码

            viewBinding.QRcode.setOnClickListener {
                // One popup, created in initData, is shared by all rows; a null order number is
                // shown as an empty string.
                popupQRcode.showPop(bean.indentNum ?: "")
            }
        }
    }
}
