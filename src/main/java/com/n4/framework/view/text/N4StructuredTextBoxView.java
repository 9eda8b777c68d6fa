package com.n4.framework.view.text;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4StructuredTextBoxType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextStyleHandler;

/**
 * Box that hosts an N4StructuredTextView and also acts as its style handler. Span styles are
 * derived from the text config stored by the last onUpdateConfig.
 */
public class N4StructuredTextBoxView extends N4BoxView implements N4StructuredTextStyleHandler {

	private N4StructuredTextView m_textView;
	private N4StructuredTextBoxType.N4TextConfig m_statelessTextConfig;

	public N4StructuredTextBoxView(Context context) {
		super(context);

		m_textView = new N4StructuredTextView(context);
		// The text view calls back into this box for span styles, so the handler is set before the
		// view becomes the content.
		m_textView.setBoxView(this);
		setContentView(m_textView);
	}

	public void setText(StructuredText text) {
		m_textView.setText(text);
	}

	public StructuredText getText() {
		return m_textView.getText();
	}

	/**
	 * Sets the soft wrap mode
	 * 
	 * @param softWrapMode
	 *            the new soft wrap mode
	 */
	public void setSoftWrapMode(boolean softWrapMode) {
		m_textView.setSoftWrapMode(softWrapMode);
	}

	/**
	 * Sets the prompt text to display
	 * 
	 * @param promptText
	 *            the prompt text to set
	 */
	public void setPromptText(String promptText) {
		m_textView.setPromptText(promptText);
	}

	/**
	 * Sets the new prompt character style
	 * 
	 * @param promptCharacterStyle
	 */
	public void setPromptCharacterStyle(N4CharacterStyle promptCharacterStyle) {
		m_textView.setPromptCharacterStyle(promptCharacterStyle);
	}

	@Override
	public N4StructuredTextBoxType.N4TextConfig applyConfig(Boolean logicalState, boolean isPrompt) {
		N4StructuredTextBoxType.N4TextConfig result = m_statelessTextConfig;
		if(logicalState == null && isPrompt == false) {
			// use no state caching (common case)
		} else {
			// the logicalState cache must be exclusive for each state

			m_statelessTextConfig.enableStateCaching(3);
			N4States states = new N4States();
			if (logicalState != null) {
				if (Boolean.TRUE.equals(logicalState)) {
					states.addState(1099511627776L);
				} else {
					states.addState(2199023255552L);
				}
			}
			if(isPrompt) {
				states.addState(4398046511104L);
			}
			result = m_statelessTextConfig.applyStates(states);
		}
		return result;
	}

	/**
	 * Sets the maximum number of lines to display
	 * 
	 * @param maxLines
	 *            the maximum number of lines
	 */
	public void setMaxLines(int maxLines) {
		m_textView.setMaxLines(maxLines);
	}

	/**
	 * Gets the maximum number of lines displayed
	 * 
	 * @return the number of maximum lines available
	 */
	public int getMaxLines() {
		return m_textView.getMaxLines();
	}

	/**
	 * Gets the number of lines available
	 * 
	 * @return number of lines available
	 */
	public int getLineCount() {
		return m_textView.getLineCount();
	}

	/**
	 * checks whether a relayout is needed whenever the boxType has changed
	 */
	@Override
	public boolean checkRelayoutConfig(N4BoxType oldBoxType, N4BoxType newBoxType) {
		// Both box types are ignored; a relayout is requested only while the current text has more
		// than one span.
		return m_textView.hasFormattedText();
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// Any box type other than N4StructuredTextBoxType fails this cast.
		N4StructuredTextBoxType structuredTextBoxType = (N4StructuredTextBoxType)boxType;
		N4StructuredTextBoxType.N4TextConfig textConfig = structuredTextBoxType.get_Text();

		N4Font font = textConfig.get_font();
		N4CharacterStyle characterStyle = textConfig.get_characterStyle();
		// Effect used when the config leaves it unset.
		int textEffect = 1;
		if (textConfig.has(2)) {
			textEffect = textConfig.get_effect();
		}

		// remember the configuration
		m_statelessTextConfig = textConfig;
		
		// applyConfig derives every state variant from this stateless config.
		m_textView.setViewOptions(getViewOptions());
		m_textView.setTextFont(font);
		m_textView.setTextCharacterStyle(characterStyle);
		// Null clears the alignment when the box type does not set one.
		m_textView.setTextAlignment(structuredTextBoxType.has(10) ? structuredTextBoxType.get_textAlignment() : null);
		m_textView.setEllipsize(true);
		m_textView.setTextEffect(textEffect);
		m_textView.setTextTraits(structuredTextBoxType);

		// The base update runs only after the text view is fully configured.
		super.onUpdateConfig(structuredTextBoxType);
	}
}
