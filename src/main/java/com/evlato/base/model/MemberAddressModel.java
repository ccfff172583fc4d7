/*
 * Holds one shipping address as public fields and wraps the member_address endpoints for list,
 * add, delete, edit, read and set default, plus a region lookup. Each method builds form body
 * parameters that start with the login key, calls BIBStart, and POSTs through genHttpUtils. The
 * asynchronous callback turns the reply into a ResultsModel and calls BIBSucessful only when its
 * state is 1, otherwise BIBFailed. Replies are mapped back into MemberAddressModel or AreaModel
 * objects by Gson. The request methods read no instance fields, only those of the mam argument in
 * add and edit, so any instance can make the calls.
 */
package com.evlato.base.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

/**收货地址相关 MemberAddressModel 相关接口
 */
public class MemberAddressModel extends BaseModel{
    /**
     * Field names must match the reply's JSON keys, because Gson fills these fields by name when
     * parsing single-address and list replies.
     */
    public int              address_id=0;
    public int              member_id=0;
    public String           true_name="";
    public int              province_id=0;
    public int              city_id=0;
    public int              area_id=0;
    public String           area_info="";
    public String           address="";
    public String           tel_phone="";
    public String           mob_phone="";
    public Boolean          is_default=false;
    public int              dlyp_id=0;
    public String           post_code="";
    public String           province_name="";
    public String           city_name="";
    public String           area_name="";
    public String           reciver_name="";


    /**我的地址列表 member_address.address_list
     * @param key       用户登陆凭证
     */
    public void address_list(String key,final BaseModel.BaseModelIB bib) {
        // Only the login key is sent, so the address list is decided by the key alone.
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);

