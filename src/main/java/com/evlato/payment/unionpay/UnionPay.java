package com.evlato.payment.unionpay;

import android.app.Activity;

/**
 * Payment entry point for UnionPay; pay currently does nothing with the activity or order number.
 */
public class  UnionPay{
    /**
     * 银联支付入口（当前为空实现）
     * @param context 上下文对象
     * @param tn 银联订单号
     */
    public static void  pay(Activity context,String tn){
    }
}
