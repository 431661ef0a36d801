package com.id.finalfantasy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.id.finalfantasy";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "indo";
    public static final int VERSION_CODE = 180710;
    public static final String VERSION_NAME = "1.17.0";
}
