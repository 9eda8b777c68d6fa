/*
 * Lets the user edit an online presence header: a business name, a tagline and two images (a logo
 * and a banner). The action stores the configuration, organization contact and commit handler, and
 * hands them to a new controller each time one is requested. The controller edits the object
 * returned by cloneObject, or a new configuration when none is given. It shows the text fields
 * bound to that object and a preview collection of two image holders. A footer toolbar offers
 * cancel, delete and save. Save validates the configuration, copies the chosen images back into
 * it, passes it to the commit handler and removes the controller from the UI stack; delete passes
 * null instead.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.sites.OPRHeaderConfiguration;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImageSelectionEditor;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.shared.action.N4EditAction;

/**
 * Keeps the edit inputs until the framework asks for a controller; the editing itself happens in
 * the nested controller.
 */
class N4OPRHeaderConfigurationEditAction extends N4EditAction<OPRHeaderConfiguration, OPRHeaderConfiguration>
{
	private final OrganizationContact m_orgContact;
	/**
	 * Receives the saved configuration on save, or null on delete; the controller calls it and
	 * never this action.
	 */
	private Consumer<OPRHeaderConfiguration> m_commitHandler;
	
	N4OPRHeaderConfigurationEditAction(final OPRHeaderConfiguration headerConfig, final OrganizationContact organizationContact, final Consumer<OPRHeaderConfiguration> commitHandler)
	{
		// Stored through setValue so that createDefaultController can read it back with getValue.
		setValue(headerConfig);
		m_orgContact = organizationContact;
		m_commitHandler = commitHandler;
	}
	
	public UIController createDefaultController()
	{
		// Each call builds a new controller, so edits left in an earlier controller are not
		// carried over.
		return new N4OPRHeaderConfigurationEditController(getValue(), m_orgContact, m_commitHandler);
	}
	
	/**
	 * Displays and edits one header configuration; its fields are set once in the constructor and
	 * only the holders' images change afterwards.
	 */
	private static class N4OPRHeaderConfigurationEditController extends ContentViewController
	{
		private static final long serialVersionUID = 2532470419378555510L;
		
		private final OPRHeaderConfiguration m_headerConfig;
		private final OrganizationContact m_orgContact;
		/**
		 * Transient, so Java serialization skips it and it is null in a deserialized controller.
		 */
		private final transient Consumer<OPRHeaderConfiguration> m_commitHandler;
		/**
		 * Index 0 holds the logo and index 1 the banner; handleConfirm reads the images back by
		 * these positions, so the order in the constructor must not change.
		 */
		private final transient List<ImageWithLabelHolder> m_images;
		
