/*
 * An edit text that draws its code as separate cells, one character above its own underline.
 * onMeasure sets each cell's width from the width of "0" plus padding. onAttachedToWindow reads
 * the underline thickness and the text offset and sets up both paints. onDraw then lays out the
 * cells around the view's centre, taking the cell count from a LengthFilter or using 4 when none
 * is set.
 */
package co.pridalor.android.view_objects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputCodeView extends AppCompatEditText {
    private final Paint linePaint;
    private float cellPadding;
    private float lineEndX;
    private float lineStartX;
    private float charWidth;
    private float lineHeight;
    private float marginLine;

    public InputCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.linePaint = new Paint();
    }

    // Fills in default values for the arguments flagged in mask.
    public InputCodeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? android.R.attr.editTextStyle : defStyleAttr);
    }

    public InputCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Must run after lineHeight is read, since the underline's stroke width is taken from it.
     */
    private final void initPaint() {
        this.linePaint.setAntiAlias(true);
        this.linePaint.setDither(true);
        this.linePaint.setColor(this.getResources().getColor(R.color.irl_comet_200));
        this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.linePaint.setStrokeWidth(this.lineHeight);
        this.getPaint().setColor(this.getResources().getColor(R.color.irl_comet_700));
    }

    /**
     * Both arguments are color resource ids, not color values. Colors set before the view is
     * attached are replaced when onAttachedToWindow calls initPaint.
     */
    public final void setColors(int textColorRes, int lineColorRes) {
        this.linePaint.setColor(this.getResources().getColor(lineColorRes));
        this.getPaint().setColor(this.getResources().getColor(textColorRes));
        this.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.marginLine = (float) this.getContext().getResources().getDimensionPixelSize(R.dimen.margin_line);
        this.lineHeight = (float) this.getContext().getResources().getDimensionPixelSize(R.dimen.line_height);
        this.initPaint();
    }

    /**
     * super.onDraw is not called, so the text and cursor the base class would draw do not appear;
     * only the cells drawn here do.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float height = (float) this.getHeight();
        // The text baseline sits marginLine above the bottom edge, where the underline is drawn.
        float textPosition = height - this.marginLine;
        this.getPaint().setTextAlign(Paint.Align.CENTER);
        Editable editable = this.getText();
        Intrinsics.checkNotNull(editable);
        String text = editable.toString();
        InputFilter[] filters = this.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "filters");
        // Number of cells defaults to 4 unless a length filter sets it.
        int infiniteLength = 4;
        byte start = 0;
        int filterCount = filters.length;

        int index;
        InputFilter filter;
        for(index = 0; index < filterCount; ++index) {
            filter = filters[index];
            if (filter instanceof InputFilter.LengthFilter) {
                // If several length filters are set, the last one decides the cell count.
                infiniteLength = ((InputFilter.LengthFilter)filter).getMax();
            }
        }

        for(index = start; index < infiniteLength; ++index) {
            // Cells step by charWidth plus cellPadding from the centre. With 4 cells and a step of
            // 30, cell 0 starts 60 left of centre and cell 3 starts 30 right of it.
            float offsetX = ((float)infiniteLength / 2.0F - (float)index) * (this.charWidth + this.cellPadding);
            this.lineStartX = (float)this.getWidth() / 2.0F - offsetX;
            this.lineEndX = this.lineStartX + this.charWidth;
            // Cells past the typed text get only their underline.
            if (index < text.length()) {
                String textSegment = text.substring(index, index + 1);
                Intrinsics.checkNotNullExpressionValue(textSegment, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // With centre alignment, the character is drawn at the middle of its cell.
                canvas.drawText(textSegment, this.lineEndX - this.charWidth / (float)2, textPosition, this.getPaint());
            }

            canvas.drawLine(this.lineStartX, height, this.lineEndX, height, this.linePaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // charWidth already includes padding on both sides, so the extra cellPadding added in
        // onDraw is the gap between cells.
        this.cellPadding = (float)this.getResources().getDimensionPixelSize(R.dimen.margin_medium);
        this.getPaint().setTextAlign(Paint.Align.CENTER);
        float digitWidth = this.getPaint().measureText("0");
        this.charWidth = digitWidth + this.cellPadding * 2;
    }
}
