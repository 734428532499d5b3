/*
 * Shows critters month by month in a tabbed ViewPager and ties the options menu, search box and
 * filter indicator to the critter settings kept in the datastore. Query, sort and filter changes
 * go through performSearchSortFilter to the pager's adapter, which re-filters its pages. The
 * adapter's fragMap of page fragments is saved under page-index keys and handed back to the
 * adapter when the view is recreated. Menu visibility follows the activity's selected critters:
 * browse actions show with no selection, marking actions show with one. onCreateView must run
 * before the menu is built, because menu setup reads binding.pager and binding.filterIndicator.
 */
package com.privomex.acnhguide.critter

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
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.MainActivity
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentTabsBinding
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.hemisphere.HemisphereDialogFragment
import com.privomex.acnhguide.hemisphere.ToggleHemisphereDelegate
import com.privomex.acnhguide.item.ItemFragment
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.util.TimeUtil

import javax.inject.Inject

/**
 * Acts as a SearchSortFilterDelegate and a ToggleHemisphereDelegate, and shows its dialogs with
 * itself as their target fragment.
 */
class CritterCalendarFragment : Fragment(), SearchSortFilterDelegate, ToggleHemisphereDelegate {
    private lateinit var binding: FragmentTabsBinding
    /**
     * Set in initFilter. refreshFilterIndicator checks isInitialized because it can run before the
     * menu exists.
     */
    private lateinit var filterMenuItem: MenuItem
    /**
     * Kept from onCreateOptionsMenu so page changes can update the this-month item. While it is
     * null, page changes skip that update.
     */
    private var menu: Menu? = null
    /**
     * Filled by the Dagger component in onCreate, before the menu code reads queries and filters
     * from it.
     */
    @Inject lateinit var datastore: Datastore

    private val onPageChange = object: ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Rechecks the go-to-current-month item on every page change, so it hides when the user
        // swipes onto the current month.
        override fun onPageSelected(position: Int) {
            menu?.let { refreshGoToCurrentMonthVisibility(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.daggerComponent.inject(this)
        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabsBinding.inflate(inflater)
        binding.pager.adapter = CritterCalendarAdapter(childFragmentManager)
        // Keeps two pages on each side of the visible one alive.
        binding.pager.offscreenPageLimit = 2
        binding.pager.addOnPageChangeListener(onPageChange)
        binding.tabs.setupWithViewPager(binding.pager)
        // The inline indicator opens the same filter dialog as the toolbar filter item.
        binding.filterIndicator.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                showDialog(CritterFilterDialogFragment());
            }
        })
        setBgImage();

        // Only a fresh start jumps to the current month's page. Page indices share
        // TimeUtil.currentMonth()'s numbering, as refreshGoToCurrentMonthVisibility also assumes.
        // After recreation, the saved page fragments are reattached instead.
        if(savedInstanceState == null) {
            binding.pager.currentItem = TimeUtil.currentMonth()
        } else {
            restoreFragments(savedInstanceState)
        }

