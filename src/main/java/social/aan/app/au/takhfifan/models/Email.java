/*
 * Read-only pair of strings, support and feedback. With no setters or constructor, they can only
 * be filled reflectively.
 */
package social.aan.app.au.takhfifan.models;

public class Email {
    private String support;
    private String feedback;

    public String getSupport() {
        return support;
    }

    public String getFeedback() {
        return feedback;
    }
}
