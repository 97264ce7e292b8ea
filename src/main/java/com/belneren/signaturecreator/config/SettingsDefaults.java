/*
 * Supplies fixed defaults: a version number, the first settings row written to the database, and
 * the label lists for the create modes and the menu. saveDefaultSettings needs
 * DatabaseAdapter.init to have run first, because the insert opens the database through the
 * adapter's helper.
 */
package com.belneren.signaturecreator.config;

import android.graphics.Color;

import com.belneren.signaturecreator.database.DatabaseAdapter;
import com.belneren.signaturecreator.model.SignatureDetails;

import java.util.ArrayList;

/**
 * <p>
 * The type Settings defaults.
 */
public class SettingsDefaults {

    /**
     * Get default version int.
     *
     * @return the int
     */
    public static int getDefaultVersion() {
        return 1;
    }

    /**
     * Save default settings.
     */
    public static void saveDefaultSettings() {
        SignatureDetails settings = new SignatureDetails();
        // insertSettings writes no setting_id, so this id is not stored; SQLite assigns the key,
        // which is 1 in a fresh table.
        settings.setId(0);

        settings.setAwake("vibrate_no");
        settings.setMode("mode_no");

        settings.setTextColor(Color.BLACK);
        settings.setBackgroundColor(Color.WHITE);
        settings.setFontSize(36.0f);

        settings.setStyle("style");
        settings.setVersion("version_lite");

        DatabaseAdapter.insertSettings(settings);
    }

    /**
     * Gets create modes.
     *
     * @return the create modes
     */
    public static ArrayList<String> getCreateModes() {
        // Each call builds a new list, so a caller may change it without affecting later calls.
        ArrayList<String> list = new ArrayList<>();
        list.add("Auto Create");
        list.add("Manual Create");
        list.add("Collection");
        return list;
    }

    /**
     * Gets menu items.
     *
     * @return the menu items
     */
    public static ArrayList<String> getMenuItems() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Settings");
        list.add("Share App");
        list.add("Rate & Review");
        list.add("More Apps");
        list.add("Privacy Policy");
        list.add("Contact Us");
        return list;
    }

}
