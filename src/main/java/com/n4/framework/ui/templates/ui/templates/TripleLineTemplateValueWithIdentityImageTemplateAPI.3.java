package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.function.Function;

/**
 * Each static builder lays out the rows and cells of one placard or edit presentation of a
 * TripleLineTemplateValueWithIdentityImage. It then returns an updater that later writes values
 * into those same cells. Layout happens once per builder call; filling can happen many times.
 */
public class TripleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Header layout with three lines: a square identity image spanning all three lines, then the
     * primary, secondary and context text. Tapping the image fires an event. The cells get no
     * content here; it arrives only when the returned updater runs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardHeaderWithIdentityImageActionPLACARD_HEADERVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateView.getViewContext();

        // A value of any other type fails here with ClassCastException, before any row is added to
        // templateView.
        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        // A template consists of rows and cells
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // identity image, first line
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The lambda is applied at once with null, so exactly one action instance is built and
        // attached here. It fires the event named editIdentityImage with type NORMAL.
        identityImageCell.setActions(((Function<Void, N4TemplateAction>) aVoid -> new N4TemplateAction(
                N4TemplateAction.Operation.FIRE_EVENT,
                N4TemplateAction.Variant.TEXT_ONLY,
                null,
                null,
                false,
                "editIdentityImage",
                false,
                N4TemplateAction.Type.NORMAL,
                null)).apply(null), null);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        // The span of 3 must match the three rows added below. Rows 1 and 2 each begin with a null
        // placeholder in the image column so that their text cells line up under the primary info.
        // Changing the span means changing the row count and the placeholders together.
        identityImageCellView0.setRowSpan(3);
        row0.addCell(identityImageCellView0);

        // primary info, first line
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // All three text cells share size M, left alignment and baseline alignment. Only the
        // formatting class (PRIMARY, SECONDARY or CONTEXT) sets them apart.
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);
        templateView.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the second line, the first line's image spans it
        row1.addCell(null);

        // secondary info, second line
        N4TemplateCellView secondaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView0.setContentView(secondaryInfoCell);
        row1.addCell(secondaryInfoCellView0);

        templateView.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the third line, the first line's image spans it
        row2.addCell(null);

        // context, third line
        N4TemplateCellView contextCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView0.setContentView(contextCell);
        row2.addCell(contextCellView0);

        templateView.addRow(row2);

        // finish the template definition, hand it an updater class capable of filling the cell values
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                // This casts the updater's own value parameter, which shadows the build-time
                // value. The same layout can therefore be refilled with a different item of this
                // type on each later update.
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                // The icon ID is derived from the same object that is passed to setImage, so the
                // image call and its tracking string always refer to one object.
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);
                // Only the header variant stores object on the image cell, alongside its tap
                // action. The footer and edit variants set the image only.
                identityImageCell.setValue(object);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder is made for each cell on each update, so the cell text holds
                // only this update's value and nothing carries over from an earlier fill.
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());

                // secondary info, line 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(dataObj);
                builder1.appendValue(dataObj.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder1.getSpannableText());

                // context, line 3
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataObj);
                builder2.appendValue(dataObj.getContext(), null);
                contextCell.setContent(builder2.getSpannableText());
            }
        };
        // The provider captures the final cell views created above. Each call to updateTemplate
        // overwrites their content and styling in place rather than building new cells.
        return provider;
    }

    /**
     * Footer layout: the same three lines as the header, but the identity image has no action and
     * object is not stored on it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        // A template consists of rows and cells
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // identity image, first line
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        // As in the header, the 3 here must match the three rows and the null placeholders at the
        // start of rows 1 and 2.
        identityImageCellView0.setRowSpan(3);
        row0.addCell(identityImageCellView0);

        // primary info, first line
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);
        templateView.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the second line, the first line's image spans it
        row1.addCell(null);

        // secondary info, second line
        N4TemplateCellView secondaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView0.setContentView(secondaryInfoCell);
        row1.addCell(secondaryInfoCellView0);

        templateView.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // no identity image cell on the third line, the first line's image spans it
        row2.addCell(null);

        // context, third line
        N4TemplateCellView contextCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView0.setContentView(contextCell);
        row2.addCell(contextCellView0);

        templateView.addRow(row2);

        // finish the template definition, hand it an updater class capable of filling the cell values
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());

                // secondary info, line 2
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(dataObj);
                builder1.appendValue(dataObj.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(builder1.getSpannableText());

                // context, line 3
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(dataObj);
                builder2.appendValue(dataObj.getContext(), null);
                contextCell.setContent(builder2.getSpannableText());
            }
        };
        return provider;
    }

    /**
     * Single-line edit layout with one row, holding the image and the primary info side by side.
     * The image has no row span, so no null placeholder is needed. Secondary info and context are
     * neither laid out nor filled.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // image
        N4TemplateCellView identityImageCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        identityImageCellView0.setContentView(identityImageCell);
        row0.addCell(identityImageCellView0);

        // primary info
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);

        templateView.addRow(row0);

        // finish the template definition, hand it an updater class capable of filling the cell values
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;
                String trackingAnalyticsString = N4IconHelper.getIconIDForObject(object);
                identityImageCell.setImage(dataObj.getIdentityImage(), object, trackingAnalyticsString);

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());
            }
        };
        return provider;
    }

    /**
     * Single-line edit layout without an image, where only the primary info cell exists. The
     * updater therefore skips the icon ID lookup and never reads getIdentityImage.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateView, Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = templateView.getViewContext();

        final TripleLineTemplateValueWithIdentityImage dataObjProportional = (TripleLineTemplateValueWithIdentityImage) value;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // primary info
        N4TemplateCellView primaryInfoCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView0.setContentView(primaryInfoCell);
        row0.addCell(primaryInfoCellView0);

        templateView.addRow(row0);

        // finish the template definition, hand it an updater class capable of filling the cell values
        N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
                TripleLineTemplateValueWithIdentityImage dataObj = (TripleLineTemplateValueWithIdentityImage) value;

                // primary info, line 1
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(dataObj);
                builder0.appendValue(dataObj.getPrimaryInfo(), null);
                primaryInfoCell.setContent(builder0.getSpannableText());
            }
        };
        return provider;
    }

}
