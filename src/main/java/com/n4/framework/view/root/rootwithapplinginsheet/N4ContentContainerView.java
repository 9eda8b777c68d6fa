/*
 * Lays out one content area beside an appling column and an appling spacer, with optional left and
 * right spacers. It splits the available width among the parts whose configured size is dynamic.
 * At most one content view, of four kinds, is held in m_contentView, and m_viewType records which.
 * The show methods keep or create it, and the get methods look it up with that kind's bit.
 * calculateDynamicComponentsWidth caches fixed widths in m_childsFixSizes until
 * requestDynamicCalculation or onUpdateConfig resets it to -1. It feeds each dynamic part to an
 * N4MainLineCalculator and stores the widths that getChildWidth later returns to those children.
 */
package com.n4.framework.view.root.rootwithapplinginsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicFormContentCCType;
import com.n4.framework.uidl.generated.N4DynamicFormContextCCType;
import com.n4.framework.uidl.generated.N4FormContainerType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.kanban.N4KanbanContentView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentView;
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.widget.N4ApplingColumnView;

public class N4ContentContainerView extends N4ContentContainerBaseView {

	/**
	 * Each kind is a distinct bit. m_viewType holds one of them, or 0 before any show method ran,
	 * and the masked helpers match it against VIEW_MASK.
	 */
	private static final int CONTENT_VIEW = 1;
	private static final int FRAMESET_VIEW = 2;
	private static final int KANBAN_VIEW = 4;
	private static final int OBJECTEXPLORER_VIEW = 8;

    private static final int VIEW_MASK = 255;

	/**
	 * Wraps the N4ApplingColumnView set in the constructor; getApplingColumnView casts it back.
	 */
	private N4DynamicComponentContainerView m_applingColumnCCView;
	private N4ApplingSpacerView m_applingSpacerView;
	/**
	 * Typed as N4ViewGroup because it holds whichever content kind was last shown. Casts elsewhere
	 * rely on m_viewType to pick the right class.
	 */
	private N4ViewGroup m_contentView;

    /**
     * These flags are set during the fixed-width pass and say which children take a computed
     * width. getChildWidth and the early returns read them.
     */
    private boolean m_contentHasDynamicContent;
    private boolean m_applingHasDynamicContent;

    private boolean m_formContextHasDynamicContent;
    private boolean m_formContentHasDynamicContent;

    private int m_viewType = 0;
    /**
     * -1 means the fixed widths must be recomputed on the next width calculation. Any other value
     * is the cached pixel sum of padding, margin, spacer and non-dynamic widths.
     */
    private int m_childsFixSizes = -1;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare, m_rightSpacerSpare;
    /**
     * Widths from the last calculation, which getChildWidth returns to the content view and the
     * appling column.
     */
    private int m_contentWidth;
    private int m_applingWidth;

    /**
     * Fixed part of the form container's width, reused as the starting value of m_contentWidth for
     * form layouts.
     */
    private int m_formFixSizes;

