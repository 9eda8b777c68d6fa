/*
 * Measure span that turns an icon identifier into a single measure element drawn with the icon
 * font. At the apply-state step it sizes the icon from the font height already in the measure
 * state. It caches the resulting icon text, font data and size, and places a new icon element for
 * the text in the state.
 */
package com.n4.framework.view.text.span.layout.types.layout;

import com.n4.framework.uidl.generated.N4assetSizeDefinition;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.text.N4FontData;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.layout.N4MeasureIconElement;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextMeasureState;
import com.n4.framework.view.text.span.layout.types.base.N4TextMeasureSpan;
import com.n4.framework.view.util.N4IconMapping;

public class N4TextLayoutIconSpan extends N4BaseSpan implements
		N4TextMeasureSpan {

	private String m_iconIdentifier;
	private N4FontData m_fontData;
	private N4FontData m_basedFontData;
	private String m_iconText;
	private boolean m_large;
	private int m_iconSize;
	

	public N4TextLayoutIconSpan(String iconIdentifier, boolean large) {
		super();
		m_iconIdentifier = iconIdentifier;
		m_large = large;
	}

	public void setIconText(String iconIdentifier) {
		if (!StringHelper.equals(m_iconIdentifier, iconIdentifier)) {
			m_iconIdentifier = iconIdentifier;
			setChanged();
		}
	}

	@Override
	public void onMeasureTransitionEnd(CharSequence text, N4TextLayout layout,
			N4TextMeasureState measureState) {

	}

	@Override
	public void onMeasureTransitionStart(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {

	}

	@Override
	public void onMeasureTransitionApplyState(CharSequence text,
			N4TextLayout layout, N4TextMeasureState measureState) {
		// Without an identifier the span adds nothing to the measure state.
		if (m_iconIdentifier == null) {
			return;
		}
		// A font height of 12 is used when no font has yet been applied to the state.
		float fontSize = 12.0f;
		N4FontData basedFontData = measureState.fontData;
		if (basedFontData != null) {
			fontSize = basedFontData.fontHeight;
		}
		// The cache is rebuilt only when none exists, the font height has changed, or the base
		// font object differs; otherwise the cached icon text, font and size are reused.
		if (m_fontData == null || m_fontData.fontHeight != fontSize
				|| m_basedFontData != basedFontData) {
			// The font height is converted back to unscaled units to choose an asset size, and
			// that asset size is then scaled again for drawing.
			int pixels = (int) layout.viewOptions.unscaleFloat(fontSize);
			N4assetSizeDefinition asset = N4ViewHelper
					.getIconAssetSizeDefinitionFromFontSize(layout.viewOptions,
							pixels,
							m_large);
			m_iconText = N4IconMapping.iconIdentifierToString(m_iconIdentifier,
					asset.get_fidelity());
			int size = layout.viewOptions.scale(asset.get_size());
			m_fontData = N4FontData.getSquareFontData(
					N4FontData.getIconFontTypeface(), size, m_iconText);
			m_basedFontData = basedFontData;
			m_iconSize = size;
		}
		measureState.newMeasureElement = new N4MeasureIconElement(
				m_basedFontData, m_fontData, m_iconSize, text, 0, 0, m_iconText);
	}

}
