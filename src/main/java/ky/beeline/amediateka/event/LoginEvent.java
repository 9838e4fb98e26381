/*
 * Carries a login attempt's phone and password, unchanged, from the login form to its handler on
 * the bus.
 */
package ky.beeline.amediateka.event;

/**
 * A login attempt with the phone (with its +996 prefix) and the password as entered.
 */
public class LoginEvent {
    final String phone;
    final String password;

    public LoginEvent(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
