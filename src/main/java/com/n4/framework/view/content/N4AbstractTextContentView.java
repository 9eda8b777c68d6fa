package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextContentType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.text.N4TextContentBodyView;
import com.n4.framework.view.content.text.N4TextContentContainerView;
import com.n4.framework.view.content.text.N4TextContentFooterView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4WidgetSectionView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic object view handler for text content
 */
public abstract class N4AbstractTextContentView extends N4AbstractTextContentBaseView {

	/** A read-only plain text content */
	public static final int TEXT_CONTENT_TYPE_PLAIN = 1;

	/** A read-only text structure content */
	public static final int TEXT_CONTENT_TYPE_STRUCTURED = 2;

	/** A read-only rich text content */
	public static final int TEXT_CONTENT_TYPE_RICH = 3;

	/** An editable plain text content */
	public static final int TEXTEDIT_CONTENT_TYPE_PLAIN = 4;

	/** An editable text structure content */
	public static final int TEXTEDIT_CONTENT_TYPE_STRUCTURED = 5;

	/** An editable rich text content */
	public static final int TEXTEDIT_CONTENT_TYPE_RICH = 6;

	private int                                 m_type;
	private N4TextBoxView	                    m_titleView;
	private N4TextContentFooterView				m_footerView;
	private N4DividerView                       m_dividerView;

	protected N4TextContentBodyView				m_bodyView;
	protected N4FooterContainerView			m_settingsFooterContainer;

	protected N4InputSectionView				m_inputSectionView;
	private N4OutputSectionView					m_outputSectionView;
	private List<N4WidgetSectionView>           m_widgetSectionViews;
	protected boolean							m_ignoreDivider;

	/**
	 * The type is handed to the body view, which is created at once when body is true.
	 */
	public N4AbstractTextContentView(Context context, int type, boolean body) {
		super(context);
		m_type = type;

		if (body) {
			showBodyView(true);
		}
	}

	/**
	 * Add/set the given InputSection after the identity section, if one is defined,
	 * otherwise at the first position
	 *
	 * @param inputSection the new InputSection
	 */
	public void setInputSection(InputSection inputSection) {
		if (inputSection != null) {
			setInputSectionView(inputSection.impl_createView(getContext()));
		} else {
			setInputSectionView(null);
		}
	}

	/**
	 * Set the given <code>inputSectionContentView</code> after the identity section, if one is defined
	 *
	 * @param inputSectionContentView the new input section content view
	 */
	public void setInputSectionView(N4InputSectionView inputSectionContentView) {
		// Setting the current view again does nothing. The old view is removed before the new one
		// is added, because addItem throws while an input section is still held. The field is
		// assigned in addItem, not here, and passing null only removes.
		if (m_inputSectionView == inputSectionContentView) {
			return;
		}

		if (m_inputSectionView != null) {
			removeItem(m_inputSectionView);
		}

		if (inputSectionContentView != null) {
			addItem(inputSectionContentView);
		}
	}

	/**
	 *
	 * @return The input section content view
	 */
	public N4InputSectionView getInputSectionView() {
		return m_inputSectionView;
	}

	/**
	 * Set/replace the given OutputSection after the identity section and input section, if defined
	 *
	 * @param outputSection the new OutputSection
	 */
	public void setOutputSection(OutputSection outputSection) {
		if (outputSection != null) {
			setOutputSectionView(outputSection.impl_createView(getContext()));
		} else {
			setOutputSectionView(null);
		}
	}

	/**
	 * Set the given <code>outputSectionContentView</code> after the identity section and input section, if defined
	 *
	 * @param outputSectionContentView the new output section content view
	 */
	public void setOutputSectionView(N4OutputSectionView outputSectionContentView) {
		if (m_outputSectionView == outputSectionContentView) {
			return;
		}

		if (m_outputSectionView != null) {
			removeItem(m_outputSectionView);
		}

		if (outputSectionContentView != null) {
			addItem(outputSectionContentView);
		}
	}

	/**
	 *
	 * @return The output section content view
	 */
	public N4OutputSectionView getOutputSectionView() {
		return m_outputSectionView;
	}

	/**
	 * Add the WidgetSection at the given location among the widget sections,
	 * after the identity, input and output sections and the section divider, if defined
	 *
	 * @param widgetSection the WidgetSection
	 * @param location position
	 */
	public void addWidgetSection(WidgetSection widgetSection, int location) {

		// The list is created lazily, so null means no widget section has ever been added, or the
		// last one was removed.
		if (null == m_widgetSectionViews) {
			m_widgetSectionViews = new ArrayList<>();
		}

		// A location outside 0..size is silently ignored. The view is stored in the list before
		// addItem, because addItem derives its position from the list index.
		if (0 <= location && location <= m_widgetSectionViews.size()) {
			N4WidgetSectionView widgetSectionView = widgetSection.impl_createView(getContext());
			m_widgetSectionViews.add(location, widgetSectionView);
			addItem(widgetSectionView);
		}
	}

