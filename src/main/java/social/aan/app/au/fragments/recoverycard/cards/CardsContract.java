/*
 * Pairs the card list view with its presenter, whose saved state type is CardInformation; neither
 * interface adds members.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import social.aan.app.au.model.CardInformation;
import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public interface CardsContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter<View, CardInformation> {

    }
}
