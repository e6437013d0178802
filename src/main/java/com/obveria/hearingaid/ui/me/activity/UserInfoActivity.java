/*
 * Shows the saved user profile (name, sex, birth date and avatar) for editing and writes it back
 * when Save is tapped. initView registers the permission and picker result launchers, configures
 * the shared ImagePicker and then fills the views from SPUtil.getUser() into the user field that
 * saveUserInfo later updates. Picking an avatar goes dialog choice, then requestPermissions, then
 * permission callback if needed, then startActivityForResult, then the picker result callback. The
 * chosen index is carried in permissionType between these steps. A newly picked path waits in
 * avatarPath and is stored only when Save runs.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.imagepicker.view.GlideImageLoader;
import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityUserInfoBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.ui.me.MeViewModel;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 编辑用户信息页面
 */
public class UserInfoActivity extends BaseActivity {
    private static final String TAG = "Aid_UserInfoActivity";

    private ActivityUserInfoBinding binding;

    private MeViewModel.UserInfo user;

    private ActivityResultLauncher<String> requestPermissionsResultLauncher;
    /**
     * Index chosen in the avatar dialog: 0 means album and 1 means camera. It is kept in a field
     * because the permission callback receives only the granted flag and must still know which
     * picker mode to open.
     */
    private int permissionType = 0;
    /**
     * Empty means no new image was picked in this session, so saveUserInfo keeps the avatar path
     * already stored.
     */
    private String avatarPath = "";

    private ActivityResultLauncher<Intent> intentActivityResultLauncher;


