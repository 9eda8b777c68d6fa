/*
 * Holds one switchable content view (plain content, frameset, kanban or object explorer) beside an
 * appling spacer and an appling column, and splits the available width among them. A show method
 * replaces the content view when the kind changes and calls requestDynamicCalculation.
 * calculateDynamicComponentsWidth then rebuilds the cached fixed widths and dynamic flags if the
 * cache is stale. It feeds each dynamic part to an N4MainLineCalculator as a trait and gives any
 * width left over to left and right content spacers. getChildWidth later reports the calculated
 * widths, so it depends on a calculation having run after the last show call or config update.
 */
package com.n4.framework.view.root.rootwithapplinginpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicFormContentCCType;
import com.n4.framework.uidl.generated.N4DynamicFormContextCCType;
import com.n4.framework.uidl.generated.N4FormContainerType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootWithApplingInPopupConfig.N4ContentContainerConfig;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.frameset.N4FramesetContentView;
import com.n4.framework.view.kanban.N4KanbanContentView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerContentView;
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.widget.N4ApplingColumnView;

public class N4ContentContainerView extends N4ContentContainerBaseView
{
  /**
   * The content kinds are single-bit values, so each can be matched against m_viewType under
   * VIEW_MASK by the masked keep and get helpers.
   */
  private static final int CONTENT_VIEW = 1;
  private static final int FRAMESET_VIEW = 2;
  private static final int KANBAN_VIEW = 4;
  private static final int OBJECTEXPLORER_VIEW = 8;
  
  private static final int VIEW_MASK = 255;

  /**
   * Holds 0 until a show method first adds a view, then one of the four kind constants. Every
   * switch in the width calculation and in onUpdateConfig branches on it.
   */
  private int m_viewType;

  /**
   * Only one content view is referenced at a time. A show call for another kind stores a newly
   * added view here.
   */
  private N4ViewGroup                   m_contentView;
  private N4ApplingSpacerView           m_applingSpacerView;
  private N4DynamicComponentContainerView m_applingColumnCCView;
  
  /**
   * Sum of the widths that are not distributed, taken off the available width before the
   * calculator runs. -1 marks it stale, so the next calculateDynamicComponentsWidth recomputes it
   * together with the four dynamic flags.
   */
  private int  m_childsFixSizes;
  // spare width last added on top of each spacer's own minimum width
  private int m_leftSpacerSpare, m_rightSpacerSpare;
  /**
   * Width that getChildWidth reports for m_contentView. In the form case it is m_formFixSizes plus
   * the calculated form content and form context widths.
   */
  private int  m_contentWidth;
  /**
   * Fixed widths inside the form container. They are recomputed only in a stale pass where the
   * form case has something dynamic.
   */
  private int  m_formFixSizes;
  /**
   * Calculated width of the appling column. getChildWidth reports it only while the column is
   * dynamic.
   */
  private int  m_applingWidth;
  
  /**
   * These flags are set only in the stale pass. While all four are false, later passes return
   * before any calculation.
   */
  private boolean m_contentHasDynamicContent;
  private boolean m_formContentHasDynamicContent;
  private boolean m_formContextHasDynamicContent;
  private boolean m_applingHasDynamicContent;

