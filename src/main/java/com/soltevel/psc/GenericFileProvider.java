package com.soltevel.psc;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
public class GenericFileProvider extends a.d.c.b_2 {

}
