/*
 * A RelativeLayout toolbar whose background colour follows the logged-in university user's type.
 * Each constructor calls setColor once with its context, and callers can call setColor again to
 * recolour the toolbar after the user changes.
 */
package social.aan.app.au.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import co.meetap.dev.R;

import social.aan.app.au.model.User;
import social.aan.app.messenger.ApplicationLoader;

public class CustomToolBar extends RelativeLayout {

    public CustomToolBar(Context context) {
        super(context);
        initilize(context);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initilize(context);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initilize(context);
    }

    private void initilize(Context context) {
        setColor(context);
    }

    /**
     * The application context must be an ApplicationLoader. When getUniversityUser returns null the
     * background is left unchanged.
     */
    public void setColor(Context context) {
        // The cast throws ClassCastException if the application object is not an
        // ApplicationLoader.
        ApplicationLoader applicationLoader = ((ApplicationLoader) context.getApplicationContext());
        if (applicationLoader.getUniversityUser() != null) {

            int type = applicationLoader.getUniversityUser().getType();
            // Students, employees and professors each get their own colour, and any other type
            // value falls to the guest colour.
            switch (type) {
                case User.TYPE_STUDENT:
                    this.setBackgroundColor(getResources().getColor(R.color.studentColor));
                    break;
                case User.TYPE_EMPLOYEE:
                    this.setBackgroundColor(getResources().getColor(R.color.employeeColor));
                    break;
                case User.TYPE_PROFESSOR:
                    this.setBackgroundColor(getResources().getColor(R.color.professorColor));
                    break;
                default:
                    this.setBackgroundColor(getResources().getColor(R.color.guestColor));
                    break;
            }

        }
    }

}
