package com.app.ecommerce.model.protocol.bean;

/**
 * One post collected by the user; the same post as in the pet community.
 */
public class UserCollcetInfoData extends PetGroupResultListB {

}
