/*
 * Web page whose title and URL come from the fragment's arguments. It binds the back button, keeps
 * navigation inside the WebView, lets subclasses adjust settings and then loads the URL.
 */
package com.talnora.app.support.module.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.utils.Transfer;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * A web page of the platform, from the arguments KEY_STRING_TITLE and KEY_STRING_URL.
 */
public class SimpleWebFragment extends BaseFragment {
    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_web");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title")))
                .setText(getArguments().getString("KEY_STRING_TITLE"));
        // Back removes this page through Transfer.
        view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "goBack_id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transfer.finishFragment(getActivity());
            }
        });
        WebView web = (WebView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "web"));
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        web.setWebViewClient(new WebViewClient());
        // The hook runs before loadUrl, so its settings already apply to the first page.
        setUp(web.getSettings());
        web.loadUrl(getArguments().getString("KEY_STRING_URL"));
    }

    /**
     * Does nothing by default. WebWidthJsFragment overrides it to turn on JavaScript.
     */
    protected void setUp(WebSettings settings) {
    }
}
