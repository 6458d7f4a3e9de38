/*
 * Wraps the performance list item layout in typed fields, with a PerformanceGridItemView as the
 * root. bind looks up each required child by id in turn and throws on the first one missing,
 * naming its resource. The favorite button is looked up without that check. Both inflate overloads
 * inflate detached, attach to the parent themselves if asked, and end in bind.
 */
package com.briterio.lineup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.lineup.R;
import com.briterio.lineup.performance.view.PerformanceGridItemView;

/** Typed handles to lineup_day_performance_listitem; btnFavorite is optional. */
public final class LineupDayPerformanceListitemBinding implements ViewBinding {
  @NonNull
  private final PerformanceGridItemView rootView;

  /**
   * Null when the layout has no btn_favorite; PerformanceGridItemView then wires no bookmark
   * button.
   */
  @Nullable
  public final ImageButton btnFavorite;

  @NonNull
  public final TextView txtStage;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private LineupDayPerformanceListitemBinding(@NonNull PerformanceGridItemView rootView,
      @Nullable ImageButton btnFavorite, @NonNull TextView txtStage, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.txtStage = txtStage;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public PerformanceGridItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupDayPerformanceListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupDayPerformanceListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means bind always gets the item's
    // root. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.lineup_day_performance_listitem, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupDayPerformanceListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, R.id.btn_favorite);

      id = R.id.txt_stage;
      TextView txtStage = ViewBindings.findChildViewById(rootView, id);
      if (txtStage == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PerformanceGridItemView.
      return new LineupDayPerformanceListitemBinding((PerformanceGridItemView) rootView,
          btnFavorite, txtStage, txtTime, txtTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
