/*
 * Names one tracking event; the name can be read back only through toString.
 */
package com.talnora.sdk.entrance.entity;

/**
 * One tracking event, by name.
 */
public class EfunTrackingEventEntity {
    private final String eventName;

    public EfunTrackingEventEntity(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "EfunTrackingEventEntity{eventName=" + eventName + "}";
    }
}
