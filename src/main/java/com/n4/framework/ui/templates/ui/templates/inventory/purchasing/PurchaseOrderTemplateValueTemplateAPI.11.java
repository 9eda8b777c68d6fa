package com.n4.framework.ui.templates.ui.templates.inventory.purchasing;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.purchasing.PurchaseOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/**
 * Template API for the purchase order header placard. The method below builds the row and cell
 * views once, and the provider it returns refills those views for each value. Layout and data
 * binding are therefore split across the two phases.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase
{

  /*
   * Builds the rows of the purchase order header template and returns a provider
   * that fills their cells from a purchase order value.
   */
  private static N4TemplateProvider.TemplateUpdateProvider
      fillTemplateView_n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue_PurchaseOrderHeaderActive_withSupplierAddressVariant1(
          final N4TemplateRowAPI template, Object value_, Object selectedPathSet_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType templateStyleSet_)
  {
    // The provider returned below captures the cell views created here and writes into those exact
    // instances. It only makes sense to drive it for the template passed to this call.
    final Context context = template.getViewContext();
    final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) value_;

    // Rows show in the order they are added: merchant and PO number, a divider, supplier and
    // amount, address and delivery date, line items and badge, a second divider, then the
    // reference line.
    final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_1_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_1_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_1_0_contentView.setLineSpacing(2);
    cell_1_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_1_0.setContentView(cell_1_0_contentView);

    row_1.addCell(cell_1_0);

    // CELL
    final N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_1_1_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_1_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_1_1_contentView.setLineSpacing(2);
    cell_1_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_1_1.setContentView(cell_1_1_contentView);

    row_1.addCell(cell_1_1);

    template.addRow(row_1);

    // Rows 2 and 6 hold only dividers. The provider never touches them, so anything they show has
    // to be set up here.
    final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateHorizontalDividerCellView cell_2_0_contentView = new N4TemplateHorizontalDividerCellView(context,
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell_2_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_2_0.setContentView(cell_2_0_contentView);

    row_2.addCell(cell_2_0);

    template.addRow(row_2);

    final N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_3_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell_3_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_3_0_contentView.setLineSpacing(2);
    cell_3_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_3_0.setContentView(cell_3_0_contentView);

    row_3.addCell(cell_3_0);

    // CELL
    final N4TemplateCellView cell_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateValueCellView cell_3_1_contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell_3_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_3_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_3_1.setContentView(cell_3_1_contentView);

    row_3.addCell(cell_3_1);

    template.addRow(row_3);

    final N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_4_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell_4_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_4_0_contentView.setLineSpacing(2);
    cell_4_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_4_0.setContentView(cell_4_0_contentView);

    row_4.addCell(cell_4_0);

    // CELL
    final N4TemplateCellView cell_4_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateValueCellView cell_4_1_contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell_4_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_4_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_4_1.setContentView(cell_4_1_contentView);

    row_4.addCell(cell_4_1);

    template.addRow(row_4);

    final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // The text lane of this row sits at the top, while the badge cell beside it is centered
    // vertically.
    row_5.setTextLanePosition(N4TemplateRow.TextLanePosition.TOP);

    // CELL
    final N4TemplateCellView cell_5_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_5_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell_5_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_5_0_contentView.setLineSpacing(2);
    cell_5_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_5_0.setContentView(cell_5_0_contentView);

    row_5.addCell(cell_5_0);

    // CELL
    final N4TemplateCellView cell_5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

    // -- ContentCell
    final N4TemplateBadgeCellView cell_5_1_contentView = new N4TemplateBadgeCellView(context);
    cell_5_1_contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell_5_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_5_1.setContentView(cell_5_1_contentView);

    row_5.addCell(cell_5_1);

    template.addRow(row_5);

    final N4TemplateRow row_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_6_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateHorizontalDividerCellView cell_6_0_contentView = new N4TemplateHorizontalDividerCellView(context,
        N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
    cell_6_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

    cell_6_0.setContentView(cell_6_0_contentView);

    row_6.addCell(cell_6_0);

    template.addRow(row_6);

    final N4TemplateRow row_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // CELL
    final N4TemplateCellView cell_7_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_7_0_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_7_0_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_7_0_contentView.setLineSpacing(2);
    cell_7_0_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_7_0.setContentView(cell_7_0_contentView);

    row_7.addCell(cell_7_0);

    // CELL
    final N4TemplateCellView cell_7_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

    // -- ContentCell
    final N4TemplateTextCellView cell_7_1_contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cell_7_1_contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell_7_1_contentView.setLineSpacing(2);
    cell_7_1_contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell_7_1.setContentView(cell_7_1_contentView);

    row_7.addCell(cell_7_1);

    template.addRow(row_7);

    // The parameters of updateTemplate shadow those of the builder method, and only the ones
    // passed on each update are read inside.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object value_, Object selectedPathSet_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType templateStyleSet_)
      {
        // The cast throws ClassCastException for any value that is not a
        // PurchaseOrderTemplateValue.
        final PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) value_;

        // ROW 1
        {

          // CELL
          {
            // Temporal value and status level are written on every update, with NONE as the
            // fallback when no value is given. A view shown again for another order then does not
            // keep the state from the previous one.
            cell_1_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_1_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              // Each cell gets a new portion builder on every update, so text from an earlier
              // update is not appended to.
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getMerchantName(), null);

              cell_1_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_1_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_1_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // This call and the next one test poNumber as set and as not set, so the pair covers
              // both cases with one text each. The "number" key has to match the placeholder in
              // the translated string.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "poNumber", null))
              {
                portion.appendTranslateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.purchaseOrderNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "poNumber")));
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, null, "poNumber"))
              {
                portion.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.noPurchaseOrderNr");
              }

              cell_1_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 3
        {

          // CELL
          {
            cell_3_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_3_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getSupplierName(), null);
              // The dot and the representative name are added only when that name is set. Both sit
              // between appendDeemphasis and endDeemphasis so they render deemphasized; the two
              // calls must stay paired.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierRepresentativeName", null))
              {
                portion.appendDeemphasis();
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portion.appendValue(value.getSupplierRepresentativeName(), null);
                portion.endDeemphasis();
              }

              cell_3_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_3_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_3_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getPoAmount(), null);

              cell_3_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 4
        {

          // CELL
          {
            cell_4_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_4_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getSupplierAddress(), null);

              cell_4_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_4_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));
            cell_4_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getDeliveryDate(), null);

              cell_4_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }

        // ROW 5
        {

          // CELL
          {
            cell_5_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_5_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getLineItems(), null);

              cell_5_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            // Both badge texts pass through objectToString before they reach the view, and the
            // first argument of setText is left null.
            cell_5_1_contentView.setText(null, N4TemplateBuilderBase.objectToString(value.getBadgeValueText()),
                N4TemplateBuilderBase.objectToString(value.getBadgeContextText()));

            cell_5_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, TemporalValue.NONE,
                TemporalValue.NONE));

            // The badge status level and display mode come from the value. They fall back to NONE
            // and NORMAL when the value gives none.
            cell_5_1_contentView.setStateStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(value.getBadgeStatusLevel(), null,
                StatusLevel.NONE));

            cell_5_1_contentView.setDisplayMode(N4TemplateBuilderBase.<com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode>chooseValue(value.getBadgeDisplayMode(),
                null, RibbonAndBadgeCellDisplayMode.NORMAL));

          }
        }

        // ROW 7
        {

          // CELL
          {
            cell_7_0_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_7_0_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              // Row 7 joins up to three optional parts, each with its icon: the RFQ number, the
              // delivery address and the purchaser. A dot goes only between two parts that are
              // both shown. The "number" key has to match the placeholder in the translated
              // string.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null))
              {
                portion.appendIcon("RequestForQuote", false);
                portion.appendTranslateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseOrderTemplateValue.requestForQuoteNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "referencedRFQNumber")));
              }
              // The dot between RFQ number and delivery address needs both to be set.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", null) && N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null))
              {
                portion.appendIcon("DeliveryAddress", false);
                portion.appendValue(value.getDeliveryAddress(), null);
              }
              // This check and the next one require deliveryAddress to be set and not set
              // respectively. At most one of them fires, so only one dot is written before the
              // purchaser.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              // This covers the gap left when the address is missing: RFQ number set, address not
              // set, purchaser set. With RFQ and purchaser only, the line reads RFQ, dot,
              // purchaser. With all three parts there are two dots, and with the purchaser alone
              // there are none.
              if (N4TemplateBuilderBase.whenSetOrNot(value, "referencedRFQNumber", "deliveryAddress") && N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              }
              if (N4TemplateBuilderBase.whenSetOrNot(value, "purchaserName", null))
              {
                portion.appendIcon("UserAccount", false);
                portion.appendValue(value.getPurchaserName(), null);
              }

              cell_7_0_contentView.setContent(portion.getSpannableText());
            }
          }

          // CELL
          {
            cell_7_1_contentView.setTemporalValue(N4TemplateBuilderBase.<com.n4.framework.ui.templates.TemporalValue>chooseValue(null, null, TemporalValue.NONE));
            cell_7_1_contentView.setStatusLevel(N4TemplateBuilderBase.<com.n4.framework.model.common.StatusLevel>chooseValue(null, null, StatusLevel.NONE));

            // -- Portion
            {
              final N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(value);

              portion.appendValue(value.getPoDate(), null);

              cell_7_1_contentView.setContent(portion.getSpannableText());
            }
          }
        }
      }
    };
  }
}
