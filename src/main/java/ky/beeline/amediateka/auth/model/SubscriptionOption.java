/*
 * Holds one subscription package as given to the constructor, with no checks. It builds the
 * registration message from the manual text and the USSD code through StringUtils.join.
 */
package ky.beeline.amediateka.auth.model;

import ky.beeline.amediateka.util.StringUtils;

/**
 * One subscription package of the user. An active package is already subscribed; the others show
 * how to subscribe: the package's text and its USSD code.
 */
public class SubscriptionOption {
    final String packageId;
    final boolean active;
    final String name;
    final String description;
    final String ussdCode;
    final String manual;

    public SubscriptionOption(String packageId, boolean active, String name, String description, String ussdCode,
                              String manual) {
        this.packageId = packageId;
        this.active = active;
        this.name = name;
        this.description = description;
        this.ussdCode = ussdCode;
        this.manual = manual;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The registration instructions: the text, then the USSD code on its own line. An empty part is
     * left out.
     */
    public String getMessage() {
        // Both parts go through join, so a null or empty part drops out together with its newline.
        // Manual "Text" and code "Code" give "Text\nCode", and an empty manual gives just "Code".
        return StringUtils.join("\n", new String[]{manual, ussdCode});
    }
}
