/*
 * Binds the vendor detail screen's layout to typed fields. inflate builds the view tree from
 * R.layout.vendor_detail_fragment and hands it to bind, which looks up eleven required child views
 * by id and stores them in final fields. The lookups run in a fixed order and stop at the first
 * absent view, and that view's resource name goes into a NullPointerException. The vendor header
 * inside the layout is not kept as a plain view: it is bound through VendorViewHeaderBinding, so
 * its own required children are checked as well. Callers read the views through the public fields
 * and the root through getRoot.
 */
package com.briterio.vendors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveScrollView;
import co.novemberfive.android.ui.widget.NoveTextView;

import com.briterio.base.view.TagsFlowLayout;
import com.briterio.vendors.R;
import com.briterio.webview.view.RichTextWebView;

public final class VendorDetailFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, unlike the child views below.
     */
    private final FrameLayout rootView;
    public final LinearLayout bioContainer;
    public final NoveScrollView container;
    public final LinearLayout contentContainer;
    public final FrameLayout favoritesWidget;
    public final FrameLayout headerBiography;
    public final FrameLayout headerSocials;
    public final TagsFlowLayout tagsFlowLayout;
    public final Toolbar toolbar;
    public final NoveTextView txtToolbarTitle;
    /**
     * Holds a nested binding rather than a View, so the header's button, image and title are read
     * as viewVendor.btnFavoriteVendor and so on, and the header view itself is
     * viewVendor.getRoot().
     */
    public final VendorViewHeaderBinding viewVendor;
    public final RichTextWebView webViewBiography;

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private VendorDetailFragmentBinding(FrameLayout rootView, LinearLayout bioContainer,
            NoveScrollView container, LinearLayout contentContainer, FrameLayout favoritesWidget,
            FrameLayout headerBiography, FrameLayout headerSocials, TagsFlowLayout tagsFlowLayout,
            Toolbar toolbar, NoveTextView txtToolbarTitle, VendorViewHeaderBinding viewVendor,
            RichTextWebView webViewBiography) {
        this.rootView = rootView;
        this.bioContainer = bioContainer;
        this.container = container;
        this.contentContainer = contentContainer;
        this.favoritesWidget = favoritesWidget;
        this.headerBiography = headerBiography;
        this.headerSocials = headerSocials;
        this.tagsFlowLayout = tagsFlowLayout;
        this.toolbar = toolbar;
        this.txtToolbarTitle = txtToolbarTitle;
        this.viewVendor = viewVendor;
        this.webViewBiography = webViewBiography;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build layout params for the root,
        // and the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always done by hand below. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.vendor_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing-view error is thrown when the root is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static VendorDetailFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // Every path through this labelled block either returns or breaks out. Reaching the code
        // after it therefore means id holds the first view that was not found. For example, if
        // both toolbar and txt_toolbar_title are absent, the break happens while id is
        // R.id.toolbar, so the message names toolbar.
        missingId: {
            id = R.id.bio_container;
            LinearLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
            if (bioContainer == null) {
                break missingId;
            }

            id = R.id.container;
            NoveScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.favorites_widget;
            FrameLayout favoritesWidget = ViewBindings.findChildViewById(rootView, id);
            if (favoritesWidget == null) {
                break missingId;
            }

            id = R.id.headerBiography;
            FrameLayout headerBiography = ViewBindings.findChildViewById(rootView, id);
            if (headerBiography == null) {
                break missingId;
            }

            id = R.id.headerSocials;
            FrameLayout headerSocials = ViewBindings.findChildViewById(rootView, id);
            if (headerSocials == null) {
                break missingId;
            }

            id = R.id.tagsFlowLayout;
            TagsFlowLayout tagsFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsFlowLayout == null) {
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

            id = R.id.view_vendor;
            View viewVendor = ViewBindings.findChildViewById(rootView, id);
            if (viewVendor == null) {
                break missingId;
            }
            // Binding the header can throw on the header's own missing ids, and that happens
            // before webViewBiography is looked up. The header's bind also casts view_vendor to
            // VendorDetailView, so any other view type fails with ClassCastException.
            VendorViewHeaderBinding binding_viewVendor = VendorViewHeaderBinding.bind(viewVendor);

            id = R.id.webViewBiography;
            RichTextWebView webViewBiography = ViewBindings.findChildViewById(rootView, id);
            if (webViewBiography == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout. Any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new VendorDetailFragmentBinding((FrameLayout) rootView, bioContainer, container,
                    contentContainer, favoritesWidget, headerBiography, headerSocials,
                    tagsFlowLayout, toolbar, txtToolbarTitle, binding_viewVendor, webViewBiography);
        }
        // getResourceName returns the full package:id/entry form, so the message identifies the
        // view even across modules.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
