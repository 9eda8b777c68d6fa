package com.n4.framework.metacompany.pricerules;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.OrderSplit;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points to the price rule engine. Each method puts its arguments into a parameter
 * map and runs a named command through CommandExecutor against a StaticCommandReceiver. Results
 * and CommandError failures come back through the returned Promise. The constructor is not needed
 * to call any of these methods.
 */
public class PriceRuleEngine {

	public PriceRuleEngine() {
		super();
	}

	/**
	 * Evaluates price rules and their actions to create revenue allocations/costs etc.
	 * for the given order context.
	 *
	 * @param aOrderEvaluationContext
	 * @param aLoadLineItems
	 */
	public static Promise<CommandResult<OrderEvaluationResult, Void>, CommandError> evaluateOrder(OrderEvaluationContext aOrderEvaluationContext, Boolean aLoadLineItems) {
		// The map keys are the parameter names sent with the command, so renaming a key changes
		// what the command receives. A null argument is still stored, as a key mapped to null.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("context", aOrderEvaluationContext);
		lParameters.put("loadLineItems", aLoadLineItems);
		// The target URI is built from the organization context that is current at the moment of
		// the call. If it is called under another organization context, the command goes to that
		// organization's engine.
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateOrderCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateOrder",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Same command as the overload above, but without the "loadLineItems" key. The command sees
	 * the key as absent, not as false.
	 */
	public static Promise<CommandResult<OrderEvaluationResult, Void>, CommandError> evaluateOrder(OrderEvaluationContext aOrderEvaluationContext) {
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("context", aOrderEvaluationContext);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateOrderCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateOrder",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the specified price rules and their actions to create revenue allocations/costs etc.
	 * for the given order context.
	 *
	 * @param aOrderEvaluationContextWithSpecificRules
	 */
	public static Promise<CommandResult<OrderEvaluationResult, Void>, CommandError> evaluateOrderWithSpecificRules(OrderEvaluationContextWithSpecificRules aOrderEvaluationContextWithSpecificRules) {
		// Uses the same "context" key as evaluateOrder, but sends a different command that takes a
		// context listing specific rules.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("context", aOrderEvaluationContextWithSpecificRules);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateOrderWithSpecificRulesCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateOrderWithSpecificRules",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the specified price rules and their actions to create a Price List
	 * for the given context.
	 *
	 * @param aPriceListEvaluationContext
	 */
	public static Promise<CommandResult<PriceListEvaluationResult, Void>, CommandError> evaluatePriceList(PriceListEvaluationContext aPriceListEvaluationContext) {
		// The result type is PriceListEvaluationResult, not OrderEvaluationResult, although the
		// key is again "context".
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("context", aPriceListEvaluationContext);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluatePriceListCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluatePriceList",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the specified reward invitation program and determines the relevant invitations.
	 *
	 * @param aRewardInvitationsEvaluationContext
	 */
	public static Promise<CommandResult<RewardInvitationsEvaluationResult, Void>, CommandError> evaluateRewardInvitations(RewardInvitationsEvaluationContext aRewardInvitationsEvaluationContext) {
		// Sends only the context. The result is wrapped like the other methods.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("context", aRewardInvitationsEvaluationContext);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateRewardInvitationsCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateRewardInvitations",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the entity's given orders and creates a transient intermediate "invoice"
	 *
	 * @param aEntity
	 * @param aOrders
	 * @param aPricingEvaluationData
	 * @return a transient invoice (with corresponding line items were costs and revenue allocations are that are related to the given orders)
	 *
	 */
	public static Promise<CommandResult<TransientInvoiceEvaluationResult, Void>, CommandError> evaluateTransientInvoice(EntityRef aEntity, DataList<PDORef<Order>> aOrders, PricingEvaluationData aPricingEvaluationData) {
		// Sends entity, orders and pricing data under their own keys, not inside a single
		// "context" object.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("entity", aEntity);
		lParameters.put("orders", aOrders);
		lParameters.put("pricingEvaluationData", aPricingEvaluationData);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateTransientInvoiceCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateTransientInvoice",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the entity's given orders and creates a transient "invoice" for the specified items ONLY
	 *
	 * @param aEntity
	 * @param aUnitItems
	 * @param aOrders
	 * @param aPlannedInvoices
	 * @param aPricingEvaluationData
	 * @return a transient invoice (with corresponding line items were costs and revenue allocations are that are related to the given orders/unit items)
	 *
	 */
	public static Promise<CommandResult<TransientInvoiceEvaluationResult, Void>, CommandError> evaluateTransientInvoiceForItems(EntityRef aEntity, DataList<FulfillmentUnitItem> aUnitItems, DataList<PDORef<Order>> aOrders, DataList<PDORef<IncomeTransaction>> aPlannedInvoices, PricingEvaluationData aPricingEvaluationData) {
		// Adds "unitItems" and "plannedInvoices" to the keys of evaluateTransientInvoice and uses
		// a separate command. An empty unit item list is passed on unchanged.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("entity", aEntity);
		lParameters.put("unitItems", aUnitItems);
		lParameters.put("orders", aOrders);
		lParameters.put("plannedInvoices", aPlannedInvoices);
		lParameters.put("pricingEvaluationData", aPricingEvaluationData);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateTransientInvoiceForItemsCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateTransientInvoiceForItems",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the entity's given orders and items against the target invoice,
	 * removes relevant line-item and recreates them based on recalculated revenue allocations and their pricing-result.
	 *
	 * @param aIncomeTransaction
	 * @param aUnitItems
	 * @param aOrders
	 * @param aPlannedInvoices
	 * @return the updated invoice (with updated line-items)
	 *
	 */
	public static Promise<CommandResult<InvoiceEvaluationResult, Void>, CommandError> evaluateInvoice(PDORef<IncomeTransaction> aIncomeTransaction, DataList<FulfillmentUnitItem> aUnitItems, DataList<PDORef<Order>> aOrders, DataList<PDORef<IncomeTransaction>> aPlannedInvoices) {
		// Both evaluateInvoice overloads send the same command and operation name. This one also
		// sends unit items, orders and planned invoices, and it has no pricing data key.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("incomeTransaction", aIncomeTransaction);
		lParameters.put("unitItems", aUnitItems);
		lParameters.put("orders", aOrders);
		lParameters.put("plannedInvoices", aPlannedInvoices);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateInvoiceCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateInvoice",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the existing revenue allocations and corresponding line-items for the specified invoice
	 * and updates the line-item pricing (where needed).
	 *
	 * @param aIncomeTransaction
	 * @return the updated invoice (with some updated line-items)
	 *
	 */
	public static Promise<CommandResult<InvoiceEvaluationResult, Void>, CommandError> evaluateInvoice(PDORef<IncomeTransaction> aIncomeTransaction) {
		// Only "incomeTransaction" is sent. Per its doc, the existing allocations of that invoice
		// are re-evaluated.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("incomeTransaction", aIncomeTransaction);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateInvoiceCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateInvoice",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Evaluates the specified settlement context to calculate settlement transactions.
	 *
	 * @param aNoChangesForLineItems - if true: selected items/orders etc. will NOT be changed
	 * @param aInvoiceNetAmounts - if true: entities will invoiced/credited their net amounts (yes: net, not gross)
	 * @param aPricingEvaluationData
	 * @param aSalesChannel
	 * @param aEntity
	 * @param aOrderSplits
	 * @param aOrders
	 */
	public static Promise<CommandResult<SettlementEvaluationResult, Void>, CommandError> evaluateSettlement(Boolean aNoChangesForLineItems, Boolean aInvoiceNetAmounts, PricingEvaluationData aPricingEvaluationData, PDORef<SalesChannel> aSalesChannel, EntityRef aEntity, DataList<PDORef<OrderSplit>> aOrderSplits, DataList<PDORef<Order>> aOrders) {
		// All seven keys are always present, even when an argument is null. The two Boolean flags
		// are boxed and may be null as well.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("noChangesForLineItems", aNoChangesForLineItems);
		lParameters.put("invoiceNetAmounts", aInvoiceNetAmounts);
		lParameters.put("pricingEvaluationData", aPricingEvaluationData);
		lParameters.put("salesChannel", aSalesChannel);
		lParameters.put("entity", aEntity);
		lParameters.put("orderSplits", aOrderSplits);
		lParameters.put("orders", aOrders);
		// Both settlement overloads use the same command and the same operation name. They differ
		// only in which keys are present.
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateSettlementCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateTransientSettlement",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}

	/**
	 * Uses all existing orders.
	 *
	 * @param aNoChangesForLineItems - if true: selected items/orders etc. will NOT be changed
	 * @param aInvoiceNetAmounts - if true: entities will invoiced/credited their net amounts (yes: net, not gross)
	 * @param aPricingEvaluationData
	 */
	public static Promise<CommandResult<SettlementEvaluationResult, Void>, CommandError> evaluateSettlement(Boolean aNoChangesForLineItems, Boolean aInvoiceNetAmounts, PricingEvaluationData aPricingEvaluationData) {
		// No "salesChannel", "entity", "orderSplits" or "orders" keys are sent. Per its doc, all
		// existing orders are used.
		Map<String, Object> lParameters = new HashMap<String, Object>();
		lParameters.put("noChangesForLineItems", aNoChangesForLineItems);
		lParameters.put("invoiceNetAmounts", aInvoiceNetAmounts);
		lParameters.put("pricingEvaluationData", aPricingEvaluationData);
		return CommandExecutor.executeCommand(new Command(new StaticCommandReceiver(),
				"n4.metacompany.pricerules.commands.EvaluateSettlementCommand",
				PersistenceOperation.OTHER,
				"pricerules/evaluateTransientSettlement",
				false,
				lParameters,
				"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/priceruleengine"));
	}
}
