/*
 * Picks and builds a three-row placard layout for credit-memo line items shown in a list or header
 * placard. getTemplateIDFor checks the placard context and main template ID, runs a fixed JSON
 * transformation to choose a variant, and for "Generic" returns a layout lambda. When that lambda
 * runs, it adds the rows and cell views to the template API once. It then returns an update
 * provider that captures those same cell views and refills them from each item, so the layout
 * lambda must run before any updateTemplate call. Every other case returns null.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesCreditMemoLineItemInvoicingTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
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

public class SalesCreditMemoLineItemInvoicingTemplateValueTemplateAPI extends N4TemplateAPIBase {

  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int arraySize, final String arrayTemplateID, int arrayIndex, final String mainItemObjectTemplateID) {
    // The inner if has no braces, so all of its block depends on this outer test. The main
    // template ID may be null or exactly the credit memo invoicing ID; any other value falls
    // through to the final null.
    if ("PLACARD_LIST".equals(arrayTemplateID) || "PLACARD_HEADER".equals(arrayTemplateID))
      if (mainItemObjectTemplateID == null || mainItemObjectTemplateID.equals("n4.ui.templates.sales.lineitems.SalesCreditMemoLineItemInvoicingTemplateValue.SalesCreditMemoLineItemInvoicing")) {
        // The transformation is parsed again on every call. A null parse result is reported as
        // IllegalArgumentException rather than passed on to transform.
        JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
        if (jtl == null) {
          throw new IllegalArgumentException("Generated JTL is invalid");
        }
        // obj is both the transformation input and the value under the parameter key "obj".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("obj", obj);
        String transformationID = (String) JSONTransformator.transform(jtl, obj, params);
        // Only the "Generic" result gets a layout; any other string or a null result returns null.
        if ("Generic".equals(transformationID)) {
          return (templateAPI, templateObj, templateExtra, boxType, styleSet) -> {
            Context context = templateAPI.getViewContext();
            SalesCreditMemoLineItemInvoicingTemplateValue target = (SalesCreditMemoLineItemInvoicingTemplateValue) templateObj;
            // Row 1 holds, in order, the image column, the primary text cell and the right-aligned
            // value cell.
            N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            N4TemplateImageCellView cell8Content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            cell8Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell8Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell8.setContentView(cell8Content);
            // The image spans three rows, so it also fills the first column of rows 2 and 3. Those
            // rows therefore start with a null cell to keep their text under the name column.
            cell8.setRowSpan(3);
            row1.addCell(cell8);
            N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11Content.setLineSpacing(2);
            cell11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell11.setContentView(cell11Content);
            row1.addCell(cell11);
            // CONTENT_SIZE sizes the amount cell to its text, while the AUTO_SIZE name cell next
            // to it takes the space that remains.
            N4TemplateCellView cell15 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell15Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell15Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell15Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell15.setContentView(cell15Content);
            row1.addCell(cell15);
            templateAPI.addRow(row1);
            N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Placeholder for the column taken by the spanning image cell8.
            row2.addCell(null);
            N4TemplateCellView cell21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell21Content.setLineSpacing(2);
            cell21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell21.setContentView(cell21Content);
            row2.addCell(cell21);
            templateAPI.addRow(row2);
            N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            row3.addCell(null);
            N4TemplateCellView cell26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell26Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            cell26Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell26Content.setLineSpacing(2);
            cell26Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell26.setContentView(cell26Content);
            row3.addCell(cell26);
            templateAPI.addRow(row3);

            // The provider keeps the cell views built above and recasts its own item argument. The
            // same layout can therefore be refilled with another credit-memo value without
            // rebuilding its rows.
            return new N4TemplateProvider.TemplateUpdateProvider() {
              @Override
              public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                SalesCreditMemoLineItemInvoicingTemplateValue target = (SalesCreditMemoLineItemInvoicingTemplateValue) item;
                // The icon ID comes from extra, not from the item, and is passed to setImage
                // together with the item's identity image.
                String iconID = N4IconHelper.getIconIDForObject(extra);
                cell8Content.setImage(target.getIdentityImage(), extra, iconID);
                cell11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new portion builder bound to target. Its spannable text
                // replaces the cell's earlier content in full, so nothing from a previous item
                // remains.
                N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(target);
                cell11Builder.appendValue(target.getSalesItemName(), null);
                cell11Content.setContent(cell11Builder.getSpannableText());
                cell15Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell15Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell15Builder = new N4TemplatePortionBuilder(target);
                cell15Builder.appendValue(target.getTotalAmount(), null);
                cell15Content.setContent(cell15Builder.getSpannableText());
                cell21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell21Builder = new N4TemplatePortionBuilder(target);
                // The two checks name "optionInfo" in opposite argument positions, so the branches
                // depend on optionInfo in opposite ways. One appends the plain
                // quantityAndPricePerUnit getter value; the other appends a translated format.
                if (N4TemplateBuilderBase.whenSetOrNot(target, null, "optionInfo"))
                  cell21Builder.appendValue(target.getQuantityAndPricePerUnit(), null);
                // The format parameters are read by path name through PathSelector, not through
                // getters. Both names must match the keys that the translation string expects.
                if (N4TemplateBuilderBase.whenSetOrNot(target, "optionInfo", null))
                  cell21Builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_lineitems_SalesCreditMemoLineItemInvoicingTemplateValue.quantityAndPricePerUnitWithOptions.format", N4TemplateBuilderBase.toHashMap("quantityAndPricePerUnit", PathSelector.select(target, "quantityAndPricePerUnit"), "optionInfo", PathSelector.select(target, "optionInfo")));
                cell21Content.setContent(cell21Builder.getSpannableText());
                // Unlike the other cells, this third-row context cell passes null rather than NONE
                // as the middle argument of chooseValue.
                cell26Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell26Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder cell26Builder = new N4TemplatePortionBuilder(target);
                // The return type icon and text are always appended. The condition and reason
                // parts each add a DOT separator first, and only when their own check passes. With
                // both set, the line reads type, dot, condition, dot, reason.
                cell26Builder.appendIconWithSelector("salesReturnTypeInfo.icon", false);
                cell26Builder.appendSelector("salesReturnTypeInfo.text", null);
                if (N4TemplateBuilderBase.whenSetOrNot(target, "conditionInfo", null)) {
                  cell26Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  cell26Builder.appendIconWithSelector("conditionInfo.icon", false);
                  cell26Builder.appendSelector("conditionInfo.text", null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(target, "reasonInfo", null)) {
                  cell26Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  cell26Builder.appendIconWithSelector("reasonInfo.icon", false);
                  cell26Builder.appendSelector("reasonInfo.text", null);
                }
                cell26Content.setContent(cell26Builder.getSpannableText());
              }
            };
          };
        }
      }
    // Reached for a context other than list or header, a different main template ID, or a
    // transformation result other than "Generic".
    return null;
  }
}
