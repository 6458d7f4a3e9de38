/*
 * Shows a bottom sheet of filter sections, sized to nearly fill its parent and backed by a view
 * model found through a class name passed in the arguments. Each start resolves that view model,
 * builds the list adapter from its category tags and attaches drag-to-reorder through an
 * ItemTouchHelper. Save stores the filter state and closes the sheet. Delete resets the filter and
 * rebinds every row.
 */
package com.briterio.advancedfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.onClick
import com.briterio.advancedfilter.reordering.SimpleItemTouchHelperCallback
import com.briterio.base.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdvancedFilterFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Argument key whose value is the fully qualified class name of the view model to look up.
         */
        const val ARG_VIEWMODEL = "Arguments.ViewModel"
    }
    /**
     * Kept across starts so the helper from an earlier start can be detached before a new one is
     * attached.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Lateinit and assigned only when the argument is present, so it must be set before the
     * adapter below reads it.
     */
    private lateinit var sharedViewModel: AdvanceFilterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.advanced_filter_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
            val bottomSheetBehavior = BottomSheetBehavior.from(view)
            // Posting waits for layout so parent.height is measured; a 2000px parent at density 3
            // gives 2000 - 90 = 1910px.
            view.post {
                val parent = view.parent as View
                // Set view height to parent height - 30dp and set peek height
                val peekPx = (parent.height - ScreenUtils.dp2px(requireContext(), 30f)).toInt()
                bottomSheetBehavior.peekHeight = peekPx
                view.layoutParams.height = peekPx
                view.requestLayout()
            }
        }

        arguments?.let {
            val viewModelClassName = it.getString(ARG_VIEWMODEL)
            if (viewModelClassName != null) {
                // Unchecked cast; the named class must extend AdvanceFilterViewModel.
                val viewModelClass = Class.forName(viewModelClassName) as Class<AdvanceFilterViewModel>
                sharedViewModel = ViewModelSingleton.get(requireActivity(), viewModelClass)
            }
        }

        val recyclerView = dialog?.findViewById<RecyclerView>(R.id.filterListView)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        val adapter = AdvancedFilterListAdapter(
            sharedViewModel.getCategoryTags() ?: emptyList(), sharedViewModel
        )
        recyclerView?.adapter = adapter
        // Disable item change animations
        recyclerView?.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }

        val callback = SimpleItemTouchHelperCallback(adapter)
        // A restarted sheet replaces the helper of its previous start.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(recyclerView)

        dialog?.findViewById<View>(R.id.buttonSave)?.onClick {
            sharedViewModel.storeFilterState()
            dismiss()
        }

        dialog?.findViewById<TextView>(R.id.btnDelete)?.onClick {
            sharedViewModel.resetFilter()
            // Row count comes from the view model's expanded sections, so a full refresh re-reads
            // it after the reset.
            recyclerView?.adapter?.notifyDataSetChanged()
        }

    }
}
