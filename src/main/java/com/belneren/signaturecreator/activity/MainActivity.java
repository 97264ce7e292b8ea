/*
 * Every screen is a single RecyclerView whose adapter calls back into this activity through its
 * listener interfaces. Each callback starts another copy of the activity on a new screen, saves a
 * rendered signature, opens a saved PNG or changes a setting. The settings database is opened and
 * seeded in onCreate before any screen reads it. settingsRows is filled only on the settings
 * screen, and onSwitchChanged relies on it.
 */
package com.belneren.signaturecreator.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.belneren.signaturecreator.R;
import com.belneren.signaturecreator.adapter.FontAdapter;
import com.belneren.signaturecreator.adapter.GalleryAdapter;
import com.belneren.signaturecreator.adapter.MainAdapter;
import com.belneren.signaturecreator.adapter.NoDataAdapter;
import com.belneren.signaturecreator.adapter.SettingAdapter;
import com.belneren.signaturecreator.config.SettingsDefaults;
import com.belneren.signaturecreator.config.StoragePaths;
import com.belneren.signaturecreator.database.DatabaseAdapter;
import com.belneren.signaturecreator.listener.ColorChangeListener;
import com.belneren.signaturecreator.listener.ItemSelectListener;
import com.belneren.signaturecreator.listener.ObjectSelectListener;
import com.belneren.signaturecreator.listener.SwitchListener;
import com.belneren.signaturecreator.listener.TypefaceListener;
import com.belneren.signaturecreator.model.SignatureDetails;
import com.belneren.signaturecreator.model.SignatureEntry;
import com.belneren.signaturecreator.model.SignatureRecord;
import com.belneren.signaturecreator.model.SignatureSettings;
import com.belneren.signaturecreator.model.SignatureTag;
import com.belneren.signaturecreator.util.ActivityLauncher;
import com.belneren.signaturecreator.util.CacheManager;
import com.belneren.signaturecreator.util.FontLoader;
import com.belneren.signaturecreator.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The launcher activity. It shows one screen, chosen by the EXTRA_SCREEN extra: the main list by
 * default, or the fonts, gallery or settings screen, each started as this same activity.
 */
public class MainActivity extends Activity implements ColorChangeListener, TypefaceListener, ItemSelectListener, ObjectSelectListener, SwitchListener {

    /**
     * Read once in onCreate; a missing extra, or any number other than 1 to 3, shows the main
     * list.
     */
    public static final String EXTRA_SCREEN = "screen";
    public static final int SCREEN_MAIN = 0;
    public static final int SCREEN_FONTS = 1;
    public static final int SCREEN_GALLERY = 2;
    public static final int SCREEN_SETTINGS = 3;

    /**
     * Ids of the two main-list groups, matched in onSubItemSelected to route taps.
     */
    private static final int GROUP_CREATE = 1;
    private static final int GROUP_MENU = 2;

