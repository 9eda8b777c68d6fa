/*
 * Sets up a menu test screen whose action menu has two parts: a primary action that lists five
 * labelled options, and a provider of further actions drawn from an in-memory scope of three named
 * resources. Both paths end the same way. The chosen option label or resource name is placed into
 * a popup text editor, bound both ways to its field, and presented through the action's
 * navigation. All wiring happens in the constructor, setup resolves at once, and getContent
 * returns an empty detail content, so the screen adds no content of its own.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProviderDelegate;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;

public class N4TestMenuController extends ContentViewController {

	private static final long serialVersionUID = 4134817511967388117L;

	public N4TestMenuController() {
		this.title = "Menu";
		
		// These three resources become the entries of the other-actions provider through the scope
		// below; when one is activated, its name prefills the editor.
		Resource resource1 = new QuantityBasedResource();
		resource1.setName("Test 1");
		
		Resource resource2 = new QuantityBasedResource();
		resource2.setName("Test 2");

		Resource resource3 = new QuantityBasedResource();
		resource3.setName("Test 3");
		
		DataList<Resource> data = new DataList<>();
		data.push(resource1);
		data.push(resource2);
		data.push(resource3);
		
		// Wraps the list in a scope so that the provider can take its actions from it.
		InMemoryScope imScope = InMemoryScope.createWithDataList(data);
		
		PrimaryActionOption option1 = new PrimaryActionOption();
		option1.label = "Test 1";
		
		PrimaryActionOption option2 = new PrimaryActionOption();
		option2.label = "Test 2";
		
		PrimaryActionOption option3 = new PrimaryActionOption();
		option3.label = "Test 3";

		PrimaryActionOption option4 = new PrimaryActionOption();
		option4.label = "Test 4";

		PrimaryActionOption option5 = new PrimaryActionOption();
		option5.label = "Test 5";
		
		this.actionMenu = new ActionMenu();
		MultiOptionPrimaryAction primary = new MultiOptionPrimaryAction();
		primary.options = new PrimaryActionOption[] {
			option1,
			option2,
			option3,
			option4,
			option5,
		};
		primary.label = "Primary";
		primary.icon = "favorites";
		primary.displayMode = MultiOptionDisplayMode.LIST;
		// The handler receives the chosen option, and its label seeds the editor, so choosing the
		// third option opens a field that shows Test 3.
		primary.onTriggered.add(new EventDelegateHandler1<MultiOptionPrimaryAction, PrimaryActionOption>() {
			
			@Override
			public void onEvent(MultiOptionPrimaryAction sourceAction, PrimaryActionOption selection) {
				TextInputField field = new TextInputField();
				PopupFieldEditor<String, String> editor = new PopupFieldEditor<>();
				editor.field = field;
				editor.setValue(selection.label);
				// The value is set before the two-way binding is made. From then on, typing in the
				// field updates the editor's value property.
				field.binding = Bindings.bidiBind(editor, "value");
				field.label = "Action";
				editor.delegate = new EditorDelegate<PopupFieldEditor<String,String>, String>() {
					
					@Override
					public Promise<String, ?> confirm(PopupFieldEditor<String, String> sourceEditor) {
						// Confirm resolves at once with the current edited value, and canConfirm
						// always returns true, so confirming is never blocked.
						return Promise.when(sourceEditor.getValue());
					}
					
					@Override
					public Promise<Void, ?> cancel(PopupFieldEditor<String, String> sourceEditor) {
						// Cancel resolves at once and carries no value.
						return Promise.when(null);
					}

					@Override
					public boolean canConfirm(PopupFieldEditor<String, String> sourceEditor) {
						return true;
					}
				};
				// The promise returned here is not chained.
				getAction().getNavigation().presentValueEditor(editor);
			}
		});
		
		DynamicOtherActionsProvider<Resource> provider = new DynamicOtherActionsProvider<>();
		provider.displayMode = OtherActionsDisplayMode.LABEL_ONLY;
		provider.actions = imScope;
		// Follows the same editor flow as the primary action, but the editor is seeded with the
		// activated resource's name instead of an option label.
		provider.delegate = new DynamicOtherActionsProviderDelegate<Resource>() {
			
			@Override
			public void handleActionActivation(DynamicOtherActionsProvider<Resource> sourceProvider, Resource action) {
				TextInputField field = new TextInputField();
				PopupFieldEditor<String, String> editor = new PopupFieldEditor<>();
				editor.field = field;
				editor.setValue(action.getName());
				field.binding = Bindings.bidiBind(editor, "value");
				field.label = "Action";
				editor.delegate = new EditorDelegate<PopupFieldEditor<String,String>, String>() {
					
					@Override
					public Promise<String, ?> confirm(PopupFieldEditor<String, String> sourceEditor) {
						return Promise.when(sourceEditor.getValue());
					}
					
					@Override
					public Promise<Void, ?> cancel(PopupFieldEditor<String, String> sourceEditor) {
						return Promise.when(null);
					}

					@Override
					public boolean canConfirm(PopupFieldEditor<String, String> sourceEditor) {
						return true;
					}
				};
				getAction().getNavigation().presentValueEditor(editor);
			}
		};
		
		// Both parts are attached to the menu at the end, after each one is fully configured.
		this.actionMenu.primaryAction = primary;
		this.actionMenu.otherActionsProvider = provider;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// There is nothing to prepare, so setup resolves at once with null.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentGroup) {
		
		// Returns a new, empty detail content on every call.
		return new DetailContent();
	}
}
