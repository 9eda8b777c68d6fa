/*
 * Builds the "asOutputList" view for a ProfessionalIdentityDisplayInfo in the OUTPUT_LIST window.
 * getTemplateIDFor hands back a method reference to the fill method. The fill method lays out two
 * rows: a square image spanning both rows with the name beside it, and below it an empty slot
 * followed by the organization name. It returns an update provider that captures those cells, so
 * the views are created once during layout. updateTemplate then fills name, organization and image
 * from the data and icon ID it is given.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.ProfessionalIdentityDisplayInfo;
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

public class ProfessionalIdentityDisplayInfoTemplateAPI extends N4TemplateAPIBase {

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(
			Object data, final int templateWidth, String targetWindow,
			int templateKind, String templateName) {
		// Both the window and the name must match; a null templateName is accepted as this
		// template, and templateWidth and templateKind are not consulted.
		if ("OUTPUT_LIST".equals(targetWindow) && (templateName == null || templateName.equals("n4.metacompany.contacts.ProfessionalIdentityDisplayInfo.asOutputList"))) {
			return ProfessionalIdentityDisplayInfoTemplateAPI::fillTemplateView_n4_metacompany_contacts_ProfessionalIdentityDisplayInfo_asOutputListOUTPUT_LISTVariant1;
		}
		return null;
	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_ProfessionalIdentityDisplayInfo_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI templateView, Object data, Object iconID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = templateView.getViewContext();

		ProfessionalIdentityDisplayInfo impl = (ProfessionalIdentityDisplayInfo) data;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// FIX_SIZE keeps the image column from stretching, while the text cells below use
		// AUTO_SIZE.
		final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		imageCellView.setContentView(imageCell);
		// Spanning two rows lets the image sit beside both the name and the organization line.
		imageCellView.setRowSpan(2);
		firstRow.addCell(imageCellView);
		final N4TemplateCellView nameCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The name uses PRIMARY formatting and the organization uses SECONDARY, which
		// distinguishes the two otherwise identically configured text cells.
		final N4TemplateTextCellView nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		nameCell.setLineSpacing(2);
		nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		nameCellView.setContentView(nameCell);
		firstRow.addCell(nameCellView);
		templateView.addRow(firstRow);
		final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// An empty first cell makes the organization the second cell of its row, matching the name
		// cell's position above it.
		secondRow.addCell(null);
		final N4TemplateCellView organizationCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView organizationCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		organizationCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		organizationCell.setLineSpacing(2);
		organizationCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		organizationCellView.setContentView(organizationCell);
		secondRow.addCell(organizationCellView);
		templateView.addRow(secondRow);
		// The anonymous provider closes over imageCell, nameCell and organizationCell;
		// updateTemplate only changes their content, not the row structure.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object iconID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Reads the data passed to updateTemplate, not the data given when the layout was
				// built.
				ProfessionalIdentityDisplayInfo obj = (ProfessionalIdentityDisplayInfo) data;
				// The raw iconID and the icon identifier derived from it are both passed to the
				// image cell.
				String visuellObj = N4IconHelper.getIconIDForObject(iconID);
				imageCell.setIdentityImage(null, iconID, visuellObj);
				// No temporal or status value comes from the data: chooseValue receives null with
				// NONE as both alternatives, for both text cells.
				nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each text cell gets its own builder bound to obj; one appended value is turned
				// into the spannable text for that cell.
				N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(obj);
				nameBuilder.appendValue(obj.getName(), null);
				nameCell.setContent(nameBuilder.getSpannableText());
				organizationCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				organizationCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder organizationBuilder = new N4TemplatePortionBuilder(obj);
				organizationBuilder.appendValue(obj.getOrganizationName(), null);
				organizationCell.setContent(organizationBuilder.getSpannableText());
			}
		};
	}
}
