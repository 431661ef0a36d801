package com.talnora.sdk.entrance.constant;

/**
 * How a purchase is paid: Google's billing, Google's web page, or a third-party payment.
 */
public enum EfunPayType {
    PAY_GOOGLE, PAY_GOOGLE_WEB, PAY_THIRD_PARTY
}
