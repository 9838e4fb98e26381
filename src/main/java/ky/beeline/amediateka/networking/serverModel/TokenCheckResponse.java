/*
 * Gson model for the token check response, with a setter that lets the logged flag be changed
 * after parsing.
 */
package ky.beeline.amediateka.networking.serverModel;

public class TokenCheckResponse {
    boolean logged;

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }
}
