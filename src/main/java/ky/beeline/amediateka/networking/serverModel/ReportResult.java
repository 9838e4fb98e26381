/*
 * Gson model holding the single boolean that the feedback call returns.
 */
package ky.beeline.amediateka.networking.serverModel;

public class ReportResult {
    boolean result;

    public boolean isResult() {
        return result;
    }
}
