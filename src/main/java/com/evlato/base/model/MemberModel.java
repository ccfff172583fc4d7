/*
 * Holds a member's profile and sends every account, partner, pearl, device, record and content
 * request as a POST through the inherited genHttpUtils. Each call builds its URL from a module and
 * action name, fills RequestParams and returns at once; the reply later arrives in an anonymous
 * RequestCallBack. That callback parses the reply with ResultsModel.getInstanseFromStr and, for
 * many endpoints, turns the data JSON into a typed model with ThtGosn's Gson. Shared state lives
 * in DatasStore: login writes the token and current member, and every call that adds a token body
 * field reads it back, so login has to run before those calls.
 */
package com.evlato.base.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sina.weibo.sdk.utils.LogUtil;
import com.evlato.base.model.adapter.ThtGosn;
import com.evlato.base.oss.Ossutil;
import com.evlato.base.system.DatasStore;

import foundation.log.LogUtils;
import foundation.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Member account data plus the HTTP calls for account, partner, pearl, device, record and content
 * endpoints. Every call follows one pattern: BIBStart(bib), then a POST, then either BIBSucessful
 * or BIBFailed from onSuccess. A response state of 0 is the only success. Any other state passes
 * the whole ResultsModel to BIBFailed. A transport error goes to BIBFailed as state -999.
 */
public class MemberModel extends BaseModel {
    /**
     * Profile fields are filled when ThtGosn's Gson parses a response's data JSON into a new
     * MemberModel, as in member_info, register, findPasd, partner and setting. Any key missing
     * from that JSON leaves the field at its Java default, 0 or null.
     */
    public int id;
    public String username;
    public String nickname;
    public String phone;
    public String password;
    public String msgCode;
    public int thermometerId;
    public String partnerPhone;
    public String presentpearl;
    /**
     * Numeric body-state code that BobyState turns into a label; udpNickName sends the same
     * setting to the server as a string under the same name.
     */
    public int bodystatus;
    public String msgid;
    public String headpic;
    public String createtime;
    public int type;
    public int sex;
    public int status;
    public int score;
    public String birthday;

    /**
     * Returns nickname unless StringUtil.isEmpty reports it empty, and then returns username as it
     * is. For example, with nickname null and username "abc" the result is "abc"; if username is
     * also null, null comes back.
     */
    public String getMemberNick() {
        return StringUtil.isEmpty(nickname) ? username : nickname;
    }

    /**
     * Maps bodystatus to a display label: 1 near menopause, 2 regular contraception, 3 within
     * three months of stopping contraceptive pills, 4 breastfeeding. Any other value, including
     * the unset default 0 or a negative number, falls to the default label for none. So bodystatus
     * = 3 yields the third label and bodystatus = 7 yields none.
     */
    public String BobyState(){
        String state;
        switch (bodystatus){
            case 1:
                state = "近绝经期（更年期）";
                break;
            case 2:
                state = "常规避孕时期";
                break;
            case 3:
                state = "停用避孕药3个月内";
                break;
            case 4:
                state = "哺乳期";
                break;
            default:
                state = "无";
                break;
        }
        return state;
    }

    /**
     * Overrides the BaseModel hook with the constant "access" and looks at no field, so the result
     * is the same for every instance.
     */
    @Override
    public String isLegal() {
        return "access";
    }

