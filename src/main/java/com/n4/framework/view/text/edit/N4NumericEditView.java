/*
 * Keeps a BigDecimal value, optional bounds and a number format in step with a raw input sequence
 * typed on a numpad or keyboard. reformatInputSequence turns the value into the sequence by
 * clamping, scaling by the format multiplier and rounding per mode, and onInputEdited runs
 * getValueFromInputSequence to parse edits back into m_value. onFormatInput renders the value with
 * the display format and marks the characters that match the typed digits as start/end pairs, then
 * places the cursor. The key handlers edit only the sequence, applying the mode's fraction-digit
 * and leading-zero rules.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.util.N4ConstantObjectCache;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.numpad.N4NumpadInputMethodHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * An input field editor to enter and display numeric values.
 *
 * The {@link NumberFormat} is used to display the current input sequence, a numeric input may contain digits "0"-"9",
 *  a decimal separator, as defined by the number format. If the number format is a decimal format, recognized symbols
 *  and prefix and suffix also apply.
 *
 * A special character may be defined with {@link #getNumpadInputSpecialLabel()}
 *
 */

public class N4NumericEditView extends N4BaseInputSequenceEditView implements N4NumpadInputMethodHandler {

	/**
	 * Set by the first onFormatInput after attach, and only in ACCOUNTING mode. While set, the
	 * formatted value is shown with no marks. The next digit, sign or backspace clears it, and a
	 * non-zero digit replaces the whole sequence.
	 */
	private boolean m_valueAsDefault = false;

	/**
	 * Raised by onAttachedToWindow and consumed by the next onFormatInput, which decides
	 * m_valueAsDefault from the mode at that moment.
	 */
	private boolean m_initial = false;

	/**
	 * DEFAULT allows up to 6 typed fraction digits. FIXED allows the format's maximum, capped at
	 * 6. ACCOUNTING takes digits only and places an implied decimal point at the format's minimum
	 * fraction digits.
	 */
	private NumericInputMode m_inputMode = NumericInputMode.DEFAULT;

	/**
	 * The caller's format; m_displayFormat is derived from it by updateNumberFormat().
	 */
	private NumberFormat m_numberFormat;

	private NumberFormat m_displayFormat;

	private BigDecimal m_value;

	private BigDecimal m_minValue;

	private BigDecimal m_maxValue;

	public N4NumericEditView(Context context) {
		super(context);
		setHorizontalTextAlignment(2);
	}

	/**
	 * Sets the number format and triggers an update if the number format changes.
	 *
	 * @param numberFormat the number format
	 */

	public void setNumberFormat(NumberFormat numberFormat) {
		// An identical reference needs no work, and an equal but distinct instance is also
		// ignored; a null argument against a non-null field always updates.
		if (m_numberFormat == numberFormat) {
			return;
		}
		if (m_numberFormat == null || ! m_numberFormat.equals(numberFormat)) {
			updateNumberFormat(numberFormat);
		}
	}

	/**
	 * Updates and forces update of the number format.
	 *
	 * @param numberFormat the number format
	 */

	public void updateNumberFormat(NumberFormat numberFormat) {
		m_numberFormat = numberFormat;
		// The display format must be rebuilt first because reformatInputSequence reads it through
		// getDisplayFormat.
		updateNumberFormat();
		reformatInputSequence(false);
		reformat();
	}

	/**
	 * Sets or updates the numeric input mode and triggers an update if the input mode changes.
	 *
	 * @param numericInputMode the input mode
	 */

	public void setNumericInputMode(NumericInputMode numericInputMode) {
		if (m_inputMode != numericInputMode) {
			m_inputMode = numericInputMode;
			updateNumberFormat();
			reformatInputSequence(false);
		}
	}

	private void updateNumberFormat() {
		// In DEFAULT the format is cloned before its maximum fraction digits are raised to 6, so
		// the caller's instance is not changed; other modes share the caller's instance.
		if (m_inputMode == NumericInputMode.DEFAULT && m_numberFormat != null) {
			m_displayFormat = (NumberFormat) m_numberFormat.clone();
			m_displayFormat.setMaximumFractionDigits(6);
		} else {
			m_displayFormat = m_numberFormat;
		}
	}

