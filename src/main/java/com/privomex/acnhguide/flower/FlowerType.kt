/*
 * Lists flower kinds; each value equals its ordinal and tab position.
 */
package com.privomex.acnhguide.flower

enum class FlowerType(val value: Int) {
    ALL(0),
    WINDFLOWER(1),
    PANSY(2),
    LILY(3),
    COSMO(4),
    TULIP(5),
    HYACINTH(6),
    MUM(7),
    ROSE(8),
}
