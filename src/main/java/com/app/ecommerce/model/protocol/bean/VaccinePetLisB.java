/*
 * Serializable entry holding an int id, an imageUrl string, two "next" date strings and a list of
 * VaccineResultInfoB records. It has plain accessors only, so the dates stay unparsed text and
 * nothing here checks them or orders them.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccinePetLisB implements Serializable {

    private int id;
    private String imageUrl;
    /**
     * Null until set, and the getter returns this same list, so callers that add or remove items
     * through it change this object's contents directly.
     */
    private ArrayList<VaccineResultInfoB> immuneAnddisinsect;
    private String nextDisinsect;
    /**
     * nextDisinsect and nextImmune are kept as raw strings, so code that compares or sorts them
     * must parse them first.
     */
    private String nextImmune;

    public String getNextImmune() {
        return nextImmune;
    }

    public void setNextImmune(String nextImmune) {
        this.nextImmune = nextImmune;
    }

    public String getNextDisinsect() {
        return nextDisinsect;
    }

    public void setNextDisinsect(String nextDisinsect) {
        this.nextDisinsect = nextDisinsect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<VaccineResultInfoB> getImmuneAnddisinsect() {
        return immuneAnddisinsect;
    }

    public void setImmuneAnddisinsect(ArrayList<VaccineResultInfoB> immuneAnddisinsect) {
        this.immuneAnddisinsect = immuneAnddisinsect;
    }
}
