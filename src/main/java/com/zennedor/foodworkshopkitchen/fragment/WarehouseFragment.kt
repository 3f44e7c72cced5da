/*
 * Shows the warehouse menu as a RecyclerView of seven rows, each an icon and a title, and each
 * opens one of the warehouse activities. The titles list feeds the adapter, and each row reads its
 * icon and title from the two parallel lists by position. Its click handler picks the screen with
 * a `when` on the same position. Index i of titles, index i of icons and branch i must therefore
 * describe the same entry, and adding or reordering one means changing all three.
 */
package com.zennedor.foodworkshopkitchen.fragment

import android.os.Bundle
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.warehouse.WarehouseFrmlossActivity
import com.zennedor.foodworkshopkitchen.activity.warehouse.WarehouseGoodsInstorageActivity
import com.zennedor.foodworkshopkitchen.activity.warehouse.WarehouseGoodsOutstorageActivity
import com.zennedor.foodworkshopkitchen.activity.warehouse.WarehouseInstorageActivity
import com.zennedor.foodworkshopkitchen.activity.warehouse.WarehouseOutstorageActivity
import com.zennedor.foodworkshopkitchen.databinding.FragmentWarehouseBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener

class WarehouseFragment : BasicFragment<FragmentWarehouseBinding>() {

    /**
     * Holds seven titles; index i lines up with icons[i] and with when-branch i in ListAdapter.
     */
    private val titles= arrayListOf("原料入库","原料出库","特殊原料入库",
                                    "特殊原料出库","商品入库","商品出库","报损/报溢")

    /**
     * Seven icons in the same order as titles; entries 2 and 3 reuse the drawables of entries 0
     * and 1.
     */
    private val icons=arrayListOf(R.drawable.icon_jxc_ylrk,
                                  R.drawable.icon_jxc_ylck,
                                  R.drawable.icon_jxc_ylrk,
                                  R.drawable.icon_jxc_ylck,
                                  R.drawable.icon_jxc_sprk,
                                  R.drawable.icon_jxc_spck,
                                  R.drawable.icon_jxc_bs)

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
         // The adapter is created here, after the fragment is attached, because its constructor
         // calls requireActivity().
         viewBinding.rcList.adapter=ListAdapter().apply {
             setData(titles)
         }
    }

    override fun addListener() {
    }

    /**
     * Declared inner so that rows can read titles, icons and mystartActivity from the enclosing
     * fragment.
     */
    inner class ListAdapter: CommonRecyclerAdapter<String, ItemWarehouseBinding>
                ( requireActivity(), R.layout.item_warehouse) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemWarehouseBinding?,
            t: String
        ) {
            viewBinding?.let {
                // If the holder is null, row 0's icon and title are shown.
                viewBinding.icon.setImageResource(icons[holder?.listPosition ?:0])
                viewBinding.tvTitle.text=titles[holder?.listPosition?:0]

                viewBinding.layout.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Position is read when the tap happens, not at bind time. A null holder
                        // matches no branch, so the tap does nothing.
                        when(holder?.layoutPosition){
                            0->{
                                // Rows 0 and 2 open the same WarehouseInstorageActivity and differ
                                // only in the "lz" extra: "yl" here and "tsyl" for row 2.
                                mystartActivity(WarehouseInstorageActivity::class.java,Bundle().apply { putString("lz","yl") })
                            }
                            1->{
                                // Rows 1 and 3 share WarehouseOutstorageActivity in the same way,
                                // passing "yl" here and "tsyl" for row 3.
                                mystartActivity(WarehouseOutstorageActivity::class.java,Bundle().apply { putString("lz","yl") })
                            }
                            2->{
                                mystartActivity(WarehouseInstorageActivity::class.java,Bundle().apply { putString("lz","tsyl") })
                            }
                            3->{
                                mystartActivity(WarehouseOutstorageActivity::class.java,Bundle().apply { putString("lz","tsyl") })
                            }
                            4->{//商品入库
                                // Rows 4, 5 and 6 start their activities with no extras.
                                mystartActivity(WarehouseGoodsInstorageActivity::class.java)
                            }
                            5->{
                               mystartActivity(WarehouseGoodsOutstorageActivity::class.java)
                            }
                            6->{
                               mystartActivity(WarehouseFrmlossActivity::class.java)
                            }
                        }
                    }
                })
            }
        }
    }

}
