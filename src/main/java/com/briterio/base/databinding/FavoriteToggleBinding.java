/*
 * Inflates or binds the favorite_toggle layout and holds its views. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then hands the root to
 * bind. bind looks up the switch by its id and casts the root, so it needs a FavoriteToggleLayout
 * root.
 */
package com.briterio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.advancedfilter.FavoriteToggleLayout;
import com.briterio.base.R;

/**
 * Binds the favorite_toggle layout, whose root must be a FavoriteToggleLayout.
 */
public final class FavoriteToggleBinding implements ViewBinding {
  @NonNull private final FavoriteToggleLayout rootView;

  @NonNull public final SwitchCompat btnfavoritesToggle;

  @NonNull public final FavoriteToggleLayout favoritesContainer;

  private FavoriteToggleBinding(@NonNull FavoriteToggleLayout rootView,
      @NonNull SwitchCompat btnfavoritesToggle, @NonNull FavoriteToggleLayout favoritesContainer) {
    this.rootView = rootView;
    this.btnfavoritesToggle = btnfavoritesToggle;
    this.favoritesContainer = favoritesContainer;
  }

  @Override
  @NonNull
  public FavoriteToggleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, so bind gets the
    // root.
    View root = inflater.inflate(R.layout.favorite_toggle, parent, false);
    if (attachToParent) {
      // With attachToParent set, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the shared error code after it.
    missingId: {
      id = R.id.btnfavoritesToggle;
      SwitchCompat btnfavoritesToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnfavoritesToggle == null) {
        break missingId;
      }

      // The container is the root itself, so both fields name the same view. A root of any other
      // type throws ClassCastException.
      FavoriteToggleLayout favoritesContainer = (FavoriteToggleLayout) rootView;

      return new FavoriteToggleBinding((FavoriteToggleLayout) rootView, btnfavoritesToggle,
          favoritesContainer);
    }
    // The message names the missing view by its full resource name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
