/*
 * Application subclass that sets up process-wide services at startup and keeps a persisted,
 * duplicate-free list of viewed color ids. onCreate stores the static instance and then, in order,
 * configures networking, opens the Room database, loads the history list from Paper storage, and
 * initialises the two ad configurations. getApplication returns null until the first of these
 * steps has run. The history list is kept in memory and rewritten under the key SP_HISTORY_LIST on
 * every change.
 */
package com.simple.colorful;

import android.app.Application;
import android.text.TextUtils;

import androidx.room.Room;

import com.androidnetworking.AndroidNetworking;
import com.renvonix.sdk.TTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.simple.colorful.db.AppDatabase;

import io.paperdb.Paper;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class ProjectApplication extends Application {
    /**
     * Assigned at the start of onCreate and read through getApplication.
     */
    private static ProjectApplication myApplication;
    private ArrayList<String> historyList;
    //数据库操作类
    private AppDatabase mAppDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;

        initNetwork();
        initDatabase();
        // Must run before the history getters and setters, because it calls Paper.init, which
        // their writes depend on.
        initHistoryList();

        AdConfig.init(this);

        TTAdManagerHolder.init(this);
    }


    public static ProjectApplication getApplication() {
        return myApplication;
    }

    public AppDatabase getAppDatabase() {
        return mAppDatabase;
    }

    public ArrayList<String> getHistoryList() {
        // When nothing is stored, a new empty list is returned, so anything a caller adds to it
        // does not reach the stored history.
        return historyList == null ? new ArrayList<>() : historyList;
    }

    public void setHistoryList(String colorId) {
        if (TextUtils.isEmpty(colorId)) return;
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Duplicate ids are ignored, so only a new id causes a write to storage.
        if (!historyList.contains(colorId)) {
            historyList.add(colorId);
            Paper.book().write("SP_HISTORY_LIST", historyList);
        }
    }

    public void removeHistoryId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Does nothing while no history was loaded or added, since historyList is still null then.
        if (historyList != null && historyList.contains(id)) {
            historyList.remove(id);
            Paper.book().write("SP_HISTORY_LIST", historyList);
        }

    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Room opens the file android_room_dev.db. Because main-thread queries are allowed,
        // callers may query from the UI thread.
        mAppDatabase = Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "android_room_dev.db") //数据库名称
                .allowMainThreadQueries()//运行在主线程
                .build();
    }

    /**
     * 初始化network
     */
    private void initNetwork() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Debug inspection of the database, preferences and traffic only in debug builds.
        if (BuildConfig.DEBUG) {
            Stetho.initializeWithDefaults(this);
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        OkHttpClient okHttpClient = builder.build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
    }

    private void initHistoryList() {
        Paper.init(getApplication());
        // Gives null when the key is absent, leaving historyList null until the first
        // setHistoryList call.
        historyList = Paper.book().read("SP_HISTORY_LIST", null);
    }
}
