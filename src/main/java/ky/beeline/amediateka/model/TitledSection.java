package ky.beeline.amediateka.model;

import java.util.List;

import ky.beeline.amediateka.auth.model.SubscriptionOption;

/**
 * Image URL with its SubscriptionOption list. The list is shared, not copied.
 */
public class TitledSection {
    String imageUrl;
    List<SubscriptionOption> items;

    public TitledSection(String imageUrl, List<SubscriptionOption> items) {
        this.imageUrl = imageUrl;
        this.items = items;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<SubscriptionOption> getItems() {
        return items;
    }
}
