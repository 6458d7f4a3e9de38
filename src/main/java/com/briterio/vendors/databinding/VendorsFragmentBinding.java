/*
 * Gives typed access to the views of vendors_fragment. inflate always inflates the layout
 * detached, adds the root to the parent only on request, and passes the root to bind. bind looks
 * up seven child views in a fixed order, stops at the first missing one and throws, naming it. The
 * root must be a LinearLayout because bind casts it. Instances exist only through bind, so every
 * field holds a found view.
 */
package com.briterio.vendors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.sponsors.view.SponsorBannerView;
import com.briterio.vendors.R;
import com.briterio.vendors.view.VendorView;

/**
 * Typed handles to vendors_fragment.
 */
public final class VendorsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyBody;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final VendorView exploreVendor;

    @NonNull
    public final SponsorBannerView sponsorBannerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtToolbarTitle;

    /**
     * Private: only bind constructs it, once all seven views are found, so each field holds a real
     * view.
     */
    private VendorsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBody,
            @NonNull LinearLayout emptyContainer, @NonNull TextView emptyTitle,
            @NonNull VendorView exploreVendor, @NonNull SponsorBannerView sponsorBannerView,
            @NonNull Toolbar toolbar, @NonNull TextView txtToolbarTitle) {
        this.rootView = rootView;
        this.emptyBody = emptyBody;
        this.emptyContainer = emptyContainer;
        this.emptyTitle = emptyTitle;
        this.exploreVendor = exploreVendor;
        this.sponsorBannerView = sponsorBannerView;
        this.toolbar = toolbar;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false sizes the root's layout params from parent,
        // yet returns the root itself, not the parent.
        View root = inflater.inflate(R.layout.vendors_fragment, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind always gets the layout's own root, whether it was attached or not.
        return bind(root);
    }

    @NonNull
    public static VendorsFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.empty_body;
            // findChildViewById looks through the root's descendants but not the root, so the
            // root's own id cannot satisfy a lookup.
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

            id = R.id.explore_vendor;
            VendorView exploreVendor = ViewBindings.findChildViewById(rootView, id);
            // explore_vendor must be a VendorView; a view of another type under that id fails the
            // cast on assignment here.
            if (exploreVendor == null) {
                break missingId;
            }

            id = R.id.sponsorBannerView;
            SponsorBannerView sponsorBannerView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBannerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_toolbar_title;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires a LinearLayout at the
            // layout's root.
            return new VendorsFragmentBinding((LinearLayout) rootView, emptyBody, emptyContainer,
                    emptyTitle, exploreVendor, sponsorBannerView, toolbar, txtToolbarTitle);
        }
        // id still holds the failed lookup; e.g. R.id.toolbar yields a name ending in :id/toolbar
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
