/*
 * Connects the knowledge screens to MemberModel requests. Each public method makes a new
 * MemberModel, calls one endpoint and passes the result to the view field for that request. A
 * success payload is cast to the type that view expects, and a failure is passed on as its error
 * message. The @IView fields are never assigned in this class, so their values come from outside
 * it.
 */
package com.evlato.base.ui.knowledge;

import com.evlato.base.model.BannerModel;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.KnowledgeDetailModel;
import com.evlato.base.model.KnowledgeModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.presenter.BasePresenter;

public class KnowledgePresenter extends BasePresenter {


    public KnowledgePresenter(Object object) {
        // The object passed in goes unchanged to BasePresenter.
        super(object);
    }

    //点赞/取消赞
    @IView("点赞/取消赞")
    FabulousView fabulousView;

    /**
     * The success payload is cast to String and handed on as the message the detail screen shows.
     */
    public void fabulous(String id) {
        new MemberModel().clickLike(id, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object data) {
                fabulousView.fabulousSuccess((String) data);
            }

            @Override
            public void failed(ResultsModel result) {
                fabulousView.fabulousFail(result.getErrorMsg());

            }
        });
    }

    //知识详情
    @IView("知识详情")
    KnowledgeDetailView knowledgeDetailView;

    public void getKnowledgeDetail(String id) {
        // The success payload is cast to KnowledgeDetailModel; any other type would throw
        // ClassCastException.
        new MemberModel().infoGetDetail(id, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object data) {
                knowledgeDetailView.knowledgeDetailSuccess((KnowledgeDetailModel) data);
            }

            @Override
            public void failed(ResultsModel result) {
                knowledgeDetailView.knowledgeDetailFail(result.getErrorMsg());
            }
        });
    }

    // 知识列表
    @IView("list")
    KnowledgeView knowledgeView;

    public void getKnowledge(String classId, String currPage, String limit) {
        // The arguments are passed through unchanged as strings: category id, current page and
        // page size.
        new MemberModel().classifyList(classId, currPage, limit, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object data) {
                knowledgeView.knowledgeSuccess((KnowledgeModel) data);
            }

            @Override
            public void failed(ResultsModel result) {
                knowledgeView.knowledgeFail(result.getErrorMsg());
            }
        });
    }

    //获取广告
    @IView("banner")
    BannerView bannerView;

    public void getBanner() {
        // Takes no arguments, and its result is forwarded to bannerView.
        new MemberModel().thbannerList(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object data) {
                bannerView.bannerSuccess((BannerModel) data);
            }

            @Override
            public void failed(ResultsModel result) {
                bannerView.bannerFail(result.getErrorMsg());
            }
        });
    }

    /**
     * Package-private interfaces, each with a success and a failure method. The activity and
     * fragment in this package implement them.
     */
    interface KnowledgeDetailView {

        void knowledgeDetailSuccess(KnowledgeDetailModel data);

        void knowledgeDetailFail(String msg);
    }

    interface FabulousView {

        void fabulousSuccess(String msg);

        void fabulousFail(String msg);

    }

    interface KnowledgeView {

        void knowledgeSuccess(KnowledgeModel data);

        void knowledgeFail(String msg);

    }

    interface BannerView {

        void bannerSuccess(BannerModel data);

        void bannerFail(String msg);
    }
}
