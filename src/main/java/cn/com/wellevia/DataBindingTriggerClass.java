/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.wellevia;

public class DataBindingTriggerClass {}
