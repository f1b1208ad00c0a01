/*
 * Declares the view and presenter roles for the wallet screen; the presenter keeps a Wallet as the
 * state it saves and restores.
 */
package social.aan.app.au.activity.foodreservation.wallet;

import social.aan.app.au.mvpInterface.BasePresenter;
import social.aan.app.au.mvpInterface.BaseView;

public class WalletContract {
    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter<View , Wallet> {


    }
}
