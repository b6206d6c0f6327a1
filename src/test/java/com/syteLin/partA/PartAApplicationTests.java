/*
 * Drives the contact and supplier routes through MockMvc and checks the JSON they return, using
 * the repositories only to empty tables and to check counts and links directly. setUp rebuilds the
 * same four rows before each test and keeps their generated ids in fields, so tests build URLs
 * from those ids rather than fixed numbers. The helpers wrap the usual steps: create posts JSON
 * and returns the new id, names and companies check an unordered set of results, and fails expects
 * a request to end in an unhandled RuntimeException.
 */
package com.syteLin.partA;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.syteLin.partA.repository.ContactRepository;
import com.syteLin.partA.repository.SupplierRepository;

import jakarta.servlet.ServletException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Every job of both controllers, through the started application and its H2 database. Each test
 * starts from two suppliers and two contacts, each contact linked to one supplier.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PartAApplicationTests {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private ContactRepository contactRepository;
    @Autowired
    private SupplierRepository supplierRepository;

    /**
     * Ids from the latest setUp; deleting rows does not reset id generation, so tests read these
     * fields instead of fixed numbers.
     */
    private long acme;
    private long globex;
    private long joanna;
    private long mark;

    @BeforeEach
    void setUp() throws Exception {
        // Contacts go first because each holds a supplier_id reference, which would still point at
        // the suppliers if those were removed first.
        contactRepository.deleteAll();
        supplierRepository.deleteAll();
        acme = create("/suppliers/create", "{\"companyName\":\"Acme Tech\",\"address\":\"1 Main St\","
                + "\"contactPhone\":\"555-100\",\"website\":\"acme.example\",\"email\":\"info@acme.example\"}");
        globex = create("/suppliers/create", "{\"companyName\":\"Globex\",\"address\":\"9 Side Rd\","
                + "\"contactPhone\":\"555-200\",\"website\":\"globex.example\",\"email\":\"hi@globex.example\"}");
        joanna = create("/contacts/create", "{\"firstName\":\"Joanna\",\"lastName\":\"Johnson\","
                + "\"position\":\"Buyer\",\"phone\":\"123\",\"email\":\"jo@x.example\"}");
        mark = create("/contacts/create", "{\"firstName\":\"Mark\",\"lastName\":\"Madison\","
                + "\"position\":\"Sales\",\"phone\":\"456\",\"email\":\"mark@y.example\"}");
        // Linking comes last because the set route needs the ids of both rows.
        ok(put("/contacts/set/" + joanna + "/supplier/" + acme));
        ok(put("/contacts/set/" + mark + "/supplier/" + globex));
    }

    private long create(String path, String json) throws Exception {
        String body = ok(json(post(path), json))
                .andReturn().getResponse().getContentAsString();
        // Read as Number because the parser may give an Integer or a Long depending on size;
        // longValue covers both.
        return JsonPath.<Number>read(body, "$.id").longValue();
    }

    private ResultActions ok(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andExpect(status().isOk());
    }

    private ResultActions names(String path, String... firstNames) throws Exception {
        // containsInAnyOrder needs exactly these names, no more and no fewer; the cast passes the
        // array as the matcher's varargs instead of as a single element.
        return ok(get(path)).andExpect(jsonPath("$[*].firstName", containsInAnyOrder((Object[]) firstNames)));
    }

    private ResultActions companies(String path, String... companyNames) throws Exception {
        return ok(get(path)).andExpect(jsonPath("$[*].companyName", containsInAnyOrder((Object[]) companyNames)));
    }

    private void fails(MockHttpServletRequestBuilder request) {
        // MockMvc rethrows any exception that no handler turned into a response, wrapped in
        // ServletException; the cause must be a plain RuntimeException, so any subclass fails the
        // check.
        ServletException e = assertThrows(ServletException.class, () -> mvc.perform(request));
        assertThat(e.getCause()).isExactlyInstanceOf(RuntimeException.class);
    }

    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    void listsAllContactsWithTheirSupplier() throws Exception {
        names("/contacts", "Joanna", "Mark")
                .andExpect(jsonPath("$[?(@.firstName=='Joanna')].supplier.companyName").value("Acme Tech"));
    }

    @Test
    void findsContactByIdAndFailsOnUnknownId() throws Exception {
        ok(get("/contacts/search/id/" + mark)).andExpect(jsonPath("$.lastName").value("Madison"));
        // mark is the newest contact id from setUp, so mark + 100 belongs to no contact.
        fails(get("/contacts/search/id/" + (mark + 100)));
    }

    @Test
    void searchesContactsBySubstringOfEachTextField() throws Exception {
        // Each route matches a substring: "an" is in Joanna but not Mark, and "son" ends both
        // Johnson and Madison.
        names("/contacts/search/firstName/an", "Joanna");
        names("/contacts/search/lastName/son", "Joanna", "Mark");
        names("/contacts/search/phone/45", "Mark");
        names("/contacts/search/email/jo@", "Joanna");
        names("/contacts/search/position/Sal", "Mark");
    }

    @Test
    void searchesContactsByLinkedSupplierName() throws Exception {
        // The match runs on the computed supplierName, so "Tech" finds only Joanna through Acme
        // Tech, and the field itself appears in the JSON.
        names("/contacts/search/supplierName/Tech", "Joanna")
                .andExpect(jsonPath("$[0].supplierName").value("Acme Tech"));
        names("/contacts/search/supplierName/lob", "Mark");
    }

    @Test
    void createInsertsNewContactAndMergesBodyWithExistingId() throws Exception {
        long ann = create("/contacts/create", "{\"firstName\":\"Ann\"}");
        // Posting an existing id returns that id and overwrites the row, so the list holds Anne
        // instead of Ann and three contacts instead of four.
        assertThat(create("/contacts/create", "{\"id\":" + ann + ",\"firstName\":\"Anne\"}")).isEqualTo(ann);
        names("/contacts", "Joanna", "Mark", "Anne");
    }

    @Test
    void updateChangesOnlyNonNullFieldsAndFailsOnUnknownId() throws Exception {
        // Only phone and position are sent; the checks below show every other field and the
        // supplier link kept as before.
        ok(json(put("/contacts/update/" + joanna), "{\"phone\":\"999\",\"position\":\"Head\"}"));
        ok(get("/contacts/search/id/" + joanna))
                .andExpect(jsonPath("$.phone").value("999"))
                .andExpect(jsonPath("$.position").value("Head"))
                .andExpect(jsonPath("$.firstName").value("Joanna"))
                .andExpect(jsonPath("$.email").value("jo@x.example"))
                .andExpect(jsonPath("$.supplier.companyName").value("Acme Tech"));
        fails(json(put("/contacts/update/" + (mark + 100)), "{\"phone\":\"1\"}"));
        // The failed update must not have inserted a row.
        assertThat(contactRepository.count()).isEqualTo(2);
    }

    @Test
    void deletesContact() throws Exception {
        ok(delete("/contacts/delete/" + mark));
        names("/contacts", "Joanna");
    }

    @Test
    void linksContactToSupplierAndLeavesLinkOnUnknownIds() throws Exception {
        ok(put("/contacts/set/" + joanna + "/supplier/" + globex))
                .andExpect(jsonPath("$.supplier.companyName").value("Globex"));
        names("/contacts/search/supplierName/Globex", "Joanna", "Mark");
        // Either unknown id fails, and the last line shows Mark's link to Globex kept through both
        // failures.
        fails(put("/contacts/set/" + mark + "/supplier/" + (globex + 100)));
        fails(put("/contacts/set/" + (mark + 100) + "/supplier/" + acme));
        assertThat(contactRepository.findById(mark).getSupplier().getCompanyName()).isEqualTo("Globex");
    }

    @Test
    void listsAllSuppliersWithTheirContacts() throws Exception {
        companies("/suppliers", "Acme Tech", "Globex")
                .andExpect(jsonPath("$[?(@.companyName=='Globex')].contact[*].firstName").value("Mark"));
    }

    @Test
    void findsSupplierByIdAndFailsOnUnknownId() throws Exception {
        ok(get("/suppliers/search/id/" + acme)).andExpect(jsonPath("$.companyName").value("Acme Tech"));
        // globex is the newest supplier id, so globex + 100 matches no supplier.
        fails(get("/suppliers/search/id/" + (globex + 100)));
    }

    @Test
    void searchesSuppliersBySubstringOfEachTextField() throws Exception {
        companies("/suppliers/search/companyName/Tech", "Acme Tech");
        companies("/suppliers/search/address/Side", "Globex");
        // Both phones start with 555, so both suppliers come back.
        companies("/suppliers/search/contactPhone/555", "Acme Tech", "Globex");
        companies("/suppliers/search/website/acme", "Acme Tech");
        companies("/suppliers/search/email/globex", "Globex");
    }

    @Test
    void searchesSuppliersByLinkedContact() throws Exception {
        // The path segment is a contact id; Globex comes back with Mark as its only contact.
        companies("/suppliers/search/contact/" + mark, "Globex")
                .andExpect(jsonPath("$[0].contact", hasSize(1)))
                .andExpect(jsonPath("$[0].contact[0].firstName").value("Mark"));
    }

    @Test
    void createsSupplier() throws Exception {
        create("/suppliers/create", "{\"companyName\":\"Initech\"}");
        companies("/suppliers", "Acme Tech", "Globex", "Initech");
    }

    @Test
    void supplierUpdateChangesOnlyNonNullFieldsAndFailsOnUnknownId() throws Exception {
        ok(json(put("/suppliers/update/" + acme), "{\"website\":\"acme.test\",\"email\":\"a@acme.test\"}"));
        ok(get("/suppliers/search/id/" + acme))
                .andExpect(jsonPath("$.website").value("acme.test"))
                .andExpect(jsonPath("$.email").value("a@acme.test"))
                .andExpect(jsonPath("$.companyName").value("Acme Tech"))
                .andExpect(jsonPath("$.address").value("1 Main St"))
                .andExpect(jsonPath("$.contactPhone").value("555-100"));
        fails(json(put("/suppliers/update/" + (globex + 100)), "{\"website\":\"x\"}"));
        // The failed update must not have inserted a supplier.
        assertThat(supplierRepository.count()).isEqualTo(2);
    }

    @Test
    void deletesSupplier() throws Exception {
        // Uses a supplier made here with no linked contacts, so the rows and links from setUp stay
        // as they were.
        long initech = create("/suppliers/create", "{\"companyName\":\"Initech\"}");
        ok(delete("/suppliers/delete/" + initech));
        companies("/suppliers", "Acme Tech", "Globex");
    }
}
