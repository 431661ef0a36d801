package com.talnora.app.support.module.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

/**
 * A web page of the platform that runs its JavaScript.
 */
public class WebWidthJsFragment extends SimpleWebFragment {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setUp(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
    }
}
