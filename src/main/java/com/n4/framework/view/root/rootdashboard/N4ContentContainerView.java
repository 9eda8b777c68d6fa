/*
 * Computes the dashboard content width and centers the content with two spacer views when width is
 * left over. calculateDynamicComponentsWidth caches padding, margin and fixed widths in
 * m_childsFixSizes, where -1 marks a needed recompute set by requestDynamicCalculation and
 * onUpdateConfig. It then runs a main-line calculator over the single content trait, once on the
 * net width and, if space remains, again after reserving spacer widths. The result in
 * m_contentWidth is what getChildWidth returns for the content view while the content is dynamic.
 */
package com.n4.framework.view.root.rootdashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicDashboardContentCCType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;

public class N4ContentContainerView extends N4ContentContainerBaseView
{
  private N4ContentView m_contentView;
  /**
   * Any value other than -1 is the cached, scaled fixed width from the last calculation.
   */
  private int m_childsFixSizes = -1;
  private int m_contentWidth;
  private boolean m_contentHasDynamicContent;
  // spare width last added on top of each spacer's own minimum width
  private int m_leftSpacerSpare;
  private int m_rightSpacerSpare;

  public N4ContentContainerView(Context context)
  {
    super(context);
    m_contentView = new N4ContentView(context);
    addView(m_contentView);
    // Starts with the marker set so the first calculation reads the config.
    requestDynamicCalculation();
  }

  public N4ContentView getContentView()
  {return m_contentView;}

  void calculateDynamicComponentsWidth(int width, int height)
  {
    int netWidth;
    N4ViewOptions viewOptions = getViewOptions();
    if (-1 == m_childsFixSizes) {
      N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig dashboardConfig =
            (N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig)getBoxConfig();

      m_contentHasDynamicContent =
        N4DynamicComponentContainerView.isDynamicElement(dashboardConfig.get_Content().
                                                         get_DashboardContentCC());
      // Non-dynamic content returns with the marker still -1, so every later call rechecks the
      // config.
      if (!m_contentHasDynamicContent) return;

      N4Padding padding     = dashboardConfig.get_padding();
      N4Margin margin      = dashboardConfig.get_margin();
      // Left and right padding and margin are summed, then scaled, and the content's fixed width
      // is added next.
      m_childsFixSizes      = viewOptions.scale(padding.getLeft() + padding.getRight() +
                                                  margin.getLeft() + margin.getRight());

      N4ContentView contentViewHandler = m_contentView;
      N4DynamicDashboardContentCCType dynamicContentView = dashboardConfig.get_Content().
                                                           get_DashboardContentCC();

      m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(dynamicContentView,
                                                                      dashboardConfig, viewOptions);
      if (!m_contentHasDynamicContent)
        m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(contentViewHandler,
                                                                    dynamicContentView);
    } else if (!m_contentHasDynamicContent) return;

    // The first pass only learns whether the trait leaves spare width (positive), fits exactly
    // (zero) or cannot fit (negative).
    N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(width - m_childsFixSizes);
    N4DynamicRootViewElementTraitAPI contentViewTraitApi = m_contentView.getContentCCView();
    mainLineCalculator.addTrait(contentViewTraitApi.getInitialWidth(),
                                contentViewTraitApi.getDynamicScaleFactor(),
                                contentViewTraitApi.getDynamicMinWidth(),
                                contentViewTraitApi.getDynamicMaxWidth());

    // On failure the error is reported and m_contentWidth keeps its previous value.
    if ((netWidth = mainLineCalculator.calculate()) < 0) {
      N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
      return;
    } else if (0 < netWidth) {
      m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
      m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 15, -1);
      updateContentSpacersMode((View)m_contentView.getContentCCView().getComponentViewAPI());
      // Minimum widths still include the spare added last time; subtracting it restores each
      // spacer's own minimum, e.g. 70 set from 20 plus 50 gives back 20, so spare does not pile up
      // across recalculations.
      int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
      int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
      int totalSpacings = (leftMin + 
                           rightMin + 
                           (2 * getInterChildSpacing(getBoxConfig(), viewOptions, true)));
      // The second pass reserves both spacer minimums and two inter-child spacings before sharing
      // out the rest.
      mainLineCalculator.reset(width - m_childsFixSizes - totalSpacings);

      if ((netWidth = mainLineCalculator.calculate()) < 0) {
        N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
        return;
      } else {
        // The odd pixel goes to the right spacer: 101 splits into 50 and 51, on top of the
        // spacers' own minimum widths.
        int wSpacer = netWidth / 2;
        m_leftSpacerSpare = wSpacer;
        m_rightSpacerSpare = netWidth - wSpacer;
        m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
        m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
      }
    } else {
      // With no spare width the spacers go and their spares are zeroed, so a later subtraction
      // starts from nothing.
      m_leftSpacerView = _removeN4View(m_leftSpacerView);
      m_rightSpacerView = _removeN4View(m_rightSpacerView);
      m_leftSpacerSpare = m_rightSpacerSpare = 0;
    }
    // Index 0 is the only trait added, the content view.
    m_contentWidth = mainLineCalculator.getResult(0);
  }

  @Override
  public void requestDynamicCalculation()
  {
    // Reset before the base call so the next calculation reloads sizes from config.
    m_childsFixSizes = -1;
    super.requestDynamicCalculation();
  }

  @Override
  public int getDefaultChildWidth(N4ViewHandler childView)
  {return -1;}

  @Override
  public int getChildWidth(N4ViewHandler childView, N4ViewOptions viewOptions,
                            N4BoxType childConfig)
  {
    // Only the content view gets the computed width, and only when dynamic; all other children use
    // the base rule.
    return (m_contentHasDynamicContent && (childView == m_contentView))?
                    m_contentWidth: super.getChildWidth(childView, viewOptions, childConfig);
  }

  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig containerConfig =
        (N4RootViewsConfig.N4RootDashboardConfig.N4ContentContainerConfig)config;
    // Spacers are never created here: a present one gets its new config, and one whose entry has
    // left the config is removed with its spare cleared.
    if (containerConfig.has(13)) {
      if (null != m_leftSpacerView) m_leftSpacerView.updateConfig(containerConfig.opt_LeftSpacer());
    } else if (null != m_leftSpacerView) {
      m_leftSpacerView = _removeN4View(m_leftSpacerView);
      m_leftSpacerSpare = 0;
    }
    if (containerConfig.has(15)) {
      if (null != m_rightSpacerView) m_rightSpacerView.updateConfig(containerConfig.opt_RightSpacer());
    } else if (null != m_rightSpacerView) {
      m_rightSpacerView = _removeN4View(m_rightSpacerView);
      m_rightSpacerSpare = 0;
    }
    m_contentView.updateConfig(containerConfig.get_Content());
    // A new config invalidates the cached fixed sizes.
    m_childsFixSizes = -1;
    super.onUpdateConfig(config);
  }
}
