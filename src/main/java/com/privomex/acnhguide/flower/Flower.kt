/*
 * Holds one flower pairing: two parent flowers, the resulting flower with its chance, and flags
 * for each.
 */
package com.privomex.acnhguide.flower

/**
 * As a data class with var properties, equals and hashCode cover all thirteen fields and change if
 * any is reassigned.
 */
data class Flower(
    var id: Int,
    var type: Int,
    var flowerOne: String,
    var flowerOneSpecial: Boolean,
    var flowerOneMysteryIsland: Boolean,
    var flowerOneGoldCan: Boolean,
    var flowerTwo: String,
    var flowerTwoSpecial: Boolean,
    var flowerTwoMysteryIsland: Boolean,
    var flowerTwoGoldCan: Boolean,
    var flowerResult: String,
    var flowerResultSpecial: Boolean,
    var flowerResultChance: String
)
