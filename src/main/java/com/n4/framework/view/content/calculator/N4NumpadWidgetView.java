/*
 * A calculator-style numeric keypad that builds its keys for the current NumpadStyle and turns key
 * clicks, hardware keys and clipboard text into an input string, then shows the parsed value in
 * the expression builder bar's output view. setAPI must run before any input: it builds the number
 * format and decimal character that fillNumPad and updateOutput read, picks the layout, and shows
 * the current value. Typed input is held in m_currentInputSequence with '.' as its only decimal
 * separator. updateOutput parses it into m_currentValue and formats it back, restoring fraction
 * digits the format drops. Enter hands the value to the API's confirm event and resets the input.
 */
package com.n4.framework.view.content.calculator;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.factory.N4ClipboardAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContentWithCommitOptions;
import com.n4.framework.ui_api.ui.content.calculator.NumpadStyle;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NumpadWidgetType;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.headercontainers.expressionbuilder.N4ExpressionBuilderBarOutputView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class N4NumpadWidgetView extends N4GridLayout implements N4OnActionClickListener {

    public N4NumpadWidgetView(Context context) {
        super(context);
        // Key events are only delivered to a focused view, so focusability is what lets onKeyDown
        // and onKeyShortcut receive hardware input.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private N4NumpadWidgetType m_config;

    private CalculatorContent m_api;
    /**
     * Null after clear or confirm; updateOutput turns null into zero and stores that back.
     */
    private BigDecimal m_currentValue;
    /**
     * Raw typed text such as "-12.5", always with '.' as separator; null means no typing has
     * started since the last clear or confirm.
     */
    private StringBuilder m_currentInputSequence;
    private NumpadStyle m_mode;
    private NumberFormat m_numberFormat;
    private int m_maximumIntegerDigits;
    private int m_maximumFractionDigits;
    /**
     * 0 when the format allows no fraction digits, which removes the decimal key and makes decimal
     * keystrokes and pasted separators ignored.
     */
    private char m_decimalCharacter;

    private N4NumpadWidgetKeyView m_percentView;
    private N4NumpadWidgetKeyView m_bracketOpenView;
    private N4NumpadWidgetKeyView m_bracketCloseView;
    private N4NumpadWidgetKeyView m_negateView;
    private N4NumpadWidgetKeyView m_returnView;
    private N4NumpadWidgetKeyView m_decimalView;
    private N4NumpadWidgetKeyView m_backspaceView;
    private N4NumpadWidgetKeyView m_clearView;
    private N4NumpadWidgetKeyView m_zeroView;

    /**
     * Both spans are recomputed by fillNumPad and read back by getColSpan and getRowSpan during
     * layout.
     */
    private int m_zeroColSpan = 1;
    private int m_returnRowSpan = 1;
    /**
     * Set in the horizontal measuring pass and consumed by calculateVerticalValues, so it is only
     * valid after that pass.
     */
    private int m_cellHeight;

    /**
     * Order matters: the number format must exist before setMode rebuilds keys, because the
     * decimal key depends on m_decimalCharacter, and before updateValue formats output. setMode
     * skips the rebuild when the style is unchanged, so calling this again with the same style
     * keeps the existing keys.
     */
    public void setAPI(CalculatorContent api) {
        m_api = api;
        updateNumberFormat(m_api.format);
        setMode(m_api.numpadStyle);

        if(api instanceof CalculatorContentWithCommitOptions) {
            CalculatorContentWithCommitOptions options = (CalculatorContentWithCommitOptions)api;

            // Commit-option APIs get a toggle view in the output container, given the same API
            // object.
            m_api.impl_getExpressionBuilderBarView().getOutputContainerView().showToggleView().setAPI(options);
        }

        updateValue(m_api.getValue());
    }

    /**
     * A typed sequence in progress takes precedence: updateOutput reparses m_currentInputSequence
     * and overwrites the value set here.
     */
    public void updateValue(BigDecimal value) {
        m_currentValue = value;
        updateOutput();
    }

    public void setMode(NumpadStyle numpadStyle) {
        // The state refresh after rebuilding lets onUpdateStates add the constant for the new
        // style.
        if (m_mode != numpadStyle) {
            m_mode = numpadStyle;
            fillNumPad();
            requestUpdateStates();
        }
    }

    /**
     * Adds keys in reading order, row by row. The math styles (BASIC, ACCOUNTING) get an operator
     * column and a top row of sign, brackets, percent and clear. The NO_MATH styles put clear,
     * backspace and return at the end of the digit rows. Keys needed later for spans, icons or
     * click dispatch are kept in fields.
     */
    private void fillNumPad() {

        // remove all views
        removeAllViews();

        // rebuild the NumPad
        Context context = getContext();
        if ((m_mode == NumpadStyle.BASIC) || (m_mode == NumpadStyle.ACCOUNTING)) {
            m_negateView = addMathKey(context, "\u00B1");
            m_bracketOpenView = addMathKey(context, "(");
            m_bracketCloseView = addMathKey(context, ")");
            m_percentView = addMathKey(context, "%");
            m_clearView = addSpecialKey(context);
        } else {
            // Nulling these matters: onKeyDown and onNumericInput test m_negateView to decide
            // whether minus input is allowed.
            m_negateView = null;
            m_bracketOpenView = null;
            m_bracketCloseView = null;
            m_percentView = null;
        }

        addNumericKey(context, "7");
        addNumericKey(context, "8");
        addNumericKey(context, "9");
        if ((m_mode == NumpadStyle.BASIC) || (m_mode == NumpadStyle.ACCOUNTING)) {
            addMathKey(context, "/");
            m_backspaceView = addSpecialKey(context);
        } else {
            m_clearView = addSpecialKey(context);
        }

        addNumericKey(context, "4");
        addNumericKey(context, "5");
        addNumericKey(context, "6");
        if ((m_mode == NumpadStyle.BASIC) || (m_mode == NumpadStyle.ACCOUNTING)) {
            addMathKey(context, "*");
            m_returnView = addSpecialKey(context);
            m_returnRowSpan = 3;
        } else {
            m_backspaceView = addSpecialKey(context);
        }

        addNumericKey(context, "1");
        addNumericKey(context, "2");
        addNumericKey(context, "3");
        if ((m_mode == NumpadStyle.BASIC) || (m_mode == NumpadStyle.ACCOUNTING)) {
            addMathKey(context, "-");
            addSpacer(context);
        } else {
            m_returnView = addSpecialKey(context);
            m_returnRowSpan = 2;
        }

        // Examples: BASIC with a decimal key gives 1 + 1 = 2; BASIC_NO_MATH with no fraction
        // digits gives 1 + 1 + 1 = 3; ACCOUNTING with a decimal key stays 1 because the 00 key
        // fills the cell.
        m_zeroColSpan = 1;
        if ((m_mode == NumpadStyle.ACCOUNTING) || (m_mode == NumpadStyle.ACCOUNTING_NO_MATH)) {
            // if it's accounting we allow more than one zero
            m_zeroView = addNumericKey(context, "0");
            addNumericKey(context, "00");
        } else {
            // Without a double zero key the zero key takes its cell
            m_zeroView = addNumericKey(context, "0");
            ++m_zeroColSpan;
        }
        if (m_decimalCharacter > 0) {
            // The key's numeric text stays '.', the internal separator, while only its label shows
            // the locale character, e.g. ','.
            addNumericKey(context, ".").getTextView().setText(String.valueOf(m_decimalCharacter));
        } else {
            // No decimal key without fraction digits, the zero key takes its cell
            ++m_zeroColSpan;
        }
        if ((m_mode == NumpadStyle.BASIC) || (m_mode == NumpadStyle.ACCOUNTING)) {
            addMathKey(context, "+");
        }
        // The spacer has no click listener, so it never dispatches input.
        addSpacer(context);

        // Update icons
        updateIcons();
    }

    /**
     * The text passed here is both the label and the value onActionClick forwards to
     * onNumericInput, unless the caller relabels the key afterwards.
     */
    private N4NumpadWidgetKeyView addNumericKey(Context context, String text) {
        N4NumpadWidgetKeyView view = new N4NumpadWidgetKeyView(context, false,
                N4NumpadWidgetKeyView.KeyType.NUMERIC);
        view.setNumeric(text);
        view.setOnActionClickListener(this);
        addItem(view);
        return view;
    }

    /**
     * Math keys only get a label; setNumeric is not called, so their numeric text stays null.
     */
    private N4NumpadWidgetKeyView addMathKey(Context context, String text) {
        N4NumpadWidgetKeyView view = new N4NumpadWidgetKeyView(context, false,
                N4NumpadWidgetKeyView.KeyType.MATH);
        view.getTextView().setText(text);
        view.setOnActionClickListener(this);
        addItem(view);
        return view;
    }

    /**
     * Which icon a control key shows depends on the field the caller stores it in; see
     * updateIcons.
     */
    private N4NumpadWidgetKeyView addSpecialKey(Context context) {
        N4NumpadWidgetKeyView view = new N4NumpadWidgetKeyView(context, true,
                N4NumpadWidgetKeyView.KeyType.CONTROL);
        view.setOnActionClickListener(this);
        addItem(view);
        return view;
    }

    /**
     * Invisible and without a listener, it only occupies a grid cell.
     */
    private N4NumpadWidgetKeyView addSpacer(Context context) {
        N4NumpadWidgetKeyView view = new N4NumpadWidgetKeyView(context, true,
                N4NumpadWidgetKeyView.KeyType.CONTROL);
        view.setViewVisibility(View.INVISIBLE);
        addItem(view);
        return view;
    }

    private void updateIcons() {
        // fillNumPad can run before any config arrives; onUpdateConfig calls this again once
        // m_config is set.
        if (m_config == null) {
            return;
        }

        // Update icons
        if (m_clearView != null) {
            m_clearView.getIconView().setIconIdentifier(m_config.get_clearIcon(), true);
        }
        if (m_backspaceView != null) {
            m_backspaceView.getIconView().setIconIdentifier(m_config.get_backspaceIcon(), true);
        }
        if (m_returnView != null) {
            m_returnView.getIconView().setIconIdentifier(m_config.get_returnIcon(), true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shortcut meta bits are masked out, so Enter, Delete and Forward Delete still act while
        // only those bits are held; any other modifier skips the three editing keys.
        int modifiers = event.getMetaState() & ~N4GlobalConfig.KEY_META_SHORTCUTS_MASK;
        if (KeyEvent.metaStateHasNoModifiers(modifiers)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    onEnter();
                    return true;

                case KeyEvent.KEYCODE_DEL:
                    onBackspace();
                    return true;

                case KeyEvent.KEYCODE_FORWARD_DEL:
                    onClear();
                    return true;
            }
        }

        // getUnicodeChar gives 0 for non-character keys, and values below 32 are control
        // characters, so both are ignored here.
        int unicode = event.getUnicodeChar();
        if (unicode >= 32) {
            if (unicode >= '0' && unicode <= '9') {
                onNumericInput(String.valueOf((char)unicode));
            } else if (unicode == '-') {
                // Minus is accepted only in the math styles, where the negate key exists.
                if (m_negateView != null) {
                    onNumericInput(String.valueOf((char)unicode));
                }
            } else if (m_decimalCharacter > 0 && (unicode == '.' || unicode == ',' || unicode == m_decimalCharacter)) {
                // '.', ',' and the locale separator all map to the internal '.', so either key
                // works in any locale.
                onNumericInput(String.valueOf('.'));
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Copy, paste and cut need at least one shortcut modifier and no modifier outside the
        // shortcut mask.
        int modifiers = event.getMetaState() & N4GlobalConfig.KEY_META_SHORTCUTS;
        if (modifiers != 0) {
            modifiers = event.getMetaState() & ~N4GlobalConfig.KEY_META_SHORTCUTS_MASK;
            if (KeyEvent.metaStateHasNoModifiers(modifiers)) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_C:
                        onCopy();
                        return true;

                    case KeyEvent.KEYCODE_V:
                        onPaste();
                        return true;

                    case KeyEvent.KEYCODE_X:
                        onCut();
                        return true;
                }
            }
        }
        return super.onKeyShortcut(keyCode, event);
    }

    /**
     * Examples: empty plus "0" gives "0", "0" plus "0" is ignored, "0" plus "7" gives "7", "-0"
     * plus "7" gives "-7" only when the negate key exists (otherwise "-07"), "12" plus "00" gives
     * "1200", empty plus "00" gives "0", and a second "." is dropped.
     */
    private void onNumericInput(String text) {
        if (m_currentInputSequence == null) {
            m_currentInputSequence = new StringBuilder(24);
        }
        // The sequence was created just above, so getZeroLength only ever sees a non-null sequence
        // from here.
        if (text.equals("00")) {
            int zeroLength = getZeroLength();
            if (zeroLength < 0) {
                // Negative means the last entered chars were not zeros
                m_currentInputSequence.append("00");
                updateOutput();
            } else if (zeroLength == 0) {
                // Zero means no input, just add a single zero
                m_currentInputSequence.append('0');
                updateOutput();
            }
        } else if (text.equals("0")) {
            int zeroLength = getZeroLength();
            if (zeroLength < 1) {
                // Positive means that we have already entered a zero, don't add another one
                m_currentInputSequence.append('0');
                updateOutput();
            }
        } else if (text.equals(".")) {
            if (m_currentInputSequence.indexOf(".") < 0) {
                // Only add a single decimal point
                m_currentInputSequence.append('.');
                updateOutput();
            }
        } else {
            if ((m_currentInputSequence.length() == 1) && (m_currentInputSequence.charAt(0) == '0')) {
                // If we currently have a single zero, replace it with the numeric input
                m_currentInputSequence = new StringBuilder(24);
            } else if ((m_currentInputSequence.length() == 2) && (m_currentInputSequence.charAt(0) == '-')
                    && (m_currentInputSequence.charAt(1) == '0') && (m_negateView != null)) {
                // If we currently have a negative zero, replace the zero with the numeric input
                m_currentInputSequence = new StringBuilder(24);
                m_currentInputSequence.append('-');
            }
            m_currentInputSequence.append(text);
            updateOutput();
        }
    }


    /**
     * Clearing after the copy also clears the API's value through onClear.
     */
    private void onCut() {
        onCopy();
        onClear();
    }

    /**
     * Copies the raw sequence with its '.' separator and no formatting; with no typed input it
     * copies "0" whatever m_currentValue holds.
     */
    private void onCopy() {
        N4ClipboardAccess clipboard = N4Factory.getInstance().getClipboardAccess();
        if (clipboard != null) {
            if ((m_currentInputSequence != null) && (m_currentInputSequence.length() > 0)) {
                clipboard.copyText("Text", m_currentInputSequence.toString());
            } else {
                clipboard.copyText("Text", "0");
            }
        }
    }

    private void onPaste() {
        N4ClipboardAccess clipboard = N4Factory.getInstance().getClipboardAccess();
        if (clipboard != null) {
            String text = clipboard.pasteText();
            if (text != null && text.length() > 0) {
                // Pasted text replaces typed input instead of appending. With '.' as separator,
                // "-1,234.5" becomes "-1234.5", "5-3" becomes "53", and "1.2.3" becomes "12.3",
                // because each new separator deletes the earlier one before being appended.
                m_currentInputSequence = new StringBuilder(24);
                int textLength = text.length();
                for (int i = 0; i < textLength; ++i) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        m_currentInputSequence.append(c);
                    } else if (c == '-') {
                        if (m_currentInputSequence.length() == 0) {
                            // Only allow a minus sign at the beginning
                            m_currentInputSequence.append(c);
                        }
                    } else if (c == m_decimalCharacter) {
                        // The input sequence always uses '.' as its internal decimal separator
                        int decimalIndex = m_currentInputSequence.indexOf(".");
                        if (decimalIndex >= 0) {
                            // If we already had a decimal point, we eliminate it so only the last one remains
                            m_currentInputSequence.delete(decimalIndex, decimalIndex + 1);
                        }
                        m_currentInputSequence.append('.');
                    }
                }
                updateOutput();
            }
        }
    }

    private void onEnter() {
        if (m_api != null) {
            // Without typed input m_currentValue may be null, so the API's own value is confirmed
            // instead.
            BigDecimal confirmedValue = m_currentValue;
            if (confirmedValue == null) {
                confirmedValue = m_api.getValue();
            }
            // State is reset before the event fires, and updateOutput afterwards shows the
            // formatted zero as prompt text.
            m_currentInputSequence = null;
            m_currentValue = null;
            m_api.onValueConfirmed.onEvent(m_api, confirmedValue);
            updateOutput();
        }
    }

    /**
     * With typed input, drops the last character, e.g. "12.5" becomes "12.". Without typed input,
     * editing starts from the formatted current value minus its last character, e.g. 123 becomes
     * "12". A zero value is left alone. A one-character formatted value such as "7" leaves an
     * empty sequence and a null value, shown as zero.
     */
    private void onBackspace() {
        if (m_currentInputSequence != null) {
            int inputSequenceLength = m_currentInputSequence.length();
            if (inputSequenceLength > 0) {
                m_currentInputSequence.deleteCharAt(inputSequenceLength - 1);
            }
            if (m_currentInputSequence.length() == 0) {
                // If it's empty, nullify the value as well
                m_currentValue = null;
            }
            updateOutput();
        } else if (m_currentValue != null) {
            if (m_currentValue.compareTo(BigDecimal.ZERO) != 0) {
                String valueText =  m_numberFormat.format(m_currentValue);
                m_currentInputSequence = new StringBuilder(24);
                if (1 < valueText.length()) {
                    // We make a new input sequence of the output text, minus the last character
                    m_currentInputSequence.append(valueText.substring(0, valueText.length() - 1));
                }else{
                    m_currentValue = null;
                }
                updateOutput();
            }
        }
    }

    /**
     * Needs setAPI to have run, since it clears the API's value too.
     */
    private void onClear() {
        m_currentInputSequence = null;
        m_currentValue = null;
        m_api.clearValue();
        updateOutput();
    }

    /**
     * Control keys are matched by identity first; any other key view is treated as input and sends
     * its numeric text.
     */
    @Override
    public void onActionClick(View view) {
        if (view == m_clearView) {
            onClear();
        } else if (view == m_backspaceView) {
            onBackspace();
        } else if (view == m_returnView) {
            onEnter();
        } else if (view instanceof N4NumpadWidgetKeyView) {
            onNumericInput(((N4NumpadWidgetKeyView)view).getNumericText());
        }
    }

    /**
     * Returns 1 for "0" or "-0", 0 for an empty sequence or a lone "-", and -1 otherwise, e.g. "7",
     * "12" or "-0.0".
     */
    private int getZeroLength() {
        if (m_currentInputSequence == null) {
            // No input yet, the output already shows zero, so no zero is added
            return 9;
        } else {
            char c = 0;
            int numDigits = m_currentInputSequence.length();
            if (numDigits == 0) {
                // Special case, if there is nothing currently entered, return zero
                return 0;
            }
            c = m_currentInputSequence.charAt(0);
            if (c == '-') {
                if (m_currentInputSequence.length() == 1) {
                    // if the first character in the sequence is a negative sign, and that is all there is
                    // return zero
                    return 0;
                } else if (numDigits > 2) {
                    // More than one character after the minus sign, so no leading zero
                    return -1;
                }
                // Exactly "-" plus one character: that character decides, so "-0" gives 1 and "-5"
                // gives -1.
                c = m_currentInputSequence.charAt(1);
            } else if (numDigits > 1) {
                // More than one character without a minus sign, so no leading zero
                return -1;
            }
            if (c == '0') {
                // A leading zero has already been entered
                return 1;
            }
            return -1;
        }
    }

    /**
     * When the sequence is null or cannot be parsed, partialData stays true, the previous value is
     * kept and the formatted text goes to the prompt instead of the output. Otherwise the parsed
     * value replaces m_currentValue.
     */
    private void updateOutput() {
        BigDecimal output = m_currentValue;
        boolean partialData = true;
        if (m_currentInputSequence != null) {
            try {
                // BigDecimal accepts forms like "12." and "-0.50" but throws for a lone "-" or
                // ".", which the catch below absorbs.
                output = new BigDecimal(m_currentInputSequence.toString());
                partialData = false;
                if (m_numberFormat instanceof java.text.DecimalFormat) {
                    java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat)m_numberFormat;
                    // A format multiplier scales values when formatting, so typed input, which is
                    // in display units, is divided first: with a percent pattern and multiplier
                    // 100, typing "5" stores 0.05 and formats back as "5%".
                    int multiplier = decimalFormat.getMultiplier();
                    if (1 != multiplier) {
                        output = output.divide(new BigDecimal(multiplier));
                    }
                }
            } catch (Exception e) {
            }
        }
        // No input and no value, e.g. after clear or confirm, fall back to zero.
        if (output == null) {
            output = BigDecimal.ZERO;
        }
        m_currentValue = output;
        N4ExpressionBuilderBarOutputView outputView = m_api.impl_getExpressionBuilderBarView().getOutputContainerView().getOutputView();
        String outputText = m_numberFormat.format(output);
        if (m_currentInputSequence != null) {
            // Now the tricky part to extend any output that has the default number of fraction digits,
            // but it less than the input fraction digits
            // Which of course is what m_currentInputSequence has
            NumberFormat numberFormat = m_numberFormat;
            // The suffix length keeps inserted characters in front of a suffix such as "%".
            int numberSuffixLength = 0;
            char currentDecimalCharacter = 0;
            if (m_numberFormat instanceof java.text.DecimalFormat) {
                java.text.DecimalFormat decimalFormat = (java.text.DecimalFormat) numberFormat;
                if (output.signum() >= 0) {
                    numberSuffixLength = decimalFormat.getPositiveSuffix().length();
                } else {
                    numberSuffixLength = decimalFormat.getNegativeSuffix().length();
                }
                currentDecimalCharacter = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
            }
            // This stays 0 when the format is not a DecimalFormat, so the fraction padding below
            // only applies to DecimalFormat.
            if (currentDecimalCharacter >= ' ') {
                int decimalPointInputIndex = m_currentInputSequence.indexOf(".");
                if (decimalPointInputIndex >= 0) {
                    // At this point we need the index of the numberSuffix
                    int activeTextLength = outputText.length() - numberSuffixLength;
                    int decimalPointOutputIndex = outputText.indexOf(currentDecimalCharacter);
                    // Example: input "12." parses to 12 and formats as "12", so the separator is
                    // inserted at index 2, giving "12.".
                    if (decimalPointOutputIndex < 0) {
                        // Not good, no decimal point, add it to the end of the active region
                        outputText = outputText.substring(0, activeTextLength)
                                + currentDecimalCharacter
                                + outputText.substring(activeTextLength);
                        decimalPointOutputIndex = activeTextLength;
                        ++activeTextLength;
                    }
                    // Example with a format that drops trailing zeros and has no suffix: input
                    // "1.500" formats as "1.5". The input has 3 fraction digits and the output 1,
                    // so the last 2 input characters "00" are inserted, giving "1.500".
                    int fractionDigitInputLength = m_currentInputSequence.length() - (decimalPointInputIndex + 1);
                    // The +1 here corrects the length to the size of the substring, not the reference to the index of the string
                    int fractionDigitTargetLength = activeTextLength - (decimalPointOutputIndex + 1);
                    if (fractionDigitTargetLength < fractionDigitInputLength) {
                        // We need to extend the output by the number of fraction digits we need, or fraction digit input sequence length
                        outputText = outputText.substring(0, activeTextLength)
                                + m_currentInputSequence.substring(
                                        m_currentInputSequence.length() - (fractionDigitInputLength - fractionDigitTargetLength))
                                + outputText.substring(activeTextLength);
                    }
                }
            }
        }

        if (partialData) {
            // Set visual indication of fractional input
            outputView.setPromptText(outputText);
            // The real text is cleared so only the formatted value in the prompt is set.
            outputView.setText(null);
        } else {
            // Real output
            outputView.setText(outputText);
        }
    }

    /**
     * A null format falls back to the framework's enhanced number format with these arguments.
     * Either way the format must be the framework NumberFormat, whose system format is used for
     * all display and for the backspace text. The decimal character is '.' unless DecimalFormat
     * symbols give another, and 0 when no fraction digits are allowed.
     */
    private void updateNumberFormat (Format<BigDecimal> format) {
        m_numberFormat = ((com.n4.framework.text.NumberFormat) (format == null
                ? com.n4.framework.text.NumberFormat.getEnhancedNumberFormat(0, 6, false, null) : format))
                .createSystemNumberFormat(null);
        m_maximumIntegerDigits = m_numberFormat.getMaximumIntegerDigits();
        m_maximumFractionDigits = m_numberFormat.getMaximumFractionDigits();
        if (m_maximumFractionDigits > 0) {
            m_decimalCharacter = '.';
            if (m_numberFormat instanceof java.text.DecimalFormat) {
                m_decimalCharacter = ((java.text.DecimalFormat)m_numberFormat).getDecimalFormatSymbols().getDecimalSeparator();
            }
        } else {
            m_decimalCharacter = 0;
        }
    }

    /**
     * Needs m_config. The base class receives the clamped width, and m_cellHeight keeps the
     * configured aspect ratio of that width.
     */
    @Override
    protected void setHorizontalCalculatedValues(int measuredWidth,
            int calculatedCellWidth, int calculatedContentWidth) {
        // Limit the key width to the scaled maximum cell width
        int maxCellWidth = getViewOptions().scale(m_config.get_maxCellWidth());
        if (calculatedCellWidth > maxCellWidth) {
            calculatedCellWidth = maxCellWidth;
        }
        // Calculated the cell height here so we make sure we match the aspect ratio of the cell width
        m_cellHeight = N4ViewHelper.calcAspectRatio(m_config.get_cellAspectRatio(), calculatedCellWidth);
        super.setHorizontalCalculatedValues(measuredWidth, calculatedCellWidth, calculatedContentWidth);
    }

    /**
     * The base class's cell height is replaced with m_cellHeight, so this relies on
     * setHorizontalCalculatedValues having run first.
     */
    @Override
    protected void calculateVerticalValues(int measuredHeight, int calculatedContentWidth,
            int calculatedCellWidth, int calculatedCellHeight, int calculatedContentHeight,
            boolean bCellsHaveUniformDimension, int calculatedLongestSide, int calculatedShortestSide) {
        super.calculateVerticalValues(measuredHeight, calculatedContentWidth, calculatedCellWidth, m_cellHeight,
                calculatedContentHeight, bCellsHaveUniformDimension, calculatedLongestSide, calculatedShortestSide);
    }

    @Override
    public int getRowSpan(View view) {
        // The return button spans 3 rows with the math buttons, 2 rows without them
        if (view == m_returnView) {
            return m_returnRowSpan;
        } else {
            return 1;
        }
    }

    @Override
    public int getColSpan(View view) {
        // The zero key in the last row may span extra columns
        if ( view == m_zeroView) {
            return m_zeroColSpan;
        } else {
            return 1;
        }
    }

    /**
     * Adds a state constant for each numpad style before the base states.
     */
    @Override
    protected void onUpdateStates(N4BoxType config, N4States result) {
        switch (m_mode) {
            case BASIC:
                result.addState(3298534883328L);
                break;
            case ACCOUNTING:
                result.addState(4398046511104L);
                break;
            case BASIC_NO_MATH:
                result.addState(1099511627776L);
                break;
            case ACCOUNTING_NO_MATH:
                result.addState(2199023255552L);
                break;
        }
        super.onUpdateStates(config, result);
    }

    /**
     * Key views get the config's key sub-config, which N4NumpadWidgetKeyView.onUpdateConfig casts
     * and passes to its text or icon child.
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler) {
        N4NumpadWidgetType t = (N4NumpadWidgetType)config;
        if (viewHandler instanceof N4NumpadWidgetKeyView) {
            viewHandler.updateConfig(t.get_Key());
        } else {
            super.onUpdateItemConfig(t, viewHandler);
        }
    }

    /**
     * Icons are applied here because keys built earlier may not have had a config; updateIcons
     * needs m_config set first.
     */
    @Override
    protected void onUpdateConfig(N4BoxType config) {
        m_config = (N4NumpadWidgetType)config;
        updateIcons();
        super.onUpdateConfig(m_config);
    }
}
