package com.talnora.app.support.utils;

import librarys.entity.ConfigInfoBean;

/**
 * The platform's configuration as the SDK hands it over at login.
 */
public class ProcessDatasUtils {
    private static ConfigInfoBean personSignBean;

    /**
     * The sign-in page's configuration, or null when the platform gave none.
     */
    public static ConfigInfoBean getPersonSignBean() {
        return personSignBean;
    }

    public static void setPersonSignBean(ConfigInfoBean bean) {
        personSignBean = bean;
    }
}
