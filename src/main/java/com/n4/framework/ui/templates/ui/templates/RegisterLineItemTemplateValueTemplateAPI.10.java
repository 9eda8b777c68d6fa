package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;
import android.graphics.Typeface;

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
 * Template API for register line items. The builder below lays out four rows once and returns a
 * provider that binds one RegisterLineItemTemplateValue into them on each update.
 */
public class RegisterLineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the row layout for a register line item template and returns the
	 * provider that fills those rows with values.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterLineItemTemplateValue_full_paidOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateAPI, Object result, Object identifier, N4TemplateBoxType boxClass, N4BasicTemplateStyleSetType styleSetName)
	{
		Context context = templateAPI.getViewContext();
		// The result must be a RegisterLineItemTemplateValue; any other type throws
		// ClassCastException here before any row is built.
		final RegisterLineItemTemplateValue sourceValue = (RegisterLineItemTemplateValue) result;
		
		// ############## N4TemplateBoxTypeOUTPUT_SELECTION ############
	
		N4TemplateRow row_5d2xj5q3ac = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// The first column is a fixed-size cell holding a square, top-aligned image. It spans all
		// four rows added below, so adding or removing a row means changing setRowSpan to match.
		N4TemplateCellView rowspan_2v0lnn83h0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		N4TemplateImageCellView image_5p6q6r99nf = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		image_5p6q6r99nf.setAspectRatio(AspectRatio.SQUARE_RATIO);
		image_5p6q6r99nf.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		rowspan_2v0lnn83h0.setContentView(image_5p6q6r99nf);
		// A span of 4 matches the four addRow calls. Rows 2 to 4 each add a null first cell to
		// leave this column to the image.
		rowspan_2v0lnn83h0.setRowSpan(4);
		row_5d2xj5q3ac.addCell(rowspan_2v0lnn83h0);
		N4TemplateCellView auto_6uwmklm2ro = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_4hvm6xcwil = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content_4hvm6xcwil.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_4hvm6xcwil.setLineSpacing(2);
		content_4hvm6xcwil.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_6uwmklm2ro.setContentView(content_4hvm6xcwil);
		row_5d2xj5q3ac.addCell(auto_6uwmklm2ro);
		N4TemplateCellView content_6lmtj9ehwk = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateFormattedTextCellView content_5sqtmeg39p = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		content_5sqtmeg39p.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_5sqtmeg39p.setLineSpacing(2);
		content_5sqtmeg39p.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_6lmtj9ehwk.setContentView(content_5sqtmeg39p);
		row_5d2xj5q3ac.addCell(content_6lmtj9ehwk);

		// Rows appear in the order they are added: name and price, primary option and its price
		// adjustment, primary discount and its price adjustment, then comment and tag badge.
		templateAPI.addRow( row_5d2xj5q3ac);
		N4TemplateRow row_2jyunm7fs4 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// This null placeholder keeps the first column empty under the spanning image, so the two
		// text cells line up with the name and price columns of row 1.
		row_2jyunm7fs4.addCell(null);
		N4TemplateCellView auto_5uiat4ajsc = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_6rgw4bypyt = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_6rgw4bypyt.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_6rgw4bypyt.setLineSpacing(2);
		content_6rgw4bypyt.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_5uiat4ajsc.setContentView(content_6rgw4bypyt);
		row_2jyunm7fs4.addCell(auto_5uiat4ajsc);
		N4TemplateCellView content_19ggqq8x6d = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateTextCellView content_7avlbsecb8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_7avlbsecb8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_7avlbsecb8.setLineSpacing(2);
		content_7avlbsecb8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_19ggqq8x6d.setContentView(content_7avlbsecb8);
		row_2jyunm7fs4.addCell(content_19ggqq8x6d);

		templateAPI.addRow( row_2jyunm7fs4);
		N4TemplateRow row_6t53pokxku = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		row_6t53pokxku.addCell(null);
		N4TemplateCellView auto_3zbpdjkdjm = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView content_48nnltgt3i = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_48nnltgt3i.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_48nnltgt3i.setLineSpacing(2);
		content_48nnltgt3i.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_3zbpdjkdjm.setContentView(content_48nnltgt3i);
		row_6t53pokxku.addCell(auto_3zbpdjkdjm);
		N4TemplateCellView content_3jv3m32hay = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateTextCellView content_18f8unrhgc = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		content_18f8unrhgc.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_18f8unrhgc.setLineSpacing(2);
		content_18f8unrhgc.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		content_3jv3m32hay.setContentView(content_18f8unrhgc);
		row_6t53pokxku.addCell(content_3jv3m32hay);

		templateAPI.addRow( row_6t53pokxku);
		N4TemplateRow row_yeh3re9bk = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		row_yeh3re9bk.addCell(null);
		N4TemplateCellView auto_p2aht4mqd = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateFormattedTextCellView content_14pqu87wqk = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		content_14pqu87wqk.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content_14pqu87wqk.setLineSpacing(2);
		content_14pqu87wqk.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		auto_p2aht4mqd.setContentView(content_14pqu87wqk);
		row_yeh3re9bk.addCell(auto_p2aht4mqd);
		N4TemplateCellView content_jv2z1fovaf = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateBadgeCellView groupstatus_1lif7ei6vh = new N4TemplateBadgeCellView(context);
		groupstatus_1lif7ei6vh.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		groupstatus_1lif7ei6vh.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		content_jv2z1fovaf.setContentView(groupstatus_1lif7ei6vh);
		row_yeh3re9bk.addCell(content_jv2z1fovaf);

		templateAPI.addRow( row_yeh3re9bk);
		// The provider holds on to the cell views built above and only rewrites their content. It
		// can be called again for each new value without rebuilding the rows.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object result, Object identifie, N4TemplateBoxType boxClass, N4BasicTemplateStyleSetType styleSetName) {
				// Each call casts its own result, so a value of another type throws
				// ClassCastException on that update.
				RegisterLineItemTemplateValue modelValue = (RegisterLineItemTemplateValue) result;
				
				// The icon ID for this call's identifier also serves as the image description.
				// Image and description follow the identifier passed to updateTemplate, not the
				// one given when the layout was built.
				String imageDescription = N4IconHelper.getIconIDForObject(identifie);
				image_5p6q6r99nf.setImage(modelValue.getIdentityImage(), identifie, imageDescription);
				
				
				content_4hvm6xcwil.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				content_4hvm6xcwil.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding1_lyo4hg8wom = new N4TemplatePortionBuilder(modelValue);
				valueBinding1_lyo4hg8wom.appendValue(modelValue.getName(), null);
				content_4hvm6xcwil.setContent(valueBinding1_lyo4hg8wom.getSpannableText());
				
				
				N4TemplatePortionBuilder portion_25f3xnn37o = new N4TemplatePortionBuilder(modelValue);
				// The price is nested inside a SECONDARY text class and a normal-weight character
				// style. Each end call pairs with one append and closes in reverse order before
				// the spannable text is taken.
				portion_25f3xnn37o.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portion_25f3xnn37o.appendCharacterStyle(Typeface.NORMAL, 1, null, true, null, null);
				portion_25f3xnn37o.appendValue(modelValue.getPrice(), null);
				portion_25f3xnn37o.endCharacterStyle();
				portion_25f3xnn37o.endTextClass();
				content_5sqtmeg39p.setContent(portion_25f3xnn37o.getSpannableText());
				
				
				content_6rgw4bypyt.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_6rgw4bypyt.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding2_34c3gf23cr = new N4TemplatePortionBuilder(modelValue);
				valueBinding2_34c3gf23cr.appendValue(modelValue.getPrimaryOption(), null);
				content_6rgw4bypyt.setContent(valueBinding2_34c3gf23cr.getSpannableText());
				
				
				content_7avlbsecb8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_7avlbsecb8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding3_4168x2vsfl = new N4TemplatePortionBuilder(modelValue);
				valueBinding3_4168x2vsfl.appendValue(modelValue.getPrimaryOptionPriceAdjustment(), null);
				content_7avlbsecb8.setContent(valueBinding3_4168x2vsfl.getSpannableText());
				
				
				content_48nnltgt3i.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_48nnltgt3i.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding4_74r4ygy26g = new N4TemplatePortionBuilder(modelValue);
				valueBinding4_74r4ygy26g.appendValue(modelValue.getPrimaryDiscount(), null);
				content_48nnltgt3i.setContent(valueBinding4_74r4ygy26g.getSpannableText());
				
				
				content_18f8unrhgc.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				content_18f8unrhgc.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder valueBinding5_5zr37bnx42 = new N4TemplatePortionBuilder(modelValue);
				valueBinding5_5zr37bnx42.appendValue(modelValue.getPrimaryDiscountPriceAdjustment(), null);
				content_18f8unrhgc.setContent(valueBinding5_5zr37bnx42.getSpannableText());
				
				
				
				N4TemplatePortionBuilder portion_65if09sk4v = new N4TemplatePortionBuilder(modelValue);
				// The comment is wrapped in emphasis, which is closed before getSpannableText
				// builds the text for the bottom-left cell.
				portion_65if09sk4v.appendEmphasis();
				portion_65if09sk4v.appendValue(modelValue.getComment(), null);
				portion_65if09sk4v.endEmphasis();
				content_14pqu87wqk.setContent(portion_65if09sk4v.getSpannableText());
				
				
				// The tag goes through objectToString and is passed as the badge's middle text
				// argument. The badge's temporal value, status level and display mode are set
				// right after it.
				groupstatus_1lif7ei6vh.setText(null, N4TemplateBuilderBase.objectToString(modelValue.getTag()), null);
				groupstatus_1lif7ei6vh.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				groupstatus_1lif7ei6vh.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				groupstatus_1lif7ei6vh.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
	
			}
		};
	}

}
