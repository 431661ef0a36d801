/*
 * Builds and shows a single-choice list dialog. The caller supplies colors and the checked row,
 * and clicks are reported through a callback.
 */
package com.talnora.app.support.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class DialogUtil {

    /**
     * Receives the index into params of the row the user tapped.
     */
    public interface OnDialogSelect {
        void onSelect(int position);
    }

    /**
     * Shows the params as a list to pick one from; checked marks the current one (-1: none).
     */
    public static Dialog paramListDialog(String[] params, Activity activity, int lineColorId, int backgroundColorId, int checked, final OnDialogSelect select) {
        ListView list = new ListView(activity);
        list.setBackgroundColor(activity.getResources().getColor(backgroundColorId));
        list.setDivider(new ColorDrawable(activity.getResources().getColor(lineColorId)));
        // Divider height in pixels.
        list.setDividerHeight(1);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, params));
        // A negative checked passes false, so no row is marked.
        list.setItemChecked(checked, checked >= 0);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only reports the position. The dialog stays open, and the caller closes it
                // through the Dialog this method returns.
                select.onSelect(position);
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(list);
        // Shown before it is returned, so callers get an already visible dialog.
        dialog.show();
        return dialog;
    }
}
