package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An audiobook kept for the player and the offline library. cover holds the path of the cover
 * image saved on the device, cover_url the server's image URL.
 */
@Entity(tableName = "book")
public class Book {
    /**
     * Because autoGenerate is set, a Book whose cid is still 0 is treated as new on insert, and
     * SQLite assigns the next row id, such as 1 for an empty table; any other cid is stored as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    public int cid;

    /**
     * The entity declares no index or unique constraint, so two rows may hold the same book code
     * and only cid tells them apart.
     */
    @ColumnInfo(name = "book_code")
    private String bookCode;

    /**
     * String columns accept null, so any text field left unset is stored as NULL.
     */
    @ColumnInfo(name = "title_en")
    private String titleEn;

    @ColumnInfo(name = "title_bn")
    private String titleBn;

    @ColumnInfo(name = "author")
    private String author;

    @ColumnInfo(name = "cover")
    private String coverImg;

    @ColumnInfo(name = "cover_url")
    private String coverUrl;

    @ColumnInfo(name = "language")
    private String language;

    @ColumnInfo(name = "share_url")
    private String shareUrl;

    /**
     * A primitive boolean maps to INTEGER NOT NULL.
     */
    @ColumnInfo(name = "is_downloaded")
    private boolean isDownloaded;

    @ColumnInfo(name = "book_type")
    private String bookType;

    @ColumnInfo(name = "summary")
    private String summary;

    @ColumnInfo(name = "author_img")
    private String authorImg;

    /**
     * SQLite matches column names without regard to case, so this column is distinct from
     * book_type but blocks any other column named type.
     */
    @ColumnInfo(name = "Type")
    private String type;

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public String getTitleBn() {
        return titleBn;
    }

    public void setTitleBn(String titleBn) {
        this.titleBn = titleBn;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
