/*
 * Builds a ribbon-shaped template cell that holds a value row (an optional icon plus text) and an
 * optional context text, and draws its background and border with the configured pennon angle.
 * setText creates the child views lazily, and if a box config is already set it applies that
 * config to each new child. onUpdateConfig later reapplies config to the children that exist.
 * Display mode, temporal value, the presence of context text and the overflow state each add state
 * flags in onUpdateStates, and the setters call requestUpdateStates only when a value changes.
 * Overflow is found by walking up to the nearest N4TemplateBoxView, which also records a right
 * padding that getNaturalWidth subtracts.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateRibbonCellType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Rendered view of UIDL Template Ribbon Cell Box
 */
public class N4TemplateRibbonCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI, N4HasStatusLevelTraitAPI {
    /**
     * Created only when setText receives a non-null icon id; stays null for text-only ribbons.
     */
    private N4IconBoxView m_iconView;
    private N4TextBoxView m_textView;
    /**
     * Created on the first setText call with non-null context text and kept afterwards; while it
     * exists, onUpdateStates adds a flag.
     */
    private N4TextBoxView m_contextView;
    /**
     * Container for the icon and text, created on the first setText call and null until then.
     */
    private N4FlowLayout m_valueView;

    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    private CellSize m_minCellSize = CellSize.NONE;
    private CellSize m_maxCellSize = CellSize.NONE;
    private RibbonAndBadgeCellDisplayMode m_displayMode;
    /**
     * Stored and returned, with a state update on change; onUpdateStates here adds no flag for it.
     */
    private StatusLevel m_statusLevel = StatusLevel.NONE;
    private TemporalValue m_temporalValue = TemporalValue.NONE;
    /**
     * Recomputed as a side effect of isInOverflow, which runs during onUpdateStates;
     * getNaturalWidth subtracts it, so it holds the value from the last state update.
     */
    private int m_overflowRightPadding = 0;

    public N4TemplateRibbonCellView(Context context, RibbonAndBadgeCellDisplayMode displayMode) {
        super(context);
        m_displayMode = displayMode;
    }

    public N4TemplateRibbonCellView(Context context) {
        this(context, RibbonAndBadgeCellDisplayMode.NORMAL);
    }

    public void setText(final String iconId, final String valueText, final String contextText) {
        final Context context = getContext();
        // May be null if no config has been applied yet; in that case new children get their
        // config later through onUpdateConfig.
        final N4TemplateRibbonCellType t = (N4TemplateRibbonCellType) getBoxConfig();

        if (m_valueView == null) {
            m_valueView = new N4FlowLayout(context);
            addView(m_valueView);

            // On the first call an icon view is created only when an icon id is given; its
            // identifier is set further down in the shared step.
            if (iconId != null) {
                m_iconView = new N4IconBoxView(context);
                m_valueView.addView(m_iconView);
            }

            m_textView = new N4TextBoxView(context);
            m_valueView.addView(m_textView);

            if (t != null) {
                if (m_iconView != null) {
                    m_iconView.updateConfig(t.get_Value().opt_Icon());
                }
                m_textView.updateConfig(t.get_Value().get_Text());
                m_valueView.updateConfig(t.get_Value());
            }
        }
        else if (iconId != null && m_iconView == null) {
            // A later call that brings an icon for the first time inserts it at index 0, so the
            // icon stays before the text.
            m_iconView = new N4IconBoxView(context);
            m_iconView.setIconIdentifier(iconId, true);
            m_valueView.addView(m_iconView, 0);
            if (t != null) {
                m_iconView.updateConfig(t.get_Value().opt_Icon());
            }
        }

        // Runs on every call once an icon view exists, so a later call with a null iconId passes
        // null to that view instead of removing it.
        if (m_iconView != null) {
            m_iconView.setIconIdentifier(iconId, true);
        }

        m_textView.setText(valueText);

        // A null contextText leaves any existing context view and its text unchanged; only
        // non-null text updates it.
        if (contextText != null) {
            if (m_contextView == null) {
                m_contextView = new N4TextBoxView(context);
                this.addView(m_contextView);

                if (t != null) {
                    m_contextView.updateConfig(t.opt_Context());
                }
            }
            m_contextView.setText(contextText);
        }
    }

