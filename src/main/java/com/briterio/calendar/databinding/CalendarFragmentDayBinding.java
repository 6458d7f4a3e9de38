/*
 * Inflates or wraps the calendar_fragment_day layout and looks up its six child views by id. Both
 * inflate overloads end in bind. bind checks the ids in a fixed order inside a labelled block and,
 * on the first miss, leaves the block to throw with that view's resource name.
 */
package com.briterio.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.calendar.R;
import com.briterio.calendar.view.CalendarFilterView;
import com.briterio.calendar.view.CalendarLineupView;

/**
 * Holds the views of calendar_fragment_day. Every field is non-null once bind returns.
 */
public final class CalendarFragmentDayBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final CalendarFilterView filterView;

  @NonNull
  public final CalendarLineupView lineupView;

  @NonNull
  public final View selectedCircleView;

  /**
   * Reached only through bind, after every lookup has returned a view.
   */
  private CalendarFragmentDayBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyBody,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyTitle,
      @NonNull CalendarFilterView filterView, @NonNull CalendarLineupView lineupView,
      @NonNull View selectedCircleView) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.filterView = filterView;
    this.lineupView = lineupView;
    this.selectedCircleView = selectedCircleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent only supplying layout params. Attaching by hand
    // below keeps root as the layout's own root rather than the parent that inflate would return.
    View root = inflater.inflate(R.layout.calendar_fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentDayBinding bind(@NonNull View rootView) {
    // id is left on the first absent view, so the error below names it.
    int id;
    missingId: {
      id = R.id.emptyBody;
      // Returns null, not an exception, when no view with this id is under rootView.
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.filterView;
      CalendarFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.lineup_view;
      CalendarLineupView lineupView = ViewBindings.findChildViewById(rootView, id);
      if (lineupView == null) {
        break missingId;
      }

      id = R.id.selectedCircleView;
      View selectedCircleView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCircleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and this return skips the throw after the
      // block.
      return new CalendarFragmentDayBinding((FrameLayout) rootView, emptyBody, emptyContainer,
          emptyTitle, filterView, lineupView, selectedCircleView);
    }
    // getResourceName gives the id in package:type/entry form, so a missing lineup view's message
    // ends in id/lineup_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
