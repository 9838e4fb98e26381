/*
 * Carries the picked series, by reference, to its handler on the bus, which loads its detail next.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.model.Series;

/**
 * A series picked in a season's series list; its detail is loaded next.
 */
public class SeriesSelectedEvent {
    final Series series;

    public SeriesSelectedEvent(Series series) {
        this.series = series;
    }

    public Series getSeries() {
        return series;
    }
}