        return binding.root
    }

    private fun setBgImage() {
        Glide.with(this).load(R.drawable.bg_acnh_leaf).centerCrop().into(binding.bg)
    }

    /**
     * Each entry in fragMap is stored under its page index as a string key, so page 3 goes under
     * "3". restoreFragments reads the same keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (binding.pager.adapter as CritterCalendarAdapter).fragMap.forEach { entry -> childFragmentManager.putFragment(outState, entry.key.toString(), entry.value) }
    }

    // Page fragments are saved under their page index as key
    private fun restoreFragments(savedInstanceState: Bundle) {
        // LinkedHashMap keeps the restored pages in ascending index order.
        val map = LinkedHashMap<Int, ItemFragment>()
        // Tries page indices 0 through TAB_COUNT and keeps only the ones that come back as an
        // ItemFragment, so pages that were never created or were saved as another type are
        // dropped.
        for (i in 0..CritterCalendarAdapter.TAB_COUNT) {
            // A key missing from the bundle gives null, which fails the ItemFragment check below.
            val f = childFragmentManager.getFragment(savedInstanceState, i.toString());
            if(f is ItemFragment) {
                map[i] = f
            }
        }
        // When nothing was restored, the adapter keeps the map it built itself.
        if(map.isNotEmpty()) {
            (binding.pager.adapter as CritterCalendarAdapter).fragMap = map
        }
    }

    /**
     * The menu is stored first so that later visibility refreshes can reach it. initFilter assigns
     * filterMenuItem before it refreshes the filter icon.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        this.menu = menu;
        inflater.inflate(R.menu.menu_calendar, menu)
        initAvailableMenuItems(menu);
        initTitle()
        initSearch(menu)
        initSort(menu)
        initFilter(menu)
        initCaught(menu)
        initDonated(menu)
        initSaved(menu)
        initGave(menu)
        initHemisphere(menu)
        initFavorite(menu)
        initGoToCurrentMonth(menu)
    }

    /**
     * Reads the selected critter ids from the hosting MainActivity.
     */
    private fun getSelectedItems(): List<String> {
        return (activity as MainActivity).selectedCritters
    }

    private fun initAvailableMenuItems(menu: Menu) {
        val hemisphere = menu.findItem(R.id.hemisphere)
        val filter = menu.findItem(R.id.filter)
        val sort = menu.findItem(R.id.sort)
        val search = menu.findItem(R.id.search)
        val caught = menu.findItem(R.id.caught)
        val donated = menu.findItem(R.id.donated)
        val saved = menu.findItem(R.id.saved)
        val gave = menu.findItem(R.id.gave)
        val favorite = menu.findItem(R.id.favorite)
        val boughtFake = menu.findItem(R.id.bought_fake)
        // With an empty selection, hemisphere, filter, sort and search are shown, while caught,
        // donated and favorite are hidden. Saved and gave appear only if at least one selected id
        // begins with "fish" or "bug". A selection with neither prefix hides them even though
        // caught is shown.
        val selectedItems = getSelectedItems()
        hemisphere.isVisible = selectedItems.isEmpty()
        filter.isVisible = selectedItems.isEmpty()
        sort.isVisible = selectedItems.isEmpty()
        search.isVisible = selectedItems.isEmpty()
        caught.isVisible = selectedItems.isNotEmpty()
        donated.isVisible = selectedItems.isNotEmpty()
        saved.isVisible = selectedItems.any { id -> id.startsWith("fish") || id.startsWith("bug")}
        gave.isVisible = selectedItems.any { id -> id.startsWith("fish") || id.startsWith("bug")}
        favorite.isVisible = selectedItems.isNotEmpty()
        // The bought-fake action never appears on this screen.
        boughtFake.isVisible = false
        refreshGoToCurrentMonthVisibility(menu)
    }

    private fun refreshGoToCurrentMonthVisibility(menu: Menu) {
        var goToCurrentMonth: MenuItem? = menu.findItem(R.id.this_month)
        // Shown only when the pager is away from the current month and nothing is selected. For
        // example, with the current month at 4, the pager on page 2 and no selection, the item is
        // visible.
        goToCurrentMonth?.isVisible = (binding.pager.currentItem != TimeUtil.currentMonth()) && getSelectedItems().isEmpty()
    }

    private fun initTitle() {
        val selectedItems = getSelectedItems()
        if(selectedItems.isEmpty()) {
            activity?.setTitle(R.string.critters)
        } else {
            // The selection size is passed both to pick the plural form and as the format
            // argument, so 3 selected critters gives the plural title with 3 in it.
            activity?.setTitle(resources.getQuantityString(R.plurals.selected_critters, selectedItems.size, selectedItems.size))
        }
    }

    private fun initSearch(menu: Menu) {
        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView

        // Each keystroke and each submit persists the query and refreshes the pages. A null query
        // returns false, leaving the event to SearchView's default handling.
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if(query != null) {
                    saveQuery(query)
                    return true
                }
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                if(query != null) {
                    saveQuery(query)
                    return true
                }
                return false
            }
        })

        // A stored non-empty query reopens the search field with that text. setQuery notifies the
        // listener above, so the query is persisted again and the pages are re-filtered.
        val existingQuery = datastore.getQuery()
        if(existingQuery.isNotEmpty()) {
            searchView.setIconified(false)
            searchView.setQuery(existingQuery, true);
        }
    }

    /**
     * Stores the query first, then refreshes the filter icon and the pager pages.
     */
    private fun saveQuery(query: String) {
        datastore.persistQuery(query)
        performSearchSortFilter()
    }

    private fun initHemisphere(menu: Menu) {
        menu.findItem(R.id.hemisphere).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(HemisphereDialogFragment())
            }
        })
    }

    private fun initSort(menu: Menu) {
        menu.findItem(R.id.sort).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(CritterSortDialogFragment())
            }
        })
    }

    private fun initFilter(menu: Menu) {
        filterMenuItem = menu.findItem(R.id.filter);
        filterMenuItem.setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return showDialog(CritterFilterDialogFragment());
            }
        })
        refreshFilterIndicator()
    }

    private fun initCaught(menu: Menu) {
        menu.findItem(R.id.caught).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Marking is handed to the activity with ItemType.CRITTER. The activity's return
                // value tells the menu whether the click was handled.
                return (activity as MainActivity).toggleCaughtItems(ItemType.CRITTER)
            }
        })
    }

    private fun initDonated(menu: Menu) {
        menu.findItem(R.id.donated).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return (activity as MainActivity).toggleDonatedItems(ItemType.CRITTER)
            }
        })
    }

    private fun initFavorite(menu: Menu) {
        menu.findItem(R.id.favorite).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return (activity as MainActivity).toggleFavoriteItems(ItemType.CRITTER)
            }
        })
    }

    private fun initSaved(menu: Menu) {
        menu.findItem(R.id.saved).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Saved and gave toggles go to the activity without an item type.
                return (activity as MainActivity).toggleSavedItems()
            }
        })
    }

    private fun initGave(menu: Menu) {
        menu.findItem(R.id.gave).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                return (activity as MainActivity).toggleGaveItems()
            }
        })
    }

    private fun initGoToCurrentMonth(menu: Menu) {
        menu.findItem(R.id.this_month).setOnMenuItemClickListener(object: MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // After the jump, onPageSelected runs and hides this item again.
                binding.pager.currentItem = TimeUtil.currentMonth()
                return true
            }
        })
    }

    /**
     * Returns false when detached, so the menu click is left unhandled. The dialog gets this
     * fragment as its target and is shown on the activity's fragment manager with an empty tag.
     */
    private fun showDialog(dialog: DialogFragment): Boolean {
        val currentActivity = activity ?: return false
        dialog.setTargetFragment(this, 0)
        dialog.show(currentActivity.supportFragmentManager, "")
        return true;
    }

    override fun performSearchSortFilter(filterByMonth: Boolean) {
        refreshFilterIndicator()
        // The pages are only refreshed once onCreateView has created the binding.
        if(this::binding.isInitialized) {
            (binding.pager.adapter as? SearchSortFilterDelegate)?.performSearchSortFilter(filterByMonth)
        }
    }

    /**
     * Does nothing if the adapter is not a CritterCalendarAdapter.
     */
    fun notifyItemChanged(position: Int) {
        (binding.pager.adapter as? CritterCalendarAdapter)?.notifyItemChanged(position)
    }

    /**
     * Forwards the toggle to the activity when it implements the delegate. Otherwise nothing
     * happens.
     */
    override fun toggleHemisphere() {
        (activity as? ToggleHemisphereDelegate)?.toggleHemisphere()
    }

    private fun refreshFilterIndicator() {
        // One flag drives both the toolbar filter icon and the inline indicator, so the two always
        // agree.
        val allFiltersOff = allFiltersOff()
        if(this::filterMenuItem.isInitialized) {
            filterMenuItem.setIcon(if(allFiltersOff) R.drawable.icon_filter_empty else R.drawable.icon_filter_full)
        }
        binding.filterIndicator.refresh(allFiltersOff, ItemType.CRITTER)
    }

    private fun allFiltersOff(): Boolean {
        // True only when every listed filter is OFF and the item-type filter equals
        // ItemType.CRITTER. For example, if only the caught filter is set to anything but OFF,
        // this returns false and the filled filter icon is shown.
        return datastore.getCritterCaughtFilter() == Filter.OFF &&
                datastore.getCritterDonatedFilter() == Filter.OFF &&
                datastore.getCritterLeavingFilter() == Filter.OFF &&
                datastore.getCritterNewFilter() == Filter.OFF &&
                datastore.getCritterSavedFilter() == Filter.OFF &&
                datastore.getCritterShadowFilter() == Filter.OFF &&
                datastore.getCritterTimeFilter() == Filter.OFF &&
                datastore.getCritterLocationFilter() == Filter.OFF &&
                datastore.getCritterGaveFilter() == Filter.OFF &&
                datastore.getCritterFavoriteFilter() == Filter.OFF &&
              datastore.getCritterItemTypeFilter() == ItemType.CRITTER &&
                datastore.getCritterSpeedFilter() == Filter.OFF
    }

}
