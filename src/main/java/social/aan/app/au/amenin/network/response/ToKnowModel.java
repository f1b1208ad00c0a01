/*
 * Pairs an EnumToKnow id with a title set through the constructor. Because html has neither a
 * setter nor a constructor argument, a model built in code returns null from getHtml.
 */
package social.aan.app.au.amenin.network.response;

import java.io.Serializable;

import social.aan.app.au.amenin.utils.EnumToKnow;

public class ToKnowModel implements Serializable {
    private EnumToKnow id;
    private String title;

    public ToKnowModel(EnumToKnow id, String title) {
        this.id = id;
        this.title = title;
    }

    public EnumToKnow getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }

    private String html;
}
