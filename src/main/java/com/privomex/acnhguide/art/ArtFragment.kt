/*
 * Shows the art items in a grid and runs the toolbar menu, search box, and the sort, filter and
 * hemisphere dialogs. The menu and title switch between a browsing mode and a selection mode,
 * depending on whether the activity's selected art list is empty. Actions on selected items are
 * handed to MainActivity. The search text and filter choices are kept in the Datastore. A query
 * change or a return to the foreground ends in performSearchSortFilter, which refreshes the filter
 * icon and asks the adapter to filter again.
 */
package com.privomex.acnhguide.art

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.MainActivity
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentRecyclerBinding
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.hemisphere.ToggleHemisphereDelegate
import com.privomex.acnhguide.item.EmptyListener
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

class ArtFragment : Fragment(), SearchSortFilterDelegate, ToggleHemisphereDelegate {

    @Inject
    lateinit var datastore: Datastore
    /**
     * The adapter reports through this whether its list is empty. The check skips the call when it
     * arrives before onCreateView has created the binding.
     */
    private val emptyListener = object: EmptyListener {
        override fun setIsEmpty(isEmpty: Boolean) {
            if (::binding.isInitialized) {
                binding.empty.visibility = if (isEmpty) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    lateinit var binding: FragmentRecyclerBinding

    private lateinit var filterMenuItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of datastore, which onResume and onCreateOptionsMenu
        // both read.
        BaseApp.daggerComponent.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Applies the stored query, sort and filters again each time the fragment comes back to
        // the foreground.
        performSearchSortFilter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecyclerBinding.inflate(inflater)

        binding.recycler.also {
            // Casts the host to MainActivity so the adapter gets the activity's item touch manager
            // along with the empty listener.
            it.adapter = ArtAdapter().init((activity as MainActivity).itemTouchManager, emptyListener)
            it.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.item_grid_span))
        }

        binding.filterIndicator.setOnClickListener { showDialog(ArtFilterDialogFragment()) }

        setBgImage()

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_calendar, menu)

