/*
 * Holds one order as the server returns it, and bundles the requests that fetch or change orders.
 * Display getters turn fields into label text, mostly by adding a Chinese label or a price symbol.
 * Boolean helpers combine order_state, delivery_mode, lock_state, picking_state and state_desc
 * into the checks a screen needs. Each request method builds its URL with buildGetUrl, calls
 * BIBStart, posts form parameters through genHttpUtils and runs the reply through
 * ResultsModel.getInstanseFromStr. Status 1 goes to BIBSucessful with the reply's data, and any
 * other status or transport failure goes to BIBFailed.
 */
package com.evlato.base.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.TimeUtils;

import foundation.log.LogUtils;

import java.util.ArrayList;

public class OrderModel extends BaseModel {

    public int order_id = 0;            //订单ID
    public String order_sn = "";        //订单编号
    public String pay_sn = "";            //支付编号
    public int store_id = 0;            //卖家店铺id
    public String store_name = "";        //卖家店铺名称
    public int buyer_id = 0;            //买家ID
    public String buyer_name = "";        //买家姓名
    public String buyer_email = "";        //买家电子邮箱
    public String add_time = "";        //订单生成时间
    public String payment_code = "";    //支付方式
    public String payment_time = "";    //支付(付款)时间
    public int finnshed_time = 0;        //订单完成时间
    public Double goods_amount = 0.0;    //商品总价格
    public Double order_amount = 0.0;    //订单总价格
    public Double rcb_amount = 0.0;        //红包
    public Double pd_amount = 0.0;        //预存款支付金额
    public Double shipping_fee = 0.0;    //运费
    public int evaluation_state = 0;    //评价状态 0未评价，1已评价，2已过期未评价
    public int order_state = 0;            //订单状态：0(已取消)10(默认):未付款;20:已付款;30:已发货;40:已收货;
    public int refund_state = 0;        //退款状态:0是无退款,1是部分退款,2是全部退款
    public int lock_state = 0;            //锁定状态:0是正常,大于0是锁定,默认是0
    public int delete_state = 0;        //订单删除状态 0正常，1放入回收站，2永久删除
    public Double refund_amount = 0.0;    //退款金额
    public int delay_time = 0;            //延迟时间,默认0
    public int order_from = 0;            //订单来源:1WEB,2mobile
    public String shipping_code = "";    //物流单号
    /**
     * Status text from the server; getStatus and getSongStatus both return it unchanged, and
     * songhaveBackGoods compares it with "待退货".
     */
    public String state_desc;

    /**
     * haveBackGoods treats only the value 1 as allowing a return; 0 or any other number means no
     * return.
     */
    public int can_refund_return;
    /**
     * True only when is_thirty is 1 and delivery_mode is 0. deliveryTimeShow needs is_thirty 0
     * under the same mode, so at most one of the two holds. With is_thirty 2, or delivery_mode 1,
     * neither holds.
     */
    public boolean isThirty()
    {
        return is_thirty == 1 && delivery_mode == 0;
    }
    public int is_thirty;

    public boolean deliveryTimeShow()
    {
        return delivery_mode == 0 && is_thirty == 0;
    }

    /**
     * isThirty, deliveryTimeShow and haveSend all require this to be 0 and return false for any
     * other mode.
     */
    public int delivery_mode = 0;
    public int delivery_send_time;

    public long delivery_begin_time = 0;//配送开始时间 时间戳
    public long delivery_end_time = 0;//配送结束时间 时间戳
    public int deliver_id = 0;//配送员id
    public String deliver_name = "";//配送员名称
    public String deliver_phone = "";//配送员电话

    public int picking_state = 0;//配货状态 0未开始拣货,1拣货中，2已完成
    public int picking_id = 0;//拣货员id
    public String picking_name = "";//拣货员名称
    public String picking_phone = "";//拣货员电话

    public String freight_hash;//订单哈希值
    public Double api_pay_amount;//支付金额
    public Double order_amount_all;//订单总金额
    public ArrayList<StoreModel> store_cart_list;//店铺购物车列表
    public ArrayList<OrderGoodsModel> extend_order_goods;//商品
    public AddressModel address_info;//收货人信息
    public RefundReturnModel refund_return;//退单信息
    public OrderCommonModel extend_order_common;//收货人信息

