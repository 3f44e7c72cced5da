/*
 * Lists stock-in records page by page, for one of two record kinds chosen by the "lz" extra: "yl"
 * reads from findStockIn, and any other value reads from findStockSpecialInByMobile, with labels
 * and detail fields changed to match. Every load goes through findStockIn(isRefresh). A refresh
 * starts at offset 0, while load-more uses the adapter's current item count as the offset. The
 * filter map searchParms is shared state: the search screen fills it, the reset button clears it,
 * and every request includes it. The adapter must be created in initData before the first request,
 * because findStockIn reads adapter.data.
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
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseInstorageBinding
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

class WarehouseInstorageActivity : BasicActivity<ActivityWarehouseInstorageBinding>() {

    /**
     * Sent to the search screen under "data" and merged into every request. A search result
     * replaces its whole contents, and reset empties it.
     */
    private val searchParms = HashMap<String, String>()
    /**
     * Stays empty when the extra is missing, which selects the special branch throughout.
     */
    var lz = ""  //yl原料  其他为特殊原料

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        intent?.extras?.let {
            lz = it.getString("lz", "")
        }

        viewBinding.titleBar.setTitle(
            if ("yl" == lz) {
                "原料入库"
            } else {
                "特殊原料入库"
            }
        )

        // findStockIn reads adapter.data.size, so this assignment must happen before the first
        // call, or the lateinit access throws.
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        findStockIn(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }

        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                val bundle = Bundle()
                if ("yl" == lz) {
                    bundle.putString("from", "原料入库")
                } else {
                    bundle.putString("from", "特殊原料入库")
                }
                bundle.putSerializable("data", searchParms)
                // Request code 101 must match the check in onActivityResult, or the returned
                // filters are ignored.
                mystartActivityForResult(ShopSearchOrderActivity::class.java, bundle, 101)
            }
        })
        viewBinding.btnReset.setOnClickListener {
            // Clearing before reloading makes the reload start from offset 0 with no filters.
            searchParms.clear()
            findStockIn(true)
        }

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findStockIn(true)

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findStockIn(false)
            }
        })
    }

    fun findStockIn(isRefresh: Boolean) {
        val size = adapter.data.size
        // Load-more pages by item count. For example, if 20 items are shown, the next request
        // sends offset=20. A refresh always sends 0 and later replaces the list.
        val offset = if (isRefresh) 0 else size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()

        // This merge runs after limit and offset are set, so a "limit" or "offset" key in
        // searchParms would overwrite them.
        if (searchParms.isNotEmpty()) {
            //搜索条件
            map.putAll(searchParms)
        }

        val observable = if ("yl" == lz) {
            RetrofitUtils.getApiServer().findStockIn(map)
        } else {
            RetrofitUtils.getApiServer().findStockSpecialInByMobile(map)
        }

        HttpRequest.send(this, observable, object : MyObserver<PageBean<StockBean>>() {
            override fun onSuccess(data: PageBean<StockBean>?) {
                // Success is shown first so the list appears, then it is switched to the empty
                // state below when nothing is loaded.
                viewBinding.include.multiStateContainer
                    .show<SuccessState>(true)

                closeRefresh(viewBinding.include.refreshLayout)
                // If the page or its list is null, the adapter and the no-more-data flag stay as
                // they were. The refresh indicator is still closed above.
                data?.let {
                    it.list?.let { list ->
                        if (isRefresh) {
                            adapter.data = list
                        } else {
                            adapter.addData(list)
                        }

                        // This checks the whole adapter, not just this page, so an empty load-more
                        // page never hides items already shown.
                        if (adapter.data.isEmpty()) {
                            viewBinding.include.multiStateContainer
                                .show<EmptyState>(true) { }
                        }

                        // When the page is the last one, further load-more is disabled. A later
                        // refresh sets the flag again from the new page.
                        viewBinding.include.refreshLayout.setNoMoreData(it.isLastPage)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                val errorState = ErrorState()
                // Retry reloads from offset 0 with the current filters, dropping any paging
                // progress.
                errorState.retry(object : ErrorState.OnRetryClickListener {
                    override fun retry() {
                        findStockIn(true)
                    }
                })
                viewBinding.include.multiStateContainer
                    .show(errorState)
            }
        })

    }

    private lateinit var adapter: ListAdapter

    inner class ListAdapter :
        CommonRecyclerAdapter<StockBean?, ItemWarehouseInstorageBinding>(
            this@WarehouseInstorageActivity, R.layout.item_warehouse_instorage
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemWarehouseInstorageBinding?,
            bean: StockBean?
        ) {
            viewBinding?.let {
                bean?.let {
                    // The inner let shadows the outer one, so "it" is the StockBean here and in
                    // the click listener below.
                    viewBinding.tvNo.text = "入库单号：" + (it.indentNum ?: "")
                    // "yl" rows show the purchase order number, and other rows show the supplier
                    // in the same view.
                    if ("yl" == lz) {
                        FontUtils.setPartColor(
                            this@WarehouseInstorageActivity,
                            viewBinding.tvInOrderNum, Color.parseColor("#666666"),
                            "采购进货单号：" + it.buyIndentNumber,
                            "采购进货单号："
                        )
                    } else {
                        FontUtils.setPartColor(
                            this@WarehouseInstorageActivity,
                            viewBinding.tvInOrderNum, Color.parseColor("#666666"),
                            "供货方：" + it.factory,
                            "供货方："
                        )
                    }

                    FontUtils.setPartColor(
                        this@WarehouseInstorageActivity,
                        viewBinding.tvPurchaserName, Color.parseColor("#666666"),
                        "采购人名称：" + (if ("yl" == lz) it.buyUserName else it.purchaseName),
                        "采购人名称："
                    )
                    FontUtils.setPartColor(
                        this@WarehouseInstorageActivity,
                        viewBinding.tvMoney, Color.parseColor("#666666"),
                        "进货总金额：￥" + it.totalPrice,
                        "进货总金额："
                    )
                    viewBinding.tvName.text = it.operationUserName ?: ""

                    // A missing creation time is formatted as 0L rather than left blank.
                    viewBinding.tvTime.text =
                        TimeUtils.getFormatTime(it.createTimeUtc ?: 0L, "yyyy年MM月dd日 HH:mm:ss")

                    viewBinding.layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(view: View?) {
                            val bundle = Bundle()
                            // The detail screen gets the row's bean and the same kind flag, so it
                            // can follow the same branch.
                            bundle.putSerializable("data", it)
                            bundle.putString("lz", lz)
                            mystartActivity(
                                WarehouseInstoageOderInfoActivity::class.java,
                                bundle
                            )
                        }
                    })
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and the result code must be 101. Any other result, such as backing
        // out of search, leaves the filters and list unchanged.
        if (requestCode == 101 && resultCode == 101 && data != null) {

            data.extras?.let {
                val serializable = it.getSerializable("data")
                serializable?.let {
                    // Clearing first makes the returned map replace the old filters instead of
                    // merging with them. The list then reloads from offset 0.
                    searchParms.clear()
                    searchParms.putAll(serializable as HashMap<String, String>)

                    findStockIn(true)
                }
            }
        }
    }
}
