/*
 * Edits a conversion rule that turns a quantity of one quantity-based resource into quantities of
 * one or more target resources, on a screen with a source-quantity section, a target section and a
 * cancel/confirm footer. setup builds the header and footer, loads the edited rule's targets into
 * an observed list of target rows and fetches their resources; getContent then builds the sections
 * and one field row per target from that list. Changes to the list are batched: onChanged posts
 * this object as one callback whose run recomputes percentages, the confirm button state and the
 * unit settings of each row. On confirm, persist drops rows without a resource and updates,
 * creates or replaces the rule as a single- or multi-target rule depending on how many rows
 * remain, then the completion handler receives the saved rule and the rule it replaced, and the
 * screen is popped.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.conversions.AbstractConversionRule;
import com.n4.framework.metacompany.resources.conversions.ConversionRuleTarget;
import com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule;
import com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.math.BigDecimal;
import java.util.function.BiConsumer;

/**
 * Implements Runnable so it can post itself as the deferred update callback from onChanged; field
 * bindings read and write its "sourceQuantity" property.
 */
public class N4ConversionEditorController extends ContentViewController implements Runnable {

	@SuppressWarnings("unused")
	private static final long serialVersionUID = 1560404880435523955L;
	
	/**
	 * Current target field set, or null before the first build; its column count (2 for one
	 * target, 3 for several) records which mode it was built for.
	 */
	private CompoundInputFieldSet m_targetFieldSet;
	
	/**
	 * One row per target being edited; it is never empty after setup, because setup pushes a blank
	 * row when the rule has no targets.
	 */
	private DataList<N4ConversionTargetCDO> m_conversionTargets;
	/**
	 * Set by getContent; updateTargetInputSection adds and removes the target field set here, so
	 * it must not run before getContent.
	 */
	private InputSection m_targetInputSection;
	private ResourceCDO m_resourceCDO;
	/**
	 * Rule being edited, or null when a new rule is created; persist decides between update,
	 * create and create-plus-delete by its type.
	 */
	private AbstractConversionRule m_conversionRule; 
	/**
	 * True when no run callback is pending: onChanged clears it when posting the callback and run
	 * sets it again, so many changes produce one run. It stays false until getContent arms it.
	 */
	private boolean m_needUpdate;
	private TextButtonAction m_confirmButton;
	/**
	 * Receives the saved rule and the rule it replaced, or null when nothing was replaced.
	 */
	private BiConsumer<AbstractConversionRule, AbstractConversionRule> m_completionHandler;
	private Quantity<?> m_sourceQuantity;
	private DetailContent m_content;
	
	public N4ConversionEditorController(ResourceCDO cdo, AbstractConversionRule conversionRule) {
		m_resourceCDO = cdo;
		m_conversionRule = conversionRule;
		m_conversionTargets = new DataList<N4ConversionTargetCDO>();
		m_conversionTargets.observe(true);
		QuantityBasedResource resource = (QuantityBasedResource) m_resourceCDO.getResourcePDO();
		// Source materials default to their purchase unit, all other resources to their base unit;
		// updateQuantityFieldWhenResourceChanged applies the same rule to target rows.
		if (IntendedUse.SOURCE_MATERIAL == resource.getIntendedUse()) {
			setDefaultFor("sourceQuantity", resource.getPurchaseUnit());
		} else {	
			setDefaultFor("sourceQuantity", resource.getUnit());
		}
		setTitle(I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.title"));
	}
		
	public void setCompletionHandler(BiConsumer<AbstractConversionRule, AbstractConversionRule> handler) {
		m_completionHandler = handler;
	}
	
	public void setSourceQuantity(Quantity<?> sourceQuantity) {
		// Goes through checkAndSetChangedValue under the property name that getContent binds and
		// the constructor gives a default for, instead of assigning the field directly.
		checkAndSetChangedValue("sourceQuantity", m_sourceQuantity, sourceQuantity, 
				t -> { m_sourceQuantity = t; });
	}
							
	public Quantity<?> getSourceQuantity() {
		return m_sourceQuantity;
	}
	
	/**
	 * Shows the edited resource as a constant value; the delegate casts it to
	 * QuantityBasedResource, as the constructor does.
	 */
	private Header<Resource> createHeader() {
		Header<Resource> header = new Header<Resource>();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bindConstant(m_resourceCDO.getResourcePDO());
		header.delegate = new HeaderDelegate<Header<Resource>, Resource>() {
			@Override
			public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value) {
				return getReourceTemplateConfigWithUnit((QuantityBasedResource) value);
			}
		};
		
		return header;
	}

