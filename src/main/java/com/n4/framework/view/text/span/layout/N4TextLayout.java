/*
 * Lays span-styled text out into a linked list of line elements, then draws it, hit-tests taps and
 * maps coordinates back to text positions. Setters record dirty flags (m_updateText,
 * m_updateSpans, m_updateLayout) and ask the owning view to relayout or repaint. doMeasure,
 * doLayout, doDraw and doClick first run checkPrepare, which calls the view's
 * onUpdateTextLayoutText while text or spans are stale; doUpdateTextLayoutText rebuilds the
 * spannable text and clears those flags. layout turns measure-span transitions into a chain of
 * measure elements and feeds them to line elements, which call back addNewLine and handleLastLine
 * to commit lines and sum the height. Drawing and hit testing walk the same list from firstLine,
 * moving y down by each line's cap height and spacing and shifting x by textHorizontalAlignment.
 */
package com.n4.framework.view.text.span.layout;

import android.graphics.Canvas;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Typeface;
import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ShadowType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4LineAndRowSpacing;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4BaseTextView;
import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.text.span.N4ScanSpansHandler;
import com.n4.framework.view.text.span.N4ScanTransitionsHandler;
import com.n4.framework.view.text.span.N4Span;
import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;
import com.n4.framework.view.text.span.layout.types.N4TextConfigFontSpan;
import com.n4.framework.view.text.span.layout.types.N4TextEffectSpan;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextBackgroundSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextFilterSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextMeasureSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionBackgroundSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionForegroundSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionSelectionSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextLineSpan;
import com.n4.framework.view.text.span.layout.types.base.N4TextTransitionTextSpan;

public class N4TextLayout {
    /**
     * Tolerance added to the lower edge of a line's hit band in findTextPos, so a y just past the
     * band still counts as inside it.
     */
    public static final float ROUNDING = 0.5f;
    /**
     * Owning view; doRelayout, doInvalidate and prepare dereference it directly, so it must be set
     * before any setter that requests an update is called.
     */
    public N4BaseTextView<? extends N4TextLayout> view;
    /**
     * Explicit options; when null, getViewOptions falls back to the nearest parent view group and
     * then to the factory default.
     */
    public N4ViewOptions viewOptions;
    /**
     * Text plus the layout spans installed by doUpdateTextLayoutText; layout, draw and the filter
     * scan all read from it.
     */
    protected N4TextLayoutSpannableText m_layoutSpannedText = new N4TextLayoutSpannableText();
    /**
     * Both global spans are given the range Integer.MIN_VALUE..Integer.MAX_VALUE in the
     * constructor, so they cover every text position.
     */
    public N4TextConfigFontSpan m_globalFontSpan = new N4TextConfigFontSpan();
    public N4TextCharacterStyleSpan m_globalCharacterStyleSpan = new N4TextCharacterStyleSpan();
    /**
     * Created only when setShadow gets a shadow type; null means no shadow span is installed.
     */
    public N4TextEffectSpan m_globalTextEffectSpan = null;

    /**
     * Line being filled during layout; after layout it is the last kept line, and it is the one
     * that gets ellipsized.
     */
    protected N4LineElement m_currLine;
    /**
     * Number of lines committed by handleLastLine in the current layout.
     */
    public int lines;
    /**
     * Widest line width, set by calcMaxWidthAndContentHeight; alignLine centres or shifts lines
     * within this width, not within maxWidth.
     */
    public float width;
    /**
     * Sum of committed cap heights and the spacings between them; handleLastLine compares it with
     * maxHeight.
     */
    public float height;
    /**
     * Origin that draw, click, findTextPos and the line-position helpers start from.
     */
    public float xOff;
    public float yOff;
    /**
     * Extra room above the first line, its ascent minus its cap height when the ascent is larger,
     * otherwise 0.
     */
    public float offsetTop;
    /**
     * Descent of the most recently committed line.
     */
    public float offsetBottom;
    /**
     * Set when handleLastLine drops a line because it would exceed maxHeight.
     */
    public boolean largerThanMaxHeight;
    /**
     * Height of at most getMaxLines lines, spacings included, summed by
     * calcMaxWidthAndContentHeight.
     */
    public float maxContentHeight;
    public float[] floatArray2 = new float[2];
    /**
     * Read through getMaxCapHeight and getMaxFontSize, which first run checkMaxFontSizes.
     */
    public float maxCapHeight;
    public int maxFontSize;
    /**
     * Counter bumped by doUpdateConfig and exposed by getReformatIndex; it changes on every config
     * change.
     */
    private int m_reformatCacheIndex = 1;
    /**
     * Both flags start true, so the first measure, draw or click pulls text and spans from the
     * view.
     */
    private boolean m_updateText = true;
    private boolean m_updateSpans = true;
    /**
     * Sizes last passed to doMeasure or doLayout; an unchanged size lets those calls skip layout.
     */
    private int m_oldMaxWidth;
    private int m_oldMaxHeight;
    /**
     * Default single-line mode: newlines become spaces and isNewLineAllowed refuses new lines.
     */
    public boolean singleLine = true;
    public boolean ellipsize = true;
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Raw spacing value, converted for each pair of lines through N4LineAndRowSpacing and scaled
     * by the view options in handleLastLine.
     */
    public int lineSpacing = 2;
    public boolean softWrapMode = false;
    /**
     * 1 leaves a line at the origin, 2 moves it right by all the free width, 3 by half of it; see
     * alignLine.
     */
    public int textHorizontalAlignment = 1;
    /**
     * Lets doDraw draw even when width or height is zero.
     */
    public boolean includeVisibleZeroWidth = false;
    /**
     * Set when a line could not be added; layout then ellipsizes m_currLine.
     */
    public boolean ellipsizeLastLine = false;
    /**
     * handleLastLine sets this each time a line is committed; nothing in this class clears it.
     */
    public boolean ellipsizeByWord = false;
    /**
     * When true, doUpdateTextLayoutText installs only the caller's spans and skips the three
     * global ones.
     */
    protected boolean m_dontUseGlobalSpans = false;
    /**
     * Set by doRelayout and cleared by checkMaxFontSizes, so the max font sizes are recomputed at
     * most once per relayout.
     */
    private boolean m_updateMaxFontSizes = true;
    /**
     * Head of the line list built by layout; null until the first layout.
     */
    private N4LineElement firstLine;
    /**
     * True while a relayout request is pending; doRelayout calls the view only once until
     * doMeasure or doLayout clears it.
     */
    private boolean m_updateLayout;
    /**
     * Cached after each span rebuild, so draw can skip the background scan when no background span
     * exists.
     */
    private boolean m_hasBackground = false;


