/*
 * Shows a PIN with each typed char masked by m_secretChar, and can briefly reveal the newest
 * digit. onFormatInput builds the masked text. When it reveals a digit, it posts a
 * PerformReplaceChar that later calls reformat(). Digits from hardware keys and from numpad
 * callbacks both reach insertInputSequence. Backspace removes one char. Enter and the other
 * input-method callbacks are passed on to the handler from getInputMethodHandler(), when there is
 * one.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.numpad.N4NumpadInputMethodHandler;

public class N4PinEditView extends N4BaseInputSequenceEditView implements N4NumpadInputMethodHandler
{
	/**
	 * Posted by onFormatInput while a digit is visible. If reformat() then formats the same input
	 * again, its length no longer exceeds m_lastLength, so every char is masked.
	 */
	private final class PerformReplaceChar implements Runnable
	{
		@Override public void run()
		{
			m_performReplaceChar = null;
			reformat();
		}
	}

	/**
	 * When true, onFormatInput passes the raw input to the base formatting instead of masking it.
	 */
	private boolean			 m_showPassword		  = false;
	/**
	 * Enables the brief reveal of the newest digit, but only for user input that makes the
	 * sequence longer.
	 */
	private boolean			 m_showLastTypedChar  = true;

	private PerformReplaceChar m_performReplaceChar = null;
	/**
	 * Delay given to postDelayed before the revealed digit is masked again.
	 */
	private int				 m_replaceCharTime	  = 1000;
	private char	 		 m_secretChar         = '\u2022';

	/**
	 * Length seen by the last masked format. A reveal needs a greater length, so deleting or
	 * re-formatting the same text shows only secret chars.
	 */
	private int			 	 m_lastLength         = 0;


	public N4PinEditView(Context context)
	{
		super(context);
		super.setSecretMode(true);
	}

	public void setValue(final String value)
	{
		// A null value is stored as an empty sequence.
		setInputSequence(value != null ? value : "");
	}

	public String getValue() // can return null
	{
		final String inputSequence = getInputSequence();
		// An empty sequence is reported as null, so callers can't tell an empty PIN from one that
		// was never set.
		return inputSequence.length() != 0 ? inputSequence : null;
	}

	public void setShowPassword(boolean shown)
	{
		if(m_showPassword != shown)
		{
			m_showPassword = shown;
			reformat();
		}
	}

	public boolean isShowPassword()
	{
		return m_showPassword;
	}

	public void setShowLastTypedChar(boolean shown)
	{
		if(m_showLastTypedChar != shown)
		{
			m_showLastTypedChar = shown;
			reformat();
		}
	}

	public boolean isShowLastTypedChar()
	{
		return m_showLastTypedChar;
	}

	@Override protected void onFormatInput(String input, int selectionPosition, boolean userInput)
	{
		final int length = input.length();
		if(length == 0 || m_showPassword)
		{
			// Reset to 0 here, so the next masked user input of any nonzero length counts as
			// growth and may reveal its last digit.
			m_lastLength = 0;
			super.onFormatInput(input, selectionPosition, userInput);
		}
		else
		{
			final StringBuilder stringBuilder = new StringBuilder(length);
			// Example: with m_lastLength 3, typing a fourth digit gives 4 > 3, so the text is
			// three secret chars plus that digit. Deleting back to 3 gives 3 > 4 false, so it
			// shows three secret chars.
			final boolean showLastTypedChar = (length > m_lastLength && userInput && m_showLastTypedChar);
			m_lastLength = length;

			// Drops any reveal still pending, so only the newest one can trigger the later
			// reformat.
			if(m_performReplaceChar != null)
			{
				removeCallbacks(m_performReplaceChar);
			}
			final int appendMax = (showLastTypedChar ? length - 1 : length);
			for(int i = 0; i < appendMax; i++)
			{
				stringBuilder.append(m_secretChar);
			}
			if(showLastTypedChar)
			{
				// show the typed char briefly, then mask it on the next reformat
				stringBuilder.append(input.charAt(length - 1));
				m_performReplaceChar = new PerformReplaceChar();
				postDelayed(m_performReplaceChar, m_replaceCharTime);
			}
			setFormattedText(stringBuilder.toString(), selectionPosition, null);
		}
	}

	//------------------------------------
	// input methods
	@Override public boolean onCharInput(char c)
	{
		// Digit keys take the numpad path with their numeric value, e.g. '7' becomes 7 and is
		// inserted as "7". Other chars go to the base class.
		if (c >= '0' && c <= '9')
		{
			onNumpadInputNumber(c - '0');
			return true;
		}
		else
		{
			return super.onCharInput(c);
		}
	}

	/**
	 * Backspace is always reported as consumed and removes one char through the numpad backspace.
	 */
	@Override public boolean onDeleteBackward()
	{
		onNumpadInputBackspace();
		return true;
	}

	/**
	 * Enter is always consumed and passed on as an input-method return.
	 */
	@Override public boolean onEnter()
	{
		onInputMethodReturn();
		return true;
	}


	//------------------------------------
	// N4InputMethodHandler implementation

	@Override public void onInputMethodClosed()
	{
		// Each input-method callback here is passed on to the handler from getInputMethodHandler()
		// and does nothing when there is none.
		final N4InputMethodHandler inputHandler = getInputMethodHandler();
		if(inputHandler != null)
		{
			inputHandler.onInputMethodClosed();
		}
	}

	@Override public void onInputMethodReturn()
	{
		final N4InputMethodHandler inputHandler = getInputMethodHandler();
		if(inputHandler != null)
		{
			inputHandler.onInputMethodReturn();
		}
	}

	@Override public void onInputMethodClear()
	{
		final N4InputMethodHandler inputHandler = getInputMethodHandler();
		if(inputHandler != null)
		{
			inputHandler.onInputMethodClear();
		}
	}

	@Override public boolean isInputMethodClearAllowed()
	{
		final N4InputMethodHandler inputHandler = getInputMethodHandler();
		// Without a handler, clearing is reported as not allowed.
		return inputHandler != null && inputHandler.isInputMethodClearAllowed();
	}

	@Override public String getInputMethodClearText(boolean full)
	{
		final N4InputMethodHandler inputHandler = getInputMethodHandler();
		// Null when no handler is set.
		return inputHandler != null ? inputHandler.getInputMethodClearText(full) : null;
	}

	//------------------------------------
	// N4NumpadInputMethodHandler implementation
	@Override public InputMethod<?>	 getCurrentInputMethod()								{ return null; }
	@Override public int				  getCurrentInputMethodMode()							{ return 65537; }
	@Override public boolean			  isEditableInputMethod()								{ return true; }
	@Override public String			   getNumpadInputSpecialLabel()							{ return null; }

	@Override public void				 onNumpadInputNumber(int no)							{ insertInputSequence(String.valueOf(no)); }
	@Override public void				 onNumpadInputBackspace()								{ backspaceInputSequence(1); }
	@Override public void				 onNumpadInputSymbol()								{ }
}
