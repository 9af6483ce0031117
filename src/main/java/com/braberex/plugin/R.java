package com.braberex.plugin;

public final class R {
	public static final class anim {
		public static final int braberex_dialog_enter = 0x7f05000a;
		public static final int braberex_dialog_exit = 0x7f05000b;
	}

	public static final class color {
		public static final int braberex_color_gray = 0x7f0a000b;
		public static final int braberex_color_primary = 0x7f0a000c;
		public static final int braberex_color_secondary = 0x7f0a000d;
		public static final int braberex_color_tertiary = 0x7f0a000e;
	}

	public static final class drawable {
		public static final int braberex_banner_background = 0x7f020056;

		public static final int braberex_banner_close = 0x7f020057;

		public static final int braberex_button_close_1 = 0x7f020058;
		public static final int braberex_button_close_2 = 0x7f020059;
		public static final int braberex_button_close_3 = 0x7f02005a;
		public static final int braberex_button_gray = 0x7f02005b;
		public static final int braberex_button_gray_bg = 0x7f02005c;
		public static final int braberex_button_gray_ing = 0x7f02005d;
		public static final int braberex_button_green = 0x7f02005e;
		public static final int braberex_button_green_bg = 0x7f02005f;
		public static final int braberex_button_green_ing = 0x7f020060;
		public static final int braberex_button_green_install = 0x7f020061;
		public static final int braberex_button_green_install_bg = 0x7f020062;
		public static final int braberex_button_green_install_ing = 0x7f020063;
		public static final int braberex_button_yellow = 0x7f020064;
		public static final int braberex_button_yellow_bg = 0x7f020065;
		public static final int braberex_button_yellow_ing = 0x7f020066;

		public static final int braberex_exit_ad_bg = 0x7f020067;
		public static final int braberex_exit_no_ad_bg = 0x7f020068;

		public static final int braberex_fb_icon_bg = 0x7f020069;
		public static final int braberex_fbnative_bg = 0x7f02006a;

		public static final int braberex_frame_1 = 0x7f02006b;

		public static final int braberex_icon_bg = 0x7f02006c;

		public static final int braberex_interstitial_no_image_bg = 0x7f02006d;

		public static final int braberex_interstitial_title_bg = 0x7f02006e;

		public static final int braberex_native_border = 0x7f02006f;
		public static final int braberex_native_button_bg_1 = 0x7f020070;
		public static final int braberex_native_button_bg_2 = 0x7f020071;
		public static final int braberex_placeholder = 0x7f020072;
		public static final int braberex_star = 0x7f020073;
		public static final int braberex_triangle_1 = 0x7f020074;
		public static final int braberex_triangle_2 = 0x7f020075;
		public static final int braberex_triangle_3 = 0x7f020076;
	}

	public static final class id {
		public static final int braberex_actionLayout = 0x7f0b0083;

		public static final int braberex_adDescTextView = 0x7f0b0073;

		public static final int braberex_adIconImageView = 0x7f0b0071;

		public static final int braberex_adImageView = 0x7f0b0077;

		public static final int braberex_adImageViewL = 0x7f0b0089;
		public static final int braberex_adImageViewP = 0x7f0b008c;

		public static final int braberex_adLayout = 0x7f0b0070;

		public static final int braberex_adTitleTextView = 0x7f0b0072;

		public static final int braberex_bottomLayout = 0x7f0b007a;

		public static final int braberex_buttonLayout = 0x7f0b0082;

		public static final int braberex_closeBtn = 0x7f0b0086;

		public static final int braberex_coinsTextView = 0x7f0b0091;

		public static final int braberex_contentLayout = 0x7f0b0088;

		public static final int braberex_exitContentTextView = 0x7f0b0075;

		public static final int braberex_exitLayout = 0x7f0b0079;

		public static final int braberex_installBtn = 0x7f0b0074;

		public static final int braberex_leftCloseBtn = 0x7f0b008a;
		public static final int braberex_moreBtn = 0x7f0b007c;
		public static final int braberex_nativeAdCallToAction = 0x7f0b0085;
		public static final int braberex_nativeAdClose = 0x7f0b0084;
		public static final int braberex_nativeAdDesc = 0x7f0b0081;
		public static final int braberex_nativeAdIcon = 0x7f0b007f;
		public static final int braberex_nativeAdMedia = 0x7f0b007e;
		public static final int braberex_nativeAdMediaBig = 0x7f0b008d;
		public static final int braberex_nativeAdTitle = 0x7f0b0080;
		public static final int braberex_nativeLayout = 0x7f0b0076;
		public static final int braberex_noBtn = 0x7f0b007d;
		public static final int braberex_rightCloseBtn = 0x7f0b008b;