    /**
     * Plain counters that stay 0 until set, for example by Gson when a reply with matching keys is
     * parsed into an OrderModel.
     */
    public int order_state_21;
    public int order_state_20;
    public int order_state_40;
    public int order_state_70;
    public int order_state_30;
    public int refund_return_1;
    public int refund_return_2;
    public int picking_state_1;
    public int picking_state_70;
    public int picking_state_2;


    public String getOrdersn()
    {
        return "订单编号:" + order_sn;
    }

    public String getorder_amount_all()
    {
        // Unlike order_amount, order_amount_all has no initializer, so it stays null until a reply
        // sets it; ProbjectUtil.getDoublePrice does the formatting.
        return "¥" + ProbjectUtil.getDoublePrice(order_amount_all);
    }

    public String getorder_amount()
    {
        return "¥" + ProbjectUtil.getDoublePrice(order_amount);
    }

    public String getorder_amount1()
    {
        // Same amount as getorder_amount, but with a paid-amount label and a space between the
        // symbol and the number.
        return "实际付款¥ " + ProbjectUtil.getDoublePrice(order_amount);
    }

    public long end_refund_time;//售后截至时间

    public String getDeliveryTime()
    {
        // The start and end timestamps go through two different formatters, getTime2 and getTime3,
        // joined by " - ".
        return TimeUtils.getTime2(delivery_begin_time) + " - " + TimeUtils.getTime3(delivery_end_time);
    }

    public String getDeliverName()
    {
        return "配送员: " + deliver_name;
    }

    public boolean haveBackGoods()
    {
        return can_refund_return == 1;
    }

    public boolean showGoods;

    public String getRemark()
    {
        // Without extend_order_common the remark reads "备注: 无". If extend_order_common exists but
        // order_message is null, string concatenation gives "备注: null".
        if (extend_order_common == null)
        {
            return "备注: 无";
        }
        else
        {
            return "备注: " + extend_order_common.order_message;
        }
    }

    public String getStatus()
    {
        return state_desc;
    }

    public String getSongStatus()
    {
        return state_desc;
    }

    public String getSongJianhuoStatus()
    {
//        0未开始拣货,1拣货中，2已完成
        String strStatus = "";
        // Only 1 and 2 have labels; picking_state 0, or any other value, returns the empty string.
        switch (picking_state)
        {
            case 1://拣货中
            {
                strStatus = "拣货中";
            }
            break;
            case 2://已完成
            {
                strStatus = "已完成";
            }
            break;
        }
        return strStatus;
    }

    public boolean canDel()
    {
        // An order can be deleted only when it is cancelled (0) or received (40), not locked, and
        // has no refund_return. Example: order_state 40, lock_state 0 and refund_return null give
        // true. The same order with lock_state 1, or with any refund_return object, gives false,
        // and order_state 30 always gives false.
        return (order_state == 0 || order_state == 40) && lock_state == 0 && refund_return == null;
    }

    public String getSongPhone()
    {
        // Returns "" unless both extend_order_common and its reciver_info are present;
        // getSongAddress uses the same guard for the address.
        return extend_order_common != null && extend_order_common.reciver_info != null ? extend_order_common.reciver_info.mob_phone : "";
    }

    public String getSongAddress()
    {
        return extend_order_common != null && extend_order_common.reciver_info != null ? extend_order_common.reciver_info.address : "";
    }

    public String getSongName()
    {
        // Only extend_order_common is checked here, because reciver_name sits on it directly
        // rather than on reciver_info.
        return extend_order_common != null ? extend_order_common.reciver_name : "";
    }

    /**
     * 已签收
     */
    public boolean SongComplete()
    {
        // Signed for means order_state is 40 or 2 and state_desc is not "待退货". Example: 40 with
        // state_desc "待退货" gives false, 2 with any other text gives true, and 30 gives false.
        return (order_state == 40 || order_state == 2)  && !songhaveBackGoods();
    }
    public boolean JianhuoSongComplete()
    {
         // Only picking_state 2 counts; 0 and 1 give false.
         return  picking_state == 2;
    }
    public boolean songhaveBackGoods()
    {
        return "待退货".equals(state_desc);
    }

    public boolean haveSend()
    {
        // Example: order_state 30 with delivery_mode 0 gives true, 20 gives false, and any state
        // with delivery_mode 1 gives false.
        return order_state >= 21  && delivery_mode == 0;
    }

    public int getPayType()
    {
        // 3 is the fallback for every code other than the two literals, including an empty or null
        // payment_code. Calling equals on the literal keeps a null payment_code from throwing.
        int payType = 3;
        if ("alipay".equals(payment_code))
        {
            payType = 1;
        }
        else if ("wxpay".equals(payment_code))
        {
            payType = 2;
        }
        return payType;
    }

