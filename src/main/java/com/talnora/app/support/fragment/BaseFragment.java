/*
 * Base class for platform pages. onCreateView inflates LayoutId() and hands the view to create().
 * requestData sends a request and passes its answer to onSuccess only while the fragment is still
 * added. getMember reads the shared com.eee.plat.PlatformManager singleton.
 */
package com.talnora.app.support.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eee.plat.PlatformManager;

import librarys.entity.member.Member;
import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * A platform page: inflates LayoutId(), then create() binds it. Server answers reach onSuccess on
 * the UI thread.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int LayoutId();

    protected abstract void create(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(LayoutId(), container, false);
        // create() runs before the view is attached, so it can only bind views and set listeners.
        create(view, savedInstanceState);
        return view;
    }

    public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
    }

    public Member getMember() {
        return PlatformManager.getInstance().getMember();
    }

    /**
     * One of the platform's parameters that the SDK started the activity with.
     */
    public String getParam(String key) {
        // Reads the host activity's intent extras. A missing key gives null.
        return getActivity().getIntent().getStringExtra(key);
    }

    public void requestData(BaseRequest request) {
        request.send(new BaseRequest.Listener() {
            @Override
            public void onSuccess(int requestType, BaseResponse<?> response) {
                // Answers that arrive after the fragment has been removed are dropped, so the
                // page's onSuccess never runs without an activity.
                if (isAdded()) {
                    BaseFragment.this.onSuccess(requestType, response);
                }
            }
        });
    }
}
