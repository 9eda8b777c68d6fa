/*
 * Builds and refreshes the placard header layout for an organization department value.
 * getTemplateIDFor hands out a fill function only for the PLACARD_HEADER template. That function
 * creates three rows of cells once on the given row API and returns an update provider. The
 * provider holds the created views in its closure and, on each update call, writes the
 * department's icon, name, member-count badge, leadership and assistant into them. The fill step
 * must therefore run before any update, and updates reuse the same views instead of rebuilding
 * rows.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.OrganizationDepartmentTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;

import java.util.function.Function;

public class OrganizationDepartmentTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns a fill function only when templateId is PLACARD_HEADER and the requested fill class
   * name is null or the department placard header name; any other combination yields null. The
   * model, templateVariant and templatePropertySet arguments play no part in the choice.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object model,
                                                        final int templateVariant,
                                                        final String templateId,
                                                        final int templatePropertySet,
                                                        final String fillTemplateViewClassName) {
    // For example, templateId PLACARD_HEADER with a null class name matches, while the same id
    // with a class name for another template value falls through to the null return below.
    if ("PLACARD_HEADER".equals(templateId) && (fillTemplateViewClassName == null || fillTemplateViewClassName.equals("n4.ui.templates.contacts.OrganizationDepartmentTemplateValue.asPlacardHeader"))) {
      return (api, modelObject, extraObject, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_contacts_OrganizationDepartmentTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api, modelObject, extraObject, boxType, styleSetType);
    }
    return null;
  }

  /**
   * Creates the cells for the three header rows, adds the rows to rowAPI in order, and returns a
   * provider that fills those cells with data. The layout is built once per call, and afterwards
   * only the returned provider touches the cells.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_OrganizationDepartmentTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI,
                                                                                                                                                                            final Object modelObject,
                                                                                                                                                                            final Object extraObject,
                                                                                                                                                                            final N4TemplateBoxType boxType,
                                                                                                                                                                            final N4BasicTemplateStyleSetType styleSetType) {
    final Context viewContext = rowAPI.getViewContext();
    final OrganizationDepartmentTemplateValue model = (OrganizationDepartmentTemplateValue)modelObject;
    final N4TemplateIconCellView icon;
    final N4TemplateTextCellView name;
    final N4TemplateBadgeCellView badge;
    final N4TemplateTextCellView leadership;
    final N4TemplateTextCellView assistants;

    {
      // The first row holds three cells from left to right: the icon, the name and the
      // member-count badge.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        {
          icon = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "null");
          icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(icon);
        }

        // The icon cell spans all three rows built here, so it sits beside the name, leadership
        // and assistant lines.
        cellView.setRowSpan(3);
        row.addCell(cellView);
      }

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        {
          name = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          name.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          name.setLineSpacing(2);
          name.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(name);
        }

        row.addCell(cellView);
      }

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        {
          badge = new N4TemplateBadgeCellView(viewContext);
          badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
          badge.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(badge);
        }

        row.addCell(cellView);
      }

      // Rows are added in creation order, so name, leadership and assistant appear from top to
      // bottom.
      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null first cell stands in the icon column, which the first row's icon fills by
      // spanning three rows, so the leadership text lines up under the name.
      row.addCell(null);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        {
          leadership = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          leadership.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          leadership.setLineSpacing(2);
          leadership.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(leadership);
        }

        row.addCell(cellView);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Same null placeholder as in the leadership row, for the third and last row the icon spans.
      row.addCell(null);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        {
          assistants = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          assistants.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          assistants.setLineSpacing(2);
          assistants.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(assistants);
        }

        row.addCell(cellView);
      }

      rowAPI.addRow(row);
    }

    // The returned provider closes over the final cell views created above. Each updateTemplate
    // call overwrites their icon, states and text from the model passed to it, so the same layout
    // can show different departments.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object updateModelObject,
                                 final Object updateExtraObject,
                                 final N4TemplateBoxType updateBoxType,
                                 final N4BasicTemplateStyleSetType updateStyleSetType) {
        // The update reads only updateModelObject, not the model given at fill time; an object of
        // another type fails here with a ClassCastException.
        final OrganizationDepartmentTemplateValue updateModel = (OrganizationDepartmentTemplateValue)updateModelObject;
        icon.setIcon(updateModel.getIconIdentifier());
        // These chooseValue calls pass null first and the same constant as both later arguments,
        // so no model field feeds the icon, name or badge state.
        icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        name.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        name.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        {
          // Each text cell gets a fresh portion builder bound to updateModel, so no builder state
          // is shared between cells or between updates.
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);
          contentBuilder.appendValue(updateModel.getName(), null);
          name.setContent(contentBuilder.getSpannableText());
        }

        // Badge text: member count followed by the translated "members" label
        badge.setText(null, new Function<Void, String>() {
          @Override
          public String apply(final Void unused) {
            // The badge text is built inside a Function that is applied immediately with null, so
            // the string is computed once per update and passed straight to setText.
            N4TemplateStringBuilder contentBuilder = new N4TemplateStringBuilder(updateModel);
            // objectToString turns the member count into text, and the translated members label is
            // appended after it in the same string builder.
            contentBuilder.appendString(N4TemplateBuilderBase.objectToString(updateModel.getMembers()));
            contentBuilder.appendString(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_organizationdepartmenttemplatevalue.members"));
            return contentBuilder.getString();
          }
        }.apply(null), null);

        badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
        leadership.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        leadership.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        {
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);

          {
            N4TemplateJoinBuilder builder = new N4TemplateJoinBuilder();
            builder.addValue(updateModel.getLeadership(), null);
            // The join builder receives only the leadership value, and its items go to appendJoin
            // with null, zero and false for the remaining options.
            contentBuilder.appendJoin(null, 0, false, null, null, builder.getItems(), null);
          }

          leadership.setContent(contentBuilder.getSpannableText());
        }

        // Unlike the other cells, the assistant state calls pass null as the middle argument,
        // leaving NONE only as the last choice.
        assistants.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        assistants.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        {
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);
          // The assistant text is appended as a plain value, not through a join as leadership is.
          contentBuilder.appendValue(updateModel.getAssistant(), null);
          assistants.setContent(contentBuilder.getSpannableText());
        }
      }
    };
  }
}
