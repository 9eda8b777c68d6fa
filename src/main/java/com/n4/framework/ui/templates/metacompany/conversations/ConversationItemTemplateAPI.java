/*
 * Builds the row-and-cell layouts used to show a ConversationItem as a card, as a list entry, or
 * as a header, and fills them with the item's data. getTemplateIDFor works out which layout fits a
 * template ID, an optional selector ID and, for headers, the data itself, and returns a fill
 * function without building anything. When the caller runs that function with a row API, the
 * matching static method adds its rows to that API once and returns an update provider. The
 * provider holds on to the cell views created during the build, so updateTemplate must be called
 * after the build and can be called again with new data to rebind the same views.
 */
package com.n4.framework.ui.templates.metacompany.conversations;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * N4 Template provider and implementation for {@link ConversationItem}
 */
public class ConversationItemTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a deferred fill function rather than a built view; for example templateID
	 * "PLACARD_LIST" with a null selectorID yields the list fill method, while "PLACARD_LIST" with
	 * the card selector falls through every branch and returns null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int position, String templateID, int collectionType, String selectorID) {
		// A null selectorID matches any selector, so the template ID alone decides; a non-null
		// selectorID must equal the exact qualified selector string or this branch is skipped.
		if ("PLACARD_CARD".equals(templateID) && (selectorID == null || selectorID.equals("n4.metacompany.conversations.ConversationItem.asCollectionViewCARD"))) {
			// The lambda only forwards its arguments, so no rows are built until the caller
			// supplies the row API; data1 is the object passed at fill time, not the data argument
			// seen here.
			return (N4TemplateRowAPI api, Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) -> fillTemplateView_n4_metacompany_conversations_ConversationItem_asCollectionViewCARDPLACARD_CARDVariant1(api, data1, themeData, boxType, variationType);
		}
		// The list branch has the same shape as the card branch, with only the template ID, the
		// selector string and the target method changed.
		if ("PLACARD_LIST".equals(templateID) && (selectorID == null || selectorID.equals("n4.metacompany.conversations.ConversationItem.asCollectionViewLIST"))) {
			return (N4TemplateRowAPI api, Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) -> fillTemplateView_n4_metacompany_conversations_ConversationItem_asCollectionViewLISTPLACARD_LISTVariant1(api, data1, themeData, boxType, variationType);
		}
		// Only the header branch inspects the data object here; the card and list branches choose
		// purely by IDs.
		if ("PLACARD_HEADER".equals(templateID) && (selectorID == null || selectorID.equals("n4.metacompany.conversations.ConversationItem.asViewHeader"))) {
			// choose the "root" or "nonRoot" header variant depending on whether the object has a root
			JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##root\"}},\"nonRoot\",\"root\"]}");
			// A JTL string that fails to parse stops the lookup with an exception instead of
			// falling through to return null.
			if (transformation == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The context binds the name "obj" to the data, which is what lets the "obj##root"
			// select inside the transformation reach the conversation item.
			Map<String, Object> context1 = new HashMap<>();
			context1.put("obj", data);
			// Read literally, the transformation yields "nonRoot" when root is defined on the item
			// and "root" when it is not, and the cast assumes the result is a String.
			String variant = (String)JSONTransformator.transform(transformation, data, context1);
			// With no root on the item the variant is "root", which maps to the compact header
			// layout with the small spanning image.
			if ("root".equals(variant)) {
				return (N4TemplateRowAPI api, Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) -> fillTemplateView_n4_metacompany_conversations_ConversationItem_asViewHeaderPLACARD_HEADERn4_metacompany_conversations_ConversationItem_asViewHeaderrootVariant1(api, data1, themeData, boxType, variationType);
			}
			// With a root present the variant is "nonRoot", which maps to the header that shows
			// the originator's identity image, name and send date.
			if ("nonRoot".equals(variant)) {
				return (N4TemplateRowAPI api, Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) -> fillTemplateView_n4_metacompany_conversations_ConversationItem_asViewHeaderPLACARD_HEADERn4_metacompany_conversations_ConversationItem_asViewHeadernonRootVariant1(api, data1, themeData, boxType, variationType);
			}
		}
		// Reached when no template ID branch matches, or when the header transformation returns a
		// string other than the two variant names.
		return null;
	}

	/**
	 * Builds the card layout as three rows on the given row API and returns an update provider
	 * that fills the captured cells; the data argument is cast here but the content comes from the
	 * object passed to updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItem_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI api, Object data, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
		Context context = api.getViewContext();
		final ConversationItem mainDataContext = (ConversationItem)data;
		// These final locals are assigned exactly once during the build and captured by the
		// anonymous update provider, which is how the update step reaches the cells without
		// searching the view tree.
		final N4TemplateImageCellView img1;
		final N4TemplateTextCellView txt2;
		final N4TemplateTextCellView txt3;
		final N4TemplateFormattedTextCellView mtxt1;
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//image cell
			{
				//img object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The XS image sits in a fixed-size cell, while the text cells use auto-size cells
				// and take the remaining width.
				img1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
				img1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				img1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView.setContentView(img1);
				// Spanning two rows makes the image occupy the left column of both the subject row
				// and the counts row; the null cell added to the second row holds that column's
				// slot so the secondary text lines up under the subject.
				cellView.setRowSpan(2);
				row1.addCell(cellView);
			}
			//primary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The PRIMARY formatting class sets this cell apart from the SECONDARY counts line
				// and the body text below it.
				txt2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				txt2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt2.setLineSpacing(2);
				txt2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt2);
				row1.addCell(cellView);
			}
			// Rows appear in the order they are added, so moving an addRow call changes the
			// vertical order and can break the image's two-row span.
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//cell below the spanning image
			{
				//no content object
				row1.addCell(null);
			}
			//secondary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				txt3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt3.setLineSpacing(2);
				txt3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt3);
				row1.addCell(cellView);
			}
			// The second row closes the image span; the body row after it has a single full-width
			// cell.
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//body text cell
			{
				//mtxt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				mtxt1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
				mtxt1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// The body is kept between one and two lines in the card layout, while the nonRoot
				// header allows three.
				mtxt1.setMinLines(1);
				mtxt1.setMaxLines(2);
				mtxt1.setLineSpacing(2);
				mtxt1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(mtxt1);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		// The returned provider is the only link to the built cells, so each later updateTemplate
		// call rewrites the contents of the same views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
				// Casting data1 instead of using the outer mainDataContext lets a reused layout
				// show a different item; an object that is not a ConversationItem throws
				// ClassCastException here.
				final ConversationItem mainDataContext = (ConversationItem)data1;
				// The null context is passed as the first argument of setObjectIcon below, and the
				// icon is picked from the theme data rather than from the item.
				final Context ruleContext = null;
				final Object ruleBaseThemeData = themeData;
				// The icon ID is derived from the theme data only, so items sharing one theme get
				// the same icon.
				String iconID = N4IconHelper.getIconIDForObject(ruleBaseThemeData);
				img1.setObjectIcon(ruleContext, ruleBaseThemeData, iconID);
				// Both candidate values given to chooseValue are NONE, for the temporal value here
				// and the status level on the next line.
				txt2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each text cell gets its own portion builder bound to the item, and
				// getSpannableText produces the styled text that setContent receives.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(mainDataContext);
				builder.appendValue(mainDataContext.getSubject(), null);
				txt2.setContent(builder.getSpannableText());
				txt3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(mainDataContext);
				// The counts line is assembled in order: the participants length resolved by path
				// from the item, a translated "Participants" label, a dot separator, the reply
				// total count and a translated "Messages" label.
				builder1.appendSelector("participants.length", null);
				builder1.appendTranslate("Participants");
				builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder1.appendValue(mainDataContext.getReplyTotalCount(), null);
				builder1.appendTranslate("Messages");
				txt3.setContent(builder1.getSpannableText());
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(mainDataContext);
				// The body is wrapped in the ADDITIONAL text class, and endTextClass must come
				// before getSpannableText so the class covers exactly the body value.
				builder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
				builder2.appendValue(mainDataContext.getBody(), null);
				builder2.endTextClass();
				mtxt1.setContent(builder2.getSpannableText());
			}
		};
	}
	/**
	 * Builds the list layout, which repeats the card layout step for step with the same rows,
	 * sizes and content; a change to one of the two leaves them out of step unless it is made in
	 * both.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItem_asCollectionViewLISTPLACARD_LISTVariant1(N4TemplateRowAPI api, Object data, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
		Context context = api.getViewContext();
		final ConversationItem mainDataContext = (ConversationItem)data;
		final N4TemplateImageCellView img1;
		final N4TemplateTextCellView txt2;
		final N4TemplateTextCellView txt3;
		final N4TemplateFormattedTextCellView mtxt1;
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//image cell
			{
				//img object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Same XS square image as the card, spanning the first two rows through the
				// setRowSpan call below.
				img1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
				img1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				img1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView.setContentView(img1);
				cellView.setRowSpan(2);
				row1.addCell(cellView);
			}
			//primary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				txt2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt2.setLineSpacing(2);
				txt2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt2);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//cell below the spanning image
			{
				//no content object
				row1.addCell(null);
			}
			//secondary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				txt3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt3.setLineSpacing(2);
				txt3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt3);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//body text cell
			{
				//mtxt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Same one-to-two line body as the card layout.
				mtxt1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
				mtxt1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				mtxt1.setMinLines(1);
				mtxt1.setMaxLines(2);
				mtxt1.setLineSpacing(2);
				mtxt1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(mtxt1);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		// The update provider fills the cells with the same subject, counts line and body as the
		// card provider.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
				final ConversationItem mainDataContext = (ConversationItem)data1;
				final Context ruleContext = null;
				final Object ruleBaseThemeData = themeData;
				String iconID = N4IconHelper.getIconIDForObject(ruleBaseThemeData);
				img1.setObjectIcon(ruleContext, ruleBaseThemeData, iconID);
				txt2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(mainDataContext);
				builder.appendValue(mainDataContext.getSubject(), null);
				txt2.setContent(builder.getSpannableText());
				txt3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(mainDataContext);
				// The participants count is resolved by selector path at update time, while the
				// reply total count comes straight from the getter on the next lines.
				builder1.appendSelector("participants.length", null);
				builder1.appendTranslate("Participants");
				builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder1.appendValue(mainDataContext.getReplyTotalCount(), null);
				builder1.appendTranslate("Messages");
				txt3.setContent(builder1.getSpannableText());
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(mainDataContext);
				builder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
				builder2.appendValue(mainDataContext.getBody(), null);
				builder2.endTextClass();
				mtxt1.setContent(builder2.getSpannableText());
			}
		};
	}
	/**
	 * Builds the header used when the item has no root: the same three-row layout and content as
	 * the card, except that the image cell is XXS instead of XS.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItem_asViewHeaderPLACARD_HEADERn4_metacompany_conversations_ConversationItem_asViewHeaderrootVariant1(N4TemplateRowAPI api, Object data, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
		Context context = api.getViewContext();
		final ConversationItem mainDataContext = (ConversationItem)data;
		final N4TemplateImageCellView img1;
		final N4TemplateTextCellView txt2;
		final N4TemplateTextCellView txt3;
		final N4TemplateFormattedTextCellView mtxt1;
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//image cell
			{
				//img object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// XXS keeps the header image smaller than the XS image of the card and list
				// layouts; it still spans two rows through setRowSpan.
				img1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XXS, null, null);
				img1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				img1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				cellView.setContentView(img1);
				cellView.setRowSpan(2);
				row1.addCell(cellView);
			}
			//primary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				txt2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt2.setLineSpacing(2);
				txt2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt2);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//cell below the spanning image
			{
				//no content object
				row1.addCell(null);
			}
			//secondary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				txt3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt3.setLineSpacing(2);
				txt3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt3);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//body text cell
			{
				//mtxt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The root header body uses the same one-to-two line limits as the card.
				mtxt1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
				mtxt1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				mtxt1.setMinLines(1);
				mtxt1.setMaxLines(2);
				mtxt1.setLineSpacing(2);
				mtxt1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(mtxt1);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		// Fills subject, counts line and body exactly as the card provider does, with the icon
		// again taken from the theme data.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
				final ConversationItem mainDataContext = (ConversationItem)data1;
				final Context ruleContext = null;
				final Object ruleBaseThemeData = themeData;
				String iconID = N4IconHelper.getIconIDForObject(ruleBaseThemeData);
				img1.setObjectIcon(ruleContext, ruleBaseThemeData, iconID);
				txt2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(mainDataContext);
				builder.appendValue(mainDataContext.getSubject(), null);
				txt2.setContent(builder.getSpannableText());
				txt3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(mainDataContext);
				builder1.appendSelector("participants.length", null);
				builder1.appendTranslate("Participants");
				builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder1.appendValue(mainDataContext.getReplyTotalCount(), null);
				builder1.appendTranslate("Messages");
				txt3.setContent(builder1.getSpannableText());
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(mainDataContext);
				builder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
				builder2.appendValue(mainDataContext.getBody(), null);
				builder2.endTextClass();
				mtxt1.setContent(builder2.getSpannableText());
			}
		};
	}
	/**
	 * Builds the header used when the item has a root: one row with image, originator name and
	 * send date, a divider row, and a body row of up to three lines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItem_asViewHeaderPLACARD_HEADERn4_metacompany_conversations_ConversationItem_asViewHeadernonRootVariant1(N4TemplateRowAPI api, Object data, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
		Context context = api.getViewContext();
		final ConversationItem mainDataContext = (ConversationItem)data;
		final N4TemplateImageCellView img1;
		final N4TemplateTextCellView txt2;
		final N4TemplateTextCellView txt3;
		final N4TemplateFormattedTextCellView mtxt1;
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//image cell
			{
				//img object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The M image cell has no row span and is centred vertically, so it stays within
				// the first row instead of covering the rows below.
				img1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				img1.setAspectRatio(AspectRatio.SQUARE_RATIO);
				img1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(img1);
				row1.addCell(cellView);
			}
			//primary text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				txt2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				txt2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt2.setLineSpacing(2);
				txt2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt2);
				row1.addCell(cellView);
			}
			//context text cell
			{
				//txt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// The CONTEXT formatting class styles the send date differently from the PRIMARY
				// name beside it.
				txt3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				txt3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				txt3.setLineSpacing(2);
				txt3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(txt3);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//divider cell
			{
				//HR object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row has one cell and no captured view, so updateTemplate never
				// touches it.
				N4TemplateHorizontalDividerCellView hr1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				hr1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(hr1);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		{
			//row
			N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			//body text cell
			{
				//mtxt object
				N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				mtxt1 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
				mtxt1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				mtxt1.setMinLines(1);
				// This header lets the body reach three lines, one more than the other three
				// layouts.
				mtxt1.setMaxLines(3);
				mtxt1.setLineSpacing(2);
				mtxt1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(mtxt1);
				row1.addCell(cellView);
			}
			api.addRow(row1);
		}
		// Unlike the other providers, this one looks up the image source and the name by path on
		// the item instead of using the subject and counts.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data1, Object themeData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType variationType) {
				final ConversationItem mainDataContext = (ConversationItem)data1;
				// Holds the raw data1 for the path lookup below, while mainDataContext is the
				// typed view of the same object used by the getters.
				final Object ruleBaseContext = data1;
				final Object ruleBaseThemeData = themeData;
				String iconID = N4IconHelper.getIconIDForObject(ruleBaseThemeData);
				// The identity image comes from the item's originator.contactObjRef path, with the
				// theme-derived icon ID passed alongside it.
				img1.setIdentityImage(PathSelector.select(ruleBaseContext, "originator.contactObjRef"), ruleBaseThemeData, iconID);
				txt2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				txt2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(mainDataContext);
				// The name is resolved at update time through the originator.name.fullName path
				// rather than through a getter.
				builder.appendSelector("originator.name.fullName", null);
				txt2.setContent(builder.getSpannableText());
				// Here the second argument given to chooseValue is null and the third is NONE,
				// unlike the NONE, NONE pairs used in the other providers.
				txt3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				txt3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(mainDataContext);
				// The send date is appended through appendValue like the other getter values, so
				// the builder decides how it is shown.
				builder1.appendValue(mainDataContext.getSendDate(), null);
				txt3.setContent(builder1.getSpannableText());
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(mainDataContext);
				builder2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
				// The body goes into the ADDITIONAL text class as in the other layouts, and
				// endTextClass closes it before the text is read.
				builder2.appendValue(mainDataContext.getBody(), null);
				builder2.endTextClass();
				mtxt1.setContent(builder2.getSpannableText());
			}
		};
	}
}
