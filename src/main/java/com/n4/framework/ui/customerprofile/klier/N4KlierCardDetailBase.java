/*
 * Provides the shared editing screen for a customer's cards. The constructor copies the given card
 * into an in-memory edit set. Setup builds the header and a Cancel/Save footer, then in sequence
 * loads the customer and resolves an optional product-filter category and tag by name. Subclasses
 * supply the header template, the target data set, the filter names and the content, using the
 * protected field builders here. Save writes the edited copy into the subclass's data set and
 * hands the whole data bag to the persist handler, leaving the screen only after that succeeds;
 * Cancel leaves without writing anything.
 */
package com.n4.framework.ui.customerprofile.klier;

import com.n4.framework.async.Promise;
import com.n4.framework.custom.klier.KlierCardsDataBag;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.text.N4PlainTextEditorProvider;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.function.Function;

public abstract class N4KlierCardDetailBase<T extends IdentifiableDataObject> extends ContentViewController
{

	private static final long serialVersionUID = 6533260623204551191L;

	/**
	 * Reference used to load m_customer during setup; m_customer stays null until that fetch
	 * succeeds.
	 */
	protected final PDORef<IndividualContact> m_customerRef;
	protected IndividualContact m_customer;

	/**
	 * Both filters stay null unless setup finds a category with the configured name.
	 * createProductSelectionField reads them when it is called, so a field built before setup has
	 * finished is unfiltered.
	 */
	protected PDORef<Category> m_productFilterCategory;
	protected PDORef<Category> m_productFilterTag;

	protected final KlierCardsDataBag m_dataBag;
	protected final InMemoryEditSet m_editSet;
	/**
	 * a mutable copy of the given card which is edited by the user.
	 */
	protected final T m_editCard;

	/**
	 * Receives the whole data bag on save; only success of its promise closes the screen.
	 */
	private final Function<KlierCardsDataBag, Promise<?, ?>> m_persistHandler;

