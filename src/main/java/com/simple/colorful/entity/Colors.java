/*
 * Serves both as the Room row and as the grid adapter's item. itemType is not stored, so every row
 * read back from the database is TYPE_COLOR, and header items come from the one-argument
 * constructor. The static converters store the colour list as one comma-joined column and split it
 * back.
 */
package com.simple.colorful.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Arrays;
import java.util.List;

/**
 * One entry of the colour catalogue: a gradient (no category, two or more colours) or a solid
 * colour (a category and one colour). Category headers of the colours tab are rows of type 1 that
 * only hold the category.
 */
@Entity
public class Colors implements MultiItemEntity {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_COLOR = 2;

    /**
     * objectId is the primary key, so a catalogue with a repeated objectId makes the
     * default-conflict insert fail.
     */
    @PrimaryKey
    @NonNull
    private final String objectId;
    private final String categroy;
    //"#RRGGBB" 颜色值
    private final List<String> color;
    @Ignore
    private int itemType = TYPE_COLOR;

    public Colors(@NonNull String objectId, String categroy, List<String> color) {
        this.objectId = objectId;
        this.categroy = categroy;
        this.color = color;
    }

    @Ignore
    public Colors(String categroy) {
        // A header carries an empty objectId and a null colour list; only its categroy and type
        // are meaningful.
        this("", categroy, null);
        itemType = TYPE_HEADER;
    }

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public String getCategroy() {
        return categroy;
    }

    public List<String> getColor() {
        return color;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @TypeConverter
    public static String fromColor(List<String> color) {
        // Example: ["#D4FC79", "#96E6A1"] becomes "#D4FC79,#96E6A1", and toColor splits that back
        // into the same two entries.
        return TextUtils.join(",", color);
    }

    @TypeConverter
    public static List<String> toColor(String color) {
        // Arrays.asList gives a fixed-size list, so callers can replace entries but not add or
        // remove them.
        return Arrays.asList(color.split(","));
    }
}
