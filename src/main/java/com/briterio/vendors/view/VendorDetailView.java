/*
 * Shows one vendor as a trimmed title and a remote image inside a frame layout, with an optional
 * favorite button. After inflation, onFinishInflate looks up the child views by id, and bind later
 * fills them from the Vendor. bind therefore works only on inflated instances, since it writes to
 * txtTitle. The image is fetched through Picasso at a URL chosen for the screen width.
 */
package com.briterio.vendors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.novemberfive.android.application.util.ScreenUtils;
import co.novemberfive.android.collections.bindable.view.IBindableView;

import com.briterio.base.view.CoreActivity;
import com.briterio.vendor.model.entity.Vendor;
import com.briterio.vendors.R;
import com.squareup.picasso.Picasso;

public class VendorDetailView extends FrameLayout implements IBindableView<Vendor> {

	private FavoriteVendorButton btnFavorite;

	private Vendor mVendor;

	private ImageView imgVendor;

	private TextView txtTitle;

	public VendorDetailView(Context context) {
		super(context);
	}

	public VendorDetailView(Context context, AttributeSet attrs) {
		super(context, attrs );
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Child views exist only once inflation finishes, so the id lookups must happen here
		// rather than in a constructor.
		injectViews();
	}

	public ImageView getVendorImageView() {
		return this.imgVendor;
	}

	private void injectViews() {

		btnFavorite = ButterKnife.findById(this, R.id.btn_favorite);
		// The favorite button is optional in the layout; the transition name lets a shared-element
		// transition match it.
		if (btnFavorite != null)
			btnFavorite.setTransitionName( "favoritebutton" );

		imgVendor = ButterKnife.findById(this, R.id.img_vendor);
		txtTitle = ButterKnife.findById(this, R.id.txt_title);
	}

	@Override
	public void bind(Vendor vendor) {

		mVendor = vendor;

		// The favorite button is detached from the layout on bind
		if (btnFavorite != null) {
			ViewGroup parentView = (ViewGroup) btnFavorite.getParent();
			parentView.removeView(btnFavorite);
			// Clearing the field means the button is removed at most once per view instance and is
			// never re-added.
			btnFavorite = null;
		}

		// A null vendor still detaches the button but leaves the title and image as they were.
		if (mVendor == null) {
			return;
		}

		final Context ctx = getContext();

		String strTitle = "";
		if (mVendor.name != null)
			strTitle = mVendor.name.trim();

		String strImage = null;
		if (mVendor.image != null) {
			// getUrl receives the screen width in pixels, for example 1080 on a screen 1080 pixels
			// wide.
			strImage = mVendor.image.getUrl( ScreenUtils.getWidthPx( ctx ) );
		}

		if (ctx instanceof CoreActivity) {
			CoreActivity activity = (CoreActivity)ctx;
			Fragment fragment = activity.getSupportFragmentManager().findFragmentById( com.briterio.base.R.id.content);
			if (fragment != null) {
				if (btnFavorite != null)
					btnFavorite.setVisibility(VISIBLE);
			} else {
				if (btnFavorite != null)
					btnFavorite.setVisibility(GONE);
			}
		} else {
			if (btnFavorite != null)
				btnFavorite.setVisibility(GONE);
		}

		txtTitle.setText(strTitle);

		// With no image URL, Picasso shows the placeholder; the same drawable is shown when
		// loading fails.
		Picasso.get().load(strImage).placeholder(com.briterio.base.R.drawable.img_thumbs_artist_huge).error(com.briterio.base.R.drawable.img_thumbs_artist_huge).into(imgVendor);
	}

	public TextView getTxtTitle() {
		return txtTitle;
	}
}
