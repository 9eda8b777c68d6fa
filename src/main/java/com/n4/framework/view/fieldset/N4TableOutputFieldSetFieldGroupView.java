/*
 * Field group of a table output field set, with a text header that is shown only when the API
 * label is non-null. setAPI can run only once until resetAPI clears the API; it attaches this view
 * to the API and builds a view for each field in the body. resetAPI detaches the view, removes
 * every body child and resets each removed field view's API. While measuring, the group container
 * calls checkVisibleOutputFieldView, setOutputFieldViewDefaultHeight and
 * getOutputFieldViewMaxMeasuredHeight to limit the visible fields and give their value views equal
 * heights.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.TableOutputField;
import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * A field group view with a header and a body holding the table output fields.
 */
public class N4TableOutputFieldSetFieldGroupView extends N4FlowLayout 
{
    private N4TextBoxView m_groupHeaderView;
    private N4FlowLayout m_groupBody;
    private TableOutputFieldGroup m_api;
    /**
     * Number of fields left visible by the last checkVisibleOutputFieldView pass; the container
     * multiplies it by the column width for horizontal tables.
     */
    private int m_visibleOutputFieldViews;
    
	public N4TableOutputFieldSetFieldGroupView(Context context) 
	{
		super(context);

        m_groupHeaderView = new N4TextBoxView(context);
        addView(m_groupHeaderView);
		
        m_groupBody = new N4FlowLayout(context);
        addView(m_groupBody);
        
        m_visibleOutputFieldViews = 0;
	}
	
	public void setAPI(TableOutputFieldGroup api)
	{
    	// A second setAPI without resetAPI in between throws, so a group never holds two APIs.
    	if (m_api != null)
    	{
    		throw new IllegalArgumentException("API still defined for this element; can't set twice");
    	}
    	m_api = api;
		api.impl_attachView(this);
		
		if (api.label != null)
		{
	    	m_groupHeaderView.setText(api.label);
	    	m_groupHeaderView.setViewVisibility(View.VISIBLE);
		}
		else
		{
			m_groupHeaderView.setViewVisibility(View.GONE);
		}
    	
    	Context context = getContext();
    	
    	for (TableOutputField field : api.getFields())
    	{
    		addField(context, field, -1);
    	}
	}
	
	public void resetAPI()
	{
		if (null != m_api)
		{
			m_api.impl_detachView();
		}
		
		// Runs backward so removeViewAt never shifts a child still to be visited; each field
		// view's API is reset after it leaves the body.
		for (int i = m_groupBody.getChildCount() - 1; i >= 0; --i)
		{
			View v = m_groupBody.getChildAt(i);
			m_groupBody.removeViewAt(i);
			if (v instanceof N4TableOutputFieldView)
			{
				((N4TableOutputFieldView)v).resetAPI();
			}
		}
		
    	m_api = null;
	}

	public void addField(TableOutputField<?> field, int index)
	{
		addField(getContext(), field, index);
	}
	
    public void addField(Context context, TableOutputField<?> field, int index)
    {
        // The field creates its own view, and index is handed on to the body's addItem.
        m_groupBody.addItem(field.impl_createView(context), index);
    }

    public void removeField(int index)
    {
        // The child is read before removal so its API can be reset afterwards; the cast assumes
        // the child at index is a table output field view.
        View field = m_groupBody.getChildAt(index);
        m_groupBody.removeViewAt(index);
        ((N4TableOutputFieldView)field).resetAPI();
    }
	
	public N4TextBoxView getGroupHeaderView()
	{
		return m_groupHeaderView;
	}

    public N4FlowLayout getGroupBody()
    {
        return m_groupBody;
    }
	
    int getVisibleOutputFieldViews()
    {
    	return m_visibleOutputFieldViews;
    }
    
