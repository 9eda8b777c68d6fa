/*
 * Chooses and builds the placard layout for an order-assembly sales line item, shown as a list or
 * header placard, based on which optional fields the item has. getTemplateIDFor runs a JSON
 * transformation rule against the item to get one of three template IDs. It returns a callback
 * that, when given a row API, runs the matching builder. Each builder creates its rows and cells
 * once and returns a TemplateUpdateProvider whose updateTemplate refills those same cells from an
 * item, so a build must come before any update. All three layouts share a first row with the item
 * name and quantity and a badge at the end of the second row; they differ in whether notes and
 * options get rows of their own.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Only getTemplateIDFor is visible to callers; the three builders are private static and are
 * reached only through the lambdas it returns.
 */
public class SalesOrderLineItemOrderAssemblyTemplateValueTemplateAPI extends N4TemplateAPIBase {
		/**
		 * Returns null in three cases: the layout is neither PLACARD_LIST nor PLACARD_HEADER, a
		 * non-null typeName is not exactly the qualified assembly type name, or the rule yields an
		 * ID that none of the three branches below matches. Otherwise it returns a lambda that
		 * defers all view building until the caller supplies a row API.
		 */
		@Override
		public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object handler, final int param, final String layout, final int flags, final String typeName) {
			N4TemplateAPIFillTemplateView cb = null;
			// A null typeName counts as a match, so a caller that does not pass a type still gets
			// a template for either placard layout.
			if (("PLACARD_LIST".equals(layout) || "PLACARD_HEADER".equals(layout)) &&
					(typeName == null ||
							typeName.equals("n4.ui.templates.sales.lineitems.SalesOrderLineItemOrderAssemblyTemplateValue.SalesOrderLineItemOrderAssembly")
					)
			)
			{
				// picks the template variant depending on whether notes and options are defined
				JSONTransformator.JTLElement css = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##notes\"}},\"Generic_withNotes\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##options\"}},\"Generic_noNotes\",\"Generic_noNotes_noOptions\"]}]}");
				// The rule text is a constant, so a parse failure here would happen on every call
				// with a placard layout rather than depend on the item.
				if (null == css){
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				// The rule selects paths such as obj##notes, so the handler is bound under the
				// name obj for those selections to resolve against the item.
				Map<String, Object> parameterMap = new HashMap<String, Object>();
				parameterMap.put("obj", handler);
				// Worked cases: notes defined gives Generic_withNotes, even when options are
				// missing. Notes missing but options defined gives Generic_noNotes. Both missing
				// gives Generic_noNotes_noOptions. A rule result that is not a String would make
				// this cast throw ClassCastException.
				final String templateID = (String) JSONTransformator.transform(css, handler, parameterMap);
				// The lambda forwards all five of its arguments unchanged, so the builder receives
				// the value the caller later passes, not the handler used to pick the ID here.
				if ("Generic_withNotes".equals(templateID)){
					cb = (rowApi, value, extra, dataBoxType, styleType) ->
							buildWithNotesTemplate(rowApi, value, extra, dataBoxType, styleType);
						}
				else if ("Generic_noNotes".equals(templateID)){
					cb = (rowApi, value, extra, dataBoxType, styleType) ->
							buildNoNotesTemplate(rowApi, value, extra, dataBoxType, styleType);
						}
				else if ("Generic_noNotes_noOptions".equals(templateID)){
					cb = (rowApi, value, extra, dataBoxType, styleType) ->
							buildNoNotesNoOptionsTemplate(rowApi, value, extra, dataBoxType, styleType);
						}
				}
			// Stays null when the layout or type did not match, or when the rule's result matched
			// no branch.
			return cb;
		}
		/**
		 * Builds four rows. The first holds the item name, primary, up to 3 lines, with the
		 * quantity right-aligned beside it. The second holds emphasized notes, up to 5 lines, with
		 * the badge beside it. The third holds options, up to 10 lines. The fourth holds
		 * additional info in the ADDITIONAL class, up to 3 lines. The cell variables are final so
		 * the returned provider can capture them.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider buildWithNotesTemplate(N4TemplateRowAPI api, Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
				final Context context = api.getViewContext();
				// The cast runs at build time, before any row is added, so a handler of another
				// type fails here with ClassCastException and leaves the row API untouched.
				final SalesOrderLineItemOrderAssemblyTemplateValue hndl = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
		// The name cell sits in an AUTO_SIZE wrapper and the quantity cell in a CONTENT_SIZE
		// wrapper. They are added to the row in that order.
		final N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell10001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell10001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell10001.setMinLines(1);
			cell10001.setMaxLines(3);
			cell10001.setLineSpacing(2);
			cell10001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell101.setContentView(cell10001);
		row10.addCell(cell101);
		final N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10201 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell10201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell10201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell10201);
		row10.addCell(cell102);
		// Rows are added to the api in the order they are built, so moving a block reorders the
		// placard.
		api.addRow(row10);
		final N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell20001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell20001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell20001.setMinLines(1);
			cell20001.setMaxLines(5);
			cell20001.setLineSpacing(2);
			cell20001.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell201.setContentView(cell20001);
		row20.addCell(cell201);
		final N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The badge and the notes text are both TOP-aligned in row two, unlike the TEXT_BASELINE
		// alignment used in row one.
		final N4TemplateBadgeCellView cell20201 = new N4TemplateBadgeCellView(context);
			cell20201.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			cell20201.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell202.setContentView(cell20201);
		row20.addCell(cell202);
		api.addRow(row20);
		final N4TemplateCellView cell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell30001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell30001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell30001.setMinLines(1);
			// Options get the most room of any cell, up to 10 lines, against 5 for notes and 3 for
			// name and additional info.
			cell30001.setMaxLines(10);
			cell30001.setLineSpacing(2);
			cell30001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell301.setContentView(cell30001);
		row30.addCell(cell301);
		api.addRow(row30);
		final N4TemplateCellView cell401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row40 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell40001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell40001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell40001.setMinLines(1);
			cell40001.setMaxLines(3);
			cell40001.setLineSpacing(2);
			cell40001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell401.setContentView(cell40001);
		row40.addCell(cell401);
		api.addRow(row40);
		// The provider holds the cells built above, so each updateTemplate call overwrites their
		// content instead of adding views. Its handler argument is cast again and may be a
		// different item than the one given at build time.
		return new N4TemplateProvider.TemplateUpdateProvider(){
		@Override
		public void updateTemplate(Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
			final SalesOrderLineItemOrderAssemblyTemplateValue valueHnd = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
			// Every text and value cell passes null as the first chooseValue argument for temporal
			// value and status level. Only the badge passes values taken from the item.
			cell10001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh portion builder is made for each cell on each update, so spans from
					// an earlier update are not carried into the new text.
					N4TemplatePortionBuilder bei100100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei100100001.appendValue(valueHnd.getSalesItemName(), null);
			cell10001.setContent(bei100100001.getSpannableText());
			cell10201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei100201 = new N4TemplatePortionBuilder(valueHnd);		
					bei100201.appendValue(valueHnd.getQuantity(), null);
			cell10201.setContent(bei100201.getSpannableText());
			cell20001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell20001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei200100001 = new N4TemplatePortionBuilder(valueHnd);		
						// appendEmphasis and endEmphasis bracket only the notes value. The notes
						// are the only field in any layout with this styling, and the two calls
						// must stay paired around the value.
						bei200100001.appendEmphasis();
					bei200100001.appendValue(valueHnd.getNotes(), null);
						bei200100001.endEmphasis();
			cell20001.setContent(bei200100001.getSpannableText());
			// Unlike the other cells, the badge gets plain text through objectToString rather than
			// a portion builder. The first and third setText arguments are null.
			cell20201.setText(null, N4TemplateBuilderBase.objectToString(valueHnd.getBadgeText()), null);
			cell20201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// The item's badge status level and display mode are passed first, with null in the
			// middle and NONE or NORMAL as the last argument.
			cell20201.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeStatusLevel(), null, StatusLevel.NONE));
			cell20201.setDisplayMode(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			cell30001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell30001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei300100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei300100001.appendValue(valueHnd.getOptions(), null);
			cell30001.setContent(bei300100001.getSpannableText());
			// The additional-info cell passes null rather than NONE as the second chooseValue
			// argument. The same pattern is used for additional info in all three layouts.
			cell40001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell40001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder bei400100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei400100001.appendValue(valueHnd.getAdditionalInfo(), null);
			cell40001.setContent(bei400100001.getSpannableText());
		}
		};
	}
		/**
		 * Builds three rows. The first holds the name and quantity, as in the notes layout. The
		 * second holds options, secondary, up to 10 lines, next to the badge. The third holds
		 * additional info. The same variable names now hold different fields than in the notes
		 * layout: cell20001 is options and cell30001 is additional info.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider buildNoNotesTemplate(N4TemplateRowAPI api, Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
				final Context context = api.getViewContext();
				final SalesOrderLineItemOrderAssemblyTemplateValue hndl = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
		final N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell10001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell10001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell10001.setMinLines(1);
			cell10001.setMaxLines(3);
			cell10001.setLineSpacing(2);
			cell10001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell101.setContentView(cell10001);
		row10.addCell(cell101);
		final N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10201 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell10201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell10201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell10201);
		row10.addCell(cell102);
		api.addRow(row10);
		final N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell20001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell20001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell20001.setMinLines(1);
			// With no notes row, options take the second row but keep the 10-line limit they have
			// in the notes layout.
			cell20001.setMaxLines(10);
			cell20001.setLineSpacing(2);
			cell20001.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell201.setContentView(cell20001);
		row20.addCell(cell201);
		final N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell20201 = new N4TemplateBadgeCellView(context);
			cell20201.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			cell20201.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell202.setContentView(cell20201);
		row20.addCell(cell202);
		api.addRow(row20);
		final N4TemplateCellView cell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Additional info keeps the ADDITIONAL class and 3-line limit it has in the four-row
		// layout, now one row higher.
		final N4TemplateTextCellView cell30001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell30001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell30001.setMinLines(1);
			cell30001.setMaxLines(3);
			cell30001.setLineSpacing(2);
			cell30001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell301.setContentView(cell30001);
		row30.addCell(cell301);
		api.addRow(row30);
		// Fills the three rows in top-to-bottom order. The fields used are name, quantity,
		// options, badge and additional info, with notes never read.
		return new N4TemplateProvider.TemplateUpdateProvider(){
		@Override
		public void updateTemplate(Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
			final SalesOrderLineItemOrderAssemblyTemplateValue valueHnd = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
			cell10001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei100100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei100100001.appendValue(valueHnd.getSalesItemName(), null);
			cell10001.setContent(bei100100001.getSpannableText());
			cell10201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei100201 = new N4TemplatePortionBuilder(valueHnd);		
					bei100201.appendValue(valueHnd.getQuantity(), null);
			cell10201.setContent(bei100201.getSpannableText());
			cell20001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell20001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei200100001 = new N4TemplatePortionBuilder(valueHnd);		
					// Options are appended without emphasis here, just as in the options row of
					// the notes layout.
					bei200100001.appendValue(valueHnd.getOptions(), null);
			cell20001.setContent(bei200100001.getSpannableText());
			cell20201.setText(null, N4TemplateBuilderBase.objectToString(valueHnd.getBadgeText()), null);
			cell20201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell20201.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeStatusLevel(), null, StatusLevel.NONE));
			cell20201.setDisplayMode(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			// The null second argument matches the additional-info cell of the four-row layout.
			cell30001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell30001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder bei300100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei300100001.appendValue(valueHnd.getAdditionalInfo(), null);
			cell30001.setContent(bei300100001.getSpannableText());
		}
		};
	}
		/**
		 * Builds two rows. The first holds the name and quantity. The second holds additional
		 * info, up to 3 lines, TOP-aligned beside the badge, so no row exists for notes or
		 * options.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider buildNoNotesNoOptionsTemplate(N4TemplateRowAPI api, Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
				final Context context = api.getViewContext();
				final SalesOrderLineItemOrderAssemblyTemplateValue hndl = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
		final N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateTextCellView cell10001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell10001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell10001.setMinLines(1);
			cell10001.setMaxLines(3);
			cell10001.setLineSpacing(2);
			cell10001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell101.setContentView(cell10001);
		row10.addCell(cell101);
		final N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10201 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell10201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell10201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell102.setContentView(cell10201);
		row10.addCell(cell102);
		api.addRow(row10);
		final N4TemplateCellView cell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This cell takes the ADDITIONAL class but TOP alignment, matching the badge it shares row
		// two with rather than the baseline alignment additional info has elsewhere.
		final N4TemplateTextCellView cell20001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			cell20001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell20001.setMinLines(1);
			cell20001.setMaxLines(3);
			cell20001.setLineSpacing(2);
			cell20001.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell201.setContentView(cell20001);
		row20.addCell(cell201);
		final N4TemplateCellView cell202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView cell20201 = new N4TemplateBadgeCellView(context);
			cell20201.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
			cell20201.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell202.setContentView(cell20201);
		row20.addCell(cell202);
		api.addRow(row20);
		// Reads only name, quantity, additional info and the badge fields, which are the fields
		// the two rows display.
		return new N4TemplateProvider.TemplateUpdateProvider(){
		@Override
		public void updateTemplate(Object handler, Object param, N4TemplateBoxType dataBoxType, N4BasicTemplateStyleSetType styleType) {
			final SalesOrderLineItemOrderAssemblyTemplateValue valueHnd = (SalesOrderLineItemOrderAssemblyTemplateValue) handler;
			cell10001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei100100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei100100001.appendValue(valueHnd.getSalesItemName(), null);
			cell10001.setContent(bei100100001.getSpannableText());
			cell10201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell10201.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder bei100201 = new N4TemplatePortionBuilder(valueHnd);		
					bei100201.appendValue(valueHnd.getQuantity(), null);
			cell10201.setContent(bei100201.getSpannableText());
			// Same null-second-argument pattern as additional info in the other two layouts.
			cell20001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cell20001.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder bei200100001 = new N4TemplatePortionBuilder(valueHnd);		
					bei200100001.appendValue(valueHnd.getAdditionalInfo(), null);
			cell20001.setContent(bei200100001.getSpannableText());
			// The badge is filled last here, after the text in its row, while the earlier layouts
			// set it right after their row-two text too. Order among cells does not matter because
			// each setter targets its own cell.
			cell20201.setText(null, N4TemplateBuilderBase.objectToString(valueHnd.getBadgeText()), null);
			cell20201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell20201.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeStatusLevel(), null, StatusLevel.NONE));
			cell20201.setDisplayMode(N4TemplateBuilderBase.chooseValue(valueHnd.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
		}
		};
	}
}
