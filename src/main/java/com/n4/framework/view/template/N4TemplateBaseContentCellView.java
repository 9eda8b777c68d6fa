package com.n4.framework.view.template;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateDecorationType;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * <p>
 * Base class of the content cells of a template.
 * </p>
 * <p>
 * A content cell is a frame for an embedded {@link N4TemplateContentView}, which shows the actual content. Besides
 * the content, the size of the cell, alignment and some visual properties can be set.
 * </p>
 */
public abstract class N4TemplateBaseContentCellView extends ViewGroup implements N4TemplateCellBaseContentAPI {

    /**
     * Fixed at construction; there is no setter, so a cell never changes its content kind.
     */
    enum CellContentType {
        TEXT,
        VALUE,
        ACTION,
        FORMATED_TEXT
    }

    /**
     * Typed representation of the enum horizontalAlignment in the UIDL.
     */
    public enum HorizontalAligmnent {
        /** Alignment left. */
        LEFT,
        /** Alignment center. */
        CENTER,
        /** Alignment right. */
        RIGHT
    }

    /**
     * Min and max start as NONE (not set), while the cell size comes from the constructor. The
     * setters accept any value and do no range check against each other.
     */
    private CellSize m_cellSize;
    private CellContentType m_cellContentType;
    private CellSize m_minCellSize;
    private CellSize m_maxCellSize;
    protected N4TemplateContentView m_contentView;
    private boolean m_noOverflow;
    private N4TemplateVerticalAlignment m_vertAlignment = null;
    private N4TemplateDecorationType m_decoration;

    /**
     * Constructs a new content cell holding an empty {@link N4TemplateContentView}.
     * The displayed content is to be set using {@link #setContent(N4TemplateSpannable)}.
     * 
     * @param context the Android view context to which this template cell belongs.
     * @param cellsize the initial size of the cell.
     * @param cellContentType the kind of content of the cell.
     */
    public N4TemplateBaseContentCellView(Context context, CellSize cellsize, CellContentType cellContentType) {
        super(context);
        // Neither children nor padding are clipped, so content drawn beyond the cell's bounds
        // stays visible.
        setClipChildren(false);
        setClipToPadding(false);
        m_cellSize = cellsize;
        m_cellContentType = cellContentType;
        m_minCellSize = CellSize.NONE;
        m_maxCellSize = CellSize.NONE;
        // The content view is the only child. onMeasure and onLayout size and place just this one
        // view.
        m_contentView = new N4TemplateContentView(context);
        addView(m_contentView);
    }

    /**
     * The text lives in the content view; the cell keeps no copy.
     */
    public void setContent(N4TemplateSpannable spannable) {
        m_contentView.setContentText(spannable);
    }

    CellContentType getCellContentType() {
        return m_cellContentType;
    }

