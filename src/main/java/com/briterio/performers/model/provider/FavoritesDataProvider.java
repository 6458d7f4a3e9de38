/*
 * Stores each kind of mark as a string set under its own key in the private preference file
 * "favorites". onCreate must run before any other method, since it sets prefs. Each setter reads a
 * copy of the set, changes it, writes it back with apply and calls notifyChanged.
 */
package com.briterio.performers.model.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.briterio.base.model.provider.DataProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the user marked: bookmarked performances, POIs and vendors, favourite artists and liked
 * interests. Kept on the device; every change is broadcast to the subscribers.
 */
public class FavoritesDataProvider extends DataProvider {

    private static final String PERFORMANCES = "performances";
    private static final String POIS = "pois";
    private static final String VENDORS = "vendors";
    private static final String ARTISTS = "artists";
    private static final String INTERESTS = "interests";

    private SharedPreferences prefs;

    @Override
    public void onCreate(@NonNull Context context) {
        super.onCreate(context);
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    private Set<String> stored(String key) {
        // The set is copied because SharedPreferences does not allow changing the instance that
        // getStringSet returns.
        return new HashSet<>(prefs.getStringSet(key, Collections.emptySet()));
    }

    private void store(String key, Set<String> ids) {
        prefs.edit().putStringSet(key, ids).apply();
        notifyChanged();
    }

    /**
     * Example: mark(POIS, 7, true) on {"3"} stores {"3", "7"}. Adding an id that is already
     * present, or removing one that is absent, still stores the set and notifies.
     */
    private void mark(String key, int id, boolean marked) {
        Set<String> ids = stored(key);
        if (marked) {
            ids.add(String.valueOf(id));
        } else {
            ids.remove(String.valueOf(id));
        }
        store(key, ids);
    }

    private Set<Integer> ids(String key) {
        Set<Integer> ids = new HashSet<>();
        for (String id : stored(key)) {
            // Integer.valueOf throws NumberFormatException on an entry that is not a number.
            // Interest ids are only read as strings, so this does not apply to them.
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    public Collection<Integer> getBookmarkedPerformanceIds() {
        return ids(PERFORMANCES);
    }

    public void setBookmarkedPerformance(int performanceId, boolean bookmarked) {
        mark(PERFORMANCES, performanceId, bookmarked);
    }

    public Collection<Integer> getBookmarkedPoiIds() {
        return ids(POIS);
    }

    public void setBookmarkedPoi(int poiId, boolean bookmarked) {
        mark(POIS, poiId, bookmarked);
    }

    public Collection<Integer> getBookmarkedVendorIds() {
        return ids(VENDORS);
    }

    public Collection<Integer> getFavoriteArtistIds() {
        return ids(ARTISTS);
    }

    public boolean isBookmarkedVendor(int vendorId) {
        // Compares the string form directly, with no conversion of the stored entries.
        return stored(VENDORS).contains(String.valueOf(vendorId));
    }

    public void setFavoritedVendor(int vendorId, boolean favorited) {
        mark(VENDORS, vendorId, favorited);
    }

    /** Vendor changes are broadcast like every other change. */
    public void subscribeOnVendors(@NonNull BroadcastReceiver receiver) {
        subscribe(receiver);
    }

    public List<String> getLikedInterestIds() {
        return new ArrayList<>(stored(INTERESTS));
    }

    public void setLikedInterestIds(@NonNull List<String> ids) {
        // Duplicates collapse and the list order is lost. getLikedInterestIds returns the ids in
        // the set's order.
        store(INTERESTS, new HashSet<>(ids));
    }
}
