package com.n4.framework.ui_api.ui.headerandfooter;

import android.content.Context;

import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.stash.Stash;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.editorspickers.N4ValueEditorProxy;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.widget.N4ImageBoxView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <type name="FooterArea" base="na" is-view="true" modules="">
 * <summary>
 * The FooterArea class contains the toolbox and toolbars 
 * </summary>
 * <property name="flowController" type="GuidedFlowController" />
 * 

 * <method signature="setToolbox(Toolbox toolbox)">
 * <summary>Sets the toolbox of the footer area</summary>
 * </method>
 *
 * <code lang="javascript">
 *     footerArea.setToolbox(toolbox);
 * </code>
 * </type>
 */

public class FooterArea {

	/**
	 * <property name="toolbox" type="Toolbox" />
	 * The toolbox shown in the footer area */
	private Toolbox m_toolbox;
	
	/**
	 * <property name="stash" type="Stash" />
	 * The stash shown in the footer area */
	private Stash<?> m_stash;
	/**
	 * <property name="footer" type="Footer" />
	 * The footer shown in the footer area */
	private Footer<?> m_footer;
	/**
	 * <property name="toolbars" type="List of Toolbars" />
	 * Collection of toolbars */
	private List<Toolbar> m_toolbars;
	/**
	 * <property name="m_inlineFieldEditor" type="InlineFieldEditor" />
	 * A field editor located at the bottom of the view that is triggered by Stash or toolbar */
	private InlineFieldEditor<Object, Object> m_inlineFieldEditor;
	
	/**
	 * <property name="flowController" type="GuidedFlowController" />
	 * The guided flow controller that controlls the orchestration of flows */
	public GuidedFlowController m_impl_flowController;
	
	/** used to track the view, if one is created */
	private WeakReference<N4FooterContainerView> m_view;
	/**
	 * Starts false, so the branding footer stays hidden until setBrandingFooterEnabled(true) is
	 * called.
	 */
	private boolean m_brandingFooterEnabled;	
	
	/**
	 * <method signature="addToolbar(Toolbar toolbar)">
	 * <summary>Adds a toolbar to the footer area.</summary>
	 * <arg name="toolbar" type="Toolbar">The toolbar to be added.</arg>
	 * </method>
	 */
	public void addToolbar(Toolbar toolbar) {
		// The list is created lazily. A null list counts as zero toolbars.
		if (m_toolbars==null) {
			m_toolbars = new ArrayList<Toolbar>();
		}
		// Removing first moves an already added toolbar to the end of the list instead of listing
		// it twice.
		m_toolbars.remove(toolbar);
		m_toolbars.add(toolbar);
		
		// Toolbars added before any view exists reach the view later through impl_setView.
		N4FooterContainerView view = m_view != null ? m_view.get() : null;
		if (view != null) {
			N4ToolbarView toolbarView = new N4ToolbarView(view.getContext());
			toolbarView.setAPI(toolbar);
			view.addToolbarView(toolbarView);
		}
	}
	
	/**
	 * <method signature="getNumberOfToolbars()">
	 * <summary>Returns the number of toolbars available in the footer area.</summary>
	 * <return type="int">The number of toolbars available in the footer area.</return>
	 * </method>
	 */
	public int getNumberOfToolbars() {
		int result = 0;
		
		if (m_toolbars!=null) {
			result = m_toolbars.size();
		}
		
		return result;		
	}
	
	/**
	 * <method signature="getToolbarAtIndex(int index)">
	 * <summary>Returns an available toolbar at the given index.</summary>
	 * <return type="Toolbar">The toolbar at the given index</return>
	 * <arg name="index" type="int">The index at which a toolbar is to be retrieved.</arg>
	 * <error name="IllegalArgumentException">Thrown if no toolbars were added.</error>
	 * </method>
	 */
	public Toolbar getToolbarAtIndex(int index) {
		// With no list this throws IllegalArgumentException. Once the list exists, a bad index
		// throws IndexOutOfBoundsException from List.get instead.
		Toolbar result = null;
		
		if (m_toolbars!=null) {
			result = m_toolbars.get(index);
		}
		else {
			throw new IllegalArgumentException("Index is outside the range");
		}
		
		return result;		
	}
	
