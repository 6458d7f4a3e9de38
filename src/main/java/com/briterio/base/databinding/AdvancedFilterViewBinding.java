/*
 * Gives typed access to the views of the advanced filter layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and hand the root to bind().
 * bind() looks up each required child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.briterio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.base.R;

public final class AdvancedFilterViewBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  /**
   * The same object as the root view, exposed as a public field; bind() takes it straight from the
   * root instead of looking it up.
   */
  @NonNull public final CoordinatorLayout advancedFilterView;

  @NonNull public final ConstraintLayout bottomSheet;

  @NonNull public final TextView btnDelete;

  @NonNull public final FrameLayout buttonSave;

  @NonNull public final LinearLayout filterContainer;

  @NonNull public final RecyclerView filterListView;

  @NonNull public final ImageView separator;

  @NonNull public final TextView title;

  @NonNull public final TextView txtTag;

  private AdvancedFilterViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout advancedFilterView, @NonNull ConstraintLayout bottomSheet,
      @NonNull TextView btnDelete, @NonNull FrameLayout buttonSave,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView filterListView,
      @NonNull ImageView separator, @NonNull TextView title, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.advancedFilterView = advancedFilterView;
    this.bottomSheet = bottomSheet;
    this.btnDelete = btnDelete;
    this.buttonSave = buttonSave;
    this.filterContainer = filterContainer;
    this.filterListView = filterListView;
    this.separator = separator;
    this.title = title;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies the layout params without the view being
    // added, then adds the view here only when asked; a true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.advanced_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedFilterViewBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a CoordinatorLayout fails with a
    // ClassCastException before any child lookup.
    CoordinatorLayout advancedFilterView = (CoordinatorLayout) rootView;

    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each null lookup breaks out of this block, and the checks run in the order written, so if
    // both btnDelete and title are missing the error names btnDelete.
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      FrameLayout buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterListView;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is passed twice, once as the
      // private root and once as advancedFilterView.
      return new AdvancedFilterViewBinding((CoordinatorLayout) rootView, advancedFilterView,
          bottomSheet, btnDelete, buttonSave, filterContainer, filterListView, separator, title,
          txtTag);
    }
    // Turns the numeric id into its resource name for the message; for example, a name ending in
    // id/txtTag when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
