/*
 * Models two kinds of discovery entries: a prompt that carries response types and a poll that
 * carries text options. Both sit on an abstract base that holds a uid, category uid and title.
 * Each subtype keeps its own copies of those three fields, and its accessors, equality, hashing
 * and parceling read those copies. Each writes itself to an Android Parcel in a fixed field order
 * that its creator reads back in the same order. Prompt also offers a copy path where a bit mask
 * picks which values come from an existing prompt.
 */
package com.pridalor.core.resultentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.ResponseType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The private constructor means only the classes nested here, Prompt and Poll, can extend this
 * base.
 */
public abstract class DiscoveryItem {
    private final String uid;
    private final String categoryUid;
    private final String title;

    private DiscoveryItem(String uid, String categoryUid, String title){
        this.uid = uid;
        this.categoryUid = categoryUid;
        this.title = title;
    }

    public final static class Prompt extends DiscoveryItem implements Parcelable{
    
        private final String uid;
        private final String categoryUid;
        private final String title;
        /**
         * The caller's list is stored as given, not copied, so later changes to that list show up
         * in getResponseTypes, equals and hashCode.
         */
        private final List<ResponseType> responseTypes;

        public Prompt(String uid, String categoryUid, String title, List<? extends ResponseType> responseTypes) {
            super(uid, categoryUid, title);
            // Each check throws on null, so a Prompt is never built with a null field; a null
            // string read back from a parcel also fails here.
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(categoryUid, "categoryUid");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(responseTypes, "responseTypes");
            this.uid = uid;
            this.categoryUid = categoryUid;
            this.title = title;
            // The cast only changes the static element type; the same list object is kept.
            this.responseTypes = (List<ResponseType>) responseTypes;
        }

        /**
         * Copies the prompt; every value whose bit is set in [mask] is taken from [prompt] instead.
         */
        public static Prompt copyWithDefaults(Prompt prompt, String uid, String categoryUid, String title, List responseTypes, int mask, Object marker) {
            // Example: mask 5 (bits 1 and 4) keeps the prompt's uid and title and takes
            // categoryUid and responseTypes from the arguments. Mask 0 uses all four arguments,
            // and mask 15 reproduces the prompt exactly. Arguments that are not replaced must be
            // non-null, because copy checks them.
            if ((mask & 1) != 0) {
                uid = prompt.uid;
            }
            if ((mask & 2) != 0) {
                categoryUid = prompt.categoryUid;
            }
            if ((mask & 4) != 0) {
                title = prompt.title;
            }
            List selectedResponseTypes = responseTypes;
            if ((mask & 8) != 0) {
                selectedResponseTypes = prompt.responseTypes;
            }
            return prompt.copy(uid, categoryUid, title, selectedResponseTypes);
        }

        /**
         * Builds a new Prompt from the arguments alone; the receiver's own fields take no part.
         */
        public final Prompt copy(String uid, String categoryUid, String title, List<? extends ResponseType> responseTypesMixed) {
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(categoryUid, "categoryUid");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(responseTypesMixed, "responseTypes");
            return new Prompt(uid, categoryUid, title, responseTypesMixed);
        }

        public String getUid() {
            return this.uid;
        }

        public final List<ResponseType> getResponseTypes() {
            return this.responseTypes;
        }

        public String getTitle() {
            return this.title;
        }

        public String toString() {
            return "Prompt(uid=" + this.uid + ", categoryUid=" + this.categoryUid + ", title=" + this.title + ", responseTypes=" + this.responseTypes + ')';
        }

