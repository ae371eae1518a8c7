/*
 * Requests runtime permissions for a host activity and reports the outcome to a
 * CustomPermissionListener. When a denied permission will not get a system rationale, it shows a
 * dialog offering the app's settings page. requestPermissions(activity, perms) stores the activity
 * and asks with request code CODE. onRequestPermissionsResult then rechecks the real grant state
 * through CustomPermissionUtils and routes to onFailed (dialog plus listener) or onSucceed.
 * mActivity must be set, by the constructor or requestPermissions, before any check or dialog, and
 * onDestroy clears it and the listener.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.netease.yunxin.kit.chatkit.ui.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPermissionFragment extends Fragment {

  /**
   * Request code for permission requests; onRequestPermissionsResult ignores results carrying any
   * other code.
   */
  private static final int CODE = 66;
  /**
   * Request code used when launching the app details settings screen.
   */
  private static final int REQUEST_PERMISSION_SETTING = 55;

  private Activity mActivity;
  /**
   * Permissions that checkPermission tests; it defaults to the storage set from CustomPermission.
   */
  String[] permissions = CustomPermission.STORAGE;

  /**
   * Scratch list reused by checkPermission, cleared at the start of each call.
   */
  List<String> mPermissionList = new ArrayList<>();

  private CustomPermissionListener mPermissionListener;

  /**
   * Maps a permission string to a message resource, falling back to the storage label for anything
   * unmatched. For example, "android.permission.CAMERA" yields the photo label and shows the
   * dialog. "android.permission.ACCESS_FINE_LOCATION" yields the location label, but no dialog is
   * shown.
   */
  private void generateDialogContent(String permission) {
    String content = mActivity.getString(R.string.label_storage_permission);
    switch (permission) {
      case "android.permission.ACCESS_FINE_LOCATION":
      case "Manifest.permission.ACCESS_COARSE_LOCATION":
      case "Manifest.permission.ACCESS_FINE_LOCATION":
      case "android.permission.ACCESS_COARSE_LOCATION":
        content = mActivity.getString(R.string.label_location_permission);
        break;
      case "android.permission.READ_EXTERNAL_STORAGE":
      case "Manifest.permission.WRITE_EXTERNAL_STORAGE":
      case "android.permission.WRITE_EXTERNAL_STORAGE":
      case "Manifest.permission.READ_EXTERNAL_STORAGE":
        content = mActivity.getString(R.string.label_storage_permission);
        break;
      case "Manifest.permission.RECORD_AUDIO":
      case "android.permission.RECORD_AUDIO":
        content = mActivity.getString(R.string.label_record_permission);
        break;
      case "android.permission.CAMERA":
      case "Manifest.permission.CAMERA":
        content = mActivity.getString(R.string.label_photo_permission);
        break;
      default:
        break;
    }
    // Location permissions get no dialog
    if (!permission.contains("LOCATION")) {
      showPermissionsDialog(content);
    }
  }

  public void setPermissionListener(CustomPermissionListener permissionListener) {
    this.mPermissionListener = permissionListener;
  }

  public CustomPermissionFragment(Activity activity) {
    mActivity = activity;
  }

  /**
   * Leaves mActivity null, so requestPermissions must be called before anything that reads it.
   */
  public CustomPermissionFragment() {}

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, and with it mActivity and the listener, across configuration changes of
    // the host.
    setRetainInstance(true);
  }

  @Override
  public void onDestroy() {
    // Drops the activity and listener references so they are not held after the fragment is gone.
    mActivity = null;
    mPermissionListener = null;
    super.onDestroy();
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public void requestPermissions(Activity activity, String[] permissions) {
    mActivity = activity;
    // Uses Fragment.requestPermissions so the result is delivered to this fragment's
    // onRequestPermissionsResult.
    requestPermissions(permissions, CODE);
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CODE) {
      // Rechecks the current grant state instead of reading grantResults.
      List<String> deniedPermissions =
          CustomPermissionUtils.getDeniedPermissions(mActivity, permissions);
      if (deniedPermissions.size() > 0) {
        // The dialog and the listener both get only the denied entries.
        String[] denied = deniedPermissions.toArray(new String[0]);
        onFailed(denied);
        if (mPermissionListener != null) {
          mPermissionListener.onFailed(denied);
        }
      } else {
        onSucceed();
      }
    }
  }

  private void openSetting() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
  }

  private void toast(String msg) {
    Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
  }

  /**
   * Walks the permissions in order. The first one for which shouldShowRequestPermissionRationale
   * returns false picks the dialog text, so at most one dialog appears per result.
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  public void onFailed(String[] permissions) {
    for (int i = 0; i < permissions.length; i++) {
      if (!shouldShowRequestPermissionRationale(permissions[i])) {
        generateDialogContent(permissions[i]);
        return;
      }
    }
  }

  public void onSucceed() {
    if (mPermissionListener != null) {
      mPermissionListener.onSucceed();
    }
  }

  /**
   * Collects the entries of permissions that are not granted and requests only those through this
   * fragment.
   * When everything is already granted, no request is made and no callback fires.
   */
  public void checkPermission() {
    // 逐个判断是否还有未通过的权限
    mPermissionList.clear();
    for (int i = 0; i < permissions.length; i++) {
      int result = ContextCompat.checkSelfPermission(mActivity, permissions[i]);
      if (result != PackageManager.PERMISSION_GRANTED) {
        mPermissionList.add(permissions[i]);
      }
    }

    if (!mPermissionList.isEmpty()) {
      String[] needPermissions =
          mPermissionList.toArray(new String[mPermissionList.size()]); // 将List转为数组
      requestPermissions(needPermissions, CODE);
    }
  }

  public void showPermissionsDialog(String content) {
    // Skips the dialog when the host activity is finishing, since it could not be shown.
    if (getActivity().isFinishing()) {
      return;
    }

    Dialog dialog =
        new CustomDialog(getActivity(), R.layout.dialog_common_double_button);
    // Not cancelable by back press or outside touch, so only the two buttons close it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    TextView title = dialog.findViewById(R.id.tv_title);
    TextView tvRight = dialog.findViewById(R.id.tv_positive);
    TextView tvLeft = dialog.findViewById(R.id.tv_negative);
    TextView message = dialog.findViewById(R.id.tv_content);
    title.setText(mActivity.getString(R.string.label_permission_request));
    tvRight.setText(mActivity.getString(R.string.label_to_set));
    message.setText(content);
    tvLeft.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View v) {
            if (getActivity().isFinishing() || getActivity().isFinishing()) {
              return;
            }
            dialog.dismiss();
          }
        });
    tvRight.setOnClickListener(
        new View.OnClickListener() {
          public void onClick(View v) {
            // Settings are launched first; the dismiss is skipped when the activity is already
            // finishing.
            openSetting();
            if (getActivity().isFinishing()) {
              return;
            }
            dialog.dismiss();
          }
        });
    dialog.show();
  }

  /**
   * Dialog with the given layout, sized to its content and centered in the window.
   */
  public static class CustomDialog extends Dialog {

    /**
     * 自定义Dialog
     *
     * @param context 上下文
     */
    public CustomDialog(Context context, int layout) {
      super(context, R.style.Picture_Theme_Dialog);
      setContentView(layout);

      Window window = this.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.CENTER; // 居中
      window.setAttributes(params);
    }
  }
}