    private RecyclerView recyclerView;
    /**
     * Set only by showSettings and handed to the SettingAdapter; onSwitchChanged tells rows apart
     * by reference against element 0.
     */
    private ArrayList<SignatureSettings> settingsRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first, because the count, the seeding and every later getSettings call go
        // through DatabaseAdapter; seeding only an empty table gives the font and settings screens
        // a stored row to read.
        DatabaseAdapter.init(this);
        if (DatabaseAdapter.getSettingsCount() == 0)
            SettingsDefaults.saveDefaultSettings();

        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);

        switch (getIntent().getIntExtra(EXTRA_SCREEN, SCREEN_MAIN)) {
            case SCREEN_FONTS:
                showFonts();
                break;
            case SCREEN_GALLERY:
                showGallery();
                break;
            case SCREEN_SETTINGS:
                showSettings();
                break;
            default:
                showMain();
        }
    }

    private void showMain() {
        ArrayList<SignatureRecord> records = new ArrayList<>();
        // The one-based position of each line in these lists is the index onSubItemSelected
        // receives, so reordering them changes which line opens which screen.
        records.add(new SignatureRecord(GROUP_CREATE, getString(R.string.group_create), android.R.drawable.ic_menu_edit, SettingsDefaults.getCreateModes()));
        records.add(new SignatureRecord(GROUP_MENU, getString(R.string.group_menu), android.R.drawable.ic_menu_preferences, SettingsDefaults.getMenuItems()));
        recyclerView.setAdapter(new MainAdapter(this, this, records));
    }

    private void showFonts() {
        ArrayList<Typeface> typefaces = new ArrayList<>();
        for (String name : FontLoader.listFontFiles(this))
            typefaces.add(Typeface.createFromAsset(getAssets(), "fonts/" + name));
        float fontSize = DatabaseAdapter.getSettings().getFontSize();
        recyclerView.setAdapter(new FontAdapter(this, this, getString(R.string.sample_text), typefaces, fontSize, SettingsDefaults.getCreateModes().get(0)));
    }

    private void showGallery() {
        ArrayList<String> photos = CacheManager.listSavedPhotos();
        if (photos.isEmpty()) {
            ArrayList<SignatureEntry> entries = new ArrayList<>();
            // One placeholder named after the first create mode; its tap reaches onObjectSelected
            // and opens the fonts screen.
            entries.add(new SignatureEntry(SettingsDefaults.getCreateModes().get(0), getString(R.string.no_saved_signature), android.R.drawable.ic_menu_edit));
            recyclerView.setAdapter(new NoDataAdapter(this, this, entries));
            return;
        }
        ArrayList<SignatureTag> tags = new ArrayList<>();
        // listSavedPhotos yields bare names such as a.png, so the folder is prefixed to make the
        // path that onItemSelected opens.
        for (String photo : photos)
            tags.add(new SignatureTag(StoragePaths.appFolder + "/" + photo));
        recyclerView.setLayoutManager(new GridLayoutManager(this, ImageUtils.calculateGalleryColumns(this)));
        recyclerView.setAdapter(new GalleryAdapter(this, this, tags));
    }

    private void showSettings() {
        // Anything but the exact string vibrate_yes, null included, leaves the row disabled.
        boolean vibrate = "vibrate_yes".equals(DatabaseAdapter.getSettings().getAwake());
        settingsRows = new ArrayList<>();
        settingsRows.add(new SignatureSettings(getString(R.string.setting_vibrate), null, vibrate));
        settingsRows.add(new SignatureSettings(getString(R.string.setting_clear_cache), CacheManager.getCacheSize(this), false));
        recyclerView.setAdapter(new SettingAdapter(this, this, settingsRows));
    }

    private void openScreen(View view, int screen) {
        // Request code 0 starts the screen without awaiting a result; UtilsTest shows that codes
        // at or below zero arrive as -1.
        Intent intent = new Intent(this, MainActivity.class).putExtra(EXTRA_SCREEN, screen);
        ActivityLauncher.startActivityWithAnimation(this, intent, 0, view);
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A sub item of the main list: groupId is the record id, index the one-based line.
     */
    @Override
    public void onSubItemSelected(View view, int groupId, int index) {
        if (groupId == GROUP_CREATE && index == 1)
            openScreen(view, SCREEN_FONTS);
        else if (groupId == GROUP_CREATE && index == 3)
            openScreen(view, SCREEN_GALLERY);
        else if (groupId == GROUP_MENU && index == 1)
            openScreen(view, SCREEN_SETTINGS);
    }

    /**
     * Saves the sample text, drawn in the tapped typeface with the stored font size and colours, as
     * a new PNG in the app folder.
     */
    @Override
    public void onTypefaceChanged(View view, int position, Typeface typeface) {
        if (!CacheManager.isExternalStorageAvailable() || !CacheManager.hasEnoughSpace()) {
            showMessage(getString(R.string.storage_not_available));
            return;
        }
        SignatureDetails settings = DatabaseAdapter.getSettings();
        String text = getString(R.string.sample_text);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(settings.getTextColor());
        // The stored size is in sp, so 36 sp at a scaled density of 2 becomes a 72 px text size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, settings.getFontSize(), getResources().getDisplayMetrics()));
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The cast binds before the division, so a 72 px size gives 72 / 2 + 1 = 37 px of margin
        // on each side.
        int padding = (int) paint.getTextSize() / 2 + 1;

        // Height is bottom minus the negative top (the line's full extent) plus both margins;
        // width is the measured text plus both margins.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 2 * padding, metrics.bottom - metrics.top + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(settings.getBackgroundColor());
        // A baseline at padding minus the negative top puts the line's top edge one margin below
        // the image's top.
        canvas.drawText(text, padding, padding - metrics.top, paint);

        // getPhotoPath adds .png inside the app folder and creates the folder if it is missing;
        // the name carries the current time in milliseconds.
        try (FileOutputStream out = new FileOutputStream(CacheManager.getPhotoPath("signature_" + System.currentTimeMillis()))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showMessage(getString(R.string.signature_saved));
        } catch (IOException e) {
            showMessage(e.getMessage());
        }
    }

    @Override
    public void onItemSelected(View view, SignatureTag item) {
        // Any status other than photo_available, such as the storage or missing-photo case,
        // becomes the toast text unchanged.
        String status = CacheManager.getPhotoStatus(item.getPath());
        if ("photo_available".equals(status)) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(item.getPath())), "image/png");
            ActivityLauncher.startActivityWithAnimation(this, intent, 0, view);
        } else {
            showMessage(status);
        }
    }

    @Override
    public void onObjectSelected(View view, SignatureEntry item) {
        // Every entry opens the fonts screen; the empty-gallery placeholder is the one showGallery
        // builds.
        openScreen(view, SCREEN_FONTS);
    }

    /**
     * Row 0 flips and stores the vibrate switch; row 1 clears the cache and shows its new size.
     */
    @Override
    public void onSwitchChanged(SignatureSettings item, Switch switchSettings) {
        if (item == settingsRows.get(0)) {
            // The state is flipped from the model rather than read from the switch, and the switch
            // is then set to match, so both agree afterwards.
            item.setEnabled(!item.isEnabled());
            switchSettings.setChecked(item.isEnabled());
            SignatureDetails settings = DatabaseAdapter.getSettings();
            settings.setAwake(item.isEnabled() ? "vibrate_yes" : "vibrate_no");
            DatabaseAdapter.updateSettings(settings);
        } else {
            CacheManager.clearCache(this);
            item.setDetail(CacheManager.getCacheSize(this));
            // Position 1 is the cache row's fixed place in settingsRows; only that row is rebound
            // to show the new size.
            recyclerView.getAdapter().notifyItemChanged(1);
        }
    }
}
