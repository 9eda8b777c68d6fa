package com.n4.framework.view.fields;

import com.n4.framework.text.StructuredText;
import com.n4.framework.util.I18N;

/**
 * Class to manager field function
 */
public class N4FieldHelper {

	// Constants

    /** Constant of string pattern for replacing */
    private static final String REPLACE_PATTERN = "{total}";

    /**
     * Format a string according to pattern with given count value
     *
     * @param count count value
     * @param pattern pattern for replacing
     *
     * @return formated string
     */
    public static StructuredText formatCountByPattern(final int count, final String pattern) {
        // A null pattern falls back to the translated default count pattern. Only the first
        // "{total}" is replaced: "{total} items" with 3 gives "3 items". A pattern without the
        // token is returned unchanged.
        String outPattern = pattern;

        if (outPattern == null) {
            outPattern = I18N.translate("n4.ui.CollectionValueDisplayDelegate.DefaultCountPattern", "");
        }

        final int startIndex = outPattern.indexOf(REPLACE_PATTERN);

        if (-1 == startIndex) {
            return new StructuredText(outPattern);
        }

        return new StructuredText(outPattern.substring(0, startIndex) + count + outPattern.substring(startIndex + REPLACE_PATTERN.length()));
    }
}
