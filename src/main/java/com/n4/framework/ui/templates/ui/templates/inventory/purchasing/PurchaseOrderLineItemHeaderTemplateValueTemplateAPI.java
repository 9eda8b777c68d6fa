/*
 * Builds the placard header for a purchase order line item as a six-row template grid and fills it
 * from a PurchaseOrderLineItemHeaderTemplateValue. getTemplateIDFor decides whether this template
 * applies to a given pattern type and context type and, if so, returns a callback. Invoking that
 * callback runs fillTemplateView, which adds the rows to the supplied row creator once and returns
 * an update provider. The provider's updateTemplate writes the image, texts and values into the
 * cell views captured during that build. The layout must therefore be built before any update, and
 * it can then be refreshed repeatedly with new values.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

/**
 *
 * Pattern: PLACARD_HEADER
 */
public class PurchaseOrderLineItemHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Returns a fill callback only when three checks pass in order: the pattern type is
	 * PLACARD_HEADER, the context type is absent or equals the purchase order line item header
	 * name, and the transformation below yields "Generic". Any failed check ends in null.
	 * objectAspects and contentWidth are not consulted here.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int objectAspects, String patternType, int contentWidth, String ctxType) {
		// A null ctxType is accepted, so a caller that passes no context still gets this template
		// for PLACARD_HEADER. A non-null context must match the full string exactly.
		if ( "PLACARD_HEADER".equals(patternType) &&
				( ctxType == null || ctxType.equals("n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemHeaderTemplateValue.PurchaseOrderLineItemHeader")) ) {
			{
				String jtlStr = "{\"Concat\":[\"\",\"Generic\",\"\"]}";
				// The transformation text is parsed again on every call. A parse failure comes
				// back as null and is turned into an IllegalArgumentException, so the caller does
				// not receive a null template.
				JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON(jtlStr);
				if ( jtl == null ) {
					throw new IllegalArgumentException("Generated JTL is invalid");
				}
				// The map exposes the same object under the name "obj", so the expression can
				// refer to it by that name alongside the object passed as the transform input.
				HashMap<String, Object> extraElements = new HashMap<String, Object>();
				extraElements.put("obj", object);
				Object result = JSONTransformator.transform(jtl, object, extraElements);
				// The result is cast to String before the comparison. A null result compares false
				// and leads to the null return. A non-String result would raise ClassCastException
				// at the cast.
				if ( "Generic".equals((String)result) ) {
					// The lambda defers all view creation. Nothing is built here; the rows are
					// built only when the caller invokes the returned callback with its row
					// creator, content, action delegate, box type and style set.
					return (N4TemplateRowAPI rowCreator, Object objectContent, Object actionDelegate, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleClass) ->
					{ return fillTemplateView(rowCreator, objectContent, actionDelegate, boxType, styleClass); };
				}
			}
		}
		return null;
	}

	/**
	 * Lays out the grid by columns. Column one holds a small square image spanning rows one to
	 * four, column two holds left-aligned text, and column three holds right-aligned values. A
	 * divider row and a full-width instructions row follow. Rows are added to rowCreator in the
	 * order built, so reordering the addRow calls reorders the placard. The cell views are kept in
	 * locals so the returned provider can fill them later; the layout itself carries no data.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowCreator, Object objectContent, Object actionDelegate, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleClass) {
		// The view context from the row creator is used to create every cell view below, so all of
		// them share that context.
		Context ctx = rowCreator.getViewContext();
		PurchaseOrderLineItemHeaderTemplateValue purchaseOrderLineItemHeaderTemplateValue = (PurchaseOrderLineItemHeaderTemplateValue) objectContent;
		// row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row1cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
		N4TemplateImageCellView row1cell1Graphic = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		row1cell1Graphic.setAspectRatio(AspectRatio.SQUARE_RATIO);
		row1cell1Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		row1cell1.setContentView(row1cell1Graphic);
		// A row span of 4 makes this image cover rows one to four. That is why rows two, three and
		// four each start with a null cell in the first column. Changing the span means changing
		// those placeholders to match.
		row1cell1.setRowSpan(4);
		row1.addCell(row1cell1);
		N4TemplateCellView row1cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row one uses PRIMARY formatting for both its text and its value, while rows two to four
		// use SECONDARY. This sets the first line apart from the detail lines beneath it.
		N4TemplateTextCellView row1cell2Graphic = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		row1cell2Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row1cell2Graphic.setLineSpacing(2);
		row1cell2Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell2.setContentView(row1cell2Graphic);
		row1.addCell(row1cell2);
		// In rows one to four, the third column is a value cell sized to its content and
		// right-aligned. Both text and value cells align on the text baseline, so the left and
		// right entries of a row line up.
		N4TemplateCellView row1cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView row1cell3Graphic = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		row1cell3Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row1cell3Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row1cell3.setContentView(row1cell3Graphic);
		row1.addCell(row1cell3);
		rowCreator.addRow(row1);
		// row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row2.addCell(null); // column taken by the image spanning from row 1
		N4TemplateCellView row2cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView row2cell2Graphic = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		row2cell2Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row2cell2Graphic.setLineSpacing(2);
		row2cell2Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell2.setContentView(row2cell2Graphic);
		row2.addCell(row2cell2);
		N4TemplateCellView row2cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView row2cell3Graphic = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		row2cell3Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row2cell3Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row2cell3.setContentView(row2cell3Graphic);
		row2.addCell(row2cell3);
		rowCreator.addRow(row2);
		// row 3
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row3.addCell(null); // column taken by the image spanning from row 1
		N4TemplateCellView row3cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView row3cell2Graphic = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		row3cell2Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row3cell2Graphic.setLineSpacing(2);
		row3cell2Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row3cell2.setContentView(row3cell2Graphic);
		row3.addCell(row3cell2);
		N4TemplateCellView row3cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView row3cell3Graphic = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		row3cell3Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row3cell3Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row3cell3.setContentView(row3cell3Graphic);
		row3.addCell(row3cell3);
		rowCreator.addRow(row3);
		// row 4
		N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row4.addCell(null); // column taken by the image spanning from row 1
		N4TemplateCellView row4cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView row4cell2Graphic = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		row4cell2Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row4cell2Graphic.setLineSpacing(2);
		row4cell2Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4cell2.setContentView(row4cell2Graphic);
		row4.addCell(row4cell2);
		N4TemplateCellView row4cell3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView row4cell3Graphic = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		row4cell3Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		row4cell3Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row4cell3.setContentView(row4cell3Graphic);
		row4.addCell(row4cell3);
		rowCreator.addRow(row4);
		// row 5
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView row5cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row five holds only a horizontal divider with cell size NONE, separating the four-row
		// block from the instructions row. It receives no content in updateTemplate.
		N4TemplateHorizontalDividerCellView row5cell1Graphic = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false );
		row5cell1Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		row5cell1.setContentView(row5cell1Graphic);
		row5.addCell(row5cell1);
		rowCreator.addRow(row5);

		// row 6
		N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Row six has a single cell and no null placeholder, because the image span ends at row
		// four. Its CONTEXT formatting differs from the PRIMARY and SECONDARY cells above.
		N4TemplateCellView row6cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView row6cell1Graphic = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		row6cell1Graphic.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		row6cell1Graphic.setLineSpacing(2);
		row6cell1Graphic.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		row6cell1.setContentView(row6cell1Graphic);
		row6.addCell(row6cell1);
		rowCreator.addRow(row6);
		// The anonymous provider closes over the cell views created above. Each updateTemplate
		// call overwrites their content, so the same built layout can show a new value object
		// without adding rows again.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object updateObject, Object actionDelegate, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleClass) {
				// updateObject must be a PurchaseOrderLineItemHeaderTemplateValue; any other type
				// fails here with ClassCastException before any cell changes. The actionDelegate
				// used below is the one passed to this update, not the one given to the fill
				// callback.
				PurchaseOrderLineItemHeaderTemplateValue purchaseOrderLineItemHeaderTemplateValue = (PurchaseOrderLineItemHeaderTemplateValue) updateObject;
				{
					// The fallback icon from the value is handed to setImage together with the
					// identity image and this update's action delegate.
					String fallback = purchaseOrderLineItemHeaderTemplateValue.getFallbackIcon();
					row1cell1Graphic.setImage(purchaseOrderLineItemHeaderTemplateValue.getIdentityImage(), actionDelegate, fallback );
				}
				{
					// Each text or value cell first gets a temporal value and a status level, then
					// fresh content. chooseValue is called with a null first argument and NONE for
					// the other two. A new portion builder is created for each cell, so no text
					// carries over from one cell to the next.
					row1cell2Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row1cell2Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					portionBuilder.appendValue(purchaseOrderLineItemHeaderTemplateValue.getSalesItemName(), null);
					row1cell2Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row1cell3Graphic.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row1cell3Graphic.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					// The total amount sits to the right of the sales item name in row one.
					portionBuilder.appendValue( purchaseOrderLineItemHeaderTemplateValue.getTotalAmount(), null );
					row1cell3Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row2cell2Graphic.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row2cell2Graphic.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					// Row two pairs quantity and price per unit on the left with the total amount
					// without related products on the right.
					portionBuilder.appendValue(purchaseOrderLineItemHeaderTemplateValue.getQuantityAndPricePerUnit(), null );
					row2cell2Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row2cell3Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row2cell3Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					portionBuilder.appendValue(purchaseOrderLineItemHeaderTemplateValue.getTotalAmountWithoutRelatedProducts(), null );
					row2cell3Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row3cell2Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row3cell2Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					// Rows three and four are filled through selector strings rather than getters.
					// Index 0 of mandatoryRelatedProductInfos feeds row three and index 1 feeds
					// row four, with left going to the text column and right to the value column.
					// Each selector is handed to a builder created with the value object.
					portionBuilder.appendSelector("mandatoryRelatedProductInfos[0].left", null);
					row3cell2Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row3cell3Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row3cell3Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					portionBuilder.appendSelector("mandatoryRelatedProductInfos[0].right", null);
					row3cell3Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row4cell2Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row4cell2Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					portionBuilder.appendSelector("mandatoryRelatedProductInfos[1].left", null);
					row4cell2Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					row4cell3Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
					row4cell3Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					portionBuilder.appendSelector("mandatoryRelatedProductInfos[1].right", null);
					row4cell3Graphic.setContent(portionBuilder.getSpannableText());
				}
				{
					// Unlike the other cells, this chooseValue call also gets null as its second
					// argument, leaving NONE only in the third position.
					row6cell1Graphic.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
					row6cell1Graphic.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
					N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(purchaseOrderLineItemHeaderTemplateValue);
					// The special instructions are appended between appendEmphasis and
					// endEmphasis, so the pair brackets only that value within the row six text.
					portionBuilder.appendEmphasis();
					portionBuilder.appendValue(purchaseOrderLineItemHeaderTemplateValue.getSpecialInstructions(), null);
					portionBuilder.endEmphasis();
					row6cell1Graphic.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
}
