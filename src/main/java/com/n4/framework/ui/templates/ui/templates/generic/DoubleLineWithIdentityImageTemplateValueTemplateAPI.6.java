package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Each builder below lays out one row once and returns an updater that refills the same cells for
 * each object. The five builders differ only in where the image comes from, where the fallback
 * icon comes from, and whether there is an image cell at all.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase
{
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image reference} and AutoFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    Context viewContext = templateRowAPI.getViewContext();
    // The cast here fails at layout time if the object is of the wrong type, before any view is
    // built.
    DoubleLineWithIdentityImageTemplateValue anObject;
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    // There is a single row, with medium spacing between its cells.
    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    // Both cells size themselves to their content, so the image cell takes its width and the text
    // cell takes the rest.
    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    // The image is not known yet when the cell is built. The updater fills it in for each object.
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    // The image cell is kept square, whatever the shape of the loaded image.
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    // The text uses the primary formatting class. De-emphasised parts are styled inside the text
    // itself, not by a second cell.
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // The text has a line spacing of 2.
    cellText102.setLineSpacing( 2 );
    // The text is centred vertically to match the image cell beside it.
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    // Each call adds another row to the given row API. Calling a builder twice on the same API
    // adds two rows.
    templateRowAPI.addRow( mainRow );


    // The updater keeps the cell views created above and only sets their content. Calling it again
    // for another object reuses those views and adds no row.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        // The updater casts the object it is given, not the one the builder got. Passing any other
        // type fails here with a ClassCastException.
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // The fallback icon comes from the context, not from the object. This is the
        // AutoFallbackIcon variant, so the object's own identity icon is ignored.
        String fallbackIconID = N4IconHelper.getIconIDForObject( context );
        // This variant reads the image reference. The identifier variants read
        // getIdentityImageIdentifier instead. Both hand the fallback icon to the image cell along
        // with the context.
        cellImage101.setImage( anObject.getIdentityImageReference(), context, fallbackIconID );

        // Both choices are NONE, so every update sets the temporal value and status level to NONE.
        // A reused cell never keeps a value from an earlier object.
        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        // A fresh builder on each update means text from a previous object never piles up in the
        // cell.
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        // The property is looked up by name, so this string must match the property name exactly.
        // The icon is appended before the primary info, so it renders in front of it.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        // The primary info is always appended, with no check, so the line always has it even when
        // no icons are set.
        s.appendValue( anObject.getPrimaryInfo(), null);
        // This is checked after the primary info is appended, so the trailing icon always follows
        // the text.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The whole de-emphasised tail, dot included, is added only when that property is set.
        // Without it the line ends at the primary info or its trailing icon, with no stray dot.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          // The separator and the value sit between appendDeemphasis and endDeemphasis, so both
          // take the de-emphasised style. Every appendDeemphasis needs its matching endDeemphasis.
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        // The content is set only once the text is fully built, so the cell never shows a partly
        // assembled line.
        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image reference} and ExplicitFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // The fallback icon comes from the object's own identity icon. This is the
        // ExplicitFallbackIcon variant, so the context is only passed on to setImage.
        String fallbackIconID = anObject.getIdentityIcon();
        cellImage101.setImage( anObject.getIdentityImageReference(), context, fallbackIconID );

        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image identifier} and AutoFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        String fallbackIconID = N4IconHelper.getIconIDForObject( context );
        // This variant reads the image identifier rather than the image reference. Apart from that
        // it matches the reference variants.
        cellImage101.setImage( anObject.getIdentityImageIdentifier(), context, fallbackIconID );

        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image identifier} and ExplicitFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        String fallbackIconID = anObject.getIdentityIcon();
        cellImage101.setImage( anObject.getIdentityImageIdentifier(), context, fallbackIconID );

        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE_NO_IMAGE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine without image
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // This variant has no image cell, so it neither reads an image nor looks up a fallback icon.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText101 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText101.setLineSpacing( 2 );
    // With no image to centre against, the text aligns to its baseline, not to the centre as in
    // the image variants.
    cellText101.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView101.setContentView( cellText101 );
    mainRow.addCell( cellView101 );

    templateRowAPI.addRow( mainRow );


    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // As in the image variants, the temporal value and status level are reset to NONE on each
        // update.
        cellText101.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText101.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        // The single text cell gets the whole line: leading icon, primary info, trailing icon and
        // any de-emphasised tail.
        cellText101.setContent( s.getSpannableText() );
      }
    };
  }
}  // end of class
