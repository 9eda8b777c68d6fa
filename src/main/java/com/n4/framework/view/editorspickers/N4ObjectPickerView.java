/*
 * Implements a picker popover that lets the user find and pick an object through its ObjectPicker
 * API and that API's delegate. Typing runs a delegate search and anchors a result list below the
 * editor area. From there the user can open an inline browse list, drill from a suggestion into a
 * list of its sub-entities, or start a create action that either opens a value editor or creates
 * the value directly. Every pick path ends in finishPickEditing. m_subViewType records which list
 * is anchored, and onActionClick uses it to decide what a click on a list row means. Each drill-in
 * saves the previous anchored list and editor state in a back handler that restores them. setAPI
 * must run once before the editor or click callbacks do useful work.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.MultiOptionCreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectPickerType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4BasedListBackData;
import com.n4.framework.view.templatebasedlists.N4CreateItemActionView;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4SubEntitySelectionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

/**
 * VALUE is the type of the picked result and SUGGESTIONS is the type of list rows. A row becomes a
 * VALUE through delegate.convertToValue, except for rows that come out of a value editor without a
 * sub-entity context, which are cast directly.
 */
public class N4ObjectPickerView<VALUE, SUGGESTIONS> extends N4PickerBaseView<VALUE, SUGGESTIONS> {

	/**
	 * Records which list is anchored. SUBENTITY_CREATEACTION is entered only from SUBENTITY
	 * through handleCreateItemSubView, and it sends later create requests to the delegate's
	 * sub-entity methods.
	 */
	private enum SubViewType {SUGGESTION, RELEVANT, CREATEACTION, SUBENTITY, SUBENTITY_CREATEACTION}


	/**
	 * Assigned once by setAPI. Almost every method dereferences it, so they all need setAPI to
	 * have run first.
	 */
	protected ObjectPicker<VALUE, SUGGESTIONS> m_api;

	private SubViewType m_subViewType = SubViewType.SUGGESTION;
	/**
	 * Built lazily on the first browse click and then reused, so m_api.browseItems is read only
	 * once as the list source.
	 */
	private N4ResultListView<SUGGESTIONS> m_browseView;
	protected N4RelevantItemsListHandler m_relevantItemsListHandler;
	/**
	 * When true, finishPickEditing resets the popover to an empty search after a pick instead of
	 * dismissing it.
	 */
	private boolean m_continuesPicking;
	/**
	 * The last picked value. Search rows are compared against it to mark and disable the current
	 * value. Pressing return on an empty search sets it to null.
	 */
	private VALUE m_pickedObject;
	/**
	 * The suggestion whose sub-entity list was opened. It is passed as parent context to
	 * convertToValue and to sub-entity creation and editing, and handleSubEntityList is the only
	 * place that assigns it.
	 */
	private SUGGESTIONS m_pickedSuggestions;
	/**
	 * The create action of the currently anchored list. Each search replaces it, and a sub-entity
	 * list replaces it as well. The sub-entity back handler puts the previous action back.
	 */
	private CreateItemAction m_createAction;
	/**
	 * Non-null when the delegate supplied its own browse action. In that case, clicks on the
	 * action view are ignored here and not turned into an inline browse.
	 */
	private ActionItem m_customAction;
	private String m_inlineBrowseIconID = "browse";
	/**
	 * Defaults to true, which means the anchor view does not get focus back after a non-continuous
	 * pick.
	 */
	private boolean m_disableRequestFocusAfterPicking = true;

	public N4ObjectPickerView(Context context) {
		super(context);
	}


	/**
	 * Throws if an API is already set. A custom browse action from the delegate takes precedence
	 * over browseItems. With a custom action, the action view is bound to it. With browseItems
	 * only, an icon-only inline browse button is set up, and its clicks come back through
	 * onActionClick as v == m_actionView. With neither, the action area is left as it is.
	 */
	public void setAPI(ObjectPicker<VALUE, SUGGESTIONS> api) {
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		m_api = api;

		ActionItem customAction = m_api.delegate.getCustomBrowseAction(m_api);
		if (customAction != null || m_api.browseItems != null) {
			showActionAreaView(true);
			if (customAction != null) {
				m_actionView.setOnActionClickInternalListener(null);
				m_actionView.setAPI(customAction);
				m_customAction = customAction;
			} else {
				m_actionView.setAPI(null);
				m_actionView.setIconIdentifier(m_inlineBrowseIconID, true);
				m_actionView.setOnActionClickInternalListener(this);
			}
		}
		m_headerView.getLabelView().setText(m_api.label);

		// Only the two single-line display modes switch the view to single-line size. Every other
		// mode clears that state.
		setStateSizeSingleLine(ObjectValueDisplayMode.SINGLE_LINE == m_api.valueDisplayMode ||
				ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == m_api.valueDisplayMode);
	}

