package com.tortatix.ff.bugly_wrapper;

public final class R {
    public static final class string {
        public static final int app_name = 2131296518;
    }
}
