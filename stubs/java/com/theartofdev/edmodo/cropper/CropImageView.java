// Stand-in for the unserved edmodo Android-Image-Cropper library: the cropping options the app
// names (the cropping view itself is not used).
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** Outline of the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        ON
    }
}
