/*
 * Supplies two row layouts for a QuoteDisplayObject: an activity-object layout and a view-header
 * layout. getTemplateIDFor maps a template name, plus an optional method string, to a fill
 * function. Invoking that function adds rows of cell views to the supplied N4TemplateRowAPI and
 * returns an update provider that captures those views. Each updateTemplate call then writes the
 * author name, the name and, in the activity layout only, the quoted object into the same views,
 * so building must come before updating. A two-row identity image sits at the left of both
 * layouts.
 */
package com.n4.framework.ui.templates.metacompany.quotes;

import android.content.Context;

import com.n4.framework.metacompany.quotes.QuoteDisplayObject;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class QuoteDisplayObjectTemplateAPI extends N4TemplateAPIBase {

    /**
     * Tests templateName against each known name in order and returns the first match. A null
     * method is accepted for either template; a non-null method must equal the exact qualified
     * string. contextItem, index and sizeX are not consulted.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object contextItem, int index, String templateName, int sizeX, String method) {

        // Template 'outputActivityObject' declared for type 'n4::metacompany::quotes::QuoteDisplayObject'
        if ( "OUTPUT_ACTIVITY_OBJECT".equals( templateName ) && ( method == null || method.equals("n4.metacompany.quotes.QuoteDisplayObject.asActivityObject") ) ) {
            // Returning a lambda postpones layout building until the caller supplies a row API,
            // item, context, box and style.
            return ( N4TemplateRowAPI api, Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style ) -> fillTemplateView_n4_metacompany_quotes_QuoteDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1( api, item, context, box, style );
        }

        // Template 'placard_header' declared for type 'n4::metacompany::quotes::QuoteDisplayObject'
        if ( "PLACARD_HEADER".equals( templateName ) && ( method == null || method.equals("n4.metacompany.quotes.QuoteDisplayObject.asViewHeader") ) ) {
            return ( N4TemplateRowAPI api, Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style ) -> fillTemplateView_n4_metacompany_quotes_QuoteDisplayObject_asViewHeaderPLACARD_HEADERVariant1( api, item, context, box, style );
        }

        // Reached for an unknown name or a mismatched method. For example, OUTPUT_ACTIVITY_OBJECT
        // with method ending in asViewHeader fails the first test's method check, fails the second
        // test's name check, and returns null.
        return null;
    }

    // Implementation of template 'outputActivityObject' for type 'n4::metacompany::quotes::QuoteDisplayObject'
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_QuoteDisplayObject_asActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1( N4TemplateRowAPI templateAPI,
                    final Object item,
                    final Object context,
                    final N4TemplateBoxType box,
                    final N4BasicTemplateStyleSetType style ) {
        // All cell views in this layout are created with the view context from the row API.
        Context fillContext = templateAPI.getViewContext();
        // Casting here makes a wrong item type fail with ClassCastException before any row is
        // added.
        final QuoteDisplayObject inputItemAsTypeQuoteDisplayObject = (QuoteDisplayObject)item;

        // Row
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: identity image, spanning two rows
        N4TemplateCellView row0Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        // An extra-small square image, top aligned so it stays at the top of its two rows when the
        // name wraps.
        final N4TemplateImageCellView row0Cell0CellView = new N4TemplateImageCellView( fillContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null );
        row0Cell0CellView.setAspectRatio( AspectRatio.SQUARE_RATIO );
        row0Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        row0Cell0Cell.setContentView( row0Cell0CellView );
        // A row span of 2 lets the image cover row0 and row1; row1 therefore opens with a null
        // slot.
        row0Cell0Cell.setRowSpan( 2 );
        row0.addCell( row0Cell0Cell );

        // Cell: author name
        N4TemplateCellView row0Cell1Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // The author name gets the PRIMARY class when the cell is constructed; the name cell below
        // gets its formatting from the portion builder instead.
        final N4TemplateTextCellView row0Cell1CellView = new N4TemplateTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        row0Cell1CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        row0Cell1CellView.setLineSpacing( 2 );
        row0Cell1CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row0Cell1Cell.setContentView( row0Cell1CellView );
        row0.addCell( row0Cell1Cell );
        // Rows are shown in the order they are added: row0, row1, then row2.
        templateAPI.addRow( row0 );

        // Row
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // A null entry fills the slot taken by the spanning image, so the name cell sits under the
        // author name.
        row1.addCell( null );

        // Cell: name
        N4TemplateCellView row1Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateFormattedTextCellView row1Cell0CellView = new N4TemplateFormattedTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M );
        row1Cell0CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        // The name is allowed one to two lines.
        row1Cell0CellView.setMinLines( 1 );
        row1Cell0CellView.setMaxLines( 2 );
        row1Cell0CellView.setLineSpacing( 2 );
        row1Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row1Cell0Cell.setContentView( row1Cell0CellView );
        row1.addCell( row1Cell0Cell );

        templateAPI.addRow( row1 );

        // Row
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: quoted object
        N4TemplateCellView row2Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // A template cell renders a whole object through its own template; updateTemplate feeds it
        // the quoted object.
        final N4TemplateTemplateCellView row2Cell0CellView = new N4TemplateTemplateCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M );
        row2Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        row2Cell0Cell.setContentView( row2Cell0CellView );
        row2.addCell( row2Cell0Cell );
        // Row2 has no leading placeholder because the image's span of 2 ends at row1.
        templateAPI.addRow( row2 );

        // The anonymous provider closes over the final cell views, so repeated updateTemplate
        // calls refill the views built above rather than creating new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // The update's item parameter shadows the fill method's item, so a built layout
                // can be refilled for another QuoteDisplayObject.
                final QuoteDisplayObject object = (QuoteDisplayObject)item;
                // identity image
                {
                    // The icon ID is looked up from the context argument, and that same context is
                    // handed to setIdentityImage.
                    String iconID = N4IconHelper.getIconIDForObject( context );
                    row0Cell0CellView.setIdentityImage(null, context, iconID);
                }

                // author name
                {
                    // Both choices for temporal value and status level are NONE, and they are
                    // applied on every update, so a refilled view carries no marking from an
                    // earlier item.
                    row0Cell1CellView.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                    row0Cell1CellView.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                    // A new portion builder is created on each update, so no earlier text is
                    // reused.
                    N4TemplatePortionBuilder row0Cell1CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    row0Cell1CellViewPortionBuilder.appendValue( object.getAuthorName(), null );
                    row0Cell1CellView.setContent(row0Cell1CellViewPortionBuilder.getSpannableText());
                }

                // name
                {
                    N4TemplatePortionBuilder row1Cell0CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    // The name is wrapped in a SECONDARY text class; endTextClass closes it before
                    // the spannable text is taken.
                    row1Cell0CellViewPortionBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ), N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    row1Cell0CellViewPortionBuilder.appendValue( object.getName(), null );
                    row1Cell0CellViewPortionBuilder.endTextClass();
                    row1Cell0CellView.setContent(row1Cell0CellViewPortionBuilder.getSpannableText());
                }

                // quoted object
                {
                    // The quoted object is rendered with the box and style passed to this update.
                    row2Cell0CellView.setValue( object.getQuotedObject(), box, style );
                }
            }
        };

    }

    // Implementation of template 'placardHeader' for type 'n4::metacompany::quotes::QuoteDisplayObject'
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_QuoteDisplayObject_asViewHeaderPLACARD_HEADERVariant1( N4TemplateRowAPI templateAPI,
                    final Object item,
                    final Object context,
                    final N4TemplateBoxType box,
                    final N4BasicTemplateStyleSetType style ) {
        // Builds the view-header layout: row0 and row1 exactly as in the activity layout, with no
        // third row.
        Context fillContext = templateAPI.getViewContext();
        // A non-QuoteDisplayObject item fails this cast with ClassCastException before rows are
        // added.
        final QuoteDisplayObject inputItemAsTypeQuoteDisplayObject = (QuoteDisplayObject)item;

        // Row
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: identity image, spanning two rows
        N4TemplateCellView row0Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        // The identity image is configured as in the activity layout: extra-small, square and top
        // aligned.
        final N4TemplateImageCellView row0Cell0CellView = new N4TemplateImageCellView( fillContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null );
        row0Cell0CellView.setAspectRatio( AspectRatio.SQUARE_RATIO );
        row0Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        row0Cell0Cell.setContentView( row0Cell0CellView );
        // Spanning two rows places the image beside both the title and the subtitle.
        row0Cell0Cell.setRowSpan( 2 );
        row0.addCell( row0Cell0Cell );

        // Cell: title (author name)
        N4TemplateCellView row0Cell1Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView row0Cell1CellView = new N4TemplateTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        row0Cell1CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        row0Cell1CellView.setLineSpacing( 2 );
        row0Cell1CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row0Cell1Cell.setContentView( row0Cell1CellView );
        row0.addCell( row0Cell1Cell );
        // The title row must exist first; row1's null slot assumes this row's spanning image.
        templateAPI.addRow( row0 );

        // Row
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: empty, below the image
        row1.addCell( null );

        // Cell: subtitle (name)
        N4TemplateCellView row1Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateFormattedTextCellView row1Cell0CellView = new N4TemplateFormattedTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M );
        row1Cell0CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        row1Cell0CellView.setMinLines( 1 );
        row1Cell0CellView.setMaxLines( 2 );
        // The subtitle uses the same one-to-two-line wrapping as the activity layout's name.
        row1Cell0CellView.setLineSpacing( 2 );
        row1Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row1Cell0Cell.setContentView( row1Cell0CellView );
        row1.addCell( row1Cell0Cell );
        // The header ends after row1, and the provider has no quoted-object step.
        templateAPI.addRow( row1 );
        // Only the row0 and row1 views are captured; box and style go unused in this
        // updateTemplate because there is no nested template cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // This cast reads the update's own item, not the one the header was built from.
                final QuoteDisplayObject object = (QuoteDisplayObject)item;
                // Cell: identity image
                {
                    // The icon depends on the context argument, not on the QuoteDisplayObject.
                    String iconID = N4IconHelper.getIconIDForObject( context );
                    row0Cell0CellView.setIdentityImage(null, context, iconID);
                }

                // Cell: title (author name)
                {
                    // Temporal value and status level are reset to NONE on each update so a reused
                    // title view drops any earlier marking.
                    row0Cell1CellView.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                    row0Cell1CellView.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                    N4TemplatePortionBuilder row0Cell1CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    row0Cell1CellViewPortionBuilder.appendValue( object.getAuthorName(), null );
                    row0Cell1CellView.setContent(row0Cell1CellViewPortionBuilder.getSpannableText());
                }

                // Cell: subtitle (name)
                {
                    N4TemplatePortionBuilder row1Cell0CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    // SECONDARY formatting applies only to the name appended between
                    // appendTextClass and endTextClass.
                    row1Cell0CellViewPortionBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ), N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    row1Cell0CellViewPortionBuilder.appendValue( object.getName(), null );
                    row1Cell0CellViewPortionBuilder.endTextClass();
                    row1Cell0CellView.setContent(row1Cell0CellViewPortionBuilder.getSpannableText());
                }
            }
        };

    }
}
