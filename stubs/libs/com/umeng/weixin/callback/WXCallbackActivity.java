// Stand-in for U-Share's WeChat callback page (com.umeng.weixin.callback.WXCallbackActivity):
// no WeChat SDK answers here, so it just closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
