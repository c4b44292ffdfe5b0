/*
 * Declares blocking writes for hashtags and event-hashtag links, and removal of one event's links
 * by its event id.
 */
package hashtags;

import com.pridalor.core.model.event.IRLEventHashtagCrossRef;
import com.pridalor.core.model.hashtag.IRLHashtag;

import java.util.List;

public interface HashtagEventDao {
    void insertHashtags(List<IRLHashtag> hashtags);

    void insertEventHashtags(List<IRLEventHashtagCrossRef> eventHashtags);

    void deleteByEventId(long eventId);
}
