/*
 * Keeps a fixed table of built-in fonts (one icon font plus sans and serif families in several
 * styles) and looks entries up by array index, by normalized full name or by best score. Most
 * lookups first call init, which on first use numbers each entry by its array position and keys it
 * in a map by its normalized full name. The normalized form drops hyphens and spaces and
 * lowercases, so differently written names can match. findBestFontDefinition ignores the map and
 * scans the array directly, scoring each entry.
 */
package com.n4.framework.graphics;

import com.n4.framework.util.StringHelper;

import java.util.HashMap;

/**
 * Internal class for font mapping.
 */
public class N4FontDefinition {
  /** Font name of the icon font. */
  public static final String ICON_FONT_NAME = "n4icons";

  /** Icon font file name. */
  public static final String ICON_FONT_FILENAME = ICON_FONT_NAME + ".ttf";

  public enum FontFamilyType {
    SANS, SERIF, ICON
  }

  public enum FontStyleType {
    BOOK, MEDIUM, BOLD, BOOK_ITALIC
  }

  public N4FontDefinition(FontFamilyType familyType_p, FontStyleType styleType_p, String familyName_p,
      String styleName_p, String fullName_p, String openTypeFileName_p, String trueTypeFileName_p,
      N4FontDescriptor fontDescriptor_p) {
    familyType = familyType_p;
    styleType = styleType_p;
    familyName = familyName_p;
    styleName = styleName_p;
    fullName = fullName_p;
    // Precomputed map key for init, e.g. "OfficinaSans-Book" becomes "officinasansbook".
    fullMatchingName = getMatchingName(fullName_p);
    openTypeFileName = openTypeFileName_p;
    trueTypeFileName = trueTypeFileName_p;
    fontDescriptor = fontDescriptor_p;
  }

  /**
   * Removes every '-' and ' ' before lowercasing, so "Officina Sans", "Officina-Sans" and
   * "officinasans" all give "officinasans".
   */
  private static final String getMatchingName(String name_p) {
    String res = StringHelper.removeAll(name_p, '-');
    res = StringHelper.removeAll(res, ' ');
    res = StringHelper.toLowerCaseAscii(res);
    return res;
  }

  public static final N4FontDefinition getStandardFontDefinition(int index_p) {
    return s_standard_fonts[index_p];
  }

  /**
   * The fallback name is only tried when the first name gives -1; -1 is returned if neither
   * matches.
   */
  public static final int findStandardFontDefinitionIndex(String fontName_p, String fallbackFontName_p) {
    int res = findStandardFontDefinitionIndex(fontName_p);
    if (res < 0) {
      res = findStandardFontDefinitionIndex(fallbackFontName_p);
    }
    return res;
  }

  public static final N4FontDefinition findStandardFontDefinition(String fullName_p) {
    init();

    String matchingName = getMatchingName(fullName_p);

    // Keys are normalized full names including the style, so a bare family name such as
    // "OfficinaSans" finds nothing and null is returned.
    N4FontDefinition res = s_standardFontMap.get(matchingName);
    return res;
  }
  public static final int findStandardFontDefinitionIndex(String name_p) {
    int res = -1;
    N4FontDefinition fontDef = findStandardFontDefinition(name_p);
    if (fontDef != null) {
      // Already set by init, which findStandardFontDefinition ran; stays -1 when nothing matched.
      res = fontDef.index;
    }
    return res;
  }

  public final static N4FontDefinition getIconFontDefinition() {
    init();
    // Relies on the icon font being the first array entry.
    return s_standard_fonts[0];
  }

  /**
   * Finds the best matching font definition out of the list of our own standard font definitions.
   * Each definition is scored by family name, family type and style; a full match is returned at once,
   * otherwise the definition with the highest score.
   *
   * @param fullFontName_p - font name to match, or null to ignore the name
   * @param familyType_p - desired font family type
   * @param styleType_p - desired font style type
   * @return the N4FontDefinition to be used
   */
  public static final N4FontDefinition findBestFontDefinition(String fullFontName_p, FontFamilyType familyType_p, FontStyleType styleType_p) {
    init();

    // A null name makes the name test pass for every entry, so only family and style decide.
    final String matchingName = fullFontName_p != null ? getMatchingName(fullFontName_p) : null;

    FontStyleType styleType = styleType_p;

    N4FontDefinition res = null;
    int matchValue = -1;

    // Weights keep each criterion above all lower ones combined (10 + 100 + 1 = 111 < 1000).
    // Example: "Officina Serif", SANS, BOLD gives OfficinaSerif-Bold 1000 + 10 = 1010 and
    // OfficinaSans-Bold 100 + 10 = 110, so the serif bold wins.
    for (N4FontDefinition fd : s_standard_fonts) {
      int mv = 0;

      if (matchingName == null) {
        mv += 1000;
      } else if (matchingName.equals(getMatchingName(fd.familyName))) {
        mv += 1000;
      }

      if (familyType_p == fd.familyType) {
        mv += 100;
      }

      if (styleType == fd.styleType) {
        mv += 10;
      } else {
        // Only BOOK_ITALIC has a fallback (BOOK, worth 1); for other styles the fallback equals
        // the style that already failed, so no point is added.
        FontStyleType fallbackStyle = styleType;
        if (styleType == FontStyleType.BOOK_ITALIC) {
          fallbackStyle = FontStyleType.BOOK;
        }

        if (fallbackStyle == fd.styleType) {
          mv += 1;
        }
      }

      // 1110 or more means name, family and style all matched exactly, so the scan stops at the
      // first such entry.
      if (mv >= 1110) {
        return fd;
      }

      // Strict comparison keeps the earliest entry among equal scores, so array order breaks ties.
      if (mv > matchValue) {
        matchValue = mv;
        res = fd;
      }
    }

    return res;
  }