	public VALUE getPickedObject() {
		return m_pickedObject;
	}

	public void setSelectedObject(VALUE value) {
		m_pickedObject = value;
	}

	/**
	 * Dirty tracking is suppressed while the text is set, so a programmatic change does not mark
	 * the picker dirty. The previous flag is restored, not forced to false, so an outer
	 * suppression stays in effect. The label switches to changeLabel only for non-empty text. An
	 * empty string leaves the current label unchanged.
	 */
	public void setSearchText(String searchText) {
		m_editorView.setEditorMode(N4EditorAreaView.EditorMode.SEARCH);
		boolean prevIgnoreFlag = setDontHandleIsDirty(true);
		m_editorView.setText(searchText);
		setDontHandleIsDirty(prevIgnoreFlag);

		if (searchText != null && searchText.length() > 0 && m_api.changeLabel != null) {
			m_headerView.getLabelView().setText(m_api.changeLabel);
		}
	}

	public void setRelevantItemsListHandler(N4RelevantItemsListHandler relevantItemsListHandler) {
		m_relevantItemsListHandler = relevantItemsListHandler;
	}

	public N4RelevantItemsListHandler getRelevantItemsListHandler() {
		return m_relevantItemsListHandler;
	}

	public void setContinuesPicking(boolean continuesPicking) {
		m_continuesPicking = continuesPicking;
	}

	public boolean isContinuesPicking() {
		return m_continuesPicking;
	}

	public void disableRequestFocusAfterPicking(boolean disableRequestFocusAfterPicking) {
		m_disableRequestFocusAfterPicking = disableRequestFocusAfterPicking;
	}

	/**
	 * A null value keeps the previously picked object, which is what the create failure handlers
	 * rely on when they pass null. The done handler is notified with TRUE whether or not the value
	 * was null.
	 */
	protected void finishPickEditing(VALUE value) {
		if (value != null) {
			m_pickedObject = value;
		}
		if (m_subViewDoneHandler != null) {
			m_subViewDoneHandler.subViewDone(this, Boolean.TRUE);
		}

		// Continuous picking clears the anchored list and back navigation and starts over with an
		// empty search in SUGGESTION mode. Otherwise the popover is dismissed, and focus moves to
		// the anchor first only if the focus flag was cleared.
		if (m_continuesPicking) {
			m_subViewType = SubViewType.SUGGESTION;
			setAnchoredView(null, false);
			m_editorView.showBackNavigation(false);
			setSearchText("");
			if (m_relevantItemsListHandler != null && m_relevantItemsListHandler.hasOwnRelevantItemsList()) {
				m_relevantItemsListHandler.showOwnRelevantItmsList(true);
			}
		} else {
			if (!m_disableRequestFocusAfterPicking) {
				((View) m_pickerAnchorView).requestFocus();
			}
			m_systemPopoverView.dismissPopup();
		}
	}


