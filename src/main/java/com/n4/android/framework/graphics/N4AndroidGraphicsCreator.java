/*
 * Creates graphics wrappers around Android canvases and resolves framework fonts into Android
 * typefaces. One graphics instance is reused across canvases until doBackground or doShutdown
 * drops it. Typefaces for font definitions are cached on the definition itself, while typefaces
 * built from font and typeface names are cached in a map keyed by both names. doShutdown also
 * empties that map and forwards shutdown to the graphics class.
 */
package com.n4.android.framework.graphics;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.n4.android.framework.factory.N4AndroidResourceFileAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4FontDefinition;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.graphics.N4GraphicsCreator;
import com.n4.framework.graphics.N4Paint;
import com.n4.framework.graphics.N4Typeface;
import com.n4.framework.uidl.generated.N4Font;

import java.util.HashMap;

/**
 * Android specific {@link N4GraphicsCreator}, used to create {@link N4Graphics}
 * instances.
 *
 */
public class N4AndroidGraphicsCreator implements N4GraphicsCreator {

    /**
     * The single reused graphics instance; createGraphicsFromCanvas either rebinds it or replaces
     * it.
     */
    private N4AndroidGraphics m_lastAndroidGraphics;
    /**
     * Holds name-based typefaces only; definition-based typefaces are cached on their
     * N4FontDefinition.
     */
    private HashMap<String, N4Typeface> m_typefaceCache = new HashMap<>(32);

    /**
     * C'tor
     */
    public N4AndroidGraphicsCreator() {
    }

    @Override
    public N4Paint createPaint() {
        return null;
    }

    @Override
    public N4Graphics createGraphicsFromCanvas(Canvas canvas) {
        // A new wrapper is built only when none exists or the current one is still bound to a
        // different canvas. With a last canvas A, a call with B builds a new one, while a call
        // with A, or after the canvas was detached (null), reuses it through attachCanvas.
        if (m_lastAndroidGraphics == null
                || (m_lastAndroidGraphics.getCanvas() != null
                        && m_lastAndroidGraphics.getCanvas() != canvas)) {
            m_lastAndroidGraphics = new N4AndroidGraphics(canvas);
        } else {
            m_lastAndroidGraphics.attachCanvas(canvas);
        }
        return m_lastAndroidGraphics;
    }

    public void doBackground() {
        // Dropping the instance makes the next createGraphicsFromCanvas build a fresh wrapper.
        m_lastAndroidGraphics = null;
        N4AndroidGraphics.doBackground();
    }

    public void doShutdown() {
        m_lastAndroidGraphics = null;
        m_typefaceCache.clear();
        N4AndroidGraphics.doShutdown();
    }

    /**
     * Builds "typeface;font", with a null part left empty: (null, "serif") gives ";serif" and
     * (null, null) gives ";". The separator keeps the two parts apart in the key.
     */
    private static final String createFontCacheIndexName(String fontName,
            String typefaceName) {
        StringBuilder builder = new StringBuilder(64);
        if (typefaceName != null) {
            builder.append(typefaceName);
        }
        builder.append(';');
        if (fontName != null) {
            builder.append(fontName);
        }
        return builder.toString();
    }

    private final N4Typeface createTypeface(N4FontDefinition fontDefinition,
            String fontName, String typefaceName) {
        if (fontDefinition != null) {
            // A typeface already stored on the definition is returned directly, so each definition
            // loads its asset font at most once.
            if (fontDefinition.typeface != null) {
                return fontDefinition.typeface;
            }
            String fontFileName = fontDefinition.openTypeFileName;
            try {
                Typeface typeface =
                        ((N4AndroidResourceFileAccess) N4Factory.getInstance()
                                .getResourceFileAccess())
                                        .createTypefaceFromAssetFont(
                                                fontFileName);
                N4Typeface n4Typeface = new N4Typeface();
                n4Typeface.typeface = typeface;
                n4Typeface.fontDefinition = fontDefinition;
                n4Typeface.unqiueName = fontDefinition.fullMatchingName;
                fontDefinition.typeface = n4Typeface;
                return n4Typeface;
            } catch (Exception ex) {
                N4Factory.getInstance()
                        .errorOccured("Can't find asset font: " + fontFileName,
                                ex);
            }
            return null;
        } else {
            // The key holds both names even though only one of them is used to create the typeface
            // below.
            String indexKey =
                    createFontCacheIndexName(fontName, typefaceName);
            N4Typeface cachedTypeface = m_typefaceCache.get(indexKey);
            if (cachedTypeface != null)
                return cachedTypeface;

            // Fall back to the typeface name when no font name is given
            String name = fontName;
            // The font name wins; an empty or null font name falls back to the typeface name, and
            // then to "" if that is null too.
            if (name == null || name.length() == 0) {
                name = typefaceName;
                if (name == null)
                    name = "";
            }
            // Android resolves the name as a family name in normal style.
            Typeface typeface = Typeface.create(name, Typeface.NORMAL);
            N4Typeface n4Typeface = new N4Typeface();
            n4Typeface.typeface = typeface;
            n4Typeface.fontDefinition = null;
            n4Typeface.unqiueName = indexKey;
            m_typefaceCache.put(indexKey, n4Typeface);
            return n4Typeface;
        }
    }

    @Override
    public N4Typeface createTypefaceFromFont(N4Font font) {
        return createTypeface(font.getFontDefinition(), font.getFamilyName(),
                font.getTypefaceName());
    }

    @Override
    public N4Typeface createTypefaceFromFontName(String fontName) {
        return createTypeface(null, fontName, null);
    }

    @Override
    public N4Typeface createTypefaceFromFontDefinition(
            N4FontDefinition fontDefinition) {
        return createTypeface(fontDefinition, null, null);
    }

}
