package com.briterio.calendar;

public final class R {
    private R() {}
    public static final class id {
        public static final int artistview = 2131361950;
        public static final int bgFilterView = 2131361994;
        public static final int btn_favorite = 2131362068;
        public static final int dayselector = 2131362196;
        public static final int emptyBody = 2131362270;
        public static final int emptyTitle = 2131362273;
        public static final int empty_container = 2131362276;
        public static final int filterView = 2131362357;
        public static final int img_artist = 2131362506;
        public static final int lineup_container = 2131362582;
        public static final int lineup_view = 2131362583;
        public static final int selectedCircleView = 2131362976;
        public static final int sponsorBannerView = 2131363022;
        public static final int toolbar = 2131363120;
        public static final int toolbarContent = 2131363121;
        public static final int tutorialView = 2131363137;
        public static final int txtFooter = 2131363238;
        public static final int txtHeader = 2131363239;
        public static final int txtTitle = 2131363262;
        public static final int txt_info = 2131363277;
        public static final int txt_stage = 2131363283;
        public static final int txt_title = 2131363286;
        public static final int txt_toolbar_title = 2131363287;

        private id() {}
    }
    public static final class layout {
        public static final int calendar_filter_item_view = 2131558447;
        public static final int calendar_fragment_day = 2131558448;
        public static final int calendar_fragment_lineup = 2131558449;
        public static final int calendar_view_performance = 2131558450;

        private layout() {}
    }
}
