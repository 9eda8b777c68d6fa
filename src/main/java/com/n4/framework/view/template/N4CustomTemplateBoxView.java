package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.N4Log;

/**
 * Template box whose value comes from an N4CustomTemplateValueProvider and whose size is set by
 * the caller. The size is MEDIUM by default.
 */
public class N4CustomTemplateBoxView extends N4TemplateBoxView
{  
	private static final String LOG_TAG = N4CustomTemplateBoxView.class.getSimpleName();
  private N4CustomTemplateValueProvider<Object> m_valueAndIDProvider;
  private TemplateSize m_templateSize = TemplateSize.MEDIUM;
 
  public N4CustomTemplateBoxView(Context context,
      N4CustomTemplateValueProvider<? extends Object> valueAndIDProvider)
  {
    super(context);
    
    // set the provider of the template values
    setTemplateValueProvider(valueAndIDProvider);
  }


  public void setTemplateValueProvider(
      N4CustomTemplateValueProvider<? extends Object> valueAndIDProvider)
  {
    // Unchecked cast. The provider's value is only passed on as Object, so its type argument is
    // not used here.
    m_valueAndIDProvider = (N4CustomTemplateValueProvider<Object>) valueAndIDProvider;
  }


  public void setTemplateSize(TemplateSize templateSize)
  {
    // Null resets the size to MEDIUM. A relayout is requested only when the size actually changes.
    if (templateSize==null) { templateSize = TemplateSize.MEDIUM; }
    
    if (m_templateSize!=templateSize)
    {
      m_templateSize = templateSize;

      // update the size
      requestLayout();
    }
  }
  
  public TemplateSize getTemplateSize()
  {
  	return m_templateSize;
  }
  
  
  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4TemplateBoxView#_getCustomTemplateSize()
   */
  @Override
  protected TemplateSize _getCustomTemplateSize()
  {
    return m_templateSize;
  }

  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.template.N4TemplateBoxView#fillTemplateView(com.n4.framework.view.template.N4TemplateGridInfo)
   */
  @Override
  protected void fillTemplateView(N4TemplateGridInfo templateGridInfo)
  {
    N4Log.v(LOG_TAG, "fillTemplateView start (%s)", this);
    
    // Without a provider nothing is filled; only the log lines run.
    if (m_valueAndIDProvider!=null)
    {
      Object originalValue = m_valueAndIDProvider.getTemplateOriginalValue();
      
      // Check if we have to remap the id/value
      String templateID = null;
      Object templateValue = null;
      
      // initial check: check if we have a template config
      if (m_templateConfig!=null)
      {
        // A template config overrides the id and value. A null config value falls back to the
        // provider's original value below.
        templateID = m_templateConfig.templateID;
        templateValue = m_templateConfig.templateValue;
      }
      
      // use the original value (as template value or providerValue) if not otherwise specified
      if (templateValue==null) { templateValue = originalValue; }
      
      // use the template value to choose the correct template ID
      if (!"n4.n4dml.model.N4DML_FILLED_TEMPLATE_ID".equals(templateID))
      {
        // Reached only when templateID is not the fixed filled-template id string. With that id,
        // the view is left untouched.
        N4TemplateAPIFillTemplateView templateFillAPI = null;
        
        N4TemplateProvider templateProvider = N4Factory.getInstance().getTemplateProvider();
        if (templateValue!=null)
        {
          // Note: even if templateID is set: For abstract id remapping needed!!
          Object remappingResult = templateProvider.remapTemplateID(templateValue, templateID, templateGridInfo, getViewOptions());
          // The remap result can take three shapes. A value-and-API pair replaces both the API and
          // the value; a String replaces the id only; anything else is cast to a fill API, and a
          // null result leaves it null.
          if (remappingResult instanceof N4TemplateValueWithTemplateFillAPI)
          {
            N4TemplateValueWithTemplateFillAPI templateValueWithFillAPI = (N4TemplateValueWithTemplateFillAPI) remappingResult;
            templateFillAPI = templateValueWithFillAPI.templateFillAPI;
            templateValue = templateValueWithFillAPI.templateValue;
          } else if (remappingResult instanceof String)
          {
            // remapping result is String id --> templateFillAPI is not set!
            templateID = (String) remappingResult;
          } else
          {
            // remapping result is templateFillAPI!
            templateFillAPI = (N4TemplateAPIFillTemplateView) remappingResult;
          }
        }
        
        // The provider is reused when the last fill API is the same instance. When no API was
        // stored, it is reused when the last id is non-null and equal. For example, last id "A"
        // with no API and new id "A" means only updateTemplate runs.
        boolean forceNewUpdateProvider = true;
        if (m_templateUpdateProvider!=null)
        {
          // We have an existing update provider!
          boolean isSameTemplateFillAPI = (m_lastFillTemplateViewAPI!=null)
          	  ? m_lastFillTemplateViewAPI==templateFillAPI
          	  : (m_lastTemplateID!=null && m_lastTemplateID.equals(templateID));
          if (isSameTemplateFillAPI)
          {
            // == the update provider is same -> only update the template
            forceNewUpdateProvider = false;
            m_templateUpdateProvider.updateTemplate(templateValue, originalValue, templateGridInfo.templateBoxConfig, templateGridInfo.getBasicTemplateStyleSetConfig());
          }
        }

        if (forceNewUpdateProvider)
        {
          // save the last template id
          m_lastTemplateID = templateID;
          // The id and API are stored before filling, so the next call compares against them even
          // if no provider is returned.
          m_lastFillTemplateViewAPI = templateFillAPI;

          // remember the new template provider
          m_templateUpdateProvider = templateProvider.fillPlatformTemplateView(
              this,
              templateID,
              templateFillAPI,
              templateValue,
              originalValue,
              templateGridInfo.templateBoxConfig,
              templateGridInfo.getBasicTemplateStyleSetConfig());
         
          // A null provider leaves the view unfilled, and the next call forces a fresh fill.
          if (m_templateUpdateProvider!=null)
          {
            // ok --> the new update provider can fill the next template
            m_templateUpdateProvider.updateTemplate(templateValue, originalValue, templateGridInfo.templateBoxConfig, templateGridInfo.getBasicTemplateStyleSetConfig());
          }
        } 
      }
    }
    N4Log.v(LOG_TAG, "fillTemplateView done");
  }

  
}
