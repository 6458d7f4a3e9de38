/*
 * Wraps the day page layout in typed fields: a ViewPager with its BriterioTabLayout, and an
 * empty-state container, title and body, under a LinearLayout root. bind finds the five children
 * by id in a fixed order and throws a NullPointerException naming the first one missing. inflate
 * inflates detached, adds the root to the parent only when asked, and then calls bind.
 */
package com.briterio.lineup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.briterio.base.view.BriterioTabLayout;
import com.briterio.lineup.R;

/** Typed handles to lineup_fragment_day. */
public final class LineupFragmentDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BriterioTabLayout tabs;

  private LineupFragmentDayBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBody,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyTitle,
      @NonNull ViewPager pager, @NonNull BriterioTabLayout tabs) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupFragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so bind receives the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.lineup_fragment_day, parent, false);
    if (attachToParent) {
      // parent has to be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFragmentDayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.empty_body;
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      BriterioTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new LineupFragmentDayBinding((LinearLayout) rootView, emptyBody, emptyContainer,
          emptyTitle, pager, tabs);
    }
    // For a layout that lacks only the tabs, this yields the resource name of R.id.tabs for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
