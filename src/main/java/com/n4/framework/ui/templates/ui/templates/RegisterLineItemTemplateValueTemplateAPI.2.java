package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterLineItemTemplateValue;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for RegisterLineItemTemplateValue line items shown in the paid placard list
 * variant.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * This builds a fixed four-row layout into T and returns a provider that fills it with data.
     * Row one holds the image, name and price; row two the primary option and its price
     * adjustment; row three the primary discount and its adjustment; row four the comment and a
     * tag badge. The layout uses only constants, so every call adds the same rows whatever object
     * is passed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_partial_paidPLACARD_LISTVariant1(N4TemplateRowAPI T,
                                                                                                                                          Object O, Object IO, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType USS) {
        // Every view in this layout is created with T's context.
        Context context = T.getViewContext();
        // Content cells are filled later by the returned update provider
        N4TemplateImageCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateFormattedTextCellView cell103;
        N4TemplateTextCellView cell202;
        N4TemplateTextCellView cell203;
        N4TemplateTextCellView cell302;
        N4TemplateTextCellView cell303;
        N4TemplateFormattedTextCellView cell402;
        N4TemplateBadgeCellView cell403;
        {
            {
                // Each row follows the same column pattern: a fixed-size first column, an
                // AUTO_SIZE text cell, then a CONTENT_SIZE trailing cell. Keep the types matched
                // across rows when editing so the columns line up.
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                    cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
                    {
                        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    }
                    cell.setContentView(cell101);
                    {
                        // The image spans all four rows, which is why rows two to four each begin
                        // with a null cell. Changing this span means changing those placeholders
                        // to match, or the text cells below row one shift into the wrong column.
                        cell.setRowSpan(4);
                    }
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    {
                        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell102.setLineSpacing(2);
                        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell102);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell103 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                    {
                        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell103.setLineSpacing(2);
                        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell103);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    // This placeholder sits under the image cell that spans from row one. It keeps
                    // the name, option, discount and comment cells in the same column as the name
                    // above them.
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell202.setLineSpacing(2);
                        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell202);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell203 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell203.setLineSpacing(2);
                        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell203);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell302.setLineSpacing(2);
                        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell302);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    cell303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell303.setLineSpacing(2);
                        cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell303);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
            {
                N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                {
                    N4TemplateCellView cell = null;
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    cell402 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
                    {
                        cell402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell402.setLineSpacing(2);
                        cell402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    cell.setContentView(cell402);
                    row.addCell(cell);
                }
                {
                    N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                    // The badge gets a maximum size rather than a fixed one, and it is centred
                    // vertically. The text cells beside it align on the text baseline.
                    cell403 = new N4TemplateBadgeCellView(context);
                    {
                        cell403.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
                        cell403.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    }
                    cell.setContentView(cell403);
                    row.addCell(cell);
                }
                T.addRow(row);
            }
        }
        // Every call overwrites the content of all nine cells. A provider can therefore rebind the
        // same views to another line item without stale text from the previous one.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // These parameters shadow the outer method's parameters of the same names. Binding
            // therefore always uses the object handed to this call, not the one passed when the
            // layout was built.
            @Override
            public void updateTemplate(Object O,
                                       Object IO, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType USS) {
                {
                    // O must be a RegisterLineItemTemplateValue, or the cast throws
                    // ClassCastException. A null O passes the cast but fails with
                    // NullPointerException at the first getter below.
                    RegisterLineItemTemplateValue DO = (RegisterLineItemTemplateValue) O;
                    {
                        {
                            {
                                // The icon is looked up from IO, while the image itself comes from
                                // the line item. The two can come from different objects.
                                String iconID = N4IconHelper.getIconIDForObject(IO);
                                cell101.setImage(DO.getIdentityImage(), IO, iconID);
                            }
                            {
                                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                // Each cell gets its own builder, so text from one cell never
                                // leaks into the next.
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getName(), null);
                                }
                                cell102.setContent(builder.getSpannableText());
                            }
                            {
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    // The text class opened here stays open across both the price
                                    // and the remaining due, so both share the SECONDARY
                                    // formatting. The character style must be closed before the
                                    // text class, or the two spans end in the wrong order.
                                    builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                    {
                                        builder.appendCharacterStyle(
                                                0,
                                                1,
                                                null,
                                                true,
                                                null,
                                                null);
                                        {
                                            // Only the price sits inside the character style. The
                                            // remaining due follows outside it but still inside
                                            // the same text class.
                                            builder.appendValue(DO.getPrice(), null);
                                        }
                                        builder.endCharacterStyle();
                                    }
                                    {
                                        builder.appendValue(DO.getRemainingDue(), null);
                                    }
                                    builder.endTextClass();
                                }
                                cell103.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryOption(), null);
                                }
                                cell202.setContent(builder.getSpannableText());
                            }
                            {
                                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryOptionPriceAdjustment(), null);
                                }
                                cell203.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryDiscount(), null);
                                }
                                cell302.setContent(builder.getSpannableText());
                            }
                            {
                                cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                                cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    builder.appendValue(DO.getPrimaryDiscountPriceAdjustment(), null);
                                }
                                cell303.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(DO);
                                {
                                    {
                                        // The emphasis wraps only the comment. appendEmphasis and
                                        // endEmphasis must stay paired around the value.
                                        builder.appendEmphasis();
                                        {
                                            builder.appendValue(DO.getComment(), null);
                                        }
                                        builder.endEmphasis();
                                    }
                                }
                                cell402.setContent(builder.getSpannableText());
                            }
                        }
                        {
                            {
                                // The tag is converted to text before it reaches the badge, so the
                                // badge always receives a string rather than the raw tag object.
                                cell403.setText(null, N4TemplateBuilderBase.objectToString(DO.getTag()), null);
                                cell403.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                                cell403.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                                cell403.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                            }
                        }
                    }
                }
            }
        }

        ;
    }
}
