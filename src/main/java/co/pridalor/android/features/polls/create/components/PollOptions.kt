/*
 * Renders an editable list of poll option slots and reports the non-empty entries to
 * onOptionsChanged. The slots are seeded once from pollOptions and padded with nulls up to
 * maxOptions, and a null slot counts as unfilled. On each composition, the filled count decides
 * which slots show, which are enabled and which placeholder they get. Edits and removals rewrite
 * the slot list, report it, and set focusRequester, which the LaunchedEffect uses to scroll a slot
 * into view.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.IRLDivider
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PollOptions(
	modifier: Modifier = Modifier,
	pollOptions: List<String>,
	minOptions: Int,
	maxOptions: Int,
	onOptionsChanged: (List<String>) -> Unit
) {

	var focusAdded by remember { mutableStateOf(false) }
	// Remembered with no key, so later pollOptions values are never read again.
	var pollOptionsList by remember {
		val itemsList = mutableListOf<String?>()
		pollOptions.forEach { itemsList.add(it) }

		if (itemsList.size < minOptions) {
			for (i in 0 until (minOptions - itemsList.size)) {
				itemsList.add(null)
			}
		}
		for (i in itemsList.size until maxOptions) {
			itemsList.add(null)
		}

		mutableStateOf<List<String?>>(itemsList.toList())
	}

	val items = remember { List(maxOptions) { BringIntoViewRequester() } }
	var focusRequester by remember { mutableStateOf<BringIntoViewRequester?>(null) }

	PollCardContainer(
		modifier = modifier,
		content = {
			Column {
				// At most one extra empty option is revealed per composition
				focusAdded = false
				pollOptionsList.forEachIndexed { ind, colName ->
					val filledCount = pollOptionsList.count { it != null }
					// This is true only for the first slot at or beyond the filled count, once
					// more than minOptions slots are filled. With minOptions 2 and 3 filled, slot
					// 3 is revealed.
					val revealNext =
						if (ind >= filledCount &&
							filledCount <= maxOptions &&
							filledCount >= minOptions + 1 &&
							!focusAdded
						) {
							focusAdded = true
							true
						} else {
							false
						}
					// The first minOptions + 1 slots always show, so with minOptions 2 that is
					// slots 0 to 2.
					val nameIsSet = colName != null || ind < minOptions + 1 || revealNext

					// Typing is allowed up to one slot past the filled count; with 1 filled, slots
					// 0 and 1 are enabled.
					val enabled = ind < filledCount + 1 || ind == 0
					val useOptionPlaceholder =
						if (filledCount < minOptions) ind >= minOptions else filledCount >= minOptions

					val itemPlaceholder = stringResource(R.string.poll_add_item_placeholder)
					val optionPlaceholder = stringResource(R.string.poll_add_option_item_placeholder)
					val placeholder = if (useOptionPlaceholder) optionPlaceholder else itemPlaceholder

					val itemFocusRequester = items[ind]
					// The index is clamped, so the last slot points at its own requester.
					val nextItemFocusRequester = items[(ind + 1).coerceAtMost(pollOptionsList.lastIndex)]

					AnimatedVisibility(visible = nameIsSet) {

						val onDelete = {
							pollOptionsList.toMutableList().let {
								it[ind] = null
								pollOptionsList = it.toList()
							}
							onOptionsChanged(pollOptionsList.filterNotNull().filter { it.isNotEmpty() })
						}

						PollOptionTextField(
							modifier = Modifier
								.fillMaxWidth()
								.bringIntoViewRequester(itemFocusRequester)
								.onFocusEvent {
									if (it.isFocused || it.hasFocus) {
										focusRequester = itemFocusRequester
									}
								},
							value = colName ?: "",
							label = placeholder,
							onValueChanged = {
								pollOptionsList = pollOptionsList.toMutableList().apply {
									// Storing empty text as null makes a cleared slot count as
									// unfilled again.
									this[ind] =
										if (it.isEmpty()) {
											null
										}
										else it
								}.toList()

								onOptionsChanged(pollOptionsList.filterNotNull().filter { it.isNotEmpty() })
								focusRequester = nextItemFocusRequester
							},
							enabled = enabled,
							onRemove = onDelete
						)
						// Dividers go only between slots, not after the last one.
						if (ind < pollOptionsList.size - 1)
							IRLDivider()
					}
				}
			}
		}
	)

	// Brings the requested option into view after a short delay, then clears the request
	LaunchedEffect(key1 = focusRequester) {
		val requester = focusRequester
		if (requester != null) {
			delay(150L)
			requester.bringIntoView()
		}
		// Resetting to null lets the same requester start the effect again later, because the key
		// has to change.
		focusRequester = null
	}
}
