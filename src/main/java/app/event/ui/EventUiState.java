/*
 * Holds one immutable snapshot of what an event screen should show: visibility flags, the main
 * action and plan status as ints, text and image values, and related objects such as the creator,
 * location, suggestions and attendee counters. Every value is set once in the constructor and read
 * through getters, and nothing changes afterwards, so a new state means a new instance. equals,
 * hashCode and toString cover every field, so two states built from the same values compare equal
 * and hash alike. Only appBarState and counters are checked for null; any other object field may
 * be null.
 */
package app.event.ui;

import co.pridalor.android.features.chat.tab.model.ChatTabType;
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem;

import com.pridalor.core.model.event.InviteLocation;
import com.pridalor.core.model.event.SuggestionsData;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.ui.interfaces.AppBarState;

import kotlin.jvm.internal.Intrinsics;

public final class EventUiState {
    /**
     * Compared by reference in equals, so an equal but separate instance makes two states unequal.
     */
    private final AppBarState appBarState;
    private final AttendeesCounterItem counters;
    private final IRLUser creator;
    /**
     * Nullable, and compared by reference in the same way as appBarState.
     */
    private final ChatTabType defaultTab;
    private final String image;
    private final InviteLocation eventLocation;
    private final SuggestionsData suggestedData;
    /**
     * Nullable; equals uses areEqual, so two null values count as equal, and a null hashes to 0.
     */
    private final Integer menuResId;
    private final String title;
    /**
     * Plain ints that are compared and hashed by value; the class applies no range or default to
     * them.
     */
    private final int mainAction;
    private final int planStatus;
    private final int imageButtonText;
    private final boolean showAppBarBottomSpace;
    private final boolean showActivityToolbar;
    private final boolean showBanner;
    private final boolean showBottomAction;
    private final boolean showChatTabs;
    private final boolean showDetailToolbar;
    private final boolean showEditTitleView;
    private final boolean showEventActionView;
    private final boolean showExpandTitle;
    private final boolean showGoToChat;
    private final boolean showImage;
    private final boolean showImageInner;
    private final boolean showInTab;
    private final boolean showLoading;
    private final boolean showMainAction;
    private final boolean showMainContent;
    private final boolean showMediaContent;
    private final boolean enableMainAction;
    private final boolean showPlanStatus;
    private final boolean showSuggestionEvents;


    /**
     * Parameters are positional and many adjacent ones are booleans, so two swapped flags still
     * compile. Match the argument order to the field assignments below.
     */
    public EventUiState(boolean showLoading, AppBarState appBarState, boolean showImage, boolean showImageInner, String image, boolean showExpandTitle, String title, boolean showAppBarBottomSpace, boolean showEditTitleView, IRLUser creator, boolean showBottomAction, boolean showMainAction, int mainAction, boolean enableMainAction, boolean showEventActionView, boolean showGoToChat, int planStatus, boolean showPlanStatus, boolean showMainContent, boolean showMediaContent, boolean showSuggestionEvents, SuggestionsData suggestedData, Integer menuResId, int imageButtonText, boolean showInTab, ChatTabType defaultTab, boolean showActivityToolbar, boolean showDetailToolbar, boolean showChatTabs, InviteLocation eventLocation, AttendeesCounterItem counters, boolean showBanner) {
        // Both checks run before any field is set, so a null appBarState or counters fails the
        // call and no instance is created.
        Intrinsics.checkNotNullParameter(appBarState, "appBarState");
        Intrinsics.checkNotNullParameter(counters, "counters");
        this.showLoading = showLoading;
        this.appBarState = appBarState;
        this.showImage = showImage;
        this.showImageInner = showImageInner;
        this.image = image;
        this.showExpandTitle = showExpandTitle;
        this.title = title;
        this.showAppBarBottomSpace = showAppBarBottomSpace;
        this.showEditTitleView = showEditTitleView;
        this.creator = creator;
        this.showBottomAction = showBottomAction;
        this.showMainAction = showMainAction;
        this.mainAction = mainAction;
        this.enableMainAction = enableMainAction;
        this.showEventActionView = showEventActionView;
        this.showGoToChat = showGoToChat;
        this.planStatus = planStatus;
        this.showPlanStatus = showPlanStatus;
        this.showMainContent = showMainContent;
        this.showMediaContent = showMediaContent;
        this.showSuggestionEvents = showSuggestionEvents;
        this.suggestedData = suggestedData;
        this.menuResId = menuResId;
        this.imageButtonText = imageButtonText;
        this.showInTab = showInTab;
        this.defaultTab = defaultTab;
        this.showActivityToolbar = showActivityToolbar;
        this.showDetailToolbar = showDetailToolbar;
        this.showChatTabs = showChatTabs;
        this.eventLocation = eventLocation;
        this.counters = counters;
        this.showBanner = showBanner;
    }

    public final String getImage() {
        return this.image;
    }

    public final int getImageButtonText() {
        return this.imageButtonText;
    }

