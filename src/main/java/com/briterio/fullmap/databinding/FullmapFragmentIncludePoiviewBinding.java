/*
 * Binds the fullmap_fragment_include_poiview layout, whose root is a SimplePoiView, to typed
 * references for its image, texts, favourite button and background button. The layout can be
 * inflated on its own through inflate, or, as FullmapFragmentBinding does for its include, bound
 * to an existing view through bind. bind checks each child id in a fixed order and throws on the
 * first missing one, naming it. The root itself is stored twice, once as rootView and once as
 * poiView.
 */
package com.briterio.fullmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveButton;

import com.briterio.fullmap.R;
import com.briterio.pois.view.BookmarkPoiButton;
import com.briterio.pois.view.SimplePoiView;

public final class FullmapFragmentIncludePoiviewBinding implements ViewBinding {
  @NonNull
  private final SimplePoiView rootView;

  @NonNull
  public final NoveButton bg;

  @NonNull
  public final BookmarkPoiButton btnFavorite;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgPoi;

  /**
   * poiView is not looked up by id; bind assigns it the root cast to SimplePoiView, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final SimplePoiView poiView;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final LinearLayout txtContainer;

  @NonNull
  public final TextView txtName;

  private FullmapFragmentIncludePoiviewBinding(@NonNull SimplePoiView rootView,
      @NonNull NoveButton bg, @NonNull BookmarkPoiButton btnFavorite,
      @NonNull FrameLayout imgContainer, @NonNull ImageView imgPoi, @NonNull SimplePoiView poiView,
      @NonNull TextView txtBody, @NonNull TextView txtCapacity, @NonNull LinearLayout txtContainer,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnFavorite = btnFavorite;
    this.imgContainer = imgContainer;
    this.imgPoi = imgPoi;
    this.poiView = poiView;
    this.txtBody = txtBody;
    this.txtCapacity = txtCapacity;
    this.txtContainer = txtContainer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public SimplePoiView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullmapFragmentIncludePoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullmapFragmentIncludePoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the SimplePoiView root, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fullmap_fragment_include_poiview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullmapFragmentIncludePoiviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked from bg through txt_name in order, and the first null result ends the search
    // with that id kept.
    missingId: {
      id = R.id.bg;
      NoveButton bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      BookmarkPoiButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.img_container;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_poi;
      ImageView imgPoi = ViewBindings.findChildViewById(rootView, id);
      if (imgPoi == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it can never be the reported missing view;
      // a root that is not a SimplePoiView throws ClassCastException here, before the text views
      // are checked.
      SimplePoiView poiView = (SimplePoiView) rootView;

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_capacity;
      TextView txtCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtCapacity == null) {
        break missingId;
      }

      id = R.id.txt_container;
      LinearLayout txtContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtContainer == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast again for rootView; after the assignment above this cannot fail, and both
      // fields end up pointing at the same view.
      return new FullmapFragmentIncludePoiviewBinding((SimplePoiView) rootView, bg, btnFavorite,
          imgContainer, imgPoi, poiView, txtBody, txtCapacity, txtContainer, txtName);
    }
    // Only reached through a break, so id names the first absent child, for example txt_capacity
    // when the body text exists but the capacity text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
