/*
 * Renders an object value through a platform template. The template name is chosen from where the
 * view is embedded and how the value is displayed. Setting the embedding context or the display
 * mode requests a state refresh only when the value actually changes, and onUpdateStates turns the
 * display mode into a state flag. onUpdateConfig asks the parent view for the content size config
 * before the base config update. calcTemplateGridInfo then combines that config, the box config
 * and the chosen template name into grid info, and returns null while either config is missing.
 */
package com.n4.framework.view.template;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4ObjectValueTemplateBoxType;
import com.n4.framework.view.N4RequestContentSizeConfigViewContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public class N4ObjectValueTemplateBoxView extends N4PlatformTemplateBoxView
{
  /**
   * These are the places the view can be embedded. calcTemplateGridInfo maps each one, together
   * with the display mode, to a template name.
   */
  public enum EmbeddingContext
  {
    /** value compound in input field */
    COMPOUND_INPUT_FIELD,
    
    /** selected element is shown within toolbar */
    TOOLBAR,
    
    /** value inside input field */
    INPUT_FIELD,
    
    /** Element in Compound output fields */
    COMPOUND_OUTPUT_FIELD,
    
    /** Value inside output field */
    OUTPUT_FIELD,
    
    /** Object value template in a collapsed selection block */
    COLLAPSED_SELECTION_BLOCK,
    
    /** object value template in a value anchor field */
    VALUE_ANCHOR_FIELD
  }
  
  /** Content size config */
  private N4ContentSizeConfig m_contentSizeCfg;
  
  /** Embedding context */
  private EmbeddingContext m_embeddingContext;
  
  /** display mode if object value */
  private ObjectValueDisplayMode m_displayMode = ObjectValueDisplayMode.DOUBLE_LINE_NO_IMAGE; 
  
  
  /**
   * Create instance
   * @param context , Context
   * @param valueAndIDProvider , template value provider
   */
  public N4ObjectValueTemplateBoxView(Context context, N4PlatformTemplateValueProvider<? extends Object> valueAndIDProvider)
  {
    super(context, valueAndIDProvider);
  }

  /**
   * set embedding context
   * @param context
   */
  public void setEmbeddingContext(EmbeddingContext context)
  {
    // Comparing first means setting the same context again does not trigger a state refresh.
    if (m_embeddingContext!=context)
    {
      m_embeddingContext = context;
      
      // update the states
      requestUpdateStates();
    }
  }
  
  /**
   * @return current context this view is embedded in
   */
  public EmbeddingContext getEmbeddingContext()
  {
    return m_embeddingContext;  
  }
  
  /**
   * Set display mode of object value template
   * @param displayMode , ObjectValueDisplayMode
   */
  public void setDisplayMode(ObjectValueDisplayMode displayMode)
  {
    // Setting the same mode again does not trigger a state refresh. A change updates the state
    // flag added in onUpdateStates.
    if (m_displayMode!=displayMode)
    {
      m_displayMode = displayMode;
      
      // update the states
      requestUpdateStates();
    }
  }

  /**
   * Get display mode of this view
   * @return ObjectValueDisplayMode
   */
  public ObjectValueDisplayMode getDisplayMode()
  {
    return m_displayMode;
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4PlatformTemplateBoxView#calcTemplateGridInfo(com.n4.framework.view.N4ViewOptions, int)
   */
  @Override
  protected N4TemplateGridInfo calcTemplateGridInfo(N4ViewOptions viewOptions, int contentWidth)
  {
    // The cast means this view expects its box config to be an N4ObjectValueTemplateBoxType.
    N4ObjectValueTemplateBoxType cfg = (N4ObjectValueTemplateBoxType) getBoxConfig();
    
    N4TemplateGridInfo templateGridInfo = null;
    
    // If either the box config or the content size config stored by onUpdateConfig is missing, no
    // grid info is built and null is returned.
    if (cfg!=null && m_contentSizeCfg!=null)
    {
      int marginStart;
      int marginEnd;
      int templateWidth;
      int gutterWidth;
      int columnSpan;
      String templateName = null;
      
      // The template name is picked first by embedding context, then by display mode.
      // SMALL_DOUBLE_LINE shares the DOUBLE_LINE template in every branch that looks at the mode.
      // Any display mode not listed leaves templateName null.
      switch(m_embeddingContext)
      {
        case INPUT_FIELD:
        switch(m_displayMode)
        {
          case DOUBLE_LINE:
          case SMALL_DOUBLE_LINE:
          {
            templateName = "EDIT_DOUBLE_LINE";
          } break;
          
          case DOUBLE_LINE_NO_IMAGE:
          {
            templateName = "EDIT_DOUBLE_LINE_NO_IMAGE";
          } break;
          
          case SINGLE_LINE:
          {
            templateName = "EDIT_SINGLE_LINE";
          } break;
          
          case SINGLE_LINE_NO_IMAGE:
          {
            templateName = "EDIT_SINGLE_LINE_NO_IMAGE";
          } break;
          
          default:
          break;
        }
        break;
        
        // Collapsed selection blocks use the same templates as output fields.
        case OUTPUT_FIELD:
        case COLLAPSED_SELECTION_BLOCK:
        switch(m_displayMode)
        {
          case DOUBLE_LINE:
          case SMALL_DOUBLE_LINE:
          {
            templateName = "OUTPUT_DOUBLE_LINE";
          } break;
          
          case DOUBLE_LINE_NO_IMAGE:
          {
            templateName = "OUTPUT_DOUBLE_LINE_NO_IMAGE";
          } break;
          
          case SINGLE_LINE:
          {
            templateName = "OUTPUT_SINGLE_LINE";
          } break;
          
          case SINGLE_LINE_NO_IMAGE:
          {
            templateName = "OUTPUT_SINGLE_LINE_NO_IMAGE";
          } break;
          
          default:
          break;
        }
        break;
        
        // A value anchor field uses the one right-aligned double-line template, whatever the
        // display mode.
        case VALUE_ANCHOR_FIELD:
        {
          templateName = "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED";
        } break;
        
        // Compound input fields and toolbars share the multi-column edit templates.
        case COMPOUND_INPUT_FIELD:
        case TOOLBAR:
        switch(m_displayMode)
        {
          case DOUBLE_LINE:
          case SMALL_DOUBLE_LINE:
          {
            templateName = "EDIT_MULTI_COLUMN_DOUBLE_LINE";
          } break;
          
          case DOUBLE_LINE_NO_IMAGE:
          {
            templateName = "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE";
          } break;
          
          case SINGLE_LINE:
          {
            templateName = "EDIT_MULTI_COLUMN_SINGLE_LINE";
          } break;
          
          case SINGLE_LINE_NO_IMAGE:
          {
            templateName = "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE";
          } break;
          
          default:
          break;
        }
        break;
        
        // Compound output fields use the multi-column output templates, chosen by display mode in
        // the same pattern as the other branches.
        case COMPOUND_OUTPUT_FIELD:
        switch(m_displayMode)
        {
          case DOUBLE_LINE:
          case SMALL_DOUBLE_LINE:
          {
            templateName = "OUTPUT_MULTI_COLUMN_DOUBLE_LINE";
          } break;
          
          case DOUBLE_LINE_NO_IMAGE:
          {
            templateName = "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE";
          } break;
          
          case SINGLE_LINE:
          {
            templateName = "OUTPUT_MULTI_COLUMN_SINGLE_LINE";
          } break;
          
          case SINGLE_LINE_NO_IMAGE:
          {
            templateName = "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE";
          } break;
          
          default:
          break;
        }
        break;
        
        default:
        templateName = "OUTPUT_DOUBLE_LINE_NO_IMAGE";
        break;
        
      }
      
      // Only the gutter width is scaled through the view options. The grid unit count and the grid
      // margin are used as configured.
      gutterWidth = viewOptions.scale(m_contentSizeCfg.get_gutterWidth());
      columnSpan = m_contentSizeCfg.get_numberOfGridUnits();
      
      // Splits the content width into columnSpan equal units after taking out the gutters between
      // them. For example, contentWidth 1000, gutterWidth 16 and columnSpan 4 give (1000 - 3*16) /
      // 4 = 238. Integer division drops any remainder.
      templateWidth = (contentWidth - ((columnSpan - 1) * gutterWidth)) / columnSpan;
      
      // Halves the grid margin and gives the odd unit to the end. For example, a margin of 25
      // gives marginStart 12 and marginEnd 13.
      marginStart = m_contentSizeCfg.get_gridMargin() / 2;
      marginEnd = m_contentSizeCfg.get_gridMargin() - marginStart;
      
      N4ContentSizeConfig.N4TemplatesConfig templatesCfg = m_contentSizeCfg.get_Templates();
      
      // The grid info carries the computed width and margins, both configs, the template styles
      // and the chosen name, which may be null.
      templateGridInfo = new N4TemplateGridInfo(
        templateWidth,
        marginStart,
        marginEnd,
        m_contentSizeCfg,
        cfg,
        templatesCfg,
        cfg.get_TemplateStyles(),
        templateName);
    }
    
    return templateGridInfo;
  }
  
  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4PlatformTemplateBoxView#_getCustomTemplateSize()
   */
  @Override
  protected TemplateSize _getCustomTemplateSize()
  {
    // Always asks for the small template size, whatever the embedding context or display mode.
    return TemplateSize.SMALL;
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4PlatformTemplateBoxView#onUpdateStates(com.n4.framework.uidl.generated.N4BoxType, com.n4.framework.uidl.N4States)
   */
  @Override
  protected void onUpdateStates(N4BoxType boxType, N4States states)
  {
    // Adds one state flag per display mode group. Both double-line modes share one flag,
    // SMALL_DOUBLE_LINE has its own, and both single-line modes share a third. Any other mode adds
    // no flag before the base states are applied.
    switch(m_displayMode)
    {
      case DOUBLE_LINE:
      case DOUBLE_LINE_NO_IMAGE:
      {
        states.addState(2199023255552L);
      } break;
      
      case SMALL_DOUBLE_LINE:
      {
        states.addState(3298534883328L);
      } break;
      
      case SINGLE_LINE:
      case SINGLE_LINE_NO_IMAGE:
      {
        states.addState(1099511627776L);
      } break;
      
      default:
      break;
    }
    
    super.onUpdateStates(boxType, states);
  }
  
  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4PlatformTemplateBoxView#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // Asks the parent view for the content size config. When the request returns false the
    // previous config is kept, and that is null until the first successful request.
    N4RequestContentSizeConfigViewContextInfo contentSizeConfigContextInfo =
        new N4RequestContentSizeConfigViewContextInfo();
    if (N4ViewHelper.requestViewContextInfo((View)getParent(), contentSizeConfigContextInfo))
    {
      m_contentSizeCfg = contentSizeConfigContextInfo.getContentSizeConfig();
    }

    // The content size config is stored before the base config update runs, so it is already
    // current for that update.
    super.onUpdateConfig(config);
  }

}
