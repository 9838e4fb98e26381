package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user_subs response, whose single object is read from the JSON key
 * subscribtions.
 */
public class SubscriptionsResponse {

    /**
     * The key is spelled subscribtions, and it must match the server's spelling for the variants
     * to be read.
     */
    @SerializedName(value = "subscribtions")
    SubscriptionVariants subscriptionVariants;


    public SubscriptionVariants getSubscriptionVariants() {
        return subscriptionVariants;
    }

}
