/*
 * Describes a store address or pickup point, with region levels from province down to area5,
 * coordinates and business hours, and loads the list for one store. store_address_list turns a
 * successful reply's data array into StoreAddressModel items for BIBSucessful. Any other status
 * goes to BIBFailed with the parsed result.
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

public class StoreAddressModel extends BaseModel {

    public int address_id = 0;//自提点id
    public int store_id;//店铺id
    public String true_name = "";//自提点名称
    public int area_id = 0;//地区id
    public int city_id = 0;//城市id
    public String area_info = "";//地区内容
    public String address = "";//详细地址
    public String tel_phone = "";//电话号码
    public String mob_phone = "";//手机号码
    public int is_default = 0;//是否默认地址 1是0否
    public int dlyp_id = 0;//门店分类id
    public String reciver_name;
    public String area_name = "";
    public String city_name = "";
    public int province_id = 0;
    public String province_name = "";
    public int post_code = 0;
    public int area4_id = 0;
    public String area4_name = "";
    public int area5_id = 0;
    public String area5_name = "";
    /**
     * Longitude and latitude are kept as the strings received, not as numbers.
     */
    public String store_longitude = "";
    public String store_latitude = "";
    public String business_hours = "";

    /**
     * Posts store_id only, with no key. A null callback is logged but the request is still sent.
     * Transport failures reach BIBFailed as state -999.
     */
    public void store_address_list(int store_id, final BaseModel.BaseModelIB bib) {
        String url = buildGetUrl("StoreAddress", "store_address_list");
        if (bib == null) {
            LogUtils.e("TTError", "store_address_list");
        }
        BIBStart(bib);


        RequestParams params = new RequestParams();
        // The store_id argument is posted, not this instance's field; none of the instance's own
        // fields play a part in the request.
        params.addBodyParameter("store_id", String.valueOf(store_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) {
                    // The TypeToken carries ArrayList<StoreAddressModel>, so each element of the
                    // data array becomes a StoreAddressModel rather than a map.
                    ArrayList<StoreAddressModel> storeAddressModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<StoreAddressModel>>() {
                    }.getType());
                    BIBSucessful(bib, storeAddressModels);
                } else {
                    // Statuses other than 1, 403 included, reach the callback with the server
                    // message; for 403 the login redirect has already run inside
                    // getInstanseFromStr.
                    BIBFailed(bib, rm);
                }
            }

        });
    }
}
