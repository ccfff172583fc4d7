/*
 * Holds the extra details of one order, such as shipping, evaluation, voucher, receiver, promotion
 * and pickup code, as public fields with no behavior.
 */
package com.evlato.base.model;

/**订单附加信息。
 */
public class OrderCommonModel extends BaseModel {
    public int                       order_id=0;
    public int                       store_id=0;
    public int                       shipping_time=0;
    public int                       shipping_express_id=0;
    public int                       evaluation_time=0;
    public int                       evalseller_state=0;
    public int                       evalseller_time=0;
    public String                    order_message="";
    public int                       order_pointscount=0;
    /**
     * voucher_price is a boxed Double that starts at 0.0, unlike the other numbers, which are
     * primitive ints.
     */
    public Double                     voucher_price =0.0;
    public String                    voucher_code="";
    public String                    deliver_explain="";
    public int                       daddress_id=0;
    public String                    reciver_name="";
    /**
     * reciver_info is the only nested object and has no initializer, so it is null until assigned.
     */
    public StoreAddressModel         reciver_info ;
    public int                       reciver_province_id=0;
    public int                       reciver_city_id=0;
    public String                    promotion_info="";
    public String                    dlyo_pickup_code="";
    public int                       address_id=0;

}
