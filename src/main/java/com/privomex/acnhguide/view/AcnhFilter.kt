/*
 * Filter row of an icon and three buttons, set up from XML attributes at construction and later
 * through setters that the owning screen calls. The view keeps no state of its own. Each button's
 * isSelected is the only selection record, so the caller decides which buttons to mark. Click
 * listeners are handed straight to the buttons.
 */
package com.privomex.acnhguide.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.privomex.acnhguide.R
import com.privomex.acnhguide.databinding.AcnhFilterBinding

class AcnhFilter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Inflated before init runs, so the binding views exist when the attributes are applied.
     */
    private val binding = AcnhFilterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AcnhFilter).apply {
                if (hasValue(R.styleable.AcnhFilter_acnh_filter_icon)) {
                    binding.icon.setImageResource(getResourceId(R.styleable.AcnhFilter_acnh_filter_icon, 0))
                }
                if (hasValue(R.styleable.AcnhFilter_acnh_filter_tint)) {
                    // A single colour becomes a ColorStateList that tints every state the same;
                    // the 0 default is never used because hasValue guards it.
                    binding.icon.imageTintList = ColorStateList.valueOf(getColor(R.styleable.AcnhFilter_acnh_filter_tint, 0))
                }
                if (hasValue(R.styleable.AcnhFilter_acnh_filter_button_one)) {
                    binding.buttonOne.text = getString(R.styleable.AcnhFilter_acnh_filter_button_one)
                } else {
                    binding.buttonOne.text = resources.getString(R.string.off)
                }
                if (hasValue(R.styleable.AcnhFilter_acnh_filter_button_two)) {
                    binding.buttonTwo.text = getString(R.styleable.AcnhFilter_acnh_filter_button_two)
                }
                if (hasValue(R.styleable.AcnhFilter_acnh_filter_button_three)) {
                    binding.buttonThree.text = getString(R.styleable.AcnhFilter_acnh_filter_button_three)
                }
                recycle()
            }
        }
    }

    fun setFilterIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setFilterButtonTwoText(resId: Int) {
        // resId must name a string resource, or Resources.getString throws NotFoundException.
        binding.buttonTwo.text = resources.getString(resId)
    }

    fun setFilterButtonThreeText(resId: Int) {
        binding.buttonThree.text = resources.getString(resId)
    }

    /**
     * Sets only this button's state; clearing the other buttons is left to the caller.
     */
    fun setButtonOneSelected(isSelected: Boolean) {
        binding.buttonOne.isSelected = isSelected
    }

    fun setButtonTwoSelected(isSelected: Boolean) {
        binding.buttonTwo.isSelected = isSelected
    }

    fun setButtonThreeSelected(isSelected: Boolean) {
        binding.buttonThree.isSelected = isSelected
    }

    fun setButtonOneClickListener(listener: OnClickListener) {
        binding.buttonOne.setOnClickListener(listener)
    }

    fun setButtonTwoClickListener(listener: OnClickListener) {
        binding.buttonTwo.setOnClickListener(listener)
    }

    fun setButtonThreeClickListener(listener: OnClickListener) {
        binding.buttonThree.setOnClickListener(listener)
    }

}
