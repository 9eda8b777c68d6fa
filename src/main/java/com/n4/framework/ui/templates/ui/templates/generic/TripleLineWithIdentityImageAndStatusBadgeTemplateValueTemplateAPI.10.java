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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Factory methods that lay out the rows and cells of a three-line template with an identity
// image and a status badge, and that return an update provider which fills those cells from a
// template value object.
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase{

  /**
   * Lays out the three-row grid once and returns a provider that refills the same cells on every
   * update. Here the identity image falls back to an icon derived from the originating object. In
   * the variant below, the template value names the icon. The two methods differ only in that.
   */
  @SuppressWarnings({"unused", "deprecation"})
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(final N4TemplateRowAPI rowAPI, Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
  {
    
    final Context viewContext = rowAPI.getViewContext();
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;
    N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    final N4TemplateImageCellView cell101;
    N4TemplateCellView cell101backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    //N4TemplateImageCellView subviews
    {
      //N4TemplateImageCellView setup
      {
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell101backing.setContentView(cell101);

      //N4TemplateCellView dimensions and spanning

      cell101backing.setRowSpan(3);
    }
    // The image cell spans three rows, so every later row must reserve its first column with null.
    firstRow.addCell(cell101backing);

    final N4TemplateTextCellView cell102;
    N4TemplateCellView cell102backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell102backing.setContentView(cell102);
    }
    firstRow.addCell(cell102backing);

    final N4TemplateBadgeCellView cell103;
    // The badge is sized to its content with CONTENT_SIZE. The text cells use AUTO_SIZE.
    N4TemplateCellView cell103backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    cell103 = new N4TemplateBadgeCellView(viewContext);
    //N4TemplateBadgeCellView subviews
    {
      //N4TemplateBadgeCellView setup
      {
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell103backing.setContentView(cell103);

      //N4TemplateCellView dimensions and spanning

      cell103backing.setRowSpan(3);
    }
    // The badge also spans three rows, so later rows end with a null in the third column.
    firstRow.addCell(cell103backing);

    // Rows are added in order, so the first, second and third rows stack top to bottom in that
    // sequence.
    rowAPI.addRow(firstRow);
    N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The first column here is already covered by cell101, which spans all three rows. The null
    // holds that position so cell202 lines up under cell102. These nulls must stay in step with
    // the row spans set on cell101 and cell103.
    secondRow.addCell(null);

    final N4TemplateTextCellView cell202;
    N4TemplateCellView cell202backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell202backing.setContentView(cell202);
    }
    secondRow.addCell(cell202backing);

    // Null for the third column, which the badge cell covers by spanning all three rows.
    secondRow.addCell(null);

    rowAPI.addRow(secondRow);
    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // As in the second row, the null stands in the first column under the spanning image cell.
    thirdRow.addCell(null);

    final N4TemplateTextCellView cell302;
    N4TemplateCellView cell302backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell302backing.setContentView(cell302);
    }
    thirdRow.addCell(cell302backing);

    // Null for the third column under the spanning badge cell. Each row keeps three positions.
    thirdRow.addCell(null);

    rowAPI.addRow(thirdRow);

    // The cells are final so this anonymous provider can capture them and update them after
    // layout.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
        // This casts the arg of this call, not the one given at layout time, so the same cells can
        // show a later value. An arg of any other type throws ClassCastException.
        final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;

        // The fallback icon comes from the originating object, not from the template value. This
        // is the only line that differs from the explicit-fallback variant.
        String iconID = N4IconHelper.getIconIDForObject(originatingObject);

        // N4ImageCellView updates
        cell101.setImage(templateValue.getIdentityImageReference(), originatingObject, iconID);
      
        // N4TemplateTextCellView updates

        cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // A new builder is made on each update so text from an earlier value never carries into
	    // the cell.
	    N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateValue);
	    // The icon is selected by the property name in this string. Renaming the property means
	    // changing both the condition and the append call.
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoLeadingIcon", false);
	    }
	    portionBuilder0.appendValue(templateValue.getPrimaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoTrailingIcon", false);
	    }
	    // The deemphasised part always comes last, after a dot separator. appendDeemphasis and
	    // endDeemphasis must stay paired so the span is closed before getSpannableText is called.
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null))
	    {
	        portionBuilder0.appendDeemphasis();
	        portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	        portionBuilder0.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
	        portionBuilder0.endDeemphasis();
	    }
	    cell102.setContent(portionBuilder0.getSpannableText());

        // N4TemplateBadgeCellView updates

        cell103.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);

        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // The badge's level and display mode come from the template value. The text cells above
        // pass only null and NONE.
        cell103.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

        cell103.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

      
        // N4TemplateTextCellView updates

        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoLeadingIcon", false);
	    }
	    // The secondary line has leading and trailing icons but no deemphasised part, unlike the
	    // primary line.
	    portionBuilder11.appendValue(templateValue.getSecondaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoTrailingIcon", false);
	    }
	    cell202.setContent(portionBuilder11.getSpannableText());

      
        // N4TemplateTextCellView updates

        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));

        // Unlike the other text cells, cell302 passes null rather than NONE as the second
        // argument. Only the last argument is NONE.
        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

	    N4TemplatePortionBuilder portionBuilder20 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoLeadingIcon", false);
	    }
	    // The additional line follows the same pattern as the secondary line: optional leading
	    // icon, value, then optional trailing icon.
	    portionBuilder20.appendValue(templateValue.getAdditionalInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoTrailingIcon", false);
	    }
	    cell302.setContent(portionBuilder20.getSpannableText());

      }
    };
  }

  /**
   * Builds the same grid as the auto-fallback variant, with the same null placeholders and spans.
   * The image falls back to the icon named on the template value.
   */
  @SuppressWarnings({"unused", "deprecation"})
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(final N4TemplateRowAPI rowAPI, Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
  {
    
    final Context viewContext = rowAPI.getViewContext();
    final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;
    N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    final N4TemplateImageCellView cell101;
    N4TemplateCellView cell101backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    //N4TemplateImageCellView subviews
    {
      //N4TemplateImageCellView setup
      {
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell101backing.setContentView(cell101);

      //N4TemplateCellView dimensions and spanning

      cell101backing.setRowSpan(3);
    }
    firstRow.addCell(cell101backing);

    final N4TemplateTextCellView cell102;
    N4TemplateCellView cell102backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell102backing.setContentView(cell102);
    }
    firstRow.addCell(cell102backing);

    final N4TemplateBadgeCellView cell103;
    N4TemplateCellView cell103backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    cell103 = new N4TemplateBadgeCellView(viewContext);
    //N4TemplateBadgeCellView subviews
    {
      //N4TemplateBadgeCellView setup
      {
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell103backing.setContentView(cell103);

      //N4TemplateCellView dimensions and spanning

      cell103backing.setRowSpan(3);
    }
    firstRow.addCell(cell103backing);

    rowAPI.addRow(firstRow);
    N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Reserves the first column under the three-row image cell, as in the variant above.
    secondRow.addCell(null);

    final N4TemplateTextCellView cell202;
    N4TemplateCellView cell202backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell202backing.setContentView(cell202);
    }
    secondRow.addCell(cell202backing);

    // Reserves the third column under the three-row badge cell.
    secondRow.addCell(null);

    rowAPI.addRow(secondRow);
    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The first column stays reserved in the third row as well, since the image spans all three
    // rows.
    thirdRow.addCell(null);

    final N4TemplateTextCellView cell302;
    N4TemplateCellView cell302backing = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    cell302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    //N4TemplateTextCellView subviews
    {
      //N4TemplateTextCellView setup
      {
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
      }
      cell302backing.setContentView(cell302);
    }
    thirdRow.addCell(cell302backing);

    thirdRow.addCell(null);

    rowAPI.addRow(thirdRow);

    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object arg, Object originatingObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
      {
        final TripleLineWithIdentityImageAndStatusBadgeTemplateValue templateValue = (TripleLineWithIdentityImageAndStatusBadgeTemplateValue)arg;

        // The icon is taken from the template value itself rather than derived from the
        // originating object.
        String iconID = templateValue.getIdentityIcon();

        // N4ImageCellView updates
        cell101.setImage(templateValue.getIdentityImageReference(), originatingObject, iconID);
      
        // N4TemplateTextCellView updates

        cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    // A new builder on each update keeps earlier text out of the cell.
	    N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoLeadingIcon", false);
	    }
	    portionBuilder0.appendValue(templateValue.getPrimaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null))
	    {
	        portionBuilder0.appendIconWithSelector("primaryInfoTrailingIcon", false);
	    }
	    // The deemphasised part comes last, behind a dot separator. Its start and end calls must
	    // stay paired.
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null))
	    {
	        portionBuilder0.appendDeemphasis();
	        portionBuilder0.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
	        portionBuilder0.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
	        portionBuilder0.endDeemphasis();
	    }
	    cell102.setContent(portionBuilder0.getSpannableText());

        // N4TemplateBadgeCellView updates

        cell103.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getStatusBadgeText()), null);

        cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        // The badge's level and display mode come from the template value, as in the variant
        // above.
        cell103.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getStatusBadgeStatusLevel(), null, StatusLevel.NONE));

        cell103.setDisplayMode(N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue(templateValue.getStatusBadgeDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));

      
        // N4TemplateTextCellView updates

        cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

        cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

	    N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoLeadingIcon", false);
	    }
	    // The secondary line has no deemphasised part.
	    portionBuilder11.appendValue(templateValue.getSecondaryInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null))
	    {
	        portionBuilder11.appendIconWithSelector("secondaryInfoTrailingIcon", false);
	    }
	    cell202.setContent(portionBuilder11.getSpannableText());

      
        // N4TemplateTextCellView updates

        cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));

        // As in the variant above, cell302 passes null rather than NONE as the second argument.
        cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

	    N4TemplatePortionBuilder portionBuilder20 = new N4TemplatePortionBuilder(templateValue);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoLeadingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoLeadingIcon", false);
	    }
	    portionBuilder20.appendValue(templateValue.getAdditionalInfo(), null);
	    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "additionalInfoTrailingIcon", null))
	    {
	        portionBuilder20.appendIconWithSelector("additionalInfoTrailingIcon", false);
	    }
	    cell302.setContent(portionBuilder20.getSpannableText());

      }
    };
  }
}
