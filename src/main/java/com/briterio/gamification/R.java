package com.briterio.gamification;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_launcher_alpha = 0x7f08014b;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_camera = 0x7f0a0067;

    public static final int badgeDetailContainer = 0x7f0a00ae;

    public static final int container = 0x7f0a0177;

    public static final int descriptionWebView = 0x7f0a019d;

    public static final int fillSpace = 0x7f0a022e;

    public static final int groupEmptyView = 0x7f0a0268;

    public static final int guidelineBottom = 0x7f0a0279;

    public static final int guidelineEnd = 0x7f0a027a;

    public static final int guidelineStart = 0x7f0a027b;

    public static final int guidelineTop = 0x7f0a027c;

    public static final int imgEmpty = 0x7f0a02b5;

    public static final int imgNotificationBody = 0x7f0a02ba;

    public static final int imgNotificationTitle = 0x7f0a02bb;

    public static final int imgThumb = 0x7f0a02c5;

    public static final int listview = 0x7f0a0326;

    public static final int loader = 0x7f0a0327;

    public static final int loaderBackground = 0x7f0a0328;

    public static final int loaderGroup = 0x7f0a0329;

    public static final int parentContainer = 0x7f0a0406;

    public static final int sponsorBannerView = 0x7f0a04ce;

    public static final int toolbar = 0x7f0a0530;

    public static final int txtBadgeDescription = 0x7f0a0595;

    public static final int txtCompleted = 0x7f0a059a;

    public static final int txtDescription = 0x7f0a059f;

    public static final int txtEmptyDescription = 0x7f0a05a1;

    public static final int txtEmptyTitle = 0x7f0a05a2;

    public static final int txtNotificationBody = 0x7f0a05b0;

    public static final int txtNotificationTitle = 0x7f0a05b1;

    public static final int txtTitle = 0x7f0a05be;

    public static final int txt_toolbar_title = 0x7f0a05d7;

    private id() {
    }
  }

  public static final class layout {
    public static final int custom_snackbar = 0x7f0d004a;

    public static final int gamification_badge_detail = 0x7f0d0092;

    public static final int gamification_badge_fragment_overview = 0x7f0d0093;

    public static final int gamification_li_badge = 0x7f0d0094;

    private layout() {
    }
  }

  public static final class menu {
    public static final int gamification_scan_button_menu = 0x7f0f0004;

    private menu() {
    }
  }
}
