/*
 * Binds the settings_interests_li layout, a settings row, to typed view references. Both inflate
 * overloads create the layout and hand its root to bind, and bind can also take a root inflated
 * elsewhere. bind resolves four guidelines, the arrow and the two text views in a fixed order. It
 * throws on the first absent one and otherwise passes them all to the private constructor, so a
 * returned binding never lacks a view.
 */
package com.briterio.interests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.interests.R;

public final class SettingsInterestsLiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all four guidelines, even though they only position other views inside the
   * ConstraintLayout. Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  private SettingsInterestsLiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView imgArrow, @NonNull TextView txtBody, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgArrow = imgArrow;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsInterestsLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsInterestsLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the inflater returns it rather than the parent. It is added
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_interests_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsInterestsLiBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw, with id holding that view's id. For
    // example, if guidelineEnd were absent, the checks after it would never run and the message
    // would name guidelineEnd.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the other bindings here, no field holds the root itself; the ConstraintLayout is
      // reachable only through getRoot.
      return new SettingsInterestsLiBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, imgArrow, txtBody, txtTitle);
    }
    // The stored id is mapped back to its resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
