package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Each method builds one layout for a PlatformTemplateValue by adding rows to the given template.
 * It returns an updater tied to the cells it just created. The layout step runs once per call. The
 * updater can then be called again and again to push a model's values into those same cells.
 */
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Footer layout: one row with the image on the left and the primary info as the heading beside
     * it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_footerOUTPUT_FOOTERVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        // The cast throws ClassCastException for any model that is not a PlatformTemplateValue.
        // That happens before any row is added, so a wrong model leaves the template untouched.
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied at once. A single action firing "editIdentityImage" is
        // therefore built at layout time and kept for every later bind of this cell.
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        // Cells are added to the row left to right and the row is added only once it is complete,
        // so column order follows the addCell order above.
        template.addRow(row1);
        // The updater reaches only the cells captured above. They are declared final so this
        // anonymous class can refer to them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater casts its own argument instead of reusing the layout-time model, so
                // the same layout can be rebound to another model. A null model passes the cast
                // and fails at the first getter.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                // The fallback icon is read on every bind so it follows the current model.
                final String fallbackIcon = webElement_model.getFallbackIconID();
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // Temporal and status values are set again on every bind. A cell rebound to
                // another model never keeps a value set for an earlier one.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // A new builder is made on every bind rather than kept from layout time. The
                // heading text therefore comes from the current model alone.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

    /**
     * Label layout: a single text cell showing the primary info, with no image and no action. That
     * is why templateValue is not handed to any cell when binding.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_labelOUTPUT_LABELVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        // The cast throws ClassCastException for a model of the wrong type before the row is
        // added.
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        template.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater binds from its own argument, so the label can be rebound to another
                // model.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                // Temporal and status values are reset on every bind so nothing carries over from
                // an earlier model.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell101.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell101.setStatusLevel(calculatedStatusLevelValue);
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(webElement_model);
                builder101.appendValue(webElement_model.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * List layout: an image spanning two rows on the left, the primary info as heading and the
     * secondary info as details to its right.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_listOUTPUT_LISTVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // Aligned to the top because the image spans both rows. The single-row layouts center it
        // instead.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview1.setContentView(cell101);
        // The span of 2 relies on row2 starting with an empty placeholder cell. Changing the span
        // means changing that placeholder too.
        cellview1.setRowSpan(2);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        template.addRow(row1);
        // <spacer><details>; the image above spans into the first cell
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Without this empty cell the details would move into the first column, under the image
        // instead of under the heading.
        row2.addCell(null);
        N4TemplateCellView cellview4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Details*/ final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview4.setContentView(cell202);
        row2.addCell(cellview4);
        template.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Binding reads only this argument, so one layout serves any model passed here
                // later.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // Heading and details each get their own builder, so the two texts never mix.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
                // The details cell is bound like the heading but from getSecondaryInfo, and its
                // states are also reset on every bind.
                final TemporalValue calculatedTemporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell202.setTemporalValue(calculatedTemporalValue2);
                final StatusLevel calculatedStatusLevelValue2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell202.setStatusLevel(calculatedStatusLevelValue2);
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(webElement_model);
                builder202.appendValue(webElement_model.getSecondaryInfo(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the list variant. The two are separate copies, so a change to one
     * does not reach the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // Top alignment matches the two-row span set just below.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview1.setContentView(cell101);
        // This span needs the null placeholder at the start of row2.
        cellview1.setRowSpan(2);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        template.addRow(row1);
        // <spacer><details>; the image above spans into the first cell
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps the details cell in the second column, under the heading.
        row2.addCell(null);
        N4TemplateCellView cellview4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Details*/ final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview4.setContentView(cell202);
        row2.addCell(cellview4);
        template.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater binds from its own argument, so the layout can be rebound to another
                // model.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
                final TemporalValue calculatedTemporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell202.setTemporalValue(calculatedTemporalValue2);
                final StatusLevel calculatedStatusLevelValue2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell202.setStatusLevel(calculatedStatusLevelValue2);
                // Separate builder for the details so the secondary info is not appended after the
                // primary.
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(webElement_model);
                builder202.appendValue(webElement_model.getSecondaryInfo(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * Same image-and-label row as the footer layout, as a separate copy. Only the text cell's
     * label differs in name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_multi_columnOUTPUT_LIST_MULTI_COLUMNVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // Centered because the image spans one row only.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        template.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The updater binds from its own argument, so the layout can be rebound to another
                // model.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // States are reset on every bind so a rebound cell keeps nothing from an earlier
                // model.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

    /**
     * Same layout and binding as the multi-column variant. Changes must be made in each copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_menuitemOUTPUT_MENUITEMVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // Centered because the image spans one row only.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        template.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // A model of the wrong type throws ClassCastException here; a null one fails at
                // the next getter.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // A fresh builder per bind keeps the label text tied to the current model.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

}
