package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * A view showing a cell with text contents.
 */
public class N4TemplateTextCellView extends N4TemplateBaseContentCellView
{
	/**
	 * Creates a text cell with the specified size and formatting class.
	 * @param context Specifies the context on which the cell operates.
	 * @param size Specifies the initial cell size.
	 * @param formattingClass Specifies the formatting class.
	 */
	public N4TemplateTextCellView(Context context, N4TemplateCellBaseContentAPI.CellSize size, N4TemplateFormattingClass formattingClass)
	{
		// The content type is fixed to TEXT, so a text cell never holds value content.
		super(context, size, N4TemplateBaseContentCellView.CellContentType.TEXT);
		m_formattingClass = formattingClass;
		// The class type of the content view comes from the formatting class passed in, so both
		// stay in step from the start.
		m_contentView.setClassType(N4TemplatePortionBuilder.getTemplateClassTypeFromTemplateTextClass(formattingClass));
	}

	/**
	 * Returns the formatting class of the cell.
	 * @return The formatting class of the cell.
	 */
	public N4TemplateFormattingClass getFormattingClass()
	{
		return m_formattingClass;
	}

	/**
	 * Sets the minimum number of lines for the content.
	 * @param minLines Specifies the minimum number of lines to apply.
	 */
	public void setMinLines(int minLines)
	{
		m_contentView.setMinLineCount(minLines);
	}

	/**
	 * Returns the minimum line count that was last set on the content view.
	 */
	public int getMinLines()
	{
		return m_contentView.getMinLineCount();
	}

	/**
	 * Sets the maximum number of lines for the content.
	 * @param maxLines Specifies the maximum number of lines to apply.
	 */
	public void setMaxLines(int maxLines)
	{
		m_contentView.setMaxLines(maxLines);
	}

	/**
	 * Returns the maximum number of lines for the content.
	 * @return The maximum number of lines configured for the cell.
	 */
	public int getMaxLines()
	{
		return m_contentView.getMaxLines();
	}

	/**
	 * Changes the line spacing in pixel for the cell's multilne text.
	 * @param spacing Specifies the line spacing in pixel.
	 */
	public void setLineSpacing(int spacing)
	{
		// For the CONTEXT formatting class the spacing is ignored, so getLineSpacing keeps
		// returning the content view's own spacing.
		if (N4TemplateFormattingClass.CONTEXT != m_formattingClass)
			m_contentView.setLineSpacing(spacing);
	}

	/**
	 * Returns the line spacing in pixel for the cell.
	 * @return The line spacing in pixels.
	 */
	public int getLineSpacing()
	{
		return m_contentView.getLineSpacing();
	}


	/**
	 * Returns the vertical alignment of the cell.
	 * @return The vertical alignment of the cell.
	 */
	@Override
	public N4TemplateVerticalAlignment getVerticalAlignment(boolean forTemplateSetting)
	{
		// A null result means that no alignment was set explicitly on the cell.
		N4TemplateVerticalAlignment alignment = super.getVerticalAlignment(forTemplateSetting);
		if(alignment == null)
			alignment = forTemplateSetting ? N4TemplateVerticalAlignment.CENTER : N4TemplateVerticalAlignment.TEXT_BASELINE;
		return alignment;
	}



	private N4TemplateFormattingClass m_formattingClass;
}
