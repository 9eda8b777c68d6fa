/*
 * Supplies two template layouts for an event display info: OUTPUT_ACTIVITY_VALUE for method
 * asActivityValue, and PLACARD_HEADER for method asViewHeader. getTemplateIDFor picks the matching
 * fill function. Each fill function builds a two-row grid on the given row API and returns an
 * update provider that holds the grid's cells. In the grid, a small square image cell spans both
 * rows on the left, the event name sits in a primary text cell to its right, and the duration sits
 * in an additional text cell below the name. Both fill functions build this same grid and fill the
 * same values. updateTemplate must run after the build; it takes the icon from the data object and
 * the text from the event object it receives.
 */
package com.n4.framework.ui.templates.metacompany.events;

import android.content.Context;

import com.n4.framework.metacompany.events.EventDisplayInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

public class EventDisplayInfoTemplateAPI extends N4TemplateAPIBase {

  /**
   * The checks run in order and the first match wins. Any other template id, or a method id naming
   * another method, returns null, which the caller has to handle. A null method id matches either
   * branch, so the template id alone then decides.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int objectBaseTypeId, String templateId, int variant, String methodId) {
    N4TemplateAPIFillTemplateView fillTemplateView = null;
    if ("OUTPUT_ACTIVITY_VALUE".equals(templateId) &&
        (methodId == null || methodId.equals("n4.metacompany.events.EventDisplayInfo.asActivityValue"))) {
      // Forwards to the activity-value builder; nothing is built until the returned function is
      // called.
      fillTemplateView = (N4TemplateRowAPI N4TemplateRowAPI, Object object1, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_metacompany_events_EventDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI, object1, dataObject, boxType, styleSetType);
    }
    else if ("PLACARD_HEADER".equals(templateId) &&
        (methodId == null || methodId.equals("n4.metacompany.events.EventDisplayInfo.asViewHeader"))) {
      // Forwards to the view-header builder, which lays out the same grid as the activity value.
      fillTemplateView = (N4TemplateRowAPI N4TemplateRowAPI, Object object1, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_metacompany_events_EventDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI, object1, dataObject, boxType, styleSetType);
    }
    return fillTemplateView;
  }

  /**
   * object must be an EventDisplayInfo, or the cast throws ClassCastException. The rows are added
   * to N4TemplateRowAPI as a side effect, and the returned provider fills their content later.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_EventDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI N4TemplateRowAPI, Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = N4TemplateRowAPI.getViewContext();
    EventDisplayInfo eventDisplayInfo = (EventDisplayInfo) object;
    //Rows and cells
    N4TemplateRow n4TemplateRow;
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateImageCellView n4TemplateCellContentVal0;
    // The image cell is fixed-size, with the XS graphic size and a square aspect ratio, while both
    // text cells are auto-sized.
    N4TemplateCellView n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    n4TemplateCellContentVal0 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
    n4TemplateCellContentVal0.setAspectRatio(AspectRatio.SQUARE_RATIO);
    n4TemplateCellContentVal0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // With a row span of 2, the icon reaches into the second row, and the second row reserves that
    // column with a null cell.
    n4TemplateCellView.setContentView(n4TemplateCellContentVal0); n4TemplateCellView.setRowSpan(2); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateTextCellView n4TemplateCellContentVal1;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateCellContentVal1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal1.setLineSpacing(2);
    n4TemplateCellContentVal1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal1); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateRowAPI.addRow(n4TemplateRow);
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This null placeholder keeps the duration cell in the second column, under the name, instead
    // of in the column the icon spans into.
    n4TemplateRow.addCell(null);
    N4TemplateTextCellView n4TemplateCellContentVal2;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    n4TemplateCellContentVal2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal2.setLineSpacing(2);
    n4TemplateCellContentVal2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal2); n4TemplateRow.addCell(n4TemplateCellView);
    // Two rows are added in total, with the name above the duration.
    N4TemplateRowAPI.addRow(n4TemplateRow);
    //Update provider
    final N4TemplateImageCellView updC0 = n4TemplateCellContentVal0;
    final N4TemplateTextCellView updC1 = n4TemplateCellContentVal1;
    final N4TemplateTextCellView updC2 = n4TemplateCellContentVal2;
    // The captured image cell stays typed as N4TemplateImageCellView so the provider can call
    // setIdentityImage on it. Each updateTemplate call reuses the three captured cells and
    // rebuilds their content from its arguments, so the layout can show another event without
    // adding rows again.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        EventDisplayInfo eventDisplayInfo = (EventDisplayInfo) object;
      //Update cells
      String iconID = N4IconHelper.getIconIDForObject(dataObject);
      // The icon comes from dataObject, not from the event object, so the icon id lookup and the
      // image both use the data object the caller passes in.
      updC0.setIdentityImage(null, dataObject, iconID);
      // Temporal value and status level are chosen from constant arguments only, so they do not
      // vary with the event.
      updC1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      updC1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder5 = new N4TemplatePortionBuilder(eventDisplayInfo);
      // Each cell gets a fresh portion builder, so the name text and the duration text are built
      // separately.
      n4TemplateBuilder5.appendValue(eventDisplayInfo.getName(), null);
      updC1.setContent(n4TemplateBuilder5.getSpannableText());
      // Here the second choice is null, where the name cell passes NONE.
      updC2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
      updC2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder6 = new N4TemplatePortionBuilder(eventDisplayInfo);
      // The duration cell shows only the duration value.
      n4TemplateBuilder6.appendValue(eventDisplayInfo.getDuration(), null);
      updC2.setContent(n4TemplateBuilder6.getSpannableText());
      } };
  }

  /**
   * Has the same contract as the activity-value builder: object must be an EventDisplayInfo, rows
   * go onto N4TemplateRowAPI, and the returned provider fills them. Each builder creates its own
   * cells, so a change to one layout does not carry over to the other.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_events_EventDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI N4TemplateRowAPI, Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = N4TemplateRowAPI.getViewContext();
    EventDisplayInfo eventDisplayInfo = (EventDisplayInfo) object;
    //Rows and cells
    N4TemplateRow n4TemplateRow;
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateImageCellView n4TemplateCellContentVal0;
    N4TemplateCellView n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    n4TemplateCellContentVal0 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
    n4TemplateCellContentVal0.setAspectRatio(AspectRatio.SQUARE_RATIO);
    n4TemplateCellContentVal0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    // As in the activity layout, the icon spans two rows and the second row starts with a null
    // cell.
    n4TemplateCellView.setContentView(n4TemplateCellContentVal0); n4TemplateCellView.setRowSpan(2); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateTextCellView n4TemplateCellContentVal1;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateCellContentVal1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal1.setLineSpacing(2);
    n4TemplateCellContentVal1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal1); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateRowAPI.addRow(n4TemplateRow);
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The placeholder keeps the header's duration cell in the second column, below the name.
    n4TemplateRow.addCell(null);
    N4TemplateTextCellView n4TemplateCellContentVal2;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    n4TemplateCellContentVal2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal2.setLineSpacing(2);
    n4TemplateCellContentVal2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal2); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateRowAPI.addRow(n4TemplateRow);
    //Update provider
    final N4TemplateImageCellView updC0 = n4TemplateCellContentVal0;
    final N4TemplateTextCellView updC1 = n4TemplateCellContentVal1;
    final N4TemplateTextCellView updC2 = n4TemplateCellContentVal2;
    // The header provider reads the event from its own object argument on each call, just as the
    // activity provider does.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        EventDisplayInfo eventDisplayInfo = (EventDisplayInfo) object;
      // The header icon also comes from dataObject, looked up through N4IconHelper before the
      // image is set.
      String iconID = N4IconHelper.getIconIDForObject(dataObject);
      updC0.setIdentityImage(null, dataObject, iconID);
      updC1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      updC1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder5 = new N4TemplatePortionBuilder(eventDisplayInfo);
      // The first header line is the event name.
      n4TemplateBuilder5.appendValue(eventDisplayInfo.getName(), null);
      updC1.setContent(n4TemplateBuilder5.getSpannableText());
      updC2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
      updC2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder6 = new N4TemplatePortionBuilder(eventDisplayInfo);
      // The second header line is the duration, placed below the name.
      n4TemplateBuilder6.appendValue(eventDisplayInfo.getDuration(), null);
      updC2.setContent(n4TemplateBuilder6.getSpannableText());
      } };
  }



}
