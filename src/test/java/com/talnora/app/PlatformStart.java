/*
 * Prints the visible text of the personal center for checking by hand. After setup it idles the
 * main looper for about a second so replies from the platform server can fill the page, then walks
 * the view tree from the content root.
 */
package com.talnora.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eee.plat.PlatformManager;

import librarys.entity.member.Member;
import librarys.utils.SaveInstance;
import platformserver.PlatformServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the personal center in its host (Robolectric) as the SDK would: the platform URLs saved,
 * a member set, the activity started with the platform's parameters. The platform server is
 * -Dplatform.url, or the stand-in started here. mvn -B -q test -Dtest=PlatformStart
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformStart {
	@Test
	public void run() throws Exception {
		String url = System.getProperty("platform.url");
		if (url == null) {
			url = new PlatformServer(0, PlatformServer.DATA).getUrl();
		}
		SaveInstance.get().savePlatUrlByKey(RuntimeEnvironment.getApplication(), "epd_key_platform", url);
		SaveInstance.get().savePlatUrlByKey(RuntimeEnvironment.getApplication(), "epd_key_web", url);
		PlatformManager.getInstance().setMember(new Member(new JSONObject("{'uid':'10001','memberLevel':'12','experienceValue':'320',"
				+ "'levelupExp':500,'currentExp':320,'goldValue':100,'gameCode':'ffgame','loginType':'efun','giftStatue':'1'}")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerManager.class)
				.putExtra("KEY_STRING_LANGUAGE", "en").putExtra("area", "id");
		FragmentContainerManager activity = Robolectric.buildActivity(FragmentContainerManager.class, intent).setup().get();
		// Fifty rounds of 20 ms allow about one second for replies. There is no assertion, so
		// anything still loading after that is simply left out of the print.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped together with all its children, so hidden cards
		// print nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Non-empty TextViews print in depth-first tree order. This includes buttons and check
		// boxes, since they extend TextView.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			print(((android.view.ViewGroup) view).getChildAt(i));
		}
	}
}