	private NumberFormat getDisplayFormat() {
		// Lazily falls back to the framework's system number format when no format was set. The
		// result is cached until updateNumberFormat replaces it.
		if (m_displayFormat == null) {
			m_displayFormat = com.n4.framework.text.NumberFormat.getNumberFormat(null, null)
					.createSystemNumberFormat(null);
		}
		return m_displayFormat;
	}

	/**
	 * Sets the numeric value.
	 *
	 * @param value the value to set, or null to remove.
	 */

	public void setValue(BigDecimal value) {
		boolean update;
		// Values are compared by compareTo, so 1.0 and 1.00 count as equal and the stored scale is
		// kept.
		if (m_value == value) {
			update = false;
		} else if (m_value == null || value == null) {
			update = true;
		} else {
			update = 0 != m_value.compareTo(value);
		}
		if (update) {
			m_value = value;
			// A new value is pushed as an edit, while bound changes in setMinValue and setMaxValue
			// use the plain setter.
			reformatInputSequence(true);
		}
	}

	/**
	 * Returns the numeric value.
	 *
	 * @return the value
	 */

	public BigDecimal getValue() {
		return m_value;
	}

	/**
	 * Sets the minimum numeric value.
	 *
	 * @param value the minimum value to set, or null to remove.
	 */

	public void setMinValue(BigDecimal value) {
		boolean update;
		if (m_minValue == value) {
			update = false;
		} else if (m_minValue == null || value == null) {
			update = true;
		} else {
			update = 0 != m_minValue.compareTo(value);
		}
		if (update) {
			m_minValue = value;
			reformatInputSequence(false);
		}
	}

	/**
	 * Sets the maximum numeric value.
	 *
	 * @param value the maximum value to set, or null to remove.
	 */

	public void setMaxValue(BigDecimal value) {
		boolean update;
		if (m_maxValue == value) {
			update = false;
		} else if (m_maxValue == null || value == null) {
			update = true;
		} else {
			update = 0 != m_maxValue.compareTo(value);
		}
		if (update) {
			m_maxValue = value;
			reformatInputSequence(false);
		}
	}

