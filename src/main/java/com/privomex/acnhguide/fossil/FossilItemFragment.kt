/*
 * Shows the fossil list on top of ItemFragment and builds a toolbar menu that changes with the
 * host activity's selectedFossils list. With nothing selected it offers search, sort, filter and
 * hemisphere; with a selection it offers caught, donated and favorite toggles that MainActivity
 * carries out. Each search change is saved to datastore and reruns performSearchSortFilter, which
 * first redraws the filter icon and indicator from the three fossil filters. Sort, filter and
 * hemisphere each open a dialog fragment that targets this fragment. The filter icon can only be
 * redrawn after initFilter has stored filterMenuItem during menu creation.
 */
package com.privomex.acnhguide.fossil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.privomex.acnhguide.MainActivity
import com.privomex.acnhguide.R
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.item.ItemFragment
import com.privomex.acnhguide.item.ItemType

class FossilItemFragment : ItemFragment() {

    override val filterIndicatorVisible = true

    /**
     * Assigned only in initFilter, so refreshFilterIndicator checks isInitialized first; refreshes
     * that run before the menu exists update neither the icon nor the indicator.
     */
    lateinit var filterMenuItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This plain title is replaced by initTitle with a selection count once the menu is built.
        activity?.setTitle(R.string.fossils)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.filterIndicator.setOnClickListener {
            showDialog(FossilFilterDialogFragment())
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)

        // The inflated menu has more entries than this screen uses, and initAvailableItems hides
        // the extras; initFilter must run here so that filterMenuItem is set.
        inflater.inflate(R.menu.menu_calendar, menu)
        initAvailableItems(menu)
        initTitle()
        initSearch(menu)
        initSort(menu)
        initFilter(menu)
        initCaught(menu)
        initDonated(menu)
        initHemisphere(menu)
        initFavorite(menu)
    }

    /**
     * The unchecked cast throws if the fragment is detached or hosted by another activity.
     */
    private fun getSelectedItems() : List<String> {
        return (activity as MainActivity).selectedFossils
    }

    private fun initAvailableItems(menu: Menu) {

        val hemisphere = menu.findItem(R.id.hemisphere)
        val filter = menu.findItem(R.id.filter)
        val sort = menu.findItem(R.id.sort)
        val search = menu.findItem(R.id.search)
        val caught = menu.findItem(R.id.caught)
        val donated = menu.findItem(R.id.donated)
        val save = menu.findItem(R.id.saved)
        val gave = menu.findItem(R.id.gave)
        val favorite = menu.findItem(R.id.favorite)
        val this_month = menu.findItem(R.id.this_month)
        val bought_fake = menu.findItem(R.id.bought_fake)

        // An example: with two fossils selected, search, sort, filter and hemisphere are hidden
        // and caught, donated and favorite are shown; with none selected it is the reverse. The
        // last four entries stay hidden in both cases.
        val selectedItems = getSelectedItems()

        hemisphere.isVisible = selectedItems.isEmpty()
        filter.isVisible = selectedItems.isEmpty()
        sort.isVisible = selectedItems.isEmpty()
        search.isVisible = selectedItems.isEmpty()
        caught.isVisible = selectedItems.isNotEmpty()
        donated.isVisible = selectedItems.isNotEmpty()
        favorite.isVisible = selectedItems.isNotEmpty()
        save.isVisible = false
        gave.isVisible = false
        this_month.isVisible = false
        bought_fake.isVisible = false
    }

    private fun initTitle() {
        val selectedItems = getSelectedItems()

        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so three selections pick the form for 3 and insert 3.
        if (selectedItems.isEmpty()) {
            activity?.setTitle(R.string.fossils)
        } else {
            activity?.setTitle(
                resources.getQuantityString(
                    R.plurals.selected_fossils,
                    selectedItems.size,
                    selectedItems.size
                )
            )
        }
    }

    private fun initSearch(menu: Menu) {
        val item = menu.findItem(R.id.search)
        val searchView = item.actionView as SearchView

        // Both submit and each text change save the query and rerun the search; a null query
        // returns false, leaving the event unhandled.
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

        // Restoring a saved query with submit set to true triggers the listener above, which saves
        // the query again and reruns the search.
        val query = datastore.getQuery();
        if (query.isNotEmpty()) {
            searchView.isIconified = false
            searchView.setQuery(query, true)
        }
    }

    private fun saveQuery(query: String) {
        // The query is stored first, and only then does this class's override recompute the list.
        datastore.persistQuery(query)
        performSearchSortFilter()
    }

    private fun initSort(menu: Menu) {
        menu.findItem(R.id.sort).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(FossilSortDialogFragment())
            }
        })
    }

    private fun initFilter(menu: Menu) {
        filterMenuItem = menu.findItem(R.id.filter)
        filterMenuItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(FossilFilterDialogFragment())
            }
        })
        refreshFilterIndicator()
    }

    private fun refreshFilterIndicator() {
        if (this::filterMenuItem.isInitialized) {
            // The filter counts as empty only when the favorite, found and donated filters are all
            // OFF; any one of them set switches to the full icon.
            val isEmpty = datastore.getFossilFavoriteFilter() == Filter.OFF
                    && datastore.getFossilFoundFilter() == Filter.OFF
                    && datastore.getFossilDonatedFilter() == Filter.OFF
            filterMenuItem.setIcon(if (isEmpty) R.drawable.icon_filter_empty else R.drawable.icon_filter_full)
            binding.filterIndicator.refresh(isEmpty, ItemType.FOSSIL)
        }
    }

    private fun initCaught(menu: Menu) {
        menu.findItem(R.id.caught).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // The return value of MainActivity becomes the handled flag of the click.
                return (activity as MainActivity).toggleCaughtItems(ItemType.FOSSIL)
            }
        })
    }

    private fun initDonated(menu: Menu) {
        menu.findItem(R.id.donated).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return (activity as MainActivity).toggleDonatedItems(ItemType.FOSSIL)
            }
        })
    }

    private fun initFavorite(menu: Menu) {
        menu.findItem(R.id.favorite).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return (activity as MainActivity).toggleFavoriteItems(ItemType.FOSSIL)
            }
        })
    }

    private fun initHemisphere(menu: Menu) {
        menu.findItem(R.id.hemisphere).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(HemisphereDialogFragment())
            }
        })
    }

    private fun showDialog(dialog: DialogFragment) : Boolean {
        // When detached it returns false, so the click is reported as unhandled; otherwise the
        // dialog is given this fragment as its target.
        if (activity != null) {
            dialog.setTargetFragment(this, 0)
            dialog.show(activity!!.supportFragmentManager, "")
            return true
        }
        return false
    }

    override fun performSearchSortFilter(filterByMonth: Boolean) {
        // The icon and indicator are refreshed before ItemFragment reruns the list, so they match
        // the filter values the dialogs stored.
        refreshFilterIndicator()
        super<ItemFragment>.performSearchSortFilter(filterByMonth)
    }

    companion object {
        /**
         * The month and the FOSSIL type value go into the arguments bundle under the keys month
         * and itemType.
         */
        fun newInstance(month: Int): FossilItemFragment {
            val fragment = FossilItemFragment()
            val args = Bundle()
            args.putInt("month", month)
            args.putInt("itemType", ItemType.FOSSIL.value)
            fragment.arguments = args
            return fragment
        }
    }

}
