/*
 * Both XML constructors read the font attribute and pass it to applyFont, while the code-only
 * constructor keeps the default typeface. Font loading is skipped in the layout editor's edit
 * mode.
 */
package com.prirelor.xrayscannerprank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * A TextView whose font is loaded from the asset path given in the font attribute of the
 * Component styleable.
 */
public class TextView extends android.widget.TextView {

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Component, 0, 0);
        String font = attributes.getString(R.styleable.Component_font);
        // The attribute value is copied out before recycle, since the TypedArray must not be used
        // after it is recycled.
        attributes.recycle();
        applyFont(font);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Component, 0, 0);
        String font = attributes.getString(R.styleable.Component_font);
        attributes.recycle();
        applyFont(font);
    }

    public TextView(Context context) {
        super(context);
    }

    private void applyFont(String font) {
        if ( !isInEditMode() ) {
            // Each view loads its own Typeface from assets, so the path must name an asset
            // packaged with the app.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), font);
            setTypeface(tf);
        }
    }

}
