package com.soltevel.psc;

/**
 * App-wide options.
 */
public class Options {

    // Set when ads are to be left out; nothing in the app sets it, so ads stay on.
    public static boolean noAds = false;
}
