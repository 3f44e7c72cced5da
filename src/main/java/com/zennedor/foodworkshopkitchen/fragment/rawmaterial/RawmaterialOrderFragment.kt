/*
 * Shows a paged list of purchase orders. Pages are fetched from the server with limit and offset
 * parameters plus any saved search filters. initData builds the adapter and loads the first page,
 * and the search, reset, pull-to-refresh, load-more and retry actions all end in findBuyInOrder.
 * The searchParms map is shared state: the search screen gets a copy, and the map it returns
 * through onActivityResult replaces the filters and triggers a reload. Responses replace or append
 * rows and switch the multi-state container between success, empty and error views, and tapping a
 * row opens that order's detail screen.
 */
package com.zennedor.foodworkshopkitchen.fragment.rawmaterial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.OrderInfoActivity
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchOrderActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.PurchaseOrderBean
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialListBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemRawmaterialOrderBinding
import com.zennedor.foodworkshopkitchen.fragment.BasicFragment
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class RawmaterialOrderFragment : BasicFragment<FragmentRawmaterialListBinding>() {
    /**
     * Assigned in initData, so findBuyInOrder must not run earlier because it reads
     * adapter.data.size.
     */
    private lateinit var adapter: ListAdapter

    override fun initView() {
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        // Passing true sends offset 0 and replaces any rows already shown.
        findBuyInOrder(true)
    }

    override fun addListener() {
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                val bundle = Bundle()
                // The current filters go to the search screen, and request code 101 must match the
                // check in onActivityResult.
                bundle.putSerializable("data", searchParms)
                mystartActivityForResult(SearchOrderActivity::class.java, bundle, 101)
            }
        })
        viewBinding.btnReset.setOnClickListener {
            // After clearing, the refresh sends only limit and offset.
            searchParms.clear()
            findBuyInOrder(true)
        }
        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findBuyInOrder(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findBuyInOrder(false)
            }
        })
    }

    /**
     * Filter pairs merged into every request; an empty map means an unfiltered list.
     */
    private val searchParms = HashMap<String,String>()
    /**
     * On refresh the offset is 0 and rows are replaced; on load-more the offset is the current row
     * count and rows are appended. For example, with a page size of 10, after two full pages a
     * load-more sends offset 20.
     */
    fun findBuyInOrder(isRefresh: Boolean) {
        val offset = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        if(searchParms.isNotEmpty()){
            // Filters are added after the paging keys, so a filter named limit or offset would
            // overwrite them.
            map.putAll(searchParms)
        }
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().findBuyInOrder(map),
            object : MyObserver<PageBean<PurchaseOrderBean>>() {
                override fun onSuccess(data: PageBean<PurchaseOrderBean>?) {
                    // The success view is shown first, and the empty view below replaces it when
                    // the merged list has no rows.
                    viewBinding.include.multiStateContainer.show<SuccessState>()
                    closeRefresh(viewBinding.include.refreshLayout)
                    if (data != null) {
                        val list = data.list
                        // When data or its list is null, the rows and the no-more-data flag stay
                        // as they were, though the success view is still shown.
                        if (list != null) {
                            if (isRefresh) {
                                adapter.setData(list)
                            } else {
                                adapter.addData(list)
                            }
                            // The check runs after merging, so an empty load-more page on a filled
                            // list keeps the rows visible.
                            if (adapter.data.isEmpty()) {
                                viewBinding.include.multiStateContainer.show<EmptyState> { }
                            }
                            // Each successful page sets the flag again from isLastPage, which
                            // stops load-more once the server marks the last page.
                            viewBinding.include.refreshLayout
                                .setNoMoreData(data.isLastPage)
                        }
                    }
                }

                // Any failure, including a failed load-more, shows the error view, and its retry
                // reloads from offset 0.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    val state = ErrorState()
                    state.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            findBuyInOrder(true)
                        }
                    })
                    viewBinding.include.multiStateContainer.show(state)
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when both the request code and the result code are 101; any other result is
        // ignored.
        if (101 == requestCode && 101 == resultCode && data != null) {
            val extras = data.extras
            if (extras != null) {
                val serializable = extras.getSerializable("data")
                if (serializable != null) {
                    searchParms.clear()
                    // The returned map replaces the filters entirely rather than merging with
                    // them.
                    searchParms.putAll(serializable as HashMap<String, String>)
                    findBuyInOrder(true)
                }
            }
        }
    }


    /**
     * Declared inner so it can use the fragment's requireActivity and mystartActivity; it is built
     * in initData, after the fragment is attached.
     */
    inner class ListAdapter :
        CommonRecyclerAdapter<PurchaseOrderBean, ItemRawmaterialOrderBinding>(
            requireActivity(), R.layout.item_rawmaterial_order
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemRawmaterialOrderBinding?,
            bean: PurchaseOrderBean?
        ) {
            if (bean == null) return
            viewBinding?.let {
                it.tvNo.text = "订单编号：" + (bean.indentNum ?: "")
                val payType = bean.payType
                // "0" and "1" pick the first two labels; any other value, including null, gets the
                // third.
                val payText = if ("0" == payType) {
                    "支付宝"
                } else if ("1" == payType) {
                    "微信"
                } else {
                    "余额"
                }
                // Only state "2" gets the blue colour and the first label; every other value,
                // including null, is grey.
                if ("2" == bean.state) {
                    it.tvStatus.setTextColor(Color.parseColor("#4E99FF"))
                    it.tvStatus.text = "已入库"
                } else {
                    it.tvStatus.setTextColor(Color.parseColor("#CCCCCC"))
                    it.tvStatus.text = "未入库"
                }
                FontUtils.setPartColor(
                    requireActivity(), it.tvPayMoney,
                    Color.parseColor("#666666"), "支付总金额：￥" + (bean.totalPrice ?: ""), "支付总金额："
                )
                FontUtils.setPartColor(
                    requireActivity(), it.tvPayWay,
                    Color.parseColor("#666666"), "支  付 方 式：$payText", "支  付 方 式："
                )
                it.tvOpName.text = bean.userIdAdmin ?: ""
                it.tvTime.text = TimeUtils.getFormatTime(
                    bean.createTimeUtc ?: 0,
                    "yyyy年MM月dd HH:mm:ss"
                )
                it.layout.setOnClickListener(object : IClickListener {
                    override fun onClickView(pView: View?) {
                        val bundle = Bundle()
                        // The whole order object is passed under the "data" key for the detail
                        // screen.
                        bundle.putSerializable("data",bean)
                        mystartActivity(OrderInfoActivity::class.java,bundle)
                    }
                })
            }
        }
    }

}