	/**
	 * <method signature="removeToolbarAtIndex(int index)">
	 * <summary>Removes an available toolbar at the given index.</summary>
	 * <arg name="index" type="int">The index at which a toolbar is to be removed.</arg>
	 * <error name="IllegalArgumentException">Thrown if no toolbars were added.</error>
	 * </method>
	 */
	public void removeToolbarAtIndex(int index) {		
		if (m_toolbars!=null) {
			// With an int argument this removes by position. The view gets the same index, so list
			// and view stay aligned.
			m_toolbars.remove(index);
			
			N4FooterContainerView view = m_view != null ? m_view.get() : null;
			if (view != null) {
				view.removeToolbarAtIndex(index);
			}
		}
		else {
			throw new IllegalArgumentException("Index is outside the range");
		}
	}
	
	/**
	 * <method signature="removeAllToolbars()">
	 * <summary>Removes all toolbars from the footer area.</summary>
	 * </method>
	 */
	public void removeAllToolbars() {
		// Setting the list to null rather than clearing it makes the index methods throw
		// IllegalArgumentException until a toolbar is added again.
		m_toolbars = null;
		
		N4FooterContainerView view = m_view != null ? m_view.get() : null;
		if (view != null) {
			view.removeAllToolbars();
		}
	}
	
	/**
	 * <method signature="setToolbox(Toolbox toolbox)">
	 * <summary>Sets the Toolbox to the footer area.</summary>
	 * <arg name="toolbox" type="Toolbox">The toolbox that is to be set.</arg>
	 * </method>
	 */
	public void setToolbox(Toolbox toolbox) {
		// setToolbox, setStash and setFooter store the value so impl_setView can reapply it to a
		// later container. Null is stored and passed on as well.
		m_toolbox = toolbox;
		
		N4FooterContainerView view = m_view != null ? m_view.get() : null;
		if (view != null) {
			view.setToolbox(toolbox);
		}
	}
	
	/**
	 * <method signature="setStash(Stash stash)">
	 * <summary>Sets the Stash to the footer area.</summary>
	 * <arg name="stash" type="Stash">The stash that is to be set.</arg>
	 * </method>
	 */
	public void setStash(Stash<?> stash) {
		m_stash = stash;
		
		N4FooterContainerView view = m_view != null ? m_view.get() : null;
		if (view != null) {
			view.setStash(stash);
		}
	}
	
	/**
	 * <method signature="setFooter(Footer footer)">
	 * <summary>Sets the footer  to the footer area.</summary>
	 * <arg name="footer" type="Footer">The footer that is to be set.</arg>
	 * </method>
	 */
	public void setFooter(Footer<?> footer) {
		m_footer = footer;
		
		N4FooterContainerView view = m_view != null ? m_view.get() : null;
		if (view != null) {
			view.setFooter(footer);
		}
	}
	
	/**
	 * This does not set m_view. The link to a container is made by impl_setView.
	 */
	public N4FooterContainerView impl_createView(Context context) {
		
		N4FooterContainerView control = new N4FooterContainerView(context);	
		control.setAPI(this);
		
		return control;
	}
	
	/**
	 * Called on the previous area so it stops pushing updates into the container this area takes
	 * over.
	 */
	private void impl_detachView() {
		m_view = null;
	}
	
