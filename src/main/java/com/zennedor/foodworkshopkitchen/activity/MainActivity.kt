/*
 * Hosts four tab fragments in R.id.layout and switches between them from four nav buttons, keeping
 * the current index in curPage. Each fragment is created and added on its first visit under a
 * fixed tag, and after that is only hidden or shown, so its state survives tab switches. After
 * recreation, the tags let hideAll pick up the fragments that the manager restored. The index is
 * saved and re-applied through instance state, and a sticky EventBus message can force the
 * shopping tab.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.bean.MessageEvent
import com.zennedor.foodworkshopkitchen.databinding.ActivityMainBinding
import com.zennedor.foodworkshopkitchen.fragment.HomeFragment
import com.zennedor.foodworkshopkitchen.fragment.RawmaterialFragment
import com.zennedor.foodworkshopkitchen.fragment.ShoppingFragment
import com.zennedor.foodworkshopkitchen.fragment.WarehouseFragment
import com.zennedor.foodworkshopkitchen.http.HttpUrls
import com.zennedor.foodworkshopkitchen.jpush.OfflineReceiver
import com.zennedor.foodworkshopkitchen.utils.CMD
import com.zennedor.library.BaseActivity
import com.zennedor.library.update.UpdataAPP
import com.zennedor.library.utils.IToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Index of the visible tab, from 0 to 3; 0 opens home first, and this value is what
     * onSaveInstanceState stores.
     */
    private var curPage = 0
    private var homeFragment: HomeFragment? = null
    private var rawmaterialFragment: RawmaterialFragment? = null
    private var shoppingFragment: ShoppingFragment? = null
    private var warehouseFragment: WarehouseFragment? = null
    /**
     * Registered in initData and unregistered in onDestroy, so it lives as long as the activity.
     */
    private var receiver:OfflineReceiver?=null

    override fun findViewByLayout() = R.layout.activity_main

    override fun initView() {
        setImmerseLayout(false)
        // The guard stops the same subscriber from being registered twice. Because the subscriber
        // is sticky, onMessageEvent may fire right here with an event posted earlier.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        showFragment(curPage)
        receiver = OfflineReceiver()
        // Only broadcasts whose action equals this app's package name reach the receiver.
        val intentFilter = IntentFilter(packageName)
        registerReceiver(receiver, intentFilter)

        UpdataAPP.checkUpdata(this, HttpUrls.API_APP_UPDATE)

    }

    override fun addListener() {
        viewBinding.btnNavHome.setOnClickListener(this)
        viewBinding.btnNavRawmaterial.setOnClickListener(this)
        viewBinding.btnNavShopping.setOnClickListener(this)
        viewBinding.btnNavWarehouse.setOnClickListener(this)
    }

    /**
     * Builds one transaction that hides every tab, then adds or shows the chosen one. A position
     * outside 0..3 leaves every tab hidden and no button checked.
     */
    private fun showFragment(position: Int) {
        curPage = position
        // commitAllowingStateLoss lets this run after state has been saved, as from
        // onRestoreInstanceState or a sticky event, without throwing.
        supportFragmentManager.beginTransaction().also {
            hideAll(it)
            when (position) {
                0 -> {
                    if (homeFragment == null) {
                        homeFragment = HomeFragment()
                        it.add(R.id.layout, homeFragment!!, "tag1")
                    } else it.show(homeFragment!!)
                    viewBinding.btnNavHome.isChecked = true
                }
                1 -> {
                    if (rawmaterialFragment == null) {
                        rawmaterialFragment = RawmaterialFragment()
                        it.add(R.id.layout, rawmaterialFragment!!, "tag2")
                    } else it.show(rawmaterialFragment!!)
                    viewBinding.btnNavRawmaterial.isChecked = true
                }
                2 -> {
                    if (shoppingFragment == null) {
                        shoppingFragment = ShoppingFragment()
                        it.add(R.id.layout, shoppingFragment!!, "tag3")
                    } else it.show(shoppingFragment!!)
                    viewBinding.btnNavShopping.isChecked = true
                }
                3 -> {
                    if (warehouseFragment == null) {
                        warehouseFragment = WarehouseFragment()
                        it.add(R.id.layout, warehouseFragment!!, "tag4")
                    } else it.show(warehouseFragment!!)
                    viewBinding.btnNavWarehouse.isChecked = true
                }
            }
        }.commitAllowingStateLoss()

    }

    /**
     * Unchecks all buttons and hides each known fragment. A null field is refilled from the
     * fragment manager by its tag, so after recreation showFragment shows the restored fragment
     * instead of adding a second one with the same tag.
     */
    private fun hideAll(transaction: FragmentTransaction) {
        viewBinding.btnNavHome.isChecked = false
        viewBinding.btnNavRawmaterial.isChecked = false
        viewBinding.btnNavShopping.isChecked = false
        viewBinding.btnNavWarehouse.isChecked = false
        if (homeFragment != null) transaction.hide(homeFragment!!)
        else homeFragment = supportFragmentManager.findFragmentByTag("tag1") as HomeFragment?
        if (rawmaterialFragment != null) transaction.hide(rawmaterialFragment!!)
        else rawmaterialFragment = supportFragmentManager.findFragmentByTag("tag2") as RawmaterialFragment?
        if (shoppingFragment != null) transaction.hide(shoppingFragment!!)
        else shoppingFragment = supportFragmentManager.findFragmentByTag("tag3") as ShoppingFragment?
        if (warehouseFragment != null) transaction.hide(warehouseFragment!!)
        else warehouseFragment = supportFragmentManager.findFragmentByTag("tag4") as WarehouseFragment?
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNavHome -> showFragment(0)
            R.id.btnNavRawmaterial -> showFragment(1)
            R.id.btnNavShopping -> showFragment(2)
            R.id.btnNavWarehouse -> showFragment(3)
        }
    }

    /**
     * Time of the last back press that showed the hint; because it starts at 0, the first press
     * always shows it.
     */
    private var firstTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val secondTime = System.currentTimeMillis()
            // Two presses within 1000 ms exit. For example, a press at 5000 ms shows the toast; a
            // second press at 5600 ms (600 ≤ 1000) finishes. A second press at 6200 ms instead
            // shows the toast again and restarts the window.
            if (secondTime - firstTime > 1000) {
                IToastUtils.showToast("再按一次回到桌面")
                firstTime = secondTime
            } else {
                finish()
                overridePendingTransition(0, 0) // 不要退出动画
            }
            // Back is always consumed here, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("page", curPage)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Re-selects the saved tab; getInt yields 0 if the key is missing.
        showFragment(savedInstanceState.getInt("page"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Being sticky, this still receives a CMD_RESHOPE posted before the activity registered. MAIN
     * runs it on the UI thread, where the views and the fragment transaction are touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (event?.action == CMD.CMD_RESHOPE) {
            viewBinding.btnNavShopping.isChecked = true
            showFragment(2)
        }
    }
}
