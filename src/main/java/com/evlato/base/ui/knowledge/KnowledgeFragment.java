/*
 * Shows the knowledge screen: a banner carousel, category tabs and a paged list of knowledge
 * items. Banners come from KnowledgePresenter.getBanner, requested at inject time. The list comes
 * from getKnowledge, using the selected category id and the current page. The first list response
 * that carries a non-empty category list builds the tabs. After that, switching to a tab with a
 * different id resets paging and loads again. Tapping a banner or a list item opens
 * KnowledgeDetailActivity with the extras that choose its page. A HOME event on the event bus
 * reloads the list.
 */
package com.evlato.base.ui.knowledge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.utils.EmptyUtils;
import com.evlato.base.R;
import com.evlato.base.databinding.FragmentKnowledgeBinding;
import com.evlato.base.databinding.ItemKnowledgeBinding;
import com.evlato.base.model.BannerModel;
import com.evlato.base.model.HotModel;
import com.evlato.base.model.KnowledgeModel;
import com.evlato.base.system.EventBusConfig;
import com.evlato.base.util.BaseRecyclerViewTrackFragment;
import com.evlato.base.util.EventManager;
import com.evlato.base.util.PostEvent;
import com.evlato.base.util.ProbjectUtil;
import com.evlato.base.util.ToStack;

import foundation.base.activity.quickinject.LayoutID;
import foundation.base.activity.quickinject.PageName;
import foundation.base.activity.quickinject.Presenter;
import foundation.widget.convenientbanner.CBViewHolderCreator;
import foundation.widget.convenientbanner.Holder;
import foundation.widget.convenientbanner.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@LayoutID(R.layout.fragment_knowledge)
@PageName(value ="知识课堂")
public class KnowledgeFragment extends BaseRecyclerViewTrackFragment<FragmentKnowledgeBinding,HotModel.HotRecomBean,ItemKnowledgeBinding> implements KnowledgePresenter.BannerView, KnowledgePresenter.KnowledgeView {
    @Presenter
    KnowledgePresenter knowledgePresenter;

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        // Registers on the event bus so onEventMainThread receives posts; onDestroy unregisters
        // it.
        EventManager.register(KnowledgeFragment.this);
        knowledgePresenter.getBanner();
        bannerAdapter = new BannerAdapter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(KnowledgeFragment.this);
    }


    BannerAdapter bannerAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are added later, in setClass, so this listener is in place before they exist.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The list reloads only when the tab's id differs from the current one. Selecting
                // a tab with the same id does nothing.
                if(selectClassifyId !=classifyList.get(tab.getPosition()).id){
                    //选中新的 就刷新
                    selectClassifyId=classifyList.get(tab.getPosition()).id;
                    _refreshLayout.setNoMore(false);
                    loadData();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });



    }

    //广告
    @Override
    public void bannerSuccess(BannerModel data) {
        if (data != null) {
            // Data is expected to carry a list; a null list here would fail in the loop of
            // setBanners.
            setBanners(data.list);
        }
    }

    private void setBanners(final ArrayList<BannerModel.BannerListModel> list) {
        // Image URLs are collected in the same order as the list, so a carousel position indexes
        // straight into the list in the click handler.
        ArrayList<String> imgs = new ArrayList<String>();
        for (BannerModel.BannerListModel l : list) {
            imgs.add(l.pic);
        }
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolderView();
            }
        }, imgs)
                .setPointViewVisible(true)
                .startTurning(3000)        //自动翻页
                .setManualPageable(true);
        binding.banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳页
                if (EmptyUtils.isNotEmpty(list.get(position).relevanceview)){
                    ToStack.from(getActivity())
                            .addString("banner",list.get(position).relevanceview)
                            .addString("title",list.get(position).title )
                            .to(KnowledgeDetailActivity.class);
                }
            }
        });
    }


    @Override
    public void bannerFail(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    //刷新
    @Override
    public void loadListData() {
        //知识列表
        knowledgePresenter.getKnowledge("" + selectClassifyId, "" + currentPage, "" + 10);
    }

    //知识列表加载失败
    @Override
    public void knowledgeFail(String msg) {
        hideLoading();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    //刷新控件
    @Override
    public int RefreshViewId() {
        return R.id.refresh;
    }

    @Override
    public int getViewItemLayoutId(int viewType) {
        return R.layout.item_knowledge;
    }

    @Override
    public void bindViewData(ItemKnowledgeBinding itembinding, final HotModel.HotRecomBean data, int position) {
        itembinding.setBean(data);
        itembinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //详情
                ToStack.from(getActivity())
                        .addString(KnowledgeDetailActivity.KEY_KNOWLEDGE,""+data.id)
                        .addString("title",data.title )
                        .to(KnowledgeDetailActivity.class);
            }
        });
    }

    //知识分类
    ArrayList<KnowledgeModel.ClassesBean> classifyList;
    /**
     * Holds the id of the selected category tab; the tab listener compares against it.
     */
    int selectClassifyId;
    /**
     * Cleared only in setClass when a non-empty list arrives, so a response without categories
     * leaves tab building to the next response.
     */
    boolean isFirst = true;
    @Override
    public void knowledgeSuccess(KnowledgeModel data) {
        hideLoading();
        if(isFirst){
            classifyList = data.classes;
            setClass(classifyList);
        }
        //知识
        loadDataFinish(data.informationVoInfos);

    }

    //知识分类标签
    private void setClass(ArrayList<KnowledgeModel.ClassesBean> list) {
        if (list != null && !list.isEmpty()) {

            for (int i = 0; i < list.size(); i++) {
                // Each tab's tag holds its category id, but the listener reads the id from
                // classifyList by tab position instead.
                binding.tabs.addTab(binding.tabs.newTab().setText(list.get(i).name).setTag(list.get(i).id));
            }
            // Set before tab 0 is selected, so the listener finds a matching id for this select
            // and does not start another load.
            selectClassifyId=list.get(0).id;
            binding.tabs.getTabAt(0).select();
            // Up to 4 tabs share the width; 5 or more become scrollable, so 5 categories give
            // MODE_SCROLLABLE.
            if (list.size()<=4){
                binding.tabs.setTabMode(TabLayout.MODE_FIXED);
            }else {
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            isFirst =false;
        }
    }

    @Subscribe
    public void onEventMainThread(PostEvent postEvent) {
        if(postEvent!=null){
            // Only EventBusConfig.HOME is handled; it clears the no-more flag so paging can
            // continue after reload.
            switch (postEvent.what){
                case EventBusConfig.HOME:
                    _refreshLayout.setNoMore(false);
                    reload();
                    break;
            }
        }
    }

    /**
     * createView stores the ImageView in a field, and UpdateUI loads the URL into that same view,
     * so createView must run first for each holder.
     */
    class ImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context){
            //可以通过layout文件来创建，也可以用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView= new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ProbjectUtil.loadImage(imageView,data);
        }
    }
}
