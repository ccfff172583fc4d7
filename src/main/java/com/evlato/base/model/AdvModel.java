/*
 * Describes one advertisement and fetches it. adv_app POSTs an empty form to the Adv service. When
 * the envelope state is 1, Gson parses the payload into a new AdvModel, including the nested
 * adv_content, and passes it to BIBSucessful. Any other state or a transport error reaches
 * BIBFailed.
 */
package com.evlato.base.model;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.model.adapter.ThtGosn;

import foundation.log.LogUtils;

public class AdvModel extends BaseModel {

    public int adv_id = 0;
    public int ap_id = 0;
    public String adv_title = "";
    public int adv_start_date = 0;
    public int adv_end_date = 0;
    public int slide_sort = 0;
    public int member_id = 0;
    public String member_name = "";
    public int click_num = 0;
    public int is_allow = 0;
    public String buy_style = "";
    public int goldpay = 0;

    /**
     * adv_pic and adv_pic_url appear both here and inside adv_content; Gson fills each copy from
     * whichever level of the JSON carries those keys.
     */
    public String adv_pic;
    public String adv_pic_url;
    public AdvContentModel adv_content;

    public void adv_app(final BaseModelIB bib) {
        String url = buildGetUrl("Adv", "adv_app");
        if (bib == null) {
            LogUtils.e("TTError", "adv_app 参数bib为null");
        }

        BIBStart(bib);
        // No parameters are added, so the request body is empty and the reply depends only on the
        // server.
        RequestParams params = new RequestParams();

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) { //成功
                    AdvModel advModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), AdvModel.class);
                    BIBSucessful(bib, advModel);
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
