package ky.beeline.amediateka.event;

/**
 * Asks the screen that shows the data to load it again.
 */
public class RefreshEvent {
}
