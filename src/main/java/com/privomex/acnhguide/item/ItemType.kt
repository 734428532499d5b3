package com.privomex.acnhguide.item

/**
 * Order matters: stored filters and fragment arguments pick entries by ordinal, and value must
 * equal the ordinal. Item.type and Art.type hold these values.
 */
enum class ItemType(val value: Int) {
    CRITTER(0),
    FISH(1),
    BUG(2),
    SEA(3),
    SHELL(4),
    FOSSIL(5),
    ART(6),
    /**
     * The art filter test expects type 7, PAINTING, for its first button.
     */
    PAINTING(7),
    STATUE(8),
}
