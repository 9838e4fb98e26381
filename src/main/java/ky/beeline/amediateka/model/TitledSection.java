package ky.beeline.amediateka.model;

import java.util.List;

import ky.beeline.amediateka.auth.model.SubscriptionOption;

/**
 * Name with its SubscriptionOption list. The list is shared, not copied.
 */
public class TitledSection {
    String name;
    List<SubscriptionOption> items;

    public TitledSection(String name, List<SubscriptionOption> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionOption> getItems() {
        return items;
    }
}