  /**
   * Returns the list of standard font definitions.
   * 
   * @return the font definitions.
   */
  public static final N4FontDefinition[] getStandardFontDefinition() {
    init();
    // The table array itself is returned, so writes by a caller change every later lookup.
    return s_standard_fonts;
  }

  private static final void init() {
    if (s_alreadyInitialized) {
      return;
    }

    s_standardFontMap = new HashMap<String, N4FontDefinition>(32);

    int idx = 0;
    for (N4FontDefinition fd : s_standard_fonts) {
      fd.index = idx;
      s_standardFontMap.put(fd.fullMatchingName, fd);
      ++idx;
    }

    s_alreadyInitialized = true;
  }

  private static boolean s_alreadyInitialized = false;

  private static HashMap<String, N4FontDefinition> s_standardFontMap;

  /**
   * Position in the table, assigned by init; -1 until then.
   */
  public int index = -1;

  // The N4 specific font name.
  public String familyName;

  // The N4 specific style name.
  public String styleName;

  // The full font name.
  public String fullName;
  public String fullMatchingName;

  public FontFamilyType familyType;
  public FontStyleType styleType;

  // OpenType file name
  public String openTypeFileName;

  // TrueType file name
  public String trueTypeFileName;

  public N4FontDescriptor fontDescriptor;
  public N4Typeface typeface;

  /**
   * Order matters: the icon font must stay at position 0 for getIconFontDefinition, indices equal
   * positions, and earlier entries win score ties. The icon font has no descriptor (null).
   */
  private static final N4FontDefinition[] s_standard_fonts = {
    new N4FontDefinition(FontFamilyType.ICON, FontStyleType.BOOK, N4FontDefinition.ICON_FONT_NAME, "", N4FontDefinition.ICON_FONT_NAME,
        N4FontDefinition.ICON_FONT_FILENAME, N4FontDefinition.ICON_FONT_FILENAME, null),
    new N4FontDefinition(FontFamilyType.SANS, FontStyleType.BOOK, "OfficinaSans", "Book", "OfficinaSans-Book",
        "OfficinaSansITCPro-Book.otf", "OfficinaSansITCPro-Book.ttf", new N4FontDescriptor(724, -276, 695)),
    new N4FontDefinition(FontFamilyType.SANS, FontStyleType.MEDIUM, "OfficinaSans", "Medium", "OfficinaSans-Medium",
        "OfficinaSansITCPro-Medium.otf", "OfficinaSansITCPro-Medium.ttf", new N4FontDescriptor(725, -275, 696)),
    new N4FontDefinition(FontFamilyType.SANS, FontStyleType.BOLD, "OfficinaSans", "Bold", "OfficinaSans-Bold",
        "OfficinaSansITCPro-Bold.otf", "OfficinaSansITCPro-Bold.ttf", new N4FontDescriptor(724, -276, 695)),
    new N4FontDefinition(FontFamilyType.SANS, FontStyleType.BOOK_ITALIC, "OfficinaSans", "BookItalic",
        "OfficinaSans-BookItalic", "OfficinaSansITCPro-BookItalic.otf", "OfficinaSansITCPro-BookItalic.ttf",
        new N4FontDescriptor(724, -276, 698)),
    new N4FontDefinition(FontFamilyType.SERIF, FontStyleType.BOOK, "OfficinaSerif", "Book", "OfficinaSerif-Book",
        "OfficinaSerifITCPro-Book.otf", "OfficinaSerifITCPro-Book.ttf", new N4FontDescriptor(717, -283, 686)),
    new N4FontDefinition(FontFamilyType.SERIF, FontStyleType.MEDIUM, "OfficinaSerif", "Medium", "OfficinaSerif-Medium",
        "OfficinaSerifITCPro-Medium.otf", "OfficinaSerifITCPro-Medium.ttf", new N4FontDescriptor(717, -283, 686)),
    new N4FontDefinition(FontFamilyType.SERIF, FontStyleType.BOLD, "OfficinaSerif", "Bold", "OfficinaSerif-Bold",
        "OfficinaSerifITCPro-Bold.otf", "OfficinaSerifITCPro-Bold.ttf", new N4FontDescriptor(717, -283, 686)) };
}