        public int hashCode() {
            // Combines the same four fields that equals compares in a multiply-by-31 chain, so
            // equal prompts hash equally; int overflow simply wraps.
            return ((this.uid.hashCode() * 31 + this.categoryUid.hashCode()) * 31 + this.title.hashCode()) * 31 + this.responseTypes.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Prompt)) {
                return false;
            }
            Prompt prompt = (Prompt) obj;
            if (!Intrinsics.areEqual(this.uid, prompt.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryUid, prompt.categoryUid)) {
                return false;
            }
            // True only for another Prompt whose uid, category uid, title and list all match by
            // value. A Poll with the same strings fails the instanceof test.
            return Intrinsics.areEqual(this.title, prompt.title) && Intrinsics.areEqual(this.responseTypes, prompt.responseTypes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // This order is the parcel format: uid, categoryUid, title, then a count followed by
            // that many parcelables. createFromParcel must read in exactly this order or every
            // value shifts.
            dest.writeString(uid);
            dest.writeString(categoryUid);
            dest.writeString(title);
            dest.writeInt(responseTypes.size());
            for (ResponseType type : responseTypes) {
                dest.writeParcelable(type, flags);
            }
        }

        // Creator
        public static final Parcelable.Creator<Prompt> CREATOR = new PromptCreator();

        public static final class PromptCreator implements Parcelable.Creator<Prompt> {
            @Override
            public Prompt createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                String uid = source.readString();
                String categoryUid = source.readString();
                String title = source.readString();
                // A negative count makes the ArrayList constructor throw before the loop runs;
                // zero yields an empty list.
                int size = source.readInt();
                List<ResponseType> responseTypes = new ArrayList<>(size);

                for (int i = 0; i != size; ++i) {
                    // Prompt's class loader is used to resolve the ResponseType classes read back.
                    ResponseType type = source.readParcelable(Prompt.class.getClassLoader());
                    responseTypes.add(type);
                }

                return new Prompt(uid, categoryUid, title, responseTypes);
            }
            
            @Override
            public Prompt[] newArray(int size) {
                return new Prompt[size];
            }
        }
    }

    public final static class Poll extends DiscoveryItem implements Parcelable {

        private final String uid;
        private final String categoryUid;
        private final String title;
        private final List<String> options;
        /**
         * Taken once from options.size() in the constructor and not updated if the list changes
         * later. It is never written to the parcel; it is rebuilt from the list when unparceling.
         */
        private final int optionCount;

        public Poll(String uid, String categoryUid, String title, List<String> options) {
            super(uid, categoryUid, title);
            Intrinsics.checkNotNullParameter(uid, "uid");
            Intrinsics.checkNotNullParameter(categoryUid, "categoryUid");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(options, "options");
            this.uid = uid;
            this.categoryUid = categoryUid;
            this.title = title;
            this.options = options;
            this.optionCount = options.size();
        }

        public final int getOptionCount() {
            return this.optionCount;
        }

        public final List<String> getOptions() {
            return options;
        }

        public String getTitle() {
            return title;
        }

        public String toString() {
            return "Poll(uid=" + this.uid + ", categoryUid=" + this.categoryUid + ", title=" + this.title + ", options=" + this.options + ')';
        }

        public int hashCode() {
            // optionCount takes no part in hashing or equality; only the four stored values do.
            return ((this.uid.hashCode() * 31 + this.categoryUid.hashCode()) * 31 + this.title.hashCode()) * 31 + this.options.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Poll)) {
                return false;
            }
            Poll poll = (Poll) obj;
            if (!Intrinsics.areEqual(this.uid, poll.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryUid, poll.categoryUid)) {
                return false;
            }
            return Intrinsics.areEqual(this.title, poll.title) && Intrinsics.areEqual(this.options, poll.options);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            dest.writeString(this.uid);
            dest.writeString(this.categoryUid);
            dest.writeString(this.title);
            // Pairs with createStringArrayList in PollCreator; the list's length travels inside
            // this call, not as a separate field.
            dest.writeStringList(this.options);
        }

        public static final class PollCreator implements Parcelable.Creator<Poll> {

            @Override
            public Poll createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "parcel");
                // Java evaluates arguments left to right, so the three readString calls return
                // uid, categoryUid and title in the order writeToParcel wrote them.
                return new Poll(source.readString(), source.readString(), source.readString(), source.createStringArrayList());
            }

            public Poll[] newArray(int size) {
                return new Poll[size];
            }
        }

        // Creator
        public static final Parcelable.Creator<Poll> CREATOR = new Poll.PollCreator();
    }

}
