/*
 * Holds an item's months separately for the northern and southern hemisphere.
 */
package com.privomex.acnhguide.item

data class Availability(
        var north: Months,
        var south: Months
)
