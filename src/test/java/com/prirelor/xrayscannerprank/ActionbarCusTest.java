package com.prirelor.xrayscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// Legacy graphics keeps no fake-bold flag on a Paint, so this test draws with the native one.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionbarCusTest {

	/** Applies a span with the new typeface over the old one and tells what was imitated. */
	private static String imitated(Typeface old, Typeface typeface) {
		TextPaint paint = new TextPaint();
		paint.setTypeface(old);
		new ActionbarCus("", typeface).updateDrawState(paint);
		assertSame(typeface, paint.getTypeface());
		return (paint.isFakeBoldText() ? "bold" : "") + (paint.getTextSkewX() == -0.25f ? "italic" : "");
	}

	@Test
	public void imitatesOnlyStylesTheOldTypefaceHadAndTheNewLacks() {
		assertEquals("bold", imitated(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.DEFAULT));
		assertEquals("italic", imitated(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC),
				Typeface.defaultFromStyle(Typeface.BOLD)));
		assertEquals("", imitated(null, Typeface.DEFAULT));
	}
}
