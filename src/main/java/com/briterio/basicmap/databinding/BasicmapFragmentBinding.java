/*
 * Gives typed access to the basic-map screen: a FrameLayout root, an empty-state text view and a
 * WebView. Both inflate overloads end in bind, which looks up each child by id and either returns
 * a binding or throws naming the first id it could not find.
 */
package com.briterio.basicmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.basicmap.R;

public final class BasicmapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final WebView webviewBasicmap;

  /**
   * bind passes the same root view for both FrameLayout parameters, so rootView_ and rootView
   * refer to one object.
   */
  private BasicmapFragmentBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView,
      @NonNull TextView txtEmpty, @NonNull WebView webviewBasicmap) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.txtEmpty = txtEmpty;
    this.webviewBasicmap = webviewBasicmap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BasicmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the view; the manual add
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.basicmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicmapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      FrameLayout rootView_ = (FrameLayout) rootView;
      // Setting id before each lookup keeps it holding the failing id after a break, which the
      // code below turns into a resource name for the message.
      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.webview_basicmap;
      WebView webviewBasicmap = ViewBindings.findChildViewById(rootView, id);
      if (webviewBasicmap == null) {
        break missingId;
      }

      return new BasicmapFragmentBinding((FrameLayout) rootView, rootView_, txtEmpty,
          webviewBasicmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
