/*
 * Voucher record plus two member requests: listing vouchers by state and page, and redeeming a
 * voucher code. Both start through BIBStart and post the member key with their own fields.
 * Envelope state 1 goes to BIBSucessful and any other state to BIBFailed. Transport failures
 * become a fixed -999 result. Gson fills the fields from list replies, and StoreModel also holds
 * them in its store_voucher_list.
 */
package com.evlato.base.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;

import foundation.log.LogUtils;

import java.util.ArrayList;

public class VoucherModel extends BaseModel {
    public int voucher_id = 0;
    public String voucher_code = "";
    public int voucher_t_id = 0;
    public String voucher_title = "";
    public String voucher_desc = "";
    public String voucher_start_date = "";
    public String voucher_end_date = "";
    public int voucher_price = 0;
    /**
     * Boxed, so it can end up null when a reply holds an explicit JSON null; the int fields
     * cannot.
     */
    public Double voucher_limit = 0.0;
    public int voucher_store_id = 0;
    public int voucher_state = 0;
    public int voucher_active_date = 0;
    public int voucher_type = 0;
    public int voucher_owner_id = 0;
    public String voucher_owner_name = "";
    public int voucher_order_id = 0;

    /**
     * Gson can use this constructor, so any key missing from a reply keeps its field's default.
     */
    public VoucherModel() {
        super();
    }

    /**
     * Fetches one page of the member's vouchers. key identifies the member, voucher_state filters
     * the list, and curpage picks the page. Both numbers go out as decimal text, e.g. page 2
     * becomes "2".
     */
    @SuppressWarnings("serial")
    public void voucher_list(String key, int voucher_state, int curpage, BaseModelIB bib) {
        String url = this.buildGetUrl("MemberVoucher", "voucher_list");
        // A null bib is only logged with the method name; the request is still sent and bib passed
        // along.
        if (bib == null) { LogUtils.e("TTError", "voucher_list"); }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("voucher_state", String.valueOf(voucher_state));
        params.addBodyParameter("curpage", String.valueOf(curpage));
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // The error and msg are discarded, so every network failure reports the same -999
                // code and message.
                VoucherModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    // The TypeToken keeps the element type, so each entry of the reply's data
                    // becomes a VoucherModel in a new list.
                    ArrayList<VoucherModel> voucherModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<VoucherModel>>() {
                    }.getType());
                    VoucherModel.this.BIBSucessful(bib, voucherModels);
                } else {
                    VoucherModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Redeems voucher_code for the member given by key. On success the callback receives a plain
     * string, not a VoucherModel.
     */
    @SuppressWarnings("serial")
    public void voucherexchange_save(String key, String voucher_code, BaseModelIB bib) {
        String url = this.buildGetUrl("MemberVoucher", "voucherexchange_save");
        if (bib == null) { LogUtils.e("TTError", "voucherexchange_save"); }
        this.BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("voucher_code", voucher_code);
        this.genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                VoucherModel.this.BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(responseInfo.result);
                if (rm.getState() == 1) {
                    // getStringDatas hands over the reply's data as text without parsing, so
                    // callers get whatever string the server put there.
                    VoucherModel.this.BIBSucessful(bib, rm.getStringDatas());
                } else {
                    VoucherModel.this.BIBFailed(bib, rm);
                }
            }
        });
    }

}
