/*
 * Shows a paged, searchable list of raw materials, loading either the plain stock list or the
 * special stock list depending on the "from" argument. initView reads that argument, initData
 * builds the adapter and loads the first page, and the listeners trigger refresh, load-more, reset
 * or the search screen. The search filters live in searchParms, which is shared by the search
 * result callback, the reset button and every request, so paging and refreshing keep the current
 * filters. Each response replaces or appends the adapter data and switches the multi-state
 * container between success, empty and error views.
 */
package com.zennedor.foodworkshopkitchen.fragment.rawmaterial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchYuanliaoActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.bean.RawmaterialBean
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialListBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemRawmaterialYuanliaoBinding
import com.zennedor.foodworkshopkitchen.fragment.BasicFragment
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.OnNotifyListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import java.util.HashMap

/**
 * 原料管理 - 原料
 */
class RawmaterialYliaoFragment : BasicFragment<FragmentRawmaterialListBinding>() {

    /**
     * Defaults to "1" when the argument is absent; it is read in initView before initData sends
     * the first request.
     */
    private var from = "1" // 判断原料还是特制原料 ( 1 原料; 其他 特制原料 )
    private lateinit var adapter: ListAdapter // 列表适配器
    /**
     * Filters from the search screen, merged into every request until reset or replaced by a new
     * search.
     */
    private val searchParms = HashMap<String, String>()

    override fun initView() {
        arguments?.let{
            from = it.getString("from","1");
        }
    }

    override fun initData() {
        // Must exist before findStockList runs, because the offset is read from adapter.data.size.
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        findStockList(true)
    }

    override fun addListener() {
        viewBinding.btnSearch.setOnClickListener (object :IClickListener{
            override fun onClickView(view: View?) {
                // 搜索
                val bundle = Bundle()
                bundle.putString("from", "yl") // 用于判断搜索原料还是特制原料 ( yl 原料 )
                // The current filters go to the search screen; its result comes back through
                // onActivityResult under request code 101.
                bundle.putSerializable("data", searchParms)
                mystartActivityForResult(SearchYuanliaoActivity::class.java,bundle,101)
            }

        })
        viewBinding.btnReset.setOnClickListener { // 重置
            // Dropping all filters and reloading from offset 0 shows the unfiltered list again.
            searchParms.clear()
            findStockList(true)
        }

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findStockList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findStockList(false)
            }
        })
    }

    // 查询原料列表
    fun findStockList(isRefresh: Boolean){
        // Load-more continues from the item count already shown, e.g. with 20 rows loaded it asks
        // for offset 20 and PAGE_SIZE rows.
        val offset = if (isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        if (searchParms.isNotEmpty()){
            // Filters are added after limit and offset, so a filter using either key would replace
            // the paging value.
            map.putAll(searchParms)
        }
        // Only the exact value "1" selects the plain list; any other value uses the special list.
        val observable = if ("1" == from) RetrofitUtils.getApiServer().findStockList(map)
            else RetrofitUtils.getApiServer().findStockSpecialList(map)
        HttpRequest.send(requireActivity(),observable,object : MyObserver<PageBean<RawmaterialBean>>(){
            override fun onSuccess(data: PageBean<RawmaterialBean>?) {
                // Success is shown first, then replaced below by the empty view if nothing is
                // loaded.
                viewBinding.include.multiStateContainer.show(SuccessState::class.java,true,OnNotifyListener {   })
                closeRefresh(viewBinding.include.refreshLayout)
                // If the page or its list is null, the adapter and the no-more flag are left as
                // they were.
                data?.list?.let {
                    if (isRefresh) {
                        adapter.setData(it)
                    } else {
                        adapter.addData(it)
                    }
                    // This checks the whole adapter rather than this page, so an empty load-more
                    // after earlier rows keeps those rows visible.
                    if (adapter.data.isEmpty()) {
                        //显示空布局
                        viewBinding.include.multiStateContainer.show(EmptyState::class.java, true,
                            OnNotifyListener {   })
                    }
                    // Passing isLastPage on every response also clears the no-more flag after a
                    // refresh that has further pages.
                    viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                viewBinding.include.multiStateContainer.show(ErrorState().apply {
                    retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            // Retry always restarts from the first page, with the current filters.
                            findStockList(true)
                        }
                    })
                })
            }
        })
    }


    //原料查询列表适配器
    private inner class ListAdapter : CommonRecyclerAdapter<RawmaterialBean, ItemRawmaterialYuanliaoBinding>(requireActivity(), R.layout.item_rawmaterial_yuanliao) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemRawmaterialYuanliaoBinding?,
            bean: RawmaterialBean?
        ) {
            viewBinding?.apply {
                bean?.let {
                    tvNo.text = "原料编号：${it.number}"
                    // Name, category and stock each pass the full text and its label prefix to
                    // FontUtils.setPartColor with grey #666666.
                    FontUtils.setPartColor(requireActivity(),tvName, Color.parseColor("#666666"),
                        "原料名称：${it.name}","原料名称：")
                    FontUtils.setPartColor(requireActivity(),tvType, Color.parseColor("#666666"),
                        "原料分类：${it.constantName}","原料分类：")
                    FontUtils.setPartColor(requireActivity(),tvStock, Color.parseColor("#666666"),
                        "库存数量：${it.num}","库存数量：")
                    tvRemarks.text = it.remarks
                }
            }
        }
    }

    // 接收搜索条件的回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only when both codes are 101 and an intent is returned, so a cancelled search
        // leaves the filters unchanged.
        if (101 == requestCode && 101 == resultCode && data != null){ // 搜索条件
            data.extras?.getSerializable("data")?.let {
                searchParms.clear()
                // The new filters replace the old ones entirely, and the list reloads from the
                // first page.
                searchParms.putAll(it as HashMap<String, String>)
                findStockList(true)
            }
        }
    }
}
