/*
 * Drives the member account flows: fetching the profile and partner info, login, registration,
 * sending a verification code, password recovery, and profile edits including head-image upload.
 * Each public method creates a fresh MemberModel and starts one request with a BaseModelIB
 * callback. That callback casts the result and routes it to a single view field. The seven view
 * fields are the only shared state, and none is assigned in this class. A method should therefore
 * be called only once the view it reports to is set. Profile edits and head-image upload both
 * report to the same ModifyMember view.
 */
package com.evlato.base.ui.mine.preasenter;

import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;

import foundation.base.activity.quickinject.IView;
import foundation.mvp.iview.LoadIView;
import foundation.mvp.presenter.BasePresenter;

import java.io.File;

public class MemberPresenter extends BasePresenter {

    public interface LoadView extends LoadIView<MemberModel> {

    }

    /**
     * Login results; success carries the MemberModel returned by the login request.
     */
    public interface LoginView {
        void loginSuccess(MemberModel memberModel);

        void loginFail(String message);
    }

    /**
     * Registration results carry only a String status, not a member object.
     */
    public interface RegisterView {
        void registerSuccess(String status);

        void registerFail(String message);
    }

    public interface SendCodeView {
        void SendCodeSuccess(String status);

        void SendCodeFail(String message);
    }

    public interface FindPasdView {
        void findPasdSuccess(MemberModel memberModel);

        void findPasdFail(String message);
    }

    /**
     * Shared by modifyMember and uploadHead, so an implementer cannot tell from the callback alone
     * which of the two requests finished.
     */
    public interface ModifyMember {
        void ModifySuccess(MemberModel memberModel);

        void ModifyFail(String message);
    }
    public interface PartnerView {
        void partnerSuccess(MemberModel memberModel);

        void partnerFail(String message);
    }

    /**
     * Each field is read only inside the callbacks of the methods that report to it. A field may
     * stay null as long as those methods are never called.
     */
    @IView("获取用户")
    LoadView loadView;
    @IView("登录")
    LoginView loginView;
    @IView("注册")
    RegisterView registerView;
    @IView("发送验证码")
    SendCodeView sendCodeView;
    @IView("找回密码")
    FindPasdView findPasdView;
    @IView("修改用户")
    ModifyMember modifyMember;
    @IView("伴侣信息")
    PartnerView partnerView;
    public MemberPresenter(Object mvpView) {
        super(mvpView);
    }
    /**
     * Fetches partner info via MemberModel.partner; results go to partnerView, not loadView.
     */
    public void getPartner(){
        new MemberModel().partner(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                MemberModel memberModel=(MemberModel)object;
                partnerView.partnerSuccess(memberModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                partnerView.partnerFail(resultsModel.getErrorMsg());
            }
        });
    }
    /**
     * Loads the current member's profile through the LoadIView contract: loadSuccess with the
     * MemberModel, or loadFail with the error text.
     */
    public void getMember() {
        new MemberModel().member_info(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                MemberModel memberModel = (MemberModel) object;
                loadView.loadSuccess(memberModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loadView.loadFail(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Login goes through MemberModel.third_party_loginadd with user and password exactly as given;
     * no local checks are done.
     */
    public void login(String user, String password) {
        new MemberModel().third_party_loginadd(user, password, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                MemberModel memberModel = (MemberModel) object;
                loginView.loginSuccess(memberModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                loginView.loginFail(resultsModel.getErrorMsg());
            }
        });

    }

    /**
     * Takes phone, verification code and new password; success delivers a String status rather
     * than a member.
     */
    public void registe(String phone, String code, String password) {
        new MemberModel().register(phone, code, password, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                String status = (String) object;
                registerView.registerSuccess(status);


            }

            @Override
            public void failed(ResultsModel resultsModel) {
                registerView.registerFail(resultsModel.getErrorMsg());

            }
        });
    }

    /**
     * Takes the same arguments as registe, but success delivers a MemberModel to findPasdView.
     */
    public void findPasd(String phone, String code, String password) {
        new MemberModel().findPasd(phone, code, password, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                MemberModel memberModel = (MemberModel) object;
                findPasdView.findPasdSuccess(memberModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                findPasdView.findPasdFail(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Requests a verification code for the phone; registe and findPasd both take a code argument.
     */
    public void sendMsg(String phone) {
        new MemberModel().sendMsg(phone, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                String status=(String)object;
                sendCodeView.SendCodeSuccess(status);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                sendCodeView.SendCodeFail(resultsModel.getErrorMsg());
            }
        });
    }

    /**
     * Arguments reach udpNickName in the order bodystatus, nickName, sex, birthday. Keep that
     * order aligned if either signature changes.
     */
    public void modifyMember(String bodystatus, String nickName, String sex, String birthday) {
        new MemberModel().udpNickName(bodystatus, nickName, sex, birthday, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                // A null result is dropped: neither ModifySuccess nor ModifyFail is called, so the
                // view gets no callback at all.
                if(object!=null){
                    MemberModel memberModel=(MemberModel)object;
                    modifyMember.ModifySuccess(memberModel);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                modifyMember.ModifyFail(resultsModel.getErrorMsg());
            }
        });
    }
    /**
     * Uploads the file via uploadHeadImg and reports to modifyMember, with the same null-result
     * handling as profile edits.
     */
    public void uploadHead(File file){
        new MemberModel().uploadHeadImg(file, new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {

            }

            @Override
            public void successful(Object object) {
                if(object!=null){
                    MemberModel memberModel=(MemberModel)object;
                    modifyMember.ModifySuccess(memberModel);
                }
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                modifyMember.ModifyFail(resultsModel.getErrorMsg());
            }
        });
    }
}
