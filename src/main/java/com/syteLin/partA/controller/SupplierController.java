/*
 * Exposes supplier records over HTTP under /suppliers, mapping each path variable or JSON body
 * onto one SupplierService call and returning its result as the response body. Text searches pass
 * a fragment that the repository matches as a substring. Update applies only the non-null fields
 * of the body, create saves the body as given, and delete removes a record by id. The controller
 * holds nothing but the injected service.
 */
package com.syteLin.partA.controller;

import com.syteLin.partA.model.Contact;
import com.syteLin.partA.model.Supplier;
import com.syteLin.partA.service.SupplierService;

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
@RequestMapping("/suppliers")
public class SupplierController {
    private final SupplierService supplierService;

    @Autowired
    public SupplierController(SupplierService supplierService) {
        this.supplierService = supplierService;
    }

    @GetMapping
    public List<Supplier> findAllSuppliers() {
        return supplierService.findAllSuppliers();
    }

    /**
     * The service throws RuntimeException when no supplier has this id.
     */
    @GetMapping("/search/id/{id}")
    public Supplier getSupplierById(@PathVariable Long id) {
        return supplierService.findById(id);
    }

    @GetMapping("/search/companyName/{companyName}")
    public List<Supplier> getSupplierByCompanyName(@PathVariable String companyName) {
        return supplierService.findByCompanyName(companyName);
    }

    @GetMapping("/search/address/{address}")
    public List<Supplier> getSupplierByAddress(@PathVariable String address) {
        return supplierService.findByAddress(address);
    }

    @GetMapping("/search/contactPhone/{contactPhone}")
    public List<Supplier> getSupplierByContactPhone(@PathVariable String contactPhone) {
        return supplierService.findByContactPhone(contactPhone);
    }

    @GetMapping("/search/website/{website}")
    public List<Supplier> getSupplierByWebsite(@PathVariable String website) {
        return supplierService.findByWebsite(website);
    }

    @GetMapping("/search/email/{email}")
    public List<Supplier> getSupplierByEmail(@PathVariable String email) {
        return supplierService.findByEmail(email);
    }
    /**
     * The path segment is bound to a Contact parameter and handed unchanged to the service's
     * contact query.
     */
    @GetMapping("/search/contact/{contact}")
    public List<Supplier> getSupplierByContact(@PathVariable Contact contact) {
        return supplierService.findByContact(contact);
    }

    /**
     * Example: a body of {"website":"x.org"} changes only the website and leaves the stored
     * company name, address, phone and email as they were.
     */
    @PutMapping("/update/{id}")
    public Supplier replaceSupplier(@RequestBody Supplier newSupplier, @PathVariable Long id) {
        return supplierService.replaceSupplier(newSupplier, id);
    }

    @PostMapping("/create")
    public Supplier createSupplier(@RequestBody Supplier newSupplier){
        return supplierService.save(newSupplier);
    }

    /**
     * Returns no body; the id goes straight to the repository's deleteById.
     */
    @DeleteMapping("/delete/{id}")
    public void deleteSupplier(@PathVariable Long id){
        supplierService.deleteById(id);
    }
}
