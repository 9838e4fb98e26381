/*
 * Final fields hold one channel's data as given. The programme list is shared rather than copied,
 * so changes to it show through getPrograms.
 */
package ky.beeline.amediateka.model;

import java.util.List;

/**
 * One TV channel: id, description, screen image, stream url and the programme grouped by day. The
 * list is stored by reference, not copied.
 */
public class Channel {
    final int id;
    final String description;
    final String screenUrl;
    final String streamUrl;
    /**
     * Each TitledGroup is one day of the programme, in the order the list was built.
     */
    final List<TitledGroup> programs;

    /**
     * No argument is checked, so any of them may be null.
     */
    public Channel(int id, String description, String screenUrl, String streamUrl, List<TitledGroup> programs) {
        this.id = id;
        this.description = description;
        this.screenUrl = screenUrl;
        this.streamUrl = streamUrl;
        this.programs = programs;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public List<TitledGroup> getPrograms() {
        return programs;
    }
}
