/*
 * Builds one localized display line for a document distribution setting. The five-argument method
 * collects parts in a fixed order: order number, e-mail, SMS, pager, then printing. It joins them
 * with the localized dot separator and wraps the text either as a selection option with
 * description or as a two-line label and value. The four-argument method is the same call with
 * forSelectionDialog false, so printer names are listed when printing is set. documentDistribution
 * must not be null, since its flags are read without a check.
 */
package com.n4.framework.ui.templates.metacompany.documents;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class DocumentDistributionTemplateConvertAPI {

    public static TemplateValue toTemplateValue(DocumentDistribution documentDistribution, String label, String option, String orderNo) {
        return toTemplateValue(documentDistribution, label, option, orderNo, false);
    }
    @SuppressWarnings("unchecked")
    public static TemplateValue toTemplateValue(DocumentDistribution documentDistribution, String label, String option, String orderNo, boolean forSelectionDialog) {
        // Each part is added only when its condition holds, and the order of these checks is the
        // order of the parts in the output.
        List<String> elements = new ArrayList<>();
        if (orderNo != null)
            elements.add(orderNo);
        // Boolean.TRUE.equals treats a null flag the same as false, so an unset channel is left
        // out without a separate null check.
        if (Boolean.TRUE.equals(documentDistribution.getSendAsEMail()))
            elements.add(I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.email"));
        if (Boolean.TRUE.equals(documentDistribution.getSendAsSMS()))
            elements.add(I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.sms"));
        if (Boolean.TRUE.equals(documentDistribution.getSendByPager()))
            elements.add(I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.pager"));
        if (Boolean.TRUE.equals(documentDistribution.getPrint())) {
            // In a selection dialog, printing is shown as the plain print text without any printer
            // names.
            if (forSelectionDialog) {
                elements.add(I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.print"));
            } else {
                DataSet<IDORef<Device2, PrintingService>> printers = documentDistribution.getPrinters();
                if ((printers != null) && (printers.size() > 0)) {
                    StringBuilder sb = new StringBuilder();
                    for (IDORef<Device2, PrintingService> printer : printers) {
                        DisplayInfo di = printer.getBaseDisplayInfo();
                        String name = (di != null) ? di.getName() : null;
                        // Printers with no display info or an empty name are skipped. The
                        // separator is appended only before a name that follows an earlier kept
                        // name, so the list never starts with a separator or doubles one.
                        if (StringHelper.isEmpty(name))
                            continue;
                        if (sb.length() > 0)
                            sb.append(I18N.translate("n4.stdlib.defaultstringrepresentations.collection.separator"));
                        sb.append(name);
                    }
                    // If every printer name was empty, the printOn text is still used, with an
                    // empty printers parameter.
                    elements.add(I18N.translateWithParams("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.printOn", I18N.asParameterMap("printers", sb.toString())));
                } else
                    elements.add(I18N.translate("n4.ui.templates.templatevalues.metacompany.documents.DocumentDistribution.print"));
            }
        }
        // Example: orderNo "7", e-mail set, and print set with printers named A and B gives "7",
        // the e-mail text, and the printOn text for A and B joined by the collection separator,
        // all joined by dot separators. With no parts at all, value becomes a single space rather
        // than an empty string.
        String value = null;
        if (elements.size() > 0) {
            StringBuilder sbVal = new StringBuilder();
            for (String element : elements) {
                if (sbVal.length() > 0)
                    sbVal.append(I18N.translate("n4.ui.templates.content.join.dotSeparator"));
                sbVal.append(element);
            }
            value = sbVal.toString();
        } else
            value = " ";
        // A non-null option yields a selection option built from option and label, with the joined
        // text set as its value afterwards.
        if (option != null) {
            SelectionOptionWithDescriptionTemplateValue selectionOpt = new SelectionOptionWithDescriptionTemplateValue(option, label);
            selectionOpt.setValue(value);
            return selectionOpt;
        }
        // Without an option, label and value go into a two-line template value.
        return new DoubleLineTemplateValue(label, value);
    }

}
