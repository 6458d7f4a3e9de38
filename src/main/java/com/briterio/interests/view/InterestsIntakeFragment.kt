/*
 * Intake screen that lists the interests with a select-all header and lets the user save or skip.
 * The selection lives in an InterestsViewModel owned by the activity, so the adapter, the header
 * observer and the save button all share one instance. Save persists the selection, then moves to
 * the next intake page or goes back if there is none. Skip only advances the page. Both actions
 * mark the interests intake as seen in the module's shared preferences.
 */
package com.briterio.interests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.novemberfive.android.ui.util.onClick
import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.base.Modules
import com.briterio.base.analytics.Analytics
import com.briterio.base.model.provider.DataProviders
import com.briterio.intake.IntakeFragment
import com.briterio.intake.view.IntakeActivity
import com.briterio.interests.InterestsViewModel
import com.briterio.interests.R
import com.briterio.interests.ViewModelSingleton
import com.briterio.interests.adapter.InterestsRecyclerViewAdapter
import com.briterio.interests.databinding.InterestsIntakeFragmentBinding
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.performers.model.provider.FavoritesDataProvider
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import androidx.core.view.WindowInsetsCompat

class InterestsIntakeFragment : IntakeFragment() {

    private lateinit var interestsDataProvider: InterestsDataProvider
    private lateinit var interestsViewModel: InterestsViewModel
    private lateinit var favoritesDataProvider: FavoritesDataProvider

    private lateinit var binding: InterestsIntakeFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        interestsDataProvider = DataProviders.from(this).get(InterestsDataProvider::class.java)
        favoritesDataProvider = DataProviders.from(this).get(FavoritesDataProvider::class.java)

        // Scoped to the activity, so other fragments in the same activity see the same selection.
        interestsViewModel = ViewModelSingleton.get(requireActivity(), InterestsViewModel::class.java)

        // Only on a first creation, so recreating the fragment after rotation or process restore
        // does not count another view.
        if (savedInstanceState == null) {
            //Track the open
            Analytics.getAnalytics().trackInterestsView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.interests_intake_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = InterestsIntakeFragmentBinding.bind(view)
        // Inside the intake flow the toolbar is hidden. When the screen is opened on its own it
        // shows the toolbar and background and drops Skip, so the only way forward is Save.
        if (activity is IntakeActivity) {
            binding.toolbar.visibility = View.GONE
        } else {
            binding.toolbar.visibility = View.VISIBLE
            binding.background.visibility = View.VISIBLE
            binding.btnSkip.visibility = View.GONE
        }

        // Handle Interests
        val interests = interestsDataProvider.interests
        // The interests are read once here, so rows stored by a later sync only appear when the
        // view is created again.
        val listview = binding.listview
        listview.layoutManager = LinearLayoutManager(requireContext())
        listview.adapter = InterestsRecyclerViewAdapter(interests, interestsViewModel)

        // Handle EdgeToEdge
        Insetter.setOnApplyInsetsListener(view, object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, viewState: ViewState) {
                // The first call replaces the top padding. The second reads that new top back and
                // replaces the bottom. For insets of 24 top and 48 bottom, the result is top 24
                // and bottom 48, with left and right padding kept as they were.
                binding.container.setPadding(binding.container.paddingLeft, insets.systemWindowInsetTop,
                        binding.container.paddingRight, binding.container.paddingBottom)
                binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop,
                        binding.container.paddingRight, insets.systemWindowInsetBottom)
            }
        })

        // Only the header row is refreshed here, so its icon follows changes to the flag made from
        // anywhere, including single interest buttons.
        interestsViewModel.allInterestsSelected.observe(viewLifecycleOwner) { selectAll: Boolean? ->
            listview.adapter?.notifyItemChanged(0)
        }

        binding.btnSave.onClick {
            interestsViewModel.saveSelection()
            // A false return means there is no next page to move to, so the screen closes through
            // a back press instead.
            if (!moveToNextPage()) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            setIntakeSeen()
        }

        binding.btnSkip.onClick {
            moveToNextPage()
            setIntakeSeen()
        }
    }

    private fun setIntakeSeen() {
        // If the fragment is already detached there is no context, and nothing is recorded.
        val ctx = context ?: return
        // When the interests module has no IModule feature or no preferences, the flag is silently
        // not written.
        CoreApp.from(ctx).getModuleFeature(Modules.INTERESTS, IModule::class.java)?.let {
            it.getModuleSharedPrefs(ctx)?.edit()?.putBoolean("Intake.Seen", true)?.apply()
        }
    }

    companion object {
        const val ARG_SOURCE = "source"
    }

}
