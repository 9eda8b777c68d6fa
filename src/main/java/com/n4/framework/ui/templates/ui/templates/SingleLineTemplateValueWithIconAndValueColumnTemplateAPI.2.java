package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Row layouts for SingleLineTemplateValueWithIconAndValueColumn, one builder per box type. Each
 * builds a single row of three cells (icon, text, value) and returns an updater that binds item
 * data into those cells.
 */
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the views once and returns an updater that holds them. Only the returned updater can
     * fill this row, and it writes only to the views made in this call; a row built by another
     * call needs its own updater. externalId, boxType and styleSet do not change the layout here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for a non-null object of any other type before any
        // view is created or added; a null passes the cast.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        // Cells are added in the order icon, text, value, and the row is handed to rowAPI only
        // after all three are in place.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and is given L as its maximum, while the text cell keeps
        // a single size M.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // addRow comes after every cell is configured, so rowAPI never holds a row that is only
        // half built.
        rowAPI.addRow(row101);
        // The anonymous class captures the three content views as effectively final locals. They
        // stay reachable for as long as the updater does.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Data is cast again here because updateTemplate receives a new object on each
                // call, which may not be the one passed at build time. The same ClassCastException
                // rule applies.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    // Status and temporal values are set on every bind even though NONE is passed
                    // as both alternatives. Each bind therefore writes every property, so a reused
                    // row is not left with values from an earlier item.
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A new portion builder for each field on each bind means text built for one
                    // item is never appended to text from an earlier one.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Identical to the placard-list layout: same cells, sizes, alignments and bindings.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        rowAPI.addRow(row101);
        // Same updater as the placard-list variant. It writes every property on each call,
        // including the ones fed only constants.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Identical to the placard-list layout. Only the box type this builder serves is different.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        rowAPI.addRow(row101);
        // Same bindings as the other placard variants, in the same order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Identical to the placard-list layout. Only the box type this builder serves is different.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        rowAPI.addRow(row101);
        // Same bindings as the other placard variants, in the same order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Matches the placard layouts except that the icon cell is size M instead of S. The text and
     * value cells and all bindings are the same.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // CellSize.M here is the only difference from the four placard builders, and a change to
        // one of them does not carry over to this one.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        rowAPI.addRow(row101);
        // Same updater body as the placard variants. The icon size is fixed when the view is built
        // and is not touched on bind.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

}
