/*
 * Tests the personal-center activity under Robolectric against a local PlatformServer started on
 * port 0, so any free port is used, and loaded with its DATA set. setUp saves the server URL under
 * both platform URL keys, installs one package and clears the sign-in config. open() builds a
 * member from MEMBER plus extra fields, sets it on the PlatformManager singleton, and then starts
 * the activity. The helpers find views by resource id name on the top page of the current stack
 * fragment. Server replies come back off the main thread, so waitFor polls while idling the main
 * looper.
 */
package com.talnora.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eee.plat.PlatformManager;
import com.eee.plat.module.PlatDataModule;
import com.talnora.app.support.module.person.PersionPhoneSelectAreaFragment;
import com.talnora.app.support.module.person.PersionPhoneVfFragment;
import com.talnora.app.support.module.person.PersionVfFinishFragment;
import com.talnora.app.support.module.person.PersonFragment;
import com.talnora.app.support.module.person.gift.GiftCenterContainerFragment;
import com.talnora.app.support.module.person.info.CollectionFragment;
import com.talnora.app.support.module.web.SimpleWebFragment;
import com.talnora.app.support.module.web.WebWidthJsFragment;
import com.talnora.app.support.utils.ProcessDatasUtils;
import com.talnora.core.db.EfunDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import librarys.entity.ConfigInfoBean;
import librarys.entity.member.Member;
import librarys.utils.SaveInstance;
import platformserver.PlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerManagerTest {
	/**
	 * The closing brace is left off so that open() can append fields. A repeated key such as uid
	 * or giftStatue relies on the later value winning. Expected texts follow from these values:
	 * level 12, 320 exp, and 500 - 320 = 180 to the next level.
	 */
	private static final String MEMBER = "{'uid':'10001','memberLevel':'12','experienceValue':'320','levelupExp':500,'currentExp':320,"
			+ "'goldValue':100,'gameCode':'ffgame','loginType':'efun','accountName':'ann','sign':'s1','timestamp':'1700000000','giftStatue':'1'";
	private PlatformServer server;
	private FragmentContainerManager activity;

	@Before
	public void setUp() throws Exception {
		server = new PlatformServer(0, PlatformServer.DATA);
		Application app = RuntimeEnvironment.getApplication();
		// Both keys point at the same server, so every web page URL below begins with
		// server.getUrl().
		SaveInstance.get().savePlatUrlByKey(app, "epd_key_platform", server.getUrl());
		SaveInstance.get().savePlatUrlByKey(app, "epd_key_web", server.getUrl());
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.installed";
		// An installed package that the notice list is expected to leave out.
		shadowOf(app.getPackageManager()).installPackage(installed);
		// The sign-in config is static, so it is reset to keep one test's card from carrying over
		// into the next.
		ProcessDatasUtils.setPersonSignBean(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void open(String memberFields, String area) throws Exception {
		PlatformManager.getInstance().setMember(new Member(new JSONObject(MEMBER + memberFields + "}")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerManager.class)
				.putExtra("KEY_STRING_LANGUAGE", "en").putExtra("area", area);
		activity = Robolectric.buildActivity(FragmentContainerManager.class, intent).setup().get();
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls up to 250 times at 20 ms each, about 5 seconds. Each round idles the main looper
		// so posted callbacks run, and the test fails with "timed out" if the condition is still
		// false.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", condition.call());
	}

	private Fragment top() {
		shadowOf(Looper.getMainLooper()).idle();
		// Idles first so pending fragment transactions commit, then treats the last child fragment
		// as the visible page.
		List<Fragment> pages = activity.getCurrentStackFragment().getChildFragmentManager().getFragments();
		return pages.get(pages.size() - 1);
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T view(String name) {
		Fragment page = top();
		// Resolves the id by name at run time. The cast is unchecked, so asking for the wrong view
		// type fails later with a ClassCastException.
		return (T) page.getView().findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private String text(String name) {
		return this.<TextView>view(name).getText().toString();
	}

	private void click(String name) {
		view(name).performClick();
		// Idles after the click so any page switch it starts has finished before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private String webUrl() {
		return shadowOf((WebView) view("web")).getLastLoadedUrl();
	}

	@Test
	public void personalCenterShowsTheMember() throws Exception {
		open("", "id");
		assertTrue(top() instanceof PersonFragment);
		assertEquals("10001", text("vid"));
		assertEquals("Level: 12", text("level"));
		assertEquals("Experience: 320", text("exp"));
		// Derived from levelupExp 500 minus currentExp 320.
		assertEquals("(Next level in 180 exp)", text("next_exp_tips"));
		assertEquals("Gold: 100", text("medal"));
		assertEquals("V 2.7.0.0", text("persion_version_des"));
		assertEquals("Fill in your details for a gift", text("collect_data_des"));
	}

	@Test
	public void levelMedalAndKnockEggOpenWebPages() throws Exception {
		// A giftStatue of 0 changes the details card text to "My details".
		open(",'giftStatue':'0'", "id");
		assertEquals("My details", text("collect_data_des"));
		String base = server.getUrl();
		click("level_info");
		assertTrue(top() instanceof SimpleWebFragment);
		assertEquals("Level info", text("title"));
		// Level and medal pages use the base URL, the method and fixed size, language and version
		// parameters. The knock-egg URL also carries the member's login name, uid, sign and
		// timestamp.
		assertEquals(base + "epd_method_member_level?size=small&language=en&packageVersion=2.7.0.0", webUrl());
		click("goBack_id");
		click("medal_info");
		assertEquals("Member info", text("title"));
		assertEquals(base + "epd_method_member_point?size=small&language=en&packageVersion=2.7.0.0", webUrl());
		click("goBack_id");
		click("knock_egg");
		assertEquals("Knock egg", text("title"));
		assertEquals(base + "id/epd_method_knock_egg?loginName=ann&uid=10001&fromType=app&language=en&sign=s1"
				+ "&timestamp=1700000000&packageVersion=2.7.0.0", webUrl());
	}

	@Test
	public void knockEggOffTheEidPlatform() throws Exception {
		open("", "xx");
		click("knock_egg");
		assertTrue(webUrl().startsWith(server.getUrl() + "epd_method_knock_egg?"));
	}

	@Test
	public void signCard() throws Exception {
		// An open config shows the sign card, which loads the configured URL with JavaScript on. A
		// closed config hides the card.
		ProcessDatasUtils.setPersonSignBean(new ConfigInfoBean(new JSONObject("{'isOpen':true,'url':'http://127.0.0.1/sign'}")));
		open("", "id");
		assertEquals(View.VISIBLE, view("person_sign").getVisibility());
		click("person_sign");
		assertTrue(top() instanceof WebWidthJsFragment);
		assertEquals("Daily sign-in", text("title"));
		assertEquals("http://127.0.0.1/sign", webUrl());
		assertTrue(((WebView) view("web")).getSettings().getJavaScriptEnabled());

		ProcessDatasUtils.setPersonSignBean(new ConfigInfoBean(new JSONObject("{'isOpen':false}")));
		open("", "id");
		assertEquals(View.GONE, view("person_sign").getVisibility());
	}

	@Test
	public void giftCenterAndCollectionOpen() throws Exception {
		open("", "id");
		click("gift_center");
		assertTrue(top() instanceof GiftCenterContainerFragment);
		assertEquals("Gift center", text("title"));
		// Back pops the gift center and returns to PersonFragment.
		activity.onBackPressed();
		assertTrue(top() instanceof PersonFragment);
		click("collect_data");
		assertTrue(top() instanceof CollectionFragment);
		assertEquals("My details", text("title"));
	}

	@Test
	public void phoneCard() throws Exception {
		// A verified phone opens the finish page with status 3, showing "+areaCode phone". Without
		// one, the card opens the verification page in phone mode, so isVfMail is false.
		open(",'isAuthPhone':true,'phone':'812345678','areaCode':'62'", "id");
		click("person_phone_vf");
		PersionVfFinishFragment finish = (PersionVfFinishFragment) top();
		assertEquals(3, finish.getBind_rebing_change_statue());
		assertEquals("Phone verification", text("eee_title_tv_id"));
		assertEquals("+62 812345678", text("eee_vf_finish_tv_id"));
		click("goBack_id");
		assertTrue(top() instanceof PersonFragment);

		open("", "id");
		click("person_phone_vf");
		assertTrue(top() instanceof PersionPhoneVfFragment);
		assertFalse(activity.getPlatDataModule().isVfMail());
	}

	@Test
	public void mailCard() throws Exception {
		// A google login type hides the mail card.
		open(",'loginType':'google'", "id");
		assertEquals(View.GONE, view("person_mail_vf").getVisibility());

		open(",'isBindEmail':true,'email':'ann@example.com'", "id");
		click("person_mail_vf");
		assertTrue(top() instanceof PersionVfFinishFragment);
		assertEquals("Mail verification", text("eee_title_tv_id"));
		assertEquals("ann@example.com", text("eee_vf_finish_tv_id"));

		open("", "id");
		click("person_mail_vf");
		assertTrue(top() instanceof PersionPhoneVfFragment);
		// The same verification page in mail mode hides the region picker.
		assertEquals(View.GONE, view("eee_phone_vf_region_id").getVisibility());
	}

	@Test
	public void notices() throws Exception {
		open("", "id");
		// Notices load from the server in the background, so the test waits until their card
		// appears.
		waitFor(() -> view("notice_cardview").getVisibility() == View.VISIBLE);
		assertEquals("first visit today: popup", View.VISIBLE, view("person_notice").getVisibility());
		assertEquals("claimable first, in order; no tasks, claimed and installed dropped", "Sea Kings", text("notices_game_name"));
		assertEquals("Create a role for 20 gold", text("notices_game_content"));
		assertEquals("2027-02-28", text("notices_reward_time"));
		click("notices_change");
		assertEquals("Stone Age", text("notices_game_name"));
		click("notices_change");
		assertEquals("Sky Quest", text("notices_game_name"));

		// Sky Quest's gift cannot be claimed yet. "Have a look" opens a market link whose referrer
		// parameters are URL-encoded, and Sea Kings' link below uses a different referrer prefix.
		click("notices_gift_icon");
		assertEquals("Finish the task first", ShadowToast.getTextOfLatestToast());
		click("notices_have_a_look");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("market://details?id=com.example.skyquest&referrer=utm_source%3D%2520%26utm_medium%3D%2520"
				+ "%26utm_campaign%3Dffgame%26utm_content%3D10001_gameA",
				shadowOf(activity).getNextStartedActivity().getDataString());

		click("notices_change");
		assertEquals("Sea Kings", text("notices_game_name"));
		click("notices_game_icon");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("market://details?id=com.example.seakings&referrer=ad%26utm_campaign%3Dffgame%26utm_content%3D10001_gameD",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// Claiming adds 20 gold, taking the member from 100 to 120 and refreshing the medal label.
		// A second claim only shows the already-claimed toast.
		click("notices_gift_icon");
		waitForToast(" + 20 gold");
		assertEquals(120, PlatformManager.getInstance().getMember().getGoldValue());
		assertEquals("Gold: 120", text("medal"));
		click("notices_gift_icon");
		waitForToast("This gift was already claimed");
		assertEquals(120, PlatformManager.getInstance().getMember().getGoldValue());

		// Checking the box stores a time under DATA_NOTICE_FLAG_SAVE_TIME. When the page is
		// reopened, the popup stays hidden and the box is checked, and unchecking it resets the
		// stored time to 0.
		click("notices_change_icon");
		assertEquals("Not shown again today", ShadowToast.getTextOfLatestToast());
		assertTrue(EfunDatabase.getSimpleLong(activity, "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME") > 0);
		click("notices_back");
		assertEquals(View.GONE, view("person_notice").getVisibility());

		open("", "id");
		waitFor(() -> view("notice_cardview").getVisibility() == View.VISIBLE);
		assertEquals("not again today", View.GONE, view("person_notice").getVisibility());
		assertTrue(this.<CheckBox>view("notices_change_icon").isChecked());
		click("notices_change_icon");
		assertEquals(0, EfunDatabase.getSimpleLong(activity, "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME"));
	}

	@Test
	public void emptyNoticeList() throws Exception {
		// Nothing becomes visible to wait for, so a fixed 300 ms pause followed by an idle lets
		// the reply arrive before checking that both views stay hidden.
		open(",'uid':'10002'", "id");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, view("notice_cardview").getVisibility());
		assertEquals(View.GONE, view("person_notice").getVisibility());
	}

	@Test
	public void noticeWithoutAndroidLink() throws Exception {
		open(",'uid':'10003'", "id");
		waitFor(() -> view("notice_cardview").getVisibility() == View.VISIBLE);
		click("notices_have_a_look");
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// Uid 10003 gets a notice without an Android link, so "have a look" starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void pickArea(int position) throws Exception {
		// The region dialog needs the area list loaded first. Row 0 is expected to be Indonesia
		// (+62) and row 1 Malaysia (+60).
		waitFor(() -> activity.getPlatDataModule().getAreaCodeSelectDataResponseModules() != null);
		click("eee_phone_vf_region_id");
		ListView areas = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		areas.performItemClick(areas.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search that returns the first ListView under the view, or null if there is none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
				if (list != null) return list;
			}
		}
		return null;
	}

	private void send(String input) {
		// The phone and mail pages share this input and send-button id.
		this.<EditText>view("eee_mail_vc_et_id").setText(input);
		click("eee_tv_send_vf_code");
	}

	@Test
	public void phoneVerification() throws Exception {
		open("", "id");
		click("person_phone_vf");
		assertEquals("Phone verification", text("eee_title_tv_id"));
		send("812345678");
		// Sending before a region is picked only asks for a region. After picking Indonesia, an
		// empty number and one starting with 7 are rejected.
		assertEquals("Choose your region", ShadowToast.getTextOfLatestToast());
		pickArea(0);
		assertEquals("Indonesia (+62)", text("eee_phone_vf_region_id"));
		send("");
		assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
		send("712345678");
		assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
		send("812345678");
		waitForToast("A code was sent to +62 812345678");
	}

	@Test
	public void mailVerification() throws Exception {
		open("", "id");
		click("person_mail_vf");
		assertEquals("Mail verification", text("eee_title_tv_id"));
		send("");
		assertEquals("Enter a valid mail address", ShadowToast.getTextOfLatestToast());
		send("ann.example.com");
		assertEquals("Enter a valid mail address", ShadowToast.getTextOfLatestToast());
		send("ann@example.com");
		waitForToast("A code was sent to ann@example.com");

		open(",'email':'old@example.com'", "id");
		click("person_mail_vf");
		assertEquals("old@example.com", text("eee_mail_vc_et_id"));
		// A saved address is filled in and input is disabled through TYPE_NULL, so sending uses it
		// directly.
		assertEquals(InputType.TYPE_NULL, this.<EditText>view("eee_mail_vc_et_id").getInputType());
		click("eee_tv_send_vf_code");
		waitForToast("A code was sent to old@example.com");
	}

	@Test
	public void olderSelectAreaScreenInTheContainer() throws Exception {
		open("", "id");
		// A fresh PlatDataModule and the older select-area fragment are added under the
		// verification tag. Here an empty number is rejected before the region check.
		activity.setPlatDataModule(new PlatDataModule());
		activity.addFragment(new PersionPhoneSelectAreaFragment(), "PERSION_PHONE_VF_FRAGMENT");
		assertEquals("Phone verification", text("eee_title_tv_id"));
		send("");
		assertEquals("Enter a valid phone number", ShadowToast.getTextOfLatestToast());
		send("112345678");
		assertEquals("Choose your region", ShadowToast.getTextOfLatestToast());
		pickArea(1);
		assertEquals("Malaysia (+60)", text("eee_phone_vf_region_id"));
		send("112345678");
		waitForToast("A code was sent to +60 112345678");
		// With Malaysia chosen, 112345678 is accepted and 812345678 is refused with the region's
		// own message.
		send("812345678");
		waitForToast("Not a number of Malaysia (+60)");
		click("goBack_id");
		assertTrue(top() instanceof PersonFragment);
	}
}
