package com.briterio.wallet;

public final class R {
	private R() {}

	public static final class drawable {
		public static final int img_ticket_tear_repeated = 2131231463;

		private drawable() {}
	}

	public static final class id {
		public static final int actionContainer = 2131361884;
		public static final int barcodeScanner = 2131361986;
		public static final int bgSectionHistory = 2131361995;
		public static final int btnDelete = 2131362021;
		public static final int btnInputCode = 2131362028;
		public static final int btnScan = 2131362042;
		public static final int btnScanNfc = 2131362043;
		public static final int btnScanQr = 2131362044;
		public static final int btnTitle = 2131362049;
		public static final int btn_add = 2131362057;
		public static final int cashlessListView = 2131362117;
		public static final int content_container = 2131362172;
		public static final int description = 2131362203;
		public static final int editInput = 2131362264;
		public static final int emptyContainer = 2131362271;
		public static final int flow = 2131362377;
		public static final int flow_horizontal = 2131362378;
		public static final int flow_vertical = 2131362379;
		public static final int guideline_left = 2131362429;
		public static final int guideline_right = 2131362430;
		public static final int imgBg = 2131362484;
		public static final int imgIcon = 2131362486;
		public static final int imgPoweredBy = 2131362496;
		public static final int includeWallet = 2131362526;
		public static final int loader = 2131362599;
		public static final int recyclerView = 2131362890;
		public static final int recyclerview = 2131362891;
		public static final int scrollview = 2131362928;
		public static final int separator0 = 2131362982;
		public static final int separator1 = 2131362983;
		public static final int separator2 = 2131362984;
		public static final int sponsorBannerView = 2131363022;
		public static final int title = 2131363111;
		public static final int toolbar = 2131363120;
		public static final int txtBalance = 2131363222;
		public static final int txtCurrency = 2131363227;
		public static final int txtDate = 2131363230;
		public static final int txtInfo = 2131363243;
		public static final int txtInfoSubtitle = 2131363245;
		public static final int txtInfoTitle = 2131363246;
		public static final int txtRecentTransactions = 2131363255;
		public static final int txtSubtitle = 2131363260;
		public static final int txtTitle = 2131363262;
		public static final int txt_toolbar_title = 2131363287;

		private id() {}
	}

	public static final class layout {
		public static final int cashless_activity_scan = 2131558452;
		public static final int cashless_dialog_add = 2131558453;
		public static final int cashless_fragment = 2131558454;
		public static final int cashless_fragment_code_input = 2131558455;
		public static final int cashless_fragment_detail = 2131558456;
		public static final int cashless_fragment_validation_input = 2131558457;
		public static final int cashless_li_actionbutton = 2131558458;
		public static final int cashless_li_input = 2131558459;
		public static final int cashless_li_transaction_sectionheader = 2131558460;
		public static final int cashless_li_wallet = 2131558461;
		public static final int cashless_overview_li_info = 2131558462;
		public static final int cashless_view_list = 2131558463;
		public static final int cashless_wallet_li_transaction = 2131558464;

		private layout() {}
	}

	public static final class menu {
		public static final int cashless_menu = 2131689474;

		private menu() {}
	}

	public static final class string {
		public static final int ticket_scanner_provider = 2131952710;

		private string() {}
	}
}
