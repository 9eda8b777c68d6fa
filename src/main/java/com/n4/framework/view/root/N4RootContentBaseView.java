package com.n4.framework.view.root;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.internal_api.content.activityfeed.N4ActivityFeedContent;
import com.n4.framework.internal_api.content.chat.N4ChatContent;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.content.HierarchicalContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.ImageSlotController;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.MultiOptionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryAction;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.content.camera.BarcodeScanContent;
import com.n4.framework.ui_api.ui.content.preview.PreviewContent;
import com.n4.framework.ui_api.ui.content.text.TextContent;
import com.n4.framework.ui_api.ui.content.textedit.TextEditContent;
import com.n4.framework.ui_api.ui.content.web.WebContent;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4DetailContentView;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.content.N4GridContentView;
import com.n4.framework.view.content.N4PageContentView;
import com.n4.framework.view.content.N4Widgets;
import com.n4.framework.view.content.activityfeed.N4ActivityFeedContentView;
import com.n4.framework.view.content.chat.N4ChatContentView;
import com.n4.framework.view.content.preview.N4PreviewContentView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.switcher.N4ContentSwitcherView;
import com.n4.framework.view.switcher.N4HierarchicalContentSwitcherView;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;
import com.n4.framework.view.widget.N4ImageBoxView;
import com.n4.framework.view.widget.N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider;

import java.util.Iterator;
import java.util.List;

/**
 * The base class of all root views which are used to show the real content.
 */
public abstract class N4RootContentBaseView extends N4BaseContentView {

	protected N4DynamicComponentContainerView m_headerCCView;
	protected N4DynamicComponentContainerView m_contentCCView;
	protected N4DynamicComponentContainerView m_footerCCView;
	protected N4FormContainerView m_formContainerView;
	private int m_contentCCConfigKey;
	private com.n4.framework.ui_api.ui.Focusable m_initalFocusableComponent;
	private N4TextEditContentView m_initalFocusableTextContentView;
	private final int m_headerCCConfigKey;
	private final int m_footerCCConfigKey;
	private boolean m_requestFocusToContent;

	/**
	 * The basic constructor.
	 */
	public N4RootContentBaseView(Context context, int headerCCConfigKey, int footerCCConfigKey) {
		super(context);
		m_headerCCView = new N4DynamicComponentContainerView(context);
		// The header gets a higher paint level (6) than the footer (5). Header and footer
		// containers always exist, but the content container is created only when content is set.
		m_headerCCView.setPaintLevel(6);
		addView(m_headerCCView);
		m_footerCCView = new N4DynamicComponentContainerView(context);
		m_footerCCView.setPaintLevel(5);
		addView(m_footerCCView);
		m_headerCCConfigKey = headerCCConfigKey;
		m_footerCCConfigKey = footerCCConfigKey;
		// The root view is offered focus before its children and can keep it in touch mode, so it
		// can take focus when no child does.
		setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
		setFocusableInTouchMode(true);
	}

	/**
	 * updates the action menu dependent on the top bar.
	 */
	public void updateActionMenu(ContentViewController contentViewController) {
		if (contentViewController != null) {
			updateActionMenu(contentViewController.impl_getNavBar(), contentViewController.getActionMenu());
		} else {
			updateActionMenu(null, null);
		}
	}

