/*
 * Generic source of a value of type T, fetched through get.
 */
package ky.beeline.amediateka.di;

public interface Supplier<T> {
    T get();
}