	/**
	 * Anchors a list of the sub-entities of a picked suggestion. The editor area switches to
	 * OBJECT mode and shows that suggestion as a header. The back handler built below restores the
	 * earlier state.
	 */
	private void handleSubEntityList(final SUGGESTIONS item) {
		final SubViewType oldSubViewType = m_subViewType;
		// All back-navigation state is captured before anything changes: the anchored list, the
		// sub-view type, the back view's listener, the create action, the editor mode and the
		// action area visibility.
		final N4BasedListBackData savedBackData = new N4BasedListBackData(m_anchoredView, m_systemPopoverView);
		boolean hasBackView = m_editorView.getBackView() != null;
		final N4OnActionClickListener backViewListener = hasBackView ? m_editorView.getBackView().getOnActionClickInternalListener() : null;

		m_subViewType = SubViewType.SUBENTITY;
		m_pickedSuggestions = item;
		Object subEntities = m_api.delegate.getSubEntities(m_api, item);

		N4SubEntitySelectionListView<SUGGESTIONS> relevantList = new N4SubEntitySelectionListView<>(getContext());
		relevantList.showCreateItemActionView(false);
		relevantList.setListDataProvider(new N4TemplateBasedListDataProvider<SUGGESTIONS>() {
			@Override public int getMaxItemsShownPerGroup() {
				return m_api.maxSubEntityItemsShownPerGroup;
			}

			@Override public N4AddItemActionItem[] getAddItemActions() {
				return null;
			}

			@Override public ActionItem getGlobalGroupAction() {
				return null;
			}

			@Override public TemplateConfig<SUGGESTIONS> getTemplateConfigFor(SUGGESTIONS suggestion) {
				return m_api.delegate.getTemplateConfigForItem(m_api, suggestion, ObjectPickerTemplateUseCase.SUB_ENTITY);
			}

			@Override public PlatformTemplateValue getTemplateValueFor(SUGGESTIONS item) {
				return null;
			}

			@Override public String getGlobalListLabel() {
				return m_api.delegate.getSubEntitySelectionListLabel(m_api, item);
			}

			@Override public String getGlobalListIcon() {
				return null;
			}

			@Override public Object getTemplateObjectFor(SUGGESTIONS item) {
				return item;
			}

			@Override public ActionItem[] getContextMenu(SUGGESTIONS item) {
				return null;
			}

			@Override public boolean appendCountToListLabel() {
				return true;
			}

			// The delegate is asked for the pre-selection once per row. A row equal to it under
			// CompareHelper is shown as PRESELECTION. Other rows, and every row when the
			// pre-selection is null but the row is not, get NONE.
			@Override public N4SelectionObjectType getSelectionType(SUGGESTIONS pickItem) {
				Object pre = m_api.delegate.getSubEntitySelectionListPreSelection(m_api, item);
				return CompareToResult.EQUAL == CompareHelper.compareValueTo(pickItem, pre) ? N4SelectionObjectType.PRESELECTION : N4SelectionObjectType.NONE;
			}
		}, null, null);
		relevantList.setSource(subEntities);

		final CreateItemAction oldCreateAction = m_createAction;
		final N4EditorAreaView.EditorMode prevEditorMode = m_editorView.getEditorMode();
		m_editorView.setEditorMode(N4EditorAreaView.EditorMode.OBJECT);
		final N4ObjectValueTemplateBoxView objectView = m_editorView.getObjectView();

		// The header display mode is adjusted to the available space. For example,
		// SMALL_DOUBLE_LINE stand-alone becomes DOUBLE_LINE, and DOUBLE_LINE_NO_IMAGE in a
		// single-size embedded field becomes SMALL_DOUBLE_LINE, which drops the no-image variant.
		// Other modes pass through unchanged.
		ObjectValueDisplayMode subObjectDisplayMode = m_api.valueDisplayMode;
		if (N4PickerBaseView.EmbeddingContext.STAND_ALONE == getStateEmbeddingContext()) {
			// use double line small as double line
			if (ObjectValueDisplayMode.SMALL_DOUBLE_LINE == subObjectDisplayMode) {
				subObjectDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
			}
		} else {
			if (m_fieldSingleSize) {
				// use double line as double line small
				if (ObjectValueDisplayMode.DOUBLE_LINE == subObjectDisplayMode ||
						ObjectValueDisplayMode.DOUBLE_LINE_NO_IMAGE == subObjectDisplayMode) {
					subObjectDisplayMode = ObjectValueDisplayMode.SMALL_DOUBLE_LINE;
				}
			} else {
				// use double line small as double line
				if (ObjectValueDisplayMode.SMALL_DOUBLE_LINE == subObjectDisplayMode) {
					subObjectDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
				}
			}
		}

		// The header template is invalidated before the new display mode, config and value
		// provider are applied, so it is rebuilt for the suggestion.
		objectView.setTempateInvalid();
		objectView.setDisplayMode(subObjectDisplayMode);
		objectView.setTemplateConfig(m_api.delegate.getTemplateConfigForItem(
				m_api,
				item,
				ObjectPickerTemplateUseCase.SUB_ENTITY_ROOT));
		objectView.setTemplateValueProvider(new N4PlatformTemplateValueProvider<SUGGESTIONS>() {
			@Override public SUGGESTIONS getTemplateOriginalValue() {
				return item;
			}
		});

		// The visibility is saved before the area is hidden. With no action area it is recorded as
		// GONE, which the back handler never applies.
		final int actionAreaState = m_actionAreaView != null ? m_actionAreaView.getViewVisibility() : View.GONE;
		if (m_actionAreaView != null) {
			// hide action view in object edit mode
			m_actionAreaView.setViewVisibility(View.GONE);
		}
		final boolean finalHasBackView = hasBackView;
		// Back navigation undoes this drill-in. It restores the back view and its old listener,
		// the editor mode, the action area visibility, the sub-view type and the create action. It
		// then re-anchors the saved list and restores its saved data.
		m_editorView
				.showBackNavigation(true)
				.setOnActionClickInternalListener(new N4OnActionClickListener() {
					@Override public void onActionClick(View v) {
						m_editorView.showBackNavigation(finalHasBackView);
						if (finalHasBackView) {
							m_editorView.getBackView().setOnActionClickInternalListener(backViewListener);
						}
						m_editorView.setEditorMode(prevEditorMode);
						if (m_actionAreaView != null) {
							m_actionAreaView.setViewVisibility(actionAreaState);
						}
						m_subViewType = oldSubViewType;
						m_createAction = oldCreateAction;
						setAnchoredView(savedBackData.templateBasedListView, savedBackData.embeddedFlag);
						savedBackData.restoreData();
					}
				});

		// Replaces the search's create action with the sub-entity one, or with null. A click on
		// the list's create row then goes to onActionClick and uses this action until back
		// navigation.
		m_createAction = m_api.delegate.getCreateSubEntityAction(m_api, item);
		if (m_createAction != null) {
			final CreateItemPreviewValue templateValue = m_createAction.preview;
			relevantList.showCreateItemActionView(true).setOnActionClickInternalListener(this);
			relevantList.setCreateItemActionTemlateValueProvider(new N4PlatformTemplateValueProvider<CreateItemPreviewValue>() {

				@Override public CreateItemPreviewValue getTemplateOriginalValue() {
					return templateValue;
				}
			});
		} else {
			relevantList.showCreateItemActionView(false);
		}
		m_editorView.setOnActionClickInternalListener(this);
		setAnchoredView(relevantList, false);
	}

