/*
 * Turns a byte buffer of UTF-8 text with ANSI color escapes into a Spanned whose colored runs
 * carry ForegroundColorSpan styles. getContents walks the bytes once. It uses
 * getEscapeSequenceLength to find each ESC '[' … 'm' sequence, matchBytesToColor to read a color
 * index from it, and pushSpan to append the text before it with the color then in force. Escape
 * sequences are dropped from the output, and any sequence without a supported color makes the
 * following text uncolored.
 */
package eu.quavaro.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class AnsiEscapeParser {
    private static Logger logger = new Logger(AnsiEscapeParser.class.getSimpleName());

    byte buffer[] = null;
    int bufferLength = 0;
    /**
     * Exists only while getContents runs: pushSpan appends to it, and getContents clears it before
     * returning.
     */
    private SpannableStringBuilder builder = null;

    public AnsiEscapeParser(byte[] buffer, int length) {
        this.buffer = buffer;
        // Bytes past the smaller of the array size and the given length are ignored.
        this.bufferLength = Integer.min(buffer.length, length);
    }

    /*
     Return length of escape sequence starting at offset,
     return 0 if no escape sequence is present.
     */
    private int getEscapeSequenceLength(int offset) {
        // Needs at least three bytes from offset, starting with ESC and '['. The closing 'm' is
        // then looked for in the next six bytes, and the returned length counts it, so ESC [ 1 ; 3
        // 2 m yields 7. Without an 'm' in range the bytes stay ordinary text.
        if (bufferLength - 2 <= offset || this.buffer[offset] != 0x1b || this.buffer[offset + 1] != '[') return 0;

        for (int length = 2; offset + length < bufferLength && length < 8; length++) {
            if (this.buffer[offset + length] != 'm') continue;
            return length + 1;
        }
        return 0;
    }

    /*
     Return color index matching 3 ascii encoded digits.
     return -1 if color is not supported.
    */
    private int matchBytesToColor(int offset, int length) {
        int color = -1;
        int f1 = this.buffer[offset + 2];
        // Fixed positions are read whatever the length: a leading digit, ';', '3', then the color
        // digit. ESC [ 1 ; 3 2 m gives 2 + 1*8 = 10, while ESC [ 0 m fails the ';' test and gives
        // -1.
        if ((f1 == '0' || f1 == '1') && this.buffer[offset + 3] == ';' && this.buffer[offset + 4] == '3') {
            int c = this.buffer[offset + 5];
            if (c >= '0' && c <= '7') {
                color = (c - '0') + (f1 - '0') * 8;
            }
        }
        return color;
    }

    /*
     Returns CharacterStyle matching color index, return null if the color is not supported.
     */
    private CharacterStyle matchColorToStyle(int color) {
        CharacterStyle style = null;
        switch (color) {
            // normal colors
            case 0:
                style = new ForegroundColorSpan(0xFF000000);
                break;
            case 1:
                style = new ForegroundColorSpan(0xFF800000);
                break;
            case 2:
                style = new ForegroundColorSpan(0xFF00FF00);
                break;
            case 3:
                style = new ForegroundColorSpan(0xFFFFF8DC);
                break;
            case 4:
                style = new ForegroundColorSpan(0xFF0000FF);
                break;
            case 5:
                style = new ForegroundColorSpan(0xFFFF00FF);
                break;
            case 6:
                style = new ForegroundColorSpan(0xFF00FFFF);
                break;
            case 7:
                style = new ForegroundColorSpan(0xFFCCCCCC);
                break;
            // bright colors
            case 8:
                style = new ForegroundColorSpan(0xFF888888);
                break;
            case 9:
                style = new ForegroundColorSpan(0xFFFF8888);
                break;
            case 10:
                style = new ForegroundColorSpan(0xFF88FF88);
                break;
            case 11:
                style = new ForegroundColorSpan(0xFFFFFF00);
                break;
            case 12:
                style = new ForegroundColorSpan(0xFF8888FF);
                break;
            case 13:
                style = new ForegroundColorSpan(0xFFFF88FF);
                break;
            case 14:
                style = new ForegroundColorSpan(0xFF88FFFF);
                break;
            case 15:
                style = new ForegroundColorSpan(0xFFFFFFFF);
                break;
        }
        return style;
    }

    private void pushSpan(int start, int end, int color) {
        if (end <= start) return;

        // Cuts fall only on ASCII escape bytes, so an escape boundary never splits a multibyte
        // UTF-8 character.
        String span = new String(buffer, start, end - start, Charset.forName("UTF-8"));
        if (color >= 0) {
            // EXCLUSIVE_EXCLUSIVE stops later appended text from growing into this span. color is
            // 0–15 here, so the style is never null.
            builder.append(span, matchColorToStyle(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(span);
        }
    }

    public Spanned getContents() {
        builder = new SpannableStringBuilder();

        int offset = 0;
        int currentColor = -1;
        int spanStart = offset;
        while (spanStart < bufferLength) {
            int escapeSequenceLength = getEscapeSequenceLength(offset);
            // Text read before an escape, or the tail once offset reaches the end, is flushed with
            // its color. Flushing the tail sets spanStart to bufferLength, which ends the loop.
            if (offset >= bufferLength || escapeSequenceLength > 0) {
                if (offset >= bufferLength) {
                    try {
                        logger.info(String.format("push remaining span %d-%d \"%s\"", spanStart, offset, new String(buffer, spanStart, offset - spanStart, "UTF-8")));
                    } catch (UnsupportedEncodingException e) {
                    }
                }

                pushSpan(spanStart, offset, currentColor);
                spanStart = offset;
            }

            if (escapeSequenceLength > 0) {
                // The color lasts until the next sequence, and -1 makes later text plain.
                currentColor = matchBytesToColor(offset, escapeSequenceLength);
                offset += escapeSequenceLength;
                // the next span starts after the escape sequence
                spanStart = offset;
            } else {
                offset++;
            }
        }

        Spanned spanned = builder;
        builder = null;
        return spanned;
    }
}
