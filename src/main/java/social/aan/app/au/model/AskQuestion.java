package social.aan.app.au.model;

/**
 * One message of the question thread. Type 1 is the user's own message, any other type an answer.
 * created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class AskQuestion {

    private int type;
    private String content;
    private String created_at;

    public AskQuestion() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
