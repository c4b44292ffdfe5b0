/*
 * Wraps one media store row, holding its id, MIME type, size, duration and, when known, width and
 * height, and builds its content URI from the MIME type and id at construction. Rows come in
 * through valueOf, which also reads dimensions and throws when a core column is missing, or
 * through FACTORY.fromCursor, which never reads dimensions. Instances travel as a Parcel, written
 * and read in one fixed field order. equals and hashCode cover id, MIME type, URI, size and
 * duration, but not width or height.
 */
package com.dalnebex.rximagepicker_extension.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.qingmei2.rximagepicker_extension.MimeType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a media store item (image, video or other file).
 */
public final class Item implements Parcelable {
    
    /**
     * Factory's constructor is private, so code outside Item can only reach fromCursor through
     * this shared instance.
     */
    public static final Factory FACTORY = new Factory();
    
    /**
     * Android uses this to rebuild Items and Item arrays from a Parcel, handing the parcel to the
     * private Parcel constructor.
     */
    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            // Throws at once if the platform hands over a null parcel, rather than failing partway
            // through the reads.
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
    
    /**
     * The value -1 marks a capture item for isCapture; otherwise it is the media store row id
     * appended to contentUri.
     */
    private final long id;
    private final String mimeType;
    /**
     * Never supplied by a caller: the row constructor derives it from mimeType and id, and the
     * Parcel constructor reads it back.
     */
    private final Uri contentUri;
    private final long size;
    private final long duration;
    /**
     * Not final because valueOf sets width and height after the constructor has run; they stay 0
     * for items built by Factory.fromCursor.
     */
    private int width;
    private int height;
    
