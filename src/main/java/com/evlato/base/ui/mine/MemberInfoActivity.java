/*
 * Shows the signed-in member's profile and lets the user change the nickname and the avatar. On
 * start it loads the member through MemberModel.member_info and binds it; a nickname edit sends
 * edit_member_info and then reloads. A new avatar comes from the gallery (REQUEST_IMAGE) or the
 * camera (PHOTO_REQUEST_TAKEPHOTO), then goes through the Durban square crop (request code 200),
 * is compressed with 720×720 bounds and is uploaded by uploadHead. The fields memberModel and
 * imagetempfile carry state between these callbacks: imagetempfile first holds the camera target
 * and later the compressed file that uploadHead sends.
 */
package com.evlato.base.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evlato.base.R;
import com.evlato.base.databinding.ActivityMemberinfoBinding;
import com.evlato.base.model.BaseModel;
import com.evlato.base.model.MemberModel;
import com.evlato.base.model.ResultsModel;
import com.evlato.base.system.DatasStore;
import com.evlato.base.util.EditDialog;
import com.evlato.base.util.ImageUtil;
import com.evlato.base.util.ListDialog;
import com.evlato.base.util.ProbjectUtil;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import foundation.base.activity.BaseActivity;
import foundation.base.activity.quickinject.LayoutID;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 个人信息
 */
@LayoutID(R.layout.activity_memberinfo)
public class MemberInfoActivity extends BaseActivity<ActivityMemberinfoBinding> {

