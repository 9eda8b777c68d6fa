package com.n4.framework.view.template;

import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4ViewOptions;

/**
 * Base interface for the elements used as cells in a template.
 */
public interface N4TemplateCellBaseAPI {
    /**
     * Returns a default font size of the text items in the element in pixels. If different values are used in different
     * locations of the element it must return the <i>maximal</i> one of them.
     * 
     */
    public int getTemplateFontSize();

    /**
     * @param withInner relevant if TableContentCell is in LinesModel Mode
     */
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean withInner);

    /**
     * Implementations decide whether null is accepted; content cells map null to CENTER on read.
     */
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlign);

    /**
     * init the template element with the data from outerView and gridInfo
     * 
     */
    public void updateViewWithConfig(
            N4ViewOptions viewOptions,
            N4TemplateCellView outerView,
            N4TemplateGridInfo gridInfo);

    /**
     * @return true at template view element if content wirh no value results
     */
    default boolean isEmpty(){
        // By default an element reports itself as not empty.
        return false;
    }

    /**
     * The default ignores the flag, so isEmpty need not reflect what was set here.
     */
    default void setEmpty(boolean empty){
    }

    /**
     * @return true if a the element must not be shrink in a width constraint situation
     */
    public boolean getNoOverflow();

    /**
     * Calculate the height of the template Element fist the element must be laid out prev.
     * to recalculate use {@link #getNaturalWidth getNaturalWidth}
     * @param viewOptions
     * @param templateType
     * @param sizeCfg
     * @param unitWidth
     * @return the base height
     */
    public int getBaseHeight(N4ViewOptions viewOptions,
            N4TemplateCellView.TemplateType templateType,
            N4ContentSizeConfig sizeCfg,
            int unitWidth);

    /**
     * Calculate the dimension of the template.
     * @param viewOptions
     * @param templType constraint template Type
     * @param constraint
     * @param sizeCfg
     * @param unitWidth
     * @param tableSpanX
     * @param unitSpacing
     * @return natural width
     */
    public int getNaturalWidth(N4ViewOptions viewOptions,
            N4TemplateCellView.TemplateType templType,
            TemplateSize constraint,
            N4ContentSizeConfig sizeCfg,
            int unitWidth,
            int tableSpanX,
            int unitSpacing);

    /**
     * returns the cellSize as attributeValue for a UIDL definition
     * @return String representation of cellSize
     */
    public String getUIDLName();

    /**
     * @param viewOptions
     * @param tableInfo
     * @return the content width of the fix size cell
     */
    public int getFixCellSizesContentWidth(N4ViewOptions viewOptions, N4TemplateGridInfo tableInfo);

}
