/*
 * Presenter for the wallet screen that stores its attached view and a Wallet model, returned by
 * getSaveState and replaced by onSaveState.
 */
package social.aan.app.au.activity.foodreservation.wallet;

import social.aan.app.au.net.response.MyError;

public class WalletPresenter implements WalletContract.Presenter {
    private WalletContract.View view;
    private MyError errorResponse;
    private Wallet model;

    /**
     * Starts with an empty Wallet so getSaveState has a value before onSaveState is called.
     */
    WalletPresenter() {
        if (model == null)
            model = new Wallet();
    }

    @Override
    public void start() {

    }

    @Override
    public Wallet getSaveState() {
        return model;
    }

    @Override
    public void attachView(WalletContract.View view) {
        this.view = view;
    }

    @Override
    public void onSaveState(Wallet model) {
        // Replaces the model outright; getSaveState then returns whatever was passed here.
        this.model = model;
    }
}
