/*
 * Callback for a toggled Switch, passed along with a SignatureSettings value.
 */
package com.belneren.signaturecreator.listener;

import android.widget.Switch;

import com.belneren.signaturecreator.model.SignatureSettings;

public interface SwitchListener {

    public void onSwitchChanged(SignatureSettings setting, Switch switchSettings);
}