	/**
	 * Anchors the browse list. The editor area switches to PROMPT mode and shows the delegate's
	 * browse prompt. The sub-view type is set to SUGGESTION, so a click on a browse row can still
	 * drill into sub-entities. Unlike the sub-entity path, m_createAction is neither changed nor
	 * restored here.
	 */
	private void handleBrowseAction() {
		final SubViewType oldSubViewType = m_subViewType;
		final N4BasedListBackData savedBackData = new N4BasedListBackData(m_anchoredView, m_systemPopoverView);
		boolean hasBackView = m_editorView.getBackView() != null;
		final N4OnActionClickListener backViewListener = hasBackView ? m_editorView.getBackView().getOnActionClickInternalListener() : null;

		m_subViewType = SubViewType.SUGGESTION;
		if (m_browseView == null) {
			Object browseSubList = m_api.browseItems;
			m_browseView = new N4ResultListView<>(getContext());
			m_browseView.showCreateItemActionView(false);
			m_browseView.setListDataProvider(new N4TemplateBasedListDataProvider<SUGGESTIONS>() {
				@Override public int getMaxItemsShownPerGroup() {
					return m_api.maxBrowseItemsShownPerGroup;
				}

				@Override public N4AddItemActionItem[] getAddItemActions() {
					return null;
				}

				@Override public ActionItem getGlobalGroupAction() {
					return null;
				}

				@Override public TemplateConfig<SUGGESTIONS> getTemplateConfigFor(SUGGESTIONS suggestion) {
					return m_api.delegate.getTemplateConfigForItem(m_api, suggestion, ObjectPickerTemplateUseCase.BROWSE);
				}

				@Override public PlatformTemplateValue getTemplateValueFor(SUGGESTIONS item) {
					return null;
				}

				@Override public String getGlobalListLabel() {
					return m_api.delegate.getBrowseItemsListLabel(m_api);
				}

				@Override public String getGlobalListIcon() {
					return null;
				}

				@Override public Object getTemplateObjectFor(SUGGESTIONS item) {
					return item;
				}

				@Override public ActionItem[] getContextMenu(SUGGESTIONS item) {
					return m_api.delegate.getContextMenu(m_api, item);
				}

				@Override public boolean appendCountToListLabel() {
					return true;
				}
			}, m_api, m_api.delegate);
			m_browseView.setSource(browseSubList);
		}

		final N4EditorAreaView.EditorMode prevEditorMode = m_editorView.getEditorMode();
		m_editorView.setEditorMode(N4EditorAreaView.EditorMode.PROMPT);
		m_editorView.getPromptView().setText(m_api.delegate.getBrowseItemsListPrompt(m_api));

		final int actionAreaState = m_actionAreaView != null ? m_actionAreaView.getViewVisibility() : View.GONE;
		if (m_actionAreaView != null) {
			// hide action view in prompt mode
			m_actionAreaView.setViewVisibility(View.GONE);
		}
		final boolean finalHasBackView = hasBackView;
		m_editorView
				.showBackNavigation(true)
				.setOnActionClickInternalListener(new N4OnActionClickListener() {
					@Override public void onActionClick(View v) {
						m_editorView.showBackNavigation(finalHasBackView);
						if (finalHasBackView) {
							m_editorView.getBackView().setOnActionClickInternalListener(backViewListener);
						}
						// Restores the editor mode saved before PROMPT, for example SEARCH when
						// browse was opened from the search field.
						m_editorView.setEditorMode(prevEditorMode);
						if (m_actionAreaView != null) {
							m_actionAreaView.setViewVisibility(actionAreaState);
						}
						m_subViewType = oldSubViewType;
						setAnchoredView(savedBackData.templateBasedListView, savedBackData.embeddedFlag);
						savedBackData.restoreData();
					}
				});
		m_editorView.setOnActionClickInternalListener(this);
		setAnchoredView(m_browseView, false);
	}