	/**
	 * Builds the raw sequence from m_value: digits, an optional leading '-', and a '.' except in
	 * ACCOUNTING. The result never contains grouping separators, prefixes or suffixes.
	 */
	private final void reformatInputSequence(boolean asEdit) {

		// make sure value is within limits and in display scale (fixed or accounting mode)
		BigDecimal value = m_value;
		String number;
		if (value == null) {
			number = "";
		} else {
			if (m_maxValue != null && value.compareTo(m_maxValue) > 0) {
				value = m_maxValue;
			}
			if (m_minValue != null && value.compareTo(m_minValue) < 0) {
				value = m_minValue;
			}
			NumberFormat displayFormat = getDisplayFormat();
			if (displayFormat instanceof DecimalFormat) {
				// A percent-style multiplier of 100 turns 0.125 into 12.5 here, and
				// getValueFromInputSequence divides it back.
				int multiplier = ((DecimalFormat) displayFormat).getMultiplier();
				if (1 != multiplier) {
					value = value.multiply(new BigDecimal(multiplier));
				}
			}
			String decimalSeparator;
			int decimalDigits;
			int minDecimalDigits = displayFormat.getMinimumFractionDigits();
			if (m_inputMode == NumericInputMode.FIXED) {
				int maxDecimalDigits = displayFormat.getMaximumFractionDigits();
				decimalDigits = maxDecimalDigits < 6 ? maxDecimalDigits : 6;
			} else if (m_inputMode == NumericInputMode.ACCOUNTING) {
				decimalDigits = minDecimalDigits < 6 ? minDecimalDigits : 6;
			} else {
				decimalDigits = 6;
			}
			// Only excess scale is rounded, half down. With FIXED and 2 maximum digits, 1.005
			// becomes 1.00, and 1.5 keeps its scale.
			if (decimalDigits < value.scale()) {
				value = value.setScale(decimalDigits, RoundingMode.HALF_DOWN);
			}
			number = value.toString();
			int index = number.indexOf('.');
			// ACCOUNTING drops the point and pads to decimalDigits. With 2 digits, 12.5 becomes
			// "12"+"5"+"0" = "1250", 0.05 becomes "005" and then "5", and 0 becomes "000" and then
			// "0". The sign is taken off first so the zero stripping sees digits only, then it is
			// put back.
			if (m_inputMode == NumericInputMode.ACCOUNTING) {
				decimalSeparator = "";
				int length;
				if (-1 != index) {
					decimalSeparator = number.substring(index + 1);
					number = number.substring(0, index);
				}
				boolean negative = number.length() > 0 && '-' == number.charAt(0);
				if (negative) {
					number = number.substring(1);
				}
				number += decimalSeparator;
				length = decimalDigits - decimalSeparator.length();
				if (length > 0) {
					number += StringHelper.fillString('0', length);
				}
				length = number.length();
				int leading = 0;
				while (leading < length && '0' == number.charAt(leading)) {
					leading++;
				}
				if (leading > 0) {
					if (leading == length) {
						number = "0";
					} else {
						number = number.substring(leading);
					}
				}
				if (negative) {
					number = '-' + number;
				}
			} else {
				if (-1 != index) {
					int length = number.length();
					int last = length;
					// Trailing fraction zeros are dropped, but only down to the format's minimum
					// fraction digits. With minimum 2, "12.500" becomes "12.50"; with minimum 0 it
					// becomes "12.5".
					for (int offset = length - 1; offset >= index + 1 + minDecimalDigits; offset--) {
						if ('0' != number.charAt(offset)) {
							break;
						}
						last--;
					}
					if (last < length) {
						// When every fraction digit was dropped, the point goes too: "12.000" with
						// minimum 0 becomes "12".
						number = number.substring(0, index == last - 1 ? last - 1 : last);
					}
				}
			}
		}
		// The sequence is only set when it differs from the current one, and the cursor is placed
		// at its end.
		if (! number.equals(getInputSequence())) {
			if (asEdit) {
				setInputSequenceAsEdit(number, number.length());
			} else {
				setInputSequence(number, number.length());
			}
		}
	}

