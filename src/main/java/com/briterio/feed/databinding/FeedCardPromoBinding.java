/*
 * Binds a promo feed card: a FrameLayout root holding a content image and a foreground border. The
 * caller passes an inflated root to bind. bind finds both children by id, in order, and throws
 * naming the first one that is absent.
 */
package com.briterio.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.feed.R;

public final class FeedCardPromoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Under the same id content is an ImageView here, while in the Instagram card it is a
     * LinearLayout. Each binding casts to its own type.
     */
    @NonNull
    public final ImageView content;

    @NonNull
    public final View foregroundBorder;

    private FeedCardPromoBinding(@NonNull FrameLayout rootView, @NonNull ImageView content,
            @NonNull View foregroundBorder) {
        this.rootView = rootView;
        this.content = content;
        this.foregroundBorder = foregroundBorder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedCardPromoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            ImageView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.foregroundBorder;
            View foregroundBorder = ViewBindings.findChildViewById(rootView, id);
            if (foregroundBorder == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other type throws ClassCastException once both
            // children have been found.
            return new FeedCardPromoBinding((FrameLayout) rootView, content, foregroundBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
