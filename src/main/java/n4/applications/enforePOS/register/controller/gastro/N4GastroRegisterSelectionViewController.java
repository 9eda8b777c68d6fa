/*
 * Builds the gastro register's selection toolbar, where staff pick the current course and seat of
 * the open order. createToolbar reads the order's course and seat categories and gives each an
 * icon, taken from the trailing number in its name or else from its list position. Courses and
 * seats become icon button groups, but seats past a size limit become a selection field instead.
 * Each pick writes straight back to the order's current processing slot or current item group, so
 * toolbar and order share that state. Some delivery-type cases yield an empty toolbar, and an
 * order with no usable controls yields null.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSize;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterSelectionViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Gastro variant of the register selection controller; only the toolbar construction is replaced.
 */
public class N4GastroRegisterSelectionViewController extends N4RegisterSelectionViewController {

    private static final long serialVersionUID = -952626168315248657L;

    public N4GastroRegisterSelectionViewController(N4ApplicationData data, N4RegisterData registerData, SelectionHandler handler) {
        super(data, registerData, handler);
    }

    /**
     * Reads the number that ends a category's display name by parsing the text after the last
     * space, so "Course 3" gives 3 and "Seat 12" gives 12. Returns -1 when display info or name is
     * null, the name has no space ("Seat"), ends in a space ("Seat "), or the tail is not an
     * integer ("Seat A"). Callers treat any negative result as no number, so "Course -2" also
     * falls back to the list position. Used for both courses and seats despite the parameter name.
     */
    private static int getNumberFromCategory(PDORef<Category> seat) {
        if(seat.getDisplayInfo() != null) {
            String seatName = seat.getDisplayInfo().getName();

            if(seatName != null) {
                int lastSpaceIdx = seatName.lastIndexOf(' ');
                if(lastSpaceIdx >= 0) {
                    // Step past the space; if the space was the last character, the index now
                    // equals the length and no number is read.
                    lastSpaceIdx++;
                    if(lastSpaceIdx < seatName.length()) {
                        String numberString = seatName.substring(lastSpaceIdx);
                        try {
                            return Integer.parseInt(numberString);
                        } catch (Exception ex) {
                            return -1;
                        }
                    }
                }
            }
        }

        return -1;
    }

