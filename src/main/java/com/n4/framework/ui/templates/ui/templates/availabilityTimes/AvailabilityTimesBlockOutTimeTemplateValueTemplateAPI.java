/*
 * Lays out and fills a two-row placard for a block-out time value. A fill function is handed out
 * only for the PLACARD_LIST scope; when called, it builds the rows once, each holding a single
 * left-aligned text cell, and returns an updater that keeps references to both cells. Each update
 * then writes the value's name into the first row and its timespan into the second, so the layout
 * must be built before any update and can be reused for later values.
 */
package com.n4.framework.ui.templates.ui.templates.availabilityTimes;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateSpannable;

public class AvailabilityTimesBlockOutTimeTemplateValueTemplateAPI extends N4TemplateAPIBase {
  /**
   * Returns a fill function only for the PLACARD_LIST scope when no template id is asked for or
   * the id matches this template; null tells the caller this class offers nothing for the request.
   */
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aDataObject, int aGroupPosition, String aTemplateScope, int aDataTypeIndex, String aTemplateID) {
    if ("PLACARD_LIST".equals(aTemplateScope) && (aTemplateID == null || aTemplateID.equals("n4.ui.templates.availabilityTimes.AvailabilityTimesBlockOutTimeTemplateValue.AvailabilityTimesBlockOutTime"))) {
      return (rowAPI, dataObject, contextData, styleTypeId, styleSetTypeId) -> fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesBlockOutTimeTemplateValue_AvailabilityTimesBlockOutTimePLACARD_LISTVariant1(rowAPI, dataObject, contextData, styleTypeId, styleSetTypeId);
    }
    return null;
  }

  /**
   * Builds the row layout once and returns an updater bound to the created cells; the layout does
   * not depend on the data object, which only the updater reads.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_availabilityTimes_AvailabilityTimesBlockOutTimeTemplateValue_AvailabilityTimesBlockOutTimePLACARD_LISTVariant1(N4TemplateRowAPI aAPI, Object aDataObject, Object aContextData, N4TemplateBoxType aStyleTypeId, N4BasicTemplateStyleSetType aStyleSetTypeId) {
    // Declared final so the anonymous updater below can capture them.
    final N4TemplateTextCellView typedSecondaryInfoCellView_1;
    final N4TemplateTextCellView typedePrimaryInfoCellView_2;
    final Context context_SysVar = aAPI.getViewContext();
    final AvailabilityTimesBlockOutTimeTemplateValue templateValue_3 = (AvailabilityTimesBlockOutTimeTemplateValue) aDataObject;

    N4TemplateTextCellView contextTypeCellView_10;
    N4TemplateCellView containerView_0;
    // An auto-size container holds a medium, left-aligned text cell with primary formatting, later
    // filled with the name.
    containerView_0 = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.AUTO_SIZE);
    contextTypeCellView_10 = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    contextTypeCellView_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView_10.setLineSpacing(2);
    contextTypeCellView_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    typedePrimaryInfoCellView_2 = contextTypeCellView_10;
    containerView_0.setContentView(contextTypeCellView_10);

    N4TemplateRow templateRow_1;
    templateRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    templateRow_1.addCell(containerView_0);

    // Rows are added in this order, so the name row sits above the timespan row.
    aAPI.addRow(templateRow_1);

    N4TemplateCellView containerView;
    containerView = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The second row repeats the first row's setup but uses secondary formatting.
    N4TemplateTextCellView contextTypeCellView = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    contextTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView.setLineSpacing(2);
    contextTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    typedSecondaryInfoCellView_1 = contextTypeCellView;
    containerView.setContentView(contextTypeCellView);

    N4TemplateRow templateRow;
    templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    templateRow.addCell(containerView);

    aAPI.addRow(templateRow);
    // The updater keeps both cells and casts whatever data object it is given, so the same views
    // can be rebound to other block-out times without rebuilding the rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object aDataObject, Object aContextData, N4TemplateBoxType aBoxTypeId, N4BasicTemplateStyleSetType aStyleSetTypeId) {
        final AvailabilityTimesBlockOutTimeTemplateValue templateValue = (AvailabilityTimesBlockOutTimeTemplateValue) aDataObject;
        {
          // Both choices passed are NONE, so the name cell gets NONE for its temporal value and
          // status level.
          typedePrimaryInfoCellView_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          typedePrimaryInfoCellView_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplateSpannable value_4;
          N4TemplatePortionBuilder builder_5;
          // A new builder is made on each update, seeded with the template value, and produces the
          // spannable text shown in the name cell.
          builder_5 = new N4TemplatePortionBuilder(templateValue);
          builder_5.appendValue(templateValue.getName(), null);
          value_4 = builder_5.getSpannableText();
          typedePrimaryInfoCellView_2.setContent(value_4);
        }
        {
          typedSecondaryInfoCellView_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          typedSecondaryInfoCellView_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplateSpannable value_6;
          N4TemplatePortionBuilder builder_7;
          builder_7 = new N4TemplatePortionBuilder(templateValue);
          // The timespan is appended as the value provides it; no formatting of times happens
          // here.
          builder_7.appendValue(templateValue.getTimespan(), null);
          value_6 = builder_7.getSpannableText();
          typedSecondaryInfoCellView_1.setContent(value_6);
        }
      }
    };
  }

}
