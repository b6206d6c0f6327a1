/*
 * Carries out contact reads and writes for the controller by delegating to ContactRepository, and
 * uses SupplierRepository only to load the supplier a contact is linked to. Id lookups unwrap the
 * Optional and throw a bare RuntimeException when nothing matches, while field searches return the
 * repository's list unchanged. Updates load the stored contact, copy the non-null fields onto it
 * and save that same entity, so the request body itself is never persisted.
 */
package com.syteLin.partA.service;

import com.syteLin.partA.model.Contact;
import com.syteLin.partA.model.Supplier;
import com.syteLin.partA.repository.ContactRepository;
import com.syteLin.partA.repository.SupplierRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContactService {
    private final ContactRepository contactRepository;
    private final SupplierRepository supplierRepository;

    @Autowired
    public ContactService(ContactRepository contactRepository, SupplierRepository supplierRepository) {
        this.contactRepository = contactRepository;
        this.supplierRepository = supplierRepository;
    }

    public List<Contact> findAllContacts() {
        return contactRepository.findAll();
    }

    /**
     * The Long argument picks JpaRepository's Optional-returning findById over the repository's
     * own long overload, which is what makes orElseThrow available.
     */
    public Contact findById(Long id) {
        return contactRepository.findById(id)
                .orElseThrow(RuntimeException::new);
    }

    public List<Contact> findByFirstName(String firstName) {
        return contactRepository.findByFirstNameContains(firstName);
    }

    public List<Contact> findByLastName(String lastName) {
        return contactRepository.findByLastNameContains(lastName);
    }

    public List<Contact> findByPhone(String phone) {
        return contactRepository.findByPhoneContains(phone);
    }

    public List<Contact> findByEmail(String email) {
        return contactRepository.findByEmailContains(email);
    }

    public List<Contact> findByPosition(String position) {
        return contactRepository.findByPositionContains(position);
    }

    public List<Contact> findBysupplierName(String supplierName) {
        return contactRepository.findBysupplierNameContains(supplierName);
    }

    /**
     * Only these five fields are copied; the supplier link stays untouched and changes only
     * through setContactSupplier.
     */
    public Contact replaceContact(Contact newContact, Long id) {
        Contact contact = contactRepository.findById(id)
                .orElseThrow(RuntimeException::new);

        if (newContact.getFirstName() != null) {
            contact.setFirstName(newContact.getFirstName());
        }
        if (newContact.getLastName() != null) {
            contact.setLastName(newContact.getLastName());
        }
        if (newContact.getPosition() != null) {
            contact.setPosition(newContact.getPosition());
        }
        if (newContact.getPhone() != null) {
            contact.setPhone(newContact.getPhone());
        }
        if (newContact.getEmail() != null) {
            contact.setEmail(newContact.getEmail());
        }
        return contactRepository.save(contact);
    }

    public Contact save(Contact newContact) {
        return contactRepository.save(newContact);
    }

    public void deleteById(Long id) {
        contactRepository.deleteById(id);
    }

    /**
     * Both records must exist: the contact is looked up first, then the supplier, and a miss on
     * either throws before anything is saved.
     */
    public Contact setContactSupplier(Long id, Long supplierId) {
        Contact contact = contactRepository.findById(id)
                .orElseThrow(RuntimeException::new);
        Supplier supplier = supplierRepository.findById(supplierId)
                .orElseThrow(RuntimeException::new);
        contact.setSupplier(supplier);

        return contactRepository.save(contact);
    }
}
