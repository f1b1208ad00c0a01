package social.aan.app.au.activity;

import social.aan.app.au.interfaces.AccordionAnimationClickListener;

/**
 * A screen whose rows open and close like an accordion: the row animation registers here the listener that the
 * rows' clicks go to.
 */
public class BaseAccordionActivity extends BaseActivity {

    public AccordionAnimationClickListener mAccordionAnimationClickListener;

    public void setAccordionAnimationClickListener(AccordionAnimationClickListener listener) {
        mAccordionAnimationClickListener = listener;
    }
}
