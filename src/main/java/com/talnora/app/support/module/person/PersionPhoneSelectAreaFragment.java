/*
 * Shows the screen where the user enters an email or a phone number to request a verification
 * code, switching its layout on platDataModule.isVfMail(). In phone mode, onCreate asks
 * phoneMailVfRqeust for the area list before the view exists. Tapping the region label then offers
 * that list in a dialog, and the chosen entry is stored back into platDataModule. The send button
 * checks the input and, in phone mode, that an area was chosen, then hands the trimmed text and
 * getBind_rebing_change_statue() to phoneMailVfRqeust.acquireVfCodeFromServer.
 */
package com.talnora.app.support.module.person;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.app.R;
import com.talnora.app.support.utils.DialogUtil;
import com.talnora.app.support.utils.L;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.utils.ToastUtils;

public class PersionPhoneSelectAreaFragment extends VfBaseFragment {

    View contentView;
    private Dialog areaDialog;
    TextView sendVfCodeTextView;
    TextView selectRegion;
    TextView titleView;
    EditText phone_mailEditText;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d("Fragment onCreate");
        contentView = inflater.inflate(R.layout.eee_pf_vf_phonemail_main_fragment, container, false);
        titleView = (TextView) contentView.findViewById(R.id.eee_title_tv_id);
        selectRegion = (TextView) contentView.findViewById(R.id.eee_phone_vf_region_id);
        phone_mailEditText = (EditText) contentView.findViewById(R.id.eee_mail_vc_et_id);
        sendVfCodeTextView = (TextView) contentView.findViewById(R.id.eee_tv_send_vf_code);
        contentView.findViewById(R.id.goBack_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transfer.finishFragment(getActivity());
            }
        });
        // Mail mode hides the region picker, since the send check never looks at an area in that
        // mode. When getBind_rebing_change_statue() is 2, a second hint replaces the one set just
        // above, so the order of the two setHint calls matters.
        if (platDataModule.isVfMail()) {
            selectRegion.setVisibility(View.GONE);
            phone_mailEditText.setHint(R.string.eee_text_vf_phone_emial_11);
            titleView.setText(R.string.eee_text_vf_phone_emial_2);
            if(getBind_rebing_change_statue()==2){
                phone_mailEditText.setHint(R.string.eee_text_vf_phone_emial_12);
            }
        } else {
            titleView.setText(R.string.eee_text_vf_phone_emial_1);
            if(getBind_rebing_change_statue()==2){
                phone_mailEditText.setHint(R.string.eee_text_vf_phone_emial_13);
            }
        }
        selectRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the area list is filled and holds at least one entry, so a
                // tap made before then is ignored.
                if (platDataModule.getAreaCodeSelectDataResponseModules() != null && !platDataModule
                        .getAreaCodeSelectDataResponseModules().isEmpty()) {
                    // Dialog rows are the entries' display texts in list order, so a selected
                    // position indexes both areaParams and the module list. For example, position
                    // 2 shows areaParams[2] and stores the third module.
                    final String[] areaParams = new String[platDataModule
                            .getAreaCodeSelectDataResponseModules().size()];
                    for (int i = 0; i < platDataModule.getAreaCodeSelectDataResponseModules()
                            .size(); i++) {
                        areaParams[i] = platDataModule.getAreaCodeSelectDataResponseModules().get(i)
                                .getText();
                    }
                    areaDialog = DialogUtil.paramListDialog(areaParams, getActivity(),
                            EfunResourceUtil
                                    .findColorIdByName(getActivity(), "efun_pf_person_title_bg"),
                            EfunResourceUtil.findColorIdByName(getActivity(),
                                    "efun_pf_person_title_low_bg"), -1,
                            new DialogUtil.OnDialogSelect() {
                                @Override
                                public void onSelect(int position) {
                                    areaDialog.dismiss();
                                    selectRegion.setText(areaParams[position]);
                                    platDataModule.setSelectDataResponseModule(
                                            platDataModule.getAreaCodeSelectDataResponseModules()
                                                    .get(position));
                                }
                            });
                }
            }
        });
        sendVfCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before both the emptiness check and the request, so
                // whitespace alone counts as empty.
                String phone_mail = phone_mailEditText.getEditableText().toString().trim();
                if (platDataModule.isVfMail()) {
                    if (TextUtils.isEmpty(phone_mail)) {
                        ToastUtils.toast(getActivity(), R.string.eee_text_vf_phone_emial_50);
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(phone_mail)){
                        ToastUtils.toast(getActivity(), R.string.eee_text_vf_phone_emial_51);
                        return;
                    }
                    // Phone mode also needs an area chosen through the dialog above. The stored
                    // module stays null until onSelect runs.
                    if (platDataModule.getSelectDataResponseModule() == null) {
                        ToastUtils.toast(getActivity(), R.string.eee_text_vf_phone_emial_5);
                        return;
                    }
                }
                phoneMailVfRqeust.acquireVfCodeFromServer(phone_mail,getBind_rebing_change_statue());
            }
        });
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Area data is requested here, ahead of onCreateView, and only in phone mode, because mail
        // mode never shows the picker.
        if (!platDataModule.isVfMail()) {
            phoneMailVfRqeust.acquireAreaData();
        }
    }
}
