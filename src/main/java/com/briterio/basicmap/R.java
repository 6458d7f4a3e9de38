package com.briterio.basicmap;

public final class R {
    private R() {}
    public static final class id {
        public static final int root_view = 2131362902;
        public static final int txt_empty = 2131363276;
        public static final int webview_basicmap = 2131363373;

        private id() {}
    }
    public static final class layout {
        public static final int basicmap_fragment = 2131558444;

        private layout() {}
    }
}
