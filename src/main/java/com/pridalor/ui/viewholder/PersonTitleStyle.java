/*
 * Decides how a person's title line and action button look in a list row. Its private constructor
 * means only the nested classes can extend it, and each keeps one shared instance. BOLD colours
 * the title from the person's accent colour, makes it bold and gives the button primary colours;
 * PLAIN leaves the title untouched and uses the default button style. Each instance also carries a
 * colour, icon and label resource along with a highlight flag.
 */
package com.pridalor.ui.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.ui.ContextKt;
import app.util.DpConverter;
import com.google.android.material.button.MaterialButton;
import com.pridalor.design.system.core.Shade;
import com.pridalor.ui.extentions.ButtonStyle;
import com.pridalor.ui.extentions.MaterialButtonKt;
import com.pridalor.ui.extentions.TextViewKt;
import people.GeneralizedPerson;
import co.pridalor.android.R;

public abstract class PersonTitleStyle {
	/**
	 * Highlighted style; styleTitle needs a non-null person and title view.
	 */
	public static final class BoldPersonTitleStyle extends PersonTitleStyle {
		public static final BoldPersonTitleStyle BOLD = new BoldPersonTitleStyle();

		private BoldPersonTitleStyle() {
			super(DpConverter.dpToPx(Integer.MAX_VALUE), true, R.string.add, R.string.add);
		}

		@Override
		public void styleTitle(GeneralizedPerson person, TextView titleView) {
			// A person with an accent colour gets shade 500 of it; anyone else gets the theme's
			// primary text colour.
			if (person.hasAccentColor()) {
				TextViewKt.setTextColorShade(titleView, person.getAccentColor(), Shade._500);
			} else {
				Context context = titleView.getContext();
				titleView.setTextColor(ContextKt.getColor(context, R.color.tv_text_primary));
			}
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
		}

		@Override
		public void styleButton(MaterialButton materialButton) {
			MaterialButtonKt.applyPrimaryColors(materialButton);
		}
	}
	private final int colorRes;
	private final boolean highlighted;
	private final int iconRes;
	private final int labelRes;
	private PersonTitleStyle(int colorRes, boolean highlighted, int iconRes, int labelRes) {
		this.colorRes = colorRes;
		this.highlighted = highlighted;
		this.iconRes = iconRes;
		this.labelRes = labelRes;
	}

	/**
	 * Not highlighted; inherits the no-op styleTitle and default styleButton.
	 */
	public static final class PlainPersonStyle extends PersonTitleStyle {
		public static final PlainPersonStyle PLAIN = new PlainPersonStyle();

		private PlainPersonStyle() {
			super(DpConverter.dpToPx(999), false, R.string.invite, R.string.add_friend);
		}
	}

	public final int getColorRes() {
		return labelRes;
	}

	public final int getLabelRes() {
		return colorRes;
	}

	public final int getIconRes() {
		return iconRes;
	}

	public final boolean isHighlighted() {
		return highlighted;
	}

	/**
	 * Base button style; BOLD overrides it with primary colours.
	 */
	public void styleButton(MaterialButton materialButton) {
		MaterialButtonKt.applyButtonStyle(materialButton, ButtonStyle.defaultStyle());
	}
	/**
	 * Leaves the title as the view already has it unless a subclass overrides this.
	 */
	public void styleTitle(GeneralizedPerson person, TextView titleView) {
	}
}
