/*
 * Holds one delivery address as public fields and sends the address-book requests to the
 * MemberAddress service. Each request method builds its URL with buildGetUrl, logs when the
 * callback is null, calls BIBStart and then POSTs form parameters through xUtils. On success it
 * reads the ResultsModel envelope. When the state is 1, Gson turns the payload into an
 * AddressModel or a list of AddressModel or AreaModel before BIBSucessful is called; any other
 * state or a transport failure goes to BIBFailed. The request methods read no instance fields,
 * since every value comes from their parameters, and results arrive only through the callback.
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

public class AddressModel extends BaseModel {
    public int address_id = 0;//收货地址编号
    public int member_id = 0;//用户编号
    public String true_name = "";//真实姓名
    public int area_id = 0;//地区ID
    public int city_id = 0;//市级ID
    public String area_info = "";
    public String address = "";//详细收货地址
    public String tel_phone = "";//电话号码
    public String mob_phone = "";//手机号码
    public int is_default = 0;//是否为默认收货地址
    public int dlyp_id = 0;//自提服务站ID
    public String area_name = "";//区域名称
    public String city_name = "";//城市名称
    public int province_id = 0;//省份ID
    public String province_name = "";//省份
    public int post_code = 0;
    /**
     * Fourth- and fifth-level region ids and names, sent by address_add and address_edit next to
     * the province, city and area fields.
     */
    public int area4_id = 0;
    public String area4_name = "";
    public int area5_id = 0;
    public String area5_name = "";
    public int is_cov;

    /**
     * Deletes the address with address_id; on success the callback receives rm.getStringDatas() as
     * it is, with no Gson parsing.
     */
    public void address_del(String key, int address_id, final BaseModelIB bib) {
        String url = buildGetUrl("MemberAddress", "address_del");
        // A null bib is only logged and the request still goes out; what BIBStart, BIBSucessful
        // and BIBFailed do with null is settled in BaseModel.
        if (bib == null) {
            LogUtils.e("TTError", "address_del 参数bib为null");
        }
        // BIBStart runs before the request is sent, so the caller sees the start before any
        // success or failure callback.
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        // Ids travel as decimal form text, for example 42 becomes "42".
        params.addBodyParameter("address_id", String.valueOf(address_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                // State 1 is the only success value; any other state passes the server's own
                // ResultsModel to BIBFailed so its message reaches the caller.
                if (rm.getState() == 1) { //成功

                    BIBSucessful(bib, rm.getStringDatas());
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors become a ResultsModel with state -999 and a fixed message, so
                // callers handle network and server failures through the same BIBFailed path; the
                // HttpException and the string s are dropped.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }

    //获取地区列表
    public void area_list(final String key, int area_id, final BaseModelIB bib) {
        // Fetches the areas for area_id and hands the callback an ArrayList<AreaModel>.
        String url = buildGetUrl("MemberAddress", "area_list");
        if (bib == null) {
            LogUtils.e("TTError", "area_list 参数bib为null");
        }

        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("area_id", String.valueOf(area_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    // The anonymous TypeToken keeps the generic list type after erasure, so Gson
                    // builds AreaModel elements rather than generic maps.
                    ArrayList<AreaModel> areaModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<AreaModel>>() {
                    }.getType());
                    BIBSucessful(bib, areaModels);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    //新增收货地址
    public void address_add(final String key, final String true_name, final String mob_phone, final int province_id, final String province_name, int city_id, final String city_name, int area_id, final String area_name, int area4_id, final String area4_name, int area5_id, final String area5_name, final String address, final BaseModelIB bib)
    {
        // Creates an address from the full five-level region set; on success the payload is parsed
        // into a new AddressModel, and this instance is not changed.
        String url = buildGetUrl("MemberAddress", "address_add");
        if (bib == null) {
            LogUtils.e("TTError", "address_add 参数bib为null");
        }

        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("area_id", String.valueOf(area_id));
        params.addBodyParameter("province_id", String.valueOf(province_id));
        params.addBodyParameter("city_id", String.valueOf(city_id));
        params.addBodyParameter("true_name", true_name);
        params.addBodyParameter("mob_phone", mob_phone);
        params.addBodyParameter("province_name", province_name);
        params.addBodyParameter("city_name", city_name);
        params.addBodyParameter("area_name", area_name);
        // area4_id+"" produces the same decimal text as String.valueOf, so a zero id is still sent
        // as "0".
        params.addBodyParameter("area4_id", area4_id+"");
        params.addBodyParameter("area5_id", area5_id+"");
        params.addBodyParameter("area5_name", area5_name);
        params.addBodyParameter("area4_name", area4_name);
        params.addBodyParameter("address", address);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    AddressModel addressModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), AddressModel.class);
                    BIBSucessful(bib, addressModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }

    //编辑收货地址
    public void address_edit(final String key, int address_id, final String true_name, final String mob_phone, final int province_id, final String province_name, int city_id, final String city_name, int area_id, final String area_name, int area4_id, final String area4_name, int area5_id, final String area5_name, final String address, final BaseModelIB bib)
    {
        // Sends the same fields as address_add plus address_id. The two parameter lists must be
        // kept in step whenever a field is added.
        String url = buildGetUrl("MemberAddress", "address_edit");
        if (bib == null) {
            LogUtils.e("TTError", "address_edit 参数bib为null");
        }

        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("address_id", String.valueOf(address_id));
        params.addBodyParameter("area_id", String.valueOf(area_id));
        params.addBodyParameter("province_id", String.valueOf(province_id));
        params.addBodyParameter("city_id", String.valueOf(city_id));
        params.addBodyParameter("true_name", true_name);
        params.addBodyParameter("mob_phone", mob_phone);
        params.addBodyParameter("province_name", province_name);
        params.addBodyParameter("city_name", city_name);
        params.addBodyParameter("area_name", area_name);
        params.addBodyParameter("area4_id", area4_id+"");
        params.addBodyParameter("area5_id", area5_id+"");
        params.addBodyParameter("area5_name", area5_name);
        params.addBodyParameter("area4_name", area4_name);
        params.addBodyParameter("address", address);


        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    AddressModel addressModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), AddressModel.class);
                    BIBSucessful(bib, addressModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }

    /**
     * Fetches one address by address_id and returns it parsed into a new AddressModel.
     */
    public void address_info(String key, int address_id, final BaseModelIB bib) {
        String url = buildGetUrl("MemberAddress", "address_info");
        if (bib == null) {
            LogUtils.e("TTError", "address_info 参数bib为null");
        }

        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("address_id", String.valueOf(address_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    AddressModel addressModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), AddressModel.class);
                    BIBSucessful(bib, addressModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }

    public void address_list(String key, String address, Integer store_id, final BaseModelIB bib) {
        String url = buildGetUrl("MemberAddress", "address_list");
        if (bib == null) {
            LogUtils.e("TTError", "address_list 参数bib为null");
        }

        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        // address and store_id are optional: a null leaves that parameter out of the request
        // entirely, while key is always sent.
        if(address != null)
        params.addBodyParameter("address", address);
        if(store_id != null)
        params.addBodyParameter("store_id", ""+store_id);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    ArrayList<AddressModel> addressModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<AddressModel>>() {
                    }.getType());
                    BIBSucessful(bib, addressModels);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }

    /**
     * Asks the server to make address_id the default address; the success payload is parsed as a
     * single AddressModel.
     */
    public void modify_defaut_address(String key, int address_id, final BaseModelIB bib) {
        String url = buildGetUrl("MemberAddress", "modify_defaut_address");
        if (bib == null) {
            LogUtils.e("TTError", "modify_defaut_address 参数bib为null");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("address_id", String.valueOf(address_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    AddressModel addressModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), AddressModel.class);
                    BIBSucessful(bib, addressModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    //获取用户默认的收货地址
    public void member_default_address(String key, final BaseModelIB bib)
    {
        // Requests the member's default address using only the key parameter.
        String url = buildGetUrl("MemberAddress", "member_default_address");
        if (bib == null) {
            LogUtils.e("TTError", "member_default_address 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    // Unlike address_info, this payload is parsed as a list, so BIBSucessful
                    // receives an ArrayList<AddressModel> here rather than a single AddressModel.
                    ArrayList<AddressModel> addressModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<AddressModel>>() {
                    }.getType());
                    BIBSucessful(bib, addressModels);
                } else {
                    BIBFailed(bib, rm);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }
}