    /**
     * The media store row under the cursor: its id, MIME type and size, and its duration where the
     * query has that column (0 otherwise), and its width and height where the query has those.
     */
    public static Item valueOf(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, so duration is optional here, while the
        // OrThrow lookups below throw IllegalArgumentException when id, MIME type or size is
        // absent.
        int duration = cursor.getColumnIndex("duration");
        Item item = new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                duration >= 0 ? cursor.getLong(duration) : 0L);
        int width = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH), height = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
        // Both columns must be present; if only one is, neither is read and both stay 0.
        if (width >= 0 && height >= 0) {
            item.width = cursor.getInt(width);
            item.height = cursor.getInt(height);
        }
        return item;
    }

    /**
     * mimeType must be assigned before isImage and isVideo are called, because both read it to
     * choose the base URI. For example, id 42 with a JPEG type gives the images external URI with
     * a "/42" path segment appended.
     */
    private Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        Uri uri;
        if (isImage()) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkExpressionValueIsNotNull(uri, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        } else if (isVideo()) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkExpressionValueIsNotNull(uri, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI");
        } else {
            // Any MIME type that is neither an image nor a video, including null, falls through to
            // the generic external files table.
            uri = MediaStore.Files.getContentUri("external");
            Intrinsics.checkExpressionValueIsNotNull(uri, "MediaStore.Files.getContentUri(\"external\")");
        }
        Uri contentUri = ContentUris.withAppendedId(uri, id);
        Intrinsics.checkExpressionValueIsNotNull(contentUri, "ContentUris.withAppendedId(contentUri, id)");
        this.contentUri = contentUri;
        this.size = size;
        this.duration = duration;
    }
    
    /**
     * Reads must follow the order of writeToParcel: id, mimeType, contentUri, size, duration, width, height. A
     * null URI throws NullPointerException.
     */
    private Item(Parcel source) {
        this.id = source.readLong();
        this.mimeType = source.readString();
        // Uri's class loader is passed so the platform can rebuild the Uri object that
        // writeToParcel stored.
        Object readParcelable = source.readParcelable(Uri.class.getClassLoader());
        if (readParcelable == null) {
            Intrinsics.throwNpe();
        }
        this.contentUri = (Uri) readParcelable;
        this.size = source.readLong();
        this.duration = source.readLong();
        this.width = source.readInt();
        this.height = source.readInt();
    }
    
    public final Uri getContentUri() {
        return contentUri;
    }
    
    public final long getDuration() {
        return duration;
    }
    
    public final long getId() {
        return id;
    }
    
    public final String getMimeType() {
        return mimeType;
    }
    
    public final long getSize() {
        return size;
    }

    /** 0 where the media store row gave no size; so is getHeight. */
    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
    
    /**
     * True only for id -1; no cursor lookup is involved.
     */
    public final boolean isCapture() {
        return id == -1L;
    }
    
    /**
     * A null MIME type gives false. Otherwise the type must exactly equal the string of one of
     * five MimeType image entries, since areEqual uses equals.
     */
    public final boolean isImage() {
        String str = mimeType;
        return str != null && (Intrinsics.areEqual(str, MimeType.JPEG.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.PNG.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.GIF.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.BMP.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.WEBP.toString()));
    }
    
    /**
     * Same exact-match rule as isImage, over nine MimeType video entries.
     */
    public final boolean isVideo() {
        String str = mimeType;
        return str != null && (Intrinsics.areEqual(str, MimeType.MPEG.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.MP4.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.QUICKTIME.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.THREEGPP.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.THREEGPP2.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.MKV.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.WEBM.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.TS.toString()) || Intrinsics.areEqual(this.mimeType, MimeType.AVI.toString()));
    }
    
    /**
     * GIF is also one of the isImage types, so a GIF item answers true to both checks.
     */
    public final boolean isGif() {
        String str = mimeType;
        if (str == null) {
            return false;
        }
        return Intrinsics.areEqual(str, MimeType.GIF.toString());
    }
    
    /**
     * Width and height are not compared, so an item from valueOf with dimensions equals one from
     * fromCursor for the same row. A null MIME type or URI matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item it = (Item) obj;
        if (id != it.id) {
            return false;
        }
        if ((this.mimeType != null && Intrinsics.areEqual(this.mimeType, it.mimeType)) || (this.mimeType == null && it.mimeType == null)) {
            if (!((this.contentUri != null && Intrinsics.areEqual(this.contentUri, it.contentUri)) || (this.contentUri == null && it.contentUri == null)) || this.size != it.size || this.duration != it.duration) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    
    @Override
    public int hashCode() {
        // Starts from the id's hash plus 31, then folds in each field with a factor of 31. A null
        // mimeType adds no term, and width and height are left out so the hash agrees with equals.
        int result = Long.valueOf(id).hashCode() + 31;
        if (this.mimeType != null) {
            result = (result * 31) + this.mimeType.hashCode();
        }
        if (this.contentUri == null) {
            // Both constructors assign contentUri, so this branch runs only if that field ends up
            // null.
            Intrinsics.throwNpe();
        }
        return (((((result * 31) + this.contentUri.hashCode()) * 31) + Long.valueOf(this.size).hashCode()) * 31) + Long.valueOf(this.duration).hashCode();
    }
    
    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        // This order must match the reads in the Parcel constructor; adding or moving a field in
        // only one place shifts every later read.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(contentUri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }
    
    
    public static final class Factory {
        
        private Factory() {
        }
        
        /**
         * Looks columns up by literal name with getColumnIndex, so a missing id, MIME type or size
         * column is not rejected here as it is in valueOf. Width and height are never read and
         * stay 0.
         */
        public final Item fromCursor(Cursor cursor) {
            Intrinsics.checkParameterIsNotNull(cursor, "cursor");
            // A query without a duration column yields 0.
            if (cursor.getColumnIndex("duration") == -1) {
                return new Item(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("mime_type")), cursor.getLong(cursor.getColumnIndex("_size")), 0L);
            }
            return new Item(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("mime_type")), cursor.getLong(cursor.getColumnIndex("_size")), cursor.getLong(cursor.getColumnIndex("duration")));
        }
    }
}
