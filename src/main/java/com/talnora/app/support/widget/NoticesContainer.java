/*
 * Inflates the efun_pf_notices_container layout into itself and hands out its child views by
 * resource name, so the caller fills in images and texts and attaches clicks. Each getter looks
 * its view up again on every call instead of keeping a reference.
 */
package com.talnora.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The cross-promotion popup: a game's icon, name and text, its gift and reward time, and the
 * buttons to go back, change, have a look and not show it again today.
 */
public class NoticesContainer extends FrameLayout {

    public NoticesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "efun_pf_notices_container"), this);
    }

    /**
     * The caller's target type decides the unchecked cast, so a view of another class fails with
     * ClassCastException where the result is used. A name with no id resource resolves to 0.
     */
    @SuppressWarnings("unchecked")
    private <T> T find(String name) {
        return (T) findViewById(EfunResourceUtil.findViewIdByName(getContext(), name));
    }

    public ImageView getBackIV() {
        return find("notices_back");
    }

    public ImageView getGiftIcon() {
        return find("notices_gift_icon");
    }

    public ImageView getGameIcon() {
        return find("notices_game_icon");
    }

    public TextView getGameName() {
        return find("notices_game_name");
    }

    public TextView getGameContent() {
        return find("notices_game_content");
    }

    public TextView getChangeTV() {
        return find("notices_change");
    }

    public TextView getHaveALookTV() {
        return find("notices_have_a_look");
    }

    public CheckBox getChangeIcon() {
        return find("notices_change_icon");
    }

    public void setRewardTime(String rewardTime) {
        // The type argument has to be explicit because setText is called directly on the result,
        // and there is no assignment from which to infer T.
        this.<TextView>find("notices_reward_time").setText(rewardTime);
    }
}
