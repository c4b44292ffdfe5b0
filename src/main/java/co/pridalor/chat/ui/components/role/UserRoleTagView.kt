/*
 * A classic-View counterpart to the Compose role tag: a TextView that takes a UserRoleTagViewState
 * and paints itself as a rounded tag. render resolves a label color from the state's color index
 * and shade. A HOST tag gets a transparent fill, a stroke in that color and text in that color.
 * Other roles are filled with the label color and use the fixed text color. A single shape
 * drawable is built lazily and reused on every render, so each call resets both fill and stroke.
 */
package co.pridalor.chat.ui.components.role

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import util.callback.Consumer
import colortag.UserRoleTagViewState
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.pridalor.core.domain.entity.UserRoleType
import co.pridalor.android.R
import role.getUpperCaseRoleLabel
import app.theme2.ViewColorsKt

class UserRoleTagView @JvmOverloads constructor(context: Context,
					  attrs: AttributeSet? = null,
					  defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr), Consumer<UserRoleTagViewState> {

	/**
	 * Built once per view on the first render and then recolored in place on every later call.
	 */
	private val shapeDrawable by lazy {
		MaterialShapeDrawable(
			ShapeAppearanceModel().toBuilder()
				.setAllCorners(CornerFamily.ROUNDED, 16843176f)
				.build()
		)
	}

	private val shapeStrokeWidth by lazy {
		context.resources.getDimension(R.dimen.strokeWidth)
	}

	/**
	 * Despite the name, this holds a resolved color int, not a resource id.
	 */
	private val textColorRes by lazy {
		ContextCompat.getColor(context, R.color.textColor)
	}

	init {
		applyTextAppearance()
	}

	private fun applyTextAppearance() {
		setTextAppearance(R.style.textAppearance)
	}

	override fun render(state: UserRoleTagViewState) {
		val labelColor = ViewColorsKt.resolveColor(this, state.colorIndex, state.shade)

		// A local extension that captures labelColor and state, so the color choice stays next to
		// the role test.
		fun MaterialShapeDrawable.bindColor() {
			val color = ColorStateList.valueOf(labelColor)
			when (state.role) {
				UserRoleType.HOST -> {
					// Because the drawable is reused, the fill must be cleared here, or an earlier
					// non-host fill would show through.
					fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
					setStroke(shapeStrokeWidth, color)
				}
				else -> {
					fillColor = color
					// Setting the width to zero removes a stroke left over from an earlier HOST
					// render on the same drawable.
					strokeWidth = 0f
				}
			}
		}

		// The same drawable instance is assigned again after it is recolored.
		ViewCompat.setBackground(this, shapeDrawable.apply { bindColor() })
		// Non-host tags use the fixed text color on the colored fill, while HOST text takes the
		// label color to match its outline.
		setTextColor(
			if (state.role != UserRoleType.HOST) textColorRes
			else labelColor
		)
		text = state.role.getUpperCaseRoleLabel(this.context)
	}
}
