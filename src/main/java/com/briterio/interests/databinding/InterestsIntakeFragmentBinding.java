/*
 * Binds the interests_intake_fragment layout to typed view references for the code that drives
 * that screen. Both inflate overloads create the layout and route its root through bind, which can
 * also take a root inflated elsewhere. bind looks up each required child in a fixed order and
 * throws on the first one not found. Otherwise it builds the instance through the private
 * constructor, so each public field is assigned once from a non-null lookup.
 */
package com.briterio.interests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.interests.R;

public final class InterestsIntakeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final LinearLayout btnSkip;

  /**
   * This view is not looked up: bind casts the root itself, so container and getRoot refer to the
   * same ConstraintLayout. A root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is bound from the view whose id is txt_toolbar_title.
   */
  @NonNull
  public final NoveTextView txtToolbarTitle;

  private InterestsIntakeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull FrameLayout btnSave, @NonNull LinearLayout btnSkip,
      @NonNull ConstraintLayout container, @NonNull RecyclerView listview, @NonNull Toolbar toolbar,
      @NonNull NoveTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.container = container;
    this.listview = listview;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestsIntakeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the inflater returns the layout root instead of
    // the parent, and the root is then added by hand when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.interests_intake_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestsIntakeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw at its end, while id still holds the id
    // being searched. The checks run in field order, so a layout missing several views reports
    // only the first.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // findChildViewById takes its type from the variable it is assigned to. A view with this id
      // that is not a FrameLayout therefore fails here with ClassCastException rather than giving
      // null.
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      LinearLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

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

      return new InterestsIntakeFragmentBinding((ConstraintLayout) rootView, background, btnSave,
          btnSkip, container, listview, toolbar, txtToolbarTitle);
    }
    // The id that stopped the checks is turned back into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
