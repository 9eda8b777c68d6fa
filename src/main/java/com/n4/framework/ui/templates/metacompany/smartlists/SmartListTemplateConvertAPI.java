/*
 * Turns a SmartList into a three-line template value for display. getTemplateValue builds the
 * plain identity-image variant. convertInstanceForTemplate builds the actionable variant, but only
 * for the "WithActionableIdentityImage" template ID, and returns null for any other ID. Both paths
 * share filLTemplateValue for the text lines, then add the first identity image and an icon. Only
 * the actionable path honours an icon set on the list itself.
 */
package com.n4.framework.ui.templates.metacompany.smartlists;

import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValueBase;
import com.n4.framework.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class SmartListTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue {
    @Override
    public TemplateValue getTemplateValue(Object instance) {
        // The cast throws ClassCastException for a non-SmartList instance; a null instance passes
        // the cast but fails on the first getter call.
        SmartList sl = (SmartList) instance;
        TripleLineWithIdentityImageTemplateValue triline = new TripleLineWithIdentityImageTemplateValue();
        filLTemplateValue(triline, sl);

        // Only the first identity image is used; an empty image list leaves the image reference
        // unset.
        if (sl.getIdentityImages().size() > 0) {
            triline.setIdentityImageReference((PDORef) sl.getIdentityImages().get(0));
        }

        // Here the icon depends only on purpose, unlike the actionable variant, which prefers the
        // list's own icon.
        if(sl.getPurpose() == SmartListPurpose.PRODUCT_LIST) {
            triline.setIdentityIcon("productlist");
        } else {
            triline.setIdentityIcon("list");
        }

        return triline;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateWithActionableIdentityImage(Object instance) {
        SmartList sl = (SmartList) instance;
        TripleLineWithActionableIdentityImageTemplateValue triline = new TripleLineWithActionableIdentityImageTemplateValue();
        filLTemplateValue(triline, sl);

        if (sl.getIdentityImages().size() > 0) {
            triline.setIdentityImageReference((PDORef) sl.getIdentityImages().get(0));
        }

        // An explicit icon on the list wins over the purpose-based default
        if(sl.getIcon() != null) {
            triline.setIdentityIcon(sl.getIcon());
        } else if(sl.getPurpose() == SmartListPurpose.PRODUCT_LIST) {
            triline.setIdentityIcon("productlist");
        } else {
            triline.setIdentityIcon("list");
        }

        // The wrapped value carries a null template ID rather than the ID that was requested.
        return new N4TemplateValueWithTemplateID(triline, null);
    }

    private static void filLTemplateValue(TripleLineTemplateValueBase triline, SmartList sl) {
        // A name that StringHelper.isEmpty reports as empty is replaced by a translated prompt
        // text as the primary line.
        if(StringHelper.isEmpty(sl.getName())) {
            triline.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.Customer.prompt"));
        } else triline.setPrimaryInfo(sl.getName());

        triline.setSecondaryInfo(sl.getDescription());

        // Creator and creation time are read only for lists whose state is not TRANSIENT;
        // transient ones get no additional line and no leading icon.
        if(sl.getObjectState() != ObjectState.TRANSIENT) {
            triline.setAdditionalInfo(
                    I18N.translateWithParams("n4.ui.templates.helpers.n4_metacompany_smartlists.smartlist.templates.createdBy",
                    I18N.asParameterMap(
                            "name", N4CoreHelper.nameFromDataObject(sl.getCreatedBy()),
                            "date", FormatHelper.formatShortDateTime(sl.getCreatedOn()))));
                    triline.setAdditionalInfoLeadingIcon("dateandtime");
        }
        // Only product lists get a count. For example, a product list with 3 elements passes
        // count=3 to the translated count text, while other purposes leave the primary value
        // unset.
        if(sl.getPurpose() == SmartListPurpose.PRODUCT_LIST) {
            triline.setPrimaryValue(
                    I18N.translateWithParams(
                            "n4.ui.templates.helpers.n4_metacompany_smartlists.smartlist.templates.count",
                            I18N.asParameterMap("count", sl.getElements().size())
                    )
            );
        }
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object instance) {
        // Calling equals on the literal means a null templateId safely falls through to the null
        // result.
        if ("WithActionableIdentityImage".equals(templateId)) {
            return convertInstanceForTemplateWithActionableIdentityImage(instance);
        }

        return null;
    }
}
