/*
 * Binds the schedule screen's layout. It either inflates schedule_fragment_schedule or takes an
 * already-inflated root, then looks up each required child by id and hands them out as final
 * fields. The included timetable is exposed through its own ScheduleViewScheduleBinding rather
 * than as a bare view, so scheduleLayout.schedule reaches its RecyclerView. Both inflate overloads
 * end in bind, which throws a NullPointerException naming the first view the layout lacks.
 */
package com.briterio.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.base.view.DaySelectorView;
import com.briterio.schedule.R;
import com.briterio.sponsors.view.SponsorBannerView;
import com.briterio.tutorial.view.TutorialView;

/** Typed handles to schedule_fragment_schedule; scheduleLayout is the binding of its included timetable. */
public final class ScheduleFragmentScheduleBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the given view to FrameLayout, so a root of any other type
     * fails with a ClassCastException once every child has been found.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DaySelectorView dayselector;

    @NonNull
    public final TextView emptyBody;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyTitle;

    /**
     * Nested binding over the included timetable, built in bind from the view with id
     * scheduleLayout.
     */
    @NonNull
    public final ScheduleViewScheduleBinding scheduleLayout;

    @NonNull
    public final SponsorBannerView sponsorBannerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TutorialView tutorialView;

    @NonNull
    public final NoveTextView txtToolbarTitle;

    private ScheduleFragmentScheduleBinding(@NonNull FrameLayout rootView,
            @NonNull DaySelectorView dayselector, @NonNull TextView emptyBody,
            @NonNull LinearLayout emptyContainer, @NonNull TextView emptyTitle,
            @NonNull ScheduleViewScheduleBinding scheduleLayout,
            @NonNull SponsorBannerView sponsorBannerView, @NonNull Toolbar toolbar,
            @NonNull TutorialView tutorialView, @NonNull NoveTextView txtToolbarTitle) {
        this.rootView = rootView;
        this.dayselector = dayselector;
        this.emptyBody = emptyBody;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.scheduleLayout = scheduleLayout;
        this.sponsorBannerView = sponsorBannerView;
        this.toolbar = toolbar;
        this.tutorialView = tutorialView;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ScheduleFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleFragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the inflater returns the layout's own root rather than
        // the parent, which is what bind needs; the parent still supplies layout params. Attaching
        // is done by hand below, so with attachToParent true the parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.schedule_fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleFragmentScheduleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            id = R.id.dayselector;
            DaySelectorView dayselector = ViewBindings.findChildViewById(rootView, id);
            if (dayselector == null) {
                break missingId;
            }

            id = R.id.emptyBody;
            TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
            if (emptyBody == null) {
                break missingId;
            }

            id = R.id.emptyContainer;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.emptyTitle;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.scheduleLayout;
            View scheduleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLayout == null) {
                break missingId;
            }
            // Binds the included root right away. If it lacks the schedule RecyclerView, this
            // nested bind throws for that id before sponsorBannerView and the views after it are
            // checked.
            ScheduleViewScheduleBinding binding_scheduleLayout = ScheduleViewScheduleBinding.bind(scheduleLayout);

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

            id = R.id.tutorialView;
            TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialView == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_title;
            NoveTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded.
            return new ScheduleFragmentScheduleBinding((FrameLayout) rootView, dayselector, emptyBody,
                    emptyContainer, emptyTitle, binding_scheduleLayout, sponsorBannerView, toolbar,
                    tutorialView, txtToolbarTitle);
        }
        // getResourceName gives the full name of the form package:id/entry, so a missing toolbar
        // yields "Missing required view with ID: " followed by the name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
