// Stand-in for U-Share (com.umeng.socialize.bean.SHARE_MEDIA): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { SINA, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE }
