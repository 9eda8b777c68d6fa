package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts for the double-line template with identity image and
 * supplies the update providers that fill those layouts from template values.
 */
@SuppressWarnings({"all", "expect warnings"})
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
  
   /**
   * Update implementation for template: GenericPLACARD_CARDn4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1n4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGeneric
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(final N4TemplateRowAPI tdlBuilder, Object context, Object style, N4TemplateBoxType pendingType, N4BasicTemplateStyleSetType pendingTemplate) {
    // Both rows are added to tdlBuilder here, once. The returned provider only refills the cell
    // views captured below, so every item passed to updateTemplate reuses this layout.
    final Context tdlContext = tdlBuilder.getViewContext();
    final DoubleLineWithIdentityImageTemplateValue templateItem = (DoubleLineWithIdentityImageTemplateValue) context;
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    final N4TemplateCellView cell0cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView identity_image = new N4TemplateImageCellView(tdlContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    identity_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    // The image is aligned to the top because it spans both text rows. The text cells align on the
    // text baseline instead.
    identity_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
  
    cell0cv.setContentView(identity_image);
    // The image spans both rows, so row1 must reserve its first column with a null cell.
    cell0cv.setRowSpan(2);
    row0.addCell(cell0cv);
  
    final N4TemplateCellView cell1cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfo.setLineSpacing(2);
  // Style for PRIMARY content item - primaryInfo
  
    primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell1cv.setContentView(primaryInfo);
    row0.addCell(cell1cv);
  
    // Value cells are CONTENT_SIZE and info cells AUTO_SIZE in both rows, so the two columns are
    // sized the same way on each line.
    final N4TemplateCellView cell2cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // This is a formatted text cell rather than a value cell. The primary value is built from
    // several value-class portions, each with its own status level and temporal value, instead of
    // one cell-wide status.
    final N4TemplateFormattedTextCellView primaryValue = new N4TemplateFormattedTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M);
    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValue.setLineSpacing(2);
    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell2cv.setContentView(primaryValue);
    row0.addCell(cell2cv);
  
    tdlBuilder.addRow(row0);
  
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    // Placeholder for the column already taken by the identity image's two-row span. Without it,
    // secondaryInfo and secondaryValue would shift one column left and no longer line up under
    // primaryInfo and primaryValue.
    row1.addCell(null);
  
    final N4TemplateCellView cell3cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfo.setLineSpacing(2);
  // Style for SECONDARY content item - secondaryInfo
  
    secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell3cv.setContentView(secondaryInfo);
    row1.addCell(cell3cv);
  
    final N4TemplateCellView cell4cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell4cv.setContentView(secondaryValue);
    row1.addCell(cell4cv);
  
    tdlBuilder.addRow(row1);
  
  
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      @SuppressWarnings("unchecked")
      public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType s) {
        final DoubleLineWithIdentityImageTemplateValue templateValue = (DoubleLineWithIdentityImageTemplateValue) item;
        
        // The fallback icon ID comes from the update's context argument, not from the item.
        // setImage receives both the item's image reference and this ID.
        String iconID = N4IconHelper.getIconIDForObject(context);
        identity_image.setImage(templateValue.getIdentityImageReference(), context, iconID);
        
        primaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on every call, so portions from an earlier item are never appended
        // into this one.
        final N4TemplatePortionBuilder templateCellContentBuilder8 = new N4TemplatePortionBuilder(templateValue);
        // This selector name must match the one passed to appendIconWithSelector. The icon is
        // appended only when whenSetOrNot reports it set.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          templateCellContentBuilder8.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        {
          {
            templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfo(), null);
            }
          {
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
              templateCellContentBuilder8.appendIconWithSelector("primaryInfoTrailingIcon", false);
            }
            }
          }
        {
          {
            // The deemphasis opens before the DOT separator, so the separator is styled together
            // with the deemphasised text. appendDeemphasis and endDeemphasis must stay paired.
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
              {
                templateCellContentBuilder8.appendDeemphasis();
                templateCellContentBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                {
                  templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
                  }
                  {
                    templateCellContentBuilder8.endDeemphasis();
                  }
                }
              }
            }
          }
    // The temporal value and status level above are applied to primaryInfo before its content is
    // set.
    primaryInfo.setContent(templateCellContentBuilder8.getSpannableText());
  
    // There are three value-class portions in a fixed order: optional label, past value, current
    // value. Each appendValueClass must be closed by endValueClass before the next one opens.
    final N4TemplatePortionBuilder templatePortionBuilder9 = new N4TemplatePortionBuilder(templateValue);
  {
  {
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    {
        
          // Label markers are emitted only when primaryValueLabel is set, so an unset label adds
          // no empty label portion.
          if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryValueLabel", null)) {
    
            templatePortionBuilder9.appendLabel();
  {
    templatePortionBuilder9.appendValue(templateValue.getPrimaryValueLabel(), null);
  }
  templatePortionBuilder9.endLabel();
  }
  
    }
    templatePortionBuilder9.endValueClass();
  }
  {
    // Only this portion is passed TemporalValue.PAST, which marks the past value apart from the
    // current one.
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
    {
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValuePast(), null);
  }
  templatePortionBuilder9.endValueClass();
  }
  {
    // Only the current value takes its status level from the item. The label and past portions are
    // given only null and NONE.
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    {
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValue(), null);
  }
  templatePortionBuilder9.endValueClass();
  }
  }primaryValue.setContent(templatePortionBuilder9.getSpannableText());
  
  
    secondaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    final N4TemplatePortionBuilder templateCellContentBuilder39 = new N4TemplatePortionBuilder(templateValue);
    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
      templateCellContentBuilder39.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }
    {
      {
        templateCellContentBuilder39.appendValue(templateValue.getSecondaryInfo(), null);
        }
      {
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          templateCellContentBuilder39.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        }
      }
  secondaryInfo.setContent(templateCellContentBuilder39.getSpannableText());
  
    secondaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    // Here the status level is set once for the whole secondaryValue cell, taken from the item,
    // because this cell holds a single label and value rather than separate value classes.
    secondaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
  
    // The label comes first, then the value. appendLabel and endLabel must stay paired, and this
    // label is appended without a set check.
    final N4TemplatePortionBuilder templatePortionBuilder40 = new N4TemplatePortionBuilder(templateValue);
  {
  templatePortionBuilder40.appendLabel();
  {
    templatePortionBuilder40.appendValue(templateValue.getSecondaryValueLabel(), null);
  }
  templatePortionBuilder40.endLabel();
  }
  {
  templatePortionBuilder40.appendValue(templateValue.getSecondaryValue(), null);
  }
  secondaryValue.setContent(templatePortionBuilder40.getSpannableText());
  }
  };
  }

  
   /**
   * Update implementation for template: GenericPLACARD_CARDn4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGenericwithImageReferenceAndAutoFallbackIconVariant1n4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGeneric
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(final N4TemplateRowAPI tdlBuilder, Object context, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
    // This builds the same two-row layout as the past-value variant, except that primaryValue is a
    // plain value cell with a single cell-wide status level.
    final Context tdlContext = tdlBuilder.getViewContext();
    final DoubleLineWithIdentityImageTemplateValue templateItem = (DoubleLineWithIdentityImageTemplateValue) context;
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    final N4TemplateCellView cell0cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView identity_image = new N4TemplateImageCellView(tdlContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    identity_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    identity_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
  
    cell0cv.setContentView(identity_image);
    cell0cv.setRowSpan(2);
    row0.addCell(cell0cv);
  
    final N4TemplateCellView cell1cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfo.setLineSpacing(2);
  // Style for PRIMARY content item - primaryInfo
  
    primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell1cv.setContentView(primaryInfo);
    row0.addCell(cell1cv);
  
    final N4TemplateCellView cell2cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell2cv.setContentView(primaryValue);
    row0.addCell(cell2cv);
  
    tdlBuilder.addRow(row0);
  
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    // This holds the image column open in row1, matching the row span set on cell0cv.
    row1.addCell(null);
  
    final N4TemplateCellView cell3cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfo.setLineSpacing(2);
  // Style for SECONDARY content item - secondaryInfo
  
    secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell3cv.setContentView(secondaryInfo);
    row1.addCell(cell3cv);
  
    final N4TemplateCellView cell4cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell4cv.setContentView(secondaryValue);
    row1.addCell(cell4cv);
  
    tdlBuilder.addRow(row1);
  
  
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      @SuppressWarnings("unchecked")
      public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType s) {
        final DoubleLineWithIdentityImageTemplateValue templateValue = (DoubleLineWithIdentityImageTemplateValue) item;
        
        String iconID = N4IconHelper.getIconIDForObject(context);
        identity_image.setImage(templateValue.getIdentityImageReference(), context, iconID);
        
        primaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder templateCellContentBuilder8 = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          templateCellContentBuilder8.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        {
          {
            templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfo(), null);
            }
          {
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
              templateCellContentBuilder8.appendIconWithSelector("primaryInfoTrailingIcon", false);
            }
            }
          }
        {
          {
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
              {
                templateCellContentBuilder8.appendDeemphasis();
                templateCellContentBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                {
                  templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
                  }
                  {
                    templateCellContentBuilder8.endDeemphasis();
                  }
                }
              }
            }
          }
    primaryInfo.setContent(templateCellContentBuilder8.getSpannableText());
  
    primaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    // The cell-wide status comes from the item's primary status level. This variant has no
    // past-value portion.
    primaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
  
    final N4TemplatePortionBuilder templatePortionBuilder9 = new N4TemplatePortionBuilder(templateValue);
  {
  // There is no set check here, so label markers are appended even when the label is unset.
  templatePortionBuilder9.appendLabel();
  {
    templatePortionBuilder9.appendValue(templateValue.getPrimaryValueLabel(), null);
  }
  templatePortionBuilder9.endLabel();
  }
  {
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValue(), null);
  }
  primaryValue.setContent(templatePortionBuilder9.getSpannableText());
  
  
    secondaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    final N4TemplatePortionBuilder templateCellContentBuilder30 = new N4TemplatePortionBuilder(templateValue);
    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
      templateCellContentBuilder30.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }
    {
      {
        templateCellContentBuilder30.appendValue(templateValue.getSecondaryInfo(), null);
        }
      {
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          templateCellContentBuilder30.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        }
      }
  secondaryInfo.setContent(templateCellContentBuilder30.getSpannableText());
  
    secondaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
  
    final N4TemplatePortionBuilder templatePortionBuilder31 = new N4TemplatePortionBuilder(templateValue);
  {
  // Label then value, with appendLabel and endLabel paired, the same as in the secondary value of
  // the other variant.
  templatePortionBuilder31.appendLabel();
  {
    templatePortionBuilder31.appendValue(templateValue.getSecondaryValueLabel(), null);
  }
  templatePortionBuilder31.endLabel();
  }
  {
  templatePortionBuilder31.appendValue(templateValue.getSecondaryValue(), null);
  }
  secondaryValue.setContent(templatePortionBuilder31.getSpannableText());
  }
  };
  }

}
