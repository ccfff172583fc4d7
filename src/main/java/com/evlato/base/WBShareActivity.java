package com.evlato.base;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪微博分享页面
 */

public class WBShareActivity extends WBShareCallBackActivity {

}
