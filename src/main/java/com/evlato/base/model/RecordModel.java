/*
 * Holds one dated record for a user, with temperature, tips, a result and three type codes.
 * toString lists every field and prints "null" for any unset object field.
 */
package com.evlato.base.model;

public class RecordModel extends BaseModel
{
    public int id;
    public int status;
    public String user_Id;
    public String createtime;
    /**
     * These three are boxed Integer fields, so they stay null when absent instead of defaulting to
     * 0.
     */
    public Integer menstruatype;
    public Integer grumetype;
    public Integer penetratetype;
    public String temperature;    //今日体温
    public String tips;          //经期提示
    public String result;
    public String recordDate;    //日期

    @Override
    public String toString()
    {
        return "RecordModel{" + "id=" + id + ", status=" + status + ", user_Id='" + user_Id + '\'' + ", createtime='" + createtime + '\'' + ", menstruatype=" + menstruatype + ", grumetype=" + grumetype + ", penetratetype=" + penetratetype + ", temperature='" + temperature + '\'' + ", tips='" + tips + '\'' + ", result='" + result + '\'' + ", recordDate='" + recordDate + '\'' + '}';
    }
}
