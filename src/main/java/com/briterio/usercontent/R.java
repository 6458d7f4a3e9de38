package com.briterio.usercontent;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ico_share_close = 2131231219;
        public static final int ico_share_copy = 2131231220;
        public static final int ico_share_facebook = 2131231221;
        public static final int ico_share_facebook_stories = 2131231222;
        public static final int ico_share_instagram = 2131231223;
        public static final int ico_share_instagram_stories = 2131231224;
        public static final int ico_share_link = 2131231225;
        public static final int ico_share_messages = 2131231227;
        public static final int ico_share_more = 2131231228;
        public static final int ico_share_tiktok = 2131231229;
        public static final int usercontent_background_selector_circle = 2131231607;

        private drawable() {}
    }

    public static final class id {
        public static final int background_selector_container = 2131361963;
        public static final int background_selector_scroll = 2131361964;
        public static final int background_view = 2131361965;
        public static final int btn_back = 2131362061;
        public static final int btn_copy_link = 2131362065;
        public static final int btn_custom_link = 2131362066;
        public static final int btn_facebook_stories = 2131362067;
        public static final int btn_instagram_stories = 2131362072;
        public static final int btn_share = 2131362088;
        public static final int image_poster = 2131362473;
        public static final int layout_content = 2131362568;
        public static final int loading_layout = 2131362602;
        public static final int poster_container = 2131362863;
        public static final int progress_bar = 2131362870;
        public static final int share_container = 2131362988;
        public static final int txt_loading_message = 2131363278;

        private id() {}
    }

    public static final class layout {
        public static final int usercontent_fragment = 2131558781;
        public static final int usercontent_include_loading = 2131558782;

        private layout() {}
    }
}
