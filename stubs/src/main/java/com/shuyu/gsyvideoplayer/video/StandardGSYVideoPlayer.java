/* 替身(stand-in)：GSYVideoPlayer 的 StandardGSYVideoPlayer —— 基于 android.widget.VideoView 的播放器视图：
 * 封面、播放/暂停键、顶部返回键和标题、底部进度条与全屏键，提供 VideoActivity 调用的成员（控件全部用代码建）。
 * 没有手势、自动旋转和播放回调，相应设置收下不用。 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final long PROGRESS_INTERVAL = 500;

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final TextView startButton;
    private final LinearLayout topBar;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final LinearLayout bottomBar;
    private final TextView currentTimeView;
    private final SeekBar seekBar;
    private final TextView totalTimeView;
    private final ImageView fullscreenButton;
    private final ProgressBar bottomProgressBar;

    private String url;
    private int shrinkImageRes;
    private boolean pausedByLifecycle;
    private int resumePosition;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (videoView.isPlaying()) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);

        videoView = new VideoView(context);
        addView(videoView, videoParams());

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextSize(36);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER);
        startButton.setOnClickListener(v -> togglePlay());
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(pad, pad, pad, pad);
        backButton = new ImageView(context);
        topBar.addView(backButton, new LinearLayout.LayoutParams(Math.round(32 * density), Math.round(32 * density)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine();
        titleTextView.setPadding(pad, 0, 0, 0);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(pad, pad, pad, pad);
        currentTimeView = timeText(context);
        bottomBar.addView(currentTimeView);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    videoView.seekTo(progress);
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        totalTimeView = timeText(context);
        bottomBar.addView(totalTimeView);
        fullscreenButton = new ImageView(context);
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(Math.round(32 * density), Math.round(32 * density)));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setVisibility(View.GONE);
        addView(bottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(2 * density), Gravity.BOTTOM));

        // 点画面：显示/隐藏控制栏
        setOnClickListener(v -> setControlsVisible(topBar.getVisibility() != View.VISIBLE));

        videoView.setOnPreparedListener(mp -> {
            thumbContainer.setVisibility(View.GONE);
            seekBar.setMax(videoView.getDuration());
            bottomProgressBar.setMax(videoView.getDuration());
            updateProgress();
        });
        videoView.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            updateProgress();
            thumbContainer.setVisibility(View.VISIBLE);
            startButton.setText("▶");
            startButton.setVisibility(View.VISIBLE);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            removeCallbacks(progressTask);
            startButton.setText("▶");
            startButton.setVisibility(View.VISIBLE);
            return true;
        });
    }

    private static TextView timeText(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setText(formatTime(0));
        return view;
    }

    private static LayoutParams videoParams() {
        if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_TYPE_DEFAULT) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- 由 GSYVideoOptionBuilder.build(player) 设置 ----

    public void setUp(String url) {
        this.url = url;
    }

    public void setThumbImageView(View view) {
        thumbContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- VideoActivity 调用的成员 ----

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** 非全屏时全屏键的图标 */
    public void setEnlargeImageRes(int res) {
        fullscreenButton.setImageResource(res);
    }

    /** 全屏后全屏键的图标 */
    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
    }

    /** 控制栏隐藏时画面底部那条细进度条的样式 */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (drawable != null) bottomProgressBar.setProgressDrawable(drawable);
    }

    /** 控制栏里可拖动进度条的样式和拖动块 */
    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        if (drawable != null) seekBar.setProgressDrawable(drawable);
        if (thumb != null) seekBar.setThumb(thumb);
    }

    /** 手势调进度时的弹窗样式：替身没有手势弹窗，收下不用 */
    public void setDialogProgressBar(Drawable drawable) {
    }

    /**
     * Both colours are ignored in this stub; in GSYVideoPlayer they colour the progress dialog
     * shown while seeking by gesture.
     */
    public void setDialogProgressColor(int highLightColor, int normalColor) {
    }

    /** 手势调音量时的弹窗样式：替身没有手势弹窗，收下不用 */
    public void setDialogVolumeProgressBar(Drawable drawable) {
    }

    /** 替身不回调播放事件（VideoActivity 只用它清掉回调），收下不用 */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    /** 按设置的地址开始播放 */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        GSYVideoManager.register(this);
        // 显示方式在 GSYVideoType.setShowType 之后才确定，开播时再按它摆放画面
        videoView.setLayoutParams(videoParams());
        thumbContainer.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
        play();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            resumePosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByLifecycle = true;
            removeCallbacks(progressTask);
            startButton.setText("▶");
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.seekTo(resumePosition);
            play();
        }
    }

    /** 进入全屏：按参数隐藏状态栏/标题栏，并转成横屏 */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (actionBar && activity.getActionBar() != null) {
                activity.getActionBar().hide();
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (shrinkImageRes != 0) fullscreenButton.setImageResource(shrinkImageRes);
        // Returns this same view, whose window is switched to landscape, unlike GSYVideoPlayer,
        // which returns a new player instance shown in a fullscreen window.
        return this;
    }

    /** 停止播放并释放（GSYVideoManager.releaseAllVideos 调用） */
    public void release() {
        removeCallbacks(progressTask);
        videoView.stopPlayback();
        pausedByLifecycle = false;
        thumbContainer.setVisibility(View.VISIBLE);
        startButton.setText("▶");
        startButton.setVisibility(View.VISIBLE);
    }

    private void play() {
        videoView.start();
        startButton.setText("❚❚");
        removeCallbacks(progressTask);
        post(progressTask);
    }

    private void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            removeCallbacks(progressTask);
            startButton.setText("▶");
        } else if (url != null && !url.isEmpty()) {
            play();
        }
    }

    private void setControlsVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        topBar.setVisibility(v);
        bottomBar.setVisibility(v);
        startButton.setVisibility(v);
        bottomProgressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void updateProgress() {
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (duration > 0) {
            seekBar.setMax(duration);
            bottomProgressBar.setMax(duration);
            totalTimeView.setText(formatTime(duration));
        }
        seekBar.setProgress(position);
        bottomProgressBar.setProgress(position);
        currentTimeView.setText(formatTime(position));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
