/*
 * Plays one video full-screen with GSYVideoPlayer, taking its url and a cover image url from the
 * intent extras. findViewByLayout removes the title bar and status bar. initData reads the extras
 * and then calls initVideo, which styles the player, builds it from a GSYVideoOptionBuilder and
 * starts playback. onPause and onResume forward to the player, and onDestroy releases every video
 * held by GSYVideoManager as well as the orientation listener.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.databinding.ActivityVideoBinding
import com.zennedor.library.BaseActivity
import com.zennedor.library.imageload.ImageLoadUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class VideoActivity : BaseActivity<ActivityVideoBinding>() {

    /**
     * Created in initVideo and released in onDestroy; it is null until initVideo runs.
     */
    private var orientationUtils: OrientationUtils? = null
    private var url = ""
    private var img = ""

    override fun findViewByLayout(): Int {
        // Android accepts requestWindowFeature only before content is set, so this runs in the
        // hook that supplies the layout id rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)// 隐藏标题 //去掉标题栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )    //隐藏系统状态栏
        return R.layout.activity_video
    }

    override fun initView() {
        setImmerseLayout(false)
    }

    override fun initData() {
        intent?.extras?.run {
            // Missing extras default to empty strings, and initVideo is called either way.
            url = getString("url", "")
            img = getString("img", "")
        }
        initVideo()
    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener { finish() }
    }


    /**
     * 根据url播放视频
     */
    private fun initVideo() {
        orientationUtils = OrientationUtils(this, viewBinding.video)
        // Cover shown before playback; it is built in code and handed to the builder as the thumb
        // view.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoadUtils.showImageViewNomer(this, img, imageView)
        // A static setting on GSYVideoType rather than on this view, so it also applies to other
        // players in the process.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        viewBinding.video.backButton?.visibility = View.INVISIBLE
        viewBinding.video.titleTextView.visibility = View.INVISIBLE
        //image资源替换全屏和非全屏的icon样式
        viewBinding.video.setEnlargeImageRes(R.drawable.icon_enlarge)
        viewBinding.video.setShrinkImageRes(R.drawable.icon_shrink)
        //底部进度条颜色、样式资源
        viewBinding.video.setBottomProgressBarDrawable(getDrawable(R.drawable.seekbar_progress_bg))
        //设置底部显示出来的进度条颜色
        viewBinding.video.setBottomShowProgressBarDrawable(
            getDrawable(R.drawable.seekbar_progress_bg), getDrawable(
                R.drawable.seekbar_progress_thumb
            )
        )
        viewBinding.video.setDialogProgressBar(getDrawable(R.drawable.seekbar_progress_bg))
        viewBinding.video.setDialogProgressColor(Color.parseColor("#FFFFBB00"), Color.WHITE)
        viewBinding.video.setDialogVolumeProgressBar(getDrawable(R.drawable.volume_progress_bg))

        // Touch gestures and automatic rotation are off, landscape is locked in full screen, and
        // setCacheWithPlay caches the stream while it plays.
        val builder = GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url)
            .setCacheWithPlay(true)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
        // The options must be applied to the view before startPlayLogic, which plays the url set
        // here.
        builder.build(viewBinding.video)

        // 播放
        viewBinding.video.startPlayLogic()
        viewBinding.video.fullscreenButton.visibility = View.GONE
        viewBinding.video.fullscreenButton.setOnClickListener {
            // 直接横屏
            viewBinding.video.startWindowFullscreen(this, false, true)
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.video.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.video.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // releaseAllVideos acts on the shared manager, not just this player; after it, the
        // callback is cleared and the orientation listener is released.
        GSYVideoManager.releaseAllVideos()
        viewBinding.video.setVideoAllCallBack(null)
        if (orientationUtils != null)
            orientationUtils!!.releaseListener()
    }
}
