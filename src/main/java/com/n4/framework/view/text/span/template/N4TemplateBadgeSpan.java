/*
 * Turns a range into a badge. During the config scan it flags the shared state as a badge of the
 * chosen kind, which steers state selection in the base class. The decoration the resulting style
 * supplies is then turned into two spans over the same range: a container span sized from the
 * decoration, and a decoration span drawing its border and background.
 */
package com.n4.framework.view.text.span.template;

import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4TemplateDecorationType;
import com.n4.framework.uidl.generated.N4border;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutContainerSpan;
import com.n4.framework.view.text.span.layout.types.layout.N4TextLayoutTextDecorationSpan;

public class N4TemplateBadgeSpan extends N4TemplateBaseSpan implements
		N4TemplateApplyConfig {
	private N4TemplateDecorationType m_decoration;
	private N4TextLayoutContainerSpan m_containerSpan;
	private N4TextLayoutTextDecorationSpan m_decorationSpan;
	private boolean m_typeNewCount;

	public N4TemplateBadgeSpan(boolean typeNewCount) {
		m_typeNewCount = typeNewCount;
	}

	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config,
			boolean isEnd) {
		// Both fields are written on start and end transitions alike.
		config.badge = true;
		config.newCountBadgeType = m_typeNewCount;
	}

	@Override
	protected void onUpdateDecoration(N4TemplateDecorationType decoration) {
		m_decoration = decoration;
	}

	@Override
	public void onUpdateLayoutSpans(Object text, N4TextLayout layout,
			N4TextLayoutSpannableText spannableText) {
		// call super first to let font and character style spans update first
		super.onUpdateLayoutSpans(text, layout, spannableText);

		int startPos = getScanStartPos();
		int endPos = getScanEndPos();
		// Both spans need a non-empty range and a decoration; m_decoration is filled by
		// onUpdateDecoration during the super call above.
		if (startPos != endPos && m_decoration != null) {
			N4TemplateTextLayout textLayout = (N4TemplateTextLayout) layout;
			N4border border = m_decoration.get_border();
			N4Background background = m_decoration.get_background();
			int height = layout.viewOptions.scale(m_decoration.get_height());
			// optional field 4: minWidth
			int minWidth = 0;
			if ( m_decoration.has(4) )
				minWidth = layout.viewOptions.scale(m_decoration.get_minWidth());
			int[] padding = textLayout.containerView.getPadding(layout.viewOptions,
					m_decoration.get_padding());
			boolean isNewContainerSpan = false;
			// The container span is reused across updates; only the call that creates it passes
			// true to updateSpan.
			if (m_containerSpan == null) {
				isNewContainerSpan = true;
				m_containerSpan = new N4TextLayoutContainerSpan(height, minWidth,
						padding[0], padding[2], padding[1], padding[3]);
			} else {
				m_containerSpan.setData(height, minWidth, padding[0], padding[2],
						padding[1], padding[3]);
			}
			// The container span is added before the decoration span, over the same range.
			m_containerSpan.setSpan(startPos, endPos);
			spannableText.updateSpan(m_containerSpan, startPos, endPos,
					isNewContainerSpan);

			boolean isNewDecorationSpan = false;
			if (m_decorationSpan == null) {
				m_decorationSpan = new N4TextLayoutTextDecorationSpan(border, background, height);
				isNewDecorationSpan = true;
			}
			else
				m_decorationSpan.setDecoration(border, background, height);
			m_decorationSpan.setSpan(startPos, endPos);
			spannableText.updateSpan(m_decorationSpan, startPos, endPos,
					isNewDecorationSpan);
		} else {
			// Dropping both spans makes the next valid update create and add them anew.
			m_containerSpan = null;
			m_decorationSpan = null;
		}
	}

	@Override
	public String getSpanName() {
		return "Badge";
	}
}
