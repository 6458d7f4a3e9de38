/*
 * Binds the interests_select_all_interest_item layout, a list row, to typed view references. The
 * inflate overloads create the layout and pass its root to bind. bind then checks each required
 * child and either builds the binding through the private constructor or throws, naming the first
 * view it could not find.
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

import com.briterio.interests.R;

public final class InterestsSelectAllInterestItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is the root view, cast in bind rather than searched for, so it and getRoot are the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * This field is typed as a plain ImageView, while the interest_li_item binding types the same id
   * as FavoriteInterestButton. Only ImageView members are reachable through this field.
   */
  @NonNull
  public final ImageView favoriteBtn;

  @NonNull
  public final TextView interestSubtitle;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final View separator0;

  private InterestsSelectAllInterestItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView favoriteBtn,
      @NonNull TextView interestSubtitle, @NonNull TextView interestTitle, @NonNull View separator0) {
    this.rootView = rootView;
    this.container = container;
    this.favoriteBtn = favoriteBtn;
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
  public static InterestsSelectAllInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestsSelectAllInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root. Attaching is then
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.interests_select_all_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsSelectAllInterestItemBinding bind(@NonNull View rootView) {
    int id;
    // The container is assigned before any lookup because it needs none. Each break below skips to
    // the throw with id naming the first view that is absent.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.favoriteBtn;
      ImageView favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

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

      return new InterestsSelectAllInterestItemBinding((FrameLayout) rootView, container,
          favoriteBtn, interestSubtitle, interestTitle, separator0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
