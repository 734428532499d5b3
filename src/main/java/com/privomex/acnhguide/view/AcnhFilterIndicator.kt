/*
 * A floating, draggable view that shows which filters are active for the item category currently
 * shown, reading each filter's stored value from Datastore. When every filter is off, refresh
 * hides the view and moves it to the parent's bottom-right corner. Otherwise refresh empties the
 * container and calls the add*Indicator helpers in a fixed order. Each helper picks the Datastore
 * getter for the item type, or Filter.OFF if there is none, and maps the value to an
 * icon-and-label chip built by getFilterIndicator. onTouchEvent drags the view inside the parent's
 * bounds and treats a short press-and-release as a click.
 */
package com.privomex.acnhguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.AcnhFilterIndicatorBinding
import com.privomex.acnhguide.databinding.AcnhFilterIndicatorItemBinding
import com.privomex.acnhguide.filter.Filter
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject
import kotlin.math.abs

class AcnhFilterIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Filled in by the Dagger injection in init. Being lateinit, it would throw if read before
     * injection, so every helper that reads it depends on init having run.
     */
    @Inject
    lateinit var datastore: Datastore

    /**
     * Inflating with attachToParent true adds the layout as a child of this FrameLayout. Chips are
     * then placed in its filterIndicatorContainer.
     */
    private val binding = AcnhFilterIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Screen position where the current press began, kept only to tell a click from a drag on
     * release.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Offset from the finger to the view's x/y, fixed at press time. Adding it to the finger
     * position during a move keeps the grab point under the finger instead of snapping the view's
     * corner to it.
     */
    private var deltaX: Float = 0f
    private var deltaY: Float = 0f
    /**
     * Upper limit of drag, in pixels. A drag can never place the view's top above this y, even
     * though x may reach 0.
     */
    private var minY: Float = 0f
    /**
     * Distance in pixels, since getDimension converts the dimension resource. Movement on both
     * axes must stay below it for a release to count as a click.
     */
    private var touchThreshold: Float = 0f

    init {
        // Must run before refresh or any helper, because they all read datastore.
        BaseApp.daggerComponent.inject(this)
        minY = resources.getDimension(R.dimen.filter_indicator_min_y)
        touchThreshold = resources.getDimension(R.dimen.filter_indicator_touch_threshold)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // rawX/rawY are screen coordinates, so they don't change as the view moves itself.
                // Local event.x would shift with every move and make the drag jitter.
                startX = event.rawX
                startY = event.rawY
                // Example: view at x=100, finger at rawX=130, so deltaX=-30. A later move to
                // rawX=200 places the view at x=170, keeping the finger 30px inside it.
                deltaX = x - event.rawX
                deltaY = y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Clamped to [0, parentWidth - width]. With parent 1080 and view 200, x stays in
                // 0..880. coerceAtMost runs last, so if the view is wider than its parent, the
                // upper bound wins and x can go negative.
                x = (event.rawX + deltaX)
                    .coerceAtLeast(0f)
                    .coerceAtMost((parent as View).width.toFloat() - width)
                // Same clamp vertically, but the lower bound is minY instead of 0. The parent cast
                // assumes the view is attached to a View parent.
                y = (event.rawY + deltaY)
                    .coerceAtLeast(minY)
                    .coerceAtMost((parent as View).height.toFloat() - height)
            }
            MotionEvent.ACTION_UP -> {
                // A release close to where the press started counts as a click rather than a drag
                if (abs(event.rawX - startX) < touchThreshold && abs(event.rawY - startY) < touchThreshold) {
                    // callOnClick runs whatever OnClickListener is set without the normal click
                    // feedback.
                    callOnClick()
                }
            }
            else -> return false
        }
        // Returning true for ACTION_DOWN is what makes the view receive the following MOVE and UP
        // events. Other actions return false above.
        return true
    }

    /**
     * allOff is supplied by the caller. This method does not check Datastore itself, so if allOff
     * is false but every stored filter is off, the view is shown with an empty container.
     */
    fun refresh(allOff: Boolean, itemType: ItemType) {
        // GONE also removes the view from layout, not just from sight.
        visibility = if (allOff) View.GONE else View.VISIBLE
        if (!allOff) {
            // Clearing first keeps repeated refreshes from stacking duplicate chips.
            binding.filterIndicatorContainer.removeAllViews()
            // The order of these calls is the left-to-right or top-to-bottom order of the chips.
            addItemTypeIndicator(itemType)
            addFavoriteIndicator(itemType)
            addNewIndicator(itemType)
            addLeavingIndicator(itemType)
            addCaughtIndicator(itemType)
            addBoughtFakeIndicator(itemType)
            addDonatedIndicator(itemType)
            addSavedIndicator(itemType)
            addGaveIndicator(itemType)
            addTimeIndicator(itemType)
            addLocationIndicator(itemType)
            addSpeedIndicator(itemType)
            addShadowIndicator(itemType)
        } else {
            // Parks the hidden view at the parent's bottom-right corner, using the same bounds the
            // drag clamp uses, so it sits there when it is next shown.
            x = (parent as View).width.toFloat() - width
            y = (parent as View).height.toFloat() - height
        }
    }

    /**
     * Builds a chip from an icon and a string resource. The inflated view is not attached here;
     * each caller adds it to the container.
     */
    private fun getFilterIndicator(iconResId: Int, textResId: Int): View =
        AcnhFilterIndicatorItemBinding.inflate(LayoutInflater.from(context)).apply {
            indicatorIcon.setImageResource(iconResId)
            indicatorText.text = resources.getString(textResId)
        }.root

    /**
     * An item-type filter exists only for CRITTER and ART.
     */
    private fun addItemTypeIndicator(itemType: ItemType) {
        // For any other type the value is Filter.OFF, which matches none of the ItemType branches
        // below, so no chip is added.
        val itemFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterItemTypeFilter()
            ItemType.ART -> datastore.getArtItemTypeFilter()
            else -> Filter.OFF
        }
        // Branches compare against ItemType values, not Filter values. A stored value outside
        // these five adds nothing.
        when (itemFilter) {
            ItemType.FISH -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.fish_seabass, R.string.fish)
            )
            ItemType.BUG -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.bug_queenalexandrasbirdwing, R.string.bugs)
            )
            ItemType.SEA -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.sea_sea_star, R.string.sea_creatures)
            )
            ItemType.PAINTING -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_redd_leaf, R.string.painting)
            )
            ItemType.STATUE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_redd_leaf, R.string.statue)
            )
        }
    }

    /**
     * Favorite filtering is read for CRITTER, FOSSIL and ART. Any value other than FAVORITE or
     * NOT_FAVORITE, including OFF, adds no chip.
     */
    private fun addFavoriteIndicator(itemType: ItemType) {
        val filterOption = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterFavoriteFilter()
            ItemType.FOSSIL -> datastore.getFossilFavoriteFilter()
            ItemType.ART -> datastore.getArtFavoriteFilter()
            else -> Filter.OFF
        }
        when (filterOption) {
            Filter.FAVORITE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_favorite_white, R.string.favorite)
            )
            Filter.NOT_FAVORITE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_favorite_white, R.string.not_favorite)
            )
        }
    }

    /**
     * Time availability is read only for CRITTER.
     */
    private fun addTimeIndicator(itemType: ItemType) {
        val timeFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterTimeFilter()
            else -> Filter.OFF
        }
        when (timeFilter) {
            Filter.AVAILABLE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_time, R.string.available)
            )
            Filter.NOT_AVAILABLE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_time, R.string.not_available)
            )
        }
    }

    /**
     * The new/not-new filter is read only for CRITTER.
     */
    private fun addNewIndicator(itemType: ItemType) {
        val itemFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterNewFilter()
            else -> Filter.OFF
        }
        when (itemFilter) {
            Filter.NEW -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_new, R.string.new_)
            )
            Filter.NOT_NEW -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_new, R.string.not_new)
            )
        }
    }

    /**
     * The leaving/not-leaving filter is read only for CRITTER.
     */
    private fun addLeavingIndicator(itemType: ItemType) {
        val itemFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterLeavingFilter()
            else -> Filter.OFF
        }
        when (itemFilter) {
            Filter.LEAVING -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_leaving, R.string.leaving)
            )
            Filter.NOT_LEAVING -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_leaving, R.string.not_leaving)
            )
        }
    }

    /**
     * One slot holds three meanings: critter caught, fossil found and art bought-real. All of them
     * use the CAUGHT/NOT_CAUGHT values.
     */
    private fun addCaughtIndicator(itemType: ItemType) {
        val caughtFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterCaughtFilter()
            ItemType.FOSSIL -> datastore.getFossilFoundFilter()
            ItemType.ART -> datastore.getArtBoughtRealFilter()
            else -> Filter.OFF
        }
        when (caughtFilter) {
            // The icon is shared, and the label is chosen by item type. For example, a FOSSIL with
            // CAUGHT shows "found".
            Filter.CAUGHT -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(
                    R.drawable.icon_check,
                    when (itemType) {
                        ItemType.FOSSIL -> R.string.found
                        ItemType.ART -> R.string.bought_real
                        else -> R.string.caught
                    }
                )
            )
            Filter.NOT_CAUGHT -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(
                    R.drawable.icon_check,
                    when (itemType) {
                        ItemType.FOSSIL -> R.string.not_found
                        ItemType.ART -> R.string.not_bought_real
                        else -> R.string.not_caught
                    }
                )
            )
        }
    }

    /**
     * Read only for ART. It reuses CAUGHT/NOT_CAUGHT as its on and negated values and uses a
     * hollow check icon, which sets it apart from the bought-real chip added just before.
     */
    private fun addBoughtFakeIndicator(itemType: ItemType) {
        val boughtFakeFilter = when (itemType) {
            ItemType.ART -> datastore.getArtBoughtFakeFilter()
            else -> Filter.OFF
        }
        when (boughtFakeFilter) {
            Filter.CAUGHT -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(
                    R.drawable.icon_check_hollow,
                    R.string.bought_fake
                )
            )
            Filter.NOT_CAUGHT -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(
                    R.drawable.icon_check_hollow,
                    R.string.not_bought_fake
                )
            )
        }
    }

    /**
     * Donation filtering is read for CRITTER, FOSSIL and ART, with one icon for both states.
     */
    private fun addDonatedIndicator(itemType: ItemType) {
        val donatedFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterDonatedFilter()
            ItemType.FOSSIL -> datastore.getFossilDonatedFilter()
            ItemType.ART -> datastore.getArtDonatedFilter()
            else -> Filter.OFF
        }
        when (donatedFilter) {
            Filter.DONATED -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_owl, R.string.donated)
            )
            Filter.NOT_DONATED -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_owl, R.string.not_donated)
            )
        }
    }

    /**
     * Read only for CRITTER.
     */
    private fun addSavedIndicator(itemType: ItemType) {
        val savedFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterSavedFilter()
            else -> Filter.OFF
        }
        when (savedFilter) {
            Filter.SAVED -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_home_three, R.string.saved_three)
            )
            Filter.NOT_SAVED -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_home_three, R.string.not_saved_three)
            )
        }
    }

    /**
     * Read only for CRITTER.
     */
    private fun addGaveIndicator(itemType: ItemType) {
        val gaveFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterGaveFilter()
            else -> Filter.OFF
        }
        when (gaveFilter) {
            Filter.GAVE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_beaver_lizard, R.string.gave_three)
            )
            Filter.NOT_GAVE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_beaver_lizard, R.string.not_given_three)
            )
        }
    }

    /**
     * A single getter returns one location value, so at most one location chip is added. Every
     * branch shares the location icon and differs only in label.
     */
    private fun addLocationIndicator(itemType: ItemType) {
        val locationFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterLocationFilter()
            else -> Filter.OFF
        }
        when (locationFilter) {
            Filter.LOCATION_POND -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.pond)
            )
            Filter.LOCATION_SEA -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.sea)
            )
            Filter.LOCATION_PIER -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.pier)
            )
            Filter.LOCATION_RIVER -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.river)
            )
            Filter.LOCATION_RIVER_MOUTH -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.river_mouth)
            )
            Filter.LOCATION_RIVER_CLIFFTOP -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.river_cliff)
            )
            Filter.LOCATION_FLYING -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.flying)
            )
            Filter.LOCATION_TREES -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.trees)
            )
            Filter.LOCATION_FLOWERS -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.flowers)
            )
            Filter.LOCATION_BEACH -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.beach)
            )
            Filter.LOCATION_GROUND -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.ground)
            )
            Filter.LOCATION_UNDERGROUND -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.underground)
            )
            Filter.LOCATION_TRASH -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.trash)
            )
            Filter.LOCATION_ROCKS -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.rocks)
            )
            Filter.LOCATION_HEADS -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.heads)
            )
            Filter.LOCATION_TREE_STUMPS -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.stumps)
            )
            Filter.LOCATION_ROTTEN_FOOD -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.rotten_food)
            )
            Filter.LOCATION_PONDS_RIVERS -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.ponds_rivers)
            )
            Filter.LOCATION_DIVING -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_location, R.string.diving)
            )
        }
    }

    /**
     * Read only for CRITTER. At most one shadow chip is added, and unmatched values add nothing.
     */
    private fun addShadowIndicator(itemType: ItemType) {
        val shadowFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterShadowFilter()
            else -> Filter.OFF
        }
        when (shadowFilter) {
            Filter.SHADOW_XSMALL -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.xsmall)
            )
            Filter.SHADOW_SMALL -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.small)
            )
            // R.string.medium is also used by the SPEED_MEDIUM chip. Only the icon tells the two
            // apart.
            Filter.SHADOW_MEDIUM -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.medium)
            )
            Filter.SHADOW_LARGE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.large)
            )
            Filter.SHADOW_XLARGE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.xlarge)
            )
            Filter.SHADOW_HUGE -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.huge)
            )
            Filter.SHADOW_NARROW -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.narrow)
            )
            Filter.SHADOW_FINNED -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_shadow, R.string.finned)
            )
        }
    }

    /**
     * Read only for CRITTER. This helper runs before addShadowIndicator in refresh, so a speed
     * chip comes before a shadow chip.
     */
    private fun addSpeedIndicator(itemType: ItemType) {
        val speedFilter = when (itemType) {
            ItemType.CRITTER -> datastore.getCritterSpeedFilter()
            else -> Filter.OFF
        }
        when (speedFilter) {
            Filter.SPEED_STATIONARY -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.stationary)
            )
            Filter.SPEED_VERY_SLOW -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.very_slow)
            )
            Filter.SPEED_SLOW -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.slow)
            )
            Filter.SPEED_MEDIUM -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.medium)
            )
            Filter.SPEED_FAST -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.fast)
            )
            Filter.SPEED_VERY_FAST -> binding.filterIndicatorContainer.addView(
                getFilterIndicator(R.drawable.icon_speed, R.string.very_fast)
            )
        }
    }

}
