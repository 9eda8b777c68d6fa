/*
 * Runs a text editor view that keeps its text in an N4SpannableStringBuilder, with one span for
 * the selection and one for the IME composing region, and acts as its own InputConnection for the
 * system input method. Keyboard, IME, clipboard, mouse wheel and touch events all end up in a few
 * edit primitives: replaceText, deleteSelection, setSelection and setComposingRegion. Each of
 * these is wrapped in a beginBatchEdit/endBatchEdit pair that counts nesting depth. When the
 * outermost level closes, the pending work runs once: layout text and spans are updated, the
 * change listener is told, layout is requested, the caret is scrolled into view, the new selection
 * is sent to the InputMethodManager and the change flags are reset. Word-wise movement and
 * double-click word selection use a locale-specific java.text.BreakIterator over the current
 * buffer.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethodManager;

import com.n4.framework.factory.N4ClipboardAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.text.edit.input.N4InputSelectionHandler;
import com.n4.framework.view.text.span.N4Span;
import com.n4.framework.view.text.span.N4SpannableStringBuilder;
import com.n4.framework.view.text.span.layout.N4LineElement;
import com.n4.framework.view.text.span.layout.N4MeasureTextElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.types.N4TextComposingSpan;
import com.n4.framework.view.text.util.CharacterSequenceIterator;

import java.text.BreakIterator;

/**
 * This view implements {@link InputConnection} to interact with the input method.
 * Text replacement, spannable content, batch editing are supported.
 * The overridden methods make this view implement the {@link N4InputSelectionHandler} interface, too.
 */
public class N4BaseTextEditView<TEXTLAYOUT extends N4TextLayout> extends N4BaseEditView<TEXTLAYOUT> implements InputConnection, N4InputSelectionHandler {

    /**
     * Edit buffer. The constructor adds the selection span and the composing span to it, and
     * endBatchEdit reads its change flag to decide whether the layout text must be rebuilt.
     */
    protected N4SpannableStringBuilder m_editText;

    /**
     * Composing region reported by the IME. finishComposingText sets it to -1, and the callers
     * treat a negative bound as "no composing region".
     */
    private N4TextComposingSpan m_composingSpan;
    /**
     * Shown in the layout only while the buffer is empty. It is also passed to the IME as hint
     * text in onCreateInputConnection.
     */
    private String m_promptText;

    private TextInputConfiguration m_textInputConfiguration;

    /**
     * Set right after a dead key has placed its character as composing text. While it is set, the
     * next typed character does not finish composing, so it replaces the dead-key character. The
     * outermost endBatchEdit clears it again.
     */
    private boolean m_deadCharKeyInput;

    /**
     * Nesting depth of begin/endBatchEdit. Refresh work runs only when the depth goes from 1 to 0.
     */
    private int m_batchEdit;
    /**
     * Records that a layout request came in while a batch was open, so endBatchEdit can handle it
     * once when the batch closes.
     */
    private boolean m_checkRequestLayout;

    /**
     * Time and position of earlier taps, used by onTouchEvent to count double and triple taps
     * within the double-tap timeout and slop.
     */
    private long m_previousTapUpTimeMillis;
    private float m_previousDownPositionX;
    private float m_previousDownPositionY;
    private int m_previousClickCount;
    /**
     * Exists only between ACTION_DOWN and ACTION_UP of one gesture. performLongClick and
     * ACTION_MOVE update it.
     */
    private N4TextEditDragState m_dragState;

    /**
     * makeCursorVisible does nothing while this is true. onUpdateTextLayoutText clears it after
     * the first text update, so no scrolling happens before the layout has text.
     */
    protected boolean m_noAutoScroll = true;
    /**
     * Created lazily on first word search and re-pointed at the current buffer on every use.
     */
    private BreakIterator m_wordBreakIterator;

    /**
     * One-element span array holding only the selection span. It is passed to the layout while the
     * prompt is shown, so the caret can still be drawn over the prompt text.
     */
    private N4Span[] m_spanSelectionArray;

    /**
     * Horizontal x remembered across consecutive up/down moves; Float.MIN_VALUE means none.
     * onChangeSelection clears it, and moveLine stores it again after its own selection change, so
     * a run of up/down keys keeps the starting column.
     */
    private float m_xMovement = Float.MIN_VALUE;
    /**
     * True until the first outermost endBatchEdit while attached. It forces one text update even
     * if the buffer never changed.
     */
    private boolean m_initial = true;

    //------------------------------------------------------------------------------------------------------------------------------------------
    // constructors
    //------------------------------------------------------------------------------------------------------------------------------------------