    public String getPayInfo()
    {
        String str = "";
        // getPayType returns only 1, 2 or 3, so one of the three labels is always chosen and the
        // empty default is never returned.
        switch (getPayType())
        {
            case 1:
            {
                str = "支付宝支付";
            }
            break;
            case 2:
            {
                str = "微信支付";
            }
            break;
            case 3:
            {
                str = "余额支付";
            }
            break;
        }
        return str;
    }

    /**
     * Pattern shared by the request methods below. A null callback is logged but the request is
     * still sent. BIBStart runs before sending. Transport errors reach BIBFailed as state -999.
     */
    public void member_delete(String key, int order_id, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "member_delete");
        if (bib == null)
        {
            LogUtils.e("TTError", "member_delete");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        // The key and the order_id argument go in the form body. The argument shadows this
        // instance's order_id, so the field plays no part in the request.
        params.addBodyParameter("key", key);
        params.addBodyParameter("order_id", String.valueOf(order_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                // The HttpException and its message are dropped, so every transport failure looks
                // the same to the callback.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // Only stringDatas is passed, and getInstanseFromStr fills it only for
                    // primitive data. If data was an object, an array or absent, the callback
                    // receives null.
                    BIBSucessful(bib, rm.getStringDatas());
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void order_cancel(String key, int order_id, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "order_cancel");
        if (bib == null)
        {
            LogUtils.e("TTError", "order_cancel");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("order_id", String.valueOf(order_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // The data object is parsed into a new OrderModel, which goes to the callback;
                    // the fields of this instance are not updated.
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void add_refund_goods(String key, int order_id, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "add_refund_goods");
        if (bib == null)
        {
            LogUtils.e("TTError", "add_refund_goods");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("order_id", String.valueOf(order_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // Handled like order_cancel: a new OrderModel is built from data, separate
                    // from this instance.
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void order_list(String key, int order_state, int curpage, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "order_list");
        if (bib == null)
        {
            LogUtils.e("TTError", "order_list");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        // The order_state argument shadows the field and is posted as given; curpage is sent as a
        // string to pick the page.
        params.addBodyParameter("order_state", String.valueOf(order_state));
        params.addBodyParameter("curpage", String.valueOf(curpage));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // The TypeToken keeps the generic element type, so Gson builds OrderModel
                    // items rather than generic maps.
                    ArrayList<OrderModel> orderModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<OrderModel>>()
                    {
                    }.getType());
                    BIBSucessful(bib, orderModels);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void order_receive(String key, int order_id, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "order_receive");
        if (bib == null)
        {
            LogUtils.e("TTError", "order_receive");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("order_id", String.valueOf(order_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // As in order_cancel, the result is a newly parsed OrderModel, and this
                    // instance stays unchanged.
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void member_order_info(String key, int order_id, String order_sn, final BaseModel.BaseModelIB bib)
    {
        String url = buildGetUrl("MemberOrder", "member_order_info");
        if (bib == null)
        {
            LogUtils.e("TTError", "member_order_info");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        // Both identifiers are posted: order_sn as given, alongside the numeric order_id.
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("order_id", String.valueOf(order_id));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void send_member_order_info(String key, int order_id, String order_sn, final BaseModel.BaseModelIB bib)
    {
        // Same parameters and reply handling as member_order_info, but sent to the MemberSend
        // controller instead of MemberOrder.
        String url = buildGetUrl("MemberSend", "member_order_info");
        if (bib == null)
        {
            LogUtils.e("TTError", "member_order_info");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("order_id", String.valueOf(order_id));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }

    public void order_list_num(final BaseModel.BaseModelIB bib)
    {
        // Neither a key nor any order field is posted; the request carries an empty parameter set.
        String url = buildGetUrl("MemberSend", "order_list_num");
        if (bib == null)
        {
            LogUtils.e("TTError", "order_list_num");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>()
        {

            @Override
            public void onFailure(HttpException error, String msg)
            {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1)
                {
                    // The reply object is parsed into an OrderModel even though no order is
                    // requested, and callers read whatever fields the reply carries from that
                    // model.
                    OrderModel orderModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    BIBSucessful(bib, orderModel);
                }
                else
                {
                    BIBFailed(bib, rm);
                }
            }

        });
    }
}
