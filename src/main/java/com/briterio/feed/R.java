package com.briterio.feed;

public final class R {

    public static final class dimen {
        public static final int feed_header_height = 2131165371;
        public static final int feed_toolbar_height = 2131165372;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ico_practical_automirror = 2131231198;
        public static final int ico_practical_automirror_big = 2131231199;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBarLayout = 2131361946;
        public static final int backgroundView = 2131361962;
        public static final int btnChatbot = 2131362019;
        public static final int btnClose = 2131362020;
        public static final int btnHeaderLink = 2131362027;
        public static final int btnPlay = 2131362033;
        public static final int btn_action_1 = 2131362055;
        public static final int btn_action_2 = 2131362056;
        public static final int btn_more_info = 2131362074;
        public static final int btn_more_info_container = 2131362075;
        public static final int card_content = 2131362104;
        public static final int carouselImageView = 2131362111;
        public static final int carouselVideoCoverImageView = 2131362112;
        public static final int carouselVideoView = 2131362113;
        public static final int carousel_bg_indicator = 2131362114;
        public static final int carousel_page_indicator = 2131362115;
        public static final int collapsingToolbarLayout = 2131362149;
        public static final int container = 2131362167;
        public static final int containerContent = 2131362168;
        public static final int content = 2131362169;
        public static final int coordinatorLayout = 2131362183;
        public static final int detail_body = 2131362212;
        public static final int detail_img = 2131362213;
        public static final int feedlist = 2131362348;
        public static final int feed_carousel = 2131362347;
        public static final int foregroundBorder = 2131362381;
        public static final int headerTitle = 2131362441;
        public static final int headerTitleBg = 2131362442;
        public static final int icoSpotify = 2131362465;
        public static final int imgBackground = 2131362479;
        public static final int img_bg = 2131362507;
        public static final int img_bg_feed = 2131362508;
        public static final int img_btn_play = 2131362509;
        public static final int img_image = 2131362514;
        public static final int img_image_body = 2131362515;
        public static final int img_image_right = 2131362516;
        public static final int img_logo = 2131362517;
        public static final int itemImage = 2131362549;
        public static final int itemSubtitle = 2131362550;
        public static final int itemTitle = 2131362552;
        public static final int label_days = 2131362562;
        public static final int label_hours = 2131362563;
        public static final int label_minutes = 2131362564;
        public static final int label_seconds = 2131362565;
        public static final int listview = 2131362598;
        public static final int more_info_bg = 2131362673;
        public static final int more_info_group = 2131362674;
        public static final int more_info_separator = 2131362675;
        public static final int overlay = 2131362814;
        public static final int readmore_separator = 2131362888;
        public static final int swiperefresh = 2131363059;
        public static final int tagsFlowLayout = 2131363080;
        public static final int titleImg = 2131363113;
        public static final int titleSeparator = 2131363114;
        public static final int title_group = 2131363115;
        public static final int toolbar = 2131363120;
        public static final int tutorialView = 2131363137;
        public static final int txtHeaderSubtitle = 2131363241;
        public static final int txtHeaderTitle = 2131363242;
        public static final int txtSubtitle = 2131363260;
        public static final int txtTitle = 2131363262;
        public static final int txt_body = 2131363269;
        public static final int txt_date = 2131363272;
        public static final int txt_readmore = 2131363281;
        public static final int txt_time = 2131363285;
        public static final int txt_title = 2131363286;
        public static final int txt_toolbar_title = 2131363287;
        public static final int value_days = 2131363298;
        public static final int value_hours = 2131363299;
        public static final int value_minutes = 2131363300;
        public static final int value_seconds = 2131363301;
        public static final int webView = 2131363369;

        private id() {
        }
    }

    public static final class layout {
        public static final int card_detail_fragment = 2131558451;
        public static final int feed_card_carousel = 2131558508;
        public static final int feed_card_carousel_subitem = 2131558509;
        public static final int feed_card_countdown = 2131558510;
        public static final int feed_card_favreminder = 2131558511;
        public static final int feed_card_goodbye = 2131558512;
        public static final int feed_card_info = 2131558513;
        public static final int feed_card_instagram = 2131558514;
        public static final int feed_card_login = 2131558515;
        public static final int feed_card_news = 2131558516;
        public static final int feed_card_playlist = 2131558517;
        public static final int feed_card_practical = 2131558518;
        public static final int feed_card_promo = 2131558519;
        public static final int feed_card_social = 2131558520;
        public static final int feed_card_warning = 2131558521;
        public static final int feed_carousel_item = 2131558522;
        public static final int feed_chatbot_dialog = 2131558523;
        public static final int feed_fragment = 2131558524;
        public static final int feed_item_widget = 2131558525;

        private layout() {
        }
    }

    public static final class style {
        public static final int _feed_card_container = 2132018348;
        public static final int feed_card_container = 2132018623;

        private style() {
        }
    }

    private R() {
    }
}
