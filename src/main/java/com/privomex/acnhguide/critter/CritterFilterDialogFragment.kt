/*
 * Configures the shared filter dialog for critters. It shows every control except the art type and
 * bought-fake ones, and supplies critter-specific checks and resets against the datastore.
 * allFiltersOff and turnAllFiltersOff cover the same twelve settings: eleven Filter toggles plus
 * the item type, which counts as off at ItemType.CRITTER.
 */
package com.privomex.acnhguide.critter

import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.filter.FilterDialogFragment
import com.privomex.acnhguide.item.ItemType

class CritterFilterDialogFragment : FilterDialogFragment() {
    override var itemType: ItemType = ItemType.CRITTER

    override var filterArtTypeIsVisible: Boolean = false
    override var filterCritterTypeIsVisible: Boolean = true
    override var filterFavoriteIsVisible: Boolean = true
    override var filterTimeIsVisible: Boolean = true
    override var filterNewIsVisible: Boolean = true
    override var filterLeavingIsVisible: Boolean = true
    override var filterCaughtIsVisible: Boolean = true
    override var filterDonatedIsVisible: Boolean = true
    override var filterSavedIsVisible: Boolean = true
    override var filterGaveIsVisible: Boolean = true
    override var filterLocationIsVisible: Boolean = true
    override var filterShadowIsVisible: Boolean = true
    override var filterSpeedIsVisible: Boolean = true
    override var filterBoughtFakeIsVisible: Boolean = false


    /**
     * Evaluation stops at the first setting that is not OFF. The item type must equal
     * ItemType.CRITTER exactly, so any other stored item type makes this false.
     */
    override fun allFiltersOff(): Boolean {
        return (datastore.getCritterCaughtFilter() == Filter.OFF
                && datastore.getCritterDonatedFilter() == Filter.OFF
                && datastore.getCritterNewFilter() == Filter.OFF
                && datastore.getCritterLeavingFilter() == Filter.OFF
                && datastore.getCritterSavedFilter() == Filter.OFF
                && datastore.getCritterShadowFilter() == Filter.OFF
                && datastore.getCritterTimeFilter() == Filter.OFF
                && datastore.getCritterLocationFilter() == Filter.OFF
                && datastore.getCritterGaveFilter() == Filter.OFF
                && datastore.getCritterFavoriteFilter() == Filter.OFF
                && datastore.getCritterSpeedFilter() == Filter.OFF
                && datastore.getCritterItemTypeFilter() == ItemType.CRITTER)
    }

    /**
     * This resets every setting allFiltersOff reads. A new critter filter needs adding to both
     * methods, or the dialog keeps reporting filters as active after a reset.
     */
    override fun turnAllFiltersOff() {
        datastore.persistCritterTimeFilter(Filter.OFF)
        datastore.persistCritterLocationFilter(Filter.OFF)
        datastore.persistCritterShadowFilter(Filter.OFF)
        datastore.persistCritterCaughtFilter(Filter.OFF)
        datastore.persistCritterDonatedFilter(Filter.OFF)
        datastore.persistCritterSavedFilter(Filter.OFF)
        datastore.persistCritterGaveFilter(Filter.OFF)
        datastore.persistCritterLeavingFilter(Filter.OFF)
        datastore.persistCritterNewFilter(Filter.OFF)
        datastore.persistCritterFavoriteFilter(Filter.OFF)
        datastore.persistCritterSpeedFilter(Filter.OFF)
        datastore.persistCritterItemTypeFilter(ItemType.CRITTER)
    }
}
