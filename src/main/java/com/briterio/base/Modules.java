/*
 * Keeps the codenames of the app's modules and decides which of them are switched off when the
 * device lacks Google services. The full MODULES list seeds the mutable ENABLED_MODULES.
 * initialize() fills DISABLED_MODULES from DISABLED_ON_NON_GMS when the host mode is not Google
 * services, then strips those codenames from ENABLED_MODULES. The two moduleIsDisabled overloads
 * look a module up in DISABLED_MODULES, either by codename or by the part after the scheme of a
 * menu item's internal URL, so both return false until initialize() has run.
 */
package com.briterio.base;

import co.novemberfive.android.mobileservices.core.MSCore;
import co.novemberfive.android.mobileservices.core.enums.MSHostMode;

import com.briterio.edition.model.database.entity.EditionMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contains all modules codenames.
 */
public class Modules {

    public static final String CORE = "com.briterio.core";
    public static final String BASICMAP = "com.briterio.basicmap";
    public static final String CALENDAR = "com.briterio.calendar";
    public static final String EXPLORE = "com.briterio.explore";
    public static final String FEED = "com.briterio.feed";
    public static final String FULLMAP = "com.briterio.fullmap";
    public static final String LINEUP = "com.briterio.lineup";
    public static final String VENDOR = "com.briterio.vendors";
    public static final String FB_CONNECT = "com.briterio.facebookconnect";
    public static final String PERFORMERS = "com.briterio.performers";
    public static final String PRACTICAL = "com.briterio.practical";
    public static final String PROFILE = "com.briterio.profile";
    public static final String SCHEDULE = "com.briterio.schedule";
    public static final String MUSICPLAYER = "com.briterio.musicplayer";
    public static final String SALESFORCE = "com.briterio.salesforce";
    public static final String SPOTIFY = "com.briterio.spotify";
    public static final String CROWDCONNECTED = "com.briterio.crowdconnected";
    public static final String FRIENDFINDER = "com.briterio.friendfinder";
    public static final String COGNITO_CONNECT = "com.briterio.cognitoconnect";
    public static final String TML_RADIO = "com.briterio.tmlradio";
    public static final String PRIVACY = "com.briterio.privacy";
    public static final String TEALIUM = "com.briterio.tealium";
    public static final String STAGES = "com.briterio.stages";
    public static final String PERMISSIONS = "com.briterio.permissions";
    public static final String SELECT_FAVORITES = "com.briterio.selectfavorites";
    public static final String SELECT_EDITION = "com.briterio.selectedition";
    public static final String TICKET_SCANNER = "com.briterio.ticketscanner";
    public static final String SPONSORS = "com.briterio.sponsors";
    public static final String ALBUMS = "com.briterio.albums";
    public static final String GEO_REGIONS = "com.briterio.georegions";
    public static final String EMERGENCY_BUTTON = "com.briterio.emergencybutton";
    public static final String NOTIFICATION_CENTER = "com.briterio.notificationcenter";
    public static final String PRIVACY_ONETRUST = "com.briterio.privacy.onetrust";
    public static final String PRIVACY_COOKIE_INFORMATION = "com.briterio.privacy.belbebex";
    public static final String GAMIFICATION = "com.briterio.gamification";
    public static final String PERMUTIVE = "com.briterio.permutive";

    public static final String CASHLESS = "com.briterio.wallet";
    public static final String TICKETMASTER = "com.briterio.ticketmaster";
    public static final String TICKETMASTER_IGNITE = "com.briterio.ticketmaster_ignite";
    public static final String BRAZE_PUSH = "com.briterio.braze";
    public static final String INTERESTS = "com.briterio.interests";
    public static final String USER_CONTENT = "com.briterio.usercontent";

    public static final String LOYALTY = "com.briterio.loyalty";

