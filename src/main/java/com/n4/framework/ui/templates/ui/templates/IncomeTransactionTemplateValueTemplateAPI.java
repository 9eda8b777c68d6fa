/*
 * Supplies the layout and data binding for two display templates of an
 * IncomeTransactionTemplateValue row: a four-row placard header and a two-row selection entry.
 * getTemplateIDFor picks a builder from the template name and variant string and returns it as a
 * lambda. When that lambda runs, the builder creates the cell views, adds the rows to the given
 * N4TemplateRowAPI in display order, and returns a TemplateUpdateProvider. The provider's
 * updateTemplate keeps the captured views and on each call rewrites their content, status level
 * and temporal value from the row it is passed.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.IncomeTransactionTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Maps template names and variant descriptions for IncomeTransactionTemplateValue onto static
 * builders that lay out rows once and return an updater that refills them for each data row.
 */
public class IncomeTransactionTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Only templateIDName and variantDescription decide the result; dataRow, layoutIdListenerId
     * and listIndex play no part in the choice. A null variant matches any variant for the
     * template name, so "PLACARD_HEADER" with a null variant still gets the header layout. An
     * unknown name, or a known name with another variant, gives null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataRow, int layoutIdListenerId, String templateIDName,
        int listIndex, String variantDescription) {

        // The equals call is made on the constant, so a null templateIDName simply fails this test
        // instead of throwing; variantDescription is checked for null before equals is called on
        // it.
        if (("PLACARD_HEADER".equals(templateIDName)) &&
            ((variantDescription == null) || (variantDescription.equals(
                "n4.ui.templates.IncomeTransactionTemplateValue.ManuallySplitByLineItemHeader")))) {
            // The lambda passes its own arguments on to the builder, not the ones given to
            // getTemplateIDFor, so the returned object can be invoked later with any row.
            return (api, dataRowInner, layoutIdListenerIdInner, templateIDNameInner, listIndexInner) -> fillTemplateView_n4_ui_templates_IncomeTransactionTemplateValue_ManuallySplitByLineItemHeaderPLACARD_HEADERVariant1(
                api, dataRowInner, layoutIdListenerIdInner, templateIDNameInner, listIndexInner);
        }
        if (("OUTPUT_SELECTION".equals(templateIDName)) &&
            ((variantDescription == null) || (variantDescription.equals(
                "n4.ui.templates.IncomeTransactionTemplateValue.SelectAdvanceReceipt")))) {
            return (api, dataRowInner, layoutIdListenerIdInner, templateIDNameInner, listIndexInner) -> fillTemplateView_n4_ui_templates_IncomeTransactionTemplateValue_SelectAdvanceReceiptOUTPUT_SELECTIONVariant1(
                api, dataRowInner, layoutIdListenerIdInner, templateIDNameInner, listIndexInner);
        }

        // Null means this class has no template for the requested name and variant pair.
        return null;
    }

    // Header of the advanced receipt screen: location, name, customer, amounts, savings

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_IncomeTransactionTemplateValue_ManuallySplitByLineItemHeaderPLACARD_HEADERVariant1(
        N4TemplateRowAPI api, Object dataRow, Object layoutIdListenerId, N4TemplateBoxType templateIDName,
        N4BasicTemplateStyleSetType listIndex) {

        final Context context = api.getViewContext();
        // The cast throws ClassCastException if the row passed in is not an
        // IncomeTransactionTemplateValue, so callers must only use this builder for that type.
        IncomeTransactionTemplateValue row = (IncomeTransactionTemplateValue) dataRow;

        // ROW 1 - Location, Name

        N4TemplateRow ROWFirst =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // One cell variable is reused for every cell; each is added to its row before the variable
        // is reassigned, so no cell is lost.
        N4TemplateCellView tempCell1;
        // In row one, the AUTO_SIZE cell with the location sits next to a CONTENT_SIZE cell for
        // the name on the right; rows three and four pair their cells the same way.
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView Location =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        Location.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        Location.setLineSpacing(2);
        Location.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The content view is set on the cell before the cell is added, and each row is filled
        // before api.addRow, so rows appear in the order they are added.
        tempCell1.setContentView(Location);
        ROWFirst.addCell(tempCell1);

        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView Register =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.ADDITIONAL);
        Register.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        Register.setLineSpacing(2);
        Register.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(Register);
        ROWFirst.addCell(tempCell1);

        api.addRow(ROWFirst);

        // Row 2 - separator line

        N4TemplateRow ROWTwo =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row two holds only a horizontal divider, which updateTemplate never touches; it is fixed
        // at build time.
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView Line =
            new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);

        Line.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        tempCell1.setContentView(Line);
        ROWTwo.addCell(tempCell1);

        api.addRow(ROWTwo);

        // Row 3 - Customer, total and due amount

        N4TemplateRow ROWThree =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView Associate =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        Associate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        Associate.setLineSpacing(2);
        Associate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(Associate);
        ROWThree.addCell(tempCell1);

        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell rather than a plain text cell, because its content is built with
        // nested text class, deemphasis and character-style spans in updateTemplate.
        N4TemplateFormattedTextCellView number =
            new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        number.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        number.setLineSpacing(2);
        number.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(number);
        ROWThree.addCell(tempCell1);

        api.addRow(ROWThree);


        // Row 4 - Savings Amount

        N4TemplateRow ROWFour =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A value cell with the DERIVED formatting class shows the savings label and amount
        // together, right aligned in a single cell.
        N4TemplateValueCellView Savings =
            new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.DERIVED);
        Savings.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        Savings.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(Savings);
        ROWFour.addCell(tempCell1);

        api.addRow(ROWFour);

        // The anonymous provider captures Location, Register, Associate, number and Savings; these
        // locals must stay effectively final for the capture to compile, and the same views are
        // refilled on every update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataRow, Object layoutIdListenerId, N4TemplateBoxType templateIDName,
                N4BasicTemplateStyleSetType listIndex) {
                // The row passed to each update is cast again here, so the views show whichever
                // row is current, not the one seen at build time.
                IncomeTransactionTemplateValue row = (IncomeTransactionTemplateValue) dataRow;

                // ROW 1 - Location, Name

                Location.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Status and temporal value are reset on every update, so a view reused for
                // another row does not keep styling set for an earlier one.
                Location.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // A fresh portion builder is made for each cell and for each update, so text from
                // one cell or from a previous row never carries into another.
                N4TemplatePortionBuilder value1 =
                    new N4TemplatePortionBuilder(row);
                value1.appendValue(row.getLocation(), null);
                Location.setContent(value1.getSpannableText());

                Register.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                Register.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder value2 =
                    new N4TemplatePortionBuilder(row);
                value2.appendValue(row.getName(), null);
                Register.setContent(value2.getSpannableText());

                // Row 3 - Customer, total and due amount

                Associate.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                Associate.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder value5 =
                    new N4TemplatePortionBuilder(row);
                value5.appendValue(row.getCustomer(), null);
                Associate.setContent(value5.getSpannableText());

                N4TemplatePortionBuilder value6 =
                    new N4TemplatePortionBuilder(row);

                // The due-amount cell wraps everything in a PRIMARY text class; the total is
                // placed inside deemphasis and a character style, then the due amount follows
                // after both are closed.
                value6.appendTextClass(N4TemplateFormattingClass.PRIMARY,
                    N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                    N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value6.appendDeemphasis();
                value6.appendCharacterStyle(0, 1, null, true, null, null);
                value6.appendValue(row.getTotalAmount(), null);
                // The end calls close spans in the reverse order they were opened, character style
                // before deemphasis and both before the text class; changing that order would
                // break the nesting the builder expects.
                value6.endCharacterStyle();
                value6.endDeemphasis();
                // The due amount lies outside the deemphasis and character style, so it carries
                // only the PRIMARY class, unlike the total just before it.
                value6.appendValue(row.getDueAmount(), null);
                value6.endTextClass();

                number.setContent(value6.getSpannableText());


                // Row 4 - Savings Amount

                Savings.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                Savings.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder value7 =
                    new N4TemplatePortionBuilder(row);
                // The translated savings text is placed between appendLabel and endLabel, so only
                // that text takes label styling and the savings value after it does not.
                value7.appendLabel();
                value7.appendTranslate("n4.applications.enforePOS.register.advancedReceipt.invoice.header.savings");
                value7.endLabel();
                value7.appendValue(row.getSavings(), null);

                Savings.setContent(value7.getSpannableText());

            }
        };
    }

    // Advance receipt entry shown for selection

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_IncomeTransactionTemplateValue_SelectAdvanceReceiptOUTPUT_SELECTIONVariant1(
    N4TemplateRowAPI api, Object dataRow, Object layoutIdListenerId, N4TemplateBoxType templateIDName,
    N4BasicTemplateStyleSetType listIndex) {

        // Same precondition as the header builder: the row must be an
        // IncomeTransactionTemplateValue or the cast throws.
        final Context context = api.getViewContext();
        IncomeTransactionTemplateValue row = (IncomeTransactionTemplateValue) dataRow;

        // Row 1 - Name, total and due amount

        N4TemplateRow ROWOne =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row one pairs an AUTO_SIZE name cell with a CONTENT_SIZE cell for the amounts; row two
        // pairs a discounts label with the discount amount in the same way, both using the CONTEXT
        // formatting class.
        N4TemplateCellView tempCell1;
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView Name =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        Name.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        Name.setLineSpacing(2);
        Name.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(Name);
        ROWOne.addCell(tempCell1);

        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateFormattedTextCellView number =
            new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        number.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        number.setLineSpacing(2);
        number.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(number);
        ROWOne.addCell(tempCell1);

        api.addRow(ROWOne);

        // Row 2 - Discounts label, savings

        N4TemplateRow ROWTwo =
            new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView Discounts =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        Discounts.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        Discounts.setLineSpacing(2);
        Discounts.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(Discounts);
        ROWTwo.addCell(tempCell1);

        tempCell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView DiscountAmount =
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        DiscountAmount.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        DiscountAmount.setLineSpacing(2);
        DiscountAmount.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        tempCell1.setContentView(DiscountAmount);
        ROWTwo.addCell(tempCell1);

        api.addRow(ROWTwo);

        // The provider holds the Name, number, Discounts and DiscountAmount views built above and
        // refills them on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataRow, Object layoutIdListenerId, N4TemplateBoxType templateIDName,
                N4BasicTemplateStyleSetType listIndex) {
                // Each update casts the row it is handed, so the same views can show a different
                // receipt on every call.
                IncomeTransactionTemplateValue row = (IncomeTransactionTemplateValue) dataRow;

                // Row 1 - Name, total and due amount

                Name.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                Name.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder value1 =
                    new N4TemplatePortionBuilder(row);
                value1.appendValue(row.getName(), null);
                Name.setContent(value1.getSpannableText());

                N4TemplatePortionBuilder value2 =
                    new N4TemplatePortionBuilder(row);
                // Builds the amounts text exactly as the header's due-amount cell does: the
                // deemphasized, character-styled total, then the plain due amount, all under a
                // PRIMARY text class with spans closed in reverse order.
                value2.appendTextClass(N4TemplateFormattingClass.PRIMARY,
                    N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
                    N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value2.appendDeemphasis();
                value2.appendCharacterStyle(0, 1, null, true, null, null);
                value2.appendValue(row.getTotalAmount(), null);
                value2.endCharacterStyle();
                value2.endDeemphasis();
                value2.appendValue(row.getDueAmount(), null);
                value2.endTextClass();

                number.setContent(value2.getSpannableText());

                // Row 2 - Discounts label, savings

                Discounts.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                Discounts.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // value3 is always created and set on Discounts, even when the check below adds
                // nothing to it.
                N4TemplatePortionBuilder value3 =
                    new N4TemplatePortionBuilder(row);

                // The discounts label is added only when whenSetOrNot returns true for the row's
                // "savings" property; when it returns false the builder gets no text and Discounts
                // shows whatever an empty builder gives.
                if (N4TemplateBuilderBase.whenSetOrNot(row, "savings", null)) {
                    value3.appendTranslate(
                        "n4.applications.enforePOS.register.payment.selectAdvanceReceipt.selection.invoice.discounts");
                }

                Discounts.setContent(value3.getSpannableText());

                DiscountAmount.setTemporalValue(
                    N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                DiscountAmount.setStatusLevel(
                    N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                // The savings value is appended with no condition, so DiscountAmount is filled on
                // every update, while its label in Discounts depends on the "savings" check above.
                N4TemplatePortionBuilder value4 =
                    new N4TemplatePortionBuilder(row);
                value4.appendValue(row.getSavings(), null);

                DiscountAmount.setContent(value4.getSpannableText());

            }
        };
    }
}
