/*
 * Subclasses AppCompatTextView with only the two-argument constructor, adding no behaviour of its
 * own.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class BaseTextView extends AppCompatTextView {

  public BaseTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
