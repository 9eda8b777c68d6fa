/*
 * Hosts one object-enumeration value view inside a flow layout and fits it to the template cell
 * contract, so a template grid can size, style and place it like any other content cell. The
 * constructor builds the child with the given mode and strength and stores the cell size and
 * formatting class. updateViewWithConfig takes the object-enumeration cell config from the grid's
 * style set and applies it. onUpdateConfig forwards the nested enumeration config from such a box
 * to the child. The formatting class feeds onUpdateStates, and the cell size feeds width and
 * UIDL-name lookups through N4TemplateCellAPIHelper.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4ObjectEnumerationValueType;
import com.n4.framework.uidl.generated.N4TemplateObjectEnumerationCellType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

/**
 * Template Object Enumeration Cell view representation
 */
public class N4TemplateObjectEnumerationCellView extends N4FlowLayout implements N4TemplateCellBaseContentAPI {

    /**
     * The only child view, created in the constructor and never replaced; onUpdateConfig,
     * getBaseHeight and isEmpty all delegate to it.
     */
    private N4ObjectEnumerationValueView<Void> m_objectEnumerationView;
    private CellSize m_cellSize;
    /**
     * Min and max sizes start as NONE and are only stored and returned here; no method in this
     * class reads them for layout.
     */
    private CellSize m_minCellSize = CellSize.NONE;
    private CellSize m_maxCellSize = CellSize.NONE;
    /**
     * Stored for callers to query; this class does not use it when laying out its child.
     */
    private N4TemplateVerticalAlignment m_vertAlignment = N4TemplateVerticalAlignment.CENTER;
    private N4TemplateFormattingClass m_formattingClass = N4TemplateFormattingClass.CONTEXT;

    public N4TemplateObjectEnumerationCellView(Context context, CellSize cellSize,
                                               N4TemplateFormattingClass formattingClass,
                                               N4ObjectEnumerationValueView.Mode mode,
                                               N4TemplateStrengthType powerSet)
    {
        super(context);
        m_cellSize = cellSize;
        m_formattingClass = formattingClass;

        // Mode and strength are set before the child is added as the layout's only view, and this
        // class offers no way to change them later.
        m_objectEnumerationView = new N4ObjectEnumerationValueView<>(context);
        m_objectEnumerationView.setMode(mode);
        m_objectEnumerationView.setStrength(powerSet);
        addView(m_objectEnumerationView);
    }

    /**
     * Get the Object Enumeration view attached to the cell
     * @return Object Enumeration view
     */
    public N4ObjectEnumerationValueView<Void> getObjectEnumerationView() {
        return m_objectEnumerationView;
    }

    /**
     * Get the object enumeration cell formatting Class
     *
     * @return Object Enumeration cell formatting Class
     */
    public N4TemplateFormattingClass getFormattingClass() {
        return m_formattingClass;
    }

    @Override
    public void updateViewWithConfig(N4ViewOptions opt, N4TemplateCellView parent, N4TemplateGridInfo gridInfo) {
        // opt and parent are not used; the config comes only from the grid's style set.
        N4TemplateObjectEnumerationCellType cfg = gridInfo.getTemplateStyleSetConfig().get_ObjectEnumerationCell();
        updateConfig(cfg);
    }

    @Override
    protected void onUpdateStates(N4BoxType box, N4States states) {
        // Each formatting class adds its own state flag before the base class processes states, so
        // styling can differ per class; the rating cell uses the same four flags. A null
        // formatting class would throw here, because switching on a null enum fails.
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
        // The cast relies on the box being the object-enumeration cell config that
        // updateViewWithConfig supplies.
        N4TemplateObjectEnumerationCellType objectEnumerationBox = (N4TemplateObjectEnumerationCellType) box;

        m_objectEnumerationView.updateConfig(objectEnumerationBox.get_ObjectEnumeration());
        super.onUpdateConfig(box);
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions opt, N4TemplateGridInfo gridInfo) {
        // Width comes only from the fixed cell size and the grid's unit width, not from the
        // child's content.
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(opt, gridInfo.contentSizeCfg, m_cellSize, gridInfo.unitWidth);
    }

    @Override
    public String getUIDLName() {
        return N4TemplateCellAPIHelper.getContentCellUIDLName(m_cellSize);
    }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlignment) {
        if (m_vertAlignment != vertAlignment) {
            m_vertAlignment = vertAlignment;
        }
    }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean resolve) {
        // resolve is not consulted; the stored alignment is returned as set.
        return m_vertAlignment;
    }

    @Override
    public void setCellSize(CellSize cellSize) {
        if (m_cellSize != cellSize) {
            m_cellSize = cellSize;
        }
    }

    @Override
    public CellSize getCellSize() {
        return m_cellSize;
    }

    @Override
    public void setMinCellSize(CellSize minCellSize) {
        if (m_minCellSize != minCellSize) {
            m_minCellSize = minCellSize;
        }
    }

    @Override
    public CellSize getMinCellSize() {
        return m_minCellSize;
    }

    @Override
    public void setMaxCellSize(CellSize maxCellSize) {
        if (m_maxCellSize != maxCellSize) {
            m_maxCellSize = maxCellSize;
        }
    }

    @Override
    public CellSize getMaxCellSize() {
        return m_maxCellSize;
    }


    @Override
    public int getBaseHeight(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, N4ContentSizeConfig contentSiceCfg, int unitWidth) {
        // base height is the scaled object height of the enumeration configuration
        final N4ObjectEnumerationValueType objectEnumerationValueType = (N4ObjectEnumerationValueType)m_objectEnumerationView.getBoxConfig();
        // Reads the child's applied box config, so the child must already have its enumeration
        // config from updateConfig; the unscaled object height is converted by opt.scale.
        return opt.scale(objectEnumerationValueType.get_Object().get_height());
    }

    @Override
    public int getNaturalWidth(N4ViewOptions opt, N4TemplateCellView.TemplateType templateType, TemplateSize templateSize, N4ContentSizeConfig contentSiceCfg, int unitWidth, int maxHeight, int maxContentCellWidth) {
        // AUTO_SIZE templates get 0 here; every other template type gets the fixed width for
        // m_cellSize, the same value as getFixCellSizesContentWidth.
        if (N4TemplateCellView.TemplateType.AUTO_SIZE != templateType) {
            return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(opt, contentSiceCfg, m_cellSize, unitWidth);
        }
        else {
            return 0;
        }
    }

    @Override
    public int getTemplateFontSize(){
        // Fixed value, the same in the other template cells here, independent of size or config.
        return 2048;
    }

    @Override
    public boolean getNoOverflow() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is decided entirely by the child view.
        return m_objectEnumerationView.isEmpty();
    }
}
