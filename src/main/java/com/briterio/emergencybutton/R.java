package com.briterio.emergencybutton;

public final class R {
    private R() {}
    public static final class drawable {
        public static final int custom_seekbar_progress = 2131230939;

        private drawable() {}
    }
    public static final class id {
        public static final int codeGroup = 2131362147;
        public static final int fadeableViewsGroup = 2131362340;
        public static final int guidelineEnd = 2131362426;
        public static final int guidelineStart = 2131362427;
        public static final int seekbarContainer = 2131362973;
        public static final int sliderAction = 2131363002;
        public static final int sliderActionText = 2131363003;
        public static final int textBody = 2131363085;
        public static final int textCode = 2131363087;
        public static final int textSubtitle = 2131363092;
        public static final int textTitle = 2131363093;
        public static final int toolbarLayout = 2131363122;

        private id() {}
    }
    public static final class layout {
        public static final int emergency_slider_component = 2131558490;
        public static final int emergencybutton_fragment = 2131558491;

        private layout() {}
    }
}
