/*
 * Starts a WeChat app payment and reports its result through a callback. getInstance keeps one
 * shared object with the context it was first given. doPay stores the caller's callback, checks
 * seven order fields, builds a PayReq and sends it. The result arrives later through onResp, which
 * passes the code to that callback once and then drops it.
 */
package com.zennedor.library.payment.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.zennedor.library.payment.PayBean;
import com.zennedor.library.utils.IToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */

public class WXPay {

    public static final int NO_OR_LOW_WX = 1; //未安装微信或微信版本过低
    public static final int ERROR_PAY_PARAM = 2; //支付参数错误
    public static final int ERROR_PAY = 3; //支付失败
    /**
     * Created lazily by getInstance; later calls reuse it and ignore their context argument.
     */
    public static WXPay mWXPay;

    private IWXAPI mWXApi; //微信支付api
    private WXPayResultCallBack mCallback;
    private Context context;


    private WXPay(Context context) {
        this.context = context;
    }

    public static WXPay getInstance(Context context) {
        if (mWXPay == null) {
            mWXPay = new WXPay(context);
        }
        return mWXPay;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /*
     *调用微信进行支付
     */
    public void doPay(PayBean wxPayBean, WXPayResultCallBack callBack) {
        // A null bean only shows a toast; the callback is neither called nor stored.
        if (wxPayBean == null) {
            IToastUtils.showToast("支付对象不能为null");
            return;
        }
        // Stored before validation, so onResp can reach it after the WeChat app returns.
        mCallback = callBack;

        // If any of the seven fields is null or empty, ERROR_PAY_PARAM is reported below and
        // nothing is sent.
        if (!TextUtils.isEmpty(wxPayBean.getAppid())
                && !TextUtils.isEmpty(wxPayBean.getPartnerid())
                && !TextUtils.isEmpty(wxPayBean.getPrepayid())
                && !TextUtils.isEmpty(wxPayBean.getPackagewx())
                && !TextUtils.isEmpty(wxPayBean.getNoncestr())
                && !TextUtils.isEmpty(wxPayBean.getTimestamp())
                && !TextUtils.isEmpty(wxPayBean.getSign())) {

            PayReq request = new PayReq();
            request.appId = wxPayBean.getAppid();
            request.partnerId = wxPayBean.getPartnerid();
            request.prepayId = wxPayBean.getPrepayid();
            request.packageValue = wxPayBean.getPackagewx();
            request.nonceStr = wxPayBean.getNoncestr();
            request.timeStamp = wxPayBean.getTimestamp();
            request.sign = wxPayBean.getSign();

            // Every accepted payment creates a new API object and registers it with the order's
            // app id.
            mWXApi = WXAPIFactory.createWXAPI(context, null);
            mWXApi.registerApp(request.appId);

            if (!check()) {
                if (null != callBack) {
                    callBack.onError(NO_OR_LOW_WX);
                }
                return;
            }

            mWXApi.sendReq(request);
            return;
        }

        if (null != callBack) {
            callBack.onError(ERROR_PAY_PARAM);
        }
    }


    public void onResp(int errCode) {

        WXPayResultCallBack callback = this.mCallback;
        if (callback == null) return;

        // 0 means success and -2 means cancelled; any other code becomes ERROR_PAY. Clearing the
        // callback makes a repeated response a no-op.
        if (errCode == 0) {
            callback.onSuccess();
        } else if (errCode != -2) {
            callback.onError(ERROR_PAY);
        } else {
            callback.onCancel();
        }
        mCallback = null;
    }

    /**
     * True only when the app is installed and its reported API level is at least the fixed
     * minimum.
     */
    private boolean check() {
        //微信已安装且支持支付的最低SDK版本
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }


    public interface WXPayResultCallBack {
        /**
         * 支付错误回调
         *
         * @param error_code 错误码
         */
        void onError(int error_code);

        /**
         * 支付取消回调
         */
        void onCancel();

        /**
         * 支付成功回调
         */
        void onSuccess();
    }
}
