/*
 * Declares an empty public class with no fields or methods.
 */
package com.evrovel.application;

public class APPConst {

}
