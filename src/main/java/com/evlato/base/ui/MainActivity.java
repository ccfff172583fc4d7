/*
 * Hosts the app's three main tabs, builds the tab bar and handles app-level tasks once the base
 * class has injected the layout and presenter. onPostInject shows a one-time first-run overlay,
 * asks the presenter for the latest version, builds the tab bar and registers a push alias. The
 * presenter answers through versionSuccess, which may open an update dialog, and loadSuccess,
 * which decides whether the unread marker shows. Other screens can pick a tab through the static
 * setindex field via goBack or onResumePage, and onResume consumes it.
 */
package com.evlato.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.evlato.base.R;
import com.evlato.base.databinding.ActivityMainBinding;
import com.evlato.base.model.MyMessageModel;
import com.evlato.base.model.VersionModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.ui.home.HomeFragment;
import com.evlato.base.ui.knowledge.KnowledgeDetailActivity;
import com.evlato.base.ui.knowledge.KnowledgeFragment;
import com.evlato.base.ui.mine.MineFragment;
import com.evlato.base.ui.mine.preasenter.MyMessagePresenter;
import com.evlato.base.ui.welcome.widget.TabHost;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ToStack;

import foundation.base.activity.BaseFragmentActivity;
import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.base.fragment.BaseFragment;
import foundation.util.DoubleClickExitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页框架Activity
 */
@LayoutID(R.layout.activity_main)
@PageName("主页Activity")
public class MainActivity extends BaseFragmentActivity<ActivityMainBinding> implements MyMessagePresenter.LoadView, MyMessagePresenter.VersionView {
    /**
     * Indexed by tab position in the same order as titles and fragmentClasses; initTabHost reads
     * index i from both arrays for each fragment, so a shorter array would throw
     * ArrayIndexOutOfBoundsException.
     */
    static int[] imageIds = {
            R.drawable.selector_main_tab_0,
            R.drawable.selector_main_tab_1,
            R.drawable.selector_main_tab_2,
    };
    static String[] titles = {"首页", "知识课堂", "我的"};
    private ArrayList<Class<? extends BaseFragment>> fragments;
    private DoubleClickExitUtils duClickExitHelper;
    /**
     * Pending tab index shared by every instance because it is static; -1 means no pending
     * selection.
     */
    static int setindex = -1;
    private SPUtils spUtils;
    private SPUtils mSPUtils;
    @Presenter
    MyMessagePresenter messagePresenter;
    public ListDialog updateDialog;

