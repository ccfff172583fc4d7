/*
 * Holds either one payment method entry (code, name, logo) or the fields of a WeChat prepay reply
 * (timestamp, nonce, partner id, prepay id, sign). getPaymentList fetches the available methods as
 * a list of this class, and getWXPayInfo requests a unified order and returns one instance. Both
 * call BIBStart, POST form parameters through genHttpUtils, and parse the reply with the Gson from
 * ThtGosn.genGson(). They call BIBSucessful when the ResultsModel state is 1 and BIBFailed
 * otherwise.
 */
package com.evlato.base.model;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;

import java.util.ArrayList;

/**MemberPay 支付接口相关
 */
public class MemberPayModel extends BaseModel{
    /**
     * None of these fields has an initializer, so fields that a given reply does not fill stay
     * null, or 0 for timestamp.
     */
    public String payment_code;         /**支付接口标识*/
    public String payment_name;         /**支付接口名称*/
    public String payment_logo;         /**支付接口logo图片*/

    public long timestamp;              /**时间戳*/

    public String noncestr;             /**随机标记*/
    public String partnerid;            /**微信支付商户号*/
    public String prepayid;             /**预支付交易会话ID*/
    public String sign;                 /**签名*/

    /**获取所有支付方式
     * @param key               用户登陆凭证
     */
    public void getPaymentList(String key,final BaseModelIB bib){
        String url = buildGetUrl("member_payment","payment_list");
        if(bib == null){
            Log.e("TTError", "payment_list 参数bib为null");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // The request is asynchronous, so getPaymentList returns before any callback method runs.
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) {
                    // The TypeToken keeps the element type, so each JSON array entry becomes a
                    // MemberPayModel.
                    ArrayList<MemberPayModel> mplm  = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<MemberPayModel>>() {}.getType());
                    BIBSucessful(bib,mplm);
                } else {
                    BIBFailed(bib,rm);
                }
            }

            @Override
            public void onFailure(HttpException error, String massage) {
                // A transport failure is reported as state -999 with the timeout text.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }




    /**微信支付接口
     * @param key               用户登陆凭证
     * @param body              订单描述
     * @param pay_sn            交易订单号
     * @param order_sn          订单编号（为null时不传）
     * @param api_pay_amount    微信支付费用
     */
    public void getWXPayInfo(String key, String body,String pay_sn,String order_sn,int api_pay_amount,final BaseModelIB bib){
        String url = buildGetUrl("member_payment","wxunifiedorder");
        if(bib == null){
            Log.e("TTError", "wxunifiedorder 参数bib为null");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        params.addBodyParameter("body",body);
        params.addBodyParameter("pay_sn",pay_sn);
        // A null order_sn is left out of the body entirely and not sent as an empty value.
        if(order_sn != null) {
            params.addBodyParameter("order_sn",order_sn);
        }
        // The amount is an int and is sent as its decimal string, e.g. 1500 becomes "1500".
        params.addBodyParameter("api_pay_amount",String.valueOf(api_pay_amount));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rsm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rsm.getState() == 1) {
                    // The prepay reply is parsed into a single MemberPayModel, which fills the
                    // WeChat fields declared above.
                    MemberPayModel mpm = ThtGosn.genGson().fromJson(rsm.getJsonDatas(), MemberPayModel.class);
                    BIBSucessful(bib,mpm);
                } else {
                    BIBFailed(bib,rsm);
                }
            }

            @Override
            public void onFailure(HttpException error, String massage) {
                // Network failures of any kind map to the same -999 result.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }





}
