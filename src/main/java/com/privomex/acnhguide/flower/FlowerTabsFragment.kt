/*
 * Builds the flower screen: it sets the activity title, wires the tab strip to a pager backed by
 * FlowerTabsAdapter, hides the filter indicator and loads a centre-cropped leaf background with
 * Glide. The child fragment manager is used so the pages belong to this fragment.
 */
package com.privomex.acnhguide.flower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentTabsBinding

class FlowerTabsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.setTitle(R.string.flowers)
        val binding = FragmentTabsBinding.inflate(inflater)

        binding.pager.adapter = FlowerTabsAdapter(childFragmentManager)
        binding.pager.offscreenPageLimit = 2
        binding.tabs.setupWithViewPager(binding.pager)

        binding.filterIndicator.visibility = View.GONE
        Glide.with(this).load(R.drawable.bg_acnh_leaf).centerCrop().into(binding.bg)
        return binding.root
    }
}
