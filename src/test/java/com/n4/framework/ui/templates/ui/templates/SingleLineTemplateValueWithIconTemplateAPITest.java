/*
 * Makes single-line values with an icon through a helper and asks the API for a fill view for the
 * OUTPUT_LIST layout. It fills a platform box through the factory's template provider, then drives
 * the returned update provider twice. The row and cell views stay the same throughout, and only
 * their content changes.
 */
package com.n4.framework.ui.templates.ui.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.view.template.N4AbstractTemplateRow;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateTextCellView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A template box fills itself through the template API of its value's class: the API builds the
 * rows once, and its update binds the value's fields into the cells.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLineTemplateValueWithIconTemplateAPITest {

    /**
     * Sets only the icon identifier and the primary info; every other field keeps its default.
     */
    private static SingleLineTemplateValueWithIcon value(String iconIdentifier, String primaryInfo) {
        SingleLineTemplateValueWithIcon value = new SingleLineTemplateValueWithIcon();
        value.setIconIdentifier(iconIdentifier);
        value.setPrimaryInfo(primaryInfo);
        return value;
    }

    @Test
    public void outputListBindsTheIconAndPrimaryInfoOfEachValueItIsUpdatedWith() {
        SingleLineTemplateValueWithIcon espresso = value("drinks", "Espresso");
        SingleLineTemplateValueWithIconTemplateAPI api = new SingleLineTemplateValueWithIconTemplateAPI();
        // With no template name given, the API returns a fill view for the OUTPUT_LIST layout.
        N4TemplateAPIFillTemplateView fill = api.getTemplateIDFor(espresso, 0, "OUTPUT_LIST", 2, null);
        // Naming the asOutputLabel template for the same layout gets null from this API.
        assertNull(api.getTemplateIDFor(espresso, 0, "OUTPUT_LIST", 2, "n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputLabel"));

        // The box is created on the Robolectric application, with null as its second argument.
        N4PlatformTemplateBoxView box = new N4PlatformTemplateBoxView(RuntimeEnvironment.getApplication(), null);
        N4TemplateProvider.TemplateUpdateProvider update = N4Factory.getInstance().getTemplateProvider()
                .fillPlatformTemplateView(box, null, fill, espresso, espresso, null, null);
        // Filling builds the rows, and this first update binds espresso's fields into them.
        update.updateTemplate(espresso, espresso, null, null);

        List<N4AbstractTemplateRow> rows = box.getRows();
        assertEquals(1, rows.size());
        List<N4TemplateCellView> cells = ((N4TemplateRow) rows.get(0)).getCells();
        // The icon is in cell 0 and the text in cell 1. The casts depend on that order.
        N4TemplateIconCellView icon = (N4TemplateIconCellView) cells.get(0).getContentView();
        N4TemplateTextCellView text = (N4TemplateTextCellView) cells.get(1).getContentView();
        assertEquals("drinks", icon.getIconIdentifier());
        assertFalse(text.isEmpty());

        // the rows built once show the next value; one without primary info leaves the text empty
        update.updateTemplate(value("paypal", null), null, null, null);
        assertEquals("paypal", icon.getIconIdentifier());
        assertTrue(text.isEmpty());
        // icon and text are the views captured after the first update, and they now show the new
        // value. The box still has one row, so the update reused the views instead of building new
        // rows.
        assertEquals(1, box.getRows().size());
    }
}
