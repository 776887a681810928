package com.app.ecommerce.model.protocol.bean;

/**
 * One vaccination or deworming entry of a pet detail; it has the fields of PetDetilsQuchong.
 */
public class PetDetialImmune extends PetDetilsQuchong {
}
