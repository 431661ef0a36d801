/*
 * Base class for one publisher platform. Subclasses implement the Do... steps, and Init, Login,
 * Logout and PayOrder forward to them. Lifecycle hooks do nothing by default. MainActivity's calls
 * reach them through PlatformManager, and onSuperCreate requests GetNecessaryPermissions before
 * onCreate. The ...CallBack methods are the only writers of initSuccess, userId and userToken, and
 * each one sends a message to the engine's "Main" object through UnityMessenger.
 */
package api.pwrd.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import api.pwrd.core.main.MainActivity;
import api.pwrd.core.permission.PermissionManager;
import api.pwrd.core.unity.UnityMessenger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One publisher platform as PlatformManager drives it. The public entry points run the platform's
 * Do... steps, and the ...CallBack methods keep what they report and tell the engine.
 */
public abstract class PlatformInterface {
    private static final String TAG = "com.freejoy.ff.base";
    /**
     * Set to true only by InitSuccessCallBack. Nothing here resets it.
     */
    private boolean initSuccess = false;
    /**
     * Stays "" until LoginSuccessCallback runs, and LogoutSuccessCallBack clears it again.
     * userToken follows the same rule.
     */
    private String userId = "";
    private String userToken = "";

    protected abstract void DoInit();

    protected abstract void DoLogin();

    protected abstract void DoLogout();

    /**
     * Parameter order differs from PayOrder's. PayOrder does the mapping.
     */
    protected abstract void DoPayOrder(int serverId, String orderNum, String productId, String productName, int productPrice, int productNum, String productDesc, String extra, String notifyUrl, String roleInfo, String uid, String paySign);

    protected abstract int DoSdkType();

    protected abstract long DoGetAppID();

    protected abstract int DoGetChannelID();

    protected abstract String DoGetChannelName();

    /**
     * Platforms without sub-channels keep the default of 0.
     */
    protected int DoGetSubChannelID() {
        return 0;
    }

    /**
     * The empty default makes PermissionManager skip the request entirely.
     */
    public String[] GetNecessaryPermissions() {
        return new String[0];
    }

    public void Init() {
        DoInit();
    }

    public void Login() {
        DoLogin();
    }

    public void Logout() {
        DoLogout();
    }

    public void PayOrder(int serverId, String orderNum, String productId, String productName, int productPrice, int productCount, String serverName, String productDesc, String accountId, String roleName, String extraInfo, String notifyUrl) {
        // Mapping: productCount becomes productNum, extraInfo becomes extra, roleName becomes
        // roleInfo and accountId becomes uid. paySign is passed as null. serverName is not passed
        // on.
        DoPayOrder(serverId, orderNum, productId, productName, productPrice, productCount, productDesc, extraInfo, notifyUrl, roleName, accountId, null);
    }

    public int GetSdkType() {
        return DoSdkType();
    }

    public long GetAppID() {
        return DoGetAppID();
    }

    public boolean initIsSuccess() {
        return initSuccess;
    }

    public String GetUserID() {
        return userId;
    }

    public String GetUserToken() {
        return userToken;
    }

    public void SubmitRoleInfo(SDKConst.SubmitInfoType type, String info) {
    }

    public void ShareImage(String likeType, String text, String imagePath, String url) {
    }

    public void ChangeLanguage(String language) {
    }

    public void submitAchivement(String achivementCode) {
    }

    public String sendCustomMessage(String message, String type) {
        return "";
    }

    public boolean waitPlatformExit() {
        return false;
    }

    public void showExitView() {
    }

    public void onSuperCreate(Bundle savedInstanceState) {
        // Asks for permissions before the subclass's onCreate runs. It reads
        // MainActivity.currentActivity, so it has to be called after MainActivity.onCreate has set
        // that field.
        new PermissionManager(MainActivity.currentActivity).requestPermissions(GetNecessaryPermissions());
        onCreate(savedInstanceState);
    }

    public void onSuperStart() {
        onStart();
    }

    public void onSuperActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onSuperRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The default true lets MainActivity also run the activity's own onActivityResult.
     */
    public boolean allowSuperOnActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default true reports the key as handled.
        return true;
    }

    public void onAttachedToWindow() {
    }

    protected void InitSuccessCallBack() {
        // The flag is set before the message goes out, so an engine handler that calls
        // initIsSuccess already gets true.
        initSuccess = true;
        UnityMessenger.SendMessageToMain("InitSuccess", "");
    }

    protected void LoginSuccessCallback(String uid, String token, String timestamp, String message) {
        // The id and token are stored before the engine hears about the login, so GetUserID and
        // GetUserToken answer correctly from inside its handler.
        userId = uid;
        userToken = token;
        JSONObject login = new JSONObject();
        try {
            // Produces, for example, {"userId":"42","token":"t","timestamp":"170","message":"ok"}.
            // A null value leaves its key out. If put fails, the partly built object is still
            // sent.
            login.put("userId", uid).put("token", token).put("timestamp", timestamp).put("message", message);
        } catch (JSONException e) {
            Log.e(TAG, "LoginSuccessCallback", e);
        }
        UnityMessenger.SendMessageToMain("LoginSuccess", login.toString());
    }

    protected void LoginCancelledCallBack() {
        UnityMessenger.SendMessageToMain("LoginCancelled", "");
    }

    protected void LogoutSuccessCallBack() {
        // Logout resets both values to the same "" they start with.
        userId = "";
        userToken = "";
        UnityMessenger.SendMessageToMain("LogoutSuccess", "");
    }

    protected void PaySuccessCallBack() {
        UnityMessenger.SendMessageToMain("PaySuccess", "");
    }

    protected void PayFailedCallBack() {
        UnityMessenger.SendMessageToMain("PayFailed", "");
    }

    protected void PayOrderedCallBack() {
        UnityMessenger.SendMessageToMain("PayOrdered", "");
    }

    /**
     * The engine's JSON text as an object; empty when the text is no JSON object.
     */
    protected JSONObject getJsonObject(String info) {
        // Invalid or null text gives an empty object, so callers' opt... lookups return their
        // defaults instead of throwing.
        try {
            return new JSONObject(info);
        } catch (JSONException e) {
            Log.e(TAG, "not JSON: " + info, e);
            return new JSONObject();
        }
    }

    protected Bitmap getBitmap(String path) {
        // decodeFile returns null when the file is missing or not a decodable image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the image as a JPEG into external storage, for share targets that take a file.
     * Returns the new path, or null when the image can't be read or written.
     */
    protected String CopyShareJpgToSDCard(String path) {
        Bitmap bitmap = getBitmap(path);
        // getExternalFilesDir returns null when shared storage is unavailable, and the method then
        // returns null.
        File dir = MainActivity.currentActivity.getExternalFilesDir(null);
        if (bitmap == null || dir == null) {
            return null;
        }
        // The file name is fixed, so each share overwrites the previous image.
        File jpg = new File(dir, "share.jpg");
        try (OutputStream out = new FileOutputStream(jpg)) {
            // JPEG at quality 90. compress returning false also gives null. Try-with-resources
            // closes the stream on every path.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? jpg.getAbsolutePath() : null;
        } catch (IOException e) {
            Log.e(TAG, "CopyShareJpgToSDCard", e);
            return null;
        }
    }
}
