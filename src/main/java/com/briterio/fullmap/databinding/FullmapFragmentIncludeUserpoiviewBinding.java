package com.briterio.fullmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briterio.fullmap.R;

/**
 * Holds the root of R.layout.fullmap_fragment_include_userpoiview, the panel of a user's pin; like
 * the full map's other layouts, that layout is not in this tree, and nothing in it is looked up.
 */
public final class FullmapFragmentIncludeUserpoiviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FullmapFragmentIncludeUserpoiviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullmapFragmentIncludeUserpoiviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullmapFragmentIncludeUserpoiviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullmap_fragment_include_userpoiview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullmapFragmentIncludeUserpoiviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FullmapFragmentIncludeUserpoiviewBinding((LinearLayout) rootView);
  }
}
