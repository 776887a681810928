package com.app.ecommerce.model.protocol.bean;

/**
 * One post liked by the user; the same post as in the pet community.
 */
public class UserZanInfoData extends PetGroupResultListB {

}
