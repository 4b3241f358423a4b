/*
 * Implements CardModel.ImageData as a two-field value holding an image type and an image string.
 * Its builder verifies that both are set before calling the private constructor. equals and
 * hashCode both derive from the two fields, so equal instances hash alike.
 */
package by.welrelio.android.idiscount.ui.cards.model;

import by.welrelio.android.idiscount.ui.cards.model.CardModel.ImageData;
import by.welrelio.android.idiscount.ui.cards.model.CardModel.ImageData.ImageDataBuilder;
import by.welrelio.android.idiscount.ui.cards.model.CardModel.ImageData.ImageType;

final class ImageDataImpl extends ImageData {

    private final ImageType imageType;
    private final String image;

    /**
     * Rejects null for either field with a NullPointerException naming it.
     */
    private ImageDataImpl(ImageType imageType, String image) {
        if (imageType == null) {
            throw new NullPointerException("Null imageType");
        }
        this.imageType = imageType;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
    }

    @Override
    public ImageType imageType() {
        return imageType;
    }

    @Override
    public String image() {
        return image;
    }

    @Override
    public String toString() {
        return "ImageData{imageType=" + imageType + ", image=" + image + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImageData subclass with the same type and image counts as equal, since values are
        // compared through accessors.
        if (o instanceof ImageData) {
            ImageData that = (ImageData) o;
            return imageType.equals(that.imageType())
                    && image.equals(that.image());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the same multiply-by-1000003-then-XOR pattern as CardModelImpl. It mixes
        // imageType first and then image, matching the order equals uses.
        int h = 1;
        h *= 1000003;
        h ^= imageType.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        return h;
    }

    static final class ImageDataImplBuilder extends ImageDataBuilder {

        private ImageType imageType;
        private String image;

        @Override
        public ImageDataBuilder imageType(ImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        @Override
        public ImageDataBuilder image(String image) {
            this.image = image;
            return this;
        }

        @Override
        public ImageData build() {
            // Reports every unset field at once. If neither field was set, the message is "Missing
            // required properties: imageType image".
            String missing = "";
            if (imageType == null) {
                missing += " imageType";
            }
            if (image == null) {
                missing += " image";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ImageDataImpl(imageType, image);
        }
    }

}
