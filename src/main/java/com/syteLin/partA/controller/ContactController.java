/*
 * Exposes contact records over HTTP under /contacts, turning each path variable or JSON body into
 * a single ContactService call and returning that call's result as the response body. Reads go
 * through the search paths, and writes through the update, create, delete and supplier-link paths.
 * The controller keeps no state beyond the injected service, and all lookups, partial updates and
 * linking happen in the service.
 */
package com.syteLin.partA.controller;

import com.syteLin.partA.model.Contact;
import com.syteLin.partA.service.ContactService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/contacts")
public class ContactController {
    private final ContactService contactService;

    @Autowired
    public ContactController(ContactService contactService) {
        this.contactService = contactService;
    }

    @GetMapping
    public List<Contact> findAllContacts() {
        return contactService.findAllContacts();
    }

    /**
     * When no contact has this id, the service throws RuntimeException, so a null contact is never
     * returned here.
     */
    @GetMapping("/search/id/{id}")
    public Contact getContactById(@PathVariable Long id) {
        return contactService.findById(id);
    }

    /**
     * Matches on substrings, so /search/firstName/ann returns every contact whose first name
     * contains "ann", as an empty list when none match.
     */
    @GetMapping("/search/firstName/{firstName}")
    public List<Contact> getContactByFirstName(@PathVariable String firstName) {
        return contactService.findByFirstName(firstName);
    }

    @GetMapping("/search/lastName/{lastName}")
    public List<Contact> getContactByLastName(@PathVariable String lastName) {
        return contactService.findByLastName(lastName);
    }

    @GetMapping("/search/phone/{phone}")
    public List<Contact> getContactByPhone(@PathVariable String phone) {
        return contactService.findByPhone(phone);
    }

    @GetMapping("/search/email/{email}")
    public List<Contact> getContactByEmail(@PathVariable String email) {
        return contactService.findByEmail(email);
    }

    @GetMapping("/search/position/{position}")
    public List<Contact> getContactByPosition(@PathVariable String position) {
        return contactService.findByPosition(position);
    }

    @GetMapping("/search/supplierName/{supplierName}")
    public List<Contact> getContactBysupplierName(@PathVariable String supplierName) {
        return contactService.findBysupplierName(supplierName);
    }

    /**
     * Only non-null fields of the body overwrite the stored contact, and fields left out of the
     * JSON keep their old values.
     */
    @PutMapping("/update/{id}")
    public Contact replaceContact(@RequestBody Contact newContact, @PathVariable Long id) {
        return contactService.replaceContact(newContact, id);
    }

    @PostMapping("/create")
    public Contact createContact(@RequestBody Contact newContact){
        return contactService.save(newContact);
    }

    @DeleteMapping("/delete/{id}")
    public void deleteContact(@PathVariable Long id){
        contactService.deleteById(id);
    }

    /**
     * The supplier link changes only through this path, because the update path never copies a
     * supplier from the request body.
     */
    @PutMapping("/set/{id}/supplier/{supplierId}")
    public Contact setContactSupplier(@PathVariable Long id, @PathVariable Long supplierId) {
        return contactService.setContactSupplier(id, supplierId);
    }
}
