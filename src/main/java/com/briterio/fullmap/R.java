package com.briterio.fullmap;

public final class R {

    public static final class drawable {
        public static final int ico_locate_new = 2131231127;
        public static final int img_marker_friend = 2131231342;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bg = 2131361993;
        public static final int bodyScrollView = 2131362000;
        public static final int bottomBarrier = 2131362002;
        public static final int bottomMapBarrier = 2131362003;
        public static final int btnAddPin = 2131362017;
        public static final int btnClose = 2131362020;
        public static final int btnDeleteContainer = 2131362022;
        public static final int btnDeleteTxt = 2131362023;
        public static final int btnLocateMe = 2131362029;
        public static final int btnRenameContainer = 2131362039;
        public static final int btnRenameTxt = 2131362040;
        public static final int btnShare = 2131362046;
        public static final int btn_advanced_filter = 2131362058;
        public static final int btn_favorite = 2131362068;
        public static final int checkboxIncludeCategory = 2131362129;
        public static final int editInput = 2131362264;
        public static final int filterText = 2131362356;
        public static final int filterView = 2131362357;
        public static final int fragment_container = 2131362385;
        public static final int guidelineBottom = 2131362425;
        public static final int guidelineStart = 2131362427;
        public static final int guidelineTop = 2131362428;
        public static final int imgImage = 2131362487;
        public static final int img_container = 2131362511;
        public static final int img_poi = 2131362518;
        public static final int includeUserPoiView = 2131362525;
        public static final int include_poiview = 2131362527;
        public static final int listview = 2131362598;
        public static final int mapFloorContainer = 2131362609;
        public static final int map_fragment = 2131362610;
        public static final int poi_btn_more = 2131362856;
        public static final int poi_container = 2131362857;
        public static final int poi_content_container = 2131362858;
        public static final int poi_view = 2131362859;
        public static final int radioGroup = 2131362884;
        public static final int radioHeatMap = 2131362885;
        public static final int radioMap = 2131362886;
        public static final int recyclerview = 2131362891;
        public static final int separator = 2131362981;
        public static final int tagsFlowLayout = 2131363080;
        public static final int toolbar = 2131363120;
        public static final int tutorialView = 2131363137;
        public static final int txtBody = 2131363224;
        public static final int txtName = 2131363247;
        public static final int txtSubtitle = 2131363260;
        public static final int txtTitle = 2131363262;
        public static final int txt_body = 2131363269;
        public static final int txt_capacity = 2131363270;
        public static final int txt_container = 2131363271;
        public static final int txt_name = 2131363279;
        public static final int txt_title = 2131363286;
        public static final int user_poi_view = 2131363297;
        public static final int webviewDetail = 2131363372;

        private id() {
        }
    }

    public static final class layout {
        public static final int fullmap_activity = 2131558537;
        public static final int fullmap_fragment = 2131558538;
        public static final int fullmap_fragment_dialog_rename_poi = 2131558539;
        public static final int fullmap_fragment_include_poiview = 2131558540;
        public static final int fullmap_fragment_include_userpoiview = 2131558541;
        public static final int fullmap_include_addpoi = 2131558542;
        public static final int fullmap_li_addpoi = 2131558543;
        public static final int fullmap_li_category = 2131558544;
        public static final int fullmap_view_filter = 2131558545;
        public static final int mapfloor_filter = 2131558573;

        private layout() {
        }
    }

    public static final class raw {
        public static final int googlemaps_style = 2131886081;

        private raw() {
        }
    }

    public static final class string {
        public static final int crowdConnectedSurface = 2131951939;
        public static final int limitMapToBounds = 2131952235;

        private string() {
        }
    }

    public static final class style {
        public static final int overlay_livelocation_subtitle = 2132018726;

        private style() {
        }
    }

    private R() {
    }
}
