/*
 * Wraps the artists screen layout in typed fields: toolbar and title, an empty-state group of
 * views, the ArtistLineupView and a sponsor banner, all under a LinearLayout root. bind resolves
 * all seven children by id in a fixed order; none of them is optional. The first one missing stops
 * the lookup with a NullPointerException naming that resource. inflate always inflates without
 * attaching, adds the root to the parent only when asked, and hands it to bind.
 */
package com.briterio.lineup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.lineup.R;
import com.briterio.lineup.artist.view.ArtistLineupView;
import com.briterio.sponsors.view.SponsorBannerView;

/** Typed handles to lineup_fragment_artists. */
public final class LineupFragmentArtistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Filled through setCollection, either as a grid or as an A–Z list.
   */
  @NonNull
  public final ArtistLineupView exploreLineup;

  @NonNull
  public final SponsorBannerView sponsorBannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NoveTextView txtToolbarTitle;

  private LineupFragmentArtistsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyBody, @NonNull LinearLayout emptyContainer,
      @NonNull TextView emptyTitle, @NonNull ArtistLineupView exploreLineup,
      @NonNull SponsorBannerView sponsorBannerView, @NonNull Toolbar toolbar,
      @NonNull NoveTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.exploreLineup = exploreLineup;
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
  public static LineupFragmentArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupFragmentArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root; adding it
    // afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.lineup_fragment_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupFragmentArtistsBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so the code after the block knows which view
    // was not found.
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

      id = R.id.explore_lineup;
      ArtistLineupView exploreLineup = ViewBindings.findChildViewById(rootView, id);
      if (exploreLineup == null) {
        break missingId;
      }

      id = R.id.sponsorBannerView;
      SponsorBannerView sponsorBannerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBannerView == null) {
        break missingId;
      }

      // Example: if every view but the toolbar is present, the block breaks here and the message
      // ends with the toolbar's resource name.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LineupFragmentArtistsBinding((LinearLayout) rootView, emptyBody, emptyContainer,
          emptyTitle, exploreLineup, sponsorBannerView, toolbar, txtToolbarTitle);
    }
    // getResourceName gives the full "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
