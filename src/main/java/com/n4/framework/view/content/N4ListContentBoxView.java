package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewListBodyType;
import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4LinkTypeIndicatorView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

/**
 * Layout for the ContentBox.
 * The ContentBox is composed of a template view and some number of single icon views.
 */
public class N4ListContentBoxView extends N4FlowLayout implements N4OnActionClickListener {

  /**
   * The low nibble of m_viewTypeFlags records which type occupies m_view1: checkmark (1) or
   * selection handle (2).
   */
  private static final int            VIEW_MASK1              = 0x0000000F;

  /**
   * The second nibble records the type in m_view2: reorder handle (0x10), navigation indicator
   * (0x20) or link type indicator (0x40). For example, a checkmark with a navigation indicator
   * gives 0x21.
   */
  private static final int            VIEW_MASK2              = 0x000000F0;

  private static final int            SELECTIONHANDLE_VIEW    = 0x00000002;

  private static final int            CHECKMARK_VIEW          = 0x00000001;

  private static final int            NAVIGATIONINDICATOR_VIEW= 0x00000020;

  private static final int            REORDERHANDLE_VIEW      = 0x00000010;

  private static final int            LINKTYPEINDICATOR_VIEW  = 0x00000040;

  private N4CustomTemplateBoxView     m_templateView;

  private N4ViewHandler               m_view1;

  private N4ViewHandler               m_view2;

  /**
   * Must stay in step with m_view1 and m_view2; onUpdateConfig picks each slot's config from these
   * bits.
   */
  private int                         m_viewTypeFlags         = 0;

  private boolean                     m_reorderablePreview;

  private N4CollectionItemActionAreaView m_actionAreaView;

  public N4ListContentBoxView(final Context context) {
    super(context);
    m_templateView = new N4CustomTemplateBoxView(context, null);
    // The template is told it is in ribbon overflow state while no m_view2 exists.
    m_templateView.setRibbonCellOverflowStateProvider(view -> m_view2 == null);

    addView(m_templateView);
  }

  /** Retrieves the template view owned by this layout.
   *
   * @return the template view. */
  public N4CustomTemplateBoxView getTemplateView() {
    return m_templateView;
  }

  public void setReorderablePreview(final boolean reorderablePreview) {
    // A state update is requested only when the value changes.
    if (m_reorderablePreview != reorderablePreview) {
      m_reorderablePreview = reorderablePreview;
      requestUpdateStates();
    }
  }

  /**
   * Hide or show the selection handle view associated with this layout.
   * @param show determines whether or not to show the selection handle view.
   * @return selection handle view associated with this layout.
   * Note: this assumes that SelectionHandle and Checkmark shared the same m_view1 (mask is the same in m_viewTypeFlags)
   */
  public N4SelectionHandleView showSelectionHandleView(final boolean show) {
    // m_view1 is shared with the checkmark. Views in this slot go in at index 0, and m_view2 views
    // pass -1.
    m_view1 = _showView(show, m_view1, N4SelectionHandleView.class, VIEW_MASK1, SELECTIONHANDLE_VIEW,
            13, 0);
    return (N4SelectionHandleView)_getMaskedN4View(m_view1, m_viewTypeFlags, VIEW_MASK1, SELECTIONHANDLE_VIEW);
  }

  /**
   * @return selection handle view associated with this layout.
   * Note: this assumes that SelectionHandle and Checkmark shared the same m_view1 (mask is the same in m_viewTypeFlags)
   */
  public N4SelectionHandleView getSelectionHandleView() {
    return (N4SelectionHandleView)_getMaskedN4View(m_view1, m_viewTypeFlags, VIEW_MASK1, SELECTIONHANDLE_VIEW);
  }

  /**
   * Hide or show the checkmark view associated with this layout.
   * @param show determines whether or not to show the checkmark view.
   * @return checkmark view associated with this layout.
   * Note: this assumes that SelectionHandle and Checkmark shared the same m_view1 (mask is the same in m_viewTypeFlags)
   */
  public N4IconBoxView showCheckmarkView(final boolean show) {
    m_view1 = _showView(show, m_view1, N4IconBoxView.class, VIEW_MASK1, CHECKMARK_VIEW,
            14, 0);
    return (N4IconBoxView)_getMaskedN4View(m_view1, m_viewTypeFlags, VIEW_MASK1, CHECKMARK_VIEW);
  }

