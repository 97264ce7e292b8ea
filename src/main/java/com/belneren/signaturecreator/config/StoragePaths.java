/*
 * Builds the app's folder path under the external storage root once, when the class loads.
 */
package com.belneren.signaturecreator.config;

import android.os.Environment;

public class StoragePaths {
    public static final String storageRoot = Environment.getExternalStorageDirectory().getPath();
    public static final String appFolder = storageRoot + "/Northwind Studio/Signature Creater";
}
