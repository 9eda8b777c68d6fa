/*
 * Base for template text spans. Before layout, each span rescans the template text at its start so
 * that N4TemplateApplyConfig spans write into a fresh N4TemplateConfigState, seeded from the
 * layout's class type, status level and temporal value. That state picks a content style and adds
 * state flags for badge, weight, action, label, status level and temporal value, which are then
 * applied in one call. The resulting font and character style become reused layout spans, and an
 * optional decoration goes to subclasses through onUpdateDecoration. Subclasses call
 * super.onUpdateLayoutSpans before adding their own spans.
 */
package com.n4.framework.view.text.span.template;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4CharacterStyle;
import com.n4.framework.uidl.generated.N4Font;
import com.n4.framework.uidl.generated.N4HasStatusLevelTrait;
import com.n4.framework.uidl.generated.N4HasTemporalValueTrait;
import com.n4.framework.uidl.generated.N4TemplateActionableClassBasedContentStyleType;
import com.n4.framework.uidl.generated.N4TemplateClassBasedContentStyleType;
import com.n4.framework.uidl.generated.N4TemplateContentStyleType;
import com.n4.framework.uidl.generated.N4TemplateDecorationType;
import com.n4.framework.uidl.generated.N4TemplateDefaultContentStyleType;
import com.n4.framework.uidl.generated.N4TemplateLabeledValueClassBasedContentStyleType;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
import com.n4.framework.view.template.content.N4TemplateClassType;
import com.n4.framework.view.template.content.N4TemplateSpannable;
import com.n4.framework.view.text.span.N4BaseSpan;
import com.n4.framework.view.text.span.N4ScanTransitionsHandler;
import com.n4.framework.view.text.span.layout.N4TextLayout;
import com.n4.framework.view.text.span.layout.N4TextLayoutSpannableText;
import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;
import com.n4.framework.view.text.span.layout.types.N4TextConfigFontSpan;
import com.n4.framework.view.text.span.layout.types.N4TextLayoutSpan;

