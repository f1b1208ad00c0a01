// Stand-in for the messenger's chat screen: the messenger is another program that this tree does not hold.
// It opens and shows what it was opened with.
package social.aan.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LaunchActivity1 extends Activity {

    public static final String KEY_USER_ID = "user_id";

    public static Intent getIntent(Context context) {
        return new Intent(context, LaunchActivity1.class);
    }

    public static Intent getIntentWithUserId(Context context, int userId) {
        return getIntent(context).putExtra(KEY_USER_ID, userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        text.setText(userId == 0 ? "Messenger" : "Messenger: chat with user " + userId);
        setContentView(text);
    }
}
