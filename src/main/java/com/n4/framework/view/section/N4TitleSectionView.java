package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TitleSectionType;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4DividerView;

/**
 * View for the corresponding API class {@link TitleSection}.
 */
public class N4TitleSectionView<T> extends N4SectionView  {

	/**
	 * The bound API, set once by setAPI. It stays null until then, which makes attachBindings and
	 * detachBindings do nothing.
	 */
	private TitleSection<T> m_api;
	private BindingChangeListener<StructuredText> m_dbTitleListener;
	private BindingChangeListener<StructuredText> m_dbKickerListener;
	private BindingChangeListener<StructuredText> m_dbSubTitleListener;
	private BindingChangeListener<T> m_dbSummaryListener;

	private N4StructuredTextBoxView m_titleView;
	private N4StructuredTextBoxView m_kickerView;
	private N4StructuredTextBoxView m_subTitleView;
	private N4CustomTemplateBoxView m_summaryView;
	private N4DividerView m_dividerView;

	private int m_maxWidth;
	
	private boolean m_stateMode;
	private ItemSize3 m_stateSize = ItemSize3.M;

	/**
	 * Lets the summary template read the current summary value on demand. It returns null while no
	 * API or no summary binding is set.
	 */
	private N4CustomTemplateValueProvider<T> m_customTemplateValueProvider = new N4CustomTemplateValueProvider<T>() {

		@Override
		public T getTemplateOriginalValue() {
			if (m_api != null && m_api.summary != null) {
				return m_api.summary.getValue();
			} else {
				return null;
			}
		}
	};

	/**
	 * Creates and initialized a new {@link N4TitleSectionView} view.
	 * 
	 * @param context
	 *            The context to use for view creation
	 */
	public N4TitleSectionView(Context context) {
		super(context);

		m_titleView = new N4StructuredTextBoxView(context);
		addView(m_titleView);
	}

	/**
	 * Define the corresponding API instance; this will automatically setup the
	 * corresponding properties based on the specified API instance.
	 * <p>
	 * NOTE: This method may be called at most once; any further call will
	 * result in an exception.
	 * 
	 * @param api
	 *            The API instance to setup this instance from
	 */
	public void setAPI(TitleSection<T> api) {
		// Only one API may ever be bound. A second call throws even when the same instance is
		// passed again.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}

		m_api = api;

		m_dbTitleListener = new BindingChangeListener<StructuredText>() {
			@Override
			public void onChanged(BindingChangeEvent<StructuredText> event) {
				m_titleView.setText(event.getValue());
			}
		};

		// An optional child view and its listener exist only when the API defines the matching
		// binding. This lets attachBindings and detachBindings test just the binding for null
		// before using view and listener.
		if (showKickerView((m_api.kicker != null) ? true : false) != null) {
			m_dbKickerListener = new BindingChangeListener<StructuredText>() {
				@Override
				public void onChanged(BindingChangeEvent<StructuredText> event) {
					m_kickerView.setText(event.getValue());
				}
			};
		}

		if (showSubTitleView((m_api.subtitle != null) ? true : false) != null) {
			m_dbSubTitleListener = new BindingChangeListener<StructuredText>() {
				@Override
				public void onChanged(BindingChangeEvent<StructuredText> event) {
					m_subTitleView.setText(event.getValue());
				}
			};
		}

		if (showSummaryView((m_api.summary != null) ? true : false) != null) {
			m_dbSummaryListener = new BindingChangeListener<T>() {
				@Override
				public void onChanged(BindingChangeEvent<T> event) {
					updateSummaryTemplate(event.getValue());
				}
			};
		}

		// Both setters request a state update only when the value really changes. Size starts as M
		// and mode as non-condensed.
		setStateSize(m_api.size);
		setStateMode(m_api.isCondensed);

		// Bindings are normally attached in onAttachedToWindow. If that already ran before the API
		// was set, attach now so the views get current values and later changes.
		if (isAttachedToWindow()) {
			// if we created the view after the "onAttachedToWindow" was already
			// called
			attachBindings();
		}
	}

