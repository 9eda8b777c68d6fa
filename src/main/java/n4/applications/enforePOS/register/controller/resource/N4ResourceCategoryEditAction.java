/*
 * An edit action for a category. It either creates a new category of a given type, placed under a
 * parent if one is given, or edits an existing category. setup pushes a category view controller
 * for the value onto the top navigation layer. When that controller completes, the action resolves
 * with its result value, or as cancelled. The other lifecycle methods resolve at once, and persist
 * hands back the action itself as its serialized state.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

public class N4ResourceCategoryEditAction extends EditAction<Category, Category> {
	
	/**
	 * Either a new unsaved category or the category passed in. setValue replaces it.
	 */
	private Category m_editCategory;

	/**
	 * A null parent gives a new category with no parents. For example, passing category X makes
	 * the new category a child of X.
	 */
	public N4ResourceCategoryEditAction(CategoryType type, Category category) {
		
		Category newCategory = new Category();
		newCategory.setType(type);
		

		if (category != null) {
			
			newCategory.getParents().add(category.<Category>getDOReference(false));
			
		}
		
		m_editCategory = newCategory;
		
	}
	
	/**
	 * Edits the given object itself rather than creating a new category.
	 */
	public N4ResourceCategoryEditAction(Category category) {
		
		this.m_editCategory = category;
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.EditAction#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(Category value) {
		
		this.m_editCategory = value;
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.EditAction#getValue()
	 */
	@Override
	public Category getValue() {
		
		return this.m_editCategory;
		
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		
		// The class name is the identifier, so every instance of this action shares it.
		return N4ResourceCategoryEditAction.class.getName();
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#setup()
	 */
	@Override
	public Promise<ActionBase, ?> setup() {
		
		N4ResourceCategoryViewController cvc = new N4ResourceCategoryViewController(m_editCategory);
		
		// The completion handler decides the outcome: a result that was not cancelled resolves the
		// action with its value, and a cancelled one resolves the action as cancelled.
		cvc.setCompletionHandler(result -> {
	        
			if (!result.wasCanceled) {
				
				resolveOk(result.value);
				
			}
			else {
				
				resolveCancel();
				
			}
			
		});
		
		this.getNavigation().getTopLayer().push(cvc);
		
		// The promise resolves as soon as the controller is pushed, before the user finishes. The
		// real outcome arrives later through resolveOk or resolveCancel.
		return Promise.when((ActionBase)this);
		
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#dispose()
	 */
	@Override
	public Promise<Void, ?> dispose() {
		
		// Nothing is held that needs releasing.
		return Promise.when(null);
		
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#suspend()
	 */
	@Override
	public Promise<Void, ?> suspend() {

		return Promise.when(null);
		
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#resume(com.n4.framework.ui_api.app.actions.ActionResult)
	 */
	@Override
	public Promise<ActionBase, ?> resume(ActionResult result) {
		
		return Promise.when((ActionBase)this);
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#persist()
	 */
	@Override
	public Promise<SerializedActionState, ?> persist() {

		// The action itself is returned as its state, so persisting creates no separate snapshot.
		return Promise.when(this);
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.n4.framework.ui_api.app.actions.ActionBase#restore(com.n4.framework.ui_api.app.actions.SerializedActionState)
	 */
	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state) {

		// The given state is ignored and the action is returned unchanged, still holding whatever
		// category it already has.
		return Promise.when((ActionBase)this);
	
	}

	@Override
	public String getOperationDescription() {
		
		// This action gives no operation description.
		return null;
		
	}
	
}
