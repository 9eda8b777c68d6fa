package com.n4.framework.view.text;

import android.content.Context;

import com.n4.framework.util.StringHelper;
import com.n4.framework.view.text.span.layout.N4TextLayout;

/**
 * A view that displays text inside box, attributed with N4CharacterStyles as defined in N4TextConfig
 */
public class N4TextView extends N4BaseTextOutputView<N4TextLayout> {

	private String m_text;

    /**
     * Creates a new {@link N4TextView} instance
     *
     * @param context
     */
    public N4TextView(Context context) {
        super(context, new N4TextLayout());
    }

    /**
     * Set the new text
     *
     * @param text The text to be set
     */
    public void setText(String text) {
		// Unchanged text skips the layout update.
		if(!StringHelper.equals(m_text, text)) {
			m_text = text;
			m_textLayout.doUpdateText();
		}
    }

    /**
     * Get the text
     *
     * @return The text
     */
    public String getText() {
        return m_text;
    }

	@Override
	public void onUpdateTextLayoutText() {
		String text;
		// Text always uses the normal style. Without text, the prompt or an empty string is laid
		// out, and the prompt style is applied only when set; otherwise the style last set stays.
		if(m_text != null) {
			m_textLayout.setTextCharacterStyle(m_characterStyle);
			text = m_text;
		} else {
			if (m_promptCharacterStyle != null) {
				if(m_text == null) {
					m_textLayout.setTextCharacterStyle(m_promptCharacterStyle);
				} else {
					m_textLayout.setTextCharacterStyle(m_characterStyle);
				}
			}
			text = (m_promptText != null) ? m_promptText : "";
		}
		m_textLayout.doUpdateTextLayoutText(text, text, null, 0, false);
	}
}
