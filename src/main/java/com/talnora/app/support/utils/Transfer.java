package com.talnora.app.support.utils;

import android.app.Activity;

import com.talnora.app.FragmentContainerManager;

public class Transfer {
    /**
     * Takes the top page off the platform's stack.
     */
    public static void finishFragment(Activity activity) {
        ((FragmentContainerManager) activity).getCurrentStackFragment().getChildFragmentManager().popBackStack();
    }
}
