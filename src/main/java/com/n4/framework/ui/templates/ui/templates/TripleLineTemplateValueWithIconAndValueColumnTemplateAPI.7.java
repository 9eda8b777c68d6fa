package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the cell layouts for a TripleLineTemplateValueWithIconAndValueColumn model. Each builder
 * adds two rows to the given column and returns an updater that later fills the views it created.
 * Layout is built once per call and content is written only by the updater.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI
extends N4TemplateAPIBase
{
	
	/**
	 * Layout with the icon on the left spanning both rows, the info text in the middle and the
	 * value on the right. A templateContent that is not a
	 * TripleLineTemplateValueWithIconAndValueColumn fails the cast with ClassCastException before
	 * any row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: FIX_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon identifier here is the literal text "null", not a null reference. The icon
		// actually shown is set from model.getIconIdentifier() on every update.
		N4TemplateIconCellView contentView0 = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S,"null");
		contentView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(contentView0);
		// The icon covers row0 and row1. If a row is added or removed, this span and the
		// placeholder in row1 must change with it.
		cell.setRowSpan(2);
		row0.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView1.setLineSpacing(2);
		// Text and value cells in a row share the text baseline, so the primary info and primary
		// value line up even when their sizes differ. The icon is centered instead.
		contentView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView1);
		row0.addCell(cell);
		//column 2: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Value cells start at size M and may grow up to L, never beyond.
		contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView2);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		// row1 keeps the same number of slots as row0. Its first slot is a null placeholder under
		// the spanning icon, so the text and value cells stay at column indices 1 and 2, matching
		// row0.
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0 is covered by the icon spanning both rows
		row1.addCell(null);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView4.setLineSpacing(2);
		contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView4);
		row1.addCell(cell);
		//column 2: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView5);
		row1.addCell(cell);
		col.addRow(row1);
		
		
		
		// The updater holds only the views built above, not the model. It re-reads everything from
		// the content passed on each call, so it can be reused for any instance of the same model
		// type.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				// This cast uses the content of this update, not the one the layout was built
				// with. A different model type throws ClassCastException here.
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView0.setIcon(model.getIconIdentifier());
				// Both candidates passed are NONE and no model field feeds them, so the icon
				// state, temporal value and status level are not driven by the model in this
				// template.
				contentView0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				contentView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					// Each cell gets its own portion builder in its own block, so text from one
					// cell never carries into the next.
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView1.setContent(ppB.getSpannableText());
				}
				contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView2.setContent(ppB.getSpannableText());
				}
				contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView4.setContent(ppB.getSpannableText());
				}
				contentView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView5.setContent(ppB.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Same two rows as the icon variant, but without the icon column. Columns are only text (0)
	 * and value (1), so no placeholder is needed and the model's icon identifier is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView6.setLineSpacing(2);
		contentView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView6);
		row0.addCell(cell);
		//column 1: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView7);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView9.setLineSpacing(2);
		contentView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView9);
		row1.addCell(cell);
		//column 1: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView10);
		row1.addCell(cell);
		col.addRow(row1);
		
		
		
		// Only primary and secondary info and value are written. The view names skip numbers, but
		// every view created above is filled here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView6.setContent(ppB.getSpannableText());
				}
				contentView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView7.setContent(ppB.getSpannableText());
				}
				contentView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView9.setContent(ppB.getSpannableText());
				}
				contentView10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView10.setContent(ppB.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Mirror of the icon variant. The value is on the left, the info text is right-aligned in the
	 * middle and the icon is in the last column, spanning both rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//colum  0:dw=content_size,1:dw=auto_size,2:fw=fix_size
		//column 0: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView11);
		row0.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView12.setLineSpacing(2);
		contentView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView12);
		row0.addCell(cell);
		//column 2: FIX_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
		// As in the left-icon variant, the literal "null" text is only a starting identifier. The
		// update replaces it with model.getIconIdentifier().
		N4TemplateIconCellView contentView13 = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S,"null");
		contentView13.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(contentView13);
		cell.setRowSpan(2);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		// Here the placeholder for the spanning icon is the last slot of row1, matching the icon's
		// position as column 2 in row0. Putting it first would shift the value and text cells one
		// column to the right.
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView15.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView15);
		row1.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView16 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView16.setLineSpacing(2);
		contentView16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView16);
		row1.addCell(cell);
		//column 2 is covered by the icon spanning both rows
		row1.addCell(null);
		col.addRow(row1);
		
		
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					// In this variant the primary value goes to the left column and the primary
					// info to the middle, the reverse of the other two layouts.
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView11.setContent(ppB.getSpannableText());
				}
				contentView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView12.setContent(ppB.getSpannableText());
				}
				contentView13.setIcon(model.getIconIdentifier());
				contentView13.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				contentView15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView15.setContent(ppB.getSpannableText());
				}
				contentView16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView16.setContent(ppB.getSpannableText());
				}
			}
		};
	}
	
}
