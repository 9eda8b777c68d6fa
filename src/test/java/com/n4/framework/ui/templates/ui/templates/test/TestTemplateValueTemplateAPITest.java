/*
 * Checks that a template cell built once through the template API shows the web-address text of
 * the object it was last updated with. Before each test, Android local storage is installed on
 * N4Factory. The test fills a box from the "PLACARD_LIST" description and finds the action cell in
 * the second row. It then updates that one cell with a second object and checks that the first
 * object's text is gone.
 */
package com.n4.framework.ui.templates.ui.templates.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.test.TestTemplateValue;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4TemplateActionCellView;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list cell built once by the template API is reused for other rows: its updater rebinds the
 * shown content to the object of each update.
 */
@RunWith(RobolectricTestRunner.class)
public class TestTemplateValueTemplateAPITest {

    /** A new web address takes its ID from the local storage, as N4Application sets it up. */
    @Before
    public void installLocalStorage() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        // All three storage levels come from one Android storage: the system level is the storage
        // itself, and the organization and user levels come from its getters.
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
    }

    /**
     * Builds a value whose web-address list holds exactly one entry, with the given word in both
     * its description and its URL, so a test can look for that word in the cell's text.
     */
    private static TestTemplateValue value(String webAddressDescription) {
        WebAddress webAddress = new WebAddress();
        webAddress.setDescription(webAddressDescription);
        webAddress.setUrl("https://example.com/" + webAddressDescription);
        DataList<WebAddress> webAddresses = new DataList<WebAddress>();
        webAddresses.push(webAddress);
        TestTemplateValue value = new TestTemplateValue();
        value.setWebAddress(webAddresses);
        return value;
    }

    /** The text the content view of the cell shows. */
    private static String shownText(N4TemplateActionCellView cell) throws Exception {
        // Expects the content view as the cell's first child; any other child type fails the cast
        // with ClassCastException.
        N4TemplateContentView contentView = (N4TemplateContentView) cell.getChildAt(0);
        // Reads a private field by reflection, so renaming m_templateSpannableText in
        // N4TemplateContentView makes this helper throw NoSuchFieldException.
        Field content = N4TemplateContentView.class.getDeclaredField("m_templateSpannableText");
        content.setAccessible(true);
        return String.valueOf(((N4TemplateSpannable) content.get(contentView)).getCharSequence());
    }

    @Test
    public void reusedListCellShowsTheWebAddressActionLabelOfTheObjectItIsUpdatedWith() throws Exception {
        TestTemplateValue shop = value("Shop");
        TestTemplateValueTemplateAPI api = new TestTemplateValueTemplateAPI();
        N4TemplateAPIFillTemplateView fill = api.getTemplateIDFor(shop, 0, "PLACARD_LIST", 2, null);

        N4PlatformTemplateBoxView box = new N4PlatformTemplateBoxView(RuntimeEnvironment.getApplication(), null);
        // The returned updater is kept and called for every later object, so the box and its cell
        // views are built once and only rebound afterwards.
        N4TemplateProvider.TemplateUpdateProvider update = N4Factory.getInstance().getTemplateProvider()
                .fillPlatformTemplateView(box, null, fill, shop, shop, null, null);
        // Binds shop once, so the action cell has text before the first assertion.
        update.updateTemplate(shop, shop, null, null);
        N4TemplateActionCellView webAddressAction = null;
        // Scans the second row (index 1). If several cells there hold an action cell view, the
        // last one wins. If none does, webAddressAction stays null and shownText throws
        // NullPointerException.
        for (N4TemplateCellView cell : ((N4TemplateRow) box.getRows().get(1)).getCells()) {
            if (cell != null && cell.getContentView() instanceof N4TemplateActionCellView) {
                webAddressAction = (N4TemplateActionCellView) cell.getContentView();
            }
        }
        assertTrue(shownText(webAddressAction).contains("Shop"));

        TestTemplateValue blog = value("Blog");
        // Same updater and same cell view with a new object: the two assertions below require the
        // old text to be replaced, not appended to.
        update.updateTemplate(blog, blog, null, null);
        assertTrue(shownText(webAddressAction).contains("Blog"));
        assertFalse(shownText(webAddressAction).contains("Shop"));
    }
}
