/*
 * Base dialog that shows a panel of filter button groups for one item category, stores each choice
 * in the Datastore and asks the fragment that opened it to rerun its search. A subclass supplies
 * itemType, one visibility flag per group, and the pair allFiltersOff and turnAllFiltersOff. When
 * the view is built, initDialog uses these to hide groups, paint every group's selection from the
 * Datastore and wire the buttons. Each click goes to one handler that persists the value, calls
 * refreshFragment, repaints its own group and then the all-off button. itemType decides which
 * Datastore key a group reads or writes, and a group with no key for the current type shows its
 * off button as selected.
 */
package com.privomex.acnhguide.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentFilterDialogBinding
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import javax.inject.Inject

/**
 * Clicks rerun the search only when the dialog's target fragment implements
 * SearchSortFilterDelegate. Without one, choices are still stored, but the list behind the dialog
 * keeps its old filtering until something else refreshes it.
 */
abstract class FilterDialogFragment : DialogFragment() {
	
	/**
	 * Filled by the Dagger component in onCreate. Every refresh method and click handler reads or
	 * writes through it, so none of them may run before onCreate.
	 */
	@Inject lateinit var datastore: Datastore
	
	/**
	 * Assigned in onCreateView. Every refresh method and the click wiring touch it, so calling any
	 * of them earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: FragmentFilterDialogBinding
	
	/**
	 * Selects the Datastore getters and persisters used by the shared groups, and the icon of the
	 * gave group. It is read on every refresh and click, so it must hold its final value by
	 * onCreateView.
	 */
	abstract var itemType: ItemType
	/**
	 * These flags are read only once, in initDialog. A false flag sets its group to GONE, which
	 * also removes the space it takes. Changing a flag later has no effect until the view is
	 * created again.
	 */
	abstract var filterCritterTypeIsVisible: Boolean
	abstract var filterArtTypeIsVisible: Boolean
	abstract var filterLocationIsVisible: Boolean
	abstract var filterSpeedIsVisible: Boolean
	abstract var filterCaughtIsVisible: Boolean
	abstract var filterBoughtFakeIsVisible: Boolean
	abstract var filterShadowIsVisible: Boolean
	abstract var filterDonatedIsVisible: Boolean
	abstract var filterSavedIsVisible: Boolean
	abstract var filterGaveIsVisible: Boolean
	abstract var filterTimeIsVisible: Boolean
	abstract var filterNewIsVisible: Boolean
	abstract var filterLeavingIsVisible: Boolean
	abstract var filterFavoriteIsVisible: Boolean
	
