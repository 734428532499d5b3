/*
 * Shows one tab's flowers in a grid: newInstance stores a tab index in the arguments, and
 * onCreateView turns it back into a FlowerType to set up FlowerAdapter. The column count comes
 * from a resource, and the filter indicator is hidden.
 */
package com.privomex.acnhguide.flower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.FragmentRecyclerBinding

class FlowerFragment : Fragment() {

    companion object {
        private const val KEY_FLOWER_TYPE = "flowerType"

        fun newInstance(type: Int): FlowerFragment {
            return FlowerFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_FLOWER_TYPE, type)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecyclerBinding.inflate(inflater)
        val list = binding.recycler
        list.adapter = FlowerAdapter().init(getFlowerType())
        list.layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.flower_grid_span))
        binding.filterIndicator.visibility = View.GONE
        return binding.root
    }

    private fun getFlowerType(): FlowerType {
        return when (arguments?.containsKey(KEY_FLOWER_TYPE)) {
            // The stored int is used as an ordinal into FlowerType.values(), so index 3 gives
            // LILY, and any index outside 0..8 throws; missing arguments or a missing key fall
            // back to ALL.
            true -> FlowerType.values()[arguments!!.getInt(KEY_FLOWER_TYPE)]
            else -> FlowerType.ALL
        }
    }
}
