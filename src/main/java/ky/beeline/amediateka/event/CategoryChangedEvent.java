package ky.beeline.amediateka.event;

/**
 * Posted after the side menu stored another content language.
 */
public class CategoryChangedEvent {
}