    public final int getMainAction() {
        return this.mainAction;
    }

    /**
     * Null when the state was built without a value; check it before using it as a resource id.
     */
    public final Integer getMenuResId() {
        return this.menuResId;
    }

    public final int getPlanStatus() {
        return this.planStatus;
    }

    /**
     * No rule ties the flags together: the constructor accepts any mix, such as an enabled main
     * action while showMainAction is false.
     */
    public final boolean isEnableMainAction() {
        return this.enableMainAction;
    }

    public final boolean isShowActivityToolbar() {
        return this.showActivityToolbar;
    }

    public final boolean isShowAppBarBottomSpace() {
        return this.showAppBarBottomSpace;
    }

    public final boolean isShowBanner() {
        return this.showBanner;
    }

    public final boolean isShowBottomAction() {
        return this.showBottomAction;
    }

    public final boolean isShowChatTabs() {
        return this.showChatTabs;
    }

    public final boolean isShowDetailToolbar() {
        return this.showDetailToolbar;
    }

    public final boolean isShowEditTitleView() {
        return this.showEditTitleView;
    }

    public final boolean isShowEventActionView() {
        return this.showEventActionView;
    }

    public final boolean isShowExpandTitle() {
        return this.showExpandTitle;
    }

    public final boolean isShowGoToChat() {
        return this.showGoToChat;
    }

    public final boolean isShowImage() {
        return this.showImage;
    }

    public final boolean isShowInTab() {
        return this.showInTab;
    }

    public final boolean isShowLoading() {
        return this.showLoading;
    }

    public final boolean isShowMainAction() {
        return this.showMainAction;
    }

    public final boolean isShowMainContent() {
        return this.showMainContent;
    }

    public final boolean isShowMediaContent() {
        return this.showMediaContent;
    }

    public final boolean isShowPlanStatus() {
        return this.showPlanStatus;
    }

    public final boolean isShowSuggestionEvents() {
        return this.showSuggestionEvents;
    }

    /**
     * Never null, because the constructor checks it.
     */
    public final AppBarState getAppBarState() { return this.appBarState; }

    /**
     * May be null; the constructor does not check it.
     */
    public final IRLUser getCreator() { return this.creator; }

    /**
     * May be null, as may the location and suggestion values below.
     */
    public final ChatTabType getDefaultTab() { return this.defaultTab; }

    public final InviteLocation getEventLocation() { return this.eventLocation; }

    public final SuggestionsData getSuggestedData() { return this.suggestedData; }

    public final String getTitle() { return this.title; }

    /**
     * Never null, because the constructor checks it.
     */
    public final AttendeesCounterItem getCounters() { return this.counters; }

