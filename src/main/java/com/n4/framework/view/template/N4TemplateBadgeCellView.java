/*
 * Shows a badge in a flow layout, either as an optional icon followed by text or as a plain
 * new-count text with any icon removed. Changes to the display mode, count mode, temporal value or
 * status level call requestUpdateStates, and onUpdateStates then adds the matching state flags
 * before the base class applies them. Styles come from the BadgeCell part of the template style
 * set. Sizes come from measuring the view itself: the badge reports no cell size of its own and
 * keeps min and max cell sizes only as stored values.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateBadgeCellType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4TemplateBadgeCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI, N4HasStatusLevelTraitAPI {

    private N4IconBoxView m_iconView;
    private N4TextBoxView m_textView;
    /**
     * True while the badge shows a new count instead of icon and text. It picks between two state
     * flags in onUpdateStates.
     */
    private boolean m_stateNewCount;
    private CellSize m_minCellSize = CellSize.NONE;
    private CellSize m_maxCellSize = CellSize.NONE;
    private StatusLevel m_statusLevel = StatusLevel.NONE;
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    private RibbonAndBadgeCellDisplayMode m_displayMode;
    private TemporalValue m_temporalValue;

    public N4TemplateBadgeCellView(Context context){
        this(context, RibbonAndBadgeCellDisplayMode.NORMAL);
    }

    public N4TemplateBadgeCellView(Context context, RibbonAndBadgeCellDisplayMode displayMode){
        super(context);
        m_displayMode = displayMode;
    }

    public void setText(final String iconID, final String text, String subText) {
        boolean oldNewCount = m_stateNewCount;
        m_stateNewCount = false;

        // Views created after a config is already set get their styles here, because
        // onUpdateConfig styles only views that already exist.
        final N4TemplateBadgeCellType config = (N4TemplateBadgeCellType)getBoxConfig();
        Context context = getContext();

        // A null iconID leaves any existing icon in place instead of removing it.
        if (iconID != null) {
            if(m_iconView == null) {
                m_iconView = new N4IconBoxView(context);
                // Added at index 0 so the icon comes before the text.
                addView(m_iconView, 0);
                if(config != null){
                    m_iconView.updateConfig(config.opt_Icon());
                }
            }

            m_iconView.setIconIdentifier(iconID, true);
        }

        if(m_textView == null) {
            m_textView = new N4TextBoxView(context);
            addView(m_textView);
            if(config != null){
                m_textView.updateConfig(config.get_Text());
            }
        }

        // The text and subtext are joined by a middle dot: text "3" with subtext "new" shows
        // "3·new". The builder is sized to fit exactly.
        if(subText != null) {
            StringBuilder builder = new StringBuilder(text.length() + 1 + subText.length());
            builder.append(text);
            builder.append('\u00B7');
            builder.append(subText);
            m_textView.setText(builder.toString());
        } else {
            m_textView.setText(text);
        }


        // States are recomputed only when leaving new-count mode.
        if (oldNewCount != m_stateNewCount){
            requestUpdateStates();
        }
    }

    public void setNewCount(String newCount) {
        boolean oldNewCount = m_stateNewCount;
        m_stateNewCount = true;

        // A new count shows text only, so any icon is dropped.
        if(m_iconView != null) {
            removeView(m_iconView);
            m_iconView = null;
        }
        if(m_textView == null){
            m_textView = new N4TextBoxView(getContext());
            addView(m_textView);
        }

        m_textView.setText(newCount);

        if (oldNewCount != m_stateNewCount){
            requestUpdateStates();
        }
    }

    public void setDisplayMode(RibbonAndBadgeCellDisplayMode displayMode){
        if(m_displayMode != displayMode){
            m_displayMode = displayMode;
            requestUpdateStates();
        }
    }

    public void setTemporalValue(TemporalValue temporalValue){
        if(m_temporalValue != temporalValue){
            m_temporalValue = temporalValue;
            requestUpdateStates();
        }
    }

    public TemporalValue getTemporalValue(){
        return m_temporalValue;
    }
    
    /**
     * Cell size is fixed at NONE: the setter ignores its argument.
     */
    @Override public void setCellSize(CellSize cellSize) {}
    
    @Override public CellSize getCellSize() {
        return CellSize.NONE;
    }

    @Override public void setMinCellSize(CellSize cellSize) {
        m_minCellSize = cellSize;
    }
    
    @Override public CellSize getMinCellSize() {
        return m_minCellSize;
    }

    @Override public void setMaxCellSize(CellSize cellSize) {
        m_maxCellSize = cellSize;
    }
    
    @Override public CellSize getMaxCellSize() {
        return m_maxCellSize;
    }
    
    @Override public void setStateStatusLevel(StatusLevel statusLevel) {
        if(m_statusLevel != statusLevel) {
            m_statusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    @Override public StatusLevel getStateStatusLevel() {
        return m_statusLevel;
    }
    
    @Override public void setVerticalAlignment(N4TemplateVerticalAlignment alignment) {
        m_vertAlignment = alignment;
    }
    
    /**
     * Returns the stored alignment whether or not alignment is forced.
     */
    @Override public N4TemplateVerticalAlignment getVerticalAlignment(boolean forceAlignment) {
        return m_vertAlignment;
    }

    @Override public boolean getNoOverflow() {
        return false;
    }

    @Override public String getUIDLName() {
        return "C";
    }
    
    @Override public void updateViewWithConfig(final N4ViewOptions viewOptions,
                                               final N4TemplateCellView cellView,
                                               final N4TemplateGridInfo cellInfo) {
        updateConfig(cellInfo.getTemplateStyleSetConfig().get_BadgeCell());
    }

    @Override protected void onUpdateStates(N4BoxType boxConfig, N4States states){
        // Exactly one display-mode flag is added for each of the three modes.
        switch (m_displayMode){
            case DEEMPHASISED:
                states.addState(3298534883328L);
                break;
            case EMPHASISED:
                states.addState(1099511627776L);
                break;
            case NORMAL:
                states.addState(2199023255552L);
                break;
        }
        // New-count mode adds only its own flag. Otherwise a non-count flag is added, plus a
        // temporal flag for PAST or FUTURE. Other temporal values add none.
        if(m_stateNewCount) {
            states.addState(8796093022208L);
        } else {
            states.addState(4398046511104L);
            switch (m_temporalValue) {
                case PAST:
                    states.addState(16777216L);
                    break;
                case FUTURE:
                    states.addState(8388608L);
                    break;
            }
        }

        super.onUpdateStates(boxConfig, states);
    }

    /**
     * Dereferences the text view, so it expects setText or setNewCount to have run first. The icon
     * is styled only if present.
     */
    @Override protected void onUpdateConfig(final N4BoxType boxCfg) {
        final N4TemplateBadgeCellType config = (N4TemplateBadgeCellType)boxCfg;
        m_textView.updateConfig(config.get_Text());
        if(m_iconView != null) {
            m_iconView.updateConfig(config.opt_Icon());
        }

        setMinMaxWidth(config, 13, -1, getViewOptions());
        super.onUpdateConfig(boxCfg);
    }

    @Override
    public int getBaseHeight(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig sizeConfig, int parentHeight) {
        // Measures itself with -1 for both limits and reports the resulting height, ignoring the
        // parent height and size config.
        measureSelf(-1, -1);
        return getMeasuredHeight();
    }

    @Override
    public int getNaturalWidth(N4ViewOptions viewOptions, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize,
                               N4ContentSizeConfig sizeConfig, int defaultWidth, int parentHeight, int parentWidth) {

        String text = m_textView != null ? m_textView.getText() : null;
        String iconId = m_iconView != null ? m_iconView.getIconIdentifier() : null;

        // Nothing to show: no visible text and no icon
        if (StringHelper.containsOnlySpaceChars(text) && iconId == null) {
            return 0;
        }

        // Width is measured with the parent height as the only limit passed.
        measureSelf(-1, parentHeight);
        return getMeasuredWidth();
    }

    @Override
    public boolean isEmpty(){
        String text = m_textView != null ? m_textView.getText() : null;
        // Only the text is checked, so an icon with blank text still counts as empty, even though
        // getNaturalWidth gives it a width.
        return StringHelper.containsOnlySpaceChars(text);
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions viewOptions, N4TemplateGridInfo cellInfo) {
        return 0;
    }

    @Override
    public int getTemplateFontSize() {
        return 2048;
    }
}
