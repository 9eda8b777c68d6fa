/*
 * Builds and fills a seven-row address layout, with one left-aligned text cell per row.
 * getTemplateIDFor returns the same fill method for five list, anchor and selection elements when
 * the variant is the default one or none. The fill method creates the rows in a fixed order: name,
 * care-of line, additional information, street, city and country, and two additional contact
 * details. It returns an update provider that writes each value getter into the text view captured
 * for its row. Because the provider captures those views, it must run after the fill method has
 * created them, and each fill call produces its own provider.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.AddressTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class AddressTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aObject, int aFormattingClass, String aElement, int aIndex, String aTemplateVariantID) {
        // Five element names share this one layout. A null variant ID matches like the default ID,
        // and any other element or variant ID returns null.
        if ((("PLACARD_LIST".equals(aElement))|| ("OUTPUT_ANCHOR".equals(aElement)) || ("OUTPUT_SELECTION".equals(aElement)) ||
            ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(aElement)) || ("OUTPUT_LIST".equals(aElement))) &&
            (aTemplateVariantID == null || aTemplateVariantID.equals("n4.ui.templates.contacts.AddressTemplateValue.default"))) {
                // The static method's parameter list matches N4TemplateAPIFillTemplateView, so the
                // method reference stands in as the fill callback.
                return AddressTemplateValueTemplateAPI::fillDefaultTemplate;
        }

        return null;
    }

    /*** Default Template begin ***/
    private static N4TemplateProvider.TemplateUpdateProvider fillDefaultTemplate(N4TemplateRowAPI aRowAPI, Object aObject, Object aContextObject, N4TemplateBoxType aTemplateBoxType, N4BasicTemplateStyleSetType aTemplateStyleSet) {
        Context context = aRowAPI.getViewContext();
        // The cast throws ClassCastException for any other type. This local value is not used by
        // the fill steps; the provider reads the object passed to each update instead.
        AddressTemplateValue value = (AddressTemplateValue)aObject;

        N4TemplateRow row;
        N4TemplateCellView cellView;

        // The first row holds the name in the PRIMARY formatting class; the rows after it use
        // SECONDARY and then ADDITIONAL.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // All seven cells are AUTO_SIZE with size M, left alignment, line spacing 2 and baseline
        // alignment. The formatting class is the only cell setting that differs from row to row.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The second row takes the care-of line. Each row is added to the row API before the next
        // is built, so the display order follows the order of these blocks.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The third row takes the additional information text, also in the SECONDARY class.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView3.setLineSpacing(2);
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView3);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The fourth row takes the street.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView4.setLineSpacing(2);
        textCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView4);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The fifth row takes the combined city and country text, the last of the four SECONDARY
        // rows.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView5.setLineSpacing(2);
        textCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView5);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The sixth and seventh rows switch to the ADDITIONAL formatting class for the two extra
        // contact details.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView6.setLineSpacing(2);
        textCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView6);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView7.setLineSpacing(2);
        textCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView7);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The provider captures textCellView through textCellView7 and writes into them on each
        // update. The fill method builds the views only once, and this provider can then refill
        // them with a new address value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aObject, Object aContextObject, N4TemplateBoxType aTemplateBoxType,
                    N4BasicTemplateStyleSetType aTemplateStyleSet) {
                // The provider casts the object passed to this update rather than the one given to
                // the fill method.
                AddressTemplateValue value = (AddressTemplateValue) aObject;
                // For each of the first five rows, chooseValue gets the same constant for its
                // second and third arguments. The sixth and seventh rows differ below.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each row gets a fresh portion builder bound to the value. One getter result is
                // appended to it, and its spannable text becomes that cell's content.
                N4TemplatePortionBuilder name = new N4TemplatePortionBuilder(value);
                name.appendValue(value.getName(), null);
                textCellView.setContent(name.getSpannableText());
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder careOfLine = new N4TemplatePortionBuilder(value);
                careOfLine.appendValue(value.getCareOfLine(), null);
                textCellView2.setContent(careOfLine.getSpannableText());
                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalInformation = new N4TemplatePortionBuilder(value);
                additionalInformation.appendValue(value.getAdditionalInformation(), null);
                textCellView3.setContent(additionalInformation.getSpannableText());
                textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder street = new N4TemplatePortionBuilder(value);
                street.appendValue(value.getStreet(), null);
                textCellView4.setContent(street.getSpannableText());
                textCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cityAndCountry = new N4TemplatePortionBuilder(value);
                cityAndCountry.appendValue(value.getCityAndCountry(), null);
                textCellView5.setContent(cityAndCountry.getSpannableText());
                // The two contact-detail rows pass null as the second chooseValue argument, like
                // the context cell of the chat header template, instead of the NONE constants used
                // for the rows above.
                textCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalContactDetail1 = new N4TemplatePortionBuilder(value);
                additionalContactDetail1.appendValue(value.getAdditionalContactDetail1(), null);
                textCellView6.setContent(additionalContactDetail1.getSpannableText());
                textCellView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The seventh row takes the second additional contact detail and is the last cell
                // the provider writes.
                N4TemplatePortionBuilder additionalContactDetail2 = new N4TemplatePortionBuilder(value);
                additionalContactDetail2.appendValue(value.getAdditionalContactDetail2(), null);
                textCellView7.setContent(additionalContactDetail2.getSpannableText());
            }
        };
    }
}
