package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4ViewOptions;

/**
 * <p>A cell of a template grid. Its content view must implement
 * {@link N4TemplateCellBaseAPI}; the template queries are forwarded to it.</p>
 * 
 * <p>The cell inherits its rectangular geometry and visual enclosing
 * from the {@link N4BoxView} class.</p>
 */
public class N4TemplateCellView extends N4BoxView{
	
	/**
	 * FIX_SIZE cells take their width from the content's cell size. The other types report a fixed
	 * UIDL name instead.
	 */
	public enum TemplateType{
		/**
		 * auto size
		 */
		AUTO_SIZE,
		/**
		 * width determined by the content
		 */
		CONTENT_SIZE,
		/**
		 * fixsize use specified cellSize
		 */
		FIX_SIZE
	}

	private TemplateType m_templateViewType;
	private int m_rowSpan;
	/**
	 * Stays 0 until set by the grid; the row span starts at 1.
	 */
	private int m_spanX;
	
	/**
	 * Creates a new template cell without a content view.
	 * 
	 * @param context the context for which this cell will be created
	 * @param templateType the size type of the cell
	 */
	public N4TemplateCellView(
			Context context,
			TemplateType templateType) {
		super(context);
		m_templateViewType = templateType;
		m_rowSpan = 1;
	}

	public N4TemplateCellView(
			Context context,
			TemplateType templateType,
			View contentView){
		
		this(context, templateType);
		// Routed through setContentView so the N4TemplateCellBaseAPI check applies.
		this.setContentView(contentView);
	}

	public TemplateType getTemplateViewType(){
		return m_templateViewType;
	}

	public void setRowSpan(int rowSpan) {
		m_rowSpan = rowSpan;
	}
	public int getRowSpan() {
		return m_rowSpan;
	}
	public void incrementRowSpan() {
		m_rowSpan++;
	}
	
	/**
	 * internal only
	 */
	void setSpanX(int spanX) {
		m_spanX = spanX;
	}
	int getSpanX() {
		return m_spanX;
	}
	
	/**
	 * These forwards cast the content view and need one to be set. setContentView only admits
	 * N4TemplateCellBaseAPI views, so the cast holds once one is present.
	 */
	public int getTemplateFontSize(){
		return ((N4TemplateCellBaseAPI) getContentView()).getTemplateFontSize();
	}


	public N4TemplateVerticalAlignment getVerticalAlignment(boolean withInner) {
		return ((N4TemplateCellBaseAPI)getContentView()).getVerticalAlignment(withInner);
	}
	
	public boolean getTemplateNoOverflow(){
		return ((N4TemplateCellBaseAPI) getContentView()).getNoOverflow();
	}

	public int getTemplateBaseHeight(N4ViewOptions viewOptions,
			TemplateType templType,
			N4ContentSizeConfig sizeCfg,
			int unitWidth){
		return ((N4TemplateCellBaseAPI) getContentView()).getBaseHeight(viewOptions, templType, sizeCfg, unitWidth);
	}
	
	public int getTemplateNaturalWidth(N4ViewOptions viewOptions,
			TemplateType templType,
			TemplateSize constraint,
			N4ContentSizeConfig sizeCfg,
			int unitWidth,
			int tableSpanX,
			int unitSpacing){
		return ((N4TemplateCellBaseAPI) getContentView()).getNaturalWidth(viewOptions, templType, constraint, sizeCfg, unitWidth, tableSpanX, unitSpacing);
	}

	public void templateUpdateViewWithConfig(N4TemplateGridInfo gridInfo){
		((N4TemplateCellBaseAPI) getContentView()).updateViewWithConfig(getViewOptions(), this, gridInfo);
	} 

	public boolean isEmpty(){
		return ((N4TemplateCellBaseAPI) getContentView()).isEmpty();
	}

	/**
	 * internal only
	 */
	public String getUIDLName(){
        // AUTO_SIZE gives "A" and CONTENT_SIZE gives "C". FIX_SIZE gives the content's size name,
        // for example "M".
        return m_templateViewType == TemplateType.AUTO_SIZE  ? "A" :
               m_templateViewType == TemplateType.CONTENT_SIZE ? "C" :
        	   ((N4TemplateCellBaseAPI) getContentView()).getUIDLName();
	}

	public void measure(int rawWidthMeasureSpec, int rawHeightMeasureSpec, N4TemplateGridInfo gridInfo) {
		N4ViewOptions viewOptions = getViewOptions();
		// FIX_SIZE replaces the incoming width with an EXACTLY spec of the cell-size width. The
		// height spec always passes through.
		int widthMeasureSpec = TemplateType.FIX_SIZE == m_templateViewType ?
				MeasureSpec.makeMeasureSpec(((N4TemplateCellBaseAPI) getContentView()).getFixCellSizesContentWidth(viewOptions, gridInfo), MeasureSpec.EXACTLY)
				: rawWidthMeasureSpec;
		int heightMeasureSpec = rawHeightMeasureSpec;
		super.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setContentView(View contentView) {
		// Other views are reported and not set, so any earlier content view stays in place.
		if ( contentView instanceof N4TemplateCellBaseAPI){
			if (contentView instanceof N4TemplateFloatingCell){
				// paint level used for floating cells
				setPaintLevel(1001);
			}
			super.setContentView(contentView);
		} else {
			N4Factory.getInstance().errorOccured("setContentView called with view not supporting N4TemplateCellBaseAPI interface");
		}
	}
}
