package com.n4.framework.view.text;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4FontDefinition;
import com.n4.framework.graphics.N4FontDescriptor;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.graphics.N4Typeface;

import java.util.HashMap;

/**
 * Font metrics and a configured Paint for one typeface at one size, handed out from a static
 * cache. Instances are shared, so a change to one, such as its paint color, is seen by every user
 * of the same typeface and size.
 */
public class N4FontData {
	
	public N4Typeface typeface;
	
	public N4FontDefinition fontDefinition;
	public N4FontDescriptor fontDescriptor;
	
	public Paint paint;
	
	public int style;

	// distance from the baseline to the top of the font (positive)
	public float ascent;
	// distance from the baseline to the bottom of the font
	public float descent;
	// recommended additional space between lines
	public float leading;
	// cap height for the current font
	public float capHeight;
	// height used for alignment
	public float alignmentHeight;
	// text height (ascent + descent)
	public float textHeight;
	// font height of the current font
	public float fontHeight;
	// background height is the box height for the background is drawn
	public float backgroundHeight;
	// background offset is the vertical offset for background drawing
	public float backgroundOffset;
	
	/**
	 * Not synchronized.
	 */
	private static HashMap<String, N4FontData> s_fontCache = new HashMap<String, N4FontData>(128);
	
	/**
	 * Ring of keys in insertion order. Once 48 entries exist, each new font evicts the oldest, so
	 * the map never holds more than 48.
	 */
	private static String[] s_cacheList = new String[48];
	private static int s_cacheListIndex = 0;
	
	private static N4Typeface s_iconFontTypeface = null;
	
	/**
	 * Drops all cached entries and restarts the ring. The icon typeface is kept.
	 */
	public static final void onShutdown() {
		
		s_fontCache.clear();
		s_cacheList = new String[s_cacheList.length];
		s_cacheListIndex = 0;
	}
	
	public static final void onBackground() {
	}

	/**
	 * Created on first use and kept. onShutdown does not clear it.
	 */
	public static final N4Typeface getIconFontTypeface() {
		
		if (s_iconFontTypeface == null) {
			
			s_iconFontTypeface = N4Factory.getInstance().getGraphicsCreator().createTypefaceFromFontDefinition(N4FontDefinition.getIconFontDefinition());
		}
		
		return s_iconFontTypeface;
	}

	public static final N4FontData getFontData(N4Typeface typeface, float fontHeight) {
		
		final String uniqueName = typeface.unqiueName;
		// The key combines size and typeface name, e.g. 12.0 and a name "x" give "12.0_x". The 8
		// is only the builder's starting capacity.
		final String cacheKey = new StringBuilder(8 + uniqueName.length()).append(fontHeight).append('_').append(uniqueName).toString();
		
		N4FontData fontData = s_fontCache.get(cacheKey);
		
		if (fontData == null) {
			
			Typeface nativeTypeface = typeface.typeface;
			
			// anti alias, subpixel text, device kerning and embedded bitmap text flags
			Paint paint = new Paint(1409);
			paint.setTypeface(nativeTypeface);
			paint.setTextSize(fontHeight);
			
			// the cache holds a fixed number of entries, remove the oldest entry eventually
			String oldKey = s_cacheList[s_cacheListIndex];
			
			if (oldKey != null) {
				
				s_fontCache.remove(oldKey);
			}
			
			s_cacheList[s_cacheListIndex] = cacheKey;
			// Wraps around, e.g. index 47 goes back to 0.
			s_cacheListIndex = (s_cacheListIndex + 1) % s_cacheList.length;
			
			fontData = new N4FontData();
			
			// set typeface.
			fontData.typeface = typeface;
			
			// set font definition.
			fontData.fontDefinition = typeface.fontDefinition;
			
			// set font descriptor, if font definition is present.
			if (fontData.fontDefinition != null) {
				
				fontData.fontDescriptor = typeface.fontDefinition.fontDescriptor;
			}
			
			// set paint.
			fontData.paint = paint;
			
			// calculate font metrics data.
			final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		
			// FontMetrics.ascent is negative above the baseline, so it is negated to give a
			// positive distance.
			fontData.ascent = -fontMetrics.ascent;
			fontData.descent = fontMetrics.descent;
			fontData.leading = fontMetrics.leading;
			fontData.textHeight = fontData.ascent + fontData.descent;
			
			// set font height.
			fontData.fontHeight = fontHeight;
			
			// if we have a font descriptor then we can calculate better capheight and ascent/descent height for background and alignment.
			if (fontData.fontDescriptor != null) {
				
				// calculate cap height.
				fontData.capHeight = fontData.fontDescriptor.calculateCapHeight(fontHeight);
				
				// calculate ascent, descent and build descent, ascent and alignment height from.
				fontData.backgroundHeight = (fontData.fontDescriptor.calculateAscent(fontHeight) + fontData.fontDescriptor.calculateDescent(fontHeight));
				// Moves the background by the gap between cap height and ascent.
				fontData.backgroundOffset = (fontData.capHeight - fontData.ascent);
				fontData.alignmentHeight = fontData.capHeight;
				
			} else {
				
				fontData.capHeight = fontData.ascent;
				fontData.alignmentHeight = (fontData.ascent + fontData.descent);
				fontData.backgroundHeight = (fontData.ascent + fontData.descent);
				// Always 0 here, since capHeight equals ascent without a descriptor.
				fontData.backgroundOffset = (fontData.capHeight - fontData.ascent);
			}
			
			s_fontCache.put(cacheKey, fontData);
		}
		
		return fontData;
	}
	
