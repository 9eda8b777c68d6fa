/*
 * Supplies list-placard layouts for sales-order values. getTemplateIDFor checks the template hint
 * and type, reads the variantID of the data through a small JTL selection, and returns one of two
 * factory method references, or null. Each factory adds rows of cell views to the given row, then
 * returns an update provider that keeps the cells in final locals and fills their text each time
 * updateTemplate is called with data. Both layouts share the title, amount, status and context
 * rows; the partly-selected one adds a divider row and a selection row beneath them.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateCellView.TemplateType;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRow.RowSpacing;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and both factories are static, so all per-layout state lives in the cells
 * captured by each returned provider.
 */
public class SalesOrderMultiSourceTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int boxSize, String templateHint, int flags, String templateType) {
		if ("PLACARD_LIST".equals(templateHint) && (
		    (templateType == null) ||
		    (templateType.equals("n4.ui.templates.sales.orders.SalesOrderMultiSourceTemplateValue.SalesOrderMultiSource")))) {
		    	// The JTL selects variantID from the parameter named obj; the params map below
		    	// binds obj to data, so the selection reads the variantID of data itself.
		    	String jtl = "{\"Select\":\"obj##variantID\"}";
		    	JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON(jtl);
		    	// The JTL is parsed anew on every call; a null parse result becomes an
		    	// IllegalArgumentException instead of reaching transform.
		    	if (jtlElement == null) throw new IllegalArgumentException("Generated JTL is invalid");
		    	
		    	Map<String, Object> params = new HashMap<String, Object>();
		    	params.put("obj", data);
		    	// The cast throws ClassCastException if the selection yields something other than
		    	// a String; a null result passes the cast and matches neither name below.
		    	String templateName = (String)JSONTransformator.transform(jtlElement, data, params);
		    	// Example: a variantID of "Generic" returns the three-row factory and
		    	// "PartlySelected" the five-row one; any other value, or null, falls through to
		    	// the null return.
		    	if ("Generic".equals(templateName)) {
		    		// The static method reference fits N4TemplateAPIFillTemplateView because its
		    		// parameter list and return type match that interface's method.
		    		return SalesOrderMultiSourceTemplateValueTemplateAPI::createGenericTemplateUpdate;
		    	} else if ("PartlySelected".equals(templateName)) {
		    		return SalesOrderMultiSourceTemplateValueTemplateAPI::createPartlySelectedTemplateUpdate;
		    	}	
		    }

