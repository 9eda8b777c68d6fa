/*
 * Builds and fills a three-row card for a sales register device value. The first row holds an
 * image spanning all three rows next to the name, the second holds the sales channel name and the
 * third holds the register type. getTemplateIDFor picks the fill method by display pattern and
 * state. The fill method adds the rows to the row API once and returns an update provider whose
 * updateTemplate writes a value item's fields into the captured cells, so each update reuses the
 * same cell instances rather than rebuilding rows.
 */
package com.n4.framework.ui.templates.ui.templates.sales.misc;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

public class SalesRegisterDeviceTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Returns a method reference as the fill callback, or null when this class offers no layout
     * for the requested combination.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object ValueItem, int InputSetCount, String DisplayPattern, int Variant, String State)
    {
        // InputSetCount, Variant and ValueItem are not consulted, so both placard patterns share
        // one layout; for example "PLACARD_CARD" with a null State yields the fill method, while
        // "PLACARD_LIST" with any other non-matching State yields null.
        if(("PLACARD_LIST".equals(DisplayPattern) || "PLACARD_CARD".equals(DisplayPattern)) && (State == null || State.equals("n4.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue.SalesRegisterDevice")))
            return SalesRegisterDeviceTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_sales_misc_SalesRegisterDeviceTemplateValue_SalesRegisterDevicePLACARD_LISTVariant1;
        return null;
    }

    /**
     * Runs the layout phase: creates the cells, groups them into rows, registers the rows with
     * RowAPI in display order, and hands back the provider that later binds data to those cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_misc_SalesRegisterDeviceTemplateValue_SalesRegisterDevicePLACARD_LISTVariant1(N4TemplateRowAPI RowAPI, Object ValueItem, Object MiscObject, N4TemplateBoxType BoxType, N4BasicTemplateStyleSetType StyleSetType)
    {
        Context ViewContext = RowAPI.getViewContext();
        // The cast throws ClassCastException at layout time if a caller passes a value of another
        // type.
        SalesRegisterDeviceTemplateValue SpecificValueItem = (SalesRegisterDeviceTemplateValue)ValueItem;

        // Declared outside the row blocks and assigned exactly once, so they are effectively final
        // and the anonymous provider below can capture them.
        N4TemplateImageCellView cell101;
        N4TemplateTextCellView cell102;
        N4TemplateTextCellView cell202;
        N4TemplateTextCellView cell302;
        {
            N4TemplateRow Row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView Cell1 = new N4TemplateCellView(ViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    cell101 = new N4TemplateImageCellView(ViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                    {
                        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    }
                    Cell1.setContentView(cell101);
                    // Spanning three rows makes the image take the first column of every row,
                    // which is why rows 2 and 3 start with a null cell.
                    Cell1.setRowSpan(3);
                    Row1.addCell(Cell1);
                }
                {
                    N4TemplateCellView Cell2 = new N4TemplateCellView(ViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    cell102 = new N4TemplateTextCellView(ViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    {
                        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell102.setLineSpacing(2);
                        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    Cell2.setContentView(cell102);
                    Row1.addCell(Cell2);
                }
            }
            // Rows appear in the order they are added, so Row1, Row2 and Row3 must be added in
            // this sequence to keep name, channel and register type stacked top to bottom.
            RowAPI.addRow(Row1);
        }
        {
            N4TemplateRow Row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    // The null cell fills the first column already taken by the spanning image,
                    // pushing the channel text into the second column under the name.
                    Row2.addCell(null);
                }
                {
                    N4TemplateCellView Cell1 = new N4TemplateCellView(ViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    cell202 = new N4TemplateTextCellView(ViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    {
                        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell202.setLineSpacing(2);
                        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    Cell1.setContentView(cell202);
                    Row2.addCell(Cell1);
                }
            }
            RowAPI.addRow(Row2);
        }
        {
            N4TemplateRow Row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    // Same placeholder as in Row2, keeping the register type aligned in the second
                    // column.
                    Row3.addCell(null);
                }
                {
                    N4TemplateCellView Cell1 = new N4TemplateCellView(ViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    // The three text cells differ only in formatting class, PRIMARY, SECONDARY and
                    // ADDITIONAL, which sets them apart visually while sharing size, alignment and
                    // spacing.
                    cell302 = new N4TemplateTextCellView(ViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    {
                        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                        cell302.setLineSpacing(2);
                        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    }
                    Cell1.setContentView(cell302);
                    Row3.addCell(Cell1);
                }
            }
            RowAPI.addRow(Row3);
        }

        // The anonymous class captures cell101, cell102, cell202 and cell302; its parameters
        // shadow the outer ones, so every update works on the value item passed to updateTemplate,
        // not the one used during layout.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(
                    Object ValueItem,
                    Object MiscObject,
                    N4TemplateBoxType BoxType,
                    N4BasicTemplateStyleSetType StyleSetType)
            {
                {
                    // Each cell block casts its own copy, so a value item of another type fails
                    // here with ClassCastException on the first update.
                    SalesRegisterDeviceTemplateValue SpecificValueItem = (SalesRegisterDeviceTemplateValue)ValueItem;
                    {
                        String IconValue = SpecificValueItem.getIdentityIcon();
                        {
                            // The icon string from getIdentityIcon is passed together with
                            // MiscObject; the first argument is left null.
                            cell101.setIdentityImage(
                                    null,
                                    MiscObject,
                                    IconValue);
                        }
                    }
                    {
                        {
                            // Temporal value and status level are reset on every update, so state
                            // set for an earlier item does not carry over when the cell is reused.
                            cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        }
                        {
                            // A fresh builder per update means text from an earlier value item is
                            // never appended to, only replaced.
                            N4TemplatePortionBuilder Portion1 = new N4TemplatePortionBuilder(SpecificValueItem);
                            {
                                String TextValue = SpecificValueItem.getName();
                                {
                                    // The name is appended as the single portion, with no second
                                    // argument.
                                    Portion1.appendValue(
                                            TextValue,
                                            null);
                                }
                            }
                            {
                                // setContent replaces the cell's text with the spannable built
                                // from the name.
                                cell102.setContent(Portion1.getSpannableText());
                            }
                        }
                    }
                }
                {
                    // Same pattern for the second row: reset markers, then rebuild the text from
                    // getSalesChannelName.
                    SalesRegisterDeviceTemplateValue SpecificValueItem = (SalesRegisterDeviceTemplateValue)ValueItem;
                    {
                        {
                            cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        }
                        {
                            N4TemplatePortionBuilder Portion1 = new N4TemplatePortionBuilder(SpecificValueItem);
                            {
                                String TextValue = SpecificValueItem.getSalesChannelName();
                                {
                                    Portion1.appendValue(
                                            TextValue,
                                            null);
                                }
                            }
                            {
                                // Overwrites the channel cell's previous content on each update.
                                cell202.setContent(Portion1.getSpannableText());
                            }
                        }
                    }
                }
                {
                    // Third row follows the same steps with getRegisterType as the source.
                    SalesRegisterDeviceTemplateValue SpecificValueItem = (SalesRegisterDeviceTemplateValue)ValueItem;
                    {
                        {
                            // Unlike rows 1 and 2, the middle candidate here is null, leaving
                            // TemporalValue.NONE as the only non-null candidate.
                            cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                            // The cast gives the null middle argument the StatusLevel type,
                            // matching the other two StatusLevel arguments.
                            cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
                        }
                        {
                            N4TemplatePortionBuilder Portion1 = new N4TemplatePortionBuilder(SpecificValueItem);
                            {
                                String TextValue = SpecificValueItem.getRegisterType();
                                {
                                    Portion1.appendValue(
                                            TextValue,
                                            null);
                                }
                            }
                            {
                                // Register type text replaces whatever the third cell showed
                                // before, completing the update of all four cells.
                                cell302.setContent(Portion1.getSpannableText());
                            }
                        }
                    }
                }
                }
            };
    }
}
