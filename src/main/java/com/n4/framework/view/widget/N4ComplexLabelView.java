/*
 * Builds a label box from an info block, which always holds a structured primary-info text, plus
 * optional context and additional-info texts and an optional decoration that is either a thumbnail
 * image or an icon. The optional views are added or removed on demand, and the image and icon
 * never coexist, because showing one removes the other. setAPI copies a ComplexLabel and its
 * config onto these views. The primary line count (1 to 3), the additional line count and the
 * presence of the context and additional views together select one layout state in onUpdateStates.
 * Most changes to these request a state update, and onUpdateConfig configures only the views that
 * exist.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ComplexLabelType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * Implements a box which is composed of an info block and optional image and
 * icon.
 * 
 * The info block describe the an entity with a primary info and optional
 * additional info and context infos.
 * 
 */
public class N4ComplexLabelView extends N4FlowLayout {

	/**
	 * Kept in the range 1 to 3 by setCountOfPrimaryInfoLines.
	 */
	private short                  m_countOfPrimaryInfoLines    = 1;
	/**
	 * Kept between 0 and 2, and set to at least 1 whenever showAdditionalInfoView adds the view.
	 */
	private short                  m_countOfAdditionalInfoLines = 0;
	private N4ThumbnailImageBoxView       m_imageView;
	private N4IconBoxView          m_iconView;
	private N4FlowLayout           m_infoBlockView;
	private N4StructuredTextBoxView m_primaryInfoView;
	private N4TextBoxView          m_contextView;
	private N4TextBoxView          m_additionalInfoView;

	public N4ComplexLabelView(Context context) {
		super(context);

		m_infoBlockView = new N4FlowLayout(context);
		addView(m_infoBlockView);

		m_primaryInfoView = new N4StructuredTextBoxView(context);
		m_infoBlockView.addView(m_primaryInfoView);
	}

	public void setAPI(ComplexLabel label, ComplexLabelConfig config) {
		// A null primary info becomes an empty text rather than leaving the previous text in
		// place.
		getPrimaryInfoView().setText(new StructuredText(label.primaryInfo != null ? label.primaryInfo : ""));
		// Counts of zero or below are ignored by both setters, so a config count of 0 does not
		// remove an additional-info view that already exists.
		setCountOfPrimaryInfoLines(config.numberOfLinesForPrimaryInfo);		
		setCountOfAdditionalInfoLines(config.numberOfLinesForAdditionalInfo);
		N4TextBoxView infoView = getAdditionalInfoView();
		if (infoView != null)
			infoView.setText(label.additionalInfo != null ? label.additionalInfo : "");
		N4TextBoxView contextView = showContextView(config.showContext);
		if (contextView != null)
			contextView.setText(label.context != null ? label.context : "");
		// Only ICON and IMAGE change the decoration, and showing one removes the other. A null
		// icon or image keeps whatever the shown view already displays.
		switch (config.showDecoration) {
		case ICON:
			N4IconBoxView icon = showIconView(true);
			if (label.icon != null)
				icon.setIconIdentifier(label.icon);
			break;
		case IMAGE:
			N4ImageBoxView imageView = showImageView(true);
			if (label.image != null)
				imageView.setImageURI(N4Factory.getInstance().getImageURI(label.image));
		}
	}
	
	public N4ImageBoxView showImageView(boolean show) {
		if (show) {
			// container, viewClassType, type, border
			m_imageView = _addN4View(m_imageView,
					N4ThumbnailImageBoxView.class, 13,
					0);
			// The recursion ends here because showIconView(false) takes its remove branch and
			// never calls back. Changing the decoration requests no state update.
			if (m_iconView != null) {
				/* N4ImageBoxView and N4IconBoxView should not be shown on
				 * the same view, hide here the other view. */
				showIconView(false);
			}
		} else {
			m_imageView = _removeN4View(m_imageView);
		}

		return m_imageView;
	}		

	public N4ThumbnailImageBoxView getImageView() {
		return m_imageView;
	}

	public N4IconBoxView showIconView(boolean show) {
		if (show) {
			// container, viewClassType, type, border
			m_iconView = _addN4View(m_iconView,
					N4IconBoxView.class, 14, 0);
			if (m_imageView != null) {
				/* N4ImageBoxView and N4IconBoxView should not be shown on
				 * the same view, hide here the other view. */
				showImageView(false);
			}
		} else {
			m_iconView = _removeN4View(m_iconView);
		}

		return m_iconView;
	}

	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	public N4StructuredTextBoxView getPrimaryInfoView() {
		return m_primaryInfoView;
	}

	public N4TextBoxView showContextView(boolean show) {

		N4TextBoxView viewOld = m_contextView;

		// The context view lives inside the info block, not directly in this label.
		m_contextView = show ? m_infoBlockView._addN4View(
			m_contextView, N4TextBoxView.class, 13,
			0) : m_infoBlockView._removeN4View(m_contextView);

		// A state update is requested only when the returned instance differs from the previous
		// one, that is, when the view was actually added or removed.
		if (viewOld != m_contextView) {
			requestUpdateStates();
		}

		return m_contextView;
	}

	public N4TextBoxView getContextView() {
		return m_contextView;
	}

