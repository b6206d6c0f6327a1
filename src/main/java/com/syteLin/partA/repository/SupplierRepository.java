/*
 * Spring Data builds each finder's query from its name, with Contains meaning a substring match,
 * so findByWebsiteContains("shop") returns all suppliers whose website includes "shop".
 */
package com.syteLin.partA.repository;

import com.syteLin.partA.model.Contact;
import com.syteLin.partA.model.Supplier;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SupplierRepository extends JpaRepository<Supplier, Long> {
    /**
     * Takes a primitive long, so callers passing a boxed Long reach the inherited
     * Optional-returning findById instead.
     */
    Supplier findById(long id);
    List<Supplier> findByCompanyNameContains(String companyName);
    List<Supplier> findByAddressContains(String address);
    List<Supplier> findByContactPhoneContains(String contactPhone);
    List<Supplier> findByWebsiteContains(String website);
    List<Supplier> findByEmailContains(String email);
    List<Supplier> findByContactContains(Contact contact);
}
