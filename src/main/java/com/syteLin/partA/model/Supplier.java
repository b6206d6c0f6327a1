/*
 * Maps a supplying company to a table row and exposes, read-only, the contacts whose supplier_id
 * points at it. Serializing a supplier includes those contacts, each without its supplier field,
 * so the JSON stops after one level.
 */
package com.syteLin.partA.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.List;

/**
 * A supplying company. contact lists the contacts linked to it; the link is owned by
 * Contact.supplier.
 */
@Entity
public class Supplier {
    /**
     * Generated on insert; with no setter it can only be read.
     */
    @Id
    @GeneratedValue
    private Long id;
    private String companyName;
    private String address;
    private String contactPhone;
    private String website;
    private String email;

    /**
     * This is the inverse side: adding to or removing from the list writes nothing, because only
     * Contact.supplier is stored, and with no setter the list comes only from loading.
     */
    @OneToMany(mappedBy = "supplier")
    @JsonIgnoreProperties("supplier")
    private List<Contact> contact;

    public Long getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Contact> getContact() {
        return contact;
    }
}
