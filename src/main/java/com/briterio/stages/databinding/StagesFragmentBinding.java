/*
 * Gives typed access to the views of the stages_fragment layout. Both inflate methods inflate the
 * layout detached, add the root to the parent only when asked, then hand the root to bind. bind
 * looks up seven child views by id in a fixed order and throws at the first missing one, naming
 * its resource. The root must be a LinearLayout, since bind casts it.
 */
package com.briterio.stages.databinding;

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

import com.briterio.sponsors.view.SponsorBannerView;
import com.briterio.stages.R;
import com.briterio.stages.view.StageListView;

/**
 * Holds the views of stages_fragment.
 */
public final class StagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final StageListView listview;

  @NonNull
  public final SponsorBannerView sponsorBannerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field is ever
   * null.
   */
  private StagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBody,
      @NonNull TextView emptyTitle, @NonNull LinearLayout emptyView,
      @NonNull StageListView listview, @NonNull SponsorBannerView sponsorBannerView,
      @NonNull Toolbar toolbar, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.listview = listview;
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
  public static StagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root the parent's layout params,
    // and it returns the root rather than the parent.
    View root = inflater.inflate(R.layout.stages_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StagesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the missing view, which the code
    // after the block turns into the error.
    missingId: {
      id = R.id.empty_body;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listview;
      StageListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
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
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails if the layout's root is not a
      // LinearLayout.
      return new StagesFragmentBinding((LinearLayout) rootView, emptyBody, emptyTitle, emptyView,
          listview, sponsorBannerView, toolbar, txtToolbarTitle);
    }
    // The full resource name, e.g. one ending in :id/listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
