/*
 * Models onboarding analytics events as a closed family of classes, each pairing an Action with a
 * Page and turning them into property maps for the AnalyticsEvent base. Each abstract group sets
 * its Page in its constructor and stamps System.currentTimeMillis(). Its nested leaf classes set
 * the Action: outcomes with no data are exposed as shared instance singletons, and failures as
 * Error objects carrying a message. PageActionEvent instead takes the Page from the caller, so one
 * Continue, SignIn or Skip class serves any screen. A caller may set a uuid. getProperties then
 * reads getAction, getPage, the uuid and getError to build lowercase action and page entries,
 * while getExtraProperties reports only the creation time.
 */
package com.pridalor.core.features.onboarding.analytics;

import com.pridalor.core.extensions.StringKt;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import tracking.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the hierarchy. Its only constructor is private, so only the classes nested in this file
 * can extend it. The action and page are stored here, but getAction is abstract, so each group
 * keeps its own copy of the action and answers from that.
 */
public abstract class OnboardingAnalyticEvents extends AnalyticsEvent {
    private final Action action11;
    /**
     * Returned by getPage unless a subclass overrides it, as PageActionEvent does.
     */
    private final Page page2;
    /**
     * Milliseconds since the epoch, taken when the subclass constructor runs. For the shared
     * instance singletons that moment is their class initialisation, so every report from one
     * singleton carries the same value.
     */
    private final long timeStamp;
    /**
     * Every constructor call in this file passes null here. The Error classes keep their message
     * in their own field and override getError.
     */
    private final String error;
    /**
     * The only mutable state. It stays null until setUuid runs and is read each time getProperties
     * builds its map. Singletons are shared, so a uuid set on one instance stays visible to every
     * later user of that instance.
     */
    private String uuid;

    private OnboardingAnalyticEvents(Action action, Page page, long timeStamp, String error)
    {
        // All onboarding events pass the same string and flag to AnalyticsEvent, so they differ
        // only in the maps built below.
        super("Onboarding v3",true);
        this.action11 = action;
        this.page2 = page;
        this.timeStamp = timeStamp;
        this.error = error;
    }
    /**
     * This base version returns the constructor value, which is null for every event built here.
     * Only the Error subclasses return a message.
     */
    public String getError()
    {
        return error;
    }
    public Page getPage(){return page2;}
    /**
     * Abstract so that each group answers from its own stored action rather than the base field.
     */
    public abstract Action getAction();
    /**
     * Call this before getProperties so the map carries an id instead of an empty string.
     */
    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public Map<String, Object> getExtraProperties()
    {
        return MapsKt.mapOf(
                TuplesKt.to("time_stamp",Long.valueOf(timeStamp))
        );
    }

    @Override
    public Map<String, Object> getProperties()
    {
        // Calls getAction and getPage rather than reading fields, so any subclass override decides
        // the values.
        Map properties = MapsKt.mapOf(
                TuplesKt.to("action",getAction().toString().toLowerCase(Locale.US)),
                TuplesKt.to("page",getPage().toString().toLowerCase(Locale.US)),
                TuplesKt.to("uuid",uuid == null ? "" : uuid)
                );

        // An error key is added only when StringKt.isNotNullOrEmpty accepts getError(); otherwise
        // the map keeps just action, page and uuid.
        if (StringKt.isNotNullOrEmpty(getError()))
            properties.put("error",getError() != null ? getError() : "");
        return properties;
    }

    /**
     * The lowercased name becomes the action value. ERROR is used by every Error class. SIGN_IN is
     * used only by PageActionEvent.SignIn, GRANTED_NOTIFS only by
     * EnableNotificationsEvent.GrantedNotifs, and SYNC_CONTACTS as an action only by
     * SyncContactsEvent.SyncContacts.
     */
    public enum Action{
        CONTINUE,SIGN_IN, SKIP,SYNC_CONTACTS,GRANTED_NOTIFS,ERROR
    }


    /**
     * The lowercased name becomes the page value. The WELCOME_SCREEN pages appear only in
     * PageActionEvent: the caller passes them in, or its Error reports WELCOME_SCREEN_DEEPLINK.
     */
    public enum Page{
        WELCOME_SCREEN_DEEPLINK, WELCOME_SCREEN_FRIENDS, WELCOME_SCREEN_EVENTS, WELCOME_SCREEN_GROUPS, NAME, BIRTHDAY, CONTACT_INFO, VERIFY, PROFILE_PHOTO, INTERESTS, SYNC_CONTACTS, ENABLE_NOTIFICATIONS, JOIN_GROUP, SIGN_IN
    }

