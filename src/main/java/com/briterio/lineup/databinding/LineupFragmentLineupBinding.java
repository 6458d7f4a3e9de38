/*
 * Wraps the lineup screen layout in typed fields: toolbar and title, a day selector, a lineup
 * container FrameLayout, a sponsor banner and a tutorial view, all under a FrameLayout root. bind
 * looks up the six children by id in a fixed order and throws a NullPointerException naming the
 * first one missing, so no field is ever null. inflate inflates detached, adds the root to the
 * parent when asked, then binds it.
 */
package com.briterio.lineup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.base.view.DaySelectorView;
import com.briterio.lineup.R;
import com.briterio.sponsors.view.SponsorBannerView;
import com.briterio.tutorial.view.TutorialView;

/** Typed handles to lineup_fragment_lineup. */
public final class LineupFragmentLineupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DaySelectorView dayselector;

  @NonNull
  public final FrameLayout lineupContainer;

  @NonNull
  public final SponsorBannerView sponsorBannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final NoveTextView txtToolbarTitle;

  private LineupFragmentLineupBinding(@NonNull FrameLayout rootView,
      @NonNull DaySelectorView dayselector, @NonNull FrameLayout lineupContainer,
      @NonNull SponsorBannerView sponsorBannerView, @NonNull Toolbar toolbar,
      @NonNull TutorialView tutorialView, @NonNull NoveTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.dayselector = dayselector;
    this.lineupContainer = lineupContainer;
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

  @NonNull
  public static LineupFragmentLineupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFragmentLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.lineup_fragment_lineup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFragmentLineupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dayselector;
      DaySelectorView dayselector = ViewBindings.findChildViewById(rootView, id);
      if (dayselector == null) {
        break missingId;
      }

      id = R.id.lineup_container;
      FrameLayout lineupContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineupContainer == null) {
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

      // Example: if only the tutorial view is absent, the block breaks here with id set to
      // R.id.tutorialView.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LineupFragmentLineupBinding((FrameLayout) rootView, dayselector, lineupContainer,
          sponsorBannerView, toolbar, tutorialView, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