	/**
	 * Inverse of reformatInputSequence; it returns null for an empty sequence or one BigDecimal
	 * cannot parse, such as "-" outside ACCOUNTING. The result is clamped to the bounds, but the
	 * typed sequence is left unchanged.
	 */
	private BigDecimal getValueFromInputSequence(String number) {
		if (number.isEmpty()) {
			return null;
		}
		BigDecimal value;
		try {
			NumberFormat displayFormat = getDisplayFormat();
			if (m_inputMode == NumericInputMode.ACCOUNTING) {
				// the sign is removed while the decimal separator is placed and restored afterwards
				Boolean positive;
				if ('-' == number.charAt(0)) {
					positive = Boolean.FALSE;
					number = number.substring(1);
				} else if ('+' == number.charAt(0)) {
					positive = Boolean.TRUE;
					number = number.substring(1);
				} else {
					positive = null;
				}
				// With 2 minimum fraction digits, "1250" becomes "12.50" and "5" becomes ".05",
				// which BigDecimal accepts as 0.05; a lone "-" becomes "-.00", which is zero.
				int decimalDigits = displayFormat.getMinimumFractionDigits();
				if (decimalDigits >= 1) {
					int length = number.length();
					if (length > decimalDigits) {
						int dot = length - decimalDigits;
						number = number.substring(0, dot) + '.' + number.substring(dot);
					} else {
						length = decimalDigits - length;
						number = '.' + StringHelper.fillString('0', length) + number;
					}
				}
				if (positive != null) {
					number = (Boolean.TRUE.equals(positive) ? "+" : "-") + number;
				}
			}
			value = new BigDecimal(number);
			if (displayFormat instanceof DecimalFormat) {
				int multiplier = ((DecimalFormat) displayFormat).getMultiplier();
				if (1 != multiplier) {
					value = value.divide(new BigDecimal(multiplier));
				}
			}
			if (m_maxValue != null && value.compareTo(m_maxValue) > 0) {
				value = m_maxValue;
			}
			if (m_minValue != null && value.compareTo(m_minValue) < 0) {
				value = m_minValue;
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return value;
	}

	@Override
	public void onAttachedToWindow() {
		m_initial = true;
		super.onAttachedToWindow();
	}

	@Override
	protected void onInputEdited(String inputSequence) {
		// Every edit to the sequence replaces m_value, so unparsable text sets it to null.
		m_value = getValueFromInputSequence(inputSequence);
	}

	/**
	 * Prepends a (start, end-exclusive) pair. Runs are found right to left, so the array ends up
	 * ordered left to right, for example (1,3) before [5,7] gives [1,3,5,7].
	 */
	private static int[] insertParts(int[] parts, int separator, int sequence) {
		int count = parts.length;
		int[] newParts = new int[count + 2];
		newParts[0] = separator;
		newParts[1] = sequence;
		System.arraycopy(parts, 0, newParts, 2, count);
		return newParts;
	}

	@Override
	protected void onFormatInput(String input, int inputCursor, boolean hasFocus) {
		// A null value renders as zero, so the formatted text is never empty.
		BigDecimal number = m_value;
		if (number == null) {
			number = BigDecimal.ZERO;
		}

		NumberFormat displayFormat = getDisplayFormat();
		String text = displayFormat.format(number);
		int textLength = text.length();
		int cursor = textLength;

		if (m_initial) {
			m_initial = false;
			m_valueAsDefault = m_inputMode == NumericInputMode.ACCOUNTING;
		}

		int suffix;
		char decimalSeparator;
		if (displayFormat instanceof DecimalFormat) {
			DecimalFormat decimalFormat = (DecimalFormat) displayFormat;
			if (number.signum() >= 0) {
				suffix = decimalFormat.getPositiveSuffix().length();
			} else {
				suffix = decimalFormat.getNegativeSuffix().length();
			}
			decimalSeparator = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
		} else {
			suffix = 0;
			decimalSeparator = 0;
		}
		// The default cursor sits just before any positive or negative suffix.
		cursor -= suffix;
		int[] sequences = N4ConstantObjectCache.getEmptyIntArray();
		if (m_valueAsDefault) {
			setFormattedText(text, cursor, sequences);
			return;
		}

		String output = input;
		int length = input.length();
		int after = length;
		int before = inputCursor;
		if (length > 0 && '-' == input.charAt(0)) {
			// before & after cursor positions are relative to output sequence
			output = input.substring(1);
			after -= 1;
			if (before >= 1) {
				before -= 1;
			}
		}

		if (decimalSeparator != 0) {
			if (after > 0) {
				// Example: format "#,##0.00", input "12345" and text "123.45". '5' and '4' form
				// run (4,6); '3' is found at 2, which is not adjacent, so (4,6) is stored; then
				// "123" forms (0,3). The result is [0,3,4,6], with the cursor at 6 when the input
				// cursor was at the end.
				if (m_inputMode == NumericInputMode.ACCOUNTING) {
					// the input digits are matched against the formatted text from the right
					int com = cursor;
					int charCount = -1;
					int start = -1;
					boolean resetWhole = true;
					for (int inputPos = after - 1, textPos = cursor; ; inputPos--, textPos--) {
						if (inputPos < 0) {
							// all input digits have been found in the text
							resetWhole = false;
							break;
						}
						if (textPos < 0) {
							break;
						}
						// lastIndexOf skips any non-matching characters such as separators, so a
						// digit found further left starts a new run.
						textPos = text.lastIndexOf(output.charAt(inputPos), textPos);
						if (textPos < 0) {
							break;
						}
						if (textPos == (start - 1)) {
							start--;
						} else {
							if (start >= 0) {
								sequences = insertParts(sequences, start, charCount);
							} else {
								// last sequence end where the cursor is
								if (before >= after) {
									com = textPos + 1;
								}
							}
							charCount = textPos + 1;
							start = textPos;
						}
						if (before == inputPos) {
							com = start + 1;
						}
					}
					if (start >= 0) {
						sequences = insertParts(sequences, start, charCount);
					}
					if (resetWhole) {
						// not every input digit could be placed, no sequences are marked
						sequences = N4ConstantObjectCache.getEmptyIntArray();
					} else {
						cursor = com;
					}
				} else {
					String inputNumber;
					int end;
					int start;
					int charCount;
					int inputDecimalSeparator = output.indexOf('.');
					int textDecimalSeparator = text.indexOf(decimalSeparator);
					if (inputDecimalSeparator >= 0) {
						inputNumber = output.substring(0, inputDecimalSeparator);
						end = cursor;
						if (textDecimalSeparator >= 0) {
							start = textDecimalSeparator;
						} else if (decimalSeparator >= 32) {
							// For input "12." with text "12", the separator is shown at the
							// cursor, so the text becomes "12." and the end moves past it.
							text = text.substring(0, cursor) + decimalSeparator + text.substring(cursor);
							end = cursor + 1;
							start = cursor;
						} else {
							start = cursor;
						}
						charCount = start + 1 + (output.length() - (inputDecimalSeparator + 1));
						if (charCount > end) {
							int dot = charCount - end;
							text = text.substring(0, end) +
									output.substring(output.length() - dot) + decimalSeparator + text.substring(end);
							end += dot;
						}
						// A cursor inside the typed fraction is mapped onto the text's fraction
						// and limited to its end.
						if (before >= inputDecimalSeparator) {
							cursor = start + (before - inputDecimalSeparator);
							if (cursor > end) {
								cursor = end;
							}
						}
					} else {
						inputNumber = output;
						end = cursor;
						start = -1;
						charCount = -1;
					}
					// the integer digits are matched from the decimal separator to the left
					int textPos;
					if (start < 0) {
						textPos = textDecimalSeparator < 0 ? end : textDecimalSeparator;
					} else {
						textPos = start;
					}
					if (charCount < 0) {
						charCount = textPos;
					}
					textPos--;
					boolean resetWhole = true;
					// Example: input "1234" and text "1,234". "234" forms (2,5); '1' is at 0, so
					// (2,5) is stored and then (0,1), giving [0,1,2,5] with the grouping comma
					// unmarked.
					for (int inputPos = inputNumber.length() - 1; ; inputPos--) {
						if (inputPos < 0) {
							// all input digits have been found in the text
							resetWhole = false;
							break;
						}
						if (textPos < 0) {
							break;
						}
						int found = text.lastIndexOf(inputNumber.charAt(inputPos), textPos);
						if (found < 0) {
							break;
						}
						if (found == (start - 1)) {
							start--;
						} else {
							if (start >= 0) {
								sequences = insertParts(sequences, start, charCount);
							} else {
								// last sequence end where the cursor is
								if (before >= after) {
									cursor = found + 1;
								}
							}
							charCount = found + 1;
							start = found;
						}
						if (before == inputPos) {
							cursor = start + 1;
						}
						textPos = found - 1;
					}
					if (start >= 0) {
						sequences = insertParts(sequences, start, charCount);
					}
					// If some typed digit has no match, nothing is marked and the cursor goes to
					// the end of the digits.
					if (resetWhole) {
						sequences = N4ConstantObjectCache.getEmptyIntArray();
						cursor = end;
					}
				}
			} else {
				if (m_inputMode == NumericInputMode.ACCOUNTING) {
					// nothing to do
				} else {
					// With no typed digits, such as an empty sequence or just "-", the cursor sits
					// on the formatted separator, for example at 1 in "0.00".
					int separator = text.indexOf(decimalSeparator);
					if (separator >= 0) {
						cursor = separator;
					}
				}
			}
		}
		setFormattedText(text, cursor, sequences);
	}

	@Override
	public boolean onCharInput(char character) {
		if (character >= '0' && character <= '9') {
			onNumpadInputNumber(character - '0');
			return true;
		}
		if ('.' == character || ',' == character) {
			onNumpadInputSymbol();
			return true;
		}
		// Signs are handled only when negative values are possible, meaning no minimum or a
		// negative one; otherwise they are consumed and ignored. '-' prepends a sign, '+' removes
		// one, and '-' on an already negative sequence does nothing.
		if ('-' == character || '+' == character) {
			BigDecimal minNumber = m_minValue;
			if (minNumber == null || minNumber.compareTo(BigDecimal.ZERO) < 0) {
				String sequence = getInputSequence();
				if (m_valueAsDefault) {
					m_valueAsDefault = false;
					sequence = "";
				}
				int cursor = getCursorPosition();
				if (sequence.length() == 0) {
					if ('-' == character) {
						setInputSequenceAsEdit(String.valueOf('-'), 1);
					}
				} else if ('-' == sequence.charAt(0)) {
					sequence = sequence.substring(1);
					if ('+' == character) {
						// Removing the sign shifts the cursor one place left.
						setInputSequenceAsEdit(sequence, cursor >= 0 ? cursor - 1 : cursor);
					}
				} else if ('-' == character) {
					setInputSequenceAsEdit('-' + sequence, cursor > 0 ? cursor + 1 : cursor);
				}
			}
			return true;
		}
		return super.onCharInput(character);
	}

	@Override
	public boolean onDeleteBackward() {
		onNumpadInputBackspace();
		return true;
	}

	@Override
	public boolean onEnter() {
		onInputMethodReturn();
		return true;
	}

	@Override
	public void onInputMethodClosed() {
		N4InputMethodHandler handler = super.getInputMethodHandler();
		if (handler != null) {
			handler.onInputMethodClosed();
		}
	}

	@Override
	public void onInputMethodReturn() {
		N4InputMethodHandler handler = super.getInputMethodHandler();
		if (handler != null) {
			handler.onInputMethodReturn();
		}
	}

	@Override
	public void onInputMethodClear() {
		N4InputMethodHandler handler = super.getInputMethodHandler();
		if (handler != null) {
			handler.onInputMethodClear();
		}
	}

	/**
	 * Any typed text can be cleared here; otherwise the decision goes to the base class's handler,
	 * and false is returned if there is none.
	 */
	@Override
	public boolean isInputMethodClearAllowed() {
		if (getInputSequence().length() > 0) {
			return true;
		} else {
			N4InputMethodHandler handler = super.getInputMethodHandler();
			if (handler != null) {
				return handler.isInputMethodClearAllowed();
			} else {
				return false;
			}
		}
	}

	@Override
	public String getInputMethodClearText(boolean multiMode) {
		N4InputMethodHandler handler = super.getInputMethodHandler();
		if (handler != null) {
			return handler.getInputMethodClearText(multiMode);
		} else {
			return null;
		}
	}

	@Override
	public void onNumpadInputNumber(int number) {
		// When the default is being shown, a '0' only clears the flag and continues with the
		// current sequence, while any other digit replaces it.
		String sequence = getInputSequence();
		if (m_valueAsDefault) {
			m_valueAsDefault = false;
			if (number != 0) {
				replaceInputSequence(String.valueOf(number));
				return;
			}
		}
		// A single leading zero is never followed by another digit: "0" with '0' is ignored and
		// "0" with '5' becomes "5", and the same holds after '-'.
		if (number == 0) {
			if (1 == getZeroLength(sequence)) {
				return;
			}
		} else {
			if ("0".equals(sequence)) {
				replaceInputSequence(String.valueOf(number));
				return;
			}
			if ("-0".equals(sequence)) {
				replaceInputSequence('-' + String.valueOf(number));
				return;
			}
		}
		boolean valid;
		if (m_inputMode == NumericInputMode.ACCOUNTING) {
			valid = true;
		} else {
			int separator = sequence.indexOf('.');
			valid = true;
			if (-1 != separator) {
				int decimalDigits = sequence.length() - separator - 1;
				int decimalLimit;
				// The limit is the format's maximum fraction digits in FIXED mode when that is
				// below 6, and 6 otherwise. With a FIXED maximum of 2, a digit after "3.14" is
				// rejected.
				if (m_inputMode == NumericInputMode.FIXED && (decimalLimit = getDisplayFormat().getMaximumFractionDigits()) < 6) {
					decimalLimit = getDisplayFormat().getMaximumFractionDigits();
				} else {
					decimalLimit = 6;
				}
				if (decimalDigits >= decimalLimit) {
					valid = false;
				}
			}
		}
		if (valid) {
			insertInputSequence(String.valueOf(number));
		}
	}

	@Override
	public void onNumpadInputSymbol() {

		String sequence = getInputSequence();
		// The "00" key in ACCOUNTING adds "00" after any non-zero content and a single "0" to an
		// empty or "-" sequence. It does nothing after "0" or "-0", so no run of leading zeros is
		// built.
		if (m_inputMode == NumericInputMode.ACCOUNTING) {
			int zero = getZeroLength(sequence);
			if (zero < 0) {
				insertInputSequence("00");
			} else if (zero == 0) {
				insertInputSequence("0");
			}
		} else {
			boolean valid;
			int separator = sequence.indexOf('.');
			// A point is added at most once, and never in FIXED mode when the format allows no
			// fraction digits.
			if (-1 == separator) {
				valid = true;
				if (m_inputMode == NumericInputMode.FIXED && getDisplayFormat().getMaximumFractionDigits() == 0) {
					valid = false;
				}
			} else {
				valid = false;
			}
			if (valid) {
				insertInputSequence(String.valueOf('.'));
			}
		}
	}

	/**
	 * Returns 0 for "" or "-", 1 for "0" or "-0", and -1 otherwise.
	 */
	private static int getZeroLength(String sequence) {
		if (sequence.length() == 0) {
			return 0;
		}
		char firstChar = sequence.charAt(0);
		if ('-' == firstChar) {
			if (sequence.length() == 1) {
				return 0;
			}
			if (sequence.length() > 2) {
				return -1;
			}
			firstChar = sequence.charAt(1);
		} else if (sequence.length() > 1) {
			return -1;
		}
		if ('0' == firstChar) {
			return 1;
		}
		return -1;
	}

	@Override
	public void onNumpadInputBackspace() {
		// Backspace drops the shown default so the edit works on the sequence itself.
		if (m_valueAsDefault) {
			m_valueAsDefault = false;
		}
		backspaceInputSequence(1);
	}

	@Override
	public String getNumpadInputSpecialLabel() {
		// The label matches what onNumpadInputSymbol inserts: "00" in ACCOUNTING, otherwise the
		// format's decimal separator. It is null when no fraction digits are allowed or the format
		// is not a DecimalFormat.
		if (m_inputMode == NumericInputMode.ACCOUNTING) {
			return "00";
		}
		if (getDisplayFormat().getMaximumFractionDigits() <=  0) {
			return null;
		}
		char decimalSeparator = 0;
		NumberFormat displayFormat = getDisplayFormat();
		if (displayFormat instanceof DecimalFormat) {
			DecimalFormat decimalFormat = (DecimalFormat) displayFormat;
			decimalSeparator = decimalFormat.getDecimalFormatSymbols().getDecimalSeparator();
		}
		if (decimalSeparator != 0) {
			return String.valueOf(decimalSeparator);
		}
		return null;
	}

	@Override
	public InputMethod<?> getCurrentInputMethod() {
		return null;
	}

	@Override
	public int getCurrentInputMethodMode() {
		return 65537;
	}

	@Override
	public boolean isEditableInputMethod() {
		return true;
	}
}
