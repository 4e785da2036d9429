/*
 * Span that applies one given typeface to the paint both when text is measured and when it is
 * drawn, so the measured width matches what is rendered.
 */
package com.prirelor.xrayscannerprank;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class ActionbarCus extends TypefaceSpan {
  
  private final Typeface typeface;
 
  public ActionbarCus(String type, Typeface typeface) {
    super(type);
    this.typeface = typeface;
  }
 
  @Override
  public void updateDrawState(TextPaint ds) {
    applyTypeface(ds, typeface);
  }
 
  @Override
  public void updateMeasureState(TextPaint paint) {
    applyTypeface(paint, typeface);
  }
 
  private static void applyTypeface(Paint paint, Typeface typeface) {
    Typeface old = paint.getTypeface();
    int oldStyle = old == null ? 0 : old.getStyle();
    // Keeps the style bits the old typeface had but the new one lacks; for example, an old
    // BOLD|ITALIC with a plain new typeface keeps both bits, and they are faked below.
    int mask = oldStyle & ~typeface.getStyle();
 
    if ((mask & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }
 
    if ((mask & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }
 
    paint.setTypeface(typeface);
  }
}
