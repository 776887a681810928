/*
 * Serializable record of three strings with plain accessors, listed in VaccinePetLisB.
 */
package com.app.ecommerce.model.protocol.bean;

import java.io.Serializable;

public class VaccineResultInfoB implements Serializable {
    private String type;
    /**
     * The date is kept as an unparsed string, so ordering records by date or doing date arithmetic
     * requires parsing it first.
     */
    private String immuneDisinsectDate;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImmuneDisinsectDate() {
        return immuneDisinsectDate;
    }

    public void setImmuneDisinsectDate(String immuneDisinsectDate) {
        this.immuneDisinsectDate = immuneDisinsectDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
