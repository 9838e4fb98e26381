package ky.beeline.amediateka.model;

import java.util.List;

/**
 * Holds four string lists exactly as given, each possibly null. Callers share the same list
 * objects, so changes show through.
 */
public class StringLists {
    List<String> first;
    List<String> second;
    List<String> third;
    List<String> fourth;

    public StringLists(List<String> first, List<String> second, List<String> third, List<String> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public List<String> getFirst() {
        return first;
    }

    public List<String> getSecond() {
        return second;
    }

    public List<String> getThird() {
        return third;
    }

    public List<String> getFourth() {
        return fourth;
    }
}
