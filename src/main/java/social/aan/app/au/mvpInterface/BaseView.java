package social.aan.app.au.mvpInterface;

/**
 * BaseViewInterface
 * for view layer of mvp,
 * you should notify presenter when user interact
 */
public interface BaseView<P> {
    /**
     * P is the presenter type this view works with
     */
}
