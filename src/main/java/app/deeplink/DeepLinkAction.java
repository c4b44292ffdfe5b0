/*
 * Closed set of actions a deep link can request: an event, a direct message, a group, a user
 * profile, a friend referral, or nothing. Each variant except NoAction checks its required key for
 * null at construction. The attribution key is optional in every variant except FriendReferral,
 * where it is the whole payload. Variants compare and hash by their fields, and NoAction is a
 * single shared instance. DeepLinkParser.parse builds every variant except NoAction.
 */
package app.deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeepLinkAction
{
  /**
   * Subclasses reach this private constructor through the marker overload by passing null.
   */
  private DeepLinkAction()
  {
  }
  
  public DeepLinkAction(DefaultConstructorMarker marker)
  {
    this();
  }
  
  /**
   * Carries a required direct-message key and an optional attribution key.
   */
  public static final class DirectMessage
    extends DeepLinkAction
  {
    private final String dmKey;
    private final String downloadAttributionKey;
    
    public DirectMessage(String dmKey, String downloadAttributionKey)
    {
      super(null);
      Intrinsics.checkNotNullParameter(dmKey, "dmKey");
      this.dmKey = dmKey;
      this.downloadAttributionKey = downloadAttributionKey;
    }
    
    public final String getDmKey()
    {
      return this.dmKey;
    }
    
    public final String getDownloadAttributionKey()
    {
      return this.downloadAttributionKey;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof DirectMessage)) {
        return false;
      }
      DirectMessage directMessage = (DirectMessage)other;
      // Comparison is null-tolerant, so two null attribution keys match.
      if (!Intrinsics.areEqual(this.dmKey, directMessage.dmKey)) {
        return false;
      }
      return Intrinsics.areEqual(this.downloadAttributionKey, directMessage.downloadAttributionKey);
    }
    
    @Override
    public int hashCode()
    {
      // The required key's hash times 31, plus the attribution key's hash or 0 when it is null, so
      // it agrees with equals on the same two fields.
      int result = this.dmKey.hashCode() * 31;
      String attributionKey = this.downloadAttributionKey;
      return result + (attributionKey == null ? 0 : attributionKey.hashCode());
    }
    
    @Override
    public String toString()
    {
      // Prints both fields, with a null attribution key shown as "null".
      return "DirectMessage(dmKey=" + this.dmKey + ", downloadAttributionKey=" + this.downloadAttributionKey + ")";
    }
  }
  
  /**
   * Carries a required event key and an optional attribution key, compared and hashed the same way
   * as DirectMessage.
   */
  public static final class Event
    extends DeepLinkAction
  {
    private final String downloadAttributionKey;
    private final String eventKey;
    
    public Event(String eventKey, String downloadAttributionKey)
    {
      super(null);
      Intrinsics.checkNotNullParameter(eventKey, "eventKey");
      this.eventKey = eventKey;
      this.downloadAttributionKey = downloadAttributionKey;
    }
    
    public final String getDownloadAttributionKey()
    {
      return this.downloadAttributionKey;
    }
    
    public final String getEventKey()
    {
      return this.eventKey;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Event)) {
        return false;
      }
      Event event = (Event)other;
      if (!Intrinsics.areEqual(this.eventKey, event.eventKey)) {
        return false;
      }
      return Intrinsics.areEqual(this.downloadAttributionKey, event.downloadAttributionKey);
    }
    
    @Override
    public int hashCode()
    {
      // With a null attribution key the result is just eventKey.hashCode() * 31.
      int result = this.eventKey.hashCode() * 31;
      String attributionKey = this.downloadAttributionKey;
      return result + (attributionKey == null ? 0 : attributionKey.hashCode());
    }
    
    @Override
    public String toString()
    {
      return "Event(eventKey=" + this.eventKey + ", downloadAttributionKey=" + this.downloadAttributionKey + ")";
    }
  }
  
  /**
   * Holds only the attribution key, which is required here. The constructor throws on null, which
   * lets hashCode use the key without a guard.
   */
  public static final class FriendReferral
    extends DeepLinkAction
  {
    private final String downloadAttributionKey;
    
    public FriendReferral(String downloadAttributionKey)
    {
      super(null);
      Intrinsics.checkNotNullParameter(downloadAttributionKey, "downloadAttributionKey");
      this.downloadAttributionKey = downloadAttributionKey;
    }
    
    public final String getDownloadAttributionKey()
    {
      return this.downloadAttributionKey;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof FriendReferral)) {
        return false;
      }
      // Equality rests on the single key, matching hashCode.
      return Intrinsics.areEqual(this.downloadAttributionKey, ((FriendReferral)other).downloadAttributionKey);
    }
    
    @Override
    public int hashCode()
    {
      return this.downloadAttributionKey.hashCode();
    }
    
    @Override
    public String toString()
    {
      return "FriendReferral(downloadAttributionKey=" + this.downloadAttributionKey + ")";
    }
  }
  
  /**
   * Carries a required group key and an optional attribution key, compared and hashed like
   * DirectMessage.
   */
  public static final class Group
    extends DeepLinkAction
  {
    private final String downloadAttributionKey;
    private final String groupKey;
    
    public Group(String groupKey, String downloadAttributionKey)
    {
      super(null);
      Intrinsics.checkNotNullParameter(groupKey, "groupKey");
      this.groupKey = groupKey;
      this.downloadAttributionKey = downloadAttributionKey;
    }
    
    public final String getDownloadAttributionKey()
    {
      return this.downloadAttributionKey;
    }
    
    public final String getGroupKey()
    {
      return this.groupKey;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Group)) {
        return false;
      }
      Group group = (Group)other;
      if (!Intrinsics.areEqual(this.groupKey, group.groupKey)) {
        return false;
      }
      return Intrinsics.areEqual(this.downloadAttributionKey, group.downloadAttributionKey);
    }
    
    @Override
    public int hashCode()
    {
      int result = this.groupKey.hashCode() * 31;
      String attributionKey = this.downloadAttributionKey;
      return result + (attributionKey == null ? 0 : attributionKey.hashCode());
    }
    
    @Override
    public String toString()
    {
      return "Group(groupKey=" + this.groupKey + ", downloadAttributionKey=" + this.downloadAttributionKey + ")";
    }
  }
  
  /**
   * Stateless action with one shared INSTANCE. The constructor is private and equals is not
   * overridden, so comparison is by identity, which is enough with a single instance.
   */
  public static final class NoAction
    extends DeepLinkAction
  {
    public static final NoAction INSTANCE = new NoAction();
    
    private NoAction()
    {
      super(null);
    }
  }
  
  /**
   * Carries a required username and an optional attribution key, and both take part in equals and
   * hashCode.
   */
  public static final class UserProfile
    extends DeepLinkAction
  {
    private final String downloadAttributionKey;
    private final String username;
    
    public UserProfile(String username, String downloadAttributionKey)
    {
      super(null);
      Intrinsics.checkNotNullParameter(username, "username");
      this.username = username;
      this.downloadAttributionKey = downloadAttributionKey;
    }
    
    public final String getUsername()
    {
      return this.username;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof UserProfile)) {
        return false;
      }
      UserProfile userProfile = (UserProfile)other;
      if (!Intrinsics.areEqual(this.username, userProfile.username)) {
        return false;
      }
      return Intrinsics.areEqual(this.downloadAttributionKey, userProfile.downloadAttributionKey);
    }
    
    @Override
    public int hashCode()
    {
      int result = this.username.hashCode() * 31;
      String attributionKey = this.downloadAttributionKey;
      return result + (attributionKey == null ? 0 : attributionKey.hashCode());
    }
    
    @Override
    public String toString()
    {
      return "UserProfile(username=" + this.username + ", downloadAttributionKey=" + this.downloadAttributionKey + ")";
    }
  }
}