    public N4ContentContainerView(final Context context) {
		super(context);
        m_applingSpacerView = new N4ApplingSpacerView(context);
		addView(m_applingSpacerView);

		m_applingColumnCCView = new N4DynamicComponentContainerView(context);
		addView(m_applingColumnCCView);
		m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));
	}

	/**
	 * If _keepMaskedN4View does not keep the current view as a content view, the field is cleared
	 * and a new N4ContentView is added. The fixed widths depend on the kind, so a newly added view
	 * also resets the cache.
	 */
	public N4ContentView showContentView() {
        m_contentView = _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW) ? m_contentView : null;
		if (m_contentView == null) {
			m_contentView = _addN4View(null, N4ContentView.class, 14, 0);
			m_viewType = CONTENT_VIEW;
            requestDynamicCalculation();
		}
		return (N4ContentView) m_contentView;
	}

	public N4ContentView getContentView() {
        return (N4ContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
	}

	public N4FramesetContentView showFramesetContentView() {
        m_contentView = _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW) ? m_contentView : null;
		if (m_contentView == null) {
			m_contentView = _addN4View(null, N4FramesetContentView.class, 15, 0);
			m_viewType = FRAMESET_VIEW;
            requestDynamicCalculation();
		}
		return (N4FramesetContentView) m_contentView;
	}

	public N4FramesetContentView getFramesetContentView() {
        return (N4FramesetContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
	}

    public N4KanbanContentView showKanbanContentView() {
        m_contentView = _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW) ? m_contentView : null;
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4KanbanContentView.class, 16, 0);
            m_viewType = KANBAN_VIEW;
            requestDynamicCalculation();
        }
        return (N4KanbanContentView) m_contentView;
    }

    public N4KanbanContentView getKanbanContentView() {
        return (N4KanbanContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW);
    }

    public N4ObjectExplorerContentView showObjectExplorerContentView() {
        m_contentView = _keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW) ? m_contentView : null;
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4ObjectExplorerContentView.class, 17, 0);
            m_viewType = OBJECTEXPLORER_VIEW;
            requestDynamicCalculation();
        }
        return (N4ObjectExplorerContentView) m_contentView;
    }

    public N4ObjectExplorerContentView getObjectExplorerContentView() {
        return (N4ObjectExplorerContentView) _getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW);
    }

	public N4ApplingColumnView getApplingColumnView() {
		return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
	}

    /**
     * Package-private; widths are in pixels after vo.scale. It returns early, leaving child widths
     * untouched, when nothing is dynamic or the widths cannot fit. Otherwise it sets the spacers
     * and each dynamic child's content size.
     */
    void calculateDynamicComponentsWidth(int actualWidth, int actualHeight) {
        final N4ViewOptions vo = getViewOptions();

		// The cast is valid only because m_viewType marks the view as an N4ContentView; other
		// kinds never have a form container here.
		N4FormContainerView formContainerView = (CONTENT_VIEW == m_viewType) ? ((N4ContentView)m_contentView).getFormContainerView() : null;

        boolean isFormContextVisible;

        // A hidden form context takes no width, so it is left out of both the fixed and the
        // dynamic sizes below.
        if (formContainerView != null)
            isFormContextVisible = (formContainerView.getFormContextCCView().getVisibility() == VISIBLE);
        else
            isFormContextVisible = false;

        final N4MainLineCalculator mlc;

        // This block runs only after a reset. Later calls reuse m_childsFixSizes and the dynamic
        // flags, so these values stay as computed until requestDynamicCalculation or
        // onUpdateConfig clears them.
        if (-1 == m_childsFixSizes) {
            // Throws ClassCastException unless the container was configured with the sheet's
            // content container config.
            final N4RootViewsConfig.N4RootWithApplingInSheetConfig.N4ContentContainerConfig cfg = (N4RootViewsConfig.N4RootWithApplingInSheetConfig.N4ContentContainerConfig) getBoxConfig();
            final N4ApplingColumnCCType appling = cfg.get_ApplingColumnCC();

			m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(appling);

            final N4Padding p = cfg.get_padding();
            final N4Margin m = cfg.get_margin();

            // Padding and margin are scaled together. For example, 8 + 8 padding and 4 + 4 margin
            // give vo.scale(24).
            m_childsFixSizes = vo.scale(p.getLeft() + p.getRight() + m.getLeft() + m.getRight());
            m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(cfg.get_ApplingSpacer(), cfg, vo);

            // A non-dynamic appling column takes its configured width out of the space instead of
            // joining the calculator.
            if (!m_applingHasDynamicContent)
				m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView, appling);

            if (formContainerView != null) {
                final N4FormContainerType formContainer = cfg.get_Content().get_FormContainer();
                final N4DynamicFormContentCCType formContent = formContainer.get_FormContentCC();
                final N4DynamicFormContextCCType formContext = formContainer.get_FormContextCC();

                m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContent);
                m_formContextHasDynamicContent = isFormContextVisible && N4DynamicComponentContainerView.isDynamicElement(formContext);

                // The form branch sizes the form's children, so the content itself is never a
                // dynamic trait here.
                m_contentHasDynamicContent = false;

                // Returning here leaves m_childsFixSizes set. Later calls take the else-if at the
                // bottom and return as well until a reset.
                if (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent && !m_applingHasDynamicContent)
                    return;

                m_applingSpacerView.setStateMode(N4ApplingSpacerView.Mode.WINDOW);

                m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContent, formContainer, vo);
                // The container's own fixed width is added once for both children it wraps:
                // content, and context when visible.
                m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainer, cfg, vo);

                // Non-dynamic form parts add their configured width as fixed space.
                if (!m_formContentHasDynamicContent)
                    m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContent);

                if (isFormContextVisible) {
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContext, formContainer, vo);

                    if (!m_formContextHasDynamicContent)
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContext);
                }

                // The form's fixed widths also count toward the whole container's fixed space.
                m_childsFixSizes += m_formFixSizes;
            } else {
                m_formContentHasDynamicContent = false;
                m_formContextHasDynamicContent = false;

                // Config of the shown kind; it stays null when m_viewType is 0.
                N4StyledBoxType content = null;
				switch(m_viewType) {
					case CONTENT_VIEW:
						content = cfg.get_Content().get_CollectionContentCC();
						break;
					case FRAMESET_VIEW:
						content = cfg.get_FramesetContent();
						break;
                    case KANBAN_VIEW:
            			content = cfg.get_KanbanContent();
            			break;
                    case OBJECTEXPLORER_VIEW:
            			content = cfg.get_ObjectExplorerContent();
            			break;					
				}

                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(content);

                // Same early return as in the form branch; the appling spacer mode is left as it
                // was.
                if (!m_contentHasDynamicContent && !m_applingHasDynamicContent)
                    return;
					
				// Only a plain content view chooses its spacer mode from its component view; the
				// other kinds use WINDOW.
				if (CONTENT_VIEW == m_viewType) {
					N4ContentView content1 = (N4ContentView) m_contentView;
					N4ApplingSpacerView.Mode mode = getApplingSpacerMode((View) content1.getContentCCView().getComponentViewAPI());
					m_applingSpacerView.setStateMode(mode);
				} else {
					m_applingSpacerView.setStateMode(N4ApplingSpacerView.Mode.WINDOW);
				}

				switch(m_viewType) {
					case CONTENT_VIEW:
						content = cfg.get_Content().get_CollectionContentCC();
						break;
					case FRAMESET_VIEW:
						content = cfg.get_FramesetContent();
						break;
                    case KANBAN_VIEW:
            			content = cfg.get_KanbanContent();
            			break;
                    case OBJECTEXPLORER_VIEW:
            			content = cfg.get_ObjectExplorerContent();
            			break;					
				}                

                // The content's own fixed width counts only here; in the form branch the form
                // container's fixed width was added instead.
                m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(content, cfg, vo);
            } 
        }else if (!m_contentHasDynamicContent && !m_formContentHasDynamicContent && !m_formContextHasDynamicContent && !m_applingHasDynamicContent) {
            return;
        }

        // Example: actualWidth 1200 with fixed sizes 300 leaves 900 pixels to share among the
        // traits.
        mlc = new N4MainLineCalculator(actualWidth - m_childsFixSizes);

        // Traits go in this order: the appling first, then form content and form context, or else
        // the single content; getResult indexes follow it.
        if (m_applingHasDynamicContent)
            mlc.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView.getDynamicScaleFactor(), m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView.getDynamicMaxWidth());

        if (formContainerView != null) {
            if (m_formContentHasDynamicContent) {
                final N4DynamicRootViewElementTraitAPI formContent = formContainerView.getFormContentCCView();
                mlc.addTrait(formContent.getInitialWidth(), formContent.getDynamicScaleFactor(), formContent.getDynamicMinWidth(), formContent.getDynamicMaxWidth());
            }

            if (m_formContextHasDynamicContent) {
                final N4DynamicRootViewElementTraitAPI formContext = formContainerView.getFormContextCCView();
                mlc.addTrait(formContext.getInitialWidth(), formContext.getDynamicScaleFactor(), formContext.getDynamicMinWidth(), formContext.getDynamicMaxWidth());
            }
        } else {
			N4DynamicRootViewElementTraitAPI content = null;
			
			// Frameset, kanban and object explorer views serve as traits themselves, while a plain
			// content view contributes its content component container.
			switch(m_viewType) {
				case CONTENT_VIEW:
					content = ((N4ContentView)m_contentView).getContentCCView();
					break;
				case FRAMESET_VIEW:
					content = (N4FramesetContentView)m_contentView;
					break;
				case KANBAN_VIEW:
					content = (N4KanbanContentView)m_contentView;
					break;					
                case OBJECTEXPLORER_VIEW:
                    content = (N4ObjectExplorerContentView)m_contentView;
                    break;
			}
			mlc.addTrait(content.getInitialWidth(), content.getDynamicScaleFactor(), content.getDynamicMinWidth(), content.getDynamicMaxWidth());
		}

        // A negative result is reported as an error, and the method returns without applying any
        // widths.
        int freespace = mlc.calculate();

        if (freespace < 0) {
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
            return;
        }

        if (freespace > 0) {
            // A spacer about to be created carries no spare yet, so its stale spare is cleared
            // before its minimum is derived below.
            if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
            if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
            m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
            m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 20, -1);
			if (CONTENT_VIEW == m_viewType) {
				updateContentSpacersMode((View) ((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI());
			}
			else {
				updateContentSpacersMode(null);
			}

            // Subtracting the spare added last time recovers each spacer's own minimum, so
            // repeated calls do not keep growing it. For example, a minimum width of 70 with a
            // spare of 50 gives leftMin 20.
            int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
            int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
            // Two inter-child gaps are counted, one for each spacer.
            final int spacerWidth = leftMin + rightMin + getInterChildSpacing(getBoxConfig(), vo, true) * 2;

            // The calculator is rerun with the spacers' width removed, so the traits and the
            // spacers together fit actualWidth.
            mlc.reset(actualWidth - m_childsFixSizes - spacerWidth);

            freespace = mlc.calculate();

            if (freespace < 0) {
                N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                return;
            }

            // distribute the remaining space evenly between both spacers
            else {
                // An odd pixel goes to the right spacer: 101 gives 50 on the left and 51 on the
                // right.
                final int space = freespace / 2;

                m_leftSpacerSpare = space;
                m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                m_rightSpacerSpare = freespace - space;
                m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
            }
        } else {
            // With freespace exactly 0, both spacers are removed.
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
        }

        // results are read in the order the traits were added
        int iCounter = 0;

        if (m_applingHasDynamicContent) {
            // The appling's content size is chosen from its computed width and the available
            // height.
            m_applingWidth = mlc.getResult(iCounter++);
			N4DynamicComponentContainerView currentCCView = m_applingColumnCCView;
            currentCCView.setContentSizeConfig(vo.getContentSizeByContentWidth(m_applingWidth, actualHeight, currentCCView.getContentSizeEnum(), false));
        }

        if (formContainerView != null) {
            // The form width is its fixed part plus each dynamic child's result. For example,
            // fixed 100 with content 500 and context 300 gives 900.
            m_contentWidth = m_formFixSizes;

            if (m_formContentHasDynamicContent) {
                final int val = mlc.getResult(iCounter++);
                formContainerView.getFormContentCCView().setContentSizeConfig(vo.getContentSizeByContentWidth(val, actualHeight, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
				formContainerView.getFormContentCCView().setCalculatedWidth(val);
                m_contentWidth += val;
            }

            if (m_formContextHasDynamicContent) {
                final int val = mlc.getResult(iCounter++);
                formContainerView.getFormContextCCView().setContentSizeConfig(vo.getContentSizeByContentWidth(val, actualHeight, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
				formContainerView.getFormContextCCView().setCalculatedWidth(val);
                m_contentWidth += val;
            }
        } else {
            // Here the only trait left is the single content, so this index is its result.
            m_contentWidth = mlc.getResult(iCounter++);
			// Content views get a size config and framesets recalculate their slots. Kanban and
			// object explorer views get their width only through getChildWidth.
			switch(m_viewType) {
				case CONTENT_VIEW:
					N4ContentView contentView = (N4ContentView)m_contentView;
					contentView.setComponentsContentSizeConfig(vo.getContentSizeByContentWidth(m_contentWidth, actualHeight, contentView.getContentCCView().getContentSizeEnum(), false));
					break;
				case FRAMESET_VIEW:
					N4FramesetContentView framesetContentView = (N4FramesetContentView)m_contentView;
					framesetContentView.calculateSlots(m_contentWidth, actualHeight);
					break;
			}
        }
    }

	@Override
	public void requestDynamicCalculation() {
		// Marking the cache stale before the base request makes the next calculation redo the
		// fixed-width pass.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}	
	
    @Override
    public int getChildWidth(final N4ViewHandler requester, final N4ViewOptions vo, final N4BoxType cfg) {
        // A computed width is returned only when that child took part in the calculation;
        // otherwise the base class decides.
        if (requester == m_contentView && (m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent)) {
            return m_contentWidth;
        } else if (requester == m_applingColumnCCView && m_applingHasDynamicContent) {
            return m_applingWidth;
        }

        return super.getChildWidth(requester, vo, cfg);
    }

    @Override
    public int getDefaultChildWidth(final N4ViewHandler viewHandler) {
		return ViewGroup.LayoutParams.MATCH_PARENT;
    }

	@Override
	protected void onUpdateConfig(N4BoxType n4BoxType) {
        // Throws ClassCastException for any other config type.
        final N4RootViewsConfig.N4RootWithApplingInSheetConfig.N4ContentContainerConfig cfg = (N4RootViewsConfig.N4RootWithApplingInSheetConfig.N4ContentContainerConfig) n4BoxType;

		// Spacers are only refreshed here, never created, because the width calculation creates
		// them. They are removed when the config no longer has their entry.
		if (cfg.has(13)) {
            if (m_leftSpacerView != null)
                m_leftSpacerView.updateConfig(cfg.opt_LeftSpacer());
        } else if (m_leftSpacerView != null)
            m_leftSpacerView = _removeN4View(m_leftSpacerView);

        if (cfg.has(20)) {
            if (m_rightSpacerView != null)
                m_rightSpacerView.updateConfig(cfg.opt_RightSpacer());
        } else if (m_rightSpacerView != null)
            m_rightSpacerView = _removeN4View(m_rightSpacerView);

		// Only the view of the current kind is updated; with m_viewType 0 there is no content view
		// and none is touched.
		switch(m_viewType) {
			case CONTENT_VIEW:
				m_contentView.updateConfig(cfg.get_Content());
				break;
			case FRAMESET_VIEW:
				m_contentView.updateConfig(cfg.get_FramesetContent());
				break;
			case KANBAN_VIEW:
				m_contentView.updateConfig(cfg.get_KanbanContent());
				break;
            case OBJECTEXPLORER_VIEW:
				m_contentView.updateConfig(cfg.get_ObjectExplorerContent());
				break;
		}

        m_applingSpacerView.updateConfig(cfg.get_ApplingSpacer());
        m_applingColumnCCView.updateConfig(cfg.get_ApplingColumnCC());

        // New config can change padding, margins and fixed widths, so the cache is cleared before
        // super.onUpdateConfig runs.
        m_childsFixSizes = -1;

        super.onUpdateConfig(cfg);
	}
}
