package com.n4.framework.lang;

import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.util.I18N;

/**
 * Implement N4Enum values with this minimal implementation
 *
 */
public interface N4EnumObject {
    /**
     * Returns the name of <i>this</i> enum constant, exactly as declared in its
     * enum declaration.
     *
     * @return the name of this enum constant
     */
    public String name();

    /**
     * Returns the localized string of <i>this</i> enum constant, translated
     * from a key built of the NFON type name and the constant's name.
     *
     * @return the localized name of this enum constant
     */
    default public String getLocalizedString() {
        final StringBuilder localizedStringSb = new StringBuilder(128).
            append("n4.stdlib.enums.");
        // Only the appended type name gets its dots replaced; the fixed prefix keeps them.
        final int localizedStringSepIndex = localizedStringSb.length();
        localizedStringSb.append(NFONClassMapper.toNFONTypeName(this.getClass()));
        // For a type name a.b.Color and constant RED, the key becomes
        // n4.stdlib.enums.a_b_Color.RED.
        for (int index = localizedStringSepIndex, length2 = localizedStringSb.length(); index < length2; ++index) {
            if ('.' == localizedStringSb.charAt(index)) {
                localizedStringSb.setCharAt(index, '_');
            }
        }
        return I18N.translate(localizedStringSb.append('.').append(this.name()).toString());
    }
}
