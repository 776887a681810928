package com.app.ecommerce.model.protocol.bean;

/**
 * One post of a user; the same post as in the pet community.
 */
public class UserFeedResultB extends PetGroupResultListB {

}
