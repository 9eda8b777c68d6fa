/*
 * Renders a sales-order search result as a template of three rows with two cells each, and its
 * look depends on a style name read from the order. getTemplateIDFor runs a JSON transformation
 * against the data object to get that name. It returns a fill function for one of five styles, or
 * null. Each fill method builds its rows and cell views once against the row API and returns a
 * TemplateUpdateProvider. That provider keeps those views and, on each updateTemplate call,
 * rewrites their text, status and temporal values from a SearchResultSalesOrderTemplateValue; it
 * writes only to the views its own fill method created.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider.TemplateUpdateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.JSONTransformator.JTLElement;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateCellView.TemplateType;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRow.RowSpacing;
import com.n4.framework.view.template.N4TemplateRow.TextLanePosition;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase.SeparatorType;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import static com.n4.framework.view.template.content.N4TemplateBuilderBase.chooseValue;
import static com.n4.framework.view.template.content.N4TemplateBuilderBase.objectToString;
import static com.n4.framework.view.template.content.N4TemplateBuilderBase.toHashMap;
import static com.n4.framework.view.template.content.N4TemplateBuilderBase.whenSetOrNot;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; every fill method is static, and the per-layout state lives in the cell views
 * captured by each returned provider.
 */
public class SearchResultSalesOrderTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns null unless all of these hold: textMode is one of the three listed modes, type is
	 * null or the fully qualified sales-order template name, and the transformed style name is one
	 * of the five handled styles. The returned function does no work until it is invoked. It then
	 * calls the chosen fill method with its own arguments, so the row API and data object supplied
	 * at that time, not obj, feed the layout.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int version, String textMode, int proposedIndex, String type) {
		// The text modes are compared with the constant on the left, so a null textMode falls
		// through to the null return instead of throwing.
		if (("PLACARD_CARD".equals(textMode)) || ("PLACARD_LIST".equals(textMode)) || ("OUTPUT_LIST".equals(textMode))) {
			// A null type acts as a wildcard; any other value must equal the qualified type string
			// exactly, with no prefix or case-insensitive matching.
			if ((type == null) || (type.equals("n4.ui.templates.search.sales.SearchResultSalesOrderTemplateValue.SearchResultSalesOrder"))) {
				
				// The transformation source is a fixed literal that is parsed anew on every call.
				// Its Select path starts with obj, which is the key the environment below binds to
				// the data object.
				JTLElement rootElement = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
				// A null parse result is reported as an IllegalArgumentException rather than
				// returned as null, so a bad literal fails loudly instead of looking like an
				// unmatched style.
				if (rootElement == null) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
			
				// The environment is built fresh per call and holds a single entry, so the
				// transformation can resolve only the name obj.
				final Map<String, Object> environment = new HashMap<String, Object>();
				environment.put("obj", obj);
							
				// The cast to String throws ClassCastException if the transformation yields any
				// other non-null type. A null result passes the cast, matches none of the branches
				// below and ends in the null return.
				final String styleName = (String) JSONTransformator.transform(rootElement, obj, environment);
				// Style names are matched exactly and case-sensitively. For example, a result of
				// "Draft" picks fillDraftTemplateView, while "draft" or "CanceledPartially" falls
				// through and the method returns null.
				if ("Generic".equals(styleName)) {
					// Each branch returns a lambda instead of calling the fill method now, so the
					// layout is built only when the caller invokes the function with a row API.
					return (N4TemplateRowAPI api, Object dataObject, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) ->
						fillGenericTemplateView(api, dataObject, extra, boxType, styleType);

				} else if ("Draft".equals(styleName)) {
					return (N4TemplateRowAPI api, Object dataObject, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) ->
						fillDraftTemplateView(api, dataObject, extra, boxType, styleType);

				} else if ("Active".equals(styleName)) {
					return (N4TemplateRowAPI api, Object dataObject, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) ->
						fillActiveTemplateView(api, dataObject, extra, boxType, styleType);

				} else if ("CanceledFully".equals(styleName)) {
					return (N4TemplateRowAPI api, Object dataObject, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) ->
						fillCanceledFullyTemplateView(api, dataObject, extra, boxType, styleType);

				} else if ("CanceledPartly".equals(styleName)) {
					return (N4TemplateRowAPI api, Object dataObject, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) ->
						fillCanceledPartlyTemplateView(api, dataObject, extra, boxType, styleType);
				}
			}
		}
		// Every kind of miss ends here: an unhandled text mode, a foreign type, or a style name
		// outside the five handled ones.
		return null;
	}
	
		
	/**
	 * Builds the generic layout. Row 0 has a primary text cell and a right-aligned formatted text
	 * cell. Row 1 has a secondary text cell and a secondary value cell. Row 2 has an additional
	 * text cell and a derived value cell. Each row is added to api as soon as its two cells are in
	 * place. The content views are final locals so that the anonymous provider returned at the end
	 * can capture them and refill them on each update.
	 */
	private static TemplateUpdateProvider fillGenericTemplateView(N4TemplateRowAPI api, Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		// The view context from the row API is the Context passed to every cell view constructor
		// below, so all views are created for that row's context.
		Context c = api.getViewContext();
		SearchResultSalesOrderTemplateValue value = (SearchResultSalesOrderTemplateValue) obj;
	
		// -------------------------------------------------------------------------------------------------
		// Row #0
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #0 - CELL #0
		final N4TemplateCellView cv0_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			// Left cells are AUTO_SIZE while the right cell of this row is CONTENT_SIZE; this text
			// cell is constructed with the PRIMARY formatting class.
			final N4TemplateTextCellView tcv0_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.PRIMARY);
			tcv0_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv0_0.setLineSpacing(2);
			tcv0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Every cell follows the same order: configure the content view, attach it to its wrapper
		// cell, then add the wrapper to the row.
		cv0_0.setContentView(tcv0_0);
		row0.addCell(cv0_0);
			
		// ROW #0 - CELL #1
		final N4TemplateCellView cv0_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// The formatted text cell gets no formatting class at construction. The update
			// supplies classes per portion through appendValueClass and never calls setStatusLevel
			// or setTemporalValue on this view.
			final N4TemplateFormattedTextCellView tcv0_1 = new N4TemplateFormattedTextCellView(c, CellSize.M);
			tcv0_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv0_1.setLineSpacing(2);
			tcv0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_1.setContentView(tcv0_1);
		row0.addCell(cv0_1);
			
		// Rows are handed to api one at a time, in the order 0, 1, 2.
		api.addRow(row0);
		
		// -------------------------------------------------------------------------------------------------
		// Row #1
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #1 - CELL #0
		final N4TemplateCellView cv1_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv1_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.SECONDARY);
			tcv1_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv1_0.setLineSpacing(2);
			tcv1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_0.setContentView(tcv1_0);
		row1.addCell(cv1_0);
			
		// ROW #1 - CELL #1
		final N4TemplateCellView cv1_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// Value cells take a FormattingClass from N4TemplateValueCellView rather than an
			// N4TemplateFormattingClass, and unlike the text cells they get no line spacing.
			final N4TemplateValueCellView tcv1_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.SECONDARY);
			tcv1_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_1.setContentView(tcv1_1);
		row1.addCell(cv1_1);
			
		api.addRow(row1);
		
		// -------------------------------------------------------------------------------------------------
		// Row #2
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #2 - CELL #0
		final N4TemplateCellView cv2_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv2_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			tcv2_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv2_0.setLineSpacing(2);
			tcv2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_0.setContentView(tcv2_0);
		row2.addCell(cv2_0);
			
		// ROW #2 - CELL #1
		final N4TemplateCellView cv2_1 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			// Unlike the right cells of rows 0 and 1, this one sits in an AUTO_SIZE wrapper and
			// uses the DERIVED value class.
			final N4TemplateValueCellView tcv2_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.DERIVED);
			tcv2_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_1.setContentView(tcv2_1);
		row2.addCell(cv2_1);
			
		api.addRow(row2);
		
		
		// The provider captures the six content views built above. Each updateTemplate call
		// creates a new portion builder for every text cell and calls setContent again, so the
		// text of each cell is rebuilt from the object passed in.
		return new TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				// The cast assumes the object is of the type used to choose the style; any other
				// type throws ClassCastException. A null object cannot be rendered, because later
				// getter calls dereference it without a check.
				SearchResultSalesOrderTemplateValue dataObject = (SearchResultSalesOrderTemplateValue) obj;
				
				// -------------------------------------------------------------------------------------------------
				// Row #0
				// -------------------------------------------------------------------------------------------------
	
				// ROW #0 - CELL #0
				tcv0_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_0 = new N4TemplatePortionBuilder(dataObject);
					// The five headline branches are separate ifs, not an else chain, so the
					// builder collects the output of every branch whose checks pass, in source
					// order. The checks read as "the second argument's field is set and the
					// third's is not", with null meaning no condition. Under that reading the
					// branches cover: the name alone, the company alone, both, the order number
					// with neither customer field, and none of the three.
					if (whenSetOrNot(dataObject, "customerName", "customerCompanyName")) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
					}
					// This is the mirror of the check above, with the two customer fields swapped,
					// so with only the company name present the company name alone is appended.
					if (whenSetOrNot(dataObject, "customerCompanyName", "customerName")) {
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
					}
					// Both checks pass null as the third argument, so this branch depends only on
					// both customer fields being present. It appends the name, then a
					// de-emphasised span holding a dot separator and the company name, and closes
					// that span before setContent.
					if (whenSetOrNot(dataObject, "customerName", null) && whenSetOrNot(dataObject, "customerCompanyName", null)) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
						b0_0.appendDeemphasis();
						b0_0.appendSeparator(SeparatorType.DOT);
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
						b0_0.endDeemphasis();
					}
					// The first check requires orderNumber and excludes customerName; the second
					// only excludes customerCompanyName. The translation receives the value
					// PathSelector selects for orderNumber under the parameter name number.
					if (whenSetOrNot(dataObject, "orderNumber", "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName")) {
						b0_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					// Three checks with null as the required field combine into the fallback text
					// when neither customer field nor the order number is present. If any of them
					// is present, one of the earlier branches fills the headline instead.
					if (whenSetOrNot(dataObject, null, "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName") && whenSetOrNot(dataObject, null, "orderNumber")) {
						b0_0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				// getSpannableText is read only after every branch has had its turn, so the cell
				// receives the combined text in a single setContent call.
				tcv0_0.setContent(b0_0.getSpannableText());
				
				// ROW #0 - CELL #1
					final N4TemplatePortionBuilder b0_1 = new N4TemplatePortionBuilder(dataObject);
						// The right cell of row 0 is built from three consecutive PRIMARY
						// value-class spans, each closed with endValueClass before the next opens.
						// This first span passes TemporalValue.PAST as chooseValue's second
						// argument. It wraps a de-emphasised paid amount that is appended only
						// when the unpaidAmount check passes.
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
							// This check and the one in the next span are mirrors, with
							// unpaidAmount as the required field here and as the excluded field
							// there. The paid amount is therefore written once: de-emphasised here
							// or plain in the next span.
							if (whenSetOrNot(dataObject, "unpaidAmount", null)) {
								b0_1.appendDeemphasis();
								b0_1.appendValue(dataObject.getPaidAmount(), null);
								b0_1.endDeemphasis();
							}
						b0_1.endValueClass();
						// Example: with an unpaid amount present, the cell holds the de-emphasised
						// paid amount followed by the unpaid amount span. Without one, this span
						// holds the plain paid amount and the last span follows it.
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							if (whenSetOrNot(dataObject, null, "unpaidAmount")) {
								b0_1.appendValue(dataObject.getPaidAmount(), null);
							}
						b0_1.endValueClass();
						// The last span appends getUnpaidAmount with no check. It is the only one
						// of the three that passes StatusLevel.RED as chooseValue's second
						// argument.
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.RED, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							b0_1.appendValue(dataObject.getUnpaidAmount(), null);
						b0_1.endValueClass();
				// Status and temporal choices for this formatted cell travel inside the
				// value-class spans above rather than through setters on the view.
				tcv0_1.setContent(b0_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #1
				// -------------------------------------------------------------------------------------------------
	
				// ROW #1 - CELL #0
				tcv1_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_0 = new N4TemplatePortionBuilder(dataObject);
					// The line-item value is appended unconditionally, with null as appendValue's
					// second argument, as for every plain value in these updates.
					b1_0.appendValue(dataObject.getLineItems(), null);
				tcv1_0.setContent(b1_0.getSpannableText());
				
				// ROW #1 - CELL #1
				tcv1_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_1 = new N4TemplatePortionBuilder(dataObject);
					// Generic and Active show the order date in this cell, while Draft shows the
					// last saved date.
					b1_1.appendValue(dataObject.getOrderDate(), null);
				tcv1_1.setContent(b1_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #2
				// -------------------------------------------------------------------------------------------------
	
				// ROW #2 - CELL #0
				tcv2_0.setTemporalValue(chooseValue(null, null, TemporalValue.NONE));
				// Unlike the other cells, these chooseValue calls pass null as the second
				// argument, leaving NONE only in the third position.
				tcv2_0.setStatusLevel(chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_0 = new N4TemplatePortionBuilder(dataObject);
					// The staff-member branch fills a translation with two parameters,
					// staffMemberName and salesChannelName, which toHashMap builds from name/value
					// pairs. The sales channel is selected here even though only staffMemberName
					// is checked.
					if (whenSetOrNot(dataObject, "staffMemberName", null)) {
						b2_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.byStaffMemberViaSalesChannel", toHashMap("staffMemberName", PathSelector.select(dataObject, "staffMemberName"), "salesChannelName", PathSelector.select(dataObject, "salesChannelName")));
					}
					// This mirrors the branch above: without a staff member, only the plain sales
					// channel name is appended, so one of the two texts ends up in the cell.
					if (whenSetOrNot(dataObject, null, "staffMemberName")) {
						b2_0.appendValue(dataObject.getSalesChannelName(), null);
					}
				tcv2_0.setContent(b2_0.getSpannableText());
				
				// ROW #2 - CELL #1
				tcv2_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv2_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_1 = new N4TemplatePortionBuilder(dataObject);
					// This cell uses the same translation key and parameter as the headline, but
					// the check depends only on orderNumber. The text therefore appears whether or
					// not customer fields are present.
					if (whenSetOrNot(dataObject, "orderNumber", null)) {
						b2_1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					// This is the fallback when orderNumber is absent; together with the check
					// above, exactly one translation is appended.
					if (whenSetOrNot(dataObject, null, "orderNumber")) {
						b2_1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				tcv2_1.setContent(b2_1.getSpannableText());
				
			}
		};
	}
	

	/**
	 * Builds the draft layout. Rows and cells match the generic layout except that row 0's right
	 * cell is a PRIMARY value cell instead of a formatted text cell. The update differs in three
	 * cells: row 0 right shows only the unpaid amount, row 1 right shows the last saved date, and
	 * row 2 right shows a draft label only when the order number is absent.
	 */
	private static TemplateUpdateProvider fillDraftTemplateView(N4TemplateRowAPI api, Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		Context c = api.getViewContext();
		SearchResultSalesOrderTemplateValue value = (SearchResultSalesOrderTemplateValue) obj;
	
		// -------------------------------------------------------------------------------------------------
		// Row #0
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #0 - CELL #0
		final N4TemplateCellView cv0_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv0_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.PRIMARY);
			tcv0_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv0_0.setLineSpacing(2);
			tcv0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_0.setContentView(tcv0_0);
		row0.addCell(cv0_0);
			
		// ROW #0 - CELL #1
		final N4TemplateCellView cv0_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// As a value cell it receives setStatusLevel and setTemporalValue calls in the update,
			// unlike the formatted cell in the same position of the generic layout.
			final N4TemplateValueCellView tcv0_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.PRIMARY);
			tcv0_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_1.setContentView(tcv0_1);
		row0.addCell(cv0_1);
			
		api.addRow(row0);
		
		// -------------------------------------------------------------------------------------------------
		// Row #1
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #1 - CELL #0
		final N4TemplateCellView cv1_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv1_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.SECONDARY);
			tcv1_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv1_0.setLineSpacing(2);
			tcv1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_0.setContentView(tcv1_0);
		row1.addCell(cv1_0);
			
		// ROW #1 - CELL #1
		final N4TemplateCellView cv1_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			final N4TemplateValueCellView tcv1_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.SECONDARY);
			tcv1_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_1.setContentView(tcv1_1);
		row1.addCell(cv1_1);
			
		api.addRow(row1);
		
		// -------------------------------------------------------------------------------------------------
		// Row #2
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #2 - CELL #0
		final N4TemplateCellView cv2_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv2_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			tcv2_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv2_0.setLineSpacing(2);
			tcv2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_0.setContentView(tcv2_0);
		row2.addCell(cv2_0);
			
		// ROW #2 - CELL #1
		final N4TemplateCellView cv2_1 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateValueCellView tcv2_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.DERIVED);
			tcv2_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_1.setContentView(tcv2_1);
		row2.addCell(cv2_1);
			
		api.addRow(row2);
		
		
		// This provider follows the generic provider's capture-and-refill pattern and uses the
		// same headline and staff-member logic.
		return new TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				SearchResultSalesOrderTemplateValue dataObject = (SearchResultSalesOrderTemplateValue) obj;
				
				// -------------------------------------------------------------------------------------------------
				// Row #0
				// -------------------------------------------------------------------------------------------------
	
				// ROW #0 - CELL #0
				tcv0_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_0 = new N4TemplatePortionBuilder(dataObject);
					// The headline branches are identical to fillGenericTemplateView, so a change
					// to the headline rules must be made in every layout.
					if (whenSetOrNot(dataObject, "customerName", "customerCompanyName")) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
					}
					if (whenSetOrNot(dataObject, "customerCompanyName", "customerName")) {
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
					}
					if (whenSetOrNot(dataObject, "customerName", null) && whenSetOrNot(dataObject, "customerCompanyName", null)) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
						b0_0.appendDeemphasis();
						b0_0.appendSeparator(SeparatorType.DOT);
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
						b0_0.endDeemphasis();
					}
					if (whenSetOrNot(dataObject, "orderNumber", "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName")) {
						b0_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					if (whenSetOrNot(dataObject, null, "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName") && whenSetOrNot(dataObject, null, "orderNumber")) {
						b0_0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				tcv0_0.setContent(b0_0.getSpannableText());
				
				// ROW #0 - CELL #1
				tcv0_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_1 = new N4TemplatePortionBuilder(dataObject);
					// Only the unpaid amount is shown here, without the paid amount or the split
					// into value-class spans.
					b0_1.appendValue(dataObject.getUnpaidAmount(), null);
				tcv0_1.setContent(b0_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #1
				// -------------------------------------------------------------------------------------------------
	
				// ROW #1 - CELL #0
				tcv1_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_0 = new N4TemplatePortionBuilder(dataObject);
					b1_0.appendValue(dataObject.getLineItems(), null);
				tcv1_0.setContent(b1_0.getSpannableText());
				
				// ROW #1 - CELL #1
				tcv1_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_1 = new N4TemplatePortionBuilder(dataObject);
					// The last saved date takes the place of the order date shown by the generic
					// and active layouts.
					b1_1.appendValue(dataObject.getLastSavedDate(), null);
				tcv1_1.setContent(b1_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #2
				// -------------------------------------------------------------------------------------------------
	
				// ROW #2 - CELL #0
				tcv2_0.setTemporalValue(chooseValue(null, null, TemporalValue.NONE));
				tcv2_0.setStatusLevel(chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_0 = new N4TemplatePortionBuilder(dataObject);
					// The staff-member and sales-channel logic is the same as in the generic
					// layout.
					if (whenSetOrNot(dataObject, "staffMemberName", null)) {
						b2_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.byStaffMemberViaSalesChannel", toHashMap("staffMemberName", PathSelector.select(dataObject, "staffMemberName"), "salesChannelName", PathSelector.select(dataObject, "salesChannelName")));
					}
					if (whenSetOrNot(dataObject, null, "staffMemberName")) {
						b2_0.appendValue(dataObject.getSalesChannelName(), null);
					}
				tcv2_0.setContent(b2_0.getSpannableText());
				
				// ROW #2 - CELL #1
				tcv2_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv2_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_1 = new N4TemplatePortionBuilder(dataObject);
					// Only the branch for a missing order number exists here. When orderNumber is
					// present nothing is appended, and setContent receives the text of a builder
					// with no portions added.
					if (whenSetOrNot(dataObject, null, "orderNumber")) {
						b2_1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.draft");
					}
				tcv2_1.setContent(b2_1.getSpannableText());
				
			}
		};
	}
	
		
	/**
	 * Builds the active layout, which matches the generic one except that row 2's right cell is a
	 * badge cell. Its update repeats the generic logic for rows 0 and 1 and for row 2's left cell,
	 * then drives the badge from the object's badge getters.
	 */
	private static TemplateUpdateProvider fillActiveTemplateView(N4TemplateRowAPI api, Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		Context c = api.getViewContext();
		SearchResultSalesOrderTemplateValue value = (SearchResultSalesOrderTemplateValue) obj;
	
		// -------------------------------------------------------------------------------------------------
		// Row #0
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #0 - CELL #0
		final N4TemplateCellView cv0_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv0_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.PRIMARY);
			tcv0_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv0_0.setLineSpacing(2);
			tcv0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_0.setContentView(tcv0_0);
		row0.addCell(cv0_0);
			
		// ROW #0 - CELL #1
		final N4TemplateCellView cv0_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			final N4TemplateFormattedTextCellView tcv0_1 = new N4TemplateFormattedTextCellView(c, CellSize.M);
			tcv0_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv0_1.setLineSpacing(2);
			tcv0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_1.setContentView(tcv0_1);
		row0.addCell(cv0_1);
			
		api.addRow(row0);
		
		// -------------------------------------------------------------------------------------------------
		// Row #1
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #1 - CELL #0
		final N4TemplateCellView cv1_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv1_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.SECONDARY);
			tcv1_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv1_0.setLineSpacing(2);
			tcv1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_0.setContentView(tcv1_0);
		row1.addCell(cv1_0);
			
		// ROW #1 - CELL #1
		final N4TemplateCellView cv1_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			final N4TemplateValueCellView tcv1_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.SECONDARY);
			tcv1_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_1.setContentView(tcv1_1);
		row1.addCell(cv1_1);
			
		api.addRow(row1);
		
		// -------------------------------------------------------------------------------------------------
		// Row #2
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #2 - CELL #0
		final N4TemplateCellView cv2_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv2_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			tcv2_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv2_0.setLineSpacing(2);
			tcv2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_0.setContentView(tcv2_0);
		row2.addCell(cv2_0);
			
		// ROW #2 - CELL #1
		final N4TemplateCellView cv2_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// The badge cell is limited to CellSize.M through setMaxCellSize rather than a
			// constructor argument. It is centred vertically instead of being aligned to the text
			// baseline like the other cells.
			final N4TemplateBadgeCellView tcv2_1 = new N4TemplateBadgeCellView(c);
			tcv2_1.setMaxCellSize(CellSize.M);
			tcv2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cv2_1.setContentView(tcv2_1);
		row2.addCell(cv2_1);
			
		api.addRow(row2);
		
		
		// This provider is the same as the generic one up to row 2's left cell; only the badge in
		// row 2's right cell differs.
		return new TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				SearchResultSalesOrderTemplateValue dataObject = (SearchResultSalesOrderTemplateValue) obj;
				
				// -------------------------------------------------------------------------------------------------
				// Row #0
				// -------------------------------------------------------------------------------------------------
	
				// ROW #0 - CELL #0
				tcv0_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_0 = new N4TemplatePortionBuilder(dataObject);
					// The headline branches are the same as in the generic layout.
					if (whenSetOrNot(dataObject, "customerName", "customerCompanyName")) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
					}
					if (whenSetOrNot(dataObject, "customerCompanyName", "customerName")) {
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
					}
					if (whenSetOrNot(dataObject, "customerName", null) && whenSetOrNot(dataObject, "customerCompanyName", null)) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
						b0_0.appendDeemphasis();
						b0_0.appendSeparator(SeparatorType.DOT);
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
						b0_0.endDeemphasis();
					}
					if (whenSetOrNot(dataObject, "orderNumber", "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName")) {
						b0_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					if (whenSetOrNot(dataObject, null, "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName") && whenSetOrNot(dataObject, null, "orderNumber")) {
						b0_0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				tcv0_0.setContent(b0_0.getSpannableText());
				
				// ROW #0 - CELL #1
					final N4TemplatePortionBuilder b0_1 = new N4TemplatePortionBuilder(dataObject);
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
							if (whenSetOrNot(dataObject, "unpaidAmount", null)) {
								b0_1.appendDeemphasis();
								b0_1.appendValue(dataObject.getPaidAmount(), null);
								b0_1.endDeemphasis();
							}
						b0_1.endValueClass();
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							if (whenSetOrNot(dataObject, null, "unpaidAmount")) {
								b0_1.appendValue(dataObject.getPaidAmount(), null);
							}
						b0_1.endValueClass();
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.RED, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							b0_1.appendValue(dataObject.getUnpaidAmount(), null);
						b0_1.endValueClass();
				tcv0_1.setContent(b0_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #1
				// -------------------------------------------------------------------------------------------------
	
				// ROW #1 - CELL #0
				tcv1_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_0 = new N4TemplatePortionBuilder(dataObject);
					b1_0.appendValue(dataObject.getLineItems(), null);
				tcv1_0.setContent(b1_0.getSpannableText());
				
				// ROW #1 - CELL #1
				tcv1_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b1_1 = new N4TemplatePortionBuilder(dataObject);
					b1_1.appendValue(dataObject.getOrderDate(), null);
				tcv1_1.setContent(b1_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #2
				// -------------------------------------------------------------------------------------------------
	
				// ROW #2 - CELL #0
				tcv2_0.setTemporalValue(chooseValue(null, null, TemporalValue.NONE));
				tcv2_0.setStatusLevel(chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_0 = new N4TemplatePortionBuilder(dataObject);
					// The staff-member and sales-channel text is the same as in the generic
					// layout.
					if (whenSetOrNot(dataObject, "staffMemberName", null)) {
						b2_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.byStaffMemberViaSalesChannel", toHashMap("staffMemberName", PathSelector.select(dataObject, "staffMemberName"), "salesChannelName", PathSelector.select(dataObject, "salesChannelName")));
					}
					if (whenSetOrNot(dataObject, null, "staffMemberName")) {
						b2_0.appendValue(dataObject.getSalesChannelName(), null);
					}
				tcv2_0.setContent(b2_0.getSpannableText());
				
				// ROW #2 - CELL #1
				tcv2_1.setText(null, objectToString(dataObject.getBadgeValueText()), objectToString(dataObject.getBadgeContextText()));
				tcv2_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Here chooseValue gets the object's own badge status level as its first argument,
				// unlike the text cells, which all pass null there; StatusLevel.NONE is the third
				// argument. Badges take setStateStatusLevel rather than setStatusLevel.
				tcv2_1.setStateStatusLevel(chooseValue(dataObject.getBadgeStatusLevel(), null, StatusLevel.NONE));
				// The display mode follows the same pattern, with the object's badge display mode
				// first and RibbonAndBadgeCellDisplayMode.NORMAL third.
				tcv2_1.setDisplayMode(chooseValue(dataObject.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
				
			}
		};
	}
	
		
	/**
	 * Builds the fully-canceled layout. Row 0 pairs the headline with a PRIMARY value cell for the
	 * void amount. Row 1 pairs a formatted cell for voided line items with a badge. Row 2 pairs
	 * the staff and channel text with the void date.
	 */
	private static TemplateUpdateProvider fillCanceledFullyTemplateView(N4TemplateRowAPI api, Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		Context c = api.getViewContext();
		SearchResultSalesOrderTemplateValue value = (SearchResultSalesOrderTemplateValue) obj;
	
		// -------------------------------------------------------------------------------------------------
		// Row #0
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #0 - CELL #0
		final N4TemplateCellView cv0_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv0_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.PRIMARY);
			tcv0_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv0_0.setLineSpacing(2);
			tcv0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_0.setContentView(tcv0_0);
		row0.addCell(cv0_0);
			
		// ROW #0 - CELL #1
		final N4TemplateCellView cv0_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			final N4TemplateValueCellView tcv0_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.PRIMARY);
			tcv0_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_1.setContentView(tcv0_1);
		row0.addCell(cv0_1);
			
		api.addRow(row0);
		
		// -------------------------------------------------------------------------------------------------
		// Row #1
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		// Only the two canceled layouts set a text lane position, and both set it on the row that
		// holds a badge next to formatted text.
		row1.setTextLanePosition(TextLanePosition.TOP);
		
		// ROW #1 - CELL #0
		final N4TemplateCellView cv1_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			// This is a formatted text cell, so the update can wrap the voided line items in a
			// SECONDARY text class and a character style; no formatting class is passed at
			// construction.
			final N4TemplateFormattedTextCellView tcv1_0 = new N4TemplateFormattedTextCellView(c, CellSize.M);
			tcv1_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv1_0.setLineSpacing(2);
			tcv1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_0.setContentView(tcv1_0);
		row1.addCell(cv1_0);
			
		// ROW #1 - CELL #1
		final N4TemplateCellView cv1_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// The badge sits in row 1 here, while the active layout places it in row 2.
			final N4TemplateBadgeCellView tcv1_1 = new N4TemplateBadgeCellView(c);
			tcv1_1.setMaxCellSize(CellSize.M);
			tcv1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cv1_1.setContentView(tcv1_1);
		row1.addCell(cv1_1);
			
		api.addRow(row1);
		
		// -------------------------------------------------------------------------------------------------
		// Row #2
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #2 - CELL #0
		final N4TemplateCellView cv2_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv2_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			tcv2_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv2_0.setLineSpacing(2);
			tcv2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_0.setContentView(tcv2_0);
		row2.addCell(cv2_0);
			
		// ROW #2 - CELL #1
		final N4TemplateCellView cv2_1 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateValueCellView tcv2_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.DERIVED);
			tcv2_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_1.setContentView(tcv2_1);
		row2.addCell(cv2_1);
			
		api.addRow(row2);
		
		
		return new TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				SearchResultSalesOrderTemplateValue dataObject = (SearchResultSalesOrderTemplateValue) obj;
				
				// -------------------------------------------------------------------------------------------------
				// Row #0
				// -------------------------------------------------------------------------------------------------
	
				// ROW #0 - CELL #0
				tcv0_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_0 = new N4TemplatePortionBuilder(dataObject);
					// The headline branches are the same as in the generic layout.
					if (whenSetOrNot(dataObject, "customerName", "customerCompanyName")) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
					}
					if (whenSetOrNot(dataObject, "customerCompanyName", "customerName")) {
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
					}
					if (whenSetOrNot(dataObject, "customerName", null) && whenSetOrNot(dataObject, "customerCompanyName", null)) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
						b0_0.appendDeemphasis();
						b0_0.appendSeparator(SeparatorType.DOT);
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
						b0_0.endDeemphasis();
					}
					if (whenSetOrNot(dataObject, "orderNumber", "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName")) {
						b0_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					if (whenSetOrNot(dataObject, null, "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName") && whenSetOrNot(dataObject, null, "orderNumber")) {
						b0_0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				tcv0_0.setContent(b0_0.getSpannableText());
				
				// ROW #0 - CELL #1
				tcv0_1.setTemporalValue(chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				tcv0_1.setStatusLevel(chooseValue(null, StatusLevel.RED, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_1 = new N4TemplatePortionBuilder(dataObject);
					// The void amount alone takes the place of the paid and unpaid amounts shown
					// by the generic layout.
					b0_1.appendValue(dataObject.getVoidAmount(), null);
				tcv0_1.setContent(b0_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #1
				// -------------------------------------------------------------------------------------------------
	
				// ROW #1 - CELL #0
					final N4TemplatePortionBuilder b1_0 = new N4TemplatePortionBuilder(dataObject);
						// The whole cell is one SECONDARY text span, opened here and closed by
						// endTextClass after the character style ends, so the character style is
						// nested inside it.
						b1_0.appendTextClass(N4TemplateFormattingClass.SECONDARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							// The character style wraps only the voided line items, and
							// endCharacterStyle closes it before the text class ends.
							b1_0.appendCharacterStyle(0, 1, null, true, null, null);
							b1_0.appendValue(dataObject.getVoidedLineItems(), null);
							b1_0.endCharacterStyle();
						b1_0.endTextClass();
				tcv1_0.setContent(b1_0.getSpannableText());
				
				// ROW #1 - CELL #1
				tcv1_1.setText(null, objectToString(dataObject.getBadgeValueText()), objectToString(dataObject.getBadgeContextText()));
				tcv1_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_1.setStateStatusLevel(chooseValue(dataObject.getBadgeStatusLevel(), null, StatusLevel.NONE));
				tcv1_1.setDisplayMode(chooseValue(dataObject.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
				
				// -------------------------------------------------------------------------------------------------
				// Row #2
				// -------------------------------------------------------------------------------------------------
	
				// ROW #2 - CELL #0
				tcv2_0.setTemporalValue(chooseValue(null, null, TemporalValue.NONE));
				tcv2_0.setStatusLevel(chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_0 = new N4TemplatePortionBuilder(dataObject);
					// The staff-member and sales-channel text is the same as in the generic
					// layout.
					if (whenSetOrNot(dataObject, "staffMemberName", null)) {
						b2_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.byStaffMemberViaSalesChannel", toHashMap("staffMemberName", PathSelector.select(dataObject, "staffMemberName"), "salesChannelName", PathSelector.select(dataObject, "salesChannelName")));
					}
					if (whenSetOrNot(dataObject, null, "staffMemberName")) {
						b2_0.appendValue(dataObject.getSalesChannelName(), null);
					}
				tcv2_0.setContent(b2_0.getSpannableText());
				
				// ROW #2 - CELL #1
				tcv2_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv2_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_1 = new N4TemplatePortionBuilder(dataObject);
					// The void date, with no check, takes the place of the order-number text that
					// the generic layout shows in this cell.
					b2_1.appendValue(dataObject.getVoidDate(), null);
				tcv2_1.setContent(b2_1.getSpannableText());
				
			}
		};
	}
	

	/**
	 * Builds the partly-canceled layout. It has the same rows as the fully-canceled layout except
	 * that row 0's right cell is a formatted text cell, which holds the order amount next to the
	 * void amount. Row 1's left cell adds the remaining line items after the styled voided ones.
	 */
	private static TemplateUpdateProvider fillCanceledPartlyTemplateView(N4TemplateRowAPI api, Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
		Context c = api.getViewContext();
		SearchResultSalesOrderTemplateValue value = (SearchResultSalesOrderTemplateValue) obj;
	
		// -------------------------------------------------------------------------------------------------
		// Row #0
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row0 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #0 - CELL #0
		final N4TemplateCellView cv0_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv0_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.PRIMARY);
			tcv0_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv0_0.setLineSpacing(2);
			tcv0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_0.setContentView(tcv0_0);
		row0.addCell(cv0_0);
			
		// ROW #0 - CELL #1
		final N4TemplateCellView cv0_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			// A formatted cell is used here, rather than the value cell of the fully-canceled
			// layout, so the update can write two value-class spans into it.
			final N4TemplateFormattedTextCellView tcv0_1 = new N4TemplateFormattedTextCellView(c, CellSize.M);
			tcv0_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv0_1.setLineSpacing(2);
			tcv0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv0_1.setContentView(tcv0_1);
		row0.addCell(cv0_1);
			
		api.addRow(row0);
		
		// -------------------------------------------------------------------------------------------------
		// Row #1
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row1 = new N4TemplateRow(RowSpacing.M);
		// As in the fully-canceled layout, the badge row uses the TOP text lane.
		row1.setTextLanePosition(TextLanePosition.TOP);
		
		// ROW #1 - CELL #0
		final N4TemplateCellView cv1_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateFormattedTextCellView tcv1_0 = new N4TemplateFormattedTextCellView(c, CellSize.M);
			tcv1_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv1_0.setLineSpacing(2);
			tcv1_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv1_0.setContentView(tcv1_0);
		row1.addCell(cv1_0);
			
		// ROW #1 - CELL #1
		final N4TemplateCellView cv1_1 = new N4TemplateCellView(c, TemplateType.CONTENT_SIZE);
			final N4TemplateBadgeCellView tcv1_1 = new N4TemplateBadgeCellView(c);
			tcv1_1.setMaxCellSize(CellSize.M);
			tcv1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cv1_1.setContentView(tcv1_1);
		row1.addCell(cv1_1);
			
		api.addRow(row1);
		
		// -------------------------------------------------------------------------------------------------
		// Row #2
		// -------------------------------------------------------------------------------------------------
		
		final N4TemplateRow row2 = new N4TemplateRow(RowSpacing.M);
		
		// ROW #2 - CELL #0
		final N4TemplateCellView cv2_0 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView tcv2_0 = new N4TemplateTextCellView(c, CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			tcv2_0.setHorizontalAlignment(HorizontalAligmnent.LEFT);
			tcv2_0.setLineSpacing(2);
			tcv2_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_0.setContentView(tcv2_0);
		row2.addCell(cv2_0);
			
		// ROW #2 - CELL #1
		final N4TemplateCellView cv2_1 = new N4TemplateCellView(c, TemplateType.AUTO_SIZE);
			final N4TemplateValueCellView tcv2_1 = new N4TemplateValueCellView(c, CellSize.M, FormattingClass.DERIVED);
			tcv2_1.setHorizontalAlignment(HorizontalAligmnent.RIGHT);
			tcv2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cv2_1.setContentView(tcv2_1);
		row2.addCell(cv2_1);
			
		api.addRow(row2);
		
		
		return new TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object obj, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
				SearchResultSalesOrderTemplateValue dataObject = (SearchResultSalesOrderTemplateValue) obj;
				
				// -------------------------------------------------------------------------------------------------
				// Row #0
				// -------------------------------------------------------------------------------------------------
	
				// ROW #0 - CELL #0
				tcv0_0.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv0_0.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b0_0 = new N4TemplatePortionBuilder(dataObject);
					// The headline branches are the same as in the generic layout.
					if (whenSetOrNot(dataObject, "customerName", "customerCompanyName")) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
					}
					if (whenSetOrNot(dataObject, "customerCompanyName", "customerName")) {
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
					}
					if (whenSetOrNot(dataObject, "customerName", null) && whenSetOrNot(dataObject, "customerCompanyName", null)) {
						b0_0.appendValue(dataObject.getCustomerName(), null);
						b0_0.appendDeemphasis();
						b0_0.appendSeparator(SeparatorType.DOT);
						b0_0.appendValue(dataObject.getCustomerCompanyName(), null);
						b0_0.endDeemphasis();
					}
					if (whenSetOrNot(dataObject, "orderNumber", "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName")) {
						b0_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.order", toHashMap("number", PathSelector.select(dataObject, "orderNumber")));
					}
					if (whenSetOrNot(dataObject, null, "customerName") && whenSetOrNot(dataObject, null, "customerCompanyName") && whenSetOrNot(dataObject, null, "orderNumber")) {
						b0_0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.noOrderNumber");
					}
				tcv0_0.setContent(b0_0.getSpannableText());
				
				// ROW #0 - CELL #1
					final N4TemplatePortionBuilder b0_1 = new N4TemplatePortionBuilder(dataObject);
						// The first PRIMARY span holds the de-emphasised order amount with NONE
						// choices and is appended unconditionally. The spans nest as value class
						// and then de-emphasis, and they are closed in reverse order.
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							b0_1.appendDeemphasis();
							b0_1.appendValue(dataObject.getOrderAmount(), null);
							b0_1.endDeemphasis();
						b0_1.endValueClass();
						// The second span holds the void amount and passes RED and PAST as
						// chooseValue's second arguments, the same pair the fully-canceled layout
						// sets on its whole void-amount cell. An order therefore shows the
						// de-emphasised order amount followed by the void amount in one
						// right-aligned cell.
						b0_1.appendValueClass(FormattingClass.PRIMARY, chooseValue(null, StatusLevel.RED, StatusLevel.NONE), chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
							b0_1.appendValue(dataObject.getVoidAmount(), null);
						b0_1.endValueClass();
				tcv0_1.setContent(b0_1.getSpannableText());
				
				// -------------------------------------------------------------------------------------------------
				// Row #1
				// -------------------------------------------------------------------------------------------------
	
				// ROW #1 - CELL #0
					final N4TemplatePortionBuilder b1_0 = new N4TemplatePortionBuilder(dataObject);
						// A single SECONDARY span covers both the styled voided line items and the
						// plain line items that follow.
						b1_0.appendTextClass(N4TemplateFormattingClass.SECONDARY, chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							b1_0.appendCharacterStyle(0, 1, null, true, null, null);
							b1_0.appendValue(dataObject.getVoidedLineItems(), null);
							b1_0.endCharacterStyle();
							// This value is appended after endCharacterStyle, so the remaining
							// line items get the SECONDARY class but not the character style
							// applied to the voided ones.
							b1_0.appendValue(dataObject.getLineItems(), null);
						b1_0.endTextClass();
				tcv1_0.setContent(b1_0.getSpannableText());
				
				// ROW #1 - CELL #1
				tcv1_1.setText(null, objectToString(dataObject.getBadgeValueText()), objectToString(dataObject.getBadgeContextText()));
				tcv1_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv1_1.setStateStatusLevel(chooseValue(dataObject.getBadgeStatusLevel(), null, StatusLevel.NONE));
				tcv1_1.setDisplayMode(chooseValue(dataObject.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
				
				// -------------------------------------------------------------------------------------------------
				// Row #2
				// -------------------------------------------------------------------------------------------------
	
				// ROW #2 - CELL #0
				tcv2_0.setTemporalValue(chooseValue(null, null, TemporalValue.NONE));
				tcv2_0.setStatusLevel(chooseValue(null, null, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_0 = new N4TemplatePortionBuilder(dataObject);
					// The staff-member and sales-channel text is the same as in the generic
					// layout.
					if (whenSetOrNot(dataObject, "staffMemberName", null)) {
						b2_0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesOrderTemplateValue.byStaffMemberViaSalesChannel", toHashMap("staffMemberName", PathSelector.select(dataObject, "staffMemberName"), "salesChannelName", PathSelector.select(dataObject, "salesChannelName")));
					}
					if (whenSetOrNot(dataObject, null, "staffMemberName")) {
						b2_0.appendValue(dataObject.getSalesChannelName(), null);
					}
				tcv2_0.setContent(b2_0.getSpannableText());
				
				// ROW #2 - CELL #1
				tcv2_1.setTemporalValue(chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				tcv2_1.setStatusLevel(chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder b2_1 = new N4TemplatePortionBuilder(dataObject);
					// The void date is appended without a check, as in the fully-canceled layout.
					b2_1.appendValue(dataObject.getVoidDate(), null);
				tcv2_1.setContent(b2_1.getSpannableText());
				
			}
		};
	}
	
}