        String url =  buildGetUrl("member_address","address_list");
        if(bib == null){
            Log.e("TTError", "GoodsClassModel.getHotClasses 参数为null");
        }
        // BIBStart is called before send, so the start call always precedes the outcome call.
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){
                    // The TypeToken carries the full generic type ArrayList<MemberAddressModel>
                    // past erasure, so each array element becomes a MemberAddressModel and not a
                    // plain map; a data array of two objects yields a list of two addresses.
                    ArrayList<MemberAddressModel> addressModels = new Gson().fromJson(rsm.getJsonDatas(), new TypeToken<ArrayList<MemberAddressModel>>() {}.getType());
                    BIBSucessful(bib,addressModels);
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // Any transport failure is reported as state -999 with the timeout text, whatever
                // the library's error says.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    /**新增地址
     *@param key        用户登陆凭证
     *@param mam        当前地址对象
     */
    public void address_add(String key ,
                              final MemberAddressModel mam,
                              final BaseModel.BaseModelIB bib){
        // The add request takes its values from mam and not from this instance; address_id,
        // is_default, dlyp_id and reciver_name are not sent.
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        params.addBodyParameter("true_name",mam.true_name);
        // Int ids are sent as decimal strings, so an unset area_id goes as "0".
        params.addBodyParameter("area_id",String.valueOf(mam.area_id));
        params.addBodyParameter("city_id",String.valueOf(mam.city_id));
        params.addBodyParameter("province_id",String.valueOf(mam.province_id));

        params.addBodyParameter("area_name",mam.area_name);
        params.addBodyParameter("city_name",mam.city_name);
        params.addBodyParameter("province_name",mam.province_name);
        params.addBodyParameter("post_code",mam.post_code);
        params.addBodyParameter("area_info",mam.area_info);
        params.addBodyParameter("address",mam.address);
        params.addBodyParameter("tel_phone",mam.tel_phone);
        params.addBodyParameter("mob_phone",mam.mob_phone);

        // The URL is built after the parameters, but that order does not matter because neither
        // step reads the other.
        String url =  buildGetUrl("member_address","address_add");
        if(bib == null){
            Log.e("TTError", "member_address.address_add 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){
                    // The data is parsed as one address object, not an array as in address_list;
                    // no try block surrounds this parse, unlike address_info.
                    MemberAddressModel addressModel = new Gson().fromJson(rsm.getJsonDatas(), MemberAddressModel.class);
                    BIBSucessful(bib,addressModel);
                }else{
                    BIBFailed(bib,rsm);
                }

            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    /**删除地址
     *@param key         用户登陆凭证
     *@param address_id  地址ID
     */
    public void address_del(String key ,
                              int address_id,
                              final BaseModel.BaseModelIB bib){
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // Only the key and the target id are sent; the id goes as its decimal string, e.g. 15
        // becomes "15".
        params.addBodyParameter("address_id",String.valueOf(address_id));

        String url =  buildGetUrl("member_address","address_del");
        if(bib == null){
            Log.e("TTError", "member_address.address_del 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){
                    // On success the data is passed on as a raw string and not parsed into a
                    // model.
                    BIBSucessful(bib,rsm.getStringDatas());
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }



    /**编辑地址
     *@param key        用户登陆凭证
     *@param mam        当前地址对象
     */
    public void address_edit(String key ,
                            final MemberAddressModel mam,
                            final BaseModel.BaseModelIB bib){
        // Edit sends the same fields as add plus address_id, which names the record to change, so
        // mam must carry the id of an existing address.
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        params.addBodyParameter("true_name",mam.true_name);
        params.addBodyParameter("area_id",String.valueOf(mam.area_id));
        params.addBodyParameter("city_id",String.valueOf(mam.city_id));
        params.addBodyParameter("province_id",String.valueOf(mam.province_id));
        params.addBodyParameter("province_name",mam.province_name);
        params.addBodyParameter("area_name",mam.area_name);
        params.addBodyParameter("city_name",mam.city_name);
        params.addBodyParameter("post_code",mam.post_code);
        params.addBodyParameter("address_id",String.valueOf(mam.address_id));
        params.addBodyParameter("area_info",mam.area_info);
        params.addBodyParameter("address",mam.address);
        params.addBodyParameter("tel_phone",mam.tel_phone);
        params.addBodyParameter("mob_phone",mam.mob_phone);

        String url =  buildGetUrl("member_address","address_edit");
        if(bib == null){
            Log.e("TTError", "member_address.address_edit 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel .getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){
                    // A successful edit reply is parsed as one address object, the same as in
                    // address_add.
                    MemberAddressModel addressModel = new Gson().fromJson(rsm.getJsonDatas(), MemberAddressModel.class);
                    BIBSucessful(bib,addressModel);
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    /**读取地址
     *@param key         用户登陆凭证
     *@param address_id  地址ID
     */
    public void address_info(String key ,
                            int address_id,
                            final BaseModel.BaseModelIB bib){
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        params.addBodyParameter("address_id",String.valueOf(address_id));

        String url =  buildGetUrl("member_address","address_info");
        if(bib == null){
            Log.e("TTError", "member_address.address_info 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){

                    // A Gson parse exception is logged and reported through BIBFailed with the
                    // same ResultsModel, whose state is 1, so a failure handler can receive a
                    // result that reports state 1.
                    try {
                        MemberAddressModel addressModel = new Gson().fromJson(rsm.getJsonDatas(), MemberAddressModel.class);
                        BIBSucessful(bib, addressModel);
                    }catch (Exception e){
                        Log.e("MemberAddressModel 解析 error：",e.getMessage());
                        BIBFailed(bib,rsm);
                    }
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    /**获取地区
     *@param key         用户登陆凭证
     *@param area_id     地区父id
     */
    public void area_list(String key ,
                             int area_id,
                             final BaseModel.BaseModelIB bib){
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // area_id is sent as the parent region id, and the reply lists that parent's child
        // regions.
        params.addBodyParameter("area_id",String.valueOf(area_id));

        String url =  buildGetUrl("member_address","area_list");
        if(bib == null){
            Log.e("TTError", "member_address.address_info 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){

                    try {
                        // The reply is parsed as a list of AreaModel and not of addresses, using
                        // the same TypeToken approach as address_list.
                        ArrayList<AreaModel> areaModels = new Gson().fromJson(rsm.getJsonDatas(), new TypeToken<ArrayList<AreaModel>>() {}.getType());
                        BIBSucessful(bib, areaModels);
                    }catch (Exception e){
                        Log.e("MemberAddressModel 解析 error：",e.getMessage());
                        BIBFailed(bib,rsm);
                    }
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }


    /**设置默认地址
     *@param key         用户登陆凭证
     *@param address_id  地址ID
     */
    public void modify_defaut_address(String key,
                                      int address_id,
                                      final BaseModel.BaseModelIB bib){
        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        params.addBodyParameter("address_id",String.valueOf(address_id));

        // The endpoint name is used as spelled, modify_defaut_address, and must match that
        // spelling on the server side.
        String url =  buildGetUrl("member_address","modify_defaut_address");
        if(bib == null){
            Log.e("TTError", "member_address.address_info 参数为null");
        }
        BIBStart(bib);
        genHttpUtils().send(HttpRequest.HttpMethod.POST,url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if(rsm.getState() == 1){
                    try {
                        // The reply to setting a default is parsed as one address object, and a
                        // parse error is reported through BIBFailed as in address_info.
                        MemberAddressModel addressModel = new Gson().fromJson(rsm.getJsonDatas(), MemberAddressModel.class);
                        BIBSucessful(bib, addressModel);
                    }catch (Exception e){
                        Log.e("MemberAddressModel 解析 error：",e.getMessage());
                        BIBFailed(bib,rsm);
                    }
                }else{
                    BIBFailed(bib,rsm);
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }






}