  /**
   * Starts with no content view and a stale fixed-size cache. The appling spacer and column
   * container are added once here. The column's component API is the N4ApplingColumnView that
   * getApplingColumnView casts back.
   */
  public N4ContentContainerView(Context p_context)
  {
    super(p_context);
    m_viewType = 0;
    m_childsFixSizes = -1;

    m_applingSpacerView   = new N4ApplingSpacerView(p_context);
    addView(m_applingSpacerView);
    
    m_applingColumnCCView = new N4DynamicComponentContainerView(p_context);
    addView(m_applingColumnCCView);
    m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(p_context));
  }
  
  public N4ContentView showContentView()
  {
    // If the current view cannot be kept for the content kind, the reference is dropped and a new
    // N4ContentView is added below. A kept view is returned as it is.
    if(_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW))
    {
      
    }
    else
    {
      m_contentView = null;
    }
    
    if(m_contentView == null)
    {
      m_contentView = _addN4View(null, N4ContentView.class, 14, 0);
      m_viewType = CONTENT_VIEW;
      // A new content view changes which config parts are fixed or dynamic, so the cached sizes
      // are marked stale.
      requestDynamicCalculation();
    }

    return (N4ContentView)m_contentView;
  }
  
  public N4ContentView getContentView()
  {
    return (N4ContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, CONTENT_VIEW);
  }

  public N4FramesetContentView showFramesetContentView()
  {
    // Same keep-or-replace step as showContentView, here for the frameset kind.
    if(_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW))
    {
      
    }
    else
    {
      m_contentView = null;
    }
    
    if(m_contentView == null)
    {
      m_contentView = _addN4View(null, N4FramesetContentView.class, 15, 0);
      m_viewType = FRAMESET_VIEW;
      requestDynamicCalculation();
    }

    return (N4FramesetContentView)m_contentView;
  }
  
  public N4FramesetContentView getFramesetContentView()
  {
    return (N4FramesetContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, FRAMESET_VIEW);
  }

  public N4KanbanContentView showKanbanContentView()
  {
    // Same keep-or-replace step as showContentView, here for the kanban kind.
    if(_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW))
    {
      
    }
    else
    {
      m_contentView = null;
    }
    
    if(m_contentView == null)
    {
      m_contentView = _addN4View(null, N4KanbanContentView.class, 16, 0);
      m_viewType = KANBAN_VIEW;
      requestDynamicCalculation();
    }

    return (N4KanbanContentView)m_contentView;
  }
  
  public N4KanbanContentView getKanbanContentView()
  {
    return (N4KanbanContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, KANBAN_VIEW);
  }

  public N4ObjectExplorerContentView showObjectExplorerContentView()
  {
    // Same keep-or-replace step as showContentView, here for the object explorer kind.
    if(_keepMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW))
    {
      
    }
    else
    {
      m_contentView = null;
    }
    
    if(m_contentView == null)
    {
      m_contentView = _addN4View(null, N4ObjectExplorerContentView.class, 17, 0);
      m_viewType = OBJECTEXPLORER_VIEW;
      requestDynamicCalculation();
    }

    return (N4ObjectExplorerContentView)m_contentView;
  }
  
  public N4ObjectExplorerContentView getObjectExplorerContentView()
  {
    return (N4ObjectExplorerContentView)_getMaskedN4View(m_contentView, m_viewType, VIEW_MASK, OBJECTEXPLORER_VIEW);
  }

  public N4ApplingColumnView getApplingColumnView()
  {
    return (N4ApplingColumnView)m_applingColumnCCView.getComponentViewAPI();
  }
  
  // Distributes the available width between the appling column and the content,
  // adding centering spacers when there is width left over.
  void calculateDynamicComponentsWidth(int p_width, int p_height)
  {
    N4ViewOptions viewOptions = getViewOptions();
    
    // Only the plain content kind can hold a form container. For other kinds, or when
    // N4ContentView returns none, the non-form branches run.
    N4FormContainerView formContainerView = CONTENT_VIEW == m_viewType ? ((N4ContentView)m_contentView).getFormContainerView() : null;
    // A hidden form context contributes neither a fixed width nor a calculator trait.
    boolean hasFormContextView = formContainerView != null ? formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE : false;

    // fixed sizes are only recomputed after a configuration change or a content switch
    if(-1 == m_childsFixSizes)
    {
      N4ContentContainerConfig config = (N4ContentContainerConfig)getBoxConfig();
      
      N4ApplingColumnCCType             applingColumnConfig = config.get_ApplingColumnCC();
      m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingColumnConfig);

      N4Padding padding = config.get_padding();
      N4Margin  margin  = config.get_margin();
      // Padding and margin are summed before one scale call, e.g. 4+4+8+8 passes 24 to scale.
      m_childsFixSizes = viewOptions.scale(padding.getLeft()+padding.getRight()+margin.getLeft()+margin.getRight());
      
      m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(config.get_ApplingSpacer(),config,viewOptions);
      
      if(!m_applingHasDynamicContent)
      {
        // A non-dynamic appling column counts its configured width as fixed and gets no calculator
        // trait.
        m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView, applingColumnConfig);
      }
      
      if(formContainerView != null)
      {
        N4FormContainerType   containerConfig = config.get_Content().get_FormContainer();
        N4DynamicFormContentCCType contentConfig   = containerConfig.get_FormContentCC();
        N4DynamicFormContextCCType contextConfig   = containerConfig.get_FormContextCC();
        
        m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(contentConfig);
        m_formContextHasDynamicContent = hasFormContextView ? N4DynamicComponentContainerView.isDynamicElement(contextConfig) : false;
        // In the form case the content view itself is never a trait; only its form content and
        // form context parts are.
        m_contentHasDynamicContent     = false;

        if(m_formContentHasDynamicContent || m_formContextHasDynamicContent || m_applingHasDynamicContent)
        {
          m_applingSpacerView.setStateMode(N4ApplingSpacerView.Mode.WINDOW);
          
          m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(contentConfig,containerConfig,viewOptions);
          // The container's own fixed width is added once, also with a visible form context.
          m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(containerConfig,config,viewOptions);
          
          if(!m_formContentHasDynamicContent)
          {
            m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(),contentConfig);
          }
          
          if(hasFormContextView)
          {
            m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(contextConfig,containerConfig,viewOptions);
            if(!m_formContextHasDynamicContent)
            {
              m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(),contextConfig);
            }
          }

          // The form's fixed sizes join the total only on this path, where at least one part is
          // dynamic.
          m_childsFixSizes += m_formFixSizes;
        }
        else
        {
          // Nothing to distribute. m_childsFixSizes is already set and all four flags are false,
          // so later calls leave at the else-if below until the cache is reset.
          return;
        }
      }
      else
      {
        m_formContentHasDynamicContent = false;
        m_formContextHasDynamicContent = false;

        N4StyledBoxType componentConfig = null;
        
        switch(m_viewType)
        {
        case CONTENT_VIEW:
          componentConfig = config.get_Content().get_CollectionContentCC();
          break;
        case FRAMESET_VIEW:
          componentConfig = config.get_FramesetContent();
          break;
        case KANBAN_VIEW:
          componentConfig = config.get_KanbanContent();
          break;
        case OBJECTEXPLORER_VIEW:
          componentConfig = config.get_ObjectExplorerContent();
          break;
        default:break;
        }

        m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(componentConfig);
        
        if(m_contentHasDynamicContent || m_applingHasDynamicContent)
        {
          // For plain content the spacer mode follows the content component view; every other kind
          // uses WINDOW.
          m_applingSpacerView.setStateMode(CONTENT_VIEW == m_viewType ? getApplingSpacerMode((View)((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI()) : 
                                                                        N4ApplingSpacerView.Mode.WINDOW);
        }
        else
        {
          // Same early exit as in the form case: the cache is set and no flag is true.
          return;
        }
        
        switch(m_viewType)
        {
        case CONTENT_VIEW:
          componentConfig = config.get_Content().get_CollectionContentCC();
          break;
        case FRAMESET_VIEW:
          componentConfig = config.get_FramesetContent();
          break;
        case KANBAN_VIEW:
          componentConfig = config.get_KanbanContent();
          break;
        case OBJECTEXPLORER_VIEW:
          componentConfig = config.get_ObjectExplorerContent();
          break;
        default:break;
        }

        // Adds the fixed width around the content config picked by the view kind.
        m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(componentConfig,config,viewOptions);
      }
    }
    else if(!m_contentHasDynamicContent && !m_applingHasDynamicContent && !m_formContentHasDynamicContent && !m_formContextHasDynamicContent)
    {
      // Cached pass with nothing dynamic. getChildWidth then falls back to super for every child.
      return;
    }
    
    // The calculator shares only what remains after the fixed sizes, e.g. a width of 1000 with
    // fixed sizes of 120 leaves 880.
    N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(p_width - m_childsFixSizes);
    
    // Traits are added in a fixed order: appling column first, then form content and form context,
    // or else the single content trait. Results are read back in this same order through index
    // below.
    if(m_applingHasDynamicContent)
    {
      mainLineCalculator.addTrait(m_applingColumnCCView.getInitialWidth(),
                                  m_applingColumnCCView.getDynamicScaleFactor(),
                                  m_applingColumnCCView.getDynamicMinWidth(), 
                                  m_applingColumnCCView.getDynamicMaxWidth());
    }
    
    if(formContainerView != null)
    {
      if(m_formContentHasDynamicContent)
      {
        N4DynamicRootViewElementTraitAPI traitAPI  = (N4DynamicRootViewElementTraitAPI)formContainerView.getFormContentCCView();

        mainLineCalculator.addTrait(traitAPI.getInitialWidth(),
                                    traitAPI.getDynamicScaleFactor(),
                                    traitAPI.getDynamicMinWidth(), 
                                    traitAPI.getDynamicMaxWidth());
      }
  
      if(m_formContextHasDynamicContent)
      {
        N4DynamicRootViewElementTraitAPI traitAPI = (N4DynamicRootViewElementTraitAPI)formContainerView.getFormContextCCView();
        
        mainLineCalculator.addTrait(traitAPI.getInitialWidth(),
                                    traitAPI.getDynamicScaleFactor(),
                                    traitAPI.getDynamicMinWidth(), 
                                    traitAPI.getDynamicMaxWidth());
      }
    }
    else
    {
      // Outside the form case the content trait is always added, even when only the appling column
      // is dynamic. Frameset, kanban and object explorer views are themselves the trait.
      N4DynamicRootViewElementTraitAPI traitAPI = null;
      
      switch(m_viewType)
      {
      case CONTENT_VIEW:
        traitAPI = (N4DynamicRootViewElementTraitAPI)((N4ContentView)m_contentView).getContentCCView();
        break;
      case FRAMESET_VIEW:
        traitAPI = (N4DynamicRootViewElementTraitAPI)((N4FramesetContentView)m_contentView);
        break;
      case KANBAN_VIEW:
        traitAPI = (N4DynamicRootViewElementTraitAPI)((N4KanbanContentView)m_contentView);
        break;
      case OBJECTEXPLORER_VIEW:
        traitAPI = (N4DynamicRootViewElementTraitAPI)((N4ObjectExplorerContentView)m_contentView);
        break;
      default:break;
      }

      mainLineCalculator.addTrait(traitAPI.getInitialWidth(),
                                  traitAPI.getDynamicScaleFactor(),
                                  traitAPI.getDynamicMinWidth(), 
                                  traitAPI.getDynamicMaxWidth());
    }
    
    // A negative result reports an error and keeps every width from the previous pass. A positive
    // result is width no trait took, and it goes to the spacers. Zero removes the spacers.
    int result = mainLineCalculator.calculate();
    
    if(result < 0)
    {
      N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
      return;
    }
    else if(result > 0)
    {
      // A spacer about to be created carries no spare yet, so its spare is zeroed before it is
      // subtracted below.
      if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
      if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
      m_leftSpacerView  = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
      m_rightSpacerView = _addN4View(m_rightSpacerView,N4ContentSpacerView.class, 20,-1);

      updateContentSpacersMode(CONTENT_VIEW == m_viewType ? (View)((N4ContentView)m_contentView).getContentCCView().getComponentViewAPI() : 
                                                            null);
      
      // Subtracting the spare added last time recovers the spacer's own minimum. For example, a
      // minimum of 58 after a spare of 50 gives 8, so spares do not pile up across passes.
      int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
      int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
      int extraSize  = leftMin + rightMin;
      int spacerSize = getInterChildSpacing(getBoxConfig(), viewOptions, true);
      // The two spacers add two inter-child gaps on top of their minimums.
      extraSize += 2 * spacerSize;
      
      // The calculator runs again with the spacers' widths taken out, so traits and spacers
      // together fit in p_width.
      mainLineCalculator.reset(p_width - m_childsFixSizes - extraSize);
      result = mainLineCalculator.calculate();
      
      if(result < 0)
      {
        N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
        return;
      }
      else
      {
        // split the remaining width between both spacers
        int size = result / 2;
        
        // Integer halving gives any odd unit to the right: a result of 101 gives 50 to the left
        // spacer and 51 to the right.
        m_leftSpacerSpare = size;
        m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
        m_rightSpacerSpare = result - size;
        m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
      }
    }
    else
    {
      // With no width left over both spacers are removed. Their spares are zeroed when they are
      // next created.
      m_leftSpacerView  = _removeN4View(m_leftSpacerView);
      m_rightSpacerView = _removeN4View(m_rightSpacerView);
    }

    int index = 0;
    
    // The appling trait was added first, so when it exists its result sits at index 0.
    if(m_applingHasDynamicContent)
    {
      m_applingWidth = mainLineCalculator.getResult(index++);
      
      m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth, p_height, m_applingColumnCCView.getContentSizeEnum(), false));
    }
    
    if(formContainerView != null)
    {
      // Starts from the fixed form sizes and adds each dynamic part, e.g. 40 + 300 + 200 gives
      // 540.
      m_contentWidth = m_formFixSizes;

      if(m_formContentHasDynamicContent)
      {
        result = mainLineCalculator.getResult(index++);
        formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(result, p_height, formContainerView.getFormContentCCView().getContentSizeEnum(),false));
        // The form parts keep their own calculated width as well as the content size derived from
        // it.
        formContainerView.getFormContentCCView().setCalculatedWidth(result);
        m_contentWidth += result;
      }
  
      if(m_formContextHasDynamicContent)
      {
        result = mainLineCalculator.getResult(index++);
        formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(result, p_height, formContainerView.getFormContextCCView().getContentSizeEnum(),false));
        formContainerView.getFormContextCCView().setCalculatedWidth(result);
        m_contentWidth += result;
      }
    }
    else
    {
      // The content trait follows the appling trait, so index is 1 when the appling column is
      // dynamic and 0 otherwise.
      m_contentWidth = mainLineCalculator.getResult(index);
      
      switch(m_viewType)
      {
      case CONTENT_VIEW:
        N4ViewGroup contentView = m_contentView;
        ((N4ContentView)contentView).setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, p_height, ((N4ContentView)contentView).getContentCCView().getContentSizeEnum(), false));
        break;
      // A frameset divides its width into slots. Kanban and object explorer views receive their
      // width only through getChildWidth.
      case FRAMESET_VIEW:
        ((N4FramesetContentView)m_contentView).calculateSlots(m_contentWidth, p_height);
        break;
      case KANBAN_VIEW:
        break;
      case OBJECTEXPLORER_VIEW:
        break;
      default:break;
      }
    }
  }

  @Override
  public void requestDynamicCalculation()
  {
    // Marking the cache stale makes the next calculateDynamicComponentsWidth rebuild the fixed
    // sizes and the dynamic flags.
    m_childsFixSizes = -1;
    super.requestDynamicCalculation();
  }

  @Override
  public int getChildWidth(N4ViewHandler child,N4ViewOptions viewOptions,N4BoxType childConfig)
  {
    // The content view gets m_contentWidth only if a content-side part is dynamic. The appling
    // column gets m_applingWidth only if it is dynamic. Every other case uses super, including the
    // content view when only the appling column is dynamic.
    return (child == m_contentView) && (m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent) ? 
                       m_contentWidth : 
                       (child == m_applingColumnCCView) && m_applingHasDynamicContent ?
                                  m_applingWidth :
                                  super.getChildWidth(child,viewOptions,childConfig);
  }

  @Override
  protected void onUpdateConfig(N4BoxType p_config)
  {
    N4ContentContainerConfig config = (N4ContentContainerConfig)p_config;
    
    // Keys 13 and 20 are the numbers passed when the spacers are added. An existing spacer is
    // reconfigured, but none is created here, since spacers appear only when a calculation leaves
    // spare width. A spacer whose key is gone is removed.
    if(config.has(13))
    {
      if(m_leftSpacerView != null)
      {
        m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
      }
    }
    else
    {
      if(m_leftSpacerView != null) m_leftSpacerView = _removeN4View(m_leftSpacerView);
    }
    
    if(config.has(20))
    {
      if(m_rightSpacerView != null)
      {
        m_rightSpacerView.updateConfig(config.opt_RightSpacer());
      }
    }
    else
    {
      if(m_rightSpacerView != null) m_rightSpacerView = _removeN4View(m_rightSpacerView);
    }

    // Only the config part for the current kind is passed on. With m_viewType 0, no content view
    // is updated.
    switch(m_viewType)
    {
    case CONTENT_VIEW:
      m_contentView.updateConfig(config.get_Content());
      break;
    case FRAMESET_VIEW:
      m_contentView.updateConfig(config.get_FramesetContent());
      break;
    case KANBAN_VIEW:
      m_contentView.updateConfig(config.get_KanbanContent());
      break;
    case OBJECTEXPLORER_VIEW:
      m_contentView.updateConfig(config.get_ObjectExplorerContent());
      break;
    default:break;
    }
    
    m_applingSpacerView.updateConfig(config.get_ApplingSpacer());
    m_applingColumnCCView.updateConfig(config.get_ApplingColumnCC());
    
    // A config change can alter paddings, fixed widths and dynamic flags, so the cache is marked
    // stale before super runs.
    m_childsFixSizes = -1;
    super.onUpdateConfig(config);
  }
  
  @Override
  public int getDefaultChildWidth(N4ViewHandler child)
  {
    return -1;
  }
}