    @Override
    protected View onCreateLayoutView() {
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        // The toolbar views are bound from the same root view, and the inherited
        // toolbarBaseBinding field is what initView and onClick use for the title and back button.
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }


    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);

        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_user_info_title);

        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                binding.userInfoAvatarClick, binding.userInfoNameClick,
                binding.userInfoSexClick, binding.userInfoAgeClick,
                binding.userInfoSave);

        // Both launchers are registered here, before any click can launch them, because the
        // ActivityResult API requires registration before the activity reaches STARTED.
        requestPermissionsResultLauncher();
        intentActivityResultLauncher();

        initImagePicker();
        // This must run before Save can be tapped, because saveUserInfo writes into the user
        // object loaded here.
        setUserInfo();

    }


    @Override
    public void onClick(View v) {
        // Tapping the name row shows the keyboard after 500 ms and moves the cursor to the end of
        // the text. It returns early so the keyboard is not hidden. Every other click first hides
        // the keyboard.
        if (v == binding.userInfoNameClick) {

            UIUtil.delayShowSoftInput(this, binding.userInfoName, 500);

            binding.userInfoName.setSelection(binding.userInfoName.getText().toString().length());
            return;
        } else {
            UIUtil.hideSoftKeyboard(binding.userInfoName, true);
        }

        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.userInfoAvatarClick) {
            Integer[] resIds = {
                    R.string.activity_user_info_album,
                    R.string.activity_user_info_camera
            };

            /*设置用户头像*/
            UIUtil.selectorItemDialog(this,
                    getString(R.string.activity_user_info_avatar_select),
                    (item, which) -> {
                        // The value of which follows the order of resIds, so 0 is the album and 1
                        // is the camera, matching the permissions array indexes.
                        requestPermissions(which);
                    },
                    resIds
            );

        } else if (v == binding.userInfoSexClick) {
            Integer[] resIds = {
                    R.string.activity_user_info_sex_man,
                    R.string.activity_user_info_sex_woman
            };

            UIUtil.selectorItemDialog(this,
                    getString(R.string.activity_user_info_sex),
                    (item, which) -> {
                        // The item is the string resource id taken from resIds, so the label is
                        // set directly; saveUserInfo later maps this visible text back to a code.
                        binding.userInfoSex.setText((Integer) item);
                    },
                    resIds
            );
        } else if (v == binding.userInfoAgeClick) {
            UIUtil.selectorDateWindow(this, binding.userInfoBirth);

        } else if (v == binding.userInfoSave) {
            saveUserInfo();

            showToast(R.string.activity_user_info_save_success);
        }
    }


    private void setUserInfo() {
        // The user loaded here is the same object that saveUserInfo modifies and saves.
        user = SPUtil.getUser();

        /*设置数据*/
        if (user.sex.equals("0")) {
            binding.userInfoSex.setText(R.string.activity_user_info_sex_woman);
        }

        binding.userInfoName.setText(user.name);
        binding.userInfoBirth.setText(user.birth);

        File file = new File(user.avatarPath);
        // The avatar is loaded only when a path is stored and the file still exists, so a deleted
        // image leaves the avatar view unchanged.
        if (!TextUtils.isEmpty(user.avatarPath) && file.exists()) {
            // The file is decoded to a full-size bitmap and then drawn with corners rounded by 10
            // dp.
            Glide.with(this)
                    .load(BitmapFactory.decodeFile(user.avatarPath))
                    .placeholder(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtil.dp2px(mActivity, 10))))
                    .into(binding.userInfoAvatar);
        }

    }


    private void saveUserInfo() {
        String name = binding.userInfoName.getText().toString().trim();
        String sex = binding.userInfoSex.getText().toString().trim();
        String birth = binding.userInfoBirth.getText().toString().trim();

        user.name = name;
        user.birth = birth;

        // This maps the sex back to a code by comparing it with the woman label: a match gives
        // "0", and anything else, including empty text, gives "1".
        if (sex.equals(getString(R.string.activity_user_info_sex_woman))) {
            user.sex = "0";
        } else {
            user.sex = "1";
        }

        // If nothing new was picked, the stored user is read again so the saved avatar path is
        // kept.
        user.avatarPath = !avatarPath.equals("") ? avatarPath : SPUtil.getUser().avatarPath;

        SPUtil.saveUser(user);
    }


    // 请求授权
    private void requestPermissions(int permissionType) {
        // This is saved so that the permission callback can open the same picker mode.
        this.permissionType = permissionType;
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };

        // Above S_V2, that is on Android 13 and later, the album choice asks for READ_MEDIA_IMAGES
        // instead of the storage permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions[0] = Manifest.permission.READ_MEDIA_IMAGES;
        }

        // Only the single permission for the chosen mode is requested. If it is already granted,
        // the picker opens at once without the callback.
        if (ContextCompat.checkSelfPermission(this, permissions[permissionType]) != PackageManager.PERMISSION_GRANTED) {
            // 申请所需权限
            requestPermissionsResultLauncher.launch(permissions[permissionType]);

        } else {
            startActivityForResult(permissionType);
        }
    }


    private void startActivityForResult(int permissionType) {
        // Both modes open ImageGridActivity. The camera choice adds EXTRAS_TAKE_PICKERS set to
        // true, and both results arrive in the same callback.
        if (permissionType == 0) {
            intentActivityResultLauncher.launch(new Intent(UserInfoActivity.this, ImageGridActivity.class));
        } else {
            Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
            intentActivityResultLauncher.launch(intent);
        }
    }

    /**
     * 注册权限申请回调
     */
    private void requestPermissionsResultLauncher() {
        // If permission is denied, nothing happens and no message is shown.
        requestPermissionsResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            if (result) {
                startActivityForResult(permissionType);
            }

        });
    }


    /**
     * 注册图片选择结果回调
     */
    private void intentActivityResultLauncher() {
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_CODE_ITEMS carries picked images. A cancel shows a failure toast, and
            // any other code is ignored.
            if (result.getResultCode() == ImagePicker.RESULT_CODE_ITEMS) {
                if (result.getData() != null) {
                    ArrayList<?> extra = (ArrayList<?>) result.getData().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    if (extra == null || extra.size() <= 0) {
                        return;
                    }

                    // Only the first item is used, which matches the select limit of 1. The path
                    // is not stored until Save is tapped.
                    avatarPath = ((ImageItem) extra.get(0)).path;

                    // The preview is scaled to 100 × 100 px. If decoding fails, the helper returns
                    // null and the avatar view is cleared.
                    Bitmap bitmap = fileAsBitmap3(avatarPath, 100, 100);
                    binding.userInfoAvatar.setImageBitmap(bitmap);

                    LogUtil.d(TAG, "ImageItem Path: " + avatarPath);
                }
            } else if (result.getResultCode() == RESULT_CANCELED) {
                showToast(R.string.activity_user_info_get_img_failure);
            }
        });
    }


    /**
     * 初始化图片选择器配置
     */
    private void initImagePicker() {
        // ImagePicker is a process-wide instance, so these settings also apply to any other screen
        // that uses it.
        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new GlideImageLoader());
        // The picker allows one image with no camera tile, then crops it with a 300 × 300
        // rectangle and saves the crop at 140 × 140.
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);

        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(300);
        imagePicker.setFocusHeight(300);

        imagePicker.setOutPutX(140);
        imagePicker.setOutPutY(140);
    }


    /**
     * 原生api转bitmap
     */
    public static Bitmap fileAsBitmap3(String imgPath, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            BitmapFactory.decodeFile(imgPath, opts);

            WeakReference<Bitmap> weakReference = new WeakReference<Bitmap>(BitmapFactory.decodeFile(imgPath, opts));

            // The image is scaled to exactly width × height, ignoring its aspect ratio. If the
            // file can't be decoded, get() yields null, createScaledBitmap throws, and the catch
            // returns null.
            bitmap = Bitmap.createScaledBitmap(weakReference.get(), width, height, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }


}
