/*
 * Builds the header rows for a register receipt value shown in the PLACARD_HEADER style.
 * getTemplateIDFor picks one of seven fill functions from the style, the requested template name
 * and, for the RegisterBonHeader template, a variantID read from the value through a JTL selector.
 * It returns that choice as a lambda, so no rows exist until the framework invokes it with a row
 * view. Each fill function adds its fixed rows and cells to the view once and returns an update
 * provider that captures the content cells. The provider's updateTemplate rebuilds every cell's
 * text from the value it is given, so a fill must run before any update that relies on those
 * cells.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a style and template name to the fill function for one of seven register receipt header
 * layouts. All layout methods are static and the class declares no fields, so one instance can
 * serve any number of rows.
 */
public class RegisterBonHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a fill callback, not an ID. The lambda builds nothing until the framework calls it
     * with a row view, and null tells the caller this API has no layout for the request. Only
     * style and template steer the choice, plus the value's variantID in the first branch; ctx and
     * hints play no part in it.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object o,int ctx,String style,int hints,String template) {

        // A null template matches this first branch, so with no template name the variant-based
        // RegisterBonHeader layout always wins. The default, withPaymentData and
        // selectLineItemsHeader layouts are reached only by their full names. Because the branches
        // are chained with else, a variantID outside the four known ones does not fall back to a
        // later branch; control drops through to the final return null.
        if ("PLACARD_HEADER".equals(style) && (template==null || template.equals("n4.ui.templates.RegisterBonHeaderTemplateValue.RegisterBonHeader"))) {
          // The variant is selected from the value's variantID
          String jtl = "{\"Select\":\"obj##variantID\"}";
          // The selector string is parsed anew on every call. A parse failure yields null and is
          // turned into an IllegalArgumentException, so a broken selector throws instead of
          // quietly returning no layout.
          JSONTransformator.JTLElement jtlObj = JSONTransformator.transformationFromJSON(jtl);
          if (jtlObj==null) throw new IllegalArgumentException("Generated JTL is invalid");
          // Binding the value under the name obj lets the obj##variantID path in the selector
          // resolve against the value being laid out.
          Map<String,Object> params = new HashMap<String, Object>();
          params.put("obj", o);
          // A result that is not a String makes this cast throw ClassCastException. A null result
          // matches none of the equals checks below and ends in return null.
          String variantID = (String)JSONTransformator.transform(jtlObj,o,params);
          if ("Generic".equals(variantID)) {
                // Each lambda calls one fixed fill method, so the row structure is settled by the
                // variantID read here. If a later value with a different variantID is handed to
                // the resulting update provider, it still gets the Generic rows, only with new
                // content.
                return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderGenericVariant1(view,obj,activity,templateBoxType,styleSet);
          } else if ("PartialPayment".equals(variantID)) {
                // PartialPayment and the two voucher variants share a three-row layout: open
                // amount, divider, and a breakdown line. Only the breakdown text differs between
                // them.
                return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPartialPaymentVariant1(view,obj,activity,templateBoxType,styleSet);
          } else if ("Voucher".equals(variantID)) {
                return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderVoucherVariant1(view,obj,activity,templateBoxType,styleSet);
          } else if ("VoucherAndPartialPayment".equals(variantID)) {
                return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderVoucherAndPartialPaymentVariant1(view,obj,activity,templateBoxType,styleSet);
          }
        } else  if ("PLACARD_HEADER".equals(style) && (template==null || template.equals("n4.ui.templates.RegisterBonHeaderTemplateValue.default"))) {
            // Reached only when template names default exactly, since a null template was already
            // taken by the first branch. The same holds for the two branches below.
            return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_defaultPLACARD_HEADERVariant1(view,obj,activity,templateBoxType,styleSet);
        } else  if ("PLACARD_HEADER".equals(style) && (template==null || template.equals("n4.ui.templates.RegisterBonHeaderTemplateValue.withPaymentData"))) {
            return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_withPaymentDataPLACARD_HEADERVariant1(view,obj,activity,templateBoxType,styleSet);
        } else  if ("PLACARD_HEADER".equals(style) && (template==null || template.equals("n4.ui.templates.RegisterBonHeaderTemplateValue.selectLineItemsHeader"))) {
            // selectLineItemsHeader reads no variantID; its layout is fixed.
            return (view,obj,activity,templateBoxType,styleSet) -> fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_selectLineItemsHeaderPLACARD_HEADERVariant1(view,obj,activity,templateBoxType,styleSet);
        }

        // Reached for any other style, any unknown template name, and any unmatched or null
        // variantID in the first branch.
        return null;
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderGenericVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Layout for the Generic variant: a single right-aligned row whose only content is the
        // open amount in title size. The view context is taken once and passed to every cell
        // constructor.
        final Context context = view.getViewContext();
        // The cast runs at fill time. A value of another type therefore fails here with
        // ClassCastException before any row is added.
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        // Spacing M; the three breakdown layouts use S for their first row instead.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Declared final so the anonymous update provider below can capture it. The provider
        // writes into this same cell instance on every update.
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);

        // The structure above is built once per fill, and this provider only refreshes content. A
        // change to rows or cells must be made in the fill code, not here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  // Casts the value passed to this call, not the one captured at fill time, so
                  // each update shows the newest amounts.
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  // No break targets this label; the block only scopes the builders to a single
                  // update.
                  updating_values:{
                      N4TemplatePortionBuilder builder = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      // The open amount is the only content between appendFont and endFont, so it
                      // alone gets TITLE size.
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getOpenAmount(),null);
                      builder.endFont();
                      // A fresh builder is made on each update, so the cell's content is replaced
                      // rather than appended to.
                      cell101.setContent(builder.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPartialPaymentVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Layout for PartialPayment: open amount on top, a divider, then a line that sets partial
        // payments against the total.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        // Unlike the Generic layout, this open-amount cell has no-overflow set.
        cell101.setNoOverflow(true);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Not final, because the update provider never touches the divider; its look is fixed at
        // fill time.
        N4TemplateHorizontalDividerCellView cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A value cell with DERIVED formatting holds the breakdown. It also takes a temporal value
        // and a status level, which the provider sets before the text.
        final N4TemplateValueCellView cell301 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell301);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder3 = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getOpenAmount(),null);
                      builder.endFont();
                      cell101.setContent(builder.getSpannableText());
                      // Both fallback arguments here are NONE. The text cells in the default and
                      // withPaymentData layouts pass null as the middle argument instead.
                      cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                      cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                      // Appends follow reading order. With partial payments 20 and total 50, the
                      // line is the Paid icon, 20, the text for the key ending in of, then 50.
                      builder3  = new N4TemplatePortionBuilder(tv);
                      builder3.appendIcon("Paid", false);
                      builder3.appendValue(tv.getAmountPartialPayments(),null);
                      builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_RegisterBonHeaderTemplateValue.of");
                      builder3.appendValue(tv.getTotalAmount(),null);
                      cell301.setContent(builder3.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderVoucherVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Same three rows as PartialPayment, built step for step alike. Only the breakdown line in
        // the provider differs, using the Voucher icon and the voucher amount.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        // First row uses S spacing and no-overflow, matching the other breakdown layouts.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setNoOverflow(true);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell301 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell301);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder3 = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getOpenAmount(),null);
                      builder.endFont();
                      cell101.setContent(builder.getSpannableText());
                      cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                      cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                      // With vouchers 15 and total 50, the line is the Voucher icon, 15, the of
                      // text, then 50.
                      builder3  = new N4TemplatePortionBuilder(tv);
                      builder3.appendIcon("Voucher", false);
                      builder3.appendValue(tv.getAmountVouchers(),null);
                      builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_RegisterBonHeaderTemplateValue.of");
                      builder3.appendValue(tv.getTotalAmount(),null);
                      cell301.setContent(builder3.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderPLACARD_HEADERn4_ui_templates_RegisterBonHeaderTemplateValue_RegisterBonHeaderVoucherAndPartialPaymentVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Same three rows again. The breakdown line lists vouchers and partial payments together
        // before the total.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setNoOverflow(true);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView cell201 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView cell301 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell301);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder3 = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getOpenAmount(),null);
                      builder.endFont();
                      cell101.setContent(builder.getSpannableText());
                      cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                      cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                      // With vouchers 15, partial payments 20 and total 50, the line is the
                      // Voucher icon, 15, the text for the key ending in plus, the Paid icon, 20,
                      // the of text, then 50. The plus key sits between the two amounts and the of
                      // key before the total.
                      builder3  = new N4TemplatePortionBuilder(tv);
                      builder3.appendIcon("Voucher", false);
                      builder3.appendValue(tv.getAmountVouchers(),null);
                      builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_RegisterBonHeaderTemplateValue.plus");
                      builder3.appendIcon("Paid", false);
                      builder3.appendValue(tv.getAmountPartialPayments(),null);
                      builder3.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_RegisterBonHeaderTemplateValue.of");
                      builder3.appendValue(tv.getTotalAmount(),null);
                      cell301.setContent(builder3.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_defaultPLACARD_HEADERVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Layout for the default template: the price in title size on one right-aligned line, with
        // savings and rewards centered below in ADDITIONAL formatting. It reads getPrice, where
        // the variant layouts read getOpenAmount.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Min and max lines both set to 1 hold the price to exactly one line. The variant layouts
        // set no line limits on their top cell.
        cell101.setMinLines(1);
        cell101.setMaxLines(1);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A plain text cell rather than a formatted one. It still receives a spannable built by a
        // portion builder in the provider.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder3 = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getPrice(),null);
                      builder.endFont();
                      cell101.setContent(builder.getSpannableText());
                      // Here only the last fallback argument is NONE; the middle one is null.
                      cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                      cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                      builder3  = new N4TemplatePortionBuilder(tv);
                      // Savings and rewards form the whole second line; nothing else is appended
                      // to it.
                      builder3.appendValue(tv.getSavingsAndRewards(),null);
                      cell201.setContent(builder3.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_withPaymentDataPLACARD_HEADERVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Extends the default layout with a divider and a fourth row for payment data. Its first
        // two rows and their updates match the default template step for step.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setMinLines(1);
        cell101.setMaxLines(1);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider between the savings line and the payment data; it is never updated.
        N4TemplateHorizontalDividerCellView cell301 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cell301);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting, right aligned, unlike the centered ADDITIONAL savings line above
        // it.
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell401.setLineSpacing(2);
        cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell401);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder3 = null;
                      N4TemplatePortionBuilder builder4 = null;

                      builder = new N4TemplatePortionBuilder(tv);
                      builder.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE);
                      builder.appendValue(tv.getPrice(),null);
                      builder.endFont();
                      cell101.setContent(builder.getSpannableText());
                      cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                      cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                      builder3  = new N4TemplatePortionBuilder(tv);
                      builder3.appendValue(tv.getSavingsAndRewards(),null);
                      cell201.setContent(builder3.getSpannableText());
                      // The payment-data cell gets NONE for both fallbacks, as the breakdown value
                      // cells do, while the savings cell above passes null in the middle.
                      cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                      cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                      builder4  = new N4TemplatePortionBuilder(tv);
                      // Payment data is the only content of the last row.
                      builder4.appendValue(tv.getPaymentData(),null);
                      cell401.setContent(builder4.getSpannableText());
                    }
            }
        };
    }

    // Generate template structure and static values
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterBonHeaderTemplateValue_selectLineItemsHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI view,Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
        // Layout for selecting line items: a centered translated title on top and the price below
        // it in XXL size on a single centered line. Unlike the other layouts, the price sits in
        // the second row, not the first.
        final Context context = view.getViewContext();
        final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text cell for the title. Its content does not depend on the value's amounts,
        // yet it is rebuilt on every update together with the price.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView cell201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        // One line only, as for the price in the default layouts, but centered here.
        cell201.setMinLines(1);
        cell201.setMaxLines(1);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell201);
        row.addCell(cell);
        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o,Object activity,N4TemplateBoxType templateBoxType,N4BasicTemplateStyleSetType styleSet) {
                  final RegisterBonHeaderTemplateValue tv = (RegisterBonHeaderTemplateValue)o;

                  updating_values:{
                      N4TemplatePortionBuilder builder = null;
                      N4TemplatePortionBuilder builder2 = null;

                      // Temporal value and status level are set before the title content, the same
                      // order the other layouts use for their text cells.
                      cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                      cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                      builder  = new N4TemplatePortionBuilder(tv);
                      // The title comes from a translation key alone, so it reads the same for
                      // every value, even though the builder is constructed with tv.
                      builder.appendTranslate("n4.applications.enforePOS.register.splitInvoice.options.header.title");
                      cell101.setContent(builder.getSpannableText());
                      builder2  = new N4TemplatePortionBuilder(tv);
                      // XXL here, where the other layouts show their main amount in TITLE. The
                      // price is the only content between appendFont and endFont.
                      builder2.appendFont(null,null,N4TemplateFontSpan.FontSize.XXL);
                      builder2.appendValue(tv.getPrice(),null);
                      builder2.endFont();
                      cell201.setContent(builder2.getSpannableText());
                    }
            }
        };
    }

}
