/*
 * Extends BaseModeB with a single VaccineResulrB result, stored and returned without checks.
 */
package com.app.ecommerce.model.protocol.bean;

public class VaccineB extends BaseModeB {
    private VaccineResulrB result;

    public VaccineResulrB getResult() {
        return result;
    }

    public void setResult(VaccineResulrB result) {
        this.result = result;
    }
}
