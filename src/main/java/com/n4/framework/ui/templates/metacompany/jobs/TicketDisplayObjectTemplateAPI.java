/*
 * Builds the on-screen layout for a ticket object and fills it with the ticket's data.
 * getTemplateIDFor maps a template name and an optional selector to a fill callback. The callback
 * adds two rows to the supplied row context: an icon spanning both rows, a primary text cell for
 * the name, and an additional text cell for status, priority and severity. It then returns an
 * updater that holds on to the created cells and rewrites their content each time it is called.
 * The activity-object and placard-header templates build the same cells and fill them the same
 * way.
 */
package com.n4.framework.ui.templates.metacompany.jobs;

import android.content.Context;

import com.n4.framework.metacompany.jobs.TicketDisplayObject;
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

public class TicketDisplayObjectTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Only two template names are recognised. For each, a null selector or the matching selector
   * string returns a callback; any other selector, or any other name, returns null.
   */
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object forInstance, int variant, final String templateName, final int action, String selector) {
    if ("OUTPUT_ACTIVITY_OBJECT".equals(templateName)) {
      if ((selector == null) || (selector.equals("n4.metacompany.jobs.TicketDisplayObject.asActivityObject"))) {
        // The lambda puts off building the layout until the caller supplies the row context and
        // instance; it just forwards its arguments to the static fill method.
        return (context, cdoInstance, templateValue, actionBoxType, templateId) -> {
          return fillTemplateView_n4_metacompany_jobs_TicketDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(context, cdoInstance, templateValue, actionBoxType, templateId);
        };
      }

      // A known template name with a selector that does not match gives the same null result as an
      // unknown name.
      return null;
    }

    if ("PLACARD_HEADER".equals(templateName)) {
      if ((selector == null) || (selector.equals("n4.metacompany.jobs.TicketDisplayObject.asViewHeader"))) {
        return (context, cdoInstance, templateValue, actionBoxType, templateId) -> {
          return fillTemplateView_n4_metacompany_jobs_TicketDisplayObject_asViewHeaderPLACARD_HEADERVariant1(context, cdoInstance, templateValue, actionBoxType, templateId);
        };
      }

      return null;
    }

    return null;
  }

  /**
   * Builds the layout once on the given row context and returns an updater for later refreshes.
   * cdoInstance must be a TicketDisplayObject, or the cast below throws a ClassCastException.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_jobs_TicketDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI context, final Object cdoInstance, Object value, N4TemplateBoxType actionBoxType, N4BasicTemplateStyleSetType templateId)
  {
    final Context viewContext = context.getViewContext();

    final TicketDisplayObject instance_TicketDisplayObject = (TicketDisplayObject)cdoInstance;
    // The three cell references are final so the anonymous updater below can capture them. Each is
    // assigned exactly once, inside the block that builds it.
    final N4TemplateImageCellView cell2;
    final N4TemplateTextCellView cell3;
    final N4TemplateTextCellView cell1;

    // The first row holds the icon and the ticket name.
    N4TemplateRow rowM = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
      // The icon cell is FIX_SIZE while the text cells are AUTO_SIZE, so only the text columns
      // adapt to their content.
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

      N4TemplateImageCellView content2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
      content2.setAspectRatio(AspectRatio.SQUARE_RATIO);
      content2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

      outerCellView.setContentView(content2);
      cell2 = content2;

      // A row span of 2 lets the icon fill the first column of both rows. This is why the second
      // row starts with a null cell.
      outerCellView.setRowSpan(2);

      rowM.addCell(outerCellView);
    }
    {
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView content3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      content3.setLineSpacing(2);
      content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

      outerCellView.setContentView(content3);
      cell3 = content3;

      rowM.addCell(outerCellView);
    }
    // Each row is added to the context before rowM is reassigned to a new row, so the first row is
    // not lost.
    context.addRow(rowM);

    rowM = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
      // A null placeholder fills the first column, which the icon from the row above already
      // covers, so the additional text lands beside the name.
      rowM.addCell(null);
    }

    {
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView content1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      content1.setLineSpacing(2);
      content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

      outerCellView.setContentView(content1);
      cell1 = content1;

      rowM.addCell(outerCellView);
    }
    context.addRow(rowM);

    // The updater reads the mainCdoInstance and value passed to each call, not the instance
    // captured when the layout was built. One layout can therefore be refilled with new data.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object mainCdoInstance, Object value, N4TemplateBoxType actionBoxType, N4BasicTemplateStyleSetType templateId) {
        TicketDisplayObject instance_TicketDisplayObject = (TicketDisplayObject)mainCdoInstance;

        // The icon ID comes from the value argument rather than from the ticket itself.
        String iconId = N4IconHelper.getIconIDForObject(value);

        cell2.setObjectIcon(null, value, iconId);

        // Both candidates passed to chooseValue for the name cell are NONE.
        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[] { TemporalValue.NONE, TemporalValue.NONE }));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[] { StatusLevel.NONE, StatusLevel.NONE }));

        // Each text cell gets its own portion builder; the new builder created further down keeps
        // the name from carrying over into the second line.
        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(instance_TicketDisplayObject);

        portionBuilder.appendValue(instance_TicketDisplayObject.getName(), null);

        cell3.setContent(portionBuilder.getSpannableText());

        // Unlike the name cell, the first candidate here is null and only the second is NONE.
        cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[] { null, TemporalValue.NONE }));
        cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[] { null, StatusLevel.NONE }));

        portionBuilder = new N4TemplatePortionBuilder(instance_TicketDisplayObject);

        // The second line is made of the value at the "status.type" selector path, then the
        // priority, then the severity, with a dot separator between each pair.
        portionBuilder.appendSelector("status.type", null);

        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

        portionBuilder.appendValue(instance_TicketDisplayObject.getPriority(), null);

        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

        portionBuilder.appendValue(instance_TicketDisplayObject.getSeverity(), null);

        cell1.setContent(portionBuilder.getSpannableText());
      }
    };
  }

  /**
   * Builds the placard-header variant. The cells, spans and update logic are identical to the
   * activity-object variant above, so a change to one layout usually has to be made in both.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_jobs_TicketDisplayObject_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI context, final Object cdoInstance, Object value, N4TemplateBoxType actionBoxType, N4BasicTemplateStyleSetType templateId)
  {
    final Context viewContext = context.getViewContext();

    final TicketDisplayObject instance_TicketDisplayObject = (TicketDisplayObject)cdoInstance;
    final N4TemplateImageCellView cell2;
    final N4TemplateTextCellView cell3;
    final N4TemplateTextCellView cell1;

    N4TemplateRow rowM = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

      N4TemplateImageCellView content2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
      content2.setAspectRatio(AspectRatio.SQUARE_RATIO);
      content2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

      outerCellView.setContentView(content2);
      cell2 = content2;

      outerCellView.setRowSpan(2);

      rowM.addCell(outerCellView);
    }
    {
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView content3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      content3.setLineSpacing(2);
      content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

      outerCellView.setContentView(content3);
      cell3 = content3;

      rowM.addCell(outerCellView);
    }
    context.addRow(rowM);

    rowM = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
      rowM.addCell(null);
    }

    {
      N4TemplateCellView outerCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

      N4TemplateTextCellView content1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      content1.setLineSpacing(2);
      content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

      outerCellView.setContentView(content1);
      cell1 = content1;

      rowM.addCell(outerCellView);
    }
    context.addRow(rowM);

    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object mainCdoInstance, Object value, N4TemplateBoxType actionBoxType, N4BasicTemplateStyleSetType templateId) {
        TicketDisplayObject instance_TicketDisplayObject = (TicketDisplayObject)mainCdoInstance;

        String iconId = N4IconHelper.getIconIDForObject(value);

        cell2.setObjectIcon(null, value, iconId);

        cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[] { TemporalValue.NONE, TemporalValue.NONE }));
        cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[] { StatusLevel.NONE, StatusLevel.NONE }));

        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(instance_TicketDisplayObject);

        portionBuilder.appendValue(instance_TicketDisplayObject.getName(), null);

        cell3.setContent(portionBuilder.getSpannableText());

        cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, new TemporalValue[] { null, TemporalValue.NONE }));
        cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, new StatusLevel[] { null, StatusLevel.NONE }));

        portionBuilder = new N4TemplatePortionBuilder(instance_TicketDisplayObject);

        portionBuilder.appendSelector("status.type", null);

        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

        portionBuilder.appendValue(instance_TicketDisplayObject.getPriority(), null);

        portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

        portionBuilder.appendValue(instance_TicketDisplayObject.getSeverity(), null);

        cell1.setContent(portionBuilder.getSpannableText());
      }
    };
  }
}