    /**
     * Compares fields in constructor order. appBarState and defaultTab use ==; the other object
     * fields use areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test cannot be satisfied by a subclass with a
        // different notion of equality.
        if (!(other instanceof EventUiState)) return false;
        EventUiState that = (EventUiState) other;
        return this.showLoading == that.showLoading &&
               this.appBarState == that.appBarState &&
               this.showImage == that.showImage &&
               this.showImageInner == that.showImageInner &&
               Intrinsics.areEqual(this.image, that.image) &&
               this.showExpandTitle == that.showExpandTitle &&
               Intrinsics.areEqual(this.title, that.title) &&
               this.showAppBarBottomSpace == that.showAppBarBottomSpace &&
               this.showEditTitleView == that.showEditTitleView &&
               Intrinsics.areEqual(this.creator, that.creator) &&
               this.showBottomAction == that.showBottomAction &&
               this.showMainAction == that.showMainAction &&
               this.mainAction == that.mainAction &&
               this.enableMainAction == that.enableMainAction &&
               this.showEventActionView == that.showEventActionView &&
               this.showGoToChat == that.showGoToChat &&
               this.planStatus == that.planStatus &&
               this.showPlanStatus == that.showPlanStatus &&
               this.showMainContent == that.showMainContent &&
               this.showMediaContent == that.showMediaContent &&
               this.showSuggestionEvents == that.showSuggestionEvents &&
               Intrinsics.areEqual(this.suggestedData, that.suggestedData) &&
               Intrinsics.areEqual(this.menuResId, that.menuResId) &&
               this.imageButtonText == that.imageButtonText &&
               this.showInTab == that.showInTab &&
               this.defaultTab == that.defaultTab &&
               this.showActivityToolbar == that.showActivityToolbar &&
               this.showDetailToolbar == that.showDetailToolbar &&
               this.showChatTabs == that.showChatTabs &&
               Intrinsics.areEqual(this.eventLocation, that.eventLocation) &&
               Intrinsics.areEqual(this.counters, that.counters) &&
               this.showBanner == that.showBanner;
    }
    @Override
    public int hashCode() {
        // Starts from showLoading as 0 or 1, then folds in each field in constructor order as hash
        // = hash * 31 + part. Booleans count as 1 or 0, nulls as 0 and ints as themselves, and the
        // int arithmetic wraps on overflow.
        int hash = this.showLoading ? 1 : 0;
        // Example: showLoading true with an appBarState hash of 7 gives 7 + 31 = 38 before the
        // next fields are folded in.
        int hashCode = this.appBarState.hashCode() + (hash * 31);

        // Process all Booleans and values in order
        hashCode = hashCode * 31 + (this.showImage ? 1 : 0);
        hashCode = hashCode * 31 + (this.showImageInner ? 1 : 0);
        hashCode = hashCode * 31 + (this.image == null ? 0 : this.image.hashCode());
        hashCode = hashCode * 31 + (this.showExpandTitle ? 1 : 0);
        hashCode = hashCode * 31 + (this.title == null ? 0 : this.title.hashCode());
        hashCode = hashCode * 31 + (this.showAppBarBottomSpace ? 1 : 0);
        hashCode = hashCode * 31 + (this.showEditTitleView ? 1 : 0);
        hashCode = hashCode * 31 + (this.creator == null ? 0 : this.creator.hashCode());
        hashCode = hashCode * 31 + (this.showBottomAction ? 1 : 0);
        hashCode = hashCode * 31 + (this.showMainAction ? 1 : 0);
        // Adding the raw int means mainAction values 3 and 4 differ by exactly 1 at this step,
        // before the later multiplications spread the difference.
        hashCode = hashCode * 31 + this.mainAction;
        hashCode = hashCode * 31 + (this.enableMainAction ? 1 : 0);
        hashCode = hashCode * 31 + (this.showEventActionView ? 1 : 0);
        hashCode = hashCode * 31 + (this.showGoToChat ? 1 : 0);
        hashCode = hashCode * 31 + this.planStatus;
        hashCode = hashCode * 31 + (this.showPlanStatus ? 1 : 0);
        hashCode = hashCode * 31 + (this.showMainContent ? 1 : 0);
        hashCode = hashCode * 31 + (this.showMediaContent ? 1 : 0);
        hashCode = hashCode * 31 + (this.showSuggestionEvents ? 1 : 0);
        hashCode = hashCode * 31 + (suggestedData == null ? 0 : suggestedData.hashCode());
        hashCode = hashCode * 31 + (menuResId == null ? 0 : menuResId.hashCode());
        hashCode = hashCode * 31 + this.imageButtonText;
        hashCode = hashCode * 31 + (this.showInTab ? 1 : 0);
        // A null gives 0. Because equals compares this field by reference, identical values always
        // yield the same hash here.
        hashCode = hashCode * 31 + (defaultTab == null ? 0 : defaultTab.hashCode());
        hashCode = hashCode * 31 + (this.showActivityToolbar ? 1 : 0);
        hashCode = hashCode * 31 + (this.showDetailToolbar ? 1 : 0);
        hashCode = hashCode * 31 + (this.showChatTabs ? 1 : 0);
        hashCode = hashCode * 31 + (eventLocation == null ? 0 : eventLocation.hashCode());
        // Has no null guard and relies on the constructor check of counters.
        hashCode = hashCode * 31 + this.counters.hashCode();
        // Any field added to the class must be added to equals, hashCode and toString together, or
        // equal states could hash differently or print incompletely.
        return hashCode * 31 + (this.showBanner ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order under the label EventUIState; string
        // concatenation shows a null object field as null.
        return "EventUIState(showLoading=" + this.showLoading
                + ", appBarState=" + this.appBarState
                + ", showImage=" + this.showImage
                + ", showImageInner=" + this.showImageInner
                + ", image=" + this.image
                + ", showExpandTitle=" + this.showExpandTitle
                + ", title=" + this.title
                + ", showAppBarBottomSpace=" + this.showAppBarBottomSpace
                + ", showEditTitleView=" + this.showEditTitleView
                + ", creator=" + this.creator
                + ", showBottomAction=" + this.showBottomAction
                + ", showMainAction=" + this.showMainAction
                + ", mainAction=" + this.mainAction
                + ", enableMainAction=" + this.enableMainAction
                + ", showEventActionView=" + this.showEventActionView
                + ", showGoToChat=" + this.showGoToChat
                + ", planStatus=" + this.planStatus
                + ", showPlanStatus=" + this.showPlanStatus
                + ", showMainContent=" + this.showMainContent
                + ", showMediaContent=" + this.showMediaContent
                + ", showSuggestionEvents=" + this.showSuggestionEvents
                + ", suggestedData=" + this.suggestedData
                + ", menuResId=" + this.menuResId
                + ", imageButtonText=" + this.imageButtonText
                + ", showInTab=" + this.showInTab
                + ", defaultTab=" + this.defaultTab
                + ", showActivityToolbar=" + this.showActivityToolbar
                + ", showDetailToolbar=" + this.showDetailToolbar
                + ", showChatTabs=" + this.showChatTabs
                + ", eventLocation=" + this.eventLocation
                + ", counters=" + this.counters
                + ", showBanner=" + this.showBanner
                + ")";
    }
}