		public static final int braberex_rootLayout = 0x7f0b0087;

		public static final int braberex_socialDesc = 0x7f0b0090;

		public static final int braberex_socialImageView = 0x7f0b0092;

		public static final int braberex_socialLayout = 0x7f0b008e;

		public static final int braberex_socialTitle = 0x7f0b008f;

		public static final int braberex_triangleImageView = 0x7f0b0078;

		public static final int braberex_webView = 0x7f0b0093;

		public static final int braberex_yesBtn = 0x7f0b007b;
	}

	public static final class layout {
		public static final int braberex_banner = 0x7f04001a;

		public static final int braberex_banner_1 = 0x7f04001b;

		public static final int braberex_banner_2 = 0x7f04001c;

		public static final int braberex_banner_fb = 0x7f04001d;

		public static final int braberex_exit_1 = 0x7f04001e;

		public static final int braberex_exit_l_l_1 = 0x7f04001f;

		public static final int braberex_exit_l_p_1 = 0x7f040020;

		public static final int braberex_exit_l_s_1 = 0x7f040021;

		public static final int braberex_exit_native_l = 0x7f040022;

		public static final int braberex_exit_native_p = 0x7f040023;

		public static final int braberex_exit_noad_1 = 0x7f040024;

		public static final int braberex_exit_p_l_1 = 0x7f040025;

		public static final int braberex_exit_p_p_1 = 0x7f040026;

		public static final int braberex_exit_p_s_1 = 0x7f040027;

		public static final int braberex_interstitial_l = 0x7f040028;

		public static final int braberex_interstitial_l_fb = 0x7f040029;
		public static final int braberex_interstitial_l_i_1 = 0x7f04002a;
		public static final int braberex_interstitial_l_i_2 = 0x7f04002b;
		public static final int braberex_interstitial_l_i_3 = 0x7f04002c;
		public static final int braberex_interstitial_l_i_4 = 0x7f04002d;
		public static final int braberex_interstitial_l_s_1 = 0x7f04002e;

		public static final int braberex_interstitial_no_image = 0x7f04002f;
		public static final int braberex_interstitial_p = 0x7f040030;
		public static final int braberex_interstitial_p_fb_1 = 0x7f040031;
		public static final int braberex_interstitial_p_fb_2 = 0x7f040032;
		public static final int braberex_interstitial_p_fb_3 = 0x7f040033;

		public static final int braberex_interstitial_p_fb_4 = 0x7f040034;
		public static final int braberex_interstitial_p_i_1 = 0x7f040035;
		public static final int braberex_interstitial_p_i_2 = 0x7f040036;
		public static final int braberex_interstitial_p_i_3 = 0x7f040037;
		public static final int braberex_interstitial_p_i_4 = 0x7f040038;
		public static final int braberex_interstitial_p_s_1 = 0x7f040039;
		public static final int braberex_interstitial_small = 0x7f04003a;

		public static final int braberex_native = 0x7f04003b;

		public static final int braberex_native_1 = 0x7f04003c;
		public static final int braberex_native_2 = 0x7f04003d;
		public static final int braberex_social = 0x7f04003e;

		public static final int braberex_web_activity = 0x7f04003f;
	}

	public static final class string {
		public static final int braberex_cancel = 0x7f060037;
		public static final int braberex_close = 0x7f060038;
		public static final int braberex_do_you_like = 0x7f060039;
		public static final int braberex_download = 0x7f06003a;
		public static final int braberex_exit = 0x7f06003b;
		public static final int braberex_exit_app = 0x7f06003c;
		public static final int braberex_exit_tip_text = 0x7f06003d;
		public static final int braberex_follow = 0x7f06003e;
		public static final int braberex_install = 0x7f06003f;
		public static final int braberex_more = 0x7f060040;
		public static final int braberex_more_app = 0x7f060041;

		public static final int braberex_more_classic_apps = 0x7f060042;

		public static final int braberex_no = 0x7f060043;
		public static final int braberex_offer_complete_action = 0x7f060044;
		public static final int braberex_offer_next = 0x7f060045;
		public static final int braberex_offer_start = 0x7f060046;
		public static final int braberex_offer_tip = 0x7f060047;
		public static final int braberex_offer_tip_earn = 0x7f060048;
		public static final int braberex_offer_tip_free = 0x7f060049;
		public static final int braberex_offer_tip_title = 0x7f06004a;

		public static final int braberex_play_now = 0x7f06004b;
		public static final int braberex_start_now = 0x7f06004c;

		public static final int braberex_yes = 0x7f06004d;
	}

	public static final class style {
		public static final int braberex_dialog = 0x7f080161;
		public static final int braberex_dialog_anim = 0x7f080162;
	}
}
