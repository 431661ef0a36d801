/*
 * Picks a platform SDK implementation from an integer type code, loads it by reflection, and
 * forwards Android activity lifecycle events, login, payment, role reporting and other calls to
 * it. The constructor maps the code to a fully qualified class name and instantiates it as a
 * PlatformInterface. mHasSDK becomes true only when that succeeds. Every other method checks
 * mHasSDK before delegating. With no SDK loaded, calls do nothing or return fixed defaults: true,
 * false, 0, "", "none" or SDK_TYPE_ONE. onCreate forwards the create event first and then runs
 * InitSDK, so initialization always follows the platform's create hook.
 */
package api.pwrd.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import api.pwrd.core.main.MainActivity;
import api.pwrd.core.permission.PermissionManager;

public class PlatformManager {
    private String TAG = "com.freejoy.ff.base";
    /**
     * Loaded platform implementation. It stays null when the type code maps to no class or when
     * loading throws.
     */
    private PlatformInterface mPlatform = null;

    /**
     * Set only after mPlatform was instantiated. Because every delegating method tests this flag
     * first, mPlatform is never dereferenced while null.
     */
    private boolean mHasSDK = false;
    private PermissionManager permissionManager = null;

    /**
     * The codes for 37, OLD_IWPLAY and LAOHU, and any code not listed, leave className null, so no
     * SDK loads. SDK_TYPE_NONE also loads nothing, but first asks the current MainActivity to
     * check its splash video.
     */
    public PlatformManager(int sdkType) {
        try {
            Log.i(TAG, "Init platform start");
            String className = null;
            switch (sdkType) {
                case SDKConst.SDK_TYPE_37:
                    break;
                case SDKConst.SDK_TYPE_OLD_IWPLAY:
                    break;
                case SDKConst.SDK_TYPE_UC:
                    className = "api.pwrd.sdk.uc.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_LAOHU:
                    break;
                case SDKConst.SDK_TYPE_XIAOMI:
                    className = "api.pwrd.sdk.xiaomi.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_EFUN:
                    className = "api.pwrd.sdk.efun.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_FEILIU:
                    className = "api.pwrd.sdk.feiliu.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_ONE:
                    className = "api.pwrd.sdk.one.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_OASIS:
                    className = "api.pwrd.sdk.oasis.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_ONE_IWPLAY:
                    className = "api.pwrd.sdk.iwplay.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_LAOHU_TEST:
                    className = "com.tortatix.ff.laohu.PlatformObject";
                    break;
                case SDKConst.SDK_TYPE_NONE:
                    // currentActivity can be null when no activity is current, hence the check.
                    // The cast requires that activity to be a MainActivity.
                    MainActivity main = (MainActivity)MainActivity.currentActivity;
                    if (main != null) {
                        main.checkSplashVideo();
                    }
                    break;
            }

			/*
             * PlatformObject用来初始化平台特定的SDK，不同平台都有这样一个对应的类。
			 */
            if (className != null) {
                Log.i(TAG, "className: " + className);
                // newInstance needs an accessible no-argument constructor. If the class is
                // missing, the constructor fails, or the cast to PlatformInterface fails, the call
                // throws into the catch below, and mHasSDK stays false.
                mPlatform = (PlatformInterface) Class.forName(className).newInstance();
            } else {
                Log.e(TAG, "ERROR：找不到 " + className);
            }

            // When this point is reached with a className, mPlatform is non-null, because
            // newInstance either returns an object or throws.
            if (mPlatform != null) {
                Log.i(TAG, "Platform has sdk");
                mHasSDK = true;
            } else {
                Log.i(TAG, "mPlatform == null! ");
            }

        } catch (Exception ex) {
            // The exception is logged and swallowed, so a failed load leaves the manager in no-SDK
            // mode instead of failing the caller's startup.
            Log.e(TAG, "Exception on Init SDK", ex);
        }
    }

    public void onStart() {
        if (mHasSDK) {
            mPlatform.onSuperStart();
        }
    }

    public void onRestart() {
        if (mHasSDK) {
            mPlatform.onRestart();
        }
    }

    public void onResume() {
        if (mHasSDK) {
            mPlatform.onResume();
        }
    }

    public void onPause() {
        if (mHasSDK) {
            mPlatform.onPause();
        }
    }

    public void onStop() {
        if (mHasSDK) {
            mPlatform.onStop();
        }
    }

    public void onDestroy() {
        if (mHasSDK) {
            mPlatform.onDestroy();
        }
    }

