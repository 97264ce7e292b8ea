package com.belneren.signaturecreator.listener;

import android.graphics.Typeface;
import android.view.View;

/**
 * Callback for a tapped font row: its position and its typeface.
 */
public interface TypefaceListener {

    public void onTypefaceChanged(View view, int position, Typeface typeface);
}
