package com.briterio.vendors;

public final class R {
    private R() {}

    public static final class id {
        public static final int bio_container = 2131361998;
        public static final int btn_favorite = 2131362068;
        public static final int btn_favorite_vendor = 2131362070;
        public static final int container = 2131362167;
        public static final int contentContainer = 2131362170;
        public static final int empty_body = 2131362275;
        public static final int empty_container = 2131362276;
        public static final int empty_title = 2131362277;
        public static final int explore_vendor = 2131362338;
        public static final int favorites_widget = 2131362346;
        public static final int headerBiography = 2131362436;
        public static final int headerSocials = 2131362438;
        public static final int img_vendor = 2131362521;
        public static final int root_view = 2131362902;
        public static final int sponsorBannerView = 2131363022;
        public static final int tagsFlowLayout = 2131363080;
        public static final int toolbar = 2131363120;
        public static final int toolbarContent = 2131363121;
        public static final int txt_title = 2131363286;
        public static final int txt_toolbar_title = 2131363287;
        public static final int vendor_item_container = 2131363319;
        public static final int vendordetailview = 2131363323;
        public static final int vendorview = 2131363334;
        public static final int view_vendor = 2131363362;
        public static final int webViewBiography = 2131363370;

        private id() {}
    }

    public static final class layout {
        public static final int vendor_detail_fragment = 2131558783;
        public static final int vendor_grid_item_view = 2131558784;
        public static final int vendor_list_item_view = 2131558785;
        public static final int vendor_view_favorite_sectionheader = 2131558786;
        public static final int vendor_view_header = 2131558787;
        public static final int vendors_fragment = 2131558788;

        private layout() {}
    }
}
