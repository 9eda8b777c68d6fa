/*
 * Picks one of three list-row layouts for an ActiveSalesListItemTemplateValue, builds it from text
 * and value cells, and later binds the item's fields into it. getTemplateIDFor tests the action
 * item and presentation identifier and returns a callback that forwards its arguments to one of
 * three static fill methods. Each fill method adds four rows of cells to the row API it is given,
 * then returns an update provider that captures the six content views it created. The layout has
 * to be built first, because updateTemplate writes into those captured views instead of creating
 * new ones. It sets the content, temporal value and status level of every view on each call. The
 * ByCustomer and Header layouts bind the same fields, while ByTag swaps the tags and the customer
 * between the first and fourth rows.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.ActiveSalesListItemTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * ActiveSalesListItemTemplateValue template API class.
 *
 * This class provides N4 Template view templates for 'n4.ui.templates.ActiveSalesListItemTemplateValue'
 * which can be retrieved by {@link #getTemplateIDFor}.
 *
 */
public class ActiveSalesListItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
    
    /**
     *  The method provides N4TemplateAPIFillTemplateView instance for the given value
     *  based on the following parameters:
     * 
     *  @param value aValue for which view is required
     *  @param position position
     *  @param actionItem actionItem
     *  @param screenControlIdentifier screenControlIdentifier
     *  @param presentationIdentifier presentationIdentifier
     *
     * @return N4TemplateAPIFillTemplateView instance, or null when no template matches
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int position, String actionItem, int screenControlIdentifier, String presentationIdentifier)
    {
        // The string literal is the receiver of equals, so a null actionItem fails every branch
        // and the method returns null. The || short-circuits, so equals runs only on a non-null
        // presentationIdentifier. A null identifier also satisfies this first branch, so a
        // PLACARD_LIST request with no identifier always gets the ByCustomer layout. The ByTag
        // branch below is reached only when the identifier is exactly the ByTag string.
        if (
            "PLACARD_LIST".equals(actionItem) &&
            (presentationIdentifier == null || presentationIdentifier.equals("n4.ui.templates.ActiveSalesListItemTemplateValue.ByCustomer"))
        )
        {
           // The lambda builds nothing yet; it passes its five arguments unchanged to the fill
           // method when invoked. The lambda parameters something and otherthing go to the fill
           // method's value and paramsValue, and style goes to the parameter named
           // presentationIdentifier.
           return (N4TemplateRowAPI api, Object something, Object otherthing, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType style) -> 
           ActiveSalesListItemTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_ByCustomerPLACARD_LISTVariant1(api,
                    something, otherthing, borderType, style);
       }
        

        // Example: actionItem PLACARD_LIST with the ByTag identifier fails the first test on the
        // identifier and matches here. The same actionItem with the Header identifier fails both
        // PLACARD_LIST branches and the PLACARD_HEADER test, so the method returns null.
        if (
            "PLACARD_LIST".equals(actionItem) &&
            (presentationIdentifier == null || presentationIdentifier.equals("n4.ui.templates.ActiveSalesListItemTemplateValue.ByTag"))
        )
        {
           // The forwarding is the same as above, but it targets the ByTag layout, which shows
           // tags in the first row and the customer in the fourth.
           return (N4TemplateRowAPI api, Object something, Object otherthing, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType style) -> 
           ActiveSalesListItemTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_ByTagPLACARD_LISTVariant1(api,
                    something, otherthing, borderType, style);
       }
        

        // Only PLACARD_HEADER reaches this branch. A null identifier matches here because neither
        // PLACARD_LIST test can pass for this action item.
        if (
            "PLACARD_HEADER".equals(actionItem) &&
            (presentationIdentifier == null || presentationIdentifier.equals("n4.ui.templates.ActiveSalesListItemTemplateValue.Header"))
        )
        {
           return (N4TemplateRowAPI api, Object something, Object otherthing, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType style) -> 
           ActiveSalesListItemTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_HeaderPLACARD_HEADERVariant1(api,
                    something, otherthing, borderType, style);
       }
        

        // Reached when actionItem is neither PLACARD_LIST nor PLACARD_HEADER, or when a non-null
        // identifier names none of the presentations allowed for that action item. One example is
        // PLACARD_HEADER with the ByCustomer identifier.
        return null;
    }
    

    /**
     * Builds the ByCustomer layout into api and returns the provider that fills it. Row 1 pairs an
     * AUTO_SIZE primary text cell with a CONTENT_SIZE primary value cell, and row 2 repeats that
     * pairing in secondary styling. Rows 3 and 4 each hold a single text cell, in ADDITIONAL and
     * CONTEXT styling. The views are created once here, and only the returned provider reads the
     * item's fields.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_ByCustomerPLACARD_LISTVariant1(
        N4TemplateRowAPI api,
        Object value,
        Object paramsValue,
        N4TemplateBoxType borderType,
        N4BasicTemplateStyleSetType presentationIdentifier)
    {
        // Every cell and content view below is created with this single context taken from the row
        // API.
        Context viewContext = api.getViewContext();

        // A value of any other type throws ClassCastException here, before any row is added to
        // api. A null value passes the cast.
        ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

        // Each row gets all its cells before it is passed to api.addRow. The rows are added in the
        // order 101, 201, 301, 401, and all four use RowSpacing.M.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The provider below captures the content views, not the cells, and writes into them. Each
        // content view must therefore stay in its own local variable.
        N4TemplateTextCellView text101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text101.setLineSpacing(2);
        text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(text101);
        row101.addCell(cell101);
        
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The second cell in the row uses a value cell view, whose FormattingClass enum is nested
        // in that class rather than taken from N4TemplateFormattingClass. It is sized CONTENT_SIZE
        // and later shows the total.
        N4TemplateValueCellView text102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(text102);
        row101.addCell(cell102);
        
        // Row 1 is added only after both of its cells are attached.
        api.addRow(row101);

        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // This is the only cell that sets line bounds: one to two lines for the line-items text
        // bound later.
        text201.setMinLines(1);
        text201.setMaxLines(2);
        text201.setLineSpacing(2);
        text201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(text201);
        row201.addCell(cell201);
        
        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary value cell that later holds the payment label followed by the paid amount.
        N4TemplateValueCellView text202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        text202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(text202);
        row201.addCell(cell202);
        
        api.addRow(row201);

        N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 3 has a single ADDITIONAL-styled cell that later shows the device and the creation
        // time separated by a dot.
        N4TemplateTextCellView text301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text301.setLineSpacing(2);
        text301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(text301);
        row301.addCell(cell301);
        
        api.addRow(row301);

        N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell401 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row 4 has a single CONTEXT-styled cell that later holds the optional tag icon and the
        // joined tags.
        N4TemplateTextCellView text401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text401.setLineSpacing(2);
        text401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(text401);
        row401.addCell(cell401);
        
        api.addRow(row401);

        // The anonymous provider captures text101 through text401. Each call to updateTemplate
        // therefore writes into the views built above and does not create new ones.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            // Rebinds all six content views from the value passed to this call, cell by cell in
            // row order. A value of another type throws ClassCastException at the cast. A null
            // value passes the cast and then throws NullPointerException at
            // item.getCustomerName(), after text101's temporal value and status level have already
            // been set.
            @Override
            public void updateTemplate(Object value, Object paramsValue, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType presentationIdentifier)
            {
                // This local is cast from this call's value, not from the one given to the fill
                // method, so successive updates can bind different items to the same views.
                ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

                // b101 is replaced with a new builder for each cell, so each setContent call gets
                // only the pieces appended for that cell. b101j1 is assigned only where a tag join
                // is built.
                N4TemplatePortionBuilder b101 = null;
                N4TemplateJoinBuilder b101j1 = null;
                 
                // Every cell follows the same order: temporal value, then status level, then a new
                // builder whose spannable text becomes the content. For text101, chooseValue gets
                // null first and NONE for the other two arguments, so the item has no part in
                // these settings.
                text101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // The customer name goes in with a null second argument, as do all
                        // appendValue calls here.
                        b101.appendValue(item.getCustomerName(), null);
                    
                text101.setContent(b101.getSpannableText());
                
                 
                text102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // This is the only status level in the layout that reads an item field.
                        // item.getStatusLevel() is passed first, followed by null and NONE, so the
                        // total is the one cell whose status arguments change from item to item.
                        text102.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getTotal(), null);
                    
                text102.setContent(b101.getSpannableText());
                
                 
                text201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // The line items go into the cell limited to one to two lines.
                        b101.appendValue(item.getLineItems(), null);
                    
                text201.setContent(b101.getSpannableText());
                
                 
                text202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // appendLabel and endLabel enclose only the payment label. The paid amount
                        // is appended after endLabel in the same builder, so it sits outside the
                        // label portion of the same cell.
                        b101.appendLabel();
                        b101.appendValue(item.getPaymentLabel(), null);
                        b101.endLabel();
                        b101.appendValue(item.getPaidAmount(), null);
                    
                text202.setContent(b101.getSpannableText());
                
                 
                // Rows 3 and 4 pass null as both of the first two chooseValue arguments. Rows 1
                // and 2 pass NONE second. NONE is the third argument in every call.
                text301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getDevice(), null);
                        // The order is device, DOT separator, creation time, all in one spannable
                        // text.
                        b101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b101.appendValue(item.getCreatedOn(), null);
                    
                text301.setContent(b101.getSpannableText());
                
                 
                text401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        
                                    // whenSetOrNot is asked about the property named "tags", with
                                    // a null third argument. Only when it returns true is the icon
                                    // appended first.
                                    if (N4TemplateBuilderBase.whenSetOrNot(item, "tags", null))
                                    {
                                        b101.appendIcon("AugmentationItemTag", false);
                                    }
                                
                                // The join is built outside the if, so the tags are always passed
                                // to appendJoin, and the condition only decides whether the icon
                                // comes before them.
                                b101j1 = new N4TemplateJoinBuilder();
                                b101j1.addValue(item.getTags(), null);
                                // The items from the join builder are passed as the sixth
                                // argument, with 3 and false as the second and third. The other
                                // arguments are null.
                                b101.appendJoin(null, 3, false , null, null , b101j1.getItems(), null);
                            
                    
                // text401 receives the icon, when it was added, followed by the joined tags.
                text401.setContent(b101.getSpannableText());
                
                
            }
        };    
    }
                                            
    /**
     * Builds the same four rows as the ByCustomer method, with the same cell kinds, formatting
     * classes and line bounds; only the returned provider binds differently. The first row's text
     * cell shows the joined tags without an icon. The fourth row shows an optional customer icon
     * followed by the customer name. The total, line-items, payment and device cells are bound as
     * in ByCustomer.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_ByTagPLACARD_LISTVariant1(
        N4TemplateRowAPI api,
        Object value,
        Object paramsValue,
        N4TemplateBoxType borderType,
        N4BasicTemplateStyleSetType presentationIdentifier)
    {
        Context viewContext = api.getViewContext();

        // As in the other fill methods, a wrongly typed value fails here, before any row reaches
        // api.
        ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

        // The provider below writes to text101 through text401 by reference, so a cell added or
        // removed here must match the bindings it performs.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text101.setLineSpacing(2);
        text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(text101);
        row101.addCell(cell101);
        
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView text102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(text102);
        row101.addCell(cell102);
        
        // Rows are added to api in the same order as in the ByCustomer layout.
        api.addRow(row101);

        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text201.setMinLines(1);
        text201.setMaxLines(2);
        text201.setLineSpacing(2);
        text201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(text201);
        row201.addCell(cell201);
        
        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView text202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        text202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(text202);
        row201.addCell(cell202);
        
        api.addRow(row201);

        N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text301.setLineSpacing(2);
        text301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(text301);
        row301.addCell(cell301);
        
        api.addRow(row301);

        N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell401 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text401.setLineSpacing(2);
        text401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(text401);
        row401.addCell(cell401);
        
        api.addRow(row401);

        // The provider captures the six views built above and rebinds them from each value it is
        // given.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object value, Object paramsValue, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType presentationIdentifier)
            {
                // Cast from this call's value, which can differ from the one the layout was built
                // with.
                ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

                N4TemplatePortionBuilder b101 = null;
                N4TemplateJoinBuilder b101j1 = null;
                 
                text101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        // Unlike row 4 of the ByCustomer layout, no whenSetOrNot check or icon
                        // comes before the tags here. They go straight into appendJoin with the
                        // same arguments.
                        b101 = new N4TemplatePortionBuilder(item);
                        
                                b101j1 = new N4TemplateJoinBuilder();
                                b101j1.addValue(item.getTags(), null);
                                b101.appendJoin(null, 3, false , null, null , b101j1.getItems(), null);
                            
                    
                text101.setContent(b101.getSpannableText());
                
                 
                text102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // As in the other layouts, the item's status level is passed only for the
                        // total.
                        text102.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getTotal(), null);
                    
                text102.setContent(b101.getSpannableText());
                
                 
                text201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getLineItems(), null);
                    
                text201.setContent(b101.getSpannableText());
                
                 
                text202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // The payment label is inside the label bracket; the paid amount follows
                        // it, outside the bracket.
                        b101.appendLabel();
                        b101.appendValue(item.getPaymentLabel(), null);
                        b101.endLabel();
                        b101.appendValue(item.getPaidAmount(), null);
                    
                text202.setContent(b101.getSpannableText());
                
                 
                text301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // The device and creation time are joined by the DOT separator, in that
                        // order.
                        b101.appendValue(item.getDevice(), null);
                        b101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b101.appendValue(item.getCreatedOn(), null);
                    
                text301.setContent(b101.getSpannableText());
                
                 
                text401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        
                                    // The check names the "customerName" property and the icon is
                                    // "customer". The name is appended after the if, so it is
                                    // added whether or not the icon was.
                                    if (N4TemplateBuilderBase.whenSetOrNot(item, "customerName", null))
                                    {
                                        b101.appendIcon("customer", false);
                                    }
                                
                         b101.appendValue(item.getCustomerName(), null);
                     
                text401.setContent(b101.getSpannableText());
                
                
            }
        };    
    }
                                            
    /**
     * Builds the PLACARD_HEADER layout. Its views, styles and bindings match the ByCustomer method
     * field for field: customer name and total, line items and payment, device and creation time,
     * then tags. A change meant for both layouts must be made in both methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_ActiveSalesListItemTemplateValue_HeaderPLACARD_HEADERVariant1(
        N4TemplateRowAPI api,
        Object value,
        Object paramsValue,
        N4TemplateBoxType borderType,
        N4BasicTemplateStyleSetType presentationIdentifier)
    {
        Context viewContext = api.getViewContext();

        // A value of the wrong type throws here, before any of the four rows is added.
        ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

        // The four rows are built and added exactly as in the ByCustomer method.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text101.setLineSpacing(2);
        text101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101.setContentView(text101);
        row101.addCell(cell101);
        
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView text102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        text102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(text102);
        row101.addCell(cell102);
        
        api.addRow(row101);

        N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text201.setMinLines(1);
        text201.setMaxLines(2);
        text201.setLineSpacing(2);
        text201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(text201);
        row201.addCell(cell201);
        
        N4TemplateCellView cell202 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView text202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        text202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202.setContentView(text202);
        row201.addCell(cell202);
        
        api.addRow(row201);

        N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text301 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        text301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text301.setLineSpacing(2);
        text301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(text301);
        row301.addCell(cell301);
        
        api.addRow(row301);

        N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell401 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView text401 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text401.setLineSpacing(2);
        text401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell401.setContentView(text401);
        row401.addCell(cell401);
        
        api.addRow(row401);

        // The returned provider holds the six views, so later updates change only their content
        // and status settings.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object value, Object paramsValue, N4TemplateBoxType borderType, N4BasicTemplateStyleSetType presentationIdentifier)
            {
                // Each update casts its own value; a null value fails at the first getter below.
                ActiveSalesListItemTemplateValue item = (ActiveSalesListItemTemplateValue) value;

                N4TemplatePortionBuilder b101 = null;
                N4TemplateJoinBuilder b101j1 = null;
                 
                text101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getCustomerName(), null);
                    
                text101.setContent(b101.getSpannableText());
                
                 
                text102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // The status level of the total cell is the only one taken from the item.
                        text102.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getTotal(), null);
                    
                text102.setContent(b101.getSpannableText());
                
                 
                text201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getLineItems(), null);
                    
                text201.setContent(b101.getSpannableText());
                
                 
                text202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        text202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        // Only the payment label is wrapped by appendLabel and endLabel; the paid
                        // amount is appended after it.
                        b101.appendLabel();
                        b101.appendValue(item.getPaymentLabel(), null);
                        b101.endLabel();
                        b101.appendValue(item.getPaidAmount(), null);
                    
                text202.setContent(b101.getSpannableText());
                
                 
                text301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        b101.appendValue(item.getDevice(), null);
                        // The DOT separator goes between the device and the creation time.
                        b101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        b101.appendValue(item.getCreatedOn(), null);
                    
                text301.setContent(b101.getSpannableText());
                
                 
                text401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        text401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        
                        b101 = new N4TemplatePortionBuilder(item);
                        
                                    // The icon depends on whenSetOrNot for "tags", but the join
                                    // below runs regardless.
                                    if (N4TemplateBuilderBase.whenSetOrNot(item, "tags", null))
                                    {
                                        b101.appendIcon("AugmentationItemTag", false);
                                    }
                                
                                b101j1 = new N4TemplateJoinBuilder();
                                b101j1.addValue(item.getTags(), null);
                                // The tag items are joined with the same arguments as in the
                                // ByCustomer layout and become text401's content.
                                b101.appendJoin(null, 3, false , null, null , b101j1.getItems(), null);
                            
                    
                text401.setContent(b101.getSpannableText());
                
                
            }
        };    
    }

}
