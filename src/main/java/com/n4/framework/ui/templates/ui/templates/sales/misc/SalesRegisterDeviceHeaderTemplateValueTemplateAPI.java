/*
 * Builds the header placard layout for a sales register device. getTemplateIDFor returns a layout
 * lambda only in the "PLACARD_HEADER" context, and only when the main template ID is null or the
 * device header ID; otherwise it returns null. The lambda adds three rows: an identity icon
 * spanning all of them, then the device name, the sales channel name and the register type. It
 * returns an update provider that holds those cell views and fills them from each item, so it must
 * run before any updateTemplate call.
 */
package com.n4.framework.ui.templates.ui.templates.sales.misc;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesRegisterDeviceHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int arraySize, final String arrayTemplateID, int arrayIndex, final String mainItemObjectTemplateID) {
    // Only the header context is accepted here; a list placard gets null.
    if ("PLACARD_HEADER".equals(arrayTemplateID))
      if (mainItemObjectTemplateID == null || mainItemObjectTemplateID.equals("n4.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue.SalesRegisterDeviceHeader")) {
        return (templateAPI, templateObj, templateExtra, boxType, styleSet) -> {
          Context context = templateAPI.getViewContext();
          SalesRegisterDeviceHeaderTemplateValue target = (SalesRegisterDeviceHeaderTemplateValue) templateObj;
          N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
          N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // Size M image inside an AUTO_SIZE cell, kept square and pinned to the top so it lines
          // up with the first text row.
          N4TemplateImageCellView cell6Content = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
          cell6Content.setAspectRatio(AspectRatio.SQUARE_RATIO);
          cell6Content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
          cell6.setContentView(cell6Content);
          // With a span of three rows, the icon occupies column one of rows 2 and 3. Those rows
          // therefore begin with a null cell.
          cell6.setRowSpan(3);
          row1.addCell(cell6);
          N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView cell9Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          cell9Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell9Content.setLineSpacing(2);
          cell9Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell9.setContentView(cell9Content);
          row1.addCell(cell9);
          templateAPI.addRow(row1);
          N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
          // Placeholder for the column covered by the spanning icon cell6.
          row2.addCell(null);
          N4TemplateCellView cell14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView cell14Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          cell14Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell14Content.setLineSpacing(2);
          cell14Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell14.setContentView(cell14Content);
          row2.addCell(cell14);
          templateAPI.addRow(row2);
          N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
          row3.addCell(null);
          N4TemplateCellView cell19 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // The register type line uses the ADDITIONAL formatting class, while the two rows above
          // use PRIMARY and SECONDARY.
          N4TemplateTextCellView cell19Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          cell19Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell19Content.setLineSpacing(2);
          cell19Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell19.setContentView(cell19Content);
          row3.addCell(cell19);
          templateAPI.addRow(row3);

          // The provider captures the three content views and recasts its own item argument, so a
          // later item refills the existing layout.
          return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
              SalesRegisterDeviceHeaderTemplateValue target = (SalesRegisterDeviceHeaderTemplateValue) item;
              // The icon comes from the item's identity icon ID. It is passed with a null image
              // and the extra object to setIdentityImage.
              String iconID = target.getIdentityIcon();
              cell6Content.setIdentityImage(null, extra, iconID);
              cell9Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              cell9Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              // Each text cell gets a new builder bound to target, and its result replaces the
              // cell's content. Values from a previous item do not accumulate.
              N4TemplatePortionBuilder cell9Builder = new N4TemplatePortionBuilder(target);
              cell9Builder.appendValue(target.getName(), null);
              cell9Content.setContent(cell9Builder.getSpannableText());
              cell14Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              cell14Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
              N4TemplatePortionBuilder cell14Builder = new N4TemplatePortionBuilder(target);
              cell14Builder.appendValue(target.getSalesChannelName(), null);
              cell14Content.setContent(cell14Builder.getSpannableText());
              // The third-row cell passes null instead of NONE as the middle argument of
              // chooseValue, unlike rows 1 and 2.
              cell19Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
              cell19Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
              N4TemplatePortionBuilder cell19Builder = new N4TemplatePortionBuilder(target);
              cell19Builder.appendValue(target.getRegisterType(), null);
              cell19Content.setContent(cell19Builder.getSpannableText());
            }
          };
        };
      }
    // Reached for any context other than "PLACARD_HEADER" or a main template ID other than the
    // device header ID.
    return null;
  }
}
