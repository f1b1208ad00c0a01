/*
 * Extends Place with one read-only string, skills, which has no setter.
 */
package social.aan.app.au.takhfifan.models;

public class Health extends Place {
    private String skills;

    public String getSkills() {
        return skills;
    }
}
