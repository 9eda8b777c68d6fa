package com.n4.framework.view.text;

import android.content.Context;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4TextBoxType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewOptions;

/**
 * Box that hosts a plain N4TextView. Padding set at runtime takes precedence over the box type's
 * padding.
 */
public class N4TextBoxView extends N4BoxView {
	
	private N4TextView m_textView;
	private N4Padding m_padding;

	public N4TextBoxView(Context context) {
		super(context);
		
		m_textView = new N4TextView(context);
		setContentView(m_textView);
	}

	public void setTextColor(N4Color color) {
		m_textView.setTextColor(color);
	}

	public N4Color getTextColor() {
		return m_textView.getTextColor();
	}

	public void setARGBTextColor(int color) {
		m_textView.setARGBTextColor(color);
	}

	public int getARGBTextColor() {
		return m_textView.getARGBTextColor();
	}

	public void setTextSize(float textSize) {
		m_textView.setTextSize(textSize);
	}

	public float getTextSize() {
		return m_textView.getTextSize();
	}

	public void setText(String text) {
		m_textView.setText(text);
	}

	public String getText() {
		return m_textView.getText();
	}

	/**
	 * Sets the prompt text to display
	 * @param promptText the prompt text to set
	 */
	public void setPromptText(String promptText) {
		m_textView.setPromptText(promptText);
	}
	
	/**
	 * Sets the new prompt character style
	 * @param promptCharacterStyle
	 */
	public void setPromptCharacterStyle(N4CharacterStyle promptCharacterStyle) {
		m_textView.setPromptCharacterStyle(promptCharacterStyle);
	}
	
	/**
	 * Sets the maximum number of lines to display
	 * @param maxLines the maximum number of lines
	 */
	public void setMaxLines(int maxLines) {
		m_textView.setMaxLines(maxLines);
	}

	/**
	 * Gets the maximum number of lines displayed
	 * @return the number of maximum lines available
	 */
	public int getMaxLines() {
		return m_textView.getMaxLines();
	}

	/**
	 * Gets the number of lines available
	 * @return number of lines available
	 */
	public int getLineCount() {
		return m_textView.getLineCount();
	}

	/**
	 * Sets the soft wrap mode
	 * @param softWrapMode the new soft wrap mode
	 */
	public void setSoftWrapMode(boolean softWrapMode) {
		m_textView.setSoftWrapMode(softWrapMode);
	}

	/**
	 * Sets a runtime font to use for rendering
	 * @param font the runtime font to use for rendering
	 */
	public void setRuntimeFont(N4Font font) {
		// This font holds only until the next onUpdateConfig, which sets the box type's font
		// again.
		m_textView.setTextFont(font);
	}
	
	/**
	 * Gets the runtime font used for rendering
	 * @return the runtime font used for rendering
	 */
	public N4Font getRuntimeFont() {
		return m_textView.getTextFont();
	}

	/**
	 * Set padding of this box view
	 * 
	 * @param padding
	 */
	public void setPadding(N4Padding padding) {
		// Null here makes getPadding fall back to the box type's padding.
		m_padding = padding;
	}

	public N4Padding getPadding() {
		return m_padding;
	}

	@Override
	protected int[] getPadding(N4ViewOptions viewOptions, N4BoxType boxType) {
		// Runtime padding wins; the box type's padding applies only while none is set.
		N4Padding padding = m_padding;
		if (padding == null) {
			padding = boxType.get_padding();
		}
		return getPadding(viewOptions, padding);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// Any box type other than N4TextBoxType fails this cast.
		N4TextBoxType textBoxType = (N4TextBoxType)boxType;
		N4Font font = textBoxType.get_font();
		N4CharacterStyle characterStyle = textBoxType.get_characterStyle();
		// Effect used when the box type leaves it unset.
		int textEffect = 1;
		if (textBoxType.has(2)) {
			textEffect = textBoxType.get_effect();
		}

		m_textView.setViewOptions(getViewOptions());
		m_textView.setTextFont(font);
		m_textView.setTextCharacterStyle(characterStyle);
		// Null clears the alignment when the box type does not set one.
		m_textView.setTextAlignment(textBoxType.has(10) ? textBoxType.get_textAlignment() : null);
		// Output text always ellipsizes; edit views switch this off in their constructor.
		m_textView.setEllipsize(true);
		m_textView.setTextEffect(textEffect);
		m_textView.setTextTraits(textBoxType);

		// The base update runs only after the text view is fully configured.
		super.onUpdateConfig(textBoxType);
	}
}
