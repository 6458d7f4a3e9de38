package com.briterio.albums;

/** Wrapper for a module resource identifiers */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int albumDescription = 2131361921;
    public static final int albumThumbnail = 2131361922;
    public static final int albumTitle = 2131361923;
    public static final int downloadPhotoBtn = 2131362244;
    public static final int imgPlayIconBig = 2131362493;
    public static final int imgPlayIconSmall = 2131362494;
    public static final int imgVideoIcon = 2131362504;
    public static final int infoContainer = 2131362532;
    public static final int itemDescription = 2131362548;
    public static final int itemThumbnail = 2131362551;
    public static final int itemTitle = 2131362552;
    public static final int listview = 2131362598;
    public static final int root_view = 2131362902;
    public static final int sponsorBannerView = 2131363022;
    public static final int toolbar = 2131363120;
    public static final int txt_toolbar_title = 2131363287;
    public static final int viewPager = 2131363340;
  }

  public static final class layout {
    private layout() {}

    public static final int albums_fragment = 2131558431;
    public static final int albums_fragment_detail = 2131558432;
    public static final int albums_li_item = 2131558433;
    public static final int albums_li_item_detail = 2131558434;
    public static final int albums_photo_carousel_fragment = 2131558435;
  }
}