	/**
	 * Reached only when m_createAction is a MultiOptionCreateItemAction, which the casts below
	 * rely on. It lists that action's options. Opened from a sub-entity list, it enters
	 * SUBENTITY_CREATEACTION, and otherwise it enters CREATEACTION. Back navigation comes from the
	 * group header and restores only the sub-view type and the anchored list.
	 */
	private void handleCreateItemSubView() {
		final SubViewType oldSubViewType = m_subViewType;
		final N4BasedListBackData savedBackData = new N4BasedListBackData(m_anchoredView, m_systemPopoverView);
		m_subViewType = (SubViewType.SUBENTITY == m_subViewType ? SubViewType.SUBENTITY_CREATEACTION : SubViewType.CREATEACTION);

		DataList<CreateItemOption> sourceList = new DataList<>(((MultiOptionCreateItemAction) m_createAction).options);
		N4ResultListView<CreateItemOption> relevantList = new N4ResultListView<>(getContext());
		relevantList.showCreateItemActionView(false);
		relevantList.setListDataProvider(new N4TemplateBasedListDataProvider<CreateItemOption>() {

			@Override public int getMaxItemsShownPerGroup() {
				return -1;
			}

			@Override public N4AddItemActionItem[] getAddItemActions() {
				return null;
			}

			@Override public ActionItem getGlobalGroupAction() {
				return null;
			}

			@Override public TemplateConfig<CreateItemOption> getTemplateConfigFor(CreateItemOption item) {
				return null;
			}

			@Override public PlatformTemplateValue getTemplateValueFor(CreateItemOption item) {
				return null;
			}

			// Each option row is rendered from the option's preview value, not from the option
			// itself.
			@Override public Object getTemplateObjectFor(CreateItemOption item) {
				return item.preview;
			}

			@Override public ActionItem[] getContextMenu(CreateItemOption item) {
				return null;
			}

			@Override public String getGlobalListLabel() {
				return ((MultiOptionCreateItemAction) m_createAction).optionListLabel;
			}

			@Override public String getGlobalListIcon() {
				return null;
			}

			@Override public boolean appendCountToListLabel() {
				return true;
			}
		}, null, null);
		relevantList.setSource(sourceList);
		relevantList.setShowGroupHeaderBack(true, new N4OnActionClickListener() {
			@Override public void onActionClick(View v) {
				m_subViewType = oldSubViewType;
				setAnchoredView(savedBackData.templateBasedListView, savedBackData.embeddedFlag);
				savedBackData.restoreData();
			}
		});
		m_editorView.setOnActionClickInternalListener(this);
		setAnchoredView(relevantList, false);
	}

	/**
	 * Swaps the anchor view for a value editor. Focus events on the anchor are ignored while the
	 * editor is shown, and the previous ignore flag is restored when it finishes. editorCanDone
	 * always resolves at once, so any result can close the editor. On success, a sub-entity result
	 * is converted with m_pickedSuggestions as parent, and any other result is cast unchecked to
	 * VALUE. On cancel, focus returns to the editor text.
	 */
	private <T> void handleEditor(ValueEditor<?, T> editor, final boolean finalSubEntityEditor) {
		final boolean isFocusTraitAPI = m_pickerAnchorView instanceof N4FocusActionableTraitAPI;
		// setIgnoreFocusEvents returns the previous flag, which editorDone writes back.
		final boolean ignoreFocusEvents = isFocusTraitAPI ? ((N4FocusActionableTraitAPI) m_pickerAnchorView).setIgnoreFocusEvents(true) : false;

		// The cast requires the anchor to be an N4ViewGroup. Any other anchor throws a
		// ClassCastException here.
		final N4ViewGroup pickerAnchorView = (N4ViewGroup) m_pickerAnchorView;
		N4EditorContextHandler.replaceViewByEditor(pickerAnchorView, editor, new N4EditorContextHandler.EditorHandler<T>() {

			@Override public void editorGetVisible(N4ViewGroup editorCtxView) {
				showListOverlay(false);
			}

			@Override public Promise<Void, Void> editorCanDone(final T value, Boolean success) {
				return Promise.when(null);
			}

			@Override public void editorDone(final ValueEditorResult<T> result, final Boolean success) {
				pickerAnchorView.requestFocus();
				pickerAnchorView.setViewVisibility(View.VISIBLE);
				showListOverlay(true);
				if (isFocusTraitAPI) {
					((N4FocusActionableTraitAPI) pickerAnchorView).setIgnoreFocusEvents(ignoreFocusEvents);
				}

				if (Boolean.TRUE.equals(success)) {
					if (finalSubEntityEditor) {
						T value = result.value;
						m_api
								.delegate
								.convertToValue(m_api, (SUGGESTIONS) value, m_pickedSuggestions)
								.then(new N4UIPromiseSuccessHandler<>((N4PickerBaseView) N4ObjectPickerView.this,
										new Promise.SuccessHandler<VALUE>() {
											@Override public Object success(VALUE value) {
												finishPickEditing(value);
												return null;
											}
										}), null);

					} else {
						T value = result.value;
						finishPickEditing((VALUE) value);
					}
				} else {
					m_editorView.getEditorView().requestFocus();
				}
			}
		});
	}

