/*
 * Supplies list and card placard layouts for SentItem rows. getTemplateIDFor maps a template type
 * and scope to a fill function. That function builds two single-cell text rows, a primary subject
 * line and a secondary send-date line, then returns an update provider holding final references to
 * both cells. Each later update casts the data to SentItem and rewrites both cells, so the rows
 * must be built before updates arrive. The two variants build identical layouts.
 */
package com.n4.framework.ui.templates.coreservices.inbox;

import android.content.Context;

import com.n4.framework.coreservices.inbox.SentItem;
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

public class SentItemTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a fill function when templateType and scope match, otherwise null. A null scope
	 * matches either type; a non-null scope must equal the SentItem scope name for that type, so
	 * the SentItemDisplayObject scope names never match here.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int position, String templateType, int index, String scope)
	{
		if ("PLACARD_LIST".equals(templateType) && (scope == null || scope.equals("n4.coreservices.inbox.SentItem.asCollectionViewList"))) {
			 // This is a deferred call, so the layout is built only when the caller runs the
			 // returned function.
			 return (rowAPI, object1, object2, boxType, styleSetType) 
			    -> fillTemplateView_n4_coreservices_inbox_SentItem_asCollectionViewListPLACARD_LISTVariant1(rowAPI, object1, object2, boxType, styleSetType);
		} else 
		if ("PLACARD_CARD".equals(templateType) && (scope == null || scope.equals("n4.coreservices.inbox.SentItem.asCollectionViewCARD"))) {
			 return (rowAPI, object1, object2, boxType, styleSetType) 
			    -> fillTemplateView_n4_coreservices_inbox_SentItem_asCollectionViewCARDPLACARD_CARDVariant1(rowAPI, object1, object2, boxType, styleSetType);
		} 
		return null;
	}

	/**
	 * Builds the list layout. There is no icon column, so neither row needs a null placeholder or
	 * a row span. A data object of another type fails the cast with ClassCastException.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItem_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object data, final Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
		 Context context = rowAPI.getViewContext();
		 final SentItem object = (SentItem)data;
		 N4TemplateRow row;
		 N4TemplateCellView cellView;
		 final N4TemplateTextCellView cellOf101;
		 // The first row has one auto-sized cell in primary formatting for the subject.
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 cellOf101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		 cellOf101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf101.setLineSpacing(2);
		 cellOf101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf101);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 // The second row uses the same sizing and alignment but secondary formatting, for the
		 // send date.
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cellOf201;
		 cellOf201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		 cellOf201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf201.setLineSpacing(2);
		 cellOf201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf201);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 // The updater reuses the cells built above, and every call replaces their content with
		 // values from the new data object.
		 return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
		 public void updateTemplate(Object data, Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			 final SentItem object = (SentItem)data;
			 // Temporal value and status level both pass through chooseValue with null and NONE
			 // for both alternatives, the same for each cell.
			 cellOf101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 N4TemplatePortionBuilder builder;
			 // Each cell gets its own builder, created from the same data object.
			 builder = new N4TemplatePortionBuilder(object);
			 builder.appendValue(object.getSubject(), null);
			 cellOf101.setContent(builder.getSpannableText());
			 cellOf201.setTemporalValue	(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 builder = new N4TemplatePortionBuilder(object);
			 // The second line holds only the send date, with no separators.
			 builder.appendValue(object.getSendDate(), null);
			 cellOf201.setContent(builder.getSpannableText());
		 }
		 };
	}

	/**
	 * Card variant, a line-for-line copy of the list variant; changes meant for both layouts must
	 * be made in each method.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItem_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object data, final Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
		 Context context = rowAPI.getViewContext();
		 final SentItem object = (SentItem)data;
		 N4TemplateRow row;
		 N4TemplateCellView cellView;
		 final N4TemplateTextCellView cellOf101;
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 cellOf101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		 cellOf101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf101.setLineSpacing(2);
		 cellOf101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf101);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cellOf201;
		 cellOf201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		 cellOf201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf201.setLineSpacing(2);
		 cellOf201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf201);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
		 public void updateTemplate(Object data, Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			 // The cast uses the data argument of this call, not the data captured when the layout
			 // was built.
			 final SentItem object = (SentItem)data;
			 cellOf101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 N4TemplatePortionBuilder builder;
			 builder = new N4TemplatePortionBuilder(object);
			 builder.appendValue(object.getSubject(), null);
			 cellOf101.setContent(builder.getSpannableText());
			 cellOf201.setTemporalValue	(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 builder = new N4TemplatePortionBuilder(object);
			 // As in the list variant, the second line shows only the send date.
			 builder.appendValue(object.getSendDate(), null);
			 cellOf201.setContent(builder.getSpannableText());
		 }
		 };
	}
}