    /**
     * Returns a populated toolbar, an empty toolbar or null, so callers must handle all three. A
     * populated toolbar has at most three elements: course group, spacer, seat group.
     */
    @Override
    public Toolbar createToolbar() {
        OrderCDO currentOrder = m_data.data.getOrder();
        // On orders that still need a delivery type, or on direct sales with dining options, no
        // course or seat selection is built. The result is null when neither seats nor courses are
        // in use, and an empty toolbar otherwise.
        if(m_data.requiresDeliveryTypeSelection()
                || (currentOrder != null && currentOrder.getPdo().getDeliveryType() == DeliveryType.DIRECT_SALE)) {
            // Inside that branch, an order that already has a delivery type and no dining options
            // falls through and gets the full course and seat toolbar.
            boolean hasDeliveryType = currentOrder != null && currentOrder.getPdo().getDeliveryType() != null;
            if(!hasDeliveryType || m_data.orderHasDinningOptions()) {
                if(!m_data.gastroUseSeats && !m_data.gastroUseCourses) {
                    return null;
                }

                // No elements, but sized by the same rule as the full toolbar below: regular in
                // mobile mode, large otherwise.
                Toolbar toolbar = new Toolbar(new AbstractToolbarElement[0]);
                if(N4GlobalConfig.USE_MOBILE_MODE) {
                    toolbar.size = ToolbarSize.REGULAR;
                } else {
                    toolbar.size = ToolbarSize.LARGE;
                }

                return toolbar;
            }
        }

        List courseOptions = new ArrayList<>();
        DataList<PDORef<Category>> courses = currentOrder.getCourses();
        SingleSelectionComponent courseSelection = null;
        if(courses.size() > 0) {
            for(int i = 0; i < courses.size(); i++) {
                PDORef<Category> course = courses.get(i);
                // Unnumbered courses use their zero-based position, so an unnamed first course
                // maps to 0 and gets the expedite icon, and the second maps to 1 and gets
                // number01.
                int number = getNumberFromCategory(course);
                if(number < 0) {
                    number = i;
                }

                String icon;
                // Only numbers 0 through 9 have their own icons; anything else, such as "Course
                // 12" parsed as 12, shows the generic courses icon.
                switch(number) {
                    case 0:
                        icon = "expedite";
                        break;
                    case 1:
                        icon = "number01";
                        break;
                    case 2:
                        icon = "number02";
                        break;
                    case 3:
                        icon = "number03";
                        break;
                    case 4:
                        icon = "number04";
                        break;
                    case 5:
                        icon = "number05";
                        break;
                    case 6:
                        icon = "number06";
                        break;
                    case 7:
                        icon = "number07";
                        break;
                    case 8:
                        icon = "number08";
                        break;
                    case 9:
                        icon = "number09";
                        break;
                    default:
                        icon = "courses";
                        break;
                }

                SelectionOption option = new SelectionOption<>();
                option.icon = icon;
                option.label = course.getDisplayInfo().getName();
                option.value = course;
                courseOptions.add(option);
            }

            if(courseOptions.size() > 0) {
                SelectionOption[] options = new SelectionOption[courseOptions.size()];
                courseOptions.toArray(options);
                courseSelection = new SingleSelectionComponent<>();
                courseSelection.displayMode = SelectionComponentDisplayMode.ICON;
                courseSelection.itemSize = ItemSize3.S;
                // With deselection off, the selection can only move to another course and is never
                // cleared to null.
                courseSelection.deselectionEnabled = false;
                courseSelection.options = options;
                // Preselects the order's current processing slot; the handler below writes each
                // new choice back to that same property, keeping order and toolbar in step.
                courseSelection.setSelectedValue(currentOrder.getCurrentProcessingSlot());
                courseSelection.onSelectionChanged.add(new EventDelegateHandler2<SingleSelectionComponent<PDORef<Category>>, PDORef<Category>, UIEventCause>() {
                    @Override
                    public void onEvent(SingleSelectionComponent<PDORef<Category>> component, PDORef<Category> course,
                            UIEventCause cause) {
                        currentOrder.setCurrentProcessingSlot(course);
                    }
                });
            }
        }

        DataList<PDORef<Category>> seats = currentOrder.getSeats();
        N4InputFieldComponent seatField = null;
        SingleSelectionComponent seatSelection = null;
        if(seats.size() > 0) {
            List seatOptions = new ArrayList<>();
            for(int i = 0; i < seats.size(); i++) {
                PDORef<Category> seat = seats.get(i);
                int number = getNumberFromCategory(seat);
                if(number < 0) {
                    // Unnumbered seats fall back to a one-based position, unlike courses, so the
                    // first unnamed seat gets seat01.
                    number = i + 1;
                }

                String icon = "seat";
                // Only seats 1 to 10 get numbered icons; all others keep the generic seat icon set
                // above.
                switch(number) {
                    case 1:
                        icon = "seat01";
                        break;
                    case 2:
                        icon = "seat02";
                        break;
                    case 3:
                        icon = "seat03";
                        break;
                    case 4:
                        icon = "seat04";
                        break;
                    case 5:
                        icon = "seat05";
                        break;
                    case 6:
                        icon = "seat06";
                        break;
                    case 7:
                        icon = "seat07";
                        break;
                    case 8:
                        icon = "seat08";
                        break;
                    case 9:
                        icon = "seat09";
                        break;
                    case 10:
                        icon = "seat10";
                        break;
                    default:
                        break;
                }

                SelectionOption option = new SelectionOption<>();
                option.icon = icon;
                option.label = seat.getDisplayInfo().getName();
                option.value = seat;
                seatOptions.add(option);
            }

            if(seatOptions.size() > 0) {
                // too many seats for icon buttons are offered in a selection field instead
                int maxSeatButtons = N4GlobalConfig.USE_MOBILE_MODE && courseSelection != null ? 4 : 8;
                // Example: 6 seats in mobile mode with a course group exceed the limit of 4 and go
                // to the field, while on desktop the same 6 stay as buttons because the limit is
                // 8.
                if(seatOptions.size() > maxSeatButtons) {
                    SingleSelectionInputField field = new SingleSelectionInputField<>();
                    // The field lists the seat references themselves, not the icon options built
                    // above, so the icons are not used in this mode.
                    field.options = seats;
                    field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
                    field.callToAction = I18N.translate("n4.applications.enforePOS.register.selection.seatSelectionField.callToAction");
                    field.labelIcon = "seat";
                    // Two-way binding to the order's currentItemGroup property, the same value the
                    // icon buttons set, so both modes share the selected seat.
                    field.binding = Bindings.bidiBind(m_data.data.getOrder(), "currentItemGroup");
                    field.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<Category>, PDORef<Category>>, PDORef<Category>, PDORef<Category>>() {
                        @Override
                        public Promise<PDORef<Category>, ?> convertToValue(SelectionInputField<PDORef<Category>, PDORef<Category>> field,
                                PDORef<Category> seat) {
                            // Options and values are the same seat references, so conversion only
                            // wraps the chosen seat in an already resolved promise.
                            return Promise.when(seat);
                        }
                    };
                    seatField = new N4InputFieldComponent();
                    seatField.inputField = field;
                    seatField.inputSize = ItemSize5.M;
                } else {
                    SelectionOption[] options = new SelectionOption[seatOptions.size()];
                    seatOptions.toArray(options);
                    seatSelection = new SingleSelectionComponent<>();
                    seatSelection.displayMode = SelectionComponentDisplayMode.ICON;
                    seatSelection.itemSize = ItemSize3.S;
                    seatSelection.deselectionEnabled = false;
                    seatSelection.options = options;
                    seatSelection.setSelectedValue(currentOrder.getCurrentItemGroup());
                    seatSelection.onSelectionChanged.add(new EventDelegateHandler2<SingleSelectionComponent<PDORef<Category>>, PDORef<Category>, UIEventCause>() {
                        @Override
                        public void onEvent(SingleSelectionComponent<PDORef<Category>> component, PDORef<Category> seat,
                                UIEventCause cause) {
                            // Sets the chosen seat as the order's current item group, the property
                            // the field variant binds to.
                            m_data.data.getOrder().setCurrentItemGroup(seat);
                        }
                    });
                }
            }
        }

        // Counts slots: one for the course group, and two for the spacer plus the seat group.
        // Courses and seats give 3, seats alone 2, courses alone 1.
        int elementCount = 0;
        if(courseSelection != null) {
            elementCount = 1;
        }
        if(seatSelection != null || seatField != null) {
            elementCount += 2;
        }
        // Neither control was built, for example because the order has no courses and no seats, so
        // no toolbar is returned.
        if(elementCount == 0) {
            return null;
        }

        AbstractToolbarElement[] elements = new AbstractToolbarElement[elementCount];
        int index = 0;
        if(courseSelection != null) {
            elements[index++] = new ToolbarComponentGroup(courseSelection);
        }
        if(seatSelection != null || seatField != null) {
            // The spacer always comes before the seat group, so with no courses the array holds
            // the spacer and then the seats, filling both slots counted above.
            elements[index++] = new ToolbarSpacer();
            if(seatSelection != null) {
                elements[index] = new ToolbarComponentGroup(seatSelection);
            } else {
                elements[index] = new ToolbarComponentGroup(seatField);
            }
        }

        Toolbar toolbar = new Toolbar(elements);
        if(N4GlobalConfig.USE_MOBILE_MODE) {
            toolbar.size = ToolbarSize.REGULAR;
        } else {
            toolbar.size = ToolbarSize.LARGE;
        }

        return toolbar;
    }

}
