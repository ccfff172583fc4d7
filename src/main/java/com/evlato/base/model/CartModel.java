/*
 * Holds one cart item and provides five MemberCart requests. Each request sends the login key in
 * the POST body, calls BIBStart, and sends to BIBFailed either the server's ResultsModel or a -999
 * result on transport failure. A state of 1 gives a result that depends on the endpoint: a
 * quantity edit also stores the new count in DatasStore, a list gives StoreModel entries, a delete
 * gives the string payload, a count gives an int and an add gives one CartModel.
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

/**
 购物车的model
 */
public class CartModel extends BaseModel {

    public boolean isSelected;

    /**
     * Client-side flag with an initial value of false; none of the requests here sends it.
     */
    public boolean is_check=false;
    /**
    cart_id
    buyer_id
    store_id
    store_name
    goods_id
    goods_name
    goods_price
    goods_num
    goods_image
    bl_id
    goods_jingle
    goods_image_url
     */
    public int cart_id=0;
    public int buyer_id=0;
    public int store_id=0;
    public String store_name="";
    public int goods_id=0;
    public String goods_name="";
    public Double goods_price=0.0;
    public int goods_num=0;
    public String goods_image="";
    public int bl_id=0;
    /**
     * Unlike the fields above, these two have no initial value, so they are null when the JSON
     * leaves them out.
     */
    public String goods_jingle;
    public String goods_image_url;

    /**修改购物数量
     act	必填 MemberCart
     op	必填 cart_edit_quantity
     key    登陆key
     cart_id    cart表自增ID
     goods_id    商品ID
     quantity    商品购买数量
     */
    public void  cart_edit_quantity(String key,int cart_id, final int goods_id, final int quantity, final BaseModelIB bib){
        // goods_id and quantity are final because the success callback below uses them after this
        // method has returned.
        String url = buildGetUrl("MemberCart","cart_edit_quantity");
        if(bib==null)
            LogUtils.e("TTError","cart_edit_quantity 参数bib为null");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("cart_id", String.valueOf(cart_id));
        params.addBodyParameter("goods_id", String.valueOf(goods_id));
        params.addBodyParameter("quantity", String.valueOf(quantity));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        if(rm.getState()==1)
                        {   //保存商品的购买数
                            // The count is stored only after the server confirms the change, so a
                            // failed edit leaves it unchanged; for example, goods 12 with quantity
                            // 3 stores "3" under "12".
                            DatasStore.setGoodsNum(goods_id+"",quantity+"");
                            // Passes the string payload, not a model.
                            BIBSucessful(bib, rm.getStringDatas());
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

    /**
     * 购物车列表
     key	String	用户Key
     store_id	int	店铺编号
     */
    public void  cart_list(String key ,int store_id,final BaseModelIB bib){
        // store_id goes in the body as a decimal string beside the key.
        String url = buildGetUrl("MemberCart","cart_list");
        if(bib==null)
            LogUtils.e("TTError","cart_list");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("store_id", String.valueOf(store_id));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        if(rm.getState()==1)
                        {
                            // Parsed as StoreModel entries rather than CartModel, so callers
                            // receive the cart grouped by store.
                            ArrayList< StoreModel > storeModels = ThtGosn
                                    .genGson()
                                    .fromJson(rm.getJsonDatas(),
                                            new TypeToken<ArrayList< StoreModel >>(){}.getType());
                            BIBSucessful(bib, storeModels);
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

    /**
     * 删除购物车
     *接口说明:删除购物车
    @param key    登陆key
    @param cart_id    多个以,隔开，例如 1,2,3,44
     */
    public void  cart_del(String key ,String cart_id,final BaseModelIB bib){
        // cart_id is passed through unchanged, so several ids go in as one comma-separated string.
        String url = buildGetUrl("MemberCart","cart_del");
        if(bib==null)
            LogUtils.e("TTError","cart_del");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("cart_id", cart_id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        // A successful delete passes the server's string payload; no local state
                        // changes here.
                        if(rm.getState()==1)
                            BIBSucessful(bib, rm.getStringDatas());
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

    /**获取店铺购物车数量
     */
    public void  store_cart_num(String key ,int store_id,final BaseModelIB bib){
        // Asks for the number of cart items in one store for the logged-in key.
        String url = buildGetUrl("MemberCart","store_cart_num");
        if(bib==null)
            LogUtils.e("TTError","store_cart_num");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("store_id", String.valueOf(store_id));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        if(rm.getState()==1)
                        {
                            try {
                                // The payload is parsed as a float and then truncated, so "3.0"
                                // gives 3 and "2.7" gives 2.
                                BIBSucessful(bib, (int)  Float.parseFloat(rm.getStringDatas()));
                            }catch (Exception e){
                                // A null or non-numeric payload becomes 0, so a success state
                                // always delivers an int.
                                BIBSucessful(bib, 0);
                            }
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



    /**
     * 购物车添加
     * 接口说明:购物车添加
     @param key    用户key
     @param quantity    商品购买数量
     @param goods_id    商品ID
     */
    public void  cart_add(String key ,
            int goods_id,
            int quantity,
            final BaseModelIB bib){
        // quantity is sent as given; this method does not check it.
        String url = buildGetUrl("MemberCart","cart_add");
        if(bib==null)
            LogUtils.e("TTError","cart_add");
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("goods_id", String.valueOf(goods_id));
        params.addBodyParameter("quantity", String.valueOf(quantity));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> resultInfo) {
                        ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                        if(rm.getState()==1)
                        {
                            // The payload is one object, so the plain class is enough and no
                            // TypeToken is needed.
                            CartModel cartModel =   ThtGosn
                                    .genGson()
                                    .fromJson(rm.getJsonDatas(),CartModel.class);
                            // The parsed CartModel goes to the caller; nothing is stored in
                            // DatasStore here, unlike the quantity edit.
                            BIBSucessful(bib, cartModel);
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
