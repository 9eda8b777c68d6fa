/*
 * Chooses and builds a three-row placard header layout for a
 * ContactAlternativePayerHeaderTemplateValue, then returns a provider that fills that layout with
 * the value's data. getTemplateIDFor accepts only the PLACARD_HEADER layout type. It reads a
 * variant ID from the object and returns a lambda bound to one of four private static fill
 * methods, or null when nothing matches. Each fill method adds its rows to the N4TemplateRowAPI
 * straight away and returns a TemplateUpdateProvider. That provider's updateTemplate writes
 * images, text and status into the cell views it captured. The Generic variants put a
 * right-aligned primary value cell in the first row and the Discreet ones leave it out, while
 * Individual and Organization variants differ in name source, placeholder image and secondary
 * translation.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactAlternativePayerHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Template API for ContactAlternativePayerHeaderTemplateValue; it declares no fields, so all state
 * lives in the cell views each fill method creates and that method's returned provider captures.
 */
public class ContactAlternativePayerHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns the fill function for the given object and layout, or null. Only layoutType
	 * PLACARD_HEADER qualifies, and propertyPath must be null or exactly the
	 * ContactAlternativePayerHeader path. For example, layoutType PLACARD_HEADER with a null path
	 * and a variant ID of Discreet_OrganizationContact yields the Discreet organization fill
	 * method. An unknown variant ID, or any other layout type, leaves the result null.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int variant, String layoutType, int screenType, String propertyPath) {
		// Stays null unless the layout test passes and one of the four variant IDs below matches,
		// so callers receive null in every other case.
		N4TemplateAPIFillTemplateView templateAPI = null;

      // The literal comes first in the equals call, so a null layoutType simply fails the test
      // instead of throwing; a non-null propertyPath must match the full path character for
      // character.
      if(("PLACARD_HEADER".equals(layoutType)) &&
        ((propertyPath == null) || (propertyPath.equals("n4.ui.templates.contacts.ContactAlternativePayerHeaderTemplateValue.ContactAlternativePayerHeader")))) {
        // The transformation selects variantID from the parameter bound under the name obj; it is
        // parsed again on each qualifying call rather than cached.
        String jtl = "{\"Select\":\"obj##variantID\"}";
        JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON(jtl);
        // A null parse result is turned into an IllegalArgumentException here, so transform is
        // never reached with a null element.
        if (jtlElement == null) throw new IllegalArgumentException("Generated JTL is invalid");
        Map<String, Object> paramMap = new HashMap<>();
        // The expression refers to obj, so the object must be registered under exactly that key
        // for the selection to find it.
        paramMap.put("obj", object);
        // The result is cast to String, so a result of another type throws ClassCastException
        // here; a null result goes on to the comparisons below and matches none of them.
        String variantID = (String) JSONTransformator.transform(jtlElement, object, paramMap);
        // Each branch calls equals on the literal, so a null variantID just matches nothing. The
        // lambda forwards its five arguments by position, which means the caller's third argument
        // arrives in the fill method's valueToEdit parameter.
        if("Generic_IndividualContact".equals(variantID))
          templateAPI = (contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType) -> fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderGeneric_IndividualContactVariant1(contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType);
        else if("Generic_OrganizationContact".equals(variantID))
          templateAPI = (contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType) -> fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderGeneric_OrganizationContactVariant1(contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType);
        else if("Discreet_IndividualContact".equals(variantID))
          templateAPI = (contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType) -> fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderDiscreet_IndividualContactVariant1(contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType);
        else if("Discreet_OrganizationContact".equals(variantID))
          templateAPI = (contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType) -> fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderDiscreet_OrganizationContactVariant1(contextAPI, value, sourceProvider, templateType_layout, templateStyleSetType);
      }

		// The returned function builds rows only when it is invoked; this method itself adds
		// nothing to any row API.
		return(templateAPI);
	}

	/**
	 * Generic individual variant. It adds three rows, with a fixed-size square image spanning all
	 * three at the left. The first row shows the individual's name and a right-aligned labelled
	 * primary value, the second the personal line with optional secondary info, and the third the
	 * payer ID and since-info. Rows go to contextAPI at once, and the returned provider later
	 * writes content into the same cell objects.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderGeneric_IndividualContactVariant1(N4TemplateRowAPI contextAPI, Object context, Object valueToEdit, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {

		// The Android context obtained here is the one passed to every view constructor below.
		Context viewContext = contextAPI.getViewContext();
		// A context that is not a ContactAlternativePayerHeaderTemplateValue fails this cast with
		// ClassCastException before any row has been added.
		final ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;

      // All three rows use spacing M; this first row holds the image, the name and the primary
      // value cells in that order.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The placeholder name given here is passed again to setImage in updateTemplate, so a
        // change to one must be made to the other as well.
        N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        // The anonymous Function is applied at once with null. A single N4TemplateAction that
        // fires the editIdentityImage event is therefore created here, during layout, and handed
        // to setActions with null as the second argument.
        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
          @Override
          public N4TemplateAction apply(Void aVoid) {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);

        // TOP alignment sets the image apart from the text cells, which all align on
        // TEXT_BASELINE.
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(imageCellView);
        // The span of 3 matches the three rows added to contextAPI below. Adding or removing a row
        // means changing this span and the null placeholders in the later rows together.
        cellView1.setRowSpan(3);

	      row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting marks the name line; the cells in the second and third rows use
        // SECONDARY and ADDITIONAL for the lines beneath it.
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

          textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        // Line spacing 2 and baseline alignment are set the same way on all three text cells of
        // this layout.
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView);

	      row.addCell(cellView2);

        N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is CONTENT_SIZE and right-aligned, so the labelled primary value sits at
        // the end of the first row after the AUTO_SIZE name cell.
        N4TemplateValueCellView valueCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView);

	      row.addCell(cellView3);

      // Each row is handed to contextAPI before the variable is reassigned to a new row, so rows
      // are added top to bottom and none is added twice.
      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image, which spans three rows
        row.addCell(null);

        N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

          textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(textCellView1);

        row.addCell(cellView5);

      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The third row needs its own null placeholder because the image's three-row span still
        // covers this row.
        row.addCell(null);

        N4TemplateCellView cellView7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

          textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(textCellView2);

        row.addCell(cellView7);

      // After this call all three rows exist, but no cell has any content until the returned
      // provider's updateTemplate runs.
      contextAPI.addRow(row);

		// The anonymous provider captures the cell views as effectively final locals, which is how
		// updateTemplate reaches the views built above without any fields.
		return(new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object context, Object sourceProvider, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {
				// Content is read from the context given to updateTemplate, not from the object
				// cast when the layout was built, so each update reflects the value passed at that
				// time.
				ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;


                N4TemplatePortionBuilder portionBuilder;

                // The value's identity image is set with the same individual placeholder name that
                // was given at construction.
                imageCellView.setImage(_value.getIdentityImage(), sourceProvider, "IdentityPlaceholderContactsIndividualcontact");

                imageCellView.setValue(sourceProvider);



                // For the name cell no temporal or status data comes from the value; chooseValue
                // receives null followed by NONE constants only.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                // A new portion builder is made for every cell, so portions appended for one cell
                // never carry over into the next cell's text.
                portionBuilder = new N4TemplatePortionBuilder(_value);
                portionBuilder.appendValue(_value.getIndividualName(), null);
                textCellView.setContent(portionBuilder.getSpannableText());



                valueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                // This is the only status level drawn from the value: getPrimaryValueStatusLevel
                // is passed first, with null and StatusLevel.NONE after it.
                valueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(_value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));



                // appendLabel and endLabel bracket the primary value label. The primary value is
                // appended after endLabel, so in the spannable text the label portion always comes
                // before the value.
                portionBuilder = new N4TemplatePortionBuilder(_value);
                portionBuilder.appendLabel();
                portionBuilder.appendValue(_value.getPrimaryValueLabel(), null);
                portionBuilder.endLabel();
                portionBuilder.appendValue(_value.getPrimaryValue(), null);
                valueCellView.setContent(portionBuilder.getSpannableText());



                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The personal translation always starts this line. The dot separator and
                // secondary info are appended only when whenSetOrNot returns true for
                // secondaryInfo, so the separator never appears without the text after it.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.personal");
                if(N4TemplateBuilderBase.whenSetOrNot(_value, "secondaryInfo", null)) {
                  portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  portionBuilder.appendValue(_value.getSecondaryInfo(), null);
                }
                textCellView1.setContent(portionBuilder.getSpannableText());



                // Unlike the other cells, both chooseValue calls for this third-row cell pass null
                // for the first two arguments, leaving the NONE constant last.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The payer ID is selected by property path and passed to the translated format
                // under the key id. The dot separator and the since format, fed with
                // alternativePayerSinceInfo under the key info, follow without any whenSetOrNot
                // check.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(_value, "alternativePayerID")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(_value, "alternativePayerSinceInfo")));
                textCellView2.setContent(portionBuilder.getSpannableText());


			}
		});
	}

	/**
	 * Generic organization variant, with the same three-row structure as the Generic individual
	 * one. It uses the organization placeholder image, shows the company name in the first row,
	 * and puts a representatives translation with a count in the second. The first row again
	 * carries the right-aligned primary value cell, so the cells run from cellView1 to cellView7,
	 * with null placeholders in the fourth and sixth positions.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderGeneric_OrganizationContactVariant1(N4TemplateRowAPI contextAPI, Object context, Object valueToEdit, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {

		Context viewContext = contextAPI.getViewContext();
		// As in every fill method, a context of the wrong type throws ClassCastException here,
		// before any row is added.
		final ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;

      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The organization placeholder name here must match the one passed to setImage in
        // updateTemplate below.
        N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        // The same editIdentityImage action as in the individual variants is built once, by
        // applying the anonymous Function immediately.
        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
          @Override
          public N4TemplateAction apply(Void aVoid) {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(imageCellView);
        // Three-row span again; the null cells that open the second and third rows keep the image
        // column free.
        cellView1.setRowSpan(3);

	      row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

          textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView);

	      row.addCell(cellView2);

        N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // As in the Generic individual layout, the right-aligned CONTENT_SIZE value cell places
        // the primary value after the company name.
        N4TemplateValueCellView valueCellView = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView);

	      row.addCell(cellView3);

      // The first row is complete with three cells before it is added and a new row is started.
      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image, which spans three rows
        row.addCell(null);

        N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

          textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(textCellView1);

        row.addCell(cellView5);

      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The placeholder for the third row, still under the image span.
        row.addCell(null);

        N4TemplateCellView cellView7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

          textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView7.setContentView(textCellView2);

        row.addCell(cellView7);

      contextAPI.addRow(row);

		// The provider closes over the views created in this method; each call rewrites every cell
		// of the layout.
		return(new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object context, Object sourceProvider, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {
				ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;


                N4TemplatePortionBuilder portionBuilder;

                // The organization placeholder is used for the image here, matching the
                // constructor above.
                imageCellView.setImage(_value.getIdentityImage(), sourceProvider, "IdentityPlaceholderContactsOrganizationcontact");

                imageCellView.setValue(sourceProvider);



                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The company name takes the place of the individual name used in the individual
                // variants.
                portionBuilder.appendValue(_value.getCompanyName(), null);
                textCellView.setContent(portionBuilder.getSpannableText());



                valueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                // The primary value status comes from the value first, exactly as in the Generic
                // individual variant.
                valueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(_value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The label is bracketed before the primary value is appended, keeping the label
                // ahead of the value in the cell's text.
                portionBuilder.appendLabel();
                portionBuilder.appendValue(_value.getPrimaryValueLabel(), null);
                portionBuilder.endLabel();
                portionBuilder.appendValue(_value.getPrimaryValue(), null);
                valueCellView.setContent(portionBuilder.getSpannableText());



                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // representativeCount is selected by path and passed as count into the
                // representatives translation, in place of the personal text used for individuals;
                // the secondary info then follows under the same whenSetOrNot rule.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(_value, "representativeCount")));
                if(N4TemplateBuilderBase.whenSetOrNot(_value, "secondaryInfo", null)) {
                  portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  portionBuilder.appendValue(_value.getSecondaryInfo(), null);
                }
                textCellView1.setContent(portionBuilder.getSpannableText());



                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The third line is built exactly as in the individual variants: ID format, dot
                // separator and since format, all appended on every update.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(_value, "alternativePayerID")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(_value, "alternativePayerSinceInfo")));
                textCellView2.setContent(portionBuilder.getSpannableText());


			}
		});
	}

	/**
	 * Discreet individual variant: the same layout and content as the Generic individual one,
	 * except that the first row has no value cell. No primary value, primary label or primary
	 * status level is shown, the first row holds only image and name, and the cells run from
	 * cellView1 to cellView6.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderDiscreet_IndividualContactVariant1(N4TemplateRowAPI contextAPI, Object context, Object valueToEdit, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {

		Context viewContext = contextAPI.getViewContext();
		final ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;

      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The individual placeholder is shared with the Generic individual variant and repeated in
        // updateTemplate below.
        N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        // The image keeps the editIdentityImage action even in this Discreet variant; the Function
        // is applied once during layout.
        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
          @Override
          public N4TemplateAction apply(Void aVoid) {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(imageCellView);
        // The span of 3 still matches the three rows, even though the first row has one cell fewer
        // here.
        cellView1.setRowSpan(3);

	      row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

          textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView);

	      row.addCell(cellView2);

      // The first row is added with just the image and name cells, one fewer than in the Generic
      // variants.
      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image, which spans three rows
        row.addCell(null);

        N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

          textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(textCellView1);

        row.addCell(cellView4);

      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Third-row placeholder for the image column.
        row.addCell(null);

        N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

          textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(textCellView2);

        row.addCell(cellView6);

      contextAPI.addRow(row);

		// Without a value cell, the provider below updates only the image and three text cells.
		return(new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object context, Object sourceProvider, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {
				ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;


                N4TemplatePortionBuilder portionBuilder;

                // The identity image is set with the individual placeholder name used at
                // construction.
                imageCellView.setImage(_value.getIdentityImage(), sourceProvider, "IdentityPlaceholderContactsIndividualcontact");

                imageCellView.setValue(sourceProvider);



                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                // The name line is built from the individual name alone, as in the Generic
                // individual variant.
                portionBuilder = new N4TemplatePortionBuilder(_value);
                portionBuilder.appendValue(_value.getIndividualName(), null);
                textCellView.setContent(portionBuilder.getSpannableText());



                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The second line follows the same rule as elsewhere: personal text always, then
                // separator and secondary info only when set.
                portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.personal");
                if(N4TemplateBuilderBase.whenSetOrNot(_value, "secondaryInfo", null)) {
                  portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  portionBuilder.appendValue(_value.getSecondaryInfo(), null);
                }
                textCellView1.setContent(portionBuilder.getSpannableText());



                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The payer ID and since-info line is identical in all four variants.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(_value, "alternativePayerID")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(_value, "alternativePayerSinceInfo")));
                textCellView2.setContent(portionBuilder.getSpannableText());


			}
		});
	}

	/**
	 * Discreet organization variant: the organization image, company name and representatives line
	 * of the Generic organization variant, without the first-row value cell. No primary value,
	 * label or primary status level is shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue_ContactAlternativePayerHeaderDiscreet_OrganizationContactVariant1(N4TemplateRowAPI contextAPI, Object context, Object valueToEdit, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {

		Context viewContext = contextAPI.getViewContext();
		final ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;

      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The organization placeholder here and in updateTemplate must stay the same string.
        N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCellView.setActions(new Function<Void, N4TemplateAction>() {
          @Override
          public N4TemplateAction apply(Void aVoid) {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellView1.setContentView(imageCellView);
        // The image spans the three rows added below, matching the null cells in rows two and
        // three.
        cellView1.setRowSpan(3);

	      row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

          textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(textCellView);

	      row.addCell(cellView2);

      // Only image and name go into the first row of this Discreet layout.
      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image, which spans three rows
        row.addCell(null);

        N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

          textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(textCellView1);

        row.addCell(cellView4);

      contextAPI.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Third-row placeholder for the image column.
        row.addCell(null);

        N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

          textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView6.setContentView(textCellView2);

        row.addCell(cellView6);

      contextAPI.addRow(row);

		// The provider updates four cells, because this layout has no primary value cell.
		return(new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object context, Object sourceProvider, N4TemplateBoxType templateType_layout, N4BasicTemplateStyleSetType templateStyleSetType) {
				ContactAlternativePayerHeaderTemplateValue _value = (ContactAlternativePayerHeaderTemplateValue) context;


                N4TemplatePortionBuilder portionBuilder;

                // The identity image is set with the organization placeholder, as at construction.
                imageCellView.setImage(_value.getIdentityImage(), sourceProvider, "IdentityPlaceholderContactsOrganizationcontact");

                imageCellView.setValue(sourceProvider);



                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The first line shows the company name.
                portionBuilder.appendValue(_value.getCompanyName(), null);
                textCellView.setContent(portionBuilder.getSpannableText());



                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));


                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // representativeCount is passed as count into the representatives translation; the
                // secondary info and its separator are added only when whenSetOrNot reports
                // secondaryInfo as set.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(_value, "representativeCount")));
                if(N4TemplateBuilderBase.whenSetOrNot(_value, "secondaryInfo", null)) {
                  portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  portionBuilder.appendValue(_value.getSecondaryInfo(), null);
                }
                textCellView1.setContent(portionBuilder.getSpannableText());



                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));


                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));



                portionBuilder = new N4TemplatePortionBuilder(_value);
                // The last line again combines the ID and since formats with a dot separator
                // between them, on every update.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerID.format", N4TemplateBuilderBase.toHashMap("id", PathSelector.select(_value, "alternativePayerID")));
                portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactAlternativePayerHeaderTemplateValue.alternativePayerSince.format", N4TemplateBuilderBase.toHashMap("info", PathSelector.select(_value, "alternativePayerSinceInfo")));
                textCellView2.setContent(portionBuilder.getSpannableText());


			}
		});
	}

}
