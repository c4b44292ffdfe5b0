/*
 * Shows one prompt category as a Compose list, rebuilt from fragment arguments that newInstance
 * writes. newInstance splits the category triple into bundle entries and stores the color as a
 * name. Render turns that name back into an IRLColor, regroups the triple and passes it to
 * PromptList. Picking a template opens PromptCreateFragment with the channel id (empty when
 * absent) and the allowed types, and closing goes back.
 */
package co.pridalor.android.features.prompts.list

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import co.pridalor.android.features.prompts.create.PromptCreateFragment
import app.ui.common2.goToFragment
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.extensions.lazyNullableStringArgument
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.core.extensions.lazyParcelableArrayListArgument
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.core.model.ResponseType
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import com.pridalor.design.system.colors.ColorPalette
import com.pridalor.ui.compose.interop.ComposeBaseFragment

class PromptListFragment : ComposeBaseFragment() {

    val channelId: String? by lazyNullableStringArgument("channel_id")
    /**
     * When no "category" argument is present, the delegate falls back to an item whose three
     * strings are all empty.
     */
    val category: PromptDiscoverCategoryItem by lazyParcelableArgument(
        "category",
        PromptDiscoverCategoryItem("", "", ""),
    )
    val templates: ArrayList<DiscoveryItem.Prompt> by lazyParcelableArrayListArgument(
        "templates",
        arrayListOf(),
    )
    /**
     * A missing "allowed_types" argument defaults to every ResponseType returned by all().
     */
    val allowedTypes: ArrayList<ResponseType> by lazyParcelableArrayListArgument(
        "allowed_types",
        arrayListOf(*ResponseType.Companion.all().toTypedArray()),
    )
    val color: String by lazyStringArgument("color", ColorPalette.PrimaryOcean.name)

    @Composable
    override fun Render() {
        val irlColor = IRLColor.byName(color)
        // The remember call has no keys, so the triple keeps the values read in the first
        // composition.
        val categoryState = remember {
            derivedStateOf {
                Triple(category, templates.toList(), irlColor)
            }
        }
        val unPackedCategory by categoryState

        PromptList(
            category = unPackedCategory,
            onClose = { handleBackPressed() },
            onTemplateSelected = { template ->
                goToFragment(PromptCreateFragment.newInstance(channelId.orEmpty(), template, allowedTypes))
            },
        )
    }

    /**
     * The screen is drawn only by Render, so there is no view to bind.
     */
    override fun bindView(view: View) = Unit

    companion object {
        fun newInstance(
            channelId: String,
            promptCategory: Triple<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>, IRLColor>,
            allowedTypes: List<ResponseType>,
        ): PromptListFragment {
            val (category, templates, color) = promptCategory
            return PromptListFragment().apply {
                // These keys must match the argument delegates above. The lists are copied into
                // ArrayList because the delegates read them back as ArrayList.
                arguments = bundleOf(
                    "channel_id" to channelId,
                    "category" to category,
                    "templates" to ArrayList(templates),
                    "allowed_types" to ArrayList(allowedTypes),
                    "color" to color.type.name,
                )
            }
        }
    }
}