    /**
     * Span handler that lets each filter span rewrite its own range of the text; only the start
     * callback does anything.
     */
    private static final class N4TextFilterScan implements N4ScanSpansHandler<N4TextFilterSpan> {
        private N4TextLayoutSpannableText m_spannedText;

        public N4TextFilterScan(N4TextLayoutSpannableText spannedText) {
            m_spannedText = spannedText;
        }

        @Override
        public void onScanSpanStart(N4TextFilterSpan filterSpan, int start, int end) {
            filterSpan.onFilterText(m_spannedText, start, end);
        }

        @Override
        public void onScanBetweenSpans(int spanStart, int spanEnd) {
        }

        @Override
        public void onScanSpanEnd(N4TextFilterSpan filterSpan, int start, int end) {
        }
    }

    /**
     * Gives the global font and character-style spans full range, so they apply wherever text ends
     * up.
     */
    public N4TextLayout() {
        m_globalFontSpan.setSpan(Integer.MIN_VALUE, Integer.MAX_VALUE);
        m_globalCharacterStyleSpan.setSpan(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    //----------------------------------------------------------
    // Common
    public void setViewOptions(N4ViewOptions viewOptions) {
        if (this.viewOptions == viewOptions) {
            return;
        }
        this.viewOptions = viewOptions;
        doUpdateConfig();
    }

    public N4ViewOptions getViewOptions() {
        // Resolution order: explicit options, then the nearest parent view group's options, then
        // the factory default.
        N4ViewOptions viewOptions = this.viewOptions;
        if (viewOptions == null) {
            N4ViewGroup viewGroup = N4ViewGroup.findNextViewGroupParent(view);
            if (viewGroup != null) {
                viewOptions = viewGroup.getViewOptions();
            }
            if (viewOptions == null) {
                viewOptions = N4Factory.getInstance().getViewOptions();
            }
        }
        return viewOptions;
    }

    //----------------------------------------------------------

    protected boolean replaceLineBreaksWithSpaces() {
        return singleLine;
    }


    /**
     * Needs a text update, not just a relayout, because newline replacement in
     * doUpdateTextLayoutText depends on this flag.
     */
    public final void setSingleLine(boolean mode) {
        if (singleLine == mode) {
            return;
        }
        singleLine = mode;
        doUpdateText();
    }


    /**
     * Ellipsizing is decided in layout, so only a relayout is requested.
     */
    public void setEllipsize(boolean mode) {
        if (ellipsize == mode) {
            return;
        }
        ellipsize = mode;
        doRelayout();
    }


    //----------------------------------------------------------
    // FONT

    public void setTextFont(N4Font font) {
        if (m_globalFontSpan.setFont(font)) {
            doUpdateSpans(true);
        }
    }

    public N4Font getTextFont() {
        return m_globalFontSpan.getFont();
    }

    public void setTextStyle(N4FontData fontData) {
        if (m_globalFontSpan.setFontData(fontData)) {
            doUpdateSpans(true);
        }
    }

    /**
     * Resolves a typeface and size to font data through N4FontData, then goes through the
     * font-data setter.
     */
    public void setTextStyle(N4Typeface typeFace, float textSize) {
        setTextStyle(N4FontData.getFontData(typeFace, textSize));
    }

    public N4FontData getFontData() {
        return m_globalFontSpan.getFontData();
    }


    /**
     * Keeps the current typeface; does nothing while no font data is set.
     */
    public void setTextSize(float textSize) {
        N4FontData fontData = m_globalFontSpan.getFontData();
        if (fontData != null) {
            setTextStyle(fontData.typeface, textSize);
        }
    }


    /**
     * Returns the font height of the global font data, or 0 when none is set.
     */
    public float getTextSize() {
        N4FontData fontData = m_globalFontSpan.getFontData();
        if (fontData != null) {
            return fontData.fontHeight;
        }
        return 0;
    }


    /**
     * Returns 0 when no global font data is set.
     */
    public float getCapHeight() {
        N4FontData fontData = m_globalFontSpan.getFontData();
        if (fontData != null) {
            return fontData.capHeight;
        }
        return 0;

    }


    /**
     * Asks N4FontData for font data fitted to the width and sample text; nothing changes when
     * there is no current font data or no fitted result.
     */
    public void setSquareTextSize(float width, String sizeText) {
        N4FontData fontData = m_globalFontSpan.getFontData();
        if (fontData != null) {
            N4FontData squareFontData = N4FontData.getSquareFontData(fontData.typeface, width, sizeText);
            if (squareFontData != null) {
                setTextStyle(squareFontData);
            }
        }
    }


    //----------------------------------------------------------
    // Character STYLE
    public void setTextCharacterStyle(N4CharacterStyle characterStyle) {
        int changed = m_globalCharacterStyleSpan.initFromCharacterStyle(characterStyle);
        if (changed != 0) {
            switch (changed) {
                case 1:
                    doUpdateText();
                    break;
                case 2:
                    doUpdateSpans(true);
                    break;
                case 3:
                    doUpdateSpans(false);
                    break;
            }

            // Runs for any nonzero result, including values outside 1 to 3 that trigger no update.
            m_globalCharacterStyleSpan.setChanged();
        }
    }


    /**
     * Colour does not affect metrics, so spans are rebuilt with a repaint only.
     */
    public void setARGBTextColor(int argbColor) {
        if (m_globalCharacterStyleSpan.setARGBTextColor(argbColor)) {
            doUpdateSpans(false);
        }
    }


    public void setTextColor(N4Color color) {
        if (m_globalCharacterStyleSpan.setTextColor(color)) {
            doUpdateSpans(false);
        }
    }


    public N4Color getTextColor() {
        return m_globalCharacterStyleSpan.getTextColor();
    }


    public void setUnderline(boolean underline) {
        if (m_globalCharacterStyleSpan.setUnderline(underline)) {
            doUpdateSpans(false);
        }
    }


    public boolean isUnderline() {
        return m_globalCharacterStyleSpan.isUnderline();
    }

    public void setStrikeThrough(boolean strikethrough) {
        if (m_globalCharacterStyleSpan.setStrikethrough(strikethrough)) {
            doUpdateSpans(false);
        }
    }


    public boolean isStrikeThrough() {
        return m_globalCharacterStyleSpan.isStrikethrough();
    }


    /**
     * Three cases: update the existing effect span, create one with full range like the
     * constructor's global spans, or remove it when shadowType is null; each change only repaints.
     */
    public void setShadow(N4ShadowType shadowType) {
        if (shadowType != null) {
            if (m_globalTextEffectSpan != null) {
                if (m_globalTextEffectSpan.setShadow(shadowType)) {
                    doUpdateSpans(false);
                }
            } else {
                m_globalTextEffectSpan = new N4TextEffectSpan(shadowType);
                m_globalTextEffectSpan.setSpan(Integer.MIN_VALUE, Integer.MAX_VALUE);
                doUpdateSpans(false);
            }
        } else {
            if (m_globalTextEffectSpan != null) {
                m_globalTextEffectSpan = null;
                doUpdateSpans(false);
            }
        }
    }


    public N4ShadowType getShadowType() {
        if (m_globalTextEffectSpan != null) {
            return m_globalTextEffectSpan.getShadow();
        }
        return null;
    }


    //----------------------------------------------------------
    // ALIGMENT
    public void setTextHorizontalAlignment(int horizontalCenterAlignment) {
        if (textHorizontalAlignment == horizontalCenterAlignment) {
            return;
        }
        textHorizontalAlignment = horizontalCenterAlignment;
        doInvalidate();
    }


    //----------------------------------------------------------
    // LINES, WIDTH

    public final void switchToMultiLineMode() {
        if (!singleLine) {
            return;
        }
        singleLine = false;
        doUpdateText();
    }


    /**
     * Switches to multi-line mode even when the value is unchanged, so setMaxLines(1) still leaves
     * singleLine false; the limit itself is applied through isNewLineAllowed.
     */
    public void setMaxLines(int maxLines) {
        switchToMultiLineMode();
        if (this.maxLines == maxLines) {
            return;
        }
        this.maxLines = maxLines;
        doRelayout();
    }

    protected int getMaxLines() {
        return maxLines;
    }


    /**
     * Spacing changes line positions and total height, so a relayout follows.
     */
    public final void setLineSpacing(int lineSpacing) {
        if (this.lineSpacing == lineSpacing) {
            return;
        }
        this.lineSpacing = lineSpacing;
        doRelayout();
    }


    public void setSoftWrapMode(boolean softWrapMode) {
        if (this.softWrapMode == softWrapMode) {
            return;
        }
        this.softWrapMode = softWrapMode;
        doRelayout();
    }


    //----------------------------------------------------------
    // DRAW + MEASURE

    public void doUpdateText() {
        m_updateText = true;
        m_updateSpans = true;
        doRelayout();
    }


    /**
     * Use relayout when the change can alter metrics, and a repaint when it only affects
     * appearance.
     */
    public void doUpdateSpans(boolean relayout) {
        m_updateSpans = true;
        if (relayout) {
            doRelayout();
        } else {
            doInvalidate();
        }
    }


    public final void doUpdateConfig() {
        m_reformatCacheIndex++;
        doRelayout();
    }

    public int getReformatIndex() {
        return m_reformatCacheIndex;
    }

    /**
     * Always marks the max font sizes stale, but calls the view only on the first request while
     * one is pending.
     */
    public final void doRelayout() {
        m_updateMaxFontSizes = true;
        if (!m_updateLayout) {
            m_updateLayout = true;
            view.doRequestLayoutAfterTextChanged();
            view.invalidate();
        }
    }


    public final void doInvalidate() {
        view.invalidate();
    }

    /**
     * Rebuilds spans first, global ones then the caller's, and then the text, runs the filter
     * spans over the new text and finally replaces newlines. Only the first spansLength entries of
     * spans are read. With copy set, the text is snapshotted as an immutable String.
     */
    public void doUpdateTextLayoutText(Object owner, CharSequence text, N4Span[] spans, int spansLength, boolean copy) {
        if (m_updateSpans) {
            m_layoutSpannedText.startUpdateSpans(spansLength);
            if (!m_dontUseGlobalSpans) {
                m_globalFontSpan.onUpdateLayoutSpans(owner, this, m_layoutSpannedText);
                m_globalCharacterStyleSpan.onUpdateLayoutSpans(owner, this, m_layoutSpannedText);
                if (m_globalTextEffectSpan != null) {
                    m_globalTextEffectSpan.onUpdateLayoutSpans(owner, this, m_layoutSpannedText);
                }
            }
            // Only N4TextLayoutSpan instances are installed; other span types in the array are
            // ignored.
            if (spansLength > 0) {
                for (int i = 0; i < spansLength; i++) {
                    N4Span span = spans[i];
                    if (span instanceof N4TextLayoutSpan) {
                        N4TextLayoutSpan layoutSpan = (N4TextLayoutSpan) span;
                        layoutSpan.onUpdateLayoutSpans(owner, this, m_layoutSpannedText);

                    }

                }
            }
            m_layoutSpannedText.endUpdateSpans();
            m_hasBackground = m_layoutSpannedText.hasBackgroundSpans();
            m_updateSpans = false;
        }

        if (m_updateText) {


            // Null text is laid out as empty text.
            if (text == null) {
                m_layoutSpannedText.updateText("");
            } else {
                if (copy) {
                    m_layoutSpannedText.updateText(text.toString());
                } else {
                    m_layoutSpannedText.updateText(text);
                }
            }
            // Filters run on every text update, after the spans for this update are installed.
            N4TextFilterScan textFilterScan = new N4TextFilterScan(m_layoutSpannedText);
            m_layoutSpannedText.scanSpans(textFilterScan, N4TextFilterSpan.class);
            // Done after filtering, so newlines produced by filters are replaced too; for example
            // "a\nb" becomes "a b". Length is read once because each replacement swaps one char
            // for one char.
            if (replaceLineBreaksWithSpaces()) {
                int length = m_layoutSpannedText.length();
                for (int index = 0; (index = N4TextLayoutSpannableText.indexOf(m_layoutSpannedText.getCharSequence(), '\n', index, length)) >= 0; ++index) {
                    m_layoutSpannedText.replaceChar(' ', index);
                }
            }
            m_updateText = false;
        }

    }


    /**
     * Calls the view only while text or spans are stale.
     */
    private final void prepare() {
        if (m_updateText || m_updateSpans) {
            view.onUpdateTextLayoutText();
        }
    }

    private final void checkPrepare() {
        if (m_updateSpans || m_updateText) {
            prepare();
        }
    }

    public boolean isNewLineAllowed() {
        return (!singleLine && (lines + 1 < maxLines || !ellipsize));
    }

    /**
     * Commits the finished line through handleLastLine before a new one may be opened; false means
     * no new line.
     */
    protected boolean handleAddNewLine(N4LineElement line, int maxWidth, int maxHeight) {
        if (!isNewLineAllowed()) {
            return false;
        }
        return handleLastLine(line, maxWidth, maxHeight);
    }

    /**
     * Returns a fresh empty line linked after line and made current, or null after setting
     * ellipsizeLastLine. For the first line, offsetTop is its ascent beyond cap height; for
     * example, ascent 12 and cap height 9 give 3.
     */
    public final N4LineElement addNewLine(N4LineElement line, int maxWidth, int maxHeight) {
        if (handleAddNewLine(line, maxWidth, maxHeight)) {
            /* make a new line */
            if (line.prev == null) {
                /* check if the top has to be changed */
                if (line.maxAscent > line.maxCapHeight) {
                    offsetTop = line.maxAscent - line.maxCapHeight;
                } else {
                    offsetTop = 0;
                }
            }
            N4LineElement nextLine = new N4LineElement();
            nextLine.prev = line;
            line.next = nextLine;
            m_currLine = nextLine;
            return nextLine;
        } else {
            ellipsizeLastLine = true;
        }
        return null;
    }


    /**
     * Commits line. A line after the first needs the spacing to its predecessor. If the truncated
     * height plus cap height plus spacing exceeds maxHeight, the line is unlinked and refused; for
     * example, height 40, cap 10 and spacing 3.6 truncate to 53, which fits a maxHeight of 53. The
     * first line is never refused for height.
     */
    protected boolean handleLastLine(N4LineElement line, int maxWidth, int maxHeight) {
        if (line.prev != null) {
            N4LineElement prev = line.prev;
            float realLineSpacing = N4LineAndRowSpacing.getLineAndRowSpacing(lineSpacing, prev.maxFontHeight, false, line.maxFontHeight, false, getViewOptions().getResolutionFactor());
            float lineSpacingF = getViewOptions().scaleFloat(realLineSpacing);
            if ((int) (height + line.maxCapHeight + lineSpacingF) > maxHeight) {
                // if next line will be over maxHeight
                /* remove line */
                prev.next = null;
                m_currLine = prev;
                ellipsizeLastLine = true;

                largerThanMaxHeight = true;
                return false;
            } else {
                // The spacing is stored on the previous line; draw and the y helpers add it after
                // that line.
                prev.lineSpacing = lineSpacingF;
                height += lineSpacingF;
            }
        }

        lines++;
        ellipsizeByWord = true;
        height += line.maxCapHeight;
        if (line.prev == null) {
            /* check if the top has to be changed */
            if (line.maxAscent > line.maxCapHeight) {
                offsetTop = line.maxAscent - line.maxCapHeight;
            } else {
                offsetTop = 0;
            }
        }
        // Tracks the descent of the latest committed line, so after layout it belongs to the last
        // line.
        offsetBottom = line.maxDescent;

        return true;
    }


    /**
     * Widens width to the widest of all listed lines. It sums cap heights and spacings into
     * maxContentHeight only for the first getMaxLines lines; for example, with maxLines 2, caps of
     * 10 and spacing 2, three lines give 10 + 2 + 10 = 22.
     */
    private final void calcMaxWidthAndContentHeight() {
        N4LineElement line = firstLine;
        if (line != null) {
            int remainingLines = 0;
            N4LineElement lastLine = null;
            int maxLines = getMaxLines();
            do {
                N4LineElement nextLine = line.next;
                if (line.lineWidth > width) {
                    width = line.lineWidth;
                }
                if (remainingLines < maxLines) {
                    if (lastLine != null) {
                        maxContentHeight += lastLine.lineSpacing;
                    }
                    maxContentHeight += line.maxCapHeight;
                }
                remainingLines++;
                lastLine = line;
                line = nextLine;
            } while (line != null);
        }
    }


    /**
     * Resets all results, builds the measure-element chain from the measure spans and feeds each
     * element to the current line. A line element may return a different line to continue with, or
     * null to stop.
     */
    protected void layout(int maxWidth, int maxHeight) {
        width = 0;
        height = 0;
        lines = 0;
        maxContentHeight = 0;
        offsetTop = 0;
        offsetBottom = 0;
        largerThanMaxHeight = false;
        ellipsizeLastLine = false;

        N4TextMeasureState measureTextState = new N4TextMeasureState();
        N4MeasureElementTransitionScanner transitionScanner = new N4MeasureElementTransitionScanner(m_layoutSpannedText.getCharSequence(), this, measureTextState);
        m_layoutSpannedText.scanTransitions(transitionScanner, N4TextMeasureSpan.class);

        N4LineElement line = null;
        firstLine = line = new N4LineElement();
        m_currLine = line;

        for (N4MeasureElement measureElement = transitionScanner.getFirstMeasureElement(); measureElement != null; ) {
            // The next element is read before the call, and the walk continues from it whatever
            // line the call returns.
            N4MeasureElement nextMeasureElement = measureElement.next;
            line = line.handleNextMeasureElement(this, measureElement, maxWidth, maxHeight);
            if (line == null) {
                break;
            } else {
                measureElement = nextMeasureElement;
            }
        }

        // The last open line was never closed through addNewLine, so it is committed here. If it
        // does not fit, m_currLine falls back to the line before it, and that line is the one
        // checked for ellipsizing below. When addNewLine already dropped a line for height,
        // m_currLine is a committed line, counted in lines, and is not committed again.
        int listedLines = 0;
        for (N4LineElement l = firstLine; l != null; l = l.next) {
            listedLines++;
        }
        if (listedLines > lines) {
            handleLastLine(m_currLine, maxWidth, maxHeight);
        }


        // After a dropped line, m_currLine is the line before it, so the ellipsis goes on the last
        // kept line.
        line = m_currLine;
        // Ellipsizes when a line was refused or the last line overflows maxWidth; texts of 0 or 1
        // chars are never ellipsized.
        if ((ellipsize && (ellipsizeLastLine || line.lineWidth > maxWidth)) && m_layoutSpannedText.length() > 1) {
            line.ellipsize(this, maxWidth);
        }
        // Runs after ellipsizing, so width reflects the shortened last line.
        calcMaxWidthAndContentHeight();
    }


    /**
     * Shifts x by the free space within width: with width 100 and a line of 60, type 3 adds 20,
     * type 2 adds 40, and type 1 or any other value adds nothing.
     */
    private final float alignLine(N4LineElement line, float x) {
        switch (textHorizontalAlignment) {
            case 1:
                break;
            case 3:
                x += ((width - line.lineWidth) / 2);
                break;
            case 2:
                x += (width - line.lineWidth);
                break;
            default:
                break;
        }
        return x;
    }


    /**
     * One bit per draw pass; draw tests the bits from the lowest up, so passes run background,
     * selection, content, text lines, foreground.
     */
    public static final int DRAW_TRANSITION_BACKGROUND = 1 << 0;
    public static final int DRAW_TRANSITION_SELECTION = 1 << 1;
    public static final int DRAW_TRANSITION_CONTENT = 1 << 2;
    public static final int DRAW_TRANSITION_TEXT_LINES = 1 << 3;
    public static final int DRAW_TRANSITION_FOREGROUND = 1 << 4;
    public static final int DRAW_TRANSITION_LAST = DRAW_TRANSITION_FOREGROUND;


    /**
     * Maps a single pass bit to its transition span class; combined masks and unknown values give
     * null.
     */
    public static Class<? extends N4TextTransitionSpan> getDrawTransitionType(int type) {
        switch (type) {
            case DRAW_TRANSITION_BACKGROUND:
                return N4TextTransitionBackgroundSpan.class;
            case DRAW_TRANSITION_SELECTION:
                return N4TextTransitionSelectionSpan.class;
            case DRAW_TRANSITION_CONTENT:
                return N4TextTransitionTextSpan.class;
            case DRAW_TRANSITION_TEXT_LINES:
                return N4TextTransitionTextLineSpan.class;
            case DRAW_TRANSITION_FOREGROUND:
                return N4TextTransitionForegroundSpan.class;
            default:
                break;
        }
        return null;
    }


    /**
     * For each background span, finds the lines holding its start and end and their x and y
     * positions, and passes them to the span to paint. y is the bottom of the cap area, as
     * returned by getLineY.
     */
    private static final class N4DrawBackgroundScanner implements N4ScanSpansHandler<N4TextBackgroundSpan> {
        private Canvas m_canvas;
        private N4TextLayout m_textLayout;
        private N4TextState m_textState;

        public N4DrawBackgroundScanner(Canvas canvas, N4TextLayout textLayout, N4TextState textState) {
            m_canvas = canvas;
            m_textLayout = textLayout;
            m_textState = textState;
        }

        @Override
        public void onScanSpanStart(N4TextBackgroundSpan textBackgroundSpan, int start, int end) {
            N4LineElement startLine = m_textLayout.getLine(start);
            N4LineElement endLine = m_textLayout.getLine(end);

            float x1 = m_textLayout.getLineXFromPosition(startLine, start);
            float x2 = m_textLayout.getLineXFromPosition(endLine, end);

            float y1 = m_textLayout.getLineY(startLine);
            float y2;

            // A span inside one line reuses y1 instead of walking the list again.
            if (startLine == endLine) {
                y2 = y1;
            } else {
                y2 = m_textLayout.getLineY(endLine);
            }

            textBackgroundSpan.onDrawBackground(m_canvas, m_textLayout, m_textState, x1, y1, startLine, x2, y2, endLine);
        }

        @Override
        public void onScanBetweenSpans(int start, int end) {
        }

        @Override
        public void onScanSpanEnd(N4TextBackgroundSpan textBackgroundSpan, int start, int end) {
        }
    }


    /**
     * Paints background spans first, then one pass over all lines for each bit in the span text's
     * transition mask. For mask 4|16, types 1 and 2 are skipped, 4 draws, 8 is skipped, and after
     * 16 draws no higher mask bit is left, so the loop ends.
     */
    protected void draw(Canvas canvas) {
        N4TextState textState = new N4TextState();
        if (m_hasBackground) {
            N4DrawBackgroundScanner backgroundScanner = new N4DrawBackgroundScanner(canvas, this, textState);
            m_layoutSpannedText.scanSpans(backgroundScanner, N4TextBackgroundSpan.class);
        }
        int transitionsMask = m_layoutSpannedText.getDrawTransitions();

        int remainingMask = -1;
        int type = 1;

        while ((transitionsMask & remainingMask) != 0) {
            if ((transitionsMask & type) != 0) {
                // Each pass restarts at the origin; y moves down by the cap height before a line
                // is drawn, then by its spacing.
                N4LineElement line = firstLine;
                textState.startX = xOff;
                textState.y = yOff;
                while (line != null) {
                    textState.y += line.maxCapHeight;
                    textState.startLine(alignLine(line, textState.startX));
                    line.draw(type, m_layoutSpannedText, this, textState, canvas);
                    textState.y += line.lineSpacing;
                    line = line.next;
                }
            }
            remainingMask &= ~type;
            type <<= 1;
        }

        // Called once, after all passes.
        textState.endDraw();
    }

    /**
     * Makes two sweeps over the lines, the first with checkEndSpace false and the second with it
     * true, and the first line that reports a hit ends the search. checkType goes 0, then 1, then
     * back to 0, which stops the loop.
     */
    protected boolean click(float x, float y) {
        int checkType = 0;
        boolean checkEndSpace;
        N4TextState textState = new N4TextState();
        do {
            textState.startX = xOff;
            textState.y = yOff;
            N4LineElement line = firstLine;
            while (line != null) {
                textState.y += line.maxCapHeight;
                textState.startLine(alignLine(line, textState.startX));
                if (line.click(m_layoutSpannedText, this, textState, line, x, y, checkEndSpace = checkType != 0)) {
                    return true;
                }
                textState.y += line.lineSpacing;
                line = line.next;
            }
            checkType = checkType != 0 ? 0 : 1;
        } while (checkType != 0);

        return false;
    }

    /**
     * Gives each line a vertical band: above it, half the previous spacing, or for the first line
     * its ascent beyond cap height; below it, half its own spacing plus ROUNDING. For example,
     * with yOff 0, cap 10 and spacing 4, the first band ends at 12.5.
     */
    protected int findTextPos(float x, float y) {
        float xPos = xOff;
        float yPos = yOff;
        N4LineElement beforeLine = null;
        N4LineElement line = firstLine;

        while (line != null) {
            float beforeLineSpacing;
            if (beforeLine != null) {
                beforeLineSpacing = beforeLine.lineSpacing / 2;
            } else {
                beforeLineSpacing = line.maxAscent - line.maxCapHeight;
            }
            // y above this band: if the previous line gave no position, its start is used; above
            // the first line gives 0.
            if (y < (yPos - beforeLineSpacing)) {
                if (beforeLine == null) {
                    return 0;
                }
                return beforeLine.start;
            }
            beforeLine = line;
            yPos += line.maxCapHeight;
            if (y < yPos + line.lineSpacing / 2 + ROUNDING) {
                float lineX = alignLine(line, xPos);
                int pos = line.findTextPos(m_layoutSpannedText, this, line, lineX, x);
                if (pos != -1) {
                    return pos;
                }
            }
            yPos += line.lineSpacing;
            line = line.next;
        }
        // A y below every line, or no line giving a position, maps to the end of the text.
        return m_layoutSpannedText.length();
    }


    /**
     * Turns measure-span transitions into a singly linked chain of measure elements; container
     * elements hold their own sub-chains. Each apply start, per-span apply and apply end sequence
     * produces one pending element. The following between-transitions callback gives it a range
     * and appends it to the current container's chain, or to the top chain when there is no
     * container.
     */
    private static final class N4MeasureElementTransitionScanner implements N4ScanTransitionsHandler<N4TextMeasureSpan> {
        private CharSequence m_text;
        private N4TextLayout m_textLayout;
        private N4TextMeasureState m_measureTextState;
        private N4MeasureElement m_currMeasureElement;
        private N4MeasureElement m_firstMeasureElement;
        private N4MeasureElement m_nextMeasureElement;

        private N4MeasureContainerElement m_currContainerElement;


        public N4MeasureElementTransitionScanner(CharSequence text, N4TextLayout textLayout, N4TextMeasureState measureTextState) {
            m_textLayout = textLayout;
            m_text = text;
            m_measureTextState = measureTextState;
        }

        @Override
        public void onScanTransitionApplyStart(int pos) {
            m_measureTextState.startTransitionApply(m_text, m_textLayout);
        }

        @Override
        public void onScanTransitionApplySpan(N4TextMeasureSpan measureSpan, int pos, boolean applied) {
            measureSpan.onMeasureTransitionApplyState(m_text, m_textLayout, m_measureTextState);
        }

        @Override
        public void onScanTransitionApplyEnd(int pos) {
            // The measure state yields the element for this run and the container it belongs to,
            // if any.
            N4MeasureElement measureElement = m_measureTextState.endTransitionApply(m_text, m_textLayout);
            N4MeasureContainerElement containerElement = m_measureTextState.containerElement;

            if (containerElement != m_currContainerElement) {
                if (containerElement != null) {
                    N4MeasureContainerElement container = containerElement;
                    boolean unknown = true;

                    /* the new container is known if the current one is among its parents */
                    while (container != null) {
                        if (m_currContainerElement == container) {
                            unknown = false;
                            break;
                        }
                        container = container.m_prevContainer;
                    }
                    // A container not yet linked gets an emptied sub-chain and is appended as an
                    // element of the current container's chain, or of the top chain.
                    if (unknown) {
                        containerElement.m_firstMeasureElement = null;
                        containerElement.m_currMeasureElement = null;

                        if (m_currContainerElement != null) {
                            if (m_currContainerElement.m_currMeasureElement == null) {
                                m_currContainerElement.m_firstMeasureElement = containerElement;
                            } else {
                                m_currContainerElement.m_currMeasureElement.next = containerElement;
                            }
                            m_currContainerElement.m_currMeasureElement = containerElement;
                        } else {
                            if (m_currMeasureElement == null) {
                                m_firstMeasureElement = containerElement;
                            } else {
                                m_currMeasureElement.next = containerElement;
                            }
                            m_currMeasureElement = containerElement;
                        }
                    }
                }
            }

        /* set current,also if not changed */
            m_currContainerElement = containerElement;

            // The new element is offered to the tail of the active chain, which may merge it; the
            // result becomes the pending element.
            if (containerElement != null) {
                if (m_currContainerElement.m_currMeasureElement != null) {
                    m_nextMeasureElement = m_currContainerElement.m_currMeasureElement.combineWithNextMeasureElement(measureElement);
                } else {
                    m_nextMeasureElement = measureElement;
                }
            } else {
                if (m_currMeasureElement != null) {
                    m_nextMeasureElement = m_currMeasureElement.combineWithNextMeasureElement(measureElement);
                } else {
                    m_nextMeasureElement = measureElement;
                }
            }
        }

        @Override
        public void onScanTransitionsSpanStart(N4TextMeasureSpan measureSpan, int from) {
            measureSpan.onMeasureTransitionStart(m_text, m_textLayout, m_measureTextState);
        }

        @Override
        public void onScanTransitionsSpanEnd(N4TextMeasureSpan measureSpan, int from) {
            measureSpan.onMeasureTransitionEnd(m_text, m_textLayout, m_measureTextState);
        }

        /**
         * A pending element gets this range and is appended, which clears it. With nothing
         * pending, the chain's tail is extended by setSpan, which may return a different element;
         * that element is appended as the new tail.
         */
        @Override
        public void onScanBetweenTransitions(int startTransitions, int endTransitions) {
            N4MeasureElement measureElement = null;

            if (m_nextMeasureElement != null) {
                m_nextMeasureElement.setSpan(startTransitions, endTransitions, false);
                if (m_currContainerElement != null) {
                    if (m_currContainerElement.m_currMeasureElement == null) {
                        m_currContainerElement.m_firstMeasureElement = m_nextMeasureElement;
                    } else {
                        m_currContainerElement.m_currMeasureElement.next = m_nextMeasureElement;
                    }
                    m_currContainerElement.m_currMeasureElement = m_nextMeasureElement;
                } else {
                    if (m_currMeasureElement == null) {
                        m_firstMeasureElement = m_nextMeasureElement;
                    } else {
                        m_currMeasureElement.next = m_nextMeasureElement;
                    }
                    m_currMeasureElement = m_nextMeasureElement;
                }
                m_nextMeasureElement = measureElement;
            } else {
                if (m_currContainerElement != null) {
                    if (m_currContainerElement.m_currMeasureElement != null) {
                        measureElement = m_currContainerElement.m_currMeasureElement.setSpan(startTransitions, endTransitions, true);
                        if (measureElement != m_currContainerElement.m_currMeasureElement) {
                            if (measureElement != null) {
                                if (m_currContainerElement.m_currMeasureElement == null) {
                                    m_currContainerElement.m_firstMeasureElement = measureElement;
                                } else {
                                    m_currContainerElement.m_currMeasureElement.next = measureElement;
                                }
                                m_currContainerElement.m_currMeasureElement = measureElement;
                            }
                        }
                    }
                } else {
                    if (m_currMeasureElement != null) {
                        measureElement = m_currMeasureElement.setSpan(startTransitions, endTransitions, true);
                        if (measureElement != m_currMeasureElement) {
                            if (measureElement != null) {
                                if (m_currMeasureElement == null) {
                                    m_firstMeasureElement = measureElement;
                                } else {
                                    m_currMeasureElement.next = measureElement;
                                }
                                m_currMeasureElement = measureElement;
                            }
                        }
                    }
                }
            }
        }


        /**
         * When nothing was ever appended but an element is pending, it gets the empty range 0..0
         * and becomes the head, so layout still receives one element.
         */
        public N4MeasureElement getFirstMeasureElement() {
            if (m_firstMeasureElement == null) {
                if (m_nextMeasureElement != null) {
                    m_nextMeasureElement.setSpan(0, 0, false);
                    m_firstMeasureElement = m_nextMeasureElement;
                }
            }
            return m_firstMeasureElement;
        }
    }


    public final N4LineElement getLine(int pos) {
        N4LineElement line = firstLine;
        N4LineElement prevLine = null;
        while (line != null) {
            if (pos <= line.end) {
                if (line.next != null && line.next.start == pos) {
                    prevLine = line.next;
                } else {
                    prevLine = line;
                }
                break;
            }
            prevLine = line;
            line = line.next;
        }
        return prevLine;
    }


    /**
     * Hit-tests x within one line, using the same alignment as draw.
     */
    public final int findLinePosition(N4LineElement line, float x) {
        float xPos = xOff;
        xPos = alignLine(line, xPos);
        return line.findTextPos(m_layoutSpannedText, this, line, xPos, x);
    }


    /**
     * Converts a text position in line to an x coordinate, including alignment.
     */
    public final float getLineXFromPosition(N4LineElement line, int pos) {
        float xPos = xOff;
        xPos = alignLine(line, xPos);
        return line.getXFromPosition(m_layoutSpannedText, this, line, xPos, pos);
    }


    /**
     * Writes the top and bottom of line's cap area into yPos. fullHeight widens this by half the
     * neighbouring spacing, or by the ascent beyond cap height at the top and the descent at the
     * bottom. yPos is left untouched when line is not in the list.
     */
    public final void getLineY(N4LineElement line, float[] yPos, boolean fullHeight) {
        float startY = yOff;
        N4LineElement l = firstLine;
        while (l != null) {
            if (l == line) {
                float endY = startY + l.maxCapHeight;
                if (fullHeight) {
                    if (l.prev != null) {
                        startY -= (l.prev.lineSpacing / 2);
                    } else {
                        startY -= (l.maxAscent - l.maxCapHeight);
                    }
                    if (l.next != null) {
                        endY += (l.lineSpacing / 2);
                    } else {
                        endY += line.maxDescent;
                    }
                }
                yPos[0] = startY;
                yPos[1] = endY;
                return;
            }
            startY += l.maxCapHeight;
            startY += l.lineSpacing;
            l = l.next;
        }
    }


    /**
     * Returns the bottom of line's cap area, the y that draw uses for that line; a line not in the
     * list gives the y after the last line's cap area.
     */
    public final float getLineY(N4LineElement line) {
        float yPos = yOff;
        N4LineElement l = firstLine;
        while (l != null) {
            yPos += l.maxCapHeight;
            if (l == line) {
                break;
            }
            yPos += l.lineSpacing;
            l = l.next;
        }
        return yPos;
    }


    //----------------------------------------------------------
    // MEASURE + DRAW + CLICK CALLS

    public final void doMeasure(int maxWidth, int maxHeight) {
        checkPrepare();
        if (m_updateLayout || m_oldMaxWidth != maxWidth || m_oldMaxHeight != maxHeight) {
            m_oldMaxWidth = maxWidth;
            m_oldMaxHeight = maxHeight;
            m_updateLayout = false;
            if (maxWidth > 0 && maxHeight > 0) {
                layout(maxWidth, maxHeight);
            } else {
                width = 0;
                height = 0;
            }
        }
    }


    /**
     * Lays out again when a relayout is pending, when the rounded width differs from maxWidth and
     * maxWidth differs from the last size, or when the rounded height exceeds maxHeight. For
     * example, width 80.4 with maxWidth 100, same as before, keeps the layout. A non-positive size
     * stores the sizes and clears the flag without laying out.
     */
    public final void doLayout(int maxWidth, int maxHeight) {
        checkPrepare();
        if (m_updateLayout || (Math.round(width) != maxWidth && m_oldMaxWidth != maxWidth) || Math.round(height) > maxHeight) {
            m_oldMaxWidth = maxWidth;
            m_oldMaxHeight = maxHeight;
            m_updateLayout = false;
            if (maxWidth > 0 && maxHeight > 0) {
                layout(maxWidth, maxHeight);
            }
        }
    }


    /**
     * An empty layout is not drawn unless includeVisibleZeroWidth is set.
     */
    public final void doDraw(Canvas canvas) {
        checkPrepare();
        if (includeVisibleZeroWidth || (width > 0 && height > 0)) {
            draw(canvas);
        }
    }


    public final boolean doClick(float x, float y) {
        checkPrepare();
        if (width <= 0 || height <= 0) {
            return false;
        }
        return click(x, y);
    }


    /**
     * Runs a measure-element pass without building lines and lets each element update the max font
     * size fields through calcMaxFontSize; it reruns only after doRelayout has marked the sizes
     * stale.
     */
    private final void checkMaxFontSizes() {
        checkPrepare();

        if (!m_updateMaxFontSizes) {
            return;
        }
        N4TextMeasureState measureTextState = new N4TextMeasureState();


        N4MeasureElementTransitionScanner transitionScanner = new N4MeasureElementTransitionScanner(m_layoutSpannedText.getCharSequence(), this, measureTextState);
        m_layoutSpannedText.scanTransitions(transitionScanner, N4TextMeasureSpan.class);

        for (N4MeasureElement measureElement = transitionScanner.getFirstMeasureElement(); measureElement != null; ) {
            N4MeasureElement nextMeasureElement = measureElement.next;
            measureElement.calcMaxFontSize(this);
            measureElement = nextMeasureElement;
        }

        m_updateMaxFontSizes = false;
    }


    public float getMaxCapHeight() {
        checkMaxFontSizes();
        return maxCapHeight;
    }

    public int getMaxFontSize() {
        checkMaxFontSizes();
        return maxFontSize;
    }


    /**
     * Returns 0 for an empty layout instead of hit-testing.
     */
    public final int doFindTextPos(float x, float y) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        return findTextPos(x, y);
    }

    /**
     * A single horizontal ellipsis character; subclasses can return different text.
     */
    public String getEllipsisText() {
        return "\u2026";
    }
}
