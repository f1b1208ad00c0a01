/*
 * Only keeps the attached view. start does nothing, onSaveState ignores its argument and
 * getSaveState always returns null.
 */
package social.aan.app.au.fragments.recoverycard.cards;

import social.aan.app.au.model.CardInformation;

public class CardsPresenter implements CardsContract.Presenter {

    private CardsContract.View view;

    @Override
    public void attachView(CardsContract.View view) {

        this.view = view;


    }

    @Override
    public CardInformation getSaveState() {
        return null;
    }

    @Override
    public void onSaveState(CardInformation cardInformation) {

    }


    @Override
    public void start() {


    }
}
