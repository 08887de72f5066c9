/*
 * Gson model for one audio track of a book, which is also Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor form a pair: both handle the eight
 * fields in the same order, each as a String. CREATOR is what the platform calls to rebuild an
 * instance from a Parcel.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audiotrack implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("title_bn")
    @Expose
    private String titleBn;
    @SerializedName("filesize")
    @Expose
    private String filesize;
    @SerializedName("filelength")
    @Expose
    private String filelength;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * This is a primitive int, so a missing "playposition" key leaves 0.
     */
    @SerializedName("playposition")
    @Expose
    private int playposition;
    @SerializedName("iscurrenttrack")
    @Expose
    private String iscurrenttrack;

    public Audiotrack() {
    }


    public Audiotrack(String id, String title, String titleBn, String filesize, String filelength, String url, int playposition, String iscurrenttrack) {
        this.id = id;
        this.title = title;
        this.titleBn = titleBn;
        this.filesize = filesize;
        this.filelength = filelength;
        this.url = url;
        this.playposition = playposition;
        this.iscurrenttrack = iscurrenttrack;
    }

    /**
     * Reads the eight values in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field in one method without the other shifts every later read onto the wrong
     * field.
     */
    protected Audiotrack(Parcel in) {
        id = in.readString();
        title = in.readString();
        titleBn = in.readString();
        filesize = in.readString();
        filelength = in.readString();
        url = in.readString();
        // playposition travels as text: 1500 is written as "1500" and parsed back to 1500.
        // writeToParcel always writes String.valueOf of an int, so the parse receives a number.
        playposition = Integer.parseInt(in.readString());
        iscurrenttrack = in.readString();
    }


    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and those modifiers.
     */
    public static final Creator<Audiotrack> CREATOR = new Creator<Audiotrack>() {
        @Override
        public Audiotrack createFromParcel(Parcel in) {
            return new Audiotrack(in);
        }

        @Override
        public Audiotrack[] newArray(int size) {
            return new Audiotrack[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleBn() {
        return titleBn;
    }

    public void setTitleBn(String titleBn) {
        this.titleBn = titleBn;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getFilelength() {
        return filelength;
    }

    public void setFilelength(String filelength) {
        this.filelength = filelength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlayposition() {
        return playposition;
    }

    public void setPlayposition(int playposition) {
        this.playposition = playposition;
    }

    public String getIscurrenttrack() {
        return iscurrenttrack;
    }

    public void setIscurrenttrack(String iscurrenttrack) {
        this.iscurrenttrack = iscurrenttrack;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which matches writeToParcel writing
        // only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(titleBn);
        parcel.writeString(filesize);
        parcel.writeString(filelength);
        parcel.writeString(url);
        parcel.writeString(String.valueOf(playposition));
        parcel.writeString(iscurrenttrack);
    }
}