    /**
     * Request code for the gallery picker; onActivityResult uses it to crop the single chosen
     * path.
     */
    static final int REQUEST_IMAGE = 21;
    MemberModel memberModel;
    /**
     * Built on the first avatar tap and then reused, so its two actions are created only once.
     */
    ListDialog selectdialog;
    final int REQUEST_CROP_IMAGE = 34;
    /**
     * Request code for the system camera. Because EXTRA_OUTPUT is set, the photo is written to
     * imagetempfile and is not returned in the result Intent.
     */
    final int PHOTO_REQUEST_TAKEPHOTO = 24;
    /**
     * Shared across the avatar flow: it is the camera's output target, is replaced by each
     * compressed file, and is the file uploadHead sends. It stays null until the camera or a crop
     * result sets it.
     */
    File imagetempfile;
    /**
     * True only when the page was opened through intoFormSend; it controls the address views.
     */
    boolean send;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostInject(Bundle savedInstanceState) {
        super.onPostInject(savedInstanceState);
        binding.setOnClickListener(this);
        setTitle("个人信息");
        registerBack();
        // Loads the profile asynchronously; the send flag read below only toggles views and does
        // not wait for it.
        getMemberInfo();
        send = getIntent().getBooleanExtra("send", false);
        // With send true, both address and addressline are GONE; with the default false, both are
        // VISIBLE.
        binding.address.setVisibility(send ? View.GONE : View.VISIBLE);
        binding.addressline.setVisibility(!send ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the member profile and binds it to the layout; memberModel stays null until this
     * succeeds, and uploadHead reads memberModel.nickname from it (the stored member's until then).
     */
    void getMemberInfo() {
        new MemberModel().member_info(new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {
                showLoading();
            }

            @Override
            public void successful(Object o) {
                hideLoading();
                memberModel = (MemberModel) o;
                binding.setMember(memberModel);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                hideLoading(resultsModel.getErrorMsg());
            }
        });
    }

    public static void into(Activity activity) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 发送跳转
     *
     * @param activity
     */
    public static void intoFormSend(Activity activity) {
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        // Only this entry point sets the send extra. into leaves it absent, so getBooleanExtra
        // falls back to false.
        intent.putExtra("send", true);
        activity.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.headimglayout:
                showSelectdialog();
                break;
            case R.id.nicknamelayout:
                // Prefills the dialog with the nickname currently on screen.
                final EditDialog editDialog = new EditDialog(this, "" + binding.nickname.getText().toString(), 10);
                editDialog.setOnConfirmClickListener(new EditDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog1, final String content) {
                        new MemberModel().edit_member_info(DatasStore.getToken(), content, null, new BaseModel.BaseModelIB() {
                            @Override
                            public void StartOp() {
                                showLoading();
                            }

                            @Override
                            public void successful(Object o) {
                                hideLoading();
                                // Patches the cached model right away so that uploadHead sends the
                                // new nickname even before the reload below finishes, or if it
                                // fails; the reload then rebinds the whole profile.
                                if (memberModel != null) memberModel.nickname = content;
                                getMemberInfo();
                            }

                            @Override
                            public void failed(ResultsModel resultsModel) {
                                hideLoading(resultsModel.getErrorMsg());
                            }
                        });
                    }
                });
                editDialog.show();
                break;
        }
    }

    void showSelectdialog() {
        if (selectdialog == null) {
            ListDialog.Builder builder = new ListDialog.Builder(this).setTitle("请选择图片");
            builder.addAction(new ListDialog.ListDialogAction("相册", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-image mode with one selection and no camera tile, because the camera
                    // is a separate action in this dialog.
                    MultiImageSelector.create().multi().count(1).showCamera(false).start(MemberInfoActivity.this, REQUEST_IMAGE);

                }
            }));
            builder.addAction(new ListDialog.ListDialogAction("拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCamera();
                }
            }));
            selectdialog = builder.create();
        }
        selectdialog.show();
    }


    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //根据文件地址创建文件
        imagetempfile = ProbjectUtil.getCameraTempFile();
        // The file is kept in imagetempfile because the result Intent carries no image;
        // onActivityResult reads the photo back from this field.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagetempfile));
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);// 启动摄像
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                //相册返回
                if (resultCode == RESULT_OK) {
                    // The selector returns paths under select_result; with count(1), only index 0
                    // is used.
                    List<String> resultimages = data.getStringArrayListExtra("select_result");
                    cropImage(resultimages.get(0));
                }
                break;
            case PHOTO_REQUEST_TAKEPHOTO:
                //拍照返回
                if (resultCode == RESULT_OK && imagetempfile != null) {
                    // Compresses the photo with 720×720 bounds. A null result ends the flow here
                    // without cropping.
                    File newfile = ImageUtil.compressImage(imagetempfile.getAbsolutePath(), 720, 720);
                    if (newfile != null) {
                        imagetempfile = newfile;
                        //处理照片
                        cropImage(imagetempfile.getPath());
                    }
                }
                break;
            // 200 is the request code set in cropImage, so this branch receives the cropped
            // output.
            case 200:
                //上传头像
                if (resultCode == RESULT_OK) {
                    final ArrayList<String> mImageList = Durban.parseResult(data);
                    // For each cropped path that compresses successfully, imagetempfile takes the
                    // compressed file, the header shows the first cropped path and uploadHead
                    // sends imagetempfile.
                    for (String p : mImageList) {
                        File newfile = ImageUtil.compressImage(p, 720, 720);
                        if (newfile != null) {
                            imagetempfile = newfile;
                            //压缩完成后 上传头像
                            ProbjectUtil.loadImage(binding.headimg, mImageList.get(0));
                            uploadHead();
                        }
                    }
                }
                break;
        }
    }


    private void cropImage(String imagetempfile) {
        // Opens Durban on one image with a fixed 1:1 ratio, a 500×500 maximum and JPEG output at
        // quality 90. enable(false) turns off free-ratio cropping, while the rotation and scale
        // controls stay on. The result arrives in onActivityResult with request code 200.
        Durban.with(this)
                // 设置ToolBar标题
                .title("头像")
                // 设置状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                // 设置切图ToolBar颜色
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // 设置切图导航栏颜色
                .navigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // 设置要裁剪的目标图片
                .inputImagePaths(imagetempfile)
                // 设置裁剪区域图片宽高
                .maxWidthHeight(500, 500)
                // 设置裁剪区域宽高比
                .aspectRatio(1.0f, 1.0f)
                // 设置输出图片的压缩格式
                .compressFormat(Durban.COMPRESS_JPEG)
                // 设置输出图片的压缩质量
                .compressQuality(90)
                // 设置手势模型
                .gesture(Durban.GESTURE_ALL)
                // 针对自由裁剪, 设置裁剪框的宽闲比是否可用
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                // 请求码
                .requestCode(200)
                .start();
    }


    void uploadHead() {
        // Calls edit_member_info by name with the token, a nickname and imagetempfile as
        // arguments. The nickname comes from memberModel, or from the stored current member until
        // the profile has loaded, so an avatar upload keeps the name unchanged.
        new MemberModel().callMethodByName(this, "edit_member_info", new BaseModel.BaseModelIB() {
            @Override
            public void StartOp() {
                showLoading();
            }

            @Override
            public void successful(Object o) {
                // Shows the success payload as text; a null payload reads as "null".
                hideLoading("" + o);
            }

            @Override
            public void failed(ResultsModel resultsModel) {
                hideLoading(resultsModel.getErrorMsg());
            }
        }, DatasStore.getToken(), (memberModel != null ? memberModel : DatasStore.getCurMember()).nickname, imagetempfile);
    }

}
