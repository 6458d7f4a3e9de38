/*
 * Binds the per-day list layout. It inflates schedule_list_day_fragment or wraps an existing root,
 * finds the RecyclerView lineup_view and the empty-state container with its title and body, and
 * exposes them as final fields. Every path ends in bind, which checks the ids in the order
 * emptyBody, emptyContainer, emptyTitle, lineup_view and throws a NullPointerException naming the
 * first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.schedule.R;

/** Typed handles to schedule_list_day_fragment: the day's list and its empty state. */
public final class ScheduleListDayFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyBody;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyTitle;

    /**
     * Found under the resource id lineup_view; the field name is its camel-cased form.
     */
    @NonNull
    public final RecyclerView lineupView;

    private ScheduleListDayFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView emptyBody, @NonNull LinearLayout emptyContainer,
            @NonNull TextView emptyTitle, @NonNull RecyclerView lineupView) {
        this.rootView = rootView;
        this.emptyBody = emptyBody;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.lineupView = lineupView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleListDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleListDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not parent, reaches bind. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.schedule_list_day_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleListDayFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error below.
        int id;
        missingId: {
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

            id = R.id.lineup_view;
            RecyclerView lineupView = ViewBindings.findChildViewById(rootView, id);
            if (lineupView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; the cast only happens after all four children have
            // been found.
            return new ScheduleListDayFragmentBinding((FrameLayout) rootView, emptyBody,
                    emptyContainer, emptyTitle, lineupView);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
