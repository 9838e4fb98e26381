package ky.beeline.amediateka.auth;

import e.c.e_2;
import ky.beeline.amediateka.networking.serverModel.Categories;

/**
 * Stateless shared mapper from a Categories response to the result of mapCategories.
 */
final class CategoriesFunc implements e_2 {
    private static final CategoriesFunc INSTANCE = new CategoriesFunc();

    private CategoriesFunc() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object categories) {
        return AmediaRepository.mapCategories((Categories) categories);
    }
}