	/**
	 * The current search text is passed as the seed for a new value. EDIT opens the delegate's
	 * editor, and DIRECT creates through a promise. The sub-entity variants are used only in
	 * SUBENTITY_CREATEACTION. A failed direct create still calls finishPickEditing(null), so the
	 * popover closes and keeps the old value. Other action types do nothing.
	 */
	private void handleCreateItem(CreateItemActionType type, CreateItemOption option) {
		String text = m_editorView.getText();
		if (CreateItemActionType.EDIT == type) {
			boolean subEntityEditor =  SubViewType.SUBENTITY_CREATEACTION == m_subViewType;
			ValueEditor<?, ?> editor = subEntityEditor ?
					m_api.delegate.getEditorForNewSubEntity(m_api, m_pickedSuggestions, option) :
					m_api.delegate.getEditorForNewValue(m_api, text, option);
			handleEditor(editor, SubViewType.SUBENTITY_CREATEACTION == m_subViewType);
		} else if (CreateItemActionType.DIRECT == type) {
			boolean subEntityEditor =  SubViewType.SUBENTITY_CREATEACTION == m_subViewType;
			(subEntityEditor ?
					m_api.delegate.createNewSubEntity(m_api, m_pickedSuggestions, option) :
					m_api.delegate.createNewValue(m_api, text, option))
					.then(new N4UIPromiseSuccessHandler<>(N4ObjectPickerView.this,
							new Promise.SuccessHandler<VALUE>() {
								@Override public Object success(VALUE value) {
									finishPickEditing(value);
									return null;
								}
							}), new N4UIPromiseFailureHandler<>(N4ObjectPickerView.this,
							new Promise.FailureHandler<Object>() {
								@Override public Object failure(Object error) {
									finishPickEditing(null);
									return null;
								}
							})
			);
		}
	}

