/*
 * Wraps the picked season in a Selection, built once in the constructor, which reports the
 * season's name and the id of its first series.
 */
package ky.beeline.amediateka.event;

import ky.beeline.amediateka.model.NamedGroup;

/**
 * A season picked in the season row. Its selection names the season and the series chosen with it,
 * the season's first one.
 */
public class SeasonSelectedEvent {
    final Selection selection;

    public SeasonSelectedEvent(NamedGroup season) {
        this.selection = new Selection(season);
    }

    public Selection getSelection() {
        return selection;
    }

    public static class Selection {
        final NamedGroup season;

        Selection(NamedGroup season) {
            this.season = season;
        }

        /**
         * Seasons are told apart by name.
         */
        public String getSeasonName() {
            return season.getName();
        }

        /**
         * The id of the season's first series.
         */
        public int getSeriesId() {
            // Needs at least one series in the season, because it reads index 0 of the season's
            // items each time it is called.
            return season.getItems().get(0).getId();
        }
    }
}
