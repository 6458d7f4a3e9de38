package com.belbebex.mobileconsents;

public final class R {
	private R() {}

	public static final class bool {
		public static final int isTablet = 2131034117;

		private bool() {}
	}

	public static final class color {
		public static final int mobileconsents_button_text_color = 2131100391;
		public static final int mobileconsents_color_black = 2131100392;
		public static final int mobileconsents_color_divider = 2131100393;
		public static final int mobileconsents_color_info_item_background = 2131100394;
		public static final int mobileconsents_color_text = 2131100395;
		public static final int mobileconsents_color_text_strong = 2131100396;
		public static final int mobileconsents_color_white = 2131100397;
		public static final int mobileconsents_light_grey = 2131100398;

		private color() {}
	}

	public static final class dimen {
		public static final int mobileconsents_list_fading_edge_size = 2131165812;
		public static final int mobileconsents_preference_item_text_size = 2131165813;
		public static final int mobileconsents_privacy_padding = 2131165814;
		public static final int mobileconsents_privacy_padding_half = 2131165815;
		public static final int mobileconsents_privacy_title_text_size = 2131165816;
		public static final int mobileconsents_text_size = 2131165817;
		public static final int mobileconsents_toolbar_button_corners_radius = 2131165818;

		private dimen() {}
	}

	public static final class drawable {
		public static final int mobileconsents_ic_chevron_right = 2131231496;
		public static final int mobileconsents_ic_close = 2131231497;
		public static final int mobileconsents_toolbar_button = 2131231498;

		private drawable() {}
	}

	public static final class id {
		public static final int fragment_container = 2131362385;
		public static final int header = 2131362435;
		public static final int mobileconsents_privacy_accept_all_button = 2131362648;
		public static final int mobileconsents_privacy_accept_selected_button = 2131362649;
		public static final int mobileconsents_privacy_footer = 2131362650;
		public static final int mobileconsents_privacy_info_read_more = 2131362651;
		public static final int mobileconsents_privacy_info_read_more_arrow = 2131362652;
		public static final int mobileconsents_privacy_info_read_more_container = 2131362653;
		public static final int mobileconsents_privacy_info_short_description = 2131362654;
		public static final int mobileconsents_privacy_info_title = 2131362655;
		public static final int mobileconsents_privacy_layout = 2131362656;
		public static final int mobileconsents_privacy_list = 2131362657;
		public static final int mobileconsents_privacy_preferences_item_checkbox = 2131362658;
		public static final int mobileconsents_privacy_preferences_item_details = 2131362659;
		public static final int mobileconsents_privacy_preferences_item_layout = 2131362660;
		public static final int mobileconsents_privacy_preferences_item_text = 2131362661;
		public static final int mobileconsents_privacy_preferences_list = 2131362662;
		public static final int mobileconsents_privacy_toolbar = 2131362663;
		public static final int mobileconsents_progressbar = 2131362664;
		public static final int mobileconsents_progressbar_layout = 2131362665;
		public static final int mobileconsents_span_clicked_tag = 2131362666;
		public static final int powered_by_label = 2131362864;
		public static final int separator = 2131362981;

		private id() {}
	}

	public static final class layout {
		public static final int activity_privacy = 2131558428;
		public static final int mobileconsents_privacy = 2131558588;
		public static final int mobileconsents_privacy_divider = 2131558589;
		public static final int mobileconsents_privacy_item_preferences = 2131558590;
		public static final int mobileconsents_privacy_item_preferences_item = 2131558591;
		public static final int mobileconsents_privacy_item_preferences_item_header = 2131558592;
		public static final int mobileconsents_progressbar = 2131558593;
		public static final int read_more_bottom_sheet_layout = 2131558728;

		private layout() {}
	}

	public static final class string {
		public static final int mobileconsents_optional_privacy_consents_title = 2131952298;
		public static final int mobileconsents_optional_privacy_policy_label = 2131952299;
		public static final int mobileconsents_privacy_enforce_accept_consents = 2131952300;
		public static final int mobileconsents_privacy_preferences_btn_cancel = 2131952301;
		public static final int mobileconsents_privacy_preferences_btn_retry = 2131952302;
		public static final int mobileconsents_privacy_preferences_msg_error_fetch = 2131952303;
		public static final int mobileconsents_privacy_preferences_msg_error_send = 2131952304;
		public static final int mobileconsents_privacy_preferences_msg_error_token = 2131952305;
		public static final int mobileconsents_privacy_preferences_title_error_fetch = 2131952306;
		public static final int mobileconsents_privacy_preferences_title_error_send = 2131952307;
		public static final int mobileconsents_privacy_preferences_title_error_token = 2131952308;
		public static final int mobileconsents_required_privacy_consents_title = 2131952309;
		public static final int navigation_content_description = 2131952375;
		public static final int switch_btn_is_disabled = 2131952703;

		private string() {}
	}

	public static final class style {
		public static final int MobileConsents_BaseButton = 2132017502;
		public static final int MobileConsents_BaseTextAppearance = 2132017503;
		public static final int MobileConsents_PoweredByDescription = 2132017504;
		public static final int MobileConsents_PrivacyButtons = 2132017505;
		public static final int MobileConsents_PrivacyLayout = 2132017506;
		public static final int MobileConsents_PrivacyList = 2132017507;
		public static final int MobileConsents_PrivacyLongDescription = 2132017508;
		public static final int MobileConsents_PrivacyPreferences = 2132017509;
		public static final int MobileConsents_PrivacyPreferencesItemDetails = 2132017510;
		public static final int MobileConsents_PrivacyPreferencesItemSwitch = 2132017511;
		public static final int MobileConsents_PrivacyPreferencesItemText = 2132017512;
		public static final int MobileConsents_PrivacyPreferencesList = 2132017513;
		public static final int MobileConsents_PrivacyReadMore = 2132017514;
		public static final int MobileConsents_PrivacyShortDescription = 2132017515;
		public static final int MobileConsents_PrivacyTitle = 2132017516;
		public static final int MobileConsents_PrivacyToolbar = 2132017517;
		public static final int MobileConsents_Text = 2132017518;
		public static final int MobileConsents_TextAppearance = 2132017519;

		private style() {}
	}
}
