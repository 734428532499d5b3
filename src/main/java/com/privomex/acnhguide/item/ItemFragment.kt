/*
 * Shows one kind of item in a grid through an ItemAdapter built from the arguments for item type
 * and month. Search, sort and filter calls pass on to the adapter, and are re-run when the view is
 * created and on every resume. Calls that reach the adapter first check that the binding exists,
 * since they can come before onCreateView.
 */
package com.privomex.acnhguide.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.MainActivity
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentRecyclerBinding
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.hemisphere.ToggleHemisphereDelegate
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

abstract class ItemFragment : Fragment(), SearchSortFilterDelegate, ToggleHemisphereDelegate {
    lateinit var binding: FragmentRecyclerBinding

    @Inject
    lateinit var datastore: Datastore

    abstract val filterIndicatorVisible: Boolean

    /**
     * The adapter calls this to show or hide the empty-state view.
     */
    private val emptyListener = object : EmptyListener {
        override fun setIsEmpty(isEmpty: Boolean) {
            // The adapter may report before the view has been inflated
            if (this@ItemFragment::binding.isInitialized) {
                binding.empty.isVisible = isEmpty
            }
        }
    }

    override fun onResume() {
        super.onResume()
        performSearchSortFilter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must run before anything reads datastore.
        BaseApp.daggerComponent.inject(this)
        binding = FragmentRecyclerBinding.inflate(inflater)
        // The cast assumes the host activity is MainActivity, which supplies the touch manager.
        binding.recycler.adapter = ItemAdapter().init(
            itemType,
            month,
            (activity as MainActivity).itemTouchManager,
            emptyListener
        )
        // The span count comes from a resource, so it can differ by device configuration.
        binding.recycler.layoutManager = GridLayoutManager(context,
            resources.getInteger(R.integer.item_grid_span)
        )
        binding.filterIndicator.isVisible = filterIndicatorVisible
        setBgImage()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performSearchSortFilter()
    }

    private fun setBgImage() {
        // Only fossils and shells get the leaf background and top shadow; other types keep the
        // layout's defaults.
        if (itemType == ItemType.FOSSIL || itemType == ItemType.SHELL) {
            binding.topShadow.isVisible = true
            Glide.with(this)
                .load(R.drawable.bg_acnh_leaf)
                .centerCrop()
                .into(binding.bg)
        }
    }

    /**
     * Falls back to 0 when no month argument was given.
     */
    private val month: Int
        get() = arguments?.takeIf { it.containsKey(KEY_MONTH) }
            ?.getInt(KEY_MONTH) ?: 0

    /**
     * Stored as the enum ordinal and read back by index, so reordering ItemType changes what
     * existing arguments mean; a missing key gives FISH.
     */
    private val itemType: ItemType
        get() = arguments?.takeIf { it.containsKey(KEY_ITEM_TYPE) }
            ?.getInt(KEY_ITEM_TYPE)
            ?.let { ItemType.values()[it] } ?: ItemType.FISH

    /**
     * Does nothing if the activity does not implement ToggleHemisphereDelegate.
     */
    override fun toggleHemisphere() {
        (activity as? ToggleHemisphereDelegate)?.toggleHemisphere()
    }

    override fun performSearchSortFilter(filterByMonth: Boolean) {
        // Does nothing before the view exists or if the adapter is not a SearchSortFilterDelegate.
        if (this::binding.isInitialized) {
            (binding.recycler.adapter as? SearchSortFilterDelegate)?.performSearchSortFilter(filterByMonth)
        }
    }

    /**
     * Redraws one cell after its state changes; does nothing before the view exists.
     */
    fun notifyItemChanged(position: Int) {
        if (this::binding.isInitialized) {
            (binding.recycler.adapter as ItemAdapter?)?.notifyItemChanged(position)
        }
    }

    companion object {
        const val KEY_ITEM_TYPE = "itemType"
        const val KEY_MONTH = "month"
    }
}