    /**
     * With no SDK loaded, the key is reported as handled by returning true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mHasSDK) {
            return mPlatform.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mHasSDK) {
            mPlatform.onConfigurationChanged(newConfig);
        }
    }

    /**
     * With no SDK loaded this defaults to true; otherwise the platform's answer is returned
     * unchanged.
     */
    public boolean allowSuperOnActivityResult(int requestCode, int resultCode, Intent intent) {
        if (mHasSDK) {
            return mPlatform.allowSuperOnActivityResult(requestCode, resultCode, intent);
        } else {
            return true;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mHasSDK) {
            mPlatform.onSuperActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mHasSDK) {
            mPlatform.onSuperRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onNewIntent(Intent intent) {
        if (mHasSDK) {
            mPlatform.onNewIntent(intent);
        }
    }

    /**
     * Reports false when no SDK is loaded, so callers see initialization as not done.
     */
    public boolean initIsSuccess() {
        if (mHasSDK) {
            return mPlatform.initIsSuccess();
        } else {
            return false;
        }
    }

    public void InitSDK() {
        if (mHasSDK) {
            mPlatform.Init();
        }
    }

    public void Login() {
        if (mHasSDK) {
            mPlatform.Login();
        }
    }

    public void Logout() {
        if (mHasSDK) {
            mPlatform.Logout();
        }
    }

    public void PayOrder(int serverId, String orderNum, String productId, String productName, int productPrice, int productCount, String serverName, String productDesc, String accountId, String roleName, String extraInfo, String notifyUrl) {
        if (mHasSDK) {
            mPlatform.PayOrder(serverId, orderNum, productId, productName, productPrice, productCount, serverName, productDesc, accountId, roleName, extraInfo, notifyUrl);
        }
    }

    /**
     * With no SDK loaded, this reports SDK_TYPE_ONE (0) rather than the code given to the
     * constructor. A manager built with SDK_TYPE_NONE (-1) therefore returns 0 here.
     */
    public int GetSdkType() {
        if (mHasSDK) {
            return mPlatform.GetSdkType();
        } else {
            return SDKConst.SDK_TYPE_ONE;
        }
    }

    public long GetAppID() {
        if (mHasSDK) {
            return mPlatform.GetAppID();
        } else {
            return 0;
        }
    }

    /**
     * The channel getters fall back to 0, 0 and "none" when no SDK is loaded.
     */
    public int getChannelID() {
        if (mHasSDK)
            return mPlatform.DoGetChannelID();
        else return 0;
    }

    public int getSubChannelID() {
        if (mHasSDK)
            return mPlatform.DoGetSubChannelID();
        else return 0;
    }

    public String getChannelName() {
        if (mHasSDK)
            return mPlatform.DoGetChannelName();
        else return "none";
    }

    public String GetUserId() {
        if (mHasSDK) {
            return mPlatform.GetUserID();
        }
        return "";
    }

    public String GetUserToken() {
        if (mHasSDK) {
            return mPlatform.GetUserToken();
        }
        return "";
    }

    /**
     * The submit methods differ only in the SubmitInfoType tag sent with the same info string. For
     * example, submitCreateRoleInfo("x") sends CREATE_ROLE with "x".
     */
    public void submitloginInfo(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.LOGIN, info);
        }
    }

    public void submitCreateRoleInfo(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.CREATE_ROLE, info);
        }
    }

    public void submitRoleLevelChange(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.ROLE_LEVEL_CHANGE, info);
        }
    }

    public void submitRoleVipLevelChange(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.ROLE_VIP_LEVEL_CHANGE, info);
        }
    }

    public void submitFirstCharge(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.FIRST_CHARGE, info);
        }
    }

    public void submitResourceLoaded(String info) {
        if (mHasSDK) {
            mPlatform.SubmitRoleInfo(SDKConst.SubmitInfoType.RESOURCE_LOADED, info);
        }
    }

    /**
     * The short-circuit && keeps mPlatform from being touched when no SDK is loaded, and the
     * result is false in that case.
     */
    public boolean waitPlatformExit() {
        return mHasSDK && mPlatform.waitPlatformExit();
    }

    public void ShareImage(String likeType, String text, String imagePath, String url) {
        if (mHasSDK)
            mPlatform.ShareImage(likeType, text, imagePath, url);
    }

    public void showExitView() {
        if (mHasSDK)
            mPlatform.showExitView();
    }

    public void onAttachedToWindow() {
        if (mHasSDK)
            mPlatform.onAttachedToWindow();
    }

    /**
     * Order matters: the platform's create hook runs before its Init. With no SDK loaded, neither
     * runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (mHasSDK) {
            mPlatform.onSuperCreate(savedInstanceState);
            InitSDK();
        }
    }

    public void ChangeLanguage(String language) {
        if (mHasSDK) {
            mPlatform.ChangeLanguage(language);
        }
    }

    public void submitAchivement(String AchivementCode) {
        if (mHasSDK) {
            mPlatform.submitAchivement(AchivementCode);
        }
    }

    /**
     * Returns "" with no SDK loaded; otherwise it passes back whatever the platform returns.
     */
    public String sendCustomMessage(String message, String type) {
        String ret = "";
        if (mHasSDK){
            ret = mPlatform.sendCustomMessage(message, type);
        }
        return ret;
    }
}
