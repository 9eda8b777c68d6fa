/*
 * Builds and fills the view for a Department shown as an output anchor. getTemplateIDFor checks
 * the template group and ID and returns a fill callback. That callback adds two rows to the row
 * API, each holding one left-aligned text cell, and returns an update provider that keeps
 * references to both cells. Each later updateTemplate call writes the description into the first
 * cell, and the area and code joined by a dot separator into the second.
 */
package com.n4.framework.ui.templates.model.common;

import android.content.Context;

import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class DepartmentTemplateAPI
    extends N4TemplateAPIBase
{

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int refKey, String templateGroup, int templateSize, String templateID) 
	{
		// Only the OUTPUT_ANCHOR group matches. A null templateID is accepted, but any ID other
		// than the Department output anchor makes the method return null.
		if("OUTPUT_ANCHOR".equals(templateGroup) && 
			(templateID == null || templateID.equals("n4.model.common.Department.asOutputAnchor")))
		{
			// The lambda forwards its five arguments to the static builder, so every call of the
			// returned callback builds a fresh set of rows.
			return (rowAPI, obj1, refKeyCtx, boxType, styleSet) -> fillTemplateView_n4_model_common_Department_asOutputAnchorOUTPUT_ANCHORVariant1(rowAPI, obj1, refKeyCtx, boxType, styleSet);
		}
		return null;
	}

	/**
	 * This must run before updateTemplate, because the provider it returns writes into the cells
	 * created here. Running it twice on one rowAPI adds the rows twice.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_model_common_Department_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object _obj, Object refKeyCtx, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) 
	{
		final Context context = rowAPI.getViewContext();
		final Department value = (Department) _obj;

		{
			final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			final N4TemplateCellView rowCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell.setLineSpacing(2);
			cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			rowCell.setContentView(cell);
			row.addCell(rowCell);
			rowAPI.addRow(row);		

			// The second row repeats the first row's cell settings but uses SECONDARY formatting.
			final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			final N4TemplateCellView rowCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell1.setLineSpacing(2);
			cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			rowCell1.setContentView(cell1);
			row1.addCell(rowCell1);
			rowAPI.addRow(row1);		

			return new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void updateTemplate(Object _value, Object ctxRef, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) 
				{
					// The value comes from the update argument, not from the object the rows were
					// built for, so one layout can show any Department passed in later.
					final Department value = (Department) _value;


					// Temporal value and status level are set on every update, with NONE in both
					// options of chooseValue, so neither is left over from an earlier value.
					cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
					builder.appendValue(value.getDescription(), null);
					cell.setContent(builder.getSpannableText());


					cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
					// The secondary cell shows the area, then a DOT separator, then the code.
					builder1.appendValue(value.getDepartmentArea(), null);
					builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder1.appendValue(value.getCode(), null);
					cell1.setContent(builder1.getSpannableText());

				}
			};
		}
	}
}
