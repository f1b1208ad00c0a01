package social.aan.app.au.libraries.autoupdate;

public interface AutoUpdateInterface {

    /**
     * This method returns if update need for application or not
     *
     * @param autoUpdateNeed whether update is needed or not
     */
    public void autoUpdateNeed(boolean autoUpdateNeed);

    /**
     * This method fires if update progress dialog action download pressed
     */
    public void autoUpdateDialogAction();

    /**
     * This method fires if update progress dialog cancel pressed
     */
    public void autoUpdateDialogCancel();

    /**
     * This method fires if update downloading starts
     */
    public void autoUpdateDownloading();

    /**
     * This method fires if update downloaded successfully
     */
    public void autoUpdateDownloadedSuccessful();

    /**
     * This method fires if update downloading fails
     */
    public void autoUpdateDownloadingFailed();

    /**
     * This method fires if update installing starts
     */
    public void autoUpdateInstalling();


}
