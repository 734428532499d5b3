package com.privomex.acnhguide.filter

/**
 * One call reruns search, sort and filter on the current list.
 */
interface SearchSortFilterDelegate {
    /**
     * filterByMonth is true only when the hemisphere changed, so the month filter is reapplied.
     */
    fun performSearchSortFilter(filterByMonth: Boolean = false)
}
