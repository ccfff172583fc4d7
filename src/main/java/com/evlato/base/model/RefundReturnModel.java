package com.evlato.base.model;

/**
 * Refund or return entry linked from OrderModel.refund_return. Its presence alone makes canDel
 * false.
 */
public class RefundReturnModel extends BaseModel {

    public int refund_id = 0;//退款退单id
    public int order_id = 0;//订单id
    public String order_sn = "";//订单编号
    public String refund_sn = "";//退单编号
    public int store_id = 0;//卖家店铺id
    public String store_name = "";//卖家店铺名称
    public int buyer_id = 0;//买家id
    public String buyer_name = "";//买家会员名
    public int goods_id = 0;//商品id
    public int order_goods_id = 0;//订单商品表编号
    public String goods_name = "";//商品名称
    public int goods_num = 0;//商品数量
    public Double refund_amount = 0.0;//退款金额
    public String goods_image = "";//商品图片
    public int order_goods_type = 0;//订单商品类型(普通商品，抢购，限时折扣，组合套餐)
    /**
     * refund_type, seller_state and refund_state use the codes listed. 0 is only the default
     * before binding.
     */
    public int refund_type = 0;//处理类型,1为退款,2为退货
    public int seller_state = 0;//卖家处理状态:1为待审核,2为同意,3为不同意
    public int refund_state = 0;//退款状态:1为待处理,2为同意,3为不同意
    public int return_type = 0;//退货类型:1为不用退货,2为需要退货
    public int order_lock = 0;//订单锁定类型:1为不用锁定,2为需要锁定
    public int goods_state = 0;//物流情况:1为待发货,2为待收货,3为未收到,4为已收货
    public int add_time = 0;//添加时间
    public int seller_time = 0;//卖家处理时间
    public int admin_time = 0;//确认时间
    public int reason_id = 0;//退货退款原因id
    public String reason_info = "";//原因信息
    public String pic_info = "";//图片信息
    public String buyer_message = "";//买家备注
    public String seller_message = "";//卖家备注
    public String admin_message = "";//admin备注
    public int express_id = 0;//物流公司编号
    public String invoice_no = "";//物流单号
    public int ship_time = 0;//发货时间
    public int delay_time = 0;//延迟时间
    public int receive_time = 0;//收货时间
    public String receive_message = "";//收货备注
    /**
     * Stored as an int, so any fractional rate from the server is not representable here.
     */
    public int commis_rate = 0;//佣金比例

}
