/*
 * Chooses and builds header layouts for a RegisterPaymentHeaderTemplateValue item under the
 * PLACARD_HEADER column ID, in two profile-specific variants. getTemplateIDFor returns a lambda
 * that, when invoked, runs a static builder. The builder creates rows of cells once, adds them to
 * the supplied row API, and returns a TemplateUpdateProvider that captures the content cells. Each
 * updateTemplate call rebuilds the cell text from the item it receives. One variant stacks title,
 * amount, a horizontal divider and subtitle in four centred rows, and the other shows only the
 * amount in a single centred row; in both, the amount is wrapped in a TITLE font span.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterPaymentHeaderTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

public class RegisterPaymentHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Both checks test the same column ID, so the profile picks the variant, and the first check
	 * wins whenever the profile is null. Example: columnID "PLACARD_HEADER" with a null profile
	 * returns the four-row builder. With the PaymentOptions profile string, the first check fails
	 * on the profile and the second returns the single-row builder. Any other profile string, or
	 * any other column, gets null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int reserved, String columnID, int reserved1, String templateProfileID) {
		if ("PLACARD_HEADER".equals(columnID) && (templateProfileID == null || templateProfileID.equals("n4.ui.templates.RegisterPaymentHeaderTemplateValue.dummy_placard_header"))) {
			return (N4TemplateRowAPI api, Object item1, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_RegisterPaymentHeaderTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(api,item1,dataProvider,boxType,styleSetType);
		}
		if ("PLACARD_HEADER".equals(columnID) && (templateProfileID == null || templateProfileID.equals("n4.ui.templates.RegisterPaymentHeaderTemplateValue.RegisterPaymentHeaderTemplateValue_PaymentOptions"))) {
			return (N4TemplateRowAPI api, Object item1, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_ui_templates_RegisterPaymentHeaderTemplateValue_RegisterPaymentHeaderTemplateValue_PaymentOptionsPLACARD_HEADERVariant1(api,item1,dataProvider,boxType,styleSetType);
		}
		return null;
	}

	/**
	 * Builds four single-cell rows in this order: a centred ADDITIONAL text cell for the title, a
	 * centred formatted-text cell limited to one line for the amount, a horizontal divider cell,
	 * and a centred ADDITIONAL text cell for the subtitle. The first two rows use S spacing and
	 * the last two use M spacing. The divider is built here but is not touched by the provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterPaymentHeaderTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(N4TemplateRowAPI api0, Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api0.getViewContext();
		// The cast throws ClassCastException for any other item type, so a mismatched item fails
		// before any row is added.
		RegisterPaymentHeaderTemplateValue _item = (RegisterPaymentHeaderTemplateValue)item;
		N4TemplateRow cells1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		N4TemplateCellView cells2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cells3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cells3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cells3.setLineSpacing(2);
		cells3.setNoOverflow(true);
		cells3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells2.setContentView(cells3);
		cells1.addCell(cells2);
		api0.addRow(cells1);
		N4TemplateRow cells4 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		N4TemplateCellView cells5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The amount cell is created without a formatting class; updateTemplate styles its text
		// through a font span instead, and the min and max lines of 1 hold it to a single line.
		final N4TemplateFormattedTextCellView cells6 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cells6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cells6.setMinLines(1);
		cells6.setMaxLines(1);
		cells6.setLineSpacing(2);
		cells6.setNoOverflow(true);
		cells6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells5.setContentView(cells6);
		cells4.addCell(cells5);
		api0.addRow(cells4);
		N4TemplateRow cells7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The divider uses content sizing, cell size NONE and a false flag, and it is centred
		// vertically rather than aligned to the text baseline like the text cells.
		final N4TemplateHorizontalDividerCellView cells9 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cells9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cells8.setContentView(cells9);
		cells7.addCell(cells8);
		api0.addRow(cells7);
		N4TemplateRow cells10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cells12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cells12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cells12.setLineSpacing(2);
		cells12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells11.setContentView(cells12);
		cells10.addCell(cells11);
		api0.addRow(cells10);

		// The closure holds the title, amount and subtitle cells, and each call rewrites their
		// content from the item passed in, not from the item given to the builder.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				RegisterPaymentHeaderTemplateValue _item = (RegisterPaymentHeaderTemplateValue)item;
				// The title and subtitle cells pass null for both the first and second chooseValue
				// arguments, with NONE last.
				cells3.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cells3.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder cells3PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells3PortionBuilder.appendValue(_item.getTitle(), null);
				cells3.setContent(cells3PortionBuilder.getSpannableText());
				// The amount cell gets no temporal value or status level, unlike the title and
				// subtitle cells; a new portion builder is created for it on every call.
				N4TemplatePortionBuilder cells6PortionBuilder = new N4TemplatePortionBuilder(_item);
				// appendFont and endFont bracket the appended amount so the TITLE size applies to
				// it, and they should stay paired around the value before getSpannableText is
				// called.
				cells6PortionBuilder.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE);
				cells6PortionBuilder.appendValue(_item.getAmount(), null);
				cells6PortionBuilder.endFont();
				cells6.setContent(cells6PortionBuilder.getSpannableText());
				cells12.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, (TemporalValue)null, TemporalValue.NONE));
				cells12.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder cells12PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells12PortionBuilder.appendValue(_item.getSubtitle(), null);
				cells12.setContent(cells12PortionBuilder.getSpannableText());
			}
		};

	}

	/**
	 * Builds a single row holding one centred formatted-text cell for the amount, limited to one
	 * line with no overflow. No title, divider or subtitle rows are created for this profile.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterPaymentHeaderTemplateValue_RegisterPaymentHeaderTemplateValue_PaymentOptionsPLACARD_HEADERVariant1(N4TemplateRowAPI api0, Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = api0.getViewContext();
		RegisterPaymentHeaderTemplateValue _item = (RegisterPaymentHeaderTemplateValue)item;
		N4TemplateRow cells1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cells2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateFormattedTextCellView cells3 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cells3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
		cells3.setMinLines(1);
		cells3.setMaxLines(1);
		cells3.setLineSpacing(2);
		cells3.setNoOverflow(true);
		cells3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cells2.setContentView(cells3);
		cells1.addCell(cells2);
		api0.addRow(cells1);

		// Rewrites only the amount, wrapped in the same TITLE font span as in the four-row
		// variant; this cell's temporal value and status level are never set.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object dataProvider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				RegisterPaymentHeaderTemplateValue _item = (RegisterPaymentHeaderTemplateValue)item;
				N4TemplatePortionBuilder cells3PortionBuilder = new N4TemplatePortionBuilder(_item);
				cells3PortionBuilder.appendFont(null, null, N4TemplateFontSpan.FontSize.TITLE);
				cells3PortionBuilder.appendValue(_item.getAmount(), null);
				cells3PortionBuilder.endFont();
				cells3.setContent(cells3PortionBuilder.getSpannableText());
			}
		};

	}

}
