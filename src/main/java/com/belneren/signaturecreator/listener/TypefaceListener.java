package com.belneren.signaturecreator.listener;

import android.graphics.Typeface;
import android.view.View;

/**
 * Callback for a typeface change; viewId identifies which control raised it.
 */
public interface TypefaceListener {

    public void onTypefaceChanged(View view, int viewId, Typeface typeface);
}
