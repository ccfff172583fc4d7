/*
 * Holds one line item of an order, with getters that format the quantity and the line total, price
 * times quantity, for display.
 */
package com.evlato.base.model;

import com.evlato.base.util.ProbjectUtil;

/**订单详细产品列表
 */
public class OrderGoodsModel extends BaseModel {


    public int rec_id = 0;
    public int order_id = 0;
    public int goods_id= 0;
    public String goods_name = "";
    public Double goods_price = 0.0;
    public int goods_num = 0;
    public String goods_image_url = "";
    public Double goods_pay_price = 0.0;
    public int store_id =0;
    public int buyer_id=0;
    public int goods_type=0;
    public int promotions_id=0;
    public int commis_rate=0;
    public int gc_id=0;

    public String goods_jingle;                       //商品名描述

    public String getgoods_name(){
        return goods_name;
    }

    public String getgoods_num(){
        // The quantity gets an "x" prefix, e.g. goods_num 3 gives "x3".
        return "x"+(goods_num);
    }

    public String getTotal(){
        // goods_price is a boxed Double and is unboxed for the multiply, so a null price throws
        // NullPointerException; price 12.5 times 2 passes 25.0 to getDoublePrice.
        return ProbjectUtil.getDoublePrice(goods_price*goods_num);
    }

    /**获取总价值
     * 商品价格*商品数量
     */
    public String getTotalInfo(){
        // The result is the same as getTotal with a yuan sign in front.
        return "¥"+ProbjectUtil.getDoublePrice(goods_price*goods_num);
    }
    public double getTotalD(){
        // Gives the raw double product without formatting, so callers can add up line totals.
        return goods_price*goods_num;
    }




}
