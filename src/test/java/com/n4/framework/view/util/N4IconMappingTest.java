/*
 * Checks icon lookup. Identifiers are normalized before lookup, a fidelity variant is preferred
 * over the plain key with a fallback either way, an unknown identifier gives null or a fallback
 * glyph depending on the boolean flag, and a fidelity mode of 5 is rejected.
 */
package com.n4.framework.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class N4IconMappingTest {

    @Test
    public void identifierIsNormalizedBeforeLookup() {
        assertEquals("\uf673", N4IconMapping.iconIdentifierToString("Z_BON_CURRENT", false));
        // The constant and the plain upper-case name reach the same entry.
        assertEquals("\uf673", N4IconMapping.iconIdentifierToString(N4IconMapping.ICON_ID_Z_BON_CURRENT, false));
    }

    @Test
    public void fidelityVariantIsPreferredAndPlainKeyIsTheFallback() {
        assertEquals("\uf27c", N4IconMapping.iconIdentifierToString("drinks", 4));
        assertEquals("\uf27d", N4IconMapping.iconIdentifierToString("drinks", 2));
        // The boolean overload gives a drinks entry that differs from both fidelity variants.
        assertEquals("\uf27a", N4IconMapping.iconIdentifierToString("drinks", false));
        // paypal has only a medium variant: high fidelity falls back to the plain key
        assertEquals("\uf4cf", N4IconMapping.iconIdentifierToString("paypal", 3));
        assertEquals("\uf4ce", N4IconMapping.iconIdentifierToString("paypal", 4));
        // printer has no plain key: the search over the fidelities finds a variant
        assertEquals("\uf4f4", N4IconMapping.iconIdentifierToString("printer", false));
    }

    @Test
    public void unknownIdentifierGivesMissingIconOnlyOnAndroid() {
        assertNull(N4IconMapping.iconIdentifierToString("nosuchicon", false));
        // The boolean decides whether an unknown name yields a fallback glyph or null.
        assertEquals("\uf44f", N4IconMapping.iconIdentifierToString("nosuchicon", true));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownFidelityModeIsRejected() {
        // 5 lies outside the accepted fidelity modes, so the lookup throws.
        N4IconMapping.iconIdentifierToString("drinks", 5);
    }
}
