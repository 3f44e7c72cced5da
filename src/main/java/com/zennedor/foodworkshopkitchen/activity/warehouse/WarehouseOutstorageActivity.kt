/*
 * Shows a paged list of stock-out records from the server, with pull-to-refresh, load-more and a
 * search screen that sets filters. initData reads the type extra, installs the adapter and loads
 * the first page. findOutList builds each request from the paging offset, the shared searchParms
 * map and the type, then either replaces or appends the adapter data. searchParms is sent to the
 * search screen, replaced by its result in onActivityResult and cleared by the reset button, so
 * every later page uses the same filters. Tapping a row opens a detail screen with that record.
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

/**
 * 出库记录
 */
class WarehouseOutstorageActivity : BasicActivity<ActivityWarehouseInstorageBinding>() {

    private lateinit var adapter: ListAdapter
    /**
     * Filters merged into every list request; they persist across pages until reset or replaced by
     * a new search result.
     */
    private val searchParms = HashMap<String, String>()

    /**
     * Stays empty when the intent has no extras; any value other than "yl" gives the second title
     * and request type "1".
     */
    private var stockType = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("原料出库")
    }

    override fun initData() {
        intent.extras?.let {
            stockType = it.getString("lz", "")
        }
        // Replaces the title set in initView once the type is known.
        viewBinding.titleBar.setTitle(if ("yl" == stockType) "原料出库" else "特殊原料出库")
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        findOutList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // Passes the current filters so the search screen starts from them; request code
                // 101 is checked in onActivityResult.
                mystartActivityForResult(
                    ShopSearchOrderActivity::class.java,
                    Bundle().apply {
                        putString("from", "原料出库")
                        putSerializable("data", searchParms)
                    },
                    101
                )
            }
        })
        // Dropping all filters and reloading from offset 0 returns the list to its unfiltered
        // state.
        viewBinding.btnReset.setOnClickListener {
            searchParms.clear()
            findOutList(true)
        }
        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findOutList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findOutList(false)
            }

        })
    }


    /**
     * Refresh asks for offset 0; load-more uses the count already shown, so with 40 rows loaded
     * the next request has offset 40.
     */
    fun findOutList(isRefresh: Boolean) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findOutList(
                HashMap<String, String>().apply {
                    put("limit", PageBean.PAGE_SIZE.toString())
                    put(
                        "offset",
                        if (isRefresh) "0" else adapter.data.size.toString()
                    )
                    // Filters go in after limit and offset, so a filter key with the same name
                    // replaces those values.
                    if (searchParms.isNotEmpty()) putAll(searchParms)
                    // Written last, so a "type" key coming from the filters is always overwritten.
                    put("type", if ("yl" == stockType) "0" else "1")
                }),
            object : MyObserver<PageBean<StockBean>>() {
                override fun onSuccess(data: PageBean<StockBean>?) {
                    // Success state is shown first and switched to the empty state below only when
                    // the adapter ends up with no rows.
                    viewBinding.include.multiStateContainer.show(SuccessState::class.java) {}
                    closeRefresh(viewBinding.include.refreshLayout)
                    // When the response or its list is null, the adapter and the no-more-data flag
                    // are left unchanged.
                    data?.run {
                        list?.run {
                            if (isRefresh) {
                                adapter.setData(this)
                            } else {
                                adapter.addData(this)
                            }
                            if (adapter.data.isEmpty()) {
                                viewBinding.include.multiStateContainer.show(
                                    EmptyState::class.java,
                                    true
                                ) {}
                            }
                            // Once the server reports the last page, load-more is disabled until
                            // the next refresh.
                            viewBinding.include.refreshLayout.setNoMoreData(isLastPage)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    // Rows already in the adapter are kept; the retry button reloads from the
                    // first page.
                    viewBinding.include.multiStateContainer.show(
                        ErrorState().apply {
                            retry(object :
                                ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    findOutList(true)
                                }

                            })
                        }
                    )
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 101; if no "data" map comes back, the
        // existing filters stay.
        if (101 == requestCode && 101 == resultCode) {
            data?.extras?.let {
                (it.getSerializable("data") as java.util.HashMap<String, String>?)?.let { map ->
                    searchParms.clear()
                    searchParms.putAll(map)
                    findOutList(true)
                }
            }
        }
    }

    /**
     * Binds each StockBean to a row of the stock-out item layout.
     */
    inner class ListAdapter :
        CommonRecyclerAdapter<StockBean, ItemWarehouseOutstorageBinding>(
            this@WarehouseOutstorageActivity,
            R.layout.item_warehouse_outstorage
        ) {

        override fun convert(
            holder: CommonRecyclerHolder?, viewBinding: ItemWarehouseOutstorageBinding?,
            bean: StockBean?
        ) {
            viewBinding?.run {
                bean?.run {
                    tvNo.text = "出库单号：${bean.indentNum}"
                    tvName.text = bean.operationUserName ?: ""
                    // A missing creation time is formatted as 0.
                    tvTime.text = TimeUtils.getFormatTime(bean.createTimeUtc ?: 0, "yyyy年MM月dd日 HH:mm:ss")
                    layout.setOnClickListener(object : IClickListener {
                        override fun onClickView(v: View?) {
                            // Hands the whole record to the detail screen as a Serializable extra.
                            mystartActivity(
                                WarehouseOutstoageOderInfoActivity::class.java,
                                Bundle().apply { putSerializable("data", bean) })
                        }
                    })
                }
            }
        }

    }

}
