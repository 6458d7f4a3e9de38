/*
 * Binds the interest_li_item layout to typed view references. Both inflate overloads create the
 * layout and pass its root to bind, and bind can also take a root inflated elsewhere. bind looks
 * up each required child in a fixed order and throws on the first one it cannot find. Otherwise it
 * hands every reference to the private constructor, so a returned instance has all its public
 * fields set.
 */
package com.briterio.interests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.interests.FavoriteInterestButton;
import com.briterio.interests.R;

public final class InterestLiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FavoriteInterestButton favoriteBtn;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * This field holds the root view itself: bind casts the root rather than searching for it, so
   * this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout interestItemContainer;

  @NonNull
  public final TextView interestSubtitle;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final View separator0;

  private InterestLiItemBinding(@NonNull FrameLayout rootView,
      @NonNull FavoriteInterestButton favoriteBtn, @NonNull ImageView imgThumbnail,
      @NonNull FrameLayout interestItemContainer, @NonNull TextView interestSubtitle,
      @NonNull TextView interestTitle, @NonNull View separator0) {
    this.rootView = rootView;
    this.favoriteBtn = favoriteBtn;
    this.imgThumbnail = imgThumbnail;
    this.interestItemContainer = interestItemContainer;
    this.interestSubtitle = interestSubtitle;
    this.interestTitle = interestTitle;
    this.separator0 = separator0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestLiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestLiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the inflater returns the layout's own root rather
    // than the parent, and bind gets the right view. The parent is still passed so the root can
    // take its layout parameters. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.interest_li_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestLiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and jumps straight to the throw below,
    // with id still holding the id that was not found. Views are checked in field order, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.favoriteBtn;
      FavoriteInterestButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      FrameLayout interestItemContainer = (FrameLayout) rootView;

      id = R.id.interestSubtitle;
      TextView interestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (interestSubtitle == null) {
        break missingId;
      }

      id = R.id.interestTitle;
      TextView interestTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestTitle == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      return new InterestLiItemBinding((FrameLayout) rootView, favoriteBtn, imgThumbnail,
          interestItemContainer, interestSubtitle, interestTitle, separator0);
    }
    // For example, if imgThumbnail is absent, the checks stop there and the message names that
    // id's resource, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
