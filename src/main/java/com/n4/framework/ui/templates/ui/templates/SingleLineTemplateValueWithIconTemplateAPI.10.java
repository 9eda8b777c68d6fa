package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Private helpers that build single-line icon-and-value row templates for
// several output types and return the matching update providers.
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds one row with an icon cell and a two-line text cell, attaches it to containerView at
     * once, and returns a provider that fills both cells from each later value. Each call appends
     * a new row, so calling it twice for one container gives two rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LISTVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        // The cast runs at build time, so a value of another type fails here with
        // ClassCastException before any view is created. A null value passes the cast.
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The literal string "null" is only the starting icon identifier. updateTemplate replaces
        // it with the value's icon on every run.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Equal min and max lines fix the text cell at two lines, whatever the length of the
        // primary info.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // The row is added only after both cells are in it. The cells stay reachable through the
        // final locals that the returned provider captures.
        containerView.addRow(parentRow);

        // The provider writes into the cells built above, so it only ever updates the row this
        // call added.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Each update casts again. A value of another type throws ClassCastException here,
                // and a null value throws NullPointerException at getIconIdentifier below.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                // Status and temporal state are set on every update rather than once at build
                // time, so each call overwrites what the previous value left on the cells.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update keeps text from an earlier value out of the new
                // content.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Same layout and update steps as the OUTPUT_LIST variant. Each variant keeps its own copy, so
     * a change to one must be repeated by hand in the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // As in the other variants, a null value fails at getIconIdentifier and a value of
                // another type fails at this cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Same layout and update steps as the OUTPUT_LIST variant, with the icon cell first and the
     * two-line text cell second. Keep the copies in step.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // A null value fails at getIconIdentifier below and a value of another type fails
                // at this cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Same layout and update steps as the OUTPUT_LIST variant. Each call still appends its own row
     * to containerView.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // A null value fails at getIconIdentifier below and a value of another type fails
                // at this cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Same layout and update steps as the OUTPUT_LIST variant. Editing this copy leaves the other
     * variants unchanged.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // A null value fails at getIconIdentifier below and a value of another type fails
                // at this cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Unlike the other variants, this one builds no icon cell. cell0 is the two-line text cell,
     * and the value's icon identifier is never read, so a value without an icon still renders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // With a single AUTO_SIZE cell there is no FIX_SIZE icon cell beside the text in this row.
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setMinLines(2);
        cell0.setMaxLines(2);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Here a null value reaches the portion builder instead of getIconIdentifier,
                // since this variant never touches the icon.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                // cell0 is the text cell in this variant, so only text state and content are set.
                // No icon is applied.
                cell0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell0.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * Same layout and update steps as the OUTPUT_LIST variant: icon cell first, two-line text cell
     * second. Keep the copies in step.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // A null value fails at getIconIdentifier below and a value of another type fails
                // at this cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                // The icon cell's state level is set on each update, like the text cell's state
                // below, so none of it carries over from the previous value.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }
}
