package ky.beeline.amediateka.model;

/**
 * One programme entry: time, title, description and four properties (season, episode, genre and
 * year, in that order), each possibly null or empty.
 */
public class ProgramSlot {
    final String time;
    final String title;
    final String description;
    final String firstProp;
    final String secondProp;
    final String thirdProp;
    final String fourthProp;

    public ProgramSlot(String time, String title, String description, String firstProp, String secondProp,
                       String thirdProp, String fourthProp) {
        this.time = time;
        this.title = title;
        this.description = description;
        this.firstProp = firstProp;
        this.secondProp = secondProp;
        this.thirdProp = thirdProp;
        this.fourthProp = fourthProp;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFirstProp() {
        return firstProp;
    }

    public String getSecondProp() {
        return secondProp;
    }

    public String getThirdProp() {
        return thirdProp;
    }

    public String getFourthProp() {
        return fourthProp;
    }
}
