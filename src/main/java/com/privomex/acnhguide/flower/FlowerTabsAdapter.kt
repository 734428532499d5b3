/*
 * Backs the flower pager with nine tabs, each page a FlowerFragment built from its position.
 * Titles follow FlowerType order, so position and enum ordinal line up, and position 8 or anything
 * beyond falls into Roses. Only the visible page is resumed.
 */
package com.privomex.acnhguide.flower

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FlowerTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val TAB_COUNT = 9
    }

    override fun getItem(position: Int): Fragment {
        return FlowerFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "All"
            1 -> "Windflowers"
            2 -> "Pansies"
            3 -> "Lilies"
            4 -> "Cosmos"
            5 -> "Tulips"
            6 -> "Hyacinths"
            7 -> "Mums"
            else -> "Roses"
        }
    }

    override fun getCount(): Int {
        return TAB_COUNT
    }
}
