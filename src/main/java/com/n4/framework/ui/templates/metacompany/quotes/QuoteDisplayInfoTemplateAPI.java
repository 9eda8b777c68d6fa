/*
 * Supplies the two row layouts used to show a QuoteDisplayInfo: an activity-value layout and a
 * view-header layout. getTemplateIDFor matches a template name, and optionally a method string,
 * and returns a fill function. Calling that function builds rows of cell views into the given
 * N4TemplateRowAPI once and returns an update provider. The provider holds the created cell views
 * as captured finals and writes item data into them each time updateTemplate runs, so the layout
 * must be built before any update. Both layouts put an identity image beside the author name and
 * the name; only the activity layout adds a third row holding the quoted object.
 */
package com.n4.framework.ui.templates.metacompany.quotes;

import android.content.Context;

import com.n4.framework.metacompany.quotes.QuoteDisplayInfo;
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

public class QuoteDisplayInfoTemplateAPI extends N4TemplateAPIBase {

    /**
     * Picks a fill function by templateName, testing the names in order, and the first match wins.
     * A null method accepts any caller; otherwise method must equal the exact qualified string.
     * contextItem, index and sizeX do not affect the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object contextItem, int index, String templateName, int sizeX, String method) {

        // Template 'outputActivityValue' declared for type 'n4::metacompany::quotes::QuoteDisplayInfo'
        if ( "OUTPUT_ACTIVITY_VALUE".equals( templateName ) && ( method == null || method.equals("n4.metacompany.quotes.QuoteDisplayInfo.asActivityValue") ) ) {
            // The lambda defers all work: nothing is built until the caller invokes it with a row
            // API, item, context, box and style.
            return ( N4TemplateRowAPI api, Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style ) -> fillTemplateView_n4_metacompany_quotes_QuoteDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1( api, item, context, box, style );
        }

        // Template 'placard_header' declared for type 'n4::metacompany::quotes::QuoteDisplayInfo'
        if ( "PLACARD_HEADER".equals( templateName ) && ( method == null || method.equals("n4.metacompany.quotes.QuoteDisplayInfo.asViewHeader") ) ) {
            return ( N4TemplateRowAPI api, Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style ) -> fillTemplateView_n4_metacompany_quotes_QuoteDisplayInfo_asViewHeaderPLACARD_HEADERVariant1( api, item, context, box, style );
        }

        // Unknown names, or a known name with a different method, end here. For example,
        // PLACARD_HEADER with method ending in asActivityValue fails the second test and yields
        // null, so callers must handle null.
        return null;
    }

    // Implementation of template 'outputActivityValue' for type 'n4::metacompany::quotes::QuoteDisplayInfo'
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_QuoteDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1( N4TemplateRowAPI templateAPI,
                    final Object item,
                    final Object context,
                    final N4TemplateBoxType box,
                    final N4BasicTemplateStyleSetType style ) {
        // Every cell view below is created against this Android context taken from the row API.
        Context fillContext = templateAPI.getViewContext();
        // The cast makes a wrong item type fail here with ClassCastException, before any row is
        // added to the row API.
        final QuoteDisplayInfo inputItemAsTypeQuoteDisplayInfo = (QuoteDisplayInfo)item;

        // Row
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: identity image, spanning two rows
        N4TemplateCellView row0Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        // Extra-small square image, top aligned so it stays at the top of its two-row area when
        // the name below wraps.
        final N4TemplateImageCellView row0Cell0CellView = new N4TemplateImageCellView( fillContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null );
        row0Cell0CellView.setAspectRatio( AspectRatio.SQUARE_RATIO );
        row0Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        row0Cell0Cell.setContentView( row0Cell0CellView );
        // A row span of 2 makes the image occupy this row and the next, which is why row1 begins
        // with an empty slot.
        row0Cell0Cell.setRowSpan( 2 );
        row0.addCell( row0Cell0Cell );

        // Cell: author name
        N4TemplateCellView row0Cell1Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // The author name cell gets the PRIMARY formatting class at construction, unlike the name
        // cell, which takes its class from the portion builder during updates.
        final N4TemplateTextCellView row0Cell1CellView = new N4TemplateTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        row0Cell1CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        row0Cell1CellView.setLineSpacing( 2 );
        row0Cell1CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row0Cell1Cell.setContentView( row0Cell1CellView );
        row0.addCell( row0Cell1Cell );
        // Rows appear in the order they are added to the row API: row0, row1, then row2.
        templateAPI.addRow( row0 );

        // Row
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // A null placeholder for the slot covered by the spanning image, so the name cell lines up
        // under the author name instead of under the image.
        row1.addCell( null );

        // Cell: name
        N4TemplateCellView row1Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateFormattedTextCellView row1Cell0CellView = new N4TemplateFormattedTextCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M );
        row1Cell0CellView.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        // The name may wrap, but it is limited to between one and two lines.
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
        // A template cell renders another object with its own template rather than as text; it
        // receives the quoted object in updateTemplate.
        final N4TemplateTemplateCellView row2Cell0CellView = new N4TemplateTemplateCellView( fillContext, N4TemplateCellBaseContentAPI.CellSize.M );
        row2Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
        row2Cell0Cell.setContentView( row2Cell0CellView );
        row2.addCell( row2Cell0Cell );
        // No placeholder precedes this cell because the image's span of 2 covers only row0 and
        // row1.
        templateAPI.addRow( row2 );

        // The anonymous provider captures the final cell views above, so each later updateTemplate
        // call rewrites the same views instead of building new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // This item is the update's own parameter and shadows the fill method's item, so
                // one built layout can be refilled with a different QuoteDisplayInfo.
                final QuoteDisplayInfo object = (QuoteDisplayInfo)item;
                // identity image
                {
                    // The icon ID is derived from the context argument, not from the quote, and
                    // the same context is passed on to setIdentityImage.
                    String iconID = N4IconHelper.getIconIDForObject( context );
                    row0Cell0CellView.setIdentityImage(null, context, iconID);
                }

                // author name
                {
                    // Temporal value and status level are set on every update, with NONE as both
                    // choices, so a view refilled for a new item keeps no marking from the
                    // previous one.
                    row0Cell1CellView.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                    row0Cell1CellView.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                    // A fresh portion builder is made on each update, so text from an earlier item
                    // is never carried over.
                    N4TemplatePortionBuilder row0Cell1CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    row0Cell1CellViewPortionBuilder.appendValue( object.getAuthorName(), null );
                    row0Cell1CellView.setContent(row0Cell1CellViewPortionBuilder.getSpannableText());
                }

                // name
                {
                    N4TemplatePortionBuilder row1Cell0CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    // Opens a SECONDARY text class; the name appended before endTextClass gets
                    // that formatting, and the class is closed before the spannable text is read.
                    row1Cell0CellViewPortionBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ), N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    row1Cell0CellViewPortionBuilder.appendValue( object.getName(), null );
                    row1Cell0CellViewPortionBuilder.endTextClass();
                    row1Cell0CellView.setContent(row1Cell0CellViewPortionBuilder.getSpannableText());
                }

                // quoted object
                {
                    // The box and style given to this update are passed through, so the quoted
                    // object is rendered with the same values as the surrounding template.
                    row2Cell0CellView.setValue( object.getQuotedObject(), box, style );
                }
            }
        };

    }

    // Implementation of template 'placardHeader' for type 'n4::metacompany::quotes::QuoteDisplayInfo'
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_quotes_QuoteDisplayInfo_asViewHeaderPLACARD_HEADERVariant1( N4TemplateRowAPI templateAPI,
                    final Object item,
                    final Object context,
                    final N4TemplateBoxType box,
                    final N4BasicTemplateStyleSetType style ) {
        // Builds the view-header layout: the same first two rows as the activity layout, with no
        // quoted-object row.
        Context fillContext = templateAPI.getViewContext();
        // The cast rejects a non-QuoteDisplayInfo item with ClassCastException before any row is
        // added.
        final QuoteDisplayInfo inputItemAsTypeQuoteDisplayInfo = (QuoteDisplayInfo)item;

        // Row
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell: identity image, spanning two rows
        N4TemplateCellView row0Cell0Cell = new N4TemplateCellView( fillContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        // The same extra-small, square, top-aligned identity image as in the activity layout.
        final N4TemplateImageCellView row0Cell0CellView = new N4TemplateImageCellView( fillContext, N4TemplateCellGraphicAPI.CellSize.XS, null, null );
        row0Cell0CellView.setAspectRatio( AspectRatio.SQUARE_RATIO );
        row0Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        row0Cell0Cell.setContentView( row0Cell0CellView );
        // The span of 2 covers both header rows, so the image sits beside the title and the
        // subtitle.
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
        // The title row is added first; row1's leading null slot depends on this row's spanning
        // image.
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
        // The subtitle wraps to at most two lines, matching the activity layout's name cell.
        row1Cell0CellView.setLineSpacing( 2 );
        row1Cell0CellView.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        row1Cell0Cell.setContentView( row1Cell0CellView );
        row1.addCell( row1Cell0Cell );
        // The header stops after two rows, and its update provider accordingly has no setValue
        // step for a quoted object.
        templateAPI.addRow( row1 );
        // The provider captures only the row0 and row1 cell views; updateTemplate here does not
        // use box or style because no nested template cell exists.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // This cast uses the update's own item parameter, which may differ from the item
                // the layout was built with.
                final QuoteDisplayInfo object = (QuoteDisplayInfo)item;
                // Cell: identity image
                {
                    // The icon is chosen from the context argument, not from the quote itself.
                    String iconID = N4IconHelper.getIconIDForObject( context );
                    row0Cell0CellView.setIdentityImage(null, context, iconID);
                }

                // Cell: title (author name)
                {
                    // Resetting the temporal value and status level on every update keeps a reused
                    // title view free of an earlier item's marking.
                    row0Cell1CellView.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ));
                    row0Cell1CellView.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ));
                    N4TemplatePortionBuilder row0Cell1CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    row0Cell1CellViewPortionBuilder.appendValue( object.getAuthorName(), null );
                    row0Cell1CellView.setContent(row0Cell1CellViewPortionBuilder.getSpannableText());
                }

                // Cell: subtitle (name)
                {
                    N4TemplatePortionBuilder row1Cell0CellViewPortionBuilder = new N4TemplatePortionBuilder( object );
                    // The SECONDARY class wraps only the name; endTextClass closes it before
                    // getSpannableText is read.
                    row1Cell0CellViewPortionBuilder.appendTextClass( N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ), N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    row1Cell0CellViewPortionBuilder.appendValue( object.getName(), null );
                    row1Cell0CellViewPortionBuilder.endTextClass();
                    row1Cell0CellView.setContent(row1Cell0CellViewPortionBuilder.getSpannableText());
                }
            }
        };

    }
}
