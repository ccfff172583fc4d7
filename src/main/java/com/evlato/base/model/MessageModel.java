/*
 * Holds one message record as public fields and calls two MemberChat endpoints. dropbatchmsg
 * deletes a message by id, and msg_list fetches one page of messages. Each call runs BIBStart,
 * POSTs form parameters through genHttpUtils, and turns the reply into a ResultsModel. On state 1
 * it calls BIBSucessful; on any other state, or a transport failure, it calls BIBFailed.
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

/**消息通知
 */
public class MessageModel extends BaseModel {
    public int            message_id=0;
    public int            message_parent_id=0;
    public int            from_member_id=0;
    public String         to_member_id="";
    public String         message_title="";
    public String         message_body="";
    public String         message_time="";
    public String         message_update_time="";
    public int            message_open=0;
    public int            message_state=0;
    public int            message_type=0;
    public String         read_member_id="";
    public String         del_member_id="";
    public int            message_ismore=0;
    public String         from_member_name="";
    public String         to_member_name="";
    /**
     * These fields, unlike those above them, have no initializer, so a new instance holds null or
     * 0 for them until they are assigned or parsed.
     */
    public String         from_member_nick;
    public int            goods_id;
    public String         order_sn;

    public String        message_url;     //通知链接

    /**
     * 删除消息
     * @param key               用户登陆凭证
     * @param message_id        消息ID
     */
    public void dropbatchmsg(String key, int  message_id, final BaseModelIB bib){
        String url = buildGetUrl("MemberChat","dropbatchmsg");
        if(bib == null){
            LogUtils.e("TTError","dropbatchmsg");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        params.addBodyParameter("message_id",String.valueOf(message_id));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) {
                    // On success the data is passed on as a raw string, not parsed into a model.
                    BIBSucessful(bib,rm.getStringDatas());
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


    /**
     * 查询所有消息
     * @param key               用户登陆凭证
     * @param message_send      发送类别
     * @param curpage           当前页数
     */
    public void msg_list(String key, int  message_send,int curpage, final BaseModelIB bib){
        String url = buildGetUrl("MemberChat","msg_list");
        if(bib == null){
            LogUtils.e("TTError","cart_list");
        }
        BIBStart(bib);

        RequestParams params = new RequestParams();
        params.addBodyParameter("key",key);
        // Both the send category and the page number are sent as decimal strings; to fetch page 2
        // a caller passes curpage 2, giving "2".
        params.addBodyParameter("message_send",String.valueOf(message_send));
        params.addBodyParameter("curpage",String.valueOf(curpage));

        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 1) {
                    // Only the requested page is parsed into the list, so reaching later messages
                    // takes another call with a higher curpage.
                    ArrayList<MessageModel> messageModels = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<MessageModel>>() {}.getType());
                    BIBSucessful(bib,messageModels);
                } else {
                    BIBFailed(bib,rm);
                }
            }

            @Override
            public void onFailure(HttpException error, String massage) {
                // Transport failures on the list call produce the same -999 result as on delete.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }
        });
    }
}