		// Null tells the caller this API has no template for the given data, hint or type.
		return null;
	}
	
	/**
	 * Builds the three-row layout: title and amount side by side, then status, then context. The
	 * rows are added to the passed row in that order; data2, boxType and styleSetType are not read
	 * here.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createGenericTemplateUpdate(N4TemplateRowAPI row,
	        Object data,
	        Object data2,
	        N4TemplateBoxType boxType, 
    		N4BasicTemplateStyleSetType styleSetType) {
		Context context = row.getViewContext();
		// The cast throws ClassCastException at build time if data is not a
		// SalesOrderMultiSourceTemplateValue.
		SalesOrderMultiSourceTemplateValue value = (SalesOrderMultiSourceTemplateValue)data;
		N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		// The content views are final so the anonymous provider below can capture them and fill
		// them later.
		final N4TemplateTextCellView titleCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.PRIMARY);
		titleCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		titleCell.setLineSpacing(2);
		titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(titleCell);
		row0.addCell(cell1);

		// The amount cell is CONTENT_SIZE and right-aligned while the title cell beside it is
		// AUTO_SIZE and left-aligned, so both share row0.
		N4TemplateCellView cell3 = new N4TemplateCellView(context, TemplateType.CONTENT_SIZE);
		// A formatted-text view, unlike the plain text cells, because updateTemplate fills it with
		// two value-class portions.
		final N4TemplateFormattedTextCellView amountCell = new N4TemplateFormattedTextCellView(context, CellSize.M);
		amountCell.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
		amountCell.setLineSpacing(2);
		amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(amountCell);
		row0.addCell(cell3);

		// row0 is added only after both of its cells are in place.
		row.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell4 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView statusCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.SECONDARY);
		statusCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		statusCell.setLineSpacing(2);
		statusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4.setContentView(statusCell);
		row1.addCell(cell4);

		row.addRow(row1);

		N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell6 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6.setContentView(contextCell);
		row2.addCell(cell6);

		row.addRow(row2);
		// The provider holds the three cells; each updateTemplate call makes fresh portion
		// builders and sets content again, so every call replaces what the previous one set.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object data2, N4TemplateBoxType s2, N4BasicTemplateStyleSetType s3) {
				// This value shadows the outer one and is cast from the data passed to each
				// update, not the data used to build the layout.
				SalesOrderMultiSourceTemplateValue value = (SalesOrderMultiSourceTemplateValue)data;
				// Each chooseValue call here passes null as its first argument, so which of the
				// two levels applies rests on how chooseValue treats that null.
				titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value);
				// The four checks pass customerName and listOfTagsAndResources as first and second
				// arguments in each combination, with null in place of a name; the title is built
				// from whichever blocks pass, in this order.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", null)) {
					builder0.appendValue(value.getCustomerName(), null);
					// Dot separator, then the tags de-emphasised, so the customer name stays the
					// prominent part when both are shown.
					builder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder0.appendDeemphasis();
					builder0.appendValue(value.getListOfTagsAndResources(), null);
					builder0.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "listOfTagsAndResources")) {
					builder0.appendValue(value.getCustomerName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", "customerName")) {
					builder0.appendValue(value.getListOfTagsAndResources(), null);
				}
				// With neither field name as the first argument, this block shows the translated
				// order-number text, its number taken from the orderNumber path of value.
				if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "listOfTagsAndResources")) {
					builder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				titleCell.setContent(builder0.getSpannableText());
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
				// Two value-class portions follow: the total amount, de-emphasised, then the
				// remaining amount, whose status choice includes RED. Each appendValueClass is
				// closed by endValueClass before the next one opens.
				builder1.appendValueClass(FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				builder1.appendDeemphasis();
				builder1.appendValue(value.getTotalAmount(), null);
				builder1.endDeemphasis();
				builder1.endValueClass();
				builder1.appendValueClass(FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				builder1.appendValue(value.getRemainingAmount(), null);
				builder1.endValueClass();
				amountCell.setContent(builder1.getSpannableText());
				statusCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				statusCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
				// Status text has no condition; getStatusInfo is appended on every update.
				builder2.appendValue(value.getStatusInfo(), null);
				statusCell.setContent(builder2.getSpannableText());
				// Unlike the other cells, both of the first two chooseValue arguments are null
				// here.
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);
				// Register and staff each carry an icon and a trailing dot, so when either is
				// shown a dot sits before the calendar part.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "salesRegisterName", null)) {
					builder3.appendIcon("SalesRegister", false);
					builder3.appendValue(value.getSalesRegisterName(), null);
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
					builder3.appendIcon("Staff", false);
					builder3.appendValue(value.getStaffMemberName(), null);
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				// The date part has no check; it is the one context part appended on every update.
				builder3.appendIcon("Calendar", false);
				builder3.appendValue(value.getOrderDate(), null);
				// The order-number part is appended under this customerName check and again under
				// the next check; each begins with a dot because it follows the date.
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null)) {
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder3.appendIcon("Order", false);
					builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", "customerName")) {
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder3.appendIcon("Order", false);
					builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				// The context text is set last, after all its optional parts are decided.
				contextCell.setContent(builder3.getSpannableText());
			};
		};
	}
	/**
	 * Builds the same title, amount, status and context rows as the generic factory, then a
	 * divider row and a selection row. The shared rows are written out again here, so a change to
	 * them needs making in both factories.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createPartlySelectedTemplateUpdate(N4TemplateRowAPI row,
	        Object data,
	        Object data2,
	        N4TemplateBoxType boxType, 
    		N4BasicTemplateStyleSetType styleSetType) {
		Context context = row.getViewContext();
		// The cast throws ClassCastException at build time if data is not a
		// SalesOrderMultiSourceTemplateValue.
		SalesOrderMultiSourceTemplateValue value = (SalesOrderMultiSourceTemplateValue)data;
		N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell1 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView titleCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.PRIMARY);
		titleCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		titleCell.setLineSpacing(2);
		titleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(titleCell);
		row0.addCell(cell1);

		N4TemplateCellView cell3 = new N4TemplateCellView(context, TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView amountCell = new N4TemplateFormattedTextCellView(context, CellSize.M);
		amountCell.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
		amountCell.setLineSpacing(2);
		amountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(amountCell);
		row0.addCell(cell3);

		row.addRow(row0);

		N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell4 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView statusCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.SECONDARY);
		statusCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		statusCell.setLineSpacing(2);
		statusCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4.setContentView(statusCell);
		row1.addCell(cell4);

		row.addRow(row1);

		N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell6 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, CellSize.M, N4TemplateFormattingClass.CONTEXT);
		contextCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		contextCell.setLineSpacing(2);
		contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6.setContentView(contextCell);
		row2.addCell(cell6);

		row.addRow(row2);

		N4TemplateRow row3 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell9 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		// The divider is set up once here and not captured, so updateTemplate never touches it.
		N4TemplateHorizontalDividerCellView horizontalDivider = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, CellSize.NONE, false);
		horizontalDivider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell9.setContentView(horizontalDivider);
		row3.addCell(cell9);

		row.addRow(row3);

		N4TemplateRow row4 = new N4TemplateRow(RowSpacing.M);
		N4TemplateCellView cell10 = new N4TemplateCellView(context, TemplateType.AUTO_SIZE);
		// A value cell with the DERIVED formatting class, unlike the text cells above; it is final
		// so the provider can fill it.
		final N4TemplateValueCellView selectionCell = new N4TemplateValueCellView(context, CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		selectionCell.setHorizontalAlignment(HorizontalAligmnent.LEFT);
		selectionCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10.setContentView(selectionCell);
		row4.addCell(cell10);

		row.addRow(row4);
		// Its body repeats the generic update for the first four cells, then fills selectionCell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object data2, N4TemplateBoxType s2, N4BasicTemplateStyleSetType s3) {
				// Cast from the data given to this update, shadowing the value used at build time.
				SalesOrderMultiSourceTemplateValue value = (SalesOrderMultiSourceTemplateValue)data;
				titleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				titleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", null)) {
					builder0.appendValue(value.getCustomerName(), null);
					builder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder0.appendDeemphasis();
					builder0.appendValue(value.getListOfTagsAndResources(), null);
					builder0.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "listOfTagsAndResources")) {
					builder0.appendValue(value.getCustomerName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", "customerName")) {
					builder0.appendValue(value.getListOfTagsAndResources(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "listOfTagsAndResources")) {
					builder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				titleCell.setContent(builder0.getSpannableText());
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
				builder1.appendValueClass(FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				builder1.appendDeemphasis();
				builder1.appendValue(value.getTotalAmount(), null);
				builder1.endDeemphasis();
				builder1.endValueClass();
				builder1.appendValueClass(FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				builder1.appendValue(value.getRemainingAmount(), null);
				builder1.endValueClass();
				amountCell.setContent(builder1.getSpannableText());
				statusCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				statusCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(value);
				builder2.appendValue(value.getStatusInfo(), null);
				statusCell.setContent(builder2.getSpannableText());
				contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "salesRegisterName", null)) {
					builder3.appendIcon("SalesRegister", false);
					builder3.appendValue(value.getSalesRegisterName(), null);
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "staffMemberName", null)) {
					builder3.appendIcon("Staff", false);
					builder3.appendValue(value.getStaffMemberName(), null);
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				builder3.appendIcon("Calendar", false);
				builder3.appendValue(value.getOrderDate(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null)) {
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder3.appendIcon("Order", false);
					builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(value, "listOfTagsAndResources", "customerName")) {
					builder3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder3.appendIcon("Order", false);
					builder3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderMultiSourceTemplateValue.orderNumber", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "orderNumber")));
				}
				contextCell.setContent(builder3.getSpannableText());
				// The status choice here includes GREEN for the selection text.
				selectionCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				selectionCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.GREEN, StatusLevel.NONE));
				N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(value);
				// The selection info is wrapped in emphasis, opened before the value and closed
				// after it, before the text is taken from the builder.
				builder4.appendEmphasis();
				builder4.appendValue(value.getSelectionInfo(), null);
				builder4.endEmphasis();
				selectionCell.setContent(builder4.getSpannableText());
			};
		};
	}
}
