/*
 * Wraps the loyalty card layout in typed fields under a FrameLayout root: toolbar and title, title
 * and subtitle texts, a description title, a barcode image, a RichTextWebView, a progress bar and
 * a sponsor banner. bind resolves all nine children by id in a fixed order, so once it returns
 * none of them is null. The first one missing ends the lookup with a NullPointerException naming
 * it. Each inflate overload inflates without attaching, adds the root to the parent only when
 * asked, and passes it to bind.
 */
package com.briterio.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.loyalty.R;
import com.briterio.sponsors.view.SponsorBannerView;
import com.briterio.webview.view.RichTextWebView;

/**
 * Typed handles to the views of loyalty_fragment.
 */
public final class LoyaltyFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView descriptionTitle;

    @NonNull
    public final ImageView imgBarcode;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final SponsorBannerView sponsorBannerView;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtToolbarTitle;

    @NonNull
    public final RichTextWebView webViewBiography;

    /**
     * Private, so instances come only from bind, which has checked every argument for null except
     * none it leaves unchecked.
     */
    private LoyaltyFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView descriptionTitle, @NonNull ImageView imgBarcode,
            @NonNull ProgressBar loader, @NonNull SponsorBannerView sponsorBannerView,
            @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull Toolbar toolbar,
            @NonNull TextView txtToolbarTitle, @NonNull RichTextWebView webViewBiography) {
        this.rootView = rootView;
        this.descriptionTitle = descriptionTitle;
        this.imgBarcode = imgBarcode;
        this.loader = loader;
        this.sponsorBannerView = sponsorBannerView;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
        this.txtToolbarTitle = txtToolbarTitle;
        this.webViewBiography = webViewBiography;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's root itself rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.loyalty_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyFragmentBinding bind(@NonNull View rootView) {
        // After a break, id names the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing the message names the
            // earliest of them.
            id = R.id.descriptionTitle;
            TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTitle == null) {
                break missingId;
            }

            // Example: a layout that has descriptionTitle but no imgBarcode breaks here, and the
            // exception names R.id.imgBarcode.
            id = R.id.imgBarcode;
            ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imgBarcode == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.sponsorBannerView;
            SponsorBannerView sponsorBannerView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorBannerView == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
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

            id = R.id.webViewBiography;
            RichTextWebView webViewBiography = ViewBindings.findChildViewById(rootView, id);
            if (webViewBiography == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new LoyaltyFragmentBinding((FrameLayout) rootView, descriptionTitle, imgBarcode,
                    loader, sponsorBannerView, textSubtitle, textTitle, toolbar, txtToolbarTitle,
                    webViewBiography);
        }
        // getResourceName turns the numeric id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers get either a complete
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
