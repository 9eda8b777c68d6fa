/*
 * Times two server round trips on contacts, a sorted range fetch and the creation of 400 generated
 * contacts, and shows the elapsed milliseconds on the page. setup first makes sure a fixed test
 * account is signed in. If needed, it signs in again or creates the account through organisation
 * sign-up, and its promise settles only after that. Menu items pass their identifier to onEvent,
 * which starts runTest or runCreateTest. Both take a nanoTime reading, wait for the promise and
 * write either the time or "ERROR!" through setTime into the "time" property bound to the title
 * section.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.coreservices.auth.SignUpOrganization;
import com.n4.framework.coreservices.auth.SignUpUser;
import com.n4.framework.coreservices.graph.UserDORef;
import com.n4.framework.factory.N4DMLUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

public class N4TestCollectionPerformanceController2 extends ContentViewController implements EventDelegateHandler<ActionItem>
{

    private static final long serialVersionUID = 1619157443634962700L;

    public N4TestCollectionPerformanceController2()
    {
        super();
        this.title = "Performance";
        
        // The identifiers "false", "true", "create_false" and "create_true" are the strings
        // onEvent compares against. Titles can change freely, but these strings must stay in step
        // with onEvent.
        ActionItem item = new ActionItem();
        item.title = "Fetch without GZIP";
        item.icon = "about";
        item.identifier = "false";
        item.onTriggered.add(this);
        
        ActionItem item2 = new ActionItem();
        item2.title = "Fetch with GZIP";
        item2.icon = "about";
        item2.identifier = "true";
        item2.onTriggered.add(this);
        
        ActionItem item3 = new ActionItem();
        item3.title = "Create without GZIP";
        item3.icon = "about";
        item3.identifier = "create_false";
        item3.onTriggered.add(this);
        
        ActionItem item4 = new ActionItem();
        item4.title = "Create with GZIP";
        item4.icon = "about";
        item4.identifier = "create_true";
        item4.onTriggered.add(this);
        
        this.menu = new ActionItem[]{item, item2, item3, item4};
    }

    /**
     * Backing field of the "time" property; it stays null until the first test finishes.
     */
    private StructuredText m_time;
    public void setTime(StructuredText text)
    {
        // The property name "time" passed here is the same path that getContent binds the title
        // section to.
        this.checkAndSetChangedValue("time", m_time, text, v -> m_time = v);
    }
    public StructuredText getTime()
    {
        return m_time;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The returned promise settles from whichever branch runs below, possibly long after setup
        // has returned.
        PromiseHolder<Void, Object> ph = new PromiseHolder<>();
        // Current user reference, cast to UserDORef so that its display info and primary email can
        // be compared.
        UserDORef ref = (UserDORef) N4Environment.getCurrentUserReference();
        // Sign in as the test user, creating it if the sign-in fails
        if (ref == null || ref.getDisplayInfo() == null || !"test-user@mail.example".equals(ref.getDisplayInfo().getPrimaryEmail()))
        {
            // The user config is reset before the sign-in attempt.
            N4DMLUserConfig config = N4Factory.getInstance().getUserConfig();
            config.resetUser();
            config.signInUser("test-user@mail.example", "<test-password>").then(v -> {
                ph.resolve(null);
                return null;
            }, o -> {
                createTestUser("test-user@mail.example", "<test-password>").then(v -> {
                    ph.resolve(null);
                    return null;
                }, e -> {
                    ph.reject(null);
                    return null;
                });
                return null;
            });
        }
        else
        {
            // Already signed in as the test account, so setup resolves at once.
            ph.resolve(null);
        }
        
        if (ref != null && ref.getDisplayInfo() != null)
        {
            "test-user@mail.example".equals(ref.getDisplayInfo().getPrimaryEmail());
        }
        return ph.promise;
    }
    
    /**
     * Fetches contacts sorted by "sortName" over the range 0 to 399. If the returned range ends
     * below 399, for example at 249, it prints a notice and resolves with null instead of failing,
     * so runTest still records a time. Otherwise it prints the server's performance info and
     * resolves with the data source.
     */
    private static Promise<DataSource<ContactBase>, Object> fetchData()
    {
        AllContacts contacts = new AllContacts();
        contacts.addSort("sortName");
        return contacts.createDataSource().fetchRange(0, 399).then(r -> {
            if (r.to < 399)
            {
                System.out.println("Not enough contacts");
                return Promise.when(null);
            }
            System.out.println("Server-Performance-Info: " + r.serverPerformanceInfo);
            return Promise.when(r.source);
        }, Promise.emptyFailureHandler());
    }
    
    /**
     * Creates a new organisation and user with the given credentials, verifies the sign-up and
     * then signs in. The returned promise resolves only after the final sign-in. A failure at any
     * step rejects it with a message naming the step that failed.
     */
    protected Promise<Void, String> createTestUser(String email, String password)
    {
        // replaceAll takes a regex, so the dot is escaped. For example,
        // "com.n4.framework.view.test.app.N4TestCollectionPerformanceController2" becomes
        // "com-n4-framework-view-test-app-N4TestCollectionPerformanceController2".
        String userVer = this.getClass().getCanonicalName().replaceAll("\\.", "-");
        // A random UUID makes the user and organisation names unique on every call.
        String rnd = UUID.randomUUID().toString();

        String userName = "JavaTester-" + rnd;
        String orgName = "JavaCORP-" + userVer + "-" + rnd;
        OrganizationName orgNam = new OrganizationName(orgName);
        orgNam.setRegisteredBusinessName(orgName);
        Address adr = new Address(AddressType.OFFICE, "JavaTester Address");
        adr.setCountry(Country.DE);

        SignUpOrganization signUpOrg = new SignUpOrganization(adr, orgNam);
        signUpOrg.setLegalEntityType(LegalEntityType.GMBH);
        PromiseHolder<Void, String> ph = new PromiseHolder<>();
        final SignUpUser inputObject = new SignUpUser(email, userName, password);
        SignUp.newOrganizationNewUser_Test(inputObject, signUpOrg).then(res -> {
            // Verification needs the primaryResult of the sign-up response, so it starts only
            // after sign-up has succeeded.
            SignUp.verifyNewOrganizationNewUser(res.primaryResult).then(res2 -> {
                N4DMLUserConfig config = N4Factory.getInstance().getUserConfig();
                // Signs in with the same email and password used for the sign-up, which completes
                // the chain.
                config.signInUser(email, password).then(v -> {
                    ph.resolve(null);
                    return null;
                }, o -> {
                    ph.reject("Could not fetch user file");
                    return null;
                });
                return null;
            }, e -> {
                ph.reject("Could not create test user");
                return null;
            });
            return null;
        }, e -> {
            ph.reject("Could not create test user");
            return null;
        });
        return ph.promise;
    }

    // The first contact is created by the command, the rest are passed along as additional contacts
    private static Promise<?, ?> createDummyContacts(int count)
    {
        // A random number from 0 to 99999 is added to every last name, so contacts from separate
        // runs differ.
        int disc = new Random().nextInt(100000);
        DataList<IndividualContact> list = new DataList<>();
        IndividualContact baseContact = null;
        for (int i = 0; i < count; i++)
        {
            // (char)(65 + k) yields 'A' to 'Z'. The letter advances every 7 indices and wraps
            // after 26 letters, and the suffix is i/2. For example, i=9 gives "B_Adapter4", and
            // i=182 wraps back to 'A'.
            String firstName = Character.toString((char) ((65 + ((i/7)%26))))+ "_Adapter" + (i/2);
            String lastName = "Contact_" + disc + "_" + i;
            Name name = new Name(firstName + " " + lastName);
            name.setFirstName(firstName);
            name.setLastName(lastName);
            IndividualContact c = new IndividualContact(name);
            // The arguments stay within 1970 to 1980, 1 to 12 and 1 to 25; for example, i=0 gives
            // 1970, 8, 14.
            c.setBirthday(new Date((i%11)+1970, ((i+7)%12)+1, ((i+13)%25)+1));
            // The first contact, which becomes the base contact, gets no extra details.
            if (i != 0)
            {
                // Each of the low four bits of i%16 adds one kind of detail: 1 an address, 2 two
                // emails, 4 a web address, 8 two phones. For example, i=11 (binary 1011) gets an
                // address, emails and phones, while i=16 gives mask 0 and no details.
                int mask = i % 16;
                if ((mask & 1) != 0)
                {
                    Address[] addresses = new Address[1];
                    addresses[0] = new Address(AddressType.OFFICE, "Sample Street 1, Sample City");
                    addresses[0].setUsage(UsageContext.PERSONAL);
                    c.getAddressSet().addAll(Arrays.asList(addresses));
                }
                if ((mask & 2) != 0)
                {
                    Email[] emails = new Email[2];
                    emails[0] = new Email("contact1@mail.example");
                    emails[1] = new Email("contact2@mail.example");
                    emails[0].setUsage(UsageContext.PERSONAL);
                    emails[1].setUsage(UsageContext.PERSONAL);
                    c.getEmailSet().addAll(Arrays.asList(emails));
                }
                if ((mask & 4) != 0)
                {
                    WebAddress[] webAddresses = new WebAddress[1];
                    webAddresses[0] = new WebAddress(WebAddressType.BLOG, "http://web.de/~user");
                    webAddresses[0].setUsage(UsageContext.PERSONAL);
                    c.getWebAddressSet().addAll(Arrays.asList(webAddresses));
                }
                if ((mask & 8) != 0)
                {
                    Phone[] phones = new Phone[2];
                    phones[0] = new Phone("123456", PhoneType.FIXED_LINE);
                    phones[1] = new Phone("654321", PhoneType.FIXED_LINE);
                    phones[0].setUsage(UsageContext.PERSONAL);
                    phones[1].setUsage(UsageContext.PERSONAL);
                    c.getPhoneSet().addAll(Arrays.asList(phones));
                }
            }
            
            // The first contact built becomes the base and every later one goes into the list, so
            // count contacts give one base plus count-1 extras.
            if (baseContact == null)
            {
                baseContact = c;
            }
            else
            {
                list.push(c);
            }
        }
        // Reached only when count is zero or negative, because the loop then never runs; the
        // result is a failed promise with a null reason.
        if (baseContact == null)
        {
            return Promise.failure(null);
        }
        // All contacts are sent in one command built from the base contact, with the others passed
        // as the fourth argument.
        return CommandExecutor.executeCommand(baseContact.getCreateIndividualContactCommand(null, null, null, list, null, null, null, null));
    }
    
    private static Promise<?, ?> createData()
    {
        // 400 contacts, so one base contact and 399 in the list.
        return createDummyContacts(400);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        PageContent content = new PageContent();
        TitleSection time = new TitleSection<>();
        // Bidirectional binding to this controller's "time" property, which setTime keeps up to
        // date.
        time.title = Bindings.bidiBind(this, "time");
        content.addElement(time);
        return content;
    }
    
    @Override
    public void onEvent(ActionItem source)
    {
        // An identifier that matches none of the four strings is ignored.
        String identifier = source.identifier;
        if ("true".equals(identifier))
        {
            runTest(true);
        }
        else if ("false".equals(identifier))
        {
            runTest(false);
        }
        else if ("create_true".equals(identifier))
        {
            runCreateTest(true);
        }
        else if ("create_false".equals(identifier))
        {
            runCreateTest(false);
        }
    }
    
    public void runTest(boolean useGzip)
    {
        // The start time is read before the fetch is issued, so the measurement includes the whole
        // request.
        final long time1 = System.nanoTime();
        fetchData().then(new N4UIPromiseSuccessHandler<>(N4ScreenView.getGlobalScreenView(), new Promise.SuccessHandler<DataSource<ContactBase>>(){

            @Override
            public Object success(DataSource<ContactBase> result)
            {
                final long time2 = System.nanoTime();
                // Elapsed nanoseconds divided by 1000000, truncated to whole milliseconds.
                final long ms = ((time2 - time1) / 1000000);
                System.out.println("FETCH: " + String.valueOf(ms) + " ms");
                setTime(new StructuredText(String.valueOf(ms) + " ms"));
                return null;
            }
            
        }), new N4UIPromiseFailureHandler<Object>(N4ScreenView.getGlobalScreenView(), new Promise.FailureHandler<Object>(){

            @Override
            public Object failure(Object error)
            {
                // On failure the page shows "ERROR!" instead of a time.
                setTime(new StructuredText("ERROR!"));
                return null;
            }
            
        }));
    }
    
    public void runCreateTest(boolean useGzip)
    {
        // Same timing pattern as runTest, here around creating the 400 contacts.
        final long time1 = System.nanoTime();
        createData().then(new N4UIPromiseSuccessHandler<>(N4ScreenView.getGlobalScreenView(), new Promise.SuccessHandler<Object>(){

            @Override
            public Object success(Object result)
            {
                final long time2 = System.nanoTime();
                final long ms = ((time2 - time1) / 1000000);
                System.out.println("CREATE: " + String.valueOf(ms) + " ms");
                setTime(new StructuredText(String.valueOf(ms) + " ms"));
                return null;
            }
            
        }), new N4UIPromiseFailureHandler<Object>(N4ScreenView.getGlobalScreenView(), new Promise.FailureHandler<Object>(){

            @Override
            public Object failure(Object error)
            {
                setTime(new StructuredText("ERROR!"));
                return null;
            }
            
        }));
    }
}
