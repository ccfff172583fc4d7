/*
 * Store record that doubles as the client for store lookups and checkout. Each request method
 * follows the same path. It builds a URL from a controller and action name and announces the start
 * through BIBStart. It then posts form fields asynchronously and parses the reply envelope with
 * ResultsModel.getInstanseFromStr. Envelope state 1 sends Gson-parsed data to BIBSucessful, while
 * any other state and any transport failure go to BIBFailed. Results reach the caller only through
 * the BaseModelIB passed in, and the public fields are filled by Gson, so their names must match
 * the reply's JSON keys.
 */
package com.evlato.base.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;
import com.evlato.base.system.DatasStore;

import foundation.log.LogUtils;

import java.util.ArrayList;

public class StoreModel extends BaseModel {
    /**
     * Selection flag for list screens, kept apart from isSelected below; nothing in this class
     * reads or writes either one.
     */
    public boolean is_checked = false;//选择默认false
    public int store_id = 0;
    public String store_name = "";
    public int grade_id = 0;
    public int member_id = 0;
    public String member_name = "";
    public String seller_name = "";
    public int sc_id = 0;
    public String store_company_name = "";
    public int province_id = 0;
    public String area_info = "";
    public String store_address = "";
    public String store_zip = "";
    public int store_state = 0;
    public String store_close_info = "";
    public int store_sort = 0;
    public String store_time = "";
    public String store_end_time = "";
    public String store_label = "";
    public String store_banner = "";
    public String store_avatar = "";
    public String store_keywords = "";
    public String store_description = "";
    public String store_qq = "";
    public String store_ww = "";
    public String store_phone = "";
    public String store_zy = "";
    public String store_domain = "";
    public int store_domain_times = 0;
    public int store_recommend = 0;
    public String store_theme = "";
    public int store_credit = 0;
    /**
     * These are boxed Doubles, unlike the int fields. If the reply holds an explicit JSON null for
     * one, Gson stores null, so unboxing needs a null check.
     */
    public Double store_desccredit = 0.0;
    public Double store_servicecredit = 0.0;
    public Double store_deliverycredit = 0.0;
    public int store_collect = 0;
    public String store_slide = "";
    public String store_slide_url = "";
    public String store_stamp = "";
    public String store_printdesc = "";
    public int store_sales = 0;
    public String store_presales = "";
    public String store_aftersales = "";
    public String store_workingtime = "";
    public Double store_free_price = 0.0;
    public int store_decoration_switch = 0;
    public int store_decoration_only = 0;
    public int store_decoration_image_count = 0;
    public String live_store_name = "";
    public String live_store_address = "";
    public String live_store_tel = "";
    public String live_store_bus = "";
    public int is_own_shop = 0;
    public int bind_all_gc = 0;
    public String store_vrcode_prefix = "";
    public int store_baozh = 0;
    public int store_baozhopen = 0;
    public String store_baozhrmb = "";
    public int store_qtian = 0;
    public int store_zhping = 0;
    public int store_erxiaoshi = 0;
    public int store_tuihuo = 0;
    public int store_shiyong = 0;
    public int store_shiti = 0;
    public int store_xiaoxie = 0;
    public int store_huodaofk = 0;
    public String store_longitude = "";
    public String store_latitude = "";
    /**
     * Stays null unless a parsed reply carries the key; no constructor or method here creates the
     * list.
     */
    public ArrayList<CartModel> cart_list;//购物车列表
    public ArrayList<VoucherModel> store_voucher_list;//可用的店铺代金券
    public boolean isSelected;
    /**
     * Neither total is assigned in this class; both start at 0 and change only if parsed JSON or
     * other code sets them.
     */
    public double store_goods_total;
    public int store_goods_sum;

    /**
     * Gson can use this no-arg constructor, so the field initializers run and any key missing from
     * a reply keeps its default ("", 0, 0.0 or false).
     */
    public StoreModel() {
        super();
    }

