/*
 * Bridges a Unity activity to speech recording, playback and cloud transfer, with each public
 * method forwarding to one of four helpers built in the constructor. Helpers given this manager
 * can use it to log, reach the activity and send results back to Unity through CallUnity. The SDK
 * type fixes once, at construction, which cloud and listener classes serve every later call.
 */
package api.pwrd.sdk.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import api.pwrd.core.unity.UnityMessenger;
import api.pwrd.sdk.base.SDKConst;

public class AndroidSpeechManager {
	public final static String TAG = "com.freejoy.ff.speech";
	public final static String ERROR_TAG = "com.freejoy.ff.voiceengine error";
	private Activity mMainUnityActivity = null;
	private SpeechPlayer mPlayer;
	private SpeechCompress mCompress;
	private ISpeechListener mListener;
	private ISpeechCloud mCloud;
	private int sdkType;

	/**
	 * Lint's long-tag check is suppressed because ERROR_TAG exceeds Android's 23-character log tag
	 * limit.
	 */
	@SuppressLint("LongLogTag")
	public static void LogError(String value) {
		Log.e(ERROR_TAG, value);
	}

	public void Log(String value) {
		Log.i(TAG, value);
	}

	// Constructor
	public AndroidSpeechManager(Activity mainActivity, int sdkType) {
		this.mMainUnityActivity = mainActivity;
		this.sdkType = sdkType;
		// The compressor must exist before initCloud runs, since every listener variant is handed
		// it.
		mCompress = new SpeechCompress(this);
		mPlayer = new SpeechPlayer(this);
		initCloud();
	}

	// -------------------- Public Functions
	public Activity GetUnityPlayer() {
		return this.mMainUnityActivity;
	}

	// Picks the cloud and listener implementation for the SDK type: 9 is Taiwan, above 5 is oversea, otherwise domestic
	private void initCloud() {
		// This check runs first, so the IWPLAY type takes the Taiwan branch even if its value is
		// above 5.
		if (sdkType == SDKConst.SDK_TYPE_ONE_IWPLAY) {
			mCloud = new api.pwrd.sdk.speech.taiwan.SpeechCloud(this);
			mListener = new api.pwrd.sdk.speech.taiwan.SpeechListener(this, mCompress, mCloud);
		} else if (sdkType > 5) {
			// Unlike the other two variants, the oversea cloud is built without a reference to
			// this manager.
			mCloud = new api.pwrd.sdk.speech.oversea.SpeechCloud();
			mListener = new api.pwrd.sdk.speech.oversea.SpeechListener(this, mCompress, mCloud);
		} else {
			mCloud = new api.pwrd.sdk.speech.domestic.SpeechCloud(this);
			mListener = new api.pwrd.sdk.speech.domestic.SpeechListener(this, mCompress, mCloud);
		}
	}

	public void CallUnity(String functionName) {
		CallUnity(functionName, "");
	}

	public void CallUnity(String functionName, String parameter) {
		// Every callback targets the game object named SpeechEngineCallback, with functionName as
		// the message name.
		UnityMessenger.SendMessageToGameObject("SpeechEngineCallback", functionName, parameter);
	}

	// -------------------- Speech Listener Functions
	public void StartListener(String outputFile) {
		// The listener always receives the fixed value 8000 with the output path, and callers
		// cannot change it.
		mListener.StartListener(8000, outputFile);
	}

	public void StopListener() {
		mListener.StopListener();
	}

	// -------------------- Speech Play Functions
	public void StartPlay(String wavFile) {
		Log("Manager.StartPlay: start play audio");
		mPlayer.StartPlay(wavFile);
	}

	public void StopPlay() {
		mPlayer.StopPlay();
	}

	// -------------------- Speech Cloud Functions
	public void InitArc(String userId, String directory) {
		mCloud.InitArc(userId, directory);
	}

	public void UploadVoiceFile(String inputFile) {
		mCloud.UploadVoiceFile(inputFile);
	}

	public void DownloadVoiceFile(String url, String outputFile) {
		mCloud.DownloadVoiceFile(url, outputFile);
	}
}