	/**
	 * Associates the provided container with this footer api
	 */
	public void impl_setView(N4FooterContainerView footerContainerView, FooterArea previousFooterApi, boolean force) {
		// Re-attaching the same container is skipped unless force is true. With force, all content
		// is rebuilt from the stored fields.
		N4FooterContainerView previousView = m_view != null ? m_view.get() : null;
		
		if (!force && previousView == footerContainerView) {
			return;
		}
		
		if (previousFooterApi!=null) {
			previousFooterApi.impl_detachView();
		}
		
		// Only a weak reference is kept, so this area does not keep the container alive.
		m_view = new WeakReference<N4FooterContainerView>(footerContainerView);
		
		// transfer toolbars
		{
			// Cleared first so toolbars from the previous area do not remain next to these.
			footerContainerView.removeAllToolbars();			
			if (m_toolbars != null) {
				for (Toolbar toolbar:m_toolbars) {
					N4ToolbarView toolbarView = new N4ToolbarView(footerContainerView.getContext());
					toolbarView.setAPI(toolbar);
					footerContainerView.addToolbarView(toolbarView);
				}
			}
		}
		
		// toolbox
		{
			footerContainerView.setToolbox(m_toolbox);
		}
		
		// stash
		{
			footerContainerView.setStash(m_stash);
		}
		
		// footer
		{
			footerContainerView.setFooter(m_footer);
		}
		
		// field editor
		{
			// Always called, so an editor left by the previous area is either replaced or cleared.
			_setInlineFieldEditor(footerContainerView);
		}
		
		// Branding is re-evaluated because it has to be shown on the newly attached container.
		updateBrandingUI();
	}
	
	
	/**
	 * <method signature="setInlineFieldEditor(Editor editor)">
	 * <summary>Sets the inline field editor to the footer area from a View.</summary>
	 * <arg name="editor" type="Editor">The Editor that is to be set.</arg>
	 * </method>
	 */
	@SuppressWarnings("unchecked")
	public void setInlineFieldEditor(InlineFieldEditor<?,?> editor) {
		// The cast changes only compile-time types. The editor object is stored as given.
		m_inlineFieldEditor = (InlineFieldEditor<Object, Object>) editor;
		N4FooterContainerView footerContainerView = m_view != null ? m_view.get() : null;
		if (footerContainerView != null) {
			_setInlineFieldEditor(footerContainerView);
		}
	}
	
	/**
	 * Transfers the inline field editor view
	 */
	private void _setInlineFieldEditor(N4FooterContainerView footerContainerView) {
		// A new editor view is built on every call. A null editor clears the container's editor
		// view.
		if (m_inlineFieldEditor != null) {
			N4InlineFieldEditorView editorView = new N4InlineFieldEditorView(footerContainerView.getContext());
			N4ValueEditorProxy proxy = new N4ValueEditorProxy(m_inlineFieldEditor);
			editorView.setAPI(proxy);
			editorView.setStateAddMode(true);
			footerContainerView.setInlineFieldEditorView(editorView);
		}
		else {
			footerContainerView.setInlineFieldEditorView(null);
		}
	}

	/** sets the logic used to determine whether or not the branding footer should be shown. this value is combined with the requirement that 
	 * branding must be active. the branding footer will be active and shown only if branding is active and this value is set to true. */
	public void setBrandingFooterEnabled(boolean active) {
		// An unchanged value returns early and skips the UI update.
		if(m_brandingFooterEnabled!=active) {
			m_brandingFooterEnabled = active;
			updateBrandingUI();
		}
	}
	
	private void updateBrandingUI() {
		N4FooterContainerView footerContainerView = m_view != null ? m_view.get() : null;
		if(footerContainerView==null) {
			return;
		}
		boolean active = m_brandingFooterEnabled;
		// Both this flag and global branding must be on. If either is off, the footer is hidden.
		if(active && N4UIBranding.isActive()==false) {
			active = false;
		}
		if(active) {
			String logoRef = null;
			// The inner call's result is passed as the fallback for the large logo.
			if(N4UIBranding.getUseLargeBrandingFooter()) {
				logoRef = N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooterLarge_logo.png", N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooter_logo.png", null));
			}
			else {
				logoRef = N4UIBranding.checkExistsBrandedImage("res://images/n4ui/brandingFooter_logo.png", null);
			}
			// Without a logo the footer is hidden even when it is enabled.
			if(logoRef!=null) {
				footerContainerView.showBrandingFooter(true);
				N4ImageBoxView imageBoxView = footerContainerView.getBrandingFooterImageView();
				if(imageBoxView!=null) {
					imageBoxView.setImageAndFallbackIcon(logoRef, null);
				}
			}
			else {
				footerContainerView.showBrandingFooter(false);
				return;
			}
		}
		else {
			footerContainerView.showBrandingFooter(false);
			return;
		}
	}
}
