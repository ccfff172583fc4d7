/*
 * Manual test screen for sending a temperature reading and scheduling a local reminder. submit
 * checks the two text fields and wraps them in one TempModel. It sends them as a one-element
 * fastjson array to the thequipment/sync endpoint with xUtils. buildUrlToken adds the stored token
 * to the URL, and genHttpUtils makes a fresh client for each call. push schedules a JPush local
 * notification for 13:51 today.
 */
package com.evlato.base.ui.mine;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.LogUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.evlato.base.R;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.RecordModel;
import com.evlato.base.model.ResultsModel;
import com.evlato.base.model.adapter.ThtGosn;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.temperature.util.TempModel;
import com.evlato.base.util.EventManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TestActivity extends AppCompatActivity {

    EditText mEditText, mTimeEditText;
    /**
     * Replaced with a new list on every submit, so each request carries exactly one reading.
     */
    List<TempModel> tempModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mEditText = (EditText) findViewById(R.id.et);
        mTimeEditText = (EditText) findViewById(R.id.et_time);
    }

    /**
     * Public, with a single View parameter: the signature Android needs for an onClick handler
     * named in a layout.
     */
    public void submit(View view) {
        String temperature = mEditText.getText().toString().trim();
        String time = mTimeEditText.getText().toString().trim();
        // The temperature is checked before the time, so with both fields empty only the
        // temperature toast shows.
        if (temperature.isEmpty()) {
            Toast.makeText(this, "请输入温度", Toast.LENGTH_SHORT).show();
        } else if (time.isEmpty()) {
            Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show();
        } else {
            TempModel model = new TempModel(temperature, time);
            tempModels = new ArrayList<>();
            tempModels.add(model);
            // For example, one reading becomes a JSON array holding a single object built from the
            // two field values.
            String json = JSON.toJSONString(tempModels);
            sync(json);
        }
    }

    public void sync(String json) {
        String url = buildUrlToken("thequipment", "sync");
        RequestParams params = new RequestParams();
        // The JSON goes in the POST body under the parameter name "sync".
        params.addBodyParameter("sync", json);
        genHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                ResultsModel rm = ResultsModel.getInstanseFromStr(resultInfo.result);
                LogUtils.e("服务器数据，登录： " + rm.getStringDatas());
                // State 0 means success. On success, event CALENDAR is posted so any listeners can
                // refresh.
                if (rm.getState() == 0) {
                    RecordModel model = ThtGosn.genGson().fromJson(rm.getJsonDatas(), RecordModel.class);
                    Toast.makeText(TestActivity.this, "手动提交成功", Toast.LENGTH_SHORT).show();
                    EventManager.post(EventBusConfig.CALENDAR, "");
                } else {
                    // For any state other than 0, the toast shows the message the server sent.
                    Toast.makeText(TestActivity.this, rm.getStringMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Network or HTTP failures show only a fixed toast; the exception and msg are not
                // shown.
                Toast.makeText(TestActivity.this, "手动提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String buildUrlToken(String actName, String opName) {
        // For example, "thequipment" and "sync" give API_HOST_PRE + "/thequipment/sync?token=" +
        // the stored token.
        String url = BaseModel.API_HOST_PRE + "/" + actName + "/" + opName + "?token=" + DatasStore.getToken();
        // the token is kept out of the log
        System.out.println("url:" + BaseModel.API_HOST_PRE + "/" + actName + "/" + opName);
        return url;
    }

    public HttpUtils genHttpUtils() {
        // The xUtils HttpUtils constructor takes the connection timeout in milliseconds, so this
        // is 8 seconds.
        HttpUtils utils = new HttpUtils(8000);
        // A cache expiry of 0 means no response is served from the xUtils HTTP cache.
        utils.configCurrentHttpCacheExpiry(0L);
        return utils;
    }

    public void push(View view) {
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent("闹钟提醒：请用避孕体温计测量基础体温");
        ln.setTitle("自然法");
        ln.setNotificationId(11111111);
        //设置定时时间，精确到时分
        Calendar rightNow = Calendar.getInstance();
        Integer year = rightNow.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and this adds 1 to give 1.
        Integer month = rightNow.get(Calendar.MONTH) + 1;
        Integer day = rightNow.get(Calendar.DATE);
        // The time is fixed at 13:51:00 on today's date, whatever the time is now.
        ln.setBroadcastTime(year, month, day, 13, 51, 0);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", "jpush");
        map.put("test", "111");

        // The extras become a JSON object string holding the "name" and "test" entries; HashMap
        // does not fix their order.
        JSONObject json = new JSONObject(map);
        ln.setExtras(json.toString());

        JPushInterface.addLocalNotification(getApplicationContext(), ln);
    }
}
