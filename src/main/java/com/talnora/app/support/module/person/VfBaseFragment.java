/*
 * Base class for the phone and mail verification pages. onCreate takes the PlatDataModule from the
 * FragmentContainerManager host and creates a PhoneMailVfRequest. Pages then use it to load area
 * codes into that module and to ask for verification codes, with mail or phone chosen by the
 * module's vfMail. Pages on the same host therefore see the same shared state.
 */
package com.talnora.app.support.module.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eee.plat.PlatformManager;
import com.eee.plat.module.PlatDataModule;
import com.eee.plat.module.reponse.AreaCodeSelectDataResponseModule;
import com.talnora.app.FragmentContainerManager;

import java.util.ArrayList;
import java.util.List;

import librarys.entity.member.Member;
import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;
import librarys.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A phone or mail verification page: it shares the container's PlatDataModule and asks the
 * platform server for area codes and verification codes.
 */
public class VfBaseFragment extends Fragment {
    /**
     * The container's instance, shared by every verification page on that host.
     */
    protected PlatDataModule platDataModule;
    /**
     * Inner class instance, so its requests can use this fragment's activity, module and member.
     */
    protected PhoneMailVfRequest phoneMailVfRqeust;
    /** 1 bind, 2 rebind, 3 already verified. */
    private int bind_rebing_change_statue = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a FragmentContainerManager. Any other activity throws
        // ClassCastException. The value is whatever the container holds, which is null until
        // setPlatDataModule is called.
        platDataModule = ((FragmentContainerManager) getActivity()).getPlatDataModule();
        phoneMailVfRqeust = new PhoneMailVfRequest();
    }

    public int getBind_rebing_change_statue() {
        return bind_rebing_change_statue;
    }

    public void setBind_rebing_change_statue(int bind_rebing_change_statue) {
        this.bind_rebing_change_statue = bind_rebing_change_statue;
    }

    public Member getMember() {
        return PlatformManager.getInstance().getMember();
    }

    protected class PhoneMailVfRequest {
        /**
         * Loads the area codes into the PlatDataModule.
         */
        public void acquireAreaData() {
            // Named request method whose answer carries the area list.
            new BaseRequest(getActivity(), "epd_method_area_codes").send(new BaseRequest.Listener() {
                @Override
                public void onSuccess(int requestType, BaseResponse<?> response) {
                    // The data is expected to be a JSONObject. A missing "areas" array gives an
                    // empty list.
                    JSONArray areas = ((JSONObject) response.getData()).optJSONArray("areas");
                    List<AreaCodeSelectDataResponseModule> modules = new ArrayList<AreaCodeSelectDataResponseModule>();
                    // The null check sits in the loop condition, so a missing array simply skips
                    // the loop.
                    for (int i = 0; areas != null && i < areas.length(); i++) {
                        modules.add(new AreaCodeSelectDataResponseModule(areas.optJSONObject(i)));
                    }
                    // Replaces any earlier list, so repeated loads do not accumulate entries.
                    platDataModule.setAreaCodeSelectDataResponseModules(modules);
                }
            });
        }

        /**
         * Asks for a code sent to the phone (in the chosen area) or the mail, and shows the answer.
         */
        public void acquireVfCodeFromServer(String phoneOrMail, int state) {
            // Needs a logged-in member. getMember() returning null throws here. state is sent as
            // its decimal text, for example 2 becomes "2".
            BaseRequest request = new BaseRequest(getActivity(), "epd_method_vf_code")
                    .put("uid", getMember().getUid()).put("state", String.valueOf(state));
            // The module's mode, not the input's format, decides whether the value is sent as
            // email or as phone.
            if (platDataModule.isVfMail()) {
                request.put("email", phoneOrMail);
            } else {
                // Phone mode also sends the selected area's value, so an area must already be
                // selected.
                request.put("phone", phoneOrMail).put("areaCode", platDataModule.getSelectDataResponseModule().getValue());
            }
            request.send(new BaseRequest.Listener() {
                @Override
                public void onSuccess(int requestType, BaseResponse<?> response) {
                    // The toast is skipped when the page left before the answer came, which avoids
                    // a null activity.
                    if (isAdded()) {
                        ToastUtils.toast(getActivity(), ((JSONObject) response.getData()).optString("message"));
                    }
                }
            });
        }
    }
}
