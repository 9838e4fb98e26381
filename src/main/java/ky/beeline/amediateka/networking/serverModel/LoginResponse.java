/*
 * Gson model for both login calls: the getters read phone, token and logged from the nested login
 * object.
 */
package ky.beeline.amediateka.networking.serverModel;

public class LoginResponse {

    public Login login;

    /**
     * All three getters read through login, so a response without a login object makes them throw
     * NullPointerException.
     */
    public String getPhone() {
        return login.phone;
    }

    public boolean isLogged() {
        return login.logged;
    }

    public String getToken() {
        return login.token;
    }

    public static class Login {
        String phone;
        String token;
        boolean logged;

    }

}
