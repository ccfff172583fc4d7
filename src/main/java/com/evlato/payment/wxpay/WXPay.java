/*
 * Starts a WeChat Pay request from a prepay order. pay lazily creates one shared static IWXAPI and
 * registers the configured app id with it, checks that WeChat is installed, then fills a PayReq
 * from the WXPayInfo plus the fixed app id and package value and sends it. Each failure path shows
 * a long toast and sends nothing.
 */
package com.evlato.payment.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlato.payment.Constants;

public class WXPay {
    //微信的api类
    private static IWXAPI msgApi;

    /**
     * 向微信注册应用相关的信息
     * @param context
     */
    private static void registerApp(Context context) {
        msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(Constants.WeiXin_AppID);
    }

    /**
     * 启动支付
     *
     * @param context    上下文对象
     * @param prepay 预付单信息
     */
    public static void pay(Context context, WXPayInfo prepay) {
        // The API object is built only once, from the first caller's context; later calls reuse it
        // whatever context they pass.
        if (msgApi == null) {
            registerApp(context);
        }
        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(context, "尚未安装微信，无法使用微信支付！", Toast.LENGTH_LONG).show();
        } else {
            PayReq request = new PayReq();
            // When prepay is null, a toast is shown and no request is sent.
            if (prepay != null) {
                // appId and packageValue come from Constants, not from the prepay object's own
                // fields.
                request.appId = Constants.WeiXin_AppID;
                request.partnerId =prepay.partnerid;
                request.prepayId = prepay.prepayid;
                request.packageValue = Constants.WeiXin_PackageValue;
                request.nonceStr = prepay.noncestr;
                // Concatenation turns the long into its decimal text, e.g. 1500000000 becomes
                // "1500000000".
                request.timeStamp = prepay.timestamp+"";
                request.sign = prepay.sign;
            } else {
                Toast.makeText(context, "传入的参数为空！", Toast.LENGTH_LONG).show();
                return;
            }
            msgApi.sendReq(request);
        }
    }
}
