/*
 * Describes a file by path, size and two trim amounts, and can be sent through an Android Parcel.
 * Identity rests on the path alone: equals and hashCode ignore size and trims, so two entries for
 * one path count as duplicates in sets and lists. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them.
 */
package com.pelvelin.gifeditor.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Objects;

public class FileInfo implements Parcelable {
    String path;
    long size;
    long trimLeft;
    long trimRight;

    public FileInfo(String path) {
        this.path = path;
    }



    public FileInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }

    /**
     * Reads path, size, trimLeft, trimRight in that sequence. Any field added or reordered must
     * change writeToParcel the same way, or values land in the wrong fields.
     */
    protected FileInfo(Parcel in) {
        path = in.readString();
        size = in.readLong();
        trimLeft = in.readLong();
        trimRight = in.readLong();
    }

    public FileInfo() {

    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public String getPath() {
        return path;
    }
   /**
    * Builds a file-scheme Uri straight from the stored path. A null path throws.
    */
   public Uri getUri(Context context) {
       return Uri.fromFile(new File(path));
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Takes the text after the last '/'. "/a/b.gif" gives "b.gif", and a path with no slash is
     * returned whole because lastIndexOf yields -1 and the substring starts at 0.
     */
    public String getName(){
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTrimLeft() {
        return trimLeft;
    }

    public void setTrimLeft(long trimLeft) {
        this.trimLeft = trimLeft;
    }

    public long getTrimRight() {
        return trimRight;
    }

    public void setTrimRight(long trimRight) {
        this.trimRight = trimRight;
    }

    /**
     * Two instances are equal when their paths match, even if size or trims differ. This keeps
     * hashCode, which hashes only path, consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FileInfo fileInfo = (FileInfo) o;
        return Objects.equals(path, fileInfo.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here defines the format that FileInfo(Parcel) reads back.
        parcel.writeString(path);
        parcel.writeLong(size);
        parcel.writeLong(trimLeft);
        parcel.writeLong(trimRight);
    }
}
