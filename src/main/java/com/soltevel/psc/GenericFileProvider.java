/*
 * Empty subclass of AndroidX FileProvider that inherits all of its behavior unchanged.
 */
package com.soltevel.psc;

public class GenericFileProvider extends androidx.core.content.FileProvider {

}