	/**
	 * Remove the widget section at the given location
	 * @param location position
	 */
	public void removeWidgetSection(int location) {
		// An out-of-range location is ignored. The list entry is dropped before removeItem, so
		// onChildViewRemoved can see an empty list.
		if (m_widgetSectionViews != null &&
				0 <= location && location < m_widgetSectionViews.size()) {

			N4WidgetSectionView widgetSectionView = m_widgetSectionViews.remove(location);
			removeItem(widgetSectionView);
		}
	}

	/**
	 *
	 * @return The title view
	 */
	public N4TextBoxView getTitleView() {
		return m_titleView;
	}

	/**
	 * Set visibility of footer container.
	 *
	 * @param show set <code>true</code> if the footer container should be visible
	 * @return the footer container view
	 */
	public N4TextContentFooterView showFooterView(boolean show) {
		m_footerView = show ? _addN4View(m_footerView, N4TextContentFooterView.class, 21, -1) : _removeN4View(m_footerView);
		return m_footerView;
	}

	/**
	 *
	 * @return The footer view
	 */
	public N4FieldSetAndSectionFooterView getFooterView() {
		return m_footerView;
	}

	protected void updateTitleView(String title) {
		if (m_titleView != null) {
			m_titleView.setText(title);
		}
	}

	/**
	 * Set visibility of body view.
	 *
	 * @param show set <code>true</code> if the body view should be visible
	 * @return the body view
	 */
	public N4TextContentBodyView showBodyView(boolean show) {
        // Showing goes through addItem, which sets m_bodyView. A second show returns the existing
        // body.
        if (show) {
            if (m_bodyView == null) {
	            N4TextContentBodyView elemView = new N4TextContentBodyView(getContext(), m_type);
                addItem(elemView);
            }
        } else if (m_bodyView != null) {
            removeItem(m_bodyView);
            m_bodyView = null;
        }

        return m_bodyView;
    }

	/**
	 *
	 * @return the body view
	 */
	public N4TextContentBodyView getBodyView() {
		return m_bodyView;
	}

	/**
	 *
	 * @return the body container view
	 */
	public N4TextContentContainerView getContainerView() {
		// Creates the body on demand, so this never returns a view from a null body.
		return showBodyView(true).getContentContainerView();
	}

