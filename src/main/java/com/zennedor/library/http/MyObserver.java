/*
 * Base RxJava observer for HttpResult responses. onSubscribe shows a loading dialog when the
 * observer was built with an Activity that is not finishing. onNext or onError dismisses the
 * dialog and routes to the abstract onSuccess or onFailure, and onComplete dismisses it again.
 * Code "200" passes data to onSuccess; any other code or a null result becomes onFailure with the
 * server message or a resource fallback. A 401, as body code or HTTP status, first broadcasts an
 * offline intent. When no context was given, BaseApplication.context supplies strings and the
 * broadcast.
 */
package com.zennedor.library.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zennedor.library.BaseActivityKt;
import com.zennedor.library.BaseApplication;
import com.zennedor.library.R;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 网络请求回调
 * code "200" 成功；HTTP 401 或 code "401" 为登录失效，发送广播 Intent(包名) 通知下线
 */
public abstract class MyObserver<T> implements Observer<HttpResult<T>> {

    public static final String CODE_SUCCESS = "200";
    public static final String CODE_TOKEN_EXPIRED = "401";

    /**
     * Null for the no-argument constructor; then no dialog is shown and BaseApplication.context is
     * used instead.
     */
    private Context context;
    private Dialog loadingDialog;

    public MyObserver() {
    }

    /**
     * @param context 传入 Activity 时显示加载框
     */
    public MyObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A finishing Activity gets no dialog, so nothing is attached to a window that is going
        // away.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = BaseActivityKt.createLoadingDialog((Activity) context);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(HttpResult<T> result) {
        dismissLoading();
        if (result != null && CODE_SUCCESS.equals(result.getCode())) {
            onSuccess(result.getData());
            return;
        }
        // Token expiry still falls through to onFailure, so the subclass sees the failure after
        // the broadcast has gone out.
        if (result != null && CODE_TOKEN_EXPIRED.equals(result.getCode())) {
            sendOffline();
        }
        String msg = result == null ? null : result.getMsg();
        if (TextUtils.isEmpty(msg)) {
            // getString returns the fixed fallback only when no context at all is reachable;
            // otherwise the resource text is used.
            msg = getString(R.string.errorMsg, "请求失败");
        }
        onFailure(new Throwable(msg), msg);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        String msg;
        // Every HTTP status error gets the generic message; only status 401 also sends the offline
        // broadcast.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                sendOffline();
            }
            msg = getString(R.string.errorMsg, "请求失败");
        } else if (e instanceof IOException) {
            msg = getString(R.string.netMsg, "网络连接失败");
        } else {
            msg = getString(R.string.errorMsg, "请求失败");
        }
        onFailure(e, msg);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 窗口已随 Activity 销毁
            }
        }
        // Cleared even when the dialog was not showing, so the second dismiss call after onNext,
        // from onComplete, does nothing.
        loadingDialog = null;
    }

    /**
     * 登录失效：广播 Intent(包名)，由应用的下线接收者处理
     */
    private void sendOffline() {
        Context ctx = context != null ? context : BaseApplication.context;
        if (ctx == null) {
            return;
        }
        // setPackage limits delivery to receivers inside this app; the intent action is the
        // package name itself.
        ctx.sendBroadcast(new Intent(ctx.getPackageName()).setPackage(ctx.getPackageName()));
    }

    private String getString(int resId, String def) {
        Context ctx = context != null ? context : BaseApplication.context;
        return ctx == null ? def : ctx.getString(resId);
    }
}
