/*
 * Wraps a rating widget in a flow layout so it can act as a template content cell. The constructor
 * picks a bipolar or unipolar rating view from the rating mode and records the choice in
 * m_bipolarView. That flag later decides which of the two nested rating configs onUpdateConfig
 * forwards. setRating turns loosely typed values into the widget's overloads, updateViewWithConfig
 * takes the rating cell config from the grid's style set, and sizing either measures the widget or
 * uses the fixed width for the cell size.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateRatingCellType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4BipolarRatingValueView;
import com.n4.framework.view.widget.N4RatingValueView;
import com.n4.framework.view.widget.N4UnipolarRatingValueView;

/**
 * Rating Cell view
 */
public class N4TemplateRatingCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI {

    /**
     * Either a bipolar or a unipolar instance, fixed at construction; m_bipolarView must stay in
     * step with it.
     */
    private N4RatingValueView m_ratingValueView;
    private CellSize m_cellSize;
    private CellSize m_maxCellSize = CellSize.NONE;
    private CellSize m_minCellSize = CellSize.NONE;
    private N4TemplateFormattingClass m_formattingClass = N4TemplateFormattingClass.CONTEXT;
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    /**
     * Set once in the constructor; onUpdateConfig uses it to choose the matching nested config.
     */
    private boolean m_bipolarView;

    public N4TemplateRatingCellView(Context context, CellSize cellSize, N4TemplateFormattingClass formattingClass, RatingType type, RatingMode mode) {
        super(context);
        m_cellSize = cellSize;
        m_formattingClass = formattingClass;

        // Only BIPOLAR gets the bipolar view; every other mode falls back to unipolar.
        if (RatingMode.BIPOLAR == mode) {
            m_bipolarView = true;
            m_ratingValueView = new N4BipolarRatingValueView(context);
        }
        else {
            m_bipolarView = false;
            m_ratingValueView = new N4UnipolarRatingValueView(context);
        }

        m_ratingValueView.setRatingType(type);

        addView(m_ratingValueView);
    }

    /**
     * Dispatches on the runtime type. A Double keeps its fraction. Any other Number is truncated
     * by intValue, so a Float 3.7f becomes 3 and a Long outside int range wraps. A FixedPoint6 is
     * passed through, and null or any other type resets the rating to 0.
     */
    public void setRating(Object rating) {
        if (rating instanceof Number) {
            if (rating instanceof Double) { // keep the decimal part, which intValue() would drop
                m_ratingValueView.setRating(((Number)rating).doubleValue());
            }
            else {
                m_ratingValueView.setRating(((Number) rating).intValue());
            }
        }
        else if (rating instanceof FixedPoint6) {
            m_ratingValueView.setRating((FixedPoint6) rating);
        }
        else {
            m_ratingValueView.setRating(0);
        }
    }

    @Override
    public void updateViewWithConfig(N4ViewOptions opt, N4TemplateCellView parent, N4TemplateGridInfo gridInfo) {
        // opt and parent are not used; the config comes from the grid's style set.
        N4TemplateRatingCellType cfg = gridInfo.getTemplateStyleSetConfig().get_RatingCell();
        updateConfig(cfg);
    }

    @Override
    protected void onUpdateStates(N4BoxType box, N4States states) {
        // Adds the same flag per formatting class as the other content cells, before the base
        // class handles states.
        switch (m_formattingClass)
        {
            case PRIMARY:
                states.addState(1099511627776L);
                break;

            case SECONDARY:
                states.addState(2199023255552L);
                break;

            case ADDITIONAL:
                states.addState(3298534883328L);
                break;

            case CONTEXT:
                states.addState(4398046511104L);
                break;
        }
        super.onUpdateStates(box, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType box) {
        N4TemplateRatingCellType objectEnumerationBox = (N4TemplateRatingCellType) box;
        // Forwards the bipolar or the unipolar sub-config to match the widget built in the
        // constructor, so the widget always gets the config for its own kind.
        m_ratingValueView.updateConfig(m_bipolarView ? objectEnumerationBox.get_RatingBipolar() : objectEnumerationBox.get_RatingUnipolar());
        super.onUpdateConfig(box);
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions opt, N4TemplateGridInfo gridInfo) {
        // Fixed width from the cell size and the grid unit width, independent of the rating value.
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(opt, gridInfo.contentSizeCfg, m_cellSize, gridInfo.unitWidth);
    }

    @Override
    public String getUIDLName() {
        return N4TemplateCellAPIHelper.getContentCellUIDLName(m_cellSize);
    }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment) {
        m_vertAlignment = vertAlignment;
    }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean resolve) {
        // resolve is not consulted; the stored alignment is returned.
        return m_vertAlignment;
    }

    @Override
    public void setCellSize(CellSize cellSize) {
        m_cellSize = cellSize;
    }

    @Override
    public CellSize getCellSize() {
        return m_cellSize;
    }

    @Override
    public void setMaxCellSize(CellSize maxCellSize) {
        m_maxCellSize = maxCellSize;
    }

    @Override
    public CellSize getMaxCellSize() {
        return m_maxCellSize;
    }

    @Override
    public void setMinCellSize(CellSize minCellSize) {
        m_minCellSize = minCellSize;
    }

    @Override
    public CellSize getMinCellSize() {
        return m_minCellSize;
    }

    @Override
    public int getBaseHeight(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSiceCfg, int unitWidth) {
        // Height comes from measuring this layout with -1 for both bounds, so it follows the
        // widget's current content rather than the cell size.
        measureSelf(-1, -1);
        return getMeasuredHeight();
    }

    @Override
    public int getNaturalWidth(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig contentSiceCfg, int unitWidth, int maxHeight, int maxContentCellWidth) {
        // AUTO_SIZE returns 0; all other template types use the fixed width for m_cellSize.
        if (N4TemplateCellView.TemplateType.AUTO_SIZE == templateType) {
            return 0;
        }
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(opt, contentSiceCfg, m_cellSize, unitWidth);
    }

    @Override
    public int getTemplateFontSize(){
        // Fixed value, as in the other content cells.
        return 2048;
    }


    @Override
    public boolean getNoOverflow() {
        return false;
    }
}
