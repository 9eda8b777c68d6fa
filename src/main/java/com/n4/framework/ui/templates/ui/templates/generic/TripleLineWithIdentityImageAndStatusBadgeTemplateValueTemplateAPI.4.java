package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/**
 * Template API for the triple-line identity-image and status-badge layout.
 * Builds the rows and cells for the placard card variant and returns an
 * updater that fills those cells from the bound value.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {
  /**
   * Builds a three-row layout: a square identity image in the first column, left-aligned text in
   * the second, and a right-aligned value or status badge in the third. It returns an updater that
   * writes each bound value into these same cell instances, so the rows are created once and only
   * refilled.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
    final N4TemplateRowAPI templateRowAPI,
    Object templateValueObject,
    Object rowDataObject,
    N4TemplateBoxType  boxType,
    N4BasicTemplateStyleSetType styleSetType
  ) {
    final Context context = templateRowAPI.getViewContext();
    // The cast throws ClassCastException if the template is given any other value type.
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue value = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) templateValueObject;
    final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Text columns use AUTO_SIZE and the trailing value and badge columns use CONTENT_SIZE, the
    // same in every row so the columns line up.
    final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell1.setContentView(cell101);
    // The image covers all three rows, so rows two and three each start with a null cell in this
    // column.
    cell1.setRowSpan(3);
    templateRow.addCell(cell1);
    final N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    // Rows one and two align text and value cells on the text baseline so they sit on one line.
    // Row three uses TOP because its right-hand cell is a badge.
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(cell102);
    templateRow.addCell(cell2);
    final N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell3.setContentView(cell103);
    templateRow.addCell(cell3);
    templateRowAPI.addRow(templateRow);
    final N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Empty placeholder under the image, which spans all three rows. Without it the secondary text
    // and value would shift left by one column and stop lining up with the row above.
    templateRow1.addCell(null);
    final N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell5.setContentView(cell202);
    templateRow1.addCell(cell5);
    final N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(cell203);
    templateRow1.addCell(cell6);
    templateRowAPI.addRow(templateRow1);
    final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Same placeholder as the second row, so the additional text and the badge stay in the text
    // and value columns.
    templateRow2.addCell(null);
    final N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell302.setLineSpacing(2);
    cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell8.setContentView(cell302);
    templateRow2.addCell(cell8);
    final N4TemplateCellView cell9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView cell303 = new N4TemplateBadgeCellView(context);
    cell303.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    cell9.setContentView(cell303);
    templateRow2.addCell(cell9);
    templateRowAPI.addRow(templateRow2);
    // The updater keeps references to the cell views built above and fills them on every bind.
    // Moving cell creation into updateTemplate would give views that were never added to a row.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object boundValue, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue) boundValue;
        // The icon ID comes from the row object and is passed to the image cell along with the
        // identity image identifier.
        String iconIdForObject = N4IconHelper.getIconIDForObject(rowData);
        cell101.setImage(templateValue.getIdentityImageIdentifier(), rowData, iconIdForObject);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder on each update, so text from an earlier bound value is never carried
        // into this one.
        N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(templateValue);
        // The selector strings must match the value's property names. If a name does not match,
        // the icon is simply never added.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          cell102Builder.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        cell102Builder.appendValue(templateValue.getPrimaryInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
          cell102Builder.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The separator sits between appendDeemphasis and endDeemphasis, so the dot gets the same
        // de-emphasised style as the text after it.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
          cell102Builder.appendDeemphasis();
          cell102Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          cell102Builder.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
          cell102Builder.endDeemphasis();
        }
        cell102.setContent(cell102Builder.getSpannableText());

        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The value cells take their status level from the bound value, with NONE as the final
        // argument. The text cells pass only constants.
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getPrimaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(templateValue);
        // The label goes inside its own label span before the value. endLabel must come before
        // appendValue, or the value is styled as part of the label.
        cell103Builder.appendLabel();
        cell103Builder.appendValue(templateValue.getPrimaryValueLabel(), null);
        cell103Builder.endLabel();
        cell103Builder.appendValue(templateValue.getPrimaryValue(), null);
        cell103.setContent(cell103Builder.getSpannableText());

        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
          cell202Builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
        }
        cell202Builder.appendValue(templateValue.getSecondaryInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          cell202Builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        cell202.setContent(cell202Builder.getSpannableText());

        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getSecondaryValueStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell203Builder = new N4TemplatePortionBuilder(templateValue);
        cell203Builder.appendLabel();
        cell203Builder.appendValue(templateValue.getSecondaryValueLabel(), null);
        cell203Builder.endLabel();
        cell203Builder.appendValue(templateValue.getSecondaryValue(), null);
        cell203.setContent(cell203Builder.getSpannableText());

        // Unlike the other cells, this one passes a typed null rather than NONE as the second
        // argument.
        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue) null, TemporalValue.NONE));
        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel) null, StatusLevel.NONE));
        N4TemplatePortionBuilder cell302Builder = new N4TemplatePortionBuilder(templateValue);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null)) {
          cell302Builder.appendIconWithSelector("additionalInfoLeadingIcon", false);
        }
        cell302Builder.appendValue(templateValue.getAdditionalInfo(), null);
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null)) {
          cell302Builder.appendIconWithSelector("additionalInfoTrailingIcon", false);
        }
        cell302.setContent(cell302Builder.getSpannableText());

        // The badge text goes through objectToString, so the badge accepts a non-string value.
        cell303.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);
        cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cell303.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeStatusLevel(), (StatusLevel) null, StatusLevel.NONE));
        cell303.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getStatusBadgeDisplayMode(), (RibbonAndBadgeCellDisplayMode) null,  RibbonAndBadgeCellDisplayMode.NORMAL));
      }
    };
  }

}
