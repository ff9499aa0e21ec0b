/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.cybefen.clplayer.utils;

public class CommonFunction {
}
