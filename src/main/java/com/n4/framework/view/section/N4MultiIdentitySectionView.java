/*
 * Drives a section that shows the current identity, or when there is none a bound object, in an
 * anchor view, and lets the user switch identity from a popover list, add identities and open an
 * editor. setAPI may be called once: it wires the anchor's call-to-action, an icon menu whose
 * popover this class fills with the identity list, the optional add button, and registers this
 * view as a binding listener. Decisions go to m_api.delegate: current identity, filled state,
 * template configs, editors, pickers, and handling of add and select. onActionClick routes taps on
 * the anchor, the add button and list rows; add results arrive through a promise or a sub-view
 * done handler and end in handelSelectIdentity. m_showCurIdentity, set in updateAnchor, decides
 * whether editor lookup and the template value use the identity or the bound object.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySectionTemplateUseCase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListWithSelectionIndicationView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4ActionAreaView;
import com.n4.framework.view.widget.N4ActionsMenuSystemPopoverViewDataProvider;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

import java.util.Arrays;

public class N4MultiIdentitySectionView<OBJECT, IDENTITY> extends N4IdentitySectionView<IDENTITY>
		implements
			BindingChangeListener<OBJECT>, N4ActionsMenuSystemPopoverViewDataProvider, N4TemplateBasedListDataProvider<IDENTITY>, N4PlatformTemplateValueProvider<Object>
{

	private MultiIdentitySection<OBJECT, IDENTITY> m_api;

	private N4IdentitySectionAnchorView<IDENTITY> m_identitySectionAnchorView;
	/**
	 * True when the delegate reported a current identity at the last updateAnchor outside edit
	 * mode.
	 */
	private boolean m_showCurIdentity;

	public N4MultiIdentitySectionView(Context context)
	{
		super(context);

		m_identitySectionAnchorView = new N4IdentitySectionAnchorView<>(context);
		// The anchor template takes its value from this view through getTemplateOriginalValue.
		m_identitySectionAnchorView.getTemplateView().setTemplateValueProvider(this);
		m_identitySectionAnchorView.setOnActionClickInternalListener(this);
		// Hands the anchor to the inherited content view.
		m_identitySectionContentView.setIdentitySectionAnchorView(m_identitySectionAnchorView);
	}

	public void setAPI(MultiIdentitySection<OBJECT, IDENTITY> api)
	{
		// A second call throws even when it passes the same api.
		if (m_api != null)
		{
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		m_api = api;
		m_identitySectionAnchorView.setAdditionalInfo(m_api.additionalInfo);

		N4CallToActionView callToActionView = m_identitySectionAnchorView.getCallToActionView();
		callToActionView.setCallToAction(m_api.callToAction);
		callToActionView.setCallToActionIcon(api.callToActionIcon);

		// The menu's popover is filled by fillSystemPopoverView and clicks on its items come back
		// to onActionClick.
		N4IconActionsMenuAnchorView menuAnchor = new N4IconActionsMenuAnchorView(getContext(), null);
		menuAnchor.setOverlayListItemClickHandler(this);
		menuAnchor.setFillSystemPopoverViewDataProvider(this);
		m_identitySectionAnchorView.showActionAreaView(true).addItem(menuAnchor);

		// A null add action from the delegate hides the add button.
		m_addItemAction = m_api.delegate.getAddIdentityAction(m_api);
		if (m_addItemAction != null)
		{
			showAddActionView(true).getTextView().setText(m_addItemAction.label);
		}
		else
		{
			showAddActionView(false);
		}


		// Later binding changes reach onChanged and from there updateAnchor; the current value is
		// applied right away on the next line.
		api.binding.addListener(this);

		updateAnchor(api.binding.getValue());
	}

	public void refresh()
	{
		// Marks the anchor template invalid so it is redrawn from current values.
		m_identitySectionAnchorView.getTemplateView().setTempateInvalid();

		final AddItemAction addItemAction = m_api.delegate.getAddIdentityAction(m_api);
		// Compared by reference: the same instance leaves the add button as is, while any other
		// instance, even an equal one, sets the label again.
		if (m_addItemAction != addItemAction)
		{
			m_addItemAction = addItemAction;
			if (m_addItemAction != null)
			{
				showAddActionView(true).getTextView().setText(m_addItemAction.label);
			}
			else
			{
				showAddActionView(false);
			}
		}

		// close the popover menu if it is open

		/* nonnull */N4ActionAreaView actionAreaView = m_identitySectionAnchorView.getActionAreaView();

		// Only the first N4IconActionsMenuAnchorView is looked at; the loop stops there whether or
		// not its popover was open.
		for (int i = 0, l = actionAreaView.getChildCount(); i < l; i++)
		{
			View view = actionAreaView.getChildAt(i);
			if (view instanceof N4IconActionsMenuAnchorView)
			{
				N4IconActionsMenuAnchorView menuAnchorView = (N4IconActionsMenuAnchorView)view;
				if (menuAnchorView.isPopoverVisible())
				{
					menuAnchorView.showPopover(false);
				}
				break;
			}
		}
	}

	/**
	 * Sets the edit mode of the element. Entering edit mode shows the editor provided by the delegate,
	 * leaving it hides the editor view.
	 *
	 * @param editMode true to enter edit mode, false to leave it
	 */
	public void setEditMode(boolean editMode)
	{
		// Nothing happens when the requested mode equals the current one.
		if (m_editMode != editMode)
		{
			if (editMode)
			{
				if (m_api != null)
				{
					if (m_api.delegate != null && m_api.binding != null)
					{
						// Determine object to use in order to derive the editor to show
						Object editorResult = null;
						// The editor is derived from the current identity when the anchor shows
						// one, otherwise from the bound object.
						if (m_showCurIdentity)
						{
							final IDENTITY curIdentity = m_api.delegate.getCurrentIdentity(m_api);
							editorResult = m_api.delegate.getEditorForIdentity(m_api, curIdentity);
						}
						else
						{
							final OBJECT object = m_api.binding.getValue();
							editorResult = m_api.delegate.getEditorForObject(m_api, object);
						}

						// A null result or an editor of any other type opens nothing.
						if (editorResult != null)
						{
							if (editorResult instanceof IdentityEditor)
							{
								@SuppressWarnings("unchecked")
								IdentityEditor identityEditor = (IdentityEditor)editorResult;
								showIdentityEditorView(identityEditor);
							}
							else if (editorResult instanceof InlineValueEditor)
							{
								@SuppressWarnings("unchecked")
								InlineValueEditor inlineEditor = (InlineValueEditor)editorResult;
								showInlineEditor(inlineEditor);
							}
						}
					}
				}
			}
			else
			// --> edit mode is requested to false
			{
				{
					m_editMode = false;
					hideEditorView();
				}
			}
		}
	}

	public N4IdentitySectionAnchorView<IDENTITY> getIdentitySectionAnchorView()
	{
		return m_identitySectionAnchorView;
	}

	private void updateAnchor(OBJECT object)
	{
		// In edit mode the anchor is left as is, so binding changes arriving then do not redraw
		// it.
		if (!m_editMode)
		{
			IDENTITY identity = m_api.delegate.getCurrentIdentity(m_api);
			// A current identity counts as filled without asking isFilled; for example a null
			// identity with isFilled false gives an unfilled anchor and its template config is not
			// touched.
			boolean filled = identity != null ? true : m_api.delegate.isFilled(m_api, object);
			m_identitySectionAnchorView.setStateFilled(filled);
			m_showCurIdentity = identity != null;

			if (filled)
			{
				N4PlatformTemplateBoxView templateView = m_identitySectionAnchorView.getTemplateView();

				// The anchor uses the IDENTITY_ANCHOR use case, with the identity or the object
				// depending on m_showCurIdentity.
				TemplateConfig templateConfig = m_api.delegate.getTemplateConfig(m_api, m_showCurIdentity ? identity : object, MultiIdentitySectionTemplateUseCase.IDENTITY_ANCHOR);
				templateView.setTemplateConfig(templateConfig);
				templateView.setTempateInvalid();
			}
		}
	}

	private /* nullable */AddItemAction m_addItemAction;

	/**
	 * Created on first use by getAddItemSubViewDoneHandler and shared by the CREATE and PICK
	 * flows.
	 */
	private /* nullable */N4SubViewDoneHandler m_addItemSubViewDoneHandler;

	/**
	 * CUSTOM asks the delegate for an identity asynchronously, CREATE opens the delegate's editor
	 * as an overlay, PICK wraps the delegate's picker in a popup editor; any other type, a null
	 * api, or a null editor or picker does nothing.
	 */
	private void handleAddIdentity(AddItemActionType type, final AddItemOption option)
	{
		// Local copy so the success callback works with the api held when the add began.
		final MultiIdentitySection<OBJECT, IDENTITY> api = m_api;
		if (api != null)
		{
			if (type == AddItemActionType.CUSTOM)
			{
				// The result is delivered through N4UIPromiseSuccessHandler with this view, and
				// failures go to the empty failure handler.
				executeLock(() -> api.delegate.getIdentityForAddIdentity(api, option)).then(new N4UIPromiseSuccessHandler<>(N4MultiIdentitySectionView.this, new Promise.SuccessHandler<IDENTITY>()
				{
					@Override
					public Object success(IDENTITY identity)
					{
						// The new identity is selected only when the delegate reports it handled
						// the add.
						if (api.delegate.handleAddIdentity(api, identity))
						{
							handelSelectIdentity(identity);
						}

						return identity;
					}
				}), Promise.emptyFailureHandler());
			}
			else if (type == AddItemActionType.CREATE)
			{
				ValueEditor<?, IDENTITY> addIdentityEditor = api.delegate.getEditorForAddIdentity(api, option);
				if (addIdentityEditor != null)
				{
					N4EditorContextHandler.showOverlayEditor(addIdentityEditor, getAddItemSubViewDoneHandler(), N4MultiIdentitySectionView.this);
				}
			}

			if (type == AddItemActionType.PICK)
			{
				final ObjectPicker<IDENTITY, ?> picker = api.delegate.getPickerForAddIdentity(api, option);
				if (picker != null)
				{
					// construct a 'dummy' input field and popup editor to use the framework to pick an
					// object
					ObjectInputField inputField = new ObjectInputField<>();
					inputField.picker = picker;

					PopupFieldEditor popupEditor = new PopupFieldEditor<>();
					popupEditor.field = inputField;
					inputField.binding = Bindings.bidiBind(popupEditor, "value");

					popupEditor.delegate = new EditorDelegate<PopupFieldEditor<Object, IDENTITY>, IDENTITY>()
					{

						@Override
						public Promise<IDENTITY, ?> confirm(PopupFieldEditor<Object, IDENTITY> editor)
						{
							return Promise.when(editor.getValue());
						}

						@Override
						public Promise<Void, ?> cancel(PopupFieldEditor<Object, IDENTITY> editor)
						{
							return Promise.when(null);
						}

						@Override
						public boolean canConfirm(PopupFieldEditor<Object, IDENTITY> editor)
						{
							return true;
						}
					};

					N4EditorContextHandler.showOverlayEditor(popupEditor, getAddItemSubViewDoneHandler(), N4MultiIdentitySectionView.this);
				}
			}
		}
	}

	/* nonnull */
	private N4SubViewDoneHandler getAddItemSubViewDoneHandler()
	{
		if (m_addItemSubViewDoneHandler == null)
		{
			m_addItemSubViewDoneHandler = new N4SubViewDoneHandler()
			{
				@Override
				public void subViewDone(N4SubViewDone n4View, Boolean confirm)
				{
					// Focus is cleared from the finished view before its result is handled.
					N4ViewGroup.doClearFocusFromChildView((View)n4View);

					// Only an explicit TRUE is handled; FALSE and null drop the result.
					if (Boolean.TRUE.equals(confirm))
					{
						// The cast requires the finished view to be an N4ValueEditorView whose
						// result value is an IDENTITY.
						N4ValueEditorView editorView = (N4ValueEditorView)n4View;
						@SuppressWarnings("unchecked")
						final IDENTITY identity = (IDENTITY)editorView.getResult().value;

						if (m_api.delegate.handleAddIdentity(m_api, identity))
						{
							handelSelectIdentity(identity);
						}
					}
				}
			};
		}

		return m_addItemSubViewDoneHandler;
	}

	@SuppressWarnings("unchecked")
	@Override
	public TemplateConfig<IDENTITY> getTemplateConfigFor(IDENTITY identity)
	{
		// Popover list rows use the IDENTITY_LIST use case, unlike the anchor.
		return (TemplateConfig<IDENTITY>)m_api.delegate.getTemplateConfig(m_api, identity, MultiIdentitySectionTemplateUseCase.IDENTITY_LIST);
	}

	@Override
	public PlatformTemplateValue getTemplateValueFor(IDENTITY identity)
	{
		// not supported
		return null;
	}

	@Override
	public Object getTemplateObjectFor(IDENTITY identity)
	{
		// Each identity is its own template object.
		return identity;
	}

	@Override
	public ActionItem[] getContextMenu(IDENTITY item)
	{
		return m_api.delegate.getContextMenu(m_api, item);
	}

	@Override
	public String getGlobalListLabel()
	{
		final String label = m_api.delegate.getIdentitySelectionListLabel(m_api);

		// A null or empty delegate label falls back to the translated default.
		return StringHelper.isEmpty(label) ? I18N.translate("n4.ui.generic.delegates.basic.multiidentitysection.identityselectionlist.defaultLabel") : label;
	}

	@Override
	public boolean appendCountToListLabel()
	{
		// not supported
		return false;
	}

	@Override
	public ActionItem getGlobalGroupAction()
	{
		// not supported
		return null;
	}

	@Override
	public String getGlobalListIcon()
	{
		// not supported
		return null;
	}

	@Override
	public N4AddItemActionItem[] getAddItemActions()
	{
		// not supported
		return null;
	}

	@Override
	public int getMaxItemsShownPerGroup()
	{
		// not supported
		return 0;
	}

	@Override
	public N4SelectionObjectType getSelectionType(IDENTITY item)
	{
		if (m_api != null)
		{
			// Compared by reference, so an equal but distinct identity object is not marked as
			// selected.
			if (m_api.delegate.getCurrentIdentity(m_api) == item)
			{
				return N4SelectionObjectType.SELECTION;
			}
		}
		return N4SelectionObjectType.NONE;
	}

	@Override
	public void fillSystemPopoverView(final N4SystemPopoverView popoverView)
	{
		Context context = getContext();

		// Without an api the popover is left empty.
		if (m_api == null)
		{
			return;
		}

		popoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);

		// The delegate's identities are passed on untyped as the list's source.
		final Object source = m_api.delegate.getIdentities(m_api);

		N4TemplateBasedActionListWithSelectionIndicationView<IDENTITY> identitySelectionListView = new N4TemplateBasedActionListWithSelectionIndicationView<>(context);
		popoverView.getListOverlayBodyView().addItem(identitySelectionListView);

		// Rows are rendered with this class as data provider, and clicks on them come back to
		// onActionClick through the listener set above.
		identitySelectionListView.setListDataProvider(this, null, null);
		identitySelectionListView.setSource(source);
	}

	@Override
	public void onChanged(BindingChangeEvent<OBJECT> changeEvent)
	{
		updateAnchor(changeEvent.getValue());
	}

	@Override
	public void onActionClick(View view)
	{
		// A tap on the anchor enters edit mode.
		if (m_identitySectionAnchorView == view)
		{
			setEditMode(true);
		}
		else if (view == m_addActionView)
		{
			// A multi-option action shows its options in a non-modal popover; a plain action
			// starts its type directly with no option.
			if (m_addItemAction instanceof MultiOptionAddItemAction)
			{
				final Context context = getContext();

				final MultiOptionAddItemAction items = (MultiOptionAddItemAction)m_addItemAction;

				final N4SystemPopoverView popoverView = new N4SystemPopoverView(context, view, false);
				popoverView.setStateModal(false);

				N4LabelBasedActionListView<AddItemOption> multiOptionListView = new N4LabelBasedActionListView<>(context);
				multiOptionListView.setListDataProvider(new N4LabelBasedListDataProvider<AddItemOption>()
				{

					@Override
					public String getLabelFor(AddItemOption item)
					{
						return item.label;
					}

					@Override
					public String getIconIDFor(AddItemOption item)
					{
						return item.icon;
					}

					@Override
					public ActionItem getGlobalGroupAction()
					{
						// not supported
						return null;
					}

					@Override
					public String getGlobalListIcon()
					{
						// not supported
						return null;
					}

					@Override
					public String getGlobalListLabel()
					{
						return items.optionListLabel;
					}

					@Override
					public boolean appendCountToListLabel()
					{
						// The option list label gets the item count appended.
						return true;
					}

					@Override
					public N4AddItemActionItem[] getAddItemActions()
					{
						// not supported
						return null;
					}

					@Override
					public int getMaxItemsShownPerGroup()
					{
						// not supported
						return 0;
					}
				}, null, null);
				multiOptionListView.setSource(Arrays.asList(items.options));

				final N4ListOverlayBodyView listBodyView = popoverView.getListOverlayBodyView();

				listBodyView.addItem(multiOptionListView);

				listBodyView.setOnActionClickInternalListener(new N4OnActionClickListener()
				{
					@Override
					public void onActionClick(View view)
					{
						if (view instanceof N4LabelBasedListItemView)
						{
							N4LabelBasedListItemView<?> actionItemView = (N4LabelBasedListItemView<?>)view;

							// The popover is closed, then the chosen option's type and the option
							// itself start the add flow.
							popoverView.dismissPopup();

							Object item = actionItemView.getItem();

							AddItemOption option = (AddItemOption)item;
							handleAddIdentity(option.type, option);
						}
					}
				});

				popoverView.showPopover();

			}
			else if (m_addItemAction instanceof PlainAddItemAction)
			{
				handleAddIdentity(((PlainAddItemAction)m_addItemAction).type, null);
			}
		}
		else if (view instanceof N4TemplateBasedListItemView)
		{
			@SuppressWarnings("unchecked")
			N4TemplateBasedListItemView<IDENTITY> itemView = (N4TemplateBasedListItemView<IDENTITY>)view;
			final IDENTITY identity = itemView.getItem();

			handelSelectIdentity(identity);
		}
	}

	private void handelSelectIdentity(IDENTITY identity)
	{
		final MultiIdentitySection<OBJECT, IDENTITY> api = m_api;

		// When the delegate does not handle the selection, the anchor is rebuilt from the current
		// binding value.
		if (api != null && !api.delegate.handleSelectIdentity(api, identity))
		{
			// refresh anchor
			updateAnchor(m_api.binding.getValue());
		}
	}

	@Override
	public void onSubViewDone(Boolean success)
	{
		// Runs whatever the outcome: edit mode is left and focus moves to the anchor.
		setEditMode(false);
		m_identitySectionAnchorView.requestFocus(); // focus at least the anchorview
	}

	@Override
	public Object getTemplateOriginalValue()
	{
		MultiIdentitySection<OBJECT, IDENTITY> api = m_api;

		if (api == null)
		{
			return null;
		}

		// The current identity is fetched again from the delegate rather than cached.
		return m_showCurIdentity ? api.delegate.getCurrentIdentity(api) : api.binding.getValue();
	}
}
