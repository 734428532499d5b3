/*
 * Shows a dialog of sort rows, each with an ascending and a descending button, and stores the
 * chosen order in the abstract sort property that subclasses back. Subclasses also supply which
 * rows are visible and the item type, which onCreateView reads to hide rows and relabel the first
 * row for fossils and art. Each button click writes the chosen Sort, asks the target fragment to
 * rerun its search if it is a SearchSortFilterDelegate, and then redraws the selection. The
 * binding only exists after onCreateView inflates it, so refreshOptions and setClickListeners must
 * run after that point.
 */
package com.privomex.acnhguide.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.privomex.acnhguide.BaseApp
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentSortDialogBinding
import com.privomex.acnhguide.filter.SearchSortFilterDelegate
import com.privomex.acnhguide.item.ItemType
import com.privomex.acnhguide.persistence.Datastore
import com.privomex.acnhguide.sort.Sort.*

import javax.inject.Inject

abstract class SortDialogFragment : DialogFragment() {

    abstract var sort: Sort
    abstract var sortCritterpediaIsVisible: Boolean
    abstract var sortAlphabeticalIsVisible: Boolean
    abstract var sortPriceIsVisible: Boolean
    abstract var sortLocationIsVisible: Boolean
    abstract var sortSpeedIsVisible: Boolean
    abstract var sortShadowIsVisible: Boolean
    abstract var itemType: ItemType

    /**
     * Filled by the inject call in onCreate, so it cannot be read before onCreate runs.
     */
    @Inject lateinit var datastore: Datastore

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSortDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BaseApp.daggerComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSortDialogBinding.inflate(inflater)

        // GONE rather than INVISIBLE, so hidden rows take up no space in the dialog.
        binding.sortCritterpedia.visibility = if (sortCritterpediaIsVisible) View.VISIBLE else View.GONE
        binding.sortAlphabetical.visibility = if (sortAlphabeticalIsVisible) View.VISIBLE else View.GONE
        binding.sortPrice.visibility = if (sortPriceIsVisible) View.VISIBLE else View.GONE
        binding.sortLocation.visibility = if (sortLocationIsVisible) View.VISIBLE else View.GONE
        binding.sortSpeed.visibility = if (sortSpeedIsVisible) View.VISIBLE else View.GONE
        binding.sortShadow.visibility = if (sortShadowIsVisible) View.VISIBLE else View.GONE

        // Only fossils and art relabel the first row; every other item type keeps the label the
        // layout gives it.
        if (itemType == ItemType.FOSSIL) {
            binding.sortCritterpedia.setButtonText(R.string.critter)
        } else if (itemType == ItemType.ART) {
            binding.sortCritterpedia.setButtonText(R.string.number)
        }

        binding.close.setOnClickListener {
            this.dismiss()
        }

        // Marks the current sort as selected before any click can change it.
        refreshOptions()
        setClickListeners()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Swaps the dialog window's default background for a transparent color.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onPause() {
        super.onPause()

        // Closes the dialog whenever the fragment pauses, for example when the app goes to the
        // background.
        dismiss()
    }

    private fun refreshOptions() {
        // Every row is compared against this one value, so at most one button ends up selected.
        // For example, with PRICE_DESC only the price row's second button is selected and all
        // eleven others are cleared.
        val sort = this.sort

        binding.sortCritterpedia.setButtonOneSelected(sort == CRITTERPEDIA_ASC)
        binding.sortCritterpedia.setButtonTwoSelected(sort == CRITTERPEDIA_DESC)
        binding.sortAlphabetical.setButtonOneSelected(sort == ALPHABETICAL_ASC)
        binding.sortAlphabetical.setButtonTwoSelected(sort == ALPHABETICAL_DESC)
        binding.sortPrice.setButtonOneSelected(sort == PRICE_ASC)
        binding.sortPrice.setButtonTwoSelected(sort == PRICE_DESC)
        binding.sortLocation.setButtonOneSelected(sort == LOCATION_ASC)
        binding.sortLocation.setButtonTwoSelected(sort == LOCATION_DESC)
        binding.sortSpeed.setButtonOneSelected(sort == SPEED_ASC)
        binding.sortSpeed.setButtonTwoSelected(sort == SPEED_DESC)
        binding.sortShadow.setButtonOneSelected(sort == SHADOW_ASC)
        binding.sortShadow.setButtonTwoSelected(sort == SHADOW_DESC)
    }

    private fun setClickListeners() {
        binding.sortCritterpedia.setButtonOneClickListener { optionClicked(CRITTERPEDIA_ASC) }
        binding.sortCritterpedia.setButtonTwoClickListener { optionClicked(CRITTERPEDIA_DESC) }

        binding.sortAlphabetical.setButtonOneClickListener { optionClicked(ALPHABETICAL_ASC) }
        binding.sortAlphabetical.setButtonTwoClickListener { optionClicked(ALPHABETICAL_DESC) }

        binding.sortPrice.setButtonOneClickListener { optionClicked(PRICE_ASC) }
        binding.sortPrice.setButtonTwoClickListener { optionClicked(PRICE_DESC) }

        binding.sortLocation.setButtonOneClickListener { optionClicked(LOCATION_ASC) }
        binding.sortLocation.setButtonTwoClickListener { optionClicked(LOCATION_DESC) }

        binding.sortSpeed.setButtonOneClickListener { optionClicked(SPEED_ASC) }
        binding.sortSpeed.setButtonTwoClickListener { optionClicked(SPEED_DESC) }

        binding.sortShadow.setButtonOneClickListener { optionClicked(SHADOW_ASC) }
        binding.sortShadow.setButtonTwoClickListener { optionClicked(SHADOW_DESC) }
    }

    /**
     * The sort is stored before the search call, so a delegate that reads it sees the new choice.
     * If targetFragment is null or not a SearchSortFilterDelegate, the as? cast yields null and
     * only the selection redraw happens.
     */
    private fun optionClicked(sort: Sort) {
        this.sort = sort
        (targetFragment as? SearchSortFilterDelegate)?.performSearchSortFilter()
        refreshOptions()
    }
}