    public void setDisplayMode(RibbonAndBadgeCellDisplayMode mode) {
        // States are recomputed only when the mode actually changes.
        if (m_displayMode != mode) {
            m_displayMode = mode;
            requestUpdateStates();
        }
    }

    public void setTemporalValue(TemporalValue temporalValue) {
        if (m_temporalValue != temporalValue) {
            m_temporalValue = temporalValue;
            requestUpdateStates();
        }
    }

    public TemporalValue getTemporalValue() { return m_temporalValue; }

    /**
     * Package-private; returns the value recorded by the last isInOverflow run.
     */
    int getOverflowRightPadding(){
        return m_overflowRightPadding;
    }

    private boolean isInOverflow(){
        N4TemplateBoxView templateBoxView;
        boolean isInOverflow = false;
        ViewParent parent = getParent();
        // Stops at the nearest N4TemplateBoxView ancestor; if there is none, the cell counts as
        // not in overflow and the padding is reset to 0.
        while (parent != null){
            if (parent instanceof N4TemplateBoxView){
                templateBoxView = (N4TemplateBoxView) parent;
                isInOverflow = templateBoxView.getRibbonCellOverflowState();
                if (isInOverflow){
                    N4ViewOptions viewOptions = getViewOptions();
                    N4BoxType box = templateBoxView.getBoxConfig();
                    // Index 1 of the box's padding array becomes the overflow padding, plus
                    // dirtPaddingRight when the box uses the grid margin; for example 8 plus 4
                    // gives 12.
                    int[] paddings = getPadding(viewOptions, box);
                    m_overflowRightPadding = paddings[1];

                    if (templateBoxView.isUseGridMargin()){
                        // add grid margin
                        N4TemplateGridInfo templateGridInfo = templateBoxView.getTemplateGridInfo();
                        m_overflowRightPadding += templateGridInfo.dirtPaddingRight;
                    }
                }
                else {
                    m_overflowRightPadding = 0;
                }
                return isInOverflow;
            }
            parent = parent.getParent();
        }
        m_overflowRightPadding = 0;
        return isInOverflow;
    }

    @Override
    public void updateViewWithConfig(N4ViewOptions opt, N4TemplateCellView parent, N4TemplateGridInfo gridInfo) {
        N4TemplateRibbonCellType cfg = gridInfo.getTemplateStyleSetConfig().get_RibbonCell();
        updateConfig(cfg);
    }

