/*
 * Shows the about screen: the installed version, links to the user agreement, privacy policy and
 * filing site, and an update check. The views found in initViewListeners get click listeners in
 * onInitData. showLocalVersion then turns the local version into an integer and at once asks the
 * server for the latest one. The reply reaches onProtoResponse, which stores versionResult and
 * remoteVersionCode; when the remote version is higher it also keeps the explain text and link and
 * shows pointView. Tapping check update either acts on a stored result at once or sets
 * checkRequested so the reply opens the update dialog later.
 */
package com.privoro.seaeyes.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.custom.DialogAppUpdate;
import com.privoro.seaeyes.model.AppVersionModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import app.analytics.ToastUtils;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.AppRequestService;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;
import appinfo.AppInstallChecker;

import java.util.regex.Pattern;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends AppActivity implements View.OnClickListener {

    /**
     * Log tag; onProtoResponse reaches it as this.logTag because its parameter of the same name
     * shadows this field.
     */
    public String logTag = getClass().getSimpleName();
    public RelativeLayout scoreLayout, userAgreementLayout, privacyPolicyLayout, checkUpdateLayout;
    public TextView versionText, icpText;
    public ImageView versionIcon;
    public AppRequestService aboutPresenter;
    /**
     * Integer form of the server version name from removeDots; it stays 0 until a successful reply
     * has been parsed.
     */
    public int remoteVersionCode;
    /**
     * 本地程序版本CODE
     */
    public int localVersionCode;
    /**
     * 本地程序版本名称
     */
    public String localVersionName;
    /**
     * 是否检查更新，默认为false
     */
    public boolean checkRequested = false;
    /**
     * Filled only when the server version is newer; the rl_to_score row passes downloadUrl to
     * AppUtil.downloadApk, so until then it passes an empty string.
     */
    public String updateExplain = "";
    public String emptyText = "";
    public String downloadUrl = "";
    public String remoteVersionName;
    /**
     * Last parsed check-version reply; null until onProtoResponse runs, which is why onClick tests
     * it before reading it.
     */
    public AppVersionModel versionResult;
    public View pointView;
    public int pendingCheck;

    /**
     * Joins the parts of a dotted version so it can be parsed as one integer, e.g. "2.3.1" becomes
     * "231"; null gives an empty string, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    public static String removeDots(String version) {
        if (version != null) {
            Pattern DOTS_PATTERN = Pattern.compile("\\.");
            return DOTS_PATTERN.matcher(version).replaceAll(""); // Remove the dots in the check and checked version before comparison
        } else {
            return "";
        }
    }

    /**
     * 显示本地版本
     */
    public final void showLocalVersion() {
        localVersionName = AppInstallChecker.getVersionName();
        versionText.setText(getString(R.string.S0184, localVersionName));

        // E.g. local "1.4.2" becomes 142; any character other than digits and dots makes parseInt
        // throw, and then the remote request below is never sent.
        String localVrsName = removeDots(localVersionName);

        localVersionCode = Integer.parseInt(localVrsName);
        LogUtil.log(logTag, "getLocalVersion() ---> 本地：\n localAppVersionName="+ localVersionName+"\n localAppVersionCode="+ localVersionCode);

        //拿到本地的版本信息后立刻去服务器请求更新数据
        aboutPresenter.getRemoteAppVersion();
    }

    /**
     * Picks the formal or test domain label from the flag kept in UserPrefs and joins version
     * type, domain label and build time into one toast.
     */
    public final void showBuildInfo() {
        boolean mIsProduction = UserPrefs.getInstance(this).isFlagEnabled();

        Log.i(logTag, "是否正式环境：mIsProduction="+ mIsProduction +" UrlConstant.BASE_URL="+ UrlConstants.appBaseUrl+ "\n 编译时间：buildTime=2025-04-23-1722");
        String versionClaim = getString(R.string.label_current_version_type_formal) + "\n" +
                getString(mIsProduction ? R.string.label_current_domain_name_type_formal : R.string.label_current_domain_name_type_test) +
                String.format(getString(R.string.label_build_time), "2025-04-23-1722");
        ToastUtils.showDefault((versionClaim), 1);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Must be created before showLocalVersion, which calls it at its end.
        aboutPresenter = new AppRequestService(this, this);

        scoreLayout.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        versionText.setOnClickListener(this);
        versionIcon.setOnClickListener(this);
        icpText.setOnClickListener(this);

        showLocalVersion();
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        pointView = findViewById(R.id.view_point);
        versionText = findViewById(R.id.tv_version);
        versionIcon = findViewById(R.id.iv_version);
        icpText = findViewById(R.id.tv_icp);
        scoreLayout = findViewById(R.id.rl_to_score);
        userAgreementLayout = findViewById(R.id.rl_user_agreement);
        privacyPolicyLayout = findViewById(R.id.rl_privacy_policy);
        checkUpdateLayout = findViewById(R.id.rl_check_update);
        setAutoRegisterNetwork(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the stored version-point flag on every back press, whether or not an update was
        // found.
        UserPrefs.getInstance(this).setShowVersionPoint(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_to_score: {
                AppUtil.downloadApk(downloadUrl);
                break;
            }
            case R.id.rl_user_agreement: {
                PageNavigator.openUserAgreement(this);
                break;
            }
            case R.id.rl_privacy_policy: {
                PageNavigator.openPrivacyPolicy(this);
                break;
            }

            // checkRequested is set first so that a tap made before the reply arrives still opens
            // the dialog from onProtoResponse. When a successful result is already stored, the
            // same branch as in onProtoResponse runs here, so the dialog opens at once and the
            // flag is cleared.
            case R.id.rl_check_update:
                checkRequested = true;
                if (versionResult != null && versionResult.getCode() == 0) {
                    if (!StringUtils2.isEmpty(remoteVersionName) && AppInstallChecker.compareVersionNames(remoteVersionName, localVersionName) > 0) {
                        LogUtil.log(logTag, "showResultView() 555");
                        pointView.setVisibility(View.VISIBLE);
                        updateExplain = versionResult.getData().getExplain();
                        downloadUrl = versionResult.getData().getLink();

                        LogUtil.log(logTag, "showResultView() ---> appVersionCode=" + remoteVersionCode + " appDownloadUrl=" + downloadUrl);

                        // Always true here because it was set just above, so an available update
                        // always opens the dialog on tap.
                        if (checkRequested) {
                            DialogAppUpdate dialog = new DialogAppUpdate();
                            LogUtil.log(logTag, "onClick() ---> \n appDownloadUrl=" + downloadUrl);
                            dialog.setAppVersionModel(versionResult.getData());
                            dialog.show(getSupportFragmentManager(), "");
                            checkRequested = false;
                        }
                    } else {
                        pointView.setVisibility(View.GONE);
                    }
                } else {
                    aboutPresenter.getRemoteAppVersion();
                }
                break;
            // Starts the view intent only if some activity can handle it, since startActivity with
            // no handler throws ActivityNotFoundException.
            case R.id.tv_icp:
                Uri uri = Uri.parse("https://beian.miit.gov.cn");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingCheck = 0;

    }

    @Override
    public void onProtoResponse(String logTag, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(logTag, responseMessage);
        // The parameter is the request key; only the version-check reply is handled here.
        if (logTag.equals(UrlConstants.checkVersionUrl)){
            // Converts the proto message to JSON and back so it maps onto AppVersionModel.
            versionResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), AppVersionModel.class);

            if (versionResult != null && versionResult.getCode() == 0) {
                LogUtil.log(this.logTag, "showResultView() 444");
                if (versionResult.getData() != null) {
                    remoteVersionName = versionResult.getData().getVersion();
                    // An empty remote version name leaves remoteVersionCode and pointView as they
                    // were.
                    if (!StringUtils2.isEmpty(remoteVersionName)) {
                        String remoteVrsName = removeDots(remoteVersionName);

                        remoteVersionCode = Integer.parseInt(remoteVrsName);

                        LogUtil.log(this.logTag, "showResultView() ---> 远程：remoteAppVersionName="+
                                remoteVersionName+" remoteAppVersionCode="+
                                remoteVersionCode);


                        // Compared part by part, e.g. remote "1.10.0" is above local "1.9.2", so
                        // the dot is shown and the explain text and link are kept.
                        if (AppInstallChecker.compareVersionNames(remoteVersionName, localVersionName) > 0) {
                            LogUtil.log(this.logTag, "showResultView() 555");
                            pointView.setVisibility(View.VISIBLE);
                            updateExplain = versionResult.getData().getExplain();
                            downloadUrl = versionResult.getData().getLink();


                            LogUtil.log(this.logTag, "showResultView() ---> appVersionCode=" + remoteVersionCode + " appDownloadUrl=" + downloadUrl);

                            if (checkRequested) {
                                DialogAppUpdate dialog = new DialogAppUpdate();
                                LogUtil.log(this.logTag, "onClick() ---> \n appDownloadUrl=" + downloadUrl);
                                dialog.setAppVersionModel(versionResult.getData());
                                dialog.show(getSupportFragmentManager(), "");
                                checkRequested = false;
                            }
                        } else {
                            pointView.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // A successful reply without data hides the update dot.
                    pointView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置titleBar
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.S0189));
        // The title-bar back button goes through onBackPressed, so it clears the version-point
        // flag just as the system back key does.
        titleBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
