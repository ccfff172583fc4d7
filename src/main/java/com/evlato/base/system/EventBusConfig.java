/*
 * Integer codes from 1000 to 1005, plus two public mutable static strings that any class can read
 * or overwrite.
 */
package com.evlato.base.system;

public class EventBusConfig {
    public static String h = "";
    public static String m = "";   //需要更新的时间
    public final static int HOME = 1000;
    public final static int CALENDAR = 1001;
    public final static int  UPDATE_CALENDAR = 1002;
    public final  static int OVAL = 1003;

    public final static int GETTHEQUIPMENT = 1004;//得到设备名称
    public final static int PEARLSINFOFRAGMENT = 1005;
}
