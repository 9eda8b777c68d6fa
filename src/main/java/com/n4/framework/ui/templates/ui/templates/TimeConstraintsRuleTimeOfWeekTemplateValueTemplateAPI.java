/*
 * Lays out a grid of seven rows by six columns of text cells for a weekly time-of-day value, then
 * fills each cell from a selector path into that value. getTemplateIDFor looks at a display
 * category and a localisation key. For seven output and placard categories, paired with the
 * default key or with no key, it returns a callback that runs the builder below; for anything else
 * it returns null. The builder creates 42 text cells, adds them row by row to the supplied row
 * API, and returns an update provider whose updateTemplate writes content into those same cells.
 * The captured cells are the only state shared between building and updating, so updating can
 * happen only after a build has created them.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Offers exactly one layout variant and keeps no fields of its own. Everything a built layout
 * needs to remember lives in the cells that each builder call creates and captures in its
 * provider.
 */
public class TimeConstraintsRuleTimeOfWeekTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Matches category against a fixed list of seven names and l10nCode against the default key.
     * On a match it returns a lambda that only forwards its five arguments to the static builder,
     * so each time that lambda runs it produces a new grid of rows and cells.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int cellIndex, String category, int maxNumRows, String l10nCode ) {
           // Both tests call equals on the string constant, not on the argument. A null category
           // therefore fails every comparison and falls through to the null return instead of
           // throwing, while a null l10nCode is accepted outright. For example, OUTPUT_BUTTON with
           // a null key matches and yields the builder. PLACARD_LIST with any key other than the
           // default one fails the second test and returns null.
           if ( ("PLACARD_LIST".equals( category ) || "OUTPUT_LIST".equals( category )  || "OUTPUT_FOOTER".equals( category )  || "OUTPUT_ANCHOR".equals( category )  || "OUTPUT_BUTTON".equals( category ) || "OUTPUT_SELECTION".equals( category ) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals( category )) && (l10nCode == null || l10nCode.equals("n4.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValue.default")) ) {
            // The lambda's parameters line up one to one with the builder's: row API, data object,
            // extra data, box type, style set. The data object and extra data are both Object, so
            // swapping them on either side would still compile but pass the wrong value.
            return (api,  item,  extra,  boxType,  styleSetType) -> TimeConstraintsRuleTimeOfWeekTemplateValueTemplateAPI.fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfWeekTemplateValue_defaultPLACARD_LISTVariant1(api,item,extra,boxType,styleSetType);
        }
        // Null means this API offers no template for the given category and key. A caller that
        // invokes the result without checking it would throw NullPointerException.
        return null;
    }

    /**
     * Builds the grid in two phases. First it creates all 42 text cells and registers the seven
     * rows with rowAPI at once; then the returned provider fills each cell's text later. Cell
     * names encode their position as cellRC, where R is the row from 1 to 7 and C the column from
     * 1 to 6. The layout here does not depend on the contents of dataObject, so every value of the
     * type gets the same structure.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TimeConstraintsRuleTimeOfWeekTemplateValue_defaultPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object dataObject, Object extraDataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        // Every cell constructor below takes this context, so all text views and wrappers are
        // created against the same context that the row API provides.
        Context ctx = rowAPI.getViewContext();
        // The cast runs before any row is created or added. If a caller passes another type,
        // ClassCastException is thrown while rowAPI is still untouched, so no half-built grid is
        // left behind.
        TimeConstraintsRuleTimeOfWeekTemplateValue templateValue = (TimeConstraintsRuleTimeOfWeekTemplateValue)dataObject;
        // Declared without a value so it can be assigned exactly once below and still be
        // effectively final. That lets the anonymous provider at the end capture it; assigning it
        // a second time would break that capture.
        N4TemplateTextCellView cell101;
        // All seven rows are created with the same M spacing constant, so the rows differ only in
        // which day entry their cells later display.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // In every row, columns one to five are wrapped as FIX_SIZE and only column six as
        // AUTO_SIZE. The same pattern repeats in all seven rows.
        N4TemplateCellView templateCell101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The first column of each row is the only one built with size S and the ADDITIONAL
        // formatting class. It later receives the weekday, while the five M and PRIMARY cells to
        // its right receive time entries.
        cell101 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        // All 42 text cells get these same three settings: left alignment, line spacing 2 and
        // baseline vertical alignment. Only the cell size, the formatting class and the wrapper's
        // size type vary across the grid.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The text view is set as the wrapper's content before the wrapper joins the row, so the
        // row receives an already configured cell.
        templateCell101.setContentView(cell101);
        // Cells take their place in the row in the order of the addCell calls. That order fixes
        // the columns, cell101 through cell106 from left to right, and matches the order in which
        // the provider later maps selectors to columns.
        row1.addCell(templateCell101);
        N4TemplateTextCellView cell102;
        // Column two of row one, the first of the five time columns. Its text later comes from
        // days[0].times[0].
        N4TemplateCellView templateCell102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell102 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell102.setContentView(cell102);
        row1.addCell(templateCell102);
        N4TemplateTextCellView cell103;
        // Column three of row one. The provider binds it to days[0].times[1].
        N4TemplateCellView templateCell103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell103 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setLineSpacing(2);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell103.setContentView(cell103);
        row1.addCell(templateCell103);
        N4TemplateTextCellView cell104;
        // Column four of row one, later bound to days[0].times[2].
        N4TemplateCellView templateCell104 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell104 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell104.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell104.setLineSpacing(2);
        cell104.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell104.setContentView(cell104);
        row1.addCell(templateCell104);
        N4TemplateTextCellView cell105;
        // Column five of row one and the last FIX_SIZE wrapper in this row. It is later bound to
        // days[0].times[3].
        N4TemplateCellView templateCell105 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell105 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell105.setLineSpacing(2);
        cell105.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell105.setContentView(cell105);
        row1.addCell(templateCell105);
        N4TemplateTextCellView cell106;
        // The sixth wrapper is AUTO_SIZE rather than FIX_SIZE, the only column in the row whose
        // wrapper type differs. Its text view holds the fifth time entry, days[0].times[4].
        N4TemplateCellView templateCell106 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell106 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell106.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell106.setLineSpacing(2);
        cell106.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell106.setContentView(cell106);
        row1.addCell(templateCell106);
        // Row one is handed to rowAPI before any other row. Rows are added in ascending order from
        // 1 to 7, and each row R later displays days[R-1], so row one shows days[0].
        rowAPI.addRow(row1);
        N4TemplateTextCellView cell201;
        // Row two repeats row one's construction cell for cell. Its cells 201 to 206 later take
        // days[1].weekday and then days[1].times[0] through times[4].
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in every row, only the first text cell uses size S and ADDITIONAL. This is the
        // weekday column, whose selector ends in weekday instead of a times index.
        cell201 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell201.setContentView(cell201);
        row2.addCell(templateCell201);
        N4TemplateTextCellView cell202;
        // From here to cell206 the row has the same five M and PRIMARY time columns as row one.
        N4TemplateCellView templateCell202 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell202 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell202.setContentView(cell202);
        row2.addCell(templateCell202);
        N4TemplateTextCellView cell203;
        N4TemplateCellView templateCell203 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell203 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell203.setLineSpacing(2);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell203.setContentView(cell203);
        row2.addCell(templateCell203);
        N4TemplateTextCellView cell204;
        N4TemplateCellView templateCell204 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell204 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell204.setLineSpacing(2);
        cell204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell204.setContentView(cell204);
        row2.addCell(templateCell204);
        N4TemplateTextCellView cell205;
        N4TemplateCellView templateCell205 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell205 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell205.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell205.setLineSpacing(2);
        cell205.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell205.setContentView(cell205);
        row2.addCell(templateCell205);
        N4TemplateTextCellView cell206;
        // Again the last wrapper is AUTO_SIZE, keeping column six the same in every row.
        N4TemplateCellView templateCell206 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell206 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell206.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell206.setLineSpacing(2);
        cell206.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell206.setContentView(cell206);
        row2.addCell(templateCell206);
        // The second addRow call, so row2 follows row1 directly in the row API.
        rowAPI.addRow(row2);
        N4TemplateTextCellView cell301;
        // Row three, cells 301 to 306, later filled from days[2]. The day index is always the row
        // number minus one, here 3 − 1 = 2.
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell301 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Weekday column of row three, size S and ADDITIONAL like the first column of every other
        // row.
        cell301 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell301.setContentView(cell301);
        row3.addCell(templateCell301);
        N4TemplateTextCellView cell302;
        // The time columns of row three begin here and continue through cell306.
        N4TemplateCellView templateCell302 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell302 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell302.setContentView(cell302);
        row3.addCell(templateCell302);
        N4TemplateTextCellView cell303;
        N4TemplateCellView templateCell303 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell303 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell303.setLineSpacing(2);
        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell303.setContentView(cell303);
        row3.addCell(templateCell303);
        N4TemplateTextCellView cell304;
        N4TemplateCellView templateCell304 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell304 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell304.setLineSpacing(2);
        cell304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell304.setContentView(cell304);
        row3.addCell(templateCell304);
        N4TemplateTextCellView cell305;
        N4TemplateCellView templateCell305 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell305 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell305.setLineSpacing(2);
        cell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell305.setContentView(cell305);
        row3.addCell(templateCell305);
        N4TemplateTextCellView cell306;
        // The last wrapper of row three is AUTO_SIZE, matching the sixth column of the other rows.
        N4TemplateCellView templateCell306 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell306 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell306.setLineSpacing(2);
        cell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell306.setContentView(cell306);
        row3.addCell(templateCell306);
        // Third row registered, directly after row2.
        rowAPI.addRow(row3);
        N4TemplateTextCellView cell401;
        // Row four, cells 401 to 406, later filled from days[3].
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell401 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Weekday column of row four.
        cell401 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell401.setContentView(cell401);
        row4.addCell(templateCell401);
        N4TemplateTextCellView cell402;
        N4TemplateCellView templateCell402 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell402 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell402.setLineSpacing(2);
        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell402.setContentView(cell402);
        row4.addCell(templateCell402);
        N4TemplateTextCellView cell403;
        N4TemplateCellView templateCell403 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell403 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell403.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell403.setLineSpacing(2);
        cell403.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell403.setContentView(cell403);
        row4.addCell(templateCell403);
        N4TemplateTextCellView cell404;
        N4TemplateCellView templateCell404 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell404 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell404.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell404.setLineSpacing(2);
        cell404.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell404.setContentView(cell404);
        row4.addCell(templateCell404);
        N4TemplateTextCellView cell405;
        N4TemplateCellView templateCell405 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell405 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell405.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell405.setLineSpacing(2);
        cell405.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell405.setContentView(cell405);
        row4.addCell(templateCell405);
        N4TemplateTextCellView cell406;
        // Sixth column of row four, AUTO_SIZE as in every row.
        N4TemplateCellView templateCell406 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell406 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell406.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell406.setLineSpacing(2);
        cell406.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell406.setContentView(cell406);
        row4.addCell(templateCell406);
        // Fourth row registered. The row API now holds four rows in day order 0 to 3.
        rowAPI.addRow(row4);
        N4TemplateTextCellView cell501;
        // Row five, cells 501 to 506, later filled from days[4].
        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell501 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Weekday column of row five.
        cell501 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell501.setContentView(cell501);
        row5.addCell(templateCell501);
        N4TemplateTextCellView cell502;
        N4TemplateCellView templateCell502 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell502 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell502.setContentView(cell502);
        row5.addCell(templateCell502);
        N4TemplateTextCellView cell503;
        N4TemplateCellView templateCell503 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell503 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell503.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell503.setLineSpacing(2);
        cell503.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell503.setContentView(cell503);
        row5.addCell(templateCell503);
        N4TemplateTextCellView cell504;
        N4TemplateCellView templateCell504 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell504 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell504.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell504.setLineSpacing(2);
        cell504.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell504.setContentView(cell504);
        row5.addCell(templateCell504);
        N4TemplateTextCellView cell505;
        N4TemplateCellView templateCell505 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell505 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell505.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell505.setLineSpacing(2);
        cell505.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell505.setContentView(cell505);
        row5.addCell(templateCell505);
        N4TemplateTextCellView cell506;
        // Sixth column of row five, AUTO_SIZE.
        N4TemplateCellView templateCell506 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell506 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell506.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell506.setLineSpacing(2);
        cell506.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell506.setContentView(cell506);
        row5.addCell(templateCell506);
        // Fifth row registered.
        rowAPI.addRow(row5);
        N4TemplateTextCellView cell601;
        // Row six, cells 601 to 606, later filled from days[5].
        N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell601 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Weekday column of row six.
        cell601 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell601.setLineSpacing(2);
        cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell601.setContentView(cell601);
        row6.addCell(templateCell601);
        N4TemplateTextCellView cell602;
        N4TemplateCellView templateCell602 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell602 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell602.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell602.setLineSpacing(2);
        cell602.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell602.setContentView(cell602);
        row6.addCell(templateCell602);
        N4TemplateTextCellView cell603;
        N4TemplateCellView templateCell603 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell603 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell603.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell603.setLineSpacing(2);
        cell603.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell603.setContentView(cell603);
        row6.addCell(templateCell603);
        N4TemplateTextCellView cell604;
        N4TemplateCellView templateCell604 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell604 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell604.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell604.setLineSpacing(2);
        cell604.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell604.setContentView(cell604);
        row6.addCell(templateCell604);
        N4TemplateTextCellView cell605;
        N4TemplateCellView templateCell605 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell605 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell605.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell605.setLineSpacing(2);
        cell605.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell605.setContentView(cell605);
        row6.addCell(templateCell605);
        N4TemplateTextCellView cell606;
        // Sixth column of row six, AUTO_SIZE.
        N4TemplateCellView templateCell606 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell606 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell606.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell606.setLineSpacing(2);
        cell606.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell606.setContentView(cell606);
        row6.addCell(templateCell606);
        // Sixth row registered.
        rowAPI.addRow(row6);
        N4TemplateTextCellView cell701;
        // Row seven, the last row, with cells 701 to 706 later filled from days[6], the highest
        // day index in this template.
        N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell701 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Weekday column of the last row.
        cell701 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.ADDITIONAL);
        cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell701.setLineSpacing(2);
        cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell701.setContentView(cell701);
        row7.addCell(templateCell701);
        N4TemplateTextCellView cell702;
        N4TemplateCellView templateCell702 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell702 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell702.setLineSpacing(2);
        cell702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell702.setContentView(cell702);
        row7.addCell(templateCell702);
        N4TemplateTextCellView cell703;
        N4TemplateCellView templateCell703 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell703 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell703.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell703.setLineSpacing(2);
        cell703.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell703.setContentView(cell703);
        row7.addCell(templateCell703);
        N4TemplateTextCellView cell704;
        N4TemplateCellView templateCell704 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell704 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell704.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell704.setLineSpacing(2);
        cell704.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell704.setContentView(cell704);
        row7.addCell(templateCell704);
        N4TemplateTextCellView cell705;
        N4TemplateCellView templateCell705 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        cell705 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell705.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell705.setLineSpacing(2);
        cell705.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell705.setContentView(cell705);
        row7.addCell(templateCell705);
        N4TemplateTextCellView cell706;
        // Sixth column of the last row, AUTO_SIZE like the five rows above it and row one.
        N4TemplateCellView templateCell706 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell706 = new N4TemplateTextCellView(ctx,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell706.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell706.setLineSpacing(2);
        cell706.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell706.setContentView(cell706);
        row7.addCell(templateCell706);
        // The seventh and final addRow. After it, rowAPI holds all seven rows, and the only
        // remaining references to the text cells are the ones the provider below captures.
        rowAPI.addRow(row7);
        // The provider keeps references to all 42 text cells, so each updateTemplate call writes
        // into the views built above instead of creating new ones. The rows are already attached
        // to rowAPI and are not touched again.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            // Fills every cell from the dataObject passed to this call, not the one given to the
            // builder. It works row by row and, within a row, from the weekday cell to times[4].
            // Each cell receives, in order, a temporal value, a status level and spannable text
            // built from one selector.
            @Override
            public void updateTemplate(Object dataObject, Object extraDataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType ) {
                // This local shadows the builder's templateValue, so the text always comes from
                // the current argument. A dataObject of another type throws ClassCastException at
                // this cast before any cell has been changed in this call.
                TimeConstraintsRuleTimeOfWeekTemplateValue templateValue = (TimeConstraintsRuleTimeOfWeekTemplateValue)dataObject;
                // The explicit type witness fixes chooseValue's type parameter to TemporalValue.
                // Weekday cells pass a null cast to TemporalValue as the second argument, while
                // time cells pass TemporalValue.NONE. Every call passes null first and NONE third.
                cell101.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                // Same argument pattern as the temporal value above, with StatusLevel: null first,
                // a null cast to StatusLevel second, and StatusLevel.NONE third.
                cell101.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                // A new portion builder is created for each cell on each update and bound to the
                // current templateValue, so builders are never shared between cells or between
                // calls.
                final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(templateValue);
                // The selector path is read relative to templateValue: days[0] is the first day
                // entry and weekday its weekday field. The second argument is null for all 42
                // selectors.
                portionBuilder101.appendSelector("days[0].weekday", null);
                // getSpannableText is called only after the selector has been appended, so the
                // cell receives the text built from that selector.
                cell101.setContent(portionBuilder101.getSpannableText());
                // Time cells pass NONE rather than a null cast as the second chooseValue argument.
                // This pattern repeats for columns two to six of every row.
                cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(templateValue);
                // Columns two to six map to times[0] through times[4], so the index is the column
                // number minus two. For cell102 that is 2 − 2 = 0.
                portionBuilder102.appendSelector("days[0].times[0]", null);
                cell102.setContent(portionBuilder102.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder103 = new N4TemplatePortionBuilder(templateValue);
                // Column three: 3 − 2 = 1, so times[1] of the first day.
                portionBuilder103.appendSelector("days[0].times[1]", null);
                cell103.setContent(portionBuilder103.getSpannableText());
                cell104.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell104.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder104 = new N4TemplatePortionBuilder(templateValue);
                // Column four: 4 − 2 = 2, giving days[0].times[2].
                portionBuilder104.appendSelector("days[0].times[2]", null);
                cell104.setContent(portionBuilder104.getSpannableText());
                cell105.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell105.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder105 = new N4TemplatePortionBuilder(templateValue);
                // Column five: 5 − 2 = 3, giving days[0].times[3].
                portionBuilder105.appendSelector("days[0].times[3]", null);
                cell105.setContent(portionBuilder105.getSpannableText());
                cell106.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell106.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder106 = new N4TemplatePortionBuilder(templateValue);
                // Column six, the AUTO_SIZE wrapper: 6 − 2 = 4, the last time index used for any
                // day.
                portionBuilder106.appendSelector("days[0].times[4]", null);
                cell106.setContent(portionBuilder106.getSpannableText());
                // Row two starts here. The day index rises to 1, and the column pattern restarts
                // with a typed-null weekday cell.
                cell201.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(templateValue);
                // Row two's weekday comes from days[1], the second day entry: row number 2 minus
                // one.
                portionBuilder201.appendSelector("days[1].weekday", null);
                cell201.setContent(portionBuilder201.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder202 = new N4TemplatePortionBuilder(templateValue);
                // First time entry of the second day, for column two of row two.
                portionBuilder202.appendSelector("days[1].times[0]", null);
                cell202.setContent(portionBuilder202.getSpannableText());
                cell203.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder203 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder203.appendSelector("days[1].times[1]", null);
                cell203.setContent(portionBuilder203.getSpannableText());
                cell204.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell204.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder204 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder204.appendSelector("days[1].times[2]", null);
                cell204.setContent(portionBuilder204.getSpannableText());
                cell205.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell205.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder205 = new N4TemplatePortionBuilder(templateValue);
                // cell205: row 2 gives days[1], and column 5 gives times[5 − 2] = times[3].
                portionBuilder205.appendSelector("days[1].times[3]", null);
                cell205.setContent(portionBuilder205.getSpannableText());
                cell206.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell206.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder206 = new N4TemplatePortionBuilder(templateValue);
                // The last cell of row two reads days[1].times[4].
                portionBuilder206.appendSelector("days[1].times[4]", null);
                cell206.setContent(portionBuilder206.getSpannableText());
                // Row three starts, with day index 2.
                cell301.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(templateValue);
                // Weekday of the third day entry, shown in row three's S-sized ADDITIONAL cell.
                portionBuilder301.appendSelector("days[2].weekday", null);
                cell301.setContent(portionBuilder301.getSpannableText());
                cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder302 = new N4TemplatePortionBuilder(templateValue);
                // First time of days[2], in column two of row three.
                portionBuilder302.appendSelector("days[2].times[0]", null);
                cell302.setContent(portionBuilder302.getSpannableText());
                cell303.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell303.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder303 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder303.appendSelector("days[2].times[1]", null);
                cell303.setContent(portionBuilder303.getSpannableText());
                cell304.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell304.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder304 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder304.appendSelector("days[2].times[2]", null);
                cell304.setContent(portionBuilder304.getSpannableText());
                cell305.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell305.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder305 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder305.appendSelector("days[2].times[3]", null);
                cell305.setContent(portionBuilder305.getSpannableText());
                cell306.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell306.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder306 = new N4TemplatePortionBuilder(templateValue);
                // Last cell of row three, days[2].times[4].
                portionBuilder306.appendSelector("days[2].times[4]", null);
                cell306.setContent(portionBuilder306.getSpannableText());
                // Row four starts, with day index 3.
                cell401.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder401 = new N4TemplatePortionBuilder(templateValue);
                // Weekday of days[3].
                portionBuilder401.appendSelector("days[3].weekday", null);
                cell401.setContent(portionBuilder401.getSpannableText());
                cell402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder402 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder402.appendSelector("days[3].times[0]", null);
                cell402.setContent(portionBuilder402.getSpannableText());
                cell403.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell403.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder403 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder403.appendSelector("days[3].times[1]", null);
                cell403.setContent(portionBuilder403.getSpannableText());
                cell404.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell404.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder404 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder404.appendSelector("days[3].times[2]", null);
                cell404.setContent(portionBuilder404.getSpannableText());
                cell405.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell405.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder405 = new N4TemplatePortionBuilder(templateValue);
                // Worked mapping for cell405: row 4 − 1 = 3 picks days[3], and column 5 − 2 = 3
                // picks times[3].
                portionBuilder405.appendSelector("days[3].times[3]", null);
                cell405.setContent(portionBuilder405.getSpannableText());
                cell406.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell406.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder406 = new N4TemplatePortionBuilder(templateValue);
                // Last cell of row four, days[3].times[4].
                portionBuilder406.appendSelector("days[3].times[4]", null);
                cell406.setContent(portionBuilder406.getSpannableText());
                // Row five starts, with day index 4.
                cell501.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell501.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder501 = new N4TemplatePortionBuilder(templateValue);
                // Weekday of days[4].
                portionBuilder501.appendSelector("days[4].weekday", null);
                cell501.setContent(portionBuilder501.getSpannableText());
                cell502.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell502.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder502 = new N4TemplatePortionBuilder(templateValue);
                // First time of days[4].
                portionBuilder502.appendSelector("days[4].times[0]", null);
                cell502.setContent(portionBuilder502.getSpannableText());
                cell503.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell503.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder503 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder503.appendSelector("days[4].times[1]", null);
                cell503.setContent(portionBuilder503.getSpannableText());
                cell504.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell504.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder504 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder504.appendSelector("days[4].times[2]", null);
                cell504.setContent(portionBuilder504.getSpannableText());
                cell505.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell505.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder505 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder505.appendSelector("days[4].times[3]", null);
                cell505.setContent(portionBuilder505.getSpannableText());
                cell506.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell506.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder506 = new N4TemplatePortionBuilder(templateValue);
                // Last cell of row five, days[4].times[4].
                portionBuilder506.appendSelector("days[4].times[4]", null);
                cell506.setContent(portionBuilder506.getSpannableText());
                // Row six starts, with day index 5.
                cell601.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder601 = new N4TemplatePortionBuilder(templateValue);
                // Weekday of days[5].
                portionBuilder601.appendSelector("days[5].weekday", null);
                cell601.setContent(portionBuilder601.getSpannableText());
                cell602.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell602.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder602 = new N4TemplatePortionBuilder(templateValue);
                // First time of days[5].
                portionBuilder602.appendSelector("days[5].times[0]", null);
                cell602.setContent(portionBuilder602.getSpannableText());
                cell603.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell603.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder603 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder603.appendSelector("days[5].times[1]", null);
                cell603.setContent(portionBuilder603.getSpannableText());
                cell604.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell604.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder604 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder604.appendSelector("days[5].times[2]", null);
                cell604.setContent(portionBuilder604.getSpannableText());
                cell605.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell605.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder605 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder605.appendSelector("days[5].times[3]", null);
                cell605.setContent(portionBuilder605.getSpannableText());
                cell606.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell606.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder606 = new N4TemplatePortionBuilder(templateValue);
                // Last cell of row six, days[5].times[4].
                portionBuilder606.appendSelector("days[5].times[4]", null);
                cell606.setContent(portionBuilder606.getSpannableText());
                // Row seven starts, with day index 6, the final day entry read by this template.
                cell701.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, (TemporalValue) (null), TemporalValue.NONE));
                cell701.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, (StatusLevel) (null), StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder701 = new N4TemplatePortionBuilder(templateValue);
                // Weekday of days[6], shown in the last row's first column.
                portionBuilder701.appendSelector("days[6].weekday", null);
                cell701.setContent(portionBuilder701.getSpannableText());
                cell702.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell702.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder702 = new N4TemplatePortionBuilder(templateValue);
                // First time of days[6].
                portionBuilder702.appendSelector("days[6].times[0]", null);
                cell702.setContent(portionBuilder702.getSpannableText());
                cell703.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell703.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder703 = new N4TemplatePortionBuilder(templateValue);
                portionBuilder703.appendSelector("days[6].times[1]", null);
                cell703.setContent(portionBuilder703.getSpannableText());
                cell704.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell704.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder704 = new N4TemplatePortionBuilder(templateValue);
                // cell704: row 7 − 1 = 6 and column 4 − 2 = 2, giving days[6].times[2].
                portionBuilder704.appendSelector("days[6].times[2]", null);
                cell704.setContent(portionBuilder704.getSpannableText());
                cell705.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell705.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder705 = new N4TemplatePortionBuilder(templateValue);
                // cell705: column 5 − 2 = 3, giving days[6].times[3].
                portionBuilder705.appendSelector("days[6].times[3]", null);
                cell705.setContent(portionBuilder705.getSpannableText());
                cell706.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                cell706.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder706 = new N4TemplatePortionBuilder(templateValue);
                // The last selector written. Across all 42 cells, day indices run from 0 to 6 and
                // time indices from 0 to 4, so the template reads at most seven day entries with
                // five time entries each.
                portionBuilder706.appendSelector("days[6].times[4]", null);
                cell706.setContent(portionBuilder706.getSpannableText());
            }
        };
    }

}
