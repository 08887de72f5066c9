/*
 * Holds one record decoded from JSON by Gson, with each @SerializedName field bound to one JSON
 * key, so a single class can carry a book, quote, author, category, genre or promo entry depending
 * on which keys the server sends. Keys that are absent leave object fields null and primitive
 * fields at 0 or false, so readers must check for null on whatever they use. A few plain fields
 * have no annotation and are filled only through the constructors and setters when the Gson
 * instance ignores fields without @Expose. The two argument-taking constructors build entries
 * locally instead of from JSON.
 */
package com.obdafen.boighor.model.homeDataModelNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    @SerializedName("catcode")
    @Expose
    private String catcode;
    @SerializedName("writercode")
    @Expose
    private String writercode;
    @SerializedName("writer")
    @Expose
    private String writer;
    @SerializedName("writer_bn")
    @Expose
    private String writerBn;
    @SerializedName("quote")
    @Expose
    private String quote;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("category_bn")
    @Expose
    private String categoryBn;
    @SerializedName("category_en")
    @Expose
    private String categoryEn;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("bookname_bn")
    @Expose
    private String booknameBn;
    @SerializedName("booksummary")
    @Expose
    private String booksummary;
    @SerializedName("bookcover")
    @Expose
   private String bookcover;
    @SerializedName("language")
    @Expose
   private String language;
    /**
     * These four values stay strings exactly as they arrive, with no parsing or number checks
     * here, so any arithmetic or formatting on them needs a parse step and must handle null or
     * non-numeric text.
     */
    @SerializedName("adb")
    @Expose
    private String adb;
    @SerializedName("bdt")
    @Expose
    private String bdt;
    @SerializedName("bdt_disc")
    @Expose
    private String bdtDisc;
    @SerializedName("usd")
    @Expose
    private String usd;
    /**
     * The field is a Boolean wrapper rather than a primitive, so a missing key leaves it null.
     * Unboxing it straight into a boolean then throws a NullPointerException.
     */
    @SerializedName("isdiscounted")
    @Expose
    private Boolean isdiscounted;

    @SerializedName("authorname_en")
    @Expose
    private String authornameEn;
    @SerializedName("authorname_bn")
    @Expose
    private String authornameBn;
    @SerializedName("quoteid")
    @Expose
    private String quoteid;
    @SerializedName("authorcode")
    @Expose
    private String authorcode;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("author_bn")
    @Expose
    private String authorBn;
    /**
     * The count-like values are kept as strings, so a missing key gives null rather than 0, and
     * comparing them as numbers needs a parse first.
     */
    @SerializedName("numberofbooks")
    @Expose
    private String numberofbooks;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("genre_code")
    @Expose
    private String genreCode;
    @SerializedName("genre_en")
    @Expose
    private String genreEn;
    @SerializedName("genre_bn")
    @Expose
    private String genreBn;
    /**
     * The list starts as null and is replaced only when the JSON contains a "books" key, so an
     * entry without books yields null here rather than an empty list.
     */
    @SerializedName("books")
    @Expose
    private List<Book> books = null;
    @SerializedName("catname_en")
    @Expose
    private String catnameEn;
    @SerializedName("catname_bn")
    @Expose
    private String catnameBn;
    @SerializedName("count")
    @Expose
    private String count;
    /**
     * Unlike the string counts, this is a primitive int, so a record without "book_added" reads as
     * 0 and a missing key can't be told apart from an explicit zero.
     */
    @SerializedName("book_added")
    @Expose
    private int bookAdded;
    /**
     * This has no JSON mapping and holds per-item display state. It starts false and changes only
     * through setProgressShow.
     */
    boolean progressShow = false;


    /**
     * From JSON, "code" and "bookcode" are independent keys. The seven-argument constructor,
     * though, writes the same value into both.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("image_location")
    @Expose
    private String imageLocation;

    @SerializedName("contenttype")
    @Expose
    private String contenttype;

    @SerializedName("promodetails")
    @Expose
    private  String promodetails;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * These unannotated fields are set by the seven-argument constructor or by setters.
     * readingPercent comes from its progress argument and isComics from its isFixed argument.
     */
    int readingPercent;
    int isComics;

    /**
     * icon is filled only by the three-argument constructor or setIcon, and height only by
     * setHeight. Both stay 0 on records read from JSON when unannotated fields are skipped.
     */
    int icon;
    String dateTime;
    int height;

    /**
     * Gson calls a no-argument constructor when one exists, so the field initializers here, books
     * = null and progressShow = false, apply to every deserialized record.
     */
    public Content() {
    }

    /**
     * Builds a local entry with only title, catcode and icon set. Every other string stays null
     * and every other number stays 0, so code that reads book or price fields from such an entry
     * gets null.
     */
    public Content(String title, String catcode, int icon) {
        this.title = title;
        this.catcode = catcode;
        this.icon = icon;
    }

    /**
     * Stores book_code in both code and bookcode, so getCode() and getBookcode() return the same
     * value. progress and isFixed are stored unchecked; for example, progress 45 and isFixed 1
     * give getReadingPercent() 45 and getIsComics() 1, and a value outside 0 to 100 is kept as
     * given.
     */
    public Content(String title, String book_code, String bookCover, String author,String dateTime,int progress,int isFixed) {
        this.title = title;
        this.code = book_code;
        this.bookcode = book_code;
        this.bookcover = bookCover;
        this.author = author;
        this.dateTime = dateTime;
        this.readingPercent = progress;
        this.isComics = isFixed;
    }

    /**
     * Returns 0 until setHeight is called, because no constructor or JSON key fills this field.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Only the seven-argument constructor and setDateTime set this, so records built from JSON or
     * the other constructors return null.
     */
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getReadingPercent() {
        return readingPercent;
    }

    public void setReadingPercent(int readingPercent) {
        this.readingPercent = readingPercent;
    }

    public int getIsComics() {
        return isComics;
    }

    public void setIsComics(int isComics) {
        this.isComics = isComics;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getQuoteid() {
        return quoteid;
    }

    public void setQuoteid(String quoteid) {
        this.quoteid = quoteid;
    }

    public String getAuthornameEn() {
        return authornameEn;
    }

    public void setAuthornameEn(String authornameEn) {
        this.authornameEn = authornameEn;
    }

    public String getAuthornameBn() {
        return authornameBn;
    }

    public void setAuthornameBn(String authornameBn) {
        this.authornameBn = authornameBn;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * When the seven-argument constructor built this object, this returns the same value as
     * getBookcode(); otherwise it holds whatever "code" held in the JSON.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPromodetails() {
        return promodetails;
    }

    public void setPromodetails(String promodetails) {
        this.promodetails = promodetails;
    }


    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBooknameBn() {
        return booknameBn;
    }

    public void setBooknameBn(String booknameBn) {
        this.booknameBn = booknameBn;
    }

    public String getBooksummary() {
        return booksummary;
    }

    public void setBooksummary(String booksummary) {
        this.booksummary = booksummary;
    }

    public String getBookcover() {
        return bookcover;
    }

    public void setBookcover(String bookcover) {
        this.bookcover = bookcover;
    }

    public String getWritercode() {
        return writercode;
    }

    public void setWritercode(String writercode) {
        this.writercode = writercode;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getWriterBn() {
        return writerBn;
    }

    public void setWriterBn(String writerBn) {
        this.writerBn = writerBn;
    }

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public String getCategoryEn() {
        return categoryEn;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }

    public String getCategoryBn() {
        return categoryBn;
    }

    public void setCategoryBn(String categoryBn) {
        this.categoryBn = categoryBn;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAdb() {
        return adb;
    }

    public void setAdb(String adb) {
        this.adb = adb;
    }

    public String getBdt() {
        return bdt;
    }

    public void setBdt(String bdt) {
        this.bdt = bdt;
    }

    public String getBdtDisc() {
        return bdtDisc;
    }

    public void setBdtDisc(String bdtDisc) {
        this.bdtDisc = bdtDisc;
    }

    public String getUsd() {
        return usd;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    /**
     * Returns the wrapper unchanged, possibly null; compare with Boolean.TRUE.equals(...) rather
     * than unboxing when the key may be missing.
     */
    public Boolean getIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(Boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

    public String getAuthorcode() {
        return authorcode;
    }

    public void setAuthorcode(String authorcode) {
        this.authorcode = authorcode;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorBn() {
        return authorBn;
    }

    public void setAuthorBn(String authorBn) {
        this.authorBn = authorBn;
    }

    public String getNumberofbooks() {
        return numberofbooks;
    }

    public void setNumberofbooks(String numberofbooks) {
        this.numberofbooks = numberofbooks;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public String getGenreEn() {
        return genreEn;
    }

    public void setGenreEn(String genreEn) {
        this.genreEn = genreEn;
    }

    public String getGenreBn() {
        return genreBn;
    }

    public void setGenreBn(String genreBn) {
        this.genreBn = genreBn;
    }

    /**
     * Returns the stored reference, not a copy, so a caller that changes the list changes this
     * record's list. The result is null when the JSON had no "books" key.
     */
    public List<Book> getBooks() {
        return books;
    }

    /**
     * Keeps the given reference as is, so later changes to that list by the caller show through
     * getBooks().
     */
    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public String getCatnameEn() {
        return catnameEn;
    }

    public void setCatnameEn(String catnameEn) {
        this.catnameEn = catnameEn;
    }

    public String getCatnameBn() {
        return catnameBn;
    }

    public void setCatnameBn(String catnameBn) {
        this.catnameBn = catnameBn;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns 0 both when the server sent 0 and when the key was missing.
     */
    public int getBookAdded() {
        return bookAdded;
    }

    public void setBookAdded(int bookAdded) {
        this.bookAdded = bookAdded;
    }


    /**
     * Reflects only what setProgressShow last set, false by default; no JSON key affects it.
     */
    public boolean isProgressShow() {
        return progressShow;
    }

    /**
     * Changes only this object's display flag; nothing else in the class reads it.
     */
    public void setProgressShow(boolean progressShow) {
        this.progressShow = progressShow;
    }
}
