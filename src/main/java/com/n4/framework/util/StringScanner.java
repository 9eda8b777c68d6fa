package com.n4.framework.util;

/**
 * This class helps to read words from string
 * i.e. next integer, next word etc.
 *
 */
public class StringScanner {
    
    /**
     * m_idx is the read position. A scan moves it only on success, so after a failure another scan
     * can start from the same place. A null string throws on the first scan.
     */
    private final String m_string;
    private int m_idx;
    
    public StringScanner(String str) {
        m_string = str;
        m_idx = 0;
    }
    
    /**
     * Accept string <code>toScan</code>. Whitespace before the first char of this
     * string is skipped.
     * 
     * @param toScan
     *            String to scan
     * @param outStr
     *            Returned string to out
     * @return true if string was accepted.
     */
    public boolean scanString(final String toScan, final StringBuilder outStr) {
        // Leading whitespace is skipped, and it is consumed on success. outStr gets only the
        // matched text.
        char ch;
        
        int curPos = m_idx;
        final int len = m_string.length();
        int savePosStart = -1;

        for (; curPos < len; curPos++) {
            ch = m_string.charAt(curPos);

            if (-1 == savePosStart) {
                if (Character.isWhitespace(ch)) {
                    continue;
                }
                if (toScan.charAt(0) == ch) {
                    savePosStart = curPos;
                } else {
                    return false;
                }
            } else {

                int pos = curPos - savePosStart;

                final int scanLen = toScan.length();

                if (pos == scanLen) {
                    break;
                }

                char curChar = toScan.charAt(pos);

                if (curChar != ch) {
                    return false;
                }

            }
        }

        // The loop also ends when the input runs out, so the match length is checked again here.
        if ((-1 == savePosStart) || (curPos - savePosStart != toScan.length())) {
            return false;
        }

        m_idx = curPos;

        if (outStr != null) {
            outStr.append(m_string.substring(savePosStart, curPos));
        }

        return true;
    }
    
    /**
     * Searches the substring 'scanString' in the current buffer and reads
     * the buffer up to that substring to 'outStr'. Fails if the substring is
     * not found or is found right at the current position.
     */
    public boolean scanUpToString(final String scanString, final StringBuilder outStr) {
        char ch;
        
        int stPos = m_idx;
        int curPos;
        final int len = m_string.length();
        int savePosStart = -1;
        int scanLen;

        int i = m_idx;
        for (; i < len; i++) {
            
            ch = m_string.charAt(i);

            if (-1 == savePosStart) {
                if (Character.isWhitespace(ch)) {
                    continue;
                }
                // Whitespace never starts a candidate, so a scanString that begins with whitespace
                // is never found.
                if (scanString.charAt(0) == ch) {
                    savePosStart = i;
                    if (stPos == savePosStart && m_string.startsWith(scanString, stPos)) {
                        return false;
                    }
                } else {
                    continue;
                }
            } else {

                curPos = i - savePosStart;

                scanLen = scanString.length();

                if (curPos == scanLen) {
                    break;
                }

                char curChar = scanString.charAt(curPos);

                if (curChar != ch) {
                    // On a mismatch the search restarts one char after the failed start, because
                    // the loop then increments i.
                    i = savePosStart;
                    savePosStart = -1;
                }

            }
        }

        // if scan str to end val not found
        if ((-1 == savePosStart) || (i - savePosStart != scanString.length())) {
            return false;
        }

        // outStr gets the text from the cursor up to the match, including any leading whitespace.
        // The match itself stays unread.
        if (outStr != null) {
            outStr.append(m_string.substring(m_idx, savePosStart));
        }

        // no need to set string index back, we just set it to pos of scanner string, which will be parsed first.
        m_idx = savePosStart;

        return true;
    }
    
    /**
     * Scan decimal value, optionally signed and with a fractional part
     * 
     * @param outStr
     *            return Result in 'outStr'
     * 
     * @return true if operation successfull
     */
    public boolean scanDecimal(final StringBuilder outStr) {
       
        // This accepts an optional sign, digits and at most one '.', which needs a digit before
        // it. "-1.5" and "12." pass, while ".5" and "-" fail. A second '.' fails the whole scan.
        char ch;
        int curPos = m_idx;
        final int len = m_string.length();
        boolean gotDigit = false;
        boolean gotDot = false;

        // savePosStart is begin of scanning symbols.
        int savePosStart = -1;

        for (; curPos < len; curPos++) {
            ch = m_string.charAt(curPos);

            if (-1 == savePosStart) {
                if (Character.isWhitespace(ch)) {
                    continue;
                }

                if (('-' == ch) || ('+' == ch)) {
                    savePosStart = curPos;
                    // A sign alone does not count as a digit.
                    continue;
                }

                if ((('0' > ch) || (ch > '9'))) {
                    return false;
                }

                savePosStart = curPos;

            } else {

                if ('.' == ch) {
                    if (gotDot || !gotDigit) {
                        return false;
                    }
                    gotDot = true;
                } else if (('0' > ch) || (ch > '9')) {
                    // Symbol is not decimal character, stop scanning.
                    break;
                }
            }
            gotDigit = true;
        }

        if ((-1 == savePosStart) || (!gotDigit)) {
            return false;
        }

        // Leading whitespace is consumed but not copied to outStr.
        m_idx = curPos;
        if (outStr != null) {
            outStr.append(m_string.substring(savePosStart, curPos));
        }

        return true;
    }
    
    /**
     * Scan integer value, optionally signed
     * 
     * @param outStr
     *            return Result in 'outStr'
     * 
     * @return true if operation successfull
     */
    public boolean scanLong(final StringBuilder outStr) {

        // This works like scanDecimal without the '.'. The digits are not checked against the
        // range of a long.
        char ch;
        int curPos = m_idx;
        final int len = m_string.length();
        boolean gotDigit = false;

        // savePosStart is begin of scanning symbols.
        int savePosStart = -1;

        for (; curPos < len; curPos++) {
            ch = m_string.charAt(curPos);

            if (-1 == savePosStart) {
                if (Character.isWhitespace(ch)) {
                    continue;
                }

                if (('-' == ch) || ('+' == ch)) {
                    savePosStart = curPos;
                    continue;
                }

                if ((('0' > ch) || (ch > '9'))) {
                    return false;
                }

                savePosStart = curPos;

            } else {

                if ((('0' > ch) || (ch > '9'))) {
                    // Symbol is not decimal character, stop scanning.
                    break;
                }
            }
            gotDigit = true;
        }

        if ((-1 == savePosStart) || (!gotDigit)) {
            return false;
        }

        // We need to save results if string buffer provided.
        m_idx = curPos;
        if (outStr != null) {
            outStr.append(m_string.substring(savePosStart, curPos));
        }

        return true;
    }
}
