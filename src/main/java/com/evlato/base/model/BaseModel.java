/*
 * Base class for the network models. It keeps the API host prefix, builds endpoint URLs and makes
 * a new xUtils HttpUtils for each request. Subclasses report results to a BaseModelIB through the
 * BIB helpers, always starting with BIBStart and ending with either BIBSucessful or BIBFailed.
 * Models convert to and from JSON with Gson. callMethodByName looks up a request method by name,
 * runs it on a new thread against a fresh instance, and forwards its callbacks to an activity's UI
 * thread.
 */
package com.evlato.base.model;

import com.blankj.utilcode.utils.NetworkUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.evlato.base.system.AppContext;
import com.evlato.base.system.DatasStore;

import foundation.base.activity.BaseActivity;
import foundation.toast.ToastUtil;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.http.NameValuePair;

public class BaseModel implements Serializable {

    /**
     *物流查询的key
     */

    private final static String LOGISTICS="YOUR_KUAIDI100_KEY";


    /**
     * 序列化
     */
    private static final long serialVersionUID = 4298232973186841996L;
    public static String URL = "http://app.example";
    public static String HOSTIP = "app.example/thermometer/api";
    /**
     * Set once when the class loads, from the value HOSTIP has then; changing HOSTIP later does
     * not change this prefix, so the two must be updated together.
     */
    public static String API_HOST_PRE = "http://"+HOSTIP;

    private boolean _isMock;

    /**
     * Runs whenever any subclass is constructed, including instances Gson creates and those made
     * by callMethodByName; the network check is skipped while AppContext has no instance.
     */
    public BaseModel() {

        if(AppContext.getInstance()!=null&&!NetworkUtils.isConnected())
        {
            ToastUtil.showToast("请检查网络!");
        }
    }

    /**
     * "access" when the model may be stored; any other text is the reason it may not.
     */
    public String isLegal() {
        // This base version accepts every model.
        return "access";
    }

    /**
     * 业务回调
     */
    public interface BaseModelIB {
        void StartOp();

        /**
         * The payload type depends on the request: a list, a single model, a string or an int.
         */
        void successful(Object objs);

        void failed(ResultsModel resultsModel);
    }

    public interface BaseModelIB2 extends BaseModelIB {
        void onLoading(long total,long current,boolean isUploading);
    }

    //==================================================
    //===================== 业务回调 =====================
    //==================================================
    public void BIBStart(BaseModelIB bib) {
        // Calls bib directly, so a null callback throws here, before the request is sent.
        bib.StartOp();
    }
    public void BIBUploadOss(BaseModelIB bib) {
    }
    public void BIBSucessful(BaseModelIB bib, Object o) {
        bib.successful(o);
    }
    public void BIBFailed(BaseModelIB bib, ResultsModel resultsModel) {
        // The callback runs first and the toast second, so the user sees every failure that passes
        // through here.
        bib.failed(resultsModel);
        ToastUtil.showToast(resultsModel.getErrorMsg());
    }
    public void BIBOnLoading(BaseModelIB2 bib,long total,Long current,Boolean isUploading) {
        bib.onLoading(total, current, isUploading);
    }
    //==================================================
    //===================== 业务回调 end =====================
    //==================================================


    /**
     * 生成url
     * @param actName 控制器名称
     */
    public String buildUrl(String actName){
        return API_HOST_PRE+"/"+actName;
    }

    /**
     *
     * @param actName 控制器名称
     * @param opName 方法名称
     */
    public String buildGetUrl(String actName,String opName){
        // Example: ("Area", "area_list") gives API_HOST_PRE + "/Area/area_list".
        return API_HOST_PRE+"/"+actName+"/"+opName;
    }

    public String buildUrlToken(String actName ,String opName){
        // The token is read from DatasStore on each call; the printed line leaves the token out.
        String url=API_HOST_PRE+"/"+actName+"/"+opName+"?token="+DatasStore.getToken();
        System.out.println("url:"+API_HOST_PRE+"/"+actName+"/"+opName);
        return url;
    }


