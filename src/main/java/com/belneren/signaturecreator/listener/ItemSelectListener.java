/*
 * Callback passing a tapped view together with its SignatureTag item.
 */
package com.belneren.signaturecreator.listener;

import android.view.View;

import com.belneren.signaturecreator.model.SignatureTag;

public interface ItemSelectListener {

    public void onItemSelected(View view, SignatureTag item);
}
