/*
 * Lets the user attach a cropped picture to each radio option and sends all of them to the
 * printer. A picture comes from the gallery (request 1001) or the camera (request 1000) and goes
 * through UCrop into a PNG in the cache directory named by destinationFileName. uploadImage then
 * stores the decoded bitmap in bitmapHashMap under the checked button's numeric tag. Switching
 * radio buttons shows the bitmap stored for that tag. Saving walks the map on a worker thread,
 * passes each non-null bitmap with its key to setTheLowerFigureEsc, and then dismisses the
 * progress dialog on the UI thread.
 */
package com.telrovex.newputydemo.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.feasycom.util.ToastUtil;
import com.telrovex.newputydemo.R;
import com.telrovex.newputydemo.dialog.NewProgressDialog;
import com.telrovex.newputydemo.utils.TakePhotoUtil;
import com.telrovex.sdk.PrinterInstance;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 为每个单选项选择自定义底图，并发送到打印机
 */
public class DefinitionHypographActivity extends AppCompatActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.rg_radio_group)
    RadioGroup rgRadioGroup;
    @BindView(R.id.iv_select_img)
    ImageView ivSelectImg;

    /**
     * The album and camera paths both check for both of these permissions.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Only the 10011 result path writes this field.
     */
    public String picturepath = "";
    /**
     * Set to a new "<current millis>.png" before each pick or camera start, and read again in
     * onActivityResult and startCrop, so it must be set before those results arrive.
     */
    private String destinationFileName;
    /**
     * The key is the radio button's tag as an int, and a new picture for the same option replaces
     * the old one.
     */
    HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>();
    NewProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_definition_hypograph);
        ButterKnife.bind(this);
        tvBreakTitle.setText(R.string.select_bitmap);
        ivDeviceList.setVisibility(View.GONE);
        rgRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(checkedId);
                // The tag is parsed through its string form, so a tag of "2" gives key 2. An
                // option with no picture yet gives null, and setImageBitmap(null) clears the
                // preview.
                Bitmap bitmap = bitmapHashMap.get(Integer.valueOf(String.valueOf(radioButton.getTag())));
                ivSelectImg.setImageBitmap(bitmap);
            }
        });


    }

    @OnClick({R.id.iv_back, R.id.tv_album_choice, R.id.tv_photograph, R.id.tv_back, R.id.tv_save_printer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_album_choice:
                // Without both permissions this tap only asks for them with request code 101; the
                // user has to tap again to open the gallery.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    destinationFileName = System.currentTimeMillis() + ".png";
                    pickFromGallery();
                } else {
                    //请开启相机权限
                    EasyPermissions.requestPermissions(this, getString(R.string.please_turn_camera_permissions), 101, perms);
                }
                break;
            case R.id.tv_photograph:
                if (EasyPermissions.hasPermissions(this, perms)) {//相机权限判断
                    destinationFileName = System.currentTimeMillis() + ".png";
                    TakePhotoUtil.startCamera(this, destinationFileName);
                } else {
                    //请开启相机权限
                    EasyPermissions.requestPermissions(this, getString(R.string.please_turn_camera_permissions), 101, perms);
                }
                break;
            case R.id.tv_save_printer:
                // The dialog is created once and reused; if it already exists it is dismissed and
                // shown again.
                if (progressDialog == null) {
                    progressDialog = new NewProgressDialog(this, getString(R.string.sending),2);
                }else {
                    progressDialog.dismiss();
                }
                progressDialog.show();
                // The printer calls run on a separate thread so the UI stays responsive while they
                // are sent.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (Map.Entry<Integer, Bitmap> entry : bitmapHashMap.entrySet()) {
                            // Null entries are skipped. With an empty map the loop does nothing
                            // and the dialog is dismissed at once.
                            if (entry.getValue()!= null){
                                PrinterInstance.getInstance().setTheLowerFigureEsc(entry.getKey(),entry.getValue());
                            }
                        }
                        // Posting through a view moves the dismiss back to the UI thread, and it
                        // runs only after every entry has been sent.
                        tvBreakTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void pickFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // The chooser's result comes back to onActivityResult with request code 1001.
        startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.label_select_picture)),
                1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick or crop, is ignored for every
        // request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //调用相机返回
                case 1000:
                    // The camera output URI is rebuilt from TakePhotoUtil's cache directory and
                    // the same destinationFileName, using the app's FileProvider authority.
                    Uri mDestinationUri = FileProvider.getUriForFile(DefinitionHypographActivity.this, "com.telrovex.newputydemo.fileprovider",
                            new File(TakePhotoUtil.getCacheDirectory(DefinitionHypographActivity.this, null) + "/" + destinationFileName));
                    if (mDestinationUri != null) {
                        startCrop(mDestinationUri);
                    } else {
                        ToastUtil.show(DefinitionHypographActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                // 选择图片返回
                case 1001:
                    // A gallery result with no intent or no URI shows a toast and stops before
                    // cropping.
                    if (data == null || data.getData() == null) {
                        ToastUtil.show(DefinitionHypographActivity.this, getString(R.string.toast_cannot_retrieve_selected_image));
                        return;
                    }
                    startCrop(data.getData());
                    break;
                case UCrop.REQUEST_CROP:
                    // The cropped file's path is passed to uploadImage, which stores it under the
                    // checked option.
                    final Uri resultUri = UCrop.getOutput(data);
                    uploadImage(resultUri.getPath());
                    break;
                case 10011:
                    // This path resolves the returned URI to a file, crops it through
                    // TakePhotoUtil and keeps the result only in picturepath, not in the map.
                    String path = TakePhotoUtil.getPath(this, data.getData());
                    File imgFile = null;
                    if (path != null) {
                        imgFile = new File(path);
                    }
                    picturepath = TakePhotoUtil.cropImageUri(FileProvider.getUriForFile(DefinitionHypographActivity.this, "com.telrovex.newputydemo.fileprovider", imgFile), this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     *
     * @param source 原图片 Uri
     */
    private void startCrop(@NonNull Uri source) {
        // The crop writes into getCacheDir() under the same name as the current pick, so a new
        // pick never overwrites an earlier crop.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(source, destinationUri);
        UCrop.Options options = new UCrop.Options();
        //是否隐藏底部布局
        options.setHideBottomControls(false);
        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(true);
        //压缩后保存图片的方法
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        //uCrop 配置
        uCrop = uCrop.withOptions(options);
        //设置最大是200*200的方框
        uCrop.withMaxResultSize(200, 200);
        // The crop result returns to onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(DefinitionHypographActivity.this);
    }

    /**
     * 加载裁剪后的图片，保存到当前选中项并显示
     * @param picturepath 图片路径
     */
    void uploadImage(String picturepath) {
        // A null or empty path returns early. So does a path made only of slashes, because
        // "/".split("/") yields an empty array.
        if (!TextUtils.isEmpty(picturepath)) {
            if (picturepath.split("/").length < 1) {
                return;
            }
        } else {
            return;
        }
        Bitmap bitmaoFromSd = TakePhotoUtil.getBitmaoFromSd(picturepath);
        // The picture goes to whichever option is checked now; with a tag of "1" it replaces any
        // bitmap already stored under key 1.
        RadioButton radioButton = findViewById(rgRadioGroup.getCheckedRadioButtonId());
        bitmapHashMap.put(Integer.valueOf(String.valueOf(radioButton.getTag())), bitmaoFromSd);
        ivSelectImg.setImageBitmap(bitmaoFromSd);
    }

}
