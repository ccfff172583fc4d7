/*
 * Turns a raw server reply into a holder of status, message and data that the request methods
 * branch on. getInstanseFromStr parses the text as a JSON object and reads status and message with
 * fallbacks. It keeps data either as JSON text or as a plain string. On status 403 it clears the
 * stored member and starts the login screen. The two-argument constructor builds a failure result
 * with no reply, as the network-failure paths do with -999.
 */
package com.evlato.base.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evlato.base.system.AppContext;
import com.evlato.base.system.DatasStore;
import com.evlato.base.ui.login.LoginActivity;

public class ResultsModel
{

    private String stringMessage;
    private String stringDatas;
    private String jsonDatas;

    private Integer state;
    private String errorMsg;

    public ResultsModel()
    {
        // -3 is only the starting state; getInstanseFromStr replaces it on both its normal and its
        // exception path.
        state = -3;
    }

    public ResultsModel(int sState, String errorMsg)
    {
        this.state = sState;
        this.errorMsg = errorMsg;

    }

    public String getStringMessage()
    {
        return stringMessage;
    }

    public void setStringMessage(String stringMessage)
    {
        this.stringMessage = stringMessage;
    }

    public String getStringDatas()
    {
        return stringDatas;
    }

    public void setStringDatas(String stringDatas)
    {
        this.stringDatas = stringDatas;
    }

    public Integer getState()
    {
        return state;
    }

    public void setState(Integer state)
    {
        this.state = state;
    }

    public String getJsonDatas()
    {
        return jsonDatas;
    }

    public void setJsonDatas(String jsonDatas)
    {
        this.jsonDatas = jsonDatas;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    public static ResultsModel getInstanseFromStr(String requestStr)
    {
        ResultsModel rm = new ResultsModel();
        try
        {
            JsonParser parser = new JsonParser(); //创建JSON解析器
            JsonObject jsonObj = parser.parse(requestStr).getAsJsonObject();

            // These are the fallbacks for missing keys. A reply without status keeps -100, the
            // same state a parse error gives, and a reply without message keeps "数据错误".
            int resultCode = -100;
            String message = "数据错误";

            if (jsonObj.has("status"))
            {
                resultCode = jsonObj.get("status").getAsInt();
            }

            if (jsonObj.has("message"))
            {
                message = jsonObj.get("message").getAsString();
            }

            // Data is read for status 0 and for the shop API's success status 1. Arrays and objects
            // are kept as JSON text for Gson, and primitives go through getAsString.
            if (resultCode == 0 || resultCode == 1)
            {

                if (jsonObj.has("data") && !jsonObj.get("data").isJsonNull())
                {
                    if (jsonObj.get("data").isJsonArray())
                    {
                        rm.setJsonDatas(jsonObj.get("data").toString());
                    }
                    else if (jsonObj.get("data").isJsonObject())
                    {
                        rm.setJsonDatas(jsonObj.get("data").toString());
                    }
                    else
                    {
                        rm.setStringDatas(jsonObj.get("data").getAsString());
                    }
                }
            }
            // Every non-zero status, success status 1 included, copies message into errorMsg,
            // while stringMessage always gets it.
            if (resultCode != 0)
            {
                rm.setErrorMsg(message);
            }
            rm.setStringMessage(message);
            rm.setState(resultCode);
            // On 403 the stored member is removed and reLogin runs with the application context
            // before the result is returned. errorMsg keeps the server text, but stringMessage is
            // replaced.
            if (resultCode == 403)
            {

                DatasStore.removeCurMember();
                LoginActivity.reLogin(AppContext.getInstance());
                rm.setStringMessage("请重新登录");
            }
        }
        catch (Exception e)
        {
            // Reached when the text is not JSON, the top level is not an object, or status is not
            // a number.
            rm.errorMsg = "Json数据结构错误:" + e.getMessage();
            rm.state = -100;
        }
        return rm;
    }

    /**
     * Example: "Hi" gives "72,105", an empty string gives "", and a null value throws
     * NullPointerException.
     */
    public static String stringToAscii(String value)  //字符串转换为逗号分隔的字符编码
    {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            if (i != chars.length - 1)
            {
                sbu.append((int) chars[i]).append(",");
            }
            else
            {
                sbu.append((int) chars[i]);
            }
        }
        return sbu.toString();
    }

    public class ResultsModelO
    {
        /**
         * status starts at -3, like the ResultsModel constructor, and data is an untyped Object.
         */
        public int status = -3;
        public String message;
        public Object data;
    }
}
