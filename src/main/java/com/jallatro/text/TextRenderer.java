/*
 * Renders a string by drawing it with an Android Paint into a power-of-two bitmap, uploading that
 * as a GL texture and drawing one textured quad. load must run first, since drawText does nothing
 * until it has set the two typefaces. Every call builds its own texture and deletes it again.
 */
package com.jallatro.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws text with the game's fonts through GL. Each string is drawn into a bitmap, loaded as a
 * texture and put on screen as one quad, in the 800x480 top-left projection the callers set up.
 */
public final class TextRenderer {
    /** True once load has read the fonts. */
    public static boolean loaded = false;
    private static Typeface textFont;
    private static Typeface latinFont;
    /**
     * One Paint serves every call, so drawText resets the typeface, size and colour each time
     * before it measures.
     */
    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The first font draws the text, the second strings made only of Latin letters, digits and
     * signs.
     */
    public static void load(AssetPath text, AssetPath latin) {
        textFont = text.typeface();
        latinFont = latin.typeface();
        loaded = true;
    }

    /**
     * (x, y) is the top-left corner and h the letter height. The whole string is drawn on one line,
     * whatever max the caller passes. Nothing is drawn before load or for an empty string.
     */
    public static void drawText(GL10 gl, String s, int x, int y, int h, int max) {
        if (!loaded || s == null || s.length() == 0)
            return;
        // A single char above 0x7f sends the whole string to textFont.
        paint.setTypeface(isLatin(s) ? latinFont : textFont);
        paint.setTextSize(h);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(s));
        // The line height spans ascent to descent; ascent is negative, so subtracting it adds both
        // parts.
        int lh = (int) Math.ceil(fm.descent - fm.ascent);
        if (w <= 0 || lh <= 0)
            return;
        // GL ES 1.x textures need power-of-two sides, so a string 131 px wide gets a texture 256
        // px wide.
        int tw = powerOfTwo(w);
        int th = powerOfTwo(lh);
        Bitmap bitmap = Bitmap.createBitmap(tw, th, Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent puts the top of the tallest glyph on row 0.
        new Canvas(bitmap).drawText(s, 0, -fm.ascent, paint);
        ByteBuffer pixels = ByteBuffer.allocateDirect(tw * th * 4);
        bitmap.copyPixelsToBuffer(pixels);
        pixels.position(0);
        // The pixels are copied out first, so the bitmap can be freed before the upload.
        bitmap.recycle();

        int[] texture = new int[1];
        gl.glGenTextures(1, texture, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, tw, th, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, pixels);

        // Only the part of the texture that holds text is sampled: with w 131 and tw 256, u is
        // about 0.51.
        float u = (float) w / tw;
        float v = (float) lh / th;
        // The strip goes top-left, bottom-left, top-right, bottom-right, matching the texture
        // coordinates below, so the quad is w by lh.
        FloatBuffer vertices = floats(new float[] {x, y, x, y + lh, x + w, y, x + w, y + lh});
        FloatBuffer coords = floats(new float[] {0, 0, 0, v, u, 0, u, v});
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // These blend factors weight the texture by its alpha, so pixels outside the glyphs let
        // the background through.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        // The quad is already drawn, so the texture is deleted at once and nothing is kept between
        // calls.
        gl.glDeleteTextures(1, texture, 0);
    }

    private static boolean isLatin(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0x7f)
                return false;
        }
        return true;
    }

    /**
     * Returns the smallest power of two that is at least n: 100 gives 128, 128 stays 128, and n
     * below 1 gives 1.
     */
    private static int powerOfTwo(int n) {
        int p = 1;
        while (p < n)
            p <<= 1;
        return p;
    }

    /**
     * GL reads vertex arrays from native memory, so the buffer is direct, in native byte order,
     * and rewound to 0 for reading.
     */
    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
