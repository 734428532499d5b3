/*
 * Configures the shared filter dialog for fossils: only the favorite, caught and donated toggles
 * are shown, and the two overrides read and reset the fossil entries in datastore.
 */
package com.privomex.acnhguide.fossil

import com.privomex.acnhguide.filter.Filter.OFF
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.item.ItemType

class FossilFilterDialogFragment : FilterDialogFragment() {

    override var itemType = ItemType.FOSSIL
    override var filterFavoriteIsVisible = true
    override var filterCaughtIsVisible = true
    override var filterDonatedIsVisible = true
    override var filterGaveIsVisible = false
    override var filterSavedIsVisible = false
    override var filterBoughtFakeIsVisible = false
    override var filterArtTypeIsVisible = false
    override var filterSpeedIsVisible = false
    override var filterLocationIsVisible = false
    override var filterTimeIsVisible = false
    override var filterShadowIsVisible = false
    override var filterNewIsVisible = false
    override var filterLeavingIsVisible = false
    override var filterCritterTypeIsVisible = false

    /**
     * True only when the favorite, found and donated fossil filters all equal OFF; any one set
     * makes it false.
     */
    override fun allFiltersOff(): Boolean {
        return datastore.getFossilFavoriteFilter() == OFF &&
                datastore.getFossilFoundFilter() == OFF &&
                datastore.getFossilDonatedFilter() == OFF
    }

    /**
     * Writes OFF to the same three filters allFiltersOff checks, so afterwards it returns true.
     */
    override fun turnAllFiltersOff() {
        datastore.persistFossilFoundFilter(OFF)
        datastore.persistFossilDonatedFilter(OFF)
        datastore.persistFossilFavoriteFilter(OFF)
    }
}
