/*
 * Shows a paged, pull-to-refresh list of stock-in records loaded from the server, filtered by
 * criteria chosen on a separate search screen. initData builds the adapter and loads the first
 * page. Refresh, load-more, reset, error retry and a returned search result all go through
 * findGoodsInList, which sends paging keys together with the saved filters. The filter map is
 * state shared by these paths: it is sent to the search screen, replaced by that screen's result
 * and cleared by reset. Tapping a row opens a detail screen with that row's record.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseInstorageBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseOutstorageBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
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

class WarehouseGoodsInstorageActivity : BasicActivity<ActivityWarehouseInstorageBinding>() {

    /**
     * Current search filters, added to every list request; when empty the list is unfiltered.
     */
    private var searchParms: HashMap<String, String> = HashMap()
    private lateinit var adapter: ListAdapter


    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("商品入库")
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter

        // The first load counts as a refresh, so it starts at offset 0 and replaces the adapter
        // data.
        findGoodsInList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // Request code 101 must match the check in onActivityResult, or the returned
                // filters are ignored.
                mystartActivityForResult(
                    ShopSearchOrderActivity::class.java,
                    Bundle().apply {
                        putString("from", "商品入库")
                        putSerializable("data", searchParms)
                    },
                    101
                )
            }
        })
        viewBinding.btnReset.setOnClickListener {
            // Filters are cleared before reloading so the refresh fetches the unfiltered list from
            // the start.
            searchParms.clear()
            findGoodsInList(true)
        }

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findGoodsInList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findGoodsInList(false)
            }
        })
    }

    fun findGoodsInList(isRefresh: Boolean) {
        // Offset paging uses the number of rows already shown: with 40 rows loaded, load-more asks
        // for items from offset 40.
        var offset: Int = if (isRefresh) 0 else adapter.data.size
        val parms: HashMap<String, String> = HashMap()
        parms["limit"] = PageBean.PAGE_SIZE.toString()
        parms["offset"] = offset.toString()
        if (!searchParms.isEmpty()) {
            // Filters go in after the paging keys, so a filter keyed limit or offset would replace
            // them.
            parms.putAll(searchParms)
        }
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().findGoodsInList(parms),
            object : MyObserver<PageBean<StockBean>>() {
                override fun onSuccess(data: PageBean<StockBean>?) {
                    // Success is shown first and may be switched to the empty state below once the
                    // merged data is known.
                    viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) { }
                    closeRefresh(viewBinding.include.refreshLayout)
                    // When the response has no list, the rows and the no-more-data flag are left
                    // unchanged.
                    data?.list?.let {
                        if (isRefresh) {
                            adapter.setData(it)
                        } else {
                            adapter.addData(it)
                        }
                        // Emptiness is checked on all adapter rows after the merge, so an empty
                        // load-more page keeps earlier rows visible.
                        if (adapter.data.isEmpty()) viewBinding.include.multiStateContainer.show(
                            EmptyState::class.java,
                            true
                        ) { }
                        // Marking the last page stops further load-more calls until the next
                        // refresh resets the flag.
                        viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    // On failure the error state covers the list even after a failed load-more;
                    // its retry reloads from offset 0.
                    viewBinding.include.multiStateContainer.show(
                        ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    findGoodsInList(true)
                                }
                            })
                        },
                        false
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request and result codes must be 101; any other result leaves the filters and
        // the list as they are.
        if (101 == requestCode && 101 == resultCode && data != null) {
            val bundle: Bundle? = data.extras
            if (bundle != null) {
                val map = bundle.getSerializable("data")
                if (map != null) {
                    searchParms.clear()
                    // The returned filters replace the old ones entirely, then the list is
                    // reloaded from the first page.
                    searchParms.putAll(map as HashMap<String, String>)
                    findGoodsInList(true)
                }
            }
        }
    }

    private inner class ListAdapter :
        CommonRecyclerAdapter<StockBean, ItemWarehouseOutstorageBinding>(
            this@WarehouseGoodsInstorageActivity,
            R.layout.item_warehouse_outstorage
        ) {
        override fun convert(
            holder: CommonRecyclerHolder,
            viewBinding: ItemWarehouseOutstorageBinding?,
            bean: StockBean?
        ) {
            viewBinding?.let { vb ->
                bean?.let { b ->
                    vb.tvNo.text = "入库单号：${b.indentNum}"
                    vb.tvName.text = b.operationUserName
                    vb.tvTime.text =
                        TimeUtils.getFormatTime(b.createTimeUtc ?: 0, "yyyy年MM月dd日 HH:mm:ss")
                    // Each bind sets a new listener that captures this row's bean, so a recycled
                    // view opens the record it currently shows.
                    vb.layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(view: View?) {
                            mystartActivity(
                                WarehouseGoodsInstoageOderInfoActivity::class.java,
                                Bundle().apply { putSerializable("data", b) })
                        }
                    })
                }
            }
        }
    }
}
