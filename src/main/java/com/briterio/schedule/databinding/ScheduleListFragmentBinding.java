/*
 * Binds the list variant of the schedule screen. Its LinearLayout root holds the toolbar and its
 * title, the day selector, the sponsor banner and a FrameLayout, schedule_list_container, into
 * which a day's list is placed. inflate and bind both end in bind, which looks the five children
 * up in a fixed order. It builds the binding only when all five are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.briterio.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.base.view.DaySelectorView;
import com.briterio.schedule.R;
import com.briterio.sponsors.view.SponsorBannerView;

/** Typed handles to schedule_list_fragment; the day list goes in scheduleListContainer. */
public final class ScheduleListFragmentBinding implements ViewBinding {
    /**
     * Unlike the other schedule bindings, the root here is a LinearLayout, so getRoot returns that
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DaySelectorView dayselector;

    /**
     * The container that the day's list is put into; this binding keeps no reference to any view
     * inside it.
     */
    @NonNull
    public final FrameLayout scheduleListContainer;

    @NonNull
    public final SponsorBannerView sponsorBannerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final NoveTextView txtToolbarTitle;

    private ScheduleListFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull DaySelectorView dayselector, @NonNull FrameLayout scheduleListContainer,
            @NonNull SponsorBannerView sponsorBannerView, @NonNull Toolbar toolbar,
            @NonNull NoveTextView txtToolbarTitle) {
        this.rootView = rootView;
        this.dayselector = dayselector;
        this.scheduleListContainer = scheduleListContainer;
        this.sponsorBannerView = sponsorBannerView;
        this.toolbar = toolbar;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.schedule_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleListFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.dayselector;
            DaySelectorView dayselector = ViewBindings.findChildViewById(rootView, id);
            if (dayselector == null) {
                break missingId;
            }

            // The id uses underscores while the field uses camel case.
            id = R.id.schedule_list_container;
            FrameLayout scheduleListContainer = ViewBindings.findChildViewById(rootView, id);
            if (scheduleListContainer == null) {
                break missingId;
            }

            id = R.id.sponsorBannerView;
            SponsorBannerView sponsorBannerView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBannerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_title;
            NoveTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails here with a ClassCastException,
            // after every id has been found.
            return new ScheduleListFragmentBinding((LinearLayout) rootView, dayselector,
                    scheduleListContainer, sponsorBannerView, toolbar, txtToolbarTitle);
        }
        // Example: with no dayselector in the tree, id still holds R.id.dayselector, so the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
