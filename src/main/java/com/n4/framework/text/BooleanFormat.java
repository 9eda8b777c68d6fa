package com.n4.framework.text;

import com.n4.framework.util.I18N;

import java.util.Locale;
import java.util.Map;

/**
 * A boolean formatter that can be used to format and parse boolean values.
 */
public class BooleanFormat extends Format<Boolean> {
    private String m_yes;

    private String m_no;

    BooleanFormat(String locale) {
        Map<String, String> features = I18N.getBooleanFormatOptions(detectLocale(locale));
        m_yes = features.get("TRUE");
        m_no = features.get("FALSE");
    }

    private Locale detectLocale(String locale) {
        if (locale == null) {
            return I18N.getLocale();
        }

        // Accepts "de-CH" or "de_CH": the first two parts become language and country, and further
        // parts are dropped. A single part is taken as the language.
        String[] parts = locale.split("[-_]");
        return 1 < parts.length ? new Locale(parts[0], parts[1]) : new Locale(locale);
    }

    @Override
    public String format(Object object) {
        // Null and any value other than Boolean.TRUE format as the no text.
        return Boolean.TRUE.equals(object) ? m_yes : m_no;
    }

    @Override
    public Object parse(String input) {
        if (input != null) {
            String lowerCaseInput = input.toLowerCase();
            // Only the yes text, "true" or "1" give TRUE. Any other input, including null, gives
            // FALSE, never null.
            if (m_yes.toLowerCase().equals(lowerCaseInput) || "true".equals(lowerCaseInput)
                    || "1".equals(lowerCaseInput)) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Returns a boolean format that is suitable for given locale.
     * 
     * @param locale
     *            the formatters locale.
     * @return the new boolean formatter.
     */
    public static Format<Boolean> getBooleanFormat(String locale) {
        return new BooleanFormat(locale);
    }
}
