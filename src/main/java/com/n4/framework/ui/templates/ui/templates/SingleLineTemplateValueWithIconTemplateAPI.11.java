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

/**
 * Builds the row layout for SingleLineTemplateValueWithIcon under seven output variants. Every
 * builder makes the same views with the same settings, so a change to one layout must be repeated
 * in all seven to keep the variants matching.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the view tree once and returns a provider that rebinds it to new data. The value is
     * cast to SingleLineTemplateValueWithIcon, so any other type throws ClassCastException here,
     * while a null value passes the cast. The returned provider holds the icon and text views made
     * in this call. It must only be used with the row they were added to.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The starting icon is the four-letter string "null", not a null reference. The icon
        // actually shown is set in updateTemplate.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        // The fixed-size icon cell is added before the auto-size text cell, so it comes first in
        // the row.
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Equal minimum and maximum pin the text to two lines. A short value still takes two lines
        // of height, and a longer one is held to two.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        // Both cells centre vertically, so the single icon lines up with the middle of the
        // two-line text.
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // The row is attached only after both of its cells are in place.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // This runs on every rebind. A null value throws NullPointerException at
                // getIconIdentifier, and a value of another type throws ClassCastException.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // The casts give each null a static type that matches the fallback values
                    // beside it. The levels and the temporal value are set on every update, not
                    // once at build time, so whatever an earlier bind left on these views is
                    // replaced.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // A fresh builder is made for each update, so text from an earlier bind is never
                // appended to.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                // Only the primary info goes into the text cell.
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the OUTPUT_LIST_ADDITEM builder above; only the variant in the
     * name differs. The value must be a SingleLineTemplateValueWithIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // As in every variant, equal minimum and maximum hold the text to exactly two lines.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Rebinds the views captured at build time. A null value throws
                // NullPointerException on the next line.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

}
