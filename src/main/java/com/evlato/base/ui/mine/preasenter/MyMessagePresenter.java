/*
 * Loads the member's message list and checks the app version, each through its own MemberModel
 * request. Message pages go to the LoadView as a MyMessageModel. Version results go to the
 * separate VersionView as a VersionModel. The two requests never share a view and can run
 * independently of each other.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.MyMessageModel;
import com.evlato.base.model.ResultsModel;
import com.evlato.base.model.VersionModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

public class MyMessagePresenter extends BasePresenter {
    public interface LoadView extends LoadIView<MyMessageModel> {

    }
    public interface VersionView {
        void versionSuccess(VersionModel versionModel);
        void versionFail(String message);
    }

    @IView("消息列表")
    LoadView loadView;
    /**
     * Read only in checkVersion's callbacks, so a screen that never checks the version may leave
     * it unset.
     */
    @IView("版本控制")
    VersionView versionView;
    public MyMessagePresenter(Object mvpView) {
        super(mvpView);
    }
    /**
     * page, limit, sidx and order are passed unchanged as strings to myMsg; nothing is parsed or
     * range-checked here.
     */
    public void getMessage(String page, String limit, String sidx, String order){
        new MemberModel().myMsg(page, limit, sidx, order, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                MyMessageModel myMessageModel=(MyMessageModel)object;
                loadView.loadSuccess(myMessageModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Takes no arguments. It only forwards the VersionModel, or the error message, produced by
     * MemberModel.checkVersion.
     */
    public void checkVersion(){
        new MemberModel().checkVersion(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                // The cast expects a VersionModel; any other type throws ClassCastException before
                // versionSuccess runs.
                VersionModel versionModel=(VersionModel) object;
                versionView.versionSuccess(versionModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                versionView.versionFail(resultsModel.getErrorMsg());
            }
        });
    }
}
