/*
 * Keeps an editable input string and a cursor position, changes them through set, insert, replace,
 * backspace and delete calls, and redraws the result through an N4TextLayout. Each change ends in
 * reformat(), which reports edits to listeners and then runs the layout update. Any layout request
 * raised during that update is held back and carried out afterwards by handleUpdates. The layout
 * calls back onUpdateTextLayoutText, which hands the sequence and cursor to onFormatInput.
 * Subclasses may override onFormatInput, and its result reaches setFormattedText, which builds the
 * span array the layout draws.
 */
package com.n4.framework.view.text.edit;

import android.content.Context;

import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.view.text.span.N4Span;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;

public abstract class N4BaseInputSequenceEditView extends N4BaseEditView<N4TextLayout>
{
	private static final int DEFAULT_BUFFER_SIZE = 24;

	private StringBuilder m_inputSequence = new StringBuilder(DEFAULT_BUFFER_SIZE);
	/**
	 * -1 means no explicit cursor, so insert and backspace act at the end of the sequence.
	 */
	private int 		  m_inputCursorPosition = -1;
	/**
	 * Reused between formats; slot 0 always holds the selection span and later slots hold one
	 * style span per range.
	 */
	private N4Span[] 	  m_spanSelectionArray;
	/**
	 * Marks the pending reformat as an edit; onUpdateTextLayoutText clears it and passes the old
	 * value on to onFormatInput.
	 */
	private boolean 	  m_edit;
	private boolean 	  m_checkRequestLayout;
	/**
	 * True only while doUpdateText runs, so layout requests raised then are deferred rather than
	 * issued at once.
	 */
	private boolean		  m_inEdit = false;

	public N4BaseInputSequenceEditView(Context context)
	{
		super(context, new N4TextLayout());
	}


	// ---------- Input Sequence Handling ----------------------------------------------

	public final void setInputSequence(String in_inputSequence) {setInputSequence(in_inputSequence, -1);}
	public final void setInputSequence(String in_inputSequence, int in_cursorPosition)
	{
		// With the same text, a cursor of -1 changes nothing and skips the reformat.
		if (!m_inputSequence.toString().equals(in_inputSequence) || (in_cursorPosition != -1 && in_cursorPosition != m_inputCursorPosition))
		{
			internalSetInputSequence(in_inputSequence, in_cursorPosition);
			reformat();
		}
	}
	protected void setInputSequenceAsEdit(String in_inputSequence, int in_cursorPosition)
	{
		// Marks the change as an edit so reformat notifies onInputEdited and the change listener.
		m_edit = true;
		setInputSequence(in_inputSequence, in_cursorPosition);
		m_edit = false;
	}

	public String getInputSequence() {return m_inputSequence.toString();}
	public int getCursorPosition() {return m_inputCursorPosition;}

	protected void internalSetInputSequence(String in_inputSequence, int in_cursorPosition)
	{
		m_inputSequence = new StringBuilder(in_inputSequence.length() + DEFAULT_BUFFER_SIZE); // add DEFAULT_BUFFER_SIZE for affording for edits
		m_inputSequence.append(in_inputSequence);
		m_inputCursorPosition = in_cursorPosition;
	}


	protected final void insertInputSequence(String in_inputText)
	{
		if (in_inputText != null && in_inputText.length()> 0)
		{
			// With no cursor or a cursor at the end, the text is appended. Otherwise it is
			// inserted, e.g. "ab" with cursor 1 plus "X" gives "aXb" with cursor 2.
			if (m_inputCursorPosition < 0 || m_inputCursorPosition >= m_inputSequence.length())
			{
				m_inputSequence.append(in_inputText);
				m_inputCursorPosition = m_inputSequence.length();
			}
			else
			{
				m_inputSequence.insert(m_inputCursorPosition, in_inputText);
				m_inputCursorPosition += in_inputText.length();
			}
			m_edit = true;
			reformat();
		}
	}

	protected final void replaceInputSequence(String in_inputSequence)
	{
		int newInputSequenceLength = in_inputSequence.length();
		boolean updateCursorPosition = false;
		// The cursor is kept only if it is valid in both the old and the new text; otherwise it
		// moves to the new end.
		if (m_inputCursorPosition < 0 || m_inputCursorPosition >= m_inputSequence.length() || m_inputCursorPosition >= newInputSequenceLength)
		{
			updateCursorPosition = true;
		}
		m_inputSequence = new StringBuilder(newInputSequenceLength + DEFAULT_BUFFER_SIZE);
		m_inputSequence.append(in_inputSequence);
		if (updateCursorPosition)
		{
			m_inputCursorPosition = newInputSequenceLength;
		}
		m_edit = true;
		reformat();
	}

	protected final void backspaceInputSequence(int in_numberOfCharacters)
	{
		if (in_numberOfCharacters != 0)
		{
			// A negative count, or one at least the whole length, clears the sequence and puts the
			// cursor at 0.
			if (in_numberOfCharacters < 0 || in_numberOfCharacters >= m_inputSequence.length())
			{
				m_inputSequence = new StringBuilder(DEFAULT_BUFFER_SIZE);
				m_inputCursorPosition = 0;
			}
			else
			{
				// Deletes before the cursor, or before the end if there is no cursor. E.g. "abcde"
				// with cursor 3 and count 2 deletes [1,3), giving "ade" with cursor 1.
				int l_sourceEnd = (m_inputCursorPosition < 0 || m_inputCursorPosition > m_inputSequence.length()) ? m_inputSequence.length() : m_inputCursorPosition;
				int l_resultStart = l_sourceEnd - in_numberOfCharacters;
				if (l_resultStart < 0) l_resultStart = 0;
				m_inputSequence.delete(l_resultStart, l_sourceEnd);
				m_inputCursorPosition = l_resultStart;
			}
			m_edit = true;
			reformat();
		}
	}

