package social.aan.app.au.activity.meeting;

import java.util.ArrayList;

import social.aan.app.au.model.User;

/**
 * The list of a meeting's participants, as the server answers it.
 */
public class ParticipantResponse {

    private ArrayList<User> data;

    public ArrayList<User> getData() {
        return data;
    }
}
