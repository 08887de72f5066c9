/*
 * Maps a failure code to an icon and a message kept in static fields that getErrorMsg and
 * getErrorIcon read later. When res is true nothing changes, so the getters keep returning the
 * last error. Code 1 and unknown codes use the warning icon, 2 the cloud icon and 3 the no-wifi
 * icon, and an empty err_message is replaced by a fixed default for that code.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.widget.Toast;

import com.obdafen.boighor.R;

public class ErrorManager {
    static int errorIcon;
    static String errorMsg;

    /**
     * err_message must not be null, because equals is called on it.
     */
    public static void setError(Context ctx, boolean res, int code, String err_message){
        if(!res){
            //error occurred
            if(code==1){
                //System error
                errorIcon = R.drawable.warning;
                if(err_message.equals("")) {
                    errorMsg = "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন";
                }else{
                    errorMsg = err_message;
                }
            }else if(code==3){
                //network error
                errorIcon = R.drawable.no_wifi;
                if(err_message.equals("")){
                    errorMsg = "No Internet connection. Please enable internet connection and try again.";
                }else{
                    errorMsg = err_message;
                }
                // Only the network case shows a toast, even when a custom message was given.
                Toast.makeText(ctx,"Please enable internet connection",Toast.LENGTH_SHORT).show();
            }else if(code==2){
                //server error
                errorIcon = R.drawable.cloud;
                if(err_message.equals("")){
                    errorMsg="Service temporary down, please try again later.";
                }else{
                    errorMsg = err_message;
                }
            }else{
                //default error
                errorIcon = R.drawable.warning;
                if(err_message.equals("")) {
                    errorMsg = "দুঃখিত! কিছুক্ষণ পর আবার চেষ্টা করুন";
                }else{
                    errorMsg = err_message;
                }
            }
        }
    }

    public static String getErrorMsg(){
        return errorMsg;
    }

    public static int getErrorIcon(){
        return errorIcon;
    }
}
