/*
 * Rx side-effect step that stores each emitted list on the categoriesCache field of the
 * AmediaRepository bound to the instance by create.
 */
package ky.beeline.amediateka.auth;

import java.util.List;

import rx.functions.Action1;

final class ListAssignAction implements Action1 {
    private final AmediaRepository repository;

    private ListAssignAction(AmediaRepository repository) {
        this.repository = repository;
    }

    public static Action1 create(AmediaRepository repository) {
        return new ListAssignAction(repository);
    }

    // Keeps the received list on the repository.
    @Override
    public void call(Object list) {
        // The raw cast only checks that the value is a List, so element types go unchecked and a
        // null is stored too.
        repository.categoriesCache = (List) list;
    }
}
