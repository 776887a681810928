/*
 * Empty class in the utils package that declares no members.
 */
package com.evrovel.utils;

public class SharedPreTools {

}
