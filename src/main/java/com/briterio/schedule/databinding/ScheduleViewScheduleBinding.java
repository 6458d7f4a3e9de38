/*
 * Binds the timetable layout, whose root is a ScheduleLayout holding the RecyclerView schedule. It
 * is built on its own through inflate, or by calling bind on the included view, as
 * ScheduleFragmentScheduleBinding does. bind casts the root to ScheduleLayout and throws a
 * NullPointerException naming schedule when that child is absent.
 */
package com.briterio.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.schedule.R;
import com.briterio.schedule.view.ScheduleLayout;

/** Typed handles to schedule_view_schedule, the timetable included by schedule_fragment_schedule. */
public final class ScheduleViewScheduleBinding implements ViewBinding {
    @NonNull
    private final ScheduleLayout rootView;

    /**
     * The same RecyclerView that ScheduleLayout finds for itself in onFinishInflate and fills with
     * its grid.
     */
    @NonNull
    public final RecyclerView schedule;

    private ScheduleViewScheduleBinding(@NonNull ScheduleLayout rootView, @NonNull RecyclerView schedule) {
        this.rootView = rootView;
        this.schedule = schedule;
    }

    @Override
    @NonNull
    public ScheduleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScheduleViewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the ScheduleLayout as the returned root; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.schedule_view_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleViewScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.schedule;
            RecyclerView schedule = ViewBindings.findChildViewById(rootView, id);
            if (schedule == null) {
                break missingId;
            }

            // The root is cast only after its single child is found; a root of another type fails
            // here.
            return new ScheduleViewScheduleBinding((ScheduleLayout) rootView, schedule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
