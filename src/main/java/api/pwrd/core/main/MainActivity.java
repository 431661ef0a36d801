/*
 * Reads the app's manifest meta-data, builds a PlatformManager from "sdk_type", and passes each
 * lifecycle, result, intent, configuration and key callback on to it. It can also show a splash
 * video. The static currentActivity is set first in onCreate, and PlatformInterface reads it.
 * Startup callbacks run super before the platform, and pause, stop and destroy run the platform
 * first.
 */
package api.pwrd.core.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.VideoView;

import api.pwrd.sdk.base.PlatformManager;
import api.pwrd.sdk.base.SDKConst;

/**
 * The game's activity. It picks the platform from the manifest's meta-data "sdk_type" and
 * "channel_id" and forwards every activity callback to the PlatformManager, which the engine's
 * scripts reach through getPlatformManager().
 */
public class MainActivity extends Activity {
    private static final String TAG = "com.freejoy.ff.main";
    /**
     * Shared handle to the running activity. PlatformInterface.onSuperCreate and
     * CopyShareJpgToSDCard read it, so it must be set before the platform code runs.
     */
    public static Activity currentActivity;
    /**
     * Created in onCreate, and every later callback dereferences it.
     */
    private PlatformManager platformManager;
    /**
     * Comes from meta-data "channel_id". Bundle.getInt gives 0 when the key is missing or is not
     * an int.
     */
    private int channelID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that any code run during creation already sees this
        // activity.
        currentActivity = this;
        super.onCreate(savedInstanceState);
        Bundle settings = null;
        try {
            // Without GET_META_DATA the returned metaData is null.
            settings = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no meta-data", e);
        }
        // metaData is null when the manifest declares no meta-data. An empty Bundle lets the
        // getInt calls below fall back to their defaults.
        if (settings == null) {
            settings = new Bundle();
        }
        channelID = settings.getInt("channel_id");
        // A manifest without "sdk_type" selects SDKConst.SDK_TYPE_NONE.
        platformManager = new PlatformManager(settings.getInt("sdk_type", SDKConst.SDK_TYPE_NONE));
        platformManager.onCreate(savedInstanceState);
    }

    public PlatformManager getPlatformManager() {
        return platformManager;
    }

    public int ReadChannelID() {
        return channelID;
    }

    /**
     * Plays the splash video (res/raw/splash) when the build ships one.
     */
    public void checkSplashVideo() {
        // getIdentifier returns 0 when res/raw has no resource named "splash".
        int video = getResources().getIdentifier("splash", "raw", getPackageName());
        if (video == 0) {
            Log.i(TAG, "checkSplashVideo: no splash video");
            return;
        }
        VideoView view = new VideoView(this);
        // Replaces the activity's whole content view with the video.
        setContentView(view);
        view.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + video));
        view.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        platformManager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        platformManager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        platformManager.onResume();
    }

    @Override
    protected void onPause() {
        // Teardown runs the platform first and the activity second, the reverse of onStart and
        // onResume.
        platformManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        platformManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        platformManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform decides whether the activity's own handling runs. The platform's
        // onActivityResult below runs in both cases.
        if (platformManager.allowSuperOnActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        platformManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        platformManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        platformManager.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        platformManager.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits. When the platform returns true, super.onKeyDown never runs, so the
        // activity's default key handling is skipped.
        return platformManager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        platformManager.onAttachedToWindow();
    }
}
