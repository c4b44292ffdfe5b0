// Stand-in for a Firestore document snapshot (firebase-firestore is not served). toObject maps the
// fields onto the class by field name, through Gson.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Map;

public class DocumentSnapshot {
    private static final Gson GSON = new Gson();
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    @NonNull
    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @Nullable
    public Object get(@NonNull String field) {
        return data == null ? null : data.get(field);
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        // Firestore annotations such as @PropertyName and @DocumentId have no effect here, unlike
        // with the SDK's mapper.
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
