/*
 * Serves as the app's Otto event bus, and ThreadEnforcer.MAIN makes it reject use off the main
 * thread.
 */
package ky.beeline.amediateka.common;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus. Every post and registration happens on the main thread, which the bus
 * enforces.
 */
public class ImageLoader extends Bus {

    public ImageLoader() {
        super(ThreadEnforcer.MAIN);
    }
}
