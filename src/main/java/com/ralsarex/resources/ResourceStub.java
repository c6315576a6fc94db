/*
 * Declares an empty public class with no members or behavior.
 */
package com.ralsarex.resources;

public class ResourceStub {}
