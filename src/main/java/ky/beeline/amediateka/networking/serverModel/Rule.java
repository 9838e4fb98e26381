/*
 * Gson model holding the single rule string that the rule endpoint returns.
 */
package ky.beeline.amediateka.networking.serverModel;

public class Rule {
    String rule;

    public String getRule() {
        return rule;
    }
}
