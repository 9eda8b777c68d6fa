/*
 * Chooses and builds the layout for a contact customer button shown in the "OUTPUT_BUTTON"
 * category. getTemplateIDFor reads the object's "variantID" value through a JSON transformation
 * and returns a fill callback for one of four variants, or null. Each fill method builds two rows,
 * adds them to the row API and returns an update provider. The first row holds an image cell
 * spanning two rows and a primary text cell; the second holds an empty slot and a secondary text
 * cell. The provider keeps references to those cells and rewrites their image and text from the
 * object passed on each update. During the fill step no cell content is set; only updateTemplate
 * writes it.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerButtonTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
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

import java.util.HashMap;
import java.util.Map;

/**
 * All of the class's own logic lives in the one overridden lookup method and the four static fill
 * methods below it.
 */
public class ContactCustomerButtonTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Returns null when the category is not "OUTPUT_BUTTON", when a non-null variantID differs
	 * from the fully qualified id, or when the object's variant value matches none of the four
	 * names. The row and overallElementCount arguments play no part in the choice. Example:
	 * category "OUTPUT_BUTTON", variantID null, and an object whose variantID reads "Organization"
	 * gives the callback that runs fillOrganizationTemplateView.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int row, final String category,
        final int overallElementCount, final String variantID)
    {
        // A null variantID is accepted the same as the fully qualified id, so callers that pass no
        // variant still reach the lookup.
        if("OUTPUT_BUTTON".equals(category) &&
           (variantID == null || variantID.equals("n4.ui.templates.contacts.ContactCustomerButtonTemplateValue.ContactCustomerButton")))
        {
			// The variant is chosen by the object's "variantID" value
			final JSONTransformator.JTLElement jtlObject = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");

			// The expression is a fixed literal, so a null here means the transformator rejected
			// it. The method throws instead of quietly returning null as it does for unknown
			// variants.
			if(jtlObject == null)
			{
				throw new IllegalArgumentException("Generated JTL is invalid");
			}

			// The object is registered under the key "obj", the same name the Select path begins
			// with.
			final Map<String, Object> variables = new HashMap<>();

			variables.put("obj", obj);

			// The cast expects the selected value to be a String or null; any other type raises
			// ClassCastException. A null result matches none of the checks below and ends in the
			// final return null.
			final String jtlValue = (String)JSONTransformator.transform(jtlObject, obj, variables);

			// Calling equals on the literal keeps a null jtlValue from throwing.
			if("Personal".equals(jtlValue))
			{
				// Java forbids lambda parameters that share a name with an enclosing parameter,
				// hence obj1 and row1. The layout is built only when the framework invokes the
				// returned callback, not during this lookup.
				return (apiObj, obj1, row1, boxType, styleSetType) -> fillPersonalTemplateView(apiObj, obj1, row1, boxType, styleSetType);
			}

			if("Professional".equals(jtlValue))
			{
				return (apiObj, obj1, row1, boxType, styleSetType) -> fillProfessionalTemplateView(apiObj, obj1, row1, boxType, styleSetType);
			}

			if("Organization".equals(jtlValue))
			{
				return (apiObj, obj1, row1, boxType, styleSetType) -> fillOrganizationTemplateView(apiObj, obj1, row1, boxType, styleSetType);
			}

			if("Placeholder".equals(jtlValue))
			{
				return (apiObj, obj1, row1, boxType, styleSetType) -> fillPlaceholderTemplateView(apiObj, obj1, row1, boxType, styleSetType);
			}
		}

		// Reached both for a non-matching category or variantID and for a matching category whose
		// object names an unknown variant.
		return null;
	}

	/**
	 * Adds the rows of this variant to the template view contained in the provided API object.
	 * Returns an auxiliary object that fills the cells on later updates.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillPersonalTemplateView(final N4TemplateRowAPI api, Object obj,
        final Object row, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType)
	{
		// Every cell view below is created with this context, so all of them belong to the view
		// that hosts the row API.
		final Context context = api.getViewContext();

        final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

		// The first row carries the image followed by the primary text cell.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// No image is given yet, only the placeholder name. updateTemplate sets the real image
		// later and passes the same placeholder name again.
		final N4TemplateImageCellView imageCell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null
				, "IdentityPlaceholderContactsIndividualcontact");

		imageCell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		imageCellView1.setContentView(imageCell1);
		// The image spans two rows and so also occupies the first column of row 2. That is why row
		// 2 starts with a null cell.
		imageCellView1.setRowSpan(2);

		row1.addCell(imageCellView1);

		final N4TemplateCellView textCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);

		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Line spacing and baseline alignment match the secondary cell in row 2, so both text
		// lines are laid out the same way.
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView1.setContentView(textCell1);

		row1.addCell(textCellView1);

		// Row 1 is added before row 2, which puts the spanning image in the upper row.
		api.addRow(row1);

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The null entry holds the column taken by the spanning image, so the secondary text falls
		// in the column of the primary text above it.
		row2.addCell(null);

		final N4TemplateCellView textCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);

		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView2.setContentView(textCell2);

		row2.addCell(textCellView2);

		api.addRow(row2);

        // The anonymous provider captures imageCell1, textCell1 and textCell2. Its obj and row
        // parameters shadow those of the fill method, so content always comes from the object
        // given to each update, not the one present at fill time.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(final Object obj, final Object row, final N4TemplateBoxType boxType,
                    final N4BasicTemplateStyleSetType styleSetType)
            {
				// A ClassCastException is raised here if the update is given an object of another
				// type.
				final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

                // The row passed to setImage is the update's row argument, and the placeholder
                // name matches the one used when the cell was built.
                imageCell1.setImage(o.getIdentityImage(), row, "IdentityPlaceholderContactsIndividualcontact");

				// chooseValue receives no condition value and NONE for both alternatives, so this
				// template supplies no temporal or status styling for the primary text.
				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder is created on each update, so the text holds only the portions
				// appended in this call.
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(o);

				// The primary line shows the individual name, appended with a null second
				// argument.
				portionBuilder1.appendValue(o.getIndividualName(), null);

				textCell1.setContent(portionBuilder1.getSpannableText());

				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(o);

				// The secondary line is a translated label looked up by key, not a value read from
				// the object.
				portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerButtonTemplateValue.personal");

				textCell2.setContent(portionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Adds the rows of this variant to the template view contained in the provided API object.
	 * Returns an auxiliary object that fills the cells on later updates.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillProfessionalTemplateView(final N4TemplateRowAPI api,
            Object obj, final Object row, final N4TemplateBoxType boxType,
            final N4BasicTemplateStyleSetType styleSetType)
	{
		// The layout is identical to the Personal variant; only the placeholder image name and the
		// update content differ.
		final Context context = api.getViewContext();

		final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The placeholder name is repeated in updateTemplate so the update falls back to the same
		// image.
		final N4TemplateImageCellView imageCell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null
				, "IdentityPlaceholderContactsProfessionalidentity");

		imageCell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		imageCellView1.setContentView(imageCell1);
		// As in the other variants, the two-row span requires the null first cell in row 2.
		imageCellView1.setRowSpan(2);

		row1.addCell(imageCellView1);

		final N4TemplateCellView textCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);

		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView1.setContentView(textCell1);

		row1.addCell(textCellView1);

		api.addRow(row1);

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Holds the column covered by the spanning image.
		row2.addCell(null);

		final N4TemplateCellView textCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);

		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView2.setContentView(textCell2);

		row2.addCell(textCellView2);

		api.addRow(row2);

		// Same update pattern as the Personal variant. The cells are captured and the update's own
		// obj and row arguments are used.
		return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(final Object obj, final Object row, final N4TemplateBoxType boxType,
                    final N4BasicTemplateStyleSetType styleSetType)
            {
				// The update re-casts its own obj argument, not the one cast during the fill step.
				final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

                imageCell1.setImage(o.getIdentityImage(), row, "IdentityPlaceholderContactsProfessionalidentity");

				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(o);

				// The primary line is the individual's name.
				portionBuilder1.appendValue(o.getIndividualName(), null);

				textCell1.setContent(portionBuilder1.getSpannableText());

				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(o);

				// The secondary line shows the company name instead of a translated label.
				portionBuilder2.appendValue(o.getCompanyName(), null);

				textCell2.setContent(portionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Adds the rows of this variant to the template view contained in the provided API object.
	 * Returns an auxiliary object that fills the cells on later updates.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillOrganizationTemplateView(final N4TemplateRowAPI api,
            Object obj, final Object row, final N4TemplateBoxType boxType,
            final N4BasicTemplateStyleSetType styleSetType)
	{
		// The layout matches the other variants; only the image placeholder and the texts differ.
		final Context context = api.getViewContext();

        final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The placeholder name for this variant is reused unchanged in updateTemplate.
		final N4TemplateImageCellView imageCell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null
				, "IdentityPlaceholderContactsOrganizationcontact");

		imageCell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		imageCellView1.setContentView(imageCell1);
		imageCellView1.setRowSpan(2);

		row1.addCell(imageCellView1);

		final N4TemplateCellView textCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);

		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView1.setContentView(textCell1);

		row1.addCell(textCellView1);

		api.addRow(row1);

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Holds the column taken by the spanning image.
		row2.addCell(null);

		final N4TemplateCellView textCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);

		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView2.setContentView(textCell2);

		row2.addCell(textCellView2);

		api.addRow(row2);

		// The captured cells are rewritten from the object passed to each update.
		return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(final Object obj, final Object row, final N4TemplateBoxType boxType,
                    final N4BasicTemplateStyleSetType styleSetType)
            {
				final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

                imageCell1.setImage(o.getIdentityImage(), row, "IdentityPlaceholderContactsOrganizationcontact");

				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(o);

				// Here the company name becomes the primary line, where the other variants show
				// the individual name.
				portionBuilder1.appendValue(o.getCompanyName(), null);

				textCell1.setContent(portionBuilder1.getSpannableText());

				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(o);

				// The secondary line is a translated label looked up by key.
				portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerButtonTemplateValue.noRepresentative");

				textCell2.setContent(portionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Adds the rows of this variant to the template view contained in the provided API object.
	 * Returns an auxiliary object that fills the cells on later updates.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillPlaceholderTemplateView(final N4TemplateRowAPI api,
            Object obj, final Object row, final N4TemplateBoxType boxType,
            final N4BasicTemplateStyleSetType styleSetType)
	{
		// The layout matches the other variants; the update fills the second line with a
		// formatted, translated customer number.
		final Context context = api.getViewContext();

		final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The placeholder name is repeated in updateTemplate when the image is set.
		final N4TemplateImageCellView imageCell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null
				, "IdentityPlaceholderContactsPlaceholderCustomer");

		imageCell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		imageCellView1.setContentView(imageCell1);
		imageCellView1.setRowSpan(2);

		row1.addCell(imageCellView1);

		final N4TemplateCellView textCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);

		textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell1.setLineSpacing(2);
		textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView1.setContentView(textCell1);

		row1.addCell(textCellView1);

		api.addRow(row1);

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Holds the column covered by the two-row image cell.
		row2.addCell(null);

		final N4TemplateCellView textCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);

		textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCell2.setLineSpacing(2);
		textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		textCellView2.setContentView(textCell2);

		row2.addCell(textCellView2);

		api.addRow(row2);

		// Each update rewrites the captured cells from its own obj and row arguments.
		return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(final Object obj, final Object row, final N4TemplateBoxType boxType,
                    final N4BasicTemplateStyleSetType styleSetType)
            {
				final ContactCustomerButtonTemplateValue o = (ContactCustomerButtonTemplateValue)obj;

                imageCell1.setImage(o.getIdentityImage(), row, "IdentityPlaceholderContactsPlaceholderCustomer");

				textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(o);

				// The primary line is the individual name, as in the Personal and Professional
				// variants.
				portionBuilder1.appendValue(o.getIndividualName(), null);

				textCell1.setContent(portionBuilder1.getSpannableText());

				textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE
						, TemporalValue.NONE));
				textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(o);

				// The customer number is read by path through PathSelector, not by a getter, and
				// passed under the key "number" to the translated format. Example: a
				// customerNumber of 12345 is handed over as the map {"number": 12345}.
				portionBuilder2.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerButtonTemplateValue.customerNumber.format",
						N4TemplateBuilderBase.toHashMap("number", PathSelector.select(o, "customerNumber")));

				// The formatted text replaces whatever the cell showed after the previous update.
				textCell2.setContent(portionBuilder2.getSpannableText());
			}
		};
	}
}