  /**
   * @return checkmark view associated with this layout.
   * Note: this assumes that SelectionHandle and Checkmark shared the same m_view1 (mask is the same in m_viewTypeFlags)
   */
  public N4IconBoxView getCheckmarkView() {
    return (N4IconBoxView)_getMaskedN4View(m_view1, m_viewTypeFlags, VIEW_MASK1, CHECKMARK_VIEW);
  }

  /**
   * Show or hide the reorder handle view associated with this layout.
   * @param show determines whether or not to show the reorder handle view.
   * @return reorder handle view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4IconBoxView showReorderHandleView(final boolean show) {
    // m_view2 is shared by the reorder handle, navigation indicator and link type indicator. The
    // slot reference must be stored back from _showView.
    m_view2 = _showView(show, m_view2, N4IconBoxView.class, VIEW_MASK2, REORDERHANDLE_VIEW,
            16, -1);
    return (N4IconBoxView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, REORDERHANDLE_VIEW);
  }

  /**
   * @return reorder handle view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4IconBoxView getReorderHandleView() {
    return (N4IconBoxView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, REORDERHANDLE_VIEW);
  }

  /**
   * Show or hide the navigation indicator view associated with this layout.
   * @param show determines whether or not to show the navigation indicator view.
   * @return the navigation indicator view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4NavigationIndicatorView showNavigationIndicatorView(final boolean show) {
    m_view2 = _showView(show, m_view2, N4NavigationIndicatorView.class, VIEW_MASK2, NAVIGATIONINDICATOR_VIEW,
            17, -1);
    return (N4NavigationIndicatorView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, NAVIGATIONINDICATOR_VIEW);
  }

  /**
   * @return the navigation indicator view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4NavigationIndicatorView getNavigationIndicatorView() {
    return (N4NavigationIndicatorView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, NAVIGATIONINDICATOR_VIEW);
  }

  /**
   * Show or hide the link type indicator view associated with this layout.
   * @param show determines whether or not to show the link type indicator view.
   * @return the link type indicator view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4LinkTypeIndicatorView showLinkTypeIndicatorView(final boolean show) {
    m_view2 = _showView(show, m_view2, N4LinkTypeIndicatorView.class, VIEW_MASK2, LINKTYPEINDICATOR_VIEW,
            18, -1);
    return (N4LinkTypeIndicatorView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, LINKTYPEINDICATOR_VIEW);
  }

  /**
   * @return the link type indicator view associated with this layout.
   * Note: this assumes that ReorderHandle, NavigationIndicator and LinkTypeIndicator shared the same m_view2 (mask is the same in m_viewTypeFlags)
   */
  public N4LinkTypeIndicatorView getLinkTypeIndicatorView() {
    return (N4LinkTypeIndicatorView)_getMaskedN4View(m_view2, m_viewTypeFlags, VIEW_MASK2, LINKTYPEINDICATOR_VIEW);
  }

  /**
   * Shows or hides the action area for the list content box view.
   *
   * @param show shows or hides the {@link N4CollectionItemActionAreaView}.
   * @return action area view object.
   */
  public N4CollectionItemActionAreaView showActionAreaView(final boolean show) {
    // Layer 19 matches the action area check in onUpdateConfig.
    m_actionAreaView = show ? _addN4View(m_actionAreaView, N4CollectionItemActionAreaView.class, 19, -1)
            : _removeN4View(m_actionAreaView);
    return m_actionAreaView;
  }

  /** Gets the {@link N4CollectionItemActionAreaView} object associated with this content box view.
   *
   * @return associated action area view object. */
  public N4CollectionItemActionAreaView getActionAreaView() {
    return m_actionAreaView;
  }

