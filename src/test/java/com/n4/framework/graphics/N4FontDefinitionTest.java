/*
 * Checks that asking for a font by family and style alone, with a null name, picks the plain text
 * cut of that style: BOOK gives the Book cut and BOOK_ITALIC gives the BookItalic cut.
 */
package com.n4.framework.graphics;

import static org.junit.Assert.assertEquals;

import com.n4.framework.graphics.N4FontDefinition.FontFamilyType;
import com.n4.framework.graphics.N4FontDefinition.FontStyleType;

import org.junit.Test;

public class N4FontDefinitionTest {

    @Test
    public void familyAndStyleWithoutNameFindTheTextFontOfThatStyle() {
        assertEquals("OfficinaSans-Book", N4FontDefinition.findBestFontDefinition(null, FontFamilyType.SANS, FontStyleType.BOOK).fullName);
        assertEquals("OfficinaSans-BookItalic", N4FontDefinition.findBestFontDefinition(null, FontFamilyType.SANS, FontStyleType.BOOK_ITALIC).fullName);
    }
}
