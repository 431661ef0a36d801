package com.tortatix.ff;

public final class R {
    public static final class array {
        public static final int notice_type = 0x7f0f0006;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080a16;
        public static final int activity_vertical_margin = 0x7f080a49;
    }

    public static final class drawable {
        public static final int app_banner = 0x7f020045;
        public static final int app_icon = 0x7f020046;
        public static final int ff_webview_back = 0x7f02010f;
        public static final int ff_webview_close = 0x7f020110;
        public static final int ff_webview_forward = 0x7f020111;
        public static final int ff_webview_refresh = 0x7f020112;
        public static final int notify_icon = 0x7f020122;
    }

    public static final class id {
        public static final int act_develop = 0x7f100095;
        public static final int act_unity = 0x7f1000bb;
        public static final int btn_achiv = 0x7f10009c;
        public static final int btn_back = 0x7f1000bd;
        public static final int btn_close = 0x7f1000c0;
        public static final int btn_createRole = 0x7f1000a4;
        public static final int btn_forward = 0x7f1000be;
        public static final int btn_google_chiv_ui = 0x7f1000aa;
        public static final int btn_info = 0x7f1000a2;
        public static final int btn_level = 0x7f10009a;
        public static final int btn_login = 0x7f1000a3;
        public static final int btn_logout = 0x7f1000a5;
        public static final int btn_market = 0x7f10009e;
        public static final int btn_naver = 0x7f1000a9;
        public static final int btn_notice = 0x7f1000a8;
        public static final int btn_notify = 0x7f10009d;
        public static final int btn_pay = 0x7f1000b9;
        public static final int btn_push = 0x7f1000ab;
        public static final int btn_refesh = 0x7f1000bf;
        public static final int btn_share_fb = 0x7f1000ad;
        public static final int btn_share_line = 0x7f1000af;
        public static final int btn_share_twitter = 0x7f1000ae;
        public static final int btn_webview = 0x7f100098;
        public static final int frag_unity = 0x7f1000bc;
        public static final int sp_notice = 0x7f1000a7;
        public static final int tab_feiliu = 0x7f1000a6;
        public static final int tab_login = 0x7f10009f;
        public static final int tab_notify = 0x7f100097;
        public static final int tab_pay = 0x7f1000b0;
        public static final int tab_share = 0x7f1000ac;
        public static final int textView = 0x7f1000b1;
        public static final int th_main = 0x7f100096;
        public static final int txt_achiv = 0x7f10009b;
        public static final int txt_appId = 0x7f1000a0;
        public static final int txt_channelId = 0x7f1000a1;
        public static final int txt_extra = 0x7f1000b8;
        public static final int txt_level = 0x7f100099;
        public static final int txt_log = 0x7f1000ba;
        public static final int txt_proId = 0x7f1000b3;
        public static final int txt_proName = 0x7f1000b4;
        public static final int txt_proNumber = 0x7f1000b6;
        public static final int txt_proPrice = 0x7f1000b5;
        public static final int txt_roleInfo = 0x7f1000b7;
        public static final int txt_serverId = 0x7f1000b2;
    }

    public static final class layout {
        public static final int act_develop = 0x7f040019;
        public static final int act_unity = 0x7f04001a;
        public static final int activity_web_view = 0x7f04001b;
        public static final int splashvideo = 0x7f040073;
    }

    public static final class string {
        public static final int app_name = 0x7f090106;
        public static final int notice_prompt = 0x7f090344;
        public static final int permission_do_not_open = 0x7f0900ec;
        public static final int permission_go_to_open = 0x7f0900ed;
        public static final int permission_goto_setting_message = 0x7f0900ee;
        public static final int permission_ok = 0x7f0900f2;
        public static final int permission_require_message = 0x7f0900ef;
        public static final int permission_resetting = 0x7f0900f3;
        public static final int permission_still_do_not_open = 0x7f0900f0;
        public static final int permission_title = 0x7f0900f1;
    }

    public static final class style {
        public static final int UnityThemeSelector = 0x7f0c0021;
    }
}
