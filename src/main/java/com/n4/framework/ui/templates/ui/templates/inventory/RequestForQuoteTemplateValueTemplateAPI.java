package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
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

/**
 * Supplies the row-template builders for request-for-quote values. A builder is returned only for
 * the PLACARD_LIST and PLACARD_HEADER template IDs, and only when the variant is null or names the
 * matching variant. Any other combination gets null.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase
  {


  /**
   * The width and index parameters are not read. The choice depends only on templateID, variant
   * and the object's variantID and supplierAddress fields.
   */
  @Override
  public
  N4TemplateAPIFillTemplateView
  getTemplateIDFor(Object obj, int index, String templateID, int width, String variant)
    {

    // A null variant counts as a match, so callers that pass no variant still get a builder here.
    if (("PLACARD_LIST".equals(templateID)) && (variant == null || variant.equals("n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuote")))
    {
      // the variant key is built from the object's variantID and whether a supplier address is set
      final JSONTransformator.JTLElement switchRootElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
      // The JTL text is a string literal, so it is parsed again on every call. The result is null
      // only if that text fails to parse. In that case every call throws, whatever the object.
      if (switchRootElement == null)
        throw new IllegalArgumentException("Generated JTL is invalid");
      final String switchVal;
      Map<String, Object> bindings = new HashMap<String, Object>();
      bindings.put("obj", obj);
      // The result is cast to String without a check. The key is variantID followed by a suffix.
      // For example, variantID "Draft" with supplierAddress defined gives
      // "Draft_withSupplierAddress", and without it gives "Draft_noSupplierAddress".
      switchVal = (String)JSONTransformator.transform(switchRootElement, obj, bindings);

      // The keys are compared with "literal".equals(switchVal), so a null or unknown key matches
      // none of the six branches. It falls through to the final return null instead of throwing.
      if ("Generic_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Generic_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Draft_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Draft_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Active_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Active_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
    }
    else
      if ("PLACARD_HEADER".equals(templateID) && (variant == null || variant.equals("n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuoteHeader")))
    {
      // This uses the same key expression as the list branch. The header and list templates are
      // therefore always split on the same six variantID/supplierAddress combinations.
      final JSONTransformator.JTLElement switchRootElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
      if (switchRootElement == null)
        throw new IllegalArgumentException("Generated JTL is invalid");
      final String switchVal;
      Map<String, Object> bindings = new HashMap<String, Object>();
      bindings.put("obj", obj);
      switchVal = (String)JSONTransformator.transform(switchRootElement, obj, bindings);

      // Each header key maps to its own Header fill method. Keep these six keys in step with the
      // list branch above, or one template ID will return null for a variant the other accepts.
      if ("Generic_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Generic_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Draft_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Draft_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Active_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      if ("Active_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
    }

    // Reached for an unrecognised templateID, a variant that does not fit the templateID, or a
    // switch key outside the six known combinations.
    return null;
  }



  /**
   * Builds the list placard for a Generic variant whose supplierAddress is defined. Five rows are
   * added to rowAPI once, in this order: supplier or RFQ number with status, then address with
   * expiration date, then line items with RFQ number, then a divider, then staff person with RFQ
   * date. The returned provider only refills the cell contents, so repeated updates never add
   * rows.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_withSupplierAddressVariant1(
    N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
    )
  {
    Context context = rowAPI.getViewContext();
    // This cast is not used later. The update provider casts its own obj argument, which is the
    // value the cells are actually filled from.
    final RequestForQuoteTemplateValue obj = (RequestForQuoteTemplateValue) value;

    // These are final because the anonymous update provider captures them. Each name gives the row
    // and column number in the layout.
    final N4TemplateTextCellView cell_pos_1_1;
    final N4TemplateValueCellView cell_pos_1_2;

    final N4TemplateTextCellView cell_pos_2_1;
    final N4TemplateValueCellView cell_pos_2_2;

    final N4TemplateTextCellView cell_pos_3_1;
    final N4TemplateValueCellView cell_pos_3_2;

    // The divider has no content to refresh. It has no entry in updateTemplate, which is why it
    // alone is not declared final.
    N4TemplateHorizontalDividerCellView cell_pos_4_1;

    final N4TemplateTextCellView cell_pos_5_1;
    final N4TemplateTextCellView cell_pos_5_2;

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        // In each two-cell row, the left text cell is AUTO_SIZE and the right value cell is
        // CONTENT_SIZE. The right-aligned value keeps its own width, and the left text takes
        // whatever width is left over.
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_pos_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_1_1.setLineSpacing(2);
        cell_pos_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_1_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell_pos_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_pos_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_1_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_pos_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_2_1.setLineSpacing(2);
        cell_pos_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_2_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell_pos_2_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_pos_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_2_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_3_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_pos_3_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_3_1.setLineSpacing(2);
        cell_pos_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_3_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        cell_pos_3_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell_pos_3_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_3_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_3_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Apart from the divider, this row has no cells. It stays a separate row so that the line
        // falls between the line-items row and the staff/date row.
        cell_pos_4_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_pos_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell.setContentView(cell_pos_4_1);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_5_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_pos_5_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_5_1.setLineSpacing(2);
        cell_pos_5_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_5_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_5_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_pos_5_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_5_2.setLineSpacing(2);
        cell_pos_5_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_5_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    // The provider may be invoked again for a different object. Everything that depends on the
    // object is read inside updateTemplate, never captured from the value passed to
    // fillTemplateView.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object obj, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
      {
        // The provider throws ClassCastException if it is handed an object that is not a
        // RequestForQuoteTemplateValue.
        final RequestForQuoteTemplateValue castedObject = (RequestForQuoteTemplateValue) obj;


        // cell_pos_1_1
        {
          // Every chooseValue call in this template receives literal arguments. As a result,
          // temporal and status levels cannot vary with the object here.
          cell_pos_1_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_1_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // The first argument of whenSetOrNot names a field that must be set, and the second
            // names one that must not be. This check needs both supplier fields set. It then shows
            // the company name first, followed by a dot separator and a de-emphasised person name.
            if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierName", null)
              && N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierCompanyName", null)) {
              builder.appendValue(castedObject.getSupplierCompanyName(), null);
              builder.appendDeemphasis();
              builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              builder.appendValue(castedObject.getSupplierName(), null);
              builder.endDeemphasis();
            }
          }
          // This check needs supplierName set with no company name. The next check is its mirror,
          // needing the company name set with no supplierName.
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierName", "supplierCompanyName"))
          {
            builder.appendValue(castedObject.getSupplierName(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierCompanyName", "supplierName"))
          {
            builder.appendValue(castedObject.getSupplierCompanyName(), null);
          }
          // This check needs neither supplier field to be set, and it falls back to the translated
          // RFQ number. Each of the four set/unset combinations therefore gives exactly one
          // heading.
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(castedObject, null, "supplierCompanyName"))
          {
            // The number comes from the rfqNumber path and fills the "number" parameter of the
            // translation key. Renaming that field breaks this lookup without any compile error.
            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castedObject, "rfqNumber")));
          }

          cell_pos_1_1.setContent(builder.getSpannableText());
        }

        // cell_pos_1_2
        {
          cell_pos_1_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_1_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            {
              builder.appendValue(castedObject.getStatus(), null);
            }
          }

          cell_pos_1_2.setContent(builder.getSpannableText());
        }

        // cell_pos_2_1
        {
          cell_pos_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            builder.appendValue(castedObject.getSupplierAddress(), null);
          }

          cell_pos_2_1.setContent(builder.getSpannableText());
        }

        // cell_pos_2_2
        {
          cell_pos_2_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_2_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            builder.appendValue(castedObject.getExpirationDate(), null);
          }

          cell_pos_2_2.setContent(builder.getSpannableText());
        }

        // cell_pos_3_1
        {
          // Unlike most cells, the second argument here is null and only the third is NONE. Cells
          // 5_1 and 5_2 follow the same pattern.
          cell_pos_3_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_3_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            builder.appendValue(castedObject.getLineItems(), null);
          }

          cell_pos_3_1.setContent(builder.getSpannableText());
        }

        // cell_pos_3_2
        {
          cell_pos_3_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_3_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // The same translated RFQ number is used in cell_pos_1_1. When neither supplier field
            // is set, it is shown both there and here.
            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castedObject, "rfqNumber")));
          }

          cell_pos_3_2.setContent(builder.getSpannableText());
        }

        // cell_pos_5_1
        {
          cell_pos_5_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_5_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            {
              // The icon is appended before the staff name, so it always leads the cell, including
              // when the staff name is empty.
              builder.appendIcon("UserAccount", false);
            }

            builder.appendValue(castedObject.getStaffPersonName(), null);
          }

          cell_pos_5_1.setContent(builder.getSpannableText());
        }

        // cell_pos_5_2
        {
          cell_pos_5_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_5_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            builder.appendValue(castedObject.getRfqDate(), null);
          }

          cell_pos_5_2.setContent(builder.getSpannableText());
        }

      }
    };
  }

}