	/**
	 * editMode true shows the relevant-items list. A handler that owns its own list takes
	 * precedence over the overridable getRelevantItemsList. editMode false runs a delegate search.
	 * In every case the anchored view becomes resultView, which may be null and then clears the
	 * anchored list. With no API set, only the dirty check below runs.
	 */
	@Override public void onEditorChangeListener(View editorView, boolean editMode) {
		if (m_api != null) {
			Context context = N4ObjectPickerView.this.getContext();

			N4ResultListView<SUGGESTIONS> resultView = null;
			boolean embeddedListView = false;
			if (editMode) {
				if (m_relevantItemsListHandler != null && m_relevantItemsListHandler.hasOwnRelevantItemsList()) {
					m_relevantItemsListHandler.showOwnRelevantItmsList(true);
				} else {
					resultView = (N4ResultListView<SUGGESTIONS>) getRelevantItemsList();
					if (resultView != null) {
						m_subViewType = SubViewType.RELEVANT;
						embeddedListView = true;
					}
				}
			} else {
				m_subViewType = SubViewType.SUGGESTION;
				if (m_relevantItemsListHandler != null) {
					m_relevantItemsListHandler.showOwnRelevantItmsList(false);
				}
				final String searchText = m_editorView.getText();
				// A null search result anchors no list, and m_createAction is not refreshed, so it
				// keeps its earlier value.
				Object searchResultList = m_api.delegate.getSearchItems(m_api, searchText);
				if (searchResultList != null) {
					resultView = new N4ResultListView<>(context);
					m_createAction = m_api.delegate.getCreateItemAction(m_api, searchText);
					if (m_createAction != null) {
						CreateItemPreviewValue templateValue = m_createAction.preview;
						N4CreateItemActionView actionView = resultView.showCreateItemActionView(true);
						actionView.setOnActionClickInternalListener(this);
						// Only a multi-option action shows a navigation indicator, because
						// clicking it opens the option sub-view and does not create directly.
						if (m_createAction instanceof MultiOptionCreateItemAction) {
							actionView.showNavigationIndicatorView(true).showSlideInNavigation();
						} else {
							actionView.showNavigationIndicatorView(false);
						}

						final CreateItemPreviewValue finalTemplateValue = templateValue;
						resultView.setCreateItemActionTemlateValueProvider(new N4PlatformTemplateValueProvider<CreateItemPreviewValue>() {

							@Override public CreateItemPreviewValue getTemplateOriginalValue() {
								return finalTemplateValue;
							}
						});
					} else {
						resultView.showCreateItemActionView(false);
					}
					resultView.setListDataProvider(new N4TemplateBasedListDataProvider<SUGGESTIONS>() {
						// Caches the match result for the last row checked, so getSelectionType
						// and isEnabled for the same row call the delegate once. The check
						// compares rows by reference.
						private SUGGESTIONS m_checked;
						private boolean m_doesMatch;

						@Override public int getMaxItemsShownPerGroup() {
							return m_api.maxResultItemsShownPerGroup;
						}

						@Override public N4AddItemActionItem[] getAddItemActions() {
							return null;
						}

						@Override public ActionItem getGlobalGroupAction() {
							return null;
						}

						@Override public TemplateConfig<SUGGESTIONS> getTemplateConfigFor(SUGGESTIONS suggestion) {
							return m_api.delegate.getTemplateConfigForItem(m_api, suggestion, ObjectPickerTemplateUseCase.SEARCH);
						}

						@Override public PlatformTemplateValue getTemplateValueFor(SUGGESTIONS item) {
							return null;
						}

						@Override public String getGlobalListLabel() {
							String suggestionTitle = m_api.delegate.getSearchItemsListLabel(m_api);
							if (suggestionTitle == null) {
								suggestionTitle = I18N.translate("n4.ui.N4PickerBase.search_title");
							}
							return suggestionTitle;
						}

						@Override public String getGlobalListIcon() {
							return null;
						}

						@Override public Object getTemplateObjectFor(SUGGESTIONS item) {
							return item;
						}

						@Override public ActionItem[] getContextMenu(SUGGESTIONS item) {
							return m_api.delegate.getContextMenu(m_api, item);
						}

						@Override public boolean appendCountToListLabel() {
							return true;
						}

						@Override public N4SelectionObjectType getSelectionType(SUGGESTIONS item) {
							boolean doesMatch = doesSuggestionMatchValue(item);
							return doesMatch ? N4SelectionObjectType.SELECTION : N4SelectionObjectType.NONE;
						}

						// The row that matches the current value is disabled, so it cannot be
						// picked again.
						@Override public boolean isEnabled(SUGGESTIONS item, Object obj) {
							return !doesSuggestionMatchValue(item);
						}

						private boolean doesSuggestionMatchValue(SUGGESTIONS item) {
							if (m_checked != item) {
								m_doesMatch = m_api.delegate.doesSuggestionMatchValue(m_api, item, m_pickedObject);
								m_checked = item;
							}
							return m_doesMatch;
						}

					}, m_api, m_api.delegate);
					resultView.setSource(searchResultList);
				}
				// The return view is offered only when the delegate allows quick-creating from
				// this text, which onActionClick handles.
				m_editorView.showReturnView(m_api.delegate.canQuickCreateItem(m_api, searchText));
			}
			setAnchoredView(resultView, embeddedListView);
		}

		String prevText = getEditorAreaView().getEditText();
		String currentText = getEditorAreaView().getText();
		// Dirty means the text differs from the saved edit text. For example, null and "" are not
		// dirty, null and "a" are dirty, and "a" and "ab" are dirty.
		if (prevText != null ? !prevText.equals(currentText) : (currentText != null && !currentText.isEmpty())) {
			setIsDirty(true);
		}
	}