    /***************************************************************************
     * - CellSize
     **************************************************************************/

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#setCellSize(
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize)
     */
    @Override
    public void setCellSize(CellSize cellSize) {
        if (m_cellSize != cellSize) {
            m_cellSize = cellSize;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#getCellSize(
     * )
     */
    @Override
    public CellSize getCellSize() {
        return m_cellSize;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#setMaxCellSize
     * (com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize)
     */
    @Override
    public void setMaxCellSize(CellSize cellsize) {
        if (m_maxCellSize != cellsize) {
            m_maxCellSize = cellsize;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#getMaxCellSize
     * ()
     */
    @Override
    public CellSize getMaxCellSize() {
        return m_maxCellSize;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#setMinCellSize
     * (com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize)
     */
    @Override
    public void setMinCellSize(CellSize cellsize) {
        if (m_minCellSize != cellsize) {
            m_minCellSize = cellsize;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.n4.framework.view.template.N4TemplateCellBaseContentAPI#getMinCellSize
     * ()
     */
    @Override
    public CellSize getMinCellSize() {
        return m_minCellSize;
    }

    /***************************************************************************
     * - Cell Aspects
     **************************************************************************/

    /**
     * Sets the status of the cell.
     * 
     * @param statusLevel the new status of the cell.
     */
    public void setStatusLevel(StatusLevel statusLevel) {
        // Status and temporal state are held by the content view; the cell only forwards them.
        m_contentView.setStatusLevel(statusLevel);
    }

    /**
     * Gets the status of the cell.
     * 
     * @return a status.
     */
    public StatusLevel getStatusLevel() {
        return m_contentView.getStatusLevel();
    }

    /**
     * Sets the temporal state of the cell.
     * 
     * @param temporalValue one of {@link TemporalValue}.
     */
    public void setTemporalValue(TemporalValue temporalValue) {
        m_contentView.setTemporalValue(temporalValue);
    }

    /**
     * Gets the temporal state of the cell.
     * 
     * @return a {@link TemporalValue}
     */
    public TemporalValue getTemporalValue() {
        return m_contentView.getTemporalValue();
    }

    /***************************************************************************
     * - alignment of text
     **************************************************************************/

    /**
     * Sets the horizontal alignment of the content in the template.
     * 
     * @param align the new horizontal alignment.
     */
    public void setHorizontalAlignment(HorizontalAligmnent align) {
        // content view alignment codes: 1 = left, 2 = right, 3 = center
        int newText = 1;
        // align must not be null, since a switch on a null enum throws NullPointerException. LEFT
        // takes the default branch and keeps code 1.
        switch (align) {
        case CENTER:
            newText = 3;
            break;
        case RIGHT:
            newText = 2;
            break;
        default:
            break;
        }
        m_contentView.setHorizontalTextAlignment(newText);
    }

    /**
     * Gets the horizontal alignment of the content in the content view.
     * 
     * @return one value of {@link HorizontalAligmnent}.
     */
    public HorizontalAligmnent getHorizontalAligmnent() {
        int val = m_contentView.getHorizontalTextAlignment();

        // This is the inverse of setHorizontalAlignment. Any code other than 2 or 3 reads back as
        // LEFT.
        return (val == 2) ? HorizontalAligmnent.RIGHT
                : ((val == 3) ? HorizontalAligmnent.CENTER
                        : HorizontalAligmnent.LEFT);
    }

    @Override
    public int getFixCellSizesContentWidth(N4ViewOptions viewOptions, N4TemplateGridInfo gridInfo) {
        // gridInfo must not be null. The width depends only on the cell size, the grid's size
        // config and the unit width.
        return N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions,
                gridInfo.contentSizeCfg,
                m_cellSize,
                gridInfo.unitWidth);
    }

    @Override
    public String getUIDLName() {
        return N4TemplateCellAPIHelper.getContentCellUIDLName(m_cellSize);
    }

    @Override
    public int getTemplateFontSize() {
        return m_contentView.getMaxFontSize();
    }

    @Override
    public void setVerticalAlignment(N4TemplateVerticalAlignment vertAlign) {

        // Null is allowed and reads back as CENTER.
        m_vertAlignment = vertAlign;
    }

    @Override
    public N4TemplateVerticalAlignment getVerticalAlignment(boolean withInner) {
        // withInner is ignored here. An unset alignment defaults to CENTER.
        return m_vertAlignment == null ?
                N4TemplateVerticalAlignment.CENTER :
                m_vertAlignment;
    }

    /**
     * Sets whether the content must not overflow fixed cell boxes.
     * 
     * @param noOverflow <code>true</code> if the content must not overflow
     */
    public void setNoOverflow(boolean noOverflow) {
        m_noOverflow = noOverflow;
    }

    @Override
    public boolean getNoOverflow() {
        return m_noOverflow;
    }

    @Override
    public int getBaseHeight(N4ViewOptions viewOptions,
            N4TemplateCellView.TemplateType templateType,
            N4ContentSizeConfig sizeCfg,
            int unitWidth) {
        // All parameters are ignored; the value comes from the content view's last layout.
        return m_contentView.getBaseHeight();
    }

    @Override
    public int getNaturalWidth(N4ViewOptions viewOptions,
            N4TemplateCellView.TemplateType templType,
            TemplateSize constraint,
            N4ContentSizeConfig sizeCfg,
            int unitWidth,
            int tableSpanX,
            int unitSpacing) {
        // AUTO_SIZE and any other type yield 0.
        int res = 0;
        switch (templType) {
        case CONTENT_SIZE:
            // CONTENT_SIZE runs a real measure pass, so this call also replaces the cell's current
            // measured size.
            measure(View.MeasureSpec.makeMeasureSpec(unitSpacing, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(tableSpanX, View.MeasureSpec.UNSPECIFIED));
            res = getMeasuredWidth();
            break;
        case FIX_SIZE:
            // FIX_SIZE gives the same width as getFixCellSizesContentWidth for this cell size.
            res = N4TemplateCellAPIHelper.getContentCellFixSizesContentWidth(viewOptions, sizeCfg, m_cellSize,
                    unitWidth);
            break;
        default:
            break;
        }
        return res;
    }

    @Override
    public void updateViewWithConfig(N4ViewOptions viewOptions,
            N4TemplateCellView outerView,
            N4TemplateGridInfo gridInfo) {
        // The style-set hook runs before the content view is updated with the same grid info.
        onUpdateConfig(gridInfo.getBasicTemplateStyleSetConfig());
        m_contentView.updateViewWithConfig(viewOptions, outerView, this, gridInfo);
    }

    /**
     * Empty hook for subclasses; the default does nothing.
     */
    protected void onUpdateConfig(N4BasicTemplateStyleSetType basicTemplateStyleSet) {
    }

    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is measured with the cell's own specs. Its size is raised to the minimum and
        // then fitted to the spec. Example: content 40 wide, minimum 60, AT_MOST 50 gives 50; with
        // EXACTLY 80 it gives 80.
        m_contentView.measure(widthMeasureSpec, heightMeasureSpec);

        int wantedWidth = m_contentView.getMeasuredWidth();
        int wantedHeight = m_contentView.getMeasuredHeight();

        int minWidth = getMinimumWidth();
        int minHeight = getMinimumHeight();

        if (wantedWidth < minWidth) {
            wantedWidth = minWidth;
        }
        if (wantedHeight < minHeight) {
            wantedHeight = minHeight;
        }

        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /*
     * (non-Javadoc)
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content fills the whole cell; padding is not applied.
        m_contentView.layout(0, 0, r - l, b - t);
    }

    protected void updateDecoration(N4TemplateDecorationType decoration) {
    }

    /*
     * (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (m_decoration != null) {
            // property 2 is the background, property 3 the border
            N4Graphics g = N4Factory.getInstance().createGraphics(canvas);
            g.drawBackground(
                    m_contentView.getViewOptions(),
                    0,
                    0,
                    getWidth(),
                    getHeight(),
                    m_decoration.has(2)
                            ?
                            m_decoration.get_background() : null,
                    m_decoration.has(3)
                            ?
                            m_decoration.get_border() : null,
                    -1);
            // Each draw creates its own graphics wrapper and releases it before super.onDraw.
            g.release();
        }
        super.onDraw(canvas);
    }

    /*
     * (non-Javadoc)
     * @see com.n4.framework.view.template.N4TemplateCellBaseAPI#isEmpty()
     */
    @Override
    public boolean isEmpty() {
        // A cell counts as empty when its content view has no text.
        return m_contentView.isEmptyText();
    }

}
