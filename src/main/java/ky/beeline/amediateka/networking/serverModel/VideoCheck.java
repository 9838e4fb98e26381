/*
 * Gson model holding the is_subscribe flag, whose field name matches the JSON key directly.
 */
package ky.beeline.amediateka.networking.serverModel;

public class VideoCheck {
        boolean is_subscribe;

    public boolean isSubscribed() {
        return is_subscribe;
    }
}
