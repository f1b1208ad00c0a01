/*
 * Bundles category and country lists, a list of selected integer ids and a single chosen country
 * into one immutable-reference object, built through its only constructor.
 */
package social.aan.app.au.takhfifan.models;

import java.util.List;

public class FilterObject {
    List<Category> categories;
    List<Country> countries;
    List<Integer> selectedIds;
    Country country;

    /**
     * Stores the four references as given, without copying, so later changes to the caller's lists
     * show through the getters; null arguments are kept as null.
     */
    public FilterObject(List<Category> categories, List<Country> countries, List<Integer> selectedIds, Country country) {
        this.categories = categories;
        this.countries = countries;
        this.selectedIds = selectedIds;
        this.country = country;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public Country getCountry() {
        return country;
    }
}
