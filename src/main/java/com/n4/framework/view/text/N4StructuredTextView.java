/*
 * Shows a StructuredText by parsing its string into display text plus spans. Both are stored in a
 * reused N4SpannableString and handed to the N4StructuredTextLayout. setText rebuilds only when
 * the text really changes, then asks the layout to refresh text and spans. onUpdateTextLayoutText
 * supplies the layout with either the spannable content or, when there is no text, the prompt
 * text. setBoxView gives the layout the box view as its style handler. Touch-down events are
 * offered to the layout as clicks before the base view sees them.
 */
package com.n4.framework.view.text;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.text.StructuredText;
import com.n4.framework.view.text.span.N4SpannableString;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextBaseSpan;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextLayout;
import com.n4.framework.view.text.span.structuredtext.N4StructuredTextSpannedTextParser;

/**
 * A view that displays text inside box, attributed with N4CharacterStyles as defined in N4TextConfig
 */
public class N4StructuredTextView extends N4BaseTextOutputView<N4StructuredTextLayout> {

    private StructuredText m_text;
    private N4SpannableString m_spannableString;

    /**
     * Creates a new {@link N4StructuredTextView} instance
     *
     * @param context
     */
    public N4StructuredTextView(Context context) {
        super(context, new N4StructuredTextLayout());
    }

    /**
     * Set the style handler that is responsible for text style calculation
     *
     * @param boxView
     */
    public void setBoxView(N4StructuredTextBoxView boxView) {
    	m_textLayout.structuredTextStyleHandler = boxView;
    }

    /**
     * Set the new text
     *
     * @param text The text to be set
     */
    public void setText(StructuredText text) {
    	final StructuredText currentText = m_text;
    	// Null-safe change check: null then null, or equal texts, skip all work. Null then "a"
    	// updates, and "a" then null updates too.
    	boolean needsUpdate = (currentText == null) ? (text != null) : (!currentText.equals(text));
	if (needsUpdate) {
	    m_text = text;
	    if (text != null) {
	    	final String textContent = text.toString();
	    	final N4StructuredTextSpannedTextParser parser = new N4StructuredTextSpannedTextParser(textContent.length());
	    	parser.parseStructuredText(textContent);
		    	
	    	// The parser's processed text, not the raw string, becomes the displayed content that
	    	// the parser's spans are applied to.
	    	final String processedTextContent = parser.getText().toString();
	    	final N4SpannableString spannableString = m_spannableString;
		    if (spannableString == null) {
	            m_spannableString = new N4SpannableString(text, processedTextContent, parser.getSpanCount());
	   		} else {
	   			m_spannableString.updateText(text, processedTextContent);
	   			m_spannableString.removeAllSpans(N4StructuredTextBaseSpan.class);
	   		}
	    	parser.applySpans(m_spannableString);
	    } else {
	    	// Dropping the spannable on null text makes onUpdateTextLayoutText fall back to the
	    	// prompt.
	    	m_spannableString = null;
	    }
	    m_textLayout.doUpdateText();
	    m_textLayout.doUpdateSpans(true);
	}
    }

    /**
     * Get the text
     *
     * @return The text
     */
    public StructuredText getText() {
        return m_text;
    }

	/**
	 * True only with more than one span; the box view returns this from checkRelayoutConfig.
	 */
	public boolean hasFormattedText() {
		N4SpannableString spannableString = m_spannableString;
		return (spannableString != null) && (spannableString.getSpanCount() > 1);
	}
    
	@Override
	public void onUpdateTextLayoutText() {
		N4SpannableString spannableString = m_spannableString;
		if(spannableString != null) {
			m_textLayout.setTextCharacterStyle(m_characterStyle);
			m_textLayout.doUpdateTextLayoutText(m_spannableString, m_spannableString.getCharSequence(), m_spannableString.getSpanArray(), m_spannableString.getSpanCount(), false);
		} else {
			// The prompt style takes precedence when set; otherwise the normal character style is
			// used.
			if (m_promptCharacterStyle != null) {
				m_textLayout.setTextCharacterStyle(m_promptCharacterStyle);
			} else {
				m_textLayout.setTextCharacterStyle(m_characterStyle);
			}   
			// A null prompt becomes an empty string, so the layout still receives text.
			String promptText = (m_promptText != null) ? m_promptText : "";
			m_textLayout.doUpdateTextLayoutText(promptText, promptText, null, 0, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		if (isEnabled()) {
			final int action = event.getActionMasked();
			// Only ACTION_DOWN is tried as a layout click; other actions and unhandled downs go to
			// the base view.
			if (action == MotionEvent.ACTION_DOWN) {
				final float x = event.getX();
				final float y = event.getY();
				if(m_textLayout.doClick(x, y)) {
					result = true;
				}
			}
		}
		if(!result) {
			result = super.onTouchEvent(event);
		}
		return result;
	}
}
