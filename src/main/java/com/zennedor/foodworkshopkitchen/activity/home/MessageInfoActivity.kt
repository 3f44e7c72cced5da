/*
 * Displays the content of one message that arrives as a serialized MsgBean under the "data" extra.
 * Its button closes every collected activity except MainActivity, then posts a CMD_RESHOPE
 * MessageEvent on the default EventBus.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.bean.MessageEvent
import com.zennedor.foodworkshopkitchen.bean.MsgBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityMessageInfoBinding
import com.zennedor.foodworkshopkitchen.utils.CMD
import com.zennedor.library.utils.ActivityCollector
import org.greenrobot.eventbus.EventBus

/**
 * 消息详情
 */
class MessageInfoActivity : BasicActivity<ActivityMessageInfoBinding>() {
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        // If the extras or the "data" entry are missing, tvReason keeps its layout text.
        intent?.extras?.run { getSerializable("data")?.run{
            // The cast assumes the sender put a MsgBean under "data", as MessageActivity does.
            val bean = this as MsgBean
            viewBinding.tvReason.text = bean.content ?: ""

        }}
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnView.setOnClickListener { //查看了解
            ActivityCollector.finishAllExcludeList(MainActivity::class.java)
            EventBus.getDefault().post(MessageEvent(CMD.CMD_RESHOPE, null))
        }
    }
}