	/**
	 * Sections ignore the given position and keep a fixed order: identity, input, output, section
	 * divider, then widget sections. With identity and input present, an output section goes to
	 * index 2. Each kind may be added only once, and a second one throws.
	 */
	@Override
	public void addItem(N4ViewHandler item, int position) {

		int newPosition = position;

		// only one identity section view is allowed
		if (item instanceof N4IdentitySectionView) {
			if (m_identitySectionView != null) {
				throw new IllegalArgumentException("Not allowed to add IdentitySection twice");
			}
			// The field is set before super.addItem, so the base class sees this same child and
			// does not throw.
			m_identitySectionView = (N4IdentitySectionView) item;

			// and set the new position to 0

			newPosition = 0;
		} else if (item instanceof N4InputSectionView) {
			if (m_inputSectionView != null) {
				throw new IllegalArgumentException("Not allowed to add InputSection twice");
			}
			m_inputSectionView = (N4InputSectionView) item;
			// and set the new position to after the IdentitySection

			newPosition = (m_identitySectionView != null) ? 1 : 0;

		} else if (item instanceof N4OutputSectionView) {
			if (m_outputSectionView != null) {
				throw new IllegalArgumentException("Not allowed to add OutputSection twice");
			}
			m_outputSectionView = (N4OutputSectionView) item;
			// and set the new position to after the IdentitySection and the InputSection (if available)

			newPosition = (m_identitySectionView != null) ? 1 : 0;

			if (m_inputSectionView != null) {
				newPosition++;
			}
		} else if (item instanceof N4WidgetSectionView) {
			if (m_widgetSectionViews == null) {
				throw new IllegalArgumentException("Not allowed to add WidgetSectionView without WidgetSection");
			}
			int n = m_widgetSectionViews.indexOf(item);
			if (-1 == n) {
				throw new IllegalArgumentException("Not allowed to add WidgetSectionView without WidgetSection");
			}

			// Widget at list index 1 with identity, input, output and section divider all present:
			// 1 + 4 = index 5.
			newPosition = n;
			if (m_identitySectionView != null) {
				newPosition++;
			}
			if (m_inputSectionView != null) {
				newPosition++;
			}
			if (m_outputSectionView != null) {
				newPosition++;
			}
			if (m_sectionDividerView != null) {
				newPosition++;
			}
		} else if (item instanceof N4TextBoxView) {
			if (m_titleView != null) {
				throw new IllegalArgumentException("Not allowed to add Title twice");
			}
			m_titleView = (N4TextBoxView) item;

			// and set the new position to before body, if defined
			if (m_bodyView != null) {
				newPosition = indexOfChild(m_bodyView);
			}
		} else if (item instanceof N4TextContentBodyView) {
			if (m_bodyView != null) {
				throw new IllegalArgumentException("Not allowed to add Body twice");
			}
			m_bodyView = (N4TextContentBodyView) item;
		}

		super.addItem(item, newPosition);
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		// Runs after the new child is in place, so indexOfChild already reflects it.
		if (parent == this) {

			// Add a divider child before the title or body if an input, output or widget section is added
			if (m_dividerView == null && !m_ignoreDivider &&
					(child == m_inputSectionView ||
					 child == m_outputSectionView ||
					((null != m_widgetSectionViews) && (-1 != m_widgetSectionViews.indexOf(child))))) {

				// The divider is inserted before the title, or before the body if there is no
				// title. It is added through super.addItem at that computed index.
				m_dividerView = new N4DividerView(getContext());

				// Derive the position from the title if present, otherwise the body
				int position;

				if (m_titleView != null) {
					position = indexOfChild(m_titleView);
				} else {
					position = indexOfChild(m_bodyView);
				}
				// Add the divider
				super.addItem(m_dividerView, position);
			}

			// Add a section divider before the output section if it has no header or description
			if (m_sectionDividerView == null &&
					(child == m_inputSectionView || child == m_outputSectionView)) {

				// A section divider is needed only when an output section exists whose header is
				// missing or shows neither header nor description. It is checked whenever an input
				// or output section is added.
				if (m_outputSectionView != null) {

					if ((m_outputSectionView.getHeaderView() == null) || !m_outputSectionView.getHeaderView().hasHeaderOrDescriptionView()) {

						m_sectionDividerView = new N4DividerView(getContext());

						super.addItem(m_sectionDividerView, indexOfChild(m_outputSectionView));
					}
				}
			}
		}

		super.onChildViewAdded(parent, child);
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		// The upper divider stays while any input, output or widget section remains. The section
		// divider stays while an output section remains.
		if (parent == this) {

			// Remove the dividers if no section needs them any more
			if (child == m_inputSectionView) {
				m_inputSectionView = null;

				if (m_dividerView != null && m_outputSectionView == null && m_widgetSectionViews == null) {

					removeView(m_dividerView);
					m_dividerView = null;
				}

				if (m_sectionDividerView != null && m_outputSectionView == null) {

					removeView(m_sectionDividerView);
					m_sectionDividerView = null;
				}
			} else if (child == m_outputSectionView) {

				m_outputSectionView = null;

				if (m_dividerView != null && m_inputSectionView == null && m_widgetSectionViews == null) {

					removeView(m_dividerView);
					m_dividerView = null;
				}

				if (m_sectionDividerView != null) {

					removeView(m_sectionDividerView);
					m_sectionDividerView = null;
				}
			} else if (child instanceof N4WidgetSectionView) {
				// An emptied list is reset to null, so the checks below treat it as no widget
				// sections.
				if ((m_widgetSectionViews != null) && m_widgetSectionViews.isEmpty()) {
					m_widgetSectionViews = null;
				}

				if (m_widgetSectionViews == null && null != m_dividerView && m_inputSectionView == null && m_outputSectionView == null) {

					removeView(m_dividerView);
					m_dividerView = null;
				}
			} else if (child == m_identitySectionView) {
				m_identitySectionView = null;
			} else if (child == m_titleView) {
				m_titleView = null;
			}
		}

		super.onChildViewRemoved(parent, child);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler box) {

		N4TextContentType config = (N4TextContentType)boxType;

		// Matched by reference, so only the views held in these fields get these configs.
		if (box == m_bodyView) {
			m_bodyView.updateConfig(config.opt_Body());
		} else if (box == m_inputSectionView) {
			box.updateConfig(config.opt_InputSection());
		} else if (box == m_sectionDividerView) {
			box.updateConfig(config.opt_SectionDivider());
		} else if (box == m_outputSectionView) {
			box.updateConfig(config.opt_OutputSection());
		} else if (box == m_titleView) {
			box.updateConfig(config.opt_Title());
		} else if (box == m_footerView) {
			box.updateConfig(config.opt_Footer());
		} else if (box == m_dividerView) {
			box.updateConfig(config.opt_Divider());
		} else {
			super.onUpdateItemConfig(config, box);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		super.onUpdateConfig(boxType);
	}
}
