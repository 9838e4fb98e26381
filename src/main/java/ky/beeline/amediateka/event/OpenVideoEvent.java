/*
 * Carries an item's id and title, plus a flag that chooses between the channel screen and the
 * video detail screen.
 */
package ky.beeline.amediateka.event;

/**
 * Opens a list item: a channel opens the channel screen, anything else the video detail screen.
 */
public class OpenVideoEvent {
    final int id;
    final String title;
    final boolean channel;

    /**
     * All values are stored as given, and the id is not checked.
     */
    public OpenVideoEvent(int id, String title, boolean channel) {
        this.id = id;
        this.title = title;
        this.channel = channel;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChannel() {
        return channel;
    }
}
