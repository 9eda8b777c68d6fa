/*
 * Chooses and builds a row-and-cell view layout for a value that has a day and a list of times,
 * picking one of six layouts by how many times the list holds. getTemplateIDFor accepts only the
 * two output-selection scopes and a suggested template ID that is absent or matches this
 * template's own ID. It then evaluates a JSON transformation that turns the times count into a
 * layout name and returns a callback bound to the matching create method. When called, each create
 * method adds its rows and cells to the given row API and returns an update provider that captures
 * those cells. Later calls to the provider's updateTemplate rewrite the cells' content from the
 * value they receive, and never add or remove rows.
 */
package com.n4.framework.ui.templates.ui.templates.availabilityTimes;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields. Each method either returns a new callback or builds new views, so the only
 * state that lasts past a call is what the returned update providers capture from the create
 * methods.
 */
public class AvailabilityTimesRegularHoursTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null to decline in three cases: a scope other than the two output-selection names, a
     * suggested ID that is neither null nor this template's full ID, or a computed layout name
     * outside the six handled below. The returned callback does nothing until it is called. By
     * then the choice of layout is already fixed by the times count seen here, so the callback may
     * later be handed a different value.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object templateValue, int paramsCount, final String scope, int idx, final String templateIDSuggested) {

        // Both comparisons put the string literal first. A null scope therefore makes equals
        // return false and leads to the null return rather than a NullPointerException.
        if (!"OUTPUT_SELECTION".equals(scope) && !"OUTPUT_SELECTION_CUSTOMIZABLE".equals(scope))
            return null;

        // A null suggestion is treated the same as this template's own full ID. Any other string
        // skips straight to the null return, including one that differs only in letter case or in
        // one segment of the dotted name.
        if (templateIDSuggested == null || templateIDSuggested.equals("n4.ui.templates.availabilityTimes.AvailabilityTimesRegularHoursTemplateValue.AvailabilityTimesRegularHours")) {
            // The expression is an IfThenElse list of condition and result pairs that ends in a
            // default. Each Is compares the selected obj##times.length with 0, 1, 2, 3 and 4 in
            // turn and yields None, One, Two, Three or Four. Any other count falls through to
            // More. For example, a value with two times fails the first two tests and yields Two,
            // and a value with six times fails all five tests and yields More.
            final JSONTransformator.JTLElement templateID_Logic = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##times.length\"},0]},\"None\",{\"Is\":[{\"Select\":\"obj##times.length\"},1]},\"One\",{\"Is\":[{\"Select\":\"obj##times.length\"},2]},\"Two\",{\"Is\":[{\"Select\":\"obj##times.length\"},3]},\"Three\",{\"Is\":[{\"Select\":\"obj##times.length\"},4]},\"Four\",\"More\"]}");

            // A null parse result stops here with an exception, so transform is never handed a
            // null expression.
            if (templateID_Logic == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            // Binds the name obj to the value being rendered. The selectors in the expression
            // start with obj##, so they read from this binding. The same value is also passed to
            // transform as its second argument.
            Map<String, Object> environment = new HashMap<String, Object>();
            environment.put("obj", templateValue);

            // The cast expects a string, and every branch of the expression ends in a string
            // literal. If transform returned another type, the cast would throw ClassCastException
            // before any layout is chosen.
            final String templateID = (String) JSONTransformator.transform(templateID_Logic, templateValue, environment);

            // The lambda parameters carry a 2 suffix because Java does not allow a lambda
            // parameter to reuse the name of a parameter of the enclosing method, here
            // templateValue and scope. Each callback only forwards its five arguments to one
            // create method. The value it renders is therefore the one passed when the callback
            // runs, not the one whose count was tested here.
            if ("None".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createNoneTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);

            // One time entry gets a single row holding the day and the first time, with no spacer,
            // span or divider rows.
            if ("One".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createOneTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);

            // From two entries upward, every layout adds a spanning spacer cell under the day,
            // followed by divider rows and time rows that alternate beneath the first row.
            if ("Two".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createTwoTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);

            // Three entries add a second divider row and a third time row to the Two layout.
            if ("Three".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createThreeTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);

            // Four entries give seven rows, and each time has its own text cell.
            if ("Four".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createFourTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);

            // More is the expression's default, so it covers every count above four. Its layout
            // shows three times and then a translated summary row in place of a fourth time.
            if ("More".equals(templateID))
                return (templateViewAPI, templateValue2, scope2, boxType, style) -> createMoreTemplateProvider(templateViewAPI, templateValue2, scope2, boxType, style);
        }

        // Reached when the scope or suggested ID was accepted but the computed name matched none
        // of the six branches, or when the suggested ID did not match.
        return null;
    }

    /**
     * Builds the layout for an empty times list: one row holding one text cell, which shows the
     * day. The returned provider fills only that cell, so no times path is ever read for this
     * layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createNoneTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        // Every view in this method is created with this context, taken from the same row API that
        // receives the finished rows.
        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The row is filled with all its cells before addRow hands it to the row API. In the
            // other layouts, the order of the addRow calls is the order of the rows.
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            // This layout uses AUTO_SIZE here with an M text cell. The other five layouts put the
            // day in a FIX_SIZE cell holding an XL text cell.
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                // Declared final so that the anonymous provider returned below can set its content
                // after this method has returned. That provider is the only code in this file that
                // sets the cell's text.
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                        
            templateViewAPI.addRow(paragraphRow101);
            
        
        // The provider keeps cell101 reachable through its capture. Each updateTemplate call makes
        // a new portion builder, so text from an earlier call is replaced rather than appended to.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                // The cast uses the argument of this update call, not the value seen at build
                // time, so each update shows the value current at that moment. A value of any
                // other class throws ClassCastException here.
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    // Both chooseValue calls pass null as the first argument and NONE as the other
                    // two. Every day cell in this file uses this pattern, while the time cells
                    // pass null as the second argument as well.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The builder is given the typed value. In the other layouts, appendSelector
                    // receives only a path string such as times[0], so that path can only be read
                    // against this value.
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // The day comes from getDay directly rather than from a path selector, and
                        // the second argument is null.
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    // The spannable text is read only after all appends, so the cell receives the
                    // finished text in a single setContent call.
                    cell101.setContent(portionBuilder101.getSpannableText());                    
            }
        };        
    }    

    /**
     * Builds the layout for exactly one time entry. The single row holds the day in a fixed-size
     * XL primary cell, followed by an auto-size M cell in ADDITIONAL formatting for times[0]. Its
     * provider fills these two cells and reads no index other than 0.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createOneTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The only row of this layout. Unlike the None layout, it holds two cells side by
            // side.
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            // FIX_SIZE with an XL text cell for the day. The later layouts repeat this exact
            // pairing for their day cell.
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                // PRIMARY formatting is used for the day cell in all six layouts. Every time cell
                // uses ADDITIONAL.
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                
            
            // AUTO_SIZE for the cell that holds the time text, added after the day cell in the
            // same row.
            N4TemplateCellView paragraphCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell102.setContentView(cell102);
                paragraphRow101.addCell(paragraphCell102);
                        
            // Only one addRow call is made, so the layout is a single line holding the day and its
            // one time.
            templateViewAPI.addRow(paragraphRow101);
            
        
        // Captures cell101 and cell102. Updates touch only these two cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    // The day cell gets the same chooseValue inputs as in the None layout.
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    cell101.setContent(portionBuilder101.getSpannableText());                    
                
                    // The second argument is null here, unlike the NONE passed for the day cell.
                    // This leaves the third argument as the only non-null input for this time
                    // cell.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[0] is a path string that the builder reads against the value it
                        // was given. With this layout it names the only entry that was present
                        // when the layout was chosen.
                        portionBuilder102.appendSelector("times[0]", null);
                        
                    cell102.setContent(portionBuilder102.getSpannableText());                    
            }
        };        
    }    

    /**
     * Builds four text cells and a divider over three rows. The top row holds the day and
     * times[0]. The second row holds a spacer spanning two rows beside a horizontal divider. The
     * third row holds times[1] in the second column. For two times, the rows read: day and
     * times[0], then spacer and divider, then the spacer's continuation and times[1].
     */
    private static N4TemplateProvider.TemplateUpdateProvider createTwoTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The top row matches the One layout: a fixed day cell followed by times[0].
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                
            
            N4TemplateCellView paragraphCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell102.setContentView(cell102);
                paragraphRow101.addCell(paragraphCell102);
                        
            templateViewAPI.addRow(paragraphRow101);
            
        
            // This row starts the block of rows that cell201 spans. In every layout the span
            // equals the number of rows from here to the last row: 2 here for rows 201 and 301, 4
            // for Three, and 6 for Four and More.
            N4TemplateRow paragraphRow201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            // FIX_SIZE with an XL text cell, like the day cell above it, but with ADDITIONAL
            // formatting, because it holds only a space.
            N4TemplateCellView paragraphCell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.ADDITIONAL);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell201.setLineSpacing(2);
                // In each layout this is the only text cell set to CENTER. It spans several rows
                // and holds a single space from appendSpace, while every text cell that shows data
                // uses TEXT_BASELINE.
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                paragraphCell201.setContentView(cell201);
                // A span of 2 covers this row and paragraphRow301, which is why that row begins
                // with a null cell. Adding a row to this block means raising the span as well, as
                // the Three layout does with 4.
                paragraphCell201.setRowSpan(2);
                paragraphRow201.addCell(paragraphCell201);
                
            
                // The divider cell takes the second position in the row that the spacer starts.
                // Its constructor gets CONTENT sizing, a cell size of NONE and false.
                N4TemplateCellView separator201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView split201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                split201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                separator201.setContentView(split201);
                paragraphRow201.addCell(separator201);
                        
            // With this row added, the divider sits between the times[0] row above and the
            // times[1] row below.
            templateViewAPI.addRow(paragraphRow201);
            
        
            // This row continues the spacer's span, so it has only one real cell of its own.
            N4TemplateRow paragraphRow301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                // The null first cell leaves the first column to the spacer spanning down from
                // paragraphRow201, so cell301 goes in the second position, under the divider.
                paragraphRow301.addCell(null);
                
        
            N4TemplateCellView paragraphCell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                // Same size, formatting and alignment as cell102, so both times look alike.
                final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell301.setContentView(cell301);
                paragraphRow301.addCell(paragraphCell301);
                        
            templateViewAPI.addRow(paragraphRow301);
            
        
        // Captures four text cells: day, spacer and two times. The divider view is not captured,
        // and no update touches it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    cell101.setContent(portionBuilder101.getSpannableText());                    
                
                    // Each time cell gets null, null and NONE from here on, the same inputs as
                    // cell102 in the One layout.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder102.appendSelector("times[0]", null);
                        
                    cell102.setContent(portionBuilder102.getSpannableText());                    
                
                    // The spacer gets the same chooseValue inputs as the time cells, even though
                    // it shows no data.
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // The spacer's whole content is one M-sized space. It carries nothing from
                        // the value.
                        portionBuilder201.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        
                    cell201.setContent(portionBuilder201.getSpannableText());                    
                
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[1] is the second entry. This layout was chosen when the count was
                        // exactly 2, so it is the last entry the layout reads.
                        portionBuilder301.appendSelector("times[1]", null);
                        
                    cell301.setContent(portionBuilder301.getSpannableText());                    
            }
        };        
    }    

    /**
     * Extends the Two layout with a second divider row and a row for times[2], so the spacer's
     * span grows to 4 to cover rows 201 through 501. The rows are: day and times[0], spacer and
     * divider, null and times[1], null and divider, null and times[2].
     */
    private static N4TemplateProvider.TemplateUpdateProvider createThreeTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The top row is unchanged from the One and Two layouts.
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                
            
            N4TemplateCellView paragraphCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell102.setContentView(cell102);
                paragraphRow101.addCell(paragraphCell102);
                        
            templateViewAPI.addRow(paragraphRow101);
            
        
            // The second row again pairs the spacer with the first divider.
            N4TemplateRow paragraphRow201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            N4TemplateCellView paragraphCell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.ADDITIONAL);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                paragraphCell201.setContentView(cell201);
                // The span of 4 counts rows 201, 301, 401 and 501. The top row stays outside the
                // span because it has its own day cell in the first column.
                paragraphCell201.setRowSpan(4);
                paragraphRow201.addCell(paragraphCell201);
                
            
                // This first divider sits between times[0] and times[1].
                N4TemplateCellView separator201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView split201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                split201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                separator201.setContentView(split201);
                paragraphRow201.addCell(separator201);
                        
            templateViewAPI.addRow(paragraphRow201);
            
        
            N4TemplateRow paragraphRow301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                // Each row below the spacer row starts with null, so its own cell lines up in the
                // second column.
                paragraphRow301.addCell(null);
                
        
            N4TemplateCellView paragraphCell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell301.setContentView(cell301);
                paragraphRow301.addCell(paragraphCell301);
                        
            templateViewAPI.addRow(paragraphRow301);
            
        
            // A row with only a divider: the null keeps the first column for the spanning spacer,
            // and the divider fills the second, between times[1] and times[2].
            N4TemplateRow paragraphRow401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow401.addCell(null);
                
        
            N4TemplateCellView separator401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Built the same way as split201: CONTENT sizing, cell size NONE, false, and CENTER
            // alignment.
            N4TemplateHorizontalDividerCellView split401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            split401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator401.setContentView(split401);
            paragraphRow401.addCell(separator401);
            
            templateViewAPI.addRow(paragraphRow401);
            
        
            // The last row spanned by cell201, the fourth counted by its span of 4.
            N4TemplateRow paragraphRow501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow501.addCell(null);
                
        
            N4TemplateCellView paragraphCell501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                // Third time cell, styled the same as cell102 and cell301.
                final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell501.setLineSpacing(2);
                cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell501.setContentView(cell501);
                paragraphRow501.addCell(paragraphCell501);
                        
            templateViewAPI.addRow(paragraphRow501);
            
        
        // Fills five text cells: day, spacer and three times. The two divider rows get no content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    cell101.setContent(portionBuilder101.getSpannableText());                    
                
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder102.appendSelector("times[0]", null);
                        
                    cell102.setContent(portionBuilder102.getSpannableText());                    
                
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // The same single M space as in the Two layout.
                        portionBuilder201.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        
                    cell201.setContent(portionBuilder201.getSpannableText());                    
                
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // Index 1, read from the second row counting down from the spacer's first
                        // row.
                        portionBuilder301.appendSelector("times[1]", null);
                        
                    cell301.setContent(portionBuilder301.getSpannableText());                    
                
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[2] is the last entry this layout reads, which matches the count of
                        // 3 that selected it.
                        portionBuilder501.appendSelector("times[2]", null);
                        
                    cell501.setContent(portionBuilder501.getSpannableText());                    
            }
        };        
    }    

    /**
     * Has the same structure as the Three layout plus one more divider row and a row for times[3],
     * giving seven rows in total and a spacer span of 6. Each of the four entries has its own text
     * cell, and none is summarised.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createFourTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The top row is again the fixed day cell beside times[0].
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                
            
            N4TemplateCellView paragraphCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell102.setContentView(cell102);
                paragraphRow101.addCell(paragraphCell102);
                        
            templateViewAPI.addRow(paragraphRow101);
            
        
            N4TemplateRow paragraphRow201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            // The spacer cell here is built like the spacer in the Two and Three layouts, except
            // for its larger span.
            N4TemplateCellView paragraphCell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.ADDITIONAL);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                paragraphCell201.setContentView(cell201);
                // 6 covers rows 201 through 701. With the top row, the layout has seven rows.
                paragraphCell201.setRowSpan(6);
                paragraphRow201.addCell(paragraphCell201);
                
            
                N4TemplateCellView separator201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView split201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                split201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                separator201.setContentView(split201);
                paragraphRow201.addCell(separator201);
                        
            templateViewAPI.addRow(paragraphRow201);
            
        
            N4TemplateRow paragraphRow301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                // Null keeps the first column for the spacer, as in every row below
                // paragraphRow201.
                paragraphRow301.addCell(null);
                
        
            N4TemplateCellView paragraphCell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell301.setContentView(cell301);
                paragraphRow301.addCell(paragraphCell301);
                        
            templateViewAPI.addRow(paragraphRow301);
            
        
            // First of the two divider-only rows. It separates times[1] from times[2].
            N4TemplateRow paragraphRow401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow401.addCell(null);
                
        
            N4TemplateCellView separator401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView split401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            split401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator401.setContentView(split401);
            paragraphRow401.addCell(separator401);
            
            templateViewAPI.addRow(paragraphRow401);
            
        
            // Row for times[2], the fourth row of the spanned block.
            N4TemplateRow paragraphRow501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow501.addCell(null);
                
        
            N4TemplateCellView paragraphCell501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell501.setLineSpacing(2);
                cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell501.setContentView(cell501);
                paragraphRow501.addCell(paragraphCell501);
                        
            templateViewAPI.addRow(paragraphRow501);
            
        
            // The second divider-only row, placed between times[2] and times[3].
            N4TemplateRow paragraphRow601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow601.addCell(null);
                
        
            // Built the same way as split401, so the two lower dividers look alike.
            N4TemplateCellView separator601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView split601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            split601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator601.setContentView(split601);
            paragraphRow601.addCell(separator601);
            
            templateViewAPI.addRow(paragraphRow601);
            
        
            // The last row, and the sixth and final row inside the spacer's span.
            N4TemplateRow paragraphRow701 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow701.addCell(null);
                
        
            N4TemplateCellView paragraphCell701 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                // ADDITIONAL formatting, like the other time cells. The More layout uses SECONDARY
                // at this position instead.
                final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell701.setLineSpacing(2);
                cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell701.setContentView(cell701);
                paragraphRow701.addCell(paragraphCell701);
                        
            templateViewAPI.addRow(paragraphRow701);
            
        
        // Captures six text cells: day, spacer and four times.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    cell101.setContent(portionBuilder101.getSpannableText());                    
                
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder102.appendSelector("times[0]", null);
                        
                    cell102.setContent(portionBuilder102.getSpannableText());                    
                
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // The same M space as in the smaller layouts.
                        portionBuilder201.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        
                    cell201.setContent(portionBuilder201.getSpannableText());                    
                
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder301.appendSelector("times[1]", null);
                        
                    cell301.setContent(portionBuilder301.getSpannableText());                    
                
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[2] goes to the fifth row, the one below the upper of the two
                        // divider-only rows.
                        portionBuilder501.appendSelector("times[2]", null);
                        
                    cell501.setContent(portionBuilder501.getSpannableText());                    
                
                    // This cell gets the same chooseValue inputs as the other time cells, because
                    // here it shows an entry rather than a summary.
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[3] is the fourth and last entry, matching the count of 4 that
                        // selected this layout.
                        portionBuilder701.appendSelector("times[3]", null);
                        
                    cell701.setContent(portionBuilder701.getSpannableText());                    
            }
        };        
    }    

    /**
     * Used whenever the expression falls through to More, which includes every count above four.
     * The rows and the span of 6 match the Four layout, but the last row shows translated text in
     * place of times[3]. For example, with six times, entries 0, 1 and 2 are shown and the rest
     * appear only through the count passed to the translation.
     */
    private static N4TemplateProvider.TemplateUpdateProvider createMoreTemplateProvider(N4TemplateRowAPI templateViewAPI, Object templateValue, final Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

        Context context = templateViewAPI.getViewContext();      
        final AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
        
        
            // The top row is built the same way as in every layout from One onward.
            N4TemplateRow paragraphRow101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            N4TemplateCellView paragraphCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.PRIMARY);
                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell101.setContentView(cell101);
                paragraphRow101.addCell(paragraphCell101);
                
            
            N4TemplateCellView paragraphCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell102.setContentView(cell102);
                paragraphRow101.addCell(paragraphCell102);
                        
            templateViewAPI.addRow(paragraphRow101);
            
        
            N4TemplateRow paragraphRow201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
        
            // The spacer again spans all rows below the top row.
            N4TemplateCellView paragraphCell201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                                            
                final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.XL, N4TemplateFormattingClass.ADDITIONAL);
                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                paragraphCell201.setContentView(cell201);
                // The span of 6 covers rows 201 through 701, the same as the Four layout, because
                // the summary row takes the place of the fourth time row.
                paragraphCell201.setRowSpan(6);
                paragraphRow201.addCell(paragraphCell201);
                
            
                N4TemplateCellView separator201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateHorizontalDividerCellView split201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                split201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                separator201.setContentView(split201);
                paragraphRow201.addCell(separator201);
                        
            templateViewAPI.addRow(paragraphRow201);
            
        
            N4TemplateRow paragraphRow301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow301.addCell(null);
                
        
            N4TemplateCellView paragraphCell301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell301.setLineSpacing(2);
                cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell301.setContentView(cell301);
                paragraphRow301.addCell(paragraphCell301);
                        
            templateViewAPI.addRow(paragraphRow301);
            
        
            // First divider-only row, between times[1] and times[2].
            N4TemplateRow paragraphRow401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow401.addCell(null);
                
        
            N4TemplateCellView separator401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView split401 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            split401.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator401.setContentView(split401);
            paragraphRow401.addCell(separator401);
            
            templateViewAPI.addRow(paragraphRow401);
            
        
            N4TemplateRow paragraphRow501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow501.addCell(null);
                
        
            N4TemplateCellView paragraphCell501 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell501.setLineSpacing(2);
                cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell501.setContentView(cell501);
                paragraphRow501.addCell(paragraphCell501);
                        
            templateViewAPI.addRow(paragraphRow501);
            
        
            // The second divider-only row sits above the summary row rather than above a fourth
            // time.
            N4TemplateRow paragraphRow601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow601.addCell(null);
                
        
            N4TemplateCellView separator601 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateHorizontalDividerCellView split601 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            split601.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator601.setContentView(split601);
            paragraphRow601.addCell(separator601);
            
            templateViewAPI.addRow(paragraphRow601);
            
        
            // The summary row. Its first cell is null for the spacer's span, like the rows above
            // it.
            N4TemplateRow paragraphRow701 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            
                paragraphRow701.addCell(null);
                
        
            N4TemplateCellView paragraphCell701 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                                            
                // SECONDARY formatting sets this summary cell apart from the ADDITIONAL time cells
                // above it. It is the only SECONDARY cell in the file.
                final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);                
                cell701.setLineSpacing(2);
                cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                paragraphCell701.setContentView(cell701);
                paragraphRow701.addCell(paragraphCell701);
                        
            templateViewAPI.addRow(paragraphRow701);
            
        
        // Captures six text cells. Only the last of them takes its text from a translation rather
        // than from a path or getDay.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object scopeForProvider, N4TemplateBoxType styleSetBoxType, N4BasicTemplateStyleSetType styleSetColoringConfiguration) {
                // All selectors in this layout read indexes 0 to 2, so entries from index 3 onward
                // are never read individually.
                AvailabilityTimesRegularHoursTemplateValue typedTemplateValue = (AvailabilityTimesRegularHoursTemplateValue) templateValue;
                
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder101.appendValue(typedTemplateValue.getDay(), null);
                        
                    cell101.setContent(portionBuilder101.getSpannableText());                    
                
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder102.appendSelector("times[0]", null);
                        
                    cell102.setContent(portionBuilder102.getSpannableText());                    
                
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        portionBuilder201.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                        
                    cell201.setContent(portionBuilder201.getSpannableText());                    
                
                    cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[1] for the third row, under the first divider.
                        portionBuilder301.appendSelector("times[1]", null);
                        
                    cell301.setContent(portionBuilder301.getSpannableText());                    
                
                    cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // times[2] is the last entry shown one by one in this layout.
                        portionBuilder501.appendSelector("times[2]", null);
                        
                    cell501.setContent(portionBuilder501.getSpannableText());                    
                
                    // This summary cell passes NONE as the second chooseValue argument, like the
                    // day cell, rather than null as the time cells do.
                    cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(typedTemplateValue);
                    
                        // Passes the translation key together with a map built by toHashMap that
                        // holds one entry, count, whose value PathSelector reads from the value as
                        // times.length. The count is the full length, not the number left out: for
                        // seven times the entry holds 7, although four of them are not shown
                        // individually.
                        portionBuilder701.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_availabilityTimes_AvailabilityTimesRegularHoursTemplateValue.moreTimesFormat", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(typedTemplateValue, "times.length")));
                        
                    // As in every other cell, the content is set once, after the builder has
                    // finished.
                    cell701.setContent(portionBuilder701.getSpannableText());                    
            }
        };        
    }    

            
}
