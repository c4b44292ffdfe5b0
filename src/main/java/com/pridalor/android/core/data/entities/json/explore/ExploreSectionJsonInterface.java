package com.pridalor.android.core.data.entities.json.explore;

import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.android.core.data.entities.json.user.UserJson;

import java.util.List;
import java.util.Map;

/**
 * Through this interface only events, groups, users and sectionKey can be replaced. All other
 * values are read-only.
 */
public interface ExploreSectionJsonInterface {
    List<Map<String, Object>> getEntities();

    String getEntityType();

    List<EventJson> getEvents();

    String getGradientEnd();

    String getGradientStart();

    List<GroupJson> getGroups();

    long getId();

    String getImage();

    String getName();

    /**
     * The boxed return types (Long, Integer) allow null, so callers must check for null before
     * unboxing.
     */
    Long getOrganizationId();

    Integer getPriority();

    String getSectionKey();

    List<UserJson> getUsers();

    Integer getUsersCanPost();

    Integer getVisibility();

    void setEvents(List<EventJson> list);

    void setGroups(List<GroupJson> list);

    void setSectionKey(String str);

    void setUsers(List<UserJson> list);
}
