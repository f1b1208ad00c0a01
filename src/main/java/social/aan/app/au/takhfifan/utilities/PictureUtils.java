package social.aan.app.au.takhfifan.utilities;

/**
 * The take/select/crop picture flow of the host app (same request codes, 540 and 541, as this
 * package's PermissionUtils), with its OnPictureReadyListener.
 */
public class PictureUtils extends social.aan.app.au.tools.PictureUtils {
}
