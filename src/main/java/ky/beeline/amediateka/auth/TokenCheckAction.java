/*
 * Rx side-effect step that passes each TokenCheckResponse, along with the repository bound at
 * creation, to AmediaRepository.processTokenCheck.
 */
package ky.beeline.amediateka.auth;

import rx.functions.Action1;
import ky.beeline.amediateka.networking.serverModel.TokenCheckResponse;

final class TokenCheckAction implements Action1 {
    private final AmediaRepository repository;

    private TokenCheckAction(AmediaRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(AmediaRepository repository) {
        return new TokenCheckAction(repository);
    }

    @Override
    public void call(Object response) {
        // A value of another type throws ClassCastException before processTokenCheck runs.
        AmediaRepository.processTokenCheck(repository, (TokenCheckResponse) response);
    }
}
