/*
 * Callback fired once storage permission is granted, carrying a key, URL and PDF handler.
 */
package social.aan.app.au.interfaces;

public interface SystemListenerInterface {
    void storagePermissionGranted(String key, String url, PdfHandlerInterface pdfHandlerInterface);
}
