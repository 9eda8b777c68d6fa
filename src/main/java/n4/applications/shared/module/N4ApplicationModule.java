package n4.applications.shared.module;

import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.WorkflowDeclaration;
import com.n4.framework.ui_api.app.menu.MenuItemBase;
import com.n4.framework.ui_api.app.menu.TextMenuItem;
import com.n4.framework.ui_api.app.menu.itemgroups.StaticMenuItemGroup;
import com.n4.framework.ui_api.app.menu.sections.MenuSection;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.util.I18N;

import java.util.ArrayList;

/**
 * Base class for different {@link ApplicationModule} types in this application.
 *
 */
public abstract class N4ApplicationModule extends ApplicationModule {
	public static final String MODULE_RESOURCE_NAME = "modules.";

	private WorkflowDeclaration[] m_allWorkflowDeclarations;
	private Iterable<Iterable<N4WorkflowDeclaration>> m_workflowDeclarations;
	
	/**
	 * An additional identifier for this module.
	 */
	public final String moduleID;
	
	
	/**
	 * Initializes this module. 
	 * @param titleI18NKey The I18N key for the title of the module.
	 * @param icon The icon for the module.
	 * @param moduleID The additional identifier under which this module can be 
	 * identified.
	 */
	public N4ApplicationModule(String titleI18NKey, String icon, String moduleID) {
		// The fully qualified class name is the identifier, so two instances of one class share
		// it. Menu items target this module by it.
		identifier = getClass().getName();
		// The title is translated once, at construction.
		title = I18N.translate(titleI18NKey);
		this.icon = icon;
		this.moduleID = moduleID;
	}
	
	/**
	 * Initializes the {@link Workflow}s provided by this application module.
	 * The first declared workflow becomes the default workflow.
	 * @param workflowDeclarations The workflow declarations, organized in groups,
	 * that will get menu items added.
	 */
	public void initWorkflows(
			Iterable<Iterable<N4WorkflowDeclaration>> workflowDeclarations) {
		
		// Kept for createMenuFromWorkflows, which iterates it again. The iterable must therefore
		// allow a second pass.
		m_workflowDeclarations = workflowDeclarations;
		
		ArrayList<WorkflowDeclaration> workflows 
			= new ArrayList<WorkflowDeclaration>(16);
		
		// Groups are flattened in iteration order, so group boundaries are lost in this list.
		for(Iterable<N4WorkflowDeclaration> workflowSection :
			workflowDeclarations) {
			
			for(N4WorkflowDeclaration workflow :
				workflowSection) {
				workflows.add(workflow.workflow);
			}
		}
		
		m_allWorkflowDeclarations = new WorkflowDeclaration[workflows.size()];
		workflows.toArray(m_allWorkflowDeclarations);
		
		// The first declaration of the first non-empty group becomes the default. With no
		// declarations at all, this throws ArrayIndexOutOfBoundsException.
		defaultWorkflow = new Workflow(m_allWorkflowDeclarations[0].identifier);
	}
	
	/**
	 * Creates a menu item for the given {@link N4WorkflowDeclaration}
	 * @param workflowDecl The declaration for which the menu item should be 
	 * generated.
	 * @return The new {@link MenuItemBase}.
	 */
	protected MenuItemBase createMenuItemFromWorkflowDeclaration(
			N4WorkflowDeclaration workflowDecl) {
		
		TextMenuItem res = new TextMenuItem();
		res.icon = workflowDecl.icon;
		res.label = workflowDecl.title;
		res.targetModule = identifier;
		// The target is a new Workflow that carries only the declaration's identifier.
		res.targetWorkflow = new Workflow(workflowDecl.workflow.identifier);
		
		return res;
	}
	
	/**
	 * Creates a static menu section from the given workflows.
	 * @param workflows The workflows for which the menu section should be 
	 * generated from. Workflows are organized in groups (the iterator order of
	 * the outer iterable), which will result in separate groups within the same
	 * static menu section.
	 * @return The new {@link MenuSectionBase}.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public MenuSectionBase createMenuSectionFromWorkflows(
			Iterable<Iterable<N4WorkflowDeclaration>> workflows) {
		
		// A raw list holds the StaticMenuItemGroups. Each input group becomes one item group,
		// empty groups included, in iteration order.
		ArrayList menuItemGroups 
			= new ArrayList(8);
		MenuSection res = new MenuSection();
		
		for(Iterable<N4WorkflowDeclaration> wdGroup : workflows) {
			StaticMenuItemGroup group = new StaticMenuItemGroup();
			ArrayList<MenuItemBase> groupItems = new ArrayList<MenuItemBase>(8);
			
			for(N4WorkflowDeclaration wd : wdGroup) {
				groupItems.add(createMenuItemFromWorkflowDeclaration(wd));
			}
			
			group.items = groupItems;
			menuItemGroups.add(group);
		}
		
		res.itemGroups = menuItemGroups;
		
		return res;
	}
	
	/**
	 * Creates a set of menu sections from all workflows given via 
	 * {@link N4ApplicationModule#initWorkflows(Iterable)}.
	 * @return The {@link MenuSectionBase}s for all workflows provided to 
	 * {@link N4ApplicationModule#initWorkflows(Iterable)}.
	 */
	public MenuSectionBase[] createMenuFromWorkflows() {		
		// Before initWorkflows has run, the stored declarations are null and the loop throws a
		// NullPointerException.
		MenuSectionBase section = createMenuSectionFromWorkflows(m_workflowDeclarations);
		return new MenuSectionBase[] { section };
	}
	
	@Override
	public WorkflowDeclaration[] listWorkflows() {
		// Returns the stored array, which is null until initWorkflows has run.
		return m_allWorkflowDeclarations;
	}
}
