/*
 * Pairs each sort key's ascending and descending order, with Int values 0 to 11 and even values
 * ascending.
 */
package com.privomex.acnhguide.sort

enum class Sort(val value: Int) {

    CRITTERPEDIA_ASC(0), CRITTERPEDIA_DESC(1),
    ALPHABETICAL_ASC(2), ALPHABETICAL_DESC(3),
    PRICE_ASC(4), PRICE_DESC(5),
    LOCATION_ASC(6), LOCATION_DESC(7),
    SHADOW_ASC(8), SHADOW_DESC(9),
    SPEED_ASC(10), SPEED_DESC(11)

}
