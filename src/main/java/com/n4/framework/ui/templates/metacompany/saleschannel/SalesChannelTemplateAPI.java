/*
 * Builds and fills the row layout that shows a SalesChannel in three templates: list output,
 * selection output and customizable selection output. getTemplateIDFor matches the template ID and
 * an optional variant key, then returns a fill function for that template. When the caller invokes
 * that function with a row template, it builds one row and adds it to the template. The row holds
 * a left-aligned text cell and a right-aligned value cell. It then returns an update provider that
 * keeps both cells and writes a SalesChannel's name and sales-channel ID into them on every
 * update. The row must therefore be built before any update, and one build serves any number of
 * later updates; the three fill methods build the same layout.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import android.content.Context;

import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.common.StatusLevel;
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
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SalesChannelTemplateAPI extends N4TemplateAPIBase {
    /**
     * Picks the fill function by template ID. A null variantKey matches any of the three IDs,
     * while a non-null key must equal the key paired with that ID. The lambda only defers the
     * call, so nothing is built until the caller supplies a template and an object.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object currentType, int variantIndex, String originalTemplateID, int category, String variantKey) {
        // Example: "OUTPUT_LIST" with a null key, or with the asOutputList key, returns the list
        // filler. "OUTPUT_LIST" with the asOutputSelection key fails here and also fails both
        // later checks, because their IDs differ.
        if (("OUTPUT_LIST".equals(originalTemplateID))
            && ((variantKey == null) || (variantKey.equals("n4.metacompany.saleschannel.SalesChannel.asOutputList")))) {
            return (template, selfObject, parentObject, parentClass, parentField) -> fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputListOUTPUT_LISTVariant1(template, selfObject, parentObject, parentClass, parentField);
        }
        if (("OUTPUT_SELECTION".equals(originalTemplateID))
            && ((variantKey == null) || (variantKey.equals("n4.metacompany.saleschannel.SalesChannel.asOutputSelection")))) {
            return (template, selfObject, parentObject, parentClass, parentField) -> fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputSelectionOUTPUT_SELECTIONVariant1(template, selfObject, parentObject, parentClass, parentField);
        }
        if (("OUTPUT_SELECTION_CUSTOMIZABLE".equals(originalTemplateID))
            && ((variantKey == null) || (variantKey.equals("n4.metacompany.saleschannel.SalesChannel.asOutputSelectionCustomizable")))) {
            return (template, selfObject, parentObject, parentClass, parentField) -> fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(template, selfObject, parentObject, parentClass, parentField);
        }
        // Reached for any other template ID, for a null ID, or for a key that does not match its
        // ID.
        return null;
    }


    /**
     * Builds the list-template row into the given template and returns the provider that later
     * writes values into its cells. selfObject must be a SalesChannel.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI template, final Object selfObject, final Object parentObject, final N4TemplateBoxType parentClass, final N4BasicTemplateStyleSetType parentField) {
        Context ctx = template.getViewContext();
        // Throws ClassCastException if selfObject is another type; null passes the cast.
        SalesChannel self0 = (SalesChannel)selfObject;
        N4TemplateRow abstractionRow100;
        // The single row that this template contributes, with spacing M between its cells.
        abstractionRow100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView abstractionRowCell100;
        // The wrapper for the name cell is AUTO_SIZE, while the ID wrapper below is CONTENT_SIZE.
        abstractionRowCell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell101;
        // The name cell is a text cell of size M in the PRIMARY formatting class, left-aligned,
        // with line spacing 2 and aligned on the text baseline.
        cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The content view goes into its wrapper before the wrapper joins the row. The name cell
        // is added first, then the ID cell.
        abstractionRowCell100.setContentView(cell101);
        abstractionRow100.addCell(abstractionRowCell100);
        N4TemplateCellView abstractionRowCell200;
        abstractionRowCell200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell102;
        // The ID cell is a value cell with its own FormattingClass enum, right-aligned and on the
        // same text baseline as the name cell, so both read as one line.
        cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        abstractionRowCell200.setContentView(cell102);
        abstractionRow100.addCell(abstractionRowCell200);
        // Added only once both cells are attached, so the row enters the template complete.
        template.addRow(abstractionRow100);



        // The anonymous class captures cell101 and cell102, which are effectively final locals.
        // Each updateTemplate call therefore writes into the views built above instead of creating
        // new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateObject, Object parentObject, N4TemplateBoxType parentClass, N4BasicTemplateStyleSetType parentField) {
                // Values come from templateObject passed at update time, not from the selfObject
                // used during the build. It must also be a SalesChannel or the cast throws.
                SalesChannel self1 = (SalesChannel)templateObject;
                 // Value line cell101
                 cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 // A new builder is made per call and bound to the current object. Its spannable
                 // text becomes the cell content.
                 N4TemplatePortionBuilder value101SB = new N4TemplatePortionBuilder(self1);
                 value101SB.appendValue(self1.getName(), null);
                 cell101.setContent(value101SB.getSpannableText());

                 // Value line cell102
                 cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder value102SB = new N4TemplatePortionBuilder(self1);
                 // The sales-channel ID fills the right-hand value cell in the same way the name
                 // fills the left one.
                 value102SB.appendValue(self1.getSalesChannelID(), null);
                 cell102.setContent(value102SB.getSpannableText());
            }
        };

    }
    /**
     * Reached for "OUTPUT_SELECTION". It builds the same two-cell row as the list variant: name on
     * the left, sales-channel ID on the right.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI template, final Object selfObject, final Object parentObject, final N4TemplateBoxType parentClass, final N4BasicTemplateStyleSetType parentField) {
        Context ctx = template.getViewContext();
        SalesChannel self0 = (SalesChannel)selfObject;
        N4TemplateRow abstractionRow100;
        abstractionRow100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView abstractionRowCell100;
        abstractionRowCell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell101;
        cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        abstractionRowCell100.setContentView(cell101);
        abstractionRow100.addCell(abstractionRowCell100);
        N4TemplateCellView abstractionRowCell200;
        abstractionRowCell200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell102;
        cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        abstractionRowCell200.setContentView(cell102);
        abstractionRow100.addCell(abstractionRowCell200);
        // The row is added only after both cells are attached.
        template.addRow(abstractionRow100);



        // The update provider reuses the two captured cells on every call and casts templateObject
        // to SalesChannel.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateObject, Object parentObject, N4TemplateBoxType parentClass, N4BasicTemplateStyleSetType parentField) {
                SalesChannel self1 = (SalesChannel)templateObject;
                 // Value line cell101
                 cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder value101SB = new N4TemplatePortionBuilder(self1);
                 value101SB.appendValue(self1.getName(), null);
                 cell101.setContent(value101SB.getSpannableText());

                 // Value line cell102
                 cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder value102SB = new N4TemplatePortionBuilder(self1);
                 // The ID goes into the right-hand cell, matching the list variant.
                 value102SB.appendValue(self1.getSalesChannelID(), null);
                 cell102.setContent(value102SB.getSpannableText());
            }
        };

    }
    /**
     * Reached for "OUTPUT_SELECTION_CUSTOMIZABLE". It builds the same row and update provider as
     * the other two variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_saleschannel_SalesChannel_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI template, final Object selfObject, final Object parentObject, final N4TemplateBoxType parentClass, final N4BasicTemplateStyleSetType parentField) {
        Context ctx = template.getViewContext();
        SalesChannel self0 = (SalesChannel)selfObject;
        N4TemplateRow abstractionRow100;
        abstractionRow100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView abstractionRowCell100;
        abstractionRowCell100 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell101;
        cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        abstractionRowCell100.setContentView(cell101);
        abstractionRow100.addCell(abstractionRowCell100);
        N4TemplateCellView abstractionRowCell200;
        abstractionRowCell200 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell102;
        cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        abstractionRowCell200.setContentView(cell102);
        abstractionRow100.addCell(abstractionRowCell200);
        template.addRow(abstractionRow100);



        // As in the other variants, each update rewrites the temporal value, status level and
        // content of both captured cells from the given SalesChannel.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateObject, Object parentObject, N4TemplateBoxType parentClass, N4BasicTemplateStyleSetType parentField) {
                SalesChannel self1 = (SalesChannel)templateObject;
                 // Value line cell101
                 cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder value101SB = new N4TemplatePortionBuilder(self1);
                 value101SB.appendValue(self1.getName(), null);
                 cell101.setContent(value101SB.getSpannableText());

                 // Value line cell102
                 cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                 cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder value102SB = new N4TemplatePortionBuilder(self1);
                 // The right-hand cell shows the sales-channel ID.
                 value102SB.appendValue(self1.getSalesChannelID(), null);
                 cell102.setContent(value102SB.getSpannableText());
            }
        };

    }
}
