/*
 * Connects the fullmap_activity layout to typed view references: inflate builds the view tree and
 * passes its root to bind, which looks up each required child by id and only then calls the
 * private constructor. The holder keeps the root FrameLayout and seven child views in final
 * fields, so each reference stays fixed for the life of the instance. If any child is absent, bind
 * stops at the first one in lookup order and throws a NullPointerException naming that resource,
 * so a caller never receives a partly filled binding.
 */
package com.briterio.fullmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveRadioButton;

import com.briterio.fullmap.R;
import com.briterio.tutorial.view.TutorialView;

public final class FullmapActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdvancedFilter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radioHeatMap and radioMap are looked up on their own rather than through radioGroup, so bind
   * only requires that each exists under the root, not that it sits inside the group.
   */
  @NonNull
  public final NoveRadioButton radioHeatMap;

  @NonNull
  public final NoveRadioButton radioMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TutorialView tutorialView;

  private FullmapActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAdvancedFilter,
      @NonNull FrameLayout fragmentContainer, @NonNull RadioGroup radioGroup,
      @NonNull NoveRadioButton radioHeatMap, @NonNull NoveRadioButton radioMap,
      @NonNull Toolbar toolbar, @NonNull TutorialView tutorialView) {
    this.rootView = rootView;
    this.btnAdvancedFilter = btnAdvancedFilter;
    this.fragmentContainer = fragmentContainer;
    this.radioGroup = radioGroup;
    this.radioHeatMap = radioHeatMap;
    this.radioMap = radioMap;
    this.toolbar = toolbar;
    this.tutorialView = tutorialView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater always returns the layout root; with true it would return
    // the parent, and bind would then be handed the wrong view. Passing parent still lets the root
    // take that parent's layout params.
    View root = inflater.inflate(R.layout.fullmap_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because with null this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullmapActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, so if both btn_advanced_filter and toolbar are missing,
    // only btn_advanced_filter is reported.
    missingId: {
      id = R.id.btn_advanced_filter;
      ImageView btnAdvancedFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedFilter == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioHeatMap;
      NoveRadioButton radioHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (radioHeatMap == null) {
        break missingId;
      }

      id = R.id.radioMap;
      NoveRadioButton radioMap = ViewBindings.findChildViewById(rootView, id);
      if (radioMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException, even though every child was found.
      return new FullmapActivityBinding((FrameLayout) rootView, btnAdvancedFilter, fragmentContainer,
          radioGroup, radioHeatMap, radioMap, toolbar, tutorialView);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