    /**
     * Every codename a module may have, in a fixed order; the enabled list is copied from it, and
     * no method here changes it.
     */
    public static final String[] MODULES = new String[]{
            CORE, BASICMAP, CALENDAR, EXPLORE,
            FEED, FULLMAP, LINEUP, VENDOR,
            FB_CONNECT, PERFORMERS, PRACTICAL, PROFILE,
            SCHEDULE, MUSICPLAYER, SPOTIFY, CROWDCONNECTED,
            FRIENDFINDER, COGNITO_CONNECT, TML_RADIO, PRIVACY,
            STAGES, PERMISSIONS, SELECT_FAVORITES, SELECT_EDITION,
            TICKET_SCANNER, SPONSORS, ALBUMS, GEO_REGIONS,
            EMERGENCY_BUTTON, NOTIFICATION_CENTER, PRIVACY_ONETRUST, CASHLESS,
            TICKETMASTER, TICKETMASTER_IGNITE,
            STAGES,
            PRIVACY_COOKIE_INFORMATION,
            GAMIFICATION,
            SALESFORCE,
            BRAZE_PUSH,
            INTERESTS,
            USER_CONTENT,
            LOYALTY
    };


    /**
     * Starts as a separate copy of MODULES, so removing entries in initialize() leaves MODULES as
     * it was; remove(Object) drops only the first matching entry.
     */
    public static ArrayList<String> ENABLED_MODULES = new ArrayList<>(Arrays.asList(MODULES));

    // Modules that need Google services
    private final static DisabledModuleModel[] DISABLED_ON_NON_GMS = {
            new DisabledModuleModel(Modules.FRIENDFINDER, "friends"),
            new DisabledModuleModel(Modules.GEO_REGIONS, "regions"),
    };

    /**
     * Empty until initialize() runs; both moduleIsDisabled overloads read only this list, never
     * ENABLED_MODULES.
     */
    public static ArrayList<DisabledModuleModel> DISABLED_MODULES = new ArrayList<>();

    public static void initialize() {
        // On any host mode other than Google services, the friend finder and geo regions entries
        // are appended; with Google services nothing is added.
        if (MSCore.getServicesHostMode() != MSHostMode.GOOGLE_SERVICES) {
            DISABLED_MODULES.addAll(Arrays.asList(DISABLED_ON_NON_GMS));
        }

        // Removing by codename makes the enabled list drop the modules just marked disabled, so
        // both lists agree.
        for (Modules.DisabledModuleModel disabledModule : DISABLED_MODULES) {
            ENABLED_MODULES.remove(disabledModule.identifier);
        }
    }

    /**
     * Compares the codename exactly with each disabled identifier, and a null name gives false;
     * for example, "com.briterio.friendfinder" gives true only after initialize() ran on a
     * non-Google host.
     */
    public static boolean moduleIsDisabled(String moduleName) {
        if (moduleName != null) {
            for (DisabledModuleModel disabledModule : Modules.DISABLED_MODULES) {
                if (disabledModule.identifier.equals(moduleName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches a menu item by its link's internal URL instead of a codename; an item with no link
     * or no internal URL counts as enabled.
     */
    public static boolean moduleIsDisabled(final EditionMenuItem item) {
        if (item.link != null && item.link.internal_url != null) {
            // Part of the internal url after the scheme
            final String[] internalUrlParts = item.link.internal_url.split("://");
            final String internalUrl = internalUrlParts.length > 1 ? internalUrlParts[1] : "";

            for (Modules.DisabledModuleModel disabledModule : Modules.DISABLED_MODULES) {
                if (disabledModule.internalUrl.equals(internalUrl)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Pairs a module codename with the internal URL path its menu items use, so a disabled module
     * can be recognised either way.
     */
    static class DisabledModuleModel {
        public final String identifier;

        public final String internalUrl;

        DisabledModuleModel(String identifier, String internalUrl) {
            this.identifier = identifier;
            this.internalUrl = internalUrl;
        }
    }
}
