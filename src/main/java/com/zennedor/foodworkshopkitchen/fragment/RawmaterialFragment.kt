/*
 * Builds the raw-material screen as three swipeable pages with a matching row of tappable titles.
 * initData builds both the pages and the titles from the types list; the fragment list must stay
 * in the same order as types, because title index i selects page i. The first two pages use the
 * same fragment class and differ only in a "from" argument of "1" or "2"; the third is the order
 * page. ViewPagerHelper keeps the title row and the pager in step.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zennedor.foodworkshopkitchen.databinding.FragmentRawmaterialBinding
import com.zennedor.foodworkshopkitchen.fragment.rawmaterial.RawmaterialOrderFragment
import com.zennedor.foodworkshopkitchen.fragment.rawmaterial.RawmaterialYliaoFragment
import com.zennedor.foodworkshopkitchen.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.utils.DisplayUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RawmaterialFragment : BasicFragment<FragmentRawmaterialBinding>() {

    /**
     * Tab titles; their order must match the fragment list built in initCommonNavigator.
     */
    private val types = arrayListOf("原料", "特殊原料", "采购进货单")

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle, true)

    }

    override fun initData() {
        initCommonNavigator(types)
    }

    override fun addListener() {

    }

    private fun initCommonNavigator(list: List<String>) {
        val fragmentList = ArrayList<Fragment>()
        val bundle1 = Bundle();
        bundle1.putString("from", "1");
        val fragment1 = RawmaterialYliaoFragment();
        fragment1.arguments = bundle1
        fragmentList.add(fragment1);

        val bundle2 = Bundle();
        bundle2.putString("from", "2");
        val fragment2 = RawmaterialYliaoFragment();
        fragment2.arguments = bundle2
        fragmentList.add(fragment2);

        fragmentList.add(RawmaterialOrderFragment());
        // childFragmentManager ties the pages to this fragment's lifecycle rather than to the
        // activity's.
        val adapter = CommonViewPagerAdapter(childFragmentManager, fragmentList)
        viewBinding.viewPager.adapter = adapter

        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // This is the same as list.size; an empty list yields no titles.
                return if (list.isEmpty()) 0 else list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                scaleTransitionPagerTitleView.text = list[index]
                scaleTransitionPagerTitleView.textSize = 18f
                scaleTransitionPagerTitleView.setOnClickListener {
                    viewBinding.viewPager.currentItem = index
                }
                return scaleTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        // Titles keep their own width instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable with no colour set draws nothing, so the divider is a transparent 15dp
        // gap placed only between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(requireActivity(),15.0f)
            }
        }
        // Binding forwards pager scrolls and page selections to the indicator, so swiping also
        // moves the title highlight.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }
}
