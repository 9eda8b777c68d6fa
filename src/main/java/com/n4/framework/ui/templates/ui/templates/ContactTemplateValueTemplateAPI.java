/*
 * Picks a row layout for a ContactTemplateValue from a style ID and an optional template ID,
 * builds that layout's cells once, and returns a callback that refills those cells for each value
 * shown. getTemplateIDFor tests its branches in a fixed order and returns a lambda that defers to
 * one of ten private builders. Two branches first run a JSON transformation over the value to
 * choose between two variants. Each builder adds its rows to the supplied N4TemplateRowAPI, keeps
 * the new cell views in final locals, and hands them to an anonymous TemplateUpdateProvider, so
 * the rows exist before updateTemplate can fill them. When nothing matches, null is returned.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.ContactTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Declares no fields. All per-layout state lives in the cell views captured by each returned
 * update provider, so nothing is shared between calls on one instance.
 */
public  class ContactTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Walks an if/else-if chain in which the first matching branch wins. A branch matches when the
     * style is right and the template ID is either null or exactly the named ID. For example,
     * style PLACARD_CARD with a null ID stops at the first branch (contact_placard_card). The
     * representative, customer_collection and staff_collection layouts are reached for
     * PLACARD_CARD only when their ID is passed explicitly. id and numberOfColumns are not read,
     * so they do not affect the choice. The chosen builder does not run until the returned lambda
     * is invoked.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int id, String templateStyleID, int numberOfColumns, String templateID) {
        // A null templateID satisfies any branch whose style fits. The || short-circuits, so
        // templateID.equals is evaluated only when the ID is non-null and cannot throw here.
        if ( "PLACARD_CARD".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.contact_placard_card")))) {
            // The lambda passes along only api, templateValue, owner, type and style. The builder
            // runs on every invocation, so each call adds a fresh set of rows and cells to
            // whichever api it receives.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_placard_cardPLACARD_CARDVariant1( api, templateValue, owner, type, style);
        } else  if ( "PLACARD_CARD".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.representative_placard_card")))) {
            // This branch sits after the first one with the same style. With a null ID the first
            // branch has already returned, so this layout needs templateID equal to
            // representative_placard_card.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_representative_placard_cardPLACARD_CARDVariant1( api, templateValue, owner, type, style);
        } else  if ( "PLACARD_HEADER".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.contact_placard_header")))) {
            // PLACARD_HEADER with a null ID resolves here. The staff_header branch further down
            // has the same style, so it can only be reached with its exact ID.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_placard_headerPLACARD_HEADERVariant1( api, templateValue, owner, type, style);
        } else  if ( "OUTPUT_ANCHOR".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.contact_output_anchor")))) {
            // OUTPUT_ANCHOR has a single branch in the chain, so a null ID or the matching ID both
            // lead to the anchor builder.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_output_anchorOUTPUT_ANCHORVariant1( api, templateValue, owner, type, style);
        } else  if ( "OUTPUT_SELECTION".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.contact_output_selection")))) {
            // OUTPUT_SELECTION likewise has a single branch and resolves to the three-row
            // selection builder.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_output_selectionOUTPUT_SELECTIONVariant1( api, templateValue, owner, type, style);
        } else  if ( ("PLACARD_CARD".equals(templateStyleID) || "PLACARD_LIST".equals(templateStyleID)) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.customer_collection")))) {
                    // This is the first branch that accepts PLACARD_LIST, so PLACARD_LIST with a
                    // null ID ends up here. The transformation reads obj##vip, compares it to
                    // true, and yields the string vip or person. The JSON is parsed anew on every
                    // call to this branch.
                    JSONTransformator.JTLElement cv1 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##vip\"},true]},\"vip\",\"person\"]}");
                    // A failed parse is turned into an IllegalArgumentException before transform
                    // is called, so the caller sees a clear error instead of a failure deeper in
                    // the transform.
                    if (cv1==null) throw new IllegalArgumentException("Generated JTL is invalid");
                    // A new map is built for each call and binds the name obj to the incoming
                    // value, which is what the Select expression obj##vip resolves against.
                    Map<String, Object> m4_template_variables = new HashMap<>();
                    m4_template_variables.put( "obj", value );
                    // The value is passed both as the transform's input and through the obj
                    // variable. The String cast throws ClassCastException if the result is any
                    // other type. A null result passes the cast but matches neither comparison
                    // below.
                    String contextvalue = (String) JSONTransformator.transform(cv1, value, m4_template_variables);
                    // person selects the four-row customer layout without a ribbon. The string
                    // comparison is written as constant.equals(...), which keeps a null
                    // contextvalue from throwing.
                    if ( "person".equals(contextvalue) ) {
                        // The lambda calls the person builder. The same builder serves
                        // PLACARD_LIST because the style that was matched is not passed on.
                        return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_customer_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_customer_collectionpersonVariant1(api, templateValue, owner, type, style);
                    }else if ( "vip".equals(contextvalue) ) {
                        // vip selects the same four rows plus a floating ribbon. Any other string
                        // falls through both comparisons to the final return null. Because this
                        // branch already matched, the staff_collection branch below is never tried
                        // for that call.
                        return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_customer_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_customer_collectionvipVariant1(api, templateValue, owner, type, style);
                    }
        } else  if ( "PLACARD_HEADER".equals(templateStyleID) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.staff_header")))) {
            // Reached only when the template ID names staff_header exactly, because PLACARD_HEADER
            // with a null ID is captured by the contact header branch above.
            return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_headerPLACARD_HEADERVariant1( api, templateValue, owner, type, style);
        } else  if ( ("PLACARD_CARD".equals(templateStyleID) || "PLACARD_LIST".equals(templateStyleID)) &&
                ( ( templateID == null ) ||
                  (templateID.equals("n4.ui.templates.ContactTemplateValue.staff_collection")))) {
                    // Same pattern as the customer branch, but it uses the Is operator on
                    // obj##isInactive and yields isInactive or generic. With a null ID this branch
                    // is shadowed: PLACARD_CARD stops at the first branch and PLACARD_LIST stops
                    // at customer_collection.
                    JSONTransformator.JTLElement cv2 = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##isInactive\"},true]},\"isInactive\",\"generic\"]}");
                    // Guards against a null parse result in the same way as the customer branch,
                    // before any transform runs.
                    if (cv2==null) throw new IllegalArgumentException("Generated JTL is invalid");
                    // The variable map is declared inside this block. It is a separate local from
                    // the one in the customer branch, so the two names do not clash.
                    Map<String, Object> m4_template_variables = new HashMap<>();
                    m4_template_variables.put( "obj", value );
                    // Cast and null behaviour match the customer branch: a non-String throws
                    // ClassCastException, and null reaches neither comparison.
                    String contextvalue = (String) JSONTransformator.transform(cv2, value, m4_template_variables);
                    // generic selects the three-row staff card, with no badge cell in its main
                    // row.
                    if ( "generic".equals(contextvalue) ) {
                        // The generic variant shows an optional badge inside the primary text; no
                        // separate badge cell is created.
                        return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_staff_collectiongenericVariant1(api, templateValue, owner, type, style);
                    }else if ( "isInactive".equals(contextvalue) ) {
                        // isInactive selects the three-row staff card that adds a badge cell to
                        // the main row. Any other result falls through to return null.
                        return (N4TemplateRowAPI api, Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) -> fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_staff_collectionisInactiveVariant1(api, templateValue, owner, type, style);
                    }
        }
        // Returned for styles that no branch names, for template IDs that match no branch, and for
        // collection branches whose transform yields neither expected string. Callers must handle
        // null.
        return null;
    }




    /**
     * Builds three rows: an extra-large square identity image spanning all three, next to primary,
     * secondary and additional text lines. The returned provider refills the image from
     * getIdentityImage and the three lines from getPrimaryInfo, getSecondaryInfo and
     * getAdditionalInfo. Construction happens once per invocation. updateTemplate can run
     * repeatedly against the same cells with different values.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_placard_cardPLACARD_CARDVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // Every view below is created with this context, so the whole layout is tied to the api's
        // view context.
        Context viewContext = api.getViewContext();
        // The cast runs before any row is added. A templateValue of another type throws
        // ClassCastException and leaves the api without rows.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Declared final so the anonymous provider can capture it. XL is the largest image size
        // used in this class; the other layouts use L or M.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.XL, null, null);
        // A square aspect ratio, with the FIX_SIZE wrapper above, keeps the image slot the same
        // size whatever picture is loaded.
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Top alignment keeps the image level with the first text line when it spans several rows.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        // The image sits inside a cell wrapper; the wrapper, not the image view, is what gets
        // added to the row and carries the row span.
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 3 equals the rows added below: main, secondary and additional. Adding or
        // removing a text row requires changing this number to match.
        cell_0_imageothersWrapper.setRowSpan(3);
        // Added first, so the image occupies the first position of the main row, and the primary
        // text follows it.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The PRIMARY formatting class marks this as the top text line. The secondary and
        // additional cells below are built the same way but with their own formatting classes.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in this class uses a line spacing of 2, so the rows look alike across
        // layouts.
        primaryCell.setLineSpacing(2);
        // Baseline alignment lines the text up with neighbouring cells in its row.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        // The text wrapper is AUTO_SIZE while the image wrapper is FIX_SIZE.
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary row begins with a null entry, so this cell is second in its row, under the
        // primary cell and beside the spanning image.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        // The order matters: the null placeholder must be added before this wrapper, or the
        // secondary text would move into the image's column.
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional row repeats the secondary row's pattern: a null placeholder, then a text
        // cell with the ADDITIONAL formatting class.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        // The third row added here is why the image wrapper's span was set to 3.
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Runs each time a value is bound to this already-built layout. It reads only the
            // captured cells and its own arguments.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // It casts the templateValue passed to this call, not the one captured at
                    // build time, so the same cells can show successive contacts.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value. The icon ID is derived from owner through
                    // N4IconHelper and passed alongside it.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // chooseValue receives null first and NONE for the other two arguments, for
                    // both the temporal value and the status level of the primary cell.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    // A new portion builder is created on every update rather than being kept
                    // between calls.
                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The value is appended with a null second argument. The builder's spannable output then becomes
// the cell content.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    // Content is set after the temporal value and status level for this cell.
                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary cell gets the same null/NONE/NONE arguments as the primary
                    // cell.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// Only getSecondaryInfo feeds this line; nothing else is appended.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // Unlike the primary and secondary cells, the additional cell passes null as
                    // the second argument, with NONE only in the last position.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is built from getAdditionalInfo alone.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    // This is the last cell filled, so each update ends with the third row's
                    // content.
                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                }
            };
    }



    /**
     * Four rows: a large square image spanning them, three text lines, and a formatted line. The
     * formatted line shows a department icon with the departments list and a location icon with
     * the locations list, each included only when its condition holds, with a dot separator
     * between them. Apart from the L image size and the extra row, construction matches the
     * contact card layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_representative_placard_cardPLACARD_CARDVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views share this context, as in the other builders.
        Context viewContext = api.getViewContext();
        // The cast fails with ClassCastException for a non-ContactTemplateValue before anything is
        // added to the api.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The L size is smaller than the XL used by the contact card.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 matches the main, secondary, additional and formatted rows added below.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image is first in the main row, so every later row starts with a null placeholder to
        // keep its text in the second position.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text cell sits beside the image in the main row.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary cell follows a null placeholder in its own row.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional cell follows the same placeholder pattern.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add formatted row
        N4TemplateRow rowFormattedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowFormattedRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_FORMATTEDWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted cell takes no formatting class argument, unlike the plain text cells,
        // because its styling comes from the icons, joins and separator placed in its content.
        final N4TemplateFormattedTextCellView  formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_FORMATTEDWrapper.setContentView(formattedCell);
        // The fourth row added; it uses the last of the four rows covered by the image span.
        rowFormattedRow.addCell(cell_1_FORMATTEDWrapper);
        // end row
        api.addRow(rowFormattedRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills all five views from the value given at update time.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // This cast is on the update-time argument, so a layout built for one contact
                    // can display another.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // Same image call as the card layout: the image from the value plus an icon ID
                    // derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // Primary status level uses null first and NONE for the other arguments.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line holds getPrimaryInfo only.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // Secondary status level uses the same null/NONE/NONE pattern.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // Additional cell status level: null in the first two arguments and NONE last.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is built from getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                     // Multiple transformation optional concat builder for cell_1_formatted
N4TemplatePortionBuilder cell_1_FORMATTEDBuilder = new N4TemplatePortionBuilder( t ); {
// The result of whenSetOrNot on the departments property decides whether the department icon and
// list are added at all. If it returns false, nothing is appended for departments.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "departments", null) ) {
     // The icon is appended before the join, so it appears in front of the department names.
     cell_1_FORMATTEDBuilder.appendIcon( "Department",false );
     N4TemplateJoinBuilder departmentsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // The whole getDepartments result goes into one addValue call; the join builder
                  // turns it into the items handed over below.
                  departmentsJoinBuilder.addValue( t.getDepartments() , null);
     }
// The items are appended as a join. Everything except the items and the 2 is passed as null or
// false.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , departmentsJoinBuilder.getItems() , null );
     
}
// The dot separator is appended outside both conditional blocks, so it is added whether or not
// either block runs.
cell_1_FORMATTEDBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
// Same structure as the departments block, for the locations property, with its own icon.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "locations", null) ) {
     cell_1_FORMATTEDBuilder.appendIcon( "OrganizationLocation",false );
     N4TemplateJoinBuilder locationsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // getLocations is passed whole to a separate join builder, so department and
                  // location items never mix.
                  locationsJoinBuilder.addValue( t.getLocations() , null);
     }
// Location items are appended with the same join arguments as the departments.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , locationsJoinBuilder.getItems() , null );
     
}
}
// end of optional concat element 
formattedCell.setContent( cell_1_FORMATTEDBuilder.getSpannableText() );

                }
            };
    }



    /**
     * Header variant of the four-row layout: a medium square image that carries a single event
     * action, three text lines, and the departments/locations line. Compared with the anchor
     * layout, it adds the image action at build time and an extra setValue(owner) on the image at
     * update time.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_placard_headerPLACARD_HEADERVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views in the header use this context.
        Context viewContext = api.getViewContext();
        // Casts once at build time; a wrong type stops the build before any row is added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium size, so the header image is smaller than the image in either placard card
        // layout.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        {
            // The anonymous Function is created and applied right away with a null argument. It
            // only wraps the construction of the action, which happens once when the layout is
            // built.
            identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            public N4TemplateAction apply(Void p1) {
                // The action fires an event named editIdentityImage, with the TEXT_ONLY variant
                // and NORMAL type. All other arguments are null or false.
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
            }.apply(null), null );
        }
        // Alignment is set after the actions, but nothing in the shown code depends on that order.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 covers the main, secondary, additional and formatted rows built below.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image goes first in the main row; later rows start with a null placeholder to line
        // up under the primary text.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text is second in the main row, beside the image.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary row's text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional row's text follows its null placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add formatted row
        N4TemplateRow rowFormattedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowFormattedRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_FORMATTEDWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A formatted cell is used because its content mixes icons, joins and a separator.
        final N4TemplateFormattedTextCellView  formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_FORMATTEDWrapper.setContentView(formattedCell);
        // The fourth row, matching the span set on the image wrapper.
        rowFormattedRow.addCell(cell_1_FORMATTEDWrapper);
        // end row
        api.addRow(rowFormattedRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image, its value, three text lines and the formatted line for each value
            // bound.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Uses the update-time templateValue, so the header can be rebound without
                    // being rebuilt.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image is set from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // Only the header layouts call setValue, giving the image cell the current
                    // owner on each update. This is done after setImage.
                    identityImageCell.setValue( owner );
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level follows the same null/NONE/NONE pattern as the
                    // other layouts.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line is getPrimaryInfo alone; no badge is appended in this layout.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary cell uses the same chooseValue arguments as the primary cell.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional cell passes null twice before NONE, as in every other layout.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line comes from getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                     // Multiple transformation optional concat builder for cell_1_formatted
N4TemplatePortionBuilder cell_1_FORMATTEDBuilder = new N4TemplatePortionBuilder( t ); {
// The departments block is added only when whenSetOrNot returns true for the departments property.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "departments", null) ) {
     // The department icon is placed before the joined department items.
     cell_1_FORMATTEDBuilder.appendIcon( "Department",false );
     N4TemplateJoinBuilder departmentsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // All department values go to a dedicated join builder.
                  departmentsJoinBuilder.addValue( t.getDepartments() , null);
     }
// The join arguments are identical to those used for locations below.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , departmentsJoinBuilder.getItems() , null );
     
}
// The dot separator is appended whatever the two conditions return.
cell_1_FORMATTEDBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
// The locations block is conditional in the same way as the departments block.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "locations", null) ) {
     cell_1_FORMATTEDBuilder.appendIcon( "OrganizationLocation",false );
     N4TemplateJoinBuilder locationsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // All location values go to their own join builder.
                  locationsJoinBuilder.addValue( t.getLocations() , null);
     }
// The location items are appended after the separator.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , locationsJoinBuilder.getItems() , null );
     
}
}
// end of optional concat element 
formattedCell.setContent( cell_1_FORMATTEDBuilder.getSpannableText() );

                }
            };
    }



    /**
     * Same four rows as the contact header (medium image spanning four rows, three text lines, and
     * the departments/locations line), but the image has no action and never receives setValue. It
     * is chosen for the OUTPUT_ANCHOR style.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_output_anchorOUTPUT_ANCHORVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // The build-time cast fails fast for a value of the wrong type.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image without actions, unlike the header variants.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 matches the four rows this builder adds.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image is first, so later rows each begin with a null placeholder.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text sits in the second position of the main row.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text cell follows its row's placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text cell follows its row's placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add formatted row
        N4TemplateRow rowFormattedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowFormattedRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_FORMATTEDWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted cell holds the icon, join and separator content built at update time.
        final N4TemplateFormattedTextCellView  formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_FORMATTEDWrapper.setContentView(formattedCell);
        // The fourth and last row, covered by the image span.
        rowFormattedRow.addCell(cell_1_FORMATTEDWrapper);
        // end row
        api.addRow(rowFormattedRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image and four text areas; there is no setValue on the image in this
            // layout.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image is set with the value's picture and an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line holds getPrimaryInfo only.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line holds getSecondaryInfo only.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line holds getAdditionalInfo only.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                     // Multiple transformation optional concat builder for cell_1_formatted
N4TemplatePortionBuilder cell_1_FORMATTEDBuilder = new N4TemplatePortionBuilder( t ); {
// The departments icon and list are added only if whenSetOrNot returns true.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "departments", null) ) {
     // The icon precedes the department items.
     cell_1_FORMATTEDBuilder.appendIcon( "Department",false );
     N4TemplateJoinBuilder departmentsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // The department values feed their own join builder.
                  departmentsJoinBuilder.addValue( t.getDepartments() , null);
     }
// The department items are appended as a join.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , departmentsJoinBuilder.getItems() , null );
     
}
// The separator is added unconditionally, between the two optional blocks.
cell_1_FORMATTEDBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
// The locations icon and list are added only if whenSetOrNot returns true.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "locations", null) ) {
     cell_1_FORMATTEDBuilder.appendIcon( "OrganizationLocation",false );
     N4TemplateJoinBuilder locationsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // The location values feed a second join builder.
                  locationsJoinBuilder.addValue( t.getLocations() , null);
     }
// The location items are appended after the separator.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , locationsJoinBuilder.getItems() , null );
     
}
}
// end of optional concat element 
formattedCell.setContent( cell_1_FORMATTEDBuilder.getSpannableText() );

                }
            };
    }



    /**
     * The smallest contact layout: a medium image spanning three rows beside primary, secondary
     * and additional text, with no formatted row, actions, badge or ribbon. It is chosen for the
     * OUTPUT_SELECTION style.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_contact_output_selectionOUTPUT_SELECTIONVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails here before rows are added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image without actions.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 3 matches the main, secondary and additional rows. A fourth row would need
        // this changed to 4, as in the anchor layout.
        cell_0_imageothersWrapper.setRowSpan(3);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text sits beside the image.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder. It is the last row, so the span of 3
        // covers every row.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image and the three text lines.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument so the cells can be rebound.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line is getPrimaryInfo.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo; this is the last content set.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                }
            };
    }



    /**
     * Used when the collection transform yields person: a medium image spanning four rows beside
     * primary, secondary, additional and context text lines. The fourth row holds a
     * CONTEXT-formatted cell filled from getContextInfo instead of a departments/locations line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_customer_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_customer_collectionpersonVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails before any row is added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image, no actions.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 covers the main, secondary, additional and context rows.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text sits beside the image.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add context row
        N4TemplateRow rowContextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowContextRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_CONTEXTWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The CONTEXT formatting class distinguishes this fourth line from the three above it. It
        // is a plain text cell, not a formatted one.
        final N4TemplateTextCellView  contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_CONTEXTWrapper.setContentView(contextCell);
        // The context row is the fourth row covered by the image span.
        rowContextRow.addCell(cell_1_CONTEXTWrapper);
        // end row
        api.addRow(rowContextRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image and all four text lines.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line is getPrimaryInfo.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                    // set the value for cell_1_context
                    contextCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The context cell uses the same null/null/NONE pattern as the additional
                    // cell.
                    contextCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_CONTEXTBuilder = new N4TemplatePortionBuilder( t );{
// The context line is built from getContextInfo alone.
cell_1_CONTEXTBuilder.appendValue(  t.getContextInfo() , null );
}

                    // This is the last content set in this update.
                    contextCell.setContent(cell_1_CONTEXTBuilder.getSpannableText());

                }
            };
    }



    /**
     * Used when the collection transform yields vip. It has the same four rows as the person
     * variant plus a floating ribbon cell registered on the api before any row. At update time the
     * ribbon shows a fixed translated text; the rows are refilled exactly as in the person
     * variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_customer_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_customer_collectionvipVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views, including the ribbon, use this context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails before the ribbon or any row is registered.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add floating cell

        N4TemplateCellView floatingCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Declared final so the provider can set its text. The CONTENT_SIZE wrapper above sizes it
        // to its content.
        final N4TemplateFloatingRibbonCellView  cellfloating = new N4TemplateFloatingRibbonCellView(viewContext);
        // Caps the ribbon at the medium cell size.
        cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        floatingCellView.setContentView(cellfloating);
        // The ribbon is registered through setFloatingCell, not through addRow, so it is not part
        // of the row grid and does not count toward the image span.
        api.setFloatingCell(floatingCellView);
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image, no actions.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 covers the same four rows as the person variant; the floating cell is not
        // counted.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text sits beside the image.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add context row
        N4TemplateRow rowContextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowContextRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_CONTEXTWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The context text, with CONTEXT formatting, forms the fourth row.
        final N4TemplateTextCellView  contextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_CONTEXTWrapper.setContentView(contextCell);
        // The last row covered by the image span.
        rowContextRow.addCell(cell_1_CONTEXTWrapper);
        // end row
        api.addRow(rowContextRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Fills the ribbon first, then the image and the four text lines.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for the floating ribbon

                    cellfloating.setText( null , I18N.translate( "n4.applications.enforePOS.customer.profile.header.template.vip.text" ) , null);
                    // The ribbon's temporal value uses null/NONE/NONE.
                    cellfloating.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The ribbon uses setStateStatusLevel rather than setStatusLevel, with
                    // null/NONE/NONE.
                    cellfloating.setStateStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
                    // The display mode is chosen from null, NORMAL and NORMAL.
                    cellfloating.setDisplayMode( N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );
                    // set the value for cell_0_identityImage
                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary line is getPrimaryInfo.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
}

                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                    // set the value for cell_1_context
                    contextCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The context status level uses null/null/NONE.
                    contextCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_CONTEXTBuilder = new N4TemplatePortionBuilder( t );{
// The context line is getContextInfo.
cell_1_CONTEXTBuilder.appendValue(  t.getContextInfo() , null );
}

                    // The context content is set last.
                    contextCell.setContent(cell_1_CONTEXTBuilder.getSpannableText());

                }
            };
    }



    /**
     * Staff header: a large square image with the editIdentityImage event action, spanning four
     * rows of primary, secondary, additional and departments/locations text. It differs from the
     * contact header in two ways: the image is larger, and the primary line can end in a
     * translated badge when the vip property passes whenSetOrNot.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_headerPLACARD_HEADERVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails before rows are added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Large size, larger than the medium image of the contact header.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.L, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        {
            // The Function wrapper is applied immediately with null, so the action is created once
            // at build time.
            identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            public N4TemplateAction apply(Void p1) {
                // The action is identical to the contact header's: it fires editIdentityImage with
                // the TEXT_ONLY variant and NORMAL type.
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
            }.apply(null), null );
        }
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 4 matches the four rows added below.
        cell_0_imageothersWrapper.setRowSpan(4);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary cell will also hold the optional badge, because the badge is appended to its
        // builder rather than placed in a cell of its own.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);
        // add formatted row
        N4TemplateRow rowFormattedRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowFormattedRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_FORMATTEDWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted cell for departments and locations.
        final N4TemplateFormattedTextCellView  formattedCell = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
        formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        formattedCell.setLineSpacing(2);
        formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_FORMATTEDWrapper.setContentView(formattedCell);
        // The fourth row covered by the span.
        rowFormattedRow.addCell(cell_1_FORMATTEDWrapper);
        // end row
        api.addRow(rowFormattedRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image and its value, then the text lines, including the optional badge
            // and the formatted line.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // As in the contact header, the image cell receives owner after its image is
                    // set.
                    identityImageCell.setValue( owner );
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary info is appended first, so the badge, when present, follows it.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
// The badge is added only when whenSetOrNot returns true for the vip property; otherwise the line
// is just the primary info.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "vip", null) ) {
     // The badge is opened, given its translated text, and closed in that order. The translation
     // lies between appendBadge and endBadge.
     cell_1_PRIMARYBuilder.appendBadge( false );
     // The badge text comes from a fixed translation key, independent of t.
     cell_1_PRIMARYBuilder.appendTranslate( "n4.applications.Enfore.staff.template.myself.text" );
     // Closes the badge before getSpannableText is read below.
     cell_1_PRIMARYBuilder.endBadge();
     
}
}

                    // The primary content, with or without the badge, replaces the cell content.
                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                     // Multiple transformation optional concat builder for cell_1_formatted
N4TemplatePortionBuilder cell_1_FORMATTEDBuilder = new N4TemplatePortionBuilder( t ); {
// The departments block is included only when whenSetOrNot returns true.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "departments", null) ) {
     // The department icon comes before the department items.
     cell_1_FORMATTEDBuilder.appendIcon( "Department",false );
     N4TemplateJoinBuilder departmentsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // The department values go to their own join builder.
                  departmentsJoinBuilder.addValue( t.getDepartments() , null);
     }
// The join arguments match the contact layouts.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , departmentsJoinBuilder.getItems() , null );
     
}
// The dot separator is appended regardless of either condition.
cell_1_FORMATTEDBuilder.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT );
// The locations block is included only when whenSetOrNot returns true.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "locations", null) ) {
     cell_1_FORMATTEDBuilder.appendIcon( "OrganizationLocation",false );
     N4TemplateJoinBuilder locationsJoinBuilder = new N4TemplateJoinBuilder(); {
                  // The location values go to a separate join builder.
                  locationsJoinBuilder.addValue( t.getLocations() , null);
     }
// The location items follow the separator.
cell_1_FORMATTEDBuilder.appendJoin( null, 2, false , null , null , locationsJoinBuilder.getItems() , null );
     
}
}
// end of optional concat element 
formattedCell.setContent( cell_1_FORMATTEDBuilder.getSpannableText() );

                }
            };
    }



    /**
     * Used when the staff transform yields generic: a medium image spanning three rows beside
     * primary, secondary and additional text. The primary line can carry the vip badge, as in the
     * staff header. There is no image action, formatted row or separate badge cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_staff_collectiongenericVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails before rows are added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image, no actions.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 3 matches the three rows added here.
        cell_0_imageothersWrapper.setRowSpan(3);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary cell also hosts the optional inline badge.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder and closes the three-row span.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image and the three text lines.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary info goes first; the badge is appended after it.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
// The badge appears only when whenSetOrNot returns true for vip.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "vip", null) ) {
     // Open, translated text, close: the same three-step sequence as the staff header.
     cell_1_PRIMARYBuilder.appendBadge( false );
     // The badge text is a fixed translation key and does not depend on the value.
     cell_1_PRIMARYBuilder.appendTranslate( "n4.applications.Enfore.staff.template.myself.text" );
     // Closes the badge before the text is read.
     cell_1_PRIMARYBuilder.endBadge();
     
}
}

                    // The primary content is applied.
                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    // The additional content is set last.
                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                }
            };
    }



    /**
     * Used when the staff transform yields isInactive. It is the generic staff card plus a badge
     * cell placed as a third entry in the main row, filled at update time with a fixed translated
     * text. The optional vip badge inside the primary line is kept, so both badges can appear at
     * once.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ContactTemplateValue_staff_collectionPLACARD_CARDn4_ui_templates_ContactTemplateValue_staff_collectionisInactiveVariant1(
        N4TemplateRowAPI api,
        Object templateValue,
        Object owner,
        N4TemplateBoxType type,
        N4BasicTemplateStyleSetType style
    ) {
        // All views use the api's context.
        Context viewContext = api.getViewContext();
        // A wrong value type fails before rows are added.
        ContactTemplateValue t = (ContactTemplateValue) templateValue;
        // add main row
        N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell for identity image
        N4TemplateCellView cell_0_imageothersWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Medium image, no actions.
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell_0_imageothersWrapper.setContentView(identityImageCell);
        // The span of 3 matches the main, secondary and additional rows.
        cell_0_imageothersWrapper.setRowSpan(3);
        // The image is first in the main row.
        mainRow.addCell( cell_0_imageothersWrapper);
        // add text cell

        N4TemplateCellView cell_1_PRIMARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text is second in the main row; the badge cell is added third.
        final N4TemplateTextCellView  primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_PRIMARYWrapper.setContentView(primaryCell);
        mainRow.addCell(cell_1_PRIMARYWrapper);
        // add badge cell

        N4TemplateCellView cell_2_badgeWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Declared final so the provider can set its text. The CONTENT_SIZE wrapper sizes it to
        // its content.
        final N4TemplateBadgeCellView  badgeCell = new N4TemplateBadgeCellView(viewContext);
        // Caps the badge at the medium cell size.
        badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        // Centre alignment, unlike the baseline alignment used by the text cells.
        badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell_2_badgeWrapper.setContentView(badgeCell);
        // The main row now has three entries (image, primary, badge), while the later rows have
        // two (placeholder, text).
        mainRow.addCell(cell_2_badgeWrapper);
        // end row
        api.addRow(mainRow);
        // add secondary row
        N4TemplateRow rowSecondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowSecondaryRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_SECONDARYWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text follows its null placeholder.
        final N4TemplateTextCellView  secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_SECONDARYWrapper.setContentView(secondaryCell);
        rowSecondaryRow.addCell(cell_1_SECONDARYWrapper);
        // end row
        api.addRow(rowSecondaryRow);
        // add additional row
        N4TemplateRow rowAdditionalRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // add cell
        rowAdditionalRow.addCell( null );
        // add text cell

        N4TemplateCellView cell_1_ADDITIONALWrapper = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The additional text follows its null placeholder.
        final N4TemplateTextCellView  additionalCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell_1_ADDITIONALWrapper.setContentView(additionalCell);
        // The last of the three rows covered by the span.
        rowAdditionalRow.addCell(cell_1_ADDITIONALWrapper);
        // end row
        api.addRow(rowAdditionalRow);

        // return the update provider that fills the cells
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Refills the image, the primary text with its optional badge, the badge cell, and the
            // remaining text lines.
            @Override
                public void updateTemplate(Object templateValue, Object owner, N4TemplateBoxType type, N4BasicTemplateStyleSetType style) {
                    // Casts the update-time argument.
                    ContactTemplateValue t = (ContactTemplateValue) templateValue;
                    // set the value for cell_0_identityImage

                    String cell_0_imageothersIconID = N4IconHelper.getIconIDForObject( owner );

                    // The image comes from the value, with an icon ID derived from owner.
                    identityImageCell.setImage( t.getIdentityImage(), owner, cell_0_imageothersIconID);
                    // set the value for cell_1_primary
                    primaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The primary status level uses null/NONE/NONE.
                    primaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_PRIMARYBuilder = new N4TemplatePortionBuilder( t );{
// The primary info precedes the optional inline badge.
cell_1_PRIMARYBuilder.appendValue(  t.getPrimaryInfo() , null );
// The inline badge depends on whenSetOrNot for vip, independently of the separate badge cell.
if ( N4TemplateBuilderBase.whenSetOrNot( t, "vip", null) ) {
     // Open, translated text, close, as in the other staff layouts.
     cell_1_PRIMARYBuilder.appendBadge( false );
     cell_1_PRIMARYBuilder.appendTranslate( "n4.applications.Enfore.staff.template.myself.text" );
     cell_1_PRIMARYBuilder.endBadge();
     
}
}

                    // The primary content is applied before the badge cell is filled.
                    primaryCell.setContent(cell_1_PRIMARYBuilder.getSpannableText());

                    // set the value for cell_2_badge
                    badgeCell.setText( null , I18N.translate( "n4.applications.Enfore.staff.template.suspend.text" ) , null);
                    // The badge's temporal value uses null/NONE/NONE.
                    badgeCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // Like the ribbon, the badge uses setStateStatusLevel, with null/NONE/NONE.
                    badgeCell.setStateStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
                    // The display mode is chosen from null, NORMAL and NORMAL.
                    badgeCell.setDisplayMode( N4TemplateBuilderBase.<RibbonAndBadgeCellDisplayMode>chooseValue( null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL ) );



                    // set the value for cell_1_secondary
                    secondaryCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    // The secondary status level uses null/NONE/NONE.
                    secondaryCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_SECONDARYBuilder = new N4TemplatePortionBuilder( t );{
// The secondary line is getSecondaryInfo.
cell_1_SECONDARYBuilder.appendValue(  t.getSecondaryInfo() , null );
}

                    secondaryCell.setContent(cell_1_SECONDARYBuilder.getSpannableText());

                    // set the value for cell_1_additional
                    additionalCell.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    // The additional status level uses null/null/NONE.
                    additionalCell.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null, null, StatusLevel.NONE ) );





                    N4TemplatePortionBuilder cell_1_ADDITIONALBuilder = new N4TemplatePortionBuilder( t );{
// The additional line is getAdditionalInfo.
cell_1_ADDITIONALBuilder.appendValue(  t.getAdditionalInfo() , null );
}

                    // The additional content is the last value set in this layout's update.
                    additionalCell.setContent(cell_1_ADDITIONALBuilder.getSpannableText());

                }
            };
    }

}
