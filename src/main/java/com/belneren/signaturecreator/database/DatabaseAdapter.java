/*
 * Stores app settings in one SQLite table through a single static helper shared by all callers.
 * init must run before any read or write, since every one of them opens the database through
 * getDatabase and the helper. Text fields pass through escapeSql on write and unescapeSql on read,
 * so quotes round-trip; numbers are stored as given. getSettings reads only the first row and
 * updateSettings rewrites the row whose setting_id matches, so rows after the first are not
 * returned by getSettings.
 */
package com.belneren.signaturecreator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belneren.signaturecreator.model.SignatureDetails;

/**
 * <p>
 * The type Database adapter.
 */
public class DatabaseAdapter {

    /**
     * The constant helper.
     */
    private static DatabaseHelper helper = null;
    /**
     * The constant TABLE_NAMES.
     */
    // Name of the associated Table
    private static final String[] TABLE_NAMES = {"table_settings"};

    /**
     * Is initialized boolean.
     *
     * @return the boolean
     */
    public static boolean isInitialized() {
        // True once init has created the helper; close() keeps the helper, so this stays true
        // after closing.
        return helper != null;
    }

    /**
     * Init.
     *
     * @param context the context
     */
    public static void init(Context context) {
        // Only the first call creates the helper, and later calls are ignored, so the first
        // context passed in is the one kept.
        if (helper == null) {
            Log.i("DBAdapter", context.toString());
            helper = new DatabaseHelper(context);
        }
    }

    /**
     * Close.
     */
    public static void close() {
        if (helper != null) {
            // SQLiteOpenHelper.close closes the open database but the helper stays, and the next
            // getDatabase call opens it again.
            helper.close();
        }
    }

    /**
     * Insert settings.
     *
     * @param value the value
     */
//    INSERT VALUE
    public static void insertSettings(SignatureDetails value) {
        SQLiteDatabase db = getDatabase();

        // Nulls become empty strings here, which keeps the NOT NULL text columns satisfied.
        String awake = escapeSql(value.getAwake());
        String mode = escapeSql(value.getMode());

        int text_color = value.getTextColor();
        int background_color = value.getBackgroundColor();
        float font_size = value.getFontSize();

        String setting_style = escapeSql(value.getStyle());
        String setting_version = escapeSql(value.getVersion());

        ContentValues cv = new ContentValues();

        // No setting_id is put, so SQLite assigns the next autoincrement key and the id held in
        // value is ignored.
        cv.put("setting_awake", awake);
        cv.put("setting_mode", mode);
        cv.put("setting_text_color", text_color);
        cv.put("setting_background_color", background_color);
        cv.put("setting_font_size", font_size);
        cv.put("setting_style", setting_style);
        cv.put("setting_version", setting_version);

        // The returned row id, or -1 on failure, is not used.
        db.insert(TABLE_NAMES[0], null, cv);
    }

