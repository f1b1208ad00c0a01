package social.aan.app.au.model;

/**
 * The type object of a form element (FormDetail "type"); nothing in it is read.
 */
public class FormType {
}
