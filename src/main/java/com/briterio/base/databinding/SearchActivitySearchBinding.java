/*
 * Gives typed access to the views of the search screen layout, whose root is a FrameLayout. The
 * inflate overloads inflate that layout and pass its root to bind(). bind() looks up nine required
 * children by id, in order, and either builds the binding or throws, naming the first missing id.
 */
package com.briterio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.base.R;
import com.briterio.base.view.TagsFlowLayout;

public final class SearchActivitySearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(); the trailing underscore keeps it apart from the public
   * rootView field, which holds the same FrameLayout.
   */
  @NonNull private final FrameLayout rootView_;

  @NonNull public final LinearLayout contentContainer;

  @NonNull public final LinearLayout emptyContainer;

  @NonNull public final ImageView imgEmpty;

  @NonNull public final RecyclerView listResults;

  /**
   * Not a looked-up child: bind() fills it with the root itself, so it is the same object as
   * rootView_ and as the result of getRoot().
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout searchResultsTitleContainer;

  @NonNull public final TagsFlowLayout searchTags;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView txtEmptyDescription;

  @NonNull public final TextView txtEmptyTitle;

  private SearchActivitySearchBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout emptyContainer,
      @NonNull ImageView imgEmpty, @NonNull RecyclerView listResults,
      @NonNull FrameLayout rootView, @NonNull FrameLayout searchResultsTitleContainer,
      @NonNull TagsFlowLayout searchTags, @NonNull Toolbar toolbar,
      @NonNull TextView txtEmptyDescription, @NonNull TextView txtEmptyTitle) {
    this.rootView_ = rootView_;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.imgEmpty = imgEmpty;
    this.listResults = listResults;
    this.rootView = rootView;
    this.searchResultsTitleContainer = searchResultsTitleContainer;
    this.searchTags = searchTags;
    this.toolbar = toolbar;
    this.txtEmptyDescription = txtEmptyDescription;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, it identifies the missing view
    // for the error message.
    int id;
    // Any null lookup leaves this block early, and the checks run top to bottom, so a layout
    // lacking both toolbar and txtEmptyTitle is reported as missing toolbar.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.list_results;
      RecyclerView listResults = ViewBindings.findChildViewById(rootView, id);
      if (listResults == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up by id, and passed on as the public
      // rootView field.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.search_results_title_container;
      FrameLayout searchResultsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsTitleContainer == null) {
        break missingId;
      }

      id = R.id.searchTags;
      TagsFlowLayout searchTags = ViewBindings.findChildViewById(rootView, id);
      if (searchTags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEmptyDescription;
      TextView txtEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      id = R.id.txtEmptyTitle;
      TextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      // Reached only when all nine children exist; the cast here and rootLayout refer to the same
      // FrameLayout.
      return new SearchActivitySearchBinding((FrameLayout) rootView, contentContainer,
          emptyContainer, imgEmpty, listResults, rootLayout, searchResultsTitleContainer,
          searchTags, toolbar, txtEmptyDescription, txtEmptyTitle);
    }
    // Resolves the numeric id to its resource name, so the exception text names the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
