/*
 * Holds fixed payment settings as static string constants: the WeChat Pay package value, app id
 * and app secret, and the two UnionPay mode codes. WXPay reads the package value and app id when
 * it builds a payment request.
 */
package com.evlato.payment;

/**
 * 调用微信或银联等支付参数
 */
public class Constants {
    // 微信支付 Package定值（详情参考微信支付指南）
    public static final String WeiXin_PackageValue="Sign=WXPay";

    //微信支付提交的订单里的APPID（需要申请）
    public static final String WeiXin_AppID="YOUR_WEIXIN_APP_ID";

    //微信支付提交的订单里的AppSecret（需要申请）
    public static final String WeiXin_AppSecret="YOUR_WEIXIN_APP_SECRET";



    /*-----------------------------------银联部分 开始-----------------------------------*/

    /**
     * 当前银联支付采用的模式（00为正式环境 01为测试环境 考虑到项目测试的时候 可以设置为测试环境）
     */
    public static final String UnionPay_FormalMode="00";
    public static final String UnionPay_TestMode="01";

    /*-----------------------------------银联部分 结束-----------------------------------*/

}
