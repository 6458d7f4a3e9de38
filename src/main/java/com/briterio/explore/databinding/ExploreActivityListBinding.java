/*
 * Gives typed access to the explore list layout: a FrameLayout root with an empty-state container,
 * title and body, a ViewPager, a tab layout and its container, a toolbar, a toolbar title and a
 * tutorial view. bind checks nine ids in turn and builds the binding only if each resolves; the
 * first one missing stops the checks and becomes the text of a NullPointerException. inflate
 * creates the tree from the layout resource, while bind serves a view already inflated from this
 * layout.
 */
package com.briterio.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.base.view.BriterioTabLayout;
import com.briterio.explore.R;
import com.briterio.tutorial.view.TutorialView;

public final class ExploreActivityListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final BriterioTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TutorialView tutorialView;

  @NonNull
  public final NoveTextView txtToolbarTitle;

  /**
   * The constructor is private, so bind is the only place a binding is made and every field is
   * known non-null once one exists.
   */
  private ExploreActivityListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyBody,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyTitle, @NonNull ViewPager pager,
      @NonNull FrameLayout tabContainer, @NonNull BriterioTabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TutorialView tutorialView, @NonNull NoveTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyContainer = emptyContainer;
    this.emptyTitle = emptyTitle;
    this.pager = pager;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tutorialView = tutorialView;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params matching it; with
    // attachToParent false, as in the one-argument inflate, the view stays detached and the caller
    // adds it.
    View root = inflater.inflate(R.layout.explore_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreActivityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return to the code after this block, skipping the remaining
    // lookups.
    missingId: {
      // Each assignment to id precedes its lookup, so for example a layout lacking both pager and
      // tabs reports pager, because its check comes first.
      id = R.id.empty_body;
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      BriterioTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.txt_toolbar_title;
      NoveTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine children resolve, so a layout whose root is not
      // a FrameLayout fails with ClassCastException rather than the missing-view message.
      return new ExploreActivityListBinding((FrameLayout) rootView, emptyBody, emptyContainer,
          emptyTitle, pager, tabContainer, tabs, toolbar, tutorialView, txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name from getResourceName, pointing at the exact id
    // absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
