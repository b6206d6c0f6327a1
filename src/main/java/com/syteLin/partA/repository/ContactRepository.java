/*
 * Spring Data derives each query from its method name, and the Contains finders match a substring,
 * so findByPhoneContains("555") returns every contact whose phone includes 555.
 */
package com.syteLin.partA.repository;

import com.syteLin.partA.model.Contact;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ContactRepository extends JpaRepository<Contact, Long>{
    Contact findById(long id);
    List<Contact> findByFirstNameContains(String firstName);
    List<Contact> findByLastNameContains(String lastName);
    List<Contact> findByPhoneContains(String phone);
    List<Contact> findByEmailContains(String email);
    List<Contact> findByPositionContains(String position);
    List<Contact> findBysupplierNameContains(String supplierName);
}
