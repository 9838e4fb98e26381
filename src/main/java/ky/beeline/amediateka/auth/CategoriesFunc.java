/*
 * Rx mapping step that turns a server Categories object into whatever
 * AmediaRepository.mapCategories returns, using one shared instance because the function keeps no
 * state.
 */
package ky.beeline.amediateka.auth;

import rx.functions.Func1;
import ky.beeline.amediateka.networking.serverModel.Categories;

final class CategoriesFunc implements Func1 {
    private static final CategoriesFunc INSTANCE = new CategoriesFunc();

    private CategoriesFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object categories) {
        return AmediaRepository.mapCategories((Categories) categories);
    }
}