	/**
	 * Clicks are dispatched by source. The action view starts an inline browse unless a custom
	 * action is set. Without a popover or an anchored list, the click goes to the superclass. A
	 * create-action view starts a create. A list row is handled according to m_subViewType. Only
	 * clicks still marked for the superclass then get the return-key check in SEARCH mode.
	 */
	@Override public void onActionClick(View v) {
		boolean doSuperOnActionClick = true;
		if (v == m_actionView) {
			doSuperOnActionClick = false;
			if (m_customAction == null) {
				handleBrowseAction();
			}
		} else if ((m_systemPopoverView == null) || (m_anchoredView == null)) {
			doSuperOnActionClick = true;
		} else if (v instanceof N4CreateItemActionView) {
			// In read-only state, create clicks stop here, and they do not reach the superclass
			// either.
			if (getStateReadOnly()) {
				return;
			}
			if (m_createAction != null) {
				if (m_createAction instanceof MultiOptionCreateItemAction) {
					handleCreateItemSubView();
				} else {
					// A plain action is wrapped in a DIRECT option that carries its preview. The
					// action's own type still decides the path, so a plain EDIT action opens an
					// editor with this option.
					CreateItemOption option = new CreateItemOption();
					option.type = CreateItemActionType.DIRECT;
					option.preview = m_createAction.preview;
					handleCreateItem(((PlainCreateItemAction) m_createAction).type, option);
				}
			}
			doSuperOnActionClick = false;
		} else if (v instanceof N4TemplateBasedListItemView) {
			if (m_api != null) {
				// Read-only blocks only create-option rows. Picking a suggestion is still allowed.
				if (SubViewType.CREATEACTION == m_subViewType || SubViewType.SUBENTITY_CREATEACTION == m_subViewType) {
					if (getStateReadOnly()) {
						return;
					}
					CreateItemOption option = (CreateItemOption) ((N4TemplateBasedListItemView<?>) v).getItem();
					handleCreateItem(option.type, option);
				} else if (SubViewType.RELEVANT == m_subViewType) {
					handleRelevantItemClick((N4TemplateBasedListItemView<?>) v);
				} else {
					final SUGGESTIONS item = (SUGGESTIONS) ((N4TemplateBasedListItemView<?>) v).getItem();

					// Drill-in happens only from SUGGESTION mode, which also covers the browse
					// list. A row in a sub-entity list is converted with m_pickedSuggestions as
					// its parent context.
					if (SubViewType.SUGGESTION == m_subViewType && m_api.delegate.needSubEntitySelection(m_api, item)) {
						handleSubEntityList(item);
					} else {
						m_api
								.delegate
								.convertToValue(m_api, item, m_pickedSuggestions)
								.then(new N4UIPromiseSuccessHandler<>(N4ObjectPickerView.this,
								new Promise.SuccessHandler<VALUE>() {
									@Override public Object success(VALUE value) {
										finishPickEditing(value);
										return null;
									}
								}), null);
					}
				}
			}
			doSuperOnActionClick = false;
		}

		N4EditorAreaView edView = getEditorAreaView();
		if (doSuperOnActionClick && (N4EditorAreaView.EditorMode.SEARCH == edView.getEditorMode())) {
			if (v == edView.getReturnView()) {
				String searchText = edView.getText();
				// Return on empty text clears the picked object and lets the superclass handle the
				// click. Non-empty text that cannot be quick-created also falls through to the
				// superclass.
				if (searchText != null && searchText.length() != 0) {
					if (m_api.delegate.canQuickCreateItem(m_api, searchText)) {
						m_api.delegate.createNewValue(m_api, searchText, null).then(
								new N4UIPromiseSuccessHandler<>(N4ObjectPickerView.this,
										new Promise.SuccessHandler<VALUE>() {
											@Override public Object success(VALUE value) {
												finishPickEditing(value);
												return null;
											}
										}), new N4UIPromiseFailureHandler<>(N4ObjectPickerView.this,
										new Promise.FailureHandler<Object>() {
											@Override public Object failure(Object error) {
												finishPickEditing(null);
												return null;
											}
										}));
						doSuperOnActionClick = false;
					} else {
						doSuperOnActionClick = true;
					}
				} else {
					doSuperOnActionClick = true;
					m_pickedObject = null;
				}
			}
		}

		if (doSuperOnActionClick) {
			super.onActionClick(v);
		}
	}

	/**
	 * The SEARCH-mode prompt is taken from the first non-null source: the API's prompt, then the
	 * prompt of an N4InputFieldView anchor, then the translated default. It is set with dirty
	 * tracking suppressed, so it does not count as a user edit.
	 */
	@Override protected void onUpdateStates(N4BoxType config, N4States states) {
		if (m_api != null && N4EditorAreaView.EditorMode.SEARCH == m_editorView.getEditorMode()) {
			String prompt = m_api.prompt;
			if (prompt == null && m_pickerAnchorView != null && m_pickerAnchorView instanceof N4InputFieldView) {
				prompt = ((N4InputFieldView) m_pickerAnchorView).getAPI().prompt;
			}
			if (prompt == null) {
				prompt = I18N.translate("n4.ui.N4PickerBase.defaultPrompt");
			}

			boolean prevIgnoreFlag = setDontHandleIsDirty(true);
			m_editorView.getEditorView().setPromptText(prompt);
			setDontHandleIsDirty(prevIgnoreFlag);
		}
		super.onUpdateStates(config, states);
	}

	/**
	 * The config is cast to N4ObjectPickerType, so this view requires that config type. The icon
	 * ID is overridden only when the config carries that field, and otherwise the "browse" default
	 * stays.
	 */
	@Override protected void onUpdateConfig(N4BoxType config) {
		N4ObjectPickerType nativeType = (N4ObjectPickerType) config;
		// 17: field index of the inline browse icon
		if (nativeType.has(17)) {
			m_inlineBrowseIconID = nativeType.get_inlineBrowseIcon();
		}

		super.onUpdateConfig(config);
	}

	/**
	 * Hook for subclasses. A non-null list is anchored embedded in edit mode and switches to
	 * RELEVANT mode. The default null anchors nothing.
	 */
	protected N4ResultListView<?> getRelevantItemsList() {
		return null;
	}

	/**
	 * Hook for clicks on rows of the list returned by getRelevantItemsList in RELEVANT mode. The
	 * default does nothing.
	 */
	protected void handleRelevantItemClick(N4TemplateBasedListItemView<?> item) {

	}

}
