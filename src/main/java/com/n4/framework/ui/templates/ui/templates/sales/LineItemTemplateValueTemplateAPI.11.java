package com.n4.framework.ui.templates.ui.templates.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the four-row placard layout once and returns an updater that only fills it with values.
   * The cell views are assigned once so the anonymous updater can capture them; reassigning any of
   * them would stop this compiling. Row and cell are reused and are never read by the updater.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(
      final N4TemplateRowAPI api,
      final Object _o,
      final Object _view,
      final N4TemplateBoxType boxType,
      final N4BasicTemplateStyleSetType styleSetType
  ) {
    final Context context = api.getViewContext();
    // Throws ClassCastException if the object is not a LineItemTemplateValue.
    final LineItemTemplateValue template = (LineItemTemplateValue)_o;

    N4TemplateRow row;
    N4TemplateCellView cell;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView primaryText;
    N4TemplateFormattedTextCellView temporalValueText;
    N4TemplateTextCellView secondaryText;
    N4TemplateBadgeCellView badge;
    N4TemplateTextCellView contextText;

    // Row 1
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

    imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
    imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // The lambda is applied to null at once, so exactly one action is built. It fires the
    // "identityImage" event.
    imageCell.setActions(((Function<Void, N4TemplateAction>)__ -> new N4TemplateAction(
      N4TemplateAction.Operation.FIRE_EVENT,
      N4TemplateAction.Variant.TEXT_ONLY,
      null,
      null,
      false,
      "identityImage",
      false,
      N4TemplateAction.Type.NORMAL,
      null)).apply(null), null);
    imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    
    cell.setContentView(imageCell);
    // The image spans rows 1 and 2, which is why row 2 starts with an empty slot.
    cell.setRowSpan(2);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    primaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryText.setLineSpacing(2);
    primaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(primaryText);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    temporalValueText = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    temporalValueText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    temporalValueText.setLineSpacing(2);
    temporalValueText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(temporalValueText);
    row.addCell(cell);

    // Rows appear in the order they are added: main line, secondary line, divider, context line.
    api.addRow(row);

    // Row 2
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This placeholder stands where the image from row 1 spans down, so the secondary text and
    // badge line up under the primary text and value.
    row.addCell(null);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    secondaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryText.setLineSpacing(2);
    secondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell.setContentView(secondaryText);
    row.addCell(cell);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    badge = new N4TemplateBadgeCellView(context);
    badge.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    badge.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell.setContentView(badge);
    row.addCell(cell);

    api.addRow(row);

    // Row 3
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateHorizontalDividerCellView divider = new N4TemplateHorizontalDividerCellView(
      context, 
      N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, 
      N4TemplateCellBaseContentAPI.CellSize.NONE,
      false);
    divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell.setContentView(divider);

    row.addCell(cell);

    api.addRow(row);

    // Row 4
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    contextText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    contextText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextText.setLineSpacing(2);
    contextText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

    cell.setContentView(contextText);
    row.addCell(cell);

    api.addRow(row);

    // The updater creates no cell views and starts fresh portion builders on every call. It can
    // therefore run again on the same layout without text piling up.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object _o, final Object _view, final N4TemplateBoxType boxType,
          final N4BasicTemplateStyleSetType styleSetType) {

        // This shadows the outer template on purpose. Values must come from the object passed to
        // this call, not from the one the layout was built with.
        final LineItemTemplateValue template = (LineItemTemplateValue) _o;

        imageCell.setImage(template.getIdentityImage(), _view, N4IconHelper.getIconIDForObject(_view));
        imageCell.setValue(_view);
      
        // Every chooseValue call here passes null first, except the badge status, which takes the
        // template's status level.
        primaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder temp103 = new N4TemplatePortionBuilder(template);
        temp103.appendValue(template.getPrimaryInfo(), null);
        primaryText.setContent(temp103.getSpannableText());
        
        final N4TemplatePortionBuilder temp501 = new N4TemplatePortionBuilder(template);
        // Three portions are appended in this order: void, past, then current value. Swapping the
        // blocks changes the order they show in. Only the void portion passes StatusLevel.RED, and
        // only the last one passes TemporalValue.NONE as its second choice.
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.RED, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        temp501.appendValue(template.getVoidPrimaryValue(), null);
        // Each appendValueClass needs its matching endValueClass before the next one starts, or
        // the styling would carry into the following value.
        temp501.endValueClass();
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
        temp501.appendValue(template.getPastPrimaryValue(), null);
        temp501.endValueClass();
        temp501.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, 
          N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), 
          N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        temp501.appendValue(template.getPrimaryValue(), null);
        temp501.endValueClass();
        temporalValueText.setContent(temp501.getSpannableText());
      
        secondaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        secondaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder temp201 = new N4TemplatePortionBuilder(template);
        temp201.appendValue(template.getSecondaryInfo(), null);
        secondaryText.setContent(temp201.getSpannableText());
        
        // The badge object is turned into text here, and the cell has no other text source.
        badge.setText(null, N4TemplateBuilderBase.objectToString(template.getBadge()), null);
        badge.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        badge.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(template.getStatusLevel(), null, StatusLevel.NONE));
        // The badge is the only cell with a display mode choice, EMPHASISED or NORMAL.
        badge.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

        contextText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        contextText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder temp401 = new N4TemplatePortionBuilder(template);
        temp401.appendValue(template.getContext(), null);
        contextText.setContent(temp401.getSpannableText());
      }
    };
  }
}
