/*
 * Holds typed references to the views of a feed card whose root is a FrameLayout. Callers inflate
 * the layout themselves and pass its root to bind. bind looks up six child views by id, in a fixed
 * order, and stops at the first one that is absent. Once bind returns, getRoot gives back the root
 * it was given, and every public field points at a found view.
 */
package com.briterio.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briterio.feed.R;
import com.briterio.feed.view.AspectRatioImageView;

public final class FeedCardInstagramBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final View foregroundBorder;

    @NonNull
    public final ImageView imgBtnPlay;

    /**
     * Its measured height is its width divided by its aspect ratio. For example, a width of 300
     * and a ratio of 1.5 give a height of 200.
     */
    @NonNull
    public final AspectRatioImageView imgImageBody;

    @NonNull
    public final TextView txtBody;

    @NonNull
    public final TextView txtTime;

    private FeedCardInstagramBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
            @NonNull View foregroundBorder, @NonNull ImageView imgBtnPlay,
            @NonNull AspectRatioImageView imgImageBody, @NonNull TextView txtBody, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.content = content;
        this.foregroundBorder = foregroundBorder;
        this.imgBtnPlay = imgBtnPlay;
        this.imgImageBody = imgImageBody;
        this.txtBody = txtBody;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedCardInstagramBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // A lookup that returns null breaks out of this block. The return inside the block runs
        // only when all six views are found.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.foregroundBorder;
            View foregroundBorder = ViewBindings.findChildViewById(rootView, id);
            if (foregroundBorder == null) {
                break missingId;
            }

            id = R.id.img_btn_play;
            ImageView imgBtnPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnPlay == null) {
                break missingId;
            }

            id = R.id.img_image_body;
            AspectRatioImageView imgImageBody = ViewBindings.findChildViewById(rootView, id);
            if (imgImageBody == null) {
                break missingId;
            }

            id = R.id.txt_body;
            TextView txtBody = ViewBindings.findChildViewById(rootView, id);
            if (txtBody == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every lookup has succeeded. A root of
            // another view type throws ClassCastException here.
            return new FeedCardInstagramBinding((FrameLayout) rootView, content, foregroundBorder,
                    imgBtnPlay, imgImageBody, txtBody, txtTime);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with an exception instead of leaving a field null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
