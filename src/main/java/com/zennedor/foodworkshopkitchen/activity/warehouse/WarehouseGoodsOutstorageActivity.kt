/*
 * Shows a paged, pull-to-refresh list of goods-outbound records fetched from the server, filtered
 * by the search parameters held in searchParms. initData installs the adapter, loads the first
 * page and wires refresh to reload from offset zero and load-more to append from the current row
 * count. The search button sends the current filters to ShopSearchOrderActivity under request code
 * 101, and onActivityResult replaces them with the returned map and reloads. Reset clears the
 * filters and reloads, and tapping a row opens a detail screen with that record.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseInstorageBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseGoodsOutstorageBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class WarehouseGoodsOutstorageActivity :BasicActivity<ActivityWarehouseInstorageBinding>(){
    /**
     * Filters are kept across requests and merged into every query after the paging keys, so a
     * filter named "limit" or "offset" would replace the paging value.
     */
    private val searchParms = HashMap<String, String>()
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("商品出库")
    }

    /**
     * Assigned in initData; findGoodsOutList reads adapter.data, so it must not run before
     * initData.
     */
    private lateinit var adapter: ListAdapter
    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        findGoodsOutList(true)
        // Pull-to-refresh restarts at the first page, while load-more appends after the rows
        // already shown.
        viewBinding.include.refreshLayout.setOnRefreshListener { findGoodsOutList(true) }
        viewBinding.include.refreshLayout.setOnLoadMoreListener { findGoodsOutList(false) }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnSearch.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                val bundle = Bundle()
                bundle.putString("from","商品出库")
                // The current filters are passed so the search screen receives them, and the
                // result returns under request code 101.
                bundle.putSerializable("data", searchParms)
                mystartActivityForResult(ShopSearchOrderActivity::class.java, bundle, 101)
            }
        })
        viewBinding.btnReset.setOnClickListener {
            // Dropping every filter and reloading from offset zero shows the unfiltered list.
            searchParms.clear()
            findGoodsOutList(true)
        }
    }


    fun findGoodsOutList(isRefresh: Boolean) {
        // The offset is the number of rows already loaded; with 40 rows shown, a load-more request
        // sends offset "40".
        val skipCount = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = skipCount.toString()
        if(searchParms.isNotEmpty()) map.putAll(searchParms)
        val observable = RetrofitUtils.getApiServer().findGoodsOutList(map)
        HttpRequest.send(this, observable, object : MyObserver<PageBean<StockBean>>() {
            override fun onSuccess(data: PageBean<StockBean>?) {
                // Success is shown first so the list is visible; the empty check below can still
                // replace it.
                viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) {}
                closeRefresh(viewBinding.include.refreshLayout)
                // When the page or its list is null, the adapter and the no-more flag stay as they
                // were.
                data?.let { page ->
                    page.list?.let {
                        if (isRefresh) adapter.setData(it) else adapter.addData(it)
                        // Checked after the merge, so an empty load-more on a non-empty list keeps
                        // the rows, and only a list left with no rows shows the empty state.
                        if (adapter.data.isEmpty()) viewBinding.include.multiStateContainer.show(EmptyState::class.java, true) {}
                        // The last-page flag from the server stops further load-more calls until
                        // the next refresh.
                        viewBinding.include.refreshLayout.setNoMoreData(page.isLastPage)
                    }
                }
            }

            override fun onFailure(t: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                // Retry always reloads from the first page, even when the failed call was a
                // load-more.
                viewBinding.include.multiStateContainer.show(ErrorState().apply {
                    retry(object :ErrorState.OnRetryClickListener{
                        override fun retry() {
                            findGoodsOutList(true)
                        }
                    })
                })
            }
        })
    }

    inner class ListAdapter : CommonRecyclerAdapter<StockBean?, ItemWarehouseGoodsOutstorageBinding>(this@WarehouseGoodsOutstorageActivity, R.layout.item_warehouse_goods_outstorage) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemWarehouseGoodsOutstorageBinding?, bean: StockBean?) {
            viewBinding?.apply {
                bean?.apply {
                    tvNo.text = "出库单号：$indentNum"
                    FontUtils.setPartColor(this@WarehouseGoodsOutstorageActivity, tvInOrderNum, Color.parseColor("#666666"), "销售订单号：$cookRegionAgentGoodsIndentNum","销售订单号：")
                    FontUtils.setPartColor(this@WarehouseGoodsOutstorageActivity, tvAgentTel, Color.parseColor("#666666"), "区域代理手机号：$regionAgentPhone","区域代理手机号：")
                    FontUtils.setPartColor(this@WarehouseGoodsOutstorageActivity, tvAgentName, Color.parseColor("#666666"), "区域代理名称：$regionAgentName","区域代理名称：")
                    tvOpName.text = operationUserName
                    // A missing creation time is formatted as 0 rather than skipped.
                    tvTime.text = TimeUtils.getFormatTime(createTimeUtc ?: 0, "yyyy年MM月dd日 HH:mm:ss")
                    layout.setOnClickListener(object :IClickListener{
                        override fun onClickView(view: View?) {
                            val bundle = Bundle()
                            bundle.putString("from","商品出库")
                            // The whole record is passed under "data", with the same "from" value
                            // that the search button sends.
                            bundle.putSerializable("data", bean)
                            mystartActivity(WarehouseGoodsInstoageOderInfoActivity::class.java, bundle)
                        }

                    })

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result that uses 101 for both the request and the result code updates the
        // filters.
        if (requestCode == 101 && resultCode == 101) {
            data?.let {
                it.extras?.apply {
                    val serializable = getSerializable("data")
                    // If the result holds no "data" extra, the filters stay unchanged and no
                    // reload happens.
                    serializable?.let {
                        searchParms.clear()
                        // The returned map replaces the old filters instead of merging with them,
                        // so a filter removed on the search screen no longer applies.
                        searchParms.putAll(serializable as HashMap<String, String>)
                        findGoodsOutList(true)
                    }
                }
            }
        }
    }
}
