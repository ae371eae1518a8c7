/*
 * Requests runtime permissions, storage by default, and reports the outcome to a
 * PermissionListener. checkPermission collects the permissions that are not yet granted and
 * requests them through ActivityCompat, while requestPermissions(Activity, String[]) asks through
 * this fragment; both use CODE. onRequestPermissionsResult checks the grants again, then calls
 * onSucceed, or calls onFailed, which may show a dialog that leads to the app's system settings
 * page. mActivity must be set, by the constructor or by requestPermissions, before these run, and
 * onDestroy clears it.
 */
package com.privoro.seaeyes.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PermissionFragment extends Fragment {

    /**
     * Default set that checkPermission walks.
     */
    String[] permissions = Permission.STORAGE;
    /**
     * Reused buffer of ungranted permissions, cleared at the start of every check.
     */
    List<String> mPermissionList = new ArrayList<>();
    private Activity mActivity;
    private PermissionListener mPermissionListener;
    /**
     * Request code that onRequestPermissionsResult matches; other codes are ignored.
     */
    private static final int CODE = 0x42;

    /**
     * 回调
     */
    private final static int REQUEST_PERMISSION_SETTING = 0x37;


    /**
     * Static entry point that the dialog's positive button uses to reach the private openSetting.
     */
    public static void openSettingScreen(PermissionFragment fragment) {
        fragment.openSetting();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its activity and listener fields, when the host activity is
        // recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        // Drops the references to the activity and listener so the fragment no longer holds them.
        mActivity = null;
        mPermissionListener = null;
        super.onDestroy();
    }

    /**
     * 是否有拒绝权限
     *
     * @param permissions 权限列表
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onFailed(String[] permissions) {
        // The first permission for which the system would not show a rationale gets the settings
        // dialog, and the method stops there. Only if every permission still allows a rationale is
        // the generic access-denied notice shown.
        for (int i = 0; i < permissions.length; i++) {
            if (!shouldShowRequestPermissionRationale(permissions[i])) {
                //无提示
                generateDialogContent(permissions[i]);
                return;
            }
        }
        ToastUtils2.showInfoDialog(mActivity.getString(R.string.label_access_denied));
    }

    private void generateDialogContent(String content) {
        // The storage message is the default, so a permission string not listed below also gets
        // it.
        String finalMsg = mActivity.getString(R.string.label_storage_permission);
        switch (content) {
            // Both the "Manifest.permission." spelling and the actual "android.permission." value
            // are matched.
            case "Manifest.permission.ACCESS_FINE_LOCATION":
            case "Manifest.permission.ACCESS_COARSE_LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                finalMsg = mActivity.getString(R.string.label_location_permission);
                break;
            case "Manifest.permission.CAMERA":
            case "android.permission.CAMERA":
                finalMsg = mActivity.getString(R.string.label_photo_permission);
                break;
            case "Manifest.permission.WRITE_EXTERNAL_STORAGE":
            case "Manifest.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
                finalMsg = mActivity.getString(R.string.label_storage_permission);
                break;
            case "android.permission.CALL_PHONE":
                finalMsg = "使用该功能需要电话权限，请前往系统设置开启权限。";
                break;
            default:
                break;
        }
        // Location permissions set a message but never show a dialog: ACCESS_FINE_LOCATION picks
        // the location text and then returns silently.
        if (!content.contains("LOCATION"))
            showPermissionsDialog(finalMsg);
    }

    /**
     * 权限请求结果
     *
     * @param requestCode  回调标识
     * @param permissions  权限列表
     * @param grantResults 权限状态
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE:
                // Asks the system again for the current grant state instead of reading
                // grantResults.
                List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(mActivity, permissions);
                if (deniedPermissions.size() > 0) {
                    String[] denied = deniedPermissions.toArray(new String[0]);
                    //拒绝权限回调
                    onFailed(denied);
                    if (mPermissionListener != null) {
                        mPermissionListener.onFailed(denied);
                    }
                } else {
                    //同意权限被回调
                    onSucceed();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 打开设置权限页面
     */
    private void openSetting() {
        // Opens this app's details page in system settings, with the package URI built from
        // mActivity.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    private void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

    public PermissionFragment() {
    }

    /**
     * The stored activity is what checkPermission, the message lookups and openSetting read.
     */
    public PermissionFragment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 同意权限回调
     */
    public void onSucceed() {
        if (mPermissionListener != null) {
            mPermissionListener.onSucceed();
        }

    }

    /**
     * 设置权限回调
     *
     * @param permissionListener 回调
     */
    public void setPermissionListener(PermissionListener permissionListener) {
        this.mPermissionListener = permissionListener;
    }


    /**
     * 检查权限
     */
    public void checkPermission() {
        // 清空没有通过的权限
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // When everything is already granted, nothing is requested and no listener callback is
        // made.
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            String[] permission = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(mActivity, permission, CODE);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestPermissions(Activity activity, String[] permissions) {
        // Stores the activity so the result handler can check grants and load strings.
        this.mActivity = activity;
        // The fragment's own requestPermissions sends the result to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, CODE);
    }


    /**
     * A dialog with the picture dialog theme, sized to its content and centred on screen.
     */
    public static class CustomDialog extends Dialog {
        public CustomDialog(@NonNull Context context, int layoutResID) {
            super(context, R.style.Picture_Theme_Dialog);
            setContentView(layoutResID);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    /**
     * 权限申请
     *
     * @param content 弹框内容
     */
    public void showPermissionsDialog(String content) {
        // Uses getActivity(), so the fragment must be attached; nothing is shown over a finishing
        // activity.
        if (getActivity().isFinishing()) {
            return;
        }
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_common_double_button);
        // The user has to pick a button, because back and outside taps do not close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_negative);
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_positive);
        // Only the title and positive label are set here; the negative button keeps its text from
        // the layout.
        tvTitle.setText(mActivity.getString(R.string.label_permission_request));
        tvPositive.setText(mActivity.getString(R.string.label_to_set));
        tvContent.setText(content);

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getActivity().isFinishing() && !getActivity().isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is launched first; the dialog is dismissed afterwards only
                // while the activity is not finishing.
                openSettingScreen(PermissionFragment.this);
                if (!getActivity().isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

}