	/**
	 * Drives only the selected state of the all-off button. refreshAllOff calls it after every
	 * click, so it has to judge from the values already persisted, not from the buttons.
	 */
	abstract fun allFiltersOff(): Boolean
	/**
	 * onAllOffClicked calls this before the search rerun and the full repaint, and both read the
	 * Datastore. All writes must therefore be done by the time it returns.
	 */
	abstract fun turnAllFiltersOff()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// In the fragment lifecycle onCreate runs before onCreateView, so datastore is injected by
		// the time initDialog reads the stored filters.
		BaseApp.daggerComponent.inject(this)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The binding must exist before initDialog, because every step there goes through it.
		binding = FragmentFilterDialogBinding.inflate(inflater)
		initDialog()
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Makes the window background transparent, so only the layout's own drawing shows around
		// the panel. When there is no dialog, the safe calls skip this.
		dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
	}
	
	override fun onPause() {
		super.onPause()
		// Dismissing on every pause means the dialog never outlives the screen losing focus. No
		// choice is lost, because each click has already been persisted.
		dismiss()
	}
	
	private fun initDialog() {
		// Groups reached through .root are nested layout bindings whose buttons are set one by
		// one. The others are views with button one/two/three setters for selection, text and
		// clicks.
		binding.filterCritterType.root.visibility = if (filterCritterTypeIsVisible) View.VISIBLE else View.GONE
		binding.filterArtType.visibility = if (filterArtTypeIsVisible) View.VISIBLE else View.GONE
		binding.filterFavorite.visibility = if (filterFavoriteIsVisible) View.VISIBLE else View.GONE
		binding.filterTime.visibility = if (filterTimeIsVisible) View.VISIBLE else View.GONE
		binding.filterNew.visibility = if (filterNewIsVisible) View.VISIBLE else View.GONE
		binding.filterLeaving.visibility = if (filterLeavingIsVisible) View.VISIBLE else View.GONE
		binding.filterCaught.visibility = if (filterCaughtIsVisible) View.VISIBLE else View.GONE
		binding.filterBoughtFake.visibility = if (filterBoughtFakeIsVisible) View.VISIBLE else View.GONE
		binding.filterDonated.visibility = if (filterDonatedIsVisible) View.VISIBLE else View.GONE
		binding.filterSaved.visibility = if (filterSavedIsVisible) View.VISIBLE else View.GONE
		binding.filterGave.visibility = if (filterGaveIsVisible) View.VISIBLE else View.GONE
		binding.filterLocation.root.visibility = if (filterLocationIsVisible) View.VISIBLE else View.GONE
		binding.filterShadow.root.visibility = if (filterShadowIsVisible) View.VISIBLE else View.GONE
		binding.filterSpeed.root.visibility = if (filterSpeedIsVisible) View.VISIBLE else View.GONE
		
		binding.close.setOnClickListener { dismiss() }
		// The stored choices are painted before the listeners are attached. Both steps need the
		// binding and the injected datastore.
		refreshAllButtons()
		setClickListeners()
	}
	
	
	
	/**
	 * Runs after every click, because changing any single group can flip whether all filters are
	 * off.
	 */
	private fun refreshAllOff() {
		binding.allOff.isSelected = allFiltersOff()
	}
	
	private fun refreshCritterLocationFilter() {
		// Unlike the other groups, location is read without checking itemType. At most one button
		// matches; for example, LOCATION_RIVER selects only river. A stored value outside this
		// list leaves every button unselected.
		val critterLocationFilter = datastore.getCritterLocationFilter()
		binding.filterLocation.offCritterLocation.isSelected = critterLocationFilter == Filter.OFF
		binding.filterLocation.pond.isSelected = critterLocationFilter == Filter.LOCATION_POND
		binding.filterLocation.river.isSelected = critterLocationFilter == Filter.LOCATION_RIVER
		binding.filterLocation.riverMouth.isSelected = critterLocationFilter == Filter.LOCATION_RIVER_MOUTH
		binding.filterLocation.riverCliff.isSelected = critterLocationFilter == Filter.LOCATION_RIVER_CLIFFTOP
		binding.filterLocation.sea.isSelected = critterLocationFilter == Filter.LOCATION_SEA
		binding.filterLocation.pier.isSelected = critterLocationFilter == Filter.LOCATION_PIER
		binding.filterLocation.flying.isSelected = critterLocationFilter == Filter.LOCATION_FLYING
		binding.filterLocation.trees.isSelected = critterLocationFilter == Filter.LOCATION_TREES
		binding.filterLocation.ground.isSelected = critterLocationFilter == Filter.LOCATION_GROUND
		binding.filterLocation.flowers.isSelected = critterLocationFilter == Filter.LOCATION_FLOWERS
		binding.filterLocation.underground.isSelected = critterLocationFilter == Filter.LOCATION_UNDERGROUND
		binding.filterLocation.pondsRivers.isSelected = critterLocationFilter == Filter.LOCATION_PONDS_RIVERS
		binding.filterLocation.stumps.isSelected = critterLocationFilter == Filter.LOCATION_TREE_STUMPS
		binding.filterLocation.rottenFood.isSelected = critterLocationFilter == Filter.LOCATION_ROTTEN_FOOD
		binding.filterLocation.beach.isSelected = critterLocationFilter == Filter.LOCATION_BEACH
		binding.filterLocation.trash.isSelected = critterLocationFilter == Filter.LOCATION_TRASH
		binding.filterLocation.heads.isSelected = critterLocationFilter == Filter.LOCATION_HEADS
		binding.filterLocation.rocks.isSelected = critterLocationFilter == Filter.LOCATION_ROCKS
		binding.filterLocation.diving.isSelected = critterLocationFilter == Filter.LOCATION_DIVING
	}
	
	private fun refreshShadowFilter() {
		// Only CRITTER has a stored shadow value; every other type falls back to OFF. For example,
		// a FISH screen shows offShadow selected without reading storage.
		val critterShadowFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterShadowFilter()
			else -> Filter.OFF
		}
		binding.filterShadow.offShadow.isSelected = critterShadowFilter == Filter.OFF
		binding.filterShadow.xsmall.isSelected = critterShadowFilter == Filter.SHADOW_XSMALL
		binding.filterShadow.small.isSelected = critterShadowFilter == Filter.SHADOW_SMALL
		binding.filterShadow.medium.isSelected = critterShadowFilter == Filter.SHADOW_MEDIUM
		binding.filterShadow.large.isSelected = critterShadowFilter == Filter.SHADOW_LARGE
		binding.filterShadow.xlarge.isSelected = critterShadowFilter == Filter.SHADOW_XLARGE
		binding.filterShadow.huge.isSelected = critterShadowFilter == Filter.SHADOW_HUGE
		binding.filterShadow.narrow.isSelected = critterShadowFilter == Filter.SHADOW_NARROW
		binding.filterShadow.finned.isSelected = critterShadowFilter == Filter.SHADOW_FINNED
	}
	
	private fun refreshCritterTypeFilter() {
		// ItemType.CRITTER doubles as the no-type-filter value: it selects offCritterType, and the
		// off button stores it through onCritterTypeClicked. Screens of other types always show
		// off here.
		val critterItemTypeFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterItemTypeFilter()
			else -> ItemType.CRITTER
		}
		binding.filterCritterType.offCritterType.isSelected = critterItemTypeFilter == ItemType.CRITTER
		binding.filterCritterType.fish.isSelected = critterItemTypeFilter == ItemType.FISH
		binding.filterCritterType.bugs.isSelected = critterItemTypeFilter == ItemType.BUG
		binding.filterCritterType.sea.isSelected = critterItemTypeFilter == ItemType.SEA
	}
	
	private fun refreshArtTypeFilter() {
		// ART is the no-type value for the art group and selects button one, while PAINTING and
		// STATUE select buttons two and three. Non-art screens always show button one.
		val artItemTypeFilter = when (itemType) {
			ItemType.ART -> datastore.getArtItemTypeFilter()
			else -> ItemType.ART
		}
		binding.filterArtType.setButtonOneSelected(artItemTypeFilter == ItemType.ART)
		binding.filterArtType.setButtonTwoSelected(artItemTypeFilter == ItemType.PAINTING)
		binding.filterArtType.setButtonThreeSelected(artItemTypeFilter == ItemType.STATUE)
	}
	
	private fun refreshCaughtFilter() {
		val critterCaughtFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterCaughtFilter()
			ItemType.FOSSIL -> datastore.getFossilFoundFilter()
			ItemType.ART -> datastore.getArtBoughtRealFilter()
			else -> Filter.OFF
		}
		// One three-way group is relabelled per type, so CAUGHT and NOT_CAUGHT mean found/not
		// found for fossils and bought real/not bought real for art. Other types keep the labels
		// the layout gives.
		if (itemType == ItemType.FOSSIL) {
			binding.filterCaught.setFilterButtonTwoText(R.string.found)
			binding.filterCaught.setFilterButtonThreeText(R.string.not_found)
		} else if (itemType == ItemType.ART) {
			binding.filterCaught.setFilterButtonTwoText(R.string.bought_real)
			binding.filterCaught.setFilterButtonThreeText(R.string.not_bought_real)
		}
		// For example, with itemType FOSSIL and a stored found value of NOT_CAUGHT, only button
		// three, labelled not found, is selected.
		binding.filterCaught.setButtonOneSelected(critterCaughtFilter == Filter.OFF)
		binding.filterCaught.setButtonTwoSelected(critterCaughtFilter == Filter.CAUGHT)
		binding.filterCaught.setButtonThreeSelected(critterCaughtFilter == Filter.NOT_CAUGHT)
	}
	
	private fun refreshBoughtFakeFilter() {
		// Read only for ART; any other type shows off.
		val artBoughtFakeFilter = when (itemType) {
			ItemType.ART -> datastore.getArtBoughtFakeFilter()
			else -> Filter.OFF
		}
		// Bought fake reuses CAUGHT and NOT_CAUGHT as its yes and no values. These match what
		// buttons two and three store through onBoughtFakeClicked.
		binding.filterBoughtFake.setButtonOneSelected(artBoughtFakeFilter == Filter.OFF)
		binding.filterBoughtFake.setButtonTwoSelected(artBoughtFakeFilter == Filter.CAUGHT)
		binding.filterBoughtFake.setButtonThreeSelected(artBoughtFakeFilter == Filter.NOT_CAUGHT)
	}
	
	private fun refreshDonatedFilter() {
		// Critter, fossil and art each keep their own donated value, and any other type shows off
		// without reading storage.
		val critterDonatedFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterDonatedFilter()
			ItemType.FOSSIL -> datastore.getFossilDonatedFilter()
			ItemType.ART -> datastore.getArtDonatedFilter()
			else -> Filter.OFF
		}
		binding.filterDonated.setButtonOneSelected(critterDonatedFilter == Filter.OFF)
		binding.filterDonated.setButtonTwoSelected(critterDonatedFilter == Filter.DONATED)
		binding.filterDonated.setButtonThreeSelected(critterDonatedFilter == Filter.NOT_DONATED)
	}
	
	private fun refreshSavedFilter() {
		// Saved is read only for CRITTER. Any other screen shows off whatever the stored critter
		// value is.
		val critterSavedFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterSavedFilter()
			else -> Filter.OFF
		}
		binding.filterSaved.setButtonOneSelected(critterSavedFilter == Filter.OFF)
		binding.filterSaved.setButtonTwoSelected(critterSavedFilter == Filter.SAVED)
		binding.filterSaved.setButtonThreeSelected(critterSavedFilter == Filter.NOT_SAVED)
	}
	
	private fun refreshGaveFilter() {
		val critterGaveFilter = when (itemType) {
			// Unlike the other critter-only groups, this one also reads the critter value on FISH
			// and BUG screens.
			ItemType.CRITTER, ItemType.FISH, ItemType.BUG -> datastore.getCritterGaveFilter()
			else -> Filter.OFF
		}
		when (itemType) {
			// The icon follows the screen's type, and any other type keeps the icon the layout
			// gives.
			ItemType.FISH -> binding.filterGave.setFilterIcon(R.drawable.icon_beaver)
			ItemType.BUG -> binding.filterGave.setFilterIcon(R.drawable.icon_lizard)
			ItemType.CRITTER -> binding.filterGave.setFilterIcon(R.drawable.icon_beaver_lizard)
			else -> {}
		}
		// Fish and bug screens share the critter gave setting that a click here persists.
		binding.filterGave.setButtonOneSelected(critterGaveFilter == Filter.OFF)
		binding.filterGave.setButtonTwoSelected(critterGaveFilter == Filter.GAVE)
		binding.filterGave.setButtonThreeSelected(critterGaveFilter == Filter.NOT_GAVE)
	}
	
	/**
	 * Time, new and leaving follow one pattern. Only CRITTER reads storage, other types show off,
	 * and buttons two and three stand for the positive and negative values.
	 */
	private fun refreshTimeFilter() {
		val critterTimeFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterTimeFilter()
			else -> Filter.OFF
		}
		binding.filterTime.setButtonOneSelected(critterTimeFilter == Filter.OFF)
		binding.filterTime.setButtonTwoSelected(critterTimeFilter == Filter.AVAILABLE)
		binding.filterTime.setButtonThreeSelected(critterTimeFilter == Filter.NOT_AVAILABLE)
	}
	
	private fun refreshNewFilter() {
		val critterNewFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterNewFilter()
			else -> Filter.OFF
		}
		binding.filterNew.setButtonOneSelected(critterNewFilter == Filter.OFF)
		binding.filterNew.setButtonTwoSelected(critterNewFilter == Filter.NEW)
		binding.filterNew.setButtonThreeSelected(critterNewFilter == Filter.NOT_NEW)
	}
	
	private fun refreshLeavingFilter() {
		val critterLeavingFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterLeavingFilter()
			else -> Filter.OFF
		}
		binding.filterLeaving.setButtonOneSelected(critterLeavingFilter == Filter.OFF)
		binding.filterLeaving.setButtonTwoSelected(critterLeavingFilter == Filter.LEAVING)
		binding.filterLeaving.setButtonThreeSelected(critterLeavingFilter == Filter.NOT_LEAVING)
	}
	
	private fun refreshFavoriteFilter() {
		val critterFavoriteFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterFavoriteFilter()
			ItemType.FOSSIL -> datastore.getFossilFavoriteFilter()
			ItemType.ART -> datastore.getArtFavoriteFilter()
			else -> Filter.OFF
		}
		binding.filterFavorite.setButtonOneSelected(critterFavoriteFilter == Filter.OFF)
		binding.filterFavorite.setButtonTwoSelected(critterFavoriteFilter == Filter.FAVORITE)
		binding.filterFavorite.setButtonThreeSelected(critterFavoriteFilter == Filter.NOT_FAVORITE)
	}
	
	private fun refreshSpeedFilter() {
		// Read only for CRITTER. A stored value that is neither OFF nor one of the six speeds
		// leaves every button unselected.
		val critterSpeedFilter = when (itemType) {
			ItemType.CRITTER -> datastore.getCritterSpeedFilter()
			else -> Filter.OFF
		}
		binding.filterSpeed.offSpeed.isSelected = critterSpeedFilter == Filter.OFF
		binding.filterSpeed.stationary.isSelected = critterSpeedFilter == Filter.SPEED_STATIONARY
		binding.filterSpeed.verySlow.isSelected = critterSpeedFilter == Filter.SPEED_VERY_SLOW
		binding.filterSpeed.slow.isSelected = critterSpeedFilter == Filter.SPEED_SLOW
		binding.filterSpeed.medium.isSelected = critterSpeedFilter == Filter.SPEED_MEDIUM
		binding.filterSpeed.fast.isSelected = critterSpeedFilter == Filter.SPEED_FAST
		binding.filterSpeed.veryFast.isSelected = critterSpeedFilter == Filter.SPEED_VERY_FAST
	}
	
	private fun setClickListeners() {
		// Each button hands a fixed value to its group's handler. These values must match the ones
		// the refresh methods compare against; otherwise a click stores a value that lights no
		// button.
		binding.allOff.setOnClickListener { onAllOffClicked() }
		
		binding.filterCritterType.offCritterType.setOnClickListener { onCritterTypeClicked(ItemType.CRITTER) }
		binding.filterCritterType.fish.setOnClickListener { onCritterTypeClicked(ItemType.FISH) }
		binding.filterCritterType.bugs.setOnClickListener { onCritterTypeClicked(ItemType.BUG) }
		binding.filterCritterType.sea.setOnClickListener { onCritterTypeClicked(ItemType.SEA) }
		
		binding.filterArtType.setButtonOneClickListener { onArtTypeClicked(ItemType.ART) }
		binding.filterArtType.setButtonTwoClickListener { onArtTypeClicked(ItemType.PAINTING) }
		binding.filterArtType.setButtonThreeClickListener { onArtTypeClicked(ItemType.STATUE) }
		
		// Every location button stores its value through one handler, so the selection stays
		// single: storing a new value replaces the old one.
		binding.filterLocation.offCritterLocation.setOnClickListener { onCritterLocationClicked(Filter.OFF) }
		binding.filterLocation.pond.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_POND) }
		binding.filterLocation.river.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_RIVER) }
		binding.filterLocation.riverMouth.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_RIVER_MOUTH) }
		binding.filterLocation.riverCliff.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_RIVER_CLIFFTOP) }
		binding.filterLocation.sea.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_SEA) }
		binding.filterLocation.pier.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_PIER) }
		binding.filterLocation.flying.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_FLYING) }
		binding.filterLocation.trees.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_TREES) }
		binding.filterLocation.ground.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_GROUND) }
		binding.filterLocation.flowers.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_FLOWERS) }
		binding.filterLocation.underground.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_UNDERGROUND) }
		binding.filterLocation.pondsRivers.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_PONDS_RIVERS) }
		binding.filterLocation.stumps.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_TREE_STUMPS) }
		binding.filterLocation.rottenFood.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_ROTTEN_FOOD) }
		binding.filterLocation.beach.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_BEACH) }
		binding.filterLocation.trash.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_TRASH) }
		binding.filterLocation.heads.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_HEADS) }
		binding.filterLocation.rocks.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_ROCKS) }
		binding.filterLocation.diving.setOnClickListener { onCritterLocationClicked(Filter.LOCATION_DIVING) }
		
		binding.filterShadow.xsmall.setOnClickListener { onShadowClicked(Filter.SHADOW_XSMALL) }
		binding.filterShadow.small.setOnClickListener { onShadowClicked(Filter.SHADOW_SMALL) }
		binding.filterShadow.medium.setOnClickListener { onShadowClicked(Filter.SHADOW_MEDIUM) }
		binding.filterShadow.large.setOnClickListener { onShadowClicked(Filter.SHADOW_LARGE) }
		binding.filterShadow.xlarge.setOnClickListener { onShadowClicked(Filter.SHADOW_XLARGE) }
		binding.filterShadow.huge.setOnClickListener { onShadowClicked(Filter.SHADOW_HUGE) }
		binding.filterShadow.narrow.setOnClickListener { onShadowClicked(Filter.SHADOW_NARROW) }
		binding.filterShadow.finned.setOnClickListener { onShadowClicked(Filter.SHADOW_FINNED) }
		binding.filterShadow.offShadow.setOnClickListener { onShadowClicked(Filter.OFF) }
		
		// The same three values are stored whatever the labels say; onCaughtClicked picks the key
		// by itemType.
		binding.filterCaught.setButtonOneClickListener { onCaughtClicked(Filter.OFF) }
		binding.filterCaught.setButtonTwoClickListener { onCaughtClicked(Filter.CAUGHT) }
		binding.filterCaught.setButtonThreeClickListener { onCaughtClicked(Filter.NOT_CAUGHT) }
		
		binding.filterBoughtFake.setButtonOneClickListener { onBoughtFakeClicked(Filter.OFF) }
		// Buttons two and three store CAUGHT and NOT_CAUGHT, the values refreshBoughtFakeFilter
		// checks.
		binding.filterBoughtFake.setButtonTwoClickListener { onBoughtFakeClicked(Filter.CAUGHT) }
		binding.filterBoughtFake.setButtonThreeClickListener { onBoughtFakeClicked(Filter.NOT_CAUGHT) }
		
		binding.filterDonated.setButtonOneClickListener { onDonatedClicked(Filter.OFF) }
		binding.filterDonated.setButtonTwoClickListener { onDonatedClicked(Filter.DONATED) }
		binding.filterDonated.setButtonThreeClickListener { onDonatedClicked(Filter.NOT_DONATED) }
		
		binding.filterSaved.setButtonOneClickListener { onSavedClicked(Filter.OFF) }
		binding.filterSaved.setButtonTwoClickListener { onSavedClicked(Filter.SAVED) }
		binding.filterSaved.setButtonThreeClickListener { onSavedClicked(Filter.NOT_SAVED) }
		
		// As the note in refreshGaveFilter says, this group's value is shared with fish and bug
		// screens.
		binding.filterGave.setButtonOneClickListener { onGaveClicked(Filter.OFF) }
		binding.filterGave.setButtonTwoClickListener { onGaveClicked(Filter.GAVE) }
		binding.filterGave.setButtonThreeClickListener { onGaveClicked(Filter.NOT_GAVE) }
		
		binding.filterTime.setButtonOneClickListener { onTimeClicked(Filter.OFF) }
		binding.filterTime.setButtonTwoClickListener { onTimeClicked(Filter.AVAILABLE) }
		binding.filterTime.setButtonThreeClickListener { onTimeClicked(Filter.NOT_AVAILABLE) }
		
		binding.filterNew.setButtonOneClickListener { onNewClicked(Filter.OFF) }
		binding.filterNew.setButtonTwoClickListener { onNewClicked(Filter.NEW) }
		binding.filterNew.setButtonThreeClickListener { onNewClicked(Filter.NOT_NEW) }
		
		binding.filterLeaving.setButtonOneClickListener { onLeavingClicked(Filter.OFF) }
		binding.filterLeaving.setButtonTwoClickListener { onLeavingClicked(Filter.LEAVING) }
		binding.filterLeaving.setButtonThreeClickListener { onLeavingClicked(Filter.NOT_LEAVING) }
		
		binding.filterFavorite.setButtonOneClickListener { onFavoriteClicked(Filter.OFF) }
		binding.filterFavorite.setButtonTwoClickListener { onFavoriteClicked(Filter.FAVORITE) }
		binding.filterFavorite.setButtonThreeClickListener { onFavoriteClicked(Filter.NOT_FAVORITE) }
		
		binding.filterSpeed.offSpeed.setOnClickListener { onSpeedClicked(Filter.OFF) }
		binding.filterSpeed.stationary.setOnClickListener { onSpeedClicked(Filter.SPEED_STATIONARY) }
		binding.filterSpeed.verySlow.setOnClickListener { onSpeedClicked(Filter.SPEED_VERY_SLOW) }
		binding.filterSpeed.slow.setOnClickListener { onSpeedClicked(Filter.SPEED_SLOW) }
		binding.filterSpeed.medium.setOnClickListener { onSpeedClicked(Filter.SPEED_MEDIUM) }
		binding.filterSpeed.fast.setOnClickListener { onSpeedClicked(Filter.SPEED_FAST) }
		binding.filterSpeed.veryFast.setOnClickListener { onSpeedClicked(Filter.SPEED_VERY_FAST) }
	}
	
	
	
	
	
	/**
	 * Repaints all groups instead of one, since turnAllFiltersOff may change every group at once.
	 * The search reruns before the repaint, and both read the already cleared values.
	 */
	private fun onAllOffClicked() {
		turnAllFiltersOff()
		refreshFragment()
		refreshAllButtons()
	}
	
	/**
	 * Reads every group from the Datastore, on first display and after all-off. A new group needs
	 * its refresh added here as well as its own handler.
	 */
	private fun refreshAllButtons() {
		refreshAllOff()
		refreshCritterTypeFilter()
		refreshArtTypeFilter()
		refreshCritterLocationFilter()
		refreshShadowFilter()
		refreshTimeFilter()
		refreshCaughtFilter()
		refreshBoughtFakeFilter()
		refreshDonatedFilter()
		refreshSavedFilter()
		refreshGaveFilter()
		refreshNewFilter()
		refreshLeavingFilter()
		refreshFavoriteFilter()
		refreshSpeedFilter()
	}
	
	/**
	 * The parameter shadows the itemType property, so here itemType is the tapped critter type,
	 * not the screen's type. The steps run in order: persist, rerun the search so it sees the new
	 * value, then repaint this group and the all-off state from storage.
	 */
	private fun onCritterTypeClicked(itemType: ItemType) {
		datastore.persistCritterItemTypeFilter(itemType)
		refreshFragment()
		refreshCritterTypeFilter()
		refreshAllOff()
	}
	
	/**
	 * As in onCritterTypeClicked, the parameter shadows the property, and the value stored is the
	 * tapped art type.
	 */
	private fun onArtTypeClicked(itemType: ItemType) {
		datastore.persistArtItemTypeFilter(itemType)
		refreshFragment()
		refreshArtTypeFilter()
		refreshAllOff()
	}
	
	/**
	 * Location is stored as the critter location whatever the screen's itemType is.
	 */
	private fun onCritterLocationClicked(location: Filter) {
		datastore.persistCritterLocationFilter(location)
		refreshFragment()
		refreshCritterLocationFilter()
		refreshAllOff()
	}
	
	/**
	 * Stored as the critter shadow value, which refreshShadowFilter reads back only on CRITTER
	 * screens.
	 */
	private fun onShadowClicked(shadow: Filter) {
		datastore.persistCritterShadowFilter(shadow)
		refreshFragment()
		refreshShadowFilter()
		refreshAllOff()
	}
	
	/**
	 * The value goes to the key that matches itemType. For other types nothing is stored, yet the
	 * search still reruns and the group repaints as off.
	 */
	private fun onCaughtClicked(filter: Filter) {
		when (itemType) {
			ItemType.CRITTER -> datastore.persistCritterCaughtFilter(filter)
			ItemType.FOSSIL -> datastore.persistFossilFoundFilter(filter)
			ItemType.ART -> datastore.persistArtBoughtRealFilter(filter)
			else -> {}
		}
		refreshFragment()
		refreshCaughtFilter()
		refreshAllOff()
	}
	
	/**
	 * Always stored as the art bought-fake value, the same key refreshBoughtFakeFilter reads on
	 * ART screens.
	 */
	private fun onBoughtFakeClicked(filter: Filter) {
		datastore.persistArtBoughtFakeFilter(filter)
		refreshFragment()
		refreshBoughtFakeFilter()
		refreshAllOff()
	}
	
	/**
	 * The key is picked the same way as in refreshDonatedFilter, so a click and the repaint that
	 * follows use the same stored value.
	 */
	private fun onDonatedClicked(filter: Filter) {
		when (itemType) {
			ItemType.CRITTER -> datastore.persistCritterDonatedFilter(filter)
			ItemType.FOSSIL -> datastore.persistFossilDonatedFilter(filter)
			ItemType.ART -> datastore.persistArtDonatedFilter(filter)
			else -> {}
		}
		refreshFragment()
		refreshDonatedFilter()
		refreshAllOff()
	}
	
	/**
	 * Always written as the critter saved value. On non-CRITTER screens the repaint still shows
	 * off, because refreshSavedFilter does not read that value there.
	 */
	private fun onSavedClicked(filter: Filter) {
		datastore.persistCritterSavedFilter(filter)
		refreshFragment()
		refreshSavedFilter()
		refreshAllOff()
	}
	
	private fun onGaveClicked(filter: Filter) {
		datastore.persistCritterGaveFilter(filter)
		refreshFragment()
		refreshGaveFilter()
		refreshAllOff()
	}
	
	/**
	 * Time, new and leaving clicks write critter keys, which their refresh methods read back only
	 * on CRITTER screens.
	 */
	private fun onTimeClicked(filter: Filter) {
		datastore.persistCritterTimeFilter(filter)
		refreshFragment()
		refreshTimeFilter()
		refreshAllOff()
	}
	
	private fun onNewClicked(filter: Filter) {
		datastore.persistCritterNewFilter(filter)
		refreshFragment()
		refreshNewFilter()
		refreshAllOff()
	}
	
	private fun onLeavingClicked(filter: Filter) {
		datastore.persistCritterLeavingFilter(filter)
		refreshFragment()
		refreshLeavingFilter()
		refreshAllOff()
	}
	
	/**
	 * The key follows itemType as in refreshFavoriteFilter. Other types store nothing but still
	 * rerun the search.
	 */
	private fun onFavoriteClicked(filter: Filter) {
		when (itemType) {
			ItemType.CRITTER -> datastore.persistCritterFavoriteFilter(filter)
			ItemType.FOSSIL -> datastore.persistFossilFavoriteFilter(filter)
			ItemType.ART -> datastore.persistArtFavoriteFilter(filter)
			else -> {}
		}
		refreshFragment()
		refreshFavoriteFilter()
		refreshAllOff()
	}
	
	/**
	 * Written as the critter speed value, which refreshSpeedFilter shows only when itemType is
	 * CRITTER.
	 */
	private fun onSpeedClicked(speed: Filter) {
		datastore.persistCritterSpeedFilter(speed)
		refreshFragment()
		refreshSpeedFilter()
		refreshAllOff()
	}
	
	/**
	 * The safe cast makes this do nothing when no target fragment is set or it does not implement
	 * SearchSortFilterDelegate. The stored filters still change; only the search rerun is skipped.
	 */
	private fun refreshFragment() {
		(targetFragment as? SearchSortFilterDelegate)?.performSearchSortFilter()
	}
}
