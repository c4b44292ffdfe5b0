package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view of the onboarding group detail's description (fragment_onboarding_group_detail),
 * bound by FragmentOnboardingGroupDetailBinding; nothing calls more than a TextView's members.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
