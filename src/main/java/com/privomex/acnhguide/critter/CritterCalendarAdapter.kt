/*
 * Supplies thirteen critter list tabs, one for all months and one per month. It passes search,
 * sort, filter and item-change calls on to every page it has built, and tracks those pages by
 * position in fragMap.
 */
package com.privomex.acnhguide.critter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.item.ItemFragment

class CritterCalendarAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT),
    SearchSortFilterDelegate {

    /**
     * This holds only pages created by getItem in this adapter instance. A later getItem call for
     * the same position replaces that entry.
     */
    var fragMap: MutableMap<Int, ItemFragment> = mutableMapOf()

    override fun getItem(position: Int): Fragment {
        fragMap[position] = CritterItemFragment.newInstance(position)
        return fragMap[position]!!
    }

    /**
     * Position 0 is All and positions 1 to 12 are January to December, so the position equals the
     * month number. Any other position falls back to All.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when(position) {
            0 -> "All"
            1 -> "January"
            2 -> "February"
            3 -> "March"
            4 -> "April"
            5 -> "May"
            6 -> "June"
            7 -> "July"
            8 -> "August"
            9 -> "September"
            10 -> "October"
            11 -> "November"
            12 -> "December"
            else -> "All"
        }
    }

    override fun getCount(): Int {
        return TAB_COUNT
    }

    override fun performSearchSortFilter(filterByMonth: Boolean) {
        for(frag in fragMap.values) {
            frag.performSearchSortFilter(filterByMonth)
        }
    }

    fun notifyItemChanged(position: Int) {
        for(frag in fragMap.values) {
            frag.notifyItemChanged(position)
        }
    }

    companion object {
        const val TAB_COUNT: Int = 13
    }
}