        // Visibility and title are set first. initFilter must run before any filter refresh can
        // update the icon, since it assigns filterMenuItem.
        initAvailableItems(menu)
        initTitle()
        initSearch(menu)
        initSort(menu)
        initFilter(menu)
        initCaught(menu)
        initBoughtFake(menu)
        initDonated(menu)
        initHemisphere(menu)
        initFavorite(menu)
    }

    private fun getSelectedItems() = (activity as MainActivity).selectedArt

    private fun setBgImage() {
        binding.topShadow.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.drawable.bg_acnh_leaf)
            .centerCrop()
            .into(binding.bg)
    }

    /**
     * With no selection, only hemisphere, filter, sort and search show. With a selection, caught,
     * donated and favorite show. Bought-fake shows only if a selected id ends with "fake": for
     * example, a selection of "a" and "b_fake" shows it, while "a" alone does not.
     */
    private fun initAvailableItems(menu: Menu) {
        val menuHemisphere: MenuItem = menu.findItem(R.id.hemisphere)
        val menuFilter = menu.findItem(R.id.filter)
        val menuSort = menu.findItem(R.id.sort)
        val menuSearch = menu.findItem(R.id.search)
        val menuCaught = menu.findItem(R.id.caught)
        val menuBoughtFake = menu.findItem(R.id.bought_fake)
        val menuDonated = menu.findItem(R.id.donated)
        val menuSaved = menu.findItem(R.id.saved)
        val menuGave = menu.findItem(R.id.gave)
        val menuFavorite = menu.findItem(R.id.favorite)
        val menuThisMonth = menu.findItem(R.id.this_month)

        val selectedItems = getSelectedItems()

        menuHemisphere.isVisible = selectedItems.isEmpty()
        menuFilter.isVisible = selectedItems.isEmpty()
        menuSort.isVisible = selectedItems.isEmpty()
        menuSearch.isVisible = selectedItems.isEmpty()

        menuCaught.isVisible = selectedItems.isNotEmpty()
        menuBoughtFake.isVisible = selectedItems.any { it.endsWith("fake")}
        menuDonated.isVisible = selectedItems.isNotEmpty()
        menuFavorite.isVisible = selectedItems.isNotEmpty()

        menuSaved.isVisible = false
        menuGave.isVisible = false
        menuThisMonth.isVisible = false
    }

    private fun initTitle() {
        val selectedItems = getSelectedItems()
        if(selectedItems.isEmpty()) {
            activity?.setTitle(R.string.art)
        } else {
            // With three items selected, the quantity string for 3 is chosen and 3 is put into it.
            activity?.title = resources.getQuantityString(R.plurals.selected_items, selectedItems.size, selectedItems.size)
        }
    }

    private fun initSearch(menu: Menu) {
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Both submitting and typing each character save the query and filter again. A null query
        // returns false, which leaves the event to the SearchView's default handling.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    saveQuery(query)
                    return true
                }
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                if (query != null) {
                    saveQuery(query)
                    return true
                }
                return false
            }
        })

        // Restores a saved query by expanding the view. Passing true to setQuery submits it, which
        // saves it again and runs the filter.
        val query = datastore.getQuery()
        if (query.isNotEmpty()) {
            searchView.isIconified = false
            searchView.setQuery(query, true)
        }
    }

    private fun saveQuery(query: String) {
        datastore.persistQuery(query)
        performSearchSortFilter()
    }

    private fun initSort(menu: Menu) {
        menu.findItem(R.id.sort).setOnMenuItemClickListener { showDialog(ArtSortDialogFragment()) }
    }

    private fun initFilter(menu: Menu) {
        filterMenuItem = menu.findItem(R.id.filter)
        filterMenuItem.setOnMenuItemClickListener { showDialog(ArtFilterDialogFragment()) }
        refreshFilterIndicator()
    }

    /**
     * The guard covers calls that come before the menu exists, such as from onResume. The empty
     * icon shows only when all four art filters are OFF and the type filter is ART; any other
     * setting shows the full icon.
     */
    private fun refreshFilterIndicator() {
        if(::filterMenuItem.isInitialized) {
            val noFilterSet = datastore.getArtFavoriteFilter() == Filter.OFF
                    && datastore.getArtBoughtRealFilter() == Filter.OFF
                    && datastore.getArtBoughtFakeFilter() == Filter.OFF
                    && datastore.getArtDonatedFilter() == Filter.OFF
                    && datastore.getArtItemTypeFilter() == ItemType.ART

            filterMenuItem.setIcon(if (noFilterSet) R.drawable.icon_filter_empty else R.drawable.icon_filter_full)
            binding.filterIndicator.refresh(noFilterSet, ItemType.ART)
        }
    }

    private fun initCaught(menu: Menu) {
        menu.findItem(R.id.caught).setOnMenuItemClickListener {
            (activity as MainActivity).toggleCaughtItems(ItemType.ART)
        }
    }

    private fun initBoughtFake(menu: Menu) {
        // Uses the same toggle as caught, with the extra true argument.
        menu.findItem(R.id.bought_fake).setOnMenuItemClickListener {
            (activity as MainActivity).toggleCaughtItems(ItemType.ART, true)
        }
    }

    private fun initDonated(menu: Menu) {
        menu.findItem(R.id.donated).setOnMenuItemClickListener {
            (activity as MainActivity).toggleDonatedItems(ItemType.ART)
        }
    }

    private fun initFavorite(menu: Menu) {
        menu.findItem(R.id.favorite).setOnMenuItemClickListener {
            (activity as MainActivity).toggleFavoriteItems(ItemType.ART)
        }
    }

    private fun initHemisphere(menu: Menu) {
        menu.findItem(R.id.hemisphere).setOnMenuItemClickListener { showDialog(HemisphereDialogFragment()) }
    }

    /**
     * Passes the call to the host activity only if that activity implements the delegate;
     * otherwise nothing happens.
     */
    override fun toggleHemisphere() {
        (activity as? ToggleHemisphereDelegate)?.toggleHemisphere()
    }

    /**
     * The filter indicator is refreshed every time. Filtering the adapter happens only once the
     * view exists.
     */
    override fun performSearchSortFilter(filterByMonth: Boolean) {
        refreshFilterIndicator()
        if(::binding.isInitialized) {
            (binding.recycler.adapter as? SearchSortFilterDelegate)?.performSearchSortFilter(filterByMonth)
        }
    }

    /**
     * Lets outside code redraw one row. The call is ignored before the view exists or when the
     * adapter is not an ArtAdapter.
     */
    fun notifyItemChanged(position: Int){
        if(::binding.isInitialized) {
            (binding.recycler.adapter as? ArtAdapter)?.notifyItemChanged(position)
        }
    }

    /**
     * The menu listeners return this result as "handled". It is true once the dialog is shown and
     * false when the fragment has no activity. The target fragment lets the dialog reach this
     * fragment.
     */
    private fun showDialog(dialog: DialogFragment): Boolean {
        activity?.let {
            dialog.setTargetFragment(this, 0)
            dialog.show(it.supportFragmentManager, "")
            return true
        }

        return false
    }
}
