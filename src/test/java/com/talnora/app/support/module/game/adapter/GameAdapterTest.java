/*
 * Robolectric tests of GameAdapter, the list adapter for promoted games. Each test builds Game
 * objects from JSON with the games helper, loads them through refreshGames or appendGames, and
 * then checks the bound row views, what the download button does, and the item count. setUp
 * creates a new adapter before every test. The ImageLoader singleton keeps its state across tests,
 * so it is initialised only when it is not yet initialised.
 */
package com.talnora.app.support.module.game.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnora.app.R;
import com.talnora.app.support.widget.GameItemContainer;

import java.util.ArrayList;

import librarys.entity.game.Game;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameAdapterTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private GameAdapter adapter;

	@Before
	public void setUp() {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
		}
		adapter = new GameAdapter(app);
	}

	static ArrayList<Game> games(String... names) throws Exception {
		ArrayList<Game> games = new ArrayList<Game>();
		for (String name : names) {
			games.add(new Game(new JSONObject().put("gameName", name).put("gameDesc", name + " story").put("downloads", "1200")
					.put("smallpic", "").put("androidDownload", "market://details?id=com.example." + name)));
		}
		return games;
	}

	@Test
	public void bindsRowsAndDownloads() throws Exception {
		ListView list = new ListView(app);
		list.setAdapter(adapter);
		adapter.refreshGames(games("quest", "farm"));
		// Position 1 is the second game, "farm". A null convertView makes the adapter inflate a
		// new row.
		View row = adapter.getView(1, null, list);
		assertEquals("farm", ((TextView) row.findViewById(R.id.title)).getText().toString());
		GameItemContainer item = (GameItemContainer) row.findViewById(R.id.game_item_container);
		// The container's second child holds the description and the download count, joined by a
		// newline.
		assertEquals("farm story\n1200 downloads", ((TextView) item.getChildAt(1)).getText().toString());
		ImageView icon = item.getIconView();
		// With an empty smallpic, the icon is expected to show the efun_pf_game_bg resource.
		assertEquals(R.drawable.efun_pf_game_bg, shadowOf(icon.getDrawable()).getCreatedFromResId());

		row.findViewById(R.id.download).performClick();
		// Robolectric records the started intent instead of launching it; its data must be the
		// game's androidDownload link.
		assertEquals("market://details?id=com.example.farm", shadowOf(app).getNextStartedActivity().getDataString());
		// The click must also write one log entry under the tag Tracking, built from the game
		// name.
		assertEquals("游戏|farm-下载|", ShadowLog.getLogsForTag("Tracking").get(0).msg);

		// With checkActivities(true), startActivity throws when no activity resolves the intent,
		// and that is how the toast fallback is reached.
		shadowOf(app).checkActivities(true);
		// Passing the old row as convertView reuses it for position 0, so the click must now use
		// the link of "quest".
		adapter.getView(0, row, list).findViewById(R.id.download).performClick();
		assertEquals("No app can open the download", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadWithoutLinkToasts() throws Exception {
		ArrayList<Game> games = new ArrayList<Game>();
		// org.json accepts the single-quoted names. This game has no androidDownload, so there is
		// no link to open.
		games.add(new Game(new JSONObject("{'gameName':'Pond Life','gameDesc':'Fish','downloads':'3'}")));
		ListView list = new ListView(app);
		list.setAdapter(adapter);
		adapter.refreshGames(games);
		shadowOf(app).checkActivities(true);
		adapter.getView(0, null, list).findViewById(R.id.download).performClick();
		assertEquals("No app can open the download", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refreshReplacesAppendAdds() throws Exception {
		// appendGames adds to the current list, so two calls give 2 + 1 = 3 games with "c" at
		// index 2. refreshGames then replaces them all with the one new game. No ListView is
		// needed for the count.
		adapter.appendGames(games("a", "b"));
		adapter.appendGames(games("c"));
		assertEquals(3, adapter.getCount());
		assertEquals("c", ((Game) adapter.getItem(2)).getGameName());
		adapter.refreshGames(games("d"));
		assertEquals(1, adapter.getCount());
		assertEquals("d", ((Game) adapter.getItem(0)).getGameName());
	}
}
