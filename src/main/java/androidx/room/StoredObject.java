package androidx.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stored object (table OBJECTS): the raw JSON of an item with its list type, parent id, hash,
 * date added, order index and row id. Server answers arrive as one too (ApiResult.rawData).
 */
public class StoredObject implements Parcelable {
    public final JsonObject json;
    public int type;
    public int parentId;
    public String hashString;
    public long dateAdded;
    public int orderIndex;
    public int rowId;

    public StoredObject(JsonObject json, int type, int parentId, String hashString, long dateAdded, int orderIndex, int rowId) {
        this.json = json;
        this.type = type;
        this.parentId = parentId;
        this.hashString = hashString;
        this.dateAdded = dateAdded;
        this.orderIndex = orderIndex;
        this.rowId = rowId;
    }

    public StoredObject(JsonObject json) {
        // For items with no row yet: every number is zero and hashString comes from hashOf.
        this(json, 0, 0, hashOf(json), 0L, 0, 0);
    }

    /** hash_string of an item that arrives without one: its "id", else its raw JSON (ItemFields.newItem gives items the same). */
    public static String hashOf(JsonObject json) {
        JsonElement id = json.get("id");
        // {"id":7} gives "7"; {"name":"a"} gives its JSON text; a null or object id also falls
        // back to the JSON text.
        return id != null && id.isJsonPrimitive() ? id.getAsString() : json.toString();
    }

    public JsonElement toJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel is positional, so this write order must match the read order in CREATOR.
        out.writeString(json.toString());
        out.writeInt(type);
        out.writeInt(parentId);
        out.writeString(hashString);
        out.writeLong(dateAdded);
        out.writeInt(orderIndex);
        out.writeInt(rowId);
    }

    public static final Parcelable.Creator<StoredObject> CREATOR = new Parcelable.Creator<StoredObject>() {
        @Override
        public StoredObject createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order above.
            return new StoredObject(JsonParser.parseString(in.readString()).getAsJsonObject(), in.readInt(), in.readInt(), in.readString(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public StoredObject[] newArray(int size) {
            return new StoredObject[size];
        }
    };
}
