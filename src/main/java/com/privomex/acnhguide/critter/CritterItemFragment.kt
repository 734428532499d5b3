/*
 * Builds critter list pages for the calendar pager, with the filter indicator hidden.
 */
package com.privomex.acnhguide.critter

import android.os.Bundle

import com.privomex.acnhguide.item.ItemFragment
import com.privomex.acnhguide.item.ItemType

class CritterItemFragment: ItemFragment() {

    override val filterIndicatorVisible = false

    companion object {
        fun newInstance(month: Int): CritterItemFragment {
            val fragment = CritterItemFragment()
            val args = Bundle()
            // The month is the pager position: 0 for all months, and 1 to 12 for January to
            // December.
            args.putInt("month", month)
            args.putInt("itemType", ItemType.CRITTER.value)
            fragment.arguments = args
            return fragment
        }
    }
}
