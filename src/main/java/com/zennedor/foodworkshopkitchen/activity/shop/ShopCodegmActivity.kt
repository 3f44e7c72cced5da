/*
 * Shows a searchable, paged list of goods number records from the server, with pull-to-refresh and
 * load-more. initData creates the adapter and asks for the first page. The search button, refresh
 * gesture, load-more gesture and error retry all go through findNumberList, which builds its query
 * from the shared numberOrName filter and the adapter's current item count. Each response either
 * replaces or extends the adapter's data. The multi-state container then switches between the
 * success, empty and error views. The adapter must be set before any load-more, because the offset
 * is read from adapter.data.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.graphics.Color
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityShopCodegmBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemShopCodegmBinding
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
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 商品编码管理
 */
class ShopCodegmActivity : BasicActivity<ActivityShopCodegmBinding>() {

    /**
     * Assigned in initData, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:ListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter

        findNumberList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener(View.OnClickListener { finish() })

        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // The filter text is stored here and later reused by refresh and load-more.
                // Editing the field without pressing search has no effect on those requests.
                numberOrName = viewBinding.etInput.text.toString()
                findNumberList(true)
            }
        })

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findNumberList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findNumberList(false)
            }
        })
    }

    /**
     * Starts empty and is sent as-is in every request until a search changes it.
     */
    private var numberOrName = ""

    /**
     * Offset counts items, not pages. With a page size of 10 and 20 items already shown, load-more
     * sends offset 20 while refresh sends 0.
     */
    fun findNumberList(isRefresh:Boolean){
        var offset = 1
        if (isRefresh){
            offset = 0
        }else{
            offset = adapter.data.size
        }

        val maps = HashMap<String,String>()
        maps["limit"] = PageBean.PAGE_SIZE.toString()
        maps["offset"] = offset.toString()
        maps["numberOrName"] = numberOrName
        HttpRequest.send(this, RetrofitUtils.getApiServer().findNumberList(maps), object : MyObserver<PageBean<GoodsBean>>(this@ShopCodegmActivity) {
            override fun onSuccess(data: PageBean<GoodsBean>?) {
                // The success view is shown before the null check. A response with no list
                // therefore keeps the current items and leaves the no-more-data flag as it was.
                viewBinding.include.multiStateContainer.show(SuccessState::class.java, true, OnNotifyListener {  })
                closeRefresh(viewBinding.include.refreshLayout)
                if (data?.list == null)return

                if (isRefresh){
                    adapter.setData(data.list)
                }else{
                    adapter.addData(data.list)
                }
                // The empty view appears only when the adapter holds nothing after merging, for
                // example when a refresh or search matches no items.
                if (adapter.data.isEmpty()){
                    viewBinding.include.multiStateContainer.show(EmptyState::class.java, true, OnNotifyListener {  })
                }
                // Passing isLastPage on every response also turns load-more back on after a
                // refresh that returns a non-final page.
                viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                // Any failure replaces the list with the error view, even a failed load-more.
                // Retry always reloads from offset 0.
                viewBinding.include.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            findNumberList(true)
                        }
                    })
                })
            }
        }
        )
    }

    inner class ListAdapter: CommonRecyclerAdapter<GoodsBean, ItemShopCodegmBinding>(this@ShopCodegmActivity,R.layout.item_shop_codegm){
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemShopCodegmBinding?,
            bean: GoodsBean?
        ) {
            if (viewBinding == null || bean == null) return
            viewBinding.tvNo.text = "商品编号：${bean.number}"
            // The full label and its prefix are passed separately, so the helper can color the two
            // parts differently.
            FontUtils.setPartColor(this@ShopCodegmActivity, viewBinding.tvGoodsName,
                Color.parseColor("#666666"),"商品名称：${bean.name}","商品名称：")
            FontUtils.setPartColor(this@ShopCodegmActivity, viewBinding.tvNum, Color.parseColor("#666666"),"生成数量：${bean.num}","生成数量：")
            viewBinding.tvOpName.text = "${bean.createUserName ?:""}"
            // A missing creation time is formatted as 0 instead of being left blank.
            viewBinding.tvTime.text = TimeUtils.getFormatTime(bean.createTimeUtc ?: 0,"yyyy年MM月dd日 HH:mm:ss")

            viewBinding.layout.setOnClickListener(object :IClickListener {
                override fun onClickView(view: View?) {
                }
            })
        }
    }
}
