/*
 * Turns a batch of stored play-log rows into one play-history upload and, on a confirmed response,
 * removes that batch from the local database. postLog keeps the qualifying rows, fills a request
 * with the msisdn and device fields, and enqueues it through Retrofit. The result arrives later in
 * the callback, which reaches the database through the static context saved during the call. A
 * batch with no qualifying rows sends nothing and deletes nothing.
 */
package com.obdafen.boighor.utils;

import android.content.Context;

import com.obdafen.boighor.apicom.BoiGhorClient;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.PlayLog;
import com.obdafen.boighor.model.DeviceItem;
import com.obdafen.boighor.model.postPlayLog.LogHistory;
import com.obdafen.boighor.model.postPlayLog.PostLogRequest;
import com.obdafen.boighor.model.postPlayLog.PostLogResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds one upload from stored play-log rows and, once the server confirms it, deletes those rows
 * from the local play-log table.
 */
public class PostPlayLog {
    /**
     * Static so the asynchronous callback can reach it; each postLog call replaces it, so a
     * callback still pending uses the context of the latest call.
     */
    private static  Context context;

    public static void postLog(Context mContext,String msisdn, DeviceItem deviceItem, List<PlayLog> playLogList) {

        context=mContext;
        PostLogRequest postLogRequest=new PostLogRequest();
        ArrayList<LogHistory> logHistories=new ArrayList<>();

        for (PlayLog log:playLogList
        ) {
            LogHistory logHistory=new LogHistory();
            // Only rows whose play time parses above 5 are sent: "5" is skipped, "6" is sent. A
            // non-numeric play time throws NumberFormatException out of postLog before any request
            // is made.
            if (Integer.parseInt(log.getPlayTime())>5){
                logHistory.setBookcode(log.getBookCode());
                logHistory.setAdbid(log.getTrackId());
                logHistory.setPlayposition(log.getPlayPosition());
                logHistory.setPlaytime(log.getPlayTime());
                logHistory.setDateTime(log.getDateTime());

                logHistories.add(logHistory);
            }
        }

        // deviceItem is read only inside this branch, so it is never touched when no row
        // qualifies.
        if (logHistories.size()>0){
            postLogRequest.setMsisdn(msisdn);
            postLogRequest.setFromsrc("app");
            // The same literal 78 that getDeviceItems stores in versionCode.
            postLogRequest.setAppversion(String.valueOf(78));
            postLogRequest.setDeviceId(deviceItem.deviceId);
            postLogRequest.setSoftwareVersion(deviceItem.softwareVersion);
            postLogRequest.setBrand(deviceItem.brand);
            postLogRequest.setModel(deviceItem.model);
            postLogRequest.setOperator(deviceItem.operator);
            postLogRequest.setOperatorName(deviceItem.operatorName);
            postLogRequest.setRelease(deviceItem.release);
            postLogRequest.setSdkVersion(deviceItem.sdkVersion);
            postLogRequest.setVersionCode(deviceItem.versionCode);
            postLogRequest.setLogHistory(logHistories);

            BoiGhorClient.getInstance().getRetrofitApi().postPlayLogHistory(postLogRequest).enqueue(new Callback<PostLogResponse>() {
                @Override
                public void onResponse(Call<PostLogResponse> call, Response<PostLogResponse> response) {
                    if (response.isSuccessful()){
                        PostLogResponse log=response.body();
                        // Only the rows of this batch are deleted, so rows stored while the
                        // request was in flight stay for the next upload.
                        if (log!=null && log.getStatus().getResponseCode().equals("1")){
                            // The whole input list is deleted, including rows the play-time filter
                            // skipped, so short plays are dropped once any batch containing them
                            // succeeds.
                            DatabaseClass.getDatabase(context).getDao().deletePlayLogs(playLogList);
                        }
                    }
                }

                // A failed request leaves every row stored, so the same rows are offered again on
                // the next call.
                @Override
                public void onFailure(Call<PostLogResponse> call, Throwable t) {

                }
            });
        }



    }
}
