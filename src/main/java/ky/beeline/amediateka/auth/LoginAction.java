/*
 * Rx side-effect step that hands each LoginResponse to AmediaRepository.processLogin, together
 * with the repository and login captured when create built the instance.
 */
package ky.beeline.amediateka.auth;

import rx.functions.Action1;
import ky.beeline.amediateka.networking.serverModel.LoginResponse;

final class LoginAction implements Action1 {
    private final String login;
    private final AmediaRepository repository;

    private LoginAction(AmediaRepository repository, String login) {
        this.repository = repository;
        this.login = login;
    }

    public static Action1 create(AmediaRepository repository, String login) {
        return new LoginAction(repository, login);
    }

    @Override
    public void call(Object response) {
        // Action1 is raw here, so the value arrives as Object, and anything that is not a
        // LoginResponse throws ClassCastException.
        AmediaRepository.processLogin(repository, login, (LoginResponse) response);
    }
}