    /**
     * Update settings int.
     *
     * @param value the value
     * @return the int
     */
//    UPDATE VALUE
    public static int updateSettings(SignatureDetails value) {
        SQLiteDatabase db = getDatabase();

        int id = value.getId();

        String awake = escapeSql(value.getAwake());
        String mode = escapeSql(value.getMode());

        int text_color = value.getTextColor();
        int background_color = value.getBackgroundColor();
        float font_size = value.getFontSize();

        String setting_style = escapeSql(value.getStyle());
        String setting_version = escapeSql(value.getVersion());

        ContentValues cv = new ContentValues();

        cv.put("setting_awake", awake);
        cv.put("setting_mode", mode);
        cv.put("setting_text_color", text_color);
        cv.put("setting_background_color", background_color);
        cv.put("setting_font_size", font_size);
        cv.put("setting_style", setting_style);
        cv.put("setting_version", setting_version);

        // Returns the number of rows changed; 0 means no row had that id, e.g. an id of 0 matches
        // nothing because autoincrement keys start at 1.
        return db.update(TABLE_NAMES[0], cv, "setting_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Gets settings.
     *
     * @return the settings
     */
//    GET VALUE
    public static SignatureDetails getSettings() {
        SQLiteDatabase db = getDatabase();
        String query = "SELECT * FROM " + TABLE_NAMES[0];
        Cursor cursor = db.rawQuery(query, null);

        // An empty table leaves this default-constructed object as the result.
        SignatureDetails value = new SignatureDetails();
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            // Column indexes follow the CREATE TABLE order: 0 id, 1 awake, 2 mode, 3 text color, 4
            // background color, 5 font size, 6 style, 7 version; reordering the schema shifts
            // these.
            value = new SignatureDetails(cursor.getInt(0), unescapeSql(cursor.getString(1)), unescapeSql(cursor.getString(2)), cursor.getInt(3), cursor.getInt(4), cursor.getFloat(5), unescapeSql(cursor.getString(6)), unescapeSql(cursor.getString(7)));
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return value;
    }

    /**
     * Delete all settings int.
     *
     * @return the int
     */
    public static int deleteAllSettings() {
        SQLiteDatabase db = getDatabase();
        // A null where clause deletes every row; the return is the number deleted.
        return db.delete(TABLE_NAMES[0], null, null);
    }

    /**
     * Escape sql string.
     *
     * @param arg the arg
     * @return the string
     */
    private static String escapeSql(String arg) {
        String escapedArg = "";
        if (arg != null) {
            // sqlEscapeString wraps the value in single quotes and doubles inner ones, e.g. it's
            // becomes 'it''s', and the substring then strips the outer pair to leave it''s.
            escapedArg = DatabaseUtils.sqlEscapeString(arg);
            // remove quotes
            escapedArg = escapedArg.substring(1, escapedArg.length() - 1);
        }

        return escapedArg;
    }

    /**
     * Unescape sql string.
     *
     * @param arg the arg
     * @return the string
     */
    private static String unescapeSql(String arg) {
        String escapedArg = "";
        if (arg != null) {
            // Reverses escapeSql's doubling, e.g. it''s reads back as it's; a null column reads
            // back as an empty string.
            escapedArg = arg.replace("''", "'");
        }

        return escapedArg;
    }

    /**
     * Gets settings count.
     *
     * @return the settings count
     */
    public static int getSettingsCount() {
        SQLiteDatabase db = getDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_NAMES[0];
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (cursor != null && !cursor.isClosed()) {
            // getCount counts every row the SELECT * returned.
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Gets database.
     *
     * @return the database
     */
    static private synchronized SQLiteDatabase getDatabase() {
        // Throws a NullPointerException if init has not run; synchronized serialises opening the
        // database across threads.
        return helper.getWritableDatabase();
    }

    /**
     * The type Database helper.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Instantiates a new Database helper.
         *
         * @param context the context
         */
        public DatabaseHelper(Context context) {
            // Database name and schema version 1; raising the version makes onUpgrade drop and
            // recreate the table.
            super(context, "DB_SIGNATURE_CREATOR", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("DBAdapter", "new create");
            // A failure here is logged and rethrown, so the version stays unset and the next open retries.
            try {

                String CREATE_TABLE_SETTINGS = "create table " + TABLE_NAMES[0] + "(setting_id integer primary key autoincrement, setting_awake text not null, setting_mode text not null, setting_text_color integer not null, setting_background_color integer not null, setting_font_size float not null, setting_style text not null, setting_version text not null);";
                db.execSQL(CREATE_TABLE_SETTINGS);

            } catch (Exception e) {
                Log.i("DBAdapter", "Exception onCreate() exception");
                throw e;
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.e("DBAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + " ...");

            // Every table is dropped before onCreate rebuilds it, so stored settings are discarded
            // rather than migrated.
            for (String name : TABLE_NAMES) {
                db.execSQL("DROP TABLE IF EXISTS " + name);
            }
            onCreate(db);
        }
    }
}
