/*
 * Robolectric tests of the settings table through DatabaseAdapter. Seeded defaults come back field
 * by field, updates are keyed by id and store text with quotes, and the adapter keeps working
 * after close. Every test first deletes all rows, because the static adapter keeps its database
 * between tests.
 */
package com.belneren.signaturecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belneren.signaturecreator.config.SettingsDefaults;
import com.belneren.signaturecreator.database.DatabaseAdapter;
import com.belneren.signaturecreator.model.SignatureDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    @Before
    public void emptyTable() {
        DatabaseAdapter.init(RuntimeEnvironment.getApplication());
        DatabaseAdapter.deleteAllSettings();
    }

    @Test
    public void defaultsAreReadBackInColumnOrder() {
        assertEquals(0, DatabaseAdapter.getSettingsCount());
        SettingsDefaults.saveDefaultSettings();
        assertEquals(1, DatabaseAdapter.getSettingsCount());

        SignatureDetails settings = DatabaseAdapter.getSettings();
        assertEquals("vibrate_no", settings.getAwake());
        assertEquals("mode_no", settings.getMode());
        assertEquals(-16777216, settings.getTextColor());
        assertEquals(-1, settings.getBackgroundColor());
        assertEquals(36.0f, settings.getFontSize(), 0);
        assertEquals("style", settings.getStyle());
        assertEquals("version_lite", settings.getVersion());
    }

    @Test
    public void updateMatchesIdAndKeepsQuotes() {
        SettingsDefaults.saveDefaultSettings();
        SignatureDetails settings = DatabaseAdapter.getSettings();
        settings.setAwake("it's on");
        settings.setFontSize(48.5f);
        // updateSettings returns the number of rows changed, and the apostrophe in the value must
        // survive the round trip unchanged.
        assertEquals(1, DatabaseAdapter.updateSettings(settings));
        assertEquals("it's on", DatabaseAdapter.getSettings().getAwake());
        assertEquals(48.5f, DatabaseAdapter.getSettings().getFontSize(), 0);

        // No row matches the shifted id, so nothing is updated.
        settings.setId(settings.getId() + 1);
        assertEquals(0, DatabaseAdapter.updateSettings(settings));

        // After close, the adapter still reports initialized and later calls still work; an empty
        // table gives an object with null fields rather than null.
        DatabaseAdapter.close();
        assertTrue(DatabaseAdapter.isInitialized());
        assertEquals(1, DatabaseAdapter.deleteAllSettings());
        assertNull(DatabaseAdapter.getSettings().getAwake());
    }
}
