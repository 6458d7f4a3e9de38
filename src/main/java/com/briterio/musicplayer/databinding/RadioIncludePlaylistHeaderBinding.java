/*
 * Wraps the playlist header layout in typed fields under a LinearLayout root: a play button, a
 * playlist image, and title, info and description texts. bind finds the five children by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The single inflate
 * overload inflates detached, adds the root to the parent when asked, and binds it.
 */
package com.briterio.musicplayer.databinding;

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

import com.briterio.musicplayer.R;

/**
 * Offers only the three-argument inflate, so callers must pass a parent or null explicitly.
 */
public final class RadioIncludePlaylistHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any type with the id btnPlay satisfies bind.
     */
    @NonNull
    public final View btnPlay;

    @NonNull
    public final ImageView imgPlaylist;

    @NonNull
    public final TextView txtPlaylistDescription;

    @NonNull
    public final TextView txtPlaylistInfo;

    @NonNull
    public final TextView txtPlaylistTitle;

    private RadioIncludePlaylistHeaderBinding(@NonNull LinearLayout rootView, @NonNull View btnPlay,
            @NonNull ImageView imgPlaylist, @NonNull TextView txtPlaylistDescription,
            @NonNull TextView txtPlaylistInfo, @NonNull TextView txtPlaylistTitle) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.imgPlaylist = imgPlaylist;
        this.txtPlaylistDescription = txtPlaylistDescription;
        this.txtPlaylistInfo = txtPlaylistInfo;
        this.txtPlaylistTitle = txtPlaylistTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioIncludePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root, which bind needs; the parent is used
        // only below.
        View root = inflater.inflate(R.layout.radio_include_playlist_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioIncludePlaylistHeaderBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the code after the block can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.btnPlay;
            View btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.imgPlaylist;
            ImageView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (imgPlaylist == null) {
                break missingId;
            }

            id = R.id.txtPlaylistDescription;
            TextView txtPlaylistDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistDescription == null) {
                break missingId;
            }

            id = R.id.txtPlaylistInfo;
            TextView txtPlaylistInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistInfo == null) {
                break missingId;
            }

            // Example: a header with every view except the title breaks here, and the message
            // names R.id.txtPlaylistTitle.
            id = R.id.txtPlaylistTitle;
            TextView txtPlaylistTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RadioIncludePlaylistHeaderBinding((LinearLayout) rootView, btnPlay, imgPlaylist,
                    txtPlaylistDescription, txtPlaylistInfo, txtPlaylistTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
