/*
 * Lists chat and topic-chat conversations, optionally limited to one location, as a single list.
 * The controller is its own collection delegate and quick-add delegate. setup puts two quick-add
 * options in the header, and getEditorForOption picks the editor by the option's identifier.
 * Activating an item opens chat details, but only in standalone mode.
 */
package n4.applications.enfore.controller.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatDetailsViewController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.ui_api.ui.quickadd.QuickAddDelegate;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.chat.N4TopicChatComplexValueEditor;

import java.util.Arrays;
import java.util.Collections;

public class N4ChatDemoCollectionViewController extends ContentViewController implements CollectionContentDelegate<ConversationItem>, QuickAddDelegate {

	private static final long serialVersionUID = -5855814017495136959L;

	/**
	 * Public and read each time content is built. When null, the list is not narrowed to a
	 * location and the topic-chat editor receives null.
	 */
	public PDORef<? extends PersistableDataObject> mcLocation;

	/**
	 * The identifiers below are set on the quick-add options in setup and compared in
	 * getEditorForOption, so both places must keep the same strings.
	 */
	private static final String QUICKADD_CHAT_ID = "chat";
	private static final String QUICKADD_TOPICCHAT_ID = "topicchat";

	/**
	 * Decides whether activating an item pushes a details view.
	 */
	private boolean m_standalone;

	public N4ChatDemoCollectionViewController(boolean aStandalone) {
		super();
		this.m_standalone = aStandalone;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities aCapabilities, ContentSwitcherTab aTab) {
		// A new scope is built on every call, so a location set later applies the next time
		// content is requested.
		ConversationItemAllConversationsScope scope = new ConversationItemAllConversationsScope();
		if (mcLocation != null) {
			// Wrapped in a one-element list, since the scope's location filter takes a list.
			scope.targetsMcLocation = Collections.<PDORef<? extends PersistableDataObject>>singletonList(mcLocation);
		}

		// The chats tab sets this flag to true, while the comment and message scopes in the view
		// switcher set it to false.
		scope.conditions = true;
		scope.type = Arrays.<ConversationType>asList(ConversationType.CHAT, ConversationType.TOPIC_CHAT);

		// Only one display mode, a plain list, is offered.
		CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
		CollectionDisplayMode displayMode = new CollectionDisplayModeList<ConversationItem>();
		displayModes[0] = displayMode;

		CollectionContent<ConversationItem> content = new CollectionContent<>();
		content.setCollection(scope);
		content.displayModes = displayModes;
		// Setting this controller as delegate routes template, image and activation callbacks to
		// the methods below.
		content.delegate = this;

		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Quick Add configuration
		QuickAdd quickAdd = new QuickAdd();
		quickAdd.delegate = this;
		
		// The array is sized for exactly the two options filled in below, in index order 0 and 1.
		QuickAddOption[] quickAddOptions = new QuickAddOption[2];
		quickAdd.options = quickAddOptions;
		
		QuickAddOption chatQuickAddOption = new QuickAddOption();
		quickAddOptions[0] = chatQuickAddOption;
		chatQuickAddOption.label = I18N.translate("n4.ui.chat.quickadd.chat.label");
		chatQuickAddOption.identifier = QUICKADD_CHAT_ID;
		
		QuickAddOption topicquickAddOption = new QuickAddOption();
		quickAddOptions[1] = topicquickAddOption;
		topicquickAddOption.label = I18N.translate("n4.ui.chat.quickadd.topicchat.label");
		topicquickAddOption.identifier = QUICKADD_TOPICCHAT_ID;
		
		// The quick add is shown in the header area; this controller handles its options as the
		// delegate.
		getHeaderArea().setQuickAdd(quickAdd);

		return Promise.when(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public TemplateConfig<ConversationItem> getTemplateConfigForItem(CollectionContent<ConversationItem> aContent, ConversationItem aItem, CollectionTemplateUseCase aUseCase) {
		// Every item and use case gets the same "RootItems" template.
		return new TemplateConfig<>("RootItems");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getImageForItem(CollectionContent<ConversationItem> aContent, ConversationItem aItem) {
		// No image is supplied for any item.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getImagesForCompoundItem(CollectionContent<ConversationItem> aContent, ConversationItem aItem) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean shouldShowAppling() {
		// This content never shows an appling, so getApplingController's null is paired with false
		// here.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApplingController getApplingController() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<ConversationItem> aContent, ConversationItem aItem) {
		// Resolves at once without storing anything, so an add leaves the scope's data unchanged.
		return Promise.when(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleItemActivation(CollectionContent<ConversationItem> aContent, ConversationItem aItem) {
		// A details controller is built for the activated item. It is pushed onto the UI stack
		// only when standalone is true, as N4ChatDemoViewSwitcherController sets it.
		N4ChatDetailsViewController controller = new N4ChatDetailsViewController(aItem);

		if (m_standalone) {
			getUIStack().push(controller);
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canActivateItem(CollectionContent<ConversationItem> aContent, ConversationItem aItem) {
		// Every item is activatable, so handleItemActivation runs for any item.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ComplexValueEditor<?, ?> getEditorForOption(QuickAdd aQuickAdd, QuickAddOption aOption) {
		// A topic chat is started with its participants in the program's topic-chat editor at this list's location.
		return QUICKADD_TOPICCHAT_ID.equals(aOption.identifier) ? new N4TopicChatComplexValueEditor(mcLocation) : null;
	}

}
