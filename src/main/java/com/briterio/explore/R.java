package com.briterio.explore;

public final class R {
    private R() {}
    public static final class id {
        public static final int btn_fullmap = 2131362071;
        public static final int emptyContainer = 2131362271;
        public static final int empty_body = 2131362275;
        public static final int empty_container = 2131362276;
        public static final int empty_title = 2131362277;
        public static final int list_pois = 2131362595;
        public static final int pager = 2131362819;
        public static final int tabContainer = 2131363061;
        public static final int tabs = 2131363064;
        public static final int toolbar = 2131363120;
        public static final int tutorialView = 2131363137;
        public static final int txt_title = 2131363286;
        public static final int txt_toolbar_title = 2131363287;

        private id() {}
    }
    public static final class layout {
        public static final int explore_activity_list = 2131558502;
        public static final int explore_view_favorites = 2131558503;
        public static final int explore_view_poi_sectionheader = 2131558505;

        private layout() {}
    }
    public static final class menu {
        public static final int explore_menu_fullmap = 2131689475;

        private menu() {}
    }
}
