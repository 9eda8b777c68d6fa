/*
 * Maps two template IDs for an organisation profile value to fill methods and builds each layout.
 * getTemplateIDFor returns the output-anchor fill for OUTPUT_ANCHOR and the identity-header fill
 * for PLACARD_HEADER. Each fill builds its rows once through the supplied row API and returns an
 * updater that keeps the cells it created. The anchor shows the primary info in one formatted-text
 * cell of one to six lines, while the header puts the identity image beside three text rows of
 * primary, secondary and additional info; content is written only when updateTemplate runs, from
 * the object passed to that call.
 */
package com.n4.framework.ui.templates.ui.templates.orgprofile;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.orgprofile.OrganziationProfileTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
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
 * Holds no fields, so all layout state lives in the cells captured by the updaters that the fill
 * methods return.
 */
public class OrganziationProfileTemplateValueTemplateAPI extends N4TemplateAPIBase {

	public OrganziationProfileTemplateValueTemplateAPI() {
		super();
	}

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int localDepth, String templateID, int globalDepth, String baseTemplateIdentifier) {

		// Each branch calls equals on a string constant, so a null templateID matches neither. A
		// non-null base identifier must equal the identifier of that same variant.
		if ("OUTPUT_ANCHOR".equals(templateID) && (baseTemplateIdentifier == null || baseTemplateIdentifier.equals("n4.ui.templates.orgprofile.OrganziationProfileTemplateValue.asMaxSixLinesOutputAnchor"))) {
			return OrganziationProfileTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_orgprofile_OrganziationProfileTemplateValue_asMaxSixLinesOutputAnchorOUTPUT_ANCHORVariant1;
		}
		// The two template IDs differ, so at most one branch can match; any other request returns
		// null.
		if ("PLACARD_HEADER".equals(templateID) && (baseTemplateIdentifier == null || baseTemplateIdentifier.equals("n4.ui.templates.orgprofile.OrganziationProfileTemplateValue.asIdentityImageSelectionHeader"))) {
			return OrganziationProfileTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_orgprofile_OrganziationProfileTemplateValue_asIdentityImageSelectionHeaderPLACARD_HEADERVariant1;
		}
		return null;
	}

	/**
	 * Builds a single row holding one AUTO_SIZE cell. Its formatted-text cell is the only cell the
	 * updater writes to, and the cast throws ClassCastException for any object that is not an
	 * OrganziationProfileTemplateValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_orgprofile_OrganziationProfileTemplateValue_asMaxSixLinesOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = rowAPI.getViewContext();
		OrganziationProfileTemplateValue n4BasicObject = (OrganziationProfileTemplateValue) objSrc;

		// <row>
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// <cell>
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <formattedtext>
		N4TemplateFormattedTextCellView cell101 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Together with setMaxLines(6), this keeps the cell between one and six lines tall,
		// however long the primary info is.
		cell101.setMinLines(1);
		cell101.setMaxLines(6);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </formattedtext>
		cell.setContentView(cell101);
		row.addCell(cell);
		// </cell>
		rowAPI.addRow(row);
		// </row>
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Casts the updater's own objSrc argument, which shadows the one given to the fill
				// method.
				OrganziationProfileTemplateValue n4BasicObject = (OrganziationProfileTemplateValue) objSrc;
				// <box>
				// <row>
				// <cell>
				// <formattedtext>
				N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(n4BasicObject);
				// Only the content is set here; unlike the text cells in the header layout, this
				// cell gets no temporal value or status level.
				n4TemplatePortionBuilder.appendValue(n4BasicObject.getPrimaryInfo(), null);
				cell101.setContent(n4TemplatePortionBuilder.getSpannableText());
				// </formattedtext>
				// </cell>
				// </row>
				// </box>
			}
		};
	}

	/**
	 * Builds three rows with two column slots each. Column 0 holds the square identity image
	 * spanning every row, and column 1 holds the primary, secondary and additional info from top
	 * to bottom. The updater keeps the image cell and the three text cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_orgprofile_OrganziationProfileTemplateValue_asIdentityImageSelectionHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = rowAPI.getViewContext();
		OrganziationProfileTemplateValue n4BasicObject = (OrganziationProfileTemplateValue) objSrc;

		// <row>
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// <cell>
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <image>
		N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// SQUARE_RATIO keeps the image's width and height equal.
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

		// </image>
		cell.setContentView(cell101);
		// A rowspan of 3 covers this row and the next two, so each of those rows adds a null in
		// column 0.
		cell.setRowSpan(3); // part of <rowspanning>
		row.addCell(cell);
		// </cell>

		// <cell>
		N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell2.setContentView(cell102);
		row.addCell(cell2);
		// </cell>

		rowAPI.addRow(row);
		// </row>

		// <row>
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image reaching down from the first row; only column 1 gets a real
		// cell.
		row3.addCell(null); // part of <rowspanning>
		// <cell>
		N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell4.setContentView(cell202);
		row3.addCell(cell4);
		// </cell>

		rowAPI.addRow(row3);
		// </row>

		// <row>
		N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image again in the last row, the third of its three spanned rows.
		row5.addCell(null); // part of <rowspanning>
		// <cell>
		N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell6.setContentView(cell302);
		row5.addCell(cell6);
		// </cell>

		rowAPI.addRow(row5);
		// </row>
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				OrganziationProfileTemplateValue n4BasicObject = (OrganziationProfileTemplateValue) objSrc;
				// The icon ID comes from dataSrc, not from the profile value. It is passed to
				// setImage together with dataSrc and the identity image.
				String iconID = N4IconHelper.getIconIDForObject(dataSrc);
				// <image>
				cell101.setImage(n4BasicObject.getIdentityImage(), dataSrc, iconID);
				// </image>

				// <text>
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder3.appendValue(n4BasicObject.getPrimaryInfo(), null);
				cell102.setContent(n4TemplatePortionBuilder3.getSpannableText());
				// </text>

				// <text>
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder4.appendValue(n4BasicObject.getSecondaryInfo(), null);
				cell202.setContent(n4TemplatePortionBuilder4.getSpannableText());
				// </text>

				// <text>
				cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(n4BasicObject);
				// The additional info is written as a plain value, with no action attached.
				portionBuilder5.appendValue(n4BasicObject.getAdditionalInfo(), null);
				cell302.setContent(portionBuilder5.getSpannableText());
				// </text>
			}
		};
	}
}
