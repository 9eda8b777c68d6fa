package com.n4.framework.view.text.span.template;

import com.n4.framework.graphics.N4FontDefinition;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4FontSize;
import com.n4.framework.view.text.span.layout.types.N4TextConfigFontSpan;

/**
 * Overrides parts of the resolved font for its run: the size by one of the enumerated font sizes,
 * and the family and typeface. A null value keeps the font's own one.
 */
public class N4TemplateFontSpan extends N4TemplateBaseSpan {

	public enum FontFamily {
		SANS(N4FontDefinition.FontFamilyType.SANS),
		SERIF(N4FontDefinition.FontFamilyType.SERIF);

		final N4FontDefinition.FontFamilyType familyType;

		FontFamily(N4FontDefinition.FontFamilyType familyType) {
			this.familyType = familyType;
		}
	}

	public enum FontTypeface {
		BOOK(N4FontDefinition.FontStyleType.BOOK),
		MEDIUM(N4FontDefinition.FontStyleType.MEDIUM),
		BOLD(N4FontDefinition.FontStyleType.BOLD),
		BOOK_ITALIC(N4FontDefinition.FontStyleType.BOOK_ITALIC);

		final N4FontDefinition.FontStyleType styleType;

		FontTypeface(N4FontDefinition.FontStyleType styleType) {
			this.styleType = styleType;
		}
	}

	/**
	 * Each value stands for the enumerated font size of the same name.
	 */
	public enum FontSize {
		XXL(N4FontSize.XXL),
		TITLE(N4FontSize.TITLE),
		TITLE_XS(N4FontSize.TITLE_XS),
		TITLE_M(N4FontSize.TITLE_M),
		TITLE_XL(N4FontSize.TITLE_XL);

		final int enumSize;

		FontSize(int enumSize) {
			this.enumSize = enumSize;
		}
	}

	private final N4FontDefinition.FontFamilyType m_family;
	private final N4FontDefinition.FontStyleType m_style;
	private final N4FontSize m_fontSize;

	public N4TemplateFontSpan(FontFamily fontFamily, FontTypeface fontTypeface, FontSize fontSize) {
		m_family = (fontFamily != null) ? fontFamily.familyType : null;
		m_style = (fontTypeface != null) ? fontTypeface.styleType : null;
		// One size object for the span's life, so a repeated update is no font change.
		m_fontSize = (fontSize != null) ? N4FontSize.createFromValues(true, fontSize.enumSize) : null;
	}

	@Override
	protected N4TextConfigFontSpan onUpdateFontSpan(N4Font font, N4TextConfigFontSpan span) {
		// Without a resolved font there is nothing to override.
		N4TextConfigFontSpan newSpan = super.onUpdateFontSpan(font, span);
		if ( newSpan != null ) {
			newSpan.setFont(font, m_fontSize);
			newSpan.setOverrideData(m_family, m_style);
		}
		return newSpan;
	}

	@Override
	public String getSpanName() {
		return "Font";
	}
}
