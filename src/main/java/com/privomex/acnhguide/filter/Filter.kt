/*
 * Lists the filter options as constants, each carrying a distinct integer code from 0 to 49. The
 * codes run in declaration order, so each value currently equals the entry's ordinal; inserting or
 * reordering entries would break that match.
 */
package com.privomex.acnhguide.filter

/**
 * An enum class describing filter sub classifications
 * by their numeric value, or OFF for none.
 */
enum class Filter(val value: Int) {
    OFF(value=0),
    SHADOW_XSMALL(value=1),
    SHADOW_SMALL(value=2),
    SHADOW_MEDIUM(value=3),
    SHADOW_LARGE(value=4),
    SHADOW_XLARGE(value=5),
    SHADOW_HUGE(value=6),
    SHADOW_NARROW(value=7),
    SHADOW_FINNED(value=8),
    LOCATION_POND(value=9),
    LOCATION_RIVER(value=10),
    LOCATION_RIVER_MOUTH(value=11),
    LOCATION_RIVER_CLIFFTOP(value=12),
    LOCATION_SEA(value=13),
    LOCATION_PIER(value=14),
    LOCATION_FLYING(value=15),
    LOCATION_TREES(value=16),
    LOCATION_GROUND(value=17),
    LOCATION_FLOWERS(value=18),
    LOCATION_UNDERGROUND(value=19),
    LOCATION_PONDS_RIVERS(value=20),
    LOCATION_TREE_STUMPS(value=21),
    LOCATION_ROTTEN_FOOD(value=22),
    LOCATION_BEACH(value=23),
    LOCATION_TRASH(value=24),
    LOCATION_HEADS(value=25),
    LOCATION_ROCKS(value=26),
    /**
     * From CAUGHT to NOT_NEW each state comes as a pair, the plain form on an odd code and its
     * NOT_ form on the next even one.
     */
    CAUGHT(value=27),
    NOT_CAUGHT(value=28),
    DONATED(value=29),
    NOT_DONATED(value=30),
    AVAILABLE(value=31),
    NOT_AVAILABLE(value=32),
    LEAVING(value=33),
    NOT_LEAVING(value=34),
    SAVED(value=35),
    NOT_SAVED(value=36),
    GAVE(value=37),
    NOT_GAVE(value=38),
    FAVORITE(value=39),
    NOT_FAVORITE(value=40),
    NEW(value=41),
    NOT_NEW(value=42),
    /**
     * LOCATION_DIVING sits after the state pairs, not with the other locations, so location codes
     * are not one contiguous range.
     */
    LOCATION_DIVING(value=43),
    SPEED_STATIONARY(value=44),
    SPEED_VERY_SLOW(value=45),
    SPEED_SLOW(value=46),
    SPEED_MEDIUM(value=47),
    SPEED_FAST(value=48),
    SPEED_VERY_FAST(value=49)
}
