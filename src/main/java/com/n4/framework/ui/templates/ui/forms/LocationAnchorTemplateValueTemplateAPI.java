/*
 * Picks and builds the row layout for a LocationAnchorTemplateValue shown in the OUTPUT_ANCHOR
 * slot. The layout depends on the formatting class and, for the condensed class, on whether the
 * value has an identity image. getTemplateIDFor returns a lambda that forwards to one of four
 * private builders. Each builder adds its rows and cells to the supplied row API once and returns
 * an update provider. The provider's updateTemplate writes image and text into the cell views
 * captured during that build, so it only works after the builder has run. An unmatched slot or
 * class yields null.
 */
package com.n4.framework.ui.templates.ui.forms;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.forms.LocationAnchorTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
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
import com.n4.framework.view.template.content.N4TemplateStringBuilder;

import java.util.HashMap;
import java.util.Map;

public class LocationAnchorTemplateValueTemplateAPI extends N4TemplateAPIBase {
  /**
   * Returns a fill function, or null, without building anything yet. The layout is built only when
   * the caller invokes the returned lambda with a row API, factory, box and style set.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object theTemplateValue, int theObjectType, String theMapEntry, int theOutputIndex, String theFormattingClass) {
    if( 
      "OUTPUT_ANCHOR".equals( theMapEntry ) &&
      ( 
        theFormattingClass == null || 
        theFormattingClass.equals( "n4.ui.forms.LocationAnchorTemplateValue.normal" ) 
      )
    ) {
      // With a null formatting class this first branch always wins for OUTPUT_ANCHOR, so the next
      // two branches are reached only with their exact class names. For example, ("OUTPUT_ANCHOR",
      // null) gives the normal layout, while ("OUTPUT_ANCHOR",
      // "n4.ui.forms.LocationAnchorTemplateValue.condensed") fails the first two tests and reaches
      // the third.
      return (theRowAPI, theTemplateValue1, theTemplateFactory, theTemplateBox, theStyleSet) -> fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_normalOUTPUT_ANCHORVariant1(theRowAPI, theTemplateValue1, theTemplateFactory, theTemplateBox, theStyleSet);
    }
    else if( 
      "OUTPUT_ANCHOR".equals( theMapEntry ) &&
      ( 
        theFormattingClass == null || 
        theFormattingClass.equals( "n4.ui.forms.LocationAnchorTemplateValue.nameEmphasised" ) 
      )
    ) {
      // Same forwarding pattern as the normal branch. The lambda parameter names differ only in
      // their suffix and have no other meaning.
      return (theRowAPI, theTemplateValue2, theTemplateFactory, theTemplateBox, theStyleSet) -> fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_nameEmphasisedOUTPUT_ANCHORVariant1(theRowAPI, theTemplateValue2, theTemplateFactory, theTemplateBox, theStyleSet);
    }
    else if( 
      "OUTPUT_ANCHOR".equals( theMapEntry ) &&
      ( 
        theFormattingClass == null || 
        theFormattingClass.equals( "n4.ui.forms.LocationAnchorTemplateValue.condensed" ) 
      )
    ) {
      // Construct JTL from partial string
      String partialJTL = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImage\"}},\"withImage\",\"noImage\"]}";

      // The expression is parsed again on every call in this branch. It tests whether
      // identityImage, selected through the variable obj, is defined, and yields the literal
      // "withImage" or "noImage".
      JSONTransformator.JTLElement compiledJTL = JSONTransformator.transformationFromJSON(partialJTL);
      // A failed parse throws to the caller instead of returning null. A null return is kept for
      // the case where no layout applies.
      if (compiledJTL == null ) {
        throw new IllegalArgumentException("Generated JTL is invalid");
      }
      
      Map<String, Object> jtlVars = new HashMap<>();
      
      // Binds obj to the template value so that the Select path in the expression resolves against
      // it.
      jtlVars.put( "obj", theTemplateValue );
      // The result is cast to String, so a non-String result would throw ClassCastException at
      // this line.
      String jtlResult = (String) JSONTransformator.transform( compiledJTL, theTemplateValue, jtlVars );
      
      // The choice is made from the value given to getTemplateIDFor. A value later passed to the
      // lambda or to updateTemplate keeps this layout even if its image state differs, and the XS
      // image cell then shows the fallback icon instead.
      if( "withImage".equals( jtlResult ) ) {
        return (theRowAPI, theTemplateValue5, theTemplateFactory, theTemplateBox, theStyleSet) -> fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_condensedOUTPUT_ANCHORn4_ui_forms_LocationAnchorTemplateValue_condensedwithImageVariant1(theRowAPI, theTemplateValue5, theTemplateFactory, theTemplateBox, theStyleSet);
      }
      else if( "noImage".equals( jtlResult ) ) {
        return (theRowAPI, theTemplateValue6, theTemplateFactory, theTemplateBox, theStyleSet) -> fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_condensedOUTPUT_ANCHORn4_ui_forms_LocationAnchorTemplateValue_condensednoImageVariant1(theRowAPI, theTemplateValue6, theTemplateFactory, theTemplateBox, theStyleSet);
      }
    }
    // Reached for any other map entry, for a formatting class matching none of the three names, or
    // for a condensed expression result other than the two expected strings.
    return null;
  }
  /**
   * Builds the normal layout as two rows. The first row holds a small image spanning both rows,
   * then a primary line with the name and address. The second row holds an additional line with
   * the distance and a show-on-map action.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_normalOUTPUT_ANCHORVariant1(N4TemplateRowAPI theRowAPI, Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet) {
    // Every cell view in this layout is created with the row API's view context.
    Context context = theRowAPI.getViewContext();
    // Casting here throws ClassCastException if the value is not a LocationAnchorTemplateValue,
    // before any row is added.
    LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;


    N4TemplateRow row101 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    N4TemplateCellView cell101 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.FIX_SIZE );
    // S-size square image with "LocationFallback" given as the fallback image name at
    // construction.
    N4TemplateImageCellView cell101image = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.S, null, "LocationFallback");
      cell101image.setAspectRatio( AspectRatio.SQUARE_RATIO );
      cell101image.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
      
      cell101.setContentView( cell101image );
      // A row span of 2 lets the image cover this row and row201. That is why row201 starts with
      // an empty slot.
      cell101.setRowSpan( 2 );
      row101.addCell( cell101 );

    N4TemplateCellView cell102 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell102view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
      cell102view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell102view.setLineSpacing( 2 );
      cell102view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell102.setContentView( cell102view );
      row101.addCell( cell102 );

    theRowAPI.addRow( row101 );
    
    N4TemplateRow row201 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    // The null entry fills the first column under the spanned image, so cell202 lines up beneath
    // cell102 rather than beneath the image.
    row201.addCell( null );

    N4TemplateCellView cell202 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell202view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
      cell202view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell202view.setLineSpacing( 2 );
      cell202view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell202.setContentView( cell202view );
      row201.addCell( cell202 );

    theRowAPI.addRow( row201 );
    
    // The anonymous provider keeps references to cell101image, cell102view and cell202view. Each
    // update creates fresh builders, so no text from a previously shown value carries over.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate( Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet ) {
        // Recasts the value passed to this update, which may be a different object from the one
        // used at build time.
        LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;

        // The image is set on every update, passing the same fallback name as at construction.
        cell101image.setImage( typedTemplateValue.getIdentityImage(), theTemplateFactory, "LocationFallback" );
      
        cell102view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cell102view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell102templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // The name and its trailing dot separator are added only when whenSetOrNot accepts the
        // name property. For example, a value with name "Depot" and an address gives name, dot,
        // address, while a value without a name gives only the address.
        if( N4TemplateBuilderBase.whenSetOrNot( typedTemplateValue, "name", null ) ) {
          cell102templatePortionBuilder.appendValue( typedTemplateValue.getName(), null );
          cell102templatePortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
        }
        // The address is appended unconditionally, after the optional name.
        cell102templatePortionBuilder.appendValue( typedTemplateValue.getAddress(), null );

        // The cell's content is replaced, not appended, so repeated updates do not accumulate
        // text.
        cell102view.setContent( cell102templatePortionBuilder.getSpannableText() );
      
        cell202view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
        cell202view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell202templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // The distance and its dot appear only when whenSetOrNot accepts distance. The action
        // appended below then follows the dot.
        if( N4TemplateBuilderBase.whenSetOrNot( typedTemplateValue, "distance", null ) ) {
          cell202templatePortionBuilder.appendValue( typedTemplateValue.getDistance(), null );
          cell202templatePortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
        }
          String actionText203 = "";
        // The show-on-map label is resolved from a translation key on each update, through a
        // string builder tied to the current value.
        N4TemplateStringBuilder actionText203tsb = new N4TemplateStringBuilder( typedTemplateValue );
        actionText203tsb.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_forms_locationanchortemplatevalue.showonmap" );
        actionText203 = actionText203tsb.getString();
        // Builds a text-only action that fires the "showOnMap" event, using the translated label
        // as its text.
        N4TemplateAction action203 = 
          new N4TemplateAction(
            N4TemplateAction.Operation.FIRE_EVENT,
            N4TemplateAction.Variant.TEXT_ONLY,
            actionText203,
            null,
            false,
            "showOnMap",
            false,
            N4TemplateAction.Type.NORMAL,
            null
          );
        // Appended last, so the line reads distance, dot, link. When no distance is set, the line
        // holds only the link.
        cell202templatePortionBuilder.appendAction( action203 );

        cell202view.setContent( cell202templatePortionBuilder.getSpannableText() );
      }
    };
    
  }

  /**
   * Builds the name-emphasised layout as three rows beside one image. The rows hold the name in
   * primary style, the address in secondary style, and the distance with the show-on-map action in
   * additional style.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_nameEmphasisedOUTPUT_ANCHORVariant1(N4TemplateRowAPI theRowAPI, Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet) {
    Context context = theRowAPI.getViewContext();
    LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;


    N4TemplateRow row301 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    N4TemplateCellView cell301 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.FIX_SIZE );
    N4TemplateImageCellView cell301image = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.S, null, "LocationFallback");
      cell301image.setAspectRatio( AspectRatio.SQUARE_RATIO );
      cell301image.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
      
      cell301.setContentView( cell301image );
      // A row span of 3 covers rows 301, 401 and 501, so each of the two later rows begins with a
      // null slot.
      cell301.setRowSpan( 3 );
      row301.addCell( cell301 );

    N4TemplateCellView cell302 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell302view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
      cell302view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell302view.setLineSpacing( 2 );
      cell302view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell302.setContentView( cell302view );
      row301.addCell( cell302 );

    theRowAPI.addRow( row301 );
    
    N4TemplateRow row401 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    // Keeps cell402 in the text column under the spanned image.
    row401.addCell( null );

    N4TemplateCellView cell402 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell402view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
      cell402view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell402view.setLineSpacing( 2 );
      cell402view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell402.setContentView( cell402view );
      row401.addCell( cell402 );

    theRowAPI.addRow( row401 );
    
    N4TemplateRow row501 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    // Keeps cell502 in the text column, as in row401.
    row501.addCell( null );

    N4TemplateCellView cell502 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell502view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
      cell502view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell502view.setLineSpacing( 2 );
      cell502view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell502.setContentView( cell502view );
      row501.addCell( cell502 );

    theRowAPI.addRow( row501 );
    
    // Captures the image view and the three text views built above. The update fills them in the
    // same order they were added.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate( Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet ) {
        LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;

        cell301image.setImage( typedTemplateValue.getIdentityImage(), theTemplateFactory, "LocationFallback" );
      
        cell302view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cell302view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell302templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // Unlike the normal layout, the name is appended with no whenSetOrNot check and no
        // separator, since it has its own row.
        cell302templatePortionBuilder.appendValue( typedTemplateValue.getName(), null );

        cell302view.setContent( cell302templatePortionBuilder.getSpannableText() );
      
        cell402view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cell402view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell402templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // The address gets its own row here instead of following the name.
        cell402templatePortionBuilder.appendValue( typedTemplateValue.getAddress(), null );

        cell402view.setContent( cell402templatePortionBuilder.getSpannableText() );
      
        cell502view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
        cell502view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell502templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // Same distance-then-action pattern as the normal layout's second row. Without a distance,
        // the third row shows only the link.
        if( N4TemplateBuilderBase.whenSetOrNot( typedTemplateValue, "distance", null ) ) {
          cell502templatePortionBuilder.appendValue( typedTemplateValue.getDistance(), null );
          cell502templatePortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
        }
          String actionText503 = "";
        N4TemplateStringBuilder actionText503tsb = new N4TemplateStringBuilder( typedTemplateValue );
        actionText503tsb.appendTranslate( "n4.ui.templates.templatevalues.n4_ui_forms_locationanchortemplatevalue.showonmap" );
        actionText503 = actionText503tsb.getString();
        // Identical action to the normal layout: text only, firing "showOnMap" with the translated
        // label.
        N4TemplateAction action503 = 
          new N4TemplateAction(
            N4TemplateAction.Operation.FIRE_EVENT,
            N4TemplateAction.Variant.TEXT_ONLY,
            actionText503,
            null,
            false,
            "showOnMap",
            false,
            N4TemplateAction.Type.NORMAL,
            null
          );
        cell502templatePortionBuilder.appendAction( action503 );

        cell502view.setContent( cell502templatePortionBuilder.getSpannableText() );
      }
    };
    
  }

  /**
   * Builds the condensed layout for a value whose identity image was defined: one row with an
   * extra-small image and a primary line of name and address. This layout has no distance and no
   * action.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_condensedOUTPUT_ANCHORn4_ui_forms_LocationAnchorTemplateValue_condensedwithImageVariant1(N4TemplateRowAPI theRowAPI, Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet) {
    Context context = theRowAPI.getViewContext();
    LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;


    N4TemplateRow row601 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    N4TemplateCellView cell601 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.FIX_SIZE );
    // No fallback name is given at construction. The update supplies one computed per call.
    N4TemplateImageCellView cell601image = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
      cell601image.setAspectRatio( AspectRatio.SQUARE_RATIO );
      cell601image.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
      
      cell601.setContentView( cell601image );
      // No row span is set, because this layout has only one row.
      row601.addCell( cell601 );

    N4TemplateCellView cell602 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell602view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
      cell602view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell602view.setLineSpacing( 2 );
      cell602view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell602.setContentView( cell602view );
      row601.addCell( cell602 );

    theRowAPI.addRow( row601 );
    
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate( Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet ) {
        LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;

        // The fallback icon name is derived from theTemplateFactory via N4IconHelper on each
        // update, instead of the fixed "LocationFallback" used by the other image layouts.
        String _fallbackImageName = N4IconHelper.getIconIDForObject( theTemplateFactory );
      // Uses the computed fallback name if the value's identity image is unavailable for display.
      cell601image.setImage( typedTemplateValue.getIdentityImage(), theTemplateFactory, _fallbackImageName );
      
        cell602view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cell602view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell602templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        if( N4TemplateBuilderBase.whenSetOrNot( typedTemplateValue, "name", null ) ) {
          cell602templatePortionBuilder.appendValue( typedTemplateValue.getName(), null );
          cell602templatePortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
        }
        cell602templatePortionBuilder.appendValue( typedTemplateValue.getAddress(), null );

        // The line has the same content rules as the normal layout's first line: the name and dot
        // are optional, and the address is always present.
        cell602view.setContent( cell602templatePortionBuilder.getSpannableText() );
      }
    };
    
  }

  /**
   * Builds the condensed layout for a value without an identity image. It has a single row holding
   * only the primary text cell, with no image column and no empty slots.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_forms_LocationAnchorTemplateValue_condensedOUTPUT_ANCHORn4_ui_forms_LocationAnchorTemplateValue_condensednoImageVariant1(N4TemplateRowAPI theRowAPI, Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet) {
    Context context = theRowAPI.getViewContext();
    LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;


    N4TemplateRow row701 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
    
    N4TemplateCellView cell701 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cell701view = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
      cell701view.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
      cell701view.setLineSpacing( 2 );
      cell701view.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
      
      cell701.setContentView( cell701view );
      row701.addCell( cell701 );

    theRowAPI.addRow( row701 );
    
    // The provider captures only cell701view, because this layout has no image to refresh.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate( Object theTemplateValue, Object theTemplateFactory, N4TemplateBoxType theTemplateBox, N4BasicTemplateStyleSetType theStyleSet ) {
        LocationAnchorTemplateValue typedTemplateValue = (LocationAnchorTemplateValue) theTemplateValue;

        cell701view.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cell701view.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder cell701templatePortionBuilder = new N4TemplatePortionBuilder( typedTemplateValue );
        // As in the other condensed variant, the name and dot are skipped when whenSetOrNot
        // rejects name, leaving just the address.
        if( N4TemplateBuilderBase.whenSetOrNot( typedTemplateValue, "name", null ) ) {
          cell701templatePortionBuilder.appendValue( typedTemplateValue.getName(), null );
          cell701templatePortionBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
        }
        cell701templatePortionBuilder.appendValue( typedTemplateValue.getAddress(), null );

        cell701view.setContent( cell701templatePortionBuilder.getSpannableText() );
      }
    };
    
  }

  
  
}
