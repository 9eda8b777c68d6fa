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
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Builds the four-row ticket overview card once and returns a provider that refills those same
   * views from a ticket on every update. Each row has a left AUTO_SIZE text cell and a right
   * CONTENT_SIZE value cell, and rows show in the order they are added to templateAPI.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_donePLACARD_CARDVariant1(N4TemplateRowAPI templateAPI, Object modelObj, Object listViewHolder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
    final Context context = templateAPI.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) modelObj;

    // Row 1: name and identifier, status type
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    ticketName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketName.setLineSpacing(2);
    ticketName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView.setContentView(ticketName);
    row.addCell(cellView);
    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketStatusType = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    ticketStatusType.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketStatusType.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView2.setContentView(ticketStatusType);
    row.addCell(cellView2);
    templateAPI.addRow(row);

    // Row 2: reporter, date
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketReportedBy = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    ticketReportedBy.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketReportedBy.setLineSpacing(2);
    ticketReportedBy.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView3.setContentView(ticketReportedBy);
    row1.addCell(cellView3);
    N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketDate = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    ticketDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView4.setContentView(ticketDate);
    row1.addCell(cellView4);
    templateAPI.addRow(row1);

    // Row 3: assignee, estimated effort
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketAssignee = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    ticketAssignee.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketAssignee.setLineSpacing(2);
    ticketAssignee.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView5.setContentView(ticketAssignee);
    row2.addCell(cellView5);
    N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketEstimateTime = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    ticketEstimateTime.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketEstimateTime.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView6.setContentView(ticketEstimateTime);
    row2.addCell(cellView6);
    templateAPI.addRow(row2);

    // Row 4: channel and send date, dependency
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketCreateChanel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    ticketCreateChanel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketCreateChanel.setLineSpacing(2);
    ticketCreateChanel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView7.setContentView(ticketCreateChanel);
    row3.addCell(cellView7);
    N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketDependency = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    ticketDependency.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketDependency.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView8.setContentView(ticketDependency);
    row3.addCell(cellView8);
    templateAPI.addRow(row3);

    // The anonymous provider captures the cell views created above, so each update writes into
    // this template's views and not into new ones. Use the provider only with the template it was
    // built with.
    N4TemplateProvider.TemplateUpdateProvider provider = new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObj, Object listViewHolder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Each update reads the model passed here, not the one given at build time. Any model that
        // is not a TicketTemplateValue fails this cast with a ClassCastException.
        final TicketTemplateValue value = (TicketTemplateValue) modelObj;
      
      // each row
      {
      // each cell
      {
        // Temporal value and status level are set on every update, so a view refilled with another
        // ticket does not keep the last ticket's state.
        ticketName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets its own portion builder, so text appended for one cell never appears in
        // another.
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getName(), null);
        }
        {
          // The dot sits between name and identifier and is always appended, even when either
          // value is empty.
          templatePortion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        {
          templatePortion.appendValue(value.getIdentifier(), null);
        }
        ticketName.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketStatusType.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // This is the only cell whose status level comes from the ticket. The other cells pass
        // null as the first argument, so their level depends only on the fixed arguments.
        ticketStatusType.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getStatusType(), null);
        }
        ticketStatusType.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        ticketReportedBy.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketReportedBy.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // The "reportedBy" string is not checked by the compiler. It must match the model's
          // property name, or the check and the selector below stop working without an error.
          if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
            {
              // The dotted path is resolved at runtime, so renaming a field in the model does not
              // cause a build error here.
              templatePortion.appendSelector("reportedBy.name.fullName", null);
            }
            {
              // The reporter badge is added only together with the name. When the check fails,
              // nothing is appended and the cell gets the builder's text with no portions.
              templatePortion.appendBadge(false);
              {
                templatePortion.appendTranslate("Reporter");
              }
              templatePortion.endBadge();
            }
          }
        }
        ticketReportedBy.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // Each label must be closed with endLabel before the value is appended, so the prefix is
          // styled as a label and the date is not.
          templatePortion.appendLabel();
          {
            templatePortion.appendValue(value.getDatePrefix(), null);
          }
          templatePortion.endLabel();
          templatePortion.appendValue(value.getDate(), null);
        }
        ticketDate.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        // This cell and the channel cell pass null as the second argument where the others pass
        // NONE. Only the third argument supplies the fallback.
        ticketAssignee.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        ticketAssignee.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getAssignee(), null);
        }
        ticketAssignee.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketEstimateTime.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketEstimateTime.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendLabel();
          {
            templatePortion.appendTranslate("Effort");
          }
          templatePortion.endLabel();
          templatePortion.appendValue(value.getEstimatedTime(), null);
        }
        ticketEstimateTime.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        ticketCreateChanel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        ticketCreateChanel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // The "Via" and "on" parts are checked separately, so either can appear alone. For
          // example, a ticket with only a send date shows "on" followed by the date and no
          // channel.
          if (N4TemplateBuilderBase.whenSetOrNot(value, "channel", null)) {
            {
              templatePortion.appendTranslate("Via");
            }
            templatePortion.appendValue(value.getChannel(), null);
          }
        }
        {
          if (N4TemplateBuilderBase.whenSetOrNot(value, "sendDate", null)) {
            {
              templatePortion.appendTranslate("on");
            }
            templatePortion.appendValue(value.getSendDate(), null);
          }
        }
        ticketCreateChanel.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketDependency.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketDependency.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendLabel();
          {
            templatePortion.appendTranslate("Sub of");
          }
          templatePortion.endLabel();
          // The badge is opened after the label is closed, so only the dependency value appears
          // inside the badge. appendBadge and endBadge must stay paired around it.
          templatePortion.appendBadge(false);
          {
            templatePortion.appendValue(value.getDependencyFor(), null);
          }
          templatePortion.endBadge();
        }
        ticketDependency.setContent(templatePortion.getSpannableText());
      }
      }
      }
    };
    return provider;
  }
}
