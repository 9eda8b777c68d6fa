/*
 * Scrolling body for the popup compound editor, built from three static component container slots:
 * a header slot and a footer slot added as plain children, and a text content slot set as the
 * scrollable content. The header and footer container views are created lazily by
 * showHeaderContainerView and showFooterContainerView and dropped again when false is passed. A
 * HEADER_FOOTER_CONTAINERS context request is answered by creating or reusing the required
 * containers and handing them back, while other requests go to the superclass. onUpdateConfig
 * passes each slot its own sub-config before the superclass runs its update.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupCompoundEditorType;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.content.N4AbstractTextContentBaseView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

/**
 * <p>Das Body-Element fuer den compound-editor bietet die
 * moeglichkeit den Header, und den Footer zu zeigen bzw. zu verstecken. So kann
 * dann aus dem 1. Parameter fuer "requestViewContextInfo" abgefragt werden, ob
 * der Header bzw. Footer nun instanziert wurde.</p>
 */
public class N4PopupCompoundEditorBodyView extends N4ScrollContainerView {
  
  /**
   * The three slot objects are created once in the constructor and kept for the life of this view;
   * only the component view each slot holds changes.
   */
  private N4StaticComponentContainerView m_headerContainerCCView;
  private N4StaticComponentContainerView m_textContentCCView;
  private N4StaticComponentContainerView m_footerContainerCCView;
  
  public N4PopupCompoundEditorBodyView(Context context){
    super(context);

    m_headerContainerCCView = new N4StaticComponentContainerView(context);
    // The header slot gets paint level 6, one above the footer slot's 5, and is added with addView
    // rather than passed to setScrollableContent like the text slot.
    m_headerContainerCCView.setPaintLevel(6);
    addView(m_headerContainerCCView);
    
    m_textContentCCView = new N4StaticComponentContainerView(context);
    setScrollableContent(m_textContentCCView);
    
    m_footerContainerCCView = new N4StaticComponentContainerView(context);
    m_footerContainerCCView.setPaintLevel(5);
    addView(m_footerContainerCCView);
  }

  /**
   * With show true, returns the existing container or a new one; with show false, returns null.
   * Repeated true calls return the same instance.
   */
  public N4HeaderContainerView showHeaderContainerView(boolean show) {
    N4HeaderContainerView headerContainerView = null;
    if (show) {
      headerContainerView = (N4HeaderContainerView) m_headerContainerCCView.getComponentViewAPI();
      if (headerContainerView == null) {
        headerContainerView = new N4HeaderContainerView(getContext());
        m_headerContainerCCView.setComponentViewAPI(headerContainerView);
        // An update is requested only when a container was just created, so that it gets
        // configured; reusing an existing container requests nothing.
        requestUpdateConfig();
      }
    }
    else {
      // Hiding drops the container, so a later showHeaderContainerView(true) builds a fresh one
      // and requests another config update.
      if (m_headerContainerCCView.getComponentViewAPI() != null) {
        m_headerContainerCCView.setComponentViewAPI(null);
      }
    }
    return headerContainerView;
  }
  
  /**
   * Works like showHeaderContainerView, but on the footer slot.
   */
  public N4FooterContainerView showFooterContainerView(boolean show) {
    N4FooterContainerView footerContainerView = null;
    if (show) {
      footerContainerView = (N4FooterContainerView) m_footerContainerCCView.getComponentViewAPI();
      if (footerContainerView == null) {
        footerContainerView = new N4FooterContainerView(getContext());
        m_footerContainerCCView.setComponentViewAPI(footerContainerView);
        requestUpdateConfig();
      }
    }
    else {
      if (m_footerContainerCCView.getComponentViewAPI() != null) {
        m_footerContainerCCView.setComponentViewAPI(null);
      }
    }
    return footerContainerView;
  }
  
  public N4HeaderContainerView getHeaderContainerView() {
    return (N4HeaderContainerView) m_headerContainerCCView.getComponentViewAPI();
  }
  
  public N4AbstractTextContentBaseView getContentView() {
    return (N4AbstractTextContentBaseView) m_textContentCCView.getComponentViewAPI();
  }
  
  public void setContentView(N4AbstractTextContentBaseView view) {
    m_textContentCCView.setComponentViewAPI(view);
  }

  @Override
  public N4HeaderAreaView getHeaderAreaView() {
    return (N4HeaderContainerView) m_headerContainerCCView.getComponentViewAPI();
  }

  @Override
  public View getHeaderAreaHolderView() {
    return m_headerContainerCCView;
  }
  
  @Override
  public N4FooterAreaView getFooterAreaView() {
    return (N4FooterAreaView) m_footerContainerCCView.getComponentViewAPI();
  }

  @Override
  public View getFooterAreaHolderView() {
    return m_footerContainerCCView;
  }

  @Override
  public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
    N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();
    if (N4RequestViewContextInfo.ContextInfoType.HEADER_FOOTER_CONTAINERS == contextInfoType) {
      N4RequestHeaderFooterContainersViewContextInfo headerFooterContextInfo = (N4RequestHeaderFooterContainersViewContextInfo) contextInfo;
      headerFooterContextInfo.setHeaderFooterContainerViews(
          headerFooterContextInfo.isHeaderRequired() ? showHeaderContainerView(true) : null, 
          headerFooterContextInfo.isFooterRequired() ? showFooterContainerView(true) : null);
      return true;
    }
    else {
      return super.requestViewContextInfo(contextInfo);
    }
  }

  @Override
  protected void onUpdateConfig(N4BoxType boxConfig) {
    // The cast assumes the config is an N4BodyConfig; any other type throws ClassCastException.
    // The slots are configured before the superclass update.
    N4PopupCompoundEditorType.N4BodyConfig bodyConfig = (N4PopupCompoundEditorType.N4BodyConfig) boxConfig;

    m_headerContainerCCView.updateConfig(bodyConfig.get_HeaderContainerCC());
    m_textContentCCView.updateConfig(bodyConfig.get_TextContentCC());
    m_footerContainerCCView.updateConfig(bodyConfig.get_FooterContainerCC());

    super.onUpdateConfig(boxConfig);
  }
  
  @Override
  public int getDefaultHeight() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }
  
  @Override
  public int getDefaultWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }
}
