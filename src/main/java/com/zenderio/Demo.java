/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenderio;

public class Demo {
}
