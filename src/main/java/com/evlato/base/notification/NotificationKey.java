/*
 * Constant string keys that name notification types. Each value is distinct, so keys can be told
 * apart by equality.
 */
package com.evlato.base.notification;

/**
 * 通知类通知key
 */
public class NotificationKey {

    /**
     * 户主绑定债程启动
     */
    public static final String BIND_CHANGE = "BIND_NOTIFY";
    /**
     * 户主绑定债程启动 主页
     */
    public static final String BIND_CHANGE_HOME = "BIND_NOTIFY_HOME";
    /**
     * The value matches the constant's name.
     */
    public static final String PEARLS = "PEARLS";
    /**
     * 设置昵称
     */
    public static final String NICKNAME = "NICKNAME";

}
