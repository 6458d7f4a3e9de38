/*
 * Looks up the six views of the notification detail layout once and keeps them in final fields.
 * inflate builds the layout and passes its root to bind. bind finds each child by id and binds the
 * included toolbar through NotificationcenterToolbarBinding.bind. If a view is absent, bind throws
 * and never returns a partial binding.
 */
package com.briterio.notificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.notificationcenter.R;

/**
 * Typed handles to the views of notificationcenter_fragment_detail; toolbarLayout is the binding
 * of the included toolbar.
 */
public final class NotificationcenterFragmentDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOpenLink;

    @NonNull
    public final ImageView imgNotification;

    @NonNull
    public final NotificationcenterToolbarBinding toolbarLayout;

    @NonNull
    public final TextView txtBody;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtTitle;

    private NotificationcenterFragmentDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnOpenLink, @NonNull ImageView imgNotification,
            @NonNull NotificationcenterToolbarBinding toolbarLayout, @NonNull TextView txtBody,
            @NonNull TextView txtDate, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnOpenLink = btnOpenLink;
        this.imgNotification = imgNotification;
        this.toolbarLayout = toolbarLayout;
        this.txtBody = txtBody;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationcenterFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationcenterFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, not parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.notificationcenter_fragment_detail, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationcenterFragmentDetailBinding bind(@NonNull View rootView) {
        // After a break, id names the first view that is missing.
        int id;
        // The order of lookups decides which id is reported when several views are missing:
        // btnOpenLink is checked first and txtTitle last.
        missingId: {
            id = R.id.btnOpenLink;
            Button btnOpenLink = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenLink == null) {
                break missingId;
            }

            id = R.id.imgNotification;
            ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
            if (imgNotification == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The toolbar is found as a plain View and then wrapped. A missing txt_toolbar_title
            // inside it therefore throws from the toolbar binding instead.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            NotificationcenterToolbarBinding binding_toolbarLayout = NotificationcenterToolbarBinding.bind(toolbarLayout);

            id = R.id.txtBody;
            TextView txtBody = ViewBindings.findChildViewById(rootView, id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new NotificationcenterFragmentDetailBinding((LinearLayout) rootView, btnOpenLink,
                    imgNotification, binding_toolbarLayout, txtBody, txtDate, txtTitle);
        }
        // getResourceName gives the package:type/entry form. Example: a missing txtDate yields
        // "Missing required view with ID: <package>:id/txtDate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