	/**
	 * Stores the confirm action in m_confirmButton, which updateConfirmButton dereferences, so
	 * setup must build the footer before getContent or run calls updateConfirmButton. Cancel sits
	 * left and confirm right, with a spacer between them.
	 */
	private Toolbar createFooterToolbar() {
		TextButtonAction action = new TextButtonAction();
		m_confirmButton = action;
		action.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.confirm.label");
		action.type = ActionType.PRIMARY;
		action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase event) {
				onConfirm();
			}
		});
		
		TextButtonActionComponent textButton = new TextButtonActionComponent();
		textButton.actions = new TextButtonAction[] { action };
		textButton.actionSize = ItemSize3.L;
		textButton.size = ComponentSize.CONTENT;

		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = CancelActionLabel.CANCEL.getLocalizedString();
		cancelAction.type = ActionType.NORMAL;

		cancelAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase event) {
				// Cancel only pops the screen: nothing is persisted and the completion handler is
				// not called.
				N4ConversionEditorController.this.getUIStack().pop();
			}
		});
		
		TextButtonActionComponent cancelTextButton = new TextButtonActionComponent();
		cancelTextButton.actions = new TextButtonAction[] { cancelAction };
		cancelTextButton.actionSize = ItemSize3.L;
		cancelTextButton.size = ComponentSize.CONTENT;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(cancelTextButton),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(textButton) });

		return toolbar;
	}
		
	/**
	 * Refuses to save when no row has a resource, even if the button state is stale from a run
	 * callback that has not happened yet.
	 */
	private void onConfirm() {
		updateConfirmButton();
		if (!m_confirmButton.isEnabled()) {
			return;
		}
		// Brings the units and quantities of every row in line with its current resource before
		// saving, because the deferred run that normally does this may still be pending.
		updateQuantityFields();
		this.asyncUI.execute(() -> {
				return persist();
			}, null)
			.then(new N4UIControllerPromiseSuccessHandler<>(this, a -> {
				// Example: a single-target rule edited into two targets is recreated as a
				// multi-target rule, so the handler gets (new rule, old single rule). A single
				// rule updated in place comes back as the same object and gets (rule, null). A new
				// rule with no previous one gets (new rule, null).
				if (m_completionHandler != null) {
					AbstractConversionRule old; 
					if (a != null) {
						old = m_conversionRule;
						if (a == old) {
							// same rule was updated
							old = null;
						}
					} else {
						old = null;
					}
					m_completionHandler.accept(a, old);
				}
				// The pop happens only in the success path, after the handler has run.
				this.getUIStack().pop();
				return null;
			})
		, Promise.emptyFailureHandler());

	}
    
    /**
     * Resolves with the saved rule, or with null when no row has a resource.
     */
    private Promise<AbstractConversionRule, ?> persist() {
    	// Removes every row without a resource; the index advances only when nothing was deleted,
    	// so consecutive blank rows are all removed, e.g. [A, blank, blank, B] becomes [A, B].
    	for (int i = 0; i < m_conversionTargets.size();) {
    		final N4ConversionTargetCDO target = m_conversionTargets.get(i);
    		if (target.getResource() == null) {
    			m_conversionTargets.delete(i);
    			continue;
    		}
    		i++;
    	}
    	
    	if (m_conversionTargets.size() > 0) {
	    	final QuantityBasedResource sourceResource = (QuantityBasedResource) m_resourceCDO.getResourcePDO();
	    	Promise promise;
	    	// One remaining row becomes a single-target rule, and that row's factor is not used.
	    	if (m_conversionTargets.size() == 1) {
		    	final SingleTargetConversionRule singleRule = new SingleTargetConversionRule();
		    	singleRule.setSourceQuantity(getSourceQuantity());
		    	singleRule.setSourceResource(sourceResource.getDOReference(false));
		    		
		    	final N4ConversionTargetCDO targetCDO = m_conversionTargets.get(0);
		    	singleRule.setTargetQuantity(targetCDO.getQuantity());
		    	singleRule.setTargetResource(targetCDO.getResource().getDOReference(false));
		    	
		    	
		    	// Same rule type as before: the existing rule object is updated by a command and
		    	// returned, so onConfirm sees it as an in-place update.
		    	if (m_conversionRule instanceof SingleTargetConversionRule) {
		    		final SingleTargetConversionRule oldRule = (SingleTargetConversionRule) m_conversionRule;
		    		promise = CommandExecutor.executeCommand(oldRule.getUpdateCommand(singleRule.getSourceQuantity(), 
		    				singleRule.getTargetResource(), singleRule.getTargetQuantity()))
		    				.then(r -> oldRule, Promise.emptyFailureHandler());
		    	} else {
		    		// Type changes from multi to single: the new rule is created first and the old
		    		// multi-target rule is deleted only after creation succeeds, and the promise
		    		// resolves with the new rule.
		    		promise = CommandExecutor.executeCommand(singleRule.getCreateCommand())
				    		.then(r -> {
				    			final AbstractConversionRule newRule = (AbstractConversionRule) r.primaryResult;
				    			if (m_conversionRule instanceof MultiTargetConversionRule) {
				    				return CommandExecutor.executeCommand(((MultiTargetConversionRule) m_conversionRule).getDeleteObjectCommand())
				    						.then(r2 -> newRule, Promise.emptyFailureHandler());
				    			}
				    			return newRule;
				    		}, Promise.emptyFailureHandler());
		    	}
	    	} else if (m_conversionTargets.size() > 1) {
		    	// Two or more rows become a multi-target rule with one ConversionRuleTarget per
		    	// row, in row order.
		    	final MultiTargetConversionRule multiRule = new MultiTargetConversionRule();
		    	multiRule.setSourceQuantity(getSourceQuantity());
		    	multiRule.setSourceResource(sourceResource.getDOReference(false));
		    	for (N4ConversionTargetCDO target: m_conversionTargets) {
		    		final ConversionRuleTarget t = new ConversionRuleTarget();
		    		t.setTargetResource(target.getResource().getDOReference(false));
		    		t.setTargetQuantity(target.getQuantity());
		    		BigDecimal factor = target.getFactor();
		    		// A row whose factor was never entered is saved with factor 1, matching what
		    		// setup shows for a missing stored factor.
		    		if (factor == null) {
		    			factor = BigDecimal.ONE;
		    		}
		    		t.setStockValueConversionFactor(factor.longValue());
		    		multiRule.getTargets().push(t);
		    	}
		    	
		    	// An existing multi-target rule is updated in place with the new source quantity
		    	// and target list.
		    	if (m_conversionRule instanceof MultiTargetConversionRule) {
		    		final MultiTargetConversionRule oldRule = (MultiTargetConversionRule) m_conversionRule;
		    		promise = CommandExecutor.executeCommand(oldRule.getUpdateCommand(multiRule.getSourceQuantity(), 
		    				multiRule.getTargets()))
		    				.then(r -> oldRule, Promise.emptyFailureHandler());
		    	} else {
		    		promise = CommandExecutor.executeCommand(multiRule.getCreateCommand())
				    		.then(r -> {
				    			final AbstractConversionRule newRule = (AbstractConversionRule) r.primaryResult;
				    			// Type changes from single to multi: the new multi-target rule is
				    			// created, then the old single-target rule is deleted before
				    			// resolving with the new rule.
				    			if (m_conversionRule instanceof SingleTargetConversionRule) {
				    				final SingleTargetConversionRule oldRule = (SingleTargetConversionRule) m_conversionRule;
				    				return CommandExecutor.executeCommand(oldRule.getDeleteObjectCommand())
				    						.then(r2 -> newRule, Promise.emptyFailureHandler());
				    			}
				    			return newRule;
				    		}, Promise.emptyFailureHandler());
		    	}
	    	} else {
	    		promise = Promise.when((AbstractConversionRule) null);
	    	}
	    	return promise.then(r -> r, Promise.emptyFailureHandler());
    	}
    	return Promise.when((AbstractConversionRule) null);
    }
    
    
	@Override
	public Promise<Void, ?> setup() {
		// Builds the header and the footer before anything else; the footer creates the confirm
		// action that later updates rely on.
		final HeaderArea headerArea = this.getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);
        headerArea.setHeader(createHeader());
		this.getFooterArea().addToolbar(createFooterToolbar());

		AbstractConversionRule conversionRule = m_conversionRule;
		final N4MultiFetchHelper helper = new N4MultiFetchHelper();
		// For an existing rule, the source quantity and one row per stored target are copied in;
		// only resource references are known at first, so each is queued on the fetch helper and
		// resolved below.
		if (conversionRule != null) {
			setSourceQuantity(conversionRule.getSourceQuantity());
			if (conversionRule instanceof SingleTargetConversionRule) {
				SingleTargetConversionRule targetRule = (SingleTargetConversionRule) conversionRule;
				N4ConversionTargetCDO target = new N4ConversionTargetCDO();
				target.setQuantity(targetRule.getTargetQuantity());
				target.requestedResource = targetRule.getTargetResource();
				m_conversionTargets.push(target);
				helper.get(target.requestedResource, null);
			} else if (conversionRule instanceof MultiTargetConversionRule) {
				for (ConversionRuleTarget r: ((MultiTargetConversionRule) conversionRule).getTargets()) {
					N4ConversionTargetCDO target = new N4ConversionTargetCDO();
					target.setQuantity(r.getTargetQuantity());
					Long l = r.getStockValueConversionFactor();
					// A missing stored factor shows as 1 here, the same value persist saves for a
					// missing factor.
					target.setFactor(l != null? BigDecimal.valueOf(l) : BigDecimal.ONE);
					target.requestedResource = r.getTargetResource();
					helper.get(target.requestedResource, null);
					m_conversionTargets.push(target);
				}
			}
		}
		
		// A new rule, or a rule without targets, gets one blank row so the editor always shows at
		// least one target row.
		if (m_conversionTargets.size() == 0) {
			N4ConversionTargetCDO target = new N4ConversionTargetCDO();
			m_conversionTargets.push(target);
		}
		// The listener is added only after the initial rows are pushed; from now on list changes
		// reach onChanged.
		m_conversionTargets.addChangeListener(this);
		// Once all queued references are fetched, each row's resource is filled from its requested
		// reference; rows without a reference keep a null resource.
		return helper.fetch().then(v -> {
			for (N4ConversionTargetCDO target: m_conversionTargets) {
				if (target.requestedResource != null) {
					target.setResource(target.requestedResource.getObject());
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	
	@Override
	public Promise<Void, ?> dispose() {
		m_conversionTargets.removeChangeListener(this);
		// False means a run callback posted by onChanged is still waiting, or getContent never
		// armed the flag; either way callbacks for this object are removed so run does not fire
		// after disposal.
		if (!m_needUpdate) {
			impl_removeCallbacks(this);
		}
		return super.dispose();
	}

	@Override
	public void onChanged(Event event) {
		// Only change events are batched: the first one after an armed state clears m_needUpdate
		// and posts one run callback, and later ones are absorbed until run rearms the flag.
		if (event instanceof ChangeEvent) {
			ChangeEvent changes = (ChangeEvent) event;
			if (changes.selector != null && changes.selector != null) {
				if (m_needUpdate) {
					m_needUpdate = false;
					this.impl_postCallback(this);
				}
			}
		}
		super.onChanged(event);
	}


	@Override
	public void run() {
		// Rearms the flag first, so changes made during or after this run post a new callback.
		m_needUpdate = true;
		updatePercent();
		updateConfirmButton();
		updateQuantityFields();
	}
	
	/**
	 * Enabled when at least one row has a resource; with no rows it stays disabled.
	 */
	private void updateConfirmButton() {
		boolean enabled = false;
		for (N4ConversionTargetCDO targetCDO: m_conversionTargets) {
			if (targetCDO.getResource() != null) {
				enabled = true;
				break;
			}
		}
		
		m_confirmButton.setEnabled(enabled);
	}

	private void updateQuantityFields() {
		for (N4ConversionTargetCDO targetCDO: m_conversionTargets) {
			updateQuantityFieldWhenResourceChanged(targetCDO);
		}
	}
	
	/**
	 * Adding a second row switches the target section from 2 to 3 columns, which rebuilds every
	 * row with a factor field; later additions only append a row.
	 */
	private void addMore() {
		N4ConversionTargetCDO target = new N4ConversionTargetCDO();
		m_conversionTargets.push(target);
		updatePercent();
		updateTargetInputSection();
	}
	
	/**
	 * Compares by identity with the resource the row's field was last configured for. On any
	 * change, including a change to null, the quantity is cleared because its unit may not fit the
	 * new resource, and the field is reconfigured.
	 */
	private static void updateQuantityFieldWhenResourceChanged(N4ConversionTargetCDO target) {
		QuantityBasedResource res = target.getResource();
		if (target.lastResource != res) {
			if (res != null) {
				if (IntendedUse.SOURCE_MATERIAL == res.getIntendedUse()) {
					target.setDefaultFor("quantity", res.getPurchaseUnit());					
				} else {
					target.setDefaultFor("quantity", res.getUnit());
				}
			}
			target.setQuantity(null);
			updateQuantityField(target);
		}
	}

	/**
	 * Records the resource it configures for in lastResource, which is what
	 * updateQuantityFieldWhenResourceChanged compares against. Without a resource the field is
	 * locked and uses pieces.
	 */
	private static void updateQuantityField(N4ConversionTargetCDO target) {
		QuantityBasedResource resource = target.getResource();
		QuantityInputField field = target.quantityField;
		target.lastResource = resource;
		UnitOfMeasure unit = UnitOfQuantity.PIECES;
		if (resource != null) {
			final UnitOfMeasure tUnit = N4ResourceUIHelper.getTrackingUnit(resource);
			// A resource without a tracking unit is treated as counted in pieces.
			unit = (tUnit != null) ? tUnit : UnitOfQuantity.PIECES;
			field.setAccessLimitation(AccessLimitation.NO);
		} else {
			field.setAccessLimitation(AccessLimitation.LOCKED);
		}
		// Only non-piece units get a unit picker, limited to units compatible with the tracking
		// unit; pieces get no picker.
		if (unit != UnitOfQuantity.PIECES) {
			final N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource source = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(unit);
			final SelectionInputConfiguration<UnitOfMeasure> config = new SelectionInputConfiguration<>(
					new FlatSelectionInputMethod(source, FlatSelectionInputDisplayMode.LIST));
			field.setUnitInputConfiguration(config);
		} else {
			// no more units for pieces ...
			field.setUnitInputConfiguration(null);
		}
		field.setDefaultUnit(unit);
	}
	
	/**
	 * Fills fields[0] with the resource input and fields[1] with the quantity input, both bound
	 * both ways to the row. Storing the quantity field on the row also marks that row as already
	 * placed in the field set.
	 */
	private static void createResourceAndQuantityInputFields(InputField[] fields, N4ConversionTargetCDO target) {
		N4QuantityBasedResourceInputField resourceInput = new N4QuantityBasedResourceInputField();
		resourceInput.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.target.product.label");
		resourceInput.binding = Bindings.bidiBind(target, "resource");
		fields[0] = resourceInput;

		QuantityInputField quantityInput = new QuantityInputField<>();
		target.quantityField = quantityInput;
		quantityInput.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.target.quantity.label");
		quantityInput.binding = Bindings.bidiBind(target, "quantity");
		quantityInput.numericInputMode = NumericInputMode.FIXED;
				
		// Configures units and locking for the current resource right away and sets lastResource,
		// so later change checks react only to changes made after the field exists.
		updateQuantityField(target);

		fields[1] = quantityInput;
	}
	
 	/**
 	 * Each percent is the row's factor divided by the sum of all non-null factors, kept at two
 	 * decimals. Example: factors 1 and 2 give a sum of 3 and fractions of about 0.33 and 0.67,
 	 * which the percent format then displays. Rows without a factor get zero.
 	 */
 	private void updatePercent() {
		BigDecimal sum = null;
		for (N4ConversionTargetCDO targetCDO: m_conversionTargets) {
			BigDecimal factor = targetCDO.getFactor();
			if (factor != null) {
				if (sum == null) {
					sum = factor;
				} else {
					sum = sum.add(factor);
				}
			}
		}
		// a zero sum has no meaningful percentages and would divide by zero
		if (sum != null && sum.signum() != 0) {
			final BigDecimal factor100 = BigDecimal.valueOf(100);
			final BigDecimal factor100Sum = sum.multiply(factor100);
			for (N4ConversionTargetCDO targetCDO: m_conversionTargets) {
				BigDecimal factor = targetCDO.getFactor();
				targetCDO.setPercent((factor != null)? factor.setScale(2).multiply(factor100).divide(factor100Sum, 1) : BigDecimal.ZERO);
			}
		}
 	}
 	
 	/**
 	 * Rebuilds the target field set only when the mode changes between one row (2 columns) and
 	 * several (3 columns); otherwise it only appends rows for targets that have no quantity field
 	 * yet.
 	 */
 	private void updateTargetInputSection() {
 		boolean singleMode = m_conversionTargets.size() <= 1;
 		CompoundInputFieldSet fieldSet = m_targetFieldSet;
 		if (fieldSet != null && (fieldSet.numberOfColumns == 2 ? true : false) != singleMode) {
 			// Clearing every row's quantityField makes the loop below recreate the fields for all
 			// rows in the new layout.
 			m_targetInputSection.removeFieldSet(0);
 			fieldSet = null;
 			m_targetFieldSet = null;
 			for (N4ConversionTargetCDO target: m_conversionTargets) {
 				target.quantityField = null;
 			}
 		}
 		if (fieldSet == null) {
			fieldSet = new CompoundInputFieldSet();
			fieldSet.numberOfColumns = singleMode ? 2 : 3;
			
			final String link = "<a href=\"action://addMore\">" + I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.target.add") + "</a>";
			final StructuredText description = new StructuredText(link);
			// Any action from the description link adds a row; the URI itself is not checked.
			description.onAction = uri -> {
				addMore();
				return null;
			};
			fieldSet.description = description;
			m_targetFieldSet = fieldSet;
			// Inserted at index 0, the same position that the mode switch above removes.
			m_targetInputSection.addFieldSet(fieldSet, 0);
		}
 		
 		if (singleMode) {
 			// Single mode with one row builds only resource and quantity fields; no factor is
 			// needed because persist ignores it for a single target.
 			if (m_conversionTargets.size() == 1) {
 				N4ConversionTargetCDO target = m_conversionTargets.get(0);
 				if (target.quantityField == null) {
 					final CompoundInputField field = new CompoundInputField();
 	
 		        	final InputField[] fields = new InputField[2];
 		        	createResourceAndQuantityInputFields(fields, target);
 		        	field.fields = fields;
 		 	        		
 		 			fieldSet.addField(field);
 				}
 			}
 		} else {
 			// multi mode
 			for (N4ConversionTargetCDO target: m_conversionTargets) {
 				if (target.quantityField == null) {
					final CompoundInputField field = new CompoundInputField();
					
					final InputField[] fields = new InputField[3];
					createResourceAndQuantityInputFields(fields, target);

					// Factor field of a row, with the row's computed percent shown beside it as a
					// supplemental value bound one way from the row.
					final NumericInputField factorInputField = new NumericInputField();
	 	        	factorInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.target.factor.label");
	 	        	factorInputField.binding = Bindings.bidiBind(target, "factor");
	 		    	final NumberFormat format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
	 	        	factorInputField.format = format;
	 	        	factorInputField.numericInputMode = NumericInputMode.FIXED;
			        final NumberFormat percent = NumberFormat.getNumberFormat(I18N.getNumberFormatOptions(null).get("PERCENT_PATTERN"), null);
		 			SupplementalValueConfig<BigDecimal> supplementalValueConfig = new SupplementalValueConfig<>();
		 			supplementalValueConfig.binding = Bindings.bind(target, "percent");
		 			supplementalValueConfig.format = percent;
		 			factorInputField.setSupplementalValueConfig(supplementalValueConfig);
		 			
		 			fields[2] = factorInputField;

					field.fields = fields;
					
					fieldSet.addField(field);
				}
			}
 		}
 	}
 	
	
	/**
	 * Builds the source section from the resource's tracking unit (pieces when it has none), then
	 * the target section, and only then fills rows and arms change handling.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab bar) {
		DetailContent content = new DetailContent();
		m_content = content;
		
		final QuantityBasedResource resource = (QuantityBasedResource) m_resourceCDO.getResourcePDO();
		UnitOfMeasure unit = N4ResourceUIHelper.getTrackingUnit(resource);
		unit = (unit != null) ? unit : UnitOfQuantity.PIECES;
		
		InputSection sourceSection = new InputSection();
		final String unitSymbol = FormatHelper.formatLongUnitSymbol(unit);
		sourceSection.description = new StructuredText(I18N.translateWithParams(
				"n4.ui.sharedappcomponents.resources.conversions.editor.source.description",
				I18N.asParameterMap(
						"unit", unitSymbol
						)
				));
		InputFieldSet fieldSet = new InputFieldSet();
		QuantityInputField quantityInputField = new QuantityInputField<>();
		quantityInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.conversions.editor.source.quantity.label");
		quantityInputField.binding = Bindings.bidiBind(this, "sourceQuantity");
		quantityInputField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
		quantityInputField.defaultUnit = unit;
		// As for target rows, a unit picker is offered only when the unit is not pieces.
		if (unit != UnitOfQuantity.PIECES) {
			N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource source = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(unit);
			quantityInputField.unitInputConfiguration = new SelectionInputConfiguration<>(
					new FlatSelectionInputMethod(source, FlatSelectionInputDisplayMode.LIST));
		}
		fieldSet.addField(quantityInputField);
		sourceSection.addFieldSet(fieldSet);
		content.addSection(sourceSection);

		InputSection targetSection = new InputSection();
		// Must be assigned before updateTargetInputSection is called below, because that method
		// adds its field set to this section.
		m_targetInputSection = targetSection;
		targetSection.description = new StructuredText(I18N.translate(
				"n4.ui.sharedappcomponents.resources.conversions.editor.target.description"
		));
		content.addSection(targetSection);
		
		updatePercent();
		updateTargetInputSection();
		updateConfirmButton();
		// Arms onChanged only now that the field rows exist, so list changes made earlier in setup
		// post no update callback.
		m_needUpdate = true;
		
		return content;
	}
	
	/**
	 * Builds the two-line template used by the header: identity image and placeholder icon, the
	 * resource name, and the long symbol of its tracking unit when there is one.
	 */
	public static <T> TemplateConfig<T> getReourceTemplateConfigWithUnit(QuantityBasedResource resourceCDO) {
		DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(resourceCDO));
		templateValue.setIdentityIcon("identityplaceholderresourcescommodityrawmaterial");
		templateValue.setPrimaryInfo(resourceCDO.getName());
		
		final UnitOfMeasure unit = N4ResourceUIHelper.getTrackingUnit(resourceCDO);
		if (unit != null) {
			templateValue.setSecondaryInfo(FormatHelper.formatLongUnitSymbol(unit));
		}
		
		TemplateConfig<T> cfg = new TemplateConfig<>();
		cfg.templateValue = templateValue;
		return cfg;
	}

	
}
