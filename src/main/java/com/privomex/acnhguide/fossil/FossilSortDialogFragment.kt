/*
 * Sort dialog for fossils that reads and writes its choice through the fossil sort entry in
 * datastore. It shows the critterpedia, alphabetical and price options and hides location, speed
 * and shadow.
 */
package com.privomex.acnhguide.fossil

import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.sort.Sort
import com.privomex.acnhguide.sort.SortDialogFragment

class FossilSortDialogFragment : SortDialogFragment() {

    override var itemType: ItemType = ItemType.FOSSIL

    /**
     * This property has no backing field, so every get and set goes straight to datastore.
     */
    override var sort: Sort
        get() = datastore.getFossilSort()
        set(sort) {
            datastore.persistFossilSort(sort)
        }

    override var sortCritterpediaIsVisible: Boolean = true

    override var sortAlphabeticalIsVisible: Boolean = true

    override var sortPriceIsVisible: Boolean = true

    override var sortLocationIsVisible: Boolean = false

    override var sortSpeedIsVisible: Boolean = false

    override var sortShadowIsVisible: Boolean = false

}
