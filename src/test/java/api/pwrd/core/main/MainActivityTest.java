/*
 * Runs MainActivity under Robolectric, with sdk_type and channel_id written into the app's
 * manifest meta-data before each start. Each test then drives the PlatformManager the activity
 * exposes and checks what reaches the log: calls into the engine under the "Unity" tag, and calls
 * into the SDK under the SDK's own tag. reports() boils the SDK lines down to status codes and
 * event names, so a whole sequence can be compared as one list. setUp starts the default SDK type
 * on channel 1002, and some tests restart with other settings. ShadowLog.clear() before an action
 * limits the checks to that action's messages.
 */
package api.pwrd.core.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

import api.pwrd.sdk.base.PlatformInterface;
import api.pwrd.sdk.base.PlatformManager;
import api.pwrd.sdk.base.SDKConst;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The tests that change level or VIP use string replace on this text, so the replaced
	 * fragments "lv":"3" and "vip":"0" must match it exactly.
	 */
	private static final String ROLE = "{\"roleId\":\"7\",\"roleName\":\"Ann\",\"lv\":\"3\",\"vip\":\"0\",\"zoneId\":\"2\"}";
	private ActivityController<MainActivity> controller;
	private PlatformManager pm;

	@Before
	public void setUp() {
		start(SDKConst.SDK_TYPE_EFUN, 1002);
	}

	/**
	 * The activity reads this meta-data Bundle when it starts, so both values must be written
	 * before buildActivity. Calling start again from a test replaces controller and pm with a
	 * fresh activity.
	 */
	private void start(int sdkType, int channel) {
		Bundle settings = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
		settings.putInt("sdk_type", sdkType);
		settings.putInt("channel_id", channel);
		ShadowLog.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		pm = controller.get().getPlatformManager();
	}

	private static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	private static List<String> engine() {
		return logs("Unity");
	}

	/** Status codes and events reported to the SDK, in order. */
	private static List<String> reports() {
		List<String> out = new ArrayList<String>();
		for (String msg : logs("EfunSDK")) {
			// Keeps only the digits after "status=", so a status line carrying status=8 becomes
			// "8". Lines with neither prefix are dropped.
			if (msg.startsWith("efunPlatformByStatu")) out.add(msg.replaceAll(".*status=(\\d+).*", "$1"));
			// Event lines become their event name, for example Lv4 or rl.
			if (msg.startsWith("efunTrackingEvent")) out.add(msg.replaceAll(".*eventName=(\\w+).*", "$1"));
		}
		return out;
	}

	@Test
	public void startsOnThePublisherPlatform() {
		assertSame(controller.get(), MainActivity.currentActivity);
		assertTrue(engine().contains("Main.InitSuccess()"));
		assertTrue(pm.initIsSuccess());
		// The first permission the activity asks for is expected to be READ_EXTERNAL_STORAGE.
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void startsWithoutSdk() {
		start(SDKConst.SDK_TYPE_NONE, 0);
		// With no SDK, the activity only logs that there is no splash video. Nothing reaches the
		// engine, and every identity getter returns zero, "" or "none".
		assertTrue(logs("com.freejoy.ff.main").contains("checkSplashVideo: no splash video"));
		assertFalse(pm.initIsSuccess());
		assertEquals(0, pm.GetSdkType());
		assertEquals(0, pm.GetAppID());
		assertEquals("none", pm.getChannelName());
		assertEquals("", pm.GetUserId());
		assertEquals("", pm.GetUserToken());
		assertTrue(engine().isEmpty());
	}

	@Test
	public void identity() {
		// The default SDK type reports as 6. Channel 1002 serves as both app id and channel id,
		// with sub-channel 0.
		assertEquals(6, pm.GetSdkType());
		assertEquals(1002, pm.GetAppID());
		assertEquals(1002, pm.getChannelID());
		assertEquals(0, pm.getSubChannelID());
		assertEquals("efun.indo", pm.getChannelName());
	}

	@Test
	public void loginTellsTheEngine() throws Exception {
		pm.Login();
		String msg = engine().get(engine().size() - 1);
		assertTrue(msg, msg.startsWith("Main.LoginSuccess("));
		// Strips "Main.LoginSuccess(" and the closing parenthesis, leaving the JSON argument to
		// parse.
		JSONObject login = new JSONObject(msg.substring(msg.indexOf('(') + 1, msg.length() - 1));
		assertEquals(login.getString("userId"), pm.GetUserId());
		assertEquals(login.getString("token"), pm.GetUserToken());
		assertTrue(login.getLong("timestamp") > 0);
		assertTrue(logs("com.tortatix.ff.efun").contains("广告墙关闭"));
		assertTrue(reports().isEmpty());

		// Once a role is stored, logging in again reports status 8 then 7, and the user id stays
		// the same as after the first login.
		pm.Logout();
		pm.submitloginInfo(ROLE);
		ShadowLog.clear();
		pm.Login();
		assertEquals(java.util.Arrays.asList("8", "7"), reports());
		assertEquals(login.getString("userId"), pm.GetUserId());
	}

	@Test
	public void logout() {
		pm.Logout();
		// With no role stored, logout reports no status. Once a role is stored it reports 3 then 2
		// and empties the user id.
		assertTrue("no role yet: no status", reports().isEmpty());
		assertTrue(engine().contains("Main.LogoutSuccess()"));

		pm.Login();
		pm.submitloginInfo(ROLE);
		ShadowLog.clear();
		pm.Logout();
		assertEquals(java.util.Arrays.asList("3", "2"), reports());
		assertTrue(engine().contains("Main.LogoutSuccess()"));
		assertEquals("", pm.GetUserId());
		// Lifecycle reports need a stored role, so a pause after logout adds nothing and the count
		// stays at 2.
		controller.pause();
		assertEquals("role cleared", 2, reports().size());
	}

	private void pay(String extra) {
		ShadowLog.clear();
		// Only the extra JSON changes between calls. The SDK line is expected to show an empty
		// userId even though "u1" is passed, because no login has happened in this test.
		pm.PayOrder(2, "o1", "p1", "Gems", 499, 1, "S2", "60 gems", "u1", ROLE, extra, "http://127.0.0.1/notify");
	}

	@Test
	public void payOrder() {
		// PAY_GOOGLE yields only PayFailed, and PAY_THIRD_PARTY yields PayOrdered as well as
		// PayFailed. A missing payType falls back to PAY_GOOGLE after an SDKLog message, and the
		// unknown PAY_WALLET does the same.
		pay("{\"payType\":\"PAY_GOOGLE\"}");
		assertEquals(java.util.Arrays.asList("Main.PayFailed()"), engine());
		assertTrue(logs("EfunSDK").get(0).contains("payType=PAY_GOOGLE, userId=, serverCode=2, roleId=7"));
		assertTrue(logs("EfunSDK").get(0).contains("payMoney=499"));

		pay("{\"payType\":\"PAY_THIRD_PARTY\"}");
		assertTrue(engine().contains("Main.PayOrdered()"));
		assertTrue(engine().contains("Main.PayFailed()"));

		pay("{}");
		assertTrue(engine().get(0).startsWith("Main.SDKLog("));
		assertTrue(logs("EfunSDK").get(0).contains("payType=PAY_GOOGLE,"));
		assertFalse(engine().contains("Main.PayOrdered()"));

		pay("{\"payType\":\"PAY_WALLET\"}");
		assertTrue(engine().get(0).startsWith("Main.SDKLog("));
		assertTrue(logs("EfunSDK").get(0).contains("payType=PAY_GOOGLE,"));
		assertTrue(engine().contains("Main.PayFailed()"));
	}

	@Test
	public void roleInfo() {
		pm.submitloginInfo(ROLE);
		// Login info reports status 1. Creating a role sends the Lv1 event and then status 1.
		assertEquals(java.util.Arrays.asList("1"), reports());
		ShadowLog.clear();
		pm.submitCreateRoleInfo(ROLE);
		assertEquals(java.util.Arrays.asList("Lv1", "1"), reports());
		ShadowLog.clear();
		pm.submitRoleLevelChange(ROLE.replace("\"lv\":\"3\"", "\"lv\":\"11\""));
		// Going from level 3 to 11 crosses the milestones 4, 6 and 10, and each is sent once in
		// ascending order. VIP 0 to 2 likewise sends VIP1 and then VIP2.
		assertEquals("a jump sends each milestone crossed", java.util.Arrays.asList("Lv4", "Lv6", "Lv10"), reports());
		ShadowLog.clear();
		pm.submitRoleVipLevelChange(ROLE.replace("\"vip\":\"0\"", "\"vip\":\"2\""));
		assertEquals(java.util.Arrays.asList("VIP1", "VIP2"), reports());
		ShadowLog.clear();
		pm.submitResourceLoaded(ROLE);
		pm.submitFirstCharge(ROLE);
		// Resource loaded sends rl, and first charge sends fr.
		assertEquals(java.util.Arrays.asList("rl", "fr"), reports());
	}

	@Test
	public void channelWithoutMilestones() {
		// Channel 1006 has a different name and sends no level or VIP milestones, even for jumps
		// to level 20 or VIP 9.
		start(SDKConst.SDK_TYPE_EFUN, 1006);
		assertEquals("efun", pm.getChannelName());
		pm.submitloginInfo(ROLE);
		ShadowLog.clear();
		pm.submitRoleLevelChange(ROLE.replace("\"lv\":\"3\"", "\"lv\":\"20\""));
		pm.submitRoleVipLevelChange(ROLE.replace("\"vip\":\"0\"", "\"vip\":\"9\""));
		assertTrue(reports().isEmpty());
	}

	@Test
	public void shareImage() throws Exception {
		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// Writes a real 4x4 PNG so that decoding the image succeeds.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Each of these three channels produces exactly one success message carrying the channel
		// name.
		for (String channel : new String[] { "Facebook", "Twitter", "Line" }) {
			ShadowLog.clear();
			pm.ShareImage(channel, "title", image.getPath(), "http://127.0.0.1/");
			assertEquals(java.util.Arrays.asList("Main.ShareImageSuccess(" + channel + ")"), engine());
		}
		ShadowLog.clear();
		pm.ShareImage("Weibo", "title", image.getPath(), "http://127.0.0.1/");
		// With invalid image data no longer allowed, decoding the missing file fails. Weibo and
		// Twitter then leave the engine log empty, while Facebook reports a failure.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		String missing = new File(image.getParent(), "none.png").getPath();
		pm.ShareImage("Twitter", "title", missing, "http://127.0.0.1/");
		assertTrue(engine().isEmpty());
		pm.ShareImage("Facebook", "title", missing, "http://127.0.0.1/");
		assertEquals(java.util.Arrays.asList("Main.ShareImageFailed(Facebook)"), engine());
	}

	@Test
	public void changeLanguage() {
		// Game language codes paired with the locale string the SDK is expected to receive. An
		// unknown code sends nothing.
		String[][] map = { { "zhcn", "zh_CH" }, { "zhsg", "zh_CH" }, { "ensg", "en_US" }, { "enin", "en_US" },
				{ "thai", "th_TH" }, { "viet", "vi_VN" }, { "indo", "en_ID" } };
		for (String[] pair : map) {
			ShadowLog.clear();
			pm.ChangeLanguage(pair[0]);
			assertEquals(java.util.Arrays.asList("efunSetLanguage " + pair[1]), logs("EfunSDK"));
		}
		ShadowLog.clear();
		pm.ChangeLanguage("klingon");
		assertTrue(logs("EfunSDK").isEmpty());
	}

	@Test
	public void lifecycleReportsOnceARoleIsStored() {
		// Before a role is stored, pause and resume report nothing. Afterwards the five calls
		// pause, resume, pause, stop and destroy produce the four reports 4, 5, 4, 6.
		controller.pause().resume();
		assertTrue(reports().isEmpty());
		pm.submitloginInfo(ROLE);
		ShadowLog.clear();
		controller.pause().resume().pause().stop().destroy();
		assertEquals(java.util.Arrays.asList("4", "5", "4", "6"), reports());
	}

	@Test
	public void everyCallbackReachesThePlatform() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// Replaces the private mPlatform field through reflection, so every activity callback
		// lands in Recorder. The expected order shows allowSuperOnActivityResult being asked
		// before onActivityResult.
		Field platform = PlatformManager.class.getDeclaredField("mPlatform");
		platform.setAccessible(true);
		platform.set(pm, new Recorder(calls));
		MainActivity activity = controller.get();
		controller.pause().stop().restart().resume();
		activity.onActivityResult(5, 0, null);
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		activity.onNewIntent(new Intent());
		activity.onConfigurationChanged(new Configuration());
		// onKeyDown returns false here because Recorder returns false for the key.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		activity.onAttachedToWindow();
		controller.pause().stop().destroy();
		assertEquals(java.util.Arrays.asList("pause", "stop", "restart", "start", "resume", "allowSuper", "result",
				"permissions", "intent", "configuration", "key", "attached", "pause", "stop", "destroy"), calls);
	}

	/** A platform that records the callbacks it gets; the key is not handled. */
	private static class Recorder extends PlatformInterface {
		/**
		 * Collects callback names in arrival order. The Do* methods are empty because only the
		 * callbacks are under test.
		 */
		private final List<String> calls;

		Recorder(List<String> calls) {
			this.calls = calls;
		}

		@Override public void onStart() { calls.add("start"); }
		@Override public void onRestart() { calls.add("restart"); }
		@Override public void onResume() { calls.add("resume"); }
		@Override public void onPause() { calls.add("pause"); }
		@Override public void onStop() { calls.add("stop"); }
		@Override public void onDestroy() { calls.add("destroy"); }
		@Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result"); }
		@Override public boolean allowSuperOnActivityResult(int requestCode, int resultCode, Intent data) { calls.add("allowSuper"); return false; }
		@Override public void onSuperRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permissions"); }
		@Override public void onNewIntent(Intent intent) { calls.add("intent"); }
		@Override public void onConfigurationChanged(Configuration newConfig) { calls.add("configuration"); }
		@Override public boolean onKeyDown(int keyCode, KeyEvent event) { calls.add("key"); return false; }
		@Override public void onAttachedToWindow() { calls.add("attached"); }
		@Override protected void DoInit() { }
		@Override protected void DoLogin() { }
		@Override protected void DoLogout() { }
		@Override protected void DoPayOrder(int s, String o, String p, String n, int pr, int c, String d, String e, String u, String r, String id, String sign) { }
		@Override protected int DoSdkType() { return 0; }
		@Override protected long DoGetAppID() { return 0; }
		@Override protected int DoGetChannelID() { return 0; }
		@Override protected String DoGetChannelName() { return ""; }
	}
}
