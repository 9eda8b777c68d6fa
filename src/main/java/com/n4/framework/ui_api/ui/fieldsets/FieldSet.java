/*
 * Base for field sets: holds the title, intro, description and footer, and keeps a weak reference
 * to the view that renders the set. setIntro and setDescription store the value and then push it
 * to the view if that view has not been collected. Assigning the public fields directly skips that
 * push.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.IUIComponent;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.view.fieldset.N4FieldSetView;

import java.lang.ref.WeakReference;

public abstract class FieldSet implements IUIComponent
{
	public String title;
	public StructuredText intro;
	public StructuredText description;
	
	public InlineFooter footer;
	
	public void setIntro(StructuredText intro)
	{
		impl_setIntro(intro);
	}
	
	public void setDescription(StructuredText description)
	{
		impl_setDescription(description);
	}
	
	/**
	 * Each call replaces the previous reference, and holding it weakly means this object does not
	 * keep the view alive.
	 */
	public final void impl_attachView(N4FieldSetView view)
	{
		m_impl_view = new WeakReference<>(view);
	}
	
	public N4FieldSetView impl_getView()
	{
		if (m_impl_view != null)
			return m_impl_view.get();
		else
			return null;
	}
	
	//// PRIVATE ////
	
	private WeakReference<N4FieldSetView> m_impl_view;
	
	private final void impl_setIntro(StructuredText intro)
	{
		this.intro = intro;

		N4FieldSetView view = impl_getView();
		if (view != null)
			view.setIntroText(intro);
	}

	private final void impl_setDescription(StructuredText description)
	{
		this.description = description;

		N4FieldSetView view = impl_getView();
		if (view != null)
			view.setDescriptionText(description);
	}
}
