package api.pwrd.core.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import api.pwrd.sdk.base.PlatformManager;

/**
 * Starts the game shell in its host (Robolectric), plays the engine's scripts for a few calls and
 * prints the engine messages that come back: mvn -B -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void run() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		PlatformManager platform = activity.getPlatformManager();
		platform.Login();
		String role = "{\"roleId\":\"7\",\"roleName\":\"Ann\",\"lv\":\"5\",\"vip\":\"0\",\"zoneId\":\"2\"}";
		platform.submitloginInfo(role);
		platform.PayOrder(2, "order-1", "gems60", "Gems", 499, 1, "S2", "60 gems", platform.GetUserId(), role,
				"{\"payType\":\"PAY_GOOGLE\"}", "");
		for (ShadowLog.LogItem message : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("engine <- " + message.msg);
		}
	}
}
