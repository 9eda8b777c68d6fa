package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds two-row card templates: an identity image spanning both rows on the left, an info text
 * column, and a right-aligned value column. Each builder lays out the cells once and returns an
 * updater that refills them with content.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
/* DoubleLineWithIdentityImageTemplateValueTemplateAPI */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI templateView, Object object, final Object imageTarget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        // Variant whose first-row value column shows a label, then a past value, then the current
        // value, in one formatted text cell. Layout is built here once; the returned updater sets
        // all content, so a row stays empty until updateTemplate runs.
        Context context = templateView.getViewContext();

        final DoubleLineWithIdentityImageTemplateValue objectAlias = (DoubleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow rowAPI;
        N4TemplateCellView cellAPI_0;

        final N4TemplateImageCellView _cellView_0_0;

        N4TemplateCellView cellAPI_1;

        final N4TemplateTextCellView _cellView_0_1;

        N4TemplateCellView cellAPI_2;

        final N4TemplateFormattedTextCellView _cellView_0_2;

        // Row 1 adds cells in column order: image, primary info, primary value. Row 2 must keep
        // the same positions so the columns line up.
        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cellAPI_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        _cellView_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        _cellView_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellAPI_0.setContentView(_cellView_0_0);
        // Spans row 2 as well, so row 2 gets no image of its own. TOP alignment keeps the image
        // level with the first line of text.
        cellAPI_0.setRowSpan(2);
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellView_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_0_1.setLineSpacing(2);
        _cellView_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_0_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A formatted text cell rather than a value cell. It holds several value classes, each
        // with its own status and temporal setting, so no status or temporal value is set on the
        // cell itself.
        _cellView_0_2 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        _cellView_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_0_2.setLineSpacing(2);
        _cellView_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_0_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        // Declared final because the anonymous updater below captures these views and writes to
        // them on every update.
        final N4TemplateTextCellView _cellView_1_1;

        final N4TemplateValueCellView _cellView_1_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // A null placeholder fills the first column, which the row-spanning image from row 1
        // already covers. Dropping it would shift the info and value cells one column left.
        cellAPI_0 = null;
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_1_1.setLineSpacing(2);
        _cellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_1_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        _cellView_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellView_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_1_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        // The updater may run many times for one layout. Each call overwrites every cell's
        // content, status and temporal value, so nothing from an earlier object is left behind.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateObject, Object updateImageTarget, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSetType) {

                // The update object must be a DoubleLineWithIdentityImageTemplateValue; any other
                // type throws ClassCastException here, and null fails at the first getter below.
                final DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) updateObject;

                {
                    String fallbackIcon = value.getIdentityIcon();
                    // Passes the identity icon as the fallback along with the image identifier. It
                    // uses the image target given to this update call, not the one given when the
                    // layout was built.
                    _cellView_0_0.setImage(value.getIdentityImageIdentifier(), updateImageTarget, fallbackIcon);
                }
                {

                    // The info text cell always gets NONE for temporal value and status level.
                    // They are set again on each update rather than once at build time.
                    TemporalValue temporalValue_1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_1.setTemporalValue(temporalValue_1);

                    StatusLevel statusLevel_2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_0_1.setStatusLevel(statusLevel_2);

                    // A new builder for each cell on each update, so text from a previous object
                    // never carries over.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        // The property key checked here is the same string passed as the icon
                        // selector below. Change both together, or the icon is tested on one
                        // property and drawn from another.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getPrimaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoTrailingIcon", false);


                        }

                    }
                    {

                        // The dot separator and the deemphasised text are added only when that
                        // property is set, so an absent value leaves no stray dot after the
                        // primary info.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null);

                        if (contentCheck) {

                            builder.appendDeemphasis();

                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                            builder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                            // Closes the deemphasis opened above. Anything appended after this
                            // point is shown at normal emphasis.
                            builder.endDeemphasis();


                        }

                    }


                    _cellView_0_1.setContent(builder.getSpannableText());

                }

                {

                    N4TemplatePortionBuilder builder_3 = new N4TemplatePortionBuilder(value);


                    // First value class: only the optional primary value label. It uses NONE
                    // status and NONE temporal value, so the label never takes the value's status
                    // styling.
                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    {

                        // The label is conditional in this variant, so a missing label adds
                        // nothing to the value column. The plain variant always appends it.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null);

                        if (contentCheck) {

                            builder_3.appendLabel();

                            builder_3.appendValue(value.getPrimaryValueLabel(), null);

                            builder_3.endLabel();


                        }

                    }

                    // Each value class is closed before the next one opens. Past and current
                    // values must stay in separate classes to keep their own styling.
                    builder_3.endValueClass();


                    // The past value is the only class marked PAST. It sits before the current
                    // value, so it reads to the left of it in the right-aligned cell.
                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));

                    builder_3.appendValue(value.getPrimaryValuePast(), null);

                    builder_3.endValueClass();


                    // Only the current value takes the model's primary status level. The label and
                    // past value keep NONE.
                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    builder_3.appendValue(value.getPrimaryValue(), null);

                    builder_3.endValueClass();


                    _cellView_0_2.setContent(builder_3.getSpannableText());

                }

                {

                    TemporalValue temporalValue_4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_1.setTemporalValue(temporalValue_4);

                    StatusLevel statusLevel_5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_1_1.setStatusLevel(statusLevel_5);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getSecondaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);


                        }

                    }

                    _cellView_1_1.setContent(builder.getSpannableText());

                }

                {

                    TemporalValue temporalValue_6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_2.setTemporalValue(temporalValue_6);

                    // Only the value columns take a status from the model; the info text columns
                    // always get NONE.
                    StatusLevel statusLevel_7 = N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_1_2.setStatusLevel(statusLevel_7);

                    N4TemplatePortionBuilder builder_8 = new N4TemplatePortionBuilder(value);


                    // The secondary label is appended without a presence check, unlike the
                    // optional primary label above.
                    builder_8.appendLabel();

                    builder_8.appendValue(value.getSecondaryValueLabel(), null);

                    builder_8.endLabel();


                    builder_8.appendValue(value.getSecondaryValue(), null);

                    _cellView_1_2.setContent(builder_8.getSpannableText());

                }

            }
        };
    }

    /**
     * Variant without a past value. The first-row value column is a plain value cell, so status
     * and temporal value are set on the cell rather than on each value class.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI templateView, Object object, final Object imageTarget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateView.getViewContext();

        final DoubleLineWithIdentityImageTemplateValue objectAlias = (DoubleLineWithIdentityImageTemplateValue) object;

        N4TemplateRow rowAPI;
        N4TemplateCellView cellAPI_0;

        final N4TemplateImageCellView _cellView_0_0;

        N4TemplateCellView cellAPI_1;

        final N4TemplateTextCellView _cellView_0_1;

        N4TemplateCellView cellAPI_2;

        final N4TemplateValueCellView _cellView_0_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cellAPI_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        _cellView_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        _cellView_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellAPI_0.setContentView(_cellView_0_0);
        cellAPI_0.setRowSpan(2);
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellView_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_0_1.setLineSpacing(2);
        _cellView_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_0_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A value cell with PRIMARY formatting, unlike the formatted text cell in the past-value
        // variant. Both updaters rely on this cell type for setStatusLevel.
        _cellView_0_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cellView_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_0_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        final N4TemplateTextCellView _cellView_1_1;

        final N4TemplateValueCellView _cellView_1_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Placeholder for the column covered by the row-spanning image, as in the other variant.
        cellAPI_0 = null;
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_1_1.setLineSpacing(2);
        _cellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_1_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        _cellView_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellView_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_1_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateObject, Object updateImageTarget, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSetType) {

                final DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) updateObject;

                {
                    String fallbackIcon = value.getIdentityIcon();
                    _cellView_0_0.setImage(value.getIdentityImageIdentifier(), updateImageTarget, fallbackIcon);
                }
                {

                    TemporalValue temporalValue_1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_1.setTemporalValue(temporalValue_1);

                    StatusLevel statusLevel_2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_0_1.setStatusLevel(statusLevel_2);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getPrimaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoTrailingIcon", false);


                        }

                    }
                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null);

                        if (contentCheck) {

                            builder.appendDeemphasis();

                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                            builder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                            builder.endDeemphasis();


                        }

                    }


                    _cellView_0_1.setContent(builder.getSpannableText());

                }

                {

                    TemporalValue temporalValue_3 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_2.setTemporalValue(temporalValue_3);

                    // The primary status level applies to the whole cell, so the label and the
                    // value share one status.
                    StatusLevel statusLevel_4 = N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_0_2.setStatusLevel(statusLevel_4);

                    N4TemplatePortionBuilder builder_5 = new N4TemplatePortionBuilder(value);


                    // Here the primary label is always appended, even when unset. The past-value
                    // variant only appends it when the property is set.
                    builder_5.appendLabel();

                    builder_5.appendValue(value.getPrimaryValueLabel(), null);

                    builder_5.endLabel();


                    builder_5.appendValue(value.getPrimaryValue(), null);

                    _cellView_0_2.setContent(builder_5.getSpannableText());

                }

                {

                    TemporalValue temporalValue_6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_1.setTemporalValue(temporalValue_6);

                    StatusLevel statusLevel_7 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_1_1.setStatusLevel(statusLevel_7);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getSecondaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);


                        }

                    }

                    _cellView_1_1.setContent(builder.getSpannableText());

                }

                {

                    TemporalValue temporalValue_8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_2.setTemporalValue(temporalValue_8);

                    StatusLevel statusLevel_9 = N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_1_2.setStatusLevel(statusLevel_9);

                    N4TemplatePortionBuilder builder_10 = new N4TemplatePortionBuilder(value);


                    builder_10.appendLabel();

                    builder_10.appendValue(value.getSecondaryValueLabel(), null);

                    builder_10.endLabel();


                    builder_10.appendValue(value.getSecondaryValue(), null);

                    _cellView_1_2.setContent(builder_10.getSpannableText());

                }

            }
        };
    }

}