	@SuppressWarnings("unchecked")
	public N4KlierCardDetailBase(PDORef<IndividualContact> customerRef, KlierCardsDataBag dataBag, T card,
			Function<KlierCardsDataBag, Promise<?, ?>> persistHandler)
	{
		super();

		m_customerRef = customerRef;
		m_dataBag = dataBag;
		m_editSet = new InMemoryEditSet();
		// Edits go to this copy, so the card passed in changes only when save sets the copy into
		// the data set. m_editSet's change list tells handleSave whether anything was edited.
		m_editCard = m_editSet.getMutableObject(card);
		m_persistHandler = persistHandler;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		setupHeader();
		setupFooterToolbar();

		N4KlierCardDetailBase<T> base = this;
		// Each step starts after the previous promise: customer first, then category, then tag.
		// The returned promise completes only after the tag lookup.
		return m_customerRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, customer -> {
			m_customer = customer;
			return null;
		}), Promise.emptyFailureHandler()).then((o) -> {
			return base.setupFilterCategory(o);
		}, Promise.emptyFailureHandler()).then((o) -> {

			return base.setupFilterTag(o);
		}, Promise.emptyFailureHandler());
	}

	/**
	 * A null name resolves at once and leaves the category unset. Otherwise it searches all
	 * categories with the name filter, fetches the first ten rows and takes row 0, so when several
	 * categories match, only the first in the source's order is used. No match leaves the field
	 * null.
	 */
	private Promise<?, ?> setupFilterCategory(Object o)
	{
		String filterCategoryName = getNameOfFilterCategory();
		if (filterCategoryName == null)
		{
			return Promise.success(null);
		}

		CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
		scope.setNameFilter(filterCategoryName);

		DataSource source = scope.createDataSource();
		return source.fetchRange(0L, 10L).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
			Category category = (Category) source.get(0L);
			if (category != null)
			{
				m_productFilterCategory = category.getDOReference(false);
			}
			return Promise.success(null);
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Same lookup as setupFilterCategory, but the result is stored as the tag filter.
	 */
	private Promise<?, ?> setupFilterTag(Object o)
	{
		String filterTagName = getNameOfFilterTag();
		if (filterTagName == null)
		{
			return Promise.success(null);
		}

		CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
		scope.setNameFilter(filterTagName);

		DataSource source = scope.createDataSource();
		return source.fetchRange(0L, 10L).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
			Category category = (Category) source.get(0L);
			if (category != null)
			{
				m_productFilterTag = category.getDOReference(false);
			}
			return Promise.success(null);
		}), Promise.emptyFailureHandler());
	}

	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private void setupHeader()
	{
		Header header = new Header<>();
		// The header is bound to the edit copy, so it shows the card as edited rather than as
		// stored.
		header.value = Bindings.bindConstant(m_editCard);
		header.delegate = getHeaderDelegate();

		@SuppressWarnings("unchecked")
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
	}

	private void setupFooterToolbar()
	{
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add(base -> popSelf());

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[]
		{ cancelAction };

		TextButtonAction saveAction = new TextButtonAction();
		saveAction.type = ActionType.PRIMARY;
		saveAction.label = I18N.translate("n4.applications.klier.cards.cardEditorBase.actions.save");
		N4KlierCardDetailBase<T> base = this;
		saveAction.onTriggered.add(base2 -> {
			base.handleSave(base2);
		});

		TextButtonActionComponent saveComponent = new TextButtonActionComponent();
		saveComponent.actions = new TextButtonAction[]
		{ saveAction };

		// Cancel sits on the left and Save on the right, with a spacer between them.
		AbstractToolbarElement[] elements =
		{ new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(),
				new ToolbarComponentGroup(saveComponent) };
		@SuppressWarnings("unchecked")
		Toolbar toolbar = new Toolbar(elements);

		getFooterArea().addToolbar(toolbar);
	}

	private void handleSave(GenericActionBase base)
	{
		// With no recorded changes, Save behaves like Cancel, and neither the data set nor the
		// persist handler is touched.
		if (!m_editSet.getChanges().isEmpty())
		{
			// The copy is written into the subclass's data set before persisting, because the
			// persist handler receives the bag, not the card.
			getCards().set(m_editCard);

			asyncUI.execute(() -> {
				// popSelf runs only in the success handler, so after a failed persist the editor
				// stays open with its edits.
				return m_persistHandler.apply(m_dataBag).then(new N4UIControllerPromiseSuccessHandler<>(this, o -> {
					popSelf();
					return null;
				}), Promise.emptyFailureHandler());
			}, I18N.translate("n4.applications.klier.cards.cardEditorBase.progress.storingCard"));
		}
		else
		{
			popSelf();
		}
	}

	private void popSelf()
	{
		// Closes this editor by popping the main stack of the top navigation layer.
		getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN).pop();
	}

	protected abstract HeaderDelegate<Header<T>, T> getHeaderDelegate();

	protected abstract DataSet<T> getCards();

	protected abstract String getNameOfFilterCategory();

	protected abstract String getNameOfFilterTag();

	/**
	 * Builds a picker field whose delegate returns references, excludes raw materials and
	 * services, and limits choices to the filter category and tag resolved in setup. The selected
	 * reference shows as one line with its name; a null reference yields no template.
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	protected ObjectInputField<PDORef<QuantityBasedResource>> createProductSelectionField(
			BidirectionalBinding<PDORef<QuantityBasedResource>> binding, String label)
	{
		N4ResourceObjectPickerDelegate delegate = new N4ResourceObjectPickerDelegate<>();
		delegate.setReferenceResult(true);
		delegate.setAllowRawMaterials(false);
		delegate.setAllowServices(false);
		delegate.setLimitToBrowseCategory(m_productFilterCategory);
		delegate.setLimitToTag(m_productFilterTag);

		ObjectPicker picker = new ObjectPicker<>();
		picker.delegate = delegate;

		ObjectInputField<PDORef<QuantityBasedResource>> productSelectionField = new ObjectInputField<>();
		productSelectionField.label = label;
		productSelectionField.binding = binding;
		productSelectionField.delegate = delegate;
		productSelectionField.picker = picker;
		productSelectionField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		productSelectionField.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectInputField<PDORef<QuantityBasedResource>>, PDORef<QuantityBasedResource>>()
		{
			@Override
			public TemplateConfig<PDORef<QuantityBasedResource>> getTemplateConfigForObject(
					ObjectInputField<PDORef<QuantityBasedResource>> inputField, PDORef<QuantityBasedResource> ref)
			{
				if (ref == null)
				{
					return null;
				}
				SingleLineTemplateValue value = new SingleLineTemplateValue();
				value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(ref));
				return new TemplateConfig<>(value);
			}
		};
		return productSelectionField;
	}

	/**
	 * Creates a plain text section that can be edited in place. Its editor's confirm and cancel
	 * return at once, and canConfirm is always true, so the editor never blocks confirming input.
	 */
	protected static PlainTextSection createTextEditSection(BidirectionalBinding<String> binding, String title,
			String callToAction)
	{
		PlainTextSection section = new PlainTextSection();
		section.title = title;
		section.callToAction = callToAction;
		section.binding = binding;
		section.canEditInPlace = true;

		section.inPlaceEditorProvider = new N4PlainTextEditorProvider()
		{
			@Override
			public PlainTextEditor getPlainTextEditor(PlainTextSection section)
			{
				PlainTextEditor editor = new PlainTextEditor();
				editor.delegate = new EditorDelegate<PlainTextEditor, String>()
				{
					@Override
					public Promise<String, ?> confirm(PlainTextEditor editor)
					{
						return Promise.when(null);
					}

					@Override
					public Promise<Void, ?> cancel(PlainTextEditor editor)
					{
						return Promise.when(null);
					}

					@Override
					public boolean canConfirm(PlainTextEditor editor)
					{
						return true;
					}
				};
				return editor;
			}
		};

		return section;
	}

	/**
	 * Wraps the given enum values in a flat list picker, for example
	 * KlierColorizationType.values() for the colour type field.
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	protected static <T extends N4EnumObject> SelectionInputConfiguration<T> getEnumInputConfig(T[] values)
	{
		N4EnumPickerDataSource dataSource = new N4EnumPickerDataSource<>(values);
		FlatSelectionInputMethod inputMethod = new FlatSelectionInputMethod<>(dataSource,
				FlatSelectionInputDisplayMode.LIST);

		return new SelectionInputConfiguration<>(inputMethod);
	}

}
