/*
 * Supplies the list and card placard layouts for SentItemDisplayObject rows. getTemplateIDFor
 * picks a fill function from the template type and scope. That function builds a two-row grid once
 * and returns an update provider: a square icon spans both rows, with a primary subject line
 * beside it and a secondary status line below. The provider keeps final references to the cells it
 * created and rewrites their content each time it is called with a data object, so the grid must
 * be built before any update. The list and card variants are built the same way line for line.
 */
package com.n4.framework.ui.templates.coreservices.inbox;

import android.content.Context;

import com.n4.framework.coreservices.inbox.SentItemDisplayObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SentItemDisplayObjectTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Only templateType and scope decide the result. A null scope accepts either type, while a
	 * non-null scope must equal the full scope name for that type. For example, PLACARD_CARD with
	 * a null scope yields the card fill function, while PLACARD_LIST with the card scope name
	 * matches neither branch and returns null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int position, String templateType, int index, String scope)
	{
		if ("PLACARD_LIST".equals(templateType) && (scope == null || scope.equals("n4.coreservices.inbox.SentItemDisplayObject.asCollectionViewList"))) {
			 // The lambda defers the fill call, so nothing is built until the caller invokes the
			 // returned function with its row API and data.
			 return (rowAPI, object1, object2, boxType, styleSetType) 
			    -> fillTemplateView_n4_coreservices_inbox_SentItemDisplayObject_asCollectionViewListPLACARD_LISTVariant1(rowAPI, object1, object2, boxType, styleSetType);
		} else 
		if ("PLACARD_CARD".equals(templateType) && (scope == null || scope.equals("n4.coreservices.inbox.SentItemDisplayObject.asCollectionViewCARD"))) {
			 return (rowAPI, object1, object2, boxType, styleSetType) 
			    -> fillTemplateView_n4_coreservices_inbox_SentItemDisplayObject_asCollectionViewCARDPLACARD_CARDVariant1(rowAPI, object1, object2, boxType, styleSetType);
		} 
		// Null means this class has no template for the requested type and scope.
		return null;
	}

	/**
	 * Builds the list layout into rowAPI and returns the updater bound to its cells. The cast of
	 * data throws ClassCastException when data is not a SentItemDisplayObject, before any row is
	 * added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItemDisplayObject_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object data, final Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
		 Context context = rowAPI.getViewContext();
		 final SentItemDisplayObject object = (SentItemDisplayObject)data;
		 N4TemplateRow row;
		 N4TemplateCellView cellView;
		 final N4TemplateImageCellView cellOf101;
		 final N4TemplateTextCellView cellOf102;
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 // The extra-small image cell is kept square and aligned to the top of the two rows it
		 // spans.
		 cellOf101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		 cellOf101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		 cellOf101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		 cellView.setContentView(cellOf101);
		 // A row span of 2 lets the icon occupy the first column of both rows, and the second row
		 // leaves that column empty to match.
		 cellView.setRowSpan(2);
		 row.addCell(cellView);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 cellOf102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		 cellOf102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf102.setLineSpacing(2);
		 cellOf102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf102);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// A null cell fills the first column, which the icon above covers through its row span, so
		// the status text takes the second position under the subject.
		row.addCell(null);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cellOf202;
		 cellOf202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		 cellOf202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf202.setLineSpacing(2);
		 cellOf202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf202);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 // The returned updater captures cellOf101, cellOf102 and cellOf202 as final references;
		 // later data reaches these cells only through it, and each call overwrites the previous
		 // content.
		 return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
		 public void updateTemplate(Object data, Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			 // The cast uses the data argument of this call, not the data passed when the layout
			 // was built.
			 final SentItemDisplayObject object = (SentItemDisplayObject)data;
			 // The icon ID comes from the fragment argument of this call, which shadows the
			 // fragment passed to the fill method, and not from the data object.
			 String iconId = N4IconHelper.getIconIDForObject(fragment);
			 cellOf101.setIdentityImage(null, fragment, iconId);
			 // Temporal value and status level are each resolved by chooseValue with null as the
			 // first argument and NONE as both alternatives.
			 cellOf102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 N4TemplatePortionBuilder builder;
			 // The subject line gets its own builder, created from the current data object.
			 builder = new N4TemplatePortionBuilder(object);
			 builder.appendValue(object.getSubject(), null);
			 cellOf102.setContent(builder.getSpannableText());
			 cellOf202.setTemporalValue	(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			 // A separate builder is created for the status line, as for the subject.
			 builder = new N4TemplatePortionBuilder(object);
			  
			 // The status line holds delivery status, send date and priority in that order, joined
			 // by dot separators.
			 builder.appendValue(object.getDeliveryStatus(), null);
			 builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			 builder.appendValue(object.getSendDate(), null);
			 builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			 builder.appendValue(object.getPriority(), null);

			 cellOf202.setContent(builder.getSpannableText());
		 }
		 };
	}

	/**
	 * Card variant, which builds the same two-row grid and updater as the list variant; any change
	 * meant for both layouts must be made in both methods.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItemDisplayObject_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object data, final Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
		 Context context = rowAPI.getViewContext();
		 final SentItemDisplayObject object = (SentItemDisplayObject)data;
		 N4TemplateRow row;
		 N4TemplateCellView cellView;
		 final N4TemplateImageCellView cellOf101;
		 final N4TemplateTextCellView cellOf102;
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		 cellOf101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		 cellOf101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		 cellOf101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		 cellView.setContentView(cellOf101);
		 cellView.setRowSpan(2);
		 row.addCell(cellView);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 cellOf102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		 cellOf102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf102.setLineSpacing(2);
		 cellOf102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf102);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row.addCell(null);
		 cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		 final N4TemplateTextCellView cellOf202;
		 cellOf202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		 cellOf202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		 cellOf202.setLineSpacing(2);
		 cellOf202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		 cellView.setContentView(cellOf202);
		 row.addCell(cellView);
		rowAPI.addRow(row);
		 return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
		 public void updateTemplate(Object data, Object fragment, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
			 final SentItemDisplayObject object = (SentItemDisplayObject)data;
			 String iconId = N4IconHelper.getIconIDForObject(fragment);
			 // As in the list variant, the icon follows this call's fragment argument.
			 cellOf101.setIdentityImage(null, fragment, iconId);
			 cellOf102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			 N4TemplatePortionBuilder builder;
			 builder = new N4TemplatePortionBuilder(object);
			 builder.appendValue(object.getSubject(), null);
			 cellOf102.setContent(builder.getSpannableText());
			 cellOf202.setTemporalValue	(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			 cellOf202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			 builder = new N4TemplatePortionBuilder(object);
			  
			 // The same three values and dot separators as the list status line.
			 builder.appendValue(object.getDeliveryStatus(), null);
			 builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			 builder.appendValue(object.getSendDate(), null);
			 builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			 builder.appendValue(object.getPriority(), null);

			 cellOf202.setContent(builder.getSpannableText());
		 }
		 };
	}
}
