/*
 * Lays out and fills a four-row selection option for SelectionOptionWithDescriptionTemplateValue
 * resources: a name, a value, a horizontal divider and a description. getTemplateIDFor first
 * checks the list kind and instance name, then evaluates a JSON transformation on the resource to
 * pick a variant, and returns a filler only for the "Regular" variant. The filler builds the rows
 * on the supplied row API and returns an update provider that holds the three text views. Its
 * updateTemplate writes the resource's name, value and description into those views, so the layout
 * step must come before any update.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The n4.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue template
 */
public class SelectionOptionWithDescriptionTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns the template filler for the supplied resourceNode, listID and template instance name, or null.
   *
   * @param resourceNode         template resource, its variantID selects the variant
   * @param listID               kind of view the template is shown in
   * @param templateInstanceName requested template instance, or null for any
   * @return template filler, or null if this template does not apply
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object resourceNode, int rowIndex, String listID, int maxLines, String templateInstanceName) {
    // A null listID matches none of the three constants and reaches return null without evaluating
    // the transformation. A null templateInstanceName accepts any instance.
    if (("PLACARD_CARD".equals(listID)
        || "OUTPUT_SELECTION".equals(listID)
        || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(listID))
      && (templateInstanceName == null || templateInstanceName.equals("n4.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue.SelectionOptionWithDescription"))) {
      // Variant is the object's variantID, "Regular" when not defined
      JSONTransformator.JTLElement fakeIfThenElse = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##variantID\"}},{\"Select\":\"obj##variantID\"},\"Regular\"]}");
      // The expression is a constant string, so a parse failure here throws
      // IllegalArgumentException to the caller instead of returning null.
      if (fakeIfThenElse == null) {
        throw new IllegalArgumentException("Generated JTL is invalid");
      }

      // The map binds the name obj to the resource, which the obj## prefix in the expression
      // refers to. A new map is built on each call.
      Map<String, Object> args = new HashMap<>();
      args.put("obj", resourceNode);
      // The result is cast to String, so if transform returns some other type the cast throws
      // ClassCastException. A null result passes the cast and fails the comparison below, which
      // leads to return null.
      String guardOptionResult = (String) JSONTransformator.transform(fakeIfThenElse, resourceNode, args);
      // If variantID is undefined or equals "Regular", the filler is returned. If variantID is
      // "Compact", the expression yields "Compact" and the method returns null.
      if ("Regular".equals(guardOptionResult)) {
        return (rowAPI, node, employedEventID, boxType, styleSetType) -> fillSelectionOptionPlacardCardRegular(rowAPI, node, employedEventID, boxType, styleSetType);
      }
    }
    return null;
  }

  /**
   * Generic filler implementation for the class n4.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillSelectionOptionPlacardCardRegular(N4TemplateRowAPI rowAPI, Object resourceNode, Object employedEventID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    // Every cell and content view below is constructed with this context.
    Context context = rowAPI.getViewContext();

    // Resource instance aliased
    SelectionOptionWithDescriptionTemplateValue selectionOptionWithDescriptionTemplateValue = (SelectionOptionWithDescriptionTemplateValue) resourceNode;

    // Name row
    N4TemplateRow nameRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Each of the four rows holds a single AUTO_SIZE cell, so the rows stack vertically with
        // no spanning cells and no placeholder entries.
        N4TemplateCellView nameCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView nameView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          nameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          nameView.setLineSpacing(2);
          nameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        nameCell.setContentView(nameView);
      nameRow.addCell(nameCell);
    rowAPI.addRow(nameRow);

    // Value row
    N4TemplateRow valueRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView valueView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          valueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          valueView.setLineSpacing(2);
          valueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        valueCell.setContentView(valueView);
      valueRow.addCell(valueCell);
    rowAPI.addRow(valueRow);

    // Divider row
    N4TemplateRow dividerRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView dividerCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          // The divider is fully configured here. The update provider keeps no reference to it,
          // and updateTemplate never changes it.
          N4TemplateHorizontalDividerCellView dividerView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
          dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        dividerCell.setContentView(dividerView);
      dividerRow.addCell(dividerCell);
    rowAPI.addRow(dividerRow);

    // Description row, one to three lines
    N4TemplateRow descriptionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView descriptionCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView descriptionView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
          descriptionView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          // Only the description sets line limits, from one to three lines. The name and value
          // views set neither limit.
          descriptionView.setMinLines(1);
          descriptionView.setMaxLines(3);
          descriptionView.setLineSpacing(2);
          descriptionView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        descriptionCell.setContentView(descriptionView);
      descriptionRow.addCell(descriptionCell);
    rowAPI.addRow(descriptionRow);

    // The provider captures nameView, valueView and descriptionView. updateTemplate only sets
    // their content and flags and never adds rows, so each call overwrites the previous resource's
    // text in place.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object resourceNode, Object employedEventID, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSetType) {

        // Resource instance aliased
        SelectionOptionWithDescriptionTemplateValue selectionOptionWithDescriptionTemplateValue = (SelectionOptionWithDescriptionTemplateValue) resourceNode;

        // updateTemplate casts its own resourceNode parameter, so every update must pass a
        // SelectionOptionWithDescriptionTemplateValue. In the name and value chooseValue calls,
        // the first argument is null and the other two are NONE; none of them reads the resource.
        nameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        nameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder namePortionBuilder = new N4TemplatePortionBuilder(selectionOptionWithDescriptionTemplateValue);
          namePortionBuilder.appendValue(selectionOptionWithDescriptionTemplateValue.getName(), null);
        nameView.setContent(namePortionBuilder.getSpannableText());
        valueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder valuePortionBuilder = new N4TemplatePortionBuilder(selectionOptionWithDescriptionTemplateValue);
          valuePortionBuilder.appendValue(selectionOptionWithDescriptionTemplateValue.getValue(), null);
        valueView.setContent(valuePortionBuilder.getSpannableText());
        // The description's chooseValue calls pass null as both the first and second arguments and
        // NONE only as the last. The name and value calls above pass NONE as the second argument
        // as well.
        descriptionView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        descriptionView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder descriptionPortionBuilder = new N4TemplatePortionBuilder(selectionOptionWithDescriptionTemplateValue);
          // Each text view gets its own portion builder holding one appended value, with no icons
          // or separators, so the content here is just the resource's description passed through
          // appendValue.
          descriptionPortionBuilder.appendValue(selectionOptionWithDescriptionTemplateValue.getDescription(), null);
        descriptionView.setContent(descriptionPortionBuilder.getSpannableText());
      }
    };
  }

}
