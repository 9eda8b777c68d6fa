/*
 * Chooses and builds the list-placard layout for a sales order value. getTemplateIDFor runs a JSON
 * transformation expression on the data object to form a variant key, then maps that key to one of
 * twelve private builder methods, each wrapped in a lambda. When the lambda is invoked, the chosen
 * builder creates its rows of cell views once, adds them to the supplied row API, and returns an
 * update provider that keeps references to those cells. Each later updateTemplate call casts the
 * incoming object to SalesOrderNarrowTemplateValue and rewrites every captured cell's text,
 * status, temporal value and badge state. The twelve builders differ along three lines: payment
 * state (Paid, Unpaid, PartlyUnpaid), whether a badge row is added, and whether a customer name
 * line is present.
 */
package com.n4.framework.ui.templates.ui.templates.sales.orders;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.orders.SalesOrderNarrowTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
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
 * Template API for SalesOrderNarrowTemplateValue objects. It declares no fields, so every call
 * works only from its arguments, and all twelve builders are static methods called through the
 * lambdas that getTemplateIDFor returns.
 */
public class SalesOrderNarrowTemplateValueTemplateAPI extends N4TemplateAPIBase {


	/**
	 * Returns a fill function only for the "PLACARD_LIST" template with a matching or absent
	 * actual type ID and a recognised variant key. In every other case it returns null, so the
	 * caller gets no fill function from this class.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int usageType, String templateName, int viewTypeHash, String actualTypeID) {
		// A null actualTypeID counts as a match, so only an explicitly different type ID is
		// rejected. templateName is passed as the argument to the constant's equals, so a null
		// templateName gives false rather than a NullPointerException.
		if("PLACARD_LIST".equals(templateName)&&(actualTypeID==null||actualTypeID.equals("n4.ui.templates.sales.orders.SalesOrderNarrowTemplateValue.SalesOrderNarrow"))) {
			// The expression concatenates an empty string, the object's variantID, then
			// "_withBadge" when badgeValueText is defined, then "_noCustomerName" when
			// customerName is not defined. For example, variantID "Unpaid" with a badge text and
			// no customer name gives "Unpaid_withBadge_noCustomerName", while "Paid" with a
			// customer name and no badge gives plain "Paid". The badge suffix always comes before
			// the name suffix, which is the order the key comparisons below expect. The expression
			// text is parsed again on every call.
			JSONTransformator.JTLElement jtlInstance = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##badgeValueText\"}},\"_withBadge\",\"\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##customerName\"}},\"\",\"_noCustomerName\"]}]}");
			// A null parse result means the embedded expression could not be turned into a
			// transformation. The method raises IllegalArgumentException here instead of handing
			// null to transform.
			if(jtlInstance==null) throw new IllegalArgumentException("Generated JTL is invalid");
			// Every Select in the expression uses the "obj##" prefix, so the data object is
			// registered under exactly the key "obj". It is also passed directly as the
			// transform's second argument.
			Map<String, Object> transformParameters = new HashMap<String, Object>();
			transformParameters.put("obj",data);
			// The result is cast to String, so a non-string result from transform would throw
			// ClassCastException here. A null result fails every equals test below and reaches the
			// final return null.
			String resultVariantID=(String)JSONTransformator.transform(jtlInstance,data,transformParameters);
			// Each branch compares the key with a constant string, so matching is exact and
			// case-sensitive. A variantID other than Paid, Unpaid or PartlyUnpaid matches none of
			// the twelve keys. The lambda defers building: the selected method runs only when the
			// returned fill function is called with the row API, object, usage, box and style.
			if("Paid".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaidVariant1(rowAPI,obj,usage,box,style);
			// Keys ending in "_noCustomerName" select layouts in which the order label moves into
			// the top-left cell and the order date drops to a third row of its own.
			if("Paid_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
			// "_withBadge" keys select layouts that add a fourth row: a context text cell beside a
			// badge cell.
			if("Paid_withBadge".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_withBadgeVariant1(rowAPI,obj,usage,box,style);
			// Both suffixes together: the nameless five-cell arrangement followed by the badge
			// row.
			if("Paid_withBadge_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_withBadge_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
			// Unpaid keys route to builders that put the unpaid amount, rather than the paid
			// amount, in the top-right cell and pass RED when choosing that cell's status level.
			if("Unpaid".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaidVariant1(rowAPI,obj,usage,box,style);
			// The nameless Unpaid layout still shows the unpaid amount at the top right, beside
			// the order label.
			if("Unpaid_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
			// Unpaid with a badge and a customer name: six content cells plus the badge row.
			if("Unpaid_withBadge".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_withBadgeVariant1(rowAPI,obj,usage,box,style);
			// The last Unpaid key pairs the nameless arrangement with the badge row.
			if("Unpaid_withBadge_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_withBadge_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
			// PartlyUnpaid keys route to builders whose top-right cell is a formatted text cell.
			// That cell holds both amounts, each in its own value-class portion.
			if("PartlyUnpaid".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaidVariant1(rowAPI,obj,usage,box,style);
			// The nameless PartlyUnpaid layout keeps the two-amount top-right cell beside the
			// order label.
			if("PartlyUnpaid_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
			// PartlyUnpaid with a badge adds the badge row below the three rows of the named
			// layout.
			if("PartlyUnpaid_withBadge".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_withBadgeVariant1(rowAPI,obj,usage,box,style);
			// This is the last accepted key. Any other string, including a suffix order that the
			// expression never produces such as "Paid_noCustomerName_withBadge", falls through to
			// null.
			if("PartlyUnpaid_withBadge_noCustomerName".equals(resultVariantID)) return (rowAPI,obj,usage,box,style)->fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_withBadge_noCustomerNameVariant1(rowAPI,obj,usage,box,style);
		}
		// Reached when the template name is not "PLACARD_LIST", the actualTypeID does not match,
		// or the key matched none of the twelve comparisons.
		return null;
	}

	/**
	 * Builds the Paid layout with a customer name and no badge. It has three rows of two cells
	 * each, text on the left and value on the right: customer name and paid amount, order label
	 * and up to three sales-type icons, line item count and order date. The cells are created here
	 * once, and their content is set only by the returned provider's updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaidVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		// Every cell view in this method is created with this context, taken from the same row API
		// that receives the rows.
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		// Each row uses medium spacing. In every two-cell row of this file, the first cell sits in
		// an AUTO_SIZE container and the second in a CONTENT_SIZE container.
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Top-left text cell with PRIMARY formatting, left-aligned, line spacing 2. Both
				// cells in this row use TEXT_BASELINE vertical alignment.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		// The content view goes into its container, and the container goes into the row. The row
		// reaches rowAPI only after both of its cells are in it.
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Top-right value cell with PRIMARY value formatting, right-aligned. In this
				// variant it receives the paid amount at update time.
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		// Rows are handed to rowAPI in the order first, second, third.
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Second-row text cell with SECONDARY formatting. It receives the translated order
				// label.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Second-row value cell. It receives only the sales-type icons, with no text
				// content of its own.
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		// The third row pairs the line item count, in ADDITIONAL text formatting, with the order
		// date.
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Every variant uses DERIVED formatting for the order date cell and for no other
				// cell.
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		
		// The anonymous provider closes over the six cell locals, which are effectively final. It
		// is the only handle the caller receives for changing those cells after this method
		// returns.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				// Casts the update object, not the object given at build time, so each update can
				// show a different order; an object of another type throws ClassCastException. The
				// layout is not chosen again here, so an object whose variant key would differ is
				// still written into these six cells.
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
// Both chooseValue calls pass null first and NONE for the other two arguments, so the data object
// has no influence on this cell's temporal value or status level.
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// A new portion builder is created for every cell on every update, so no text carries over from an
// earlier update or from another cell.
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The customer name is appended as a value with a null second argument. getSpannableText then
// turns the collected portions into the cell's content.
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
// Here the amount cell's status level is chosen from null, NONE, NONE. The Unpaid builders pass
// RED in the second slot for the same cell.
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// This layout shows only the paid amount; the unpaid amount is not read.
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The order label comes from a translation key with one parameter: the value found at path
// "orderNumber" on the object, passed under the name "number". For example, an order number of
// 1042 is passed as number=1042.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// Each of the first three entries of listOfSalesTypeIcons is checked on its own and appended in
// index order. An object with icons only at indexes 0 and 2 shows two icons, and entries past
// index 2 never appear.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
// For the count cell, chooseValue also gets null as its second argument, unlike the neighbouring
// cells that pass NONE there. NONE appears only in the last slot.
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The line item count is read from path "numberOfLineItems" and passed to the lineItemCount
// translation as "count". For example, 3 items gives count=3.
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
// The order date is appended as a plain value with a null second argument and fills the DERIVED
// cell at the end of the third row.
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
			}
		};
	}


	/**
	 * Builds the Paid layout for an object without a customer name. The order label takes the
	 * top-left cell beside the paid amount, the line item count moves up beside the icons, and the
	 * order date sits alone in a third row. There are five cells instead of six.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// cell101 has the same PRIMARY settings as in the named layout. Only its update
				// content differs: the order label instead of the customer name.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The paid-amount cell keeps the same position and formatting as in the named
				// layout.
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The second-row text cell uses ADDITIONAL formatting here because it carries the
				// line item count, which the named layout places in the third row.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The icon cell stays at the right end of the second row, with SECONDARY value
				// formatting.
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		// The third row gets a single cell: an AUTO_SIZE container around the order date cell. No
		// CONTENT_SIZE partner is added.
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Unlike the named layout, cell301 here is a right-aligned DERIVED value cell
				// rather than a left-aligned text cell, and it gets no setLineSpacing call.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		
		// The provider captures five cells. updateTemplate below writes each one, because none of
		// them gets content at build time.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				// Same cast as in the other builders. Nothing here checks whether the update
				// object now has a customer name.
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// With no customer name, the top-left cell takes the order label built from the "orderNumber" path
// value.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The paid amount is written to cell102 as in the named Paid layout, with NONE as the status
// choice.
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
// The count cell passes null as the second chooseValue argument here too, wherever the cell sits
// in the layout.
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// Icon handling is the same as in the named layout: three independent checks for indexes 0 to 2.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date now fills cell301, the only cell in the third row.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
			}
		};
	}


	/**
	 * Builds the Paid layout with a customer name and a badge. It has the same three rows as the
	 * plain Paid layout, plus a fourth row with a context text cell that holds only a medium space
	 * and a badge cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_withBadgeVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The first three rows are built cell for cell as in the plain Paid layout.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		// The third row is unchanged. The badge row is built after it and added last.
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The fourth-row text cell uses CONTEXT formatting. At update time it receives
				// only a medium space and reads no object data.
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is constructed from the context alone. Its size is capped with
				// setMaxCellSize instead of a constructor argument.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						// Unlike the text and value cells, which use TEXT_BASELINE, the badge is
						// vertically centred.
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		// The badge row is added last, so it follows the order-date row in rowAPI.
		rowAPI.addRow(fourthRow);
		
		// This provider captures eight cells: the six of the plain layout plus cell401 and
		// cell402.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The first three rows are written as in the plain Paid layout. Only cell401 and cell402 are new
// in this update.
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
// Like the count cell, the CONTEXT cell passes null in the second chooseValue slot and NONE last.
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// The CONTEXT cell's only content is a medium space from SpaceSizeType.M.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// The badge text is set with null as the first argument, the badge value text second and the badge
// context text third, each converted with objectToString. This layout was chosen because the
// expression found badgeValueText defined, but a later update object is not checked again.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
// The badge's temporal value uses the same fixed NONE choice as the other cells.
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// Only the badge cell passes object data into chooseValue: the object's badge status level first,
// null second, NONE last. The state status level goes through setStateStatusLevel, not
// setStatusLevel.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
// The display mode follows the same pattern: the object's badge display mode first, null second,
// RibbonAndBadgeCellDisplayMode.NORMAL last.
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


	/**
	 * Builds the Paid layout without a customer name but with a badge. It is the five-cell
	 * nameless arrangement followed by the badge row, seven cells in all.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPaid_withBadge_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The top-left cell receives the order label at update time, not a customer name.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting, because this cell carries the line item count in the
				// nameless arrangement.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The order date cell is alone in the third row, right-aligned inside an AUTO_SIZE
				// container.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		// The badge row matches the one in the named badge layout and follows the single-cell date
		// row.
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is capped at size M and vertically centred, as in every badge
				// layout.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		rowAPI.addRow(fourthRow);
		
		// The provider captures seven cells: cell101, cell102, cell201, cell202, cell301, cell401
		// and cell402.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The order label fills the top-left cell in place of the missing customer name.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The paid amount goes into the top-right cell with the NONE status choice used throughout the
// Paid layouts.
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
// The count cell in the second row passes null as the second chooseValue argument.
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// At most three icons, taken from indexes 0, 1 and 2 and checked one by one.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the single third-row cell.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// The CONTEXT cell again receives only a medium space.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// The badge value and context texts go through objectToString before reaching setText, with null
// as the first argument.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The object's badge status level goes first in chooseValue, NONE last.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
// The object's badge display mode goes first, NORMAL last.
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


	/**
	 * Builds the Unpaid layout with a customer name and no badge. Its rows and cells match the
	 * plain Paid layout exactly. The only difference is in updateTemplate, where the top-right
	 * cell shows the unpaid amount and its status choice includes RED.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaidVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// cell102 is the same PRIMARY value cell as in the Paid layout. RED enters per
				// update through setStatusLevel, not at construction.
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		
		// The provider captures the same six cells as in the plain Paid layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				// The update cast is the same as in the Paid builders. An object passed later is
				// written into this Unpaid arrangement whatever its variantID.
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The customer name fills the top-left cell exactly as in the Paid layout.
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// RED is the second chooseValue argument for the amount cell. Every other cell in this layout
// passes NONE or null there.
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The unpaid amount is appended; the paid amount is not read in this layout.
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The order label, with the "orderNumber" value passed as "number", fills the second-row text
// cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// The icon cell's first-three-entries rule is unchanged from the Paid layouts.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The line item count fills the left cell of the third row, with null in the second chooseValue
// slot.
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the DERIVED cell at the right of the third row.
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
			}
		};
	}


	/**
	 * Builds the Unpaid layout without a customer name. It uses the five-cell nameless
	 * arrangement, with the unpaid amount at the top right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The top-left text cell is built the same way, but here it holds the order label.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The amount cell is a plain PRIMARY value cell; its RED status choice is made in
				// updateTemplate.
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting for the line item count, which sits in the second row in
				// this arrangement.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The single order date cell of the third row, right-aligned with DERIVED
				// formatting.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		
		// Captures five cells; no badge cell exists in this layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The order label is taken from path "orderNumber" for the top-left cell.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The amount cell's status is chosen from null, RED, NONE, as in every Unpaid layout.
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// Only the unpaid amount is shown.
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The line item count, passed as "count", fills the second-row text cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// Icons at indexes 0 to 2 are appended when present, each checked separately.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the lone third-row cell.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
			}
		};
	}


	/**
	 * Builds the Unpaid layout with a customer name and a badge. It has the plain Unpaid rows plus
	 * the badge row, eight cells in all.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_withBadgeVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The first three rows are built as in the plain Unpaid layout.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// CONTEXT text cell that starts the badge row.
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is built from the context alone, capped at size M and centred
				// vertically.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		// The badge row is added after the three content rows.
		rowAPI.addRow(fourthRow);
		
		// The provider captures all eight cells and writes every one of them on each update.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The customer name fills the top-left cell.
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The unpaid amount's status choice includes RED, as in the other Unpaid layouts.
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The unpaid amount fills the top-right cell.
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// Three separate icon checks, indexes 0, 1 and 2.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The count translation receives the "numberOfLineItems" value under "count".
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// The CONTEXT cell's content is a single medium space.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// Badge value and context texts come from the object's getters through objectToString.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// Only here and in the display mode does object data reach chooseValue, in the first slot.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


	/**
	 * Builds the Unpaid layout without a customer name but with a badge. It is the five-cell
	 * nameless arrangement plus the badge row, seven cells in all.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowUnpaid_withBadge_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The top-left cell will hold the order label.
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell102=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
						cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting for the line item count in the second row.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The order date cell is alone in the third row, with DERIVED formatting.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// CONTEXT text cell for the badge row.
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is capped at size M and centred vertically.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		rowAPI.addRow(fourthRow);
		
		// Captures seven cells, including the badge cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The order label replaces the customer name in the top-left cell.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// RED is passed as the second argument of the amount cell's status choice.
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The unpaid amount goes in the top-right cell.
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The line item count fills the second-row text cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the single third-row cell.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// A medium space is the CONTEXT cell's only content.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// The badge text is set from the value and context texts, with null first.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The badge status level comes from the object, with NONE as the last argument.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
// The display mode comes from the object, with NORMAL as the last argument.
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


	/**
	 * Builds the PartlyUnpaid layout with a customer name and no badge. It is like the other named
	 * layouts, except that cell102 is a formatted text cell combining the paid and unpaid amounts
	 * in one text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaidVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The formatted text cell takes only the context and a size, with no formatting
				// class. Formatting is applied per portion at update time through
				// appendValueClass.
				N4TemplateFormattedTextCellView cell102=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// It gets line spacing 2, like the text cells, which the value cells in the other
				// layouts do not get.
				cell102.setLineSpacing(2);
						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The icon cell is the same SECONDARY value cell as in the other named layouts.
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		
		// The provider captures six cells. cell102 is a formatted text cell here rather than a
		// value cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
// cell102 gets no setTemporalValue or setStatusLevel call. Status and temporal choices are carried
// inside each value-class portion instead.
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The first portion is a PRIMARY value class with status chosen from null, NONE, NONE and temporal
// value from null, PAST, NONE.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
// The de-emphasis span wraps exactly the paid amount. Its end call runs before endValueClass, in
// reverse order of opening, so the spans stay nested.
portionBuilder_cell102.appendDeemphasis();
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
portionBuilder_cell102.endDeemphasis();
portionBuilder_cell102.endValueClass();
// The second portion is a PRIMARY value class with RED in the status slot and NONE for the
// temporal value, holding the unpaid amount without de-emphasis. No space or separator is appended
// between the two portions.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
portionBuilder_cell102.endValueClass();
// Both portions go into one spannable text set as the cell's content. For example, a paid amount
// of 40 and an unpaid amount of 60 appear in that order: the first de-emphasized with PAST passed,
// the second with RED passed.
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The order label goes in the second row, as in the other named layouts.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
// Icons are appended from indexes 0 to 2 when present.
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The line item count, from "numberOfLineItems", fills the third-row text cell.
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the DERIVED value cell.
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
			}
		};
	}


	/**
	 * Builds the PartlyUnpaid layout without a customer name. It uses the nameless five-cell
	 * arrangement, with the two-amount formatted text cell at the top right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The two-amount cell is built exactly as in the named PartlyUnpaid layout.
				N4TemplateFormattedTextCellView cell102=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting for the line item count in the second row.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The order date cell is alone in the third row.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		
		// Captures five cells, one of them the formatted text cell.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The order label fills the top-left cell.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
// Again no cell-level status or temporal value for cell102; both are set per portion.
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The paid-amount portion passes PAST for its temporal value and is de-emphasized.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
portionBuilder_cell102.appendDeemphasis();
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
portionBuilder_cell102.endDeemphasis();
portionBuilder_cell102.endValueClass();
// The unpaid-amount portion passes RED for its status level and directly follows the paid one.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
portionBuilder_cell102.endValueClass();
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The line item count fills the second-row text cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the lone third-row cell.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
			}
		};
	}


	/**
	 * Builds the PartlyUnpaid layout with a customer name and a badge. It has the three rows of
	 * the named PartlyUnpaid layout followed by the badge row, eight cells in all.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_withBadgeVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The formatted text cell for both amounts, right-aligned with line spacing 2.
				N4TemplateFormattedTextCellView cell102=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell301=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell301.setLineSpacing(2);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
			N4TemplateCellView thirdRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell302=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowSecondCellContainer.setContentView(cell302);
		thirdRow.addCell(thirdRowSecondCellContainer);
		rowAPI.addRow(thirdRow);
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// CONTEXT text cell for the badge row.
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is capped at size M and centred vertically.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		rowAPI.addRow(fourthRow);
		
		// Captures eight cells: the named PartlyUnpaid set plus cell401 and cell402.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The customer name fills the top-left cell.
portionBuilder_cell101.appendValue(objToProcess.getCustomerName(),null);
cell101.setContent(portionBuilder_cell101.getSpannableText());
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The paid portion uses PAST and NONE and is wrapped in de-emphasis.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
portionBuilder_cell102.appendDeemphasis();
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
portionBuilder_cell102.endDeemphasis();
portionBuilder_cell102.endValueClass();
// The unpaid portion uses RED and NONE with no de-emphasis.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
portionBuilder_cell102.endValueClass();
// The combined two-portion text becomes the content of cell102.
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The order label fills the second-row text cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The line item count fills the third-row text cell.
portionBuilder_cell301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell302=new N4TemplatePortionBuilder(objToProcess);
portionBuilder_cell302.appendValue(objToProcess.getOrderDate(),null);
cell302.setContent(portionBuilder_cell302.getSpannableText());
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// The CONTEXT cell receives only a medium space.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// Badge texts pass through objectToString, with null as setText's first argument.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The object's badge status level goes first in chooseValue.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
// The object's badge display mode goes first, NORMAL last.
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


	/**
	 * Builds the PartlyUnpaid layout without a customer name but with a badge. It is the nameless
	 * arrangement with the two-amount cell, plus the badge row, seven cells in all.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPLACARD_LISTn4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue_SalesOrderNarrowPartlyUnpaid_withBadge_noCustomerNameVariant1(N4TemplateRowAPI rowAPI,Object obj,Object usage,N4TemplateBoxType box,N4BasicTemplateStyleSetType style) {
		Context context=rowAPI.getViewContext();
		SalesOrderNarrowTemplateValue castObj=(SalesOrderNarrowTemplateValue)obj;
		N4TemplateRow firstRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView firstRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				N4TemplateTextCellView cell101=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
						cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell101.setLineSpacing(2);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowFirstCellContainer.setContentView(cell101);
		firstRow.addCell(firstRowFirstCellContainer);
			N4TemplateCellView firstRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The formatted text cell for the paid and unpaid amounts.
				N4TemplateFormattedTextCellView cell102=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell102.setLineSpacing(2);
						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		firstRowSecondCellContainer.setContentView(cell102);
		firstRow.addCell(firstRowSecondCellContainer);
		rowAPI.addRow(firstRow);
		N4TemplateRow secondRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView secondRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// ADDITIONAL formatting for the line item count in the second row.
				N4TemplateTextCellView cell201=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
						cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell201.setLineSpacing(2);
				cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowFirstCellContainer.setContentView(cell201);
		secondRow.addCell(secondRowFirstCellContainer);
			N4TemplateCellView secondRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				N4TemplateValueCellView cell202=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
						cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		secondRowSecondCellContainer.setContentView(cell202);
		secondRow.addCell(secondRowSecondCellContainer);
		rowAPI.addRow(secondRow);
		N4TemplateRow thirdRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView thirdRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The order date cell is alone in the third row.
				N4TemplateValueCellView cell301=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.DERIVED);
						cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		thirdRowFirstCellContainer.setContentView(cell301);
		thirdRow.addCell(thirdRowFirstCellContainer);
		rowAPI.addRow(thirdRow);
		N4TemplateRow fourthRow=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView fourthRowFirstCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
				// CONTEXT text cell for the badge row.
				N4TemplateTextCellView cell401=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
						cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell401.setLineSpacing(2);
				cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
		fourthRowFirstCellContainer.setContentView(cell401);
		fourthRow.addCell(fourthRowFirstCellContainer);
			N4TemplateCellView fourthRowSecondCellContainer=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The badge cell is capped at size M and centred vertically.
				N4TemplateBadgeCellView cell402=new N4TemplateBadgeCellView(context);
				cell402.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
						cell402.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			
		fourthRowSecondCellContainer.setContentView(cell402);
		fourthRow.addCell(fourthRowSecondCellContainer);
		rowAPI.addRow(fourthRow);
		
		// Captures seven cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
		    public void updateTemplate(Object updateObject,Object updateUsageType, N4TemplateBoxType updateBox,N4BasicTemplateStyleSetType updateStyle) {
				SalesOrderNarrowTemplateValue objToProcess=(SalesOrderNarrowTemplateValue)updateObject;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell101=new N4TemplatePortionBuilder(objToProcess);
// The order label fills the top-left cell.
portionBuilder_cell101.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.order",N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objToProcess, "orderNumber")));
cell101.setContent(portionBuilder_cell101.getSpannableText());
N4TemplatePortionBuilder portionBuilder_cell102=new N4TemplatePortionBuilder(objToProcess);
// The paid portion passes PAST for its temporal value and is de-emphasized.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
portionBuilder_cell102.appendDeemphasis();
portionBuilder_cell102.appendValue(objToProcess.getPaidAmount(),null);
portionBuilder_cell102.endDeemphasis();
portionBuilder_cell102.endValueClass();
// The unpaid portion passes RED for its status level.
portionBuilder_cell102.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
portionBuilder_cell102.appendValue(objToProcess.getUnpaidAmount(),null);
portionBuilder_cell102.endValueClass();
cell102.setContent(portionBuilder_cell102.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell201=new N4TemplatePortionBuilder(objToProcess);
// The line item count fills the second-row text cell.
portionBuilder_cell201.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_orders_SalesOrderNarrowTemplateValue.lineItemCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(objToProcess, "numberOfLineItems")));
cell201.setContent(portionBuilder_cell201.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell202=new N4TemplatePortionBuilder(objToProcess);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[0]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[0]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[1]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[1]",false);
if(N4TemplateBuilderBase.whenSetOrNot(objToProcess,"listOfSalesTypeIcons[2]",null)) portionBuilder_cell202.appendIconWithSelector("listOfSalesTypeIcons[2]",false);
cell202.setContent(portionBuilder_cell202.getSpannableText());
cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell301=new N4TemplatePortionBuilder(objToProcess);
// The order date fills the lone third-row cell.
portionBuilder_cell301.appendValue(objToProcess.getOrderDate(),null);
cell301.setContent(portionBuilder_cell301.getSpannableText());
cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
N4TemplatePortionBuilder portionBuilder_cell401=new N4TemplatePortionBuilder(objToProcess);
// The CONTEXT cell holds a medium space only.
portionBuilder_cell401.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
cell401.setContent(portionBuilder_cell401.getSpannableText());
// Badge value and context texts are converted with objectToString.
cell402.setText(null,N4TemplateBuilderBase.objectToString(objToProcess.getBadgeValueText()),N4TemplateBuilderBase.objectToString(objToProcess.getBadgeContextText()));
cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
// The object's badge status level goes first, NONE last.
cell402.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeStatusLevel(), null, StatusLevel.NONE));
// The object's badge display mode goes first, NORMAL last.
cell402.setDisplayMode(N4TemplateBuilderBase.chooseValue(objToProcess.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}


}
