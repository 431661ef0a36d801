package com.eee.plat;

import librarys.entity.member.Member;

/**
 * Holds the logged-in member for the platform's screens; the SDK sets it before it opens them.
 */
public class PlatformManager {
    private static final PlatformManager INSTANCE = new PlatformManager();
    private Member member;

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
