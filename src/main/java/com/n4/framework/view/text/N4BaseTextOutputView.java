/*
 * Adds a prompt text and a prompt character style to the base text view, and keeps its own copy of
 * the text character style before passing it to the text layout. A new prompt text makes the
 * layout rebuild its text, while a new prompt style only rebuilds its spans; unchanged values skip
 * both.
 */
package com.n4.framework.view.text;

import android.content.Context;

import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.text.span.layout.N4TextLayout;

public abstract class N4BaseTextOutputView<TEXTLAYOUT extends N4TextLayout> extends N4BaseTextView<TEXTLAYOUT> {

	protected String m_promptText;
	protected N4CharacterStyle m_characterStyle = null;
	
	protected N4CharacterStyle m_promptCharacterStyle = null;
	
	public N4BaseTextOutputView(Context context, TEXTLAYOUT textLayout) {
		super(context, textLayout);
	}
	
	@Override
	public void setTextCharacterStyle(N4CharacterStyle characterStyle) {
		
		m_characterStyle = characterStyle;
		
		super.setTextCharacterStyle(characterStyle);
	}
	
	public void setPromptText(String text) {
		
		if (!StringHelper.equals(m_promptText, text)) {
			
    		m_promptText = text;
    		
    		m_textLayout.doUpdateText();
		}
	}
	
	public String getPromptText() {
		
		return m_promptText;
	}
	
	public void setPromptCharacterStyle(N4CharacterStyle characterStyle) {
		
		// The comparison is by reference, so an equal but separate style object still triggers a
		// span update.
		if (m_promptCharacterStyle != characterStyle) {
			
			m_promptCharacterStyle = characterStyle;
			
			// update span style
			m_textLayout.doUpdateSpans(true);
		}
	}
	
	public N4CharacterStyle getPromptCharacterStyle() {
		
		return m_promptCharacterStyle;
	}
}