	public static final float getIconPositionY(N4Graphics graphics, N4FontData fontData, int iconSize, float positionY, float height, int iconAlignment) {
		
		float iconOffsetY = 0.0f;
		
		// 0x20 = vertical center, 0x40 = bottom
		if ((iconAlignment & 0x20) != 0) {
			
			// E.g. height 40 and icon size 24 give an offset of 8.
			iconOffsetY = (height - iconSize) / 2.0f;
			
		} else if ((iconAlignment & 0x40) != 0) {
			
			iconOffsetY = height - iconSize;
			
		} else {
			
			iconOffsetY = 0.0f;
		}
		
		positionY += iconOffsetY;
		
		float baselineOffset = graphics.getIconFontOffset(iconSize, fontData.ascent, fontData.descent);
		
		positionY += baselineOffset;
		
		return positionY;
	}
	
	public static final float getIconTextWidth(N4FontData fontData, String iconText) {
		
		float iconWidth = fontData.paint.measureText(iconText);
		
		// If the measured width is zero, fall back to fontHeight per character.
		if (iconWidth == 0) {
			
			// E.g. fontHeight 20 and two characters give 40. An empty string still gives 0.
			iconWidth = (fontData.fontHeight * iconText.length());
		}
		
		return iconWidth;
	}
	
	/**
	 * E.g. fontHeight 20 and a glyph measured 25 wide give scale 0.8 and font height 16. The
	 * scaling is linear and the result is not measured again.
	 */
	public static final N4FontData getSquareFontData(N4Typeface typeface, float fontHeight, String iconText) {
	
		// Scale the font height so that the icon glyph width equals the requested font height.
		
		float goodFontHeight = fontHeight;
		
		// get font data of specified font height.
		N4FontData fontData = getFontData(typeface, fontHeight);
		
		// measure icon text and calculate scale factor.
		float renderedWidth = getIconTextWidth(fontData, iconText);
		float targetWidth = fontHeight;
		
		float scaleFactor = (renderedWidth > 0) ? (targetWidth / renderedWidth) : 1.0f;
		
		// scale font height.
		fontHeight = (fontHeight * scaleFactor);
		
		// get font data with scaled font height.
		if (goodFontHeight != fontHeight) {
			
			fontData = getFontData(typeface, fontHeight);
		}
		
		// return fontData.
		return fontData;
	}
}
