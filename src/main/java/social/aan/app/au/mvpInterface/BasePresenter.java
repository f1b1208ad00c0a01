package social.aan.app.au.mvpInterface;

/**
 * BasePresenterInterface for presenter layer of mvp, you should implement these methods in your presenter class
 */
public interface BasePresenter<V, M> {
    // start your presenter and do the rest of initialisations there
    void start();


    // pass your view that's already casted to your view interface.
    void attachView(V view);

    // hands the presenter a state to keep
    void onSaveState(M saveState);

    // returns the state to save, or null if there is none
    M getSaveState();
}