    @Override
    protected void onUpdateStates(N4BoxType box, N4States states) {
        // Each display mode adds its own flag; a null mode would throw here.
        switch (m_displayMode) {
            case EMPHASISED:  states.addState(1099511627776L); break;
            case NORMAL:      states.addState(2199023255552L); break;
            case DEEMPHASISED:states.addState(3298534883328L); break;
        }

        // Only PAST and FUTURE add flags; NONE adds none.
        switch (m_temporalValue) {
            case PAST:  states.addState(16777216L); break;
            case FUTURE:states.addState(8388608L);  break;
        }

        if (m_contextView != null) {
            states.addState(4398046511104L);
        }

        // Besides adding the overflow flag, this call refreshes m_overflowRightPadding.
        if (isInOverflow()){
            states.addState(8796093022208L);
        }

        super.onUpdateStates(box, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType box) {
        // Assumes setText has already created m_textView and m_valueView; the icon and context
        // views are optional and checked for null.
        N4TemplateRibbonCellType ribbonCellBox = (N4TemplateRibbonCellType) box;
        final N4TemplateRibbonCellType.N4ValueConfig valueCfg = ribbonCellBox.get_Value();

        m_textView.updateConfig(valueCfg.get_Text());

        if (m_iconView != null) {
            m_iconView.updateConfig(valueCfg.opt_Icon());
        }

        m_valueView.updateConfig(valueCfg);

        if (m_contextView != null) {
            m_contextView.updateConfig(ribbonCellBox.opt_Context());
        }

        super.onUpdateConfig(box);
    }

    @Override
    public CellSize getCellSize() {
        // The ribbon has no cell size of its own: setCellSize ignores its input, this returns
        // NONE, and the fixed-size width is 0.
        return CellSize.NONE;
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions opt, N4TemplateGridInfo gridInfo) {
        return 0;
    }

    @Override
    public String getUIDLName() {
        // Fixed name, independent of any cell size.
        return "C";
    }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment) {
        m_vertAlignment = vertAlignment;
    }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean resolve) {
        return m_vertAlignment;
    }

    @Override
    public void setCellSize(CellSize cellSize) {
        //NA
    }

    @Override
    public void setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize maxCellSize) {
        m_maxCellSize = maxCellSize;
    }

    @Override
    public N4TemplateCellBaseContentAPI.CellSize getMaxCellSize() {
        return m_maxCellSize;
    }

    @Override
    public void setMinCellSize(N4TemplateCellBaseContentAPI.CellSize minCellSize) {
        m_minCellSize = minCellSize;
    }

    @Override
    public N4TemplateCellBaseContentAPI.CellSize getMinCellSize() {
        return m_minCellSize;
    }

    @Override
    public int getBaseHeight(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSiceCfg, int unitWidth) {
        // Measured with -1 for both bounds, so the height follows the current content.
        measureSelf(-1, -1);
        return getMeasuredHeight();
    }

    @Override
    public int getNaturalWidth(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig contentSiceCfg, int unitWidth, int maxHeight, int maxContentCellWidth) {
        final String valueText = (m_textView != null) ? m_textView.getText() : null;
        final String iconId = (m_iconView != null) ? m_iconView.getIconIdentifier() : null;
        final String contextText = (m_contextView != null) ? m_contextView.getText() : null;

        // When StringHelper finds both the value text and the context text space-only and there is
        // no icon id, the width is 0 and no measuring happens.
        if (StringHelper.containsOnlySpaceChars(valueText) && iconId == null &&
                StringHelper.containsOnlySpaceChars(contextText)) {
            return 0;
        }

        // Measures with -1 as the width bound and the caller's max height.
        measureSelf(-1, maxHeight);

        // For example, a measured width of 120 with an overflow padding of 12 gives 112; the
        // padding is whatever the last state update recorded.
        int natWidth = getMeasuredWidth();
        natWidth -= m_overflowRightPadding; // the overflow padding is not part of the natural width
        return natWidth;
    }

    /**
     * Draws the ribbon background and border with the configured pennon angle.
     */
    @Override
    protected void onDrawBackground(final N4Graphics graphics) {
        final N4TemplateRibbonCellType boxConfig = (N4TemplateRibbonCellType)getBoxConfig();
        // A box config must already be applied. Background and border are passed only when has
        // reports them present, otherwise null is passed; the pennon angle always comes from the
        // config.
        graphics.drawBackground(getViewOptions(), 0, 0, getWidth(), getHeight(),
                boxConfig.has(8) ? boxConfig.get_background() : null,
                boxConfig.has(9) ? boxConfig.get_border() : null,
                boxConfig.get_pennonAngle());
    }

    @Override
    public boolean getNoOverflow() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Only the value text decides emptiness; an icon or context text alone does not make the
        // cell non-empty.
        final String valueText = (m_textView != null) ? m_textView.getText() : null;
        return StringHelper.containsOnlySpaceChars(valueText);
    }

    @Override
    public int getTemplateFontSize(){
        return 2048;
    }

    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {
        // Updates states only on change, like the other setters.
        if (m_statusLevel != statusLevel) {
            m_statusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    @Override
    public StatusLevel getStateStatusLevel() {
        return m_statusLevel;
    }
}
