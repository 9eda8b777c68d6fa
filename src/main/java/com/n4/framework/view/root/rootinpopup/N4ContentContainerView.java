package com.n4.framework.view.root.rootinpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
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
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;

/**
 * Hosts one content view flavor at a time, tracked by m_viewType, plus optional left and right
 * spacers that take the width the dynamic content does not use.
 */
public class N4ContentContainerView extends N4ContentContainerBaseView {
    /**
     * Flavor codes are distinct bits below VIEW_MASK. m_viewType holds one of them, or 0 before
     * any show call.
     */
    private static final int CONTENT_VIEW = 1;
    private static final int FRAMESET_VIEW = 2;
    private static final int KANBAN_VIEW = 4;
    private static final int OBJECTEXPLORER_VIEW = 8;
    private static final int VIEW_MASK = 255;

    public N4ContentContainerView(Context context) {
        super(context);
    }


    /* The root sub-view which renders the actual content, as a concrete view flavor
     * depending on the content flavor...
     */
    private N4ViewGroup m_contentView;
    private int m_viewType = 0;

    /**
     * The current view is reused only when it is kept for this flavor. Otherwise a new one is
     * created and requestDynamicCalculation drops the cached fix sizes.
     */
    public N4ContentView showContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW)) {
            // Dropping the reference forces the creation below, so the new view and m_viewType are
            // set together.
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4ContentView.class, 14, 0);
            m_viewType = CONTENT_VIEW;
            requestDynamicCalculation();
        }
        return (N4ContentView) m_contentView;
    }

    /**
     * Does not create the view; showContentView does that.
     */
    public N4ContentView getContentView() {
        return (N4ContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
    }


    public N4FramesetContentView showFramesetContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4FramesetContentView.class, 15, 0);
            m_viewType = FRAMESET_VIEW;
            requestDynamicCalculation();
        }
        return (N4FramesetContentView)m_contentView;
    }

    public N4FramesetContentView getFramesetContentView() {
        return (N4FramesetContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
    }


    public N4KanbanContentView showKanbanContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4KanbanContentView.class, 16, 0);
            m_viewType = KANBAN_VIEW;
            requestDynamicCalculation();
        }
        return (N4KanbanContentView)m_contentView;
    }

    public N4KanbanContentView getKanbanContentView() {
        return (N4KanbanContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW);
    }

    public N4ObjectExplorerContentView showObjectExplorerContentView() {
        if (!_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW)) {
            m_contentView = null;
        }
        if (m_contentView == null) {
            m_contentView = _addN4View(null, N4ObjectExplorerContentView.class, 17, 0);
            m_viewType = OBJECTEXPLORER_VIEW;
            requestDynamicCalculation();
        }
        return (N4ObjectExplorerContentView)m_contentView;
    }

    public N4ObjectExplorerContentView getObjectExplorerContentView() {
        return (N4ObjectExplorerContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW);
    }

    /*===============  VIEW SIZE STUFF... =============*/

    private boolean m_contentHasDynamicContent;
    private boolean m_formContentHasDynamicContent;
    private boolean m_formContextHasDynamicContent;
    private int m_formFixSizes;
    
    private int m_contentWidth;
    // spare width last added on top of each spacer's own minimum width
    private int m_leftSpacerSpare;
    private int m_rightSpacerSpare;
    
    /*=============== CALCULATION & CONFIG API =============*/
    
    private int m_childsFixSizes = -1;
    
    /* Distributes the available width among the dynamic components:
     * 1.) no dynamic component: nothing is calculated.
     * 2.) form container: the form content and, when visible, the form context are calculated
     *     if at least one of them is dynamic; a non dynamic one counts with its configured width.
     * 3.) simple content (no form): the content is calculated if it is dynamic.
     * Any remaining width is shared between the left and right spacers.
     */
    void calculateDynamicComponentsWidth(int width, int h) {
        // the header and footer slots fill this width (N4RootContentBaseView.getChildWidth), also while the popup is measured "up to" it
        if (CONTENT_VIEW == m_viewType) ((N4ContentView) m_contentView).setComponentsCalculatedWidth(width);
        N4ViewOptions vo = getViewOptions();
        // The form container is looked up only for the plain content flavor. Every other flavor
        // takes the single-content path below.
        N4FormContainerView fco = (CONTENT_VIEW == m_viewType) ? ((N4ContentView)m_contentView).getFormContainerView() : null;
        // The form context takes part only while visible. This is read on every call but only
        // matters when the cache below is rebuilt.
        boolean wfc = fco != null && (fco.getFormContextCCView().getVisibility() == View.VISIBLE);
        // -1 marks the cache as stale. requestDynamicCalculation and onUpdateConfig reset it, so
        // the config is reread after a flavor or config change.
        if (-1 == m_childsFixSizes) {
            N4RootViewsConfig.N4RootInPopupConfig.N4ContentContainerConfig cfg = (N4RootViewsConfig.N4RootInPopupConfig.N4ContentContainerConfig) getBoxConfig();
            N4Padding p = cfg.get_padding();
            N4Margin m = cfg.get_margin();
            // Horizontal padding plus margin of this container, scaled once. For example 8+8+4+4
            // gives 24 config units before scaling.
            m_childsFixSizes = vo.scale(p.getLeft() + p.getRight() + m.getLeft() + m.getRight());
            if (fco != null) {
                N4FormContainerType ctCfg = cfg.get_Content().get_FormContainer();
                N4DynamicFormContentCCType ccCfg = ctCfg.get_FormContentCC();
                N4DynamicFormContextCCType xcCfg = ctCfg.get_FormContextCC();
                m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(ccCfg);
                // A hidden form context is never treated as dynamic.
                m_formContextHasDynamicContent = wfc && N4DynamicComponentContainerView.isDynamicElement(xcCfg);
                m_contentHasDynamicContent = false;
                if (m_formContentHasDynamicContent || m_formContextHasDynamicContent) {
                    //cf. CASE 2.) => compute the fix width of the form components from the form container configuration
                    m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(ccCfg, ctCfg, vo);
                    // The fix width of the form container inside this container, once for both
                    // form children.
                    m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(ctCfg, cfg, vo);
                    if (!m_formContentHasDynamicContent) {
                        // non dynamic form content counts with its configured width
                        m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(fco.getFormContentCCView(), ccCfg);
                    }
                    if (wfc) {
                        m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(xcCfg, ctCfg, vo);
                        if (!m_formContextHasDynamicContent) {
                            // non dynamic form context counts with its configured width
                            m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(fco.getFormContextCCView(), xcCfg);
                        }
                    }
                    // From here m_childsFixSizes holds everything the calculator must not
                    // distribute.
                    m_childsFixSizes += m_formFixSizes;
                } else {
                    //cf. CASE 1.)
                    return;
                }
            } else {
                m_formContentHasDynamicContent = m_formContextHasDynamicContent = false;
                int t = m_viewType;
                // first compute the content configuration object to test dynamic character, and its fix width...
                N4StyledBoxType cc = CONTENT_VIEW == t ? cfg.get_Content().get_CollectionContentCC() :
                                     FRAMESET_VIEW == t ? cfg.get_FramesetContent() :
                                             KANBAN_VIEW == t ? cfg.get_KanbanContent() :
                                                     OBJECTEXPLORER_VIEW == t ? cfg.get_ObjectExplorerContent() : null;
                m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(cc);
                if (m_contentHasDynamicContent) {
                    //compute the fix width of content, same way than for form
                    cc = CONTENT_VIEW == t ? cfg.get_Content().get_CollectionContentCC() :
                         FRAMESET_VIEW == t ? cfg.get_FramesetContent() :
                                 KANBAN_VIEW == t ? cfg.get_KanbanContent() :
                                         OBJECTEXPLORER_VIEW == t ? cfg.get_ObjectExplorerContent() : null;
                    // Only the content's own fix width is added, since this path has no form
                    // container level.
                    m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(cc, cfg, vo);
                } else {
                    //cf. CASE 1.)
                    return;
                }
            }
        } else if (!m_contentHasDynamicContent && !m_formContentHasDynamicContent && !m_formContextHasDynamicContent) {
            //cf. CASE 1.)
            return;
        }
            
        // We compute the size to know whether to display the spacers and how much
        N4MainLineCalculator tc = new N4MainLineCalculator(width - m_childsFixSizes);
        // Traits are added in a fixed order, form content before form context. The getResult
        // indexes below rely on this order and on non dynamic children being skipped.
        if (fco != null) {
            if (m_formContentHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI chi = fco.getFormContentCCView();
                tc.addTrait(chi.getInitialWidth(), chi.getDynamicScaleFactor(), chi.getDynamicMinWidth(), chi.getDynamicMaxWidth());
            }
            if (m_formContextHasDynamicContent) {
                N4DynamicRootViewElementTraitAPI chi = fco.getFormContextCCView();
                tc.addTrait(chi.getInitialWidth(), chi.getDynamicScaleFactor(), chi.getDynamicMinWidth(), chi.getDynamicMaxWidth());
            }
        } else {
            int t = m_viewType;
            N4DynamicRootViewElementTraitAPI chi = CONTENT_VIEW == t ? ((N4ContentView)m_contentView).getContentCCView() :
                                                   FRAMESET_VIEW == t ? (N4FramesetContentView)m_contentView :
                                                           KANBAN_VIEW == t ? (N4KanbanContentView)m_contentView :
                                                                   OBJECTEXPLORER_VIEW == t ? (N4ObjectExplorerContentView)m_contentView : null;
            // Exactly one trait here, read back later as result 0.
            tc.addTrait(chi.getInitialWidth(), chi.getDynamicScaleFactor(), chi.getDynamicMinWidth(), chi.getDynamicMaxWidth());
        }
        // do the rough calculation
        int delta = tc.calculate();
        // A negative delta reports an error and applies no widths. Zero removes the spacers. A
        // positive delta goes to the spacers.
        if (delta < 0) {
            //too large with minimum sizes !
            N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
        } else {
            //even with minimal sizes, it may be enough, so the to-distribute value = delta may be 0!
            if (delta > 0) {
                //we have to distribute the remaining between the two spacers
                m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
                m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);
                updateContentSpacersMode(CONTENT_VIEW == m_viewType ? (View) ((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI() : null);
                // the spacers minimum widths are not available for the content
                int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
                int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
                int spacersWidth = leftMin + rightMin;
                //do not forget the 2 * spacing rule...
                spacersWidth += getInterChildSpacing(getBoxConfig(), vo, true) * 2;
                //now we change the calculator target to this second needed calculation
                tc.reset(width - m_childsFixSizes - spacersWidth);
                // Second pass on the reduced target. For example width 1000, fix sizes 40, spacer
                // minima 0 and 0 and a spacing of 8 give 1000-40-16 = 944.
                delta = tc.calculate();
                if (delta < 0) {
                    // The calculation stops here, so the dynamic views keep their previous widths.
                    N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
                    return;
                } else {
                    //distribute the remaining (possibly 0) on top of the spacers' own minimum widths
                    int dx = delta / 2;
                    // An odd remainder goes to the right spacer: delta 7 gives left 3 and
                    // right 4.
                    m_leftSpacerSpare = dx;
                    m_rightSpacerSpare = delta - dx;
                    m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
                    m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
                }
            } else {
                //from now there are no more spacers (they may not have been added)
                m_leftSpacerView = _removeN4View(m_leftSpacerView);
                m_rightSpacerView = _removeN4View(m_rightSpacerView);
                m_leftSpacerSpare = m_rightSpacerSpare = 0;
            }

            //now update dynamic view with their (possibly 2-steps calculated) width
            if (fco != null) {
                // For a form, m_contentWidth is the whole form container: its fix sizes plus each
                // dynamic child's result.
                m_contentWidth = m_formFixSizes;
                int k = 0; // the calculator step...
                if (m_formContentHasDynamicContent) {
                    // k follows the trait order above. A skipped non dynamic child does not
                    // consume an index.
                    delta = tc.getResult(k++);
                    fco.getFormContentCCView().setContentSizeConfig(vo.getContentSizeByContentWidth(delta, h, fco.getFormContentCCView().getContentSizeEnum(), false));
                    // we keep that in mind, for the measure for instance!
                    fco.getFormContentCCView().setCalculatedWidth(delta);
                    m_contentWidth += delta;
                }
                if (m_formContextHasDynamicContent) {
                    delta = tc.getResult(k++);
                    fco.getFormContextCCView().setContentSizeConfig(vo.getContentSizeByContentWidth(delta, h, fco.getFormContextCCView().getContentSizeEnum(), false));
                    fco.getFormContextCCView().setCalculatedWidth(delta);
                    m_contentWidth += delta;
                }
            } else {
                // Single-trait path. Only content and frameset views get the width pushed here.
                // Kanban and object explorer receive it only through getChildWidth.
                m_contentWidth = tc.getResult(0);
                int t = m_viewType;
                if (CONTENT_VIEW == t) {
                    N4ViewGroup cv = m_contentView;
                    ((N4ContentView)cv).setComponentsContentSizeConfig(vo.getContentSizeByContentWidth(m_contentWidth, h, ((N4ContentView)cv).getContentCCView().getContentSizeEnum(), false));
                } else if (FRAMESET_VIEW == t) {
                    ((N4FramesetContentView)m_contentView).calculateSlots(m_contentWidth, h);
                }
            }
        }
    }
    

    /**
     * Invalidates the cached fix sizes before requesting a new calculation.
     */
    @Override
    public void requestDynamicCalculation() {
        m_childsFixSizes = -1;
        super.requestDynamicCalculation();
    }

    /**
     * The content view gets the calculated width when there is dynamic content;
     * the other children use the default width.
     */
    
    @Override
    public int getChildWidth(N4ViewHandler handler, N4ViewOptions vo, N4BoxType boxCfg) {
        // m_contentWidth is returned only for the content view and only once some child was found
        // dynamic. It holds 0 until the first calculation sets it.
        if (!m_contentHasDynamicContent && !m_formContentHasDynamicContent && !m_formContextHasDynamicContent) {
            //fix width
            return super.getChildWidth(handler, vo, boxCfg);
        } else if (handler != m_contentView) {
            //the spacers
            return super.getChildWidth(handler, vo, boxCfg);
        }
        return m_contentWidth;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxCfg) {
        N4RootViewsConfig.N4RootInPopupConfig.N4ContentContainerConfig cfg = (N4RootViewsConfig.N4RootInPopupConfig.N4ContentContainerConfig) boxCfg;
        // Spacers are only updated or removed here. They are created only by the width calculation
        // when there is spare width.
        if (cfg.has(13)) {
            if (m_leftSpacerView != null) {
                m_leftSpacerView.updateConfig(cfg.opt_LeftSpacer());
            }
        } else if (m_leftSpacerView != null) {
            m_leftSpacerView = _removeN4View(m_leftSpacerView);
            m_leftSpacerSpare = 0;
        }
        if (cfg.has(18)) {
            if (m_rightSpacerView != null) {
                m_rightSpacerView.updateConfig(cfg.opt_RightSpacer());
            }
        } else if (m_rightSpacerView != null) {
            m_rightSpacerView = _removeN4View(m_rightSpacerView);
            m_rightSpacerSpare = 0;
        }
        // The content view gets the config section matching its flavor. With m_viewType 0, no
        // content view is updated.
        switch (m_viewType) {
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
        // The config changed, so the fix sizes are recomputed on the next calculation.
        m_childsFixSizes = -1;
        super.onUpdateConfig(cfg);
    }

    /**
     * As the dynamic size is never final, no default is enforced.
     *
     * @return -1 (means undefined default)
     */
    @Override
    public int getDefaultChildWidth(N4ViewHandler childH) {
        return -1;
    }
}
