/*
 * Picks and builds the list-row layout for a sales line item, then fills it from that item's data.
 * getTemplateIDFor accepts three template ids and reads a variant string from the object through a
 * JSON transformation. For "SalesOrder" or "SalesOffer" it returns a lambda that calls one of two
 * static builders; every other case yields null. Each builder creates its cell views, adds
 * seventeen rows to the supplied row API, and returns an update provider whose updateTemplate
 * copies values from a SalesSourceLineItemTemplateValue into those same views. The two builders
 * lay out and bind identical cells, and a builder must run before its provider can fill anything.
 */
package com.n4.framework.ui.templates.ui.templates.sales.lineitems;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies fill functions for SalesSourceLineItemTemplateValue rows. The class holds no fields, so
 * the dispatch method and both builders work only on their arguments and return fresh views and
 * providers on every call.
 */
public class SalesSourceLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill function for the given template id and object, or null when no layout here
     * fits them. The returned lambda defers all view work: nothing is built until the caller
     * invokes it with a row API, and each invocation builds a new, separate set of rows and views.
     */
    @Override
    public  N4TemplateAPIFillTemplateView getTemplateIDFor( Object iterableObjectListObject, int position, String templateId, int variantId, String objectName) {
        // Only three template ids qualify, and objectName must be null or the one qualified name,
        // so null acts as a wildcard. Example: "OUTPUT_SELECTION" with objectName null passes,
        // while "PLACARD_LIST" with any other non-null name goes straight to the final return
        // null. equals is called on the literals, so a null templateId fails the test instead of
        // throwing.
        if( ("PLACARD_LIST".equals(templateId)||"OUTPUT_SELECTION".equals(templateId)||"OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateId)) && (objectName==null || objectName.equals("n4.ui.templates.sales.lineitems.SalesSourceLineItemTemplateValue.SalesSourceLineItem") ) ){
            // The spec string refers to a variable named obj, which is why the object is put into
            // the variables map under exactly that key below; renaming one side without the other
            // breaks the lookup.
            String JTL = "{\"Select\":\"obj##variantID\"}";
            // The spec is parsed again on every call that passes the check above. The input is a
            // constant, so the parse gives the same result each time.
            JSONTransformator.JTLElement jtlElem = JSONTransformator.transformationFromJSON(JTL);
            // A null parse result means the constant spec itself could not be read. The method
            // then throws IllegalArgumentException rather than guessing a variant, so such a
            // failure shows up on the first qualifying call.
            if( jtlElem  == null ) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The variables map is created per call and holds one entry, so nothing carries over
            // from one row's lookup to the next.
            java.util.Map<String, Object> variables = new HashMap<>();
                   variables.put("obj", iterableObjectListObject);
            // The transform result is cast to String, so a non-String result throws
            // ClassCastException here. A null result passes the cast and then matches neither
            // variant below, which leads to the null return.
            String  objTypeString =  (String)JSONTransformator.transform(jtlElem, iterableObjectListObject, variables);

            // The comparison starts from the literal, so a null objTypeString is tolerated. The
            // lambda captures nothing from this call. It only forwards its five arguments to the
            // static order builder, and the builder's update provider becomes the lambda's result.
            if( "SalesOrder".equals(objTypeString) ){
                return  (N4TemplateRowAPI templateRowAPI,Object object,Object externalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType styleSet)-> {
                    return fillTemplateView_n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemPLACARD_LISTn4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemSalesOrderVariant1(templateRowAPI,object,externalContext,newBoxType,styleSet);
                };
            }else if( "SalesOffer".equals(objTypeString) ){
                // "SalesOffer" routes to the second builder. That builder lays out and binds the
                // same cells as the order builder, but it is a separate method, so the two layouts
                // can change independently.
                return  (N4TemplateRowAPI templateRowAPI,Object object,Object externalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType styleSet)-> {
                    return fillTemplateView_n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemPLACARD_LISTn4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemSalesOfferVariant1(templateRowAPI,object,externalContext,newBoxType,styleSet);
                };
            }

        }

        // Reached when the template id or object name does not qualify, or when the variant string
        // is neither "SalesOrder" nor "SalesOffer". In all of these cases callers get null, not an
        // exception.
        return null;
    }

                /**
                 * Builds the SalesOrder layout into templateRowAPI and returns the provider that
                 * later fills it. Rows are added in this order: a header with image, name and
                 * total; thirteen indented rows (quantity and base amount, six options, two
                 * mandatory related products, three discounts, notes); then a divider, a
                 * handled/available line and a currently-handled line. Only content views outlive
                 * this call, captured by the returned provider.
                 */
                static private N4TemplateProvider.TemplateUpdateProvider  fillTemplateView_n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemPLACARD_LISTn4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemSalesOrderVariant1(N4TemplateRowAPI templateRowAPI,Object obj, Object externalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType styleSet){
            		// Every view below is constructed with this context, taken from the row API at
            		// build time.
            		final Context viewContext = templateRowAPI.getViewContext();

            		// The cast checks the object's type before any row is added: an object of
            		// another class throws ClassCastException here and leaves templateRowAPI
            		// untouched. The provider casts its own argument again, because updates may
            		// pass a different object.
            		SalesSourceLineItemTemplateValue t = (SalesSourceLineItemTemplateValue)obj;

                    // Cells are named generatedCellView_R_C, with R counting rows from 0. In rows
                    // 0 to 13, C is the position in the row, where position 0 is the image or a
                    // null placeholder. Rows 14 to 16 have no placeholder, so their cell _1 is the
                    // first cell of the row. Each cell pairs a container, which gets the sizing
                    // type, with a content view that shows the data.
                    N4TemplateCellView           generatedCellView_0_0_container;
                    N4TemplateImageCellView      generatedCellView_0_0_content;
                    N4TemplateCellView           generatedCellView_0_1_container;
                    N4TemplateTextCellView       generatedCellView_0_1_content;
                    N4TemplateCellView           generatedCellView_0_2_container;
                    N4TemplateValueCellView      generatedCellView_0_2_content;
                    // All rows in this layout use spacing M. addCell fills a row left to right, so
                    // the order of addCell calls is the order of positions.
                    N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // The image container is the only FIX_SIZE container in the layout. Every
                    // text, value and divider container uses AUTO_SIZE or CONTENT_SIZE.
                    generatedCellView_0_0_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
                    // An image cell of size S with both trailing constructor arguments null. The
                    // picture is supplied only later, when the provider calls setImage with the
                    // item's identity image and fallback icon.
                    generatedCellView_0_0_content = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S,null, null);
                    // set style attributes

                        generatedCellView_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        // The image aligns to TOP. Every text and value cell aligns to
                        // TEXT_BASELINE and the divider to CENTER.
                        generatedCellView_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    //set style attributes finished
                    generatedCellView_0_0_container.setContentView(generatedCellView_0_0_content);
                        // The span of 14 covers this header row plus the thirteen following rows
                        // that start with a null cell (row_1_1 to row_1_13): 1 + 13 = 14. Rows
                        // row_1_14 to row_1_16 start without that placeholder and lie below the
                        // span. Adding or removing an indented row means changing this number and
                        // the placeholder pattern together.
                        generatedCellView_0_0_container.setRowSpan(14);
                    // The image is added first, so it takes position 0 of the header. The name and
                    // total then land at positions 1 and 2, which the indented rows below line up
                    // with.
                    row_1.addCell(generatedCellView_0_0_container);
                    // The name sits in an AUTO_SIZE container. The left-hand text cells of every
                    // row below use AUTO_SIZE as well.
                    generatedCellView_0_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The name uses the PRIMARY text class, matching the PRIMARY value class of
                    // the total beside it. The other text cells use SECONDARY, ADDITIONAL or
                    // CONTEXT.
                    generatedCellView_0_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    // set style attributes

                        generatedCellView_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        // Line spacing 2 is set on every text cell and on the formatted-text cell.
                        // Value cells and the divider do not set it.
                        generatedCellView_0_1_content.setLineSpacing(2);
                        // Left and right cells of a row both use TEXT_BASELINE, so the name and
                        // total share the same vertical alignment setting.
                        generatedCellView_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_0_1_container.setContentView(generatedCellView_0_1_content);
                    row_1.addCell(generatedCellView_0_1_container);
                    // The header total uses an AUTO_SIZE container. The amounts in the indented
                    // rows use CONTENT_SIZE containers.
                    generatedCellView_0_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // Value cells take N4TemplateValueCellView.FormattingClass, a different type
                    // from the N4TemplateFormattingClass used by text cells. A class meant for one
                    // kind of cell cannot be passed to the other.
                    generatedCellView_0_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    // set style attributes

                        generatedCellView_0_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        // Every value cell is right-aligned, so amounts share the right edge,
                        // while the labels beside them are left-aligned.
                        generatedCellView_0_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_0_2_container.setContentView(generatedCellView_0_2_content);
                    row_1.addCell(generatedCellView_0_2_container);
                    // Rows appear in the order addRow is called. The header must come first
                    // because the image's row span counts the rows that follow it.
                    templateRowAPI.addRow(row_1);
                    N4TemplateCellView           generatedCellView_1_1_container;
                    N4TemplateTextCellView       generatedCellView_1_1_content;
                    N4TemplateCellView           generatedCellView_1_2_container;
                    N4TemplateValueCellView      generatedCellView_1_2_content;
                    // First indented row: the quantity-and-price text with the base amount beside
                    // it.
                    N4TemplateRow row_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // The null first cell fills the image's position, so the text and amount land
                    // at positions 1 and 2, under the header's name and total. Each of the
                    // thirteen rows inside the image span starts this way. Without it, the row's
                    // cells would shift one position left.
                    row_1_1.addCell(null);
                    generatedCellView_1_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // SECONDARY text class; the six option rows and the two mandatory product rows
                    // use the same class for their labels.
                    generatedCellView_1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_1_1_content.setLineSpacing(2);
                        generatedCellView_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_1_1_container.setContentView(generatedCellView_1_1_content);
                    row_1_1.addCell(generatedCellView_1_1_container);
                    // CONTENT_SIZE container for the amount. Every right-hand cell from here
                    // through the discount rows uses it, unlike the AUTO_SIZE header total.
                    generatedCellView_1_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // The base amount uses the SECONDARY value class, as do the amounts of the
                    // option and mandatory product rows.
                    generatedCellView_1_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_1_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_1_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_1_2_container.setContentView(generatedCellView_1_2_content);
                    row_1_1.addCell(generatedCellView_1_2_container);
                    // The quantity row is registered second, directly below the header and inside
                    // the image span.
                    templateRowAPI.addRow(row_1_1);
                    N4TemplateCellView           generatedCellView_2_1_container;
                    N4TemplateTextCellView       generatedCellView_2_1_content;
                    N4TemplateCellView           generatedCellView_2_2_container;
                    N4TemplateValueCellView      generatedCellView_2_2_content;
                    // row_1_2 to row_1_7 are six option rows with identical styling. The provider
                    // binds them to optionInfos[0] through optionInfos[5], so row_1_2 shows index
                    // 0 and row_1_7 shows index 5.
                    N4TemplateRow row_1_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_2.addCell(null);
                    generatedCellView_2_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_2_1_content.setLineSpacing(2);
                        generatedCellView_2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_2_1_container.setContentView(generatedCellView_2_1_content);
                    // Left cell of the first option row, later filled from optionInfos[0].left.
                    row_1_2.addCell(generatedCellView_2_1_container);
                    generatedCellView_2_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_2_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_2_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_2_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_2_2_container.setContentView(generatedCellView_2_2_content);
                    // Right cell of the first option row, later filled from optionInfos[0].right.
                    row_1_2.addCell(generatedCellView_2_2_container);
                    templateRowAPI.addRow(row_1_2);
                    N4TemplateCellView           generatedCellView_3_1_container;
                    N4TemplateTextCellView       generatedCellView_3_1_content;
                    N4TemplateCellView           generatedCellView_3_2_container;
                    N4TemplateValueCellView      generatedCellView_3_2_content;
                    // Second option row, bound to optionInfos[1]; its cells are named with row
                    // index 3.
                    N4TemplateRow row_1_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_3.addCell(null);
                    generatedCellView_3_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_3_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_3_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_3_1_content.setLineSpacing(2);
                        generatedCellView_3_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_3_1_container.setContentView(generatedCellView_3_1_content);
                    row_1_3.addCell(generatedCellView_3_1_container);
                    generatedCellView_3_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_3_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_3_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_3_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_3_2_container.setContentView(generatedCellView_3_2_content);
                    row_1_3.addCell(generatedCellView_3_2_container);
                    templateRowAPI.addRow(row_1_3);
                    N4TemplateCellView           generatedCellView_4_1_container;
                    N4TemplateTextCellView       generatedCellView_4_1_content;
                    N4TemplateCellView           generatedCellView_4_2_container;
                    N4TemplateValueCellView      generatedCellView_4_2_content;
                    // Third option row, bound to optionInfos[2] through cells 4_1 and 4_2.
                    N4TemplateRow row_1_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_4.addCell(null);
                    generatedCellView_4_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_4_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_4_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_4_1_content.setLineSpacing(2);
                        generatedCellView_4_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_4_1_container.setContentView(generatedCellView_4_1_content);
                    row_1_4.addCell(generatedCellView_4_1_container);
                    generatedCellView_4_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_4_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_4_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_4_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_4_2_container.setContentView(generatedCellView_4_2_content);
                    row_1_4.addCell(generatedCellView_4_2_container);
                    templateRowAPI.addRow(row_1_4);
                    N4TemplateCellView           generatedCellView_5_1_container;
                    N4TemplateTextCellView       generatedCellView_5_1_content;
                    N4TemplateCellView           generatedCellView_5_2_container;
                    N4TemplateValueCellView      generatedCellView_5_2_content;
                    // Fourth option row, bound to optionInfos[3] through cells 5_1 and 5_2.
                    N4TemplateRow row_1_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_5.addCell(null);
                    generatedCellView_5_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_5_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_5_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_5_1_content.setLineSpacing(2);
                        generatedCellView_5_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_5_1_container.setContentView(generatedCellView_5_1_content);
                    row_1_5.addCell(generatedCellView_5_1_container);
                    generatedCellView_5_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_5_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_5_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_5_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_5_2_container.setContentView(generatedCellView_5_2_content);
                    row_1_5.addCell(generatedCellView_5_2_container);
                    templateRowAPI.addRow(row_1_5);
                    N4TemplateCellView           generatedCellView_6_1_container;
                    N4TemplateTextCellView       generatedCellView_6_1_content;
                    N4TemplateCellView           generatedCellView_6_2_container;
                    N4TemplateValueCellView      generatedCellView_6_2_content;
                    // Fifth option row, bound to optionInfos[4] through cells 6_1 and 6_2.
                    N4TemplateRow row_1_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_6.addCell(null);
                    generatedCellView_6_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_6_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_6_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_6_1_content.setLineSpacing(2);
                        generatedCellView_6_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_6_1_container.setContentView(generatedCellView_6_1_content);
                    row_1_6.addCell(generatedCellView_6_1_container);
                    generatedCellView_6_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_6_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_6_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_6_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_6_2_container.setContentView(generatedCellView_6_2_content);
                    row_1_6.addCell(generatedCellView_6_2_container);
                    templateRowAPI.addRow(row_1_6);
                    N4TemplateCellView           generatedCellView_7_1_container;
                    N4TemplateTextCellView       generatedCellView_7_1_content;
                    N4TemplateCellView           generatedCellView_7_2_container;
                    N4TemplateValueCellView      generatedCellView_7_2_content;
                    // Last option row, bound to optionInfos[5]. A seventh option would need
                    // another row here, another binding pair in the provider, and a row span of
                    // 15.
                    N4TemplateRow row_1_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_7.addCell(null);
                    generatedCellView_7_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_7_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_7_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_7_1_content.setLineSpacing(2);
                        generatedCellView_7_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_7_1_container.setContentView(generatedCellView_7_1_content);
                    row_1_7.addCell(generatedCellView_7_1_container);
                    generatedCellView_7_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_7_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_7_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_7_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_7_2_container.setContentView(generatedCellView_7_2_content);
                    row_1_7.addCell(generatedCellView_7_2_container);
                    templateRowAPI.addRow(row_1_7);
                    N4TemplateCellView           generatedCellView_8_1_container;
                    N4TemplateTextCellView       generatedCellView_8_1_content;
                    N4TemplateCellView           generatedCellView_8_2_container;
                    N4TemplateValueCellView      generatedCellView_8_2_content;
                    // Two rows for mandatory related products, bound to
                    // mandatoryRelatedProductInfos[0] here and [1] in the next row. Their styling
                    // matches the option rows.
                    N4TemplateRow row_1_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_8.addCell(null);
                    generatedCellView_8_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_8_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_8_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_8_1_content.setLineSpacing(2);
                        generatedCellView_8_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_8_1_container.setContentView(generatedCellView_8_1_content);
                    row_1_8.addCell(generatedCellView_8_1_container);
                    generatedCellView_8_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_8_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_8_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_8_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_8_2_container.setContentView(generatedCellView_8_2_content);
                    row_1_8.addCell(generatedCellView_8_2_container);
                    templateRowAPI.addRow(row_1_8);
                    N4TemplateCellView           generatedCellView_9_1_container;
                    N4TemplateTextCellView       generatedCellView_9_1_content;
                    N4TemplateCellView           generatedCellView_9_2_container;
                    N4TemplateValueCellView      generatedCellView_9_2_content;
                    // Second mandatory related product row, bound to
                    // mandatoryRelatedProductInfos[1] through cells 9_1 and 9_2.
                    N4TemplateRow row_1_9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_9.addCell(null);
                    generatedCellView_9_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_9_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_9_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_9_1_content.setLineSpacing(2);
                        generatedCellView_9_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_9_1_container.setContentView(generatedCellView_9_1_content);
                    row_1_9.addCell(generatedCellView_9_1_container);
                    generatedCellView_9_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_9_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_9_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_9_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_9_2_container.setContentView(generatedCellView_9_2_content);
                    row_1_9.addCell(generatedCellView_9_2_container);
                    templateRowAPI.addRow(row_1_9);
                    N4TemplateCellView           generatedCellView_10_1_container;
                    N4TemplateTextCellView       generatedCellView_10_1_content;
                    N4TemplateCellView           generatedCellView_10_2_container;
                    N4TemplateValueCellView      generatedCellView_10_2_content;
                    // Three discount rows follow, bound to discountInfos[0] to [2]. Here the left
                    // text switches to ADDITIONAL and the amount to DERIVED.
                    N4TemplateRow row_1_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_10.addCell(null);
                    generatedCellView_10_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // ADDITIONAL text for the discount label, which the provider fills with an
                    // icon and label only when the discount entry passes the whenSetOrNot check.
                    generatedCellView_10_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_10_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_10_1_content.setLineSpacing(2);
                        generatedCellView_10_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_10_1_container.setContentView(generatedCellView_10_1_content);
                    row_1_10.addCell(generatedCellView_10_1_container);
                    generatedCellView_10_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // DERIVED value class. The three discount amounts are the only value cells
                    // that use it; every other value cell is PRIMARY or SECONDARY.
                    generatedCellView_10_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_10_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_10_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_10_2_container.setContentView(generatedCellView_10_2_content);
                    row_1_10.addCell(generatedCellView_10_2_container);
                    templateRowAPI.addRow(row_1_10);
                    N4TemplateCellView           generatedCellView_11_1_container;
                    N4TemplateTextCellView       generatedCellView_11_1_content;
                    N4TemplateCellView           generatedCellView_11_2_container;
                    N4TemplateValueCellView      generatedCellView_11_2_content;
                    // Second discount row, bound to discountInfos[1].
                    N4TemplateRow row_1_11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_11.addCell(null);
                    generatedCellView_11_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_11_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_11_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_11_1_content.setLineSpacing(2);
                        generatedCellView_11_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_11_1_container.setContentView(generatedCellView_11_1_content);
                    row_1_11.addCell(generatedCellView_11_1_container);
                    generatedCellView_11_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_11_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_11_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_11_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_11_2_container.setContentView(generatedCellView_11_2_content);
                    row_1_11.addCell(generatedCellView_11_2_container);
                    templateRowAPI.addRow(row_1_11);
                    N4TemplateCellView           generatedCellView_12_1_container;
                    N4TemplateTextCellView       generatedCellView_12_1_content;
                    N4TemplateCellView           generatedCellView_12_2_container;
                    N4TemplateValueCellView      generatedCellView_12_2_content;
                    // Third and last discount row, bound to discountInfos[2].
                    N4TemplateRow row_1_12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_12.addCell(null);
                    generatedCellView_12_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_12_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_12_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_12_1_content.setLineSpacing(2);
                        generatedCellView_12_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_12_1_container.setContentView(generatedCellView_12_1_content);
                    row_1_12.addCell(generatedCellView_12_1_container);
                    generatedCellView_12_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_12_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_12_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_12_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_12_2_container.setContentView(generatedCellView_12_2_content);
                    row_1_12.addCell(generatedCellView_12_2_container);
                    templateRowAPI.addRow(row_1_12);
                    N4TemplateCellView           generatedCellView_13_1_container;
                    N4TemplateTextCellView       generatedCellView_13_1_content;
                    // Notes row: one CONTEXT text cell after the placeholder and no amount beside
                    // it. It is the thirteenth indented row and the last one covered by the image
                    // span.
                    N4TemplateRow row_1_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_13.addCell(null);
                    generatedCellView_13_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // CONTEXT is used only for the notes cell.
                    generatedCellView_13_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    // set style attributes

                        generatedCellView_13_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        // The notes take at least one and at most five lines. No other cell in the
                        // layout sets line limits.
                        generatedCellView_13_1_content.setMinLines(1);
                        generatedCellView_13_1_content.setMaxLines(5);
                        generatedCellView_13_1_content.setLineSpacing(2);
                        generatedCellView_13_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_13_1_container.setContentView(generatedCellView_13_1_content);
                    row_1_13.addCell(generatedCellView_13_1_container);
                    templateRowAPI.addRow(row_1_13);
                    N4TemplateCellView           generatedCellView_14_1_container;
                    N4TemplateHorizontalDividerCellView generatedCellView_14_1_content;
                    // This row and the two after it have no null placeholder, because the span of
                    // 14 ended with row_1_13. The divider therefore starts at position 0.
                    N4TemplateRow row_1_14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_14_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // Divider content with sizing type CONTENT, cell size NONE and a false flag.
                    // The provider never writes to it.
                    generatedCellView_14_1_content = new N4TemplateHorizontalDividerCellView(viewContext,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    // set style attributes

                        generatedCellView_14_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //set style attributes finished
                    generatedCellView_14_1_container.setContentView(generatedCellView_14_1_content);
                    // The divider's container is the only cell in its row.
                    row_1_14.addCell(generatedCellView_14_1_container);
                    templateRowAPI.addRow(row_1_14);
                    N4TemplateCellView           generatedCellView_15_1_container;
                    N4TemplateTextCellView       generatedCellView_15_1_content;
                    N4TemplateCellView           generatedCellView_15_2_container;
                    N4TemplateTextCellView       generatedCellView_15_2_content;
                    // Footer line with two text cells, both ADDITIONAL, instead of the text/value
                    // pairs above.
                    N4TemplateRow row_1_15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_15_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // Left footer cell, filled with getPreviouslyHandledInfo.
                    generatedCellView_15_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_15_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_15_1_content.setLineSpacing(2);
                        generatedCellView_15_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_15_1_container.setContentView(generatedCellView_15_1_content);
                    row_1_15.addCell(generatedCellView_15_1_container);
                    generatedCellView_15_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // The right footer cell is a text cell, not a value cell, so it takes a text
                    // class and is right-aligned like the amounts above.
                    generatedCellView_15_2_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_15_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_15_2_content.setLineSpacing(2);
                        generatedCellView_15_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_15_2_container.setContentView(generatedCellView_15_2_content);
                    row_1_15.addCell(generatedCellView_15_2_container);
                    templateRowAPI.addRow(row_1_15);
                    N4TemplateCellView           generatedCellView_16_1_container;
                    N4TemplateFormattedTextCellView generatedCellView_16_1_content;
                    // Last row: a single formatted-text cell spanning the row, with no
                    // placeholder.
                    N4TemplateRow row_1_16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_16_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // A formatted-text cell takes no formatting class in its constructor. The
                    // provider instead wraps its content in a DERIVED value class on the portion
                    // builder.
                    generatedCellView_16_1_content = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
                    // set style attributes

                        generatedCellView_16_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        // Right-aligned, so the currently-handled text sits under the footer's
                        // right-hand text.
                        generatedCellView_16_1_content.setLineSpacing(2);
                        generatedCellView_16_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_16_1_container.setContentView(generatedCellView_16_1_content);
                    row_1_16.addCell(generatedCellView_16_1_container);
                    // All seventeen rows are added before the provider is created, so every view
                    // the provider writes to already exists when updateTemplate first runs.
                    templateRowAPI.addRow(row_1_16);

           // The anonymous provider captures the content views. Java allows this because each is
           // assigned exactly once and so is effectively final; assigning any of them a second
           // time above would stop this from compiling. Each updateTemplate call rewrites every
           // bound cell, so the same views can be reused for another line item.
           return new N4TemplateProvider.TemplateUpdateProvider() {
               @Override
               public void updateTemplate(Object obj, Object newExternalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType newStyleSet) {
                   // The provider reads only its obj argument, never the object given to the
                   // builder. An argument of another type throws ClassCastException before any
                   // cell changes.
                   SalesSourceLineItemTemplateValue t = (SalesSourceLineItemTemplateValue)obj;
                       // The fallback icon is read first and passed to setImage together with the
                       // identity image.
                       String identityImageDefaultImage = t.getFallbackIcon();
                       // The image uses newExternalContext from this update, not the builder's
                       // externalContext, so each update supplies its own context.
                       generatedCellView_0_0_content.setImage(t.getIdentityImage(),newExternalContext,identityImageDefaultImage);
                       // Each cell gets its temporal value and status level before its content.
                       // For most cells, chooseValue receives null first and NONE as both
                       // remaining candidates.
                       generatedCellView_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       // Status level follows the same pattern as the temporal value: null first,
                       // then NONE twice.
                       generatedCellView_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       // A fresh portion builder is made for each cell on each update and seeded
                       // with t, so portions from an earlier update never carry over.
                       N4TemplatePortionBuilder  generatedCellView_0_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // The name is passed by getter, with null as the
                                               // second appendValue argument, as in every
                                               // appendValue call here.
                                               generatedCellView_0_1_content_builder.appendValue(t.getSalesItemName(),null);
                       // getSpannableText is read only after all portions for the cell are
                       // appended. The result replaces the cell's previous content.
                       generatedCellView_0_1_content.setContent(generatedCellView_0_1_content_builder.getSpannableText());
                       generatedCellView_0_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_0_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_0_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The header total shows getTotalLineItemAmount in
                                               // the PRIMARY value cell.
                                               generatedCellView_0_2_content_builder.appendValue(t.getTotalLineItemAmount(),null);
                       generatedCellView_0_2_content.setContent(generatedCellView_0_2_content_builder.getSpannableText());
                       generatedCellView_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_1_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Quantity and unit price come from one getter as a
                                               // single value, so the text cell does no arithmetic
                                               // of its own.
                                               generatedCellView_1_1_content_builder.appendValue(t.getQuantityAndPricePerUnit(),null);
                       generatedCellView_1_1_content.setContent(generatedCellView_1_1_content_builder.getSpannableText());
                       generatedCellView_1_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_1_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_1_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The base amount fills the right-hand cell of the
                                               // quantity row.
                                               generatedCellView_1_2_content_builder.appendValue(t.getBaseAmount(),null);
                       generatedCellView_1_2_content.setContent(generatedCellView_1_2_content_builder.getSpannableText());
                       generatedCellView_2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_2_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // appendSelector takes the path as a string, which
                                               // the builder resolves against the t it was given.
                                               // Renaming optionInfos or its left/right members is
                                               // therefore not caught by the compiler, and every
                                               // such string must be updated by hand.
                                               generatedCellView_2_1_content_builder.appendSelector("optionInfos[0].left",null);
                       generatedCellView_2_1_content.setContent(generatedCellView_2_1_content_builder.getSpannableText());
                       generatedCellView_2_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_2_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_2_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The right half of option 0 goes into the SECONDARY
                                               // value cell of the same row.
                                               generatedCellView_2_2_content_builder.appendSelector("optionInfos[0].right",null);
                       generatedCellView_2_2_content.setContent(generatedCellView_2_2_content_builder.getSpannableText());
                       generatedCellView_3_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_3_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_3_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Option index 1 goes into row index 3; the option
                                               // index is always the row index minus 2.
                                               generatedCellView_3_1_content_builder.appendSelector("optionInfos[1].left",null);
                       generatedCellView_3_1_content.setContent(generatedCellView_3_1_content_builder.getSpannableText());
                       generatedCellView_3_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_3_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_3_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // Right half of option 1; the pattern of left then
                                               // right continues through index 5.
                                               generatedCellView_3_2_content_builder.appendSelector("optionInfos[1].right",null);
                       generatedCellView_3_2_content.setContent(generatedCellView_3_2_content_builder.getSpannableText());
                       generatedCellView_4_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_4_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_4_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Option index 2 goes into row index 4, following
                                               // the row-minus-2 rule.
                                               generatedCellView_4_1_content_builder.appendSelector("optionInfos[2].left",null);
                       generatedCellView_4_1_content.setContent(generatedCellView_4_1_content_builder.getSpannableText());
                       generatedCellView_4_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_4_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_4_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_4_2_content_builder.appendSelector("optionInfos[2].right",null);
                       generatedCellView_4_2_content.setContent(generatedCellView_4_2_content_builder.getSpannableText());
                       generatedCellView_5_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_5_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_5_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Option index 3 goes into row index 5.
                                               generatedCellView_5_1_content_builder.appendSelector("optionInfos[3].left",null);
                       generatedCellView_5_1_content.setContent(generatedCellView_5_1_content_builder.getSpannableText());
                       generatedCellView_5_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_5_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_5_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_5_2_content_builder.appendSelector("optionInfos[3].right",null);
                       generatedCellView_5_2_content.setContent(generatedCellView_5_2_content_builder.getSpannableText());
                       generatedCellView_6_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_6_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_6_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Option index 4 goes into row index 6.
                                               generatedCellView_6_1_content_builder.appendSelector("optionInfos[4].left",null);
                       generatedCellView_6_1_content.setContent(generatedCellView_6_1_content_builder.getSpannableText());
                       generatedCellView_6_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_6_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_6_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_6_2_content_builder.appendSelector("optionInfos[4].right",null);
                       generatedCellView_6_2_content.setContent(generatedCellView_6_2_content_builder.getSpannableText());
                       generatedCellView_7_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_7_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_7_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Option index 5 goes into row index 7, the last
                                               // option row.
                                               generatedCellView_7_1_content_builder.appendSelector("optionInfos[5].left",null);
                       generatedCellView_7_1_content.setContent(generatedCellView_7_1_content_builder.getSpannableText());
                       generatedCellView_7_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_7_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_7_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_7_2_content_builder.appendSelector("optionInfos[5].right",null);
                       generatedCellView_7_2_content.setContent(generatedCellView_7_2_content_builder.getSpannableText());
                       generatedCellView_8_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_8_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_8_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Mandatory related product index 0 goes into row
                                               // index 8; for these two rows the index is the row
                                               // index minus 8.
                                               generatedCellView_8_1_content_builder.appendSelector("mandatoryRelatedProductInfos[0].left",null);
                       generatedCellView_8_1_content.setContent(generatedCellView_8_1_content_builder.getSpannableText());
                       generatedCellView_8_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_8_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_8_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_8_2_content_builder.appendSelector("mandatoryRelatedProductInfos[0].right",null);
                       generatedCellView_8_2_content.setContent(generatedCellView_8_2_content_builder.getSpannableText());
                       generatedCellView_9_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_9_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_9_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Mandatory related product index 1 goes into row
                                               // index 9.
                                               generatedCellView_9_1_content_builder.appendSelector("mandatoryRelatedProductInfos[1].left",null);
                       generatedCellView_9_1_content.setContent(generatedCellView_9_1_content_builder.getSpannableText());
                       generatedCellView_9_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_9_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_9_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_9_2_content_builder.appendSelector("mandatoryRelatedProductInfos[1].right",null);
                       generatedCellView_9_2_content.setContent(generatedCellView_9_2_content_builder.getSpannableText());
                       // From the discount label onward, text cells pass null instead of NONE as
                       // the second chooseValue argument. The amount cells beside the discounts
                       // keep NONE, NONE.
                       generatedCellView_10_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_10_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_10_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // The icon and left label are added only when
                                              // whenSetOrNot returns true for discountInfos[0].
                                              // Otherwise no portion is appended, and the cell
                                              // still receives the builder's text.
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[0]",null)){
                                                // The icon is looked up by selector and appended
                                                // before the label, so it comes first in the cell;
                                                // false is passed as its second argument.
                                                generatedCellView_10_1_content_builder.appendIconWithSelector("discountInfos[0].icon",false);
                                                // The label comes from the same discount entry as
                                                // the icon and the condition.
                                                generatedCellView_10_1_content_builder.appendSelector("discountInfos[0].left",null);
                                              }
                       // setContent runs whether or not the condition passed, so a failed check
                       // also replaces any label from an earlier update.
                       generatedCellView_10_1_content.setContent(generatedCellView_10_1_content_builder.getSpannableText());
                       generatedCellView_10_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_10_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_10_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The amount is outside the whenSetOrNot condition,
                                               // so its selector is appended whether or not the
                                               // check on discountInfos[0] passed.
                                               generatedCellView_10_2_content_builder.appendSelector("discountInfos[0].right",null);
                       generatedCellView_10_2_content.setContent(generatedCellView_10_2_content_builder.getSpannableText());
                       generatedCellView_11_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_11_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_11_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // Same conditional icon-and-label pattern for
                                              // discountInfos[1] in row index 11.
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[1]",null)){
                                                generatedCellView_11_1_content_builder.appendIconWithSelector("discountInfos[1].icon",false);
                                                generatedCellView_11_1_content_builder.appendSelector("discountInfos[1].left",null);
                                              }
                       generatedCellView_11_1_content.setContent(generatedCellView_11_1_content_builder.getSpannableText());
                       generatedCellView_11_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_11_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_11_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The second discount's amount is appended without a
                                               // condition, like the first.
                                               generatedCellView_11_2_content_builder.appendSelector("discountInfos[1].right",null);
                       generatedCellView_11_2_content.setContent(generatedCellView_11_2_content_builder.getSpannableText());
                       generatedCellView_12_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_12_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_12_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // Same conditional pattern for discountInfos[2] in
                                              // row index 12, the last discount row.
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[2]",null)){
                                                generatedCellView_12_1_content_builder.appendIconWithSelector("discountInfos[2].icon",false);
                                                generatedCellView_12_1_content_builder.appendSelector("discountInfos[2].left",null);
                                              }
                       generatedCellView_12_1_content.setContent(generatedCellView_12_1_content_builder.getSpannableText());
                       generatedCellView_12_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_12_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_12_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The third discount's amount is appended without a
                                               // condition, like the others.
                                               generatedCellView_12_2_content_builder.appendSelector("discountInfos[2].right",null);
                       generatedCellView_12_2_content.setContent(generatedCellView_12_2_content_builder.getSpannableText());
                       // The notes cell uses the null-second-argument pattern for both the
                       // temporal value and status level.
                       generatedCellView_13_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_13_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_13_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // appendEmphasis and endEmphasis bracket the notes
                                              // value. The end call must come after the value and
                                              // before getSpannableText, so the emphasis covers
                                              // exactly the notes text.
                                              generatedCellView_13_1_content_builder.appendEmphasis();
                                               // Notes are read by getter, and the cell shows them
                                               // within its one-to-five-line limit.
                                               generatedCellView_13_1_content_builder.appendValue(t.getNotes(),null);
                                              generatedCellView_13_1_content_builder.endEmphasis();
                       generatedCellView_13_1_content.setContent(generatedCellView_13_1_content_builder.getSpannableText());
                       // The divider row is skipped here because it has no content to bind. The
                       // next binding is the footer's left cell, row index 15.
                       generatedCellView_15_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_15_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_15_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Previously handled info fills the left footer
                                               // text.
                                               generatedCellView_15_1_content_builder.appendValue(t.getPreviouslyHandledInfo(),null);
                       generatedCellView_15_1_content.setContent(generatedCellView_15_1_content_builder.getSpannableText());
                       generatedCellView_15_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_15_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_15_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // Available info fills the right footer text cell.
                                               generatedCellView_15_2_content_builder.appendValue(t.getAvailableInfo(),null);
                       generatedCellView_15_2_content.setContent(generatedCellView_15_2_content_builder.getSpannableText());
                        // The formatted cell gets no setTemporalValue or setStatusLevel call. Its
                        // status and temporal values are passed into the value class opened on
                        // this builder.
                        N4TemplatePortionBuilder  generatedCellView_16_1_content_builder = new N4TemplatePortionBuilder(t);

                                                     // Opens a DERIVED value class. For status,
                                                     // chooseValue receives null then GREEN then NONE;
                                                     // for the temporal value it receives null then NONE
                                                     // twice. Everything appended before endValueClass
                                                     // falls under this class.
                                                     generatedCellView_16_1_content_builder.appendValueClass(N4TemplateValueCellView.FormattingClass.DERIVED,
                                                                                                            N4TemplateBuilderBase.chooseValue( null, StatusLevel.GREEN, StatusLevel.NONE),
                                                                                                            N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));

                                                     // The currently handled info is the only portion
                                                     // inside the value class.
                                                     generatedCellView_16_1_content_builder.appendValue(t.getCurrentlyHandledInfo(), null);
                                                     // Closes the value class before the text is read, so
                                                     // the class applies only to the currently handled
                                                     // value.
                                                     generatedCellView_16_1_content_builder.endValueClass();
                       // This is the last binding. The header image through this footer cell are
                       // all rewritten on every update.
                       generatedCellView_16_1_content.setContent(generatedCellView_16_1_content_builder.getSpannableText());
               }
           };
    }

                /**
                 * Builds the SalesOffer layout and its update provider. The seventeen rows, their
                 * cell types, sizes, classes and alignments, and the provider's getters and
                 * selectors match the SalesOrder builder line for line, so the two differ only in
                 * which getTemplateIDFor branch reaches them. Any layout rule stated for the order
                 * builder holds here as well.
                 */
                static private N4TemplateProvider.TemplateUpdateProvider  fillTemplateView_n4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemPLACARD_LISTn4_ui_templates_sales_lineitems_SalesSourceLineItemTemplateValue_SalesSourceLineItemSalesOfferVariant1(N4TemplateRowAPI templateRowAPI,Object obj, Object externalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType styleSet){
            		// Views are bound to the row API's context as it stands when this builder
            		// runs.
            		final Context viewContext = templateRowAPI.getViewContext();

            		// A wrong object type fails here, before the first addRow, so templateRowAPI
            		// is not left with a partial layout from this builder.
            		SalesSourceLineItemTemplateValue t = (SalesSourceLineItemTemplateValue)obj;

                    // Same naming scheme as the order builder: row index, then position, with _0_0
                    // the image.
                    N4TemplateCellView           generatedCellView_0_0_container;
                    N4TemplateImageCellView      generatedCellView_0_0_content;
                    N4TemplateCellView           generatedCellView_0_1_container;
                    N4TemplateTextCellView       generatedCellView_0_1_content;
                    N4TemplateCellView           generatedCellView_0_2_container;
                    N4TemplateValueCellView      generatedCellView_0_2_content;
                    // The header row comes first so the image's span can count downward from it.
                    N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // The only FIX_SIZE container in the offer layout.
                    generatedCellView_0_0_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
                    // The image cell is created empty; setImage in the provider supplies its
                    // picture.
                    generatedCellView_0_0_content = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S,null, null);
                    // set style attributes

                        generatedCellView_0_0_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        generatedCellView_0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    //set style attributes finished
                    generatedCellView_0_0_container.setContentView(generatedCellView_0_0_content);
                        // A span of 14 covers the header and the thirteen placeholder rows row_1_1
                        // to row_1_13. If a row is inserted among them, the span must grow by one.
                        generatedCellView_0_0_container.setRowSpan(14);
                    // Image first, so the name and total take positions 1 and 2.
                    row_1.addCell(generatedCellView_0_0_container);
                    generatedCellView_0_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_0_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    // set style attributes

                        generatedCellView_0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_0_1_content.setLineSpacing(2);
                        generatedCellView_0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_0_1_container.setContentView(generatedCellView_0_1_content);
                    // The name text is added second, at position 1.
                    row_1.addCell(generatedCellView_0_1_container);
                    generatedCellView_0_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_0_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    // set style attributes

                        generatedCellView_0_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_0_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_0_2_container.setContentView(generatedCellView_0_2_content);
                    // The PRIMARY total takes position 2, the last cell of the header.
                    row_1.addCell(generatedCellView_0_2_container);
                    // The header row is registered before the rows under the image span.
                    templateRowAPI.addRow(row_1);
                    N4TemplateCellView           generatedCellView_1_1_container;
                    N4TemplateTextCellView       generatedCellView_1_1_content;
                    N4TemplateCellView           generatedCellView_1_2_container;
                    N4TemplateValueCellView      generatedCellView_1_2_content;
                    // First indented row, holding the quantity-and-price text and the base amount.
                    N4TemplateRow row_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // The null placeholder keeps the quantity text and base amount at positions 1
                    // and 2, below the name and total.
                    row_1_1.addCell(null);
                    generatedCellView_1_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_1_1_content.setLineSpacing(2);
                        generatedCellView_1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_1_1_container.setContentView(generatedCellView_1_1_content);
                    row_1_1.addCell(generatedCellView_1_1_container);
                    // CONTENT_SIZE container for the base amount, as for every indented amount.
                    generatedCellView_1_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_1_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_1_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_1_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_1_2_container.setContentView(generatedCellView_1_2_content);
                    row_1_1.addCell(generatedCellView_1_2_container);
                    // The quantity row is registered second, inside the image span.
                    templateRowAPI.addRow(row_1_1);
                    N4TemplateCellView           generatedCellView_2_1_container;
                    N4TemplateTextCellView       generatedCellView_2_1_content;
                    N4TemplateCellView           generatedCellView_2_2_container;
                    N4TemplateValueCellView      generatedCellView_2_2_content;
                    // Option rows begin here: row_1_2 to row_1_7 map to optionInfos[0] to [5].
                    N4TemplateRow row_1_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_2.addCell(null);
                    generatedCellView_2_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_2_1_content.setLineSpacing(2);
                        generatedCellView_2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_2_1_container.setContentView(generatedCellView_2_1_content);
                    row_1_2.addCell(generatedCellView_2_1_container);
                    generatedCellView_2_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_2_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_2_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_2_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_2_2_container.setContentView(generatedCellView_2_2_content);
                    row_1_2.addCell(generatedCellView_2_2_container);
                    templateRowAPI.addRow(row_1_2);
                    N4TemplateCellView           generatedCellView_3_1_container;
                    N4TemplateTextCellView       generatedCellView_3_1_content;
                    N4TemplateCellView           generatedCellView_3_2_container;
                    N4TemplateValueCellView      generatedCellView_3_2_content;
                    // Option row bound to optionInfos[1].
                    N4TemplateRow row_1_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_3.addCell(null);
                    generatedCellView_3_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_3_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_3_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_3_1_content.setLineSpacing(2);
                        generatedCellView_3_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_3_1_container.setContentView(generatedCellView_3_1_content);
                    row_1_3.addCell(generatedCellView_3_1_container);
                    generatedCellView_3_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_3_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_3_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_3_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_3_2_container.setContentView(generatedCellView_3_2_content);
                    row_1_3.addCell(generatedCellView_3_2_container);
                    templateRowAPI.addRow(row_1_3);
                    N4TemplateCellView           generatedCellView_4_1_container;
                    N4TemplateTextCellView       generatedCellView_4_1_content;
                    N4TemplateCellView           generatedCellView_4_2_container;
                    N4TemplateValueCellView      generatedCellView_4_2_content;
                    // Option row bound to optionInfos[2].
                    N4TemplateRow row_1_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_4.addCell(null);
                    generatedCellView_4_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_4_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_4_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_4_1_content.setLineSpacing(2);
                        generatedCellView_4_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_4_1_container.setContentView(generatedCellView_4_1_content);
                    row_1_4.addCell(generatedCellView_4_1_container);
                    generatedCellView_4_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_4_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_4_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_4_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_4_2_container.setContentView(generatedCellView_4_2_content);
                    row_1_4.addCell(generatedCellView_4_2_container);
                    templateRowAPI.addRow(row_1_4);
                    N4TemplateCellView           generatedCellView_5_1_container;
                    N4TemplateTextCellView       generatedCellView_5_1_content;
                    N4TemplateCellView           generatedCellView_5_2_container;
                    N4TemplateValueCellView      generatedCellView_5_2_content;
                    // Option row bound to optionInfos[3].
                    N4TemplateRow row_1_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_5.addCell(null);
                    generatedCellView_5_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_5_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_5_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_5_1_content.setLineSpacing(2);
                        generatedCellView_5_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_5_1_container.setContentView(generatedCellView_5_1_content);
                    row_1_5.addCell(generatedCellView_5_1_container);
                    generatedCellView_5_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_5_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_5_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_5_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_5_2_container.setContentView(generatedCellView_5_2_content);
                    row_1_5.addCell(generatedCellView_5_2_container);
                    templateRowAPI.addRow(row_1_5);
                    N4TemplateCellView           generatedCellView_6_1_container;
                    N4TemplateTextCellView       generatedCellView_6_1_content;
                    N4TemplateCellView           generatedCellView_6_2_container;
                    N4TemplateValueCellView      generatedCellView_6_2_content;
                    // Option row bound to optionInfos[4].
                    N4TemplateRow row_1_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_6.addCell(null);
                    generatedCellView_6_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_6_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_6_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_6_1_content.setLineSpacing(2);
                        generatedCellView_6_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_6_1_container.setContentView(generatedCellView_6_1_content);
                    row_1_6.addCell(generatedCellView_6_1_container);
                    generatedCellView_6_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_6_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_6_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_6_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_6_2_container.setContentView(generatedCellView_6_2_content);
                    row_1_6.addCell(generatedCellView_6_2_container);
                    templateRowAPI.addRow(row_1_6);
                    N4TemplateCellView           generatedCellView_7_1_container;
                    N4TemplateTextCellView       generatedCellView_7_1_content;
                    N4TemplateCellView           generatedCellView_7_2_container;
                    N4TemplateValueCellView      generatedCellView_7_2_content;
                    // Last option row, bound to optionInfos[5].
                    N4TemplateRow row_1_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_7.addCell(null);
                    generatedCellView_7_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_7_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_7_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_7_1_content.setLineSpacing(2);
                        generatedCellView_7_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_7_1_container.setContentView(generatedCellView_7_1_content);
                    row_1_7.addCell(generatedCellView_7_1_container);
                    generatedCellView_7_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_7_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_7_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_7_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_7_2_container.setContentView(generatedCellView_7_2_content);
                    row_1_7.addCell(generatedCellView_7_2_container);
                    templateRowAPI.addRow(row_1_7);
                    N4TemplateCellView           generatedCellView_8_1_container;
                    N4TemplateTextCellView       generatedCellView_8_1_content;
                    N4TemplateCellView           generatedCellView_8_2_container;
                    N4TemplateValueCellView      generatedCellView_8_2_content;
                    // Mandatory related product rows start here, bound to indexes 0 and 1.
                    N4TemplateRow row_1_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_8.addCell(null);
                    generatedCellView_8_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_8_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_8_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_8_1_content.setLineSpacing(2);
                        generatedCellView_8_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_8_1_container.setContentView(generatedCellView_8_1_content);
                    row_1_8.addCell(generatedCellView_8_1_container);
                    generatedCellView_8_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_8_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_8_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_8_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_8_2_container.setContentView(generatedCellView_8_2_content);
                    row_1_8.addCell(generatedCellView_8_2_container);
                    templateRowAPI.addRow(row_1_8);
                    N4TemplateCellView           generatedCellView_9_1_container;
                    N4TemplateTextCellView       generatedCellView_9_1_content;
                    N4TemplateCellView           generatedCellView_9_2_container;
                    N4TemplateValueCellView      generatedCellView_9_2_content;
                    // Second mandatory related product row, bound to index 1.
                    N4TemplateRow row_1_9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_9.addCell(null);
                    generatedCellView_9_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_9_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_9_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_9_1_content.setLineSpacing(2);
                        generatedCellView_9_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_9_1_container.setContentView(generatedCellView_9_1_content);
                    row_1_9.addCell(generatedCellView_9_1_container);
                    generatedCellView_9_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_9_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    // set style attributes

                        generatedCellView_9_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_9_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_9_2_container.setContentView(generatedCellView_9_2_content);
                    row_1_9.addCell(generatedCellView_9_2_container);
                    templateRowAPI.addRow(row_1_9);
                    N4TemplateCellView           generatedCellView_10_1_container;
                    N4TemplateTextCellView       generatedCellView_10_1_content;
                    N4TemplateCellView           generatedCellView_10_2_container;
                    N4TemplateValueCellView      generatedCellView_10_2_content;
                    // Discount rows start here: ADDITIONAL labels with DERIVED amounts, bound to
                    // discountInfos[0] to [2].
                    N4TemplateRow row_1_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_10.addCell(null);
                    generatedCellView_10_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_10_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_10_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_10_1_content.setLineSpacing(2);
                        generatedCellView_10_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_10_1_container.setContentView(generatedCellView_10_1_content);
                    row_1_10.addCell(generatedCellView_10_1_container);
                    generatedCellView_10_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // DERIVED amount for the first discount; the two discount rows after it repeat
                    // this class.
                    generatedCellView_10_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_10_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_10_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_10_2_container.setContentView(generatedCellView_10_2_content);
                    row_1_10.addCell(generatedCellView_10_2_container);
                    templateRowAPI.addRow(row_1_10);
                    N4TemplateCellView           generatedCellView_11_1_container;
                    N4TemplateTextCellView       generatedCellView_11_1_content;
                    N4TemplateCellView           generatedCellView_11_2_container;
                    N4TemplateValueCellView      generatedCellView_11_2_content;
                    // Discount row bound to discountInfos[1].
                    N4TemplateRow row_1_11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_11.addCell(null);
                    generatedCellView_11_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_11_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_11_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_11_1_content.setLineSpacing(2);
                        generatedCellView_11_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_11_1_container.setContentView(generatedCellView_11_1_content);
                    row_1_11.addCell(generatedCellView_11_1_container);
                    generatedCellView_11_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_11_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_11_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_11_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_11_2_container.setContentView(generatedCellView_11_2_content);
                    row_1_11.addCell(generatedCellView_11_2_container);
                    templateRowAPI.addRow(row_1_11);
                    N4TemplateCellView           generatedCellView_12_1_container;
                    N4TemplateTextCellView       generatedCellView_12_1_content;
                    N4TemplateCellView           generatedCellView_12_2_container;
                    N4TemplateValueCellView      generatedCellView_12_2_content;
                    // Discount row bound to discountInfos[2].
                    N4TemplateRow row_1_12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_12.addCell(null);
                    generatedCellView_12_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_12_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_12_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_12_1_content.setLineSpacing(2);
                        generatedCellView_12_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_12_1_container.setContentView(generatedCellView_12_1_content);
                    row_1_12.addCell(generatedCellView_12_1_container);
                    generatedCellView_12_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    generatedCellView_12_2_content = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    // set style attributes

                        generatedCellView_12_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_12_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_12_2_container.setContentView(generatedCellView_12_2_content);
                    row_1_12.addCell(generatedCellView_12_2_container);
                    templateRowAPI.addRow(row_1_12);
                    N4TemplateCellView           generatedCellView_13_1_container;
                    N4TemplateTextCellView       generatedCellView_13_1_content;
                    // Notes row: the last row with a null placeholder and the last one within the
                    // image span.
                    N4TemplateRow row_1_13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row_1_13.addCell(null);
                    generatedCellView_13_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_13_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    // set style attributes

                        generatedCellView_13_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        // The one-to-five-line limit applies only to the notes cell.
                        generatedCellView_13_1_content.setMinLines(1);
                        generatedCellView_13_1_content.setMaxLines(5);
                        generatedCellView_13_1_content.setLineSpacing(2);
                        generatedCellView_13_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_13_1_container.setContentView(generatedCellView_13_1_content);
                    row_1_13.addCell(generatedCellView_13_1_container);
                    templateRowAPI.addRow(row_1_13);
                    N4TemplateCellView           generatedCellView_14_1_container;
                    N4TemplateHorizontalDividerCellView generatedCellView_14_1_content;
                    // The divider row has no placeholder because the image span has ended.
                    N4TemplateRow row_1_14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_14_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The divider has no data binding; it is created, styled and added, and never
                    // referenced again.
                    generatedCellView_14_1_content = new N4TemplateHorizontalDividerCellView(viewContext,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    // set style attributes

                        generatedCellView_14_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //set style attributes finished
                    generatedCellView_14_1_container.setContentView(generatedCellView_14_1_content);
                    row_1_14.addCell(generatedCellView_14_1_container);
                    templateRowAPI.addRow(row_1_14);
                    N4TemplateCellView           generatedCellView_15_1_container;
                    N4TemplateTextCellView       generatedCellView_15_1_content;
                    N4TemplateCellView           generatedCellView_15_2_container;
                    N4TemplateTextCellView       generatedCellView_15_2_content;
                    // Footer row with two ADDITIONAL text cells and no placeholder.
                    N4TemplateRow row_1_15 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_15_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    generatedCellView_15_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_15_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        generatedCellView_15_1_content.setLineSpacing(2);
                        generatedCellView_15_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_15_1_container.setContentView(generatedCellView_15_1_content);
                    row_1_15.addCell(generatedCellView_15_1_container);
                    generatedCellView_15_2_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // Right-aligned text cell for the available info, using CONTENT_SIZE like the
                    // amounts above.
                    generatedCellView_15_2_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    // set style attributes

                        generatedCellView_15_2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_15_2_content.setLineSpacing(2);
                        generatedCellView_15_2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_15_2_container.setContentView(generatedCellView_15_2_content);
                    row_1_15.addCell(generatedCellView_15_2_container);
                    templateRowAPI.addRow(row_1_15);
                    N4TemplateCellView           generatedCellView_16_1_container;
                    N4TemplateFormattedTextCellView generatedCellView_16_1_content;
                    // Final row, holding the formatted currently-handled text.
                    N4TemplateRow row_1_16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    generatedCellView_16_1_container = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // The formatted cell gets its styling from the value class the provider opens
                    // on its builder.
                    generatedCellView_16_1_content = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
                    // set style attributes

                        generatedCellView_16_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        generatedCellView_16_1_content.setLineSpacing(2);
                        generatedCellView_16_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //set style attributes finished
                    generatedCellView_16_1_container.setContentView(generatedCellView_16_1_content);
                    row_1_16.addCell(generatedCellView_16_1_container);
                    // With this addRow all seventeen rows exist, and only then is the provider
                    // built.
                    templateRowAPI.addRow(row_1_16);

           // The provider captures the effectively final content views of this builder call only.
           // Each call to the builder yields its own provider tied to its own views.
           return new N4TemplateProvider.TemplateUpdateProvider() {
               @Override
               public void updateTemplate(Object obj, Object newExternalContext, N4TemplateBoxType newBoxType, N4BasicTemplateStyleSetType newStyleSet) {
                   // Each update reads the object it is handed; the builder's obj plays no part
                   // here.
                   SalesSourceLineItemTemplateValue t = (SalesSourceLineItemTemplateValue)obj;
                       // The fallback icon is read before the image call and passed along with it.
                       String identityImageDefaultImage = t.getFallbackIcon();
                       // setImage gets the current update's external context together with both
                       // images.
                       generatedCellView_0_0_content.setImage(t.getIdentityImage(),newExternalContext,identityImageDefaultImage);
                       // For ordinary rows, chooseValue gets null followed by NONE twice, for both
                       // the temporal value and the status level.
                       generatedCellView_0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       // One new portion builder per cell per update, seeded with t.
                       N4TemplatePortionBuilder  generatedCellView_0_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_0_1_content_builder.appendValue(t.getSalesItemName(),null);
                       // Content is set only after all portions are appended.
                       generatedCellView_0_1_content.setContent(generatedCellView_0_1_content_builder.getSpannableText());
                       generatedCellView_0_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_0_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_0_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The PRIMARY total shows getTotalLineItemAmount.
                                               generatedCellView_0_2_content_builder.appendValue(t.getTotalLineItemAmount(),null);
                       generatedCellView_0_2_content.setContent(generatedCellView_0_2_content_builder.getSpannableText());
                       generatedCellView_1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_1_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Quantity and unit price arrive as one value from a
                                               // single getter.
                                               generatedCellView_1_1_content_builder.appendValue(t.getQuantityAndPricePerUnit(),null);
                       generatedCellView_1_1_content.setContent(generatedCellView_1_1_content_builder.getSpannableText());
                       generatedCellView_1_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_1_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_1_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The base amount fills the quantity row's right
                                               // cell.
                                               generatedCellView_1_2_content_builder.appendValue(t.getBaseAmount(),null);
                       generatedCellView_1_2_content.setContent(generatedCellView_1_2_content_builder.getSpannableText());
                       generatedCellView_2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_2_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Selector strings name option fields by text, so
                                               // the compiler cannot check them; option index
                                               // equals row index minus 2.
                                               generatedCellView_2_1_content_builder.appendSelector("optionInfos[0].left",null);
                       generatedCellView_2_1_content.setContent(generatedCellView_2_1_content_builder.getSpannableText());
                       generatedCellView_2_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_2_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_2_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The right half of option 0 fills the value cell.
                                               generatedCellView_2_2_content_builder.appendSelector("optionInfos[0].right",null);
                       generatedCellView_2_2_content.setContent(generatedCellView_2_2_content_builder.getSpannableText());
                       generatedCellView_3_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_3_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_3_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_3_1_content_builder.appendSelector("optionInfos[1].left",null);
                       generatedCellView_3_1_content.setContent(generatedCellView_3_1_content_builder.getSpannableText());
                       generatedCellView_3_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_3_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_3_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_3_2_content_builder.appendSelector("optionInfos[1].right",null);
                       generatedCellView_3_2_content.setContent(generatedCellView_3_2_content_builder.getSpannableText());
                       generatedCellView_4_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_4_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_4_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_4_1_content_builder.appendSelector("optionInfos[2].left",null);
                       generatedCellView_4_1_content.setContent(generatedCellView_4_1_content_builder.getSpannableText());
                       generatedCellView_4_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_4_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_4_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_4_2_content_builder.appendSelector("optionInfos[2].right",null);
                       generatedCellView_4_2_content.setContent(generatedCellView_4_2_content_builder.getSpannableText());
                       generatedCellView_5_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_5_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_5_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_5_1_content_builder.appendSelector("optionInfos[3].left",null);
                       generatedCellView_5_1_content.setContent(generatedCellView_5_1_content_builder.getSpannableText());
                       generatedCellView_5_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_5_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_5_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_5_2_content_builder.appendSelector("optionInfos[3].right",null);
                       generatedCellView_5_2_content.setContent(generatedCellView_5_2_content_builder.getSpannableText());
                       generatedCellView_6_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_6_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_6_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_6_1_content_builder.appendSelector("optionInfos[4].left",null);
                       generatedCellView_6_1_content.setContent(generatedCellView_6_1_content_builder.getSpannableText());
                       generatedCellView_6_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_6_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_6_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_6_2_content_builder.appendSelector("optionInfos[4].right",null);
                       generatedCellView_6_2_content.setContent(generatedCellView_6_2_content_builder.getSpannableText());
                       generatedCellView_7_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_7_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_7_1_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_7_1_content_builder.appendSelector("optionInfos[5].left",null);
                       generatedCellView_7_1_content.setContent(generatedCellView_7_1_content_builder.getSpannableText());
                       generatedCellView_7_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_7_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_7_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_7_2_content_builder.appendSelector("optionInfos[5].right",null);
                       generatedCellView_7_2_content.setContent(generatedCellView_7_2_content_builder.getSpannableText());
                       generatedCellView_8_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_8_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_8_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Mandatory related product index 0 fills row index
                                               // 8; the index is the row index minus 8.
                                               generatedCellView_8_1_content_builder.appendSelector("mandatoryRelatedProductInfos[0].left",null);
                       generatedCellView_8_1_content.setContent(generatedCellView_8_1_content_builder.getSpannableText());
                       generatedCellView_8_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_8_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_8_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_8_2_content_builder.appendSelector("mandatoryRelatedProductInfos[0].right",null);
                       generatedCellView_8_2_content.setContent(generatedCellView_8_2_content_builder.getSpannableText());
                       generatedCellView_9_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_9_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_9_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Mandatory related product index 1 fills row index
                                               // 9.
                                               generatedCellView_9_1_content_builder.appendSelector("mandatoryRelatedProductInfos[1].left",null);
                       generatedCellView_9_1_content.setContent(generatedCellView_9_1_content_builder.getSpannableText());
                       generatedCellView_9_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_9_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_9_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_9_2_content_builder.appendSelector("mandatoryRelatedProductInfos[1].right",null);
                       generatedCellView_9_2_content.setContent(generatedCellView_9_2_content_builder.getSpannableText());
                       // Discount labels pass null rather than NONE as the second chooseValue
                       // argument.
                       generatedCellView_10_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_10_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_10_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // The icon and label for discountInfos[0] are
                                              // appended only when whenSetOrNot returns true; the
                                              // cell's content is set either way.
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[0]",null)){
                                                // The icon precedes the label in the same cell.
                                                generatedCellView_10_1_content_builder.appendIconWithSelector("discountInfos[0].icon",false);
                                                generatedCellView_10_1_content_builder.appendSelector("discountInfos[0].left",null);
                                              }
                       generatedCellView_10_1_content.setContent(generatedCellView_10_1_content_builder.getSpannableText());
                       generatedCellView_10_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_10_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_10_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // The first discount's amount is appended without
                                               // the whenSetOrNot check.
                                               generatedCellView_10_2_content_builder.appendSelector("discountInfos[0].right",null);
                       generatedCellView_10_2_content.setContent(generatedCellView_10_2_content_builder.getSpannableText());
                       generatedCellView_11_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_11_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_11_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // Conditional icon and label for discountInfos[1].
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[1]",null)){
                                                generatedCellView_11_1_content_builder.appendIconWithSelector("discountInfos[1].icon",false);
                                                generatedCellView_11_1_content_builder.appendSelector("discountInfos[1].left",null);
                                              }
                       generatedCellView_11_1_content.setContent(generatedCellView_11_1_content_builder.getSpannableText());
                       generatedCellView_11_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_11_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_11_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_11_2_content_builder.appendSelector("discountInfos[1].right",null);
                       generatedCellView_11_2_content.setContent(generatedCellView_11_2_content_builder.getSpannableText());
                       generatedCellView_12_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_12_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_12_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // Conditional icon and label for discountInfos[2].
                                              if(N4TemplateBuilderBase.whenSetOrNot(t,"discountInfos[2]",null)){
                                                generatedCellView_12_1_content_builder.appendIconWithSelector("discountInfos[2].icon",false);
                                                generatedCellView_12_1_content_builder.appendSelector("discountInfos[2].left",null);
                                              }
                       generatedCellView_12_1_content.setContent(generatedCellView_12_1_content_builder.getSpannableText());
                       generatedCellView_12_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                       generatedCellView_12_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_12_2_content_builder = new N4TemplatePortionBuilder(t);
                                               generatedCellView_12_2_content_builder.appendSelector("discountInfos[2].right",null);
                       generatedCellView_12_2_content.setContent(generatedCellView_12_2_content_builder.getSpannableText());
                       // The notes cell passes null as the second argument for both the temporal
                       // value and the status level.
                       generatedCellView_13_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_13_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_13_1_content_builder = new N4TemplatePortionBuilder(t);
                                              // Emphasis opens before the notes value is appended.
                                              generatedCellView_13_1_content_builder.appendEmphasis();
                                               generatedCellView_13_1_content_builder.appendValue(t.getNotes(),null);
                                              // Emphasis closes right after the notes value and
                                              // before the text is read.
                                              generatedCellView_13_1_content_builder.endEmphasis();
                       generatedCellView_13_1_content.setContent(generatedCellView_13_1_content_builder.getSpannableText());
                       generatedCellView_15_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_15_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_15_1_content_builder = new N4TemplatePortionBuilder(t);
                                               // Previously handled info fills the left footer
                                               // cell.
                                               generatedCellView_15_1_content_builder.appendValue(t.getPreviouslyHandledInfo(),null);
                       generatedCellView_15_1_content.setContent(generatedCellView_15_1_content_builder.getSpannableText());
                       generatedCellView_15_2_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                       generatedCellView_15_2_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                       N4TemplatePortionBuilder  generatedCellView_15_2_content_builder = new N4TemplatePortionBuilder(t);
                                               // Available info fills the right footer cell.
                                               generatedCellView_15_2_content_builder.appendValue(t.getAvailableInfo(),null);
                       generatedCellView_15_2_content.setContent(generatedCellView_15_2_content_builder.getSpannableText());
                        // The formatted cell's status comes through the value class below, not
                        // through setStatusLevel.
                        N4TemplatePortionBuilder  generatedCellView_16_1_content_builder = new N4TemplatePortionBuilder(t);

                                                     // DERIVED value class: status candidates after null
                                                     // are GREEN then NONE, and temporal candidates are
                                                     // NONE twice.
                                                     generatedCellView_16_1_content_builder.appendValueClass(N4TemplateValueCellView.FormattingClass.DERIVED,
                                                                                                            N4TemplateBuilderBase.chooseValue( null, StatusLevel.GREEN, StatusLevel.NONE),
                                                                                                            N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));

                                                     // Only the currently handled info sits inside the
                                                     // value class.
                                                     generatedCellView_16_1_content_builder.appendValue(t.getCurrentlyHandledInfo(), null);
                                                     // The value class is closed before the text is read.
                                                     generatedCellView_16_1_content_builder.endValueClass();
                       // Last binding of the offer provider, mirroring the order provider's final
                       // step.
                       generatedCellView_16_1_content.setContent(generatedCellView_16_1_content_builder.getSpannableText());
               }
           };
    }
}
