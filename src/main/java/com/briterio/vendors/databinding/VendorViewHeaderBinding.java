/*
 * Binds the vendor header layout, whose root is a VendorDetailView, to a favorite button, a vendor
 * image and a title. It works on its own through inflate. VendorDetailFragmentBinding.bind also
 * calls it on the view found under view_vendor, so a missing child here surfaces as an error while
 * the detail screen is being bound. The lookups stop at the first absent id and throw a
 * NullPointerException that names it.
 */
package com.briterio.vendors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.novemberfive.android.ui.widget.NoveImageView;

import com.briterio.vendors.R;
import com.briterio.vendors.view.FavoriteVendorButton;
import com.briterio.vendors.view.VendorDetailView;

public final class VendorViewHeaderBinding implements ViewBinding {
    @NonNull
    private final VendorDetailView rootView;

    /**
     * Looked up under btn_favorite_vendor, not the btn_favorite id that the list and grid bindings
     * use.
     */
    @NonNull
    public final FavoriteVendorButton btnFavoriteVendor;

    /**
     * A NoveImageView here, where the list and grid bindings use a plain ImageView under the same
     * img_vendor id.
     */
    @NonNull
    public final NoveImageView imgVendor;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final VendorDetailView vendordetailview;

    private VendorViewHeaderBinding(@NonNull VendorDetailView rootView,
            @NonNull FavoriteVendorButton btnFavoriteVendor, @NonNull NoveImageView imgVendor,
            @NonNull TextView txtTitle, @NonNull VendorDetailView vendordetailview) {
        this.rootView = rootView;
        this.btnFavoriteVendor = btnFavoriteVendor;
        this.imgVendor = imgVendor;
        this.txtTitle = txtTitle;
        this.vendordetailview = vendordetailview;
    }

    @Override
    @NonNull
    public VendorDetailView getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view. When attachToParent is true, parent must be non-null
        // for the manual addView below.
        View root = inflater.inflate(R.layout.vendor_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorViewHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        // The order is btn_favorite_vendor, img_vendor, txt_title. If the button and the title are
        // both missing, the error names btn_favorite_vendor.
        missingId: {
            id = R.id.btn_favorite_vendor;
            FavoriteVendorButton btnFavoriteVendor = ViewBindings.findChildViewById(rootView, id);
            if (btnFavoriteVendor == null) {
                break missingId;
            }

            id = R.id.img_vendor;
            NoveImageView imgVendor = ViewBindings.findChildViewById(rootView, id);
            if (imgVendor == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up. When the view came from the detail screen's
            // view_vendor lookup, this cast is what requires that view to be a VendorDetailView.
            VendorDetailView vendordetailview = (VendorDetailView) rootView;

            return new VendorViewHeaderBinding((VendorDetailView) rootView, btnFavoriteVendor,
                    imgVendor, txtTitle, vendordetailview);
        }
        // Only a break reaches this line, so id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