	/**
	 * maxRows is the limit shared by all groups and visibleViews the count so far; e.g. limit 3
	 * with 2 already visible and two wanted fields here: the first stays visible (count 3), the
	 * second becomes GONE, and 3 is returned.
	 */
	int checkVisibleOutputFieldView(int maxRows, int visibleViews)
	{
    	m_visibleOutputFieldViews = 0;
    	
        int viewMax = m_groupBody.getChildCount();
        boolean visible = false;
        for (int i=0;i<viewMax;++i)
    	{
            View w = m_groupBody.getChildAt(i);
            if (w instanceof N4TableOutputFieldView)
            {
            	N4TableOutputFieldView ofs = (N4TableOutputFieldView) w;
                
            	// getViewVisibility is the field's wanted visibility, apart from the View
            	// visibility set here; fields not wanted visible are neither counted nor changed.
            	visible = VISIBLE == ofs.getViewVisibility(); 
            	if (visible)
            	{
                    if (visibleViews < maxRows)
                    {
                    	++visibleViews;
                    	++m_visibleOutputFieldViews;
                    	
        				// Visibility is only set when it differs from the current value.
        				if (VISIBLE != w.getVisibility())
        				{
        					w.setVisibility(VISIBLE);
        				}
                    }
                    else
                    {
                    	w.setVisibility(GONE);
                    }
            	}
            }
            else
            {
            	w.setVisibility(GONE);
            }
    	}
    	return visibleViews;
	}

    void setOutputFieldViewDefaultHeight(int defaultHeight)
    {
        int viewMax = m_groupBody.getChildCount();
        for (int i=0;i<viewMax;++i)
        {
        	View v = m_groupBody.getChildAt(i);
        	
        	// GONE fields are skipped, so only the value views that are shown get the height.
        	if (View.GONE != v.getVisibility() && v instanceof N4TableOutputFieldView)
        	{
        		((N4TableOutputFieldView)v).getValueView().setDefaultHeight(defaultHeight);
        	}
        }
    }

    int getOutputFieldViewMaxMeasuredHeight(int maxHeight)
    {
        int viewMax = m_groupBody.getChildCount();
        for (int i=0;i<viewMax;++i)
        {
        	View v = m_groupBody.getChildAt(i);
        	
        	if (View.GONE != v.getVisibility() && v instanceof N4TableOutputFieldView)
        	{
        		// The maximum starts from the value passed in, so the container can carry it
        		// across groups.
        		int vh = ((N4TableOutputFieldView)v).getValueView().getMeasuredHeight();
        		if (maxHeight < vh)
        		{
        			maxHeight = vh;
        		}
        	}
        }
        return maxHeight;
    }

    @Override
    protected void onUpdateConfig(N4BoxType tableFieldGroupConfig) 
    {
        N4TableOutputFieldSetType.N4ContentConfig.N4FieldGroupContainerConfig.N4FieldGroupConfig fieldGroupConfig = (N4TableOutputFieldSetType.N4ContentConfig.N4FieldGroupContainerConfig.N4FieldGroupConfig)tableFieldGroupConfig;
        m_groupHeaderView.updateConfig(fieldGroupConfig.get_GroupHeader());

        N4TableOutputFieldSetType.N4ContentConfig.N4FieldGroupContainerConfig.N4FieldGroupConfig.N4GroupBodyConfig groupBodyCfg = fieldGroupConfig.get_GroupBody();
        
        // Each field view gets the table output field sub-config before the body itself is
        // configured with the group body config.
        final int len = m_groupBody.getChildCount();
        for (int i=0;i<len;++i)
        {
            View v = m_groupBody.getChildAt(i);
            if (v instanceof N4TableOutputFieldView)
            {
                N4TableOutputFieldView ofv = (N4TableOutputFieldView)v;
                ofv.updateConfig(groupBodyCfg.get_TableOutputField());
            }
        }
        
        m_groupBody.updateConfig(groupBodyCfg);

        super.onUpdateConfig(fieldGroupConfig);
    }
}
