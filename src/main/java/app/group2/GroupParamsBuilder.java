/*
 * Builds the request data the group code sends to the network layer: a create map, an update
 * request and an invite map. buildCreateParams and buildUpdateParams share the private helpers for
 * members and location. Both merge the permission settings map into the same top-level map, so its
 * keys sit beside the group fields. The create map always carries members, name and is_public. The
 * update map carries only fields that differ from the current GroupItem or were passed non-null,
 * plus an optional image upload part.
 */
package app.group2;

import co.pridalor.android.permission.domain.entities.PermissionsSetting;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.enums.DataType;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.network.Api;

import app.chat.BooleanExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.explore.model.UpdateLocationRequest;

import okhttp3.MultipartBody;

import text.StringUtilsKt;

public final class GroupParamsBuilder {
    /**
     * Stateless singleton; the constructor is private, so callers go through INSTANCE.
     */
    public static final GroupParamsBuilder INSTANCE = new GroupParamsBuilder();
    
    private GroupParamsBuilder() {
        super();
    }
    
    /**
     * Produces one params map per friend, in array order, each from getParams(false); an empty
     * array yields an empty list.
     */
    private final List<Map<String, Object>> buildMembersParams(Friend[] membersList) {
        ArrayList<Map<String, Object>> list = new ArrayList<>(membersList.length);
        for (Friend friend : membersList) {
            list.add(friend.getParams(false));
        }
        return list;
    }
    
    /**
     * Adds only the non-null fields, so a request with every field null gives an empty map.
     * Coordinates are stored as doubles, e.g. an integer longitude of 10 becomes 10.0.
     */
    private final HashMap<String, Object> buildLocationParams(UpdateLocationRequest location) {
        HashMap<String, Object> locationMap = new HashMap<>();
        String locationName = location.getLocationName();
        if (locationName != null) {
            locationMap.put("location_name", locationName);
        }
        Number longitude = location.getLongitude();
        if (longitude != null) {
            locationMap.put("longitude", longitude.doubleValue());
        }
        Number latitude = location.getLatitude();
        if (latitude != null) {
            locationMap.put("latitude", latitude.doubleValue());
        }
        return locationMap;
    }
    
    public final Map<String, Object> buildCreateParams(String title, String description, Long suggestedGroupId,
            Friend[] membersList, PermissionsSetting permissionsSetting, boolean isPublic,
            UpdateLocationRequest location, Boolean isRequestToJoin) {
        HashMap<String, Object> mOriginMap = MapsKt.hashMapOf(
                TuplesKt.to("user_and_or_contacts", buildMembersParams(membersList)),
                TuplesKt.to("name", title));
        
        if (description != null) {
            mOriginMap.put("description", description);
        }
        
        if (suggestedGroupId != null) {
            mOriginMap.put("suggested_group_id", suggestedGroupId.longValue());
        }
        
        // Settings are merged after name, description and suggested_group_id, so a settings key
        // with one of those names would replace that value; is_public is put later and wins over
        // any settings entry of the same name.
        if (permissionsSetting != null) {
            final HashMap<String, Object> settingMap = permissionsSetting.toMap();
            
            if (settingMap != null) {
                mOriginMap.putAll(settingMap);
            }
        }
        
        mOriginMap.put("is_public", BooleanExtensionsKt.toInt(isPublic));
        
        if (location != null) {
            mOriginMap.put("location", INSTANCE.buildLocationParams(location));
        }
        
        if (isRequestToJoin != null) {
            mOriginMap.put("is_request_to_join", BooleanExtensionsKt.toInt(isRequestToJoin));
        }
        
        return mOriginMap;
    }
    
    public final GroupRequest buildUpdateParams(String title, String description, String image,
            GroupItem groupItem, PermissionsSetting permissionsSetting, UpdateLocationRequest location,
            Boolean isRequestToJoin, Boolean isPublic) {
        // LinkedHashMap keeps the fields in the order they are added below.
        Map<String, Object> mOriginMap = new LinkedHashMap<>();
        
        // Name, description and image are only sent when they differ from groupItem.
        if (!Intrinsics.areEqual(title, groupItem != null ? groupItem.getName() : null)) {
            mOriginMap.put("name", title);
        }
        
        // With a null groupItem the comparison is against null, so a non-null title or description
        // is always sent and a null one never is.
        if (!Intrinsics.areEqual(description, groupItem != null ? groupItem.getStatusText() : null)) {
            mOriginMap.put("description", description);
        }
        
        MultipartBody.Part imagePart = null;
        
        final String currentImage = groupItem != null ? groupItem.getTitle() : null;
        // Null and empty count as the same image. For example, a null image and a null current
        // value both become empty strings, so imageChanged is false and neither an image key nor a
        // part is added.
        final boolean imageChanged = !Intrinsics.areEqual(image != null ? image : "", currentImage != null ? currentImage : "");
        
        if (imageChanged) {
            if (StringUtilsKt.isValidString(image)) {
                // A web URL is sent as a string; any other valid string is taken as a local file
                // path and uploaded as the multipart part image_file instead of a map entry.
                if (StringKt.isWebUrl(image)) {
                    mOriginMap.put("image", image);
                } else {
                    imagePart = Api.INSTANCE.createPart(new File(image), "image_file", DataType.IMAGE.toMediaType());
                }
            } else {
                // A cleared image still adds the image key, with a null value.
                mOriginMap.put("image", null);
            }
        }
        
        if (permissionsSetting != null) {
            final HashMap<String, Object> settingMap = permissionsSetting.toMap();
            
            if (settingMap != null) {
                mOriginMap.putAll(settingMap);
            }
        }
        
        if (location != null) {
            mOriginMap.put("location", INSTANCE.buildLocationParams(location));
        }
        
        if (isRequestToJoin != null) {
            mOriginMap.put("is_request_to_join", BooleanExtensionsKt.toInt(isRequestToJoin));
        }
        
        if (isPublic != null) {
            mOriginMap.put("is_public", BooleanExtensionsKt.toInt(isPublic));
        }
        
        // imageChanged is true even when the new image went into the map as a URL, so a true flag
        // does not imply a non-null part.
        return new GroupRequest(mOriginMap, imageChanged, imagePart);
    }
    
    /**
     * Wraps the single id in a one-element list, e.g. 42 gives invite_ids mapped to [42].
     */
    public final Map<String, List<Long>> buildInviteParams(long userId) {
        return MapsKt.mapOf(TuplesKt.to("invite_ids", CollectionsKt.listOf(userId)));
    }
}
