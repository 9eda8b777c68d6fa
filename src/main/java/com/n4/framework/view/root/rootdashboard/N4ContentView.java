/*
 * Lays out dashboard content as header, content and footer component containers, with the content
 * container wrapping a dashboard content view and registered as non-scrollable content. Header and
 * footer containers start empty; requestViewContextInfo creates them on demand for a header-footer
 * request and reports them back, while the getters cast whatever component each holds. Size
 * config, calculated width and config updates are passed to all three containers alike.
 */
package com.n4.framework.view.root.rootdashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4RequestHeaderFooterContainersViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.dashboard.N4DashboardContentView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4ContentView extends N4BaseContentView
{
  protected N4DynamicComponentContainerView m_headerCCView;
  protected N4DynamicComponentContainerView m_contentCCView;
  protected N4DashboardContentView m_dashboardContentView;
  protected N4DynamicComponentContainerView m_footerCCView;

  public N4ContentView(Context context)
  {
    super(context);
    // Header and footer become direct children with paint levels 6 and 5; the content container is
    // not added as a child but handed to setNoneScrollableContent.
    m_headerCCView = new N4DynamicComponentContainerView(context);
    m_headerCCView.setPaintLevel(6);
    addView(m_headerCCView);
    m_contentCCView = new N4DynamicComponentContainerView(context);
    m_dashboardContentView = new N4DashboardContentView(context);
    m_contentCCView.setComponentViewAPI(m_dashboardContentView);
    setNoneScrollableContent(m_contentCCView);
    m_footerCCView = new N4DynamicComponentContainerView(context);
    m_footerCCView.setPaintLevel(5);
    addView(m_footerCCView);
  }

  public N4DynamicComponentContainerView getHeaderCCView()
  {return m_headerCCView;}

  public N4DynamicComponentContainerView getContentCCView()
  {return m_contentCCView;}

  public N4DynamicComponentContainerView getFooterCCView()
  {return m_footerCCView;}

  public N4DashboardContentView getDashboardContentView()
  {return m_dashboardContentView;}

  public void setHeaderContainerView(N4HeaderContainerView headerContainerView)
  {m_headerCCView.setComponentViewAPI(headerContainerView);}

  @Override
  public N4HeaderAreaView getHeaderAreaView()
  {return (N4HeaderContainerView)m_headerCCView.getComponentViewAPI();}

  public void setFooterContainerView(N4FooterContainerView footerContainerView)
  {m_footerCCView.setComponentViewAPI(footerContainerView);}

  @Override
  public View getHeaderAreaHolderView()
  {return m_headerCCView;}

  @Override
  public N4FooterAreaView getFooterAreaView()
  {return (N4FooterContainerView)m_footerCCView.getComponentViewAPI();}

  @Override
  public View getFooterAreaHolderView()
  {return m_footerCCView;}

  public N4DynamicContentSizeView getContentView()
  {return (null != m_contentCCView)?
      (N4DynamicContentSizeView)m_contentCCView.getComponentViewAPI(): null;}

  public void setComponentsContentSizeConfig(N4ContentSizeConfig contentSizeConfig)
  {
    m_headerCCView.setContentSizeConfig(contentSizeConfig);
    if (null != m_contentCCView) m_contentCCView.setContentSizeConfig(contentSizeConfig);
    m_footerCCView.setContentSizeConfig(contentSizeConfig);
  }

  public void setComponentsCalculatedWidth(int calculatedWidth)
  {
    m_headerCCView.setCalculatedWidth(calculatedWidth);
    if (null != m_contentCCView) m_contentCCView.setCalculatedWidth(calculatedWidth);
    m_footerCCView.setCalculatedWidth(calculatedWidth);
  }

  @Override
  public boolean requestViewContextInfo(N4RequestViewContextInfo n4RequestViewContextInfo)
  {
    N4RequestViewContextInfo.ContextInfoType contextInfoType = n4RequestViewContextInfo.getContextInfoType();
    // Only the header-footer request type is handled here; every other type goes to the base
    // class.
    if (N4RequestViewContextInfo.ContextInfoType.HEADER_FOOTER_CONTAINERS == contextInfoType) {
      N4RequestHeaderFooterContainersViewContextInfo n4RequestHeaderFooterContainersViewContextInfo =
                                (N4RequestHeaderFooterContainersViewContextInfo)n4RequestViewContextInfo;
      boolean headerRequired = n4RequestHeaderFooterContainersViewContextInfo.isHeaderRequired();
      N4HeaderContainerView headerContainerView = null;
      N4FooterContainerView footerContainerView = null;
      // An existing container is reused and a missing one is created and installed only when
      // required; a part not required is reported as null even if a container exists.
      if (headerRequired) {
        headerContainerView = (N4HeaderContainerView)m_headerCCView.getComponentViewAPI();
        if (null == headerContainerView) {
          headerContainerView = new N4HeaderContainerView(getContext());
          setHeaderContainerView(headerContainerView);
        }
      }
      if (n4RequestHeaderFooterContainersViewContextInfo.isFooterRequired()) {
        footerContainerView = (N4FooterContainerView)m_footerCCView.getComponentViewAPI();
        if (null == footerContainerView) {
          footerContainerView = new N4FooterContainerView(getContext());
          setFooterContainerView(footerContainerView);
        }
      }
      // The request receives the resolved pair, and returning true marks it handled.
      n4RequestHeaderFooterContainersViewContextInfo.setHeaderFooterContainerViews(headerContainerView,
                                                                               footerContainerView);
      return true;
    } else return super.requestViewContextInfo(n4RequestViewContextInfo);
  }

  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig.N4ContentConfig contentConfig =
        (N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig.N4ContentConfig)config;
    // Each container receives its own part of the content config before the base class runs.
    m_headerCCView.updateConfig(contentConfig.get_HeaderContainerCC());
    m_contentCCView.updateConfig(contentConfig.get_DashboardContentCC());
    m_footerCCView.updateConfig(contentConfig.get_FooterContainerCC());
    super.onUpdateConfig(config);
  }
}