    /**
     * Asks thmsg/sendMsg to send a code to phone_num. Nothing is parsed on success, so the
     * listener receives only the server's message text.
     */
    public void sendMsg(String phone_num, final BaseModelIB bib) {
        String url = buildGetUrl("thmsg", "sendMsg");
        // A null bib is only logged under the TTError tag. Execution goes on, so BIBStart and the
        // later callbacks receive the null. The methods below repeat this check.
        if (bib == null) {
            LogUtils.e("TTError", "identifycode 参数bib为null");
        }
        // BIBStart is called before the request is queued, so the listener's start hook runs
        // before either result callback.
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone_num);
        // The send is asynchronous: this method returns right after queuing the request, and the
        // outcome arrives later in onFailure or onSuccess.
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                // Every transport failure becomes state -999 with the same timeout text, whatever
                // error and msg hold. Both are dropped, so the listener cannot tell a timeout from
                // any other transport failure.
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {

                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Logs in with phone and password through thuser/login. On state 0 the data JSON is parsed as
     * a LoginModel holding a token and a user. Both are stored in DatasStore before the listener
     * runs, so code reached from BIBSucessful already sees the new token and current member.
     */
    public void third_party_loginadd(String phone, String password, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "login");
        if (bib == null) {
            LogUtils.e("TTError", "third_party_loginadd 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    // The listener receives loginModel.user, not the whole LoginModel; callers
                    // reach the token through DatasStore.
                    LoginModel loginModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), LoginModel.class);
                    // The token goes in first because every later call that adds a token body
                    // field, such as udpNickName, bindPartner or feedback_add, reads it back with
                    // DatasStore.getToken().
                    DatasStore.setToken(loginModel.token);
                    DatasStore.setCurMember(loginModel.user);
                    BIBSucessful(bib, loginModel.user);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Creates an account from phone, the msgId from the code step and password. On state 0 the
     * returned member replaces DatasStore's current member, but the listener receives only the
     * message string. Unlike third_party_loginadd, no token is stored here.
     */
    public void register(String phone, String msgId, String password, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "register");
        if (bib == null) {
            LogUtils.e("TTError", "third_party_loginadd 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("msgId", msgId);
        params.addBodyParameter("password", password);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    // Gson builds a fresh MemberModel from the data JSON; the instance this method
                    // was called on is not changed, so its own fields keep their old values.
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    DatasStore.setCurMember(memberModel);
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Resets the password with phone, msgId and the new password. Unlike register, the parsed
     * member is both stored as DatasStore's current member and passed to the listener. The stored
     * token is left as it was.
     */
    public void findPasd(String phone, String msgId, String password, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "findPasd");
        if (bib == null) {
            LogUtils.e("TTError", "third_party_loginadd 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("msgId", msgId);
        params.addBodyParameter("password", password);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    DatasStore.setCurMember(memberModel);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Fetches the user's profile from thuser/personalCenter with an empty body. The URL comes from
     * buildUrlToken, and no token body field is added. The parsed member overwrites DatasStore's
     * current member before the listener gets the same object, so the callback and DatasStore hold
     * the same data.
     */
    public void member_info( final BaseModelIB bib) {
        String url = buildUrlToken("thuser", "personalCenter");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    DatasStore.setCurMember(memberModel);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Posts an image file to thuser/uploadHeadImg. The returned member goes to the listener but is
     * not written to DatasStore, so the stored current member keeps its old headpic until a call
     * that stores the member, such as member_info, runs.
     */
    public void uploadHeadImg(File file, final BaseModelIB bib){
        String url = buildUrlToken("thuser", "uploadHeadImg");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        // Adding a File value makes RequestParams send the body as multipart, with the file under
        // the part name file.
        params.addBodyParameter("file", file);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }


    /**
     * Updates any subset of body state, nick name, sex and birthday. The token is always added,
     * and the returned member is passed to the listener without touching DatasStore's current
     * member.
     */
    public void udpNickName(String bodystatus, String nickName, String sex, String birthday, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "udpNickName");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        // This URL comes from buildGetUrl, so the token travels as a body field read from
        // DatasStore; a login has to have stored it first.
        params.addBodyParameter("token", DatasStore.getToken());
        // Each of the four optional fields is sent only when TextUtils.isEmpty is false, so null
        // and "" both leave it out. For example, calling with (null, "nick", "", null) posts token
        // and nickName only, and the server receives no bodystatus, sex or birthday.
        if (!TextUtils.isEmpty(bodystatus))
        params.addBodyParameter("bodystatus", bodystatus);
        if (!TextUtils.isEmpty(nickName))
        params.addBodyParameter("nickName", nickName);
        if (!TextUtils.isEmpty(sex))
        params.addBodyParameter("sex", sex);
        if (!TextUtils.isEmpty(birthday))
        params.addBodyParameter("birthday", birthday);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Fetches the bound partner from thuser/partner with an empty body and hands it to the
     * listener as a MemberModel; DatasStore is not changed.
     */
    public void partner( final BaseModelIB bib) {
        String url = buildUrlToken("thuser", "partner");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Binds the member with partnerPhone as partner, posting the stored token and the phone. The
     * listener receives the message string; nothing is parsed or stored locally.
     */
    public void bindPartner(String partnerPhone, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "bindPartner");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", DatasStore.getToken());
        params.addBodyParameter("partnerPhone", partnerPhone);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Ends a partner binding, posting partnerPhone and type as given with the stored token. The
     * listener receives only the message string.
     */
    public void cancelPartner(String partnerPhone, String type, final BaseModelIB bib) {
        String url = buildGetUrl("thuser", "cancelPartner");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", DatasStore.getToken());
        params.addBodyParameter("partnerPhone", partnerPhone);
        params.addBodyParameter("type", type);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Requests thuser/getMyPearl with an empty body. On success the listener gets
     * rm.getStringDatas(), the data part as text, rather than the message string that bindPartner
     * passes on.
     */
    public void getMyPearl( final BaseModelIB bib) {
        String url = buildUrlToken("thuser", "getMyPearl");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringDatas());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }


    /**
     * Lists pearl-shop products one page at a time. page, limit, sidx and order pass through as
     * strings, for example page "1", limit "10", sidx "addTime" and order "desc", the values
     * thbannerList uses. The data JSON is parsed as a PearlsShopModel.
     */
    public void product(String page, String limit, String sidx, String order, final BaseModelIB bib) {
        String url = buildUrlToken("thproduct", "product");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("sidx", sidx);
        params.addBodyParameter("order", order);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    PearlsShopModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), PearlsShopModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Fetches banners with fixed paging: the first page of 10, sorted by addTime descending. No
     * other page is ever requested, so at most the first 10 banners the server returns are asked
     * for.
     */
    public void thbannerList(final BaseModelIB bib) {
        String url = buildUrlToken("thbanner", "thbannerList");
        if (bib == null) {
            LogUtils.e("TTError", "thbannerList 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "1");
        params.addBodyParameter("limit", "10");
        params.addBodyParameter("sidx", "addTime");
        params.addBodyParameter("order", "desc");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BannerModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), BannerModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Lists the entries of one class, posting classId under the key claId along with currPage and
     * limit for paging. The token is added as a body field because the URL comes from buildGetUrl.
     * The data is parsed into a KnowledgeModel.
     */
    public void classifyList(String classId, String currPage,  String limit, final BaseModelIB bib) {
        String url = buildGetUrl("thclassify", "classifyList");
        if (bib == null) {
            LogUtils.e("TTError", "member_adds 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("claId", classId);
        //分页
        params.addBodyParameter("page", currPage);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("token", DatasStore.getToken());
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                // The data string is logged before the state check, so failed replies are logged
                // as well. clickLike, setAlarm, sync, syncRecord, the no-argument getRecord and
                // convert log in the same place.
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    KnowledgeModel knowledgeModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), KnowledgeModel.class);
                    BIBSucessful(bib, knowledgeModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Loads one item by id from thinformation/infoHead and parses it as a KnowledgeDetailModel for
     * the listener.
     */
    public void infoGetDetail(String id, final BaseModelIB bib) {
        String url = buildUrlToken("thinformation", "infoHead");
        if (bib == null) {
            LogUtils.e("TTError", "modify_mobile 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    KnowledgeDetailModel knowledgeDetailModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), KnowledgeDetailModel.class);
                    BIBSucessful(bib, knowledgeDetailModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Posts a like for the item with this id. On success the listener receives only the message
     * string; no count or model comes back.
     */
    public void clickLike(String id, final BaseModelIB bib) {
        String url = buildUrlToken("thinformation", "clickLike");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Submits feedback text as content together with the stored token. On success the listener
     * receives the data string rather than the message.
     */
    public void feedback_add(String feedback, final BaseModelIB bib) {
        String url = buildGetUrl("thfeedback", "save");
        if (bib == null) {
            LogUtils.e("TTError", "feedback_add 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", DatasStore.getToken());
        params.addBodyParameter("content", feedback);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringDatas());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Fetches hot recommendations; the only body field is the token, and the data is parsed as a
     * HotModel.
     */
    public void hotRecom( final BaseModelIB bib) {
        String url = buildGetUrl("thclassify", "hotRecom");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", DatasStore.getToken());
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    HotModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), HotModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Reads UserHelp/setting with an empty body and no token. The data is parsed as a MemberModel,
     * handed to DatasStore.sePrint, and only then passed to the listener.
     */
    public void setting(final BaseModelIB bib) {
        String url = buildGetUrl("UserHelp", "setting");
        if (bib == null) {
            LogUtils.e("TTError", "setting 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MemberModel memberModel = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MemberModel.class);
                    DatasStore.sePrint(memberModel);
                    BIBSucessful(bib, memberModel);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Pages through pearl records with the same four paging strings as product and parses each
     * page as a PearsDetailModel.
     */
    public void getMyPearlRecord(String page, String limit, String sidx, String order, final BaseModelIB bib) {
        String url = buildUrlToken("thpearlrecord", "getMyPearlRecord");
        if (bib == null) {
            LogUtils.e("TTError", "member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("sidx", sidx);
        params.addBodyParameter("order", order);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    PearsDetailModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), PearsDetailModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Pages through the user's orders from thorder/getMyOrder and parses each page as a
     * RecordExchangeModel.
     */
    public void getMyOrder(String page, String limit, String sidx, String order, final BaseModelIB bib) {
        String url = buildUrlToken("thorder", "getMyOrder");
        if (bib == null) {
            LogUtils.e("TTError", "edit_state 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("sidx", sidx);
        params.addBodyParameter("order", order);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    RecordExchangeModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), RecordExchangeModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Builds its URL with buildUrl from an action name alone, unlike the module-and-action
     * builders elsewhere, and posts type "android". The data is parsed as a VersionModel.
     */
    public void checkVersion(final BaseModelIB bib) {
        String url = buildUrl("checkVersion");
        if (bib == null) {
            LogUtils.e("TTError", "change_state 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "android");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    VersionModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), VersionModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Pages through the user's messages from thpush/myMsg with the four paging strings and parses
     * each page as a MyMessageModel.
     */
    public void myMsg(String page, String limit, String sidx, String order, final BaseModelIB bib) {
        String url = buildUrlToken("thpush", "myMsg");
        if (bib == null) {
            LogUtils.e("TTError", "change_state 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("sidx", sidx);
        params.addBodyParameter("order", order);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    MyMessageModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), MyMessageModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }
    /**
     * Binds the device whose address DatasStore.getBleAddress() returns, sent as mac, so that
     * address has to be stored before this call. The reply is parsed as a BindWeatherModel.
     */
    public void bindingWeather(final BaseModelIB bib){
        String url = buildUrlToken("thequipment", "binding");
        if (bib == null) {
            LogUtils.e("TTError", "refund_receive 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("mac", DatasStore.getBleAddress());
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BindWeatherModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), BindWeatherModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Unbinds the device with an empty body; unlike bindingWeather no mac is sent. The listener
     * receives only the message string.
     */
    public void unBindWeather(final BaseModelIB bib) {
        String url = buildUrlToken("thequipment", "unbinding");
        if (bib == null) {
            LogUtils.e("TTError", "order_list");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Reads the bound device with an empty body and parses it as a BindWeatherModel, the same type
     * bindingWeather and setAlarm produce, so one listener type can handle all three.
     */
    public void getThequipment( final BaseModelIB bib) {
        String url = buildUrlToken("thequipment", "getThequipment");
        if (bib == null) {
            LogUtils.e("TTError", "member_order_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BindWeatherModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), BindWeatherModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Sends clocktime exactly as given, with no format check here, and parses the reply as a
     * BindWeatherModel.
     */
    public void setAlarm(String clocktime, final BaseModelIB bib) {
        String url = buildUrlToken("thequipment", "setAlarm");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("clocktime", clocktime);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    BindWeatherModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), BindWeatherModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Uploads a JSON string built by the caller as the single field sync. This method neither
     * checks nor parses that string; only the reply is parsed, as one RecordModel.
     */
    public void sync(String json, final BaseModelIB bib) {
        String url = buildUrlToken("thequipment", "sync");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("sync", json);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    RecordModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), RecordModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }
    /**
     * Posts one day's entry: menstruatype, grumetype, penetratetype and date, all passed through
     * as strings. The reply is parsed as one RecordModel.
     */
    public void syncRecord(String menstruatype, String grumetype, String penetratetype, String date, final BaseModelIB bib) {
        String url = buildUrlToken("threcord", "syncRecord");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("menstruatype", menstruatype);
        params.addBodyParameter("grumetype", grumetype);
        params.addBodyParameter("penetratetype", penetratetype);
        params.addBodyParameter("date", date);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    RecordModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), RecordModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Loads records for a date range. Because the data may come back as an array or as an object,
     * the listener receives either an ArrayList<RecordModel> or a single RecordModel and has to
     * check which one it got.
     */
    public void getRecord(String startDate, String endDate, final BaseModelIB bib) {
        String url = buildUrlToken("threcord", "getRecord");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        // Only null is checked here, so a null date is left out of the body while "" is still sent
        // as an empty value.
        if (startDate != null)
        params.addBodyParameter("startDate", startDate);
        if (endDate != null)
        params.addBodyParameter("endDate", endDate);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    // The server answers with either a list of records or a single record
                    if (rm.getJsonDatas() != null && rm.getJsonDatas().startsWith("[")) {
                        // For example, data "[{...},{...}]" starts with [ and yields a list of two
                        // records, while data "{...}" goes to the single-record branch below. A
                        // null data string also goes there.
                        ArrayList<RecordModel> models = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<ArrayList<RecordModel>>() {
                        }.getType());
                        BIBSucessful(bib, models);
                    }else {
                        // This TypeToken gives the same type as RecordModel.class. Gson returns
                        // null for a null string, so a reply without data reaches the listener as
                        // null.
                        RecordModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), new TypeToken<RecordModel>() {
                        }.getType());
                        BIBSucessful(bib, model);
                    }

                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }
    /**
     * Overload with an empty body, so no date range is sent. It parses the data as one
     * RecordModel, without the array check of the ranged overload.
     */
    public void getRecord(final BaseModelIB bib) {
        String url = buildUrlToken("threcord", "getRecord");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    RecordModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), RecordModel.class);
                    BIBSucessful(bib, model);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Sends a thorder/convert request for productId with the recipient's name, phone and address.
     * The listener receives only the message string.
     */
    public void convert(String recipientsname, String recipientsphone,String recipientsaddress,String productId, final BaseModelIB bib) {
        String url = buildUrlToken("thorder", "convert");
        if (bib == null) {
            LogUtils.e("TTError", "update_cid 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("recipientsname", recipientsname);
        params.addBodyParameter("recipientsphone", recipientsphone);
        params.addBodyParameter("recipientsaddress", recipientsaddress);
        params.addBodyParameter("productId", productId);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringMessage());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Requests share data for sid from MemberShare/sharing_url and parses it into a ShareModel.
     */
    public void sharing_url(int share_type, String sid, final BaseModelIB bib){
        String url = buildGetUrl("MemberShare", "sharing_url");
        if (bib == null) {
            LogUtils.e("TTError", "sharing_url");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        // The int is turned into its decimal string by concatenation with "", so share_type 2 is
        // sent as "2".
        params.addBodyParameter("share_type", "" + share_type);
        params.addBodyParameter("sid", sid);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    ShareModel sm = ThtGosn.genGson().fromJson(rm.getJsonDatas(), ShareModel.class);
                    BIBSucessful(bib, sm);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Posts version_code "android" to UserHelp/mb_version and parses a SystemModel. The
     * null-listener message here goes through LogUtil from the Weibo SDK rather than LogUtils.
     */
    public void mb_version(final BaseModelIB bib) {
        String url = buildGetUrl("UserHelp", "mb_version");
        if (bib == null) {
            LogUtil.e("TTError", "mb_version 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("version_code", "android");
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    SystemModel sm = ThtGosn.genGson().fromJson(rm.getJsonDatas(), SystemModel.class);
                    BIBSucessful(bib, sm);
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }

    /**
     * Edits the nick name and, optionally, the avatar. The session key is passed in by the caller
     * instead of read from DatasStore. On success the listener receives the data string.
     */
    public void edit_member_info(String key, String member_nick, File member_avatar, final BaseModelIB bib) {
        String url = buildGetUrl("MemberIndex", "edit_member_info");
        if (bib == null) {
            LogUtils.e("TTError", " edit_member_info 参数bib为null");
        }
        BIBStart(bib);
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        params.addBodyParameter("member_nick", member_nick);
        // With an avatar file, Ossutil.getOssUrl is called with its absolute path and the
        // "avatar/" prefix on the calling thread, before the request is queued, and its return
        // value is posted as member_avatar. With null the field is left out of the body.
        if (member_avatar != null)
        params.addBodyParameter("member_avatar", new Ossutil().getOssUrl(member_avatar.getAbsolutePath(), "avatar/"));
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                BIBFailed(bib, new ResultsModel(-999, "网络超时"));
            }

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                if (rm.getState() == 0) {
                    BIBSucessful(bib, rm.getStringDatas());
                } else {
                    BIBFailed(bib, rm);
                }
            }
        });
    }
}