		N4OPRHeaderConfigurationEditController(final OPRHeaderConfiguration headerConfig, final OrganizationContact organizationContact, final Consumer<OPRHeaderConfiguration> commitHandler)
		{
			// Bindings and constraints are attached to this object rather than the caller's, and
			// the caller only receives it through the commit handler.
			m_headerConfig = headerConfig == null ? new OPRHeaderConfiguration() : (OPRHeaderConfiguration)headerConfig.cloneObject();
			m_orgContact = organizationContact;
			m_commitHandler = commitHandler;
			m_images = new ArrayList<>();
			m_images.add(new ImageWithLabelHolder(m_headerConfig.getLogo(), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.images.logo.label")));
			m_images.add(new ImageWithLabelHolder(m_headerConfig.getBanner(), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.images.banner.label")));
			// Registers a required-value rule on businessName; validateConstraints in
			// handleConfirm checks it, and a failed check skips the commit and leaves the editor
			// open.
			m_headerConfig.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.constraints.missingBusinessName", "businessName", CustomConstraint::stringRequired));
			
			title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.title");
		}
		
		@Override
		public ContentViewContent getContent(final ContentUICapabilities ccap, final ContentSwitcherTab tab)
		{
			// The sections are rebuilt on every call, but both read from the shared m_headerConfig
			// and m_images, so the entered values remain.
			final DetailContent dcontent = new DetailContent();
			dcontent.addSection(createTextFieldsSection());
			dcontent.addSection(createImagesSection());
			return dcontent;
		}
		
		private InputSection createTextFieldsSection()
		{
			final TextInputField businessNameField = new TextInputField();
			businessNameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.businessName.label");
			businessNameField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.businessName.cta");
			// The two-way binding writes typed text straight into m_headerConfig, so no copy step
			// is needed on save for the text fields.
			businessNameField.binding = Bindings.bidiBind(m_headerConfig, "businessName");
			final TextInputField taglineField = new TextInputField();
			taglineField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.tagline.label");
			taglineField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.tagline.cta");
			taglineField.binding = Bindings.bidiBind(m_headerConfig, "tagline");
			final InputFieldSet fieldSet = new InputFieldSet();
			fieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.intro"));
			fieldSet.addField(businessNameField);
			fieldSet.addField(taglineField);

			final InputSection section = new InputSection();
			section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.texts.title");
			section.addFieldSet(fieldSet);
			return section;
		}
		
		private CollectionSection<ImageWithLabelHolder> createImagesSection()
		{
			// The preview mode is used as a raw type here, and the annotation silences the
			// resulting warning.
			@SuppressWarnings("rawtypes")
			final CollectionDisplayModePreviews displayMode = new CollectionDisplayModePreviews<>();
			displayMode.itemSize = ItemSize5.S;
			displayMode.labelConfig = new ComplexLabelConfig();
			final CollectionSection<ImageWithLabelHolder> imagesSection = new CollectionSection<>();
			// The section displays the holder list itself; activation replaces a holder's image in
			// place, then calls refreshItems to redraw.
			imagesSection.setCollection(m_images);
			imagesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.images.title");
			imagesSection.displayMode = displayMode;
			imagesSection.delegate = new CollectionSectionDelegate<ImageWithLabelHolder>()
			{
				@Override
				public Object getImageForItem(CollectionSection<ImageWithLabelHolder> section, ImageWithLabelHolder item)
				{
					return item.image;
				}

				@Override
				public ComplexLabel getLabelForItem(CollectionSection<ImageWithLabelHolder> section, ImageWithLabelHolder item)
				{
					final ComplexLabel label = new ComplexLabel();
					label.primaryInfo = item.label;
					return label;
				}

				@Override
				public void handleItemActivation(CollectionSection<ImageWithLabelHolder> section, ImageWithLabelHolder item)
				{
					// Opens the image picker with the holder's current image; a chosen image
					// updates only the holder, and it reaches the configuration on save.
					final N4IdentityImageSelectionEditor editor = new N4IdentityImageSelectionEditor(m_orgContact, item.label, item.image);
					getAction().getNavigation().presentValueEditor(editor).then(result -> {
						// A canceled picker leaves the holder and the display unchanged.
						if (!result.wasCanceled)
						{
							item.image = result.value;
							imagesSection.refreshItems();
						}
						return null;
					}, Promise.emptyFailureHandler());
				}

				@Override
				public boolean canActivateItem(CollectionSection<ImageWithLabelHolder> section, ImageWithLabelHolder item)
				{
					// Both images can always be opened for editing.
					return true;
				}
			};
			return imagesSection;
		}

		public Promise<Void, ?> setup()
		{
			// The footer is built once during setup, and the returned promise is already resolved.
			setupFooterToolbar();
			return Promise.success(null);
		}
		
		private void setupFooterToolbar()
		{
			final TextButtonAction cancelAction = new TextButtonAction();
			cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
			// Cancel only leaves the editor: the commit handler is not called, so the caller gets
			// no result.
			cancelAction.onTriggered.add(a -> this.popSelf());
			final TextButtonActionComponent discardComp = new TextButtonActionComponent();
			discardComp.actions = new TextButtonAction[] {cancelAction};

			final TextButtonAction deleteAction = new TextButtonAction();
			deleteAction.type = ActionType.DESTRUCTIVE;
			deleteAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DELETE");
			deleteAction.onTriggered.add(a -> {
				// Delete passes null so the caller can tell removal apart from a save, then leaves
				// the editor without validating.
				m_commitHandler.accept(null);
				popSelf();
			});
			
			final TextButtonAction saveAction = new TextButtonAction();
			saveAction.type = ActionType.PRIMARY;
			saveAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.headerConfigEditor.actions.saveAndPublish");
			// Save runs handleConfirm through asyncUI, so validation and the commit happen inside
			// the asynchronous UI wrapper.
			saveAction.onTriggered.add(a -> asyncUI.execute(() -> {
				return this.handleConfirm();
			}, null));

			final TextButtonActionComponent confirmComp = new TextButtonActionComponent();
			confirmComp.actions = new TextButtonAction[] {deleteAction, saveAction};
			// The delete and save buttons share one group and use the large size; cancel is placed
			// apart after a spacer.
			confirmComp.actionSize = ItemSize3.L;

			final AbstractToolbarElement[] toolbarElements =
				{
					new ToolbarComponentGroup(discardComp),
					new ToolbarSpacer(),
					new ToolbarComponentGroup(confirmComp)
				};
			getFooterArea().addToolbar(new Toolbar(toolbarElements));
		}

		private Promise<Object, Object> handleConfirm()
		{
			// Validation runs first; only on success are the images copied back, the handler
			// called and the editor closed, and the empty failure handler adds no handling of its
			// own.
			return m_headerConfig.validateConstraints().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
				// The images are written back only here, so images picked before a cancel never
				// reach the configuration.
				m_headerConfig.setLogo(m_images.get(0).image);
				m_headerConfig.setBanner(m_images.get(1).image);
				m_commitHandler.accept(m_headerConfig);
				this.popSelf();
				return null;
			}), Promise.emptyFailureHandler());
		}

		private void popSelf()
		{
			final UIStack uiStack = getUIStack();
			// Pops only when this controller is on top of the stack, so a controller pushed above
			// it, or a stack that is empty or missing, is left untouched.
			if (uiStack != null && uiStack.getSize() > 0 && uiStack.getControllerAtIndex(uiStack.getSize() - 1) == this)
				uiStack.pop();
		}
		
		/**
		 * Pairs an image reference with its display label; the image is mutable so the picker
		 * result can replace it.
		 */
		private static class ImageWithLabelHolder
		{
			PDORef<Document> image;
			String label;
			
			ImageWithLabelHolder(final PDORef<Document> image, final String label)
			{
				this.image = image;
				this.label = label;
			}
		}
	}
}
