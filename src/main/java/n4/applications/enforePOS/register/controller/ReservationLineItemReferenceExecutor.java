/*
 * Links one reservation line item, picked by step from a list, to a sales order. When its resource
 * is a service that is a sales item, a new sales line item is added for it, and references are set
 * in both directions between that sales line, the reservation line, the reservation and the order.
 * Otherwise the order is linked directly to the reservation line and the reservation, and the
 * resources of the depending lines are recorded on the order. References on reservation objects
 * are queued as commands in addReferencesCommands, while references on the order and on the new
 * line are pushed directly.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;

import java.util.List;
import java.util.Map;

class ReservationLineItemReferenceExecutor implements Promise.PromiseExecutor<Void, Object> {
    final N4RegisterOrderViewController orderController;
    final List resourceLineItems;
    final Integer step;
    final List reservationItems;
    final Order order;
    final List addReferencesCommands;
    final boolean setHumanResourceAsServiceProvider;
    final Map staffMembers;

    ReservationLineItemReferenceExecutor(N4RegisterOrderViewController orderController, List resourceLineItems, Integer step, List reservationItems, Order order, List addReferencesCommands, boolean setHumanResourceAsServiceProvider, Map staffMembers) {
        this.orderController = orderController;
        this.resourceLineItems = resourceLineItems;
        this.step = step;
        this.reservationItems = reservationItems;
        this.order = order;
        this.addReferencesCommands = addReferencesCommands;
        this.setHumanResourceAsServiceProvider = setHumanResourceAsServiceProvider;
        this.staffMembers = staffMembers;
    }

    @Override
    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> success, Promise.PromiseFunction<Object> failure) {
        // step selects which reservation line this call handles; belongsTo is the object the
        // RESERVATION references below point to.
        LineItem item = (LineItem) resourceLineItems.get(step);
        Resource object = (Resource) item.getResource().getObject();
        OrderDORef belongsTo = (OrderDORef) item.getBelongsTo();
        if(object instanceof Service && ((Service) object).getIsSalesItem()) {
            // The callback receives the created line item; null means nothing was added, and then
            // no references are made. Either way the promise settles from the promise returned by
            // addLineItemWithResource.
            orderController.addLineItemWithResource(object, null, SalesType.OTC, cdo -> {
                if (cdo == null)
                    return;

                // The reservation entity is copied onto the order only when there is exactly one
                // reservation item; with several, this code leaves the order's entity as it is.
                if(1 == reservationItems.size()) {
                    N4RegisterOrderViewController.addReservationEntityToSalesOrder(order, item.getEntity());
                }

                // The reservation line gets a reference to the new sales line and belongsTo gets
                // one to the order; both are queued as commands, not run here.
                Reference reference3 = new Reference(ReferenceKey.ORDER_LINEITEM);
                reference3.setPropertyValueWithoutChangeEvent("ref", cdo.getPdo().getDOReference(false));
                addReferencesCommands.add(item.getAddReferencesCommand(new DataList<>(reference3)));

                Reference reference4 = new Reference(ReferenceKey.SALES_ORDER);
                reference4.setPropertyValueWithoutChangeEvent("ref", order.getDOReference(false));
                addReferencesCommands.add(belongsTo.getAddReferencesCommand(new DataList<>(reference4)));

                // The reverse links go straight onto the new line and the order: the line points
                // at the reservation line, and the order at belongsTo.
                Reference reservationLineItemReference = new Reference(ReferenceKey.RESERVATION_LINEITEM);
                reservationLineItemReference.setPropertyValueWithoutChangeEvent("ref", item.getDOReference(false));
                cdo.getPdo().getReferences().push(reservationLineItemReference);

                Reference reservationReference = new Reference(ReferenceKey.RESERVATION);
                reservationReference.setPropertyValueWithoutChangeEvent("ref", belongsTo);
                order.getReferences().push(reservationReference);

                // The provider is the first depending line whose resource class is a
                // HumanResource. Its staff contact is looked up by ID in staffMembers, and only a
                // contact that is found becomes the responsible contact, referenced for the
                // current organization.
                if (setHumanResourceAsServiceProvider) {
                    HumanResource resource = item.getDependingLineItems().stream().filter((ref) -> {
                        PDORef resource1 = ref.getObject().getResource();
                        return resource1 != null && HumanResource.class.isAssignableFrom(resource1.getTargetURI().getPdoClass());
                    }).map((ref) -> (HumanResource) ref.getObject().getResource().getObject()).findFirst().orElse(null);
                    if (resource != null && resource.getStaffContact() != null) {
                        IndividualContact contact = (IndividualContact) staffMembers.get(resource.getStaffContact().getID());
                        if (contact != null) {
                            cdo.getPdo().setResponsibleContact(ContactsHelper.getContactRefForCurrentOrganization(contact));
                        }
                    }
                }
            }, false).then(v -> {
                success.call(null);
                return v;
            }, o -> {
                failure.call(o);
                return o;
            });
        } else {
            if(1 == reservationItems.size()) {
                N4RegisterOrderViewController.addReservationEntityToSalesOrder(order, item.getEntity());
            }

            Reference reference1 = new Reference(ReferenceKey.SALES_ORDER);
            reference1.setPropertyValueWithoutChangeEvent("ref", order.getDOReference(false));
            // One SALES_ORDER reference list is shared by both commands, so belongsTo and the
            // reservation line both point at the order.
            DataList list = new DataList<>(reference1);
            addReferencesCommands.add(belongsTo.getAddReferencesCommand(list));
            addReferencesCommands.add(item.getAddReferencesCommand(list));

            Reference reference2 = new Reference(ReferenceKey.RESERVATION_LINEITEM);
            reference2.setPropertyValueWithoutChangeEvent("ref", item.getDOReference(false));
            // With no sales line to carry it, the order itself references the reservation line and
            // belongsTo.
            order.getReferences().push(reference2);

            Reference reservationReference = new Reference(ReferenceKey.RESERVATION);
            reservationReference.setPropertyValueWithoutChangeEvent("ref", belongsTo);
            order.getReferences().push(reservationReference);
            item.getDependingLineItems().forEach((ref) -> {
                PDORef resource = ref.getObject().getResource();
                order.getRecordedFor().addUnique(resource);
                order.getTags().addUnique(resource);
            });

            // Unlike the service branch, this path finishes synchronously, resolving right after
            // queuing commands and updating the order.
            success.call(null);
        }
    }
}
