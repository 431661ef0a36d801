package com.talnora.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eee.plat.module.PlatDataModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnora.app.support.module.person.PersonFragment;

/**
 * The platform's activity. The SDK starts it with the member in com.eee.plat.PlatformManager and
 * the platform's parameters as extras (KEY_STRING_LANGUAGE, area). Its pages stack in one
 * fragment, the personal center first.
 */
public class FragmentContainerManager extends FragmentActivity {
    private static final String STACK_TAG = "stack";
    private StackFragment stackFragment;
    private PlatDataModule platDataModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        stackFragment = (StackFragment) getSupportFragmentManager().findFragmentByTag(STACK_TAG);
        if (stackFragment == null) {
            stackFragment = new StackFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, stackFragment, STACK_TAG)
                    .setPrimaryNavigationFragment(stackFragment).commitNow();
        }
    }

    public Fragment getCurrentStackFragment() {
        return stackFragment;
    }

    /**
     * Puts the page on top of the stack; back (or Transfer.finishFragment) takes it off.
     */
    public void addFragment(Fragment fragment, String tag) {
        stackFragment.getChildFragmentManager().beginTransaction().add(R.id.efun_pf_stack, fragment, tag)
                .addToBackStack(tag).commit();
    }

    public PlatDataModule getPlatDataModule() {
        return platDataModule;
    }

    public void setPlatDataModule(PlatDataModule platDataModule) {
        this.platDataModule = platDataModule;
    }

    /**
     * Holds the pages; the personal center is the first.
     */
    public static class StackFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout stack = new FrameLayout(inflater.getContext());
            stack.setId(R.id.efun_pf_stack);
            return stack;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().add(R.id.efun_pf_stack, new PersonFragment(), "person").commitNow();
            }
        }
    }
}
