/*
 * Builds the context row of an activity element: a relative timestamp created in the constructor,
 * plus optional like and comment counts and an action menu, each with its own separator icon
 * before it. updateViews reads an N4UIActivitySummary and decides which optional parts are needed,
 * creating them lazily through the show methods and removing them when they are not. Clicking a
 * count item, or a menu entry when the original object is an Activity, opens an
 * N4AugmentationViewerContentViewController as a popup for that object. onUpdateConfig styles only
 * the children that exist at that moment, which is why showActionView applies the current box
 * config itself when it creates the menu.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.activitylog.Activity;
import com.n4.framework.metacompany.activitylog.ActivityImportance;
import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.uri.ReferenceMappings;
import com.n4.framework.ui.activityfeed.N4UIActivityLike;
import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.ui.controller.N4AugmentationViewerContentViewController;
import com.n4.framework.ui.model.N4AugmentationConfig;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.augmentation.N4AugmentationHelper;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.util.N4UIUtilities;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4TextActionsMenuAnchorView;

import java.util.ArrayList;
import java.util.List;

public class N4ActivityElementContentBoxContextView extends N4FlowLayout {
	/**
	 * Set in the constructor and kept for the view's lifetime; the other four fields stay null
	 * until their show method adds them.
	 */
	private N4TextBoxView m_timestampView;
	private N4IconBoxView  m_separator1View;
	private N4AugmentationItemsView  m_augmentationItemsView;
	private N4IconBoxView  m_separator2View;
	private N4TextActionsMenuAnchorView m_actionView;


	public N4ActivityElementContentBoxContextView(Context p_context) {
		super(p_context);

		m_timestampView = new N4TextBoxView(p_context);
		this.addView(m_timestampView);
	}

	/**
	 * The count and action views are shown only for a non-null PRIMARY activity; for any other
	 * summary they are removed.
	 */
	void updateViews(N4UIActivitySummary p_summary) {
		m_timestampView.setText(N4UIUtilities.getRelativeTimeStamp(p_summary.getTimestamp()));

		N4UIActivityLike uiActivity = p_summary.getActivity();
		if (uiActivity != null && ActivityImportance.PRIMARY == uiActivity.getImportance()) {
			// Captured by the lambdas below and used only when a count item or menu entry is
			// clicked or the menu is filled.
			final ReferenceableDataObject rdo =  uiActivity.getOriginalObject();

			final Long likeCount = uiActivity.getLikeCount();
			final Long commentCount = uiActivity.getCommentCount();

			// The items view is needed when at least one count is positive; null and zero both
			// count as absent. Example: likes 3 and comments null give a shown items view with
			// only the likes item.
			if ((likeCount != null && 0L < likeCount) || (commentCount != null && 0L < commentCount)) {
				N4AugmentationItemsView augmentationItemsView = showAugmentationItemsView(true);
				// The clicked item's type and position go straight into the controller, with the
				// reference read from rdo at click time.
				augmentationItemsView.setOnItemClickListener((p_itemType, p_itemPosition) -> {
					showAugmentationController(new N4AugmentationViewerContentViewController(
							rdo.getDOReference(false),
							p_itemType,
							null,
							p_itemPosition));
				});

				if (likeCount != null && 0L < likeCount) {
					// showLikesAugmentation(true) returns the object whose text receives the
					// translated label for likeCount.
					augmentationItemsView.showLikesAugmentation(true).setText(
							N4AugmentationHelper.translate(N4AugmentationItemType.LIKE, likeCount.longValue(), false));
				} else {
					// Hidden explicitly because showAugmentationItemsView(true) returns an
					// existing view, which may still show likes from an earlier summary.
					augmentationItemsView.showLikesAugmentation(false);
				}
				if (commentCount != null && 0L < commentCount) {
					augmentationItemsView.showCommentsAugmentation(true).setText(
							N4AugmentationHelper.translate(N4AugmentationItemType.COMMENT, commentCount.longValue(), false));
				} else {
					augmentationItemsView.showCommentsAugmentation(false);
				}

			} else {
				showAugmentationItemsView(false);
			}

			// The action menu is shown for every primary activity, whatever its counts.
			N4TextActionsMenuAnchorView actionView = showActionView(true);
			// The provider body runs only when the action view invokes it, so the snapshot and
			// counts below are read then, not when updateViews ran.
			actionView.setFillSystemPopoverViewDataProvider((N4SystemPopoverView p_systemPopoverView) -> {
						N4TemplateBasedActionListView<N4AugmentationItemType> listView = new N4TemplateBasedActionListView<N4AugmentationItemType>(getContext());

						// augmentation row context 3
						N4AugmentationConfig augmentationConfig = N4AugmentationConfig.getAugmentationConfig(
								ReferenceMappings.s_classNameToShortNameAndSpaceType.get(Activity.class.getCanonicalName()).shortName,
								N4UIDLTypes.getEnumValueNameFromValue(N4UIDLTypes.enumValueNames_augmentationRowContext, 3));
						AugmentationDataSnapshot dataSnapShot = N4AugmentationHelper.getDataSnapShot(rdo);

						// Primary types come first and secondary types after them, which sets the
						// order of the menu rows.
						List<N4AugmentationItemType> actionSource = new ArrayList<N4AugmentationItemType>(augmentationConfig.primaryTypes);
						actionSource.addAll(augmentationConfig.secondaryTypes);

						listView.setListDataProvider(new N4TemplateBasedListDataProvider<N4AugmentationItemType>() {
							@Override
							public TemplateConfig<N4AugmentationItemType> getTemplateConfigFor(N4AugmentationItemType n4DataObject) {
								return null;
							}
							@Override
							public Object getTemplateObjectFor(N4AugmentationItemType itemType) {
								// Each row shows the type's label, translated with a count of 0,
								// and the snapshot count for that type as a decimal string in the
								// value column.
								final SingleLineTemplateValueWithValueColumn item = new SingleLineTemplateValueWithValueColumn();
								item.setPrimaryInfo(N4AugmentationHelper.translate(itemType, 0L, false));
								item.setPrimaryValue(Long.toString(N4AugmentationHelper.countForAugmentation(itemType, dataSnapShot)));
								return item;
							}
						}, null, null);

						listView.setSource(actionSource);
						// A new list is built and added to the popover's overlay body each time
						// the provider runs.
						p_systemPopoverView.getListOverlayBodyView().addItem(listView);
					});

			// Menu clicks open the viewer only when the original object is an Activity; otherwise
			// no click handler is installed here.
			if (rdo instanceof Activity) {
				actionView.setOverlayListItemClickHandler( (View p_view) -> {
					// Other clicked views are ignored; a row's item is cast to
					// N4AugmentationItemType, matching the source list set in the provider.
					if (p_view instanceof N4TemplateBasedListItemView) {
						final N4TemplateBasedListItemView item = (N4TemplateBasedListItemView)p_view;
						showAugmentationController(new N4AugmentationViewerContentViewController(
								rdo.getDOReference(false),
								(N4AugmentationItemType)item.getItem(),
								null,
								3));
					}
				});
			}

		} else {
			// A missing or non-primary activity removes both optional parts together with their
			// separators.
			showAugmentationItemsView(false);
			showActionView(false);
		}
	}

	public N4TextBoxView getTimestampView() {
		return m_timestampView;
	}

	/**
	 * Showing inserts the separator right after the timestamp and the items view right after that
	 * separator, so both stay ahead of an action view that is already there; hiding removes both.
	 * Returns the field as it stands after the change.
	 */
	public N4AugmentationItemsView showAugmentationItemsView(boolean p_show) {
		if (p_show) {
			if (m_augmentationItemsView == null) {
				if (m_separator1View == null) {
					// The insert index comes from the timestamp's current position among the
					// children.
					m_separator1View = _addN4View(m_separator1View, N4IconBoxView.class, 14, indexOfChild(m_timestampView) + 1);
				}
				m_augmentationItemsView = _addN4View(m_augmentationItemsView, N4AugmentationItemsView.class, 15, indexOfChild(m_separator1View) + 1);
			}
		} else {
			if (m_augmentationItemsView != null) {
				m_augmentationItemsView = _removeN4View(m_augmentationItemsView);
				if (m_separator1View != null) {
					m_separator1View = _removeN4View(m_separator1View);
				}
			}
		}
		return m_augmentationItemsView;
	}

	public N4AugmentationItemsView getAugmentationItemsView() {
		return m_augmentationItemsView;
	}

	/**
	 * Unlike the items view, the separator and menu are appended at the end (index -1). The menu's
	 * popover properties come from the anchoredSystemPopover of the action config it receives.
	 */
	public N4TextActionsMenuAnchorView showActionView(boolean p_show) {
		if (p_show) {
			if (m_actionView == null) {
				if (m_separator2View == null) {
					m_separator2View = _addN4View(m_separator2View, N4IconBoxView.class, 14, -1);
				}

				m_actionView = new N4TextActionsMenuAnchorView(getContext(), new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
					@Override
					public N4anchoredSystemPopover getProperties(N4BoxType p_actionConfig) {
						return ((N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig.N4ActionConfig) p_actionConfig).get_anchoredSystemPopover();
					}
				});
				m_actionView.setText(I18N.translate("n4.ui.activity.activityelement.context.action"));

				// If a config was already applied, its Action part is applied now, because
				// onUpdateConfig reaches only children that existed when it ran.
				final N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig boxConfig = (N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig)getBoxConfig();
				if (boxConfig != null) {
					m_actionView.updateConfig(boxConfig.opt_Action());
				}
				this.addView(m_actionView, -1);
			}
		} else {
			if (m_actionView != null) {
				m_actionView = _removeN4View(m_actionView);
				if (m_separator2View != null) {
					m_separator2View = _removeN4View(m_separator2View);
				}
			}
		}
		return m_actionView;
	}

	public N4TextActionsMenuAnchorView getActionView() {
		return m_actionView;
	}

	/**
	 * Shows the controller as a popup from this view with layer size L; the three flags are passed
	 * through unchanged.
	 */
	private final void showAugmentationController(N4AugmentationViewerContentViewController p_controller) {
		N4UIControllerHelper.showAsPopup(
				this,
				p_controller,
				LayerSize.L,
				false,
				true,
				true);
	}


	@Override
	protected void onUpdateConfig(N4BoxType p_config) {
		// The cast requires this view to be configured with an N4ContextConfig.
		final N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig boxConfig = (N4ActivityElementType.N4ContentBoxConfig.N4ContextConfig)p_config;

		m_timestampView.updateConfig(boxConfig.get_Timestamp());

		// Each separator is added and removed together with its partner view, so checking the
		// partner is enough; both separators take the same Separator config.
		if (m_augmentationItemsView != null) {
			m_separator1View.updateConfig(boxConfig.opt_Separator());
			m_augmentationItemsView.updateConfig(boxConfig.opt_AugmentationItems());
		}

		if (m_actionView != null) {
			m_separator2View.updateConfig(boxConfig.opt_Separator());
			m_actionView.updateConfig(boxConfig.opt_Action());
		}

		super.onUpdateConfig(p_config);
	}
}
