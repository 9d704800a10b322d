/*
 * Profile screen. onCreate fills the name and phone from MyApplication.manager and the version
 * from AppUtils. The click handlers open the price, sale and share logs, or start logout. Logout
 * calls dataSource.loginOut behind a loading dialog; on success it finishes the listed activities
 * and starts LoginActivity. onActivityResult turns a camera or gallery image into a bitmap,
 * rotates it by the angle CameraFileUtil reads from its file, and saves it to fileUrl. changePic
 * sends a picture url and, on success, loads it into pic with Glide.
 */
package com.lormeria.yunma.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lormeria.yunma.BaseActivity;
import com.lormeria.yunma.LoginActivity;
import com.lormeria.yunma.MainActivity;
import com.lormeria.yunma.MyApplication;
import com.lormeria.yunma.R;
import com.lormeria.yunma.constant.AppConstant;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.dialog.DialogLoading;
import com.lormeria.yunma.util.ActivityStackManager;
import com.lormeria.yunma.util.AppUtils;
import com.lormeria.yunma.util.CameraFileUtil;
import com.lormeria.yunma.util.CameraPhotoFileUtil;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.util.ToastUtil;
import com.lormeria.yunma.webview.MyWebView;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.per_back_linear)
    LinearLayout per_back_linear;

    @BindView(R.id.pic)
    ImageView pic;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_ver)
    TextView tv_ver;

    /**
     * The crop result location read in the RESULT_REQUEST_CODE branch; while it is null, that
     * branch does nothing.
     */
    private Uri uritempFile;


    String[] perms = {android.Manifest.permission.CAMERA
            , android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            , android.Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        // With no manager, tv_name and tv_phone keep whatever text the layout gives them.
        if (MyApplication.manager != null) {
            tv_name.setText(MyApplication.manager.getUserName());
            tv_phone.setText(MyApplication.manager.getPhone());

        }
        tv_ver.setText(AppUtils.getVersionName(this));
        // Every processed photo is written to this one path.
        fileUrl = getCacheDir() + "/yunmaTemp.png";

    }

    @OnClick(R.id.per_back_linear)
    public void back() {
        finish();
    }

    @OnClick(R.id.phone_linear)
    public void phoneCall() {

    }

    @OnClick(R.id.tv_call)
    public void tvCall() {
        // Passes the app_phone string resource as the number to phoneHelp.
        phoneHelp(this, getString(R.string.app_phone));
    }

    @OnClick(R.id.pic)
    public void picUp() {

    }

    @OnClick(R.id.linear_price)
    public void priceLog() {
        startActivity(new Intent(this, PriceLogActivity.class));

    }

    @OnClick(R.id.linear_sale_log)
    public void saleLog() {
        startActivity(new Intent(this, SaleLogActivity.class));

    }

    @OnClick(R.id.linear_share)
    public void share() {
        startActivity(new Intent(this, ShareActivity.class));

    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        out();

    }

    /**
     * The camera photo uri, copied from CameraPhotoFileUtil.imageUri when CAMERA_REQUEST_CODE
     * returns.
     */
    private Uri imageUri;
    /** Set in onCreate to a file in the app's own cache folder, which needs no storage permission. */
    private String fileUrl;

    //退出登录
    private void out() {
        // The check runs before any dialog is created, so returning here leaves no loading dialog
        // open.
        if (netTip()) {
            return;
        }
        loading = new DialogLoading(this);
        loading.showDialogTip("");
        dataSource.loginOut(new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                L.i("suc---");
                // The dialog is closed before any screen is finished, so it is not left tied to
                // this activity.
                closeLoadingDialog(loading);
                ToastUtil.show("退出成功");
                // These screens are finished through ActivityStackManager before a new
                // LoginActivity starts and this activity finishes.
                ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                ActivityStackManager.getInstance().finishActivity(ShareActivity.class);
                ActivityStackManager.getInstance().finishActivity(SaleLogActivity.class);
                ActivityStackManager.getInstance().finishActivity(PriceLogActivity.class);
                ActivityStackManager.getInstance().finishActivity(MainActivity.class);
                ActivityStackManager.getInstance().finishActivity(MyWebView.class);
                Intent intent = new Intent(PersonActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onFailed(String msg) {
                // On failure the dialog is closed and the message shown, and the user stays on
                // this screen.
                closeLoadingDialog(loading);
                showFailMsg(msg);
            }

        });
    }


    /**
     * Any result other than RESULT_CANCELED is handled. CAMERA_REQUEST_CODE takes the camera photo's
     * uri from CameraPhotoFileUtil.imageUri, not from data. IMAGE_REQUEST_CODE reads data.getData(),
     * so it needs a result intent. RESULT_REQUEST_CODE reads the crop output from uritempFile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            Uri uri = null;
            switch (requestCode) {
                case AppConstant.CAMERA_REQUEST_CODE:
                    imageUri = CameraPhotoFileUtil.imageUri;
                    uirToBimapToFile(imageUri);
                    break;
                case AppConstant.IMAGE_REQUEST_CODE:
                    uri = data.getData();
                    uirToBimapToFile(uri);
                    break;
                case AppConstant.RESULT_REQUEST_CODE:
                    try {

                        if (uritempFile != null) {
                            L.i("剪裁后的 uritempFile.getPath()：" + uritempFile.getPath());

                            // new File(URI) accepts only a file-scheme URI. The URI conversion can
                            // throw URISyntaxException, which the catch below handles.
                            File fileCropUri = new File(new URI(uritempFile.toString()));

                        }

                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


    /**
     * Loads the bitmap for uri, reads its rotation through the uri's real file path, rotates it
     * when the angle is not zero, and saves the result to fileUrl. A null uri returns before any
     * work.
     */
    private void uirToBimapToFile(Uri uri) {
        L.i("uri-----" + uri);
        if (uri == null) {
            return;
        }

        Bitmap bitmap = null;
        try {
            // On IOException bitmap stays null, and the steps below still run with that value.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        L.i("bitmap:-------" + bitmap);

        // readPictureDegree takes a file path, so the content uri is first resolved to one.
        String albumStringPath = CameraFileUtil.getRealPathFromURI(this, uri);

        L.i("albumStringPath:" + albumStringPath);

//        紧接着就是读成这次拍出图片的旋转角度
        int degress = CameraFileUtil.readPictureDegree(albumStringPath);
        L.i("图片旋转角度 degress：" + degress);
        Bitmap bit = bitmap;
        // An angle of 0 keeps the loaded bitmap as is. For example, 90 passes the bitmap to
        // rotaingImageView to turn it by 90.
        if (degress != 0) {
            //旋转图片
            bit = CameraFileUtil.rotaingImageView(degress, bitmap);
        }
        File file = CameraFileUtil.saveBitmap2file(bit, fileUrl);
        // Only a non-null file from saveBitmap2file is logged.
        if (file != null) {
            L.i("file:-------" + file);

        }
    }

    /**
     * Sends picUrl through dataSource.changePic. It returns at once when netTip() is true, and it
     * shows no loading dialog.
     */
    private void changePic(String picUrl) {
        if (netTip()) {
            return;
        }

        dataSource.changePic(picUrl, new DataSource.GetDataCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                L.i("suc---" + result);
                // The image loads from picUrl itself, not from result. The lambda can use picUrl
                // because the parameter is never reassigned.
                Glide.with(PersonActivity.this)
                        .load(picUrl)
                        .into(pic);


            }

            @Override
            public void onFailed(String msg) {
                showFailMsg(msg);
                // On failure the ImageView's background is cleared after the message is shown.
                pic.setBackground(null);
            }

        });


    }

}