  /** Helper to collect all common code to show different types of icon views.
   *
   * @param show shows or hides the view.
   * @param view {@link N4ViewHandler} that manages the actual icon view.
   * @param viewClass icon view class type.
   * @param viewMask view mask.
   * @param viewTypeMask view type mask.
   * @param layerIdentifier view layer identifier.
   * @param index required index to insert the view.
   * @return icon view object. */
  private N4ViewHandler _showView(final boolean show,
                                  N4ViewHandler view,
                                  final Class<?> viewClass,
                                  final int viewMask,
                                  final int viewTypeMask,
                                  final int layerIdentifier,
                                  final int index) {
    // Returns the new slot value, which callers must assign back to m_view1 or m_view2.
    if (show) {
      // If the slot's current view is not kept, its type bits are cleared and the reference
      // dropped, so a new view of viewClass is added below.
      if (!_keepMaskedN4View(view, m_viewTypeFlags, viewMask, viewTypeMask)) {
        m_viewTypeFlags &= ~viewMask;
        view = null;
      }

      if (view == null) {
        view = _addN4View(null, viewClass, layerIdentifier, index);
        m_viewTypeFlags |= viewTypeMask;
      }
    } else {
      // The type bits and reference are cleared only when _removeMaskedN4View reports a removal.
      // Otherwise the slot is returned unchanged.
      if (_removeMaskedN4View(view, m_viewTypeFlags, viewMask, viewTypeMask)) {
        m_viewTypeFlags &= ~viewTypeMask;
        view = null;
      }
    }
    return view;
  }

  @Override
  public void onActionClick(final View view) {
    forwardOnActionClick(view);
  }

  @Override
  protected  void onUpdateConfig(final N4BoxType config) {
    final N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig.N4ContentBoxConfig contentBoxConfig =
        (N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig.N4ContentBoxConfig) config;
    // 15: template layer
    if (contentBoxConfig.has(15)) {
      final N4CollectionViewListBodyType.N4ListGroupConfig.N4GroupContentConfig.N4ItemConfig.N4ContentBoxConfig.N4TemplateConfig templateConfig =
          contentBoxConfig.opt_Template();
      m_templateView.updateConfig(templateConfig);
      // In reordering preview the whole layout's maximum height is set, scaled by the view
      // options. Otherwise the layout's and the template's maximum are lifted.
      if (m_reorderablePreview) {
        setMaximumHeight(getViewOptions().scale(templateConfig.get_maxHeightWhenReordering()));
      } else {
        setMaximumHeight(Integer.MAX_VALUE);
        m_templateView.setMaximumHeight(Integer.MAX_VALUE);
      }
    }
    if (m_view1 != null) {
      final N4StyledBoxType view1Config;
      // Any type in the m_view1 slot other than the selection handle is read as a checkmark.
      if (SELECTIONHANDLE_VIEW == (m_viewTypeFlags & VIEW_MASK1)) {
        view1Config = contentBoxConfig.opt_SelectionHandle();
      } else {
        view1Config = contentBoxConfig.opt_Checkmark();
      }
      if (view1Config != null) {
        m_view1.updateConfig(view1Config);
      } else {
        // When the config no longer defines the slot's current type, that type is hidden. The
        // class and layer are unused on the hide path, so null and 0 are passed.
        m_view1 = _showView(false, m_view1, null, VIEW_MASK1, m_viewTypeFlags & VIEW_MASK1, 0, 0);
      }
    }
    if (m_view2 != null) {
      final N4IconBoxType view2Config;
      if (REORDERHANDLE_VIEW == (m_viewTypeFlags & VIEW_MASK2)) {
        view2Config = contentBoxConfig.opt_ReorderHandle();
      } else if (LINKTYPEINDICATOR_VIEW == (m_viewTypeFlags & VIEW_MASK2)) {
        view2Config = contentBoxConfig.opt_LinkTypeIndicator();
      } else {
        // Any type other than reorder handle or link type indicator is read as a navigation
        // indicator.
        view2Config = contentBoxConfig.opt_NavigationIndicator();
      }
      if (view2Config != null) {
        m_view2.updateConfig(view2Config);
      } else {
        m_view2 = _showView(false, m_view2, null, VIEW_MASK2, m_viewTypeFlags & VIEW_MASK2, 0, 0);
      }
    }

    // 19: collection item action area layer
    if (contentBoxConfig.has(19) && m_actionAreaView != null) {
      m_actionAreaView.updateConfig(contentBoxConfig.opt_ActionArea());
    } else if (m_actionAreaView != null) {
      showActionAreaView(false);
    }

    // The base update runs last, after all child views are configured.
    super.onUpdateConfig(config);
  }
}
