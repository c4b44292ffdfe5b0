/*
 * Draws a selection marker that shows either a number or a check drawable, driven by the
 * countable, checked-number and checked state kept in the base CheckView. onDraw paints a filled
 * background circle whenever there is something to show, then draws the centred number in
 * countable mode or the drawable otherwise. The text paint is built lazily, and the drawable's
 * bounds come from a cached rect inset by the view's padding.
 */
package co.pridalor.imagepicker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CheckView extends com.dalnebex.rximagepicker_extension.ui.widget.CheckView {

	public static final Companion Companion = new Companion(null);

	public CheckView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/**
	 * Builds the rect from the padding and current size on the first call and stores it; while the
	 * stored rect is non-null, later calls return it without recomputing.
	 */
	private final Rect getCheckRect() {
		if (getMCheckRect() == null) {
			setMCheckRect(new Rect(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom()));
		}

		Rect mCheckRect = getMCheckRect();
		Intrinsics.checkNotNull(mCheckRect);
		return mCheckRect;
	}

	/**
	 * Creates the white, bold, anti-aliased paint only when none exists yet; its size is 14 times
	 * getMDensity, so a density of 2 gives 28.
	 */
	public final void initTextPaint() {
		if (getMTextPaint() == null) {
			setMTextPaint(new TextPaint());
			Paint mTextPaint = getMTextPaint();
			Intrinsics.checkNotNull(mTextPaint);
			mTextPaint.setAntiAlias(true);
			Paint mTextPaint1 = getMTextPaint();
			Intrinsics.checkNotNull(mTextPaint1);
			mTextPaint1.setColor(Color.WHITE);
			Paint mTextPaint2 = getMTextPaint();
			Intrinsics.checkNotNull(mTextPaint2);
			mTextPaint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			Paint mTextPaint3 = getMTextPaint();
			Intrinsics.checkNotNull(mTextPaint3);
			mTextPaint3.setTextSize(((float)14) * getMDensity());
		}

	}

	protected void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		// Integer.MIN_VALUE marks an unset check number.
		boolean shouldDrawBackground = (getMCountable() && (getMCheckedNum() != Integer.MIN_VALUE) || getMChecked());
		if (shouldDrawBackground) {
			b();
			// The diameter is the smaller side, so a 40 by 30 view gets a radius of 15 around its
			// centre.
			float size = RangesKt.coerceAtMost(this.getWidth(), this.getHeight());
			float x = (float)this.getWidth() / (float)2;
			float y = (float)this.getHeight() / (float)2;
			Paint mBackgroundPaint = this.getMBackgroundPaint();
			Intrinsics.checkNotNull(mBackgroundPaint);
			canvas.drawCircle(x, y, size / (float)2, mBackgroundPaint);
		}

		if(this.getMCountable()) {
			if (this.getMCheckedNum() != Integer.MIN_VALUE) {
				this.initTextPaint();
				String text = String.valueOf(this.getMCheckedNum());
				// Centre the number inside the view.
				int x = (int) ((float)this.getWidth() - this.getMTextPaint().measureText(text)) / 2;
				// ascent is negative, so subtracting it places the baseline so the glyphs sit
				// centred; a height of 40 with ascent -10 and descent 3 gives (40 - 3 + 10) / 2 =
				// 23.
				int y = (int) ((float)this.getHeight() - this.getMTextPaint().descent() - this.getMTextPaint().ascent()) / 2;
				canvas.drawText(text, (float)x, (float)y, this.getMTextPaint());
			}
		} else if (this.getMChecked()) {
				// Without countable mode, a checked view draws the drawable inside the padded
				// rect, and a null drawable draws nothing.
				Drawable mCheckDrawable = this.getMCheckDrawable();
				if (mCheckDrawable != null) {
					mCheckDrawable.setBounds(this.getCheckRect());
				}

				Drawable mCheckDrawable1 = this.getMCheckDrawable();
				if (mCheckDrawable1 != null) {
					mCheckDrawable1.draw(canvas);
				}
			}
	}

	public final boolean isChecked() {
		return this.getMChecked();
	}

	/**
	 * getDefaultSize uses the spec size for exact and at-most specs and the suggested minimum when
	 * the spec is unspecified.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	public static final class Companion {
		private Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
