/*
 * Feeds a list view with game rows. Callers load Game entries through refreshGames or appendGames,
 * and getView binds each entry to a recycled row: it loads the small picture with Universal Image
 * Loader, fills in the title, description and download count, and wires the download button to
 * record a tracking event and call AppUtils.download with the game's Android download address.
 */
package com.talnora.app.support.module.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.app.support.widget.GameItemContainer;
import com.talnora.core.tools.EfunResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import librarys.entity.game.Game;
import librarys.utils.AppUtils;
import librarys.utils.TrackingUtils;

public class GameAdapter extends BaseAdapter{

	private DisplayImageOptions options;
	private Context context;
	public GameAdapter(Context context) {
		this.context = context;
		// Built once per adapter and shared by every row. The same drawable shows while loading,
		// for an empty address and on failure, and images are cached in memory and on disk so
		// scrolling back does not fetch them again.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(EfunResourceUtil.findDrawableIdByName(context,  "efun_pf_game_bg"))
				.showImageOnFail(EfunResourceUtil.findDrawableIdByName(context,  "efun_pf_game_bg"))
				.showImageOnLoading(EfunResourceUtil.findDrawableIdByName(context,  "efun_pf_game_bg"))
				.cacheInMemory(true)
				.cacheOnDisk(true).build();
	}
	/** 商店 数据list列表*/
	private ArrayList<Game> games = new ArrayList<Game>(); 
	
	/**
	 * Adds to the end and redraws the list. Passing null makes ArrayList.addAll throw a
	 * NullPointerException.
	 */
	public void appendGames(ArrayList<Game> games){
		this.games.addAll(games);
		notifyDataSetChanged();
	}
	/**
	 * Clearing first and then going through appendGames replaces the content with a single
	 * notifyDataSetChanged call.
	 */
	public void refreshGames(ArrayList<Game> games){
		this.games.clear();
		appendGames(games);
	}
	
	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it follows list order rather than the game shown.
		return position;
	}

    public static class ViewHolder{
    	private GameItemContainer mGameItemContainer;
		private TextView title;
        private LinearLayout mDownLoad;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are inflated and their views looked up only when no recycled row is offered. The
		// holder is kept as the view's tag, so a reused row skips the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pf_game_item"), null);
			holder.title = (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "title"));
			holder.mDownLoad = (LinearLayout) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "download"));
			holder.mGameItemContainer = (GameItemContainer) convertView.findViewById(EfunResourceUtil.findViewIdByName(context, "game_item_container"));
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder) convertView.getTag();
		}

		final Game game = games.get(position);
		ImageLoader.getInstance().displayImage(game.getSmallpic(), holder.mGameItemContainer.getIconView(), options);
		holder.title.setText(game.getGameName());
		holder.mGameItemContainer.setTexts(game.getGameDesc(), game.getDownloads());
		// The listener is replaced on every bind because rows are recycled. It captures this
		// call's game, so a reused row downloads the game it now shows.
		holder.mDownLoad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtils.track("游戏", game.getGameName()+"-下载", "");
				AppUtils.download(context, game.getAndroidDownload(),EfunResourceUtil.findStringIdByName(context, "efun_pf_uninstalled_google_play"));
			}
		});
		return convertView;
	}
}
