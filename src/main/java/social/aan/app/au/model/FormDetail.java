/*
 * Read-only description of one form element, filled only by Gson because it has no constructors or
 * setters. It carries the element's name, label, placeholder, type id, required flag and
 * validation rule text. It also carries a nested Pivot, a FormType and a list of FormValue
 * options, all reached through getters.
 */
package social.aan.app.au.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FormDetail {

    private int id;

    private String name;

    private String label;

    private String placeholder;

    @SerializedName("element_type_id")
    private int elementTypeId;

    /**
     * Kept as the int given in the JSON. Callers compare the number themselves.
     */
    private int required;

    @SerializedName("validation_rule")
    private String validationRule;

    /**
     * Null when the JSON has no "pivot" object.
     */
    private Pivot pivot;

    private FormType type;

    /**
     * The options for this element. The list is null rather than empty when the JSON omits
     * "value".
     */
    private ArrayList<FormValue> value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public int getElementTypeId() {
        return elementTypeId;
    }

    public int getRequired() {
        return required;
    }

    public String getValidationRule() {
        return validationRule;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public FormType getType() {
        return type;
    }

    public ArrayList<FormValue> getValue() {
        return value;
    }
}
