/*
 * Shows a paged list of goods loaded from the server in a pull-to-refresh list, with a search
 * screen that sends back filter parameters. initData creates the adapter and loads the first page.
 * Refresh, reset, error retry and a returned search all reload from offset 0, while load-more asks
 * for the next page starting at the current item count. searchParms is the shared state: it is
 * handed to the search screen, replaced by that screen's result, and merged into every request.
 * Tapping a row opens a detail screen for that goods id.
 */
package com.zennedor.foodworkshopkitchen.fragment.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.rawmaterial.SearchYuanliaoActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopGoodsInfoActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialListBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemShopGoodsBinding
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
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 描述：商品
 */
class GoodsFragment : BasicFragment<FragmentRawmaterialListBinding>() {

    /**
     * Assigned in initData; findGoodsList reads adapter.data, so it must not run before initData.
     */
    private lateinit var adapter: ListAdapter
    /**
     * Filter keys from the search screen, merged into every list request; an empty map means no
     * filter.
     */
    private val searchParms = HashMap<String, String>()

    override fun initView() {

    }

    override fun initData() {
        // apply stores the new adapter in the field before the first request reads it.
        viewBinding.include.list.adapter = ListAdapter().apply { adapter = this }

        findGoodsList(true)
    }

    override fun addListener() {
        viewBinding.btnSearch.setOnClickListener(object : IClickListener {
            override fun onClickView(v: View?) {
                val bundle = Bundle()
                bundle.putString("from", "goods")
                bundle.putSerializable("data", searchParms)
                // Request code 101 must match the check in onActivityResult.
                mystartActivityForResult(SearchYuanliaoActivity::class.java, bundle, 101)
            }
        })

        // Drops all filters, then reloads the first page without them.
        viewBinding.btnReset.setOnClickListener {
            searchParms.clear()
            findGoodsList(true)
        }

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    findGoodsList(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    findGoodsList(false)
                }

            }
        )
    }

    fun findGoodsList(isRefresh: Boolean) {
        // Offset is the number of items already shown, e.g. 20 loaded rows make load-more ask for
        // offset 20, while a refresh always asks for 0.
        val offset = if (isRefresh) 0 else adapter.data.size
        val parms = HashMap<String, String>()
        parms["limit"] = PageBean.PAGE_SIZE.toString()
        parms["offset"] = offset.toString()

        // Search entries are added after the paging keys, so a search key with the same name
        // replaces the paging value.
        if (searchParms.isNotEmpty()) {
            parms.putAll(searchParms)
        }

        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().findGoodsList(parms),
            object : MyObserver<PageBean<GoodsBean>>() {
                override fun onSuccess(data: PageBean<GoodsBean>?) {
                    // Success is shown first and then overridden below when nothing is listed.
                    viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) {}
                    closeRefresh(viewBinding.include.refreshLayout)
                    val list = data?.list
                    // If data or its list is null, the adapter and the no-more-data flag are left
                    // unchanged, but the success state and the closed refresh still apply.
                    if (data != null && list != null) {
                        if (isRefresh) {
                            adapter.setData(list)
                        } else {
                            adapter.addData(list)
                        }
                        // Checks the adapter's whole list, not this page, so an empty load-more
                        // page after earlier rows does not switch to the empty state.
                        if (adapter.data.isEmpty()) {
                            viewBinding.include.multiStateContainer.show(
                                EmptyState::class.java,
                                true
                            ) {}
                        }
                        // Turns off further load-more once the server reports the last page.
                        viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
                    }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    // Existing rows are not cleared; retry reloads from the first page.
                    viewBinding.include.multiStateContainer.show(
                        ErrorState().apply {
                            retry(object : ErrorState.OnRetryClickListener {
                                override fun retry() {
                                    findGoodsList(true)
                                }
                            })
                        }
                    )
                }

            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result that carries both request code 101 and result code 101 is handled.
        if (101 == requestCode && 101 == resultCode) {
            if (data != null && data.extras != null) {
                val bundle = data.extras
                val parms = bundle!!.getSerializable("data")
                if (parms != null) {
                    searchParms.clear()
                    // Replaces the filters as a whole with the returned map, then reloads from
                    // offset 0.
                    searchParms.putAll(parms as HashMap<String, String>)
                    findGoodsList(true)
                }
            }
        }
    }

    /**
     * Inner, so it can call the fragment's requireActivity and mystartActivity; because
     * requireActivity runs in the constructor, the adapter can only be built while the fragment is
     * attached.
     */
    inner class ListAdapter :
        CommonRecyclerAdapter<GoodsBean, ItemShopGoodsBinding>(
            requireActivity(),
            R.layout.item_shop_goods
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemShopGoodsBinding?,
            bean: GoodsBean?
        ) {
            // Rows with no binding or no bean are skipped.
            if (viewBinding == null || bean == null) return

            viewBinding.tvNo.text = "商品编号：${bean.number}"

            // Each labelled field passes its full text and its label prefix to
            // FontUtils.setPartColor with the same gray.
            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvName,
                Color.parseColor("#666666"),
                "商品名称：${bean.name}",
                "商品名称："
            )

            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvType,
                Color.parseColor("#666666"),
                "商品分类：${bean.constantName}",
                "商品分类："
            )

            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvSales,
                Color.parseColor("#666666"),
                "总  销  量：${bean.saleNum}",
                "总  销  量："
            )

            // A null stock count is shown as 0.
            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvStock,
                Color.parseColor("#666666"),
                "库存数量：${bean.counts ?: "0"}",
                "库存数量："
            )

            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvSellingPrice,
                Color.parseColor("#666666"),
                "销售价格：￥${bean.price ?: "0"}",
                "销售价格："
            )

            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvPromotionStock,
                Color.parseColor("#666666"),
                "促销库存：${bean.promotionCounts ?: "0"}",
                "促销库存："
            )

            // A null promotion price falls back to the regular price; if both are null, the string
            // template prints the text null.
            FontUtils.setPartColor(
                requireActivity(),
                viewBinding.tvPromotionPrice,
                Color.parseColor("#666666"),
                "促销价格：￥${bean.promotionPrice ?: bean.price}",
                "促销价格："
            )

            // The parenthesized update price shows only when it is non-empty; otherwise the view
            // is cleared, so a reused row does not keep an old value.
            viewBinding.tvSellingPriceRed.text =
                if (!TextUtils.isEmpty(bean.saleUpdatePrice)) "(" + bean.saleUpdatePrice + ")" else ""
            viewBinding.tvPromotionPriceRed.text =
                if (!TextUtils.isEmpty(bean.salePromotionPrice)) "(" + bean.salePromotionPrice + ")" else ""
            viewBinding.tvRemarks.text = bean.remarks ?: ""

            // The listener captures this row's bean and passes its goodsId under the key id.
            viewBinding.layout.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    val bundle = Bundle()
                    bundle.putString("id", bean.goodsId)
                    mystartActivity(ShopGoodsInfoActivity::class.java, bundle)
                }
            })
        }

    }

}
