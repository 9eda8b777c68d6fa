package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the views for a DoubleLineTemplateValue in each box type it supports. Every method adds
 * its rows to rowAPI straight away and returns an updater that later writes the value's text into
 * the cells created by that same call.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Placard list layout. It has two rows, each holding one auto-sized text cell, with the
     * primary row added before the secondary. The card, header, footer and edit double-line
     * methods build the same layout as separate copies, so a change made here does not reach them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // This cast runs before any row is built. An argument of another type therefore fails with
        // ClassCastException while rowAPI is still untouched.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // primaryCell and secondaryCell are final because the anonymous updater below captures
        // them. Each is assigned exactly once inside the nested blocks, so the updater writes into
        // the very views this call attached to rowAPI.
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Both cells share size M, LEFT alignment, line spacing 2 and baseline alignment.
                // Only the formatting class, PRIMARY here and SECONDARY for the second cell, tells
                // the two lines apart.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // The primary row is handed to rowAPI before the secondary row is even built, so the rows
        // are added in primary-then-secondary order.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        rowAPI.addRow(row1);
        // Layout work happens once per call of this method. The returned updater adds and removes
        // no rows; it only refills text and state in the two cells created above.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // The value read here comes from the data passed to this update, not from the data
                // the layout was built with. The inner templateValue shadows the outer one, so one
                // built layout can show successive values. data must be a DoubleLineTemplateValue:
                // any other type throws ClassCastException, and null passes the cast but ends in a
                // NullPointerException at the getPrimaryInfo call at the latest.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                // Temporal value and status level are set on every update, not just once at build
                // time. A cell that is updated with another value gets both assigned afresh
                // instead of keeping what an earlier value left there.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets its own new portion builder, so text appended for the primary
                    // line cannot end up in the secondary cell's content.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                // The secondary cell gets its temporal value and status level reset on each
                // update, just like the primary cell above. That keeps the two lines consistent
                // whenever the value changes.
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        // getSecondaryInfo is read only here and in the other double-line
                        // updaters. The single-line edit layouts have no cell to hold it.
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Placard card layout. It has two auto-sized single-cell rows, primary then secondary, and is
     * built exactly like the placard list variant as its own copy.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Placard header layout. It has two auto-sized single-cell rows, primary then secondary, with
     * the same cell settings as the other double-line variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Placard footer layout. It has two auto-sized single-cell rows, primary then secondary, with
     * the same cell settings as the other double-line variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Edit single-line layout. It has one row with one auto-sized primary cell. The secondary info
     * has no cell here, so it is never shown in this box type.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        // Only primaryCell exists in this layout, so this updater never reads getSecondaryInfo.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Edit single-line layout without an image. Its build is identical to the edit single-line
     * variant: one row and one primary cell, with no secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        // As in the edit single-line variant, only the primary text is written. The secondary info
        // of the value is ignored.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Edit double-line layout. It builds the same two rows as the placard variants, and its
     * updater fills both the primary and the secondary cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }}
