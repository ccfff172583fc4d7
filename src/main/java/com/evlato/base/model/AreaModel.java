/*
 * Holds one area record as the server returns it, and provides four requests for area lists. Each
 * request runs the same steps: it builds an Area endpoint URL, calls BIBStart, POSTs the request
 * and parses the reply into a ResultsModel. A state of 1 deserializes the JSON payload into an
 * ArrayList<AreaModel> and passes it to BIBSucessful. Any other state passes the server's
 * ResultsModel to BIBFailed. A transport error passes a -999 ResultsModel with a network-timeout
 * message to BIBFailed.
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

public class AreaModel extends BaseModel {

        /**
         * Gson builds each element through the no-argument constructor, so these initial values of
         * 0 and "" remain for any key missing from the JSON.
         */
        public int area_id =0;
        public String area_name="";
        public int parent_area_id =0;
        public int area_sort =0;
        public int area_deep =0;
        public String area_region="";

        /**
         * Needs no request parameters and delivers every area the endpoint returns in one list.
         */
        public void all_area_list(final BaseModelIB bib){
            String url = buildGetUrl("Area","all_area_list");
            if(bib==null)
                LogUtils.e("TTError","allProvince 参数bib为null");
            // Runs before the request is sent, so the caller's start hook always comes before the
            // success or failure call for the same request.
            BIBStart(bib);
            RequestParams params = new RequestParams();
            // Sent as POST even though the URL comes from buildGetUrl; the parameter set here is
            // empty.
            genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> resultInfo) {
                            ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                            // A state of 1 is the only value treated as success; every other state
                            // goes to BIBFailed with the server's own message.
                            if(rm.getState()==1)
                            {
                                // The anonymous TypeToken keeps the element type AreaModel through
                                // erasure; passing ArrayList.class would give a list of untyped
                                // maps instead.
                                ArrayList<AreaModel> areaModels = ThtGosn
                                                .genGson()
                                                .fromJson(rm.getJsonDatas(),
                                                        new TypeToken<ArrayList<AreaModel>>(){}.getType());
                                BIBSucessful(bib, areaModels);
                            }
                            else
                            {
                                BIBFailed(bib, rm);
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            // Transport errors and timeouts are reported as state -999, which lets
                            // callers tell them apart from a state sent by the server.
                            BIBFailed(bib, new ResultsModel(-999, "网络超时"));
                        }
                    });
        }
        /*
        *接口说明:获取省列表接口
        *必要参数	参数说明
        *act    必填 Area
        *op    必填 allProvince
         */
        public void address_list(final BaseModelIB bib){
            // Same flow as all_area_list, but it calls the allProvince operation and sends no
            // parameters.
            String url = buildGetUrl("Area","allProvince");
            if(bib==null)
                LogUtils.e("TTError","allProvince 参数bib为null");
            BIBStart(bib);
            RequestParams params = new RequestParams();
            genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> resultInfo) {
                            ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                            if(rm.getState()==1)
                            {
                                ArrayList<AreaModel> areaModels = ThtGosn
                                        .genGson()
                                        .fromJson(rm.getJsonDatas(),
                                                new TypeToken<ArrayList<AreaModel>>(){}.getType());
                                BIBSucessful(bib, areaModels);
                            }
                            else
                            {
                                BIBFailed(bib, rm);
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            BIBFailed(bib, new ResultsModel(-999, "网络超时"));
                        }
                    });
        }

         /*
        *接口说明:按 area_id 获取地区列表
        *必要参数	参数说明
        *act    必填 Area
        *op    必填 area_list
        *area_id    地区ID
        */

        public void area_list(int area_id,final BaseModelIB bib){
            // Asks for the areas tied to the given area_id and returns them as a list.
            String url = buildGetUrl("Area","area_list");
            if(bib==null)
                LogUtils.e("TTError","area_list 参数bib为null");
            BIBStart(bib);
            RequestParams params = new RequestParams();
            // The id goes in the POST body as a decimal string; for example, area_id 5 is sent as
            // area_id=5.
            params.addBodyParameter("area_id", String.valueOf(area_id));
            genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> resultInfo) {
                            ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                            if(rm.getState()==1)
                            {
                                ArrayList<AreaModel> areaModels = ThtGosn
                                        .genGson()
                                        .fromJson(rm.getJsonDatas(),
                                                new TypeToken<ArrayList<AreaModel>>(){}.getType());
                                BIBSucessful(bib, areaModels);
                            }
                            else
                            {
                                BIBFailed(bib, rm);
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            BIBFailed(bib, new ResultsModel(-999, "网络超时"));
                        }
                    });
        }


    public void allcity(final BaseModelIB bib){
        // Calls the allcity operation with an empty body and delivers the result the same way as
        // the other list requests, as an ArrayList<AreaModel>.
        String url = buildGetUrl("Area","allcity");
        if(bib==null)
            LogUtils.e("TTError","allcity 参数bib为null");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        if(rm.getState()==1)
                        {
                            ArrayList<AreaModel> areaModels = ThtGosn
                                    .genGson()
                                    .fromJson(rm.getJsonDatas(),
                                            new TypeToken<ArrayList<AreaModel>>(){}.getType());
                            BIBSucessful(bib, areaModels);
                        }
                        else
                        {
                            BIBFailed(bib, rm);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        BIBFailed(bib, new ResultsModel(-999, "网络超时"));
                    }
                });
    }


}
