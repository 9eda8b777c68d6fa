/*
 * Builds the list and header row layout for one sales voucher history entry, choosing one of four
 * layouts by the entry's variant ID. getTemplateIDFor reads that variant through a JSON
 * transformation and returns a filler lambda. When the filler is invoked, it adds five rows of
 * cells to the row API and returns an update provider. The cell views are created once inside the
 * filler and captured by the provider, whose updateTemplate writes one entry's fields into those
 * same views. All four layouts share one grid: an image spanning five rows on the left, a text
 * column, and a right-hand value column on some rows.
 */
package com.n4.framework.ui.templates.ui.templates.sales.salesvoucher;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider.TemplateUpdateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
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
 * Declares no fields of its own, so all per-row state lives in the views a filler creates and in
 * the provider that captures them.
 */
public class SalesVoucherHistoryTemplateValueTemplateAPI extends N4TemplateAPIBase{
	/**
	 * Returns a filler for the given placard and type, or null when this class does not handle the
	 * request. Only the list and header placards are served, and only when typeName is null or
	 * names the SalesVoucherHistory type; otherwise the transformation is never evaluated. For
	 * example, PLACARD_LIST with a null typeName and variantID "Expired" gives the Expired filler,
	 * while variantID "Redeemed" gives null. containerIndex and positionWithinContainer do not
	 * affect the result.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int containerIndex, String placard, int positionWithinContainer, String typeName) {
		// Stays null unless one of the variant branches below matches, so callers receive null for
		// any unknown variant.
		N4TemplateAPIFillTemplateView result = null;

		// The constant is placed first in each equals call, so a null placard simply fails the
		// test instead of throwing.
		if("PLACARD_LIST".equals(placard) || "PLACARD_HEADER".equals(placard)) {
			// A null typeName counts as a match. A non-null name must equal the full qualified
			// string exactly, with case included.
			if (typeName == null || typeName.equals("n4.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValue.SalesVoucherHistory")) {
				// Parses a transformation that selects the variantID member of whatever is bound
				// to the variable obj. The JSON is parsed again on every call.
				JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
				// A null parse result is turned into an exception here rather than being handed to
				// transform.
				if(jtl == null) {
					throw new java.lang.IllegalArgumentException("Generated JTL is invalid");
				}
				// The selector path starts with obj, so data must be bound under exactly that name
				// for the path to resolve against the entry.
				Map<String, Object> variables = new HashMap<String, Object>();
				variables.put("obj", data);
				// The result is cast to String, so a variantID of any other type fails here with a
				// ClassCastException. A null result passes the cast but then matches none of the
				// branches.
				String variant = (String)JSONTransformator.transform(jtl, data, variables);
				// These are separate ifs rather than else-ifs, but the four strings differ, so at
				// most one can match. Each lambda defers the work: the fill method runs only when
				// the returned filler is invoked with its row API and arguments.
				if("Issued".equals(variant)) {
					result = (api, object, imageLoaderAPI, boxType, currentStyleSet) -> fillIssuedTemplateView(api, object, imageLoaderAPI, boxType, currentStyleSet);
				}
				if("PartiallyRedeemed".equals(variant)) {
					result = (api, object, imageLoaderAPI, boxType, currentStyleSet) -> fillPartiallyRedeemedTemplateView(api, object, imageLoaderAPI, boxType, currentStyleSet);
				}
				// The comparisons are exact and case-sensitive, so a variant such as
				// "fullyRedeemed" leaves result null.
				if("FullyRedeemed".equals(variant)) {
					result = (api, object, imageLoaderAPI, boxType, currentStyleSet) -> fillFullyRedeemedTemplateView(api, object, imageLoaderAPI, boxType, currentStyleSet);
				}
				if("Expired".equals(variant)) {
					result = (api, object, imageLoaderAPI, boxType, currentStyleSet) -> fillExpiredTemplateView(api, object, imageLoaderAPI, boxType, currentStyleSet);
				}
			}
		}

		// A null return means no layout from this class applies to the data.
		return result;
	}

	/**
	 * Builds the layout for an issued voucher and returns the provider that fills it. Row 1 holds
	 * the image, the name-and-ID text and the usable value. Rows 2, 3 and 5 hold only text: the
	 * content, the issue and expiration dates, and the type and invoice info. Row 4 is a divider.
	 * Unlike the other three layouts, rows 2 and 3 have no right-hand value cell. imageLoaderAPI,
	 * boxType and styleSetType are not read while building; updateTemplate receives its own
	 * arguments.
	 */
	private static TemplateUpdateProvider fillIssuedTemplateView(N4TemplateRowAPI templateAPI, Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		// Every cell view in this layout is constructed with the row API's view context.
		Context context = templateAPI.getViewContext();

		SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
		// All five rows here, and in the other layouts, use the same M spacing.
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// A medium image cell with no image yet; the provider supplies the picture through
		// setImage on each update.
		N4TemplateImageCellView cellContent1101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// Square aspect and centred vertically within the rows it spans.
		cellContent1101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent1101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1101.setContentView(cellContent1101);
		// A row span of 5 makes the image cover the first column of all five rows. That is why
		// rows 2 to 5 each begin with a null cell; removing the span or a placeholder would shift
		// the later cells one column to the left.
		cell1101.setRowSpan(5);
		row1.addCell(cell1101);
		N4TemplateCellView cell1102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Column 2 of row 1 is a primary-class, left-aligned text cell for the voucher name and
		// ID.
		N4TemplateTextCellView cellContent1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1102.setLineSpacing(2);
		// Both content cells of row 1 use baseline alignment, so the left text and the right value
		// line up on the same text line.
		cellContent1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1102.setContentView(cellContent1102);
		row1.addCell(cell1102);
		// Content-sized, unlike the auto-sized text cell beside it, and right-aligned in the third
		// column.
		N4TemplateCellView cell1103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// A primary-class value cell for the usable value.
		N4TemplateValueCellView cellContent1103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent1103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent1103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1103.setContentView(cellContent1103);
		row1.addCell(cell1103);
		// Each cellContent variable is captured by the anonymous provider below, so Java requires
		// it to stay effectively final; reassigning one after this point would not compile.
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null placeholder for column 1, which the spanning image already covers.
		row2.addCell(null);
		N4TemplateCellView cell2102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary-class text cell that shows the voucher content.
		N4TemplateTextCellView cellContent2102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent2102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent2102.setLineSpacing(2);
		cellContent2102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2102.setContentView(cellContent2102);
		row2.addCell(cell2102);
		templateAPI.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell3102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Additional-class text cell for the line that joins the issue and expiration dates.
		N4TemplateTextCellView cellContent3102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent3102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3102.setLineSpacing(2);
		cellContent3102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3102.setContentView(cellContent3102);
		row3.addCell(cell3102);
		templateAPI.addRow(row3);
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row4.addCell(null);
		N4TemplateCellView cell4102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 4 holds only a horizontal divider sized to its content with CellSize NONE. The
		// provider never updates it.
		N4TemplateHorizontalDividerCellView cellContent4102 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent4102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell4102.setContentView(cellContent4102);
		row4.addCell(cell4102);
		templateAPI.addRow(row4);
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row5.addCell(null);
		N4TemplateCellView cell5102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Context-class text cell for the voucher type and invoice info.
		N4TemplateTextCellView cellContent5102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent5102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5102.setLineSpacing(2);
		cellContent5102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell5102.setContentView(cellContent5102);
		row5.addCell(cell5102);
		templateAPI.addRow(row5);

		// The provider is the only link from later updates back to the views built above. Calling
		// it again rewrites the same views rather than adding rows.
		return new TemplateUpdateProvider() {
			// Casts the incoming object on every call, so one provider can serve any
			// SalesVoucherHistoryTemplateValue; an object of another type throws
			// ClassCastException. boxType and styleSetType are not read in the Issued layout's
			// updateTemplate.
			public void updateTemplate(Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
				String fallbackId = value.getFallbackIconID();
				// Hands the identity image, the caller's image loader and the fallback icon ID to
				// the image cell in a single call.
				cellContent1101.setImage(value.getIdentityImage(), imageLoaderAPI, fallbackId);
				// Every chooseValue call in this provider takes only constants, none drawn from
				// value, so each cell receives the same temporal value and status level for every
				// voucher. They are still reapplied on each update.
				TemporalValue chosenTemporal101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1102.setTemporalValue(chosenTemporal101);
				StatusLevel chosenStatus102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1102.setStatusLevel(chosenStatus102);
				// Each cell gets a fresh builder seeded with value. getSpannableText is read only
				// after all of that cell's appends.
				N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(value);
				// The name stays at normal emphasis, while deemphasis opens before the dot
				// separator and closes after the voucher ID. For example, name Gift and ID V17
				// give Gift, then a muted separator and V17.
				portionBuilder102.appendValue(value.getVoucherName(), null);portionBuilder102.appendDeemphasis();portionBuilder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder102.appendValue(value.getVoucherID(), null);portionBuilder102.endDeemphasis();
				cellContent1102.setContent(portionBuilder102.getSpannableText());
				TemporalValue chosenTemporal103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1103.setTemporalValue(chosenTemporal103);
				StatusLevel chosenStatus103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1103.setStatusLevel(chosenStatus103);
				N4TemplatePortionBuilder portionBuilder103 = new N4TemplatePortionBuilder(value);
				// Issued vouchers show the usable value with no label in front of it.
				portionBuilder103.appendValue(value.getUsableValue(), null);
				cellContent1103.setContent(portionBuilder103.getSpannableText());
				TemporalValue chosenTemporal2102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2102.setTemporalValue(chosenTemporal2102);
				StatusLevel chosenStatus2102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2102.setStatusLevel(chosenStatus2102);
				N4TemplatePortionBuilder portionBuilder2102 = new N4TemplatePortionBuilder(value);
				// The row 2 text is the content field on its own.
				portionBuilder2102.appendValue(value.getContent(), null);
				cellContent2102.setContent(portionBuilder2102.getSpannableText());
				// Unlike the row 1 and row 2 cells, this call passes null rather than NONE as its
				// second argument; the same pattern is used for row 5.
				TemporalValue chosenTemporal3102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent3102.setTemporalValue(chosenTemporal3102);
				StatusLevel chosenStatus3102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent3102.setStatusLevel(chosenStatus3102);
				N4TemplatePortionBuilder portionBuilder3102 = new N4TemplatePortionBuilder(value);
				// Two translated format strings joined by a dot separator: the issue date first,
				// then the expiration date. Each date is passed under the parameter name text and
				// is read from value by path rather than through a getter.
				portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "issueDate")));portionBuilder3102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "expirationDate")));
				cellContent3102.setContent(portionBuilder3102.getSpannableText());
				TemporalValue chosenTemporal5102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent5102.setTemporalValue(chosenTemporal5102);
				StatusLevel chosenStatus5102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent5102.setStatusLevel(chosenStatus5102);
				N4TemplatePortionBuilder portionBuilder5102 = new N4TemplatePortionBuilder(value);
				// Type and invoice info are joined by a dot separator. Row 4's divider needs no
				// update, so this is the last step.
				portionBuilder5102.appendValue(value.getVoucherType(), null);portionBuilder5102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder5102.appendValue(value.getInvoiceInfo(), null);
				cellContent5102.setContent(portionBuilder5102.getSpannableText());
			}
		};
	}

	/**
	 * Builds the layout for a partially redeemed voucher. It differs from the Issued layout in
	 * three cells. Row 1's value shows a remaining-value label before the usable value. Row 2 adds
	 * a right-hand secondary value cell for the original value. Row 3 adds a derived value cell
	 * for the last-used date. The image, the name line, the content, the date line, the divider
	 * and the type line are the same as in the Issued layout.
	 */
	private static TemplateUpdateProvider fillPartiallyRedeemedTemplateView(N4TemplateRowAPI templateAPI, Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();

		SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cellContent1101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cellContent1101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent1101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1101.setContentView(cellContent1101);
		// Same span of 5 as in every layout, so each later row still begins with a null
		// placeholder.
		cell1101.setRowSpan(5);
		row1.addCell(cell1101);
		N4TemplateCellView cell1102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1102.setLineSpacing(2);
		cellContent1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1102.setContentView(cellContent1102);
		row1.addCell(cell1102);
		// Row 1's value cell is built exactly as in the Issued layout; only its update content
		// differs.
		N4TemplateCellView cell1103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent1103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent1103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent1103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1103.setContentView(cellContent1103);
		row1.addCell(cell1103);
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row2.addCell(null);
		N4TemplateCellView cell2102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent2102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent2102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent2102.setLineSpacing(2);
		cellContent2102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2102.setContentView(cellContent2102);
		row2.addCell(cell2102);
		// Value cell not present in the Issued layout. Its secondary class matches the secondary
		// text beside it.
		N4TemplateCellView cell2103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent2103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent2103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2103.setContentView(cellContent2103);
		row2.addCell(cell2103);
		templateAPI.addRow(row2);
		// Row 3 now has three cells: the placeholder, the date text and a value cell.
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell3102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent3102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent3102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3102.setLineSpacing(2);
		cellContent3102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3102.setContentView(cellContent3102);
		row3.addCell(cell3102);
		N4TemplateCellView cell3103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Derived-class value cell that holds the last-used date.
		N4TemplateValueCellView cellContent3103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellContent3103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent3103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3103.setContentView(cellContent3103);
		row3.addCell(cell3103);
		templateAPI.addRow(row3);
		// The divider row and the type row below are built exactly as in the Issued layout.
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row4.addCell(null);
		N4TemplateCellView cell4102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cellContent4102 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent4102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell4102.setContentView(cellContent4102);
		row4.addCell(cell4102);
		templateAPI.addRow(row4);
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row5.addCell(null);
		N4TemplateCellView cell5102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent5102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent5102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5102.setLineSpacing(2);
		cellContent5102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell5102.setContentView(cellContent5102);
		row5.addCell(cell5102);
		templateAPI.addRow(row5);

		// This provider fills eight content views: the image, four text cells and three value
		// cells. The divider gets no content.
		return new TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
				String fallbackId = value.getFallbackIconID();
				cellContent1101.setImage(value.getIdentityImage(), imageLoaderAPI, fallbackId);
				TemporalValue chosenTemporal101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1102.setTemporalValue(chosenTemporal101);
				StatusLevel chosenStatus102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1102.setStatusLevel(chosenStatus102);
				N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(value);
				// The name line is identical to the Issued layout, with the separator and ID
				// muted.
				portionBuilder102.appendValue(value.getVoucherName(), null);portionBuilder102.appendDeemphasis();portionBuilder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder102.appendValue(value.getVoucherID(), null);portionBuilder102.endDeemphasis();
				cellContent1102.setContent(portionBuilder102.getSpannableText());
				TemporalValue chosenTemporal103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1103.setTemporalValue(chosenTemporal103);
				StatusLevel chosenStatus103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1103.setStatusLevel(chosenStatus103);
				N4TemplatePortionBuilder portionBuilder103 = new N4TemplatePortionBuilder(value);
				// appendLabel and endLabel bracket only the translated label, so the usable value
				// after it is outside the label styling. For example, with a usable value of 40,
				// the cell shows the remaining label followed by 40.
				portionBuilder103.appendLabel();portionBuilder103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.remainingValue.label");portionBuilder103.endLabel();portionBuilder103.appendValue(value.getUsableValue(), null);
				cellContent1103.setContent(portionBuilder103.getSpannableText());
				TemporalValue chosenTemporal2102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2102.setTemporalValue(chosenTemporal2102);
				StatusLevel chosenStatus2102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2102.setStatusLevel(chosenStatus2102);
				N4TemplatePortionBuilder portionBuilder2102 = new N4TemplatePortionBuilder(value);
				portionBuilder2102.appendValue(value.getContent(), null);
				cellContent2102.setContent(portionBuilder2102.getSpannableText());
				TemporalValue chosenTemporal2103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2103.setTemporalValue(chosenTemporal2103);
				StatusLevel chosenStatus2103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2103.setStatusLevel(chosenStatus2103);
				N4TemplatePortionBuilder portionBuilder2103 = new N4TemplatePortionBuilder(value);
				// Same bracketed-label pattern, here followed by the original value.
				portionBuilder2103.appendLabel();portionBuilder2103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.originalValue.label");portionBuilder2103.endLabel();portionBuilder2103.appendValue(value.getOriginalValue(), null);
				cellContent2103.setContent(portionBuilder2103.getSpannableText());
				TemporalValue chosenTemporal3102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent3102.setTemporalValue(chosenTemporal3102);
				StatusLevel chosenStatus3102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent3102.setStatusLevel(chosenStatus3102);
				N4TemplatePortionBuilder portionBuilder3102 = new N4TemplatePortionBuilder(value);
				// The date line matches the Issued layout: issue date, separator, then expiration
				// date.
				portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "issueDate")));portionBuilder3102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "expirationDate")));
				cellContent3102.setContent(portionBuilder3102.getSpannableText());
				TemporalValue chosenTemporal3103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent3103.setTemporalValue(chosenTemporal3103);
				StatusLevel chosenStatus3103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent3103.setStatusLevel(chosenStatus3103);
				N4TemplatePortionBuilder portionBuilder3103 = new N4TemplatePortionBuilder(value);
				// The last-used date comes from its getter and follows its label.
				portionBuilder3103.appendLabel();portionBuilder3103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.lastUsedDate.label");portionBuilder3103.endLabel();portionBuilder3103.appendValue(value.getLastUsedDate(), null);
				cellContent3103.setContent(portionBuilder3103.getSpannableText());
				TemporalValue chosenTemporal5102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent5102.setTemporalValue(chosenTemporal5102);
				StatusLevel chosenStatus5102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent5102.setStatusLevel(chosenStatus5102);
				N4TemplatePortionBuilder portionBuilder5102 = new N4TemplatePortionBuilder(value);
				// The type line is the same as in the Issued layout.
				portionBuilder5102.appendValue(value.getVoucherType(), null);portionBuilder5102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder5102.appendValue(value.getInvoiceInfo(), null);
				cellContent5102.setContent(portionBuilder5102.getSpannableText());
			}
		};
	}

	/**
	 * Builds the fully redeemed layout. The grid, cell classes and alignments are the same as in
	 * the partially redeemed layout. The only difference is row 1's value cell, which shows fixed
	 * text from the usedUp translation key instead of a labelled usable value.
	 */
	private static TemplateUpdateProvider fillFullyRedeemedTemplateView(N4TemplateRowAPI templateAPI, Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();

		SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cellContent1101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cellContent1101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent1101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1101.setContentView(cellContent1101);
		// The image still spans all five rows, even though only rows 1 to 3 have right-hand cells.
		cell1101.setRowSpan(5);
		row1.addCell(cell1101);
		N4TemplateCellView cell1102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1102.setLineSpacing(2);
		cellContent1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1102.setContentView(cellContent1102);
		row1.addCell(cell1102);
		N4TemplateCellView cell1103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent1103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent1103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent1103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1103.setContentView(cellContent1103);
		row1.addCell(cell1103);
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row2.addCell(null);
		N4TemplateCellView cell2102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent2102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent2102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent2102.setLineSpacing(2);
		cellContent2102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2102.setContentView(cellContent2102);
		row2.addCell(cell2102);
		// The original-value cell on row 2 is kept, as in the partially redeemed layout.
		N4TemplateCellView cell2103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent2103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent2103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2103.setContentView(cellContent2103);
		row2.addCell(cell2103);
		templateAPI.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell3102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent3102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent3102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3102.setLineSpacing(2);
		cellContent3102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3102.setContentView(cellContent3102);
		row3.addCell(cell3102);
		// The derived cell for the last-used date is kept as well.
		N4TemplateCellView cell3103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent3103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellContent3103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent3103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3103.setContentView(cellContent3103);
		row3.addCell(cell3103);
		templateAPI.addRow(row3);
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row4.addCell(null);
		N4TemplateCellView cell4102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cellContent4102 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent4102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell4102.setContentView(cellContent4102);
		row4.addCell(cell4102);
		templateAPI.addRow(row4);
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row5.addCell(null);
		N4TemplateCellView cell5102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent5102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent5102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5102.setLineSpacing(2);
		cellContent5102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell5102.setContentView(cellContent5102);
		row5.addCell(cell5102);
		templateAPI.addRow(row5);

		// Updates the same eight views as the partially redeemed provider, in the same order.
		return new TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
				String fallbackId = value.getFallbackIconID();
				cellContent1101.setImage(value.getIdentityImage(), imageLoaderAPI, fallbackId);
				TemporalValue chosenTemporal101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1102.setTemporalValue(chosenTemporal101);
				StatusLevel chosenStatus102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1102.setStatusLevel(chosenStatus102);
				N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(value);
				portionBuilder102.appendValue(value.getVoucherName(), null);portionBuilder102.appendDeemphasis();portionBuilder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder102.appendValue(value.getVoucherID(), null);portionBuilder102.endDeemphasis();
				cellContent1102.setContent(portionBuilder102.getSpannableText());
				TemporalValue chosenTemporal103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1103.setTemporalValue(chosenTemporal103);
				StatusLevel chosenStatus103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1103.setStatusLevel(chosenStatus103);
				N4TemplatePortionBuilder portionBuilder103 = new N4TemplatePortionBuilder(value);
				// No voucher field appears in this cell; the text comes only from the translation
				// key.
				portionBuilder103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.usedUp");
				cellContent1103.setContent(portionBuilder103.getSpannableText());
				TemporalValue chosenTemporal2102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2102.setTemporalValue(chosenTemporal2102);
				StatusLevel chosenStatus2102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2102.setStatusLevel(chosenStatus2102);
				N4TemplatePortionBuilder portionBuilder2102 = new N4TemplatePortionBuilder(value);
				portionBuilder2102.appendValue(value.getContent(), null);
				cellContent2102.setContent(portionBuilder2102.getSpannableText());
				TemporalValue chosenTemporal2103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2103.setTemporalValue(chosenTemporal2103);
				StatusLevel chosenStatus2103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2103.setStatusLevel(chosenStatus2103);
				N4TemplatePortionBuilder portionBuilder2103 = new N4TemplatePortionBuilder(value);
				// The original value is still shown, after its label, on row 2.
				portionBuilder2103.appendLabel();portionBuilder2103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.originalValue.label");portionBuilder2103.endLabel();portionBuilder2103.appendValue(value.getOriginalValue(), null);
				cellContent2103.setContent(portionBuilder2103.getSpannableText());
				TemporalValue chosenTemporal3102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent3102.setTemporalValue(chosenTemporal3102);
				StatusLevel chosenStatus3102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent3102.setStatusLevel(chosenStatus3102);
				N4TemplatePortionBuilder portionBuilder3102 = new N4TemplatePortionBuilder(value);
				// Both dates still appear in row 3's text, unlike in the Expired layout.
				portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "issueDate")));portionBuilder3102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expirationDate.expires.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "expirationDate")));
				cellContent3102.setContent(portionBuilder3102.getSpannableText());
				TemporalValue chosenTemporal3103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent3103.setTemporalValue(chosenTemporal3103);
				StatusLevel chosenStatus3103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent3103.setStatusLevel(chosenStatus3103);
				N4TemplatePortionBuilder portionBuilder3103 = new N4TemplatePortionBuilder(value);
				// The last-used date is still shown on the right of row 3.
				portionBuilder3103.appendLabel();portionBuilder3103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.lastUsedDate.label");portionBuilder3103.endLabel();portionBuilder3103.appendValue(value.getLastUsedDate(), null);
				cellContent3103.setContent(portionBuilder3103.getSpannableText());
				TemporalValue chosenTemporal5102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent5102.setTemporalValue(chosenTemporal5102);
				StatusLevel chosenStatus5102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent5102.setStatusLevel(chosenStatus5102);
				N4TemplatePortionBuilder portionBuilder5102 = new N4TemplatePortionBuilder(value);
				portionBuilder5102.appendValue(value.getVoucherType(), null);portionBuilder5102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder5102.appendValue(value.getInvoiceInfo(), null);
				cellContent5102.setContent(portionBuilder5102.getSpannableText());
			}
		};
	}

	/**
	 * Builds the expired layout on the same grid as the two redeemed layouts. Row 1's value cell
	 * shows fixed text from the expired translation key. Row 2's value cell shows a labelled
	 * format that combines the usable and original values. Row 3's text shows only the issue date.
	 * Row 3's value cell shows the expiration date under an expired label instead of the last-used
	 * date.
	 */
	private static TemplateUpdateProvider fillExpiredTemplateView(N4TemplateRowAPI templateAPI, Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();

		SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cellContent1101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cellContent1101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent1101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell1101.setContentView(cellContent1101);
		// Same five-row span as the other layouts, so the null placeholders below stay necessary.
		cell1101.setRowSpan(5);
		row1.addCell(cell1101);
		N4TemplateCellView cell1102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent1102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1102.setLineSpacing(2);
		cellContent1102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1102.setContentView(cellContent1102);
		row1.addCell(cell1102);
		N4TemplateCellView cell1103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent1103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent1103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent1103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1103.setContentView(cellContent1103);
		row1.addCell(cell1103);
		templateAPI.addRow(row1);
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row2.addCell(null);
		N4TemplateCellView cell2102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent2102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent2102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent2102.setLineSpacing(2);
		cellContent2102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2102.setContentView(cellContent2102);
		row2.addCell(cell2102);
		// In this layout, this cell holds the combined usable-and-original text rather than the
		// original value alone.
		N4TemplateCellView cell2103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent2103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent2103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell2103.setContentView(cellContent2103);
		row2.addCell(cell2103);
		templateAPI.addRow(row2);
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null);
		N4TemplateCellView cell3102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent3102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent3102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3102.setLineSpacing(2);
		cellContent3102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3102.setContentView(cellContent3102);
		row3.addCell(cell3102);
		// In this layout, this derived cell holds the expiration date rather than the last-used
		// date.
		N4TemplateCellView cell3103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cellContent3103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		cellContent3103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent3103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3103.setContentView(cellContent3103);
		row3.addCell(cell3103);
		templateAPI.addRow(row3);
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row4.addCell(null);
		N4TemplateCellView cell4102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateHorizontalDividerCellView cellContent4102 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent4102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell4102.setContentView(cellContent4102);
		row4.addCell(cell4102);
		templateAPI.addRow(row4);
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row5.addCell(null);
		N4TemplateCellView cell5102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cellContent5102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent5102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5102.setLineSpacing(2);
		cellContent5102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell5102.setContentView(cellContent5102);
		row5.addCell(cell5102);
		templateAPI.addRow(row5);

		// Updates eight views, with the date content split differently across row 3 than in the
		// other layouts.
		return new TemplateUpdateProvider() {
			public void updateTemplate(Object object, Object imageLoaderAPI, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				SalesVoucherHistoryTemplateValue value = (SalesVoucherHistoryTemplateValue)object;
				String fallbackId = value.getFallbackIconID();
				cellContent1101.setImage(value.getIdentityImage(), imageLoaderAPI, fallbackId);
				TemporalValue chosenTemporal101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1102.setTemporalValue(chosenTemporal101);
				StatusLevel chosenStatus102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1102.setStatusLevel(chosenStatus102);
				N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(value);
				portionBuilder102.appendValue(value.getVoucherName(), null);portionBuilder102.appendDeemphasis();portionBuilder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder102.appendValue(value.getVoucherID(), null);portionBuilder102.endDeemphasis();
				cellContent1102.setContent(portionBuilder102.getSpannableText());
				TemporalValue chosenTemporal103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent1103.setTemporalValue(chosenTemporal103);
				StatusLevel chosenStatus103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent1103.setStatusLevel(chosenStatus103);
				N4TemplatePortionBuilder portionBuilder103 = new N4TemplatePortionBuilder(value);
				// Fixed translated text, in the same way as usedUp in the fully redeemed layout.
				portionBuilder103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expired");
				cellContent1103.setContent(portionBuilder103.getSpannableText());
				TemporalValue chosenTemporal2102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2102.setTemporalValue(chosenTemporal2102);
				StatusLevel chosenStatus2102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2102.setStatusLevel(chosenStatus2102);
				N4TemplatePortionBuilder portionBuilder2102 = new N4TemplatePortionBuilder(value);
				portionBuilder2102.appendValue(value.getContent(), null);
				cellContent2102.setContent(portionBuilder2102.getSpannableText());
				TemporalValue chosenTemporal2103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent2103.setTemporalValue(chosenTemporal2103);
				StatusLevel chosenStatus2103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent2103.setStatusLevel(chosenStatus2103);
				N4TemplatePortionBuilder portionBuilder2103 = new N4TemplatePortionBuilder(value);
				// The label is bracketed as in the other layouts. The format string then receives
				// two parameters, usable and original, each read from value by path, and the
				// translation decides how they are arranged. For example, usableValue 15 and
				// originalValue 50 are passed as usable=15 and original=50.
				portionBuilder2103.appendLabel();portionBuilder2103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expiredValue.label");portionBuilder2103.endLabel();portionBuilder2103.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expiredValue.format", N4TemplateBuilderBase.toHashMap("usable", PathSelector.select(value, "usableValue"), "original", PathSelector.select(value, "originalValue")));
				cellContent2103.setContent(portionBuilder2103.getSpannableText());
				TemporalValue chosenTemporal3102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent3102.setTemporalValue(chosenTemporal3102);
				StatusLevel chosenStatus3102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent3102.setStatusLevel(chosenStatus3102);
				N4TemplatePortionBuilder portionBuilder3102 = new N4TemplatePortionBuilder(value);
				// Only the issue date appears here, with no separator, because the expiration date
				// moves to this row's right-hand value cell.
				portionBuilder3102.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.issueDate.format", N4TemplateBuilderBase.toHashMap("text", PathSelector.select(value, "issueDate")));
				cellContent3102.setContent(portionBuilder3102.getSpannableText());
				TemporalValue chosenTemporal3103 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				cellContent3103.setTemporalValue(chosenTemporal3103);
				StatusLevel chosenStatus3103 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				cellContent3103.setStatusLevel(chosenStatus3103);
				N4TemplatePortionBuilder portionBuilder3103 = new N4TemplatePortionBuilder(value);
				// The expiration date is read through its getter and shown after the expired
				// label.
				portionBuilder3103.appendLabel();portionBuilder3103.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherHistoryTemplateValue.expirationDate.expired.label");portionBuilder3103.endLabel();portionBuilder3103.appendValue(value.getExpirationDate(), null);
				cellContent3103.setContent(portionBuilder3103.getSpannableText());
				TemporalValue chosenTemporal5102 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				cellContent5102.setTemporalValue(chosenTemporal5102);
				StatusLevel chosenStatus5102 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				cellContent5102.setStatusLevel(chosenStatus5102);
				N4TemplatePortionBuilder portionBuilder5102 = new N4TemplatePortionBuilder(value);
				// The type line is the same in all four layouts: voucher type, a dot separator,
				// then invoice info.
				portionBuilder5102.appendValue(value.getVoucherType(), null);portionBuilder5102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);portionBuilder5102.appendValue(value.getInvoiceInfo(), null);
				cellContent5102.setContent(portionBuilder5102.getSpannableText());
			}
		};
	}
}
