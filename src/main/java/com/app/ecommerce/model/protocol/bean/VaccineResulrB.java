/*
 * Serializable payload wrapping an ArrayList of VaccinePetLisB entries; the list is stored and
 * returned by reference and is null until setPetList is called.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VaccineResulrB implements Serializable{

    private ArrayList<VaccinePetLisB> petList;

    public ArrayList<VaccinePetLisB> getPetList() {
        return petList;
    }

    public void setPetList(ArrayList<VaccinePetLisB> petList) {
        this.petList = petList;
    }

}
