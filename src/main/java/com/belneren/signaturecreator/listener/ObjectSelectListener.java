/*
 * Callback passing a selected view together with its SignatureEntry item.
 */
package com.belneren.signaturecreator.listener;

import android.view.View;

import com.belneren.signaturecreator.model.SignatureEntry;

public interface ObjectSelectListener {

    public void onObjectSelected(View view, SignatureEntry item);
}
