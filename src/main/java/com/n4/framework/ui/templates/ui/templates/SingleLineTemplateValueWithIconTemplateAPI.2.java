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
 * Builders for the SingleLineTemplateValueWithIcon placard, header and edit-row layouts. Each
 * method creates its row and cells once and returns a TemplateUpdateProvider that only refills
 * those cells. The cell structure is therefore fixed for the life of the returned provider, and
 * every update goes through the same view instances.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    // ***********Placard Template**************//
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Placard list layout: a fixed-size small (S) icon cell followed by an auto-size primary
        // text cell, both vertically centered.
        final Context context = rowAPI.getViewContext();
        // The build-time data must be a SingleLineTemplateValueWithIcon. Any other type makes this
        // cast throw ClassCastException before any row is added.
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon given to the constructor is only the initial one. Every updateTemplate call
        // replaces it with the data's icon identifier.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        // The icon cell is added before the text cell, so it comes first in the row. Swapping the
        // addCell calls swaps the order.
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // The row is added here during the build, never in updateTemplate, so updates do not add
        // rows. Calling this builder again adds another row to rowAPI.
        rowAPI.addRow(row);

        // The provider captures iconView and primaryView. updateTemplate works only on those
        // instances and never creates views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // This uses the data passed to this call, not the build-time data, so one provider
                // can refill the same views for different items. The value must also be a
                // SingleLineTemplateValueWithIcon, or the cast throws.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // Both candidates are NONE. The state status level is set on every update, so a
                // level left by an earlier item is overwritten.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Like the temporal value above, the status level is written on every call rather
                // than only when it changes. A reused view therefore never keeps an earlier item's
                // value.
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh portion builder is used per update, so the text never carries portions
                // appended for an earlier item.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                // Only the primary info goes into the text. The icon identifier goes to the icon
                // view, not into this content.
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };

    }

    // ***********Placard Header Template**************//
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Header layout: same cells, sizes, spacing and alignment as the placard list layout. The
        // two are separate copies, so a change to one is not reflected in the other.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Like the placard layout, this uses a small (S) icon. The EDIT_SINGLE_LINE variant is the
        // only one here that uses M.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Edit single-line layout with icon: it differs from the other icon layouts in this class
        // only by its medium (M) icon cell.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // CellSize.M here, while every other icon layout in this class uses CellSize.S.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // No-image variant: the row holds only the auto-size text cell. There is no iconView, so
        // the data's icon identifier is never shown, and the provider must not reach for an icon
        // cell.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This is the only cell in the row, so the text cell is the first and last cell.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // The cast still requires a SingleLineTemplateValueWithIcon, even though only
                // getPrimaryInfo is read.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Edit double-line layout: it builds one row with a small icon cell and one primary text
        // cell, the same structure as the placard list layout. Only the primary info is rendered.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Only the icon identifier and primary info are read from the data. Both are
                // rendered through the views created once at build time.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Double-line no-image layout: the same single auto-size text cell as the single-line
        // no-image variant, with no icon cell.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per call, so each update replaces the content instead of appending
                // to it.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Multi-column single-line layout with icon: the same small icon cell and primary text
        // cell as the placard list layout.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // As in the other providers, the data for this call must be a
                // SingleLineTemplateValueWithIcon, or the cast throws ClassCastException before
                // any view is touched.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Multi-column single-line no-image layout: only the auto-size text cell, matching the
        // other no-image variants.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The content comes solely from getPrimaryInfo. Temporal value and status level
                // are reset to NONE just above, on every update.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }
}
