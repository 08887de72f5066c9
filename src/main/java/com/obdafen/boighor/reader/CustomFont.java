package com.obdafen.boighor.reader;

class CustomFont {
    public String fontFaceName;
    public String fontFileName;

    CustomFont(String faceName, String fileName){
        fontFaceName = faceName;
        fontFileName = fileName;
    }

    // Face name alone, or face name joined by "!!!" to the font's path under /fonts/
    public String getFullName(){
        if(fontFileName == null || fontFileName.isEmpty()){
            return fontFaceName;
        }

        // For example, face "Serif" with file "a.ttf" gives "Serif!!!/fonts/a.ttf".
        return fontFaceName + "!!!" + "/fonts/" + fontFileName;
    }
}
