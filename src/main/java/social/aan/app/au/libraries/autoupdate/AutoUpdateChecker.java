/*
 * Decides at construction time whether an app update is needed by comparing a given version number
 * with the installed version code, and reports the answer through AutoUpdateInterface. When an
 * update is needed it immediately builds and shows a confirmation dialog. Pressing that dialog's
 * action button calls checkAndDownload on the public autoUpdateHandler field, so the caller must
 * assign that handler before the user can press the button.
 */
package social.aan.app.au.libraries.autoupdate;

import android.content.Context;
import android.content.pm.PackageManager;

public class AutoUpdateChecker {

    private Context context;
    private int newVersion, currentVersion;
    private String url;
    private String fileName;
    private AutoUpdateInterface autoUpdateInterface;
    public AutoUpdateHandler autoUpdateHandler;
    public AutoUpdateConfirmationDialog autoUpdateConfirmationDialog;
    /**
     * Links the dialog's action button to the handler; autoUpdateHandler is read only when the
     * button is pressed, not when this object is built.
     */
    AutoUpdateConfirmationDialogInterface autoUpdateConfirmationDialogInterface = new AutoUpdateConfirmationDialogInterface() {
        @Override
        public void actionButtonClicked() {
            autoUpdateHandler.checkAndDownload();
        }
    };

    /**
     * Need the following for specifying necessities
     *
     * @param context
     * @param autoUpdateInterface
     * @param newVersion
     */
    public AutoUpdateChecker(Context context, int newVersion, String url, String fileName,
                             AutoUpdateInterface autoUpdateInterface) {
        this.context = context;
        this.newVersion = newVersion;
        try {
            // The installed versionCode is the number compared against newVersion.
            this.currentVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info the current version is taken to equal the new one, so no update
            // is reported.
            this.currentVersion = newVersion;
        }
        this.url = url;
        this.fileName = fileName;
        this.autoUpdateInterface = autoUpdateInterface;
        // Runs inside the constructor, so autoUpdateNeed fires and any dialog appears before the
        // constructor returns.
        init();
    }

    /**
     * init api
     */
    private void init() {

        if (isNeedToAutoUpdate()) {
            autoUpdateInterface.autoUpdateNeed(true);
            autoUpdateConfirmationDialog = new AutoUpdateConfirmationDialog(context,
                    autoUpdateConfirmationDialogInterface, autoUpdateInterface);
        } else {
            autoUpdateInterface.autoUpdateNeed(false);
        }
    }


    private boolean isNeedToAutoUpdate() {

        // Strictly greater only: a newVersion of 15 against an installed 14 needs an update, while
        // 14 against 14 does not.
        return newVersion > currentVersion;
    }


}
