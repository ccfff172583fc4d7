/*
 * Holds one payment-interface record (id, code, name, config, state) and sends a cash withdrawal
 * request to the MemberPredeposit pd_cash_add endpoint. pd_cash_add calls BIBStart on the caller's
 * callback object and then POSTs the form fields asynchronously through genHttpUtils. The xUtils
 * callback parses the reply into a ResultsModel and routes it to BIBSucessful or BIBFailed.
 */
package com.evlato.base.model;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import foundation.log.LogUtils;

/**支付接口列表
 */
public class MbPaymentModel extends BaseModel {
    public int                  payment_id=0;
    public String               payment_code="";
    public String               payment_name="";
    public String               payment_config="";
    public int                  payment_state=0;


    /**申请提现
     *@param key            用户登陆凭证
     *@param pdc_amount     提现金额
     *@param pdc_bank_name  开户银行
     *@param pdc_bank_no    银行账号
     *@param pdc_bank_user  开户名
     */
    public void pd_cash_add(String key ,
                           double pdc_amount,
                           String pdc_bank_name,
                           String pdc_bank_no,
                           String pdc_bank_user,
                           final BaseModel.BaseModelIB bib){
        String url = buildGetUrl("MemberPredeposit", "pd_cash_add");
        if(bib == null){
            LogUtils.e("TTError", "pd_cash_add 参数bib为null");
        }
        // BIBStart runs before the request is queued, so the callback object gets the start call
        // before any success or failure call.
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // The amount is sent in Java's double string form: 100.5 becomes "100.5" and 100 becomes
        // "100.0".
        params.addBodyParameter("pdc_amount",String.valueOf(pdc_amount));
        params.addBodyParameter("pdc_bank_name",pdc_bank_name);
        params.addBodyParameter("pdc_bank_no",pdc_bank_no);
        params.addBodyParameter("pdc_bank_user",pdc_bank_user);

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                // Only state 1 counts as success, and the data is handed on as an unparsed string.
                if (rm.getState() == 1) {
                    BIBSucessful(bib,rm.getStringDatas());
                } else {
                    BIBFailed(bib,rm);
                }
            }

            @Override
            public void onFailure(HttpException error, String massage) {
                // Every transport failure becomes the same ResultsModel, with state -999 and the
                // timeout text, and the library's error and message are dropped.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }





}
