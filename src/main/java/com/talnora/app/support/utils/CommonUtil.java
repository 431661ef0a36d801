package com.talnora.app.support.utils;

import android.content.Context;

import com.eee.plat.PlatformManager;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.entity.member.Member;

public class CommonUtil {
    /**
     * Whether the member can still get the gift for filling in the personal details.
     */
    public static boolean checkMemberGiftStatue(Context context) {
        Member member = PlatformManager.getInstance().getMember();
        return member != null && "1".equals(member.getGiftStatue());
    }

    /**
     * The string named prefix_name, e.g. efun_pf_platform_id; "" when there is none.
     */
    public static String addPrefixStringByName(Context context, String prefix, String name) {
        return EfunResourceUtil.findStringByName(context, prefix + "_" + name);
    }

    public static boolean isEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