    /**
     * Asks Index/areaid_store for the store of one area and delivers a single new StoreModel; the
     * fields of this instance are left unchanged.
     */
    @SuppressWarnings("serial")
    public void areaid_store(int area_id, BaseModelIB bib) {
        String url = this.buildGetUrl("Index", "areaid_store");
        // A null bib is only logged; BIBStart and the request still run with bib passed along as
        // is.
        if (bib == null) {
            LogUtils.e("TTError", "popularclass 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        // The area id is sent as its decimal text, e.g. 42 becomes "42".
        params.addBodyParameter("area_id", String.valueOf(area_id));
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // Every transport failure gets the same result, code -999 with a fixed timeout
                // message. The error and msg are dropped, so callers can't tell a timeout from
                // other network errors.
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                // Only state 1 counts as success; for any other state the server's own
                // ResultsModel is forwarded unchanged.
                if (rm.getState() == 1) {
                    // The reply's data is parsed into a fresh StoreModel rather than copied into
                    // this one.
                    StoreModel storeModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), StoreModel.class);
                    StoreModel.this.BIBSucessful(bib, storeModel);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Sends the city name and the member's longitude and latitude, and delivers the one store
     * object the reply's data describes.
     */
    @SuppressWarnings("serial")
    public void near_store(String city_name, String member_longitude, String member_latitude, BaseModelIB bib) {
        String url = this.buildGetUrl("Index", "near_store");
        if (bib == null) {
            LogUtils.e("TTError", "near_store 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        // The coordinates go out exactly as given; no formatting, range check or null check
        // happens here.
        params.addBodyParameter("member_longitude", member_longitude);
        params.addBodyParameter("city_name", city_name);
        params.addBodyParameter("member_latitude", member_latitude);
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    StoreModel storeModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), StoreModel.class);
                    StoreModel.this.BIBSucessful(bib, storeModel);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Requests the default store with an empty form body; success delivers one StoreModel.
     */
    @SuppressWarnings("serial")
    public void default_store(BaseModelIB bib) {
        String url = this.buildGetUrl("Index", "default_store");
        if (bib == null) {
            LogUtils.e("TTError", "default_store 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    StoreModel storeModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), StoreModel.class);
                    StoreModel.this.BIBSucessful(bib, storeModel);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Requests the stores of the current city and delivers an ArrayList<StoreModel> rather than a
     * single store.
     */
    @SuppressWarnings("serial")
    public void city_store(BaseModelIB bib) {
        String url = this.buildGetUrl("Index", "city_store");
        if (bib == null) {
            LogUtils.e("TTError", "city_store 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        // The city is not a parameter but is read from DatasStore. A city must therefore already
        // be stored there, because its area_id is read before the request is sent; "" + turns the
        // id into text.
        params.addBodyParameter("city_id", "" + DatasStore.getCity().area_id);
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    // The anonymous TypeToken keeps the ArrayList<StoreModel> element type, which
                    // a plain class literal would lose to erasure, so each element is parsed as a
                    // StoreModel.
                    ArrayList<StoreModel> storeModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<StoreModel>>() {
                    }.getType());
                    StoreModel.this.BIBSucessful(bib, storeModels);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * First checkout step on MemberBuy; success delivers an OrderModel, not a StoreModel, so the
     * callback must expect that type.
     */
    @SuppressWarnings("serial")
    public void buy_step1(final String cart_id, int ifcart, BaseModelIB bib) {
        String url = this.buildGetUrl("MemberBuy", "buy_step1");
        if (bib == null) {
            LogUtils.e("TTError", "buy_step1 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("cart_id", cart_id);
        // cart_id goes through unchanged and ifcart as decimal text, e.g. 1 becomes "1".
        params.addBodyParameter("ifcart", String.valueOf(ifcart));
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    OrderModel om = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    StoreModel.this.BIBSucessful(bib, om);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Second checkout step. It posts cart, address, city, payment name, voucher, delivery mode and
     * window, the is_thirty flag and a remark, then delivers the parsed OrderModel on success.
     */
    @SuppressWarnings("serial")
    public void buy_step2(String cart_id, int ifcart, int address_id, int city_id, String pay_name, String voucher, int delivery_mode, int is_thirty, Long delivery_begin_time, Long delivery_end_time, final String sid, String remark, BaseModelIB bib) {
        String url = this.buildGetUrl("MemberBuy", "buy_step2");
        if (bib == null) {
            LogUtils.e("TTError", "buy_step2 参数bib为null");
        }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("cart_id", cart_id);
        params.addBodyParameter("ifcart", String.valueOf(ifcart));
        params.addBodyParameter("address_id", String.valueOf(address_id));
        params.addBodyParameter("city_id", String.valueOf(city_id));
        params.addBodyParameter("delivery_mode", String.valueOf(delivery_mode));
        params.addBodyParameter("is_thirty", String.valueOf(is_thirty));
        params.addBodyParameter("pay_name", pay_name);
        // The remark goes under a key built from sid, e.g. sid "7" gives "pay_message[7]", so each
        // call sends one remark for one sid.
        params.addBodyParameter("pay_message[" + sid + "]", remark);
        params.addBodyParameter("voucher", voucher);
        // String.valueOf on these Long parameters sends "1500" for 1500, but a null Long is sent
        // as the text "null".
        params.addBodyParameter("delivery_begin_time", String.valueOf(delivery_begin_time));
        params.addBodyParameter("delivery_end_time", String.valueOf(delivery_end_time));
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                StoreModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    OrderModel om = ThtGosn.genGson().fromJson(rm.getJsonDatas(), OrderModel.class);
                    StoreModel.this.BIBSucessful(bib, om);
                } else {
                    StoreModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

}
