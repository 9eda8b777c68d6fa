/*
 * User identity block of the sidebar header: a thumbnail image beside a nested flow layout that
 * holds two structured text views. onUpdateConfig takes the image config directly and reads both
 * text configs from the content config. That same content config then configures the nested layout
 * itself.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4UserIdentityType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

/**
 * A N4FlowLayout with the ATTRIB_UserIdentity_* attributes.
 */

public class N4UserIdentityView extends N4FlowLayout
{
	private N4ThumbnailImageBoxView m_imageView;
	private N4FlowLayout m_contentView;
	private N4StructuredTextBoxView m_myEnforeView;
	private N4StructuredTextBoxView m_nameView;
	
	public N4UserIdentityView(Context context) {
		super(context);

		m_imageView = new N4ThumbnailImageBoxView(context);
		addView(m_imageView);
		
		// The text views are children of this nested layout rather than of the identity view, so
		// the nested layout places them together as one block.
		m_contentView = new N4FlowLayout(context);
		addView(m_contentView);
		
		m_myEnforeView = new N4StructuredTextBoxView(context);
		m_contentView.addView(m_myEnforeView);
		
		m_nameView = new N4StructuredTextBoxView(context);
		m_contentView.addView(m_nameView);		
	}

	public N4ThumbnailImageBoxView getImageView()
	{
		return m_imageView;
	}

	public N4StructuredTextBoxView getMyEnforeView()
	{
		return m_myEnforeView;
	}
								
	public N4StructuredTextBoxView getNameView()
	{
		return m_nameView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4UserIdentityType m = (N4UserIdentityType)config;

		m_imageView.updateConfig(m.get_Image());
		N4UserIdentityType.N4ContentConfig contentConfig = m.get_Content();
		m_myEnforeView.updateConfig(contentConfig.get_MyEnfore());
		m_nameView.updateConfig(contentConfig.get_Name());
		// The nested layout is configured after its two text children, using the same content
		// config their sections were read from.
		m_contentView.updateConfig(contentConfig);

		super.onUpdateConfig(config);
	}

}
