package com.briterio.base.view;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.briterio.base.CoreApp;
import com.briterio.base.R;

/**
 * Base of the app's screens. Handles the search item of the toolbar menu: it opens the search
 * screen in this screen's search context.
 */
public class CoreFragment extends Fragment implements Toolbar.OnMenuItemClickListener {

    @Nullable
    private String searchContext;

    public CoreFragment() {
    }

    public CoreFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    public String getSearchContext() {
        return searchContext;
    }

    public void setSearchContext(@Nullable String searchContext) {
        this.searchContext = searchContext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.btn_search) return false;
        Context context = requireContext();
        CoreApp coreApp = CoreApp.from(context);
        CoreApp.UriBuilder builder = coreApp.getUriBuilder().setPath("search");
        if (searchContext != null) builder.setParam("context", searchContext);
        coreApp.open(context, builder.build());
        return true;
    }

    /** Called first in onDestroyView, while the view still exists. */
    public void preDestroyView() {
    }

    @Override
    public void onDestroyView() {
        preDestroyView();
        super.onDestroyView();
    }

    /** The home activity showing this screen, if any. */
    @Nullable
    public HomeActivity getMainActivity() {
        return getActivity() instanceof HomeActivity ? (HomeActivity) getActivity() : null;
    }
}
