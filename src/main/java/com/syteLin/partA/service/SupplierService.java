/*
 * Handles supplier reads and writes for the controller through SupplierRepository alone. Id
 * lookups unwrap the Optional and throw a bare RuntimeException when it is empty, and text
 * searches return the repository's list as is. Updates load the stored supplier, copy the non-null
 * fields onto it and save that entity.
 */
package com.syteLin.partA.service;

import com.syteLin.partA.model.Contact;
import com.syteLin.partA.model.Supplier;
import com.syteLin.partA.repository.SupplierRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierService {
    private final SupplierRepository supplierRepository;

    @Autowired
    public SupplierService(SupplierRepository supplierRepository) {
        this.supplierRepository = supplierRepository;
    }

    public List<Supplier> findAllSuppliers() {
        return supplierRepository.findAll();
    }

    /**
     * Passing a Long selects the inherited Optional-returning findById, not the repository's
     * primitive-long overload.
     */
    public Supplier findById(Long id) {
        return supplierRepository.findById(id)
                .orElseThrow(RuntimeException::new);
    }

    public List<Supplier> findByCompanyName(String companyName) {
        return supplierRepository.findByCompanyNameContains(companyName);
    }

    public List<Supplier> findByAddress(String address) {
        return supplierRepository.findByAddressContains(address);
    }

    public List<Supplier> findByContactPhone(String contactPhone) {
        return supplierRepository.findByContactPhoneContains(contactPhone);
    }

    public List<Supplier> findByWebsite(String website) {
        return supplierRepository.findByWebsiteContains(website);
    }

    public List<Supplier> findByEmail(String email) {
        return supplierRepository.findByEmailContains(email);
    }

    public List<Supplier> findByContact(Contact contact) {
        return supplierRepository.findByContactContains(contact);
    }

    /**
     * Example: with a stored companyName of "Acme" and a body that sets only address, the result
     * keeps "Acme" and takes the new address; an unknown id throws before any field is touched.
     */
    public Supplier replaceSupplier(Supplier newSupplier, Long id) {
        Supplier supplier = supplierRepository.findById(id)
                .orElseThrow(RuntimeException::new);

        if (newSupplier.getCompanyName() != null) {
            supplier.setCompanyName(newSupplier.getCompanyName());
        }
        if (newSupplier.getAddress() != null) {
            supplier.setAddress(newSupplier.getAddress());
        }
        if (newSupplier.getContactPhone() != null) {
            supplier.setContactPhone(newSupplier.getContactPhone());
        }
        if (newSupplier.getWebsite() != null) {
            supplier.setWebsite(newSupplier.getWebsite());
        }
        if (newSupplier.getEmail() != null) {
            supplier.setEmail(newSupplier.getEmail());
        }
        return supplierRepository.save(supplier);
    }

    /**
     * Saves the request body as given, with no null checks and no lookup first.
     */
    public Supplier save(Supplier newSupplier) {
        return supplierRepository.save(newSupplier);
    }

    public void deleteById(Long id) {
        supplierRepository.deleteById(id);
    }
}
