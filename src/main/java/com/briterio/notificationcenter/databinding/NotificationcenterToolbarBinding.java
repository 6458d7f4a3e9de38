/*
 * Holds the toolbar layout's root Toolbar and its title TextView, found once by id. inflate
 * creates the layout, adds it to parent only on request and hands the root to bind. The detail
 * binding also calls bind on its included toolbar view.
 */
package com.briterio.notificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.notificationcenter.R;

/**
 * Typed handles to notificationcenter_toolbar.
 */
public final class NotificationcenterToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView txtToolbarTitle;

    private NotificationcenterToolbarBinding(@NonNull Toolbar rootView,
            @NonNull TextView txtToolbarTitle) {
        this.rootView = rootView;
        this.txtToolbarTitle = txtToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationcenterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationcenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notificationcenter_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationcenterToolbarBinding bind(@NonNull View rootView) {
        // id holds the id being searched, so the error after the block can name it.
        int id;
        missingId: {
            // txt_toolbar_title is the only required child. If it is absent, bind throws with that
            // id's resource name.
            id = R.id.txt_toolbar_title;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            // The cast needs the layout's root to be the appcompat Toolbar or a subclass of it.
            return new NotificationcenterToolbarBinding((Toolbar) rootView, txtToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
