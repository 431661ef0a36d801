/*
 * Drives the same email or phone verification-code screen, resolving the layout, views and strings
 * by name through EfunResourceUtil. onCreate requests area data in phone mode. onCreateView sets
 * texts, hints and input types, prefills the member's email where that applies, and wires the
 * region picker and the send button, whose checks gate the call to
 * phoneMailVfRqeust.acquireVfCodeFromServer. Phone numbers are validated against the pattern of
 * the area chosen in the dialog, which is kept in platDataModule between the picker and the send
 * check.
 */
package com.talnora.app.support.module.person;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.DialogUtil;
import com.talnora.app.support.utils.L;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.utils.ToastUtils;

public class PersionPhoneVfFragment extends VfBaseFragment {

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
        contentView = inflater.inflate(EfunResourceUtil.findLayoutIdByName(getActivity(), "eee_pf_vf_phonemail_main_fragment"), container, false);
        titleView = (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_title_tv_id"));
        selectRegion = (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_phone_vf_region_id"));
        phone_mailEditText = (EditText) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_mail_vc_et_id"));
        sendVfCodeTextView = (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "eee_tv_send_vf_code"));
        contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "goBack_id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transfer.finishFragment(getActivity());
            }
        });
        // Without platDataModule only the back button is wired. The title, hints and input type
        // keep the layout's defaults, and the region and send buttons get no listeners.
        if (platDataModule != null) {
            if (platDataModule.isVfMail()) {
                selectRegion.setVisibility(View.GONE);
                phone_mailEditText.setHint(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_11"));
                titleView.setText(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_2"));
                // A status of 2 only changes the hint. Otherwise a known member email is filled
                // in, and the field is given TYPE_NULL so the keyboard cannot edit it, leaving the
                // prefilled address to be sent.
                if (getBind_rebing_change_statue() == 2) {
                    phone_mailEditText.setHint(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_12"));
                }else if(!TextUtils.isEmpty(getMember().getEmail())){
                    phone_mailEditText.setText(getMember().getEmail());
                    phone_mailEditText.setInputType(InputType.TYPE_NULL);
                    phone_mailEditText.setOnKeyListener(null);
                }
            } else {
                titleView.setText(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_1"));
                if (getBind_rebing_change_statue() == 2) {
                    phone_mailEditText.setHint(EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_13"));
                }
                // Phone mode asks for a phone keypad. The number's format is checked later against
                // the chosen area's pattern.
                phone_mailEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            selectRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only once the area list is present and non-empty. Its rows
                    // are the entries' texts in list order, so a position such as 1 shows
                    // areaParams[1] and stores the second module.
                    if (platDataModule.getAreaCodeSelectDataResponseModules() != null && !platDataModule
                            .getAreaCodeSelectDataResponseModules().isEmpty()) {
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
                        // Tapping outside closes the dialog without calling onSelect, so any
                        // earlier choice stays in platDataModule.
                        areaDialog.setCanceledOnTouchOutside(true);
                    }
                }
            });
            sendVfCodeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw text is what gets validated here. Only the value sent to the server
                    // is trimmed.
                    String phone_mail = phone_mailEditText.getEditableText().toString();
                    if (platDataModule.isVfMail()) {
                        if (TextUtils.isEmpty(phone_mail)) {
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_50"));
                            return;
                        }else if(!phone_mail.equals(getMember().getEmail()) && !CommonUtil.isEmail(phone_mail)){
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_50"));
                            return;
                        }
                    } else {
                        // A chosen area must carry both a display text and a value. Otherwise the
                        // area prompt is shown before the number is looked at.
                        if (platDataModule.getSelectDataResponseModule() == null || TextUtils
                                .isEmpty(platDataModule.getSelectDataResponseModule().getText())
                                || TextUtils.isEmpty(
                                platDataModule.getSelectDataResponseModule().getValue())) {
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_5"));
                            return;
                        }
                        // String.matches needs the whole input to fit the area's pattern. With a
                        // pattern of [0-9]{9}, 912345678 passes while 9123 45678 and 91234567
                        // fail, and an empty field fails before the pattern is tried.
                        if (TextUtils.isEmpty(phone_mail) || !phone_mail.matches(platDataModule.getSelectDataResponseModule().getPattern())) {
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "eee_text_vf_phone_emial_51"));
                            return;
                        }
                    }
                    phoneMailVfRqeust.acquireVfCodeFromServer(phone_mail.trim(), getBind_rebing_change_statue());
                }
            });
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Area data is fetched in phone mode ahead of onCreateView, and nothing is requested when
        // platDataModule is null.
        if (platDataModule != null && !platDataModule.isVfMail()) {
            phoneMailVfRqeust.acquireAreaData();
        }
    }
}
