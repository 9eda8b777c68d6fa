package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
 * Builds cell layouts for DoubleLineTemplateValueWithIconAndValueColumn items. The three fill
 * methods build the same two rows and bind the same getters, cell for cell, and differ only in
 * name. A change made to one is not picked up by the others.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds a two-row layout into __uiBuilder. The first row holds the icon, primary info and
     * primary value. The second holds a placeholder under the icon, secondary info and secondary
     * value. p must be a DoubleLineTemplateValueWithIconAndValueColumn. The returned provider
     * fills the cells and may be called again to refresh them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = __uiBuilder.getViewContext();
        // Casting up front makes an item of another type fail with ClassCastException before any
        // row is added to __uiBuilder.
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        N4TemplateRow __row__0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                // The icon identifier passed here is the string literal "null", not a null
                // reference. The icon is set again from obj.getIconIdentifier() on each update.
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__1.setContentView(cell101);
            // The icon spans both rows, so it stands beside the two lines of text. The null
            // placeholder at the start of the second row depends on this span.
            __dynCell__1.setRowSpan(2);
            __row__0.addCell(__dynCell__1);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            // TEXT_BASELINE is set here and on the value cell so the info and value in a row share
            // one baseline. The icon is centred across both rows instead.
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__3.setContentView(cell102);
            __row__0.addCell(__dynCell__3);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // The value column is sized by its content and capped at size L. The info cell to its
            // left is AUTO_SIZE.
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__5.setContentView(cell103);
            __row__0.addCell(__dynCell__5);        }

        // The first row is added before the second because the second row's leading placeholder
        // lines up under the icon's row span.
        __uiBuilder.addRow(__row__0);

        N4TemplateRow __row__1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null cell fills the first column of the second row, which the icon cell already
        // covers through setRowSpan(2). Without it, the secondary info and value would shift one
        // column left and sit under the primary info and the icon. Remove it only together with
        // the row span.
        __row__1.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__7.setContentView(cell202);
            __row__1.addCell(__dynCell__7);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__9.setContentView(cell203);
            __row__1.addCell(__dynCell__9);        }

        __uiBuilder.addRow(__row__1);

        // The returned provider writes into the cell views built above, which it captures. Each
        // call to this method yields a provider bound to its own views. The locals cell101 to
        // cell203 are assigned exactly once, so they stay effectively final. Assigning any of them
        // a second time would stop this anonymous class from compiling.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The item is cast again on every update. An object of another type throws
                // ClassCastException here, before any cell is changed.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    // The icon comes from the item on each update, replacing the placeholder
                    // identifier given at construction.
                    cell101.setIcon(obj.getIconIdentifier());

                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    // Temporal value and status level are written on every update alongside the
                    // content, so each call sets the full state of the cell.
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each cell gets its own builder bound to obj. Its spannable text replaces
                        // the cell content on every call.
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }


    /**
     * Builds the same rows and binds the same getters as the OUTPUT_ACTIVITY_OBJECT variant above,
     * cell for cell. p must be a DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = __uiBuilder.getViewContext();
        // A wrong item type fails here with ClassCastException before any row is added.
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        N4TemplateRow __row__11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                // The string literal "null" is only the initial identifier. setIcon in
                // updateTemplate supplies the icon.
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__12.setContentView(cell101);
            // The icon spans both rows. The null cell at the start of the second row depends on
            // this.
            __dynCell__12.setRowSpan(2);
            __row__11.addCell(__dynCell__12);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__14.setContentView(cell102);
            __row__11.addCell(__dynCell__14);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__16 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__16.setContentView(cell103);
            __row__11.addCell(__dynCell__16);        }

        __uiBuilder.addRow(__row__11);

        N4TemplateRow __row__18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder fills the column covered by the icon's row span, keeping the secondary
        // info and value under their primary counterparts.
        __row__18.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__19 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__19.setContentView(cell202);
            __row__18.addCell(__dynCell__19);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__21.setContentView(cell203);
            __row__18.addCell(__dynCell__21);        }

        __uiBuilder.addRow(__row__18);

        // The provider captures the cell views built by this call and writes into them on each
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // An object of another type throws ClassCastException here, before any cell
                // changes.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    cell101.setIcon(obj.getIconIdentifier());

                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }


    /**
     * Builds the same rows and binds the same getters as the two variants above, cell for cell. p
     * must be a DoubleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = __uiBuilder.getViewContext();
        // A wrong item type fails here with ClassCastException before any row is added.
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        N4TemplateRow __row__23 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                // The string literal "null" is only the initial identifier. setIcon in
                // updateTemplate supplies the icon.
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__24.setContentView(cell101);
            // The icon spans both rows. The null cell at the start of the second row depends on
            // this.
            __dynCell__24.setRowSpan(2);
            __row__23.addCell(__dynCell__24);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__26.setContentView(cell102);
            __row__23.addCell(__dynCell__26);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__28.setContentView(cell103);
            __row__23.addCell(__dynCell__28);        }

        __uiBuilder.addRow(__row__23);

        N4TemplateRow __row__30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder fills the column covered by the icon's row span, keeping the secondary
        // info and value under their primary counterparts.
        __row__30.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__31.setContentView(cell202);
            __row__30.addCell(__dynCell__31);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__33.setContentView(cell203);
            __row__30.addCell(__dynCell__33);        }

        __uiBuilder.addRow(__row__30);

        // The provider captures the cell views built by this call and writes into them on each
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // An object of another type throws ClassCastException here, before any cell
                // changes.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    cell101.setIcon(obj.getIconIdentifier());

                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }

}
