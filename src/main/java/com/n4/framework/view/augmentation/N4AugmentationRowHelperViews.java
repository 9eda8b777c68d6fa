/*
 * Manages one optional helper view inside a host-supplied container: an indicator icon, a
 * close-button icon, or a touch area, never more than one at a time. Each show method removes any
 * other kind, creates and configures its own kind when absent, and returns it. Hiding removes the
 * view only when it is that kind. m_view holds the view and m_viewTypeFlag records its kind as a
 * bit; every getter checks that bit before casting. Clicks from any kind go to one internal action
 * listener, and a long-click listener is applied to the current view and to each later one.
 */
package com.n4.framework.view.augmentation;

import android.view.View;

import com.n4.framework.uidl.generated.N4IconBoxType;
import com.n4.framework.uidl.generated.N4TouchAreaType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4TouchAreaConfigView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4AugmentationRowHelperViews implements N4OnActionClickListener, View.OnClickListener {

  private N4AugmentationRowHelperAPI m_apiConsumer;
  
  private N4OnActionClickListener m_onActionClickInternalListener;
    
  /**
   * The three kinds use distinct bits, and VIEW_MASK covers all three. A masked flag equal to one
   * bit means that kind is shown; 0 means no view.
   */
  private final static int TOUCHAREA_VIEW = 0x1;
  private final static int INDICATOR_VIEW = 0x2;
  private final static int CLOSEBUTTON_VIEW = 0x4;
  private final static int VIEW_MASK = CLOSEBUTTON_VIEW | INDICATOR_VIEW | TOUCHAREA_VIEW;
  
  private View m_view;
  /**
   * Holds at most one kind bit, because removeCheckedView clears all mask bits before addView ORs
   * in the new one.
   */
  private int m_viewTypeFlag;
  
  public N4AugmentationRowHelperViews(N4AugmentationRowHelperAPI apiConsumer) {
    this.m_apiConsumer = apiConsumer;
  }
  
  /**
   * Callers must first have removed any view, or never had one, so the OR leaves exactly one bit
   * set. A long-click listener attached earlier is applied before the view joins the container.
   */
  private final void addView(N4ViewGroup containerView, View view, int viewFlag){
    this.m_view = view;
    this.m_viewTypeFlag |= viewFlag;
    if (null != this.m_onLongClickListener){
      view.setOnLongClickListener(this.m_onLongClickListener);
    }
    containerView.addView(view);
  }
  
  public N4AugmentationIndicatorView showAugmentationIndicatorView(boolean show){
    N4ViewGroup containerView = m_apiConsumer.getAugmentationRowHelperContainerView();
    
    if (show) {
      // When another kind is showing, it is removed and its bits cleared so the indicator can be
      // created below. For example, flag 0x4 (close button) masks to 4, not 2, so it is removed
      // and the flag drops to 0.
      if (null != this.m_view && INDICATOR_VIEW != (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
      if ( null == this.m_view ){
        N4AugmentationIndicatorView indicator = new N4AugmentationIndicatorView (containerView.getContext());
        indicator.setOnActionClickInternalListener(this);
        addView(containerView, indicator, INDICATOR_VIEW); 
        // The config is fetched after the view is added. A null config from the host leaves the
        // icon box as constructed.
        N4IconBoxType conf = this.m_apiConsumer.getAugmentationIndicatorConfig();
        if (null != conf){
          indicator.updateConfig(conf);
        }
      }
    } else {
      // Hiding affects only an indicator. If another kind is showing, it stays and the method
      // returns null.
      if (INDICATOR_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
    }
    
    // Returns the indicator when it is now shown, otherwise null.
    return (N4AugmentationIndicatorView)checkedForView(INDICATOR_VIEW, VIEW_MASK, this.m_view);
  }
  
  public N4AugmentationIndicatorView getAugmentationIndicatorView(){
    return (N4AugmentationIndicatorView)checkedForView(INDICATOR_VIEW, VIEW_MASK, this.m_view);
  }
  
  public N4AugmentationRowCloseButtonView showAugmentationRowCloseButtonView(boolean show){
    N4ViewGroup containerView = m_apiConsumer.getAugmentationRowHelperContainerView();
    
    if (show) {
      // Same swap as for the indicator: any other kind is removed first.
      if (null != this.m_view && CLOSEBUTTON_VIEW != (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
      if ( null == this.m_view ){
        N4AugmentationRowCloseButtonView closeBox = new N4AugmentationRowCloseButtonView(containerView.getContext());
        closeBox.setOnActionClickInternalListener(this);
        addView(containerView, closeBox, CLOSEBUTTON_VIEW); 
        N4IconBoxType conf = this.m_apiConsumer.getAugmentationRowCloseButtonConfig();  
        if (null != conf){
          closeBox.updateConfig(conf);
        }
      }
    } else {
      if (CLOSEBUTTON_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
    }
    
    return (N4AugmentationRowCloseButtonView)checkedForView(CLOSEBUTTON_VIEW, VIEW_MASK, this.m_view);
  }
  
  public N4AugmentationRowCloseButtonView getAugmentationRowCloseButtonView(){
    return (N4AugmentationRowCloseButtonView)checkedForView(CLOSEBUTTON_VIEW, VIEW_MASK, this.m_view);
  }
  
  public N4TouchAreaConfigView showAugmentationRowTouchAreaView(boolean show){
    N4ViewGroup containerView = m_apiConsumer.getAugmentationRowHelperContainerView();
    
    if (show) {
      if (null != this.m_view && TOUCHAREA_VIEW != (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
      if ( null == this.m_view ){
        N4TouchAreaConfigView touchArea = new N4TouchAreaConfigView(containerView.getContext());
        // Unlike the icon boxes, the touch area uses a plain click listener; onClick below
        // forwards it as an action click.
        touchArea.setOnClickListener(this);
        addView(containerView, touchArea, TOUCHAREA_VIEW); 
        N4TouchAreaType conf = this.m_apiConsumer.getAugmentationRowTouchAreaConfig();
        if (null != conf){
          touchArea.setTouchAreaConfig(conf);
        }
      }
    } else {
      if (TOUCHAREA_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
        removeCheckedView(VIEW_MASK, this.m_view, containerView);
        this.m_view = null;
      }
    }
    
    return (N4TouchAreaConfigView)checkedForView(TOUCHAREA_VIEW, VIEW_MASK, this.m_view);
  }
  
  public View getAugmentationRowTouchAreaView(){
    return checkedForView(TOUCHAREA_VIEW, VIEW_MASK, this.m_view);
  }
  
  public void setOnActionClickInternalListener(N4OnActionClickListener onActionClickInternalListener) {
    m_onActionClickInternalListener = onActionClickInternalListener;
  }

  public N4OnActionClickListener getOnActionClickInternalListener() {
    return m_onActionClickInternalListener;
  }

  /**
   * Hiding uses GONE rather than INVISIBLE, so the view gives up its layout space. Views
   * implementing N4ViewHandler get their own visibility method. Does nothing when no view is
   * present.
   */
  public void setVisible(boolean visible){
    if (null != this.m_view){
      int visibility = (visible ? View.VISIBLE : View.GONE);
      View view = this.m_view;
      if (view instanceof N4ViewHandler){
        ((N4ViewHandler)view).setViewVisibility(visibility);
      } else {
        view.setVisibility(visibility);
      }
    }
  }
  
  /**
   * Compares the masked flag with the requested bit exactly, so it returns null when there is no
   * view or a different kind is shown.
   */
  private View checkedForView(int viewFlag, int viewMask, View view) {
    if (viewFlag == (viewMask&m_viewTypeFlag)) {
      return view;
    }
    else {
      return null;
    }
  }

  /**
   * Clears all mask bits, not just one kind, and only when there is a view to remove. Callers
   * reset m_view to null themselves.
   */
  private void removeCheckedView(int viewMask, View removeView, N4ViewGroup containerView) {
    if (null != removeView) {
      m_viewTypeFlag = m_viewTypeFlag &~(viewMask);
      containerView.removeView(removeView);
    }
  }

  /**
   * Reapplies only the config matching the current kind; the other two arguments are ignored. With
   * no view, nothing happens.
   */
  public void updateConfig(N4TouchAreaType touchAreaConfig, N4IconBoxType indicatorConfig, N4IconBoxType closeButtonConfig){
    if (TOUCHAREA_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
      ((N4TouchAreaConfigView)this.m_view).setTouchAreaConfig(touchAreaConfig);
    } else if (CLOSEBUTTON_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
      ((N4IconBoxView)this.m_view).updateConfig(closeButtonConfig);
    } else if (INDICATOR_VIEW == (m_viewTypeFlag & VIEW_MASK) ){
      ((N4IconBoxView)this.m_view).updateConfig(indicatorConfig);
    }
  }
  
  /**
   * Kept so addView can attach it to views created later; attachLongClickListener also applies it
   * to the current view at once.
   */
  private View.OnLongClickListener m_onLongClickListener;
  public void attachLongClickListener( View.OnLongClickListener onLongClickListener){
    this.m_onLongClickListener = onLongClickListener;
    if (null != this.m_view){
      this.m_view.setOnLongClickListener(onLongClickListener);
    }
  }
  
  // //////////////////////////////////////////////////////////////////////
  // //////////////////////// N4OnActionClickListener

  @Override
  public void onActionClick(View view) {
    // Icon-box actions arrive here. Without an internal listener, clicks are dropped.
    if (null != m_onActionClickInternalListener){
      m_onActionClickInternalListener.onActionClick(view);
    }
  }
  
  // //////////////////////////////////////////////////////////////////////
  // //////////////////////// View.OnClickListener

  @Override
  public void onClick(View view) {
    // Touch-area clicks are reported through the same onActionClick callback as icon-box actions.
    if (null != m_onActionClickInternalListener){
      m_onActionClickInternalListener.onActionClick(view);
    }
  }
}
