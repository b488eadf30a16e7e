package com.jallatro.tools;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader {

    /**
     * 资源
     */
    public static Resources resources;

    
    /**
     * 构造器
     * @param r Resources 资源
     */
    public AssetLoader(Resources r) {
        // Each new instance replaces the shared static Resources that openAsset reads.
        resources = r;
    }

    
    /**
     * 资源加载
     * @param filename String 资源名称
     * @return InputStream 资源输入流，打开失败时为null
     */
    public static InputStream openAsset(String filename) {
        // resources must be set first. An open failure returns null instead of throwing.
        AssetManager mngr = resources.getAssets();
        InputStream is = null;
        try {
            is = mngr.open(filename);
        } catch (IOException e) {
        }
        return is;
    }

}
