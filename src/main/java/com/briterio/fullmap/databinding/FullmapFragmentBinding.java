/*
 * Binds the fullmap_fragment layout, a ConstraintLayout holding the map view, its buttons, the
 * point-of-interest panel and the guides that position them, into one holder of typed references.
 * inflate creates the tree and hands its root to bind, which finds each child by id in a fixed
 * order and throws on the first one that is missing. The two included sub-layouts are resolved in
 * two steps: their root view is found here by its include id, then the nested binding class's bind
 * fills in their children. All references are final and set once through the private constructor.
 */
package com.briterio.fullmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.mobileservices.map.mapview.view.MSMapView;

import com.briterio.base.view.TagsFlowLayout;
import com.briterio.fullmap.R;
import com.briterio.tutorial.view.TutorialView;
import com.briterio.webview.view.RichTextWebView;

/**
 * Instances come only from inflate or bind, both of which go through the checks in bind before the
 * constructor runs.
 */
public final class FullmapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bodyScrollView;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helper views; they are looked up and
   * required just like visible widgets, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomMapBarrier;

  @NonNull
  public final ImageView btnAddPin;

  @NonNull
  public final ImageView btnLocateMe;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Unlike the other fields, the two include fields hold nested bindings rather than views; their
   * getRoot returns the included view found under this layout.
   */
  @NonNull
  public final FullmapFragmentIncludePoiviewBinding includePoiview;

  @NonNull
  public final FullmapFragmentIncludeUserpoiviewBinding includeUserPoiView;

  @NonNull
  public final LinearLayout mapFloorContainer;

  /**
   * Despite the name, mapFragment is a view of type MSMapView, found by the map_fragment id like
   * any other child.
   */
  @NonNull
  public final MSMapView mapFragment;

  @NonNull
  public final ImageView poiBtnMore;

  @NonNull
  public final FrameLayout poiContainer;

  @NonNull
  public final LinearLayout poiContentContainer;

  @NonNull
  public final TagsFlowLayout tagsFlowLayout;

  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final RichTextWebView webviewDetail;

  private FullmapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bodyScrollView, @NonNull Barrier bottomMapBarrier,
      @NonNull ImageView btnAddPin, @NonNull ImageView btnLocateMe,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull FullmapFragmentIncludePoiviewBinding includePoiview,
      @NonNull FullmapFragmentIncludeUserpoiviewBinding includeUserPoiView,
      @NonNull LinearLayout mapFloorContainer, @NonNull MSMapView mapFragment,
      @NonNull ImageView poiBtnMore, @NonNull FrameLayout poiContainer,
      @NonNull LinearLayout poiContentContainer, @NonNull TagsFlowLayout tagsFlowLayout,
      @NonNull TutorialView tutorialView, @NonNull RichTextWebView webviewDetail) {
    this.rootView = rootView;
    this.bodyScrollView = bodyScrollView;
    this.bottomMapBarrier = bottomMapBarrier;
    this.btnAddPin = btnAddPin;
    this.btnLocateMe = btnLocateMe;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.includePoiview = includePoiview;
    this.includeUserPoiView = includeUserPoiView;
    this.mapFloorContainer = mapFloorContainer;
    this.mapFragment = mapFragment;
    this.poiBtnMore = poiBtnMore;
    this.poiContainer = poiContainer;
    this.poiContentContainer = poiContentContainer;
    this.tagsFlowLayout = tagsFlowLayout;
    this.tutorialView = tutorialView;
    this.webviewDetail = webviewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching; the root then has no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false so the returned view is the layout
    // root that bind expects; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fullmap_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookups in bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullmapFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order, so when several views are missing the message names only the
    // first, for example bodyScrollView before webviewDetail.
    missingId: {
      id = R.id.bodyScrollView;
      ScrollView bodyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollView == null) {
        break missingId;
      }

      id = R.id.bottomMapBarrier;
      Barrier bottomMapBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomMapBarrier == null) {
        break missingId;
      }

      id = R.id.btnAddPin;
      ImageView btnAddPin = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPin == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      ImageView btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The included layout must carry the include_poiview id on its root; if that view is
      // missing, id still holds include_poiview and the error names it.
      id = R.id.include_poiview;
      View includePoiview = ViewBindings.findChildViewById(rootView, id);
      if (includePoiview == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included children; a missing child inside it
      // throws from that bind, naming the inner id rather than include_poiview.
      FullmapFragmentIncludePoiviewBinding binding_includePoiview = FullmapFragmentIncludePoiviewBinding.bind(includePoiview);

      // Same two-step resolution as include_poiview, using the includeUserPoiView id and the user
      // POI binding.
      id = R.id.includeUserPoiView;
      View includeUserPoiView = ViewBindings.findChildViewById(rootView, id);
      if (includeUserPoiView == null) {
        break missingId;
      }
      FullmapFragmentIncludeUserpoiviewBinding binding_includeUserPoiView = FullmapFragmentIncludeUserpoiviewBinding.bind(includeUserPoiView);

      id = R.id.mapFloorContainer;
      LinearLayout mapFloorContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFloorContainer == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      MSMapView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.poi_btn_more;
      ImageView poiBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (poiBtnMore == null) {
        break missingId;
      }

      id = R.id.poi_container;
      FrameLayout poiContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiContainer == null) {
        break missingId;
      }

      id = R.id.poi_content_container;
      LinearLayout poiContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (poiContentContainer == null) {
        break missingId;
      }

      id = R.id.tagsFlowLayout;
      TagsFlowLayout tagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlowLayout == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      id = R.id.webviewDetail;
      RichTextWebView webviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webviewDetail == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after every child was found, so a layout
      // with another root type fails here with ClassCastException instead of the missing-view
      // error.
      return new FullmapFragmentBinding((ConstraintLayout) rootView, bodyScrollView,
          bottomMapBarrier, btnAddPin, btnLocateMe, guidelineBottom, guidelineTop,
          binding_includePoiview, binding_includeUserPoiView, mapFloorContainer, mapFragment,
          poiBtnMore, poiContainer, poiContentContainer, tagsFlowLayout, tutorialView,
          webviewDetail);
    }
    // id holds whichever lookup broke out of the block, so the message always matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
