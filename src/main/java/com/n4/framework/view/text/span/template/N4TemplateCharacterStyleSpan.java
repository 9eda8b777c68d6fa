/*
 * Applies explicit text color, capitalization, underline and strikethrough over whatever character
 * style the content style provides. It writes nothing into the shared config.
 */
package com.n4.framework.view.text.span.template;

import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;

public class N4TemplateCharacterStyleSpan extends N4TemplateBaseSpan implements N4TemplateApplyConfig {

	/**
	 * A color of 0 means no color override and a capitalization of -1 means none; null Booleans
	 * leave the style alone.
	 */
	private int m_color;
	private int m_capitalization;
	private Boolean m_underline;
	private Boolean m_strikethrough;
	
	public N4TemplateCharacterStyleSpan(int color, int capitalization, Boolean underline, Boolean strikethrough, Boolean smallCapsOn, Boolean overLineOn) {
		m_capitalization = -1;
		
		m_color = color;
		m_capitalization = capitalization;
		m_underline = underline;
		m_strikethrough = strikethrough;
		
	}
	
	@Override
	protected N4TextCharacterStyleSpan onUpdateTextCharacterStyleSpan(N4CharacterStyle style, N4TextCharacterStyleSpan span) {
		N4TextCharacterStyleSpan newSpan = super.onUpdateTextCharacterStyleSpan(style, span);
		// With no style from the content style, super returns null, so a blank span is built. This
		// method therefore never returns null, and the range always keeps a character style span.
		if ( style == null )
			newSpan = new N4TextCharacterStyleSpan();
		if ( m_color != 0 )
			newSpan.setARGBTextColor(m_color);
		if ( m_capitalization != -1 )
			newSpan.setCapitalization(m_capitalization);
		if ( m_underline != null )
			newSpan.setUnderline(m_underline);
		if ( m_strikethrough != null )
			newSpan.setStrikethrough(m_strikethrough);
		
		return newSpan;
	}
	
	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config, boolean isEnd) {
		
	}

	@Override
	public String getSpanName() {
		return "CharacterStyle";
	}

}