    @Override
    protected ArrayList<Class<? extends BaseFragment>> fragmentClasses() {
        // Also kept in the field because initTabHost loops over it, so this must have run before
        // onPostInject reaches initTabHost or that loop gets a null list.
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.class);
        fragments.add(KnowledgeFragment.class);
        fragments.add(MineFragment.class);
        return fragments;
    }

    @Override
    protected int containerViewId() {
        return R.id.contentFL;
    }

    @Override
    public void onPreInject(Bundle bundle) {
        super.onPreInject(bundle);
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        messagePresenter.checkVersion();
    }

    @Override
    protected void onPostInject(Bundle bundle) {
        super.onPostInject(bundle);
        mSPUtils = new SPUtils("pager_first_in");
        // The default true makes a missing key count as a first launch; writing false right away
        // means the overlay shows once, and tapping it hides it through onClick.
        if (mSPUtils.getBoolean("pager_first_in",true)) {
            binding.ivFirstIn.setVisibility(View.VISIBLE);
            mSPUtils.putBoolean("pager_first_in", false);
        }else{
            binding.ivFirstIn.setVisibility(View.GONE);
        }
        // The answer comes back asynchronously through versionSuccess or versionFail.
        checkVersion();
        duClickExitHelper = new DoubleClickExitUtils(this);
        binding.setOnClickListener(this);
        initTabHost();
        initAlias();

    }

    private void initTabHost() {
        List<TabHost.TabInfo> tabInfos = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            // Copied because the anonymous listener can only capture an effectively final value,
            // and each tab needs its own index.
            int finalI = i;
            tabInfos.add(new TabHost.TabInfo(titles[i], imageIds[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.this.selectPage(finalI);
                    // Tab 0 triggers event HOME on every selection; tab 2 loads page 1 of
                    // messages, 10 per page, sorted by pubtime, to refresh the unread marker.
                    if(finalI==0){
                        EventManager.post(EventBusConfig.HOME,"");
                    }else if(finalI==2){
                        messagePresenter.getMessage("1","10", "pubtime", "");
                    }
                }
            }));
        }
        binding.tabHost.setTabs(tabInfos);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EventManager.post(EventBusConfig.HOME, "");
    }

    /**
     * 返回、退出处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to the double-click helper so one press does not close the app; every
        // other key takes the default path.
        return keyCode == KeyEvent.KEYCODE_BACK ? duClickExitHelper.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lists the fragments of this activity's manager only and hands the result to each, so
        // they can react to results that arrive here.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: goBack(activity, 1) stores 1, the activity comes to the front, this selects tab
        // 1 and resets to -1 so later resumes keep the user's tab.
        if(setindex > -1) {
            selectPage(setindex);
            setindex = -1;
        }
    }

    public static void onResumePage(int i) {
        setindex = i;
    }

    /**
     * An index of -1 or less leaves the tab unchanged; FLAG_ACTIVITY_CLEAR_TOP finishes activities
     * above an existing MainActivity instead of stacking a new one.
     */
    public static void goBack(Activity activity, int index) {
        if(index > -1) onResumePage(index);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_curve:
                ToStack.from(this).to(KnowledgeDetailActivity.class);
                break;
            case R.id.iv_first_in:
                binding.ivFirstIn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadSuccess(MyMessageModel data) {
        // Only the first item's content is compared, with null treated as "". Example: stored "A",
        // first item "A" gives red_show false; first item "B" gives true and stores "B". OVAL is
        // posted even for an empty list so listeners re-read the flag.
        if (EmptyUtils.isNotEmpty(data.list)) {
            spUtils = new SPUtils("sp");
            String lastMessage = spUtils.getString("message", "");
            if (lastMessage.equals(data.list.get(0).content == null ? "" : data.list.get(0).content)) {
                spUtils.putBoolean("red_show",false);
            } else {
                spUtils.putBoolean("red_show",true);
            }
            spUtils.putString("message", data.list.get(0).content == null ? "" : data.list.get(0).content);
        }
        EventManager.post(EventBusConfig.OVAL, "");
    }

    @Override
    public void loadFail(String message) {

    }

    /**
     * 别名处理
     */
    private void initAlias() {
        //给该设备设定别名 参数(context, sequence(识别码), alias)
        JPushInterface.setAlias(this, 0, String.valueOf(DatasStore.getCurMember().id));
    }

    @Override
    public void versionSuccess(VersionModel versionModel) {
        if (versionModel == null) return;
        int nowVersion = AppUtils.getAppVersionCode(this);
        // versionCode must be a numeric string or parseInt throws NumberFormatException. Example:
        // installed 5, server "6" shows the dialog; "5" or lower does nothing.
        if (nowVersion < Integer.parseInt(versionModel.versionCode)) {
            showUpdateDialog(versionModel.url);
        }
    }

    @Override
    public void versionFail(String message) {

    }

    /**
     * 跳转下载apk
     * @param url
     */
    void showUpdateDialog(final String url) {
        // Built once and reused, so the confirm listener keeps the url from the call that created
        // the dialog.
        if (updateDialog == null) {
            updateDialog = new ListDialog.Builder(this)
                    .setMessage("检测到新版本，是否更新？")
                    .setDialog(ListDialog.DialogStyle.ALERT)
                    .setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_VIEW with the parsed URL lets the system choose an app to
                            // open the download link.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            updateDialog.dismiss();
                        }
                    })
                    .create();
        }
        updateDialog.show();
    }
}
