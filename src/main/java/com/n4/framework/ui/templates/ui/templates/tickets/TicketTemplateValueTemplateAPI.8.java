package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for TicketTemplateValue items. The static fill method lays out a fixed six-row card
 * and returns the provider that fills it.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the rows and cells for a ticket template's title, identifier, reporter, divider,
     * date and effort lines, and returns a provider that fills those cells with the ticket's values.
     */
     private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_progressPLACARD_CARDVariant1(final N4TemplateRowAPI templateAPI, Object _item,
                             Object listItem,
                             N4TemplateBoxType variant,
                             N4BasicTemplateStyleSetType styleSet) {
                final Context context = templateAPI.getViewContext();
                final TicketTemplateValue item = (TicketTemplateValue)_item;
                // Rows appear in the order they are added here: title, identifier, reporter,
                // divider, date with progress, then effort with status. Reordering the addRow
                // calls changes the on-screen order.
                N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView t1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                t1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1.setLineSpacing(2);
                t1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1.setContentView(t1);
                row1.addCell(tc1);
                templateAPI.addRow(row1);
                N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView t1Row2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                t1Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row2.setLineSpacing(2);
                t1Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row2.setContentView(t1Row2);
                row2.addCell(tc1Row2);
                templateAPI.addRow(row2);
                N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView t1Row3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                t1Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row3.setLineSpacing(2);
                t1Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row3.setContentView(t1Row3);
                row3.addCell(tc1Row3);
                templateAPI.addRow(row3);
                N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider row shows no ticket data, so updateTemplate has no block for it.
                final N4TemplateHorizontalDividerCellView t1Row4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
                t1Row4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tc1Row4.setContentView(t1Row4);
                row4.addCell(tc1Row4);
                templateAPI.addRow(row4);
                N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // The date cell is the only one sized as CONTENT_SIZE. Every other cell in this
                // template is AUTO_SIZE.
                final N4TemplateCellView tc1Row5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                final N4TemplateValueCellView t1Row5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                t1Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row5.setContentView(t1Row5);
                row5.addCell(tc1Row5);
                // The right cell of row 5 uses PRIMARY formatting and is right-aligned, opposite
                // the SECONDARY date on the left.
                final N4TemplateCellView tc2Row5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateValueCellView t2Row5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                t2Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                t2Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc2Row5.setContentView(t2Row5);
                row5.addCell(tc2Row5);
                templateAPI.addRow(row5);
                N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateValueCellView t1Row6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                t1Row6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row6.setContentView(t1Row6);
                row6.addCell(tc1Row6);
                final N4TemplateCellView tc2Row6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The status type cell uses DERIVED formatting, the only cell in this template to
                // do so.
                final N4TemplateValueCellView t2Row6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                t2Row6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                t2Row6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc2Row6.setContentView(t2Row6);
                row6.addCell(tc2Row6);
                templateAPI.addRow(row6);
                // The returned provider keeps references to the cell views built above and
                // rewrites their content on each updateTemplate call. Any row or cell added,
                // removed or moved above needs a matching block here.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object media,
                                               Object listItem,
                                               N4TemplateBoxType variant,
                                               N4BasicTemplateStyleSetType styleSet) {
                    {
                        // The first cast fails with a ClassCastException before any cell is
                        // touched if media is not a TicketTemplateValue.
                        final TicketTemplateValue _data = (TicketTemplateValue) media;
                        // Every block sets the temporal value and status level before the content.
                        // A cell reused for another ticket then carries no values left over from
                        // the previous one.
                        t1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder = new N4TemplatePortionBuilder(
                                _data);
                        __intnername__PortionBuilder.appendValue(_data.getName(), null);
                        t1.setContent(__intnername__PortionBuilder.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data1 = (TicketTemplateValue) media;
                        t1Row2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder1 = new N4TemplatePortionBuilder(
                                _data1);
                        // The deemphasis span covers both the identifier and the dot after it.
                        // appendDeemphasis and endDeemphasis must stay paired around them.
                        __intnername__PortionBuilder1.appendDeemphasis();
                        __intnername__PortionBuilder1.appendValue(_data1.getIdentifier(), null);
                        __intnername__PortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        __intnername__PortionBuilder1.endDeemphasis();
                        // The "Sub of" badge is added only when whenSetOrNot reports dependencyFor
                        // as set. Otherwise the line ends with the identifier and its dot
                        // separator.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data1, "dependencyFor", null)){
                            // "Sub of" is a separate deemphasis span, and the parent reference
                            // follows it inside its own badge.
                            __intnername__PortionBuilder1.appendDeemphasis();
                            __intnername__PortionBuilder1.appendTranslate("Sub of");
                            __intnername__PortionBuilder1.endDeemphasis();
                            __intnername__PortionBuilder1.appendBadge(false);
                            __intnername__PortionBuilder1.appendValue(_data1.getDependencyFor(), null);
                            __intnername__PortionBuilder1.endBadge();
                        }
                        t1Row2.setContent(__intnername__PortionBuilder1.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data2 = (TicketTemplateValue) media;
                        t1Row3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder2 = new N4TemplatePortionBuilder(
                                _data2);
                        // When reportedBy is not set, nothing is appended. Row 3's cell is still
                        // given the builder's text, so the row stays in the layout.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data2, "reportedBy", null)){
                            __intnername__PortionBuilder2.appendBadge(false);
                            __intnername__PortionBuilder2.appendTranslate("From");
                            __intnername__PortionBuilder2.endBadge();
                            // The reporter name is read through the string path
                            // "reportedBy.name.fullName", not through a getter. Renaming those
                            // fields will not cause a compile error here.
                            __intnername__PortionBuilder2.appendSelector("reportedBy.name.fullName", null);
                        }
                        t1Row3.setContent(__intnername__PortionBuilder2.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data3 = (TicketTemplateValue) media;
                        t1Row5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder3 = new N4TemplatePortionBuilder(
                                _data3);
                        // Only the date prefix sits inside the label span. The date itself follows
                        // in the same cell without label formatting.
                        __intnername__PortionBuilder3.appendLabel();
                        __intnername__PortionBuilder3.appendValue(_data3.getDatePrefix(), null);
                        __intnername__PortionBuilder3.endLabel();
                        __intnername__PortionBuilder3.appendValue(_data3.getDate(), null);
                        t1Row5.setContent(__intnername__PortionBuilder3.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data4 = (TicketTemplateValue) media;
                        t2Row5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // This is the only cell whose status level is taken from the ticket,
                        // through getStatusLevel. Every other cell passes fixed arguments to
                        // chooseValue.
                        t2Row5.setStatusLevel(N4TemplateBuilderBase.chooseValue(_data4.getStatusLevel(), null, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder4 = new N4TemplatePortionBuilder(
                                _data4);
                        // The progress type is read through a string selector, so the property
                        // name must match the data object's field path.
                        __intnername__PortionBuilder4.appendSelector("progressIndicator.type", null);
                        t2Row5.setContent(__intnername__PortionBuilder4.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data5 = (TicketTemplateValue) media;
                        t1Row6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder5 = new N4TemplatePortionBuilder(
                                _data5);
                        // The effort label, value and trailing dot are added only when
                        // estimatedTime is set. The progressIndicator.type selector after the if
                        // is appended either way.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data5, "estimatedTime", null)){
                            __intnername__PortionBuilder5.appendLabel();
                            __intnername__PortionBuilder5.appendTranslate("Effort");
                            __intnername__PortionBuilder5.endLabel();
                            __intnername__PortionBuilder5.appendValue(_data5.getEstimatedTime(), null);
                            __intnername__PortionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                        __intnername__PortionBuilder5.appendSelector("progressIndicator.type", null);
                        t1Row6.setContent(__intnername__PortionBuilder5.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data6 = (TicketTemplateValue) media;
                        t2Row6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t2Row6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder6 = new N4TemplatePortionBuilder(
                                _data6);
                        __intnername__PortionBuilder6.appendValue(_data6.getStatusType(), null);
                        t2Row6.setContent(__intnername__PortionBuilder6.getSpannableText());
                    }
                }
            };
        }

}
