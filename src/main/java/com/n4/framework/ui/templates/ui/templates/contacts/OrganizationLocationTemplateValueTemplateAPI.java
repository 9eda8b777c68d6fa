/*
 * Builds and refreshes the placard header layout for an organization location value.
 * getTemplateIDFor returns a fill function only for the PLACARD_HEADER template. That function
 * lays out three rows once on the row API and returns an update provider. The provider keeps the
 * created cells in its closure and, on every update, writes the location's icon, name, address and
 * departments into them. Fill must run before the first update, and later updates reuse the same
 * cells rather than building new rows.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.OrganizationLocationTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class OrganizationLocationTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Matches only templateId PLACARD_HEADER together with a null fill class name or the location
   * placard header name; otherwise it returns null. The model, variant and property set are not
   * consulted.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object model,
                                                        final int templateVariant,
                                                        final String templateId,
                                                        final int templatePropertySet,
                                                        final String fillTemplateViewClassName) {
    // For example, PLACARD_HEADER with the department placard header class name fails the second
    // test and returns null.
    if ("PLACARD_HEADER".equals(templateId) && (fillTemplateViewClassName == null || fillTemplateViewClassName.equals("n4.ui.templates.contacts.OrganizationLocationTemplateValue.asPlacardHeader"))) {
      return (api, modelObject, extraObject, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_contacts_OrganizationLocationTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api, modelObject, extraObject, boxType, styleSetType);
    }
    return null;
  }

  /**
   * Creates the icon, name, address and departments cells, adds three rows to rowAPI from top to
   * bottom, and returns the provider that fills them with data.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_OrganizationLocationTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI,
                                                                                                                                                                            final Object modelObject,
                                                                                                                                                                            final Object extraObject,
                                                                                                                                                                            final N4TemplateBoxType boxType,
                                                                                                                                                                            final N4BasicTemplateStyleSetType styleSetType) {
    final Context viewContext = rowAPI.getViewContext();
    final OrganizationLocationTemplateValue model = (OrganizationLocationTemplateValue)modelObject;
    final N4TemplateIconCellView icon;
    final N4TemplateTextCellView name;
    final N4TemplateTextCellView address;
    final N4TemplateTextCellView departments;

    {
      // The first row has two cells, the icon and the name, and no badge cell.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        {
          icon = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.L, "null");
          icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(icon);
        }

        // Spanning three rows places the icon beside the name, address and departments lines.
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

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null first cell stands in the icon column that the spanning icon fills, so the address
      // lines up under the name.
      row.addCell(null);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        {
          address = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          address.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          address.setLineSpacing(2);
          address.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(address);
        }

        row.addCell(cellView);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Same placeholder for the third row, the last row the icon spans.
      row.addCell(null);

      {
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        {
          departments = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          departments.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          departments.setLineSpacing(2);
          departments.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(departments);
        }

        row.addCell(cellView);
      }

      rowAPI.addRow(row);
    }

    // The provider captures the cells created above. Each call rewrites them from the model passed
    // in, so the provider can be reused for other locations without rebuilding rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object updateModelObject,
                                 final Object updateExtraObject,
                                 final N4TemplateBoxType updateBoxType,
                                 final N4BasicTemplateStyleSetType updateStyleSetType) {
        // Only updateModelObject is read, not the fill-time model; a value of another type throws
        // ClassCastException at this cast.
        final OrganizationLocationTemplateValue updateModel = (OrganizationLocationTemplateValue)updateModelObject;
        icon.setIcon(updateModel.getIconIdentifier());
        // chooseValue gets null first and NONE twice, so no model field feeds the icon, name or
        // address state.
        icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        name.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        name.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        {
          // A fresh portion builder per cell and per update keeps builder state separate between
          // the name, address and departments texts.
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);
          contentBuilder.appendValue(updateModel.getName(), null);
          name.setContent(contentBuilder.getSpannableText());
        }

        address.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        address.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        {
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);

          {
            N4TemplateJoinBuilder builder = new N4TemplateJoinBuilder();
            // The address is the only item added to the join builder before its items go to
            // appendJoin with null, zero and false for the other options.
            builder.addValue(updateModel.getAddress(), null);
            contentBuilder.appendJoin(null, 0, false, null, null, builder.getItems(), null);
          }

          address.setContent(contentBuilder.getSpannableText());
        }

        // Unlike the other cells, the departments state calls pass null as the middle argument,
        // leaving NONE only as the last choice.
        departments.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        departments.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

        {
          N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(updateModel);

          {
            N4TemplateJoinBuilder builder = new N4TemplateJoinBuilder();
            // Departments goes through the same single-item join as the address, not through
            // appendValue as the name does.
            builder.addValue(updateModel.getDepartments(), null);
            contentBuilder.appendJoin(null, 0, false, null, null, builder.getItems(), null);
          }

          departments.setContent(contentBuilder.getSpannableText());
        }
      }
    };
  }
}
