/*
 * Holds typed references to a vendor grid cell built from R.layout.vendor_grid_item_view, whose
 * root must be a VendorGridItemView. inflate creates the views and passes them to bind. bind finds
 * four required children by id in a fixed order and throws a NullPointerException naming the first
 * one that is missing. The root is exposed twice, through getRoot and through the vendorview
 * field, and both point to the same object.
 */
package com.briterio.vendors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.vendors.R;
import com.briterio.vendors.view.FavoriteVendorButton;
import com.briterio.vendors.view.VendorGridItemView;

public final class VendorGridItemViewBinding implements ViewBinding {
    @NonNull
    private final VendorGridItemView rootView;

    @NonNull
    public final FavoriteVendorButton btnFavorite;

    @NonNull
    public final ImageView imgVendor;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final LinearLayout vendorItemContainer;

    /**
     * Same object as rootView. It is filled by casting the root, not by an id lookup.
     */
    @NonNull
    public final VendorGridItemView vendorview;

    private VendorGridItemViewBinding(@NonNull VendorGridItemView rootView,
            @NonNull FavoriteVendorButton btnFavorite, @NonNull ImageView imgVendor,
            @NonNull TextView txtTitle, @NonNull LinearLayout vendorItemContainer,
            @NonNull VendorGridItemView vendorview) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.imgVendor = imgVendor;
        this.txtTitle = txtTitle;
        this.vendorItemContainer = vendorItemContainer;
        this.vendorview = vendorview;
    }

    @Override
    @NonNull
    public VendorGridItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.vendor_grid_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorGridItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // The checks run btn_favorite, img_vendor, txt_title, then vendor_item_container. When
        // several are absent, the error names the earliest: for example, btn_favorite if both it
        // and txt_title are missing.
        missingId: {
            id = R.id.btn_favorite;
            FavoriteVendorButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.img_vendor;
            ImageView imgVendor = ViewBindings.findChildViewById(rootView, id);
            if (imgVendor == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.vendor_item_container;
            LinearLayout vendorItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (vendorItemContainer == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches below the
            // root. A root that is not a VendorGridItemView throws ClassCastException here.
            VendorGridItemView vendorview = (VendorGridItemView) rootView;

            return new VendorGridItemViewBinding((VendorGridItemView) rootView, btnFavorite,
                    imgVendor, txtTitle, vendorItemContainer, vendorview);
        }
        // This is reached only through a break, so id is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
