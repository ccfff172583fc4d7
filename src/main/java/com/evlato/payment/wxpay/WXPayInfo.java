/*
 * Prepay order fields that WXPay.pay copies into a PayReq; timestamp is turned into text there.
 */
package com.evlato.payment.wxpay;

import com.evlato.base.model.BaseModel;

/**
 * 微信支付预付单信息
 */

public class WXPayInfo extends BaseModel {
    public String appid;   //微信支付提交的订单里的APPID
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public long timestamp;   //时间戳
    public String sign;
}
