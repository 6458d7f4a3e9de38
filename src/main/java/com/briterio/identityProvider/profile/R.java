package com.briterio.identityProvider.profile;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int btnAccept = 0x7f0a00e0;

    public static final int btnPrivacyCheckbox = 0x7f0a00f6;

    public static final int btnSkip = 0x7f0a0100;

    public static final int container = 0x7f0a0177;

    public static final int errorEmailValidation = 0x7f0a01eb;

    public static final int guidelineBottom = 0x7f0a0279;

    public static final int guidelineEnd = 0x7f0a027a;

    public static final int guidelineStart = 0x7f0a027b;

    public static final int guidelineTop = 0x7f0a027c;

    public static final int inputEmail = 0x7f0a02e6;

    public static final int inputEmailContainer = 0x7f0a02e7;

    public static final int inputFirstName = 0x7f0a02e8;

    public static final int inputFirstNameContainer = 0x7f0a02e9;

    public static final int inputLastName = 0x7f0a02ea;

    public static final int inputLastNameContainer = 0x7f0a02eb;

    public static final int txtBody = 0x7f0a0598;

    public static final int txtFieldTitleEmail = 0x7f0a05a3;

    public static final int txtFieldTitleFirstName = 0x7f0a05a4;

    public static final int txtFieldTitleLastName = 0x7f0a05a5;

    public static final int txtTitle = 0x7f0a05be;

    private id() {
    }
  }

  public static final class layout {
    public static final int profile_intake_activity = 0x7f0d013e;

    public static final int profile_intake_fragment = 0x7f0d013f;

    private layout() {
    }
  }
}
