package com.belneren.signaturecreator.listener;

import android.view.View;

/**
 * Callback for a tapped sub item of the main list: its group's id and its one-based index.
 */
public interface ColorChangeListener {

    public void onSubItemSelected(View view, int groupId, int index);
}
