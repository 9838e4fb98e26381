/*
 * Gson model for one subscription package. The annotations map the server's capitalised JSON keys
 * such as PackageID and USSD onto the fields, and getters expose them unchanged. The isActive flag
 * comes from the key Subs, and it stays false when that key is absent.
 */
package ky.beeline.amediateka.networking.serverModel;

import com.google.gson.annotations.SerializedName;

public class SubscriptionVariant {
    @SerializedName(value = "PackageID")
    String packageId;
    @SerializedName(value = "USSD")
    String ussdCode;
    /**
     * Filled from the JSON key Replay and exposed as getManual.
     */
    @SerializedName(value = "Replay")
    String manual;
    @SerializedName(value = "PackageName")
    String displayName;
    @SerializedName(value = "Descr")
    String description;
    @SerializedName(value = "Subs")
    boolean isActive;

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getManual() {
        return manual;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getUssdCode() {
        return ussdCode;
    }

    public boolean isActive() {
        return isActive;
    }
}
