package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * A view showing a cell with value contents.
 */
public class N4TemplateValueCellView extends N4TemplateBaseContentCellView
{
	/**
	 * Specifies the formatting class of the cell.
	 */
	public enum FormattingClass
	{
		/**
		 * A primary value.
		 */
		PRIMARY,
		/**
		 * A secondary value, less emphasised.
		 */
		SECONDARY,
		/**
		 * A deriverd value.
		 */
		DERIVED
	}

	/**
	 * Creates a new value cell with the specified size and formatting class.
	 * @param context Specifies the context on which the view operates.
	 * @param initialSize Specifies the initial cell size.
	 * @param formattingClass Specifies the formatting class.
	 */
	public N4TemplateValueCellView(Context context, N4TemplateCellBaseContentAPI.CellSize initialSize, FormattingClass formattingClass)
	{
		// The content type is fixed to VALUE for every value cell.
		super(context, initialSize, N4TemplateBaseContentCellView.CellContentType.VALUE);
		m_formattingClass = formattingClass;
		m_contentView.setClassType(N4TemplatePortionBuilder.getTemplateClassTypeFromTemplateValueClass(formattingClass));
	}

	/**
	 * @return The formatting class of the value.
	 */
	public FormattingClass getFormattingClass()
	{
		return m_formattingClass;
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public void setContent(N4TemplateSpannable value)
	{
		// a spannable without value and without text counts as no content
		if (value != null && value.getValue() == null && value.isEmpty() )
		{
			value = null;
		}

		super.setContent(value);
	}


	/**
	 * the formatting class of the value
	 */
	private FormattingClass m_formattingClass;
}
