/*
 * Declares a register screen that adds nothing to AppCompatActivity's inherited behavior.
 */
package social.aan.app.au.amenin.views.activities;

import android.support.v7.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {
}