	public N4TextBoxView showAdditionalInfoView(boolean show) {

		N4TextBoxView viewOld = m_additionalInfoView;

		m_additionalInfoView = show ? m_infoBlockView._addN4View(
			m_additionalInfoView, N4TextBoxView.class,
			15, -1) : m_infoBlockView._removeN4View(m_additionalInfoView);

		// Keeps the line count consistent with the view's presence. Showing with a count of 0 sets
		// it to 1, and hiding with a count of 2 sets it to 0. A count the caller has already set
		// while showing is kept.
		if (viewOld != m_additionalInfoView) {
			// Set by user
			if (show ? 0 == m_countOfAdditionalInfoLines
				: 0 != m_countOfAdditionalInfoLines) {

				// Set to 1
				m_countOfAdditionalInfoLines = (short) (show ? 1 : 0);

			}

			requestUpdateStates();
		}

		return m_additionalInfoView;
	}

	public N4TextBoxView getAdditionalInfoView() {
		return m_additionalInfoView;
	}

	public void setCountOfPrimaryInfoLines(short count) {

		// Zero, negative and unchanged counts are ignored, and larger counts are clamped. For
		// example, 5 is stored as 3, and a second call with 5 compares 3 with 5, so it stores 3
		// again and requests another update.
		if (m_countOfPrimaryInfoLines != count && count > 0) {

			m_countOfPrimaryInfoLines = count;

			if (m_countOfPrimaryInfoLines > 3) {
				m_countOfPrimaryInfoLines = 3;
			}

			requestUpdateStates();
		}
	}

	public short getCountOfPrimaryInfoLines() {
		return m_countOfPrimaryInfoLines;
	}

	public N4TextBoxView setCountOfAdditionalInfoLines(short count) {

		// This can only raise the count. A count of 4 is stored as 2. Hiding the view goes through
		// showAdditionalInfoView(false).
		if (m_countOfAdditionalInfoLines != count && count > 0) {

			m_countOfAdditionalInfoLines = count;

			if (m_countOfAdditionalInfoLines > 2) {
				m_countOfAdditionalInfoLines = 2;
			}

			// Since count is positive here, this always shows the additional-info view, creating
			// it if needed.
			showAdditionalInfoView(count > 0);

			requestUpdateStates();
		}

		return m_additionalInfoView;
	}

	public short getCountOfAdditionalInfoLines() {
		return m_countOfAdditionalInfoLines;
	}

	/**
	 * Adds exactly one of twelve layout states. The branches are: primary lines of 1, 2 or
	 * otherwise 3; no additional-info view, or one with 2 lines, or one with any other count; and
	 * context present or absent. For example, 2 primary lines, an additional view with 1 line and
	 * no context add the state in the innermost else of the second branch.
	 */
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {

		// Primary info

		if (1 == m_countOfPrimaryInfoLines) {

			// Additional info

			if (m_additionalInfoView != null) {

				if (2 == m_countOfAdditionalInfoLines) {

					// Context

					if (m_contextView != null) {
						states.addState(6597069766656L);
					}
					else {
						states.addState(5497558138880L);
					}
				}
				else {

					// Context

					if (m_contextView != null) {
						states.addState(4398046511104L);
					}
					else {
						states.addState(3298534883328L);
					}
				}
			}
			else {

				// Context

				if (m_contextView != null) {
					states.addState(7696581394432L);
				}
				else {
					states.addState(1099511627776L);
				}
			}

		}
		else if (2 == m_countOfPrimaryInfoLines) {

			// Additional info

			if (m_additionalInfoView != null) {

				if (2 == m_countOfAdditionalInfoLines) {

					// Context

					if (m_contextView != null) {
						states.addState(13194139533312L);
					}
					else {
						states.addState(12094627905536L);
					}
				}
				else {

					// Context

					if (m_contextView != null) {
						states.addState(10995116277760L);
					}
					else {
						states.addState(9895604649984L);
					}
				}
			}
			else {

				// Context

				if (m_contextView != null) {
					states.addState(14293651161088L);
				}
				else {
					states.addState(8796093022208L);
				}
			}
		}
		else {

			// Additional info

			if (m_additionalInfoView != null) {

				if (2 == m_countOfAdditionalInfoLines) {

					// Context

					if (m_contextView != null) {
						states.addState(19791209299968L);
					}
					else {
						states.addState(18691697672192L);
					}
				}
				else {

					// Context

					if (m_contextView != null) {
						states.addState(17592186044416L);
					}
					else {
						states.addState(16492674416640L);
					}
				}
			}
			else {

				// Context

				if (m_contextView != null) {
					states.addState(20890720927744L);
				}
				else {
					states.addState(15393162788864L);
				}
			}
		}

		super.onUpdateStates(boxConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {

		// Image, icon, context and additional info go through _updateConfigN4View and are
		// reassigned from its result, while the primary-info and info-block views always exist and
		// are updated directly.
		N4ComplexLabelType stateholder = (N4ComplexLabelType) boxConfig;

		// Image

		m_imageView = _updateConfigN4View(m_imageView,
			stateholder, 13);

		// Icon

		m_iconView = _updateConfigN4View(m_iconView, stateholder,
			14);

		// Info block

		N4ComplexLabelType.N4InfoBlockConfig infoBlockBC = stateholder.get_InfoBlock();

		// - Context
		m_contextView = _updateConfigN4View(m_contextView,
			infoBlockBC, 13);

		// - Primary info
		m_primaryInfoView.updateConfig(infoBlockBC.get_PrimaryInfo());

		// - Additional info
		m_additionalInfoView = _updateConfigN4View(
			m_additionalInfoView, infoBlockBC, 15);

		m_infoBlockView.updateConfig(infoBlockBC);

		super.onUpdateConfig(boxConfig);
	}

}
