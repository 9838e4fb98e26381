/*
 * Gson model for the subscription block: the package list from the key info plus one url string.
 */
package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionVariants {
    @SerializedName(value = "info")
    List<SubscriptionVariant> variants;
    String url;

    public String getUrl() {
        return url;
    }

    public List<SubscriptionVariant> getVariants() {
        return variants;
    }
}
