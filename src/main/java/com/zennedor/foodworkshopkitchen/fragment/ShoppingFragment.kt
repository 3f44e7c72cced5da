/*
 * Shows a title bar with a button that opens ShopCodegmActivity, above a two-page pager holding a
 * GoodsFragment and a GoodsOrderFragment. initData builds the pager and a MagicIndicator title
 * strip from the types list. ViewPagerHelper then keeps the strip and the pager in step, so
 * tapping a title changes the page and swiping changes the highlighted title. Titles and pages are
 * matched only by index, so types must stay in the same order as the fragments added in
 * initCommonNavigator.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zennedor.foodworkshopkitchen.activity.shop.ShopCodegmActivity
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialBinding
import com.zennedor.foodworkshopkitchen.fragment.shop.GoodsFragment
import com.zennedor.foodworkshopkitchen.fragment.shop.GoodsOrderFragment
import com.zennedor.foodworkshopkitchen.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.utils.DisplayUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 商品
 */
class ShoppingFragment : BasicFragment<FragmentRawmaterialBinding>() {

    /**
     * Tab titles by position: index 0 labels the GoodsFragment page and index 1 the
     * GoodsOrderFragment page. The strip takes its count from this list while the pager takes its
     * count from the fragment list, so both must keep the same length.
     */
    private val types= arrayListOf("商品","销售订单")

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,true)
        viewBinding.btnCodeGm.visibility = View.VISIBLE
    }

    override fun initData() {
        initCommonNavigator(types)
    }

    override fun addListener() {
        viewBinding.btnCodeGm.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View?) {
                mystartActivity(ShopCodegmActivity::class.java)
            }
        })

    }

    private fun initCommonNavigator(list: List<String>) {
        val fragmentList = arrayListOf<Fragment>()
        // Both pages get an empty Bundle rather than null arguments, and their order here is the
        // page order the titles rely on.
        fragmentList.add(GoodsFragment().apply { arguments = Bundle() })
        fragmentList.add(GoodsOrderFragment().apply { arguments = Bundle() })

        val commonFragmentPagerAdapter = CommonViewPagerAdapter(childFragmentManager, fragmentList)
        viewBinding.viewPager.adapter = commonFragmentPagerAdapter

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // Gives the same result as list.size, so an empty list shows no titles.
                return if (list.isEmpty()) 0 else list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = ScaleTransitionPagerTitleView(context).apply {
                    normalColor = Color.parseColor("#999999")
                    selectedColor =Color.parseColor("#333333")
                    text = list[index]
                    textSize = 18f
                    // Tapping title i moves the pager to page i; for example, index 1 shows the
                    // GoodsOrderFragment page.
                    setOnClickListener { viewBinding.viewPager.currentItem = index }
                }
                return view
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // Returning null draws no indicator under the titles, so the selected tab is shown
                // only through the title view's colors.
                return null
            }
        }
        commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = commonNavigator
        // The title container is read only after the navigator is set on magicIndicator, because
        // attaching it there is what builds the container.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no color acts as a transparent 15 dp spacer. With
        // SHOW_DIVIDER_MIDDLE it sits only between titles, so two titles get one gap and none at
        // the outer edges.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(requireActivity(), 15F)
            }
        }
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

}
