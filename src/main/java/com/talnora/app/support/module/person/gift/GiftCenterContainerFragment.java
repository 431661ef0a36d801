/*
 * Gift center page: the shared title layout, with its title text set.
 */
package com.talnora.app.support.module.person.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * The gift center page.
 */
public class GiftCenterContainerFragment extends BaseFragment {
    @Override
    protected int LayoutId() {
        // Uses the same generic title layout as CollectionFragment. Only the string differs.
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_title");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title")))
                .setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_title_gift_center"));
    }
}