public abstract class N4TemplateBaseSpan extends N4BaseSpan implements
		N4TextLayoutSpan {
	enum Weight {
		EMPHASIS, DEEMPHASIS
	}

	/**
	 * Scratch state filled during one scan; updateSpans creates a new one on every update.
	 */
	static final class N4TemplateConfigState {
		N4TemplateClassType classType;
		N4TemplateAction action;
		StatusLevel statusLevel;
		TemporalValue temporalValue;
		Weight weight;
		boolean badge;
		boolean newCountBadgeType;
		boolean label;

		public N4TemplateConfigState() {

		}

		/**
		 * Resets every field: class type, status level and temporal value come from the layout and
		 * the rest are cleared, so spans only write what they change.
		 */
		public void startTransitionApply(N4TemplateTextLayout layout) {
			classType = layout.classType;
			action = null;
			statusLevel = layout.statusLevel;
			temporalValue = layout.temporalValue;
			weight = null;
			badge = false;
			newCountBadgeType = false;
			label = false;
		}

		public void endTransitionApply() {

		}
	}

	/**
	 * Only the apply start, apply span and apply end callbacks do work: reset the state, let each
	 * config span write into it, then finish.
	 */
	private static final class N4TemplateApplyConfigParser implements
			N4ScanTransitionsHandler<N4TemplateApplyConfig> {
		private N4TemplateTextLayout m_textLayout;
		private N4TemplateConfigState m_templateConfigState;

		public N4TemplateApplyConfigParser(N4TemplateTextLayout textLayout,
				N4TemplateConfigState templateConfigState) {
			m_textLayout = textLayout;
			m_templateConfigState = templateConfigState;
		}

		@Override
		public void onScanTransitionApplyStart(int pos) {
			m_templateConfigState.startTransitionApply(m_textLayout);
		}

		@Override
		public void onScanTransitionApplySpan(
				N4TemplateApplyConfig templateSpan, int pos, boolean isEnd) {
			templateSpan.onApplyTemplateStates(m_templateConfigState, isEnd);
		}

		@Override
		public void onScanTransitionApplyEnd(int pos) {
			m_templateConfigState.endTransitionApply();
		}

		@Override
		public void onScanBetweenTransitions(int startPos, int endPos) {
		}

		@Override
		public void onScanTransitionsSpanStart(N4TemplateApplyConfig type,
				int pos) {

		}

		@Override
		public void onScanTransitionsSpanEnd(N4TemplateApplyConfig type,
				int pos) {

		}
	};

	private N4Font m_font;
	private N4CharacterStyle m_characterStyle;
	private N4TextConfigFontSpan m_fontSpan;
	private N4TextCharacterStyleSpan m_characterStyleSpan;
	public N4TemplateBaseSpan m_prev;

	public N4TemplateBaseSpan() {
	}

	@Override
	public void initStartPos(int startPos) {
		super.initStartPos(startPos);
	}

	@Override
	public void initEndPos(int endPos) {
		super.initEndPos(endPos);
	}

	/**
	 * Creates the set lazily, so states stays null when no flag applies and applyStates is
	 * skipped.
	 */
	private static N4States addState(N4States states, long stateFlag) {
		if (states == null)
			states = new N4States();
		states.addState(stateFlag);
		return states;
	}

	private void updateSpans(Object text, N4TextLayout layout) {
		N4TemplateTextLayout textLayout = (N4TemplateTextLayout) layout;

		// start fresh each time; figure out state first to pick the right
		// content style
		N4TemplateConfigState config = new N4TemplateConfigState();
		N4TemplateApplyConfigParser parser = new N4TemplateApplyConfigParser(
				textLayout, config);
		N4TemplateSpannable spannable = (N4TemplateSpannable) text;
		int pos = getScanStartPos();
		// Passes the scan start as both bounds; the parser's callbacks reset config and let each
		// N4TemplateApplyConfig span reported write into it.
		spannable.scanTransitions(parser, N4TemplateApplyConfig.class, pos, pos);

		N4TemplateContentStyleType contentStyle;
		if (config.classType == null) {// 'null class type == default type'
			contentStyle = textLayout.templateStyleSetConfig.get_Default();
		} else {
			switch (config.classType) {
				case PRIMARY:
					contentStyle = textLayout.templateStyleSetConfig
							.get_Primary();
					break;
				case SECONDARY:
					contentStyle = textLayout.templateStyleSetConfig
							.get_Secondary();
					break;
				case CONTEXT:
					contentStyle = textLayout.templateStyleSetConfig
							.get_Context();
					break;
				case VALUE:
					contentStyle = textLayout.templateStyleSetConfig.get_Value();
					break;
				case SECONDARY_VALUE:
					contentStyle = textLayout.templateStyleSetConfig
							.get_SecondaryValue();
					break;
				case DERIVED_VALUE:
					contentStyle = textLayout.templateStyleSetConfig
							.get_DerivedValue();
					break;
				case ACTION:
					// ACTION takes its style from the cell view, which must be an
					// N4TemplateActionCellView or the cast fails.
					contentStyle = ((N4TemplateActionCellView) textLayout.contentCellView)
							.getActionConfig();
					break;
				case ADDITIONAL:
					contentStyle = textLayout.templateStyleSetConfig
							.get_Additional();
					break;
				// Any class type without its own case falls back to the default style, as null
				// does.
				default:
					contentStyle = textLayout.templateStyleSetConfig
							.get_Default();
					break;
			}
		}

		N4States states = null;
		// For class-based styles a badge wins over weight. For example, with badge set,
		// newCountBadgeType false and weight EMPHASIS, only the non-count badge flag is added.
		if (contentStyle instanceof N4TemplateClassBasedContentStyleType) {
			// -- weight N4States --

			if (config.badge) {
				if (config.newCountBadgeType) {
					states = addState(states, 4398046511104L);
				} else {
					states = addState(states, 8796093022208L);
				}
			} else if (config.weight != null) {
				if (config.weight == Weight.EMPHASIS) {
					states = addState(states, 1099511627776L);
				} else if (config.weight == Weight.DEEMPHASIS) {
					states = addState(states, 2199023255552L);
				}
			}

			// -- action N4States --
			if (contentStyle instanceof N4TemplateActionableClassBasedContentStyleType) {
				// Actionable styles take this flag when an action is set; labeled-value styles
				// take the same flag when label is set.
				if (config.action != null) {
					states = addState(states, 17592186044416L);
				}
			} else if (contentStyle instanceof N4TemplateLabeledValueClassBasedContentStyleType) {
				if (config.label) {
					states = addState(states, 17592186044416L);
				}
			}
		} else if (contentStyle instanceof N4TemplateDefaultContentStyleType) {
			// Default styles can get both an action flag and a weight flag.
			if (config.action != null) {
				states = addState(states, 4398046511104L);
			}
			if (config.weight != null) {
				if (config.weight == Weight.EMPHASIS) {
					states = addState(states, 1099511627776L);
				} else if (config.weight == Weight.DEEMPHASIS) {
					states = addState(states, 2199023255552L);
				}
			}
		}

		// -- status level N4States --

		if (contentStyle instanceof N4HasStatusLevelTrait) {
			// A missing status level counts as NONE, and the set is created even if still empty so
			// the helper always has one to fill.
			if (config.statusLevel == null)
				config.statusLevel = StatusLevel.NONE;
			if (states == null)
				states = new N4States();
			N4ViewHelper.addStatusLevelStates(config.statusLevel, states);
		}

		// -- temporal value N4States --
		if (contentStyle instanceof N4HasTemporalValueTrait) {
			if (config.temporalValue != null) {
				// Only FUTURE and PAST add a flag; any other value leaves the style unchanged.
				switch (config.temporalValue) {
					case FUTURE:
						states = addState(states, 8388608L);
						break;
					case PAST:
						states = addState(states, 16777216L);
						break;
					default:
						break;
				}
			}
		}

		// -- apply all N4States at once --

		if ((states != null) && (states.hasStates())) {
			// applyStates returns the style with all flags applied at once; an empty or absent set
			// keeps the base style.
			contentStyle = (N4TemplateContentStyleType) contentStyle.applyStates(states);
		}

		m_font = contentStyle.get_font();
		m_characterStyle = contentStyle.get_characterStyle();
		// optional field 2: decoration
		if (contentStyle instanceof N4TemplateClassBasedContentStyleType
				&& contentStyle.has(2)) {
			// The decoration reaches subclasses only for class-based styles that carry it, and
			// only when it is non-null; otherwise the hook is not called.
			N4TemplateDecorationType decoration = ((N4TemplateClassBasedContentStyleType) contentStyle)
					.get_Decoration();
			if (decoration != null)
				onUpdateDecoration(decoration);
		}
	}

	/**
	 * Hook for subclasses that draw decorations; it runs inside updateSpans, before the font span
	 * is updated.
	 */
	protected void onUpdateDecoration(N4TemplateDecorationType decoration) {

	}

	/**
	 * Returns null when there is no font, so the caller drops its cached span; otherwise it reuses
	 * the given span or builds one, both from m_font.
	 */
	protected N4TextConfigFontSpan onUpdateFontSpan(N4Font font,
			N4TextConfigFontSpan span) {
		N4TextConfigFontSpan newSpan = null;
		if (font != null) {
			if (span == null)
				newSpan = new N4TextConfigFontSpan(m_font);
			else {
				span.setFont(m_font);
				newSpan = span;
			}
		}
		return newSpan;
	}

	/**
	 * Same pattern for the character style: a null style gives null, otherwise the given span is
	 * reinitialised or a new one is built.
	 */
	protected N4TextCharacterStyleSpan onUpdateTextCharacterStyleSpan(
			N4CharacterStyle style, N4TextCharacterStyleSpan span) {
		N4TextCharacterStyleSpan newSpan = null;
		if (style != null) {
			if (span == null)
				newSpan = new N4TextCharacterStyleSpan(style);
			else {
				span.initFromCharacterStyle(style);
				newSpan = span;
			}
		}
		return newSpan;
	}

	@Override
	public void onUpdateLayoutSpans(Object text, N4TextLayout layout,
			N4TextLayoutSpannableText spannableText) {
		// Must run first: it fills m_font, m_characterStyle and any decoration used below and by
		// subclasses.
		updateSpans(text, layout);

		// Font and character style use getStartPos and getEndPos, while subclasses place their
		// spans at the scan positions.
		int startPos = getStartPos();
		int endPos = getEndPos();

		N4TextConfigFontSpan fSpan = onUpdateFontSpan(m_font, m_fontSpan);
		// A non-null result is cached, placed over the range and asked to add itself to the
		// spannable text; null clears the cache.
		if (fSpan != null) {
			m_fontSpan = fSpan;
			m_fontSpan.setSpan(startPos, endPos);
			m_fontSpan.onUpdateLayoutSpans(text, layout, spannableText);
		} else
			m_fontSpan = null;

		N4TextCharacterStyleSpan xSpan = onUpdateTextCharacterStyleSpan(
				m_characterStyle, m_characterStyleSpan);
		if (xSpan != null) {
			m_characterStyleSpan = xSpan;
			m_characterStyleSpan.setSpan(startPos, endPos);
			m_characterStyleSpan.onUpdateLayoutSpans(text, layout,
					spannableText);
		} else
			m_characterStyleSpan = null;
	}

	/**
	 * Short label for the span kind, such as "Badge" or "Emphasis".
	 */
	public abstract String getSpanName();

}
