/*
 * Maps a supplier contact to a table row, with a many-to-one link to Supplier kept in the
 * supplier_id column and a supplierName that Hibernate fills from a subquery each time the row is
 * loaded. The JSON ignore settings on both ends of the link stop a contact's supplier from
 * serializing its contact list again, so the output does not loop.
 */
package com.syteLin.partA.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.hibernate.annotations.Formula;

/**
 * A person at a supplier. supplierName is read from the linked supplier's company name and is
 * never written.
 */
@Entity
public class Contact {
    @Id
    @GeneratedValue
    private Long id;
    private String firstName;
    private String lastName;
    private String position;
    private String phone;
    private String email;

    /**
     * This side owns the link: the supplier_id column sits on the contact row, so setSupplier is
     * what changes it.
     */
    @ManyToOne
    @JsonIgnoreProperties("contact")
    private Supplier supplier;

    /**
     * The subquery runs only on load, so after setSupplier this value is stale until the contact
     * is read again; with no linked supplier the subquery finds no row and the value is null.
     */
    @Formula("(select s.company_name from supplier s where s.id = supplier_id)")
    private String supplierName;

    public Long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
