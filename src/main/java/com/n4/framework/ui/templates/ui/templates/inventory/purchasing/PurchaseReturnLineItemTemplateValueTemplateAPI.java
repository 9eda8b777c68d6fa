/*
 * Builds the card layout for one purchase return line item in the placard list and placard header
 * views. It picks one of four layouts from the item's variant ID: Refund, Return, Repair or
 * Replace. getTemplateIDFor reads the variant ID with a JSON transformation and returns a fill
 * callback. When that callback gets a row API, it adds the rows and cells once and returns an
 * update provider whose updateTemplate later writes an item's values into those same captured
 * cells, so the build step must run before any update. Refund, Return and Repair share one
 * five-row layout; Replace has six rows, adding a list of replacement items and a price difference
 * shown before the fees.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * Template API for purchase return line items; it has no fields, and each fill method is static,
 * so all per-card state lives in the cells captured by the returned update providers.
 */
public class PurchaseReturnLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
   /**
    * Returns null in three cases: the view is not PLACARD_LIST or PLACARD_HEADER, the type hint
    * names a different type, or the variant ID matches none of the four known values. Otherwise it
    * returns a callback that builds the matching layout on demand. The image width and box type
    * arguments take no part in the choice.
    */
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object _item, int _imageWidthInPx, String _view, int _templateBoxTypeOrdinalString, String _typeHint) {
      // A null type hint counts as a match, so callers that pass no hint still get a layout for
      // the two placard views; any non-null hint must equal the full type name exactly.
      if (("PLACARD_LIST".equals(_view) || "PLACARD_HEADER".equals(_view)) && (_typeHint == null || _typeHint.equals("n4.ui.templates.inventory.purchasing.PurchaseReturnLineItemTemplateValue.PurchaseReturnLineItem"))) {
         // The transformation is parsed again on every call; its selector reads the variantID
         // property of whatever object is bound to the name obj.
         JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
         // A null parse result stops the call with IllegalArgumentException instead of failing
         // later inside transform with a less clear error.
         if (jtl == null) {
            throw new IllegalArgumentException("Generated JTL is invalid");
         }

         // Binds the item under the key obj, because the selector addresses the item through that
         // name; with any other key the selector would have nothing to resolve against.
         Map<String, Object> kwParams = new HashMap<>();
         kwParams.put("obj", _item);
         // The cast to String throws ClassCastException if the selected value has another type. A
         // null result matches none of the comparisons below, because each one calls equals on a
         // string literal, so the method returns null instead of throwing.
         String variantID = (String) JSONTransformator.transform(jtl, _item, kwParams);
         // Comparisons are exact and case-sensitive. For example, a variant ID of Refund returns
         // the refund callback, while refund or REFUND falls through to the null result.
         if ("Refund".equals(variantID)) {
            // The lambda names its item parameter _item1 because Java forbids a lambda parameter
            // from reusing the name of the enclosing method's _item parameter. The lambda forwards
            // every argument unchanged to the static fill method.
            return (_templateAPI, _item1, _meta, _wrapping, _variant) -> fillRefundTemplateView(_templateAPI, _item1, _meta, _wrapping, _variant);
         } else if ("Return".equals(variantID)) {
            // The Return variant delegates to fillReturnTemplateView, which differs from the
            // refund layout only in its third row and its return type label.
            return (_templateAPI, _item1, _meta, _wrapping, _variant) -> fillReturnTemplateView(_templateAPI, _item1, _meta, _wrapping, _variant);
         } else if ("Repair".equals(variantID)) {
            // The Repair variant builds the same layout as Return; only the translated return type
            // label differs.
            return (_templateAPI, _item1, _meta, _wrapping, _variant) -> fillRepairTemplateView(_templateAPI, _item1, _meta, _wrapping, _variant);
         } else {
            // Replace is the last known variant; any other value, including null or an empty
            // string, yields null.
            return "Replace".equals(variantID) ? (_templateAPI, _item1, _meta, _wrapping, _variant) -> fillReplaceTemplateView(_templateAPI, _item1, _meta, _wrapping, _variant) : null;
         }
      } else {
         // Any other view name gets no template from this API, and the variant is not read at all
         // in that case.
         return null;
      }
   }

   /**
    * Adds five rows to the row API. Row 1 holds an image spanning three rows, the item name and
    * the returned quantity. Row 2 holds the purchase price and the refund label. Row 3 holds the
    * reason and the fees, row 4 is a divider and row 5 is the source order line. The cells that
    * updates write to are declared final so that the anonymous provider returned at the end can
    * capture them.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillRefundTemplateView(final N4TemplateRowAPI _templateAPI, Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
      // Every view built below uses this one context from the row API.
      Context context = _templateAPI.getViewContext();
      // The cast throws ClassCastException right away if the build-time item is not a purchase
      // return line item; the update step casts its own item again.
      PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
      // All five rows use medium row spacing.
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The first column uses a fixed-size cell and holds the item image.
      N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // The small square image cell is top-aligned, so a taller text block in rows 1 to 3 grows
      // downward beside it.
      final N4TemplateImageCellView cell10_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
      cell10_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell10_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell1_1.setContentView(cell10_1);
      // A row span of 3 lets the image sit beside rows 1 to 3. That is why rows 2 and 3 each begin
      // with a null cell in the image column; removing those nulls would shift their text and
      // value cells one column to the left.
      cell1_1.setRowSpan(3);
      row1.addCell(cell1_1);
      // Middle column: an auto-size text cell for the item name, in the primary formatting class.
      N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell20_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // A line spacing of 2 is applied to every text cell in this layout.
      cell20_1.setLineSpacing(2);
      cell20_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_1.setContentView(cell20_1);
      row1.addCell(cell2_1);
      // Right column: a content-size value cell, right-aligned, for the returned quantity.
      N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell30_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      // Both cells in the row use TEXT_BASELINE vertical alignment, so the name and the quantity
      // line up on a shared baseline.
      cell30_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_1.setContentView(cell30_1);
      row1.addCell(cell3_1);
      // Rows are added to the row API in the order they are built; row 1 must come first for its
      // image span to cover the next two rows.
      _templateAPI.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null placeholder for the column covered by the image from row 1.
      row2.addCell(null);
      N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text cell that shows the purchase price information.
      final N4TemplateTextCellView cell20_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell20_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_2.setLineSpacing(2);
      cell20_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_2.setContentView(cell20_2);
      row2.addCell(cell2_2);
      N4TemplateCellView cell3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // Secondary value cell that shows the translated return type label for this variant.
      final N4TemplateValueCellView cell30_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cell30_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_2.setContentView(cell30_2);
      row2.addCell(cell3_2);
      _templateAPI.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Second placeholder under the spanning image; the span of 3 ends with this row.
      row3.addCell(null);
      N4TemplateCellView cell2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Text cell in the ADDITIONAL formatting class for the reason icon and text, which stays
      // empty when no reason is set.
      final N4TemplateTextCellView cell20_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell20_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_3.setLineSpacing(2);
      cell20_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_3.setContentView(cell20_3);
      row3.addCell(cell2_3);
      N4TemplateCellView cell3_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // Value cell in the DERIVED formatting class for the fees information.
      final N4TemplateValueCellView cell30_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cell30_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_3.setContentView(cell30_3);
      row3.addCell(cell3_3);
      _templateAPI.addRow(row3);
      // The divider row has a single cell and no placeholder, because the image span has already
      // ended at row 3.
      N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The divider has content size type CONTENT, cell size NONE and a false flag. It is not
      // declared final because the update step never touches it.
      N4TemplateHorizontalDividerCellView cell10_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell10_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell1_4.setContentView(cell10_4);
      row4.addCell(cell1_4);
      _templateAPI.addRow(row4);
      // The last row is a single full-width text cell in the CONTEXT formatting class for the
      // source order information.
      N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell10_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell10_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_5.setLineSpacing(2);
      cell10_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell1_5.setContentView(cell10_5);
      row5.addCell(cell1_5);
      _templateAPI.addRow(row5);
      // The provider keeps references to the seven content cells built above and writes into them
      // on each updateTemplate call. Each cell gets a fresh builder on every call, so a repeated
      // call sets new content rather than appending to old text.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         // This update uses its own _item parameter, which hides the build-time item, so the
         // values shown come from whatever item the caller passes at update time.
         public void updateTemplate(Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
            PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
            // The fallback icon is passed to setImage together with the identity image and the
            // update's meta object.
            String fallbackGlyph = item.getFallbackIcon();
            cell10_1.setImage(item.getIdentityImage(), _meta, fallbackGlyph);
            // For each cell, the temporal value and status level are set before the content. Most
            // cells pass NONE as both the second and third arguments to chooseValue.
            cell20_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A portion builder is bound to the item, so selector-based appends later in the
            // update can resolve paths against it.
            N4TemplatePortionBuilder cellBuilder = new N4TemplatePortionBuilder(item);
            // The item name is the only portion of the first text cell.
            cellBuilder.appendValue(item.getSalesItemName(), null);
            cell20_1.setContent(cellBuilder.getSpannableText());
            cell30_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // The returned quantity is the only portion of the top-right value cell.
            cellBuilder.appendValue(item.getReturnedQuantity(), null);
            cell30_1.setContent(cellBuilder.getSpannableText());
            cell20_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // The purchase price information fills the secondary text cell in row 2.
            cellBuilder.appendValue(item.getPurchasePriceInfo(), null);
            cell20_2.setContent(cellBuilder.getSpannableText());
            cell30_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // The right cell of row 2 shows no item value, only a fixed translated label for this
            // variant's return type: the refund key here, with matching keys in the other three
            // layouts.
            cellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.returnType.refund");
            cell30_2.setContent(cellBuilder.getSpannableText());
            // This cell and the source order cell pass null instead of NONE as the second argument
            // to chooseValue, unlike the other cells.
            cell20_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell20_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // The reason portion is added only when whenSetOrNot reports reasonInfo as set on the
            // item; otherwise the cell gets the builder's empty content. The refund layout shows
            // no condition information.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               // The icon is appended before the text, and both are read through paths under
               // reasonInfo instead of through typed getters.
               cellBuilder.appendIconWithSelector("reasonInfo.icon", false);
               cellBuilder.appendSelector("reasonInfo.text", null);
            }

            cell20_3.setContent(cellBuilder.getSpannableText());
            cell30_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fees fill the derived value cell with no prefix; only the Replace layout puts a
            // price difference in front of them.
            cellBuilder.appendValue(item.getFeesInfo(), null);
            cell30_3.setContent(cellBuilder.getSpannableText());
            cell10_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell10_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Source order information fills the full-width line below the divider.
            cellBuilder.appendValue(item.getSourceOrderInfo(), null);
            cell10_5.setContent(cellBuilder.getSpannableText());
         }
      };
   }

   /**
    * Builds the same five-row layout as the refund variant and returns a provider that fills it.
    * It differs in two places: the row 2 label uses the return key, and the row 3 text joins
    * condition and reason information.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillReturnTemplateView(final N4TemplateRowAPI _templateAPI, Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
      // All views in this layout share the row API's context.
      Context context = _templateAPI.getViewContext();
      // The cast fails with ClassCastException here if the build-time item has the wrong type.
      PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cell10_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
      cell10_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell10_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell1_1.setContentView(cell10_1);
      // The image spans three rows, matching the null placeholders that start rows 2 and 3.
      cell1_1.setRowSpan(3);
      row1.addCell(cell1_1);
      N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell20_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_1.setLineSpacing(2);
      cell20_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_1.setContentView(cell20_1);
      row1.addCell(cell2_1);
      N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell30_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_1.setContentView(cell30_1);
      row1.addCell(cell3_1);
      _templateAPI.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 2.
      row2.addCell(null);
      N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell20_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_2.setLineSpacing(2);
      cell20_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_2.setContentView(cell20_2);
      row2.addCell(cell2_2);
      N4TemplateCellView cell3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cell30_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_2.setContentView(cell30_2);
      row2.addCell(cell3_2);
      _templateAPI.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 3.
      row3.addCell(null);
      N4TemplateCellView cell2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // This ADDITIONAL text cell holds the condition and reason portions.
      final N4TemplateTextCellView cell20_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell20_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_3.setLineSpacing(2);
      cell20_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_3.setContentView(cell20_3);
      row3.addCell(cell2_3);
      N4TemplateCellView cell3_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // DERIVED value cell for the fees.
      final N4TemplateValueCellView cell30_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cell30_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_3.setContentView(cell30_3);
      row3.addCell(cell3_3);
      _templateAPI.addRow(row3);
      // The divider row follows row 3, after the image span has ended.
      N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateHorizontalDividerCellView cell10_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell10_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell1_4.setContentView(cell10_4);
      row4.addCell(cell1_4);
      _templateAPI.addRow(row4);
      // Single full-width context line for the source order.
      N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell10_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell10_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_5.setLineSpacing(2);
      cell10_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell1_5.setContentView(cell10_5);
      row5.addCell(cell1_5);
      _templateAPI.addRow(row5);
      // The provider captures the final cells and rewrites their status, temporal value and
      // content on each call.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         // The parameters of updateTemplate hide the outer ones, so only the update's item is
         // shown.
         public void updateTemplate(Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
            PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
            String fallbackGlyph = item.getFallbackIcon();
            cell10_1.setImage(item.getIdentityImage(), _meta, fallbackGlyph);
            cell20_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getSalesItemName(), null);
            cell20_1.setContent(cellBuilder.getSpannableText());
            cell30_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getReturnedQuantity(), null);
            cell30_1.setContent(cellBuilder.getSpannableText());
            cell20_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getPurchasePriceInfo(), null);
            cell20_2.setContent(cellBuilder.getSpannableText());
            cell30_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fixed translated label for the return variant.
            cellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.returnType.return");
            cell30_2.setContent(cellBuilder.getSpannableText());
            cell20_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell20_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // The condition portion comes first when conditionInfo is set: its icon, then its
            // text.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null)) {
               cellBuilder.appendIconWithSelector("conditionInfo.icon", false);
               cellBuilder.appendSelector("conditionInfo.text", null);
            }

            // A dot separator is added only when both conditionInfo and reasonInfo are set. For
            // example, with only the condition set the cell reads as the condition icon and text
            // with no trailing dot; with only the reason set there is no leading dot.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }

            // The reason portion follows, with its icon before its text. With neither value set,
            // the cell receives empty content.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendIconWithSelector("reasonInfo.icon", false);
               cellBuilder.appendSelector("reasonInfo.text", null);
            }

            cell20_3.setContent(cellBuilder.getSpannableText());
            cell30_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fees are shown alone in this layout.
            cellBuilder.appendValue(item.getFeesInfo(), null);
            cell30_3.setContent(cellBuilder.getSpannableText());
            cell10_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell10_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Source order text fills the last row.
            cellBuilder.appendValue(item.getSourceOrderInfo(), null);
            cell10_5.setContent(cellBuilder.getSpannableText());
         }
      };
   }

   /**
    * Builds the same layout as the return variant, including the condition, dot and reason logic
    * in row 3. Only the translated return type label in row 2 differs.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillRepairTemplateView(final N4TemplateRowAPI _templateAPI, Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
      // Shared context for every cell view in the repair layout.
      Context context = _templateAPI.getViewContext();
      // Type check on the build-time item; the update step casts its own item again.
      PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cell10_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
      cell10_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell10_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell1_1.setContentView(cell10_1);
      // Three-row image span, which is why rows 2 and 3 begin with null cells.
      cell1_1.setRowSpan(3);
      row1.addCell(cell1_1);
      N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell20_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_1.setLineSpacing(2);
      cell20_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_1.setContentView(cell20_1);
      row1.addCell(cell2_1);
      N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell30_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_1.setContentView(cell30_1);
      row1.addCell(cell3_1);
      _templateAPI.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 2.
      row2.addCell(null);
      N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell20_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_2.setLineSpacing(2);
      cell20_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_2.setContentView(cell20_2);
      row2.addCell(cell2_2);
      N4TemplateCellView cell3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cell30_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_2.setContentView(cell30_2);
      row2.addCell(cell3_2);
      _templateAPI.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 3.
      row3.addCell(null);
      N4TemplateCellView cell2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell20_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_3.setLineSpacing(2);
      cell20_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_3.setContentView(cell20_3);
      row3.addCell(cell2_3);
      N4TemplateCellView cell3_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cell30_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_3.setContentView(cell30_3);
      row3.addCell(cell3_3);
      _templateAPI.addRow(row3);
      // Divider row after the image span ends.
      N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateHorizontalDividerCellView cell10_4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell10_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell1_4.setContentView(cell10_4);
      row4.addCell(cell1_4);
      _templateAPI.addRow(row4);
      // Context line for the source order.
      N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell10_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell10_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_5.setLineSpacing(2);
      cell10_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell1_5.setContentView(cell10_5);
      row5.addCell(cell1_5);
      _templateAPI.addRow(row5);
      // The anonymous provider holds the captured cells of this one built card.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         public void updateTemplate(Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
            PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
            String fallbackGlyph = item.getFallbackIcon();
            cell10_1.setImage(item.getIdentityImage(), _meta, fallbackGlyph);
            cell20_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getSalesItemName(), null);
            cell20_1.setContent(cellBuilder.getSpannableText());
            cell30_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getReturnedQuantity(), null);
            cell30_1.setContent(cellBuilder.getSpannableText());
            cell20_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getPurchasePriceInfo(), null);
            cell20_2.setContent(cellBuilder.getSpannableText());
            cell30_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fixed translated label for the repair variant.
            cellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.returnType.repair");
            cell30_2.setContent(cellBuilder.getSpannableText());
            cell20_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell20_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Condition portion, added only when conditionInfo is set.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null)) {
               cellBuilder.appendIconWithSelector("conditionInfo.icon", false);
               cellBuilder.appendSelector("conditionInfo.text", null);
            }

            // The separator requires both portions, so a lone condition or lone reason never shows
            // a stray dot.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }

            // Reason portion, added only when reasonInfo is set.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendIconWithSelector("reasonInfo.icon", false);
               cellBuilder.appendSelector("reasonInfo.text", null);
            }

            cell20_3.setContent(cellBuilder.getSpannableText());
            cell30_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fees alone in the derived cell.
            cellBuilder.appendValue(item.getFeesInfo(), null);
            cell30_3.setContent(cellBuilder.getSpannableText());
            cell10_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell10_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Source order text in the last row.
            cellBuilder.appendValue(item.getSourceOrderInfo(), null);
            cell10_5.setContent(cellBuilder.getSpannableText());
         }
      };
   }

   /**
    * Builds six rows. Rows 1 to 3 match the other layouts. Row 4 adds an object enumeration of
    * replacement items, row 5 is the divider and row 6 is the source order line. The image spans
    * four rows here instead of three, so rows 2, 3 and 4 each start with a null placeholder.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillReplaceTemplateView(final N4TemplateRowAPI _templateAPI, Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
      // Context shared by every view in the replace layout.
      Context context = _templateAPI.getViewContext();
      // Type check on the build-time item.
      PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      final N4TemplateImageCellView cell10_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
      cell10_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell10_1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      cell1_1.setContentView(cell10_1);
      // The span of 4 covers the extra replacement-items row; if row 4 were removed, this span
      // would need to drop back to 3 to keep the columns aligned.
      cell1_1.setRowSpan(4);
      row1.addCell(cell1_1);
      N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell20_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_1.setLineSpacing(2);
      cell20_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_1.setContentView(cell20_1);
      row1.addCell(cell2_1);
      N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
      cell30_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_1.setContentView(cell30_1);
      row1.addCell(cell3_1);
      _templateAPI.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 2.
      row2.addCell(null);
      N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell20_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_2.setLineSpacing(2);
      cell20_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_2.setContentView(cell20_2);
      row2.addCell(cell2_2);
      N4TemplateCellView cell3_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      final N4TemplateValueCellView cell30_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cell30_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_2.setContentView(cell30_2);
      row2.addCell(cell3_2);
      _templateAPI.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Placeholder under the spanning image in row 3.
      row3.addCell(null);
      N4TemplateCellView cell2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell20_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell20_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell20_3.setLineSpacing(2);
      cell20_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell2_3.setContentView(cell20_3);
      row3.addCell(cell2_3);
      N4TemplateCellView cell3_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // The DERIVED value cell here can show the price difference ahead of the fees.
      final N4TemplateValueCellView cell30_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
      cell30_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell30_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell3_3.setContentView(cell30_3);
      row3.addCell(cell3_3);
      _templateAPI.addRow(row3);
      N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Third placeholder; row 4 is the last row under the four-row image span.
      row4.addCell(null);
      N4TemplateCellView cell2_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The enumeration cell shows items in DOUBLE_LINE mode with DEEMPHASISED strength, and it is
      // final so the update can refill it. Its name does not follow the row-column pattern of the
      // other cells.
      final N4TemplateObjectEnumerationCellView cell40_1 = new N4TemplateObjectEnumerationCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.DOUBLE_LINE, N4TemplateStrengthType.DEEMPHASISED);
      cell40_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2_4.setContentView(cell40_1);
      row4.addCell(cell2_4);
      _templateAPI.addRow(row4);
      N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The divider moves to row 5 in this layout and is never updated.
      N4TemplateHorizontalDividerCellView cell10_5 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
      cell10_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell1_5.setContentView(cell10_5);
      row5.addCell(cell1_5);
      _templateAPI.addRow(row5);
      // Row 6 holds the source order context line, which is row 5 in the other layouts.
      N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell1_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell10_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
      cell10_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell10_6.setLineSpacing(2);
      cell10_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell1_6.setContentView(cell10_6);
      row6.addCell(cell1_6);
      _templateAPI.addRow(row6);
      // The provider fills eight cells: the seven shared with the other layouts plus the
      // replacement-items enumeration.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         // The update's own item parameter supplies every value, including the replacement list.
         public void updateTemplate(Object _item, Object _meta, N4TemplateBoxType _wrapping, N4BasicTemplateStyleSetType _variant) {
            PurchaseReturnLineItemTemplateValue item = (PurchaseReturnLineItemTemplateValue)_item;
            String fallbackGlyph = item.getFallbackIcon();
            cell10_1.setImage(item.getIdentityImage(), _meta, fallbackGlyph);
            cell20_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getSalesItemName(), null);
            cell20_1.setContent(cellBuilder.getSpannableText());
            cell30_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getReturnedQuantity(), null);
            cell30_1.setContent(cellBuilder.getSpannableText());
            cell20_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell20_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            cellBuilder.appendValue(item.getPurchasePriceInfo(), null);
            cell20_2.setContent(cellBuilder.getSpannableText());
            cell30_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Fixed translated label for the replace variant.
            cellBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseReturnLineItemTemplateValue.returnType.replace");
            cell30_2.setContent(cellBuilder.getSpannableText());
            cell20_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell20_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Same condition, dot and reason sequence as the return and repair layouts.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null)) {
               cellBuilder.appendIconWithSelector("conditionInfo.icon", false);
               cellBuilder.appendSelector("conditionInfo.text", null);
            }

            // A dot appears only when both conditionInfo and reasonInfo are set.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "conditionInfo", null) && N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }

            // Reason icon and text are appended last.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "reasonInfo", null)) {
               cellBuilder.appendIconWithSelector("reasonInfo.icon", false);
               cellBuilder.appendSelector("reasonInfo.text", null);
            }

            cell20_3.setContent(cellBuilder.getSpannableText());
            cell30_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell30_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // When priceDifferenceInfo is set, the price difference and a dot come before the
            // fees. For example, with a price difference set the cell reads as the difference, a
            // dot, then the fees; without one, it shows only the fees.
            if (N4TemplateBuilderBase.whenSetOrNot(item, "priceDifferenceInfo", null)) {
               cellBuilder.appendValue(item.getPriceDifferenceInfo(), null);
               cellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            }

            // Fees are always appended, whether or not a price difference came first.
            cellBuilder.appendValue(item.getFeesInfo(), null);
            cell30_3.setContent(cellBuilder.getSpannableText());
            // The enumeration view is taken from the cell on each update; its type parameter is
            // Void.
            N4ObjectEnumerationValueView<Void> oe = cell40_1.getObjectEnumerationView();
            // Lines for the replacement items are added between beginUpdate and endUpdate, and the
            // two calls must stay paired around the loop.
            oe.beginUpdate();

            // Each replacement item becomes one double-line entry. If getReplacementItems returns
            // null, the enhanced for loop throws NullPointerException.
            for (Object replacementItem : item.getReplacementItems()) {
               // One string builder per replacement item, bound to that item so the left and right
               // selectors resolve against it.
               N4TemplateStringBuilder lineBuilder = new N4TemplateStringBuilder(replacementItem);
               lineBuilder.appendSelector("left", null);
               // mainString is read after only the left selector has been appended. The second
               // line is read later from the same builder, after the right selector has also been
               // appended.
               String mainString = lineBuilder.getString();
               lineBuilder.appendSelector("right", null);
               // The first argument is null. The image reference is read from the item's image
               // path and converted by getIdentityImageFromRef, and the fallback icon comes from
               // the fallbackIcon path, cast to String.
               oe.addDoubleLineWithImage(null, mainString, lineBuilder.getString(), N4CoreHelper.getIdentityImageFromRef(PathSelector.select(replacementItem, "image")), (String)PathSelector.select(replacementItem, "fallbackIcon"));
            }

            // Closes the batch opened by beginUpdate once every replacement item has been added.
            oe.endUpdate();
            // The source order cell in row 6 follows the same null-argument chooseValue pattern as
            // the context cell in the other layouts.
            cell10_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            cell10_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            cellBuilder = new N4TemplatePortionBuilder(item);
            // Source order information fills the last row, below the divider.
            cellBuilder.appendValue(item.getSourceOrderInfo(), null);
            cell10_6.setContent(cellBuilder.getSpannableText());
         }
      };
   }
}
