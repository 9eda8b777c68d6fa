package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds seven private static builders for SingleLineTemplateValueWithIcon, one per output variant:
 * label, button, footer, anchor, list, multi-column list and notification. All of them build the
 * same row, a fixed-size icon cell followed by an auto-size primary text cell, and bind the same
 * fields. To keep the variants alike, a change to one builder's layout or binding has to be
 * repeated in the other six.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Builds the output-label row into templateResult and returns the provider that fills it.
	 * Nothing from the data object is written to the cells here. Icon, content, status level and
	 * temporal value are set only when the returned provider's updateTemplate runs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		// The cast runs before any row is added, so a data object of the wrong type throws
		// ClassCastException and leaves templateResult untouched. Null passes the cast. The values
		// shown come from the object later passed to updateTemplate, not from this one.
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The icon cell is FIX_SIZE and is added to the row before the AUTO_SIZE text cell.
			// Every variant in this class uses the same cell order and sizing.
			N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The third argument is the four-character string "null", not a null reference.
				// The icon for each data object is set separately by setIcon inside
				// updateTemplate.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView102.setContentView(cellIcon);
			row101.addCell(cellView102);
			N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView104.setContentView(cellPrimaryText);
			row101.addCell(cellView104);
		templateResult.addRow(row101);

		// Building and binding are split. The views above are created and added once, and this
		// provider only writes into the captured cellIcon and cellPrimaryText. It never adds or
		// removes rows or cells, so every update keeps the one-row, two-cell layout. The two cells
		// are declared final because this anonymous class captures them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This casts the dataObject passed to updateTemplate, which shadows the outer
				// parameter, so each update binds the object given to that call and not the one
				// seen at build time. Any other type throws ClassCastException here. Null passes
				// the cast and then throws NullPointerException at getIconIdentifier.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;

				cellIcon.setIcon(dObj.getIconIdentifier());
				// The selector is null and both candidates are StatusLevel.NONE, so this binding
				// does not depend on any field of the data object. It is still written on every
				// update, together with the icon.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// This uses the same pattern for the temporal value: a null selector with
				// TemporalValue.NONE for both candidates. Because it sits in updateTemplate and
				// not at build time, it is set again on every bind.
				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder is created on each update, so text from an earlier bind is not
				// carried into this one. The content is only getPrimaryInfo, appended with a null
				// second argument. setContent receives the spannable text after the append, so
				// appending after that line would not reach the cell.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the button variant. It builds and binds exactly as the label variant, with the same
	 * cells, settings and update steps.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView202.setContentView(cellIcon);
			row201.addCell(cellView202);
			N4TemplateCellView cellView204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView204.setContentView(cellPrimaryText);
			row201.addCell(cellView204);

		templateResult.addRow(row201);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update, as in the label variant. A wrong
				// type or null fails here or at the first getter.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;

				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the footer variant, with the same layout and binding as the label variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView302.setContentView(cellIcon);
			row301.addCell(cellView302);
			N4TemplateCellView cellView304 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView304.setContentView(cellPrimaryText);
			row301.addCell(cellView304);
		templateResult.addRow(row301);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update. A wrong type throws
				// ClassCastException, and null fails at getIconIdentifier.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the anchor variant, with the same layout and binding as the label variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView402.setContentView(cellIcon);
			row401.addCell(cellView402);
			N4TemplateCellView cellView404 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView404.setContentView(cellPrimaryText);
			row401.addCell(cellView404);
		templateResult.addRow(row401);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update, not the one cast at build time.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the list variant, with the same layout and binding as the label variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView502 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView502.setContentView(cellIcon);
			row501.addCell(cellView502);
			N4TemplateCellView cellView504 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView504.setContentView(cellPrimaryText);
			row501.addCell(cellView504);
		templateResult.addRow(row501);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update, not the one cast at build time.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the multi-column list variant, with the same layout and binding as the label
	 * variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView602.setContentView(cellIcon);
			row601.addCell(cellView602);
			N4TemplateCellView cellView604 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView604.setContentView(cellPrimaryText);
			row601.addCell(cellView604);
		templateResult.addRow(row601);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update, not the one cast at build time.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * This is the notification variant, with the same layout and binding as the label variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row701 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView702 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView702.setContentView(cellIcon);
			row701.addCell(cellView702);
			N4TemplateCellView cellView704 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView704.setContentView(cellPrimaryText);
			row701.addCell(cellView704);
		templateResult.addRow(row701);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// This binds the object passed to this update, not the one cast at build time.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
}
