/*
 * Shows an already verified phone or mail. The title and value text depend on the shared module's
 * vfMail, and the back button pops this page.
 */
package com.talnora.app.support.module.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * The page of an already verified phone (with its area code) or mail.
 */
public class PersionVfFinishFragment extends VfBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layouts, views and strings are looked up by resource name at runtime, not through R
        // constants.
        View view = inflater.inflate(EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_vf_finish"), container, false);
        TextView title = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_title_tv_id"));
        TextView verified = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_vf_finish_tv_id"));
        view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "goBack_id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the previous page through Transfer.
                Transfer.finishFragment(getActivity());
            }
        });
        // Mail mode shows the address exactly as stored.
        if (platDataModule.isVfMail()) {
            title.setText(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_2"));
            verified.setText(platDataModule.getPhone_Mail());
        } else {
            title.setText(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_1"));
            // Example: area value "886" and number "912345678" show as "+886 912345678". Phone
            // mode needs the selected area to be set, or this throws.
            verified.setText("+" + platDataModule.getSelectDataResponseModule().getValue() + " " + platDataModule.getPhone_Mail());
        }
        return view;
    }
}
