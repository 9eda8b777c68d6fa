/*
 * Chooses and builds the row layouts that show a SalesOfferTemplateValue in list-style placards
 * and in the placard header, then fills them from the offer's fields. getTemplateIDFor runs a
 * small JSON transformation over the offer to form a variant key from its variantID plus a suffix
 * that depends on whether invoiceAddress is defined, and returns a lambda that calls the matching
 * private fill method. Each fill method works in two phases: it creates rows and cells and passes
 * them to the N4TemplateRowAPI one after another, then returns a TemplateUpdateProvider that holds
 * references to the content cells and rewrites their text, icons, theme values and badges on each
 * updateTemplate call. Because the updater is returned by the same call that built the cells, an
 * updater only ever writes into the cells its own build call created, and divider cells, which
 * carry no data, are never touched again.
 */
package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.SalesOfferTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.view.template.N4TemplateBadgeCellView;

/*
 * Picks the cell-filling function for sales offer template rows from the variant JSON, and builds
 * the rows of the sales offer list placard.
 */
public class SalesOfferTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the list layout for the key Generic_withInvoiceAddress. It has five rows: the
	 * customer title with the amount, the invoice address with the sales types, the line items
	 * with the offer number text, a divider, and a context row with the sales channel on the left
	 * and validity references on the right. Cells that the updater must refill are kept in locals.
	 * The row and container objects are not kept, because the returned provider only writes to
	 * content cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_withInvoiceAddressVariant1(N4TemplateRowAPI api, Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Every cell constructor below needs the view context. It is read once from the row API,
		// so all cells of this layout share the same context.
		Context context = api.getViewContext();
		// A non-null value of any other type makes this cast throw ClassCastException before any
		// row is handed to the API. The updater casts its own argument again on each call, so
		// later refills do not depend on this value.
		SalesOfferTemplateValue typedValue = (SalesOfferTemplateValue) value;

		// Every row in this file is created with RowSpacing.M. The rows are passed to api.addRow
		// one after another, so the order of the addRow calls sets the order in which the row API
		// receives them.
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The left container is AUTO_SIZE and the right one is CONTENT_SIZE. This pairing repeats
		// in each two-cell row above the divider in every layout of this file.
		N4TemplateCellView cellView11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The title cell is a left-aligned text cell with PRIMARY formatting. Its text is chosen
		// at update time by the five customer and offer-number guards in the updater, not here.
		N4TemplateTextCellView cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell11.setLineSpacing(2);
		// TEXT_BASELINE is the vertical alignment of every text and value cell in this file.
		// Divider and badge cells use CENTER instead.
		cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// The content view goes into its container, and the container goes into the row. Only the
		// content cell stays reachable afterwards, which is why the updater works on cell11 and
		// not on cellView11.
		cellView11.setContentView(cell11);
		row1.addCell(cellView11);

		N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		// Value cells take their formatting from N4TemplateValueCellView.FormattingClass, a
		// different enum from the N4TemplateFormattingClass that text cells use. A change of style
		// class must use the enum that matches the cell type.
		N4TemplateValueCellView cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView12.setContentView(cell12);
		row1.addCell(cellView12);

		// The first row is handed over only after both of its cells were added. Adding cells after
		// addRow is not done anywhere in this file.
		api.addRow(row1);

		// The second row holds the invoice address text on the left and the sales types value on
		// the right. Both use SECONDARY formatting.
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// SECONDARY text cell. The updater fills it from getInvoiceAddress, the field that
		// distinguishes this variant from Generic_noInvoiceAddress.
		N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell21.setLineSpacing(2);
		cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView21.setContentView(cell21);
		row2.addCell(cellView21);

		N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		// This cell is filled from getListOfSalesTypes. It mirrors the address cell in size and
		// formatting, but it is a value cell.
		N4TemplateValueCellView cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView22.setContentView(cell22);
		row2.addCell(cellView22);

		api.addRow(row2);

		// The third row pairs the line items, which are ADDITIONAL text, with a right-aligned
		// DERIVED value cell. The updater writes the offer number text into that value cell.
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell31.setLineSpacing(2);
		cell31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView31.setContentView(cell31);
		row3.addCell(cellView31);

		N4TemplateCellView cellView32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

		// DERIVED is used only for this third-row value cell. In the Draft layouts the same
		// position holds a fixed draft label instead of the offer number.
		N4TemplateValueCellView cell32 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView32.setContentView(cell32);
		row3.addCell(cellView32);

		api.addRow(row3);

		// The divider row has a single cell, and nothing in it is captured. For that reason the
		// updater below has no Row 4 section and jumps from Row 3 to Row 5.
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView41 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The CONTENT size type, CellSize.NONE and false are the same constructor arguments for
		// every divider in this file, so all dividers are built alike.
		N4TemplateHorizontalDividerCellView cell41 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cell41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		cellView41.setContentView(cell41);
		row4.addCell(cellView41);

		api.addRow(row4);

		// The context row holds two CONTEXT text cells. They differ only in horizontal alignment.
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellView51 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell51 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell51.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell51.setLineSpacing(2);
		cell51.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView51.setContentView(cell51);
		row5.addCell(cellView51);

		// Unlike the upper rows, the right container here is AUTO_SIZE as well. The validity text
		// is therefore not placed in a CONTENT_SIZE container like the amount and the sales types.
		N4TemplateCellView cellView52 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		N4TemplateTextCellView cell52 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell52.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell52.setLineSpacing(2);
		cell52.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView52.setContentView(cell52);
		row5.addCell(cellView52);

		// This is the last row added. The updater fills cells in the same top-to-bottom order,
		// which keeps the two halves easy to compare.
		api.addRow(row5);

		// The anonymous provider captures cell11 through cell52. Java permits this because each of
		// those locals is assigned once and never reassigned, so they are effectively final.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The offer passed to updateTemplate is used rather than the build-time value, so
				// the same cells can be refilled with another offer. This local shadows the outer
				// typedValue inside the method.
				SalesOfferTemplateValue typedValue = (SalesOfferTemplateValue) value;

				// Row 1:

				cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Every non-null argument that chooseValue receives for this cell is NONE. The
				// only non-null theme the cell can get is therefore TemporalValue.NONE and
				// StatusLevel.NONE. The same is true for each non-badge cell in the file.
				cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Each cell gets a new portion builder on each update. Text from an earlier update
				// or from another cell is therefore never carried into this cell's content.
				N4TemplatePortionBuilder builder11 = new N4TemplatePortionBuilder(typedValue);

				// Five guards build the title. The first two guards pass customerName and
				// customerCompanyName in opposite path slots. Each of them appends just one of the
				// two names.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerName", "customerCompanyName")) {
					builder11.appendValue(typedValue.getCustomerName(), null);
				}
				// This guard mirrors the one above with the two paths swapped. It appends only the
				// company name.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerCompanyName", "customerName")) {
					builder11.appendValue(typedValue.getCustomerCompanyName(), null);
				}
				// Here both paths sit in the first slot and null in the second. The branch appends
				// the customer name, then the company name after a DOT separator.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(typedValue, "customerCompanyName", null)) {
					builder11.appendValue(typedValue.getCustomerName(), null);
					// appendDeemphasis is called after the customer name has been appended. As a
					// result, only the separator and the company name fall between
					// appendDeemphasis and endDeemphasis.
					builder11.appendDeemphasis();
					builder11.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder11.appendValue(typedValue.getCustomerCompanyName(), null);
					// endDeemphasis closes the span that was opened two calls earlier. Removing
					// it, or moving appendValue after it, would change which part of the title is
					// de-emphasised.
					builder11.endDeemphasis();
				}
				// This guard puts offerNumber in the first slot and both customer paths in the
				// second slot, spread over two calls. It is the branch that titles the offer by
				// its number through the offer translation.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerCompanyName")) {
					// PathSelector.select reads offerNumber by path and hands it to the
					// translation as the number parameter. The translation text itself is looked
					// up by the key at run time.
					builder11.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedValue, "offerNumber")));
				}
				// All three paths are in the second slot here. This branch is the fallback that
				// appends the noOfferNumber translation.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerNumber")) {
					builder11.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}

				// The finished spannable text replaces the cell content. This happens once per
				// cell, after all guards have run.
				cell11.setContent(builder11.getSpannableText());

				cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The amount cell receives the same NONE-only theme choices as the title.
				cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(typedValue);

				// The amount is appended as a value with a null second argument. Any formatting
				// comes from appendValue and the value cell, not from this method.
				builder12.appendValue(typedValue.getAmount(), null);

				// Like the title, the amount cell content is set from a builder created for this
				// update only.
				cell12.setContent(builder12.getSpannableText());

				// Row 2:

				cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The invoice address cell uses NONE as the second chooseValue argument, the same
				// as the row 1 cells. The line items cell below passes null in that place.
				cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder21 = new N4TemplatePortionBuilder(typedValue);

				// The invoice address is appended without any guard. What is shown when it is
				// missing depends on appendValue.
				builder21.appendValue(typedValue.getInvoiceAddress(), null);

				cell21.setContent(builder21.getSpannableText());

				cell22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The sales types value cell receives the same theme choices as the address cell
				// to its left.
				cell22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder22 = new N4TemplatePortionBuilder(typedValue);

				// getListOfSalesTypes feeds the right cell of row 2. The same getter fills the
				// matching right-hand value cell in every layout of this file.
				builder22.appendValue(typedValue.getListOfSalesTypes(), null);

				cell22.setContent(builder22.getSpannableText());

				// Row 3:

				cell31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The second argument is null here, so TemporalValue.NONE is the only non-null
				// value offered for the line items cell.
				cell31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder31 = new N4TemplatePortionBuilder(typedValue);

				// The line items getter goes into the ADDITIONAL text cell of row 3.
				builder31.appendValue(typedValue.getLineItems(), null);

				cell31.setContent(builder31.getSpannableText());

				cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The offer number cell gets NONE in both non-null argument positions, like the
				// other value cells.
				cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder32 = new N4TemplatePortionBuilder(typedValue);

				// Two guards place offerNumber in opposite slots. One appends the offer
				// translation with the number, and the other appends the noOfferNumber
				// translation.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerNumber", null)) {
					builder32.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedValue, "offerNumber")));
				}
				// This is the counterpart of the guard above. It uses the same key as the title
				// fallback, so both cells show the same no-number text.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerNumber")) {
					builder32.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}

				// The offer number cell content is set last in row 3. Row 4 is the divider and
				// needs no content.
				cell32.setContent(builder32.getSpannableText());

				// Row 5:

				cell51.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The context cells in row 5 offer only null or NONE for their themes, like the
				// line items cell.
				cell51.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder51 = new N4TemplatePortionBuilder(typedValue);

				// The SalesOffer icon is appended before either guard runs. The left context cell
				// therefore starts with that icon in both branches.
				builder51.appendIcon("SalesOffer", false);
				// When offerDate is in the first slot, the cell uses the salesChannelAndOfferDate
				// translation, which receives the channel name and the date as named parameters.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "offerDate", null)) {
					// Both parameters are read by path from the offer. The parameter names
					// salesChannelName and offerDate must match the placeholders of that
					// translation key.
					builder51.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(typedValue, "salesChannelName"), "offerDate", PathSelector.select(typedValue, "offerDate")));
				}
				// The mirrored guard appends the raw sales channel name instead of the combined
				// translation.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, null, "offerDate")) {
					builder51.appendValue(typedValue.getSalesChannelName(), null);
				}

				// After either branch, the icon and text are set together as the cell content.
				cell51.setContent(builder51.getSpannableText());

				cell52.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				// The validity cell offers only null or NONE, the same as its left neighbour.
				cell52.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				N4TemplatePortionBuilder builder52 = new N4TemplatePortionBuilder(typedValue);

				// Entry 0 of validityInfoAndReferences is appended without a guard. Its icon and
				// text are read by path selectors and not through typed getters.
				builder52.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
				// The text selector for entry 0 follows its icon, so each entry reads as an icon
				// followed by text.
				builder52.appendSelector("validityInfoAndReferences[0].text", null);
				// Entries 1 and 2 each get a DOT separator in front of their icon. If both guards
				// pass, the cell shows three icon and text pairs joined by two separators. No
				// selector names index 3 or higher, so further entries are never shown.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "validityInfoAndReferences[1]", null)) {
					builder52.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder52.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
					builder52.appendSelector("validityInfoAndReferences[1].text", null);
				}
				// Entry 2 is guarded on its own and not nested in the entry 1 guard. The two
				// checks are independent of each other.
				if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "validityInfoAndReferences[2]", null)) {
					builder52.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					builder52.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
					builder52.appendSelector("validityInfoAndReferences[2].text", null);
				}

				// The validity content is the last cell written. The updater ends without touching
				// the divider.
				cell52.setContent(builder52.getSpannableText());
			}
		};
	}

	/**
	 * Returns a function that builds the layout for one offer, or null. PLACARD_LIST and
	 * OUTPUT_SELECTION share the list layouts, and PLACARD_HEADER gets the header layouts. In both
	 * cases the variant key computed from the offer picks one of six fill methods.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String placard, int nestingLevel, String templateName) {
		// A null templateName accepts the default list template. Any other name must equal the
		// SalesOffer name exactly, or the method reaches the final return null. Calling equals on
		// the literal means a null placard does not throw.
		if (("PLACARD_LIST".equals(placard) || "OUTPUT_SELECTION".equals(placard)) && (templateName == null || templateName.equals("n4.ui.templates.sales.SalesOfferTemplateValue.SalesOffer"))) {
			// The expression concatenates an empty string, the value selected at obj##variantID,
			// and one of two suffixes chosen by whether obj##invoiceAddress is defined. For an
			// offer with variantID Draft and an invoice address this gives
			// Draft_withInvoiceAddress, and without the address it gives Draft_noInvoiceAddress.
			// The string is parsed again on each call.
			JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
			// A failed parse, reported as null, becomes an IllegalArgumentException. This stops
			// transform from ever receiving a null expression.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// A fresh map is built per call. Its single entry makes the offer available to the
			// expression.
			Map<String, Object> inputData = new HashMap<>();

			// The key obj matches the obj## prefix of both selectors in the expression string.
			// Renaming it here would require changing the string as well.
			inputData.put("obj", value);

			// The result is cast to String. A non-String result throws ClassCastException here,
			// while a null result matches none of the six keys and leads to null.
			String variantID = (String) JSONTransformator.transform(transformation, value, inputData);

			// Six keys are recognised, one for each combination of Generic, Draft or Active with
			// and without an invoice address. A variantID outside these three leaves the chain and
			// reaches return null.
			if ("Generic_withInvoiceAddress".equals(variantID)) {
				// The lambda parameters are named value2 and value3 because Java forbids a lambda
				// parameter from reusing the name of the enclosing value parameter. Building is
				// deferred until the caller invokes the lambda with a row API.
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Generic_noInvoiceAddress".equals(variantID)) {
				// Generic without an invoice address goes to the layout that drops the address row
				// and puts the offer number on a row of its own.
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_withInvoiceAddress".equals(variantID)) {
				// The Draft keys go to layouts whose context row shows the staff member and
				// last-saved info instead of the validity references.
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_withInvoiceAddress".equals(variantID)) {
				// The Active keys go to layouts that put a badge cell next to the line items.
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			}
		} else 		if ("PLACARD_HEADER".equals(placard) && (templateName == null || templateName.equals("n4.ui.templates.sales.SalesOfferTemplateValue.SalesOfferHeader"))) {
			// This is the same expression string as in the list branch, so the list and header
			// layouts for one offer always resolve to the same variant key.
			JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> inputData = new HashMap<>();

			inputData.put("obj", value);

			// The result is handled exactly as in the list branch: a null or unknown key falls
			// through to return null.
			String variantID = (String) JSONTransformator.transform(transformation, value, inputData);

			// The same six keys are recognised, each mapped to its header counterpart.
			if ("Generic_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Generic_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Draft_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_withInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_withInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			} else 			if ("Active_noInvoiceAddress".equals(variantID)) {
				return (api, value2, value3, boxType, styleSet) -> fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_noInvoiceAddressVariant1(api, value2, value3, boxType, styleSet);
			}
		}

		// This is reached for other placards, for non-matching template names and for unrecognised
		// variant keys. Callers receive null in all of these cases.
		return null;
	}


  /**
   * Builds the rows and cells of the sales offer template and returns an updater that fills
   * them with values from a SalesOfferTemplateValue.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferGeneric_noInvoiceAddressVariant1( N4TemplateRowAPI templateAPI, Object data, Object parentData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
    // This layout has no invoice address row. It goes from the title row straight to a row with
    // line items and sales types.
    final Context context = templateAPI.getViewContext();
    // A non-null value of another type fails this cast at build time. The updater casts its own
    // argument again when it runs.
    final SalesOfferTemplateValue templateValue = ( SalesOfferTemplateValue ) data;

    //upper left cell for title
    N4TemplateRow row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    // leftCellContainer and rightCellContainer are reused for every row. Only the content cells
    // are final, because only they are captured by the updater.
    N4TemplateCellView leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    final N4TemplateTextCellView titleCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    titleCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    titleCell.setLineSpacing( 2 );
    titleCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( titleCell );
    row.addCell( leftCellContainer );
    //upper right cell for price
    N4TemplateCellView rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );

    final N4TemplateValueCellView priceCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
    priceCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    priceCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( priceCell );
    row.addCell( rightCellContainer );
    // The title and price row is passed to the API before the next row object is created in the
    // same variable.
    templateAPI.addRow( row );

    //middle left cell
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    // The containers are reassigned here. This is legal because the anonymous provider never
    // refers to them.
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    // lineItemsLabel receives getLineItems when the updater runs. It is an ADDITIONAL text cell,
    // as in the other layouts.
    final N4TemplateTextCellView lineItemsLabel = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
    lineItemsLabel.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    lineItemsLabel.setLineSpacing( 2 );
    lineItemsLabel.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( lineItemsLabel );
    row.addCell( leftCellContainer );
    //middle right cell
    rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.CONTENT_SIZE );

    // lineItemsCell is the SECONDARY value cell that the updater fills from getListOfSalesTypes.
    final N4TemplateValueCellView lineItemsCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
    lineItemsCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    lineItemsCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( lineItemsCell );
    row.addCell( rightCellContainer );
    templateAPI.addRow( row );

    //right aligned cell for the offer number
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    // This row holds a single right-aligned cell in an AUTO_SIZE container, not a left/right pair.
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    // The updater writes the offer number text, or the noOfferNumber translation, into
    // salesTypesCell.
    final N4TemplateValueCellView salesTypesCell = new N4TemplateValueCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED );
    salesTypesCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    salesTypesCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( salesTypesCell );
    row.addCell( leftCellContainer );
    templateAPI.addRow( row );

    //horizontal separator
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    // The divider is a plain local, not final, because the updater never refers to it.
    N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView( context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
    horizontalDividerCell.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    leftCellContainer.setContentView( horizontalDividerCell );
    row.addCell( leftCellContainer );
    templateAPI.addRow( row );

    //lower left cell for sales channel
    row = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    leftCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    final N4TemplateTextCellView leftContextCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
    leftContextCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
    leftContextCell.setLineSpacing( 2 );
    leftContextCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    leftCellContainer.setContentView( leftContextCell );
    row.addCell( leftCellContainer );
    //lower right cell for references and validity
    rightCellContainer = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );

    final N4TemplateTextCellView rightContextCell = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
    rightContextCell.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
    rightContextCell.setLineSpacing( 2 );
    rightContextCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
    rightCellContainer.setContentView( rightContextCell );
    row.addCell( rightCellContainer );
    // This is the fifth and last row. It holds the sales channel on the left and the validity
    // references on the right.
    templateAPI.addRow( row );

    // The anonymous provider captures the seven final content cells declared above and nothing
    // else from the build phase.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate ( Object data, Object parentData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
        // This local shadows the outer templateValue, so everything below reads the offer passed
        // to this call and not the one used at build time.
        SalesOfferTemplateValue templateValue = ( SalesOfferTemplateValue ) data;

        {
          //theme handling for title cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          // The theme values are computed in their own block, so their local names can be reused
          // in each cell's block below.
          titleCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          titleCell.setStatusLevel( statusLevel );
        }
        // The constant if ( true ) blocks only give each contentBuilder its own scope. The content
        // is rebuilt on every call.
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The first two guards pass the two customer paths in opposite slots. Each appends a
          // single name.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue, "customerName", "customerCompanyName" ) ) {

            contentBuilder.appendValue( templateValue.getCustomerName(),null );
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue, "customerCompanyName", "customerName" ) ) {

            contentBuilder.appendValue( templateValue.getCustomerCompanyName(),null );
          }
          // When both names are selected, the customer name comes first. The DOT separator and the
          // company name follow inside a de-emphasised span.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"customerName",null )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,"customerCompanyName",null )) {

            contentBuilder.appendValue( templateValue.getCustomerName(),null );
            contentBuilder.appendDeemphasis();
            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendValue( templateValue.getCustomerCompanyName(),null );
            contentBuilder.endDeemphasis();
          }
          // The offer number title uses offerNumber in the first slot and both customer paths in
          // the second slot, spread over two calls.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerNumber","customerName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerCompanyName" )) {

            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "offerNumber")));
          }
          // When all three paths are in the second slot, the title falls back to the noOfferNumber
          // translation.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"customerCompanyName" )&& N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerNumber" )) {

            contentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
          }
          titleCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for price cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          // The price cell gets NONE as the second chooseValue argument, like the title.
          priceCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          priceCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The amount is appended unguarded, so the price cell is always given content from
          // getAmount.
          contentBuilder.appendValue( templateValue.getAmount(),null );
          priceCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for lineItems label cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          // lineItemsLabel passes null as the second argument, unlike the value cells. NONE
          // remains the only non-null value offered.
          lineItemsLabel.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          lineItemsLabel.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The line items are appended to the label cell in the middle row.
          contentBuilder.appendValue( templateValue.getLineItems(),null );
          lineItemsLabel.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for lineItems cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          lineItemsCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          // The sales types cell keeps NONE in the second argument, the same as the price cell
          // above it.
          lineItemsCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // getListOfSalesTypes is written into lineItemsCell, the right cell of the middle row.
          contentBuilder.appendValue( templateValue.getListOfSalesTypes(),null );
          lineItemsCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for sales types cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE );
          salesTypesCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE );
          // salesTypesCell is themed like the other value cells before it is given the offer
          // number text.
          salesTypesCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The offerNumber path appears in opposite slots in these two guards. One appends the
          // offer translation with the number, and the other appends the noOfferNumber text.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerNumber",null ) ) {

            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "offerNumber")));
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerNumber" ) ) {

            contentBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
          }
          salesTypesCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for bottom left cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          // The bottom left cell offers only null and NONE for its theme.
          leftContextCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          leftContextCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // The SalesOffer icon is appended before either guard, so it leads the channel text in
          // both branches.
          contentBuilder.appendIcon( "SalesOffer", false );
          // With offerDate in the first slot, the cell uses the combined channel-and-date
          // translation. The mirrored guard below falls back to the bare channel name.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"offerDate",null ) ) {

            contentBuilder.appendTranslateWithParams( "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate",N4TemplateBuilderBase.toHashMap("salesChannelName",PathSelector.select(templateValue, "salesChannelName"),"offerDate",PathSelector.select(templateValue, "offerDate")));
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,null,"offerDate" ) ) {

            contentBuilder.appendValue( templateValue.getSalesChannelName(),null );
          }
          leftContextCell.setContent( contentBuilder.getSpannableText() );
        }
        {
          //theme handling for bottom right cell
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE );
          // The bottom right cell is themed the same way as the bottom left one.
          rightContextCell.setTemporalValue( temporalValue );

          StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE );
          rightContextCell.setStatusLevel( statusLevel );
        }
        if ( true ) { //cell content generator
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder( templateValue );

          // Entry 0 of the validity list is always appended, icon first and then text.
          contentBuilder.appendIconWithSelector( "validityInfoAndReferences[0].icon",false );
          contentBuilder.appendSelector( "validityInfoAndReferences[0].text",null );
          // Entries 1 and 2 are each added only when their own guard passes, each behind a DOT
          // separator. Nothing from index 3 onwards is read.
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"validityInfoAndReferences[1]",null ) ) {

            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendIconWithSelector( "validityInfoAndReferences[1].icon",false );
            contentBuilder.appendSelector( "validityInfoAndReferences[1].text",null );
          }
          if ( N4TemplateBuilderBase.whenSetOrNot( templateValue,"validityInfoAndReferences[2]",null ) ) {

            contentBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
            contentBuilder.appendIconWithSelector( "validityInfoAndReferences[2].icon",false );
            contentBuilder.appendSelector( "validityInfoAndReferences[2].text",null );
          }
          rightContextCell.setContent( contentBuilder.getSpannableText() );
        }
      }

    };
  }


    /**
     * Builds the Draft_withInvoiceAddress list layout. Its first three rows match the Generic
     * layout with an address. The DERIVED cell shows a fixed draft label, and the context row
     * shows the channel, an optional staff member and the last-saved info instead of dates and
     * validity.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_withInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object template, Object viewContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // The view context is read from the row API parameter once. Every cell below is created
        // with it.
        Context _context = rowAPI.getViewContext();
        // The cast checks the offer type at build time. The updater re-casts its own argument.
        final SalesOfferTemplateValue _salesofferTemplateValue = (SalesOfferTemplateValue)template;

        // Each row and container has its own local here instead of reused variables. The final
        // modifier marks only the content cells that the updater captures.
        N4TemplateRow _row_titleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_titleRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView _cellType_titleRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellType_titleRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_titleRowCell1.setLineSpacing(2);
        _cellType_titleRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_titleRowCell1.setContentView(_cellType_titleRowCell1);
        _row_titleRow.addCell(_cellView_titleRowCell1);

        N4TemplateCellView _cellView_titleRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The title row's right cell is a PRIMARY value cell for the amount, the same as in the
        // Generic layouts.
        final N4TemplateValueCellView _cellType_titleRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cellType_titleRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_titleRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_titleRowCell2.setContentView(_cellType_titleRowCell2);
        _row_titleRow.addCell(_cellView_titleRowCell2);

        rowAPI.addRow(_row_titleRow);

        N4TemplateRow _row_subtitleRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_subtitleRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The subtitle row starts with the SECONDARY invoice address text.
        final N4TemplateTextCellView _cellType_subtitleRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellType_subtitleRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_subtitleRowCell1.setLineSpacing(2);
        _cellType_subtitleRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_subtitleRowCell1.setContentView(_cellType_subtitleRowCell1);
        _row_subtitleRow.addCell(_cellView_subtitleRowCell1);

        N4TemplateCellView _cellView_subtitleRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The subtitle row's right cell receives the sales types.
        final N4TemplateValueCellView _cellType_subtitleRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellType_subtitleRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_subtitleRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_subtitleRowCell2.setContentView(_cellType_subtitleRowCell2);
        _row_subtitleRow.addCell(_cellView_subtitleRowCell2);

        rowAPI.addRow(_row_subtitleRow);

        N4TemplateRow _row_detailRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_detailRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The detail row's left cell is ADDITIONAL text for the line items.
        final N4TemplateTextCellView _cellType_detailRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        _cellType_detailRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_detailRowCell1.setLineSpacing(2);
        _cellType_detailRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_detailRowCell1.setContentView(_cellType_detailRowCell1);
        _row_detailRow.addCell(_cellView_detailRowCell1);

        N4TemplateCellView _cellView_detailRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The DERIVED value cell in this layout shows the fixed draft translation and no offer
        // data.
        final N4TemplateValueCellView _cellType_detailRowCell2 = new N4TemplateValueCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        _cellType_detailRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_detailRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_detailRowCell2.setContentView(_cellType_detailRowCell2);
        _row_detailRow.addCell(_cellView_detailRowCell2);

        rowAPI.addRow(_row_detailRow);

        N4TemplateRow _row_horizontalDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_horizontalDividerRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider cell is not final because nothing refers to it after it has been added.
        N4TemplateHorizontalDividerCellView _cellType_horizontalDividerRowCell1 = new N4TemplateHorizontalDividerCellView(_context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        _cellType_horizontalDividerRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        _cellView_horizontalDividerRowCell1.setContentView(_cellType_horizontalDividerRowCell1);
        _row_horizontalDividerRow.addCell(_cellView_horizontalDividerRowCell1);

        rowAPI.addRow(_row_horizontalDividerRow);

        N4TemplateRow _row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView _cellView_contextRowCell1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The left context cell receives the SalesOffer icon, the channel name and, when a staff
        // member is present, a second segment with the UserAccount icon.
        final N4TemplateTextCellView _cellType_contextRowCell1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        _cellType_contextRowCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellType_contextRowCell1.setLineSpacing(2);
        _cellType_contextRowCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_contextRowCell1.setContentView(_cellType_contextRowCell1);
        _row_contextRow.addCell(_cellView_contextRowCell1);

        N4TemplateCellView _cellView_contextRowCell2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The right context cell receives getLastSavedInfo. Its container is AUTO_SIZE.
        final N4TemplateTextCellView _cellType_contextRowCell2 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        _cellType_contextRowCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellType_contextRowCell2.setLineSpacing(2);
        _cellType_contextRowCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        _cellView_contextRowCell2.setContentView(_cellType_contextRowCell2);
        _row_contextRow.addCell(_cellView_contextRowCell2);

        rowAPI.addRow(_row_contextRow);

        // The anonymous provider captures the eight final content cells built above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object template, Object viewContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // This re-declaration shadows the build-time local of the same name, so the
                // updater always reads the offer it is given.
                final SalesOfferTemplateValue _salesofferTemplateValue = (SalesOfferTemplateValue) template;



                _cellType_titleRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // As elsewhere, the title is themed only with NONE or null before its text is
                // built.
                _cellType_titleRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_titleRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // These are the same five title guards as in the Generic layouts: one name alone,
                // the other name alone, both names, offer number, and the noOfferNumber fallback.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerName", "customerCompanyName")) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerCompanyName", "customerName")) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerCompanyName(), null);
                }

                // When both customer paths are in the first slot, the branch shows both names. The
                // separator and the company name sit inside the de-emphasised span.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerName", null)
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "customerCompanyName", null)) {
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerName(), null);
                    _builder_titleRowCell1.appendDeemphasis();
                    _builder_titleRowCell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    _builder_titleRowCell1.appendValue(_salesofferTemplateValue.getCustomerCompanyName(), null);
                    _builder_titleRowCell1.endDeemphasis();
                }

                // This is the offer number title branch. Its number parameter is read by path
                // selector, not through a getter.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "offerNumber", "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerCompanyName")) {
                    _builder_titleRowCell1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(_salesofferTemplateValue, "offerNumber")));
                }

                // The noOfferNumber fallback runs only in the branch where all three paths sit in
                // the second slot.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "customerCompanyName")
                        && N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, null, "offerNumber")) {
                    _builder_titleRowCell1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }

                _cellType_titleRowCell1.setContent(_builder_titleRowCell1.getSpannableText());

                _cellType_titleRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_titleRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_titleRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The amount goes into the title row's right value cell unconditionally.
                _builder_titleRowCell2.appendValue(_salesofferTemplateValue.getAmount(), null);

                _cellType_titleRowCell2.setContent(_builder_titleRowCell2.getSpannableText());

                _cellType_subtitleRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_subtitleRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_subtitleRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // getInvoiceAddress fills the subtitle text cell. This row does not exist in the
                // Draft_noInvoiceAddress layout.
                _builder_subtitleRowCell1.appendValue(_salesofferTemplateValue.getInvoiceAddress(), null);

                _cellType_subtitleRowCell1.setContent(_builder_subtitleRowCell1.getSpannableText());

                _cellType_subtitleRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_subtitleRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_subtitleRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The sales types fill the subtitle value cell.
                _builder_subtitleRowCell2.appendValue(_salesofferTemplateValue.getListOfSalesTypes(), null);

                _cellType_subtitleRowCell2.setContent(_builder_subtitleRowCell2.getSpannableText());

                _cellType_detailRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_detailRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_detailRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The line items fill the detail row's left cell. That cell's theme passes null as
                // the second chooseValue argument.
                _builder_detailRowCell1.appendValue(_salesofferTemplateValue.getLineItems(), null);

                _cellType_detailRowCell1.setContent(_builder_detailRowCell1.getSpannableText());

                _cellType_detailRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                _cellType_detailRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_detailRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The draft cell always gets the same translation and reads nothing from the
                // offer. Its content therefore does not change between offers.
                _builder_detailRowCell2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");

                _cellType_detailRowCell2.setContent(_builder_detailRowCell2.getSpannableText());

                _cellType_contextRowCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_contextRowCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_contextRowCell1 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The context text starts with the SalesOffer icon.
                _builder_contextRowCell1.appendIcon("SalesOffer", false);

                // In the Draft layouts the channel name is appended without any guard and without
                // an offer date.
                _builder_contextRowCell1.appendValue(_salesofferTemplateValue.getSalesChannelName(), null);

                // The staff member segment is optional. When its guard passes, it adds a DOT
                // separator, the UserAccount icon and the staff member name.
                if (N4TemplateBuilderBase.whenSetOrNot(_salesofferTemplateValue, "staffMemberName", null)) {
                    _builder_contextRowCell1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    _builder_contextRowCell1.appendIcon("UserAccount", false);
                    _builder_contextRowCell1.appendValue(_salesofferTemplateValue.getStaffMemberName(), null);
                }

                _cellType_contextRowCell1.setContent(_builder_contextRowCell1.getSpannableText());

                _cellType_contextRowCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

                _cellType_contextRowCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder _builder_contextRowCell2 = new N4TemplatePortionBuilder(_salesofferTemplateValue);



                // The right context cell shows getLastSavedInfo, appended without a guard.
                _builder_contextRowCell2.appendValue(_salesofferTemplateValue.getLastSavedInfo(), null);

                _cellType_contextRowCell2.setContent(_builder_contextRowCell2.getSpannableText());
            }
        };
    }

    /**
     * Builds the Draft_noInvoiceAddress list layout: a title and amount row, a line items and
     * sales types row, a single draft label row, a divider, and the context row. It has no invoice
     * address row and no offer number cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferDraft_noInvoiceAddressVariant1(N4TemplateRowAPI parent,
                                                                                                                                                                                                                           Object availableObj, Object generatedObj,
                                                                                                                                                                                                                           N4TemplateBoxType boxType,
                                                                                                                                                                                                                           N4BasicTemplateStyleSetType styleType) {
        // The final context is read once and shared by every cell constructor in this method.
        final Context context = parent.getViewContext();
        // START OF fillTemplateView
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cellWrapper is reassigned for each container. Only the content cells are kept, because
        // the updater reaches them through their own locals.
        N4TemplateCellView cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The local named template is the PRIMARY title text cell of the first row.
        N4TemplateTextCellView template = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        template.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template.setLineSpacing(2);
        template.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template);
        row.addCell(cellWrapper);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // valueCell holds the amount in the first row.
        N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // template1 is the ADDITIONAL line items text cell.
        N4TemplateTextCellView template1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        template1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template1.setLineSpacing(2);
        template1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template1);
        row.addCell(cellWrapper);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // valueCell1 is the SECONDARY sales types value cell.
        N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell1);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // valueCell2 is the only cell in its row. It is a right-aligned DERIVED cell that receives
        // the draft translation.
        N4TemplateValueCellView valueCell2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        valueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(valueCell2);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is built with the same arguments as every other divider. It is not referred
        // to again.
        N4TemplateHorizontalDividerCellView horizontalDividerCell = new N4TemplateHorizontalDividerCellView(context,
                N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDividerCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellWrapper.setContentView(horizontalDividerCell);
        row.addCell(cellWrapper);
        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // template2 holds the icon, channel and optional staff member.
        N4TemplateTextCellView template2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        template2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        template2.setLineSpacing(2);
        template2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template2);
        row.addCell(cellWrapper);
        cellWrapper = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // template3 holds the last-saved info. It is right-aligned in an AUTO_SIZE container.
        N4TemplateTextCellView template3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        template3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        template3.setLineSpacing(2);
        template3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellWrapper.setContentView(template3);
        row.addCell(cellWrapper);
        parent.addRow(row);

        // The provider captures template through template3 and valueCell through valueCell2. They
        // are not declared final, but each is assigned once, so Java accepts the capture.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object availableObj, Object generatedObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // The passed offer is cast once, and every getter below reads from it.
                SalesOfferTemplateValue availableOverload = (SalesOfferTemplateValue) availableObj;
                // This one builder variable is reassigned with a new builder for each cell after
                // the title. Every cell still gets a fresh builder, so no text leaks between
                // cells.
                N4TemplatePortionBuilder builder;

                template.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                template.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The title uses its own builder0 and the same five guards as the other layouts.
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(availableOverload);
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerName", "customerCompanyName")) {
                    builder0.appendValue(availableOverload.getCustomerName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerCompanyName", "customerName")) {
                    builder0.appendValue(availableOverload.getCustomerCompanyName(), null);
                }
                // When both names are selected, the customer name is followed by a de-emphasised
                // separator and company name.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(availableOverload, "customerCompanyName", null)) {
                    builder0.appendValue(availableOverload.getCustomerName(), null);
                    builder0.appendDeemphasis();
                    builder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder0.appendValue(availableOverload.getCustomerCompanyName(), null);
                    builder0.endDeemphasis();
                }
                // The offer number title branch passes offerNumber under the number parameter
                // name.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerCompanyName")) {
                    builder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(availableOverload, "offerNumber")));
                }
                // When all three paths are in the second slot, the title falls back to the
                // noOfferNumber translation.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(availableOverload, null, "offerNumber")) {
                    builder0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }
                template.setContent(builder0.getSpannableText());
                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The variable is switched to a new builder for the amount cell. Reusing builder0
                // instead would append the amount to the title text.
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getAmount(), null);
                valueCell.setContent(builder.getSpannableText());
                template1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // A new builder is created for the line items cell. It is themed with null as its
                // second argument.
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getLineItems(), null);
                template1.setContent(builder.getSpannableText());
                valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is created for the sales types value cell.
                builder = new N4TemplatePortionBuilder(availableOverload);
                builder.appendValue(availableOverload.getListOfSalesTypes(), null);
                valueCell1.setContent(builder.getSpannableText());
                valueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                // The draft label uses a fixed translation key and reads nothing from the offer.
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
                valueCell2.setContent(builder.getSpannableText());
                template2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                // The context text is built as the icon, then the channel name, then the optional
                // staff segment.
                builder.appendIcon("SalesOffer", false);
                builder.appendValue(availableOverload.getSalesChannelName(), null);

                // Only when this guard passes are the separator, the UserAccount icon and the
                // staff member name added.
                if (N4TemplateBuilderBase.whenSetOrNot(availableOverload, "staffMemberName", null)) {
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendIcon("UserAccount", false);
                    builder.appendValue(availableOverload.getStaffMemberName(), null);
                }
                template2.setContent(builder.getSpannableText());
                template3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                template3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(availableOverload);
                // The last-saved info is appended to a builder of its own.
                builder.appendValue(availableOverload.getLastSavedInfo(), null);
                template3.setContent(builder.getSpannableText());
            }
        };


    }


    /**
     * Builds the Active_withInvoiceAddress list layout. It has the title and amount, the invoice
     * address and sales types, line items beside a badge, a divider, and a context row. The
     * context row combines channel, offer number and date in one translation and sits next to the
     * validity references.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_withInvoiceAddressVariant1(final N4TemplateRowAPI templateApi, Object o, Object options, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The view context is final and is shared by all cell constructors.
        final Context viewContext = templateApi.getViewContext();

        // A non-null value of another type fails this cast at build time. The updater uses its own
        // cast.
        final SalesOfferTemplateValue value = (SalesOfferTemplateValue) o;


        // ROW 1
        final N4TemplateRow rowtitle = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Customer name or customer company name or offer number
        N4TemplateCellView contentViewauto1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // auto1 is the PRIMARY title cell. The updater applies the usual five guards to it.
        final N4TemplateTextCellView auto1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        auto1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto1.setLineSpacing(2);
        auto1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto1.setContentView(auto1);
        rowtitle.addCell(contentViewauto1);

        // Amount
        N4TemplateCellView contentViewcontentSize1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // contentSize1 holds the amount in a CONTENT_SIZE container.
        final N4TemplateValueCellView contentSize1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentSize1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize1.setContentView(contentSize1);
        rowtitle.addCell(contentViewcontentSize1);
        templateApi.addRow(rowtitle);

        // row1 is the second row to be added, after rowtitle. It holds the invoice address and
        // sales types.
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Invoice Address
        N4TemplateCellView contentViewauto2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // auto2 receives getInvoiceAddress. This row is what separates this layout from
        // Active_noInvoiceAddress.
        final N4TemplateTextCellView auto2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        auto2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto2.setLineSpacing(2);
        auto2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto2.setContentView(auto2);
        row1.addCell(contentViewauto2);

        // Sales Types
        N4TemplateCellView contentViewcontentSize2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // contentSize2 is the SECONDARY value cell for the sales types.
        final N4TemplateValueCellView contentSize2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        contentSize2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize2.setContentView(contentSize2);
        row1.addCell(contentViewcontentSize2);
        templateApi.addRow(row1);


        // row2 pairs the line items with the badge.
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Line items
        N4TemplateCellView contentViewauto3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // auto3 is the ADDITIONAL line items text cell.
        final N4TemplateTextCellView auto3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        auto3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto3.setLineSpacing(2);
        auto3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto3.setContentView(auto3);
        row2.addCell(contentViewauto3);

        // Badge
        N4TemplateCellView contentViewcontentSize3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The badge cell is created from the context alone. Its size comes from setMaxCellSize,
        // not from a constructor argument as with text cells.
        final N4TemplateBadgeCellView contentSize3 = new N4TemplateBadgeCellView(viewContext);
        contentSize3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // The badge is vertically centred, unlike the baseline-aligned text next to it.
        contentSize3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        contentViewcontentSize3.setContentView(contentSize3);
        row2.addCell(contentViewcontentSize3);
        templateApi.addRow(row2);


        final N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Horizontal divider
        N4TemplateCellView contentViewauto4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // This divider is final like the other cells, although the updater never refers to it.
        final N4TemplateHorizontalDividerCellView auto4 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        auto4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        contentViewauto4.setContentView(auto4);
        row3.addCell(contentViewauto4);
        templateApi.addRow(row3);


        // row6 is the fifth and last row added. It holds the channel text and the validity text.
        final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Sales Channel and Offer Date
        N4TemplateCellView contentViewauto6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // auto6 receives the combined channel, offer number and date translation.
        final N4TemplateTextCellView auto6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        auto6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        auto6.setLineSpacing(2);
        auto6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewauto6.setContentView(auto6);
        row6.addCell(contentViewauto6);

        // Validity
        N4TemplateCellView contentViewcontentSize6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // contentSize6 is a CONTEXT text cell for the validity references. Its container is
        // AUTO_SIZE.
        final N4TemplateTextCellView contentSize6 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contentSize6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentSize6.setLineSpacing(2);
        contentSize6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contentViewcontentSize6.setContentView(contentSize6);
        row6.addCell(contentViewcontentSize6);
        templateApi.addRow(row6);



        // The anonymous provider captures the seven final content cells, including the badge.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object pudate, Object updateOptions, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSet) {
                // The update argument is cast here, and every getter below reads from updateValue.
                SalesOfferTemplateValue updateValue = (SalesOfferTemplateValue) pudate;


                // Customer name or customer company name or offer number

                auto1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                // The title is themed with NONE or null only.
                auto1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(updateValue);

                // These are the same five title guards as the other layouts, built on
                // portionBuilder0.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerName", "customerCompanyName")) {

                    portionBuilder0.appendValue(updateValue.getCustomerName(), null);
                }

                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerCompanyName", "customerName")) {

                    portionBuilder0.appendValue(updateValue.getCustomerCompanyName(), null);
                }

                // When both customer paths are in the first slot, both names are shown, with the
                // second name and the separator de-emphasised.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(updateValue, "customerCompanyName", null)) {

                    portionBuilder0.appendValue(updateValue.getCustomerName(), null);

                    portionBuilder0.appendDeemphasis();
                    portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder0.appendValue(updateValue.getCustomerCompanyName(), null);
                    portionBuilder0.endDeemphasis();
                }

                // The offer number title branch reads offerNumber by path for the number
                // parameter.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerCompanyName")) {

                    portionBuilder0.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(updateValue, "offerNumber")));
                }

                // The noOfferNumber fallback closes the guard chain for the title.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(updateValue, null, "offerNumber")) {

                    portionBuilder0.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                }
                auto1.setContent(portionBuilder0.getSpannableText());

                // Amount

                contentSize1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                contentSize1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(updateValue);



                // The amount is appended without a guard to a builder of its own.
                portionBuilder1.appendValue(updateValue.getAmount(), null);
                contentSize1.setContent(portionBuilder1.getSpannableText());

                // Invoice Address

                auto2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                auto2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(updateValue);



                // The invoice address is appended without a guard.
                portionBuilder2.appendValue(updateValue.getInvoiceAddress(), null);
                auto2.setContent(portionBuilder2.getSpannableText());

                // Sales Types

                contentSize2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                contentSize2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(updateValue);



                // The sales types are appended to portionBuilder3.
                portionBuilder3.appendValue(updateValue.getListOfSalesTypes(), null);
                contentSize2.setContent(portionBuilder3.getSpannableText());

                // Line items

                auto3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                auto3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(updateValue);



                // The line items go to auto3, the text cell beside the badge.
                portionBuilder4.appendValue(updateValue.getLineItems(), null);
                auto3.setContent(portionBuilder4.getSpannableText());

                // Badge

                contentSize3.setText(null, N4TemplateBuilderBase.objectToString(updateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(updateValue.getBadgeContextText()));
                // The badge receives its text before its temporal value. Both badge text arguments
                // pass through objectToString, and the first argument is null.
                contentSize3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                // The badge's own status level is offered first and StatusLevel.NONE last. It is
                // set through setStateStatusLevel, not setStatusLevel as on text cells.
                contentSize3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(updateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));

                // The offer's badge display mode is offered first and NORMAL last, so NORMAL is
                // the only fixed value the badge can fall back to.
                contentSize3.setDisplayMode(N4TemplateBuilderBase.chooseValue(updateValue.getBadgeDisplayMode(), null
                        , RibbonAndBadgeCellDisplayMode.NORMAL));



                // Sales Channel and Offer Date

                auto6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                // The context text cell offers only null or NONE as theme values.
                auto6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(updateValue);

                // The SalesOffer icon comes first in the channel text.
                portionBuilder6.appendIcon("SalesOffer", false);

                // There is no guard here, unlike the Generic layouts. The
                // salesChannelOfferNumberAndOfferDate translation always receives the channel
                // name, the offer number and the offer date as named parameters, whether or not
                // they are set.
                portionBuilder6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate",
                        N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(updateValue, "salesChannelName"), "offerNumber", PathSelector.select(updateValue, "offerNumber"), "offerDate", PathSelector.select(updateValue, "offerDate")));
                auto6.setContent(portionBuilder6.getSpannableText());

                // Validity

                contentSize6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                // The validity cell is themed like the channel cell next to it.
                contentSize6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(updateValue);

                // Entry 0 is always appended, and entries 1 and 2 only under their own guards. At
                // most three icon and text pairs appear, joined by DOT separators.
                portionBuilder7.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                portionBuilder7.appendSelector("validityInfoAndReferences[0].text", null);

                // Entry 1 gets a separator in front so that it stays apart from entry 0.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "validityInfoAndReferences[1]", null)) {

                    portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    portionBuilder7.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                    portionBuilder7.appendSelector("validityInfoAndReferences[1].text", null);
                }

                // Entry 2 is checked on its own, not inside the entry 1 guard.
                if (N4TemplateBuilderBase.whenSetOrNot(updateValue, "validityInfoAndReferences[2]", null)) {

                    portionBuilder7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    portionBuilder7.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                    portionBuilder7.appendSelector("validityInfoAndReferences[2].text", null);
                }
                contentSize6.setContent(portionBuilder7.getSpannableText());
            }
        };

    }


    /**
     * Builds the Active_noInvoiceAddress list layout. It has the title and amount, a row with line
     * items and sales types, a row whose only visible content is the badge, a divider, and the
     * context row. Each row is built in its own block so that local names can be reused.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferPLACARD_LISTn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferActive_noInvoiceAddressVariant1(N4TemplateRowAPI api, Object o, Object ex, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        // mContext is read once and passed to every cell below.
        Context mContext = api.getViewContext();

    
        // The eight content cells are declared final without a value and assigned exactly once
        // inside the blocks below. Java's definite-assignment rules allow this, and it lets the
        // provider capture them.
        final N4TemplateValueCellView cell102;
        final N4TemplateTextCellView cell101;
        final N4TemplateValueCellView cell202;
        final N4TemplateTextCellView cell201;
        final N4TemplateTextCellView cell301;
        final N4TemplateBadgeCellView cell302;
        final N4TemplateTextCellView cell501;
        final N4TemplateTextCellView cell502;
        {
            // Each row lives in its own block, so tRow and tCellView can be declared again for
            // every row without clashing.
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                // tCellView starts as null and is assigned on the next line. A container is always
                // present before setContentView is called.
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // cell101 is the PRIMARY title cell of the first row.
                    cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell101.setLineSpacing(2);
                    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell101);
                tRow.addCell(tCellView);
            }
            // Value
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // cell102 is the PRIMARY value cell for the amount.
                    cell102 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell102);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // cell201 is an ADDITIONAL text cell. It receives the line items, not an
                    // invoice address.
                    cell201 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell201.setLineSpacing(2);
                    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell201);
                tRow.addCell(tCellView);
            }
            // Value
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // cell202 is the SECONDARY value cell for the sales types.
                    cell202 = new N4TemplateValueCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell202);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // cell301 is built like a normal text cell, but the updater only gives it a
                    // medium space, which leaves the row to the badge.
                    cell301 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell301.setLineSpacing(2);
                    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell301);
                tRow.addCell(tCellView);
            }
            // Badge
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // cell302 is the badge. It is sized by setMaxCellSize and centred vertically.
                    cell302 = new N4TemplateBadgeCellView(mContext);
                    cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    tCellView.setContentView(cell302);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Horizontal Divider
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The divider content is a block-local variable, declared and then assigned,
                    // and is never referred to again.
                    N4TemplateHorizontalDividerCellView tCellContent;
                        tCellContent = new N4TemplateHorizontalDividerCellView(mContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                        tCellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    tCellView.setContentView(tCellContent);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }
        {
            N4TemplateRow tRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // cell501 receives the icon and the combined channel, offer number and date
                    // translation.
                    cell501 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell501.setLineSpacing(2);
                    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell501);
                tRow.addCell(tCellView);
            }
            // Text
            {
                N4TemplateCellView tCellView = null;
                    tCellView = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // cell502 is right-aligned and receives the validity references.
                    cell502 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell502.setLineSpacing(2);
                    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    tCellView.setContentView(cell502);
                tRow.addCell(tCellView);
            }
            api.addRow(tRow);
        }

        // The anonymous provider captures the eight final cells that were assigned above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            
            @Override
            public void updateTemplate(Object o, Object ex, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // This cast of the update argument shadows nothing from the build phase, because
                // the build phase never cast its value.
                SalesOfferTemplateValue templateValue = (SalesOfferTemplateValue) o;

                // fill data
                // Text
                {
                    // The title is given NONE-only theme choices before its text is built.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);

                        // These are the same five title guards as elsewhere, built on a
                        // block-local builder.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", "customerCompanyName")) {
                            builderTemp.appendValue(templateValue.getCustomerName(), null);
                        }
                        
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", "customerName")) {
                            builderTemp.appendValue(templateValue.getCustomerCompanyName(), null);
                        }
                        
                        // When both customer paths are in the first slot, the branch shows both
                        // names, with a de-emphasised separator and company name.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "customerCompanyName", null)) {
                            builderTemp.appendValue(templateValue.getCustomerName(), null);
                            builderTemp.appendDeemphasis();
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendValue(templateValue.getCustomerCompanyName(), null);
                            builderTemp.endDeemphasis();
                        }
                        
                        // The offer number title branch uses the offer translation with the number
                        // parameter.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName")) {
                            builderTemp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(templateValue, "offerNumber")));
                        }
                        
                        // The noOfferNumber fallback is used when all three paths are in the
                        // second slot.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "offerNumber")) {
                            builderTemp.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                        }
                        cell101.setContent(builderTemp.getSpannableText());
                    }
                }
                // Value
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The amount is appended to a new block-local builder.
                        builderTemp.appendValue(templateValue.getAmount(), null);
                        cell102.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    // cell201 passes null as the second chooseValue argument, as the line items
                    // cells do in the other layouts.
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The line items go into row 2 here, because this layout has no invoice
                        // address row.
                        builderTemp.appendValue(templateValue.getLineItems(), null);
                        cell201.setContent(builderTemp.getSpannableText());
                    }
                }
                // Value
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The sales types fill the value cell next to the line items.
                        builderTemp.appendValue(templateValue.getListOfSalesTypes(), null);
                        cell202.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The only content of cell301 is a medium space, so the text cell next to
                        // the badge shows no offer data.
                        builderTemp.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        cell301.setContent(builderTemp.getSpannableText());
                    }
                }
                // Badge
                {
                    // The badge text comes from the value text and the context text, each passed
                    // through objectToString. The first argument is null.
                    cell302.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getBadgeValueText()), N4TemplateBuilderBase.objectToString(templateValue.getBadgeContextText()));
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The badge status level is taken from the offer first, with StatusLevel.NONE
                    // as the last argument.
                    cell302.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeStatusLevel(), null, StatusLevel.NONE));
                    // The badge display mode is taken from the offer first, with NORMAL as the
                    // last argument.
                    cell302.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                // Text
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // The channel text starts with the SalesOffer icon.
                        builderTemp.appendIcon("SalesOffer", false);
                        // The combined translation is appended without a guard and receives the
                        // channel name, the offer number and the offer date.
                        builderTemp.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(templateValue, "salesChannelName"), "offerNumber", PathSelector.select(templateValue, "offerNumber"), "offerDate", PathSelector.select(templateValue, "offerDate")));
                        cell501.setContent(builderTemp.getSpannableText());
                    }
                }
                // Text
                {
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    
                    {
                        N4TemplatePortionBuilder builderTemp = new N4TemplatePortionBuilder(templateValue);
                        // Validity entry 0 is always appended.
                        builderTemp.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                        builderTemp.appendSelector("validityInfoAndReferences[0].text", null);
                        // Entries 1 and 2 are each added behind a DOT separator when their own
                        // guard passes. No index above 2 is read.
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "validityInfoAndReferences[1]", null)) {
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                            builderTemp.appendSelector("validityInfoAndReferences[1].text", null);
                        }
                        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "validityInfoAndReferences[2]", null)) {
                            builderTemp.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            builderTemp.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                            builderTemp.appendSelector("validityInfoAndReferences[2].text", null);
                        }
                        cell502.setContent(builderTemp.getSpannableText());
                    }
                }

            }
        };
    }


	// Builds the sales offer placard header rows and returns the provider that fills them with a value
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_withInvoiceAddressVariant1(
			final N4TemplateRowAPI builder, Object value, Object hint, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType octTemplateStyleSet) {
		// Builds the Generic_withInvoiceAddress header. It has a merchant and offer number row, a
		// divider, the customer and amount, the invoice address and sales types, a single line
		// items row, a second divider, and the channel and validity row. Seven rows are added in
		// total.
		final Context ctx = builder.getViewContext();
	
		// Get specific value for current template
		final SalesOfferTemplateValue sotv = (SalesOfferTemplateValue) value;
		
		// Add row: merchant name and offer number
		
		final N4TemplateTextCellView offerNumberLeftText;
		
		// The first row holds two ADDITIONAL text cells. The left one receives getMerchantName and
		// the right one the offer number text.
		N4TemplateRow timeOperationsRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView timeOperationsRowCell;
		
		timeOperationsRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		offerNumberLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		offerNumberLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		offerNumberLeftText.setLineSpacing(2);
		offerNumberLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		timeOperationsRowCell.setContentView(offerNumberLeftText);
		timeOperationsRow.addCell(timeOperationsRowCell);
		// The container variable is reassigned for the right cell. The provider never captures it.
		timeOperationsRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		// The right cell sits in a CONTENT_SIZE container. It is a text cell, although the amount
		// cells are value cells.
		final N4TemplateTextCellView offerNumberRightText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		offerNumberRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		offerNumberRightText.setLineSpacing(2);
		offerNumberRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		timeOperationsRowCell.setContentView(offerNumberRightText);
		timeOperationsRow.addCell(timeOperationsRowCell);
		
		builder.addRow(timeOperationsRow);
		
		// Add row: divider
		
		final N4TemplateHorizontalDividerCellView horizontalDivider_1_1;
		
		N4TemplateRow unitsDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView unitsDividerRowCell;
		
		unitsDividerRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// The first divider separates the merchant row from the customer data.
		horizontalDivider_1_1 = new N4TemplateHorizontalDividerCellView(ctx,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
		horizontalDivider_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		unitsDividerRowCell.setContentView(horizontalDivider_1_1);
		unitsDividerRow.addCell(unitsDividerRowCell);
		
		builder.addRow(unitsDividerRow);
		
		// Add row: customer and amount
		
		final N4TemplateTextCellView customerLeftText;
		final N4TemplateValueCellView customerRightValue;
		
		N4TemplateRow unitRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView unitRowCell;
		
		unitRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// customerLeftText is the PRIMARY title cell. It receives the five-guard customer text.
		customerLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		customerLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		customerLeftText.setLineSpacing(2);
		customerLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		unitRowCell.setContentView(customerLeftText);
		unitRow.addCell(unitRowCell);
		unitRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		// customerRightValue holds the amount.
		customerRightValue = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
		customerRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		customerRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		unitRowCell.setContentView(customerRightValue);
		unitRow.addCell(unitRowCell);
		
		builder.addRow(unitRow);
		
		// Add row: invoice address and sales types
		
		final N4TemplateTextCellView addressLeftText;
		final N4TemplateValueCellView addressRightValue;
		
		N4TemplateRow exchangeRateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView exchangeRateRowCell;
		
		exchangeRateRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// addressLeftText receives getInvoiceAddress.
		addressLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		addressLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		addressLeftText.setLineSpacing(2);
		addressLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		exchangeRateRowCell.setContentView(addressLeftText);
		exchangeRateRow.addCell(exchangeRateRowCell);
		exchangeRateRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		
		// addressRightValue receives the sales types.
		addressRightValue = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
		addressRightValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		addressRightValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		exchangeRateRowCell.setContentView(addressRightValue);
		exchangeRateRow.addCell(exchangeRateRowCell);
		
		builder.addRow(exchangeRateRow);
		
		// Add row: line items
		
		final N4TemplateTextCellView salesTypesText;
		
		N4TemplateRow statusRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView statusRowCell;
		
		statusRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// salesTypesText is the only cell in its row. The updater fills it from getLineItems, not
		// from the sales types.
		salesTypesText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
		salesTypesText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		salesTypesText.setLineSpacing(2);
		salesTypesText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		statusRowCell.setContentView(salesTypesText);
		statusRow.addCell(statusRowCell);
		
		builder.addRow(statusRow);
		
		// Add row: divider
		
		final N4TemplateHorizontalDividerCellView horizontalDivider_2_1;
		
		N4TemplateRow decimalsDividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView decimalsDividerRowCell;
		
		decimalsDividerRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// The second divider sits between the line items row and the context row.
		horizontalDivider_2_1 = new N4TemplateHorizontalDividerCellView(ctx,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
		horizontalDivider_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		decimalsDividerRowCell.setContentView(horizontalDivider_2_1);
		decimalsDividerRow.addCell(decimalsDividerRowCell);
		
		builder.addRow(decimalsDividerRow);
		
		// Add row: sales channel and validity info
		
		final N4TemplateTextCellView channelLeftText;
		final N4TemplateTextCellView channelRightText;
		
		N4TemplateRow relatedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView relatedRowCell;
		
		relatedRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// channelLeftText receives the icon and the channel text, with or without the offer date.
		channelLeftText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
		channelLeftText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		channelLeftText.setLineSpacing(2);
		channelLeftText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		relatedRowCell.setContentView(channelLeftText);
		relatedRow.addCell(relatedRowCell);
		relatedRowCell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		// channelRightText receives the validity references. Its container is AUTO_SIZE, the same
		// as the left one.
		channelRightText = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
		channelRightText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		channelRightText.setLineSpacing(2);
		channelRightText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		relatedRowCell.setContentView(channelRightText);
		relatedRow.addCell(relatedRowCell);
		
		builder.addRow(relatedRow);
		
		// Return update closure:
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The anonymous provider captures the nine final content cells declared above.
			@Override
			public void updateTemplate(Object value, Object hint, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType octTemplateStyleSet) {
				// This local shadows the build-time sotv, so the content always comes from the
				// update argument.
				final SalesOfferTemplateValue sotv= (SalesOfferTemplateValue)value;
				// The merchant cell offers only null or NONE as theme values.
				offerNumberLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				offerNumberLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view=new N4TemplatePortionBuilder(sotv);
				// The merchant name is appended without a guard.
				view.appendValue(sotv.getMerchantName(),null);
				offerNumberLeftText.setContent(view.getSpannableText());
				offerNumberRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				offerNumberRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view1=new N4TemplatePortionBuilder(sotv);
				// Two guards with offerNumber in opposite slots choose between the offer
				// translation and the noOfferNumber translation.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerNumber",null)){
					view1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(sotv,"offerNumber")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerNumber")){
					view1.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}
				offerNumberRightText.setContent(view1.getSpannableText());
				// customerLeftText is themed with NONE in both non-null argument positions before
				// the five title guards run.
				customerLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				customerLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view2=new N4TemplatePortionBuilder(sotv);
				// The customer guards match those used by the list layouts, so the header title
				// and the list title follow the same rules.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerName","customerCompanyName")){
					view2.appendValue(sotv.getCustomerName(),null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerCompanyName","customerName")){
					view2.appendValue(sotv.getCustomerCompanyName(),null);
				}
				// When both customer paths are in the first slot, both names are shown, with the
				// separator and company name de-emphasised.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"customerName",null)&&N4TemplateBuilderBase.whenSetOrNot(sotv,"customerCompanyName",null)){
					view2.appendValue(sotv.getCustomerName(),null);
					view2.appendDeemphasis();
					view2.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view2.appendValue(sotv.getCustomerCompanyName(),null);
					view2.endDeemphasis();
				}
				// Even in the header, where the top row already shows the offer number, this title
				// branch can show the offer number.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerNumber","customerName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerCompanyName")){
					view2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",N4TemplateBuilderBase.toHashMap("number",PathSelector.select(sotv,"offerNumber")));
				}
				// When all three paths are in the second slot, the title falls back to the
				// noOfferNumber translation.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"customerCompanyName")&&N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerNumber")){
					view2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
				}
				customerLeftText.setContent(view2.getSpannableText());
				customerRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				customerRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view3=new N4TemplatePortionBuilder(sotv);
				// The amount is appended to its own builder.
				view3.appendValue(sotv.getAmount(),null);
				customerRightValue.setContent(view3.getSpannableText());
				addressLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				addressLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view4=new N4TemplatePortionBuilder(sotv);
				// The invoice address fills the left cell of its row.
				view4.appendValue(sotv.getInvoiceAddress(),null);
				addressLeftText.setContent(view4.getSpannableText());
				addressRightValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				addressRightValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder view5=new N4TemplatePortionBuilder(sotv);
				// The sales types fill the value cell next to the address.
				view5.appendValue(sotv.getListOfSalesTypes(),null);
				addressRightValue.setContent(view5.getSpannableText());
				salesTypesText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				salesTypesText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view6=new N4TemplatePortionBuilder(sotv);
				// The line items are written into salesTypesText, the single-cell row.
				view6.appendValue(sotv.getLineItems(),null);
				salesTypesText.setContent(view6.getSpannableText());
				channelLeftText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				channelLeftText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view7=new N4TemplatePortionBuilder(sotv);
				// The icon comes first. Then one of the two mirrored offerDate guards adds either
				// the combined channel-and-date translation or the bare channel name.
				view7.appendIcon("SalesOffer",false);
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"offerDate",null)){
					view7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate",N4TemplateBuilderBase.toHashMap("salesChannelName",PathSelector.select(sotv,"salesChannelName"),"offerDate",PathSelector.select(sotv,"offerDate")));
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,null,"offerDate")){
					view7.appendValue(sotv.getSalesChannelName(),null);
				}
				channelLeftText.setContent(view7.getSpannableText());
				channelRightText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				channelRightText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder view8=new N4TemplatePortionBuilder(sotv);
				// Validity entry 0 is always appended.
				view8.appendIconWithSelector("validityInfoAndReferences[0].icon",false);
				view8.appendSelector("validityInfoAndReferences[0].text",null);
				// Entries 1 and 2 follow behind DOT separators when their own guards pass. No
				// selector names index 3.
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"validityInfoAndReferences[1]",null)){
					view8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view8.appendIconWithSelector("validityInfoAndReferences[1].icon",false);
					view8.appendSelector("validityInfoAndReferences[1].text",null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(sotv,"validityInfoAndReferences[2]",null)){
					view8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					view8.appendIconWithSelector("validityInfoAndReferences[2].icon",false);
					view8.appendSelector("validityInfoAndReferences[2].text",null);
				}
				channelRightText.setContent(view8.getSpannableText());
			};
		};
	}


    /**
     * Builds the Generic_noInvoiceAddress header. It has the merchant and offer number, a divider,
     * the customer and amount, the line items and sales types, a divider, and the channel and
     * validity row. There is no invoice address row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderGeneric_noInvoiceAddressVariant1(N4TemplateRowAPI api, java.lang.Object templateValue, java.lang.Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType forcedStyleSet){
        // The context and the cast are plain locals here. The anonymous provider does not refer to
        // the build-time value.
        Context ctx = api.getViewContext();
        SalesOfferTemplateValue value = (SalesOfferTemplateValue)templateValue;
        // The cell locals in this method are not declared final. Each is assigned once, so they
        // are effectively final and the provider can capture them.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row001 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row00101 is the ADDITIONAL merchant name cell.
        N4TemplateTextCellView row00101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row00101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row00101.setLineSpacing(2);
        row00101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row001.setContentView(row00101);
        row0.addCell(row001);
        N4TemplateCellView row002 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // row00201 holds the offer number text in a CONTENT_SIZE container.
        N4TemplateTextCellView row00201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row00201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row00201.setLineSpacing(2);
        row00201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row002.setContentView(row00201);
        row0.addCell(row002);
        api.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The first divider sits directly under the merchant row.
        N4TemplateHorizontalDividerCellView row10101 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row10101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row101.setContentView(row10101);
        row1.addCell(row101);
        api.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row20101 is the PRIMARY title cell for the customer or offer number text.
        N4TemplateTextCellView row20101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        row20101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row20101.setLineSpacing(2);
        row20101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row201.setContentView(row20101);
        row2.addCell(row201);
        N4TemplateCellView row202 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // row20201 holds the amount.
        N4TemplateValueCellView row20201 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        row20201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row20201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row202.setContentView(row20201);
        row2.addCell(row202);
        api.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row30101 is the ADDITIONAL line items cell. In this variant it takes the place of the
        // invoice address.
        N4TemplateTextCellView row30101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        row30101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row30101.setLineSpacing(2);
        row30101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row301.setContentView(row30101);
        row3.addCell(row301);
        N4TemplateCellView row302 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // row30201 holds the sales types.
        N4TemplateValueCellView row30201 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        row30201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row30201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row302.setContentView(row30201);
        row3.addCell(row302);
        api.addRow(row3);
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The second divider separates the data rows from the context row.
        N4TemplateHorizontalDividerCellView row40101 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        row40101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        row401.setContentView(row40101);
        row4.addCell(row401);
        api.addRow(row4);
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView row501 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row50101 receives the icon and the channel text.
        N4TemplateTextCellView row50101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row50101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row50101.setLineSpacing(2);
        row50101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row501.setContentView(row50101);
        row5.addCell(row501);
        N4TemplateCellView row502 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // row50201 receives the validity references.
        N4TemplateTextCellView row50201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        row50201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row50201.setLineSpacing(2);
        row50201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        row502.setContentView(row50201);
        row5.addCell(row502);
        api.addRow(row5);
        // The anonymous provider captures the eight content cells.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(java.lang.Object templateValue, java.lang.Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType forcedStyleSet){
                // The update argument is cast and shadows the build-time value.
                SalesOfferTemplateValue value = (SalesOfferTemplateValue)templateValue;
                {
                    // Each cell is filled in its own block, and the block-local builder names are
                    // numbered.
                    row00101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row00101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(value);
                    // The merchant name is appended unguarded.
                    builder3.appendValue(value.getMerchantName(), null);
                    row00101.setContent(builder3.getSpannableText());
                }
                {
                    row00201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row00201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
                    // The offer number cell uses the two mirrored offerNumber guards.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerNumber", null)){
                        builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "offerNumber")));
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "offerNumber")){
                        builder5.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row00201.setContent(builder5.getSpannableText());
                }
                {
                    row20101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row20101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);
                    // The customer title follows the same five guards as the list title.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", "customerCompanyName")){
                        builder8.appendValue(value.getCustomerName(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", "customerName")){
                        builder8.appendValue(value.getCustomerCompanyName(), null);
                    }
                    // When both customer paths are in the first slot, both names are shown, with
                    // the separator and company name de-emphasised.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "customerCompanyName", null)){
                        builder8.appendValue(value.getCustomerName(), null);
                        builder8.appendDeemphasis();
                        builder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder8.appendValue(value.getCustomerCompanyName(), null);
                        builder8.endDeemphasis();
                    }
                    // The offer number title branch passes offerNumber by path.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName")){
                        builder8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "offerNumber")));
                    }
                    // When all three paths are in the second slot, the title falls back to the
                    // noOfferNumber translation.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "offerNumber")){
                        builder8.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row20101.setContent(builder8.getSpannableText());
                }
                {
                    row20201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row20201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(value);
                    // The amount goes into row20201.
                    builder10.appendValue(value.getAmount(), null);
                    row20201.setContent(builder10.getSpannableText());
                }
                {
                    row30101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row30101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(value);
                    // The line items go into row30101, whose theme passes null as the second
                    // argument.
                    builder12.appendValue(value.getLineItems(), null);
                    row30101.setContent(builder12.getSpannableText());
                }
                {
                    row30201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row30201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(value);
                    // The sales types go into row30201.
                    builder14.appendValue(value.getListOfSalesTypes(), null);
                    row30201.setContent(builder14.getSpannableText());
                }
                {
                    row50101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row50101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder16 = new N4TemplatePortionBuilder(value);
                    // The SalesOffer icon comes before either offerDate branch.
                    builder16.appendIcon("SalesOffer", false);
                    // With offerDate in the first slot, the cell shows the combined
                    // channel-and-date translation. The mirror guard shows the bare channel name.
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "offerDate", null)){
                        builder16.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(value, "salesChannelName"), "offerDate", PathSelector.select(value, "offerDate")));
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, null, "offerDate")){
                        builder16.appendValue(value.getSalesChannelName(), null);
                    }
                    row50101.setContent(builder16.getSpannableText());
                }
                {
                    row50201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row50201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(value);
                    // Validity entry 0 is always appended. Entries 1 and 2 each depend on their
                    // own guard and get a DOT separator in front.
                    builder18.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                    builder18.appendSelector("validityInfoAndReferences[0].text", null);
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "validityInfoAndReferences[1]", null)){
                        builder18.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder18.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                        builder18.appendSelector("validityInfoAndReferences[1].text", null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(value, "validityInfoAndReferences[2]", null)){
                        builder18.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        builder18.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                        builder18.appendSelector("validityInfoAndReferences[2].text", null);
                    }
                    row50201.setContent(builder18.getSpannableText());
                }
            }
        };
    }


    /**
     * Builds the rows and cells of the draft offer header with invoice address and
     * returns a provider that fills them with the values of an offer.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_withInvoiceAddressVariant1(
            N4TemplateRowAPI templateRowView,
            Object nativeData,
            Object skipListener,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSetType
    ) {
        // Every cell of the Draft_withInvoiceAddress header is created with this context.
        Context context = templateRowView.getViewContext();
        // The cast fails early for an offer of another non-null type. The updater re-casts its own
        // argument.
        SalesOfferTemplateValue data = (SalesOfferTemplateValue) nativeData;


        //
        // Row [1]
        // -------
        //
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row1LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The left cell of row 1 is the ADDITIONAL text cell for the merchant name.
        N4TemplateTextCellView row1LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row1LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row1LeftContents.setLineSpacing(2);
        row1LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1LeftCell.setContentView(row1LeftContents);
        row1.addCell(row1LeftCell);

        // right cell
        N4TemplateCellView row1RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The right cell of row 1 is the ADDITIONAL text cell for the offer number text.
        N4TemplateTextCellView row1RightContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row1RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row1RightContents.setLineSpacing(2);
        row1RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1RightCell.setContentView(row1RightContents);
        row1.addCell(row1RightCell);

        templateRowView.addRow(row1);


        //
        // Row [2]
        // -------
        //
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row2LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The row 2 divider is a plain local and is never referred to again.
        N4TemplateHorizontalDividerCellView row2LeftContents = new N4TemplateHorizontalDividerCellView(
            context,
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false
        );

        row2LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row2LeftCell.setContentView(row2LeftContents);
        row2.addCell(row2LeftCell);

        templateRowView.addRow(row2);


        //
        // Row [3]
        // -------
        //
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row3LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The left cell of row 3 is the PRIMARY title cell for the customer text.
        N4TemplateTextCellView row3LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY
        );

        row3LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row3LeftContents.setLineSpacing(2);
        row3LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row3LeftCell.setContentView(row3LeftContents);
        row3.addCell(row3LeftCell);

        // right cell
        N4TemplateCellView row3RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The right cell of row 3 is the PRIMARY value cell for the amount.
        N4TemplateValueCellView row3RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
        );

        row3RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row3RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row3RightCell.setContentView(row3RightContents);
        row3.addCell(row3RightCell);

        templateRowView.addRow(row3);


        //
        // Row [4]
        // -------
        //
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row4LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The left cell of row 4 receives the invoice address.
        N4TemplateTextCellView row4LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY
        );

        row4LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row4LeftContents.setLineSpacing(2);
        row4LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row4LeftCell.setContentView(row4LeftContents);
        row4.addCell(row4LeftCell);

        // right cell
        N4TemplateCellView row4RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The right cell of row 4 receives the sales types.
        N4TemplateValueCellView row4RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
        );

        row4RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row4RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row4RightCell.setContentView(row4RightContents);
        row4.addCell(row4RightCell);

        templateRowView.addRow(row4);


        //
        // Row [5]
        // -------
        //
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row5LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The left cell of row 5 is the ADDITIONAL line items cell.
        N4TemplateTextCellView row5LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL
        );

        row5LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row5LeftContents.setLineSpacing(2);
        row5LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row5LeftCell.setContentView(row5LeftContents);
        row5.addCell(row5LeftCell);

        // right cell
        N4TemplateCellView row5RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The right cell of row 5 is a DERIVED value cell that always shows the fixed draft
        // translation.
        N4TemplateValueCellView row5RightContents = new N4TemplateValueCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.DERIVED
        );

        row5RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row5RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row5RightCell.setContentView(row5RightContents);
        row5.addCell(row5RightCell);

        templateRowView.addRow(row5);


        //
        // Row [6]
        // -------
        //
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row6LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The row 6 divider separates the data rows from the context row.
        N4TemplateHorizontalDividerCellView row6LeftContents = new N4TemplateHorizontalDividerCellView(
            context,
            N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
            N4TemplateCellBaseContentAPI.CellSize.NONE,
            false
        );

        row6LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row6LeftCell.setContentView(row6LeftContents);
        row6.addCell(row6LeftCell);

        templateRowView.addRow(row6);


        //
        // Row [7]
        // -------
        //
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // left cell
        N4TemplateCellView row7LeftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The left cell of row 7 receives the icon, the channel and the optional staff member.
        N4TemplateTextCellView row7LeftContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT
        );

        row7LeftContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        row7LeftContents.setLineSpacing(2);
        row7LeftContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row7LeftCell.setContentView(row7LeftContents);
        row7.addCell(row7LeftCell);

        // right cell
        N4TemplateCellView row7RightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The right cell of row 7 receives the last-saved info. Both row 7 containers are
        // AUTO_SIZE.
        N4TemplateTextCellView row7RightContents = new N4TemplateTextCellView(
            context,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT
        );

        row7RightContents.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        row7RightContents.setLineSpacing(2);
        row7RightContents.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row7RightCell.setContentView(row7RightContents);
        row7.addCell(row7RightCell);

        templateRowView.addRow(row7);

        // The provider captures the ten content cells. They are assigned once and never
        // reassigned, which makes them effectively final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(
                Object nativeData,
                Object skipListener,
                N4TemplateBoxType boxType,
                N4BasicTemplateStyleSetType styleSetType
            ) {
                // The update argument shadows the build-time data, so the content always reflects
                // the offer given to this call.
                SalesOfferTemplateValue data = (SalesOfferTemplateValue) nativeData;


                //
                // Row [1]
                // -------
                //
                {
                    // Row 1 cells offer only null or NONE as theme values.
                    row1LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row1LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The merchant name is appended to a builder local to this block. The next
                    // block declares its own tempB.
                    tempB.appendValue(
                        data.getMerchantName(),
                        null
                    );
                    row1LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row1RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row1RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The mirrored offerNumber guards choose between the offer translation and the
                    // noOfferNumber translation.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", null)) {
                        tempB.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber"))
                        );
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
                        tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row1RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [3]
                // -------
                //
                {
                    row3LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row3LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The row 3 title runs the usual five guards, so the header and list titles
                    // agree.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", "customerCompanyName")) {
                        tempB.appendValue(
                            data.getCustomerName(),
                            null
                        );
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", "customerName")) {
                        tempB.appendValue(
                            data.getCustomerCompanyName(),
                            null
                        );
                    }
                    // When both customer paths are in the first slot, both names are shown, with
                    // the separator and company name de-emphasised.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", null)) {
                        tempB.appendValue(
                            data.getCustomerName(),
                            null
                        );
                        tempB.appendDeemphasis();
                        tempB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tempB.appendValue(
                            data.getCustomerCompanyName(),
                            null
                        );
                        tempB.endDeemphasis();
                    }
                    // The offer number title branch reads offerNumber by path.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName")) {
                        tempB.appendTranslateWithParams(
                            "n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber"))
                        );
                    }
                    // When all three paths are in the second slot, the title falls back to the
                    // noOfferNumber translation.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
                        tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    row3LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row3RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row3RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The amount is appended unguarded.
                    tempB.appendValue(
                        data.getAmount(),
                        null
                    );
                    row3RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [4]
                // -------
                //
                {
                    row4LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row4LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The invoice address fills the left cell of row 4, which is themed with NONE
                    // in both non-null argument positions.
                    tempB.appendValue(
                        data.getInvoiceAddress(),
                        null
                    );
                    row4LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row4RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row4RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The sales types fill the right cell of row 4.
                    tempB.appendValue(
                        data.getListOfSalesTypes(),
                        null
                    );
                    row4RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [5]
                // -------
                //
                {
                    row5LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row5LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The line items fill the left cell of row 5.
                    tempB.appendValue(
                        data.getLineItems(),
                        null
                    );
                    row5LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row5RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    row5RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The draft label reads nothing from the offer, so it stays the same from one
                    // update to the next.
                    tempB.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
                    row5RightContents.setContent(tempB.getSpannableText());
                }


                //
                // Row [7]
                // -------
                //
                {
                    row7LeftContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row7LeftContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The icon is appended first. The channel name follows without any guard.
                    tempB.appendIcon("SalesOffer", false);
                    tempB.appendValue(
                        data.getSalesChannelName(),
                        null
                    );
                    // The staff member segment, made of the DOT separator, the UserAccount icon
                    // and the name, is appended only when this guard passes.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "staffMemberName", null)) {
                        tempB.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        tempB.appendIcon("UserAccount", false);
                        tempB.appendValue(
                            data.getStaffMemberName(),
                            null
                        );
                    }
                    row7LeftContents.setContent(tempB.getSpannableText());
                }

                {
                    row7RightContents.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    row7RightContents.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder tempB =
                        new N4TemplatePortionBuilder(data);

                    // The last-saved info is appended to its own builder for the right context
                    // cell.
                    tempB.appendValue(
                        data.getLastSavedInfo(),
                        null
                    );
                    row7RightContents.setContent(tempB.getSpannableText());
                }
            }
        };
    }


	// Builds the rows of the draft offer header (no invoice address) and returns the provider that fills them.
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderDraft_noInvoiceAddressVariant1(N4TemplateRowAPI root, Object extData, Object extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		// Builds the Draft_noInvoiceAddress header: merchant and offer number, a divider, customer
		// and amount, line items and sales types, a single draft label row, a divider, and channel
		// and last-saved info.
		final Context context = root.getViewContext();

		// currentC and row are reassigned for every container and row. Only the final cell locals
		// below survive into the provider.
		N4TemplateCellView currentC;
		// This cast runs at build time. The provider works from its own cast of the update
		// argument.
		final SalesOfferTemplateValue offerValue = (SalesOfferTemplateValue) extData;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// merchantName is declared final without a value and assigned from curCell inside the
		// block. This lets the provider capture it after the block ends.
		final N4TemplateTextCellView merchantName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			merchantName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// These inner blocks only hold a constant before passing it on. Line spacing 2 is
				// the same value used by every text cell in the file.
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		// The right cell of the first row sits in a CONTENT_SIZE container, like the offer number
		// cells of the other headers.
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateTextCellView number;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			number = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		// The divider is added directly after the merchant row, before any customer data.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		{
			// The divider content stays local to its block. Nothing keeps it for updates.
			final N4TemplateHorizontalDividerCellView curCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.CENTER;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView customerName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			customerName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// amount is the PRIMARY value cell in the customer row.
		final N4TemplateValueCellView amount;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			amount = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView lineItems;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
			lineItems = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// salesType is the SECONDARY value cell next to the line items.
		final N4TemplateValueCellView salesType;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
			salesType = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// draft is the only cell in its row. It is a right-aligned DERIVED value cell in an
		// AUTO_SIZE container.
		final N4TemplateValueCellView draft;
		{
			final N4TemplateValueCellView curCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
			draft = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		// The second divider separates the data rows from the context row.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		{
			final N4TemplateHorizontalDividerCellView curCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.CENTER;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// salesChannelName holds the icon, the channel and the optional staff member.
		final N4TemplateTextCellView salesChannelName;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			salesChannelName = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		currentC = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// lastSavedInfo holds the last-saved text. Its container is AUTO_SIZE.
		final N4TemplateTextCellView lastSavedInfo;
		{
			final N4TemplateTextCellView curCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			lastSavedInfo = curCell;
			curCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				final int data = 2;
				curCell.setLineSpacing(data);
			}
			{
				final N4TemplateVerticalAlignment data = N4TemplateVerticalAlignment.TEXT_BASELINE;
				curCell.setVerticalAlignment(data);
			}
			currentC.setContentView(curCell);
		}
		row.addCell(currentC);
		root.addRow(row);
		// The provider captures the eight final cells that were assigned inside the blocks above.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object extData, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The update argument is cast to offer. Every getter below reads from it.
				final SalesOfferTemplateValue offer = (SalesOfferTemplateValue) extData;
				// This single builder variable gets a new builder for each cell, so no cell reuses
				// another cell's portions.
				N4TemplatePortionBuilder builder;
				{
					{
						// Theme values are computed in nested blocks, so data can be declared
						// again as a local for every cell.
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						merchantName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						merchantName.setStatusLevel(data);
					}
					// The merchant name is appended to a builder created just for it.
					builder = new N4TemplatePortionBuilder(offer);
					builder.appendValue((offer.getMerchantName()), null);
					merchantName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						number.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						number.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The mirrored offerNumber guards pick either the offer translation or the
					// noOfferNumber translation.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "offerNumber", null)) {
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
								N4TemplateBuilderBase.toHashMap("number", PathSelector.select(offer, "offerNumber")));
					}
					if (N4TemplateBuilderBase.whenSetOrNot(offer, null, "offerNumber")) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
					}
					number.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						customerName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						customerName.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The customer title uses the same five guards as the other layouts.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerName", "customerCompanyName")) {
						builder.appendValue((offer.getCustomerName()), null);
					}
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerCompanyName", "customerName")) {
						builder.appendValue((offer.getCustomerCompanyName()), null);
					}
					// When both customer paths are in the first slot, both names are shown, with
					// the separator and company name de-emphasised.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "customerName", null)
							&& N4TemplateBuilderBase.whenSetOrNot(offer, "customerCompanyName", null)) {
						builder.appendValue((offer.getCustomerName()), null);
						builder.appendDeemphasis();
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						builder.appendValue((offer.getCustomerCompanyName()), null);
						builder.endDeemphasis();
					}
					// The offer number title branch passes offerNumber as the number parameter.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "offerNumber", "customerName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerCompanyName")) {
						builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer",
								N4TemplateBuilderBase.toHashMap("number", PathSelector.select(offer, "offerNumber")));
					}
					// When all three paths are in the second slot, the title falls back to the
					// noOfferNumber translation.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "customerCompanyName")
							&& N4TemplateBuilderBase.whenSetOrNot(offer, null, "offerNumber")) {
						builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
					}
					customerName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						amount.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						amount.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The amount is appended without a guard.
					builder.appendValue((offer.getAmount()), null);
					amount.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						lineItems.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						lineItems.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The line items cell passes null as the second theme argument before its text
					// is set.
					builder.appendValue((offer.getLineItems()), null);
					lineItems.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						salesType.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						salesType.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The sales types fill the value cell next to the line items.
					builder.appendValue((offer.getListOfSalesTypes()), null);
					salesType.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						draft.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						draft.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The draft cell always receives the fixed draft translation.
					builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.draft");
					draft.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						salesChannelName.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						salesChannelName.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					{
						// The icon name and flag are held in block-local constants and passed to
						// appendIcon. The result is the same as a direct call.
						final String name = "SalesOffer";
						final boolean condition = false;
						builder.appendIcon(name, condition);
					}
					// The channel name follows the icon without any guard.
					builder.appendValue((offer.getSalesChannelName()), null);
					// The staff member segment, made of the separator, the UserAccount icon and
					// the name, is added only when this guard passes.
					if (N4TemplateBuilderBase.whenSetOrNot(offer, "staffMemberName", null)) {
						builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
						{
							final String name = "UserAccount";
							final boolean condition = false;
							builder.appendIcon(name, condition);
						}
						builder.appendValue((offer.getStaffMemberName()), null);
					}
					salesChannelName.setContent(builder.getSpannableText());
				}
				{
					{
						final TemporalValue data = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						lastSavedInfo.setTemporalValue(data);
					}
					{
						final StatusLevel data = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						lastSavedInfo.setStatusLevel(data);
					}
					builder = new N4TemplatePortionBuilder(offer);
					// The last-saved info completes the context row.
					builder.appendValue((offer.getLastSavedInfo()), null);
					lastSavedInfo.setContent(builder.getSpannableText());
				}
			}
		};
	}

    /**
     * Builds the Active_withInvoiceAddress header. It has merchant and offer number, a divider,
     * customer and amount, invoice address and sales types, line items beside a badge, a divider,
     * and a context row with combined channel, offer number and date text plus validity.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_withInvoiceAddressVariant1(N4TemplateRowAPI rowAPI, Object data, Object extendedData, N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType styleSetType) {
        // The view context is shared by every cell constructor below.
        Context viewContext = rowAPI.getViewContext();
        // The build-time cast fails early for an offer of another non-null type.
        SalesOfferTemplateValue sData = (SalesOfferTemplateValue)data;
        // The ten cell locals are declared without a value and assigned once inside the blocks.
        // They are not final, but they are effectively final, so the provider can capture them.
        N4TemplateTextCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateTextCellView cell301;
        N4TemplateValueCellView cell302;
        N4TemplateTextCellView cell401;
        N4TemplateValueCellView cell402;
        N4TemplateTextCellView cell501;
        N4TemplateBadgeCellView cell502;
        N4TemplateTextCellView cell701;
        N4TemplateTextCellView cell702;
        //Line 1
        {
            // Each line is built in its own block, so rowbase_SalesOfferTemplateValue and cellbase
            // can be declared again for every row.
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell101 is the ADDITIONAL merchant name cell.
                    cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell101.setLineSpacing(2);
                    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell101);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // cell102 holds the offer number text in a CONTENT_SIZE container.
                    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell102.setLineSpacing(2);
                    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell102);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 2
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The divider is created and attached inside the same block and never referred
                    // to again.
                    N4TemplateHorizontalDividerCellView horizontal = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    horizontal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellbase.setContentView(horizontal);
                }
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 3
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell301 is the PRIMARY title cell.
                    cell301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell301.setLineSpacing(2);
                    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell301);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // cell302 holds the amount.
                    cell302 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell302);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 4
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell401 receives the invoice address.
                    cell401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell401.setLineSpacing(2);
                    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell401);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // cell402 receives the sales types.
                    cell402 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell402);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 5
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell501 is the ADDITIONAL line items cell beside the badge.
                    cell501 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell501.setLineSpacing(2);
                    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell501);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // cell502 is the badge. It is sized through setMaxCellSize and centred
                    // vertically.
                    cell502 = new N4TemplateBadgeCellView(viewContext);
                    cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                }
                cellbase.setContentView(cell502);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 6
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    N4TemplateHorizontalDividerCellView horizontal = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    horizontal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellbase.setContentView(horizontal);
                }
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        //Line 7
        {
            N4TemplateRow rowbase_SalesOfferTemplateValue = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell701 receives the combined channel, offer number and date text.
                    cell701 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell701.setLineSpacing(2);
                    cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell701);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            {
                N4TemplateCellView cellbase = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // cell702 receives the validity references.
                    cell702 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell702.setLineSpacing(2);
                    cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                }
                cellbase.setContentView(cell702);
                rowbase_SalesOfferTemplateValue.addCell(cellbase);
            }
            rowAPI.addRow(rowbase_SalesOfferTemplateValue);
        }
        // The provider captures the ten content cells assigned above.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object data, Object extendedData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleType) {
                // The update argument shadows the build-time sData.
                SalesOfferTemplateValue sData = (SalesOfferTemplateValue)data;
                //Line 1
                {
                    // The casts on null only give the literals a static type. At run time the
                    // arguments are still null, so the result matches the uncast calls in the
                    // other methods.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details1 = new N4TemplatePortionBuilder(sData);
                    // The merchant name is appended unguarded.
                    details1.appendValue(sData.getMerchantName(), null);
                    cell101.setContent(details1.getSpannableText());
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details2 = new N4TemplatePortionBuilder(sData);
                    // The mirrored offerNumber guards choose between the offer translation and the
                    // noOfferNumber translation.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "offerNumber", null)){
                        details2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap ("number", PathSelector.select(sData, "offerNumber")));
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, null, "offerNumber")){
                        details2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    cell102.setContent(details2.getSpannableText());
                }
                //Line 3
                {
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details3 = new N4TemplatePortionBuilder(sData);
                    // The title uses the usual five guards.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerName", "customerCompanyName")){
                        details3.appendValue(sData.getCustomerName(), null);
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerCompanyName", "customerName")){
                        details3.appendValue(sData.getCustomerCompanyName(), null);
                    }
                    // When both customer paths are in the first slot, both names are shown, with
                    // the separator and company name de-emphasised.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(sData, "customerCompanyName", null)){
                        details3.appendValue(sData.getCustomerName(), null);
                        details3.appendDeemphasis();
                        details3.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details3.appendValue(sData.getCustomerCompanyName(), null);
                        details3.endDeemphasis();
                    }
                    // The offer number title branch reads offerNumber by path.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerCompanyName")){
                        details3.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap ("number", PathSelector.select(sData, "offerNumber")));
                    }
                    // When all three paths are in the second slot, the title falls back to the
                    // noOfferNumber translation.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(sData, null, "offerNumber")){
                        details3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
                    }
                    cell301.setContent(details3.getSpannableText());
                }
                {
                    cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details4 = new N4TemplatePortionBuilder(sData);
                    // The amount is appended to its own builder.
                    details4.appendValue(sData.getAmount(), null);
                    cell302.setContent(details4.getSpannableText());
                }
                //Line 4
                {
                    cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details5 = new N4TemplatePortionBuilder(sData);
                    // The invoice address fills cell401. Its theme passes NONE as the second
                    // argument.
                    details5.appendValue(sData.getInvoiceAddress(), null);
                    cell401.setContent(details5.getSpannableText());
                }
                {
                    cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder details6 = new N4TemplatePortionBuilder(sData);
                    // The sales types fill cell402.
                    details6.appendValue(sData.getListOfSalesTypes(), null);
                    cell402.setContent(details6.getSpannableText());
                }
                //Line 5
                {
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details7 = new N4TemplatePortionBuilder(sData);
                    // The line items fill cell501, the text next to the badge.
                    details7.appendValue(sData.getLineItems(), null);
                    cell501.setContent(details7.getSpannableText());
                }
                {
                    // The badge receives a null first text and the value and context texts, each
                    // passed through objectToString.
                    cell502.setText((String)null, N4TemplateBuilderBase.objectToString(sData.getBadgeValueText()), N4TemplateBuilderBase.objectToString(sData.getBadgeContextText()));
                    cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));
                    // The offer's badge status level is offered first, with StatusLevel.NONE last.
                    cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(sData.getBadgeStatusLevel(), (StatusLevel)null, StatusLevel.NONE));
                    // The offer's badge display mode is offered first, with NORMAL last.
                    cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(sData.getBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode)null, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
                //Line 7
                {
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details8 = new N4TemplatePortionBuilder(sData);
                    // The SalesOffer icon starts the context text.
                    details8.appendIcon("SalesOffer", false);
                    // This combined translation is appended without a guard. It always receives
                    // the channel name, the offer number and the offer date.
                    details8.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap ("salesChannelName", PathSelector.select(sData, "salesChannelName"), "offerNumber", PathSelector.select(sData, "offerNumber"), "offerDate", PathSelector.select(sData, "offerDate")));
                    cell701.setContent(details8.getSpannableText());
                }
                {
                    cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
                    cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder details10 = new N4TemplatePortionBuilder(sData);
                    // Validity entry 0 is always appended, and entries 1 and 2 only under their
                    // own guards.
                    details10.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
                    details10.appendSelector("validityInfoAndReferences[0].text", (String)null);
                    // Each optional entry is preceded by a DOT separator, so a single entry
                    // appears without any separator.
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "validityInfoAndReferences[1]", null)){
                        details10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details10.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
                        details10.appendSelector("validityInfoAndReferences[1].text", (String)null);
                    }
                    if(N4TemplateBuilderBase.whenSetOrNot(sData, "validityInfoAndReferences[2]", null)){
                        details10.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        details10.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
                        details10.appendSelector("validityInfoAndReferences[2].text", (String)null);
                    }
                    cell702.setContent(details10.getSpannableText());
                }
            }
        };
    }


  /**
   * Builds the Active_noInvoiceAddress header. It has merchant and offer number, a divider,
   * customer and amount, line items and sales types, a row whose only visible content is the
   * badge, a divider, and the combined channel text with validity.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderPLACARD_HEADERn4_ui_templates_sales_SalesOfferTemplateValue_SalesOfferHeaderActive_noInvoiceAddressVariant1(N4TemplateRowAPI template, Object value, Object alternativeData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType addressRowStyleType) {
    // The final context is shared by every cell constructor.
    final Context context = template.getViewContext();

    // The build-time cast fails early for an offer of another non-null type.
    SalesOfferTemplateValue data = (SalesOfferTemplateValue) value;

    // row 
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell101 is the ADDITIONAL merchant name cell.
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell1.setContentView(cell101);
    row1.addCell(cell1);

    // cell
    N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // cell102 holds the offer number text.
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(cell102);
    row1.addCell(cell2);

    // Each row is handed to the template API as soon as its cells are complete.
    template.addRow(row1);

    // row 
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The divider is a plain local. The provider never refers to it.
    N4TemplateHorizontalDividerCellView cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell3.setContentView(cell201);
    row2.addCell(cell3);

    template.addRow(row2);

    // row 
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell301 is the PRIMARY title cell.
    final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell301.setLineSpacing(2);
    cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(cell301);
    row3.addCell(cell4);

    // cell
    N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // cell302 holds the amount.
    final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5.setContentView(cell302);
    row3.addCell(cell5);

    template.addRow(row3);

    // row 
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell401 is an ADDITIONAL text cell that receives the line items, because there is no invoice
    // address row.
    final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell401.setLineSpacing(2);
    cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(cell401);
    row4.addCell(cell6);

    // cell
    N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // cell402 holds the sales types.
    final N4TemplateValueCellView cell402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell7.setContentView(cell402);
    row4.addCell(cell7);

    template.addRow(row4);

    // row 
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell501 is given only a medium space by the updater, which leaves the badge as the visible
    // content of this row.
    final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell501.setLineSpacing(2);
    cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell8.setContentView(cell501);
    row5.addCell(cell8);

    // cell
    N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // cell502 is the badge cell, sized through setMaxCellSize.
    final N4TemplateBadgeCellView cell502 = new N4TemplateBadgeCellView(context);
    cell502.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell502.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell9.setContentView(cell502);
    row5.addCell(cell9);

    template.addRow(row5);

    // row 
    N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The second divider separates the badge row from the context row.
    N4TemplateHorizontalDividerCellView cell601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell10.setContentView(cell601);
    row6.addCell(cell10);

    template.addRow(row6);

    // row 
    N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // cell
    N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell701 receives the combined channel, offer number and date translation.
    final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell701.setLineSpacing(2);
    cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(cell701);
    row7.addCell(cell11);

    // cell
    N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell702 receives the validity references.
    final N4TemplateTextCellView cell702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell702.setLineSpacing(2);
    cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(cell702);
    row7.addCell(cell12);

    template.addRow(row7);

    // The provider captures the final content cells declared above.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object value, Object alternativeData, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType addressRowStyleType) {
        // The update argument shadows the build-time data.
        SalesOfferTemplateValue data = (SalesOfferTemplateValue) value;

        // The merchant cell offers only null or NONE as theme values.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(data);
        // The merchant name is appended without a guard.
        portionBuilder101.appendValue(data.getMerchantName(), null);
        cell101.setContent(portionBuilder101.getSpannableText());

        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,  TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(data);
        // The mirrored offerNumber guards choose between the two translations.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", null)) {
          portionBuilder102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber")));
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
          portionBuilder102.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
        }
        cell102.setContent(portionBuilder102.getSpannableText());

        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(data);
        // The title uses the usual five guards.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", "customerCompanyName")) {
          portionBuilder301.appendValue(data.getCustomerName(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", "customerName")) {
          portionBuilder301.appendValue(data.getCustomerCompanyName(), null);
        }
        // When both customer paths are in the first slot, both names are shown, with the separator
        // and company name de-emphasised.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "customerName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "customerCompanyName", null)) {
          portionBuilder301.appendValue(data.getCustomerName(), null);
          portionBuilder301.appendDeemphasis();
          portionBuilder301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder301.appendValue(data.getCustomerCompanyName(), null);
          portionBuilder301.endDeemphasis();
        }
        // The offer number title branch passes offerNumber as the number parameter.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "offerNumber", "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName")) {
          portionBuilder301.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.offer", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "offerNumber")));
        }
        // When all three paths are in the second slot, the title falls back to the noOfferNumber
        // translation.
        if (N4TemplateBuilderBase.whenSetOrNot(data, null, "customerName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "customerCompanyName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "offerNumber")) {
          portionBuilder301.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.noOfferNumber");
        }
        cell301.setContent(portionBuilder301.getSpannableText());

        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder302 = new N4TemplatePortionBuilder(data);
        // The amount is appended to its own builder.
        portionBuilder302.appendValue(data.getAmount(), null);
        cell302.setContent(portionBuilder302.getSpannableText());

        cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder401 = new N4TemplatePortionBuilder(data);
        // The line items fill cell401. Its theme passes null as the second argument.
        portionBuilder401.appendValue(data.getLineItems(), null);
        cell401.setContent(portionBuilder401.getSpannableText());

        cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder402 = new N4TemplatePortionBuilder(data);
        // The sales types fill cell402.
        portionBuilder402.appendValue(data.getListOfSalesTypes(), null);
        cell402.setContent(portionBuilder402.getSpannableText());

        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(data);
        // A medium space is the only content of cell501, the same as the spacer cell in the Active
        // list layout without an address.
        portionBuilder501.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
        cell501.setContent(portionBuilder501.getSpannableText());

        // The badge receives a null first text and the stringified value and context texts.
        cell502.setText(null, N4TemplateBuilderBase.objectToString(data.getBadgeValueText()), N4TemplateBuilderBase.objectToString(data.getBadgeContextText()));
        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The offer's badge status level is offered first, with StatusLevel.NONE last.
        cell502.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getBadgeStatusLevel(), null, StatusLevel.NONE));
        // The offer's badge display mode is offered first, with NORMAL last.
        cell502.setDisplayMode(N4TemplateBuilderBase.chooseValue(data.getBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

        cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(data);
        // The SalesOffer icon starts the context text.
        portionBuilder701.appendIcon("SalesOffer", false);
        // This combined translation is not guarded. It receives the channel name, the offer number
        // and the offer date.
        portionBuilder701.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesOfferTemplateValue.salesChannelOfferNumberAndOfferDate", N4TemplateBuilderBase.toHashMap("salesChannelName", PathSelector.select(data, "salesChannelName"), "offerNumber", PathSelector.select(data, "offerNumber"), "offerDate", PathSelector.select(data, "offerDate")));
        cell701.setContent(portionBuilder701.getSpannableText());

        cell702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cell702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder portionBuilder702 = new N4TemplatePortionBuilder(data);
        // Validity entry 0 is always appended.
        portionBuilder702.appendIconWithSelector("validityInfoAndReferences[0].icon", false);
        portionBuilder702.appendSelector("validityInfoAndReferences[0].text", null);
        // Entry 1 is added behind a DOT separator when its guard passes.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "validityInfoAndReferences[1]", null)) {
          portionBuilder702.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder702.appendIconWithSelector("validityInfoAndReferences[1].icon", false);
          portionBuilder702.appendSelector("validityInfoAndReferences[1].text", null);
        }
        // Entry 2 is added behind a DOT separator when its own guard passes. No selector reads
        // beyond index 2.
        if (N4TemplateBuilderBase.whenSetOrNot(data, "validityInfoAndReferences[2]", null)) {
          portionBuilder702.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder702.appendIconWithSelector("validityInfoAndReferences[2].icon", false);
          portionBuilder702.appendSelector("validityInfoAndReferences[2].text", null);
        }
        cell702.setContent(portionBuilder702.getSpannableText());
      }
    };
  }
}
