/*
 * Builds a row in code from two child views: a square icon view, then one text view that holds
 * both the description and the download line. Callers load the picture into the icon view and fill
 * the text with setTexts.
 */
package com.talnora.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * A game row's icon, with its description and download count beside it.
 */
public class GameItemContainer extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;

    public GameItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 64 dp to pixels. At density 2.0 the icon is 128 by 128 pixels, and at 1.5 it is
        // 96; the int cast drops any fraction.
        int iconSize = (int) (64 * context.getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        textView = new TextView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        addView(textView);
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setTexts(String description, String downloads) {
        // Fills the efun_pf_game_downloads string with the count. If that string does not exist,
        // the format is empty and only the description and a line break are shown.
        textView.setText(description + "\n"
                + String.format(EfunResourceUtil.findStringByName(getContext(), "efun_pf_game_downloads"), downloads));
    }
}
