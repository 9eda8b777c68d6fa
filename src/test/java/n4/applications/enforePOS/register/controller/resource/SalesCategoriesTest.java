package n4.applications.enforePOS.register.controller.resource;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.lang.DataList;
import com.n4.framework.async.Promise;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.ui.async.AsyncUI;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import n4.applications.enforePOS.action.salesitems.SalesItemsTest;

/** Categories (workflow_sales_salesCategories) against the back-end replacement: created in the category editor (not without a name), renamed, an item assigned and found in the category's list; a save that the server refuses is shown. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SalesCategoriesTest {

    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        await(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aCategoryIsCreatedRenamedAndGivenAnItem() throws Exception {
        InternalSalesChannel shop = SalesItemsTest.createSalesChannel("Shop");
        N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
        QuantityBasedResource espresso = SalesItemsTest.cdo(flow).getPdo();
        espresso.setName("Espresso");
        espresso.setPricePerUnit(Money.euros(2));
        espresso.getSoldOn().add((PDORef) shop.getDOReference(false));
        SalesItemsTest.persist(SalesItemsTest.cdo(flow));

        // a new category can't be confirmed without a name (the editor of a new top-level category, as
        // N4ResourceCategoryEditAction opens it)
        assertFalse(new N4ResourceCategoryViewController(newCategory(null)).getActionMenu().primaryAction.isEnabled());
        N4ResourceCategoryViewController editor = new N4ResourceCategoryViewController(newCategory("Drinks"));
        assertTrue(editor.getActionMenu().primaryAction.isEnabled());
        Category drinks = confirm(editor);
        assertEquals("Drinks", drinks.getName());

        // renamed, with the edit set's commands, as the editor confirms an edit
        PersistingEditSet edits = new PersistingEditSet();
        edits.getMutableObject(drinks).setName("Hot drinks");
        for (CommandBatch batch : edits.getCommands()) assertEquals("success", await(CommandExecutor.executeCommand(batch)).get(0));

        // the item is added to the category, as the category's add field does, and the category's list shows it
        PDORef<Category> ref = (PDORef<Category>) drinks.getDOReference(false);
        await(CommandExecutor.executeCommand(espresso.getAddBrowseCategoriesCommand(new DataList<>(ref))));
        SearchableQuantityBasedResource inCategory = new SearchableQuantityBasedResource();
        inCategory.matchBrowseCategories(ref);
        BrowseScope2 list = new BrowseScope2();
        list.targets = Arrays.asList(inCategory.createBrowseTarget());
        List<Object> listed = await(DataSourceHelper.fetchAll(list));
        assertEquals(String.valueOf(listed.get(1)), 1, ((List<?>) listed.get(1)).size());
        assertTrue(((SearchResultObject) ((List<?>) listed.get(1)).get(0)).getRef().endsWith("/" + espresso.getID()));

        // a save that the server refuses (the category is not on the server) reaches the asyncUI, which shows it
        Map<String, Object> gone = new HashMap<>();
        gone.put("id", UUID.randomUUID().toString());
        gone.put("objectState", ObjectState.ACTIVE);
        gone.put("type", CategoryType.RESOURCE_BROWSE_TYPE);
        gone.put("name", "Cold drinks");
        N4ResourceCategoryViewController refused = new N4ResourceCategoryViewController(new Category(gone));
        ShownFailures shown = new ShownFailures();
        refused.asyncUI = shown;
        // described in the editor (its description section edits the editor's own copy)
        Field edited = N4ResourceCategoryViewController.class.getDeclaredField("m_category");
        edited.setAccessible(true);
        ((Category) edited.get(refused)).setDescription("Iced");
        PlainPrimaryAction confirmRefused = (PlainPrimaryAction) refused.getActionMenu().primaryAction;
        confirmRefused.onTriggered.onEvent(confirmRefused);
        idle();
        assertEquals(1, shown.failures.size());
    }

    /** Confirms the editor (its primary action, run through an asyncUI as on a navigation) and answers the category that it hands on when it closes. */
    static Category confirm(N4ResourceCategoryViewController editor) {
        List<ValueEditorResult<Category>> results = new ArrayList<>();
        editor.setCompletionHandler(results::add);
        editor.asyncUI = new ShownFailures();
        PlainPrimaryAction confirm = (PlainPrimaryAction) editor.getActionMenu().primaryAction;
        confirm.onTriggered.onEvent(confirm);
        idle();
        editor.dispose();
        assertFalse(results.get(0).wasCanceled);
        return results.get(0).value;
    }

    /** Runs each operation at once, as a navigation's asyncUI does, and keeps the failures that it shows. */
    static class ShownFailures implements AsyncUI {
        final List<Object> failures = new ArrayList<>();

        @Override
        public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label) {
            Promise<T, ?> promise = operation.get();
            promise.then(v -> null, (Promise.FailureHandler<Object>) e -> failures.add(e));
            return promise;
        }

        @Override
        public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label, String retryLabel, boolean isBlocking) {
            return execute(operation, label);
        }

        @Override
        public <T> Promise<T, ?> execute(Supplier<Promise<T, ?>> operation, String label, String retryLabel) {
            return execute(operation, label);
        }
    }

    static Category newCategory(String name) {
        Category category = new Category();
        category.setType(CategoryType.RESOURCE_BROWSE_TYPE);
        category.setName(name);
        return category;
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