    public N4BaseTextEditView(Context context, TEXTLAYOUT textLayout) {
        super(context, textLayout);
        m_editText = new N4SpannableStringBuilder();
        m_composingSpan = new N4TextComposingSpan();
        // Both spans are registered on the buffer, so they are part of getSpanArray() and travel
        // to the layout with the text.
        m_editText.addSpan(m_selectionSpan);
        m_editText.addSpan(m_composingSpan);

        setLongClickable(true);
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // String and Spannable methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    public void setPromptText(final String promptText) {
        // A batch is opened only when the prompt actually changes. The layout text is rebuilt only
        // for an empty buffer, because the prompt is not displayed otherwise.
        if (!StringHelper.equals(m_promptText, promptText)) {
            beginBatchEdit();
            m_promptText = promptText;
            if (m_editText.length() == 0) {
                m_textLayout.doUpdateText();
            }
            endBatchEdit();
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // configuration methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    public void setTextInputConfiguration(final TextInputConfiguration textInputConfiguration) {
        m_textInputConfiguration = textInputConfiguration;
    }

    /**
     * Hook run by setSelection after every real selection change, with the clamped new bounds and
     * the old ones. The base version drops the column remembered by moveLine.
     */
    protected void onChangeSelection(int newStart, int newEnd, int oldStart, int oldEnd) {
        m_xMovement = Float.MIN_VALUE;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // getter methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    public void setSelection(int start) {
        setSelection(start, start);
    }

    /**
     * Start is the anchor and end is the moving edge; expandSelection keeps start and moves end,
     * so start can be larger than end.
     */
    public int getSelectionStart() {
        return m_selectionSpan.getStartPos();
    }

    public int getSelectionEnd() {
        return m_selectionSpan.getEndPos();
    }

    /**
     * Lower and upper bounds regardless of direction. For example, a selection with start 7 and
     * end 3 gives min 3 and max 7.
     */
    public int getSelectionPosMin() {
        return m_selectionSpan.getMinPos();
    }

    public int getSelectionPosMax() {
        return m_selectionSpan.getMaxPos();
    }

    public int getComposingStart() {
        return m_composingSpan.getStartPos();
    }

    public int getComposingEnd() {
        return m_composingSpan.getEndPos();
    }

    /**
     * Both bounds are -1 after finishComposingText, which is how deleteSelection and the
     * surrounding-text deletes detect that no composing region exists.
     */
    public int getComposingPosMin() {
        return m_composingSpan.getMinPos();
    }

    public int getComposingPosMax() {
        return m_composingSpan.getMaxPos();
    }

    public boolean hasSelection() {
        return m_selectionSpan.hasSpan();
    }

    public boolean hasComposing() {
        return m_composingSpan.hasSpan();
    }

    public boolean hasSelectionOrComposing() {
        return hasSelection() || hasComposing();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // internal edit methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    private final void insertEditText(CharSequence text, int startPos) {
        // Empty text returns before a batch is opened, so it causes no refresh.
        if (text.length() > 0) {
            beginBatchEdit();
            m_editText.insertText(text, startPos);
            endBatchEdit();
        }
    }

    /**
     * A zero or negative length is ignored, so callers can pass computed lengths without checking
     * them first.
     */
    private final void deleteEditText(int startPos, int length) {
        if (length > 0) {
            beginBatchEdit();
            m_editText.deleteText(startPos, length);
            endBatchEdit();
        }
    }

    /**
     * Deletes the composing region if one exists, otherwise the selection, and returns the
     * position where replacement text should go. Composing 2..4 with selection 6..9 deletes 2..4
     * and returns 2. With no composing region, selection 3..7 deletes four characters and returns
     * 3, while a plain caret at 5 deletes nothing and returns 5.
     */
    private final int deleteSelection() {
        beginBatchEdit();

        int startDeletion = getComposingPosMin();
        int endDeletion = getComposingPosMax();

        int result;
        if (startDeletion < 0 || endDeletion < 0) {
            startDeletion = getSelectionPosMin();
            endDeletion = getSelectionPosMax();
            result = startDeletion;
            // A collapsed selection is turned into an empty range so nothing is deleted, but the
            // result still holds the caret position.
            if (startDeletion == endDeletion) {
                endDeletion = -1;
                startDeletion = -1;
            }
        } else {
            result = startDeletion;
        }

        if (startDeletion != endDeletion) {
            deleteEditText(startDeletion, endDeletion - startDeletion);
        }

        endBatchEdit();

        return result;
    }

    /**
     * Replaces the composing region or selection with newText. It optionally marks the new text as
     * composing and places the caret according to the InputConnection newCursorPosition
     * convention. The whole change is one batch, so the IME sees a single update.
     */
    protected void replaceText(boolean finishComposingText, CharSequence newText, int newCursorPosition, boolean setComposingText) {
        beginBatchEdit();
        if (finishComposingText) {
            finishComposingText();
        }

        // If composing was finished first, the composed text stays and only the selection is
        // replaced. Otherwise the composing region is what gets overwritten.
        int posText = deleteSelection();
        int textLength = newText.length();
        insertEditText(newText, posText);

        if (setComposingText) {
            setComposingRegion(posText, posText + textLength);
        }

        // A positive value counts from the end of the inserted text and a non-positive value
        // counts from its start. With posText 3 and "abc": 1 gives 3+3-1+1 = 6 (after the text), 0
        // gives 3 (before it) and -1 gives 2. setSelection clamps results outside the buffer.
        int offset;
        if (newCursorPosition > 0) {
            offset = posText + textLength - 1 + newCursorPosition;
        } else {
            offset = posText + newCursorPosition;
        }
        setSelection(offset);
        endBatchEdit();
    }

    protected void replaceText(boolean finishComposingText, CharSequence newText) {
        replaceText(finishComposingText, newText, 1, false);
    }

    /**
     * Collapses any selection or composing region to its lower bound first, then removes count
     * code points on one side of the caret, so surrogate pairs are not split.
     */
    protected void deleteText(int count, boolean deleteRightPart) {
        beginBatchEdit();
        setSelection(deleteSelection());
        if (deleteRightPart) {
            deleteSurroundingTextInCodePoints(0, count);
        } else {
            deleteSurroundingTextInCodePoints(count, 0);
        }
        endBatchEdit();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // update method
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onUpdateTextLayoutText() {
        // While the buffer is empty and a prompt exists, the prompt string is laid out with the
        // prompt style and only the selection span. Otherwise the buffer's own text and spans are
        // laid out.
        if (m_editText.length() == 0 && m_promptText != null) {
            if (m_spanSelectionArray == null) {
                m_spanSelectionArray = new N4Span[1];
                m_spanSelectionArray[0] = m_selectionSpan;
            }

            m_textLayout.setTextCharacterStyle(m_promptOrPresetCharacterStyle);
            m_textLayout.doUpdateTextLayoutText(m_promptText, m_promptText, m_spanSelectionArray, 1, false);
        } else {
            m_textLayout.setTextCharacterStyle(m_characterStyle);
            if (m_secretMode) {
                // Secret mode shows one bullet per UTF-16 unit, so positions in the display string
                // match positions in the buffer.
                m_textLayout.doUpdateTextLayoutText(m_editText, StringHelper.fillString('•', m_editText.length()), m_editText.getSpanArray(), m_editText.getSpanCount(), true);
            } else {
                m_textLayout.doUpdateTextLayoutText(m_editText, m_editText.getCharSequence(), m_editText.getSpanArray(), m_editText.getSpanCount(), true);
            }
        }

        // From the first text update on, makeCursorVisible may scroll.
        m_noAutoScroll = false;
    }

    @Override
    public void doRequestLayoutAfterTextChanged() {
        // Inside a batch the request is only recorded; endBatchEdit handles it once when the
        // outermost batch closes.
        if (m_batchEdit > 0) {
            m_checkRequestLayout = true;
        } else {
            m_checkRequestLayout = false;
            requestLayout();
        }
    }

    /**
     * Returns null while the view lacks focus, so endBatchEdit reports selection changes to the
     * IME only for the focused editor.
     */
    public InputMethodManager peekInputMethodManagerInstance() {
        if (!hasFocus()) {
            return null;
        }

        final Context context = getContext();
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // editor window callbacks
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Builds the EditorInfo from the current state: secret mode, the optional
        // TextInputConfiguration and the layout's single-line flag. It returns this view as the
        // connection.
        outAttrs.hintText = m_promptText;

        outAttrs.inputType = InputType.TYPE_CLASS_TEXT;

        boolean useInputMethodTakesCareAboutAutoCorrectOrAutoSuggestion = true;
        boolean useInputMethodUppercaseSupport = false;

        // A password variation skips the correction and capitalisation flags below.
        if (m_secretMode) {
            outAttrs.inputType |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            if (m_textInputConfiguration != null) {
                useInputMethodTakesCareAboutAutoCorrectOrAutoSuggestion = m_textInputConfiguration.autoCorrectionEnabled;

                switch (m_textInputConfiguration.keyboardMode) {
                    case DEFAULT:
                        useInputMethodUppercaseSupport = true;
                        break;

                    case PHONE_NUMBER:
                        // Phone mode replaces the text class entirely and forces
                        // TYPE_TEXT_FLAG_NO_SUGGESTIONS, whatever autoCorrectionEnabled says.
                        outAttrs.inputType = InputType.TYPE_CLASS_PHONE;
                        useInputMethodTakesCareAboutAutoCorrectOrAutoSuggestion = false;
                        break;

                    case EMAIL:
                        outAttrs.inputType |= InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                        break;

                    case URL:
                        outAttrs.inputType |= InputType.TYPE_TEXT_VARIATION_URI;
                        break;
                }
            } else {
                useInputMethodUppercaseSupport = true;
            }

            if (useInputMethodTakesCareAboutAutoCorrectOrAutoSuggestion) {
                outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_AUTO_CORRECT;
            } else {
                outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            }

            if (useInputMethodUppercaseSupport) {
                outAttrs.inputType |=  InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            }
        }

        if (!m_textLayout.singleLine) {
            outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }

        // Asks the IME not to use fullscreen extract mode, which matches getExtractedText
        // returning null.
        outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_FULLSCREEN;

        // Next/previous navigation is offered only when focusSearch finds a view in that
        // direction.
        if (focusSearch(View.FOCUS_DOWN) != null) {
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NAVIGATE_NEXT;
        }
        if (focusSearch(View.FOCUS_UP) != null) {
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS;
        }

        // The IME starts from the current selection, and caps mode is worked out from the text
        // before it.
        outAttrs.initialSelStart = getSelectionStart();
        outAttrs.initialSelEnd = getSelectionEnd();
        outAttrs.initialCapsMode = getCursorCapsMode(outAttrs.inputType);

        return this;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Any text or selection change made by the superclass is flushed as one batch.
        // ensureBatchEditEnded then closes any batch the IME left open, so the depth is zero when
        // focus moves.
        beginBatchEdit();
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        endBatchEdit();
        ensureBatchEditEnded();

        if (gainFocus) {
            // Posted so the IME is shown after the focus change has finished, and only if the view
            // belongs to a screen view.
            post(() -> {
                final N4ScreenView screenView = N4ViewHelper.getScreenViewForView(this);
                if (screenView != null) {
                    screenView.showSystemInputMethod(this);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Same flush as for view focus: refresh once, then force the batch depth back to zero.
        beginBatchEdit();
        super.onWindowFocusChanged(hasWindowFocus);
        endBatchEdit();
        ensureBatchEditEnded();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // editing methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onCharInput(char c) {
        // Normally finishes composing and inserts at the selection. Right after a dead key the
        // composing region is kept, so the typed character replaces the dead-key character.
        replaceText(!m_deadCharKeyInput, String.valueOf(c));
        return true;
    }

    @Override
    public boolean onDeadCharInput(char c) {
        // Inserts the dead-key character as composing text; the flag is set after replaceText has
        // closed its batch, so it survives until the next outermost endBatchEdit.
        replaceText(!m_deadCharKeyInput, String.valueOf(c), 1, true);
        m_deadCharKeyInput = true;
        return false;
    }

    @Override
    public boolean onTextInput(final String string) {
        replaceText(!m_deadCharKeyInput, string);
        return false;
    }

    @Override
    public boolean onDeleteBackward() {
        // Composing text is committed first, so only a real selection is deleted as a block. With
        // a plain caret, one code point to the left is removed.
        finishComposingText();
        if (hasSelectionOrComposing()) {
            deleteSelection();
        } else {
            deleteText(1, false);
        }
        return true;
    }

    @Override
    public boolean onDeleteForward() {
        // Mirror of onDeleteBackward, removing one code point to the right of the caret.
        finishComposingText();
        if (hasSelectionOrComposing()) {
            deleteSelection();
        } else {
            deleteText(1, true);
        }
        return true;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // InputConnection methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public CharSequence getTextBeforeCursor(final int n, int flags) {
        // Returns up to n UTF-16 units ending at the lower selection bound, clamped at 0. With the
        // caret at 2 and n=5 it returns 0..2. The flags argument is not read, so the text returned
        // carries no styling.
        int selStart = getSelectionPosMin();
        int min = selStart - n;
        if (min < 0) {
            min = 0;
        }
        return m_editText.getCharSequence(min, selStart);
    }

    @Override
    public CharSequence getTextAfterCursor(final int n, int flags) {
        // Returns up to n units starting at the upper selection bound, clamped at the buffer
        // length.
        int selEnd = getSelectionPosMax();
        int max = selEnd + n;
        final int length = m_editText.length();
        if (max > length) {
            max = length;
        }
        return m_editText.getCharSequence(selEnd, max);
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        // Returns null when no selection span is set, as the InputConnection contract allows.
        if (!hasSelection()) {
            return null;
        }

        return m_editText.getCharSequence(getSelectionPosMin(), getSelectionPosMax());
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        // Caps mode is evaluated at the lower selection bound over the whole buffer.
        return TextUtils.getCapsMode(m_editText.getCharSequence(), getSelectionPosMin(), reqModes);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Works in UTF-16 units around the range that covers both the selection and the composing
        // region. Deleting before shifts everything left, so the after-range start subtracts
        // delBefore. For selection 5..7 in ten characters, with before 3 and after 2, 2..5 is
        // deleted first and then 4..6 of the shortened text.
        int delBefore;

        int startBegin = getSelectionPosMin();
        int startEnd = getSelectionPosMax();

        final int composingMin = getComposingPosMin();
        final int composingMax = getComposingPosMax();
        if (composingMin >= 0 && composingMax >= 0) {
            if (composingMin < startBegin) {
                startBegin = composingMin;
            }

            if (composingMax > startEnd) {
                startEnd = composingMax;
            }
        }

        delBefore = 0;
        if (beforeLength > 0) {
            int start = startBegin - beforeLength;
            if (start < 0) {
                start = 0;
            }
            delBefore = startBegin - start;

            deleteEditText(start, delBefore);
        }

        if (afterLength > 0) {
            final int start = startEnd - delBefore;
            int end = start + afterLength;
            final int length = m_editText.length();
            if (end > length) {
                end = length;
            }

            deleteEditText(start, end - start);
        }

        return true;
    }

    /**
     * Like deleteSurroundingText but counts code points, moving one extra unit whenever a low
     * surrogate is preceded by a high surrogate. With "a😀b" (four units) and the caret at 3,
     * deleting one before removes units 1..3, the whole emoji.
     */
    @Override
    public boolean deleteSurroundingTextInCodePoints(final int beforeLength, final int afterLength) {
        int startBegin = getSelectionPosMin();
        int startEnd = getSelectionPosMax();

        final int composingMin = getComposingPosMin();
        final int composingMax = getComposingPosMax();
        if (composingMin >= 0 && composingMax >= 0) {
            if (composingMin < startBegin) {
                startBegin = composingMin;
            }

            if (composingMax > startEnd) {
                startEnd = composingMax;
            }
        }

        int delLength = 0;
        if (beforeLength > 0) {
            int pos = startBegin;
            int cnt = beforeLength;
            // Each pass consumes one code point. Reaching position 0 stops the walk, so the
            // deletion never starts before the buffer.
            while (cnt > 0) {
                pos--;
                cnt--;
                if (pos > 0) {
                    // keep surrogate pairs together
                    if (Character.isLowSurrogate(m_editText.charAt(pos)) && pos>0) {
                        if (Character.isHighSurrogate(m_editText.charAt(pos-1))) {
                            pos--;
                        }
                    }
                } else {
                    pos = 0;
                    break;
                }
            }

            delLength = startBegin - pos;
            deleteEditText(pos, delLength);
        }

        if (afterLength > 0) {
            final int length = m_editText.length();
            // The after-range starts where the upper bound ended up once the before-deletion has
            // shifted the text.
            int pos = startEnd - delLength;
            int cnt = afterLength;
            while (cnt > 0) {
                if (pos < length) {
                    // A high surrogate followed by a low one is stepped over as one code point;
                    // the walk stops at the buffer end.
                    if (Character.isHighSurrogate(m_editText.charAt(pos))) {
                        if (pos + 1 < length && Character.isLowSurrogate(m_editText.charAt(pos + 1))) {
                            pos++;
                        }
                    }
                } else {
                    break;
                }
                pos++;
                cnt --;
            }

            deleteEditText(startEnd - delLength, pos - (startEnd - delLength));
        }

        return true;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        // Replaces the current composing region (or selection) with text and marks the new text as
        // composing, without finishing earlier composing first.
        replaceText(false, text, newCursorPosition, true);
        return true;
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        // Both bounds are clamped into 0..length but kept in the order given. For example, (-3,
        // 99) on ten characters becomes 0..10. Nothing happens when the region is unchanged.
        if (getComposingStart() != start || getComposingEnd() != end) {
            beginBatchEdit();

            // security checks
            int length = m_editText.length();
            if (start < 0) {
                start = 0;
            }
            if (end < 0) {
                end = 0;
            }
            if (start > length) {
                start = length;
            }
            if (end > length) {
                end = length;
            }

            m_composingSpan.setSpan(start, end);

            endBatchEdit();
        }

        return true;
    }

    @Override
    public boolean finishComposingText() {
        // Clears the composing marker but keeps the text. The batch opens only when a composing
        // region existed.
        if (getComposingStart() != -1 || getComposingEnd() != -1) {
            beginBatchEdit();
            m_composingSpan.setPos(-1);
            endBatchEdit();
        }
        return true;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // A lone newline from the IME in single-line or soft-wrap mode goes to the input method
        // handler as a return action instead of being inserted. Any other text replaces the
        // composing region or selection and is not marked as composing.
        if (text.length() == 1 && text.charAt(0) == '\n' && (!isMultiLineMode() || isSoftWrapMode())) {
            final N4InputMethodHandler inputMethodHandler = super.getInputMethodHandler();
            if (inputMethodHandler != null) {
                inputMethodHandler.onInputMethodReturn();
            }
        } else {
            replaceText(false, text, newCursorPosition, false);
        }
        return true;
    }

    @Override
    public boolean setSelection(int start, int end) {
        // Bounds are clamped to 0..length. Only a real change opens a batch, restarts the cursor
        // blink and calls onChangeSelection with the old bounds read before the span moves.
        int length = m_editText.length();
        int nStart = start;
        int nEnd = end;
        if (nStart < 0) {
            nStart = 0;
        }
        if (nEnd < 0) {
            nEnd = 0;
        }
        if (nStart > length) {
            nStart = length;
        }
        if (nEnd > length) {
            nEnd = length;
        }
        if (getSelectionStart() != nStart || getSelectionEnd() != nEnd) {
            beginBatchEdit();

            int oldSelStart = getSelectionStart();
            int oldSelEnd = getSelectionEnd();

            m_selectionSpan.setSpan(nStart, nEnd);

            blinkCursorOn();

            onChangeSelection(nStart, nEnd, oldSelStart, oldSelEnd);

            endBatchEdit();
        }

        return true;
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        // The action code is not read; every editor action is handled like Enter.
        return onEditorAction();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // batch edit methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean beginBatchEdit() {
        // Only counts nesting; all refresh work waits for the matching outermost endBatchEdit.
        m_batchEdit++;
        return true;
    }

    @Override
    public boolean endBatchEdit() {
        // The refresh runs at depth 1 and only while attached. The change listener is told whether
        // the buffer is now empty, the layout text is rebuilt, spans are updated if selection or
        // composing moved, and a pending layout request is then handled.
        if (m_batchEdit == 1 && isAttachedToWindow()) {
            if (m_editText.isTextChanged() || m_initial) {
                m_initial = false;
                if (m_editorChangeListener != null) {
                    m_editorChangeListener.onEditorChangeListener(this, m_editText.length() == 0);
                }
                m_textLayout.doUpdateText();
                blinkCursorOn();
            }
            if (m_selectionSpan.isChanged() || m_composingSpan.isChanged()) {
                m_textLayout.doUpdateSpans(false);
            }

            if (m_checkRequestLayout) {
                // A fixed-width view first lays itself out in place and requests a parent layout
                // only if the text height changed. Without a pending request, the caret is just
                // scrolled into view.
                if (m_fixedWidth) {
                    final float oldTextHeight = m_textLayout.height;
                    handleLayout(getWidth(), getHeight());
                    if (oldTextHeight != m_textLayout.height) {
                        requestLayout();
                    }
                } else {
                    requestLayout();
                }
                m_checkRequestLayout = false;
            } else {
                makeCursorVisible();
            }
        }
        m_batchEdit--;

        // At depth zero the IME gets the new selection. When there is no composing region, the
        // composing range is reported as empty at the selection end. A change of the composing
        // span alone does not trigger this report.
        if (m_batchEdit == 0) {
            if (isAttachedToWindow()) {
                if (m_editText.isTextChanged() || m_selectionSpan.isChanged()) {
                    InputMethodManager imm = peekInputMethodManagerInstance();
                    if (imm != null) {
                        int composingStart;
                        int composingEnd;
                        if (hasComposing()) {
                            composingStart = getComposingStart();
                            composingEnd = getComposingEnd();
                        } else {
                            composingStart = getSelectionEnd();
                            composingEnd = getSelectionEnd();
                        }

                        imm.updateSelection(this, getSelectionStart(), getSelectionEnd(), composingStart, composingEnd);
                    }
                }

                // Change flags are reset only while attached, so changes made while detached stay
                // flagged until onAttachedToWindow flushes them.
                m_editText.resetChanged();
                m_selectionSpan.resetChanged();
                m_composingSpan.resetChanged();
            }

            m_deadCharKeyInput = false;
        }

        return true;
    }

    /**
     * Collapses any nesting depth to 1 and closes it, so one refresh runs and the counter ends at
     * zero.
     */
    private final void ensureBatchEditEnded() {
        if (m_batchEdit != 0) {
            m_batchEdit = 1;
            endBatchEdit();
        }
    }

    @Override
    public void closeConnection() {
        // Drops any open batch the IME left behind without running the refresh.
        m_batchEdit = 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An empty batch forces the refresh; on first attach m_initial makes it rebuild the layout
        // text and notify the listener.
        beginBatchEdit();
        endBatchEdit();
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the visible IME belongs to this view it is hidden, and the window then rechecks its
        // full-screen state before the view detaches.
        final N4ScreenView screenView = N4ViewHelper.getScreenViewForView(this);
        if (screenView != null && screenView.hideSystemInputMethodWhenMatching(this)) {
            final N4WindowView windowView = N4ViewHelper.getWindowViewForView(this);
            if (windowView != null) {
                windowView.checkFullScreenState();
            }
        }

        super.onDetachedFromWindow();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // internal action methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    private boolean scrollActionBy(float xAmount, float yAmount) {
        // Scrolls only when the text is larger than the view and returns true only if the scroll
        // position actually changed, so unused wheel events can reach the parent.
        final int widthPixels = getWidth();
        final int heightPixels = getHeight();
        boolean result = false;

        final int textWidth = (int)m_textLayout.width;
        final int textHeight = (int)m_textLayout.height;
        if (textWidth > widthPixels || textHeight > heightPixels) {
            final int position = getSelectionEnd();
            final N4LineElement line = m_textLayout.getLine(position);
            if (line != null) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                if (m_textLayout.singleLine) {
                    // One unit of wheel movement scrolls a tenth of the view width. In a 200-pixel
                    // view an amount of 1 moves 20 pixels, within xOff and xOff+width-viewWidth,
                    // where the upper limit is raised to at least 0.
                    xAmount *= widthPixels / 10f;
                    float newPosition = scrollX + xAmount;
                    float min = m_textLayout.xOff;
                    float max = m_textLayout.xOff + m_textLayout.width - widthPixels;
                    if (max < 0.0f) {
                        max = 0.0f;
                    }
                    if (newPosition < min) {
                        newPosition = min;
                    }
                    if (newPosition > max) {
                        newPosition = max;
                    }

                    final int iValue = Math.round(newPosition);
                    if (iValue != scrollX) {
                        scrollTo(iValue, scrollY);
                        result = true;
                    }
                } else {
                    float newPosition = 0.0f;
                    // Vertical steps are measured in the height of the caret's line. With an
                    // 18-pixel line, yAmount -1 scrolls up 18 pixels. If the layout has only that
                    // one line, newPosition stays 0 and the view returns to the top.
                    if (line.prev != null || line.next != null) {
                        m_textLayout.getLineY(line, m_textLayout.floatArray2, false);
                        yAmount *= m_textLayout.floatArray2[1] - m_textLayout.floatArray2[0];
                        newPosition = scrollY + Math.round(yAmount);

                        float min = m_textLayout.yOff;
                        float max = m_textLayout.yOff + m_textLayout.height - heightPixels;
                        if (max < 0.0f) {
                            max = 0.0f;
                        }
                        if (newPosition < min) {
                            newPosition = min;
                        }
                        if (newPosition > max) {
                            newPosition = max;
                        }
                    }

                    final int iValue = Math.round(newPosition);
                    if (iValue != scrollY) {
                        scrollTo(scrollX, iValue);
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Keeps the caret inside the view by scrolling, then asks the enclosing groups to bring a
     * vertical range of this view on screen. It does nothing without focus or before the first
     * text update.
     */
    protected void makeCursorVisible() {
        if (!hasFocus()) {
            return;
        }
        if (m_noAutoScroll) {
            return;
        }

        final int widthPixels = getWidth();
        final int heightPixels = getHeight();
        final int textWidth = (int) m_textLayout.width;
        final int textHeight = (int) m_textLayout.height;

        // Text that fits the view completely is shown from the origin.
        if (textWidth <= widthPixels && textHeight <= heightPixels) {
            scrollTo(0, 0);
        } else {
            final int position = getSelectionEnd();
            final N4LineElement line = m_textLayout.getLine(position);
            if (line != null) {
                int scrollX = getScrollX();
                int scrollY = getScrollY();
                if (m_textLayout.singleLine) {
                    float startVisible = scrollX;
                    // The caret x relative to the layout origin decides the scroll. In a 100-pixel
                    // view with the caret at 250 and scrollX 0, scrollX becomes 150, so the caret
                    // sits at the right edge. A caret left of the visible start scrolls to the
                    // caret itself. The result is capped at width minus view width.
                    float lineEnd = m_textLayout.getLineXFromPosition(line, position) - m_textLayout.xOff;

                    if (lineEnd - startVisible > widthPixels) {
                        scrollX = Math.round(lineEnd) - widthPixels;
                        startVisible = scrollX;
                    }
                    if (lineEnd - startVisible < 0) {
                        scrollX = Math.round(lineEnd);
                    }

                    int max = Math.round(m_textLayout.width) - widthPixels;
                    if (max < 0) {
                        max = 0;
                    }

                    scrollX = Math.min(scrollX, max);
                    if (scrollX != getScrollX()) {
                        scrollTo(scrollX, getScrollY());
                    }
                } else {
                    int offsetY = 0;
                    // The caret's line top and bottom are used the same way: bottom below the view
                    // scrolls it to the bottom edge, and top above it scrolls to the top. With
                    // only one line, the view scrolls back to y 0.
                    if (line.prev != null || line.next != null) {
                        m_textLayout.getLineY(line, m_textLayout.floatArray2, false);

                        float startVisible = scrollY;
                        float lineStart = m_textLayout.floatArray2[0];
                        float lineEnd = m_textLayout.floatArray2[1];

                        if (lineEnd - startVisible > heightPixels) {
                            scrollY = Math.round(lineEnd) - heightPixels;
                            startVisible = scrollY;
                        }

                        if (lineStart - startVisible < 0) {
                            scrollY = Math.round(lineStart);
                        }

                        int max = Math.round(m_textLayout.height) - heightPixels;
                        if (max < 0) {
                            max = 0;
                        }

                        offsetY = Math.min(scrollY, max);
                    }
                    if (offsetY != getScrollY()) {
                        scrollTo(scrollX, offsetY);
                    }
                }
            }
        }

        // fix visibility
        int left = 0;
        // Despite their names, both values are vertical. In single-line mode they span the whole
        // view height; in multi-line mode they are the caret line's top and bottom in view
        // coordinates after scrolling.
        int right = heightPixels;
        if (!m_textLayout.singleLine) {
            final int position = getSelectionEnd();
            final N4LineElement line = m_textLayout.getLine(position);
            if (line != null) {
                int scrollY = getScrollY();
                m_textLayout.getLineY(line, m_textLayout.floatArray2, true);

                left = (int)Math.floor(m_textLayout.floatArray2[0]) - scrollY;
                right = (int)Math.ceil(m_textLayout.floatArray2[1]) - scrollY;
            }
        }
        N4ViewGroup.makeVisibleOnScreen(this, left, right);
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // overridden methods from N4ViewGroup
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Handles only wheel scrolling from pointer devices. With Shift held, the vertical wheel
        // scrolls horizontally. The vertical axis is negated because Android reports wheel-up as
        // positive, while a larger scrollY moves the content up.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_SCROLL: {
                    float xAmount = 0.0f;
                    float yAmount = 0.0f;
                    if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) {
                        xAmount = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                        yAmount = 0.0f;
                    } else {
                        xAmount = event.getAxisValue(MotionEvent.AXIS_HSCROLL);
                        yAmount = -event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                    }

                    if (scrollActionBy(xAmount, yAmount)) {
                        return true;
                    }

                    break;
                }
            }
        }

        return false;
    }

    @Override
    protected void handleLayout(int widthPixels, int heightPixels) {
        // After every layout pass the caret is scrolled back into view, because text width or
        // height may have changed.
        super.handleLayout(widthPixels, heightPixels);
        makeCursorVisible();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // overridden methods from InputConnection
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // IME key events go through the view's normal key dispatch, the same path as hardware
        // keys.
        return dispatchKeyEvent(event);
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        return false;
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        return false;
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return false;
    }

    /**
     * Returning null means the IME gets no extracted text; fullscreen extract mode is also turned
     * off in onCreateInputConnection.
     */
    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return null;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return false;
    }

    @Override
    public boolean performContextMenuAction(int id) {
        return false;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return false;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // overridden methods from N4InputSelectionHandler
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the framework this view accepts text input, so the IME can connect via
        // onCreateInputConnection.
        return true;
    }

    @Override
    public boolean onKeyShortcut(int keyCode, int modifiers) {
        return false;
    }

    /**
     * An empty buffer makes every cursor and selection command below a no-op, while the handlers
     * still report the key as handled.
     */
    protected boolean isCursorMovementPossible() {
        return m_editText.length() > 0;
    }

    @Override
    public boolean useMaxWidth() {
        return !isMultiLineMode();
    }

    @Override
    public boolean useMaxHeight() {
        return isMultiLineMode();
    }

    public boolean handleEnter() {
        // Only hard multi-line mode inserts a newline, which replaces the selection after
        // composing is finished. Single-line and soft-wrap editors pass Enter to the input method
        // handler as a return action.
        if (isMultiLineMode() && !isSoftWrapMode()) {
            finishComposingText();
            replaceText(true, "\n");
        } else {
            final N4InputMethodHandler inputMethodHandler = super.getInputMethodHandler();
            if (inputMethodHandler != null) {
                inputMethodHandler.onInputMethodReturn();
            }
        }
        return true;
    }

    @Override
    public boolean onEnter() {
        return handleEnter();
    }

    @Override
    public boolean onEditorAction() {
        return handleEnter();
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // characterwise search methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    protected int findLeftChar(int position) {
        // Scans left from position-1 and stops at the first character that N4MeasureTextElement
        // treats as breakable. When none is found the loop ends at -1, which setSelection later
        // clamps to 0.
        if (position <= 0) {
            position = 0;
        } else {
            for (--position; position >= 0; --position) {
                final char c = m_editText.charAt(position);
                if (N4MeasureTextElement.isBreakableCharacter(c)) {
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Scans right from position+1 and stops at the first breakable character, or at the buffer
     * length when none follows.
     */
    protected int findRightChar(int position) {
        final int length = m_editText.length();
        if (position >= length) {
            position = length;
        } else {
            for (++position; position < length; ++position) {
                final char c = m_editText.charAt(position);
                if (N4MeasureTextElement.isBreakableCharacter(c)) {
                    break;
                }
            }
        }

        return position;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // wordwise search methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    private BreakIterator getWordBreakIterator() {
        // The iterator uses the locale from I18N. Its text is reset on every call, so it always
        // reflects the current buffer, at the cost of rebuilding the character iterator each time.
        if (m_wordBreakIterator == null) {
            m_wordBreakIterator = BreakIterator.getWordInstance(I18N.getLocale());
        }
        m_wordBreakIterator.setText(new CharacterSequenceIterator(m_editText.getCharSequence()));

        return m_wordBreakIterator;
    }

    private int codePointBefore(int index) {
        return Character.codePointBefore(m_editText.getCharSequence(), index);
    }

    private int codePointAt(int index) {
        return Character.codePointAt(m_editText.getCharSequence(), index);
    }

    /**
     * Out-of-range indices return false, so boundary values from BreakIterator can be passed
     * without checks.
     */
    private boolean isOnLetterOrDigit(int index) {
        return index >= 0 && index < m_editText.length() && Character.isLetterOrDigit(codePointAt(index));
    }

    private boolean isAfterLetterOrDigit(int index) {
        return index >= 1 && index <= m_editText.length() && Character.isLetterOrDigit(codePointBefore(index));
    }

    /**
     * Walks back through word boundaries until one starts with a letter or digit, or the iterator
     * returns DONE. In "foo  bar" (boundaries 0, 3, 5, 8), from 8 the walk stops at 5 ("bar").
     * From 5 it passes the space boundary at 3 and stops at 0.
     */
    protected int precedingWord(int position) {
        final BreakIterator breakIterator = getWordBreakIterator();
        int pos = position;
        for (;;) {
            int prev = breakIterator.preceding(pos);
            if (prev == BreakIterator.DONE) {
                break;
            } else if (isOnLetterOrDigit(prev)) {
                pos = prev;
                break;
            } else {
                pos = prev;
            }
        }
        return pos;
    }

    /**
     * Walks forward until a boundary is preceded by a letter or digit. In "foo  bar", from 0 it
     * stops at 3, the end of "foo"; from 3 it skips 5 and stops at 8.
     */
    public int followingWord(int position) {
        final BreakIterator breakIterator = getWordBreakIterator();
        int pos = position;
        for (;;) {
            int follow = breakIterator.following(pos);
            if (follow == BreakIterator.DONE) {
                break;
            } else if (isAfterLetterOrDigit(follow)) {
                pos = follow;
                break;
            } else {
                pos = follow;
            }
        }

        return pos;
    }

    /**
     * Bounds are returned directly so the iterator is not asked for boundaries before the start or
     * after the end.
     */
    protected int findLeftWord(int position) {
        return position <= 0 ? 0 : precedingWord(position);
    }

    protected int findRightWord(int position) {
        final int length = m_editText.length();
        return position < length ? followingWord(position) : length;
    }

    /**
     * Fills range with the word at or just before offset. In "foo bar", offset 5 gives 4..7.
     * Offset 3, just after "foo", gives 0..3. If no word touches offset, the range runs from
     * offset to the next boundary. It returns false only when that next boundary equals offset.
     */
    protected boolean getWordBoundary(int offset, int[] range) {
        final BreakIterator breakIterator = getWordBreakIterator();
        int start;
        if (isOnLetterOrDigit(offset)) {
            if (breakIterator.isBoundary(offset)) {
                start = offset;
            } else {
                start = breakIterator.preceding(offset);
            }
        } else if (isAfterLetterOrDigit(offset)) {
            start = breakIterator.preceding(offset);
        } else {
            start = BreakIterator.DONE;
        }

        if (start != BreakIterator.DONE) {
            offset = start;
        }

        int end = breakIterator.following(offset);
        if (offset == end) {
            return false;
        } else {
            range[0] = offset;
            range[1] = end;
            return true;
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // character wise action methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    protected void moveCursor(int position) {
        // Places a collapsed caret clamped to the buffer. Composing is finished first, so the
        // composed text stays as plain text.
        finishComposingText();

        beginBatchEdit();

        int pos = position;

        if (pos < 0) {
            pos = 0;
        }
        final int length = m_editText.length();
        if (pos > length) {
            pos = length;
        }

        setSelection(pos);

        endBatchEdit();
    }

    protected void moveCursor(boolean left, boolean breakWord, boolean select) {
        beginBatchEdit();

        // Movement starts from the selection end, the moving edge. In select mode the start stays
        // as anchor; otherwise the selection collapses to the new position.
        int pos = getSelectionEnd();
        if (breakWord) {
            if (left) {
                pos = findLeftWord(pos);
            } else {
                pos = findRightWord(pos);
            }
        } else {
            if (left) {
                pos = findLeftChar(pos);
            } else {
                pos = findRightChar(pos);
            }
        }
        if (select) {
            expandSelection(pos);
        } else {
            moveCursor(pos);
        }
        endBatchEdit();
    }

    protected void moveCursorLine(boolean start, boolean select) {
        beginBatchEdit();

        // Single-line layouts move to the whole text's start or end. Multi-line layouts use the
        // bounds of the layout line holding the caret, and the position is left unchanged when no
        // line is found.
        int pos = getSelectionEnd();
        if (m_textLayout.singleLine) {
            if (start) {
                pos = 0;
            } else {
                pos = m_editText.length();
            }
        } else {
            final N4LineElement line = m_textLayout.getLine(pos);
            if (line != null) {
                if (start) {
                    pos = line.start;
                } else {
                    pos = line.end;
                }
            }
        }

        if (select) {
            expandSelection(pos);
        } else {
            moveCursor(pos);
        }

        endBatchEdit();
    }

    public void moveLine(boolean up, boolean select) {
        // Takes the remembered column, or the caret's own x if none, and finds the nearest
        // position at that x on the adjacent line. For example, moving down from x 42 through a
        // short line and then a long one lands near x 42 again. At the first or last line nothing
        // moves.
        float xpos = m_xMovement;

        beginBatchEdit();

        int position = getSelectionEnd();
        final N4LineElement line = m_textLayout.getLine(position);
        if (line != null) {
            if (xpos == Float.MIN_VALUE) {
                xpos = m_textLayout.getLineXFromPosition(line, position);
            }

            N4LineElement otherLine;
            if (up) {
                otherLine = line.prev;
            } else {
                otherLine = line.next;
            }
            if (otherLine != null) {
                position = m_textLayout.findLinePosition(otherLine, xpos);
                if (select) {
                    expandSelection(position);
                } else {
                    moveCursor(position);
                }
            }
        }
        endBatchEdit();

        // Stored after the batch closes, because setSelection inside it cleared the value through
        // onChangeSelection.
        m_xMovement = xpos;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // keyboard action methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onCursorMovementLeft() {
        if (isCursorMovementPossible()) {
            moveCursor(true, false, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementWordLeft() {
        if (isCursorMovementPossible()) {
            moveCursor(true, true, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementRight() {
        if (isCursorMovementPossible()) {
            moveCursor(false, false, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementWordRight() {
        if (isCursorMovementPossible()) {
            moveCursor(false, true, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementLineStart() {
        if (isCursorMovementPossible()) {
            moveCursorLine(true, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementLineEnd() {
        if (isCursorMovementPossible()) {
            moveCursorLine(false, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementUp() {
        // Returning false in single-line mode leaves the up key unhandled, so it can reach other
        // handlers.
        if (!isMultiLineMode()) {
            return false;
        }
        if (isCursorMovementPossible()) {
            moveLine(true, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementDown() {
        if (!isMultiLineMode()) {
            return false;
        }
        if (isCursorMovementPossible()) {
            moveLine(false, false);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementPageUp() {
        return false;
    }

    @Override
    public boolean onCursorMovementPageDown() {
        return false;
    }

    @Override
    public boolean onCursorMovementTop() {
        if (isCursorMovementPossible()) {
            moveCursor(0);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementBottom() {
        if (isCursorMovementPossible()) {
            moveCursor(m_editText.length());
        }
        return true;
    }

    @Override
    public boolean onCursorMovementHome() {
        if (isCursorMovementPossible()) {
            moveCursor(0);
        }
        return true;
    }

    @Override
    public boolean onCursorMovementEnd() {
        if (isCursorMovementPossible()) {
            moveCursor(m_editText.length());
        }
        return true;
    }

    @Override
    public boolean onSelectAll() {
        // Composing is committed before everything is selected, so the IME does not keep a
        // composing region inside the new selection.
        finishComposingText();
        setSelection(0, m_editText.length());
        return true;
    }

    /**
     * Does nothing in secret mode or for an empty selection. It returns true only when a clipboard
     * was available and the text was copied; cut then removes the text with deleteSelection.
     */
    private boolean onCopyOrCut(final boolean cut) {
        if (m_secretMode) {
            return false;
        }

        boolean done = false;
        final int startPos = getSelectionPosMin();
        final int endPos = getSelectionPosMax();
        if (endPos > startPos) {
            final N4ClipboardAccess clipboardAccess = N4Factory.getInstance().getClipboardAccess();
            if (clipboardAccess != null) {
                doCopyText(clipboardAccess, startPos, endPos);
                done = true;
            }

            if (done) {
                beginBatchEdit();
                if (cut) {
                    deleteSelection();
                }
                endBatchEdit();
            }
        }
        return done;
    }

    protected void doCopyText(final N4ClipboardAccess clipboardAccess, int startPos, int endPos) {
        // The selected range is copied as a plain string with the label "Text"; spans are not
        // carried along.
        clipboardAccess.copyText("Text", m_editText.getTextString(startPos, endPos));
    }

    @Override
    public boolean onCut() {
        return onCopyOrCut(true);
    }

    @Override
    public boolean onCopy() {
        return onCopyOrCut(false);
    }

    protected void doPasteText(final N4ClipboardAccess clipboardAccess, final String text) {
        // Replaces the selection with the pasted text after finishing composing; the caret ends
        // after the inserted text.
        beginBatchEdit();
        replaceText(true, text);
        endBatchEdit();
    }

    @Override
    public boolean onPaste() {
        final N4ClipboardAccess clipboardAccess = N4Factory.getInstance().getClipboardAccess();
        // A present clipboard counts as handled even when it holds no text; only a missing
        // clipboard returns false.
        if (clipboardAccess != null) {
            final String text = clipboardAccess.pasteText();
            if (text != null && text.length() > 0) {
                doPasteText(clipboardAccess, text);
            }
            return true;
        }

        return false;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // keyboard selection action methods
    //------------------------------------------------------------------------------------------------------------------------------------------

    protected void expandSelection(int newPosition) {
        // The selection start stays as anchor and only the end moves, which is why start can
        // exceed end.
        setSelection(getSelectionStart(), newPosition);
    }

    @Override
    public boolean onSelectionLeft() {
        if (isCursorMovementPossible()) {
            moveCursor(true, false, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionWordLeft() {
        if (isCursorMovementPossible()) {
            moveCursor(true, true, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionRight() {
        if (isCursorMovementPossible()) {
            moveCursor(false, false, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionWordRight() {
        if (isCursorMovementPossible()) {
            moveCursor(false, true, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionLineStart() {
        if (isCursorMovementPossible()) {
            moveCursorLine(true, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionLineEnd() {
        if (isCursorMovementPossible()) {
            moveCursorLine(false, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionUp() {
        if (!isMultiLineMode()) {
            return false;
        }
        if (isCursorMovementPossible()) {
            moveLine(true, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionDown() {
        if (!isMultiLineMode()) {
            return false;
        }
        if (isCursorMovementPossible()) {
            moveLine(false, true);
        }
        return true;
    }

    @Override
    public boolean onSelectionPageUp() {
        // Page-wise and top/bottom selection are not handled and return false, unlike Home/End
        // which extend to the buffer bounds.
        return false;
    }

    @Override
    public boolean onSelectionPageDown() {
        return false;
    }

    @Override
    public boolean onSelectionTop() {
        return false;
    }

    @Override
    public boolean onSelectionBottom() {
        return false;
    }

    @Override
    public boolean onSelectionHome() {
        if (isCursorMovementPossible()) {
            expandSelection(0);
        }
        return true;
    }

    @Override
    public boolean onSelectionEnd() {
        if (isCursorMovementPossible()) {
            expandSelection(m_editText.length());
        }
        return true;
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    // long click and drag methods
    //--------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean performLongClick() {
        // If no listener consumed the long press while the pointer is still down and not dragging,
        // the gesture switches to selecting, so later moves extend the selection.
        boolean done = super.performLongClick();

        if (!done && m_dragState != null && !m_dragState.inDrag && !m_dragState.isSelecting) {
            m_dragState.isSelecting = true;
        }

        return done;
    }

    //--------------------------------------------------------------------------------------------------------------------------------
    // onTouchEvent
    //--------------------------------------------------------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are moved into content space by adding the scroll offset. Down places the
        // caret or selects a word or line by tap count. Move turns into a drag past the touch
        // slop. Up ends the gesture and shows the IME. Every event is then passed to the
        // superclass.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            final float x = event.getX() + getScrollX();
            final float y = event.getY() + getScrollY();

            final ViewParent parent = getParent();
            if (parent != null) {
                // Stops parents from intercepting the gesture, so drags move the caret instead of
                // scrolling an outer container.
                parent.requestDisallowInterceptTouchEvent(true);
                N4ViewGroup.doResetClearFocusFromChildView(this);
            }

            // we handle touch/release/drag locally
            final ViewConfiguration cfg = ViewConfiguration.get(getContext());
            // A tap counts toward a multi-tap only if it comes within the double-tap timeout after
            // the last release and within the double-tap slop of the last down point. Otherwise
            // the count restarts.
            if (m_previousClickCount > 0) {
                long timeout = SystemClock.uptimeMillis() - m_previousTapUpTimeMillis;
                if (timeout <= ViewConfiguration.getDoubleTapTimeout()) {
                    final int deviation = cfg.getScaledDoubleTapSlop();
                    if (Math.abs(x - m_previousDownPositionX) > deviation || Math.abs(y - m_previousDownPositionY) > deviation) {
                        m_previousClickCount = 0;
                    }
                } else {
                    m_previousClickCount = 0;
                }
            }
            m_dragState = new N4TextEditDragState();
            m_dragState.lastX = x;
            m_dragState.lastY = y;
            m_previousDownPositionX = x;
            m_previousDownPositionY = y;
            m_previousClickCount++;

            m_dragState.slop = cfg.getScaledTouchSlop();

            if (isCursorMovementPossible()) {
                // check to finish composing text
                finishComposingText();

                // find position, move cursor
                int position = m_textLayout.doFindTextPos(x, y);
                if (position >= 0) {
                    beginBatchEdit();
                    boolean selDone = false;

                    // One tap places the caret, two select the word and three select the line. A
                    // fourth quick tap falls through to a plain caret. If no word or line is
                    // found, the caret is placed at the touched position.
                    if (m_previousClickCount == 3) {
                        final N4LineElement line = m_textLayout.getLine(position);
                        if (line != null) {
                            setSelection(line.start, line.end);
                            selDone = true;
                        }
                    } else if (m_previousClickCount == 2) {
                        final int[] range = new int[2];
                        if (getWordBoundary(position, range)) {
                            setSelection(range[0], range[1]);
                            selDone = true;
                        }
                    }

                    if (!selDone) {
                        setSelection(position);
                    }

                    endBatchEdit();
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            m_dragState = null;
            m_previousTapUpTimeMillis = SystemClock.uptimeMillis();

            final N4ScreenView screenView = N4ViewHelper.getScreenViewForView(this);
            if (screenView != null) {
                screenView.showSystemInputMethod(this);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            final float x = event.getX() + getScrollX();
            final float y = event.getY() + getScrollY();

            if (m_dragState != null) {
                if (!m_dragState.inDrag) {
                    // lastX and lastY keep the down point until the slop is crossed, so the
                    // threshold is measured from where the touch began. Starting a drag also
                    // cancels the tap count.
                    if (Math.abs(x - m_dragState.lastX) >= m_dragState.slop || Math.abs(y - m_dragState.lastY) >= m_dragState.slop) {
                        m_dragState.inDrag = true;
                        m_previousClickCount = 0;

                        // dragging with the primary button pressed selects text
                        if ((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0) {
                            m_dragState.isSelecting = true;
                        }
                    }
                } else {
                    m_dragState.lastX = x;
                    m_dragState.lastY = y;
                }
                if (m_dragState.inDrag && isCursorMovementPossible()) {
                    // find position, move cursor
                    int position = m_textLayout.doFindTextPos(x, y);
                    if (position >= 0) {
                        beginBatchEdit();
                        // While selecting, the start stays anchored and the end follows the
                        // pointer.
                        if (m_dragState.isSelecting) {
                            setSelection(getSelectionStart(), position);
                        } else {
                            setSelection(position);
                        }
                        endBatchEdit();
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        return false;
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return false;
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    // internal classes
    //------------------------------------------------------------------------------------------------------------------------------------------

    private final static class N4TextEditDragState {

        /**
         * Down point until the drag starts, then the latest move position.
         */
        public float lastX;
        public float lastY;
        /**
         * Scaled touch slop a move must reach before the gesture counts as a drag.
         */
        public int slop;
        public boolean inDrag;
        /**
         * Set by a long press or a primary-button mouse drag. It makes moves extend the selection
         * instead of moving the caret.
         */
        public boolean isSelecting;

    }

}
