/*
 * Holds a font path under assets and opens it as a Typeface. The AssetManager is static and shared
 * by every instance, so init has to run before typeface is called.
 */
package com.jallatro.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Names a font file under assets/. init must run first; it keeps the assets of the context
 * given.
 */
public final class AssetPath {
    /**
     * Shared by all instances; it stays null until init has run.
     */
    private static AssetManager assets;
    private final String path;

    public static void init(Context context) {
        assets = context.getAssets();
    }

    public AssetPath(String path) {
        this.path = path;
    }

    final Typeface typeface() {
        // Creates a new Typeface on each call.
        return Typeface.createFromAsset(assets, path);
    }
}
