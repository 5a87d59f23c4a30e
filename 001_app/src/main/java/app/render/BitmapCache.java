/*
 * Process-wide singleton that holds a SizedCache of compositions keyed by strings, built with the
 * argument 20.
 */
package app.render;

import composition.Composition;

import caching.SizedCache;

public final class BitmapCache {
    public static final BitmapCache instance = new BitmapCache();
    public final SizedCache<String, Composition> cache = new SizedCache<>(20);


    public BitmapCache() {}
}
