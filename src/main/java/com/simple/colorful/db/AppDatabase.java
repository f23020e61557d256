/*
 * Room database over the single Colors table, using Colors' own converters for the colour list.
 * colorsDao seeds the table lazily: when the count is zero it parses assets/colors.json into
 * Colors rows and inserts them, so later callers see the full catalogue. Any read or parse failure
 * surfaces as an IllegalStateException.
 */
package com.simple.colorful.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.simple.colorful.ProjectApplication;
import com.simple.colorful.entity.Colors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@Database(entities = {Colors.class}, version = 1, exportSchema = false)
@TypeConverters(Colors.class)
public abstract class AppDatabase extends RoomDatabase {

    // Generated by Room; callers outside the package go through colorsDao, so the seeding check
    // always runs first.
    abstract ColorsDao dao();

    /**
     * The catalogue's DAO; the first call loads assets/colors.json into the empty database.
     */
    public ColorsDao colorsDao() {
        ColorsDao dao = dao();
        // Checked on every call; after the first seeding the count is above zero, unless the file
        // holds an empty array, in which case it is parsed again each time.
        if (dao.count() == 0) {
            dao.insert(readCatalogue());
        }
        return dao;
    }

    private static List<Colors> readCatalogue() {
        try (InputStream in = ProjectApplication.getApplication().getAssets().open("colors.json")) {
            // The \A delimiter makes next() return the whole stream as one string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<Colors> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                JSONArray color = item.getJSONArray("color");
                List<String> colors = new ArrayList<>();
                for (int j = 0; j < color.length(); j++) {
                    colors.add(color.getString(j));
                }
                // optString with a null fallback leaves categroy null when the key is absent,
                // which is what marks the row as a gradient for getGradients.
                list.add(new Colors(item.getString("objectId"), item.optString("categroy", null), colors));
            }
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("colors.json cannot be read", e);
        }
    }
}
