package com.belneren.signaturecreator.listener;

import android.view.View;

/**
 * Callback for a colour change; viewId identifies which control raised it.
 */
public interface ColorChangeListener {

    public void onColorChanged(View view, int viewId, int newColor);
}
