package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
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

// Builds a triple-line generic template: it creates the rows and cells for the identity image,
// primary, secondary and additional lines, then returns a provider that fills those cells from
// the bound value on each update.
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Lays out the identity image and three rows of info and value cells into row, then returns an
     * update provider bound to those cells. value must be a
     * TripleLineWithIdentityImageTemplateValue, or the cast throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI row, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = row.getViewContext();
        final TripleLineWithIdentityImageTemplateValue castContext = ((TripleLineWithIdentityImageTemplateValue)value);
        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Content cells are kept here so the update provider can fill them later.
        final N4TemplateImageCellView identityImageCell;
        // Each of these final locals is assigned exactly once in the blocks below. Java requires
        // that before the anonymous provider can capture them.
        final N4TemplateTextCellView primaryInfoCell;
        final N4TemplateFormattedTextCellView primaryValueCell;
        final N4TemplateTextCellView secondaryInfoCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView additionalInfoCell;
        final N4TemplateValueCellView derivedValueCell;
        {
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                cell.setContentView(identityImageCell);
                // The image spans all three rows, which is why the second and third rows begin
                // with a null cell instead of an image cell of their own.
                cell.setRowSpan(3);
                firstRow.addCell(cell);
            }

            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                primaryInfoCell.setLineSpacing(2);
                primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(primaryInfoCell);
                firstRow.addCell(cell);
            }

            {
                // Value cells are CONTENT_SIZE and right-aligned, while info cells are AUTO_SIZE
                // and left-aligned. Every row keeps this info-then-value order.
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                primaryValueCell = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                primaryValueCell.setLineSpacing(2);
                primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(primaryValueCell);
                firstRow.addCell(cell);
            }

            // Rows are added first, second, third. The image cell's row span of 3 covers this row
            // and the two added after it.
            row.addRow(firstRow);
        }

        {
            {
                N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    {
                        // A null placeholder for the column taken by the three-row identity image,
                        // so this row's info and value cells are its second and third cells, as in
                        // the first row.
                        secondRow.addCell(null);
                    }

                    {
                        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        secondaryInfoCell.setLineSpacing(2);
                        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(secondaryInfoCell);
                        secondRow.addCell(cell);
                    }

                    {
                        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                        cell.setContentView(secondaryValueCell);
                        secondRow.addCell(cell);
                    }

                    row.addRow(secondRow);
                }

            }

            {
                {
                    N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    {
                        {
                            // Same null placeholder as in the second row, standing in for the
                            // spanned image column.
                            thirdRow.addCell(null);
                        }

                        {
                            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                            additionalInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                            additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                            additionalInfoCell.setLineSpacing(2);
                            additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                            cell.setContentView(additionalInfoCell);
                            thirdRow.addCell(cell);
                        }

                        {
                            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                            derivedValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                            derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                            derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                            cell.setContentView(derivedValueCell);
                            thirdRow.addCell(cell);
                        }

                        row.addRow(thirdRow);
                    }

                }

            }

        }

        // The provider only refills the cells created above. Rows and cells are built once per
        // call of this method, and updates never add or remove them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object boundValue, Object imageData, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSet) {
                // The cast throws ClassCastException if the bound value is of another type. Inside
                // updateTemplate, this local shadows the Android Context named context in the
                // enclosing method.
                TripleLineWithIdentityImageTemplateValue context = ((TripleLineWithIdentityImageTemplateValue)boundValue);
                final String identityIcon = context.getIdentityIcon();
                identityImageCell.setImage(context.getIdentityImageIdentifier(), imageData, identityIcon);
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder on every update, so no text from the previous bound value
                // carries into the new span.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(context);
                // The selector string checked here is the same one passed to
                // appendIconWithSelector, so the icon is appended only when the check passes.
                // Leading icons go before the value and trailing icons after it.
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoBuilder.appendValue(context.getPrimaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised part is added only when that property is set. The dot separator
                // sits inside the deemphasis span, so it is deemphasised together with the text
                // after it.
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(context.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(context);
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                if(N4TemplateBuilderBase.whenSetOrNot(context, "primaryValueLabel", null)) {
                    primaryValueBuilder.appendLabel();
                    primaryValueBuilder.appendValue(context.getPrimaryValueLabel(), null);
                    primaryValueBuilder.endLabel();
                }
                // Every appendValueClass is closed by endValueClass before the next one opens.
                // Label and deemphasis spans nest inside and are closed the same way.
                primaryValueBuilder.endValueClass();
                // The primary value cell holds three value-class portions in this order: the
                // optional label, the past value marked TemporalValue.PAST, then the current
                // value. Reordering these calls reorders the spannable text.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                primaryValueBuilder.appendValue(context.getPrimaryValuePast(), null);
                primaryValueBuilder.endValueClass();
                // This is the only place the bound value supplies a status level for the primary
                // value, and it applies to this portion alone. The secondary and derived values
                // set theirs on the whole cell instead.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(context.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(context);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(context.getSecondaryInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level comes from the bound value and is applied to
                // the whole cell.
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(context);
                // Unlike the primary value label, the secondary label is appended on every update
                // without a set check.
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(context.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(context.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder(context);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "additionalInfoLeadingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoLeadingIcon", false);
                }
                additionalInfoBuilder.appendValue(context.getAdditionalInfo(), null);
                if(N4TemplateBuilderBase.whenSetOrNot(context, "additionalInfoTrailingIcon", null)) {
                    additionalInfoBuilder.appendIconWithSelector("additionalInfoTrailingIcon", false);
                }
                additionalInfoCell.setContent(additionalInfoBuilder.getSpannableText());
                derivedValueCell.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // As with the secondary value, the derived value's status level comes from the
                // bound value and is set on the cell rather than on a portion.
                derivedValueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(context.getDerivedValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder derivedValueBuilder = new N4TemplatePortionBuilder(context);
                derivedValueBuilder.appendLabel();
                derivedValueBuilder.appendValue(context.getDerivedValueLabel(), null);
                derivedValueBuilder.endLabel();
                derivedValueBuilder.appendValue(context.getDerivedValue(), null);
                derivedValueCell.setContent(derivedValueBuilder.getSpannableText());
            }

        };
    }
}