    /**
     * 物流接口（顺丰）
     * @param shipping_code 必填 物流单号
     */
    public String buildLogisticsUrl(String shipping_code){
      // The carrier parameter is fixed here; the two-argument form below takes the carrier from
      // the caller.
      return  "http://www.kuaidi100.com/applyurl?key="+LOGISTICS+"&com="+"shunfeng"+"&nu="+shipping_code;
    }

    /**
     物流接口
     logisticsType    必填 物流公司拼音
     shipping_code    必填 物流单号
     */
    public String  buildLogisticsUrl(String logisticsType, String shipping_code){
        return  "http://www.kuaidi100.com/applyurl?key="+LOGISTICS+"&com="+logisticsType+"&nu="+shipping_code;
    }

    public String buildGetUrl(String actName,String opName,RequestParams params){
        String paramsStr = new String();
        for (NameValuePair nvp : params.getQueryStringParams()) {
            paramsStr += "&" + nvp.getName() +"="+ nvp.getValue();
        }
        // Sends act and op as query parameters and adds each query parameter with a leading &; for
        // example, Area, area_list and area_id=5 give the prefix plus
        // ?act=Area&op=area_list&area_id=5.
        return API_HOST_PRE+"?act="+actName+"&op="+ opName + paramsStr;
    }

    /**
     * fromJson 用这个方法
     */
    public BaseModel fromJson(String jsonStr)
    {
        // Returns a new instance of the runtime subclass and leaves this object unchanged, so
        // callers must use the returned value.
        return  new Gson().fromJson(jsonStr,this.getClass());
    }
    /**
     * json
     */
    public String toJson() {
        return new Gson().toJson(this);
    }


    /**
     * 获取一个HttpUtils请求类
     */
    public HttpUtils genHttpUtils() {
        // Each call returns a new client with an 8000 ms timeout and a cache expiry of zero, so
        // requests share no client state.
        HttpUtils utils = new HttpUtils(1000 * 8);
        utils.configCurrentHttpCacheExpiry(0);
        return utils;
    }

    /**
     * 简单的线程支持
     * @param methodname 方法名
     * @param paramter  参数
     */
    public void callMethodByName(final BaseActivity activity,final String methodname,final BaseModelIB callback,final Object ...paramter)
    {

        // Given to the target method in place of callback. It posts each event to the activity's
        // UI thread, and drops the event when activity is null.
        BaseModelIB middle=new BaseModelIB() {
            @Override
            public void StartOp() {
                if (activity!=null){
                    activity.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            callback.StartOp();
                        }
                    });
                }
            }
            @Override
            public void successful(final Object o) {
                if (activity!=null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.successful(o);
                        }
                    });
                }
            }
            @Override
            public void failed(final ResultsModel resultsModel) {
                if (activity!=null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.failed(resultsModel);
                        }
                    });
                }
            }
        };

         // One slot more than the argument count, to hold the trailing BaseModelIB.
         Class[] findclass=new Class[paramter.length+1];
         Object[] newparemter=new Object[paramter.length+1];
        for (int i=0;i<findclass.length-1;i++)
        {
            // An Integer argument is looked up as primitive int, and every other argument by its
            // exact runtime class. For example, ("area_list", 5) finds area_list(int,
            // BaseModelIB).
            findclass[i]=paramter[i] instanceof Integer ? int.class : paramter[i].getClass();
            newparemter[i]=paramter[i];
        }
        findclass[findclass.length-1]= BaseModelIB.class;
        newparemter[findclass.length-1]=middle;
        final Class callclass=this.getClass();
        try {
            // getMethod matches only public methods whose parameter types equal findclass in the
            // same order.
            final Method method=this.getClass().getMethod(methodname,findclass);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                       // The method runs on a new instance made with the no-argument constructor,
                       // not on this object, so field values set on this object are not seen.
                       Object model = callclass.newInstance();
                        method.invoke(model, newparemter);
                    } catch (IllegalAccessException e) {
                        // Errors raised inside the worker thread are only printed; callback does
                        // not receive a failure for them.
                        System.out.println(e.getMessage());
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        System.out.println(e.getMessage());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            System.out.println("找不到方法");
            // Reported at once on the caller's thread and not through BIBFailed, so no toast
            // appears.
            callback.failed(new ResultsModel(-999, "找不到方法"));
        }

    }

}
