/*
 * Gson model holding the single text string of the about, agreement and FAQ responses.
 */
package ky.beeline.amediateka.networking.serverModel;

public class Text {
    String text;

    public String getText() {
        return text;
    }
}
