/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalvizo.app;

public class DataBindingInfo {
}
