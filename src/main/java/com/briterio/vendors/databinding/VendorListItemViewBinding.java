/*
 * Wraps the vendor list row from R.layout.vendor_list_item_view in a holder of typed views.
 * inflate builds the row and passes it to bind. bind requires btn_favorite, img_vendor and
 * txt_title, in that order, and throws a NullPointerException with the resource name of the first
 * one missing. Unlike the grid cell binding, it looks up no inner container. The root, a
 * VendorListItemView, is stored both as rootView and as vendorview.
 */
package com.briterio.vendors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.vendors.R;
import com.briterio.vendors.view.FavoriteVendorButton;
import com.briterio.vendors.view.VendorListItemView;

public final class VendorListItemViewBinding implements ViewBinding {
    @NonNull
    private final VendorListItemView rootView;

    @NonNull
    public final FavoriteVendorButton btnFavorite;

    @NonNull
    public final ImageView imgVendor;

    @NonNull
    public final TextView txtTitle;

    /**
     * Points to the same object that getRoot() returns.
     */
    @NonNull
    public final VendorListItemView vendorview;

    private VendorListItemViewBinding(@NonNull VendorListItemView rootView,
            @NonNull FavoriteVendorButton btnFavorite, @NonNull ImageView imgVendor,
            @NonNull TextView txtTitle, @NonNull VendorListItemView vendorview) {
        this.rootView = rootView;
        this.btnFavorite = btnFavorite;
        this.imgVendor = imgVendor;
        this.txtTitle = txtTitle;
        this.vendorview = vendorview;
    }

    @Override
    @NonNull
    public VendorListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorListItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. Attachment happens below, and a
        // null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.vendor_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorListItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // The order of the checks decides which id is reported. With img_vendor and txt_title both
        // absent, the message names img_vendor.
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

            // The root is cast rather than searched for. A root that is not a VendorListItemView
            // fails with ClassCastException instead of the missing-view error.
            VendorListItemView vendorview = (VendorListItemView) rootView;

            return new VendorListItemViewBinding((VendorListItemView) rootView, btnFavorite,
                    imgVendor, txtTitle, vendorview);
        }
        // id still holds the lookup that broke out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
