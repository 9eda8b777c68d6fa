/*
 * Supplies the placard template for search results about a sales item's option usage.
 * getTemplateIDFor accepts list or card placards in the matching namespace, or in any namespace
 * when none is given. It runs a fixed JSON transformation on the row value and returns a fill
 * callback only when the result is "Generic". That callback builds a three-row grid once through
 * fillSearchResultTemplateView and returns an update provider holding the created cells. The
 * provider's updateTemplate then writes an identity image, the item name, price info, category
 * name and one double-line entry per option into those cells, so building must come before
 * updating.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the two placard box types and the single variant "Generic" are recognised; every other
 * combination makes getTemplateIDFor return null, meaning this class offers no template for that
 * request.
 */
public class SearchResultSalesItemOptionUsageTemplateValueTemplateAPI extends N4TemplateAPIBase
{

    /**
     * Chooses a template by box type, then namespace, then the variant computed from rowValue;
     * index and displayedItemCount do not affect the choice. For example "PLACARD_CARD" with a
     * null nameSpace passes the first two checks, and the result then depends only on the
     * transformation yielding "Generic".
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor( Object rowValue, int index, String boxType, int displayedItemCount,
            String nameSpace )
    {
        // Shared fall-through result for every rejected case: wrong box type, another namespace,
        // or a variant other than "Generic".
        N4TemplateAPIFillTemplateView nullReturn = null;

        // The constant-first equals keeps a null boxType from throwing; it fails both tests and
        // the method returns null.
        if( "PLACARD_LIST".equals( boxType ) || "PLACARD_CARD".equals( boxType ) )
        {
            // A null namespace acts as a wildcard and accepts this template; a non-null one must
            // match the full qualified name exactly, case included.
            if( nameSpace == null || nameSpace.equals( "n4.ui.templates.search.sales.SearchResultSalesItemOptionUsageTemplateValue.SearchResultSalesItemOptionUsage" ) )
            {
                // The same constant definition is parsed again on every matching call, before any
                // variant is known.
                String jtl = "{\"Concat\":[\"\",\"Generic\",\"\"]}";
                
                JSONTransformator.JTLElement jt = JSONTransformator.transformationFromJSON(jtl);
                // A parse failure of the constant becomes an IllegalArgumentException rather than
                // a null result, so it surfaces at the first matching request instead of quietly
                // hiding the template.
                if (jt == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                
                // Variables for the transformation: the row value is exposed under the name "obj"
                // as well as being passed as the input object.
                Map<String, Object> map = new HashMap<String, Object>();
                
                Object obj = rowValue;
                map.put("obj",obj);
                
                // the transformation yields the variant name of the template
                String nsType = (String)JSONTransformator.transform(jt, obj, map);
                
                // The cast above throws ClassCastException if the transformation yields a
                // non-String; a null result passes the cast but fails this check, so the method
                // returns null.
                if( "Generic".equals( nsType ) )
                {
                    // Building is deferred: the lambda only forwards its arguments, so no views
                    // are created until the caller invokes the returned callback with a row API.
                    return ( api, row, listener, boxTypeTemplate, styleSetType ) -> {
                        return fillSearchResultTemplateView( api, row, listener, boxTypeTemplate, styleSetType );
                    };
                }
            }
        }

        return nullReturn;
    }

    /**
     * Lays out the cells in a fixed order and returns the provider that fills them; no content is
     * written here, only later in updateTemplate. Row indices follow the order of the api.addRow
     * calls, so moving a block changes the layout. A row of another type makes the cast throw
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillSearchResultTemplateView( N4TemplateRowAPI api, Object row, Object listener,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
    {
        Context context = api.getViewContext();
        SearchResultSalesItemOptionUsageTemplateValue cnt = (SearchResultSalesItemOptionUsageTemplateValue)row;
        N4TemplateImageCellView templateImageCellView;

        // ########################
        // Row 0
        // ########################
        N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 0-0
        N4TemplateCellView templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.FIX_SIZE );
        // Both trailing arguments are null; the actual image and its fallback icon are set per row
        // in updateTemplate.
        templateImageCellView = new N4TemplateImageCellView( context, N4TemplateCellGraphicAPI.CellSize.M,
                null, null );
        templateImageCellView.setAspectRatio( AspectRatio.SQUARE_RATIO );
        templateImageCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TOP );

        templateCellView.setContentView( templateImageCellView );
        // Spanning three rows lets the square image sit beside all three text rows; rows 1 and 2
        // therefore add a null in column 0.
        templateCellView.setRowSpan( 3 );
        row0.addCell( templateCellView );

        // Cell 0-1
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        N4TemplateTextCellView templateTextCellView = new N4TemplateTextCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY );
        templateTextCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        templateTextCellView.setLineSpacing( 2 );
        templateTextCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( templateTextCellView );
        row0.addCell( templateCellView );

        // Cell 0-2
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.CONTENT_SIZE );
        // Right-aligned value cell sized by its content; it receives the price info at the end of
        // the first row.
        N4TemplateValueCellView templateValueCellView = new N4TemplateValueCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY );
        templateValueCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        templateValueCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( templateValueCellView );
        row0.addCell( templateCellView );
        api.addRow( row0 );

        // ########################
        // Row 1
        // ########################
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 1-0
        row1.addCell( null );

        // Cell 1-1
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView( context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY );
        secondaryTextCellView
                .setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        secondaryTextCellView.setLineSpacing( 2 );
        secondaryTextCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );

        templateCellView.setContentView( secondaryTextCellView );
        row1.addCell( templateCellView );
        api.addRow( row1 );

        // ########################
        // Row 2
        // ########################
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        // Cell 2-0
        row2.addCell( null );

        // Cell 2-1
        templateCellView = new N4TemplateCellView( context,
                N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Double-line enumeration in de-emphasised strength; each option later becomes one entry
        // with left and right texts and an image.
        N4TemplateObjectEnumerationCellView templateObjectEnumerationValueCellView = new N4TemplateObjectEnumerationCellView(
                context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY,
                N4ObjectEnumerationValueView.Mode.DOUBLE_LINE,
                N4TemplateStrengthType.DEEMPHASISED );
        templateObjectEnumerationValueCellView
                .setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );

        templateCellView.setContentView( templateObjectEnumerationValueCellView );
        row2.addCell( templateCellView );
        api.addRow( row2 );

        // The anonymous provider copies the local cell references into fields, so updateTemplate
        // can refill the same views from another row value without rebuilding the layout.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            N4TemplateImageCellView img_0_0 = templateImageCellView;
            N4TemplateTextCellView text_0_1 = templateTextCellView;
            N4TemplateValueCellView value_0_2 = templateValueCellView;
            N4TemplateTextCellView text_1_1 = secondaryTextCellView;
            N4TemplateObjectEnumerationCellView enumV_2_1 = templateObjectEnumerationValueCellView;

            @Override
            public void updateTemplate( Object row, Object listener,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType )
            {
                // The incoming row may differ from the one used for building, but it must be of
                // the same type or this cast throws ClassCastException.
                SearchResultSalesItemOptionUsageTemplateValue searchResultSalesItemOptionUsageTemplateValue = (SearchResultSalesItemOptionUsageTemplateValue)row;
                N4TemplatePortionBuilder portionBuilder;

                // cell 0-0
                String fallbackIcon = searchResultSalesItemOptionUsageTemplateValue
                        .getIdentityImageFallbackIconIdentifier();

                // The image reference and its fallback icon identifier come from the same row
                // value, and listener is passed through unchanged.
                img_0_0.setImage( searchResultSalesItemOptionUsageTemplateValue
                        .getIdentityImageReference(), listener, fallbackIcon );

                // Cell 0-1
                text_0_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,
                        TemporalValue.NONE, TemporalValue.NONE ) );

                // Every non-null candidate handed to chooseValue here and just above is NONE, so
                // this cell asks for no temporal or status marking; the same holds for cells 0-2
                // and 1-1.
                text_0_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );
                // Each cell gets its own portion builder, so its text holds only its own value and
                // not the text of the cell filled before it.
                portionBuilder = new N4TemplatePortionBuilder(
                        searchResultSalesItemOptionUsageTemplateValue );
                portionBuilder.appendValue( searchResultSalesItemOptionUsageTemplateValue.getSalesItemName(),
                        null );
                text_0_1.setContent( portionBuilder.getSpannableText() );

                // Cell 0-2
                value_0_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,
                        TemporalValue.NONE, TemporalValue.NONE ) );

                value_0_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );
                portionBuilder = new N4TemplatePortionBuilder(
                        searchResultSalesItemOptionUsageTemplateValue );
                portionBuilder.appendValue( searchResultSalesItemOptionUsageTemplateValue.getPriceInfo(),
                        null );
                value_0_2.setContent( portionBuilder.getSpannableText() );

                // Cell 1-1
                text_1_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null,
                        TemporalValue.NONE, TemporalValue.NONE ) );

                text_1_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null,
                        StatusLevel.NONE, StatusLevel.NONE ) );
                portionBuilder = new N4TemplatePortionBuilder(searchResultSalesItemOptionUsageTemplateValue);
                portionBuilder.appendValue(searchResultSalesItemOptionUsageTemplateValue.getSalesCategoryName(), null);
                text_1_1.setContent( portionBuilder.getSpannableText() );

                // Cell 2-1
                N4ObjectEnumerationValueView<Void> enumView = enumV_2_1
                        .getObjectEnumerationView();

                // Entries for this cell are added only between beginUpdate and endUpdate; any new
                // additions belong inside that pair.
                enumView.beginUpdate();
                // Array options
                for (Object option : searchResultSalesItemOptionUsageTemplateValue.getOptions())
                {
                    // One fresh string builder per option. getOptions must not return null, since
                    // the enhanced for loop would then throw NullPointerException.
                    N4TemplateStringBuilder stringBuilder = new N4TemplateStringBuilder(option);

                    // selector left
                    stringBuilder.appendSelector(
                            "left",
                            null );

                    // The left text is read before the "right" selector is appended to the same
                    // builder, so the two getString calls see the builder at different stages.
                    String left = stringBuilder.getString();

                    // selector right
                    stringBuilder.appendSelector(
                            "right",
                            null );

                    String right = stringBuilder.getString();
                    
                    // The image is looked up at the option's "image" path and converted through
                    // N4CoreHelper; the "fallbackIcon" value is cast to String, so a non-String
                    // value there throws ClassCastException.
                    enumView.addDoubleLineWithImage( null, left,
                        right, N4CoreHelper
                                .getIdentityImageFromRef(PathSelector.select(option, "image")),
                        (String) PathSelector.select(option, "fallbackIcon"));
                }
                // Closes the batch opened above; it is reached also when the option list is empty,
                // in which case nothing was added in between.
                enumView.endUpdate();
            }
        };
    }
}