	public void updateActionMenu(N4NavBarView topBar, ActionMenu actionMenu) {
		// Whatever view is set as header component must be an N4HeaderContainerView, or this cast
		// fails.
		N4HeaderContainerView headerContainerView = (N4HeaderContainerView) getHeaderAreaView();
		if (headerContainerView != null) {
			N4ViewHeaderView headerView = headerContainerView.getHeaderView();
			if (headerView != null) {
				boolean hideActionMenu = true;
				// The action menu is shown in the header only when there is no nav bar. With a nav
				// bar, a null menu or a primary action of any other type, the right action area is
				// hidden.
				if (topBar == null && actionMenu != null) {
					PrimaryAction primaryAction = actionMenu.primaryAction;
					if (primaryAction != null) {
						if (primaryAction instanceof PlainPrimaryAction) {
							N4IconActionsMenuAnchorView primaryActionItemView = headerView.showRightActionAreaView(true).getPrimaryActionItemView();
							primaryActionItemView.setPrimaryActionAPI(primaryAction);
							hideActionMenu = false;
						} else if (primaryAction instanceof MultiOptionPrimaryAction) {
							MultiOptionPrimaryAction multiOptionPrimaryAction = (MultiOptionPrimaryAction) primaryAction;
							N4IconActionsMenuAnchorView primaryActionItemView = headerView.showRightActionAreaView(true).getPrimaryActionItemView();
							primaryActionItemView.setPrimaryActionAPI(multiOptionPrimaryAction);
							// The popover shows the options as a grid only in GRID display mode.
							primaryActionItemView.setGridContent(multiOptionPrimaryAction.displayMode == MultiOptionDisplayMode.GRID);
							primaryActionItemView.setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewMultiOptionPrimaryActionItemDataProvider(multiOptionPrimaryAction));
							hideActionMenu = false;
						}
					}
				}
				if (hideActionMenu) {
					headerView.showRightActionAreaView(false);
				}
			}
		}
	}

	private final void replaceContent(Object contentAPI, HeaderArea headerAPI, FooterArea footerAPI, ContentViewController contentViewController,
			ContentSwitcherBase contentSwitcher) {
		// Pending focus targets from the previous content are reset first, so a deferred focus
		// request never lands on a view that is being replaced.
		m_initalFocusableComponent = null;
		m_initalFocusableTextContentView = null;
		m_requestFocusToContent = false;

		// The header container is created before the content is built, because the calculator
		// branch below attaches to it and expects it to exist.
		if (headerAPI != null || contentSwitcher != null || contentAPI instanceof CalculatorContent) {
			// only the calculator needs a header without API definition
			N4HeaderContainerView v = (N4HeaderContainerView) getHeaderAreaView();
			if (v == null) {
				v = new N4HeaderContainerView(getContext());
				setHeaderContainerView(v);
			}
			if (headerAPI != null) {
				v.setAPI(headerAPI);
			}
			if (contentSwitcher != null) {
				if (contentSwitcher instanceof HierarchicalContentSwitcher) {
					// Switcher views are reused by the switcher and may still be children of an
					// earlier, now detached header container. Android refuses to add a view that
					// still has a parent, so it is removed from that parent first. A parent that
					// is still attached is left as it is.
					List<N4HierarchicalContentSwitcherView<?>> views = (List<N4HierarchicalContentSwitcherView<?>>) ((HierarchicalContentSwitcher) contentSwitcher)
							.impl_getOrCreateViews(getContext());
					Iterator<N4HierarchicalContentSwitcherView<?>> iter = views.iterator();
					while (iter.hasNext()) {
						N4HierarchicalContentSwitcherView view = iter.next();
						// the view could already have a parent
						if (view.getParent() != null && !view.isAttachedToWindow()) {
							((ViewGroup) view.getParent()).removeView(view);
						}
						view.assignContentViewController(contentViewController);
					}
					v.showHierarchicalContentSwitcherViews(views);
				} else {
					N4ContentSwitcherView view = ((ContentSwitcher) contentSwitcher).getOrCreateView(getContext());
					// the view could already have a parent (not this header container, which keeps it)
					if (view.getParent() != null && view.getParent() != v && !view.isAttachedToWindow()) {
						((ViewGroup) view.getParent()).removeView(view);
					}
					view.assignContentViewController(contentViewController);
					v.setContentSwitcherView(view);
				}
			}
			else {
				v.setContentSwitcherView(null);
			}
			// The expression builder bar is always cleared when the content changes.
			v.setExpressionBuilderBarView(null);

			// Runs after the header container exists, so the action menu can be placed in it.
			updateActionMenu(contentViewController);
		} else {
			setHeaderContainerView(null);
		}

		if (footerAPI != null) {
			N4FooterContainerView footerContainer = (N4FooterContainerView) getFooterAreaView();
			if (footerContainer == null) {
				footerContainer = new N4FooterContainerView(getContext());
				setFooterContainerView(footerContainer);
			}
			footerContainer.setAPI(footerAPI);
		} else {
			setFooterContainerView(null);
		}

		if (contentViewController != null) {
			// The controller learns its content view before the new content view is created.
			contentViewController.impl_assignContentView(this);
		}

		if (contentAPI instanceof GridContent) {
			GridContent gc = (GridContent) contentAPI;
			// A grid that already is a dynamic content size view is used directly instead of being
			// wrapped in a new N4GridContentView.
			if (gc.grid instanceof N4DynamicContentSizeView) {
				setContentView((N4DynamicContentSizeView) gc.grid);
			} else {
				N4GridContentView gridContentView = new N4GridContentView(getContext());
				gridContentView.setAPI(gc);
				setContentView(gridContentView);
			}
		} else if (contentAPI instanceof DetailContent) {
			DetailContent dc = (DetailContent) contentAPI;
			N4DetailContentView detailContentView = new N4DetailContentView(getContext());
			detailContentView.setAPI(dc);
			setContentView(detailContentView);
			m_initalFocusableComponent = dc.initialFocusComponent;
		} else if (contentAPI instanceof PageContent) {
			PageContent pc = (PageContent) contentAPI;
			N4PageContentView pageContentView = new N4PageContentView(getContext());
			pageContentView.setAPI(pc);
			setContentView(pageContentView);
		} else if (contentAPI instanceof CollectionContent) {
			CollectionContent cc = (CollectionContent) contentAPI;
			setContentView(cc.createView(getContext()));
		} else if (contentAPI instanceof TextContent) {
			TextContent tc = (TextContent) contentAPI;
			setContentView(tc.impl_createView(getContext()));
			m_initalFocusableComponent = tc.initialFocusComponent;
		} else if (contentAPI instanceof LightDetailContent) {
			LightDetailContent ldc = (LightDetailContent) contentAPI;
			setContentView(ldc.impl_createView(getContext()));
			m_initalFocusableComponent = ldc.initialFocusComponent;
		} else if (contentAPI instanceof N4ChatContent) {
			N4ChatContent chatContent = (N4ChatContent) contentAPI;
			N4ChatContentView chatContentView = new N4ChatContentView(getContext());
			chatContentView.setAPI(chatContent);
			setContentView(chatContentView);
		} else if (contentAPI instanceof N4ActivityFeedContent) {
			N4ActivityFeedContent activityFeedContent = (N4ActivityFeedContent) contentAPI;
			N4ActivityFeedContentView activityFeedContentView = new N4ActivityFeedContentView(getContext());
			activityFeedContentView.setAPI(activityFeedContent);
			setContentView(activityFeedContentView);
		} else if (contentAPI instanceof TextEditContent) {
			// the text edit content view
			TextEditContent tec = (TextEditContent) contentAPI;
			N4TextEditContentView teView = tec.impl_createView(getContext());
			setContentView(teView);
			m_initalFocusableComponent = tec.initialFocusComponent;
			m_initalFocusableTextContentView = teView;
		} else if (contentAPI instanceof LightFormContent) {
			LightFormContent lfc = (LightFormContent) contentAPI;
			setContentView(lfc.impl_createView(getContext()));
			m_initalFocusableComponent = lfc.initialFocusComponent;
		} else if (contentAPI instanceof PreviewContent) {
			PreviewContent previewContent = (PreviewContent) contentAPI;
			N4PreviewContentView previewContentView = new N4PreviewContentView(getContext());
			previewContentView.setAPI(previewContent);
			setContentView(previewContentView);
		} else if (contentAPI instanceof CalculatorContent) {
			N4Widgets widgetsContentView = new N4Widgets(getContext());
			CalculatorContent calculatorContent = (CalculatorContent) contentAPI;
			// The header container exists here because CalculatorContent forces its creation
			// above.
			calculatorContent.impl_attachHeaderArea((N4HeaderContainerView) getHeaderAreaView());
			widgetsContentView.setAPI(calculatorContent);
			setContentView(widgetsContentView);
			// The calculator has no initial focus component, so the content view itself takes the
			// focus.
			m_requestFocusToContent = true;
		} else if (contentAPI instanceof WebContent) {
			N4Widgets widgetsContentView = new N4Widgets(getContext());
			widgetsContentView.setAPI((WebContent)contentAPI);
			setContentView(widgetsContentView);
		} else if (contentAPI instanceof BarcodeScanContent) {
			N4Widgets widgetsContentView = new N4Widgets(getContext());
			widgetsContentView.setAPI((BarcodeScanContent)contentAPI);
			setContentView(widgetsContentView);
		}
		// If contentAPI matches none of the types above, including null, the previous content view
		// stays in place, but header and footer are still replaced.
		handleRequestInitialFocus();
	}

	/**
	 * replaces the content with a an API representation of a DUIC content and sets/replaces the header and footer with the given API representation.
	 */
	final public void replaceContent(ContentViewController contentViewController, ContentViewContent contentAPI) {
		// contentViewController must not be null here, and onShowContent fires only after the
		// views are replaced.
		replaceContent(contentAPI, contentViewController.m_implHeaderArea, contentViewController.m_implFooterArea, contentViewController, contentViewController
				.impl_getContentSwitcher());
		contentViewController.onShowContent.onEvent(contentViewController, contentAPI);
	}

	/**
	 * replaces the content with a an API representation of a DUIC content and sets/replaces the header and footer with the given API representation.
	 */
	final public void replaceGuidedFlowContent(GuidedFlowController guidedFlowController, GuidedFlowStepController guidedFlowStepController, GuidedFlowContent contentAPI) {
		// Guided flows have no content view controller and no content switcher, so any existing
		// switcher view is removed from the header.
		replaceContent(contentAPI, guidedFlowController.m_impl_headerArea, guidedFlowController.m_impl_footerArea, null, null);
		guidedFlowStepController.onShowContent.onEvent(guidedFlowStepController, contentAPI);
	}

	/**
	 * replaces the content with a a special EditView
	 */
	final public void replaceEditContent(EditViewController editViewContentController, EditViewContent editViewContentAPI) {
		m_initalFocusableComponent = null;
		m_initalFocusableTextContentView = null;
		m_requestFocusToContent = false;

		HeaderArea headerAPI = editViewContentController.m_implHeaderArea;
		if (headerAPI != null) {
			N4HeaderContainerView v = (N4HeaderContainerView) getHeaderAreaView();
			if (v == null) {
				v = new N4HeaderContainerView(getContext());
				setHeaderContainerView(v);
			}
			v.setAPI(headerAPI);
		} else {
			setHeaderContainerView(null);
		}

		FooterArea footerAPI = editViewContentController.m_implFooterArea;
		if (footerAPI != null) {
			N4FooterContainerView footerContainer = (N4FooterContainerView) getFooterAreaView();
			if (footerContainer == null) {
				footerContainer = new N4FooterContainerView(getContext());
				setFooterContainerView(footerContainer);
			}
			footerContainer.setAPI(footerAPI);
		} else {
			setFooterContainerView(null);
		}

		// Other edit content types leave the previous content view in place. The content switcher
		// and the action menu are not touched here.
		if (editViewContentAPI instanceof TextEditContent) {
			TextEditContent tecAPI = (TextEditContent) editViewContentAPI;
			N4TextEditContentView teView = tecAPI.impl_createView(getContext());
			setContentView(teView);
			m_initalFocusableComponent = tecAPI.initialFocusComponent;
			m_initalFocusableTextContentView = teView;
		} else if (editViewContentAPI instanceof LightFormContent) {
			LightFormContent lfcAPI = (LightFormContent) editViewContentAPI;
			setContentView(lfcAPI.impl_createView(getContext()));
			m_initalFocusableComponent = lfcAPI.initialFocusComponent;
		}
		requestDynamicCalculation();
		handleRequestInitialFocus();
		editViewContentController.onShowContent.onEvent(editViewContentController, editViewContentAPI);
	}

	final public void replaceImageContent(ImageSlotController imageSlotController) {
		setContentView(imageSlotController.impl_createView(getContext()));
		requestDynamicCalculation();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Applies focus targets that were stored while the view was not attached.
		requestInitialFocus();
	}

	private void handleRequestInitialFocus() {
		// the focus request only works if the view is attached, otherwise it is done in onAttachedToWindow
		if (isAttachedToWindow()) {
			requestInitialFocus();
		}
	}

	/**
	 * Priority: the explicit focus component first, then the text edit view, then the content view
	 * itself. The first two are cleared when used, so they are applied only once, while the
	 * content focus is requested again on every attach.
	 */
	private void requestInitialFocus() {
		if (m_initalFocusableComponent != null) {
			com.n4.framework.ui_api.ui.Focusable f = m_initalFocusableComponent;
			m_initalFocusableComponent = null;
			m_initalFocusableTextContentView = null;
			requestFocusFromFocusable(f);
		} else if (m_initalFocusableTextContentView != null) {
			N4TextEditContentView v = m_initalFocusableTextContentView;
			m_initalFocusableTextContentView = null;
			v.requestInitialFocus();
		} else if ((m_requestFocusToContent) && (m_contentView != null)) {
			m_contentView.requestFocus();
		}
	}

	/**
	 * returns the container view of the header area.
	 */
	public N4DynamicComponentContainerView getHeaderCCView() {
		return m_headerCCView;
	}

	/**
	 * returns the container view of the content.
	 * Note, {@link #getContentView()} returns the view held by this container.
	 */
	public N4DynamicComponentContainerView getContentCCView() {
		return m_contentCCView;
	}

	/**
	 * returns the container view of the footer view.
	 */
	public N4DynamicComponentContainerView getFooterCCView() {
		return m_footerCCView;
	}

	/**
	 * returns the container view of the form content.
	 */
	public N4FormContainerView getFormContainerView() {
		return m_formContainerView;
	}

	/**
	 * used to set the header component view API.
	 * @param headerComponentViewAPI the API view. If it is null the header component is hidden. Otherwise is is shown.
	 */
	public void setHeaderContainerView(N4HeaderContainerView headerComponentViewAPI) {
		m_headerCCView.setComponentViewAPI(headerComponentViewAPI);
	}

	@Override
	public N4HeaderAreaView getHeaderAreaView() {
		return (N4HeaderContainerView) m_headerCCView.getComponentViewAPI();
	}

	/**
	 * used to set the footer component view API.
	 * @param footerComponentViewAPI the API view. If it is null the footer component is hidden. Otherwise is is shown.
	 */
	public void setFooterContainerView(N4FooterContainerView footerComponentViewAPI) {
		m_footerCCView.setComponentViewAPI(footerComponentViewAPI);
	}

	@Override
	public View getHeaderAreaHolderView() {
		return m_headerCCView;
	}

	@Override
	public N4FooterAreaView getFooterAreaView() {
		return (N4FooterContainerView) m_footerCCView.getComponentViewAPI();
	}

	@Override
	public View getFooterAreaHolderView() {
		return m_footerCCView;
	}

	/**
	 * the implementation must activate the form content and return the base form content view.
	 * It the form content is not allowed prompt a message and return null.
	 */
	public N4FormContainerView setFormContainerView() {
		// When form content is not allowed, this returns null before touching the content
		// container, so the current content stays.
		if (!isFormContentAllowed()) {
			System.err.println("Call setFormContentView but no form content allowed");
			return null;
		} else {
			// The form container is created once and reused. Its config is applied only at
			// creation here, and afterwards through onUpdateConfig. A key of 0 means no config.
			if (m_formContainerView == null) {
				m_formContainerView = new N4FormContainerView(getContext());
				N4BoxType cfg = getBoxConfig();
				if (cfg != null) {
					int formContentCfgKey = getFormContentConfigKey();
					if (formContentCfgKey != 0) {
						m_formContainerView.updateConfig((N4BoxType) cfg.get(formContentCfgKey));
					}
				}
			}
		}
		m_contentCCView = null;
		setScrollableContent(m_formContainerView);
		return m_formContainerView;
	}

	/**
	 * it sets the content into one of the alternative holder views.
	 */
	public void setContentView(N4ComponentViewAPI contentViewAPI) {
		// isAllowedClass must run before the config lookup below, because it records
		// m_contentCCConfigKey for this view. Content that is not allowed is turned into null and
		// so clears the content area instead of keeping the old one.
		if ((contentViewAPI != null) && (-1 == isAllowedClass(contentViewAPI))) {
			System.err.println("Call setContentView with not allowed content class");
			contentViewAPI = null;
		}
		if (contentViewAPI != null) {
			if (m_contentCCView == null) {
				m_contentCCView = new N4DynamicComponentContainerView(getContext());
			}
			m_contentCCView.setComponentViewAPI(contentViewAPI);
			// Content and form container are mutually exclusive: setting a content view drops the
			// form container, and setFormContainerView drops the content container.
			m_formContainerView = null;
			// the grid view scroll already on its own, therefore the content area must not scoll it too
			if ((contentViewAPI instanceof N4GridContentView) || (contentViewAPI instanceof N4EmptyContentWithPromptView) || (contentViewAPI instanceof N4ImageBoxView)) {
				super.setNoneScrollableContent(m_contentCCView);
			} else {
				super.setScrollableContent(m_contentCCView);
			}
			N4BoxType cfg = getBoxConfig();
			if (cfg != null) {
				// Uses the key recorded by isAllowedClass for this content view.
				m_contentCCView.updateConfig((N4BoxType) cfg.get(m_contentCCConfigKey));
			}
		} else {
			// A null or rejected content clears both the content and the form container.
			setNoneScrollableContent(null);
			m_contentCCView = null;
			m_formContainerView = null;
		}
		// to get the dynamic calculation up to date
		requestDynamicCalculation();
	}

	/**
	 * The content view. Note, it might be a different one than the container view in {@link #getContentCCView()}.
	 * @return see above.
	 */
	public N4DynamicContentSizeView getContentView() {
		return (m_contentCCView != null) ? (N4DynamicContentSizeView) m_contentCCView.getComponentViewAPI() : null;
	}

	/**
	 * The implementation must return an array with all classes of content containers that is supported by the implementation. If the implementation return null, no content is allowed at all.
	 * The order of the allowed classes determines the index which is used as index for the table returned by {@link #getContentCCConfigKey()}.
	 */
	protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
		return null;
	}

	/**
	 * The implementation must return the array with the configuration keys that corresponds to the content classes returned from {@link #getAllowedContentClasses()}.
	 */
	protected int[] getContentCCConfigKey() {
		return null;
	}

	/**
	 * The implementation must return true, if the implementation allows a form content. The default is false.
	 */
	protected boolean isFormContentAllowed() {
		return false;
	}

	/**
	 * The implementation must return the configuration key to get the box configuration for the form content. If it is 0 no configuration is applied to the form content.
	 */
	protected int getFormContentConfigKey() {
		return 0;
	}

	/**
	 * Returns -1 when the content is not allowed, otherwise the config key of the first matching
	 * class, so the order of getAllowedContentClasses() decides which key wins for a view that is
	 * an instance of several listed classes. As a side effect it stores that key in
	 * m_contentCCConfigKey, which setContentView and onUpdateConfig read later.
	 * getContentCCConfigKey() must return an array at least as long as the allowed classes,
	 * otherwise a match throws. A config key of -1 would look like "not allowed".
	 */
	private int isAllowedClass(N4ComponentViewAPI contentAPI) {
		// returns -1 if not supported, otherwise the configuration key of the matching class
		int res = -1;
		Class<? extends N4ComponentViewAPI>[] allowedClasses = getAllowedContentClasses();
		if (allowedClasses != null) {
			final int l = allowedClasses.length;
			for (int i = 0; i < l; i++) {
				if (allowedClasses[i].isInstance(contentAPI)) {
					m_contentCCConfigKey = getContentCCConfigKey()[i];
					res = m_contentCCConfigKey;
					break;
				}
			}
		}
		return res;
	}

	/**
	 * Only the header, content and footer containers get the new size config. The content
	 * container may be absent.
	 */
	public void setComponentsContentSizeConfig(N4ContentSizeConfig newContentSizeConfig) {
		m_headerCCView.setContentSizeConfig(newContentSizeConfig);
		if (m_contentCCView != null) {
			m_contentCCView.setContentSizeConfig(newContentSizeConfig);
		}
		m_footerCCView.setContentSizeConfig(newContentSizeConfig);
	}

	/**
	 * sets the calculated width of all components.
	 */
	public void setComponentsCalculatedWidth(int width) {
		m_headerCCView.setCalculatedWidth(width);
		if (m_contentCCView != null) {
			m_contentCCView.setCalculatedWidth(width);
		}
		m_footerCCView.setCalculatedWidth(width);
	}

	/**
	 * request view context information. The information is put into the handed over request container.
	 * @return true, if the containers support the context and represent the information with its views. Otherwise the result of the super class is returned.
	 */
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo request) {
		N4RequestViewContextInfo.ContextInfoType requestType = request.getContextInfoType();
		if (N4RequestViewContextInfo.ContextInfoType.HEADER_FOOTER_CONTAINERS == requestType) {
			N4RequestHeaderFooterContainersViewContextInfo headerFooterContext = (N4RequestHeaderFooterContainersViewContextInfo) request;
			N4HeaderContainerView headerContainer = null;
			N4FooterContainerView footerContainer = null;
			// create missing container if necessary
			if (headerFooterContext.isHeaderRequired()) {
				headerContainer = (N4HeaderContainerView) m_headerCCView.getComponentViewAPI();
				if (headerContainer == null) {
					headerContainer = new N4HeaderContainerView(getContext());
					setHeaderContainerView(headerContainer);
				}
			}
			if (headerFooterContext.isFooterRequired()) {
				footerContainer = (N4FooterContainerView) m_footerCCView.getComponentViewAPI();
				if (footerContainer == null) {
					footerContainer = new N4FooterContainerView(getContext());
					setFooterContainerView(footerContainer);
				}
			}
			headerFooterContext.setHeaderFooterContainerViews(headerContainer, footerContainer);
			return true;
		} else {
			return super.requestViewContextInfo(request);
		}
	}

	/**
	 * returns the width of the child, i.e. what the parent wants for the child.
	 */
	@Override
	public int getChildWidth(N4ViewHandler view, N4ViewOptions viewOptions, N4BoxType cfg) {
		if (view == m_headerCCView) {
			// A default width of 0 or less falls back to the super class.
			int hw = m_headerCCView.getDefaultWidth();
			if (hw > 0) {
				return hw;
			}
		} else if (view == m_footerCCView) {
			int hw = m_footerCCView.getDefaultWidth();
			if (hw > 0) {
				return hw;
			}
		} else if ((view instanceof N4ImageBoxView) && (!cfg.has(0))) {
			// images without a defined width match the parent
			return -1;
		}
		return super.getChildWidth(view, viewOptions, cfg);
	}

	@Override
	public int getChildHeight(N4ViewHandler view, N4ViewOptions viewOptions, N4BoxType cfg) {
		if (view == m_formContainerView) {
			// The form container always gets -2, whatever cfg says, unlike the -1 used below for
			// match parent.
			return -2;
		}
		if ((view instanceof N4ImageBoxView) && (!cfg.has(1))) {
			// images without a defined height match the parent
			return -1;
		}
		return super.getChildHeight(view, viewOptions, cfg);
	}

	@Override
	protected void onUpdateConfig(N4BoxType viewConfig) {
		// A config key of 0 means the area receives no config. The content config is preferred,
		// and the form config is applied only when there is no content container. The super class
		// is updated last.
		if (m_headerCCConfigKey != 0) {
			m_headerCCView.updateConfig((N4BoxType) viewConfig.get(m_headerCCConfigKey));
		}
		if ((m_contentCCView != null) && m_contentCCConfigKey != 0) {
			m_contentCCView.updateConfig((N4BoxType) viewConfig.get(m_contentCCConfigKey));
		} else if (m_formContainerView != null) {
			int formContentCfgKey = getFormContentConfigKey();
			if (formContentCfgKey != 0) {
				m_formContainerView.updateConfig((N4BoxType) viewConfig.get(formContentCfgKey));
			}
		}
		if (m_footerCCConfigKey != 0) {
			m_footerCCView.updateConfig((N4BoxType) viewConfig.get(m_footerCCConfigKey));
		}
		super.onUpdateConfig(viewConfig);
	}
}
