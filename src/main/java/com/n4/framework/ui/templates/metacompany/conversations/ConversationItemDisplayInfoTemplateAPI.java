/*
 * Chooses and builds the row layout that shows a ConversationItemDisplayInfo in four view modes:
 * activity value output, placard header, placard card and placard list. getTemplateIDFor matches
 * the view mode, plus an actor id that is null or names that mode's variant, and returns a fill
 * callback. When invoked, the fill method adds two rows to the given template API and returns an
 * update provider that captures the new cells. The layout is built once per fill, and each later
 * updateTemplate call only rewrites the image and text of those captured cells for the object it
 * receives. All four fill methods build the same layout and content.
 */
package com.n4.framework.ui.templates.metacompany.conversations;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItemDisplayInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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

/**
 * Template provider whose only override dispatches on view mode; the private fill methods share no
 * fields, and each call creates fresh cells.
 */
public class ConversationItemDisplayInfoTemplateAPI extends N4TemplateAPIBase
{
	/*
	 * The main template provider itself.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object inputObject, int position, String viewModeIdentifier, int dataSourceHint, String actorId)
	{
		// A null actorId accepts the view mode alone, while a non-null one must equal that mode's
		// exact actor string. Otherwise the check falls through to the next branch and finally to
		// null. For example, PLACARD_CARD with the asCollectionViewLIST actor matches no branch
		// and yields null.
		if (	("OUTPUT_ACTIVITY_VALUE".equals(viewModeIdentifier))
			&& (	(actorId == null)
				|| (actorId.equals("n4.metacompany.conversations.ConversationItemDisplayInfo.asActivityValue"))))
		{
			// The lambda defers the fill, so rows are built only when the caller invokes it; its
			// five arguments are forwarded in order to the fill method's parameters.
			return (templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration) -> fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration);
		}
		else if (	("PLACARD_HEADER".equals(viewModeIdentifier))
			&& (	(actorId == null)
				|| (actorId.equals("n4.metacompany.conversations.ConversationItemDisplayInfo.asViewHeader"))))
		{
			return (templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration) -> fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration);
		}
		else if (	("PLACARD_CARD".equals(viewModeIdentifier))
			&& (	(actorId == null)
				|| (actorId.equals("n4.metacompany.conversations.ConversationItemDisplayInfo.asCollectionViewCARD"))))
		{
			return (templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration) -> fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asCollectionViewCARDPLACARD_CARDVariant1(templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration);
		}
		else if (	("PLACARD_LIST".equals(viewModeIdentifier))
			&& (	(actorId == null)
				|| (actorId.equals("n4.metacompany.conversations.ConversationItemDisplayInfo.asCollectionViewLIST"))))
		{
			return (templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration) -> fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asCollectionViewLISTPLACARD_LISTVariant1(templateAPI, inputObject2, position2, viewModeIdentifier2, mapEnumeration);
		}
		else
		{
			// Null tells the caller this provider has no layout for the requested view mode and
			// actor combination.
			return null;
		}

	}

	/**
	 * Builds the activity value layout: row one holds the identity image and the primary name, row
	 * two the secondary originator and date line. inputObject must be a
	 * ConversationItemDisplayInfo or null, or the cast below throws ClassCastException before any
	 * row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateAPI, Object inputObject, Object template, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle)
	{
		Context context = templateAPI.getViewContext();
		final ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)inputObject;

		// These cells are final because the returned update provider captures them; updates write
		// into these same instances instead of creating new views.
		final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			N4TemplateCellView cell_n1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


			// Identity image formatting
			identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			identityCell.setVerticalAlignment (N4TemplateVerticalAlignment.TOP);
			cell_n1.setContentView(identityCell);
			// Spanning two rows lets the square image sit beside both text lines, aligned to their
			// top.
			cell_n1.setRowSpan (2);
			row.addCell(cell_n1);

			// Cell
			N4TemplateCellView cell_n22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing (2);
			textCell.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n22.setContentView(textCell);
			row.addCell(cell_n22);

			// Rows are added in order, so this row must be added before the second one for the
			// name to sit above the originator line.
			templateAPI.addRow(row);
		}

		// The second row starts with a null cell in the first column, which the image above
		// already covers through its row span of 2, so this secondary text lands in the second
		// column under the name.
		final N4TemplateTextCellView textCell_al4 = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			row.addCell(null);

			// Cell
			N4TemplateCellView cell_n63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell_al4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell_al4.setLineSpacing (2);
			textCell_al4.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n63.setContentView(textCell_al4);
			row.addCell(cell_n63);

			// With both rows added, the layout is complete before the update provider is returned.
			templateAPI.addRow(row);
		}

		// The returned provider is the only path by which content reaches the layout; each
		// updateTemplate call overwrites the text and image left by the previous call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object typeDef,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet)
			{
				// This object may differ from the inputObject the layout was built with, and only
				// this one supplies the shown values; it must also be a
				// ConversationItemDisplayInfo or null.
				ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)object;

				// Image
				String compositeKey_IdentityImage = N4IconHelper.getIconIDForObject(typeDef);
				// The icon key is derived from typeDef, not from the conversation object, so
				// objects shown with the same type definition get the same identity image key.
				identityCell.setIdentityImage(null, typeDef, compositeKey_IdentityImage);

				// Text
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(valueObject);
				// The primary line holds only the conversation's name, read through its getter.
				textCellBuilder.appendValue(valueObject.getName(), null);
				textCell.setContent(textCellBuilder.getSpannableText());

				// Text
				textCell_al4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell_al4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCell_al4Builder = new N4TemplatePortionBuilder(valueObject);
				// The originator's full name is passed to the builder as a selector string on the
				// value object, not read through a getter.
				textCell_al4Builder.appendSelector("originator.name.fullName", null);
				textCell_al4Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				// The result is one secondary line: originator full name, a dot separator, then
				// the send date.
				textCell_al4Builder.appendValue(valueObject.getSendDate(), null);
				// getSpannableText joins the three appended pieces into the cell's content.
				textCell_al4.setContent(textCell_al4Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the placard header layout, which matches the activity value layout cell for cell: an
	 * image spanning both rows, the name on top, and the originator and send date below.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI templateAPI, Object inputObject, Object template, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle)
	{
		Context context = templateAPI.getViewContext();
		final ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)inputObject;

		// The image and primary text cells are captured by the update provider below, just as in
		// the activity value variant.
		final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			N4TemplateCellView cell_n1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


			// Identity image formatting
			identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			identityCell.setVerticalAlignment (N4TemplateVerticalAlignment.TOP);
			cell_n1.setContentView(identityCell);
			// A row span of 2 again pairs with the null first cell of the second row.
			cell_n1.setRowSpan (2);
			row.addCell(cell_n1);

			// Cell
			N4TemplateCellView cell_n22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing (2);
			textCell.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n22.setContentView(textCell);
			row.addCell(cell_n22);

			templateAPI.addRow(row);
		}

		// The secondary text cell uses the SECONDARY formatting class and sits in the second
		// column of row two.
		final N4TemplateTextCellView textCell_al4 = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			row.addCell(null);

			// Cell
			N4TemplateCellView cell_n63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell_al4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell_al4.setLineSpacing (2);
			textCell_al4.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n63.setContentView(textCell_al4);
			row.addCell(cell_n63);

			templateAPI.addRow(row);
		}

		// The header provider rewrites the same three captured cells on every update.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object typeDef,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet)
			{
				ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)object;

				// Image
				String compositeKey_IdentityImage = N4IconHelper.getIconIDForObject(typeDef);
				// The icon key again comes from typeDef, so the object's own fields do not affect
				// the image.
				identityCell.setIdentityImage(null, typeDef, compositeKey_IdentityImage);

				// Text
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(valueObject);
				textCellBuilder.appendValue(valueObject.getName(), null);
				textCell.setContent(textCellBuilder.getSpannableText());

				// Text
				textCell_al4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell_al4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCell_al4Builder = new N4TemplatePortionBuilder(valueObject);
				// The secondary header line is originator full name, dot, send date, built in that
				// order.
				textCell_al4Builder.appendSelector("originator.name.fullName", null);
				textCell_al4Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				textCell_al4Builder.appendValue(valueObject.getSendDate(), null);
				textCell_al4.setContent(textCell_al4Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the placard card layout, identical to the header and activity value layouts in rows,
	 * cells and content.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asCollectionViewCARDPLACARD_CARDVariant1(N4TemplateRowAPI templateAPI, Object inputObject, Object template, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle)
	{
		Context context = templateAPI.getViewContext();
		final ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)inputObject;

		final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			N4TemplateCellView cell_n1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


			// Identity image formatting
			identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			identityCell.setVerticalAlignment (N4TemplateVerticalAlignment.TOP);
			cell_n1.setContentView(identityCell);
			// The image spans both rows, so the second row needs the null placeholder first cell
			// added further down.
			cell_n1.setRowSpan (2);
			row.addCell(cell_n1);

			// Cell
			N4TemplateCellView cell_n22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing (2);
			textCell.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n22.setContentView(textCell);
			row.addCell(cell_n22);

			templateAPI.addRow(row);
		}

		final N4TemplateTextCellView textCell_al4 = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			row.addCell(null);

			// Cell
			N4TemplateCellView cell_n63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell_al4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell_al4.setLineSpacing (2);
			textCell_al4.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n63.setContentView(textCell_al4);
			row.addCell(cell_n63);

			templateAPI.addRow(row);
		}

		// As in the other variants, updates write only into the cells captured at build time.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object typeDef,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet)
			{
				ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)object;

				// Image
				String compositeKey_IdentityImage = N4IconHelper.getIconIDForObject(typeDef);
				identityCell.setIdentityImage(null, typeDef, compositeKey_IdentityImage);

				// Text
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(valueObject);
				textCellBuilder.appendValue(valueObject.getName(), null);
				// The primary card line shows the conversation name alone.
				textCell.setContent(textCellBuilder.getSpannableText());

				// Text
				textCell_al4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell_al4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCell_al4Builder = new N4TemplatePortionBuilder(valueObject);
				textCell_al4Builder.appendSelector("originator.name.fullName", null);
				textCell_al4Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				textCell_al4Builder.appendValue(valueObject.getSendDate(), null);
				textCell_al4.setContent(textCell_al4Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the placard list layout, again the same two-row structure with identity image, name,
	 * and originator with send date.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_conversations_ConversationItemDisplayInfo_asCollectionViewLISTPLACARD_LISTVariant1(N4TemplateRowAPI templateAPI, Object inputObject, Object template, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType templateStyle)
	{
		Context context = templateAPI.getViewContext();
		final ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)inputObject;

		final N4TemplateImageCellView identityCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
		final N4TemplateTextCellView textCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			N4TemplateCellView cell_n1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);


			// Identity image formatting
			identityCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			identityCell.setVerticalAlignment (N4TemplateVerticalAlignment.TOP);
			cell_n1.setContentView(identityCell);
			// The row span of 2 keeps the image beside both list lines.
			cell_n1.setRowSpan (2);
			row.addCell(cell_n1);

			// Cell
			N4TemplateCellView cell_n22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing (2);
			textCell.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n22.setContentView(textCell);
			row.addCell(cell_n22);

			// The first row is added before the secondary row, which fixes the vertical order of
			// name and originator line.
			templateAPI.addRow(row);
		}

		final N4TemplateTextCellView textCell_al4 = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		{
			// Row
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			row.addCell(null);

			// Cell
			N4TemplateCellView cell_n63 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


			// Text formatting
			textCell_al4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell_al4.setLineSpacing (2);
			textCell_al4.setVerticalAlignment (N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell_n63.setContentView(textCell_al4);
			row.addCell(cell_n63);

			templateAPI.addRow(row);
		}

		// The list provider follows the same update sequence: image key, primary name, then
		// secondary line.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object typeDef,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSet)
			{
				ConversationItemDisplayInfo valueObject = (ConversationItemDisplayInfo)object;

				// Image
				String compositeKey_IdentityImage = N4IconHelper.getIconIDForObject(typeDef);
				identityCell.setIdentityImage(null, typeDef, compositeKey_IdentityImage);

				// Text
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(valueObject);
				textCellBuilder.appendValue(valueObject.getName(), null);
				textCell.setContent(textCellBuilder.getSpannableText());

				// Text
				textCell_al4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell_al4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder textCell_al4Builder = new N4TemplatePortionBuilder(valueObject);
				// The originator name is resolved from the selector path on the value object
				// passed to the builder's constructor.
				textCell_al4Builder.appendSelector("originator.name.fullName", null);
				textCell_al4Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				textCell_al4Builder.appendValue(valueObject.getSendDate(), null);
				textCell_al4.setContent(textCell_al4Builder.getSpannableText());
			}
		};
	}

}
