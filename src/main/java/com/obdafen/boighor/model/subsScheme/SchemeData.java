/*
 * Gson model for one subscription pack. packcode and packtext are read from JSON keys of the same
 * names, and the "subschemes" array becomes a list of Subscheme. @Expose only has an effect when
 * Gson is set to exclude fields that lack it.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchemeData {

    @SerializedName("packcode")
    @Expose
    private String packcode;
    @SerializedName("packtext")
    @Expose
    private String packtext;
    @SerializedName("subschemes")
    @Expose
    private ArrayList<Subscheme> subschemes = null;

    public SchemeData() {
    }

    public SchemeData(String packcode, String packtext, ArrayList<Subscheme> subschemes) {
        super();
        this.packcode = packcode;
        this.packtext = packtext;
        this.subschemes = subschemes;
    }

    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }

    public String getPacktext() {
        return packtext;
    }

    public void setPacktext(String packtext) {
        this.packtext = packtext;
    }

    public ArrayList<Subscheme> getSubschemes() {
        return subschemes;
    }

    public void setSubschemes(ArrayList<Subscheme> subschemes) {
        this.subschemes = subschemes;
    }

}
