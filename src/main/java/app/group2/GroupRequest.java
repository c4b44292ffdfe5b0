/*
 * Holds an update request built by GroupParamsBuilder: the field map, whether the image differs
 * from the current one, and a multipart image part that is null unless a local file was chosen.
 */
package app.group2;

import java.util.Map;

import okhttp3.MultipartBody;

public final class GroupRequest {
    public final Map<String, Object> getParams() {
        return params;
    }
    
    public final boolean isImageChanged() {
        return imageChanged;
    }
    
    public final MultipartBody.Part getImagePart() {
        return imagePart;
    }
    
    private final Map<String, Object> params;
    
    private final boolean imageChanged;
    
    private final MultipartBody.Part imagePart;
    
    public GroupRequest(Map<String, Object> params, boolean imageChanged, MultipartBody.Part imagePart) {
        super();
        this.params = params;
        this.imageChanged = imageChanged;
        this.imagePart = imagePart;
    }
}