	protected final void deleteInputSequence(int in_numberOfCharacters)
	{
		if (in_numberOfCharacters != 0)
		{
			if (in_numberOfCharacters < 0 || in_numberOfCharacters >= m_inputSequence.length())
			{
				m_inputSequence = new StringBuilder(DEFAULT_BUFFER_SIZE);
				m_inputCursorPosition = 0;
			}
			else
			{
				// Deletes after the cursor, clamped to the end. E.g. "abcde" with cursor 1 and
				// count 2 gives "ade" with cursor 1. With no cursor the start is the end, so
				// nothing is removed.
				int l_resultStart = m_inputCursorPosition < 0 ? m_inputSequence.length() : m_inputCursorPosition;
				int l_sourceEnd = l_resultStart + in_numberOfCharacters;
				if (l_sourceEnd < 0 || l_sourceEnd > m_inputSequence.length()) l_sourceEnd = m_inputSequence.length();
				m_inputSequence.delete(l_resultStart, l_sourceEnd);
				m_inputCursorPosition = l_resultStart;
			}
			m_edit = true;
			reformat();
		}
	}


	// ---------- Text Layout Handling --------------------------------------------

	@Override
	public boolean useMaxWidth() {return true;}

	@Override
	public void doRequestLayoutAfterTextChanged()
	{
		if (m_inEdit)
		{
			m_checkRequestLayout = true;
		}
		else
		{
			m_checkRequestLayout =  false;
			requestLayout();
		}
	}
	
	private void handleUpdates()
	{
		if (m_checkRequestLayout)
		{
			// With a fixed width, the text is laid out again at the current size, and a new layout
			// is requested only if the height changed.
			if (m_fixedWidth)
			{
				float l_oldHeight = m_textLayout.height;
				handleLayout(getWidth(), getHeight());
				if (l_oldHeight != m_textLayout.height)
				{
					requestLayout();
				}
			}
			else
			{
				requestLayout();
			}
			m_checkRequestLayout = false;
		}
	}


	// ---------- UpdateTextLayout Handling --------------------------------------------

	public void reformat()
	{
		if (m_edit)
		{
			// notify subclass about edit
			onInputEdited(m_inputSequence.toString());
			if (m_editorChangeListener != null)
			{
				m_editorChangeListener.onEditorChangeListener(this, m_inputSequence.length() == 0);
			}
			blinkCursorOn();
		}
		// Brackets the update so doRequestLayoutAfterTextChanged only sets m_checkRequestLayout,
		// which handleUpdates then acts on.
		m_inEdit = true;
		m_textLayout.doUpdateText();
		m_inEdit = false;
		handleUpdates();
	}

	@Override
	public void onUpdateTextLayoutText()
	{
		boolean l_wasEdit = m_edit;
		if (m_edit)
		{
			m_edit = false;
		}
		onFormatInput(m_inputSequence.toString(), m_inputCursorPosition, l_wasEdit);
	}

	protected void onInputEdited(String in_inputSequence) {}

	protected void onFormatInput(String in_inputSequence, int in_cursorPosition, boolean in_edit)
	{
		setFormattedText(in_inputSequence, in_cursorPosition, new int[] {0, in_inputSequence.length()});
	}

	protected void setFormattedText(String in_text, int in_cursorPosition, int[] in_rangesToBePromptOrPreset)
	{
		N4CharacterStyle l_promptOrPresetCharacterStyle = m_promptOrPresetCharacterStyle;
		// Counts the filled span slots; it stays 1 when only the selection span is passed.
		int l_arrayIndex = 1;
		if (l_promptOrPresetCharacterStyle != null && in_rangesToBePromptOrPreset != null)
		{
			// The whole text takes the prompt or preset style, and each {start,end} pair gets a
			// span with the normal character style. E.g. {0,3,5,8} gives two spans.
			m_textLayout.setTextCharacterStyle(m_promptOrPresetCharacterStyle);
			int l_numberOfRanges = in_rangesToBePromptOrPreset.length;
			int l_numberOfSpans = l_numberOfRanges >> 1;
			// The array grows only when it is too small, and slot 0 is set only when it is
			// allocated.
			if (m_spanSelectionArray == null || l_numberOfSpans + 1 > m_spanSelectionArray.length)
			{
				m_spanSelectionArray = new N4Span[l_numberOfSpans + 2];
				m_spanSelectionArray[0] = m_selectionSpan;
			}
			for (int index = 0; index < l_numberOfRanges;)
			{
				int l_spanStart = in_rangesToBePromptOrPreset[index++];
				int l_spanEnd = in_rangesToBePromptOrPreset[index++];
				N4TextCharacterStyleSpan l_characterStyleSpan = new N4TextCharacterStyleSpan();
				l_characterStyleSpan.initFromCharacterStyle(m_characterStyle);
				l_characterStyleSpan.setSpan(l_spanStart, l_spanEnd);
				m_spanSelectionArray[l_arrayIndex++] = l_characterStyleSpan;
			}
		}
		else
		{
			m_textLayout.setTextCharacterStyle(m_characterStyle);
			if (m_spanSelectionArray == null)
			{
				m_spanSelectionArray = new N4Span[1];
				m_spanSelectionArray[0] = m_selectionSpan;
			}
		}
		// A cursor of -1 is drawn at the end of the text.
		if (in_cursorPosition == -1) in_cursorPosition = in_text.length();
		m_selectionSpan.setPos(in_cursorPosition);
		m_textLayout.doUpdateTextLayoutText(in_text, in_text, m_spanSelectionArray, l_arrayIndex, false);
	}
}
