package com.talnora.sdk.entrance.constant;

/**
 * The languages the SDK speaks.
 */
public enum EfunLanguageEnum {
    zh_CH, en_US, th_TH, vi_VN, en_ID
}