    /**
     * Events for the CONTACT_INFO page. The private constructor lets only the nested Continue and
     * Error extend it, and each construction stamps the current time.
     */
    public static abstract class ContactInfoEvent extends OnboardingAnalyticEvents
    {
        /**
         * This group's copy of the action, which getAction returns.
         */
        private final Action action;
        private ContactInfoEvent(Action action) {
            super(action, Page.CONTACT_INFO,System.currentTimeMillis(), null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Holds no per-use data, so one shared instance is created when the class initialises and
         * is reused.
         */
        public static final class Continue extends ContactInfoEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        /**
         * Carries a failure message. Two Errors are equal when their messages are equal, with both
         * null counting as equal, regardless of timestamp or uuid.
         */
        public static final class Error extends ContactInfoEvent
        {
            /**
             * Holds the message in place of the base error field, which stays null. getError
             * returns this field so getProperties can add it.
             */
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            /**
             * Hashes only the message, to match equals; a null message gives 0.
             */
            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            /**
             * The same object is equal to itself. Otherwise the other object must be a
             * ContactInfoEvent.Error, and Intrinsics.areEqual compares the messages null-safely. A
             * NameEvent.Error with the same message is therefore not equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }



    }

    /**
     * Events for the NAME page, built like the CONTACT_INFO group: a shared Continue and an Error
     * that carries a message.
     */
    public static abstract class NameEvent extends OnboardingAnalyticEvents{

        private final Action action;
        private NameEvent(Action action) {
            // Sets the page and timestamp; the base error is always null for this group.
            super(action, Page.NAME,System.currentTimeMillis(), null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        public static final class Continue extends NameEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        /**
         * Has the same value semantics as the other Error classes, but matches only
         * NameEvent.Error.
         */
        public static final class Error extends NameEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the BIRTHDAY page, with only Continue and Error outcomes.
     */
    public static abstract class BirthdayEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private BirthdayEvent(Action action)
        {
            super(action,Page.BIRTHDAY,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Shared instance that reports action continue on page birthday.
         */
        public static final class Continue extends BirthdayEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        public static final class Error extends BirthdayEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                // For example, two Error("x") objects hash alike and compare equal, while
                // Error(null) hashes to 0.
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the VERIFY page, with the same two outcomes as the BIRTHDAY group.
     */
    public static abstract class VerifyEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private VerifyEvent(Action action)
        {
            super(action,Page.VERIFY,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Reports action continue on page verify; being a singleton, it keeps a single timestamp.
         */
        public static final class Continue extends VerifyEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        public static final class Error extends VerifyEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        // Because of the instanceof check, VerifyEvent.Error("x") is not equal to
                        // BirthdayEvent.Error("x").
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the PROFILE_PHOTO page. Unlike the earlier groups, it also offers Skip.
     */
    public static abstract class ProfilePhotoEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private ProfilePhotoEvent(Action action)
        {
            super(action,Page.PROFILE_PHOTO,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        public static final class Continue extends ProfilePhotoEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }


        /**
         * Shared instance that reports action skip on page profile_photo.
         */
        public static final class Skip extends ProfilePhotoEvent
        {
            public static final Skip instance = new Skip();
            private Skip()
            {
                super(Action.SKIP);
            }
        }



        /**
         * Profile photo failure. Its message is added to the properties under the error key when
         * StringKt.isNotNullOrEmpty accepts it.
         */
        public static final class Error extends ProfilePhotoEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR );
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the SYNC_CONTACTS page, with Continue, Skip, SyncContacts and Error outcomes.
     */
    public static abstract class SyncContactsEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private SyncContactsEvent(Action action)
        {
            super(action,Page.SYNC_CONTACTS,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        public static final class Continue extends SyncContactsEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        public static final class Skip extends SyncContactsEvent
        {
            public static final Skip instance = new Skip();
            private Skip()
            {
                super(Action.SKIP);
            }
        }


        /**
         * The only class that uses SYNC_CONTACTS as its action, so the page and action values are
         * both sync_contacts.
         */
        public static final class SyncContacts extends SyncContactsEvent
        {
            public static final SyncContacts instance = new SyncContacts();
            private SyncContacts()
            {
                super(Action.SYNC_CONTACTS );
            }
        }

        /**
         * Equality and hash depend only on the message, as in the other groups.
         */
        public static final class Error extends SyncContactsEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the ENABLE_NOTIFICATIONS page. Besides Continue and Skip, it reports a granted
     * permission.
     */
    public static abstract class EnableNotificationsEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private EnableNotificationsEvent(Action action)
        {
            super(action, Page.ENABLE_NOTIFICATIONS,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        public static final class Continue extends EnableNotificationsEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        public static final class Skip extends EnableNotificationsEvent
        {
            public static final Skip instance = new Skip();
            private Skip()
            {
                super(Action.SKIP);
            }
        }


        /**
         * Shared instance that gives action granted_notifs on page enable_notifications.
         */
        public static final class GrantedNotifs extends EnableNotificationsEvent
        {
            public static final GrantedNotifs instance = new GrantedNotifs();
            private GrantedNotifs()
            {
                super(Action.GRANTED_NOTIFS);
            }
        }

        /**
         * Failure on the notifications page. getProperties reads it through the overridden
         * getError.
         */
        public static final class Error extends EnableNotificationsEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR );
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the JOIN_GROUP page, with Continue, Skip and Error outcomes.
     */
    public static abstract class JoinGroupEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private JoinGroupEvent(Action action)
        {
            super(action,Page.JOIN_GROUP,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        public static final class Continue extends JoinGroupEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        /**
         * Shared instance that reports action skip on page join_group.
         */
        public static final class Skip extends JoinGroupEvent
        {
            public static final Skip instance = new Skip();
            private Skip()
            {
                super(Action.SKIP);
            }
        }



        public static final class Error extends JoinGroupEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR );
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Events for the SIGN_IN page. This is not the same as PageActionEvent.SignIn, which uses
     * action SIGN_IN on a page the caller gives.
     */
    public static abstract class SignInEvent extends OnboardingAnalyticEvents{
        private final Action action;
        private SignInEvent(Action action)
        {
            super(action,Page.SIGN_IN,System.currentTimeMillis(),null);
            this.action = action;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        /**
         * Reports action continue on page sign_in.
         */
        public static final class Continue extends SignInEvent
        {
            public static final Continue instance = new Continue();
            private Continue()
            {
                super(Action.CONTINUE);
            }
        }

        /**
         * Failure on the sign-in page. The message alone decides equality and hash.
         */
        public static final class Error extends SignInEvent
        {
            private final String error;
            public Error(String error)
            {
                super(Action.ERROR);
                this.error = error;
            }
            @Override
            public String getError()
            {
                return error;
            }
            @Override
            public String toString() {
                return "Error(error=" + error + ")";
            }

            @Override
            public int hashCode() {
                String value = error;
                return value != null ? value.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

    }

    /**
     * Events whose page the caller chooses, so one class covers any screen. It overrides getPage
     * to answer from its own field, which holds the same value passed to the base.
     */
    public static abstract class PageActionEvent extends OnboardingAnalyticEvents
    {
        private final Action action;
        private final Page page;
        /**
         * Sets no page of its own; the page and action come straight from the nested constructors.
         */
        private PageActionEvent(Action action, Page page) {
            super(action, page,System.currentTimeMillis(), null);
            this.action = action;
            this.page = page;
        }

        @Override
        public Action getAction() {
            return this.action;
        }

        @Override
        public Page getPage() {
            return this.page;
        }

        /**
         * Unlike the group singletons, a new object is made for each call. Equality and hash
         * depend only on the page, so two Continue(NAME) objects are equal even when their
         * timestamps differ.
         */
        public static final class Continue extends PageActionEvent
        {
            private final Page page;
            public Continue(Page page)
            {
                super(Action.CONTINUE,page);
                // Java requires the super call first, so this check runs after the base has stored
                // the page. A null page still throws here, before the object is returned.
                Intrinsics.checkNotNullParameter(page,"page");
                this.page = page;
            }
            @Override
            public String toString() {
                return "Continue(page=" + this.page + ")";
            }

            @Override
            public int hashCode() {
                return this.page != null ? this.page.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Continue) {
                        Continue other = (Continue)o;
                        if (Intrinsics.areEqual(this.page, other.page)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }


        /**
         * Action sign_in on the given page. For example, SignIn(WELCOME_SCREEN_EVENTS) gives
         * action sign_in and page welcome_screen_events.
         */
        public static final class SignIn extends PageActionEvent
        {
            private final Page page;
            public SignIn(Page page)
            {
                super(Action.SIGN_IN,page);
                // Rejects a null page, so the object never holds a null page afterwards.
                Intrinsics.checkNotNullParameter(page,"page");
                this.page = page;
            }

            @Override
            public String toString() {
                return "SignIn(page=" + this.page + ")";
            }

            @Override
            public int hashCode() {
                return this.page != null ? this.page.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof SignIn) {
                        SignIn other = (SignIn)o;
                        if (Intrinsics.areEqual(this.page, other.page)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Action skip on the given page. Equal only to another Skip with the same page.
         */
        public static final class Skip extends PageActionEvent
        {
            private final Page page;
            public Skip(Page page)
            {
                super(Action.SKIP,page);
                Intrinsics.checkNotNullParameter(page,"page");
                this.page = page;
            }

            @Override
            public String toString() {
                return "Skip(page=" + this.page + ")";
            }

            @Override
            public int hashCode() {
                return this.page != null ? this.page.hashCode() : 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Skip) {
                        Skip other = (Skip)o;
                        if (Intrinsics.areEqual(this.page, other.page)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Takes no page and always reports page welcome_screen_deeplink.
         */
        public static final class Error extends PageActionEvent
        {
            private final String error;

            public Error(String error) {
                super(Action.ERROR, Page.WELCOME_SCREEN_DEEPLINK);
                this.error = error;
            }

            @Override
            public String getError() {
                return this.error;
            }

            @Override
            public String toString() {
                return "Error(error=" + this.error + ")";
            }

            @Override
            public int hashCode() {
                // Hashes the message alone; a null message gives 0.
                return this.error != null ? this.error.hashCode() : 0;
            }

            /**
             * Matches only PageActionEvent.Error. Its page is fixed, so only the message is
             * compared.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof Error) {
                        Error other = (Error)o;
                        if (Intrinsics.areEqual(this.error, other.error)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
