/*
 * Holds the ads-wall settings given after login: whether to show the wall, how many times, at what
 * interval, and the callback for when it closes.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * The ads wall shown after login; the callback hears when it closes.
 */
public class EfunAdsWallEntity {
    private boolean showWall;
    private int showTimes;
    private int interval;
    private EfunAdsWeb.CloseCallBack closeCallBack;

    /**
     * Fills a new entity from the arguments without checking them. Of these fields, only the close
     * callback has a getter.
     */
    public static EfunAdsWallEntity getAdsWallDefault(boolean showWall, int showTimes, int interval, EfunAdsWeb.CloseCallBack closeCallBack) {
        EfunAdsWallEntity entity = new EfunAdsWallEntity();
        entity.showWall = showWall;
        entity.showTimes = showTimes;
        entity.interval = interval;
        entity.closeCallBack = closeCallBack;
        return entity;
    }

    public EfunAdsWeb.CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }
}
