package ky.beeline.amediateka.networking.serverModel;

public class VideoCheck {
        boolean is_subscribe;

    public boolean is_subscribe() {
        return is_subscribe;
    }
}