	/**
	 * Registers each listener and pushes the binding's current value right away, since a listener
	 * only reports later changes. Relies on setAPI having created the view and listener for every
	 * non-null binding.
	 */
	public void attachBindings() {
		if (m_api != null) {
			m_api.title.addListener(m_dbTitleListener);
			m_titleView.setText(m_api.title.getValue());

			if (m_api.kicker != null) {
				m_api.kicker.addListener(m_dbKickerListener);
				m_kickerView.setText(m_api.kicker.getValue());
			}

			if (m_api.subtitle != null) {
				m_api.subtitle.addListener(m_dbSubTitleListener);
				m_subTitleView.setText(m_api.subtitle.getValue());
			}

			if (m_api.summary != null) {
				m_api.summary.addListener(m_dbSummaryListener);
				updateSummaryTemplate(m_api.summary.getValue());
			}
		}
	}

	/**
	 * Mirrors attachBindings so that no binding keeps a reference to this view after detach.
	 */
	public void detachBindings() {
		if (m_api != null) {
			m_api.title.removeListener(m_dbTitleListener);

			if (m_api.kicker != null) {
				m_api.kicker.removeListener(m_dbKickerListener);
			}

			if (m_api.subtitle != null) {
				m_api.subtitle.removeListener(m_dbSubTitleListener);
			}

			if (m_api.summary != null) {
				m_api.summary.removeListener(m_dbSummaryListener);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachBindings();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Listeners are removed before the base class detaches, the reverse of the attach order.
		detachBindings();
		super.onDetachedFromWindow();
	}

	/**
	 * Show or hides the "kicker" display.
	 * 
	 * @param flag
	 *            If TRUE, will make sure the corresponding view element is
	 *            created and returned; if FALSE, element will be removed.
	 * @return The kicker view instance (or null if no such view exists).
	 */
	public N4StructuredTextBoxView showKickerView(boolean flag) {
		if (flag) {
			m_kickerView = _addN4View(m_kickerView, N4StructuredTextBoxView.class, 15, 0);
		} else {
			m_kickerView = _removeN4View(m_kickerView);
		}

		return m_kickerView;
	}

	/**
	 * Returns the "kicker" label view child instance for this title element;
	 * this may be NULL in case such element was never created.
	 * 
	 * @return The "kicker" label view instance, or NULL if no such element
	 *         exists.
	 */
	public N4StructuredTextBoxView getKickerView() {
		return m_kickerView;
	}

	/**
	 * Returns the main title label view child instance for this title element.
	 * 
	 * @return The title label instance.
	 */
	public N4StructuredTextBoxView getTitleView() {
		return m_titleView;
	}

	/**
	 * Show or hides the separate sub-title display.
	 * 
	 * @param flag
	 *            If TRUE, will make sure the corresponding view element is
	 *            created and returned; if FALSE, element will be removed.
	 * @return The sub-title view instance (or null if no such view exists).
	 */
	public N4StructuredTextBoxView showSubTitleView(boolean flag) {
		if (flag) {
			// The position passed is directly after the title view, whatever other children exist.
			m_subTitleView = _addN4View(m_subTitleView, N4StructuredTextBoxView.class, 17, indexOfChild(m_titleView) + 1);
		} else {
			m_subTitleView = _removeN4View(m_subTitleView);
		}

		return m_subTitleView;
	}

	/**
	 * Returns the separate sub-title label view for this title element.
	 * 
	 * @return The sub-title label element (or NULL if no such element exists).
	 */
	public N4StructuredTextBoxView getSubTitleView() {
		return m_subTitleView;
	}

	/**
	 * Show or hides the "summary" display together with its divider.
	 * 
	 * @param flag
	 *            If TRUE, will make sure the corresponding view element is
	 *            created and returned; if FALSE, element will be removed.
	 * @return The summary view instance (or null if no such view exists).
	 */
	public N4CustomTemplateBoxView showSummaryView(boolean flag) {
		if (flag) {
			boolean updateConfig = false;

			// Each part is created only if missing, so repeated calls with TRUE add no duplicates.
			// Any newly created part is configured through requestUpdateConfig.
			if ((m_dividerView == null) || (m_summaryView == null)) {
				Context c = getContext();

				if (m_dividerView == null) {
					m_dividerView = new N4DividerView(c);
					addView(m_dividerView);

					updateConfig = true;
				}

				if (m_summaryView == null) {
					m_summaryView = new N4CustomTemplateBoxView(c, m_customTemplateValueProvider);
					addView(m_summaryView);

					updateConfig = true;
				}

				if (updateConfig) {
					// we need to do that so that the newly created element is
					// updated from the current config
					requestUpdateConfig();
				}
			}
		} else {
			// Hiding removes both views and drops their references. A later show creates fresh
			// ones that must be configured again.
			if (m_dividerView != null) {
				removeView(m_dividerView);
				m_dividerView = null;
			}

			if (m_summaryView != null) {
				removeView(m_summaryView);
				m_summaryView = null;
			}
		}

		return m_summaryView;
	}

	/**
	 * Returns the separate summary view for this title element.
	 * 
	 * @return The summary view element (or NULL if no such element exists).
	 */
	public N4CustomTemplateBoxView getSummaryView() {
		return m_summaryView;
	}
	
	/**
	 * Defines the "size" state, reflecting the desired size of the
	 * contents/elements.
	 * 
	 * @param size
	 *            The new size type to use
	 */
	public void setStateSize(ItemSize3 size) {
		if (m_stateSize != size) {
			m_stateSize = size;
			
			requestUpdateStates();			
		}
	}

	/**
	 * Returns the current definition of the "size" state; defaults to
	 * ItemSize3.M.
	 * 
	 * @return The "size" state value.
	 */
	public ItemSize3 getStateSize() {
		return m_stateSize;
	}

	/**
	 * Defines a flag that indicates if the mode for this element should be
	 * "condensed" mode; if "true", then the corresponding condensed mode state
	 * will be set for this box, otherwise the default mode state.
	 * 
	 * @param flag
	 *            If TRUE, the condensed mode state is used; if FALSE the default
	 *            mode state is used.
	 */
	public void setStateMode(boolean flag) {
		if (m_stateMode != flag) {
			m_stateMode = flag;
			
			requestUpdateStates();
		}
	}

	/**
	 * Runs only when a summary binding exists. Without a config provider the template config is
	 * cleared to null, and the template is then marked invalid so it is rebuilt for the new value.
	 */
	private void updateSummaryTemplate(T value) {
		m_summaryView.setTemplateConfig(m_api.summaryTemplateConfigProvider != null ? m_api.summaryTemplateConfigProvider.apply(value) : null);
		m_summaryView.setTempateInvalid();
	}

	// ==== Layout Handling ========================
	
	/**
	 * Make is so that the maximum width as defined per configuration is not
	 * exceeded.
	 */
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size is capped; the mode is kept. Example: width 1200 with a max of 800
		// measures the children against 800 in the same mode.
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

		if (widthSize > m_maxWidth) {
			// we defined a max; make sure it is not exceeded
			widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(m_maxWidth, widthMode);
		}

		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Fills the parent by default; the max width cap applies only while measuring children.
	 */
	@Override
	public int getDefaultWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	// =============================================

	@Override
	protected void onUpdateStates(N4BoxType elmt, N4States states) {
		// Mode Handling (condensed / default)

		states.addState(m_stateMode ? 8796093022208L : 4398046511104L);

		// Set "size" state

		switch (m_stateSize) {
		// L and S each add their own size state; M and any other value add the third. Exactly one
		// mode state and one size state are added before the base class adds its own.
		case L:
			states.addState(3298534883328L);
			break;
		case S:
			states.addState(1099511627776L);
			break;
		default:
			states.addState(2199023255552L);
			break;
		}

		super.onUpdateStates(elmt, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The config must be an N4TitleSectionType; any other type fails here with a
		// ClassCastException.
		N4TitleSectionType titleConfig = (N4TitleSectionType) config;

		// Optional children are configured only while they exist. Children created later get their
		// config through the requestUpdateConfig in the show methods.
		if (m_kickerView != null) {
			m_kickerView.updateConfig(titleConfig.opt_Kicker()); // Might be
																	// null,
																	// which is
																	// fine!
		}

		m_titleView.updateConfig(titleConfig.get_Title());

		if (m_dividerView != null) {
			m_dividerView.updateConfig(titleConfig.opt_Divider());
		}

		if (m_subTitleView != null) {
			m_subTitleView.updateConfig(titleConfig.opt_Subtitle());
		}

		if (m_summaryView != null) {
			m_summaryView.updateConfig(titleConfig.opt_Summary());
		}

		// read max width

		m_maxWidth = getViewOptions().scale(titleConfig.get_maxWidth());

		// The max width is rescaled on every config update, so the next measure pass uses the
		// current scale.
		super.onUpdateConfig(titleConfig);
	}
}
